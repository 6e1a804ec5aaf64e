/*
 * Receives a call-log list from an RxJava stream and hands it to the dialpad fragment's adapter,
 * provided the fragment can still be used.
 */
package com;

import io.reactivex.rxjava3.functions.Consumer;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

import java.util.List;

public class DialpadListConsumer implements Consumer {
    public final DialpadFragment fragment;

    public DialpadListConsumer(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) throws Throwable {
        // The value is cast to List, so any other emission throws ClassCastException.
        final List entities = (List) value;
        if (!fragment.isFragmentUnavailable()) {

            // An empty list shows the empty-state view; a non-empty list leaves that view's
            // visibility as it was.
            if (entities.size() == 0) {
                fragment.binding.clEmpty.setVisibility(View.VISIBLE);
            }
            // The keyword is assigned before setDatas so that the adapter already holds the
            // current search text when it takes the new list.
            fragment.callLogAdapter.keyword = fragment.searchText;
            fragment.callLogAdapter.setDatas(entities);
        }
    }
}
