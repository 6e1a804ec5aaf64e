package com;

import android.view.View;
import android.widget.EditText;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

/**
 * Backspace of the keypad: drops the last typed character and filters the call log again. Once
 * the input is empty the hide-keypad icon comes back and "add contact" goes.
 */
public final class RecentsClickListener implements View.OnClickListener {
    public final DialpadFragment fragment;

    public RecentsClickListener(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EditText input = fragment.binding.clKeyboard.etInput;
        String text = input.getText().toString();
        if (text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
        input.setText(text);
        input.setSelection(text.length());
        if (text.isEmpty()) {
            fragment.binding.clKeyboard.ivDeleteInput.setVisibility(View.GONE);
            fragment.binding.clKeyboard.ivExitKeyboard.setVisibility(View.VISIBLE);
            fragment.binding.clAddContact.setVisibility(View.GONE);
        }
        fragment.filterCallLogs(text);
    }
}
