/*
 * Shows the exit prompt as a centred window narrower than the screen, with a native ad and Yes and
 * No buttons. onCreate binds the layout by hand through requireView, narrows the window, installs
 * an AdCallback for this activity in the static NativeAdBinder.callback, binds the ad views and
 * starts the ad load, then attaches the button listeners. onDestroy clears that static callback.
 * Yes shows the ad through AdController and logs, while No logs and goes back.
 */
package com.torteren.number.tracker.mobile.locator.callerid.homepage;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.AdCallback;
import com.NativeAdBinder;
import com.NativeAdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityDialogExitBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdExitBinding;
import com.torteren.number.tracker.mobile.locator.callerid.view.RadiusCardView;
import com.AnalyticsHelper;
import com.AdController;
import com.AppUtils;

public class ExitDialogActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public ActivityDialogExitBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout; a missing view fails with its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_dialog_exit, null, false);
        FrameLayout banner = requireView(root, R.id.banner);
        FrameLayout cvNativeAd = requireView(root, R.id.cv_native_ad);
        View nativeAd = requireView(root, R.id.native_ad);
        Button btDownload = requireView(nativeAd, R.id.bt_download);
        ConstraintLayout clAd = requireView(nativeAd, R.id.cl_ad);
        RadiusCardView cvFeature = requireView(nativeAd, R.id.cv_feature);
        CardView cvIcon = requireView(nativeAd, R.id.cv_icon);
        ImageView ivAdBg = requireView(nativeAd, R.id.iv_ad_bg);
        ImageView ivFeature = requireView(nativeAd, R.id.iv_feature);
        ImageView ivIcon = requireView(nativeAd, R.id.iv_icon);
        ImageView ivTag = requireView(nativeAd, R.id.iv_tag);
        MediaView mediaView = requireView(nativeAd, R.id.media_view);
        NativeAdView nativeAdView = (NativeAdView) nativeAd;
        AppCompatRatingBar rbRating = requireView(nativeAd, R.id.rb_rating);
        TextView tvDescription = requireView(nativeAd, R.id.tv_description);
        TextView tvName = requireView(nativeAd, R.id.tv_name);
        TextView tvScore = requireView(nativeAd, R.id.tv_score);
        NativeAdExitBinding adBinding = new NativeAdExitBinding(nativeAdView,
                btDownload, clAd, cvFeature, cvIcon, ivAdBg,
                ivFeature, ivIcon, ivTag, mediaView, nativeAdView, rbRating,
                tvDescription, tvName, tvScore);
        AppCompatTextView tvNo = requireView(root, R.id.tv_no);
        AppCompatTextView tvTitle = requireView(root, R.id.tv_title);
        AppCompatTextView tvYes = requireView(root, R.id.tv_yes);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new ActivityDialogExitBinding(rootLayout,
                banner, cvNativeAd, adBinding, tvNo,
                tvTitle, tvYes);
        setContentView(rootLayout);

        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        // The width is 86.9% of the screen width, truncated toward zero by intValue; a width of
        // 1080 gives 1080 × 0.869 = 938.52, so 938. The height keeps whatever the window
        // attributes already held.
        p.width = Float.valueOf(AppUtils.getScreenWidth() * 0.869f).intValue();            //宽度

        getWindow().setAttributes(p);

        //广告加载
        NativeAdBinder.callback = new AdCallback(this);

        NativeAdExitBinding nativeAdExitBinding = binding.nativeAd;
        NativeAdBinder.bind(selfActivity, nativeAdExitBinding.rootView,
                nativeAdExitBinding.tvName,
                nativeAdExitBinding.tvDescription,
                nativeAdExitBinding.ivFeature,
                nativeAdExitBinding.ivIcon,
                nativeAdExitBinding.btDownload,
                "94PHONELOCATORNEW_EXIT");
        // 广告请求
        NativeAdLoader builder = new NativeAdLoader(this);
        builder.load();

        setupListeners();

        AnalyticsHelper.logEvent("exit_dialog_display");

        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the static field means it no longer refers to this activity once it is
        // destroyed.
        NativeAdBinder.callback = null;
    }

    /**
     * Each call installs fresh listeners, replacing those of any earlier call, since a view keeps
     * one click listener; onCreate calls it twice with the same result as once.
     */
    public final void setupListeners() {

        binding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes logs a main-page exit event and a dialog event around showing the ad, and
                // does not finish the activity itself.
                AnalyticsHelper.logEvent("main_page_click","exit");

                AdController.INSTANCE.show();

                AnalyticsHelper.logEvent("exit_dialog_click","yes");
            }
        });
        binding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.logEvent("exit_dialog_click","no");
                // No leaves through onBackPressed, which this class does not override, so only the
                // dialog event is logged.
                onBackPressed();

            }
        });
    }

    /**
     * Finds a view by ID, cast to the type the caller expects; a missing ID throws a
     * NullPointerException carrying the resource's full name, and a wrong type throws
     * ClassCastException at the assignment.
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
