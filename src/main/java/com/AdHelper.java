/*
 * Loads banner, interstitial, native and rewarded ads through the Google Mobile Ads SDK, each with
 * the same retry chain. A request goes to the current unit ID; on failure, fallbackAdUnitId picks
 * the next of three ranked IDs and the loader calls itself again with it. Unit ID strings may
 * carry a prefix before an underscore, which extractAdUnitId strips before a request. The context
 * is held only through a WeakReference, so a retry stops once it is collected. Interstitials also
 * track a per-placement state so a repeated call does not start a second load while one is pending
 * or a loaded ad is still fresh.
 */
package com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdBigBinding;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * 广告加载助手类
 * 提供Banner、插屏、原生、激励等广告的加载逻辑
 * 包含测试模式、多Unit ID回退等功能
 */
public class AdHelper {

    /**
     * 是否为测试模式
     */
    public static boolean isTestMode = false;

    /**
     * 加载插屏广告
     *
     * @param context         上下文
     * @param adPlacement     广告位配置
     * @param adUnitIdFirst   当前尝试的广告位ID
     * @param adUnitIdMid     第一优先级广告位ID
     * @param adUnitIdLast    第二优先级广告位ID
     * @param adUnitIdDefault 第三优先级广告位ID
     * @param isAdShow        是否显示广告
     * @param adLoadCallback  广告加载回调
     */
    public static void loadInterstitial(
        Context context,
        @NonNull final AdPlacement adPlacement,
        @NonNull final String adUnitIdFirst,
        @NonNull final String adUnitIdMid,
        @NonNull final String adUnitIdLast,
        @NonNull final String adUnitIdDefault,
        final boolean isAdShow,
        @Nullable final AdLoadCallback2 adLoadCallback
    ) {

        // Throws NullPointerException when AdSdkInitializer has no instance yet, so SDK setup must
        // come before any interstitial load.
        Objects.requireNonNull(AdSdkInitializer.getInstance());
        // Overwritten on every call with 60 × 59 × 1000 = 3,540,000 ms, that is 59 minutes.
        adPlacement.cacheDuration = 60 * 59 * 1000;

        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // A collected context, or a current ID that is empty before or after its prefix is
        // stripped, reports onAdFailed with a null error, so callbacks must accept null.
        if (contextRef.get() == null || adUnitIdFirst.isEmpty() || extractAdUnitId(adUnitIdFirst).isEmpty()) {
            if (adLoadCallback != null) {
                adLoadCallback.onAdFailed(null);
            }
            return;
        }
        // 状态：0 加载中，1 已加载，2 加载失败
        if (adPlacement.state == 0 || (adPlacement.state == 1 && !adPlacement.isExpired())) return;

        // Marked as loading before the request, so another call for this placement returns at the
        // state check until a result arrives.
        adPlacement.setState(0);

        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // State 2 is set before the retry, so the recursive call passes the state check
                // and marks the placement as loading again.
                adPlacement.setState(2);
                String newAdUnitIdFirst = fallbackAdUnitId(adUnitIdFirst, adUnitIdMid, adUnitIdLast, adUnitIdDefault);
                // If the fallback yields no ID or the context is gone, this attempt's error goes
                // to the callback instead.
                if (!newAdUnitIdFirst.isEmpty() && contextRef.get() != null) {
                    // The retry gets the application context, so its own weak reference follows
                    // that longer-lived context instead of the original one.
                    loadInterstitial(contextRef.get().getApplicationContext(), adPlacement, newAdUnitIdFirst, adUnitIdMid, adUnitIdLast, adUnitIdDefault, isAdShow, adLoadCallback);
                } else if (adLoadCallback != null) {
                    adLoadCallback.onAdFailed(loadAdError);
                }
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // With state 1, later calls return early as long as the placement's isExpired is
                // false.
                adPlacement.setState(1);
                interstitialAd.setFullScreenContentCallback(new InterstitialLoadFullScreenCallback(this));
                if (adLoadCallback != null) {
                    adLoadCallback.onAdLoaded(interstitialAd);
                }
            }
        };

        AdRequest adRequest = new AdRequest.Builder().build();
        // The request uses the stripped ID, while the failure handler compares the unstripped one
        // against the ranked IDs.
        InterstitialAd.load(context, extractAdUnitId(adUnitIdFirst), adRequest, callback);
    }

    /**
     * 加载横幅广告（Banner Ad）。
     */
    public static void loadBanner(
        Context context, @Nullable final ViewGroup viewGroup, @NonNull final AdPlacement adPlacement, AdSize adSize, @Nullable final AdLoadCallback adLoadCallback
    ) {
        // Returns with no callback when the context is already gone.
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        if (contextRef.get() == null) {
            return;
        }
        // Test mode overwrites all three IDs on the placement object itself, so they stay replaced
        // for later calls with the same placement.
        if (isTestMode) {
            // 测试模式使用Banner测试ID
            adPlacement.firstUnitId = "ca-app-pub-3940256099942544/6300978111";
            adPlacement.secondUnitId = "ca-app-pub-3940256099942544/6300978111";
            adPlacement.thirdUnitId = "ca-app-pub-3940256099942544/6300978111";
        }

        // The names are shifted here: Mid, Last and First take the first, second and third
        // placement IDs, and the load starts at the first non-empty one.
        final String adUnitIdMid = adPlacement.getFirstUnitId();
        final String adUnitIdLast = adPlacement.getSecondUnitId();
        final String adUnitIdFirst = adPlacement.getThirdUnitId();
        final String adUnitIdDefault = firstNonEmpty(adUnitIdMid, adUnitIdLast, adUnitIdFirst);
        // For example, with IDs "", "B" and "C", the load starts at B. A failure moves to C, and a
        // failure at C ends the chain because C is the lowest-ranked ID.
        loadBannerForUnit(contextRef.get(), viewGroup, adUnitIdDefault, adUnitIdMid, adUnitIdLast, adUnitIdFirst, adSize, adLoadCallback);
    }

    /**
     * 使用特定的广告 ID 加载横幅广告（Banner Ad）。
     */
    public static void loadBannerForUnit(
        final Context context,
        @Nullable final ViewGroup viewGroup,
        final String adUnitIdFirst,
        final String adUnitIdMid,
        final String adUnitIdLast,
        final String adUnitIdDefault,
        AdSize adSize,
        @Nullable final AdLoadCallback adLoadCallback
    ) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // Unlike the interstitial path, invalid input returns with no callback at all.
        if (contextRef.get() == null || adUnitIdFirst.isEmpty() || extractAdUnitId(adUnitIdFirst).isEmpty()) {
            return;
        }

        // 确保可以将新广告视图添加到其父级。
        Objects.requireNonNull(viewGroup, "viewGroup == null");

        // 创建一个新的 AdView 实例。
        final AdView adView = new AdView(contextRef.get());
        // 设置广告大小。
        adView.setAdSize(adSize);
        // 设置广告单元 ID。
        adView.setAdUnitId(extractAdUnitId(adUnitIdFirst));
        // 用于在广告事件发生时接收通知的 AdListener。
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The callback runs before the view is added. The container then drops its earlier
                // children, so only the newest banner is shown.
                if (adLoadCallback != null) {
                    adLoadCallback.onAdLoaded();
                }
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);
                    viewGroup.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // 尝试下一个广告单元 ID。
                String adUnitIdNew = fallbackAdUnitId(adUnitIdFirst, adUnitIdMid, adUnitIdLast, adUnitIdDefault);
                // Retries go through loadBannerForUnit again with the next ID, keeping the same
                // container, size and callback.
                if (!adUnitIdNew.isEmpty() && contextRef.get() != null) {
                    // 请求下一加载的广告。
                    loadBannerForUnit(contextRef.get(), viewGroup, adUnitIdNew, adUnitIdMid, adUnitIdLast, adUnitIdDefault, adSize, adLoadCallback);
                } else if (adLoadCallback != null) {
                }
            }

            // 监听广告是否被打开
            @Override
            public void onAdOpened() {
                if (adLoadCallback != null) {
                    adLoadCallback.onAdOpened();
                }
            }

            // 监听广告是否被点击
            @SuppressWarnings("EmptyMethod")
            @Override
            public void onAdClicked() {
                if (adLoadCallback != null) {

                }
            }

            // 监听广告是否被关闭
            @SuppressWarnings("EmptyMethod")
            @Override
            public void onAdClosed() {
                if (adLoadCallback != null) {

                }
            }

            // 监听广告曝光
            @SuppressWarnings("EmptyMethod")
            @Override
            public void onAdImpression() {
                if (adLoadCallback != null) {

                }
            }
        });
        // 使用请求加载 AdView。
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * 加载原生广告（Native Ad）。
     */
    public static void loadNativeAd(
        Context context,
        @NonNull final String adUnitIdFirst,
        @NonNull final String adUnitIdMid,
        @NonNull final String adUnitIdLast,
        @NonNull final String adUnitIdDefault,
        NativeAdOptions nativeAdOptions,
        int adCount,
        final @Nullable NativeAdCallback nativeAdCallback
    ) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        if (contextRef.get() == null || adUnitIdFirst.isEmpty() || extractAdUnitId(adUnitIdFirst).isEmpty()) {
            return;
        }

        // Built for each attempt with the stripped ID; the failure listener below still uses the
        // unstripped ID to find the next one.
        AdLoader adLoader = new AdLoader.Builder(contextRef.get(), extractAdUnitId(adUnitIdFirst))
            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                    if (nativeAdCallback != null) {
                        // The callback carries the screen, its ad views and the ad it got.
                        NativeAdCallback activity = nativeAdCallback;
                        activity.nativeAd = nativeAd;
                        // Views are filled only while the screen is not destroyed, not finishing
                        // and not being recreated for a configuration change; otherwise the ad is
                        // destroyed at once.
                        if (!activity.activity.isDestroyed() && !activity.activity.isFinishing() && !activity.activity.isChangingConfigurations()) {
                            NativeAd ad = activity.nativeAd;
                            NativeAdBigBinding binding = activity.nativeAdBinding;
                            if (ad != null) {
                                // The ad root is shown and ivAdBg hidden before the media check,
                                // so both switch even when nothing else gets bound.
                                binding.rootView.setVisibility(View.VISIBLE);
                                binding.ivAdBg.setVisibility(View.GONE);
                                NativeAdView adView = binding.rootView;
                                MediaView mediaView = binding.mediaView;
                                ImageView iconView = binding.ivIcon;
                                TextView headlineView = binding.tvName;
                                TextView bodyView = binding.tvDescription;
                                RatingBar ratingBar = binding.rbRating;
                                TextView ratingView = binding.tvScore;
                                Button callToActionView = binding.btDownload;
                                // Every view below is registered and filled only when the ad
                                // carries media content.
                                if (ad.getMediaContent() != null) {
                                    adView.setMediaView(mediaView);
                                    if (mediaView != null) {
                                        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                                        mediaView.setVisibility(View.VISIBLE);
                                    }
                                    NativeAd.Image icon = ad.getIcon();
                                    // A missing icon hides the icon view instead of registering
                                    // it.
                                    if (icon != null) {
                                        adView.setIconView(iconView);
                                        iconView.setImageDrawable(icon.getDrawable());
                                    } else {
                                        iconView.setVisibility(View.GONE);
                                    }
                                    String headline = ad.getHeadline();
                                    String body = ad.getBody();
                                    Double starRating = ad.getStarRating();
                                    // A positive rating shows the bar and its number; for example,
                                    // 4.5 sets the bar to 4.5f and the text to "4.5". A null or
                                    // zero rating hides both and caps the body at two lines.
                                    if (starRating != null && starRating > 0.0) {
                                        adView.setHeadlineView(headlineView);
                                        headlineView.setText(headline);
                                        if (body != null) {
                                            adView.setBodyView(bodyView);
                                            bodyView.setText(body);
                                        } else {
                                            bodyView.setVisibility(View.GONE);
                                        }
                                        adView.setStarRatingView(ratingBar);
                                        ratingBar.setRating(starRating.floatValue());
                                        if (ratingView != null) {
                                            ratingView.setText(String.valueOf(starRating));
                                        }
                                    } else {
                                        // 没有评分时隐藏评分并让正文占两行
                                        ratingBar.setVisibility(View.GONE);
                                        if (ratingView != null) {
                                            ratingView.setVisibility(View.GONE);
                                        }
                                        adView.setHeadlineView(headlineView);
                                        headlineView.setText(headline);
                                        if (body != null) {
                                            adView.setBodyView(bodyView);
                                            bodyView.setMaxLines(2);
                                            bodyView.setText(body);
                                        } else {
                                            bodyView.setVisibility(View.GONE);
                                        }
                                    }
                                    String callToAction = ad.getCallToAction();
                                    // With no call-to-action text, the button is neither
                                    // registered nor given text.
                                    if (callToAction != null) {
                                        adView.setCallToActionView(callToActionView);
                                        callToActionView.setText(callToAction);
                                    }
                                    // Posted to the ad view's queue, so NativeAdAttacher runs
                                    // after this callback returns and after every asset view above
                                    // has been registered.
                                    adView.post(new NativeAdAttacher(adView, ad));
                                }
                            }
                        } else {
                            nativeAd.destroy();
                        }
                    }
                }
            })
            .withNativeAdOptions(nativeAdOptions)
            .withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    String adUnitIdNew = fallbackAdUnitId(adUnitIdFirst, adUnitIdMid, adUnitIdLast, adUnitIdDefault);
                    if (!adUnitIdNew.isEmpty() && contextRef.get() != null) {
                        // 请求下一加载的广告。
                        loadNativeAd(contextRef.get(), adUnitIdNew, adUnitIdMid, adUnitIdLast, adUnitIdDefault, nativeAdOptions, adCount, nativeAdCallback);
                    } else if (nativeAdCallback != null) {
                    }
                }

                // 监听广告是否被打开
                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    if (nativeAdCallback != null) {

                    }
                }

                // 监听广告是否被点击
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (nativeAdCallback != null) {

                    }
                }

                // 监听广告是否被关闭
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (nativeAdCallback != null) {

                    }
                }

                // 监听广告是否被曝光
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if (nativeAdCallback != null) {

                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (nativeAdCallback != null) {
                        // 监听广告是否加载完成
                    }
                }
            })
            .build();

        // Asks for adCount ads with a single request built fresh for this attempt.
        adLoader.loadAds(new AdRequest.Builder().build(), adCount);
    }

    /**
     * 加载激励广告（Rewarded Ad）。
     */
    public static void loadRewardedAd(
        Context context,
        @NonNull final String adUnitIdFirst,
        @NonNull final String adUnitIdMid,
        @NonNull final String adUnitIdLast,
        @NonNull final String adUnitIdDefault,
        boolean isAdShow,
        @Nullable final RewardedAdLoadCallback2 rewardedAdLoadCallback
    ) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // Invalid input reports onAdFailed with a null error, as on the interstitial path.
        if (contextRef.get() == null || adUnitIdFirst.isEmpty() || extractAdUnitId(adUnitIdFirst).isEmpty()) {
            if (rewardedAdLoadCallback != null) {
                rewardedAdLoadCallback.onAdFailed(null);
            }
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(contextRef.get(), extractAdUnitId(adUnitIdFirst), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                String adUnitIdNew = fallbackAdUnitId(adUnitIdFirst, adUnitIdMid, adUnitIdLast, adUnitIdDefault);
                if (!adUnitIdNew.isEmpty() && contextRef.get() != null) {
                    // Retries with the application context and the next ranked ID; once no ID is
                    // left, the last LoadAdError goes to the callback.
                    loadRewardedAd(contextRef.get().getApplicationContext(), adUnitIdNew, adUnitIdMid, adUnitIdLast, adUnitIdDefault, isAdShow, rewardedAdLoadCallback);
                } else if (rewardedAdLoadCallback != null) {
                    rewardedAdLoadCallback.onAdFailed(loadAdError);
                }
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // The full-screen callback is attached before the ad is handed to the caller, so
                // it is in place before the caller can show it.
                rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this));
                if (rewardedAdLoadCallback != null) {
                    rewardedAdLoadCallback.onAdLoaded(rewardedAd);
                }
            }
        });
    }

    /**
     * 获取广告单元 ID 的最后部分。
     *
     * @param adUnitId 广告单元 ID。
     */
    public static String extractAdUnitId(String adUnitId) {
        // 检查广告单元 ID 是否包含下划线。
        if (adUnitId.contains("_")) {
            // Only the last piece of the underscore split is kept; for example, "a_b_c" gives "c".
            // IDs without an underscore pass through unchanged.
            String[] parts = adUnitId.split("_");
            adUnitId = parts[parts.length - 1];
        }
        return adUnitId;
    }

    /**
     * 按顺序返回第一个非空的广告 ID
     *
     * @return 第一个非空的广告 ID，全部为空时返回空字符串，即不再加载。
     */
    public static String firstNonEmpty(String first, String second, String third) {
        // All three strings must be non-null. For example, ("", "", "x") gives "x", and three
        // empty strings give "", which stops a retry chain.
        String result = first;
        if (result.isEmpty()) {
            if (!second.isEmpty()) {
                result = second;
            } else if (!third.isEmpty()) {
                result = third;
            } else {
                result = "";
            }
        }
        return result;
    }

    /**
     * 找到下一个可用的广告单元 ID。
     *
     * @param adUnitIdFirst 当前的广告单元 ID。
     * @param adUnitIdMid 第一优先级的广告单元 ID。
     * @param adUnitIdLast 第二优先级的广告单元 ID。
     * @param adUnitIdDefault 第三优先级的广告单元 ID。
     */
    public static String fallbackAdUnitId(@NonNull String adUnitIdFirst,
                                          @NonNull String adUnitIdMid,
                                          @NonNull String adUnitIdLast,
                                          @NonNull String adUnitIdDefault) {
        // The current ID is matched against Mid, then Last, then Default, and the next lower
        // non-empty ID is returned. A match with Default, or with none of them, returns "".
        String adUnitIdNew = "";
        // 当前 ID 为空时，从头取第一个非空 ID。
        if (adUnitIdFirst.isEmpty()) {
            adUnitIdNew = firstNonEmpty(adUnitIdMid, adUnitIdLast, adUnitIdDefault);
        }
        // 当前 ID 是第一优先级时，取其后第一个非空 ID。
        else if (!adUnitIdMid.isEmpty() && adUnitIdFirst.equals(adUnitIdMid)) {
            // For example, with Mid "A", Last "" and Default "C" and a current ID of "A", Last is
            // skipped as empty and "C" is returned.
            adUnitIdNew = firstNonEmpty("", adUnitIdLast, adUnitIdDefault);
        }
        // 当前 ID 是第二优先级时，取第三优先级 ID。
        else if (!adUnitIdLast.isEmpty() && adUnitIdFirst.equals(adUnitIdLast)) {
            adUnitIdNew = firstNonEmpty("", "", adUnitIdDefault);
        }
        // 当前 ID 已是最后一个，不再回退。
        else if (!adUnitIdDefault.isEmpty() && adUnitIdFirst.equals(adUnitIdDefault)) {
        }
        return adUnitIdNew;
    }

    /**
     * 比较两个 AdPlacement 配置是否相同。
     *
     * @param adPlacement01 第一个 AdPlacement。
     * @param adPlacement02 第二个 AdPlacement。
     */
    public static boolean isSameConfig(AdPlacement adPlacement01, AdPlacement adPlacement02) {
        // True only when each of the three unit IDs equals its counterpart in the other placement.
        return adPlacement01.getThirdUnitId().equals(adPlacement02.getThirdUnitId()) && adPlacement01.getSecondUnitId().equals(adPlacement02.getSecondUnitId()) && adPlacement01.getFirstUnitId().equals(adPlacement02.getFirstUnitId());
    }
}
