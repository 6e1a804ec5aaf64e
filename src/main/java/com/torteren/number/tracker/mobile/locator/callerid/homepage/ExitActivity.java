/*
 * Shows the exit screen: a native ad, a row of six call-screen themes and buttons to exit, explore
 * themes or go back. onCreate binds the layout by hand through requireView, records that the
 * screen has been shown, binds and loads the ad, then builds the theme list on an IO thread and
 * sets the adapter on the main thread once it arrives. The themes field is filled by that
 * background task and read by the adapter, and onDestroy hands the adapter to a releaser on
 * MyApp.playerThread if it was ever created. Analytics events are logged for display and for the
 * exit, explore and back actions.
 */
package com.torteren.number.tracker.mobile.locator.callerid.homepage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.NativeAdBinder;
import com.ThemeFiles;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ItemClickListener;
import com.ObserverAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.MyApp;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenActivity;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityExitBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdNewExitBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.ExitThemeAdapter;
import com.AdapterReleaser;
import com.AnalyticsHelper;
import com.AdController;
import com.NativeAdLoader;
import com.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExitActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public ActivityExitBinding binding;
    public NativeAdNewExitBinding nativeAdBinding;

    /**
     * Filled on an IO thread by the theme source and then read by the adapter on the main thread.
     */
    public ArrayList<ThemeEntity> themes = new ArrayList<>();

    public ExitThemeAdapter themeAdapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after the default handling, so every path through onBackPressed, including ivBack
        // and tvCancel, reports "back".
        AnalyticsHelper.logEvent("exit_page_click","back");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout; a missing view fails with its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_exit, null, false);
        FrameLayout banner = requireView(root, R.id.banner);
        View bgContent = requireView(root, R.id.bg_content);
        ImageView ivBack = requireView(root, R.id.iv_back);
        AppCompatImageView ivExplore = requireView(root, R.id.iv_explore);
        View nativeAd = requireView(root, R.id.native_ad);
        Button btDownload = requireView(nativeAd, R.id.bt_download);
        ConstraintLayout clAd = requireView(nativeAd, R.id.cl_ad);
        CardView cvFeature = requireView(nativeAd, R.id.cv_feature);
        CardView cvIcon = requireView(nativeAd, R.id.cv_icon);
        ImageView ivAdBg = requireView(nativeAd, R.id.iv_ad_bg);
        ImageView ivFeature = requireView(nativeAd, R.id.iv_feature);
        ImageView ivIcon = requireView(nativeAd, R.id.iv_icon);
        ImageView ivTag = requireView(nativeAd, R.id.iv_tag);
        MediaView mediaView = requireView(nativeAd, R.id.media_view);
        // The native_ad view is itself the root of the ad layout, so it is cast directly rather
        // than looked up, and it fills both the root and the ad-view slots of the binding.
        NativeAdView nativeAdView = (NativeAdView) nativeAd;
        AppCompatRatingBar rbRating = requireView(nativeAd, R.id.rb_rating);
        TextView tvDescription = requireView(nativeAd, R.id.tv_description);
        TextView tvName = requireView(nativeAd, R.id.tv_name);
        TextView tvScore = requireView(nativeAd, R.id.tv_score);
        NativeAdNewExitBinding adBinding = new NativeAdNewExitBinding(nativeAdView,
                btDownload, clAd, cvFeature, cvIcon, ivAdBg,
                ivFeature, ivIcon, ivTag, mediaView, nativeAdView,
                rbRating, tvDescription, tvName, tvScore);
        RecyclerView rvTheme = requireView(root, R.id.rv_theme);
        NestedScrollView scrollView = requireView(root, R.id.scroll_view);
        TextView tvAreYou = requireView(root, R.id.tv_are_you);
        TextView tvCancel = requireView(root, R.id.tv_cancel);
        View tvExit = requireView(root, R.id.tv_exit);
        AppCompatTextView tvExplore = requireView(root, R.id.tv_explore);
        TextView tvTitle = requireView(root, R.id.tv_title);
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new ActivityExitBinding(rootLayout, banner,
                bgContent, ivBack, ivExplore, adBinding, rvTheme,
                scrollView, tvAreYou, tvCancel, tvExit, tvExplore,
                tvTitle);
        setContentView(rootLayout);

        //通知栏处理
        ImmersionBar.with(this).init();

        AnalyticsHelper.logEvent("exit_page_display");

        // Runs on the main thread at subscription, since no scheduler is given; commit() writes
        // the flag synchronously before the value is emitted, and the emitter never completes.
        ObservableOnSubscribe<Boolean> markShown = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                SharedPreferences.Editor editor = AppUtils.getEditor(selfActivity);
                editor.putBoolean("has shown exit", true);
                editor.commit();
                emitter.onNext(Boolean.TRUE);
            }
        };
        lifecycleDisposable.add(Observable.create(markShown).subscribeWith(new ObserverAdapter<>()));

        nativeAdBinding = binding.nativeAd;

        // The ad views are bound to NativeAdBinder first, and the ad is requested afterwards with
        // load().
        NativeAdBinder.bind(this, nativeAdBinding.rootView,
                nativeAdBinding.tvName,
                nativeAdBinding.tvDescription,
                nativeAdBinding.ivFeature,
                nativeAdBinding.ivIcon,
                nativeAdBinding.btDownload
                ,"94PHONELOCATORNEW_EXIT"
        );

        NativeAdLoader builder = new NativeAdLoader(this);
        builder.load();

        // 主题
        ObservableOnSubscribe<Object> themeSource = new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {

                // Clearing first keeps a repeated run from appending a second set of themes.
                themes.clear();
                List<ThemeEntity> allThemes = ThemeFiles.themes;
                // Row order differs from list order: rows 0 to 5 carry preview positions 0, 1, 4,
                // 10, 8 and 11, so tapping the fourth row sends 10. The lookups need at least
                // twelve entries in ThemeFiles.themes; with fewer, get throws and the error
                // reaches the error handler instead of onNext.
                themes.add(allThemes.get(0).setPreviewPosition(0));
                themes.add(allThemes.get(1).setPreviewPosition(1));
                themes.add(allThemes.get(4).setPreviewPosition(4));
                themes.add(allThemes.get(10).setPreviewPosition(10));
                themes.add(allThemes.get(8).setPreviewPosition(8));
                themes.add(allThemes.get(11).setPreviewPosition(11));

                emitter.onNext(1);
            }
        };
        Disposable disposable = Observable.create(themeSource).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {

                        // The value arrives later on the main thread, so the activity may already
                        // be gone; the adapter is created only while it is alive, which leaves
                        // themeAdapter null otherwise.
                        if (isActivityDead()) {
                            return;
                        }

                        themeAdapter = new ExitThemeAdapter(themes, new ItemClickListener() {
                            @Override
                            public void onItemClick(Object object, int index) {

                                ThemeEntity theme = (ThemeEntity) object;

                                Intent callScreenPreviewActivity = new Intent(ExitActivity.this, CallScreenPreviewActivity.class);
                                // The extra carries the theme's index in the built-in list
                                // (its preview position), not the row.
                                callScreenPreviewActivity.putExtra("theme position from main", theme.previewPosition);
                                startActivity(callScreenPreviewActivity);
                            }
                        });
                        binding.rvTheme.setAdapter(themeAdapter);
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        disposables.add(disposable);

        binding.tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit button only shows the ad through AdController and logs; it does not
                // call finish here.
                AdController.INSTANCE.show();
                AnalyticsHelper.logEvent("exit_page_click","exit");
            }
        });
        binding.tvExplore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the theme screen without finishing this one, so going back returns here.
                startActivity(new Intent(ExitActivity.this, CallScreenActivity.class));
                AnalyticsHelper.logEvent("exit_page_click","explore");
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (themeAdapter!=null) {
            // The adapter is handed to an AdapterReleaser posted on MyApp.playerThread's looper,
            // so that work runs on that thread rather than the main thread; nothing is posted when
            // the themes never reached an adapter.
            new Handler(MyApp.playerThread.getLooper()).post(new AdapterReleaser(themeAdapter));
        }
    }

    /**
     * Looks up a view by ID and casts it to whatever type the caller assigns it to; a wrong type
     * fails with ClassCastException at the call site, and an absent ID fails with a
     * NullPointerException whose message ends in the resource name, such as id/tv_exit.
     */
    private static <T extends View> T requireView(View parent, int id) {
        T view = parent.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
