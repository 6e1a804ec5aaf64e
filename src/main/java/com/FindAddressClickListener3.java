/*
 * Click handler that opens the search-result screen from the find-address screen it holds, and
 * expects a result back.
 */
package com;

import android.content.Intent;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMFindAddressActivity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchResultActivity;

public final class FindAddressClickListener3 implements View.OnClickListener {
    public final OSMFindAddressActivity activity;

    public FindAddressClickListener3(OSMFindAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OSMFindAddressActivity findAddressActivity = activity;
        // The result returns to this activity's onActivityResult under request code 291, so that
        // handler must test for the same number.
        findAddressActivity.startActivityForResult(new Intent(findAddressActivity, OSMSearchResultActivity.class), 291);
    }
}
