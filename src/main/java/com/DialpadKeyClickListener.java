package com;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.KeyboardBean;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter.KeyboardRecyclerAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

/**
 * Handles a dialpad key: appends its character to the input, filters the call log by the new text
 * and starts background feedback.
 */
public class DialpadKeyClickListener implements View.OnClickListener {
    public final KeyboardRecyclerAdapter adapter;

    public DialpadKeyClickListener(KeyboardRecyclerAdapter keyboardRecyclerAdapter) {
        this.adapter = keyboardRecyclerAdapter;
    }

    @Override
    public void onClick(View view) {
        // The view tag must hold the Integer adapter position. A missing tag throws on unboxing.
        int position = (Integer) view.getTag();
        if (adapter.listener != null) {
            // The listener must be a DialpadFragment.KeyListener or the cast fails.
            DialpadFragment.KeyListener keyListener = (DialpadFragment.KeyListener) adapter.listener;

            AnalyticsHelper.logEventWithLabel("photo_dialer_dialer_page_click", "dial");

            // 获取输入的数字
            char c = ((KeyboardBean.CharBean) keyListener.adapter.getData(position)).getCharacter();
            // 显示到编辑框
            String input = keyListener.fragment.binding.inputLayout.numberInput.getText().toString();
            String str = input + c;
            // 显示字体
            if (keyListener.fragment.typeface == null) {
                keyListener.fragment.typeface = ResourcesCompat.getFont(keyListener.fragment.getActivity(), R.font.font_dial);
            }
            keyListener.fragment.binding.inputLayout.numberInput.setTypeface(keyListener.fragment.typeface);
            keyListener.fragment.binding.inputLayout.numberInput.setTextSize(21);
            keyListener.fragment.binding.inputLayout.numberInput.setText(str);
            // The cursor moves to the end so the next key appends after it.
            keyListener.fragment.binding.inputLayout.numberInput.setSelection(str.length());
            // 查询电话记录
            keyListener.fragment.filterCallLogs(str);
        }
        if (adapter.listener != null) {
            DialpadFragment.KeyListener keyListener2 = (DialpadFragment.KeyListener) adapter.listener;
            // Feedback runs on the background pool, and its handle is kept in the fragment's
            // subscriptions.
            SubscriptionHandle handle = new EmitterImpl<>(new DialpadFeedbackEmitter(keyListener2)).runOn(SchedulerPool.background).start();
            keyListener2.fragment.subscriptions.add(handle);
        }
    }
}
