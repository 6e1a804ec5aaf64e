/*
 * Handles a tap on the key-tone switch: it flips the activity's soundEnabled flag, shows the
 * checked or unchecked switch icon to match, and saves the new state under
 * save_keyboard_sound_state.
 */
package com;

import android.content.SharedPreferences;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.DialingSettingActivity;

/**
 * Key-tone switch of the dialing settings: flips the state, its icon and the stored value.
 */
public final class SoundToggleListener implements View.OnClickListener {
    public final DialingSettingActivity activity;

    public SoundToggleListener(DialingSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // XOR with true flips the flag: false becomes true and true becomes false.
        activity.soundEnabled ^= true;
        activity.settingsBinding.ivSwitchSound.setImageResource(activity.soundEnabled
                ? R.mipmap.icon_switch_checked : R.mipmap.icon_switch_check);
        SharedPreferences.Editor editor = AppUtils.getEditor(activity);
        editor.putBoolean("save_keyboard_sound_state", activity.soundEnabled);
        // commit writes synchronously on the click's thread before returning.
        editor.commit();
    }
}
