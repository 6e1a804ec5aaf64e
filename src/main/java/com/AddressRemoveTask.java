/*
 * Deletes one saved address from the cached search history and then emits the refreshed history,
 * as an RxJava source. It reads the list through CallUtils and drops the first entry whose place
 * id matches the given bean. It writes what remains back as JSON under the "address_list"
 * preference key, then asks the activity to reload its search history and emits that list with
 * onNext.
 */
package com;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.AddressResultBean;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchResultActivity;

import java.util.List;

public class AddressRemoveTask implements ObservableOnSubscribe<List<AddressResultBean>> {
    public final OSMSearchResultActivity activity;
    public final AddressResultBean bean;

    public AddressRemoveTask(OSMSearchResultActivity activity, AddressResultBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void subscribe(ObservableEmitter<List<AddressResultBean>> backgroundEmitter) throws Throwable {
        List<AddressResultBean> cachedAddresses;
        BaseActivity context = activity.selfActivity;
        cachedAddresses = CallUtils.getAddressList(context);
        // An absent or empty cache skips the rewrite, but the history is still reloaded and
        // emitted below.
        if (cachedAddresses != null && cachedAddresses.size() > 0) {
            // 从前往后找到第一个相同 place_id 的索引
            int indexToRemove = -1;
            for (int i = 0; i < cachedAddresses.size(); i++) {
                if (cachedAddresses.get(i).getPlace_id() == bean.getPlace_id()) {
                    indexToRemove = i;
                    break;
                }
            }
            // 如果找到了，则删除该索引下的元素
            if (indexToRemove != -1) {
                // Only the first match is removed, so later entries with the same place id stay in
                // the list.
                cachedAddresses.remove(indexToRemove);
            }
            // The list is written back even when no match was found.
            String addressListString = new Gson().toJson(cachedAddresses);
            SharedPreferences.Editor edit = AppUtils.getEditor(context);
            edit.putString("address_list", addressListString);
            // commit() blocks until the write finishes, so it is done before the history is
            // reloaded.
            edit.commit();
        }

        // Emitted whether or not anything was removed.
        List<AddressResultBean> list = activity.loadSearchHistory();
        backgroundEmitter.onNext(list);
    }
}
