/*
 * Shows a full-width panel with a Lottie animation at the bottom of the screen and logs that the
 * panel was displayed. onCreate inflates the layout and requires the lottie view. It installs the
 * view's font and text delegates, records the analytics event and sets the content. Last, it
 * resizes the window to full width and content height, anchored to the bottom.
 */
package com.torteren.number.tracker.mobile.locator.callerid.homepage;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.AnalyticsHelper;
import com.AnimationFontDelegate;
import com.LottieViewHolder;
import com.airbnb.lottie.LottieAnimationView;
import com.torteren.number.tracker.mobile.locator.callerid.R;

public class PromptActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_prompt, null, false);
        LottieAnimationView lottie = view.findViewById(R.id.lottie);
        if (lottie == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lottie)));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) view;

        lottie.setFontAssetDelegate(new AnimationFontDelegate());
        lottie.setTextDelegate(new LottieViewHolder(lottie));

        AnalyticsHelper.logEvent("background_popups_permission_guide_display");
        setContentView(rootLayout);

        Window window = this.getWindow();
        // Size and gravity are changed after setContentView; the height wraps the layout, so the
        // panel is only as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
