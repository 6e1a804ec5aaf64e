/*
 * Puts a background bitmap and an avatar bitmap into the custom RemoteViews layout and posts it as
 * the foreground notification of OnCallService. As an RxJava BiFunction, it runs once for each
 * pair of bitmaps, and its empty-string result carries no data.
 */
package com;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import io.reactivex.rxjava3.functions.BiFunction;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.MissedCallService;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.OnCallService;

public class IncomingCallNotifier implements BiFunction {
    public final OnCallService service;
    public final RemoteViews views;
    public final Uri ringtone;

    public IncomingCallNotifier(OnCallService onCallService, RemoteViews cadView, Uri rt) {
        service = onCallService;
        views = cadView;
        ringtone = rt;
    }

    @Override
    public Object apply(Object background, Object avatar) throws Throwable {
        Bitmap bg = (Bitmap) background;
        Bitmap user = (Bitmap) avatar;
        // A null bitmap leaves that image view as the layout defines it instead of clearing it.
        if (bg != null) {
            views.setBitmap(R.id.iv_bg, "setImageBitmap", bg);
        }
        if (user != null) {
            views.setBitmap(R.id.iv_head_shot, "setImageBitmap", user);
        }
        // The number text comes from the static MissedCallService.contactName, read at the moment
        // apply runs.
        views.setTextViewText(R.id.tv_phone_number, MissedCallService.contactName);

        Intent localIntent = new Intent(service, DialerActivity.class);
        // Request code 2 identifies this PendingIntent; the same intent opens DialerActivity on
        // tap and also serves as the full-screen intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 2, localIntent, PendingIntent.FLAG_MUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(service)
                .setContentTitle(service.getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_call_status_bar)
                .setContentIntent(pendingIntent)
                .setSound(ringtone)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setFullScreenIntent(pendingIntent, false)
                .setCustomContentView(views)
                .setCustomBigContentView(views);

        // Channel ids apply from Android O onward; older versions build the notification without
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("CALL ADDED");
        }
        AnalyticsHelper.logEvent("notification_display", "incoming_call");
        // startForeground with id 6542 posts the notification and moves OnCallService to the
        // foreground; a later call with the same id replaces it.
        service.startForeground(6542, builder.build());
        return "";
    }
}
