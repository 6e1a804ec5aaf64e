/*
 * Toggles the dialing keyboard vibration setting on click. It flips the activity's flag, shows the
 * matching checked or unchecked switch icon, and saves the new state to SharedPreferences.
 */
package com;

import android.content.SharedPreferences;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.DialingSettingActivity;

public final class KeyboardVibrationToggleListener implements View.OnClickListener {
    public final DialingSettingActivity activity;

    public KeyboardVibrationToggleListener(DialingSettingActivity dialingSettingActivity) {
        this.activity = dialingSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        DialingSettingActivity dialingSettingActivity = this.activity;
        // XOR with true flips the flag in place. The icon and the saved value below both read the
        // flipped state.
        dialingSettingActivity.vibrationEnabled ^= true;
        if (dialingSettingActivity.vibrationEnabled) {
            dialingSettingActivity.settingsBinding.ivSwitchVibration.setImageResource(R.mipmap.icon_switch_checked);
        } else {
            dialingSettingActivity.settingsBinding.ivSwitchVibration.setImageResource(R.mipmap.icon_switch_check);
        }
        boolean z = dialingSettingActivity.vibrationEnabled;
        SharedPreferences.Editor editor = AppUtils.getEditor(dialingSettingActivity);
        editor.putBoolean("save_keyboard_vibration_state", z);
        // commit writes synchronously on the click thread. Its boolean success result is ignored.
        editor.commit();
    }
}
