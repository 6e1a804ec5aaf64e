/*
 * Rating prompt dialog that builds its own view binding, logs when it is displayed and closed, and
 * sizes its window relative to the screen. show() does not display it directly. A check on a
 * background thread allows the prompt at most twice and only when more than a day has passed since
 * the last showing, and it records both the count and the time. The result arrives on the main
 * thread, where the dialog appears only if the activity is still alive. The subscription is added
 * to the activity's disposables.
 */
package com;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.DialogRatingBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RatingDialog extends Dialog {
    public BaseActivity activity;
    public DialogRatingBinding binding;

    public RatingDialog(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsHelper.logEvent("rating_dialog_click", "close");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_rating, null, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // view that was missing; for example, a missing bt_no leaves i at R.id.bt_no.
        int i = R.id.bt_five_star;
        TextView view = (TextView) inflate.findViewById(R.id.bt_five_star);
        if (view != null) {
            i = R.id.bt_no;
            TextView view2 = (TextView) inflate.findViewById(R.id.bt_no);
            if (view2 != null) {
                i = R.id.gl_top;
                Guideline guideline = (Guideline) inflate.findViewById(R.id.gl_top);
                if (guideline != null) {
                    i = R.id.iv_bg;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_bg);
                    if (imageView != null) {
                        i = R.id.tv_description;
                        TextView textView = (TextView) inflate.findViewById(R.id.tv_description);
                        if (textView != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's root
                            // view must be one.
                            ConstraintLayout buttonsViewGroup = (ConstraintLayout) inflate;
                            binding = new DialogRatingBinding(buttonsViewGroup, view, view2, guideline, imageView, textView);
                            setContentView(buttonsViewGroup);
                            AnalyticsHelper.logEvent("rating_dialog_display");
                            // Taps outside the dialog do not cancel it; back still does.
                            this.setCanceledOnTouchOutside(false);
                            this.binding.btNo.setOnClickListener(new RatingCloseListener(this));
                            // Width is 79.7% of the screen width and height is 1.11 times the
                            // unrounded width: on a 1080 px screen that gives 860 by 955.
                            float windowWidth = 0.797f * AppUtils.getScreenWidth();
                            Window window = this.getWindow();
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                            WindowManager.LayoutParams layoutParams = window.getAttributes();
                            // With TOP gravity, y counts down from the top; 20.5% of a 2000 px
                            // screen is 410 px.
                            layoutParams.y = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.205f);  // Khoảng cách dialog với mép trên màn hình
                            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                            layoutParams.width = (int) windowWidth;
                            layoutParams.height = (int) (windowWidth * 1.11f);
                            // The changed attributes take effect only once they are passed back
                            // through setAttributes.
                            getWindow().setAttributes(layoutParams);
                            this.binding.btFiveStar.setOnClickListener(new RatingClickListener(this));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public void show() {
        ObservableOnSubscribe<Object> single = new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                // subscribeOn puts this on an io thread, so the preference reads and the
                // synchronous commit stay off the main thread.
                int showTimes = AppUtils.getInt(activity, "show time", 0);
                // Once the stored count reaches 2, this check emits nothing.
                if (showTimes < 2) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), 0);
                    long lastTime = 0;
                    // With no stored time, lastTime stays 0, so the first check passes the
                    // interval test.
                    if (sharedPreferences.contains("last show time")) {
                        lastTime = sharedPreferences.getLong("last show time", 0);
                    }

                    long now = System.currentTimeMillis();
                    // 60 * 60 * 24 * 1000 is 86,400,000 ms, one day; exactly one day since the
                    // last showing is not enough.
                    if (now - lastTime > 60 * 60 * 24 * 1000) {
                        // The count and time are saved before emitting, so the attempt is recorded
                        // even when the dialog later stays hidden because the activity has gone.
                        AppUtils.putInt(activity, "show time", showTimes + 1);
                        SharedPreferences.Editor editor = AppUtils.getEditor(activity);
                        editor.putLong("last show time", now);
                        editor.commit();

                        emitter.onNext(1);
                    }
                }
            }
        };
        Disposable disposable = Observable.create(single).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Throwable {
                // A finishing, reconfiguring or destroyed activity cannot host the dialog, so in
                // those states the dialog is not shown.
                if (activity != null && !activity.isFinishing() && !activity.isChangingConfigurations() && !activity.isDestroyed()) {
                    // This calls Dialog.show directly; calling this class's override would start
                    // the check again.
                    RatingDialog.super.show();
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        activity.disposables.add(disposable);
    }

}
