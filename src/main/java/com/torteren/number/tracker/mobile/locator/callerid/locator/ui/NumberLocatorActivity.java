/*
 * Builds the number locator hub screen: it inflates the layout, checks and binds each view by
 * hand, then wires four feature tiles and a back arrow. Each tile logs an analytics event and
 * hands its navigation to handleItemClick. That method uses the shared clickCount to decide
 * whether an interstitial for the locator placement is tried before the target screen opens.
 * onCreate also fills locatorAds with two icon-and-package entries whose icons are picked at
 * random, and shows a rating dialog once setup finishes. A missing view stops setup with a
 * NullPointerException that names that view's resource.
 */
package com.torteren.number.tracker.mobile.locator.callerid.locator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.NativeAdBinder;
import com.AdDisplayHelper;
import com.AdConfig;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.LocatorAdBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityNumberLocatorBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdBigBinding;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerActivity;
import com.RatingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.AdCallback2;
import com.AnalyticsHelper;
import com.AdPlacement;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class NumberLocatorActivity extends BaseActivity{
    /**
     * Assigned only after every view lookup succeeds; all click listeners below reach their views
     * through it.
     */
    public ActivityNumberLocatorBinding binding;
    /**
     * Receives two entries in onCreate, each pairing a randomly chosen icon resource with a
     * package name string.
     */
    public List<LocatorAdBean> locatorAds = new ArrayList<>();
    /**
     * Click parity counter shared by all four tiles: an odd value means the next tap tries an ad.
     * It starts at 1, so the first tap on the screen is an ad attempt.
     */
    public int clickCount = 1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_number_locator, null, false);
        int id;
        // Look up every view of the layout; a missing one ends in the exception below.
        missingId:
        {
            // Each lookup stores its ID in id before searching, so a failed check can report
            // exactly which resource is absent.
            id = R.id.adArea;
            ConstraintLayout adArea = root.findViewById(id);
            if (adArea == null) {
                break missingId;
            }
            id = R.id.banner;
            Banner banner = root.findViewById(id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.bannerAd;
            FrameLayout bannerAd = root.findViewById(id);
            if (bannerAd == null) {
                break missingId;
            }
            id = R.id.bg_area_code;
            View bgAreaCode = root.findViewById(id);
            if (bgAreaCode == null) {
                break missingId;
            }
            id = R.id.bg_call_blocker;
            View bgCallBlocker = root.findViewById(id);
            if (bgCallBlocker == null) {
                break missingId;
            }
            id = R.id.bg_content;
            NestedScrollView bgContent = root.findViewById(id);
            if (bgContent == null) {
                break missingId;
            }
            id = R.id.cl_indicator;
            ConstraintLayout clIndicator = root.findViewById(id);
            if (clIndicator == null) {
                break missingId;
            }
            id = R.id.cv_ad;
            FrameLayout cvAd = root.findViewById(id);
            if (cvAd == null) {
                break missingId;
            }
            id = R.id.funcCallLogs;
            View funcCallLogs = root.findViewById(id);
            if (funcCallLogs == null) {
                break missingId;
            }
            id = R.id.funcContacts;
            View funcContacts = root.findViewById(id);
            if (funcContacts == null) {
                break missingId;
            }
            id = R.id.indicator0;
            View indicator0 = root.findViewById(id);
            if (indicator0 == null) {
                break missingId;
            }
            id = R.id.indicator1;
            View indicator1 = root.findViewById(id);
            if (indicator1 == null) {
                break missingId;
            }
            id = R.id.indicator2;
            View indicator2 = root.findViewById(id);
            if (indicator2 == null) {
                break missingId;
            }
            id = R.id.iv_area_code;
            ImageView ivAreaCode = root.findViewById(id);
            if (ivAreaCode == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = root.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_call_blocker;
            ImageView ivCallBlocker = root.findViewById(id);
            if (ivCallBlocker == null) {
                break missingId;
            }
            id = R.id.ivCallLogs;
            ImageView ivCallLogs = root.findViewById(id);
            if (ivCallLogs == null) {
                break missingId;
            }
            id = R.id.ivContacts;
            ImageView ivContacts = root.findViewById(id);
            if (ivContacts == null) {
                break missingId;
            }
            id = R.id.native_ad;
            View nativeAdView = root.findViewById(id);
            if (nativeAdView == null) {
                break missingId;
            }
            // The included native ad layout gets its own binding, built from that view, which is
            // then passed into the screen binding as nativeAd.
            NativeAdBigBinding nativeAd = NativeAdBigBinding.bind(nativeAdView);
            id = R.id.tv_area_code;
            TextView tvAreaCode = root.findViewById(id);
            if (tvAreaCode == null) {
                break missingId;
            }
            id = R.id.tv_call_blocker;
            TextView tvCallBlocker = root.findViewById(id);
            if (tvCallBlocker == null) {
                break missingId;
            }
            id = R.id.tvCallLogs;
            TextView tvCallLogs = root.findViewById(id);
            if (tvCallLogs == null) {
                break missingId;
            }
            id = R.id.tvContacts;
            TextView tvContacts = root.findViewById(id);
            if (tvContacts == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = root.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Arguments follow the binding constructor's parameter order; swapping two views of
            // the same type would still compile but bind the wrong fields.
            this.binding = new ActivityNumberLocatorBinding((ConstraintLayout) root,
                    adArea, banner, bannerAd, bgAreaCode, bgCallBlocker,
                    bgContent, clIndicator, cvAd, funcCallLogs, funcContacts,
                    indicator0, indicator1, indicator2, ivAreaCode, ivBack,
                    ivCallBlocker, ivCallLogs, ivContacts, nativeAd, tvAreaCode,
                    tvCallBlocker, tvCallLogs, tvContacts, tvTitle);
            // The content view is set only after all lookups pass, so nothing is displayed when a
            // view is missing.
            setContentView(root);
            ImmersionBar.with(this).init();
            // Resetting to 1 makes the first tile tap of this creation an ad attempt, whatever the
            // field held before.
            clickCount = 1;
            // A randomInt result other than 1 selects the f1 icon, and a result of 1 selects f2.
            locatorAds.add(new LocatorAdBean(NativeAdBinder.randomInt(1) != 1 ?
                    R.mipmap.ic_random_locator_f1:R.mipmap.ic_random_locator_f2,
                    "com.mobile.number.locator.phone.caller.location"));
            // gpsIconIndex 1 maps to the f2 icon, 2 maps to f3, and any other value falls back to
            // f1.
            int gpsIconIndex = NativeAdBinder.randomInt(2);
            locatorAds.add(new LocatorAdBean(gpsIconIndex == 1 ?
                    R.mipmap.ic_random_gps_f2:
                    gpsIconIndex == 2 ? R.mipmap.ic_random_gps_f3 :
                    R.mipmap.ic_random_gps_f1,"com.gps.route.finder.mobile.location.tracker.maps.navigation"));
            // Contacts tile: after the ad step, it opens PhotoDialerActivity with a string extra
            // marking that it came from the locator contact entry.
            binding.funcContacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsHelper.logEvent("number_locator_main_page_click","contacts");
                    handleItemClick(NumberLocatorActivity.this, new AdCallback2() {
                        @Override
                        public void onAdFinished() {
                            super.onAdFinished();
                            Intent intent = new Intent(NumberLocatorActivity.this, PhotoDialerActivity.class);
                            intent.putExtra("extra from locator", "from locator contact");
                            startActivity(intent);
                        }
                    }, AdConfig.locatorInterstitial,"");
                }
            });
            // Call logs tile: it opens the same PhotoDialerActivity but passes 1 under
            // SELECTED_TAB_POSITION_KEY instead of the contacts extra.
            binding.funcCallLogs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsHelper.logEvent("number_locator_main_page_click","call_logs");
                    handleItemClick(NumberLocatorActivity.this, new AdCallback2() {
                        @Override
                        public void onAdFinished() {
                            super.onAdFinished();
                            Intent intent = new Intent(NumberLocatorActivity.this, PhotoDialerActivity.class);
                            intent.putExtra("SELECTED_TAB_POSITION_KEY", 1);
                            startActivity(intent);
                        }
                    },AdConfig.locatorInterstitial,"");
                }
            });
            // The area code and call blocker tiles follow the same pattern, each opening its own
            // activity with no extras.
            binding.bgAreaCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsHelper.logEvent("number_locator_main_page_click","area_code");
                    handleItemClick(NumberLocatorActivity.this, new AdCallback2() {
                        @Override
                        public void onAdFinished() {
                            super.onAdFinished();
                            startActivity(new Intent(NumberLocatorActivity.this
                                    , AreaCodeActivity.class));
                        }
                    },AdConfig.locatorInterstitial,"");
                }
            });
            binding.bgCallBlocker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsHelper.logEvent("number_locator_main_page_click","call_blocker");
                    handleItemClick(NumberLocatorActivity.this, new AdCallback2() {
                        @Override
                        public void onAdFinished() {
                            super.onAdFinished();
                            startActivity(new Intent(NumberLocatorActivity.this
                                    , CallBlockerActivity.class));
                        }
                    },AdConfig.locatorInterstitial,"");
                }
            });

            // The back arrow goes through onBackPressed, so it takes the same path as the system
            // back action.
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // The rating dialog is shown every time onCreate finishes wiring the screen.
            new RatingDialog(selfActivity).show();
            // Returning here skips the throw that follows the labelled block; only a break reaches
            // it.
            return;
        }
        // id still holds the ID whose lookup returned null, so the message names that view's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // Every other click tries to show an ad before running the action.
    public static void handleItemClick(NumberLocatorActivity activity,
                                        AdCallback2 iAdCallback, AdPlacement adType, String adOrigin) {
        // Trace with clickCount 1: the count is odd, so if canShowAd allows the placement, the
        // count becomes 2 and the action is passed to showAdIfActive as its callback. The next tap
        // sees 2, takes the even branch, becomes 3 and runs at once. The tap after that tries an
        // ad again.
        if (activity.clickCount % 2 == 1) {
            if (AdDisplayHelper.canShowAd(activity, adType)) {
                activity.clickCount += 1;
                AdDisplayHelper.showAdIfActive(activity, adType, iAdCallback);
            } else {
                // When no ad is available, the count stays odd, so the following tap tries the ad
                // again instead of being spent on a skip.
                iAdCallback.onAdFinished();
            }
        } else {
            // An even count skips the ad, advances the counter back to odd and runs the action
            // directly.
            activity.clickCount += 1;
            iAdCallback.onAdFinished();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
