/*
 * Resolves a display location for a phone number, as an RxJava source. It builds a full
 * international number and asks CallerInfoUtils for a location. When that location is known, it
 * also derives an English description from the geocoder. A local IsdLanguage table lists the
 * languages for each dialing code; when the device language is not listed for the code, the
 * English name is emitted instead. Before emitting, it stores a location lookup for the English
 * name and code on the activity.
 */
package com;

import android.database.Cursor;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

import java.util.Locale;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class PhoneLocationTask implements ObservableOnSubscribe<String> {
    public final NumberDetailActivity activity;
    public final String number;

    public PhoneLocationTask(NumberDetailActivity activity, String str) {
        this.activity = activity;
        this.number = str;
    }

    @Override
    public void subscribe(ObservableEmitter<String> backgroundEmitter) {
        String englishLocation;
        String fullNumber;
        // Numbers already starting with "+" are used as they are; otherwise the activity's country
        // code, for example "+44", is put in front.
        if (number.startsWith("+")) {
            fullNumber = number;
        } else {
            fullNumber = activity.countryCode + number;
        }
        NumberDetailActivity numberDetailActivity = activity;
        String location = CallerInfoUtils.getLocation(numberDetailActivity, fullNumber, numberDetailActivity.countryCode);
        // An unknown location is emitted unchanged and a null one emits nothing. In both cases the
        // geocoder and database work below is skipped.
        if (location == null || location.equals(activity.getString(R.string.unknown))) {
            if (location != null) {
                backgroundEmitter.onNext(location);
                return;
            }
            return;
        }

        // The dialing code as a number without the plus: "+44" gives 44. A non-numeric code throws
        // NumberFormatException.
        int parseInt = Integer.parseInt(activity.countryCode.replace("+", ""));
        NumberDetailActivity numberDetailActivity2 = activity;
        String regionCode = numberDetailActivity2.countryCode;
        fullNumber.startsWith("+");
        PhoneGeocoder phoneGeocoder = PhoneGeocoder.getInstance();
        PhoneNumberUtil normalizer = PhoneNumberUtil.getInstance();
        try {
            // A parse failure, a null result or an empty result all fall back to the unknown
            // string.
            englishLocation = phoneGeocoder.getDescriptionForNumber(normalizer.parse(fullNumber, regionCode), Locale.ENGLISH);
            if (englishLocation == null || "".equals(englishLocation)) {
                englishLocation = numberDetailActivity2.getString(R.string.unknown);
            }
        } catch (NumberParseException e) {
            englishLocation = numberDetailActivity2.getString(R.string.unknown);
        }
        String englishName = englishLocation;
        Locale locale = activity.getResources().getConfiguration().locale;
        String valueOf = String.valueOf(parseInt);
        String language = locale.getLanguage();
        boolean languageMatched = false;
        Cursor cursor = null;
        try {
            // 查询该区号对应的语言列表
            cursor = activity.dbHelper.getReadableDatabase().rawQuery("select * from IsdLanguage where isd_code ='" + valueOf + "';", null);
            // Only the first matching row is read. Its language column is a comma-separated list,
            // and each entry is compared exactly with the locale's language code, such as "en".
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String[] split = cursor.getString(cursor.getColumnIndex("language")).split(",");
                for (String entry : split) {
                    if (entry.equals(language)) {
                        languageMatched = true;
                        break;
                    }
                }
            }
        } finally {
            // The cursor is closed even if reading the column throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        // 当前语言不属于该区号时使用英文地名
        if (!languageMatched) {
            location = englishName;
        }
        NumberDetailActivity numberDetailActivity3 = activity;
        // The lookup always uses the English name and the numeric code, whichever name is emitted.
        numberDetailActivity3.locationInfo = numberDetailActivity3.dbHelper.lookupLocation(englishName, parseInt);
        // The localized name is emitted only when the device language was found in the code's
        // list.
        backgroundEmitter.onNext(location);
    }
}
