package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.bean.KeyboardBean;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter.KeyboardRecyclerAdapter;

/**
 * Long press on a dial key (only the 0 key gets one): handed to the keypad's listener.
 */
public final class KeyboardItemLongClickListener implements View.OnLongClickListener {
    public final KeyboardRecyclerAdapter adapter;

    public KeyboardItemLongClickListener(KeyboardRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        KeyboardBean.CharBean bean = (KeyboardBean.CharBean) adapter.getData((Integer) view.getTag());
        if (adapter.listener != null && bean != null) {
            adapter.listener.onItemLongClick(bean);
        }
        return true;
    }
}
