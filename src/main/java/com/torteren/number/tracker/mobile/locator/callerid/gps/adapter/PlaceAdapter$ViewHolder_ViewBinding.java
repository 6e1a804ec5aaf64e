/*
 * Fills a PlaceAdapter.ViewHolder's three fields by finding each id in the row view and casting it
 * to the declared widget type. The quoted field name is used in the error raised when an id is
 * absent from the layout.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.torteren.number.tracker.mobile.locator.callerid.R;

// binding for view fields.
public class PlaceAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PlaceAdapter$ViewHolder_ViewBinding(final PlaceAdapter.ViewHolder target, View source) {
        // Required view field 'mIvSharePlaceIcon'.
        target.mIvSharePlaceIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_place_icon, "field 'mIvSharePlaceIcon'", ImageView.class);
        // Required view field 'mTvSharePlaceListName'.
        target.mTvSharePlaceListName = Utils.findRequiredViewAsType(source, R.id.tv_share_place_list_name, "field 'mTvSharePlaceListName'", TextView.class);
        // Required view field 'mTvSharePlaceListAddress'.
        target.mTvSharePlaceListAddress = Utils.findRequiredViewAsType(source, R.id.tv_share_place_list_address, "field 'mTvSharePlaceListAddress'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the holder's fields keep their views after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
