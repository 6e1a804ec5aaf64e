/*
 * Shows call-screen themes in a swipeable gallery where the user can download, apply or hand a
 * theme to a contact picker. onCreate starts the ad loads. Once storage access allows, loadThemes
 * reads the custom themes from the database on an IO thread, appends the built-in
 * ThemeFiles.themes and builds the adapter and banner on the main thread. showThemeStatus then
 * picks the bottom-panel state for a theme. The already-default state comes from the contact row
 * stored under the "default phone number" key, the same row applyTheme writes when a theme is
 * applied.
 */
package com.torteren.number.tracker.mobile.locator.callerid.callscreen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.AdConfig;
import com.AdPlacement;
import com.AdCallback2;
import com.AdDisplayHelper;
import com.AnalyticsHelper;
import com.AppUtils;
import com.BannerAdLoader;
import com.BlockLogDao;
import com.CallScreenPreviewListener;
import com.ContactDao;
import com.ThemeDao;
import com.DownloadClient;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.NativeAdBinder;
import com.PermissionDialog;
import com.PermissionRequester;
import com.PreviewCloseClickListener;
import com.PreviewItemClickListener;
import com.PreviewLongClickListener;
import com.PreviewPageChangeListener;
import com.RatingDialog;
import com.RewardedAdLoadCallback2;
import com.RxPreconditions;
import com.gyf.immersionbar.ImmersionBar;
import com.StoragePermissionCallback;
import com.ThemeFiles;
import com.ThemePreviewClickListener;
import com.ThemeSwitchClickListener;
import com.MediaPlayerReleaser;
import com.VideoDownloadCallback;
import com.torteren.number.tracker.mobile.locator.callerid.MyApp;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PreviewBean;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.PreviewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityCallScreenPreviewBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdSmallBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;
import com.youth.banner.transformer.AlphaPageTransformer;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CallScreenPreviewActivity extends BaseActivity {
    public ActivityCallScreenPreviewBinding binding;

    /**
     * Stays null until the rewarded placement reports a loaded ad; a failed load leaves it
     * unchanged.
     */
    public RewardedAd rewardedAd;
    /**
     * Custom themes come first, followed by the built-in ones. The position arithmetic in
     * loadThemes depends on that order.
     */
    public List<PreviewBean> previewBeans = new ArrayList<>();
    public PreviewAdapter previewAdapter;
    public ThemeDao themeDao;
    public ContactDao contactDao;
    /**
     * Index into previewBeans, not into the banner, whose item numbers are one higher.
     */
    public int currentPosition = 0;
    public int initialPosition = 0;
    /**
     * -1 means the screen was not opened from the main page; any other value is an index into the
     * built-in themes only.
     */
    public int mainPagePosition = 0;
    /**
     * Number of custom themes that survived the missing-file cleanup, so it is also the index of
     * the first built-in theme.
     */
    public int customThemeCount = 0;
    /**
     * Static, so the theme chosen here remains reachable after ContactSelectActivity is started.
     */
    public static ThemeEntity pendingTheme;
    public BlockLogDao settingsDao;
    public boolean isDirty = false;
    public NativeAdSmallBinding nativeAdBinding;
    public boolean isClicked = false;
    public boolean rewardedAdRequested;
    public boolean rewardEarned;

    /**
     * Set when the instance is constructed; onBackPressed uses it to skip the ad on quick exits.
     */
    public long createdTime = System.currentTimeMillis();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallScreenPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Started first so the rewarded ad has the whole setup time to arrive.
        loadRewardedAd();

        // With no intent or no extra, the first theme is shown; mainPagePosition falls back to -1
        // in the same cases.
        initialPosition = getIntent() != null ? getIntent().getIntExtra("init theme position", 0) : 0;
        mainPagePosition = getIntent() == null ? -1 : getIntent().getIntExtra("theme position from main", -1);
        if (mainPagePosition != -1) {

            AnalyticsHelper.logEvent("call_screen_preview_display", "main_page");

            new RatingDialog(this).show();
        } else {
            AnalyticsHelper.logEvent("call_screen_preview_display", "call_screen_page");
        }
        ImmersionBar.with(this).init();

        // On Android 13 and later, themes load at once. Earlier versions first ask for read access
        // to external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            loadThemes();
        } else {
            permissionHelper.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, true, new StoragePermissionCallback(this));
        }

        nativeAdBinding = binding.nativeAdSmall;
        // Passes null for one of the image slots, so the small native ad binds only a name,
        // description, icon and button.
        NativeAdBinder.bind(this, nativeAdBinding.rootView, nativeAdBinding.tvName, nativeAdBinding.tvDescription, nativeAdBinding.ivIcon, null, nativeAdBinding.btDownload);

        new BannerAdLoader(this).load();

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivApplyToContact.setOnClickListener(v -> {
            permissionHelper.request(new String[]{Manifest.permission.READ_CONTACTS}, false, new PermissionRequester.PermissionCallback() {
                @Override
                public void onGranted() {

                    AnalyticsHelper.logEvent("call_screen_preview_click", "unlocked_contacts");

                    // Taken from currentPosition, so the contact picker gets the theme on screen
                    // at the moment of the tap.
                    pendingTheme = previewBeans.get(currentPosition).themeEntity;
                    startActivity(new Intent(CallScreenPreviewActivity.this, ContactSelectActivity.class));
                }

                @Override
                public void onDenied(String[] deniedPermissions) {
                }

                @Override
                public void onDeniedForever(String[] deniedPermissions) {
                    // Shown only after a permanent denial. The button opens the system app-details
                    // settings page, the only place the user can still grant contacts access.
                    View.OnClickListener click = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent localIntent = new Intent();
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.parse("package:" + selfActivity.getPackageName()));
                            startActivity(localIntent);
                        }
                    };

                    String message = selfActivity.getString(R.string.select_contact_permission_des);
                    new PermissionDialog(selfActivity, click, message).show();
                }
            });
        });
    }

    /**
     * Loads through RxPreconditions.loadInterstitial with the rewarded placement and keeps the
     * result in rewardedAd.
     */
    public final void loadRewardedAd() {
        RxPreconditions.loadInterstitial(selfActivity, AdConfig.rewardedPlacement, new RewardedAdLoadCallback2() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                CallScreenPreviewActivity.this.rewardedAd = rewardedAd;
            }

            @Override
            public void onAdFailed(@Nullable LoadAdError adError) {
            }
        });
    }

    /**
     * Collects the theme list off the main thread, then rebuilds the adapter and banner from it
     * and moves to the starting theme.
     */
    public final void loadThemes() {
        final List<PreviewBean> loadedBeans = new ArrayList<>();
        disposables.add(Maybe.create(new MaybeOnSubscribe<ContactEntity>() {
            @Override
            public void subscribe(MaybeEmitter<ContactEntity> emitter) throws Throwable {
                // loadThemes runs again after request code 99, so the themes are collected into a
                // fresh list here and swapped into previewBeans on the main thread.
                themeDao = AppDatabase.getDatabase(CallScreenPreviewActivity.this).getThemeDao();
                contactDao = AppDatabase.getDatabase(CallScreenPreviewActivity.this).getContactDao();
                settingsDao = AppDatabase.getDatabase(CallScreenPreviewActivity.this).getRewardDao();
                // Built-in themes are listed even without storage permission. Custom themes are
                // read only when the platform or the granted permission allows it.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) || (ContextCompat.checkSelfPermission(selfActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

                    List<ThemeEntity> allThemes = themeDao.getAll();
                    // Themes whose files are gone are deleted from the database and dropped from
                    // the list, so no page points at a missing video.
                    List<ThemeEntity> missingThemes = ThemeFiles.findMissingThemes(CallScreenPreviewActivity.this, allThemes);
                    themeDao.deleteAll(missingThemes);
                    allThemes.removeAll(missingThemes);
                    customThemeCount = allThemes.size();
                    for (ThemeEntity theme : allThemes) {
                        loadedBeans.add(new PreviewBean(0, theme));
                    }
                }
                for (ThemeEntity theme : ThemeFiles.themes) {
                    loadedBeans.add(new PreviewBean(0, theme));
                }


                // applyTheme stores the applied theme under this same key, so this row describes
                // the current default call screen.
                ContactEntity contactEntity = contactDao.findByPhone("default phone number");
                emitter.onSuccess(contactEntity);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactEntity>() {
                    @Override
                    public void accept(ContactEntity contactEntity) throws Throwable {
                        // The result arrives asynchronously, so views are touched only while
                        // isActivityDead reports false.
                        if (!isActivityDead()) {
                            // Clearing and refilling keeps the same list object, so a repeated
                            // load leaves no duplicates.
                            previewBeans.clear();
                            previewBeans.addAll(loadedBeans);
                            previewAdapter = new PreviewAdapter(CallScreenPreviewActivity.this, previewBeans, contactEntity);

                            binding.banner.setAdapter(previewAdapter, true);
                            previewAdapter.itemClickListener = new PreviewItemClickListener(CallScreenPreviewActivity.this);
                            previewAdapter.deleteListener = new PreviewLongClickListener(CallScreenPreviewActivity.this);
                            // Both gallery sizes scale with screen width. On a 360 dp screen they
                            // come to 50 (360 × 0.139 = 50.04) and 29 (360 × 0.083 = 29.88,
                            // truncated by intValue).
                            binding.banner.setBannerGalleryEffect(Float.valueOf(AppUtils.pxToDp(AppUtils.getScreenWidth()) * 0.139F).intValue(), Float.valueOf(AppUtils.pxToDp(AppUtils.getScreenWidth()) * 0.083F).intValue(), 1f);
                            binding.banner.addPageTransformer(new AlphaPageTransformer());
                            binding.banner.addOnPageChangeListener(new PreviewPageChangeListener(CallScreenPreviewActivity.this));
                            binding.banner.getViewPager2().setOffscreenPageLimit(1);
                            // Runs the applied-state check for the first list entry right after
                            // the banner is built. This step assumes the list is not empty.
                            disposables.add(checkAppliedState(previewBeans.get(0).themeEntity));

                            binding.bgWatchReward.setOnClickListener(new ThemeSwitchClickListener(CallScreenPreviewActivity.this));
                            binding.tvWatch.setOnClickListener(new PreviewCloseClickListener(CallScreenPreviewActivity.this));
                            binding.tvInstall.setOnClickListener(new ThemePreviewClickListener(CallScreenPreviewActivity.this));

                            // A start position from the main page counts only built-in themes, so
                            // the custom-theme count is added. With 3 custom themes and main page
                            // position 2, the start index is 5, which is the third built-in theme.
                            if (initialPosition == 0) {
                                if (mainPagePosition != -1) {
                                    initialPosition = mainPagePosition + customThemeCount + initialPosition;
                                }
                            }
                            // banner pages are offset by one for the looping copy at the start
                            binding.banner.setCurrentItem(initialPosition + 1, false);

                            // The status panel, currentPosition and the adapter's own position are
                            // all set to the same index so they agree before the first page
                            // change.
                            showThemeStatus(initialPosition);
                            currentPosition = initialPosition;
                            previewAdapter.currentPosition = currentPosition;
                            previewAdapter.notifyDataSetChanged();
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                }, Functions.EMPTY_ACTION));
    }

    /**
     * Custom themes go straight to the applied check. A built-in theme does so only if its
     * video.mp4 is already on disk; otherwise only the watch button is shown.
     */
    public final void showThemeStatus(int position) {
        disposeAll();
        // Assumes position is a valid index into previewBeans.
        ThemeEntity themeEntity = previewBeans.get(position).themeEntity;
        if (themeEntity.isCustom) {
            disposables.add(checkAppliedState(themeEntity));
        } else {
            List<ThemeEntity> themes = ThemeFiles.themes;
            if (new File(themeEntity.path + "/video.mp4").exists()) {
                disposables.add(checkAppliedState(themeEntity));
            } else {
                binding.groupWatch.setVisibility(View.GONE);
                binding.groupDownloading.setVisibility(View.GONE);
                binding.clApplyAll.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.tvWatch.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns false instead of throwing when the list is null or currentPosition is out of range.
     */
    public final boolean isCurrentTheme(ThemeEntity themeEntity) {
        if (previewBeans == null || currentPosition >= previewBeans.size()) {
            return false;
        } else {
            return previewBeans.get(currentPosition).themeEntity.equals(themeEntity);
        }
    }

    /**
     * Returns the subscription so callers can add it to disposables. A match on both uri and path
     * shows the disabled default-theme label; any other result shows the apply button.
     */
    public final Disposable checkAppliedState(final ThemeEntity entity) {
        return Maybe.create(new MaybeOnSubscribe<ContactEntity>() {
            @Override
            public void subscribe(MaybeEmitter<ContactEntity> emitter) throws Throwable {
                ContactEntity contactEntity = AppDatabase.getDatabase(CallScreenPreviewActivity.this).getContactDao().findByPhone("default phone number");
                emitter.onSuccess(contactEntity);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactEntity>() {
                    @Override
                    public void accept(ContactEntity contactEntity) throws Throwable {
                        if (contactEntity.uri.equals(entity.uri) && contactEntity.themePath.equals(entity.path)) {
                            binding.groupWatch.setVisibility(View.GONE);
                            binding.groupDownloading.setVisibility(View.GONE);
                            binding.clApplyAll.setVisibility(View.VISIBLE);
                            binding.tvInstall.setText(getString(R.string.default_theme));
                            binding.tvInstall.setEnabled(false);
                            binding.progressBar.setVisibility(View.GONE);
                            binding.tvWatch.setVisibility(View.GONE);
                        } else {
                            showApplyState(CallScreenPreviewActivity.this, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                }, Functions.EMPTY_ACTION);
    }

    /**
     * Returns at once if the downloading panel is already visible. The panel switches to
     * downloading only when the theme is the one on screen, but the request is sent either way.
     */
    public static void downloadTheme(CallScreenPreviewActivity activity, ThemeEntity theme) {
        if (activity.binding.groupDownloading.getVisibility() == View.VISIBLE) {
            return;
        }

        if (activity.isCurrentTheme(theme)) {
            activity.showDownloading();
        }

        List<ThemeEntity> themes = ThemeFiles.themes;
        String uri;
        // The URL is built from the last path segment. For a path of "themes/ocean", the request
        // goes to MyApp.baseScreenHtml + "ocean/video.mp4". A path with no slash, or one that
        // splits into a single segment, gives no URL, and nothing is downloaded.
        if (theme.path.lastIndexOf("/") > -1) {
            String[] split = theme.path.split("/");
            if (split.length > 1) {
                uri = MyApp.baseScreenHtml + split[split.length - 1] + "/video.mp4";
            } else {
                uri = null;
            }
        } else {
            uri = null;
        }

        if (uri != null) {
            // Double-checked lock, so concurrent callers create only one DownloadClient.
            if (DownloadClient.instance == null) {
                synchronized (DownloadClient.class) {
                    if (DownloadClient.instance == null) {
                        DownloadClient.instance = new DownloadClient();
                    }
                }
            }
            DownloadClient client = DownloadClient.instance;
            String path = theme.path;
            CallScreenPreviewListener listener = new CallScreenPreviewListener(activity, theme);
            Request request = new Request.Builder().url(uri).build();
            // The OkHttp call is enqueued and runs asynchronously; the theme's own path goes to
            // VideoDownloadCallback along with the listener.
            client.okHttpClient.newCall(request).enqueue(new VideoDownloadCallback(client, listener, path, uri));
        }
    }

    public final void showDownloading() {
        binding.groupWatch.setVisibility(View.GONE);
        binding.groupDownloading.setVisibility(View.VISIBLE);
        binding.clApplyAll.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.tvWatch.setVisibility(View.GONE);

    }

    /**
     * When animate is true, the apply panel grows horizontally from zero to full width over 500
     * ms. Otherwise it just becomes visible.
     */
    public static void showApplyState(CallScreenPreviewActivity activity, boolean animate) {
        activity.binding.groupWatch.setVisibility(View.GONE);
        activity.binding.groupDownloading.setVisibility(View.GONE);

        if (animate) {
            activity.binding.clApplyAll.setScaleX(0);
            activity.binding.clApplyAll.setVisibility(View.VISIBLE);
            activity.binding.clApplyAll.animate().scaleX(1f)
                    .setDuration(500)
                    .setListener(null);
        } else {
            activity.binding.clApplyAll.setVisibility(View.VISIBLE);
        }


        // Restores the apply label and enables the button, undoing the disabled default-theme
        // state set by checkAppliedState.
        activity.binding.tvInstall.setText(activity.getString(R.string.apply));
        activity.binding.tvInstall.setEnabled(true);

        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.tvWatch.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless MainActivity.canApplyTheme allows it. Otherwise it writes the
     * default-theme row on an IO thread, then refreshes the adapter and the status panel.
     */
    public final void applyTheme(PreviewBean previewBean) {
        if (!MainActivity.canApplyTheme(new WeakReference<>(this))) {
            return;
        }
        MaybeOnSubscribe<ContactEntity> source = new MaybeOnSubscribe<ContactEntity>() {
            @Override
            public void subscribe(MaybeEmitter<ContactEntity> emitter) throws Throwable {
                // Subtracts one to turn the banner item number into a list index.
                int position = binding.banner.getCurrentItem() - 1;
                ThemeEntity themeEntity = previewBean.themeEntity;
                // Logs only for the last 16 list entries. With 20 themes, that is positions 4
                // through 19, and the event carries the theme path's last segment.
                if (position >= previewBeans.size() - 16) {
                    AnalyticsHelper.logEvent("call_screen_theme_apply", themeEntity.path.substring(themeEntity.path.lastIndexOf("/") + 1));
                }
                // The same key that loadThemes and checkAppliedState read, so this row becomes the
                // applied default.
                ContactEntity contact = new ContactEntity("default phone number", themeEntity.path, themeEntity.uri);
                AppDatabase.getDatabase(CallScreenPreviewActivity.this).getContactDao().insert(contact);
                emitter.onSuccess(contact);
            }
        };

        // Uses Functions.ON_ERROR_MISSING, so an error here is not handled locally and goes to
        // RxJava's global error handler.
        Disposable disposable = Maybe.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactEntity>() {
                    @Override
                    public void accept(ContactEntity contactEntity) throws Throwable {

                        if (!isActivityDead()) {
                            AnalyticsHelper.logEvent("call_screen_preview_click", "unlocked_apply_all");
                            // The adapter receives the new contact before showThemeStatus, so the
                            // gallery and the panel both reflect the new default.
                            previewAdapter.contact = contactEntity;
                            previewAdapter.notifyDataSetChanged();
                            showThemeStatus(currentPosition);
                        }
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

        disposables.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are passed to the superclass only.
        if (requestCode == 99) {
            loadThemes();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press within 6 seconds of creation goes straight to CallScreenActivity. After 4
        // seconds there is no ad; after 7 seconds the back-press ad placement is tried first.
        if (System.currentTimeMillis() - createdTime >= 6000) {
            AdPlacement placement = AdConfig.backPressPlacement;
            AdCallback2 callback = new AdCallback2() {
                @Override
                public void onAdFinished() {
                    super.onAdFinished();
                    startActivity(new Intent(selfActivity, CallScreenActivity.class));
                }
            };
            // If the activity is already destroyed or finishing, no ad is shown and the callback
            // runs directly, so navigation still happens.
            if (!isDestroyed() && !isFinishing()) {
                AdDisplayHelper.showAdIfActive(this, placement, callback);
            } else {
                callback.onAdFinished();
            }
        } else {
            startActivity(new Intent(selfActivity, CallScreenActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (previewAdapter != null) {
            // Media players are released on MyApp.playerThread's looper, not the main thread. This
            // only happens if loadThemes got far enough to create the adapter.
            new Handler(MyApp.playerThread.getLooper()).post(new MediaPlayerReleaser(previewAdapter));
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (previewAdapter != null) {
            // Redraws the pages on each return to the screen, since the applied theme or
            // downloaded files may have changed meanwhile.
            previewAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
