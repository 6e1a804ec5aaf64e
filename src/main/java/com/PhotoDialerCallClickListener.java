/*
 * Handles the dial button on the dialpad. It logs the click and reads the typed number. If the
 * fragment is still usable, it requests CALL_PHONE through the host BaseActivity's permission
 * helper, with a CallPermissionCallback that carries the number.
 */
package com;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

import java.util.Objects;

public final class PhotoDialerCallClickListener implements View.OnClickListener {
    public final DialpadFragment dialpadFragment;

    public PhotoDialerCallClickListener(DialpadFragment dialpadFragment) {
        this.dialpadFragment = dialpadFragment;
    }

    @Override
    public final void onClick(View view) {
        DialpadFragment dialpadFragment = this.dialpadFragment;
        Objects.requireNonNull(dialpadFragment);
        AnalyticsHelper.logEvent("photo_dialer_dialer_page_click", "dial_call");
        // The number is read at click time, before the availability check, so the callback gets
        // the text as it was then.
        String number = dialpadFragment.binding.clKeyboard.etInput.getText().toString();
        // When isFragmentUnavailable is true the click does nothing more, and getActivity is used
        // only after this check.
        if (!dialpadFragment.isFragmentUnavailable()) {
            // checkSelfPermission returns 0 when the permission is held. The extra event is logged
            // only when it is missing, but the request is made either way.
            if (ContextCompat.checkSelfPermission(dialpadFragment.getActivity(), "android.permission.CALL_PHONE") != 0) {
                AnalyticsHelper.logEvent("phone_permission_display", "dialpad");
            }
            ((BaseActivity) dialpadFragment.getActivity()).permissionHelper.request(new String[]{"android.permission.CALL_PHONE"}, false, new CallPermissionCallback(dialpadFragment, number));
        }
    }
}
