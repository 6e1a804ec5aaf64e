/*
 * Combines two image results into the outgoing-call notification. Each non-null bitmap goes into
 * the custom RemoteViews, the number text comes from MissedCallService.contactName, and the
 * service is moved to the foreground with an ongoing, max-priority notification that opens
 * DialerActivity. The return value is the empty string whatever the input.
 */
package com;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.MissedCallService;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.OnCallService;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Shows the outgoing-call notification (id 6544, channel "CALL DIAL") once the theme background
 * and the caller photo are loaded.
 */
public class DialingCallNotifier implements BiFunction {
    public final OnCallService service;
    public final RemoteViews views;

    public DialingCallNotifier(OnCallService onCallService, RemoteViews remoteViews) {
        service = onCallService;
        views = remoteViews;
    }

    @Override
    public Object apply(Object background, Object avatar) {
        // A null bitmap leaves the layout's own image in place.
        if (background != null) {
            views.setBitmap(R.id.iv_bg, "setImageBitmap", (Bitmap) background);
        }
        if (avatar != null) {
            views.setBitmap(R.id.iv_head_shot, "setImageBitmap", (Bitmap) avatar);
        }
        // contactName is a static field of MissedCallService and is read at the moment this runs.
        views.setTextViewText(R.id.tv_phone_number, MissedCallService.contactName);
        // A repeated call with request code 4 and an equal intent reuses the matching
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 4,
                new Intent(service, DialerActivity.class), PendingIntent.FLAG_MUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service)
                .setContentTitle(service.getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_call_status_bar)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setCustomContentView(views)
                .setCustomBigContentView(views);
        // Notification channels exist only from Android O, so the channel id is set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("CALL DIAL");
        }
        // Calling again with the same id 6544 replaces the shown notification instead of adding
        // another.
        service.startForeground(6544, builder.build());
        return "";
    }
}
