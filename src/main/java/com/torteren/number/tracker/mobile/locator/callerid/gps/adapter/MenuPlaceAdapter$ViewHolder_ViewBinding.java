/*
 * Binds the menu variant of a place row: the parent binding fills the icon, name and address views
 * first, then the save_menu ImageView goes into mMenu.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import com.torteren.number.tracker.mobile.locator.callerid.R;

// binding for view fields.
public class MenuPlaceAdapter$ViewHolder_ViewBinding extends PlaceAdapter$ViewHolder_ViewBinding {
    @UiThread
    public MenuPlaceAdapter$ViewHolder_ViewBinding(final MenuPlaceAdapter.ViewHolder target, View source) {
        super(target, source);
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.save_menu, "field 'mMenu'", ImageView.class);
    }
}
