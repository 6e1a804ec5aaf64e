package com;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

/** Status-bar details that BaseActivity needs for screens with their own content layout. */
public class StatusBarHelper2 {
    public static final String deviceBrand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
    public static final String romVersion = OSUtils.isMIUI() ? OSUtils.getMIUIVersion()
            : OSUtils.isEMUI() ? OSUtils.getEMUIVersion() : OSUtils.isFlymeOS() ? OSUtils.getFlymeOSVersion() : "";

    /** EMUI 3 draws a translucent bar of its own and needs the translucent flag. */
    public static boolean needsTranslucentFlag() {
        return OSUtils.isEMUI3_x();
    }

    /** Lets content reach into a display cutout. */
    public static void adaptCutout(Window window, View decorView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && decorView.getRootWindowInsets() != null
                && decorView.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }

    public static void fitTitleBar(Activity activity, View titleBar) {
        if (titleBar != null) {
            ImmersionBar.setTitleBar(activity, titleBar);
        }
    }
}
