/*
 * Dialog callback that clears the saved address search history. It blanks the stored list, reloads
 * the history through the activity and gives the result to the activity's adapter, so the visible
 * list matches storage.
 */
package com;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.annotation.NonNull;

import com.torteren.number.tracker.mobile.locator.callerid.bean.AddressResultBean;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchResultActivity;

import java.util.List;

public class AddressSearchListener implements MaterialDialog.DialogCallback {
    public final OSMSearchResultActivity activity;

    public AddressSearchListener(OSMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The reload on the next line reads storage after this write, so the two steps must stay
        // in this order for the list to show the cleared state.
        AppUtils.putString(activity, "address_list", "");
        List<AddressResultBean> history = activity.loadSearchHistory();
        activity.adapter.setDatas(history);
    }
}
