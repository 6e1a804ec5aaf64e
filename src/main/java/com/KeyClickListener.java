/*
 * Finds the key bound to the clicked view through its Integer tag and, when a call is active,
 * plays that key's DTMF tone and then stops it.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.bean.KeyboardBean;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.KeyboardRecyclerAdapter;

/**
 * In-call keypad key: sends the key's DTMF tone on the current call.
 */
public class KeyClickListener implements View.OnClickListener {
    public final KeyboardRecyclerAdapter adapter;

    public KeyClickListener(KeyboardRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        KeyboardBean.CharBean bean = (KeyboardBean.CharBean) adapter.getData((Integer) view.getTag());
        // Both the key and an active call are needed; otherwise the tap does nothing.
        if (bean != null && CallUtils.activeCall != null) {
            CallUtils.activeCall.playDtmfTone(bean.getCharacter());
            // Stopping right after playing keeps the tone from sounding until some later stop.
            CallUtils.activeCall.stopDtmfTone();
        }
    }
}
