/*
 * Dialog that collects a name and a number for the block list. Both fields start from the values
 * passed in, and the number field can be locked. The confirm button trims both before passing them
 * on.
 */
package com;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torteren.number.tracker.mobile.locator.callerid.databinding.DialogAddBlackListBinding;

/**
 * Asks for a name and a number to block. Confirm with a number hands both to the listener and
 * closes; an empty number is ignored.
 */
public class CallerDialog extends Dialog {

    /** Receives the confirmed name and number. */
    public interface OnConfirmListener {
        void onConfirm(String name, String number);
    }

    public final OnConfirmListener listener;
    /**
     * When false, the number field is disabled, so the passed number is confirmed as given.
     */
    public final boolean numberEditable;
    public final String number;
    public final String name;
    public DialogAddBlackListBinding binding;

    public CallerDialog(Context context, OnConfirmListener listener, boolean numberEditable,
                        String number, String name) {
        super(context);
        this.listener = listener;
        this.numberEditable = numberEditable;
        this.number = number;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created in onCreate, not in the constructor, so it stays null and the
        // views are unreachable until the dialog is first created.
        binding = DialogAddBlackListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.etName.setText(name);
        binding.etNumber.setText(number);
        binding.etNumber.setEnabled(numberEditable);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.ivConfirm.setOnClickListener(v -> {
            // Trimming makes a number of only spaces count as empty, which leaves the dialog open.
            String phone = binding.etNumber.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            listener.onConfirm(binding.etName.getText().toString().trim(), phone);
            dismiss();
        });
    }
}
