/*
 * Stores the loaded call log on the fragment, hides the loading view on the first load, then
 * either applies the current search again or shows the whole list.
 */
package com;

import android.text.TextUtils;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.bean.CallLogBean;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A reloaded call log (event 4098): kept on the fragment and shown, filtered again while digits
 * are typed.
 */
public class DialpadLoadConsumer implements Consumer<List<CallLogBean>> {
    public final DialpadFragment fragment;

    public DialpadLoadConsumer(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<CallLogBean> callLogs) {
        // The list is dropped entirely when the fragment is unavailable; callLogs keeps its old
        // value.
        if (fragment.isFragmentUnavailable()) {
            return;
        }
        fragment.callLogs = callLogs;
        // The flag makes the loading view hide only once, on the first load that arrives.
        if (fragment.loading) {
            fragment.loading = false;
            fragment.binding.clLoading.setVisibility(View.GONE);
        }
        // The check looks at the input box text, but filtering uses fragment.searchText, so the
        // two must stay in step.
        if (!TextUtils.isEmpty(fragment.binding.clKeyboard.etInput.getText())) {
            fragment.filterCallLogs(fragment.searchText);
        } else {
            fragment.callLogAdapter.setDatas(callLogs);
        }
    }
}
