/*
 * Centered dialog that shows a loading message. Because it is not cancelable, back presses and
 * outside taps leave it open, so the caller must dismiss it when the work ends.
 */
package com;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torteren.number.tracker.mobile.locator.callerid.R;

public class LoadingDialog extends Dialog {
    public final TextView loadingText;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        // Looked up only after setContentView, since the view exists once the layout is inflated.
        loadingText = findViewById(R.id.loading_text);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCancelable(false);
    }

    /**
     * The text is set before showing, so the previous message is never displayed.
     */
    public void showMessage(String message) {
        loadingText.setText(message);
        super.show();
    }

    @Override
    public void show() {
        super.show();
    }
}
