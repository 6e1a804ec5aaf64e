/*
 * Sets the main activity's default country preferences when subscribed. It looks up the SIM's
 * country code first and falls back to the device locale's country. If either lookup finds a
 * match, it stores that country's name, dial code and abbreviation. It never emits an item or
 * completes the emitter.
 */
package com;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

import java.util.Locale;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class CountryDetector implements ObservableOnSubscribe<Object> {

  public final MainActivity.CountrySetup owner;

  public CountryDetector(MainActivity.CountrySetup owner) {
    this.owner = owner;
  }

  @Override
  public void subscribe(ObservableEmitter<Object> task) {
    CountryLookup countryLookup = new CountryLookup();
    CountryInfo info = null;
    TelephonyManager tm = (TelephonyManager) owner.mainActivity.getSystemService(Context.TELEPHONY_SERVICE);
    // SIM state 1 is TelephonyManager.SIM_STATE_ABSENT, so the SIM country is read only when a SIM
    // is not reported absent.
    if (tm != null && tm.getSimState() != 1) {
      String simCountryIso = tm.getSimCountryIso();
      info = countryLookup.find(simCountryIso);
    }
    // The locale fallback covers a missing telephony service, an absent SIM, or a SIM country the
    // lookup does not know.
    if (info == null) {
      String country = Locale.getDefault().getCountry();
      info = countryLookup.find(country);
    }
    // When neither code matches, the stored preferences are left unchanged.
    if (info != null) {
      owner.mainActivity.countryPrefs.setDefaultCountry(info.name);
      owner.mainActivity.countryPrefs.setDefaultCountryCode(info.dialCode);
      owner.mainActivity.countryPrefs.setDefaultCountryAbbreviation(info.code);
    }
  }
}
