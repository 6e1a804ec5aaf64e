/*
 * Handles the confirm button of a permission dialog. It logs the choice, opens the system
 * app-details settings page for this package, starts PromptActivity about 100 ms later, and
 * dismisses the dialog.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.PromptActivity;

public class PermissionDialogListener implements ConfirmDialogBuilder.ClickListener {
    public final MainActivity.PermissionPromptHandler host;

    public PermissionDialogListener(MainActivity.PermissionPromptHandler h) {
        host = h;
    }

    @Override
    public void onPositiveClick(ConfirmDialogBuilder dialog) {
        // 统计事件 - 标记用户同意权限
        AnalyticsHelper.logEvent("background_popups_permission_click", "provide");

        // 跳转系统设置页
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + host.activity.getPackageName()));
        // Request code 11 lets the host activity recognise the return from settings in
        // onActivityResult.
        host.activity.startActivityForResult(intent, 11);

        // 延后跳转到 PromptActivity
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // This runs on the Looper of the thread that created the Handler, which here
                    // is the thread handling the dialog click.
                    Intent promptIntent = new Intent(host.activity, PromptActivity.class);
                    // Any exception from starting the prompt is swallowed, so the delayed task
                    // cannot crash the app.
                    host.activity.startActivity(promptIntent);
                } catch (Exception ignored) {
                }
            }
        }, 100);

        // 关闭弹窗, 结束
        dialog.dismiss();
    }
}
