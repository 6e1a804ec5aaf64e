/*
 * Hands a chosen address back to the search result screen when an Rx stream emits. The emitted
 * value itself is ignored; only the bean captured at construction is returned.
 */
package com;

import io.reactivex.rxjava3.functions.Consumer;

import com.torteren.number.tracker.mobile.locator.callerid.bean.AddressResultBean;
import io.reactivex.rxjava3.functions.Consumer;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchResultActivity;

public class AddressResultConsumer implements Consumer<Object> {
    public final OSMSearchResultActivity activity;
    public final AddressResultBean bean;

    /**
     * 构造函数，传递需要的参数。
     */
    public AddressResultConsumer(OSMSearchResultActivity activity, AddressResultBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void accept(Object o) throws Throwable {
        // The stream can emit after the activity has finished, so the result is dropped rather
        // than handed to a dead screen.
        if (activity.isActivityDead()) {
            return;
        }
        activity.returnResult(bean);
    }
}
