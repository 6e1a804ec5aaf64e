/*
 * Takes a background image and a headshot as the BiFunction's two inputs and fills the
 * notification layout with them, the static contact name and a count label. It then shows the
 * notification through startForeground on the service.
 */
package com;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import io.reactivex.rxjava3.functions.BiFunction;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.MissedCallService;

public class MissedCallNotifier implements BiFunction {
    public final MissedCallService service;
    public final RemoteViews notificationViews;
    public final int callCount;
    public final PendingIntent contentIntent;

    public MissedCallNotifier(MissedCallService service, RemoteViews remoteViews, int callCount, PendingIntent pendingIntent) {
        this.service = service;
        this.notificationViews = remoteViews;
        this.callCount = callCount;
        this.contentIntent = pendingIntent;
    }

    @Override
    public Object apply(Object param, Object param2) throws Throwable {
        Bitmap bg = (Bitmap) param;
        Bitmap headshot = (Bitmap) param2;

        // A null bitmap skips that setBitmap call, leaving the layout's own image in place.
        if (bg != null) {
            notificationViews.setBitmap(R.id.iv_bg, "setImageBitmap", bg);
        }
        if (headshot != null) {
            notificationViews.setBitmap(R.id.iv_head_shot, "setImageBitmap", headshot);
        }
        notificationViews.setTextViewText(R.id.tv_phone_number, MissedCallService.contactName);
        // With callCount 3, the label reads the missing_call string followed by "(3)".
        notificationViews.setTextViewText(R.id.tv_type, service.getString(R.string.missing_call) + "(" + callCount + ")");
        // The same RemoteViews serves as both the collapsed and the expanded view, and setOngoing
        // stops the user from swiping it away.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(service)
                .setOngoing(true)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.mipmap.ic_call_status_bar)
                .setCustomContentView(notificationViews)
                .setCustomBigContentView(notificationViews);
        // Notification channels exist only from API 26 (Android 8.0), so the channel id is set
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId("CALL REMOVED");
        }
        AnalyticsHelper.logEvent("notification_display", "missed_call");
        // The id 6543 is fixed, so each call replaces the previous notification instead of adding
        // another.
        service.startForeground(6543, mBuilder.build());
        // The empty string is only the function's return value; the notification is the effect
        // that matters.
        return "";
    }
}
