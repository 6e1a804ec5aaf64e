/*
 * Launch screen that initializes the ad SDK, shows a progress bar, and opens MainActivity when its
 * animation ends or when the ad manager's delayed callback fires. A stored launch counter chooses
 * the flow. On the first launch the user taps a start button to run a 4 s animation; otherwise a 6
 * s animation starts automatically in onStart. Each onStart stores the counter plus one through
 * SplashTimesSaver, so later launches take the automatic path.
 */
package com.torteren.number.tracker.mobile.locator.callerid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.AdDisplayThrottle;
import com.AdLoadMode;
import com.AdManager;
import com.AdSdkChecker;
import com.AdSdkInitializer;
import com.AnalyticsHelper;
import com.AppUtils;
import com.DelayedTask;
import com.ObserverAdapter;
import com.SplashTimesSaver;
import com.gyf.immersionbar.ImmersionBar;
import com.TimeoutCallback;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivitySplashBinding;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

import io.reactivex.rxjava3.core.Observable;

public class SplashActivity extends BaseActivity {
    public ActivitySplashBinding binding;
    /**
     * Automatic 6 s animation, created only when launchCount is non-zero and started in onStart.
     */
    public ObjectAnimator progressAnimator;

    /**
     * First-launch 4 s animation, started by tapping tvStart; its end listener opens MainActivity.
     */
    public ObjectAnimator manualAnimator;

    /**
     * Read from the splash_times_v1.4 int preference, 0 when absent.
     */
    public int launchCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).init();

        AnalyticsHelper.logEvent("splash_loading_display");
        ((MyApp) getApplication()).splashReady = true;

        launchCount = AppUtils.getInt(getApplicationContext(), "splash_times_v1.4", 0);

        // Runs when the ad manager's delayed task fires and does nothing if the activity is
        // already dead.
        TimeoutCallback timeoutCallback = new TimeoutCallback() {
            @Override
            public void onTimeout() {
                if (isActivityDead()) {
                    return;
                }
                // On later launches the automatic animation is cut short at 100 and MainActivity
                // opens at once. On the first launch the callback proceeds only if the user
                // already tapped start and the animation is still running. Listeners are removed
                // before cancel so onAnimationEnd does not open MainActivity a second time.
                if (launchCount != 0) {
                    if (progressAnimator != null) {
                        progressAnimator.cancel();
                        binding.progress.setProgress(100);
                    }
                    openMainActivity(SplashActivity.this);
                } else {
                    if (manualAnimator != null) {
                        if (manualAnimator.isRunning()) {
                            manualAnimator.removeAllListeners();
                            manualAnimator.cancel();
                            binding.progress.setProgress(100);
                            openMainActivity(SplashActivity.this);
                        }
                    }
                }
            }
        };


        AdSdkChecker.check();
        AdManager adManager = AdManager.getInstance();
        Context applicationContext = getApplicationContext();
        AdSdkInitializer.getInstance().initialize(applicationContext.getApplicationContext(), adManager.initListener);
        AdSdkChecker.check();
        AdDisplayThrottle.lastShownMillis = 0L;
        adManager = AdManager.getInstance();
        // In the AB test group without a stored value the callback is posted 3 s later
        int delay = adManager.loadMode == AdLoadMode.AB_TEST
                && AppUtils.getConfigString(this, adManager.abTestKey, "").isEmpty() ? 3000 : 0;
        // The DelayedTask holds this activity and the callback, which is why the callback checks
        // isActivityDead first.
        adManager.handler.postDelayed(new DelayedTask(adManager, this, timeoutCallback), delay);

        if (launchCount == 0) {
            binding.tvStart.setVisibility(View.VISIBLE);
            binding.progress.setVisibility(View.INVISIBLE);
            // Both animators go 0 to 80 to 100 with equal time per segment, so with 4 s the bar
            // reaches 80 at 2 s.
            manualAnimator = ObjectAnimator.ofObject(binding.progress, "progress", new IntEvaluator(), 0, 80, 100);
            manualAnimator.setDuration(4 * 1000);
            // onAnimationEnd also fires when the animator is cancelled while it still has listeners.
            manualAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    openMainActivity(SplashActivity.this);
                }
            });
            binding.tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.logEvent("splash_loading_button_click");
                    binding.progress.setVisibility(View.VISIBLE);
                    binding.tvStart.setVisibility(View.GONE);
                    manualAnimator.start();
                }
            });
        } else  {
            progressAnimator = ObjectAnimator.ofObject(binding.progress, "progress", new IntEvaluator(), 0, 80, 100);
            progressAnimator.setDuration(6 * 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners on manualAnimator are removed before cancelling, so cancel does not call
        // openMainActivity on a destroyed activity.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (manualAnimator != null) {
            manualAnimator.removeAllListeners();
            manualAnimator.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The automatic animation starts on every onStart, so a restart runs it again from 0.
        if (progressAnimator != null) {
            progressAnimator.start();
        }
        Context context = getApplicationContext();
        // Stores launchCount + 1; for example, 0 becomes 1 on the first launch, so the next launch
        // skips the start button. The field itself is not changed, so repeated onStart calls write
        // the same value.
        int launchCount = this.launchCount + 1;
        SplashTimesSaver saver = new SplashTimesSaver(context, launchCount);
        // Without subscribeOn, Observable.create runs SplashTimesSaver synchronously on the main
        // thread.
        Observable.create(saver).subscribe(new ObserverAdapter<>());
    }

    /**
     * The empty body ignores back presses, so the back key cannot leave the splash screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Finishes the splash after starting MainActivity so it does not stay in the back stack.
     * Called from the timeout callback and from the animation end listener.
     */
    public static void openMainActivity(SplashActivity splashActivity) {
        Intent intent = new Intent(splashActivity, MainActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}
