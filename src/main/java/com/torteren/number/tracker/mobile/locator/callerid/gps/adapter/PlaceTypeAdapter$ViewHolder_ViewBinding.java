/*
 * Fills a PlaceTypeAdapter.ViewHolder's image, label and both divider fields from the row view by
 * id and type, so any layout given to PlaceTypeAdapter must contain all four ids. The quoted field
 * names appear in the error raised when an id is missing, and unbind leaves the fields set.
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
public class PlaceTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PlaceTypeAdapter$ViewHolder_ViewBinding(final PlaceTypeAdapter.ViewHolder target, View source) {
        // Required view field 'mImageView'.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
        // Required view field 'mTextView'.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
        // Required view field 'mRightSplit'.
        target.mRightSplit = Utils.findRequiredViewAsType(source, R.id.right_split, "field 'mRightSplit'", ImageView.class);
        // Required view field 'mBottomSplit'.
        target.mBottomSplit = Utils.findRequiredViewAsType(source, R.id.bottom_split, "field 'mBottomSplit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
