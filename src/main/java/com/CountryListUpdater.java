/*
 * Rx consumer that, whenever any value arrives, hands the activity's current area code list to its
 * country adapter and redraws the list. The emitted value itself is ignored, and nothing happens
 * once the activity reports itself dead.
 */
package com;

import io.reactivex.rxjava3.functions.Consumer;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.CountryAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.AreaCodeActivity;

public class CountryListUpdater implements Consumer<Object> {
    public final AreaCodeActivity activity;

    public CountryListUpdater(AreaCodeActivity areaCodeActivity) {
        this.activity = areaCodeActivity;
    }

    @Override
    public void accept(Object obj) throws Throwable {
        if (!this.activity.isActivityDead()) {
            AreaCodeActivity areaCodeActivity = this.activity;
            CountryAdapter countryAdapter = areaCodeActivity.adapter;
            countryAdapter.areaCodes = areaCodeActivity.areaCodes;
            countryAdapter.notifyDataSetChanged();
        }
    }
}
