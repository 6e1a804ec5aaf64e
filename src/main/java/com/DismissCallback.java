/*
 * Dialog action callback that dismisses the dialog whose button was pressed. The activity passed
 * to the constructor is not stored, so only the dialog is touched.
 */
package com;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.annotation.NonNull;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchResultActivity;

public class DismissCallback implements MaterialDialog.DialogCallback{ 
public DismissCallback(OSMSearchResultActivity activity) {}

@Override
public void onAction(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
dialog.dismiss();
}
}
