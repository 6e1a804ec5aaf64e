/*
 * Opens the dialer settings screen from the photo dialer's main page. It logs an analytics click
 * event labelled settings and then starts DialingSettingActivity with the held activity as
 * context.
 */
package com;

import android.content.Intent;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.DialingSettingActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerMainActivity;

import java.util.Objects;

public final class DialerSettingsClickListener implements View.OnClickListener {

  public final PhotoDialerMainActivity activity;

  public DialerSettingsClickListener(PhotoDialerMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    PhotoDialerMainActivity act = this.activity;
    // A null activity fails here with NullPointerException, before the event is logged or anything
    // is started.
    Objects.requireNonNull(act);
    AnalyticsHelper.logEvent("photo_dialer_main_page_click", "settings");

    Intent intent = new Intent(act, DialingSettingActivity.class);
    act.startActivity(intent);
  }
}
