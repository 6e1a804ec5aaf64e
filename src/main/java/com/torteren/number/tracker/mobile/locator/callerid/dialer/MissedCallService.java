/*
 * Turns the shared missed-call counts into a notification and carries out that notification's
 * buttons. Each start first checks for one of three extras (close, call back, SMS), which the
 * buttons' PendingIntents send back to this same service; each one clears the counts, does its
 * action and stops the service. Without such an extra, a single counted caller gets a detailed
 * notification, and its background and caller pictures are loaded by loadCallerImages before the
 * MissedCallNotifier merger receives them. Several callers get one summary that lists every entry
 * and is shown in the foreground. loadCallerImages is also called by OnCallService to fetch the
 * same pair of pictures.
 */
package com.torteren.number.tracker.mobile.locator.callerid.dialer;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.AnalyticsHelper;
import com.CallUtils;
import com.CallerInfoUtils;
import com.ContactDao;
import com.MissedCallNotifier;
import com.ThemeFiles;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.MissedCallBean;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerActivity;

import java.io.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RequiresApi(api = Build.VERSION_CODES.M)
public class MissedCallService extends Service {

    /**
     * Display name of the current caller, written by the image loader on an IO thread and volatile
     * so other threads see the latest write. It falls back to the raw number when contacts can't
     * be read, when the lookup throws or when it returns null.
     */
    public static volatile String contactName = "";

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts the service after killing it, because the
        // base onStartCommand returns START_STICKY. Extras are therefore read only when it exists,
        // and a null intent goes straight to the count checks.
        if (intent != null) {
            // This extra comes from the close button. Clearing the counts starts the next missed
            // call on a fresh tally, and stopSelf ends the service, which also removes any
            // foreground notification it posted.
            String pendingIntentValue = intent.getStringExtra("extra close notification");
            if ("close notification".equals(pendingIntentValue)) {
                InCallService.missedCallCounts.clear();
                stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }
            // Call-back button: the extra holds the number to dial. The call is placed only when
            // CALL_PHONE is granted and an activity handles ACTION_CALL, and any exception is
            // swallowed so the service still stops.
            String phoneCallValue = intent.getStringExtra("call back phone call");
            if (phoneCallValue != null) {
                InCallService.missedCallCounts.clear();
                // Reading the field makes sure CallerInfoUtils is initialized.
                Typeface typeface = CallerInfoUtils.typeface;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneCallValue));
                        if (callIntent.resolveActivity(getPackageManager()) != null) {
                            // NEW_TASK is required to start an activity from a Service context,
                            // since a service has no task of its own.
                            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(callIntent);
                        }
                    } catch (Exception ignored) {
                    }
                }
                stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }
            // SMS button: this opens a messaging app on an smsto: URI, prefilled through the
            // sms_body extra with the app's sms_message text.
            String smsPhoneCall = intent.getStringExtra("SMS phone call");
            if (smsPhoneCall != null) {
                InCallService.missedCallCounts.clear();
                String defaultSmsMessage = getString(R.string.sms_message);
                Uri smsUri = Uri.parse("smsto:" + smsPhoneCall);
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
                smsIntent.putExtra("sms_body", defaultSmsMessage);
                smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(smsIntent);
                stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }
        }
        // Exactly one distinct caller is counted, so the detailed single-caller notification is
        // built. The map lookup uses a key made from an empty name and the current caller number.
        // If get returns null, nothing is posted on this start.
        if (InCallService.missedCallCounts.size() == 1) {
            MissedCallBean missedCallBean = new MissedCallBean("", CallUtils.getCallerNumber());
            Integer value = InCallService.missedCallCounts.get(missedCallBean);
            if (value != null) {
                int missedCallCount = value;
                NotificationManager manager = getSystemService(NotificationManager.class);
                // Channels exist only from Android O on. Creating a channel again with the same ID
                // does not fail, so this runs on every start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = "Missed Call";
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    String CHANNEL_ID = "CALL REMOVED";
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
                    manager.createNotificationChannel(channel);
                }

                // Each button's PendingIntent targets this service again with its own extra.
                // Request codes 0 to 3 keep the four PendingIntents apart, and FLAG_CANCEL_CURRENT
                // replaces any earlier one with the same code, so the extras hold the latest
                // number.
                Intent smsIntent = new Intent(this, MissedCallService.class);
                smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                smsIntent.putExtra("SMS phone call", CallUtils.getCallerNumber());
                PendingIntent smsPendingIntent = PendingIntent.getService(this, 0, smsIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                Intent missedCall = new Intent(this, PhotoDialerActivity.class);
                missedCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                missedCall.putExtra("phone call extra", "show call log");
                PendingIntent pendingMissedCallIntent =
                        PendingIntent.getActivity(this, 1, missedCall, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                Intent callBack = new Intent(this, MissedCallService.class);
                callBack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callBack.putExtra("call back phone call", CallUtils.getCallerNumber());
                PendingIntent callBackPendingIntent = PendingIntent.getService(this, 2, callBack,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                Intent closeIntent = new Intent(this, MissedCallService.class);
                closeIntent.putExtra("extra close notification", "close notification");
                PendingIntent closeIntentPendingIntent = PendingIntent.getService(this, 3, closeIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

                RemoteViews missedCallRemoteView = new RemoteViews(getPackageName(), R.layout.notification_call_missed);
                missedCallRemoteView.setOnClickPendingIntent(R.id.tv_sms, smsPendingIntent);
                missedCallRemoteView.setOnClickPendingIntent(R.id.tv_call_back, callBackPendingIntent);
                missedCallRemoteView.setOnClickPendingIntent(R.id.iv_close, closeIntentPendingIntent);
                // The notifier is the zip merger in loadCallerImages. It receives the background
                // and caller bitmaps on the main thread, so anything it builds from them waits
                // until both images have loaded.
                MissedCallNotifier missedCallNotifier = new MissedCallNotifier(this, missedCallRemoteView, missedCallCount, pendingMissedCallIntent);
                loadCallerImages(this, missedCallNotifier);
            }
        } else if (InCallService.missedCallCounts.size() > 1) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "CALL REMOVED";
                CharSequence name = "Missed Calls";
                int importance = NotificationManager.IMPORTANCE_MAX;
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
                manager.createNotificationChannel(channel);
            }

            // Adds up all the counts. For example, one entry with 2 calls and another with 1 give
            // 3 for the tv_number text.
            int missedCallTotal = 0;
            for (Integer v : InCallService.missedCallCounts.values()) {
                missedCallTotal += v.intValue();
            }

            // Builds a comma-separated list of label(count), using the saved name or, when that is
            // empty, the number. The counter leaves out the comma after the last entry. An entry
            // named X with 2 calls and an entry with only number N and 1 call give X(2),N(1), in
            // the map's iteration order.
            StringBuilder spannableBuilder = new StringBuilder();
            int append = 0;
            for (MissedCallBean infoBean : InCallService.missedCallCounts.keySet()) {
                if (TextUtils.isEmpty(infoBean.getName())) {
                    spannableBuilder.append(infoBean.getPhoneNumber()).append("(")
                            .append(InCallService.missedCallCounts.get(infoBean)).append(")");
                } else {
                    spannableBuilder.append(infoBean.getName()).append("(")
                            .append(InCallService.missedCallCounts.get(infoBean)).append(")");
                }
                ++append;
                if (append != InCallService.missedCallCounts.size()) {
                    spannableBuilder.append(",");
                }
            }
            Intent missedCallIntent = new Intent(this, PhotoDialerActivity.class);
            missedCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            missedCallIntent.putExtra("phone call extra", "show call log");
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, missedCallIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

            Intent closeIntent = new Intent(this, MissedCallService.class);
            closeIntent.putExtra("extra close notification", "close notification");
            PendingIntent closeIntentPendingIntent = PendingIntent.getService(this, 2, closeIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

            RemoteViews missedCallRemoteView = new RemoteViews(getPackageName(), R.layout.notification_calls_missed);
            missedCallRemoteView.setOnClickPendingIntent(R.id.iv_close, closeIntentPendingIntent);

            missedCallRemoteView.setTextViewText(R.id.tv_number, missedCallTotal + " " + getString(R.string.missing_call));
            missedCallRemoteView.setTextViewText(R.id.tv_all_missed, spannableBuilder.toString());

            // setChannelId below ties the builder to the channel on O and later. Because the
            // notification is ongoing, a swipe doesn't dismiss it; the close button's service
            // intent clears the counts and stops the service.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSmallIcon(R.mipmap.ic_call_status_bar)
                    .setCustomContentView(missedCallRemoteView)
                    .setCustomBigContentView(missedCallRemoteView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "CALL REMOVED";
                builder.setChannelId(CHANNEL_ID);
            }
            AnalyticsHelper.logEvent("notification_display", "missed_call");
            // Posts the summary as the foreground notification under ID 6543, which also keeps
            // this service running until stopSelf.
            startForeground(6543, builder.build());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Loads two bitmaps on IO threads and hands them together to asyncTask on the main thread:
     * first a background picture for the current caller, then the caller's contact photo or a
     * default head icon. The subscription is made here and nothing is returned or disposed. The
     * merger runs once both sources have emitted, or never if either one emits nothing.
     */
    public static void loadCallerImages(final Context context, BiFunction<Bitmap, Bitmap, Object> asyncTask) {
        // As a side effect, this source refreshes contactName before it chooses the background
        // picture.
        ObservableOnSubscribe<Bitmap> callerSource = emitter -> {
            try {
                String callerPhone = CallUtils.getCallerNumber();
                try {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        contactName = CallerInfoUtils.getContactName(context, callerPhone);
                    } else {
                        contactName = callerPhone;
                    }
                } catch (Exception ignored) {
                    contactName = null;
                }

                if (contactName == null) {
                    contactName = callerPhone;
                }

                // Picks the contact row for this number. Failing that, it takes the row saved
                // under the "default phone number" key, and failing that, an unsaved entity that
                // points at the first theme in ThemeFiles.themes.
                AppDatabase appDatabase = AppDatabase.getDatabase(context.getApplicationContext());
                ContactDao dao = appDatabase.getContactDao();
                ContactEntity contact = dao.findByPhone(callerPhone);
                if (contact == null) {
                    contact = dao.findByPhone("default phone number");
                    if (contact == null) {
                        contact = new ContactEntity("default phone number", ThemeFiles.themes.get(0).path);
                    }
                }
                Bitmap bitmap = null;
                // Source order is the custom video URI, then the contact's video file, then the
                // theme path, then the ic_notif_bg resource if the decode gave null or failed. Each
                // get() blocks, which is why this runs on the IO scheduler.
                try {
                if (contact.isCustomVideo()) {
                    bitmap = Glide.with(context).asBitmap()
                            .load(Uri.parse(contact.uri))
                            .submit()
                            .get();
                } else {
                    File file = ThemeFiles.getContactVideoFile(contact);
                    if (file != null) {
                        bitmap = Glide.with(context)
                                .asBitmap()
                                .load(file)
                                .submit()
                                .get();
                    } else {
                        File themeFile = new File(contact.themePath + "/image.jpg");
                        bitmap = Glide.with(context)
                                .asBitmap()
                                .load(themeFile)
                                .submit()
                                .get();
                    }
                }
                } catch (Exception e) {
                    bitmap = null;
                }
                if (bitmap == null) {
                    bitmap = Glide.with(context)
                            .asBitmap()
                            .load(R.mipmap.ic_notif_bg)
                            .submit()
                            .get();
                }
                // An exception from the fallback load lands in the outer catch, which only prints
                // it. This source then emits nothing, and the zip never fires.
                if (bitmap != null)
                    emitter.onNext(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        Scheduler ioScheduler = Schedulers.io();
        Observable<Bitmap> observableCaller = Observable.create(callerSource).subscribeOn(ioScheduler);

        // The second source gives the contact photo when READ_CONTACTS is granted and a photo is
        // found, and otherwise the ic_notif_head resource. A photo that is found is passed through
        // Glide again with the default decode format. Exceptions from these Glide get calls are
        // not caught inside the lambda.
        ObservableOnSubscribe<Bitmap> profileSource = emitter -> {
            Bitmap bitmap = null;
            try {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    String callerPhone = CallUtils.getCallerNumber();
                    bitmap = CallerInfoUtils.getContactPhoto(context, callerPhone);
                }
            } catch (Exception ignored) {
            }

            if (bitmap == null) {
                bitmap = Glide.with(context)
                        .asBitmap()
                        .load(R.mipmap.ic_notif_head)
                        .submit()
                        .get();
            } else {
                bitmap = Glide.with(context).asBitmap().load(bitmap)
                        .apply(RequestOptions.formatOf(DecodeFormat.DEFAULT)).submit().get();
            }

            if (bitmap != null)
                emitter.onNext(bitmap);
        };
        // observeOn here moves only this source's emissions to the main thread. zip still pairs
        // the two sources' items by their position.
        Observable<Bitmap> observableProfile = Observable.create(profileSource)
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());

        // Both bitmaps are handed to the merger once each source has emitted.
        Observable.zip(observableCaller, observableProfile, asyncTask)
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }


}
