/*
 * Adds one AddressResultBean to the address list stored as JSON under address_list in shared
 * preferences, unless an entry with the same place id is already there, and then emits 1 to the
 * subscriber.
 */
package com;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import com.torteren.number.tracker.mobile.locator.callerid.bean.AddressResultBean;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchResultActivity;

import java.util.ArrayList;
import java.util.List;

public class SaveAddressTask implements ObservableOnSubscribe<Object> {
    public final OSMSearchResultActivity activity;
    public final AddressResultBean bean;

    public SaveAddressTask(OSMSearchResultActivity activity, AddressResultBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
        OSMSearchResultActivity activity = this.activity;
        AddressResultBean currentBean = bean;

        // Retrieve existing list of addresses
        List<AddressResultBean> data = CallUtils.getAddressList(activity);
        boolean exist = false;

        // Check if the current address is already in the list
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // The first entry whose place id compares equal stops the scan.
                if (data.get(i).getPlace_id() == currentBean.getPlace_id()) {
                    exist = true;
                    break;
                }
            }
        }

        // If the address is not in the list, add it
        if (!exist) {
            // A missing list and an empty one are both replaced with a new ArrayList before the
            // bean is added.
            if (data == null || data.size() == 0) {
                data = new ArrayList<>();
            }
            data.add(currentBean);

            // Save updated list to SharedPreferences
            String json = new Gson().toJson(data);
            SharedPreferences.Editor editor = AppUtils.getEditor(activity);
            editor.putString("address_list", json);
            // commit() writes synchronously on the subscribing thread, so the data is stored
            // before the value is emitted.
            editor.commit();
        }

        // Emit success value
        Integer success = 1;
        // 1 is emitted whether or not the address was added.
        emitter.onNext(success);
    }
}
