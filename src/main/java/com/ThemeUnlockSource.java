/*
 * Serves as an Observable source. On subscribe it loads the button-style list and clears the
 * locked flag of every entry whose name matches the given theme. It then commits the whole list
 * back as JSON and emits a single 1.
 */
package com;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ButtonStyleThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.ButtonStyleActivity;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Stores a button style as unlocked (pref save_button_style_theme) and emits 1.
 */
public class ThemeUnlockSource implements ObservableOnSubscribe<Integer> {
    public final ButtonStyleActivity activity;
    public final ButtonStyleThemeBean theme;

    public ThemeUnlockSource(ButtonStyleActivity activity, ButtonStyleThemeBean theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        // Matching uses TextUtils.equals, so every entry with a duplicate name is unlocked, and
        // two null names count as a match.
        List<ButtonStyleThemeBean> themes = CallUtils.getButtonStyleThemes(activity);
        for (ButtonStyleThemeBean bean : themes) {
            if (TextUtils.equals(bean.getName(), theme.getName())) {
                bean.setLocked(false);
            }
        }
        // commit() finishes writing before the emission, so whatever reacts to the 1 reads the
        // already stored list.
        AppUtils.getEditor(activity).putString("save_button_style_theme", new Gson().toJson(themes)).commit();
        emitter.onNext(1);
    }
}
