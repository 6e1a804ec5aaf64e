/*
 * Drives the in-call screen from the active call held in CallUtils. onCreate inflates the call
 * controls into the container and registers a Call.Callback whose state changes flow into
 * showState. It also starts background lookups of the contact name, photo, default country and the
 * caller's theme; the name, photo and theme results are handled on the main thread. Answer and
 * hang-up come from on-screen buttons or from intents carrying the "phone call extra" action, and
 * onNewIntent routes repeat intents to the same handler. On a disconnect, showState logs the call
 * unless isOutgoingCall is set, then finishes; onDestroy unregisters the callback and releases the
 * player.
 */
package com.torteren.number.tracker.mobile.locator.callerid.dialer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.telecom.Call;
import android.telecom.VideoProfile;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.BitmapCallbackLoader;
import com.CallLogDao;
import com.CallUtils;
import com.CallerInfoUtils;
import com.ContactDao;
import com.DialerHeadShotConsumer;
import com.DialerNumberConsumer;
import com.DialerSearchHandler;
import com.DialerLogTask;
import com.PreferencesStore;
import com.ThemeFiles;
import com.VideoPlaybackRunnable;
import com.VideoPlaybackTask;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.KeyboardBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityDialerBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.CallLogEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * In-call screen: caller name, location and carrier, photo, the caller's call-screen theme, and
 * answer / hang up / speaker / keypad. The call is written to the app's call log when it ends.
 */
public class DialerActivity extends BaseActivity {

    public ActivityDialerBinding binding;
    public DialerActivity hostActivity;
    public String phoneNumber;
    public String callerName;
    public String simCarrierName;
    public String simLabel;
    public String locationText;
    public String carrierText;
    public TextView callerNameView;
    public TextView locationView;
    public TextView carrierView;
    public TextView stateView;
    public ImageView headShotView;
    public Bitmap headShot;
    /**
     * Read from the "call_in" intent extra. While it is true, showState neither marks the call
     * answered nor writes a log entry.
     */
    public boolean isOutgoingCall;
    /**
     * While false, logCall parks its task in pendingCallLogAction instead of running it.
     */
    public boolean callLogReady;
    /**
     * Decides the logged type: true gives INCOMING_TYPE and false gives MISSED_TYPE. It is set by
     * answer or when the call turns active.
     */
    public boolean answered;
    public boolean speakerOn;
    public Runnable pendingCallLogAction;
    public CallLogDao callLogStore;
    public MediaPlayer ringtonePlayer;
    public Runnable themeTask;
    /**
     * Snapshot of CallUtils.activeCall taken in onCreate. The callback is registered on and
     * unregistered from this object, while answer and hangUp act on CallUtils.activeCall directly.
     */
    public Call call;

    /**
     * Keypad characters in grid order. KEY_IMAGES must hold the matching image at the same index;
     * for example, index 9 pairs '*' with the star image and index 10 pairs '0' with the zero
     * image.
     */
    static final String KEY_CHARS = "123456789*0#";
    static final int[] KEY_IMAGES = {R.mipmap.ic_incall_key_1, R.mipmap.ic_incall_key_2,
            R.mipmap.ic_incall_key_3, R.mipmap.ic_incall_key_4, R.mipmap.ic_incall_key_5,
            R.mipmap.ic_incall_key_6, R.mipmap.ic_incall_key_7, R.mipmap.ic_incall_key_8,
            R.mipmap.ic_incall_key_9, R.mipmap.ic_incall_key_star, R.mipmap.ic_incall_key_0,
            R.mipmap.ic_incall_key_pound};

    /**
     * Forwards each state change of the registered call to showState.
     */
    public final Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call c, int state) {
            showState(state);
        }
    };

    /** Logs the call once its name is known, off the main thread. */
    public static void logCall(DialerActivity a, int type) {
        // The task only schedules the write on the io scheduler, so running it now or later never
        // blocks the calling thread.
        Runnable task = () -> Schedulers.io().scheduleDirect(new DialerLogTask(a, type));
        if (a.callLogReady) {
            task.run();
        } else {
            a.pendingCallLogAction = task;
        }
    }

    public static void saveCallLog(CallLogDao dao, String name, String number, Integer type, Date date) {
        // The timestamp is stored as text in yyyy-MM-dd HH:mm:ss form, with 24-hour time and the
        // device's default locale.
        dao.insertCallLogs(new CallLogEntity(name, number, type,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialer);
        // The binding is built by hand from four looked-up views rather than inflated, so these
        // ids must exist in activity_dialer.
        binding = new ActivityDialerBinding(findViewById(R.id.cl_dialer), findViewById(R.id.iv_back),
                findViewById(R.id.layout_container), findViewById(R.id.surface_view));
        // The in-call controls are added to the container here, before the findViewById calls
        // below, which would otherwise return null for tv_caller_name and the other controls.
        getLayoutInflater().inflate(R.layout.layout_in_call, binding.container, true);
        hostActivity = this;
        callerNameView = findViewById(R.id.tv_caller_name);
        locationView = findViewById(R.id.tv_location);
        carrierView = findViewById(R.id.tv_carrier);
        stateView = findViewById(R.id.tv_call_state);
        headShotView = findViewById(R.id.iv_head_shot);
        callLogStore = AppDatabase.getDatabase(this).getCallLogDao();
        isOutgoingCall = getIntent().getBooleanExtra("call_in", false);
        call = CallUtils.activeCall;
        phoneNumber = CallUtils.getCallerNumber();
        // Starts with the raw number so the label is never empty while the name lookup runs.
        callerNameView.setText(phoneNumber);
        // Back only sends the task to the background; the call and this activity keep running.
        binding.backButton.setOnClickListener(v -> moveTaskToBack(true));
        findViewById(R.id.iv_answer).setOnClickListener(v -> answer());
        findViewById(R.id.iv_hang_up).setOnClickListener(v -> hangUp());
        findViewById(R.id.iv_speaker).setOnClickListener(v -> {
            // The flag and the button's selected state flip only when CallUtils.setSpeakerOn
            // reports success, so after a failed switch the UI still matches the old route.
            if (CallUtils.setSpeakerOn(!speakerOn)) {
                speakerOn = !speakerOn;
                v.setSelected(speakerOn);
            }
        });
        RecyclerView keypad = findViewById(R.id.rv_keypad);
        KeyboardRecyclerAdapter keys = new KeyboardRecyclerAdapter(this);
        List<KeyboardBean.CharBean> chars = new ArrayList<>();
        // The loop runs to the length of KEY_CHARS, so KEY_IMAGES must hold at least as many
        // entries or the indexing throws.
        for (int i = 0; i < KEY_CHARS.length(); i++) {
            chars.add(new KeyboardBean.CharBean(KEY_IMAGES[i], KEY_CHARS.charAt(i)));
        }
        keys.setDatas(chars);
        keypad.setAdapter(keys);
        findViewById(R.id.iv_keypad).setOnClickListener(v ->
                keypad.setVisibility(keypad.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // With no active call nothing is registered, so the screen gets no state changes. It then
        // leaves only through hangUp, which finishes at once when CallUtils has no call.
        if (call != null) {
            call.registerCallback(callCallback);
            // The current state is applied at once, so the buttons and label are right before the
            // first change arrives.
            showState(call.getState());
        }
        // Checked once here and captured by both lookups; without the permission, neither lookup
        // queries contacts.
        boolean canReadContacts = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        disposables.add(Observable.fromCallable(() -> {
                    String name = canReadContacts ? CallerInfoUtils.getContactName(this, phoneNumber) : null;
                    // fromCallable may not return null, so a missing name falls back to the number
                    // itself.
                    return name == null ? phoneNumber : name;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialerNumberConsumer(this), Functions.ON_ERROR_MISSING));
        disposables.add(Observable.<Bitmap>create(emitter -> {
                    Bitmap photo = canReadContacts ? CallerInfoUtils.getContactPhoto(this, phoneNumber) : null;
                    // Emits only when a photo exists, so with no photo the consumer is never
                    // called and the head-shot view is left as it is.
                    if (photo != null) {
                        emitter.onNext(photo);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialerHeadShotConsumer(this), Functions.ON_ERROR_MISSING));
        PreferencesStore prefs = PreferencesStore.getInstance(this);
        // zipWith pairs the default country with its abbreviation through DialerSearchHandler, and
        // take(1) keeps only the first pair. The subscriber is empty, so the combining function
        // itself does the work.
        disposables.add(prefs.getDefaultCountry().zipWith(prefs.getDefaultCountryAbbreviation(),
                        new DialerSearchHandler(this)).take(1).subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING));
        loadTheme();
        handleAction(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAction(intent);
    }

    /** The notification's answer and hang-up buttons arrive as "phone call extra". */
    public void handleAction(Intent intent) {
        String action = intent.getStringExtra("phone call extra");
        if ("answer phone call".equals(action)) {
            answer();
        } else if ("hang up phone call".equals(action)) {
            hangUp();
        }
    }

    public void answer() {
        // Answers only when CallUtils.isCallActive() reports true; otherwise the tap does nothing.
        if (CallUtils.isCallActive()) {
            answered = true;
            CallUtils.activeCall.answer(VideoProfile.STATE_AUDIO_ONLY);
        }
    }

    public void hangUp() {
        // With no call left there is nothing to end, so the screen just closes. When isCallActive
        // is true the call is rejected without a message; otherwise it is disconnected.
        if (CallUtils.activeCall == null) {
            finish();
        } else if (CallUtils.isCallActive()) {
            CallUtils.activeCall.reject(false, null);
        } else {
            CallUtils.activeCall.disconnect();
        }
    }

    /** Ringing shows answer; a call that ended is logged and the screen closes. */
    public void showState(int state) {
        findViewById(R.id.iv_answer).setVisibility(state == Call.STATE_RINGING ? View.VISIBLE : View.GONE);
        if (state == Call.STATE_ACTIVE && !isOutgoingCall) {
            answered = true;
        }
        // RINGING maps to incoming_call and ACTIVE maps to in_call. Every other state, including
        // dialing and disconnected, shows calling.
        stateView.setText(state == Call.STATE_RINGING ? R.string.incoming_call
                : state == Call.STATE_ACTIVE ? R.string.in_call : R.string.calling);
        // Example: an incoming call that rings and ends without being answered or reaching ACTIVE
        // has answered false and is logged as MISSED_TYPE. One that reached ACTIVE is logged as
        // INCOMING_TYPE.
        if (state == Call.STATE_DISCONNECTED) {
            if (!isOutgoingCall) {
                logCall(this, answered ? CallLog.Calls.INCOMING_TYPE : CallLog.Calls.MISSED_TYPE);
            }
            finish();
        }
    }

    /** The caller's theme (else the default one): a custom video, the theme video or its image. */
    public void loadTheme() {
        // Lookup order is the caller's own row, then the row stored under DEFAULT_PHONE_NUMBER,
        // then the first entry of ThemeFiles.themes, then a bare default entry. The last step
        // exists because fromCallable may not return null.
        disposables.add(Observable.fromCallable(() -> {
                    ContactDao dao = AppDatabase.getDatabase(this).getContactDao();
                    ContactEntity contact = dao.findByPhone(phoneNumber);
                    if (contact == null) {
                        contact = dao.findByPhone(ContactEntity.DEFAULT_PHONE_NUMBER);
                    }
                    if (contact == null && !ThemeFiles.themes.isEmpty()) {
                        contact = new ContactEntity(ContactEntity.DEFAULT_PHONE_NUMBER, ThemeFiles.themes.get(0).path);
                    }
                    return contact == null ? new ContactEntity(ContactEntity.DEFAULT_PHONE_NUMBER) : contact;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(contact -> {
                    // The activity may have closed while the query ran, and an entry without a
                    // theme path has nothing to show, so either case returns early.
                    if (isActivityDead() || contact.themePath == null) {
                        return;
                    }
                    File video = ThemeFiles.getContactVideoFile(contact);
                    // A custom video plays from the contact's uri; otherwise a theme video file
                    // found by ThemeFiles plays from its path. If neither applies, the theme's
                    // image.jpg becomes the root view's background.
                    if (contact.isCustomVideo() || video != null) {
                        // Made visible first, because a SurfaceView creates its surface only while
                        // visible, and the callback added in playOnSurface waits for that.
                        binding.surfaceView.setVisibility(View.VISIBLE);
                        playOnSurface(contact.isCustomVideo()
                                ? surface -> new VideoPlaybackRunnable(this, Uri.parse(contact.uri), surface)
                                : surface -> new VideoPlaybackTask(this, video.getPath(), surface));
                    } else {
                        disposables.add(Observable.create(new BitmapCallbackLoader(this, contact.themePath + "/image.jpg"))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bitmap -> {
                                    // Checked again because the image loads on another thread and
                                    // the screen may have closed meanwhile.
                                    if (!isActivityDead()) {
                                        binding.rootView.setBackground(new BitmapDrawable(getResources(), bitmap));
                                    }
                                }, Functions.ON_ERROR_MISSING));
                    }
                }, Functions.ON_ERROR_MISSING));
    }

    /**
     * Builds a playback Runnable for a given surface, so playOnSurface can put off choosing the
     * player until the surface exists.
     */
    interface PlayerFactory {
        Runnable create(android.view.Surface surface);
    }

    /** Starts the muted theme video once the surface exists; it loops until the screen closes. */
    public void playOnSurface(PlayerFactory factory) {
        SurfaceHolder holder = binding.surfaceView.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder h) {
                // Kept in themeTask and run on the io scheduler, so playback setup stays off the
                // main thread.
                themeTask = factory.create(h.getSurface());
                Schedulers.io().scheduleDirect(themeTask);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder h, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder h) {
                // Releases the player as soon as the surface goes away.
                releaseRingtone();
            }
        });
    }

    public void releaseRingtone() {
        if (ringtonePlayer != null) {
            try {
                // stop throws when the player is in a state that does not allow it. The exception
                // is swallowed so release still runs.
                ringtonePlayer.stop();
            } catch (Exception ignored) {
            }
            ringtonePlayer.release();
            // Clearing the field makes a second call a no-op, which matters because both
            // surfaceDestroyed and onDestroy call this method.
            ringtonePlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        if (call != null) {
            // Unregistered first, so state changes on the still-live call do not reach showState
            // after the screen is gone.
            call.unregisterCallback(callCallback);
        }
        releaseRingtone();
        super.onDestroy();
    }
}
