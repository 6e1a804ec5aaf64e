/*
 * Shows or removes the incoming-call and outgoing-call notifications, choosing the action from the
 * "ON call extra" string. The incoming and dialing cases build a RemoteViews layout with the
 * caller number and the button PendingIntents. They then pass it to a notifier, which
 * MissedCallService.loadCallerImages calls with the background and caller bitmaps. The two close
 * cases come from those notifications' close buttons; they cancel notification 6542 or 6544 and
 * stop the service. Any other or missing value does nothing beyond the default start handling.
 */
package com.torteren.number.tracker.mobile.locator.callerid.dialer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.CallUtils;
import com.DialingCallNotifier;
import com.IncomingCallNotifier;
import com.torteren.number.tracker.mobile.locator.callerid.R;

@RequiresApi(api = Build.VERSION_CODES.M)
public class OnCallService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String pendingIntentValue = intent.getStringExtra("ON call extra");
            // The channel carries the default ringtone and vibration, so on O and later the ring
            // plays through the notification itself. A channel's sound can't be changed after it
            // is first created, so later edits here would not reach existing installs.
            if ("incoming call".equals(pendingIntentValue)) {
                NotificationManager manager = getSystemService(NotificationManager.class);
                Uri defaultRingToneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("CALL ADDED", "Incoming Calls", NotificationManager.IMPORTANCE_MAX);
                    channel.enableVibration(true);
                    channel.setSound(defaultRingToneUri, new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
                    manager.createNotificationChannel(channel);
                }
                // Answer and hang-up open DialerActivity with different "phone call extra" values.
                // Without FLAG_CANCEL_CURRENT or FLAG_UPDATE_CURRENT, an existing PendingIntent
                // with the same request code is reused as it is. That holds here because these
                // extras never change.
                Intent answerIntent = new Intent(this, DialerActivity.class);
                answerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                answerIntent.putExtra("phone call extra", "answer phone call");
                PendingIntent answerPendingIntent = PendingIntent.getActivity(this, 0, answerIntent, PendingIntent.FLAG_MUTABLE);

                Intent hungIntent = new Intent(this, DialerActivity.class);
                hungIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                hungIntent.putExtra("phone call extra", "hang up phone call");
                PendingIntent hungPendingIntent = PendingIntent.getActivity(this, 1, hungIntent, PendingIntent.FLAG_MUTABLE);

                Intent closeIntent = new Intent(this, OnCallService.class);
                closeIntent.putExtra("ON call extra", "close incoming call");
                PendingIntent closeIntentPendingIntent = PendingIntent.getService(this, 2, closeIntent,
                        PendingIntent.FLAG_MUTABLE);

                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_call_added);
                remoteViews.setOnClickPendingIntent(R.id.iv_answer, answerPendingIntent);
                remoteViews.setOnClickPendingIntent(R.id.iv_hang_up, hungPendingIntent);
                remoteViews.setOnClickPendingIntent(R.id.iv_close, closeIntentPendingIntent);

                String phoneNumber = CallUtils.getCallerNumber();
                remoteViews.setTextViewText(R.id.tv_phone_number, phoneNumber);
                // The ringtone URI is handed on together with the views, and the notifier receives
                // the bitmaps only after both have loaded.
                IncomingCallNotifier incomingCallNotifier = new IncomingCallNotifier(this, remoteViews, defaultRingToneUri);
                MissedCallService.loadCallerImages(this, incomingCallNotifier);
            } else if ("dialing".equals(pendingIntentValue)) {
                NotificationManager manager = getSystemService(NotificationManager.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("CALL DIAL", "Out coming Calls", NotificationManager.IMPORTANCE_MAX);
                    manager.createNotificationChannel(channel);
                }

                Intent hungIntent = new Intent(this, DialerActivity.class);
                hungIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                hungIntent.putExtra("phone call extra", "hang up phone call");
                PendingIntent hungPendingIntent = PendingIntent.getActivity(this, 1, hungIntent, PendingIntent.FLAG_MUTABLE);

                // The close intent goes back to this service with "close dialing", which cancels
                // notification 6544. Its request code 3 keeps it apart from the incoming close
                // intent's code 2.
                Intent closeIntent = new Intent(this, OnCallService.class);
                closeIntent.putExtra("ON call extra", "close dialing");

                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_dial);
                remoteViews.setOnClickPendingIntent(R.id.iv_hang_up, hungPendingIntent);
                String phoneNumber = CallUtils.getCallerNumber();
                remoteViews.setTextViewText(R.id.tv_phone_number, phoneNumber);
                PendingIntent closeIntentPendingIntent = PendingIntent.getService(this, 3, closeIntent,
                        PendingIntent.FLAG_MUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.iv_close, closeIntentPendingIntent);

                DialingCallNotifier dialingCallNotifier = new DialingCallNotifier(this, remoteViews);
                MissedCallService.loadCallerImages(this, dialingCallNotifier);
            } else if ("close incoming call".equals(pendingIntentValue)) {
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(6542);
                stopSelf();
            } else if ("close dialing".equals(pendingIntentValue)) {
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(6544);
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);

    }
}
