/*
 * Looks up details for one phone number when subscribed and emits them as a single LookupResult.
 * It parses the number with the activity's region code as the default region, then checks that it
 * is valid for the region the number itself belongs to. It then derives a localized type label, a
 * carrier name, English and localized place descriptions, and a map location. The location comes
 * from the activity's locationLookup by place and country calling code, with country points as a
 * fallback, and it is also written into the activity's location and bounds fields. Invalid or
 * unparseable numbers are sent as errors, and the emitter is never completed here.
 */
package com;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.CallLocatorActivity;

import java.util.Locale;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class PhoneNumberSubscriber implements ObservableOnSubscribe<CallLocatorActivity.LookupResult> {

  public final CallLocatorActivity activity;
  public final String phoneNumber;

  public PhoneNumberSubscriber(CallLocatorActivity activity, String phoneNumber) {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public void subscribe(final ObservableEmitter<CallLocatorActivity.LookupResult> emitter) {
    final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    try {
      // The default region matters only for numbers written without a leading plus and country
      // code; a failed parse throws NumberParseException, which is caught below.
      final PhoneNumber phoneNumberInput = phoneUtil.parse(phoneNumber, activity.regionCode);
      // Validity is checked against the number's own region rather than the activity's, so a
      // correct foreign number in international form passes.
      final boolean isValidNumber = phoneUtil.isValidNumberForRegion(phoneNumberInput, phoneUtil.getRegionCodeForNumber(phoneNumberInput));
      if (isValidNumber) {
        Configuration configuration = activity.getResources().getConfiguration();
        Locale locale;
        // getLocales needs API 24 or higher; older versions read the configuration's locale field.
        // Either way the primary locale is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          locale = configuration.getLocales().get(0);
        } else locale = configuration.locale;
        PhoneNumberType type = phoneUtil.getNumberType(phoneNumberInput);
        // Reading the field makes sure AppUtils is initialised.
        Typeface typeface = CallerInfoUtils.typeface;
        String phoneNumberType;
        String phoneNumberPattern;
        // Ordinals follow libphonenumber's PhoneNumberType order: FIXED_LINE, MOBILE,
        // FIXED_LINE_OR_MOBILE, TOLL_FREE, PREMIUM_RATE, SHARED_COST, VOIP, PERSONAL_NUMBER,
        // PAGER, UAN and VOICEMAIL as 0 to 10. UNKNOWN and anything else falls to the default
        // label.
        switch (type.ordinal()) {
          case 0:
            phoneNumberType = activity.getApplication().getString(R.string.common_number_type_fixed_line);
            break;
          case 1:
            phoneNumberType = activity.getApplication().getString(R.string.common_number_type_mobile);
            break;
          case 2:
            phoneNumberType = activity.getApplication().getString(R.string.common_number_type_fixed_line_or_mobile);
            break;
          case 3:
            phoneNumberType = activity.getApplication().getString(R.string.common_number_type_toll_free);
            break;
          case 4:
            phoneNumberType = activity.getApplication().getString(R.string.common_number_type_premium_rate);
            break;
          case 5:
            phoneNumberType = activity.getApplication().getString(R.string.common_number_type_shared_cost);
            break;
          case 6:
            phoneNumberType = activity.getApplication().getString(R.string.common_number_type_voip);
            break;
          case 7:
            phoneNumberType = activity.getApplication().getString(R.string.common_number_type_personal_number);
            break;
          case 8:
            phoneNumberType = activity.getApplication().getString(R.string.common_number_type_pager);
            break;
          case 9:
            phoneNumberType = activity.getApplication().getString(R.string.common_number_type_uan);
            break;
          case 10:
            phoneNumberType = activity.getApplication().getString(R.string.common_number_type_voice_mail);
            break;
          default:
            phoneNumberType = activity.getApplication().getString(R.string.common_number_type_unknown);
        }
        PhoneNumberToCarrierMapper mPhoneNumberUtilProvider = PhoneNumberToCarrierMapper.getInstance();
        // The carrier name is always requested for Locale.US, whatever the device locale;
        // libphonenumber returns an empty string when no carrier is known.
        phoneNumberPattern = mPhoneNumberUtilProvider.getNameForNumber(phoneNumberInput, Locale.US);
        PhoneGeocoder mPhoneGeocoder;
        // The shared PhoneGeocoder is created lazily under the class lock, so concurrent
        // subscriptions build at most one.
        synchronized (PhoneGeocoder.class) {
          if (PhoneGeocoder.instance == null) {
            PhoneGeocoder.instance = new PhoneGeocoder("/com/google/i18n/phonenumbers/geocoding/data/");
          }
          mPhoneGeocoder = PhoneGeocoder.instance;
        }
        String region, country;
        // The English description is the key for the location lookup below, while country is the
        // text shown to the user.
        region = mPhoneGeocoder.getDescriptionForNumber(phoneNumberInput, Locale.ENGLISH);
        // The English text is reused only when the locale is the Locale.ENGLISH object itself; any
        // other locale object, even an equal one, triggers a second lookup.
        if (locale == Locale.ENGLISH) country = region;
        else country = mPhoneGeocoder.getDescriptionForNumber(phoneNumberInput, locale);
        int countryCodeInt = phoneNumberInput.getCountryCode();
        activity.location = activity.locationLookup.lookupLocation(region, countryCodeInt);
        // With no location for the place, countryPoints is used instead: element 0 becomes the
        // location and elements 1 and 2 span the bounds. If element 0 is null, the location stays
        // null and the bounds are left as they were.
        if (activity.location == null) {
          LatLng[] latLngArray = activity.locationLookup.countryPoints(countryCodeInt);
          if (latLngArray[0] != null) {
            LatLngBounds.Builder bc = new LatLngBounds.Builder();
            bc.include(latLngArray[1]);
            bc.include(latLngArray[2]);
            activity.bounds = bc.build();
            activity.location = new LatLng(latLngArray[0].latitude, latLngArray[0].longitude);
          }
        }
        // The activity's current bounds are passed as they stand, so they may come from an earlier
        // lookup when this one did not set them.
        emitter.onNext(new CallLocatorActivity.LookupResult(phoneNumberType, phoneNumberPattern, country, activity.location, activity.bounds));
      } else {
        Throwable mThrowable = new Throwable("Validate Number");
        // tryOnError returns false when the downstream can no longer receive errors; the error
        // then goes to RxJavaPlugins.onError instead of being lost.
        if (!emitter.tryOnError(mThrowable)) {
          RxJavaPlugins.onError(mThrowable);
        }
      }
    } catch (NumberParseException e) {
      // Parse failures are delivered the same way as invalid numbers.
      if (!emitter.tryOnError(e)) {
        RxJavaPlugins.onError(e);
      }
    }
  }
}
