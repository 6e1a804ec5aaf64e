/*
 * Opens the Play Services place autocomplete screen on a tap. The code is guarded by fragment.d:
 * nothing happens while it is true, and it is set just before launching. The intent carries the
 * text of fragment.c as the initial query and the theme's primary colors. It starts for a result
 * with request code 30421 only if Play Services is available; otherwise the error code is shown in
 * an error dialog with request code 30422.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.location.places.ui.SupportPlaceAutocompleteFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlaceAutocompleteClickListener implements View.OnClickListener {
    public final SupportPlaceAutocompleteFragment fragment;

    public PlaceAutocompleteClickListener(SupportPlaceAutocompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SupportPlaceAutocompleteFragment fragment = this.fragment;
        if (!fragment.d) {
            // Stays -1 unless a Play Services error code is caught below.
            int i = -1;
            final Activity activity = fragment.getActivity();
            final TypedValue value = new TypedValue();
            final TypedValue value2 = new TypedValue();
            final Resources.Theme theme = activity.getTheme();
            try {
                Intent intent = new Intent("com.google.android.gms.location.places.ui.AUTOCOMPLETE");
                intent.setPackage("com.google.android.gms");
                intent.putExtra("gmscore_client_jar_version", PlayServicesAvailability.CLIENT_VERSION);
                intent.putExtra("mode", 2);
                intent.putExtra("origin", 2);
                intent.removeExtra("bounds");
                intent.removeExtra("filter");
                final String string = fragment.c.getText().toString();
                if (string != null) {
                    intent.putExtra("initial_query", string);
                } else {
                    intent.removeExtra("initial_query");
                }
                // Replaces the origin value 2 set earlier, because only the last putExtra for a
                // key is kept.
                intent.putExtra("origin", 1);
                // android.R.attr.colorPrimary
                if (theme.resolveAttribute(16843827, value, true) && !intent.hasExtra("primary_color")) {
                    // Reached only when the theme resolves the attribute and no color extra is set
                    // yet; value.data holds the resolved color.
                    intent.putExtra("primary_color", value.data);
                }
                // android.R.attr.colorPrimaryDark
                if (theme.resolveAttribute(16843828, value2, true) && !intent.hasExtra("primary_color_dark")) {
                    intent.putExtra("primary_color_dark", value2.data);
                }
                final PlayServicesAvailability availability = PlayServicesAvailability.INSTANCE;
                final int clientVersion = PlayServicesAvailability.CLIENT_VERSION;
                final AtomicBoolean sharedFlag = PlayServicesUtil.sharedFlag;
                final PlayServicesAvailabilityLight availabilityLight = PlayServicesAvailabilityLight.INSTANCE;
                final int minVersion = 12451000;
                // Status 0 counts as available at version 12451000 or newer. Any other status is
                // turned into one of the two exceptions below.
                final int status = availabilityLight.checkAvailability(activity, minVersion);
                if (status != 0) {
                    // A status that has a resolution intent becomes the repairable exception;
                    // otherwise it becomes the not-available one. Both carry the status code.
                    final Intent resolution = availabilityLight.getErrorResolutionIntent(activity, status, "e");
                    if (resolution != null) {
                        throw new PlayServicesRepairableException(status, "Google Play Services not available", resolution);
                    }
                    throw new PlayServicesNotAvailableException(status);
                } else {
                    // Set before the activity starts, so repeated taps during the launch do
                    // nothing.
                    fragment.d = true;
                    fragment.startActivityForResult(intent, 30421);
                }
            } catch (PlayServicesRepairableException repairable) {
                // Both catches only record the error code; the dialog is shown after the try.
                i = repairable.errorCode;
            } catch (PlayServicesNotAvailableException notAvailable) {
                i = notAvailable.errorCode;
            }
            if (i != -1) {
                final PlayServicesAvailability availability2 = PlayServicesAvailability.INSTANCE;
                final int clientVersion2 = PlayServicesAvailability.CLIENT_VERSION;
                final int requestCode = 30422;
                // Uses its own request code, 30422, distinct from the autocomplete request 30421.
                availability2.showErrorDialog(fragment.getActivity(), i, requestCode, null);
            }
        }
    }
}
