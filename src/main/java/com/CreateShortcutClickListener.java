/*
 * Click handler that logs an analytics event and adds a home-screen shortcut to
 * PhotoDialerActivity. Below API 26 it broadcasts the launcher's install-shortcut intent. On 26
 * and above it first checks the pinned shortcuts for the fixed id. It asks to pin only if that id
 * is missing and pinning is supported. Both paths build a target intent with isShortcutJump set to
 * true and the same action string.
 */
package com;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerMainActivity;

import java.util.Iterator;
import java.util.Objects;

public final class CreateShortcutClickListener implements View.OnClickListener {
    public final PhotoDialerMainActivity activity;

    public CreateShortcutClickListener(PhotoDialerMainActivity photoDialerMainActivity) {
        this.activity = photoDialerMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z;
        PhotoDialerMainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        AnalyticsHelper.logEvent("photo_dialer_main_page_click", "create_shortcut");
        int i = Build.VERSION.SDK_INT;
        if (i < 26) {
            Intent intent = new Intent();
            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            // A false "duplicate" extra asks the launcher not to add a second copy of the
            // shortcut.
            intent.putExtra("duplicate", false);
            intent.putExtra("isShortcutJump", true);
            Intent intent2 = new Intent(activity, PhotoDialerActivity.class);
            intent2.putExtra("isShortcutJump", true);
            intent2.setAction("com.torteren.number.tracker.mobile.locator.callerid.PhotoDialerActivity");
            intent.putExtra("android.intent.extra.shortcut.ICON", BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher));
            intent.putExtra("android.intent.extra.shortcut.NAME", activity.getResources().getString(R.string.app_name));
            intent.putExtra("android.intent.extra.shortcut.INTENT", intent2);
            activity.sendBroadcast(intent);
        } else if (i >= 26) {
            ShortcutManager shortcutManager = (ShortcutManager) activity.getSystemService("shortcut");
            // Linear scan of the pinned shortcuts. z becomes true on the first id match and stays
            // false if the list runs out.
            Iterator<ShortcutInfo> it = shortcutManager.getPinnedShortcuts().iterator();
            while (true) {
                if (it.hasNext()) {
                    ShortcutInfo next = it.next();
                    if ("com.torteren.number.tracker.mobile.locator.callerid.PhotoDialerActivity".equals(next.getId())) {
                        // The returned id is discarded.
                        next.getId();
                        z = true;
                        break;
                    }
                } else {
                    z = false;
                    break;
                }
            }
            // Nothing happens, and the user gets no feedback, when the shortcut is already pinned
            // or the launcher cannot pin.
            if (!z && shortcutManager.isRequestPinShortcutSupported()) {
                Intent intent3 = new Intent(activity, PhotoDialerActivity.class);
                intent3.putExtra("isShortcutJump", true);
                intent3.putExtra("duplicate", false);
                intent3.setAction("com.torteren.number.tracker.mobile.locator.callerid.PhotoDialerActivity");
                // The shortcut id must equal the string matched in the scan above, so a later
                // click finds this pin and does not request it again. The confirmation intent goes
                // to NoOpReceiver with request code 0.
                shortcutManager.requestPinShortcut(new ShortcutInfo.Builder(activity, "com.torteren.number.tracker.mobile.locator.callerid.PhotoDialerActivity").setIcon(Icon.createWithResource(activity, R.mipmap.ic_launcher)).setShortLabel(activity.getResources().getString(R.string.app_name)).setLongLabel(activity.getResources().getString(R.string.app_name)).setIntent(intent3).build(), PendingIntent.getBroadcast(activity, 0, new Intent(activity, NoOpReceiver.class), PendingIntent.FLAG_MUTABLE).getIntentSender());
            }
        }
    }
}
