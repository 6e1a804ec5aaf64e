/*
 * Builds the photo-dialer home screen: it inflates the layout, binds each view by hand (including
 * the nested native ad block), wires the click listeners and shows a rating dialog. init() must
 * run before onResume(), because onResume reads binding to show or hide the create-shortcut card.
 * On each resume it checks whether the dialer shortcut already exists. Before Android O it
 * searches the launcher's favorites provider; from O on it scans the pinned shortcuts in
 * ShortcutManager. It hides the card when the shortcut exists. The shortcutCardShown flag carries
 * state across resumes, so a shortcut created while the card was visible is logged as a click.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.CreateShortcutClickListener;
import com.DefaultStyleClickListener;
import com.DialerSettingsClickListener;
import com.CloseActivityListener;
import com.PhotoDialerClickListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityPhotoDialerMainBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdLongBtnBigBinding;
import com.RatingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.AnalyticsHelper;
import com.AdPlacement;

import java.util.Arrays;
import java.util.List;

public class PhotoDialerMainActivity extends BaseActivity {

    /**
     * Activities reachable from this screen. Arrays.asList returns a fixed-size list backed by the
     * array, so set works but add and remove throw UnsupportedOperationException.
     */
    public static List<Class> dialerClasses = Arrays.asList(new Class[]{
            PhotoDialerActivity.class,
            ButtonStyleActivity.class});

    /**
     * Ad placements for this screen, built from a zero-length array. The list is empty and
     * fixed-size, so any add throws UnsupportedOperationException.
     */
    public static List<AdPlacement> adItems = Arrays.asList(new AdPlacement[0]);

    /**
     * Assigned in init(). Until then it is null, so onResume and every listener that reads it
     * depend on init having run first.
     */
    public ActivityPhotoDialerMainBinding binding;

    /**
     * True once the create-shortcut card has been shown and no shortcut has been found since. It
     * lives only in this instance, so every new activity starts with it false.
     */
    private boolean shortcutCardShown;

    /**
     * Returns the exception rather than throwing it, so callers write throw missingView(...). The
     * message ends with getResourceName's package-qualified name for the id, in the form
     * package:id/banner.
     */
    private static NullPointerException missingView(View parent, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(parent.getResources().getResourceName(id)));
    }

    @Override
    public void init() {
        // Inflated with a null parent and attachToRoot false. The root therefore gets its layout
        // params only when setContentView attaches it below.
        View root = getLayoutInflater().inflate(R.layout.activity_photo_dialer_main, null, false);
        // Bind the views one by one; the first missing view aborts with its resource name
        FrameLayout banner = (FrameLayout) root.findViewById(R.id.banner);
        if (banner == null) {
            throw missingView(root, R.id.banner);
        }
        NestedScrollView bgContent = (NestedScrollView) root.findViewById(R.id.bg_content);
        if (bgContent == null) {
            throw missingView(root, R.id.bg_content);
        }
        Button btnCreateShortcut = (Button) root.findViewById(R.id.btn_create_shortcut);
        if (btnCreateShortcut == null) {
            throw missingView(root, R.id.btn_create_shortcut);
        }
        ConstraintLayout clButtonStyle = (ConstraintLayout) root.findViewById(R.id.cl_button_style);
        if (clButtonStyle == null) {
            throw missingView(root, R.id.cl_button_style);
        }
        ConstraintLayout clCreateShortcut = (ConstraintLayout) root.findViewById(R.id.cl_create_shortcut);
        if (clCreateShortcut == null) {
            throw missingView(root, R.id.cl_create_shortcut);
        }
        ConstraintLayout clPhotoDialer = (ConstraintLayout) root.findViewById(R.id.cl_photo_dialer);
        if (clPhotoDialer == null) {
            throw missingView(root, R.id.cl_photo_dialer);
        }
        ConstraintLayout clTitle = (ConstraintLayout) root.findViewById(R.id.cl_title);
        if (clTitle == null) {
            throw missingView(root, R.id.cl_title);
        }
        AppCompatImageView ivBack = (AppCompatImageView) root.findViewById(R.id.iv_back);
        if (ivBack == null) {
            throw missingView(root, R.id.iv_back);
        }
        ImageView ivButtonStyle = (ImageView) root.findViewById(R.id.iv_button_style);
        if (ivButtonStyle == null) {
            throw missingView(root, R.id.iv_button_style);
        }
        ImageView ivDialingSettings = (ImageView) root.findViewById(R.id.iv_dialing_settings);
        if (ivDialingSettings == null) {
            throw missingView(root, R.id.iv_dialing_settings);
        }
        ImageView ivHint = (ImageView) root.findViewById(R.id.iv_hint);
        if (ivHint == null) {
            throw missingView(root, R.id.iv_hint);
        }
        ImageView ivPhotoDialer = (ImageView) root.findViewById(R.id.iv_photo_dialer);
        if (ivPhotoDialer == null) {
            throw missingView(root, R.id.iv_photo_dialer);
        }
        // The ad block is an included layout. Its children are looked up under nativeAd, not root,
        // and a missing child is reported against nativeAd.
        View nativeAd = root.findViewById(R.id.native_ad);
        if (nativeAd == null) {
            throw missingView(root, R.id.native_ad);
        }
        Button btDownload = (Button) nativeAd.findViewById(R.id.bt_download);
        if (btDownload == null) {
            throw missingView(nativeAd, R.id.bt_download);
        }
        ConstraintLayout clAd = (ConstraintLayout) nativeAd.findViewById(R.id.cl_ad);
        if (clAd == null) {
            throw missingView(nativeAd, R.id.cl_ad);
        }
        CardView cvFeature = (CardView) nativeAd.findViewById(R.id.cv_feature);
        if (cvFeature == null) {
            throw missingView(nativeAd, R.id.cv_feature);
        }
        CardView cvIcon = (CardView) nativeAd.findViewById(R.id.cv_icon);
        if (cvIcon == null) {
            throw missingView(nativeAd, R.id.cv_icon);
        }
        ImageView ivAdBg = (ImageView) nativeAd.findViewById(R.id.iv_ad_bg);
        if (ivAdBg == null) {
            throw missingView(nativeAd, R.id.iv_ad_bg);
        }
        ImageView ivFeature = (ImageView) nativeAd.findViewById(R.id.iv_feature);
        if (ivFeature == null) {
            throw missingView(nativeAd, R.id.iv_feature);
        }
        ImageView ivIcon = (ImageView) nativeAd.findViewById(R.id.iv_icon);
        if (ivIcon == null) {
            throw missingView(nativeAd, R.id.iv_icon);
        }
        ImageView ivTag = (ImageView) nativeAd.findViewById(R.id.iv_tag);
        if (ivTag == null) {
            throw missingView(nativeAd, R.id.iv_tag);
        }
        MediaView mediaView = (MediaView) nativeAd.findViewById(R.id.media_view);
        if (mediaView == null) {
            throw missingView(nativeAd, R.id.media_view);
        }
        // The cast requires the included layout's root to be a NativeAdView; any other root type
        // fails here with ClassCastException.
        NativeAdView nativeAdView = (NativeAdView) nativeAd;
        AppCompatRatingBar rbRating = (AppCompatRatingBar) nativeAd.findViewById(R.id.rb_rating);
        if (rbRating == null) {
            throw missingView(nativeAd, R.id.rb_rating);
        }
        Space spaceStar = (Space) nativeAd.findViewById(R.id.space_star);
        if (spaceStar == null) {
            throw missingView(nativeAd, R.id.space_star);
        }
        TextView tvDescription = (TextView) nativeAd.findViewById(R.id.tv_description);
        if (tvDescription == null) {
            throw missingView(nativeAd, R.id.tv_description);
        }
        TextView tvName = (TextView) nativeAd.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw missingView(nativeAd, R.id.tv_name);
        }
        TextView tvScore = (TextView) nativeAd.findViewById(R.id.tv_score);
        if (tvScore == null) {
            throw missingView(nativeAd, R.id.tv_score);
        }
        // nativeAdView appears twice in this argument list, once first and again among the child
        // views, because it is both the included root and one of the bound views.
        NativeAdLongBtnBigBinding nativeAdBinding = new NativeAdLongBtnBigBinding(nativeAdView,
                btDownload, clAd, cvFeature, cvIcon, ivAdBg,
                ivFeature, ivIcon, ivTag, mediaView, nativeAdView,
                rbRating, spaceStar, tvDescription, tvName, tvScore);
        TextView tvButtonStyle = (TextView) root.findViewById(R.id.tv_button_style);
        if (tvButtonStyle == null) {
            throw missingView(root, R.id.tv_button_style);
        }
        TextView tvCreateShortcutHint = (TextView) root.findViewById(R.id.tv_create_shortcut_hint);
        if (tvCreateShortcutHint == null) {
            throw missingView(root, R.id.tv_create_shortcut_hint);
        }
        TextView tvCreateShortcutTitle = (TextView) root.findViewById(R.id.tv_create_shortcut_title);
        if (tvCreateShortcutTitle == null) {
            throw missingView(root, R.id.tv_create_shortcut_title);
        }
        TextView tvDefault = (TextView) root.findViewById(R.id.tv_default);
        if (tvDefault == null) {
            throw missingView(root, R.id.tv_default);
        }
        TextView tvPhotoDialer = (TextView) root.findViewById(R.id.tv_photo_dialer);
        if (tvPhotoDialer == null) {
            throw missingView(root, R.id.tv_photo_dialer);
        }
        // The layout's root must be a ConstraintLayout or this cast throws. The same root is
        // handed to the binding and to setContentView, so the views held by binding are the ones
        // on screen.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new ActivityPhotoDialerMainBinding(rootLayout,
                banner, bgContent, btnCreateShortcut, clButtonStyle, clCreateShortcut,
                clPhotoDialer, clTitle, ivBack, ivButtonStyle, ivDialingSettings,
                ivHint, ivPhotoDialer, nativeAdBinding, tvButtonStyle, tvCreateShortcutHint,
                tvCreateShortcutTitle, tvDefault, tvPhotoDialer);
        setContentView(rootLayout);
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        // Passing false asks for light status-bar icons. The 0.2f is ImmersionBar's status-bar
        // alpha argument for this call.
        statusBarHelper.statusBarDarkFont(false, 0.2f);
        // titleBar offsets clTitle by the status-bar height so the title is not drawn under it.
        // Nothing is applied until the chained init() runs.
        statusBarHelper.titleBar(binding.clTitle).init();
        binding.ivBack.setOnClickListener(new CloseActivityListener(this));
        binding.ivDialingSettings.setOnClickListener(new DialerSettingsClickListener(this));
        binding.clPhotoDialer.setOnClickListener(new DefaultStyleClickListener(this));
        binding.clButtonStyle.setOnClickListener(new PhotoDialerClickListener(this));
        // Creating the shortcut is not confirmed here. The next onResume finds it and hides the
        // card.
        binding.btnCreateShortcut.setOnClickListener(new CreateShortcutClickListener(this));
        // The rating dialog is constructed and shown on every call to init().
        new RatingDialog(this).show();
    }

    /**
     * All view setup happens in init(), so this hook is left empty.
     */
    @Override
    public void setupViews() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs on every resume so that the card reflects a shortcut added while the screen was in
        // the background.
        super.onResume();
        boolean isShortcutExist = false;
        // ShortcutManager needs API 26 (O). Older versions search the launcher's favorites table
        // by the app label instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String appName = null;
            try {
                PackageManager packageManager = getPackageManager();
                // GET_META_DATA only widens the ApplicationInfo that is fetched. The label itself
                // comes from getApplicationLabel.
                int flag = PackageManager.GET_META_DATA;
                appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(getPackageName(), flag))
                        .toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the launcher2 settings authority is queried. If no provider answers to it, the
            // resolver returns a null cursor, which the check below counts as no shortcut.
            Uri uri = Uri.parse("content://com.android.launcher2.settings/favorites?notify=true");
            ContentResolver resolver = getContentResolver();
            // Selects favorites whose title equals the app label. A count above zero means a
            // shortcut exists.
            Cursor cursor = resolver.query(uri, null, "title=?", new String[]{appName}, null);
            isShortcutExist = cursor != null && cursor.getCount() > 0;
            // The cursor is closed whether or not it matched, so repeated resumes do not leak
            // cursors.
            if (cursor != null) {
                cursor.close();
            }
        } else {
            // Scans this app's pinned shortcuts for one fixed ID. The ID must equal the one used
            // when the shortcut is created, or the card never hides.
            ShortcutManager shortcutManager = (ShortcutManager) getSystemService(Context.SHORTCUT_SERVICE);
            List<ShortcutInfo> shortcutInfoList = shortcutManager.getPinnedShortcuts();
            for (ShortcutInfo shortcutInfo : shortcutInfoList) {
                // The constant is on the left, so a null ID gives false instead of throwing. The
                // loop stops at the first match.
                if ("com.torteren.number.tracker.mobile.locator.callerid.PhotoDialerActivity".equals(shortcutInfo.getId())) {
                    isShortcutExist = true;
                    break;
                }
            }
        }
        // The event is logged once, when the shortcut appears after the card was shown.
        if (isShortcutExist) {
            // Example: resume 1 finds no shortcut, shows the card and sets the flag. The user pins
            // the shortcut. Resume 2 finds it with the flag set, logs the event and clears the
            // flag. Resume 3 finds it again, but the flag is false, so nothing is logged.
            if (shortcutCardShown) {
                AnalyticsHelper.logEvent("photo_dialer_main_page_click", "create_shortcut");
                shortcutCardShown = false;
            }
            binding.clCreateShortcut.setVisibility(View.GONE);
        } else {
            // Every resume without a shortcut sets the flag again, so a later creation is still
            // logged.
            shortcutCardShown = true;
            binding.clCreateShortcut.setVisibility(View.VISIBLE);
        }
    }
}
