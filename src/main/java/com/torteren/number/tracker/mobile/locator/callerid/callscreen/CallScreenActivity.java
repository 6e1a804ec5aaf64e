/*
 * Shows a two-column grid of call-screen themes and routes taps on it to a file picker or a theme
 * preview, sometimes behind an ad. onCreate binds the layout by hand, wires the back and flash
 * buttons, shows a rating dialog and a small native ad. It then loads themes at once on Android 13
 * and later, or first requests storage read permission on older versions. loadThemes builds the
 * list off the main thread from the theme database and ThemeFiles, then installs a fresh adapter
 * on the main thread. Clicks arrive through onItemClick, and the static click counters decide how
 * often an ad comes before the next screen.
 */
package com.torteren.number.tracker.mobile.locator.callerid.callscreen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AdConfig;
import com.AdDisplayHelper;
import com.AdPlacement;
import com.AnalyticsHelper;
import com.ContactDao;
import com.ItemClickListener;
import com.AdCallback2;
import com.NativeAdBinder;
import com.NativeAdLoader;
import com.PermissionResultListener;
import com.RatingDialog;
import com.ThemeDao;
import com.ThemeFiles;
import com.gyf.immersionbar.ImmersionBar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.CallThemeAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityCallScreenBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdSmallBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.torteren.number.tracker.mobile.locator.callerid.flashalert.FlashAlertActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CallScreenActivity extends BaseActivity implements ItemClickListener {

    /**
     * Static, so the count is shared by every instance; onCreate resets it to 1. handleItemClick
     * reads its parity to decide whether the position-0 tile may show an ad; themeClickCount plays
     * the same role for the other tiles.
     */
    public static int themeClickCount = 1;

    public static int pickFileClickCount = 1;

    public ActivityCallScreenBinding binding;
    public List<ThemeEntity> themes = new ArrayList<>();
    public CallThemeAdapter themeAdapter;
    public NativeAdSmallBinding nativeAdBinding;
    public ThemeDao themeDao;
    public ContactDao contactDao;

    /**
     * Set before each loadThemes call and cleared on the main thread once the adapter is
     * installed, so onResume does not start a second load while one is pending.
     */
    public volatile boolean loading = false;

    /**
     * Opens MainActivity with FLAG_ACTIVITY_NEW_TASK and a marker extra instead of calling super,
     * so this method does not finish the activity itself.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(selfActivity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from CallScreenActivity", true);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_call_screen, null, false);
        // Views are looked up in layout order; the first missing one is reported.
        int missingId = R.id.banner;
        ActivityCallScreenBinding views = null;
        FrameLayout banner = root.findViewById(R.id.banner);
        if (banner != null) {
            missingId = R.id.bg;
            View background = root.findViewById(R.id.bg);
            if (background != null) {
                missingId = R.id.cl_search;
                ConstraintLayout searchLayout = root.findViewById(R.id.cl_search);
                if (searchLayout != null) {
                    missingId = R.id.iv_back;
                    ImageView backButton = root.findViewById(R.id.iv_back);
                    if (backButton != null) {
                        missingId = R.id.iv_flash;
                        ImageView flashButton = root.findViewById(R.id.iv_flash);
                        if (flashButton != null) {
                            missingId = R.id.native_ad_small;
                            View nativeAdView = root.findViewById(R.id.native_ad_small);
                            if (nativeAdView != null) {
                                NativeAdSmallBinding nativeAd = NativeAdSmallBinding.bind(nativeAdView);
                                missingId = R.id.progress;
                                SpinKitView progress = root.findViewById(R.id.progress);
                                if (progress != null) {
                                    missingId = R.id.rv_theme;
                                    RecyclerView themeList = root.findViewById(R.id.rv_theme);
                                    if (themeList != null) {
                                        missingId = R.id.tv_loading;
                                        TextView loadingText = root.findViewById(R.id.tv_loading);
                                        if (loadingText != null) {
                                            missingId = R.id.tv_title;
                                            TextView titleText = root.findViewById(R.id.tv_title);
                                            if (titleText != null) {
                                                views = new ActivityCallScreenBinding((ConstraintLayout) root, banner,
                                                        background, searchLayout, backButton, flashButton, nativeAd,
                                                        progress, themeList, loadingText, titleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // views is only built when all ten lookups succeed; otherwise missingId still holds the id
        // tried last, which is the first missing one. For example, if iv_flash is absent, the
        // chain stops there and the message names iv_flash.
        if (views == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        this.binding = views;
        this.setContentView(root);

        ImmersionBar.with(this).init();

        List<Class> activityClasses = MainActivity.activityClasses;
        // Each new instance restarts both counters at 1, so the first qualifying click on each
        // path may show an ad.
        themeClickCount = 1;

        pickFileClickCount = 1;

        new RatingDialog(this).show();

        this.binding.ivBack.setOnClickListener(view -> onBackPressed());

        binding.ivFlash.setOnClickListener(view -> {
            AnalyticsHelper.logEvent("call_screen_page_click", "flash_alert");

            startActivity(new Intent(CallScreenActivity.this, FlashAlertActivity.class));
        });

        nativeAdBinding = binding.nativeAdSmall;
        NativeAdBinder.bind(this, nativeAdBinding.rootView, nativeAdBinding.tvName, nativeAdBinding.tvDescription, nativeAdBinding.ivIcon, null, nativeAdBinding.btDownload);

        NativeAdLoader nativeAdLoader = new NativeAdLoader(this);
        nativeAdLoader.load();

        // On Android 13 and later the themes load at once without asking for
        // READ_EXTERNAL_STORAGE, and loading is set first so the onResume that follows onCreate
        // skips a duplicate load. On older versions loading stays false, so onResume still starts
        // a load while the permission request is pending; loadThemes then checks the grant itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            loading = true;
            loadThemes();
        } else {
            PermissionResultListener l = new PermissionResultListener(this);
            permissionHelper.request(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, false, l);
        }
    }

    /**
     * Position 0 is the placeholder tile that loadThemes puts first, and it leads to
     * PickFileActivity. Every other position leads to CallScreenPreviewActivity. In both cases the
     * next screen is started from onAdFinished, whether an ad was shown or not.
     */
    public void handleItemClick(int position) {
        if (position == 0) {
            AnalyticsHelper.logEvent("call_screen_page_click", "create");

            AdCallback2 action = new AdCallback2() {
                @Override
                public void onAdFinished() {
                    super.onAdFinished();
                    startActivity(new Intent(CallScreenActivity.this, PickFileActivity.class));
                }
            };
            AdPlacement adPlacement = AdConfig.pickFilePlacement;
            // Only odd-numbered clicks may show an ad before continuing.
            if (pickFileClickCount % 2 == 1) {
                // With the count at 1 and an ad available, the count becomes 2 and the ad is
                // shown. The next click is even, so it moves to 3 and continues without an ad.
                // When no ad can be shown, the count is left unchanged, so the next click tries
                // again.
                if (!AdDisplayHelper.canShowAd(this, adPlacement)) {
                    action.onAdFinished();
                } else {
                    pickFileClickCount++;
                    AdDisplayHelper.showAdIfActive(this, adPlacement, action);
                }
            } else {
                pickFileClickCount++;
                action.onAdFinished();
            }
        } else {
            // Only positions from themes.size() - 11 to the end, the last eleven slots, count as
            // default. For these, the file name after the last "/" of the theme path is logged as
            // well. For size 20, positions 9 through 19 take this branch.
            if (position > themes.size() - 12) {
                AnalyticsHelper.logEvent("call_screen_page_click", "theme_default");
                AnalyticsHelper.logEvent("call_screen_theme_click", themes.get(position).path.substring(themes.get(position).path.lastIndexOf("/") + 1));
            } else {
                AnalyticsHelper.logEvent("call_screen_page_click", "theme_customize");
            }

            AdCallback2 menuAction = new AdCallback2() {
                @Override
                public void onAdFinished() {
                    super.onAdFinished();
                    Intent intent = new Intent(CallScreenActivity.this, CallScreenPreviewActivity.class);
                    // The preview indexes themes without the leading placeholder, so grid position
                    // 3 becomes index 2.
                    intent.putExtra("init theme position", position - 1);
                    startActivity(intent);
                }
            };
            AdPlacement adPlacement = AdConfig.themePlacement;
            // Uses the same odd/even spacing as the pick-file path, but with its own counter and
            // placement.
            if (themeClickCount % 2 == 1) {
                if (!AdDisplayHelper.canShowAd(this, adPlacement)) {
                    menuAction.onAdFinished();
                } else {
                    themeClickCount++;
                    AdDisplayHelper.showAdIfActive(this, adPlacement, menuAction);
                }
            } else {
                themeClickCount++;
                menuAction.onAdFinished();
            }
        }
    }

    @Override
    public void onItemClick(Object item, int position) {
        handleItemClick(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any media the adapter is playing, as onStop also does, so playback does not
        // outlive the screen.
        if (this.themeAdapter != null) {
            this.themeAdapter.stopMediaPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the screen, unless a load is already in flight.
        if (!loading) {
            loading = true;
            loadThemes();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.themeAdapter != null) {
            this.themeAdapter.stopMediaPlayer();
        }
    }

    /**
     * A new list is built per call and only swapped into themes on the main thread. The grid
     * therefore keeps its old data until the background work finishes.
     */
    public final void loadThemes() {
        final List<ThemeEntity> newThemes = new ArrayList<>();
        this.disposables.add(
            Observable.create(new ObservableOnSubscribe<ContactEntity>() {
                @Override
                public void subscribe(ObservableEmitter<ContactEntity> emitter) throws Throwable {
                    newThemes.clear();
                    // The empty-path entry at index 0 becomes the create tile that handleItemClick
                    // treats as position 0.
                    newThemes.add(new ThemeEntity("", false));
                    themeDao = AppDatabase.getDatabase(CallScreenActivity.this).getThemeDao();
                    contactDao = AppDatabase.getDatabase(CallScreenActivity.this).getContactDao();
                    // Saved themes are read only when storage access is possible. Entries whose
                    // files ThemeFiles reports as missing are removed both from the database and
                    // from the list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(selfActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        newThemes.addAll(themeDao.getAll());
                        List<ThemeEntity> missingThemes = ThemeFiles.findMissingThemes(CallScreenActivity.this, newThemes);
                        themeDao.deleteAll(missingThemes);
                        newThemes.removeAll(missingThemes);
                    }
                    // ThemeFiles.themes is appended after the saved ones, so it always ends the
                    // list, even without permission.
                    newThemes.addAll(ThemeFiles.themes);
                    // The contact stored under this fixed key is passed to the adapter as the
                    // selected theme. The emitter fires only when that contact exists; with no
                    // match, the consumer never runs and the grid is not rebuilt.
                    ContactEntity contact = CallScreenActivity.this.contactDao.findByPhone("default phone number");
                    if (contact != null) {
                        emitter.onNext(contact);
                    }
                }
            })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactEntity>() {
                    @Override
                    public void accept(ContactEntity selectedTheme) throws Throwable {
                        // The result may arrive after the activity has gone, so the views and
                        // adapter are touched only while it is alive.
                        if (!isActivityDead()) {
                            themes = newThemes;
                            themeAdapter = new CallThemeAdapter(themes, themeDao, contactDao, selectedTheme);
                            themeAdapter.itemClickListener = CallScreenActivity.this;
                            binding.rvTheme.setAdapter(themeAdapter);
                            // Errors from the background work are not handled here;
                            // Functions.ON_ERROR_MISSING hands them to RxJava's global error
                            // handler.
                            binding.rvTheme.setLayoutManager(new GridLayoutManager(CallScreenActivity.this, 2));
                            loading = false;
                        }
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        );
    }
}
