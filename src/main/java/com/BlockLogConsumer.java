/*
 * Shows a list emitted by an RxJava stream in the block-log fragment: it swaps the list into the
 * adapter, refreshes it and shows the empty-state view only when the list has no items.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.BlockLogAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.BlockLogFragment;

import java.util.List;

public class BlockLogConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {

    public final BlockLogFragment fragment;

    public BlockLogConsumer(BlockLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Throwable {
        List logs = (List) o;
        // Results that arrive after the fragment has been detached or while it is being removed
        // are dropped, so neither the adapter nor the binding is touched.
        if (fragment.isDetached() || fragment.isRemoving()) {
            return;
        }
        BlockLogAdapter adapter = fragment.adapter;
        adapter.logs = logs;
        adapter.notifyDataSetChanged();
        // The size check reads the list just stored, so an empty emission shows emptyBlockLog and
        // any item hides it.
        if (fragment.adapter.logs.size() == 0) {
            fragment.binding.emptyBlockLog.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.emptyBlockLog.setVisibility(View.GONE);
        }

    }
}
