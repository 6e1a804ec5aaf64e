/*
 * Builds the home screen. onCreate inflates the layout and wires the cards and drawer entries to
 * their screens, some of them behind an ad through AdDisplayHelper. On early launches it also runs
 * country detection, and it binds the stored default country to the title text. loadThemes reads
 * the applied theme from the database on an io thread and reorders the built-in list so that theme
 * comes first. It then hands the list to ThemeListConsumer on the main thread. The static helpers
 * check the overlay permission that applying a theme needs, prompting for it when it is missing.
 * The small nested holders carry an activity into callbacks built elsewhere.
 */
package com.torteren.number.tracker.mobile.locator.callerid.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AdConfig;
import com.AdDisplayHelper;
import com.AppUtils;
import com.CallLocatorMenuAction;
import com.ConfirmDialogBuilder;
import com.CountryDetector;
import com.DrawerToggleListener;
import com.ErrorConsumer2;
import com.FeedbackClickListener;
import com.ItemClickListener;
import com.MainCallClickListener;
import com.MediaReleaseTask;
import com.OpenMoreAppsListener;
import com.OpenPhotoDialerAction;
import com.PermissionDialogListener;
import com.PopularAppsClickListener2;
import com.PopularAppsClickListener;
import com.PreferencesStore;
import com.PrivacyPolicyClickListener;
import com.SetTextTask;
import com.ThemeFiles;
import com.ThemeListConsumer;
import com.ThemeSelectionAction;
import com.gyf.immersionbar.ImmersionBar;
import com.torteren.number.tracker.mobile.locator.callerid.MyApp;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityMainBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GpsLocationActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.HomeThemePreviewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.CallLocatorActivity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberLocatorActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerMainActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The home screen: the feature cards, the drawer, the default country and the call-screen theme
 * previews.
 */
public class MainActivity extends BaseActivity {
    /** The screens this page leads to, for the ad layer's preloading of linked pages. */
    public static List<Class> activityClasses = new ArrayList<>(Arrays.asList(NumberLocatorActivity.class,
            CallLocatorActivity.class, GpsLocationActivity.class, CallScreenActivity.class,
            PhotoDialerMainActivity.class, MoreAppActivity.class, CountryActivity.class));

    public ActivityMainBinding binding;
    public PreferencesStore countryPrefs;
    public HomeThemePreviewAdapter themeAdapter;
    /**
     * Set from whether the first theme in the reordered list has a video.mp4 file in its folder.
     */
    public boolean themesUnlocked;
    /**
     * Index of the applied theme within ThemeFiles.themes. It stays 0 when there is no default
     * contact or no path matches.
     */
    public int selectedThemeIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).init();
        // Source of the default country, read at the end of onCreate for the title text.
        countryPrefs = PreferencesStore.getInstance(this);

        binding.ivMenu.setOnClickListener(new DrawerToggleListener(this));
        // Cards and drawer entries are wired below as their screens come into the build.
        binding.bgFeedback.setOnClickListener(new FeedbackClickListener(this));
        binding.bgPopularApps.setOnClickListener(new PopularAppsClickListener(this));
        binding.bgPrivacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));
        binding.funcPopularApps.setOnClickListener(new PopularAppsClickListener2(this));
        binding.ivGift.setOnClickListener(new OpenMoreAppsListener(this));
        binding.textView.setOnClickListener(v -> startActivity(new Intent(this, CountryActivity.class)));
        binding.funcGpsLocation.setOnClickListener(v -> startActivity(new Intent(this, GpsLocationActivity.class)));
        // Photo dialer and call locator open from an ad callback with their own ad configs. The
        // other cards start their screens directly.
        binding.funcPhotoDialer.setOnClickListener(v -> AdDisplayHelper.showAdIfActive(this, AdConfig.DEFAULT, new OpenPhotoDialerAction(this)));
        binding.funcNumberLocator.setOnClickListener(v -> startActivity(new Intent(this, NumberLocatorActivity.class)));
        binding.funcCallLocator.setOnClickListener(v -> AdDisplayHelper.showAdIfActive(this, AdConfig.locatorInterstitial, new CallLocatorMenuAction(this)));
        // Detection runs only while the "splash_times_v1.4" counter is at most 1. An unset counter
        // reads as 0, so a first launch runs it. Emitted values are dropped, and errors go to
        // ErrorConsumer2.
        if (AppUtils.getInt(this, "splash_times_v1.4", 0) <= 1) {
            Observable.create(new CountryDetector(new CountrySetup(this))).subscribeOn(Schedulers.io())
                    .subscribe(Functions.emptyConsumer(), new ErrorConsumer2(this));
        }
        binding.funcCallScreen.setOnClickListener(new MainCallClickListener(this));
        loadThemes();

        // Each emitted country name is put on screen through SetTextTask on the main thread,
        // whichever thread emits it. The subscription is held in the base class's viewDisposable.
        TextCallback textCallback = new TextCallback(this);
        viewDisposable.add(countryPrefs.getDefaultCountry()
                .subscribe(name -> runOnUiThread(new SetTextTask(textCallback, name))));
    }

    /**
     * The theme row: the applied theme (the default contact's) first, then the other built-in
     * themes in order; selectedThemeIndex is the applied theme's index among the built-in ones.
     */
    public void loadThemes() {
        themeAdapter = new HomeThemePreviewAdapter();
        themeAdapter.listener = new ThemeSelector(this);
        // The previews scroll sideways in a single row.
        binding.rvThemePreview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        lifecycleDisposable.add(Observable.create(emitter -> {
            // The contact stored under DEFAULT_PHONE_NUMBER carries the applied theme's path. It
            // may be null, which skips the loop below.
            ContactEntity contact = AppDatabase.getDatabase(this).getContactDao().findByPhone(ContactEntity.DEFAULT_PHONE_NUMBER);
            List<ThemeEntity> list = new ArrayList<>(ThemeFiles.themes);
            // Every match overwrites the index, so if several themes share the path, the last one
            // wins.
            for (int i = 0; contact != null && i < list.size(); i++) {
                if (list.get(i).path.equals(contact.themePath)) {
                    selectedThemeIndex = i;
                }
            }
            if (!list.isEmpty()) {
                // Moves the applied theme to the front. For example, with themes A, B, C and C
                // applied (index 2), the list becomes C, A, B. An empty list is left alone, so
                // remove is never called on it.
                list.add(0, list.remove(selectedThemeIndex));
                themesUnlocked = new File(list.get(0).path, "video.mp4").exists();
            }
            // Emits the single list once. ThemeListConsumer receives it on the main thread.
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ThemeListConsumer(this), Functions.ON_ERROR_MISSING));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (themeAdapter != null) {
            // Posted to MyApp.playerThread's looper, so the adapter's media is released on that
            // thread rather than on the main thread.
            new Handler(MyApp.playerThread.getLooper()).post(new MediaReleaseTask(themeAdapter));
        }
    }

    /** Back leaves through the exit page the first time, through the exit dialog after that. */
    @Override
    public void onBackPressed() {
        // The flag defaults to false, so ExitActivity opens until "has shown exit" is stored as
        // true.
        boolean shown = AppUtils.getBooleanPref(this, "has shown exit", false);
        startActivity(new Intent(this, shown ? ExitDialogActivity.class : ExitActivity.class));
    }

    /** Whether the call screen can be shown over other apps, which applying a theme needs. */
    public static boolean isReady(WeakReference<Activity> reference) {
        // A collected activity yields false without any prompt.
        Activity activity = reference.get();
        if (activity == null) {
            return false;
        }
        // Settings.canDrawOverlays exists only from Android 6.0 (M). Below that, the overlay
        // permission is taken as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            return true;
        }
        // Missing: a hint leads to the app's settings page, with the permission guide on top.
        ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
        dialog.titleRes = R.string.background_popups_title;
        dialog.messageRes = R.string.background_popups_message;
        dialog.positiveButtonRes = R.string.background_popups_button;
        dialog.onPositiveClickListener = new PermissionDialogListener(new PermissionPromptHandler(activity));
        dialog.show();
        // The caller gets false while the dialog is open. The dialog's result does not come back
        // through this method.
        return false;
    }

    public static boolean canApplyTheme(WeakReference<Activity> reference) {
        // Same check and prompt as isReady.
        return isReady(reference);
    }

    /** A tap on a home theme preview opens that theme's preview, after an interstitial when one may be shown. */
    public static class ThemeSelector implements ItemClickListener<ThemeEntity> {
        public final MainActivity activity;

        public ThemeSelector(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(ThemeEntity item, int position) {
            // The action keeps this selector and the tapped position. When no interstitial may be
            // shown, onAdFinished runs at once so the preview still opens.
            ThemeSelectionAction action = new ThemeSelectionAction(this, position);
            if (AdDisplayHelper.canShowAd(activity, AdConfig.INTERSTITIAL))
                AdDisplayHelper.showAdIfActive(activity, AdConfig.INTERSTITIAL, action);
            else
                action.onAdFinished();
        }
    }

    /**
     * Holds the activity for CountryDetector, whose work runs on an io thread.
     */
    public static class CountrySetup {
        public final MainActivity mainActivity;

        public CountrySetup(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }
    }

    /**
     * Holds a strong reference to the activity, taken from the weak one in isReady, for the
     * dialog's positive button.
     */
    public static class PermissionPromptHandler {
        public final Activity activity;

        public PermissionPromptHandler(Activity activity) {
            this.activity = activity;
        }
    }

    /**
     * Holds the activity for SetTextTask, which puts the default country name on screen.
     */
    public static class TextCallback {
        public final MainActivity activity;

        public TextCallback(MainActivity activity) {
            this.activity = activity;
        }
    }
}
