/*
 * Shows a confirmation dialog about location permission, with its title, message and button text
 * taken from three string resource fields that are set before it is shown. When a callback is set,
 * the positive button opens the app's system details page in settings through the hosting
 * CallLocatorActivity and logs a click event. Cancelling the dialog logs a close event. Without a
 * callback, no click listener is set here and nothing is logged.
 */
package com.torteren.number.tracker.mobile.locator.callerid.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.ConfirmDialogBuilder;
import com.AnalyticsHelper;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.CallLocatorActivity;
import com.LocationPermissionCallback.LocationDialogListener;

public class PermissionFragmentDialog extends DialogFragment {

    /**
     * onCreateDialog copies the three resource fields into the builder, so they must be assigned
     * before the dialog is created.
     */
    @StringRes
    public int titleRes;

    @StringRes
    public int messageRes;

    @StringRes
    public int positiveButtonRes;

    /**
     * Its presence decides whether the click listener is wired and whether events are logged. The
     * click handler casts it to LocationDialogListener to reach the activity.
     */
    @Nullable
    public DialogCallback callback;

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Only logged when a callback was supplied, matching the positive-button path.
        if (callback != null) {
            AnalyticsHelper.logEvent("location_permission_dialog_click", "close");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(requireActivity());

        if (callback != null) {
            dialog.onPositiveClickListener = d -> {
                // Opens the app's system settings page so the permission can be granted there
                CallLocatorActivity activity = ((LocationDialogListener) callback).this$0.activity;
                // The flag is set on the activity before the settings screen is launched.
                activity.isGoingToSettings = true;
                String packageName = activity.getPackageName();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + packageName));
                // The result comes back to the activity's onActivityResult with request code 200.
                activity.startActivityForResult(intent, 200);
                dismiss();
                AnalyticsHelper.logEvent("location_permission_dialog_click", "go_to_settings");
            };
        }

        dialog.titleRes = titleRes;
        dialog.messageRes = messageRes;
        dialog.positiveButtonRes = positiveButtonRes;
        return dialog;
    }

    public interface DialogCallback {

    }
}
