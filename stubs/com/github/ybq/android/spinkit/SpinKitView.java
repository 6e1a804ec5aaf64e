package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for Android-SpinKit's SpinKitView (not served by Maven Central): a plain indeterminate
 * ProgressBar, enough for the loading views of the layouts.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
