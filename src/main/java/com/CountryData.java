package com;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.torteren.number.tracker.mobile.locator.callerid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The country table: every region libphonenumber knows with its dial code, named in English,
 * sorted by name. Flags are the drawables named flag_<iso> where present, else a plain one.
 */
public class CountryData {
    public final List<CountryItem> allCountries = new ArrayList<>();
    public final List<CountryItem> filteredCountries = new ArrayList<>();

    public CountryData() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (int dialCode : util.getSupportedCallingCodes()) {
            for (String iso : util.getRegionCodesForCountryCode(dialCode)) {
                if (!PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(iso)) {
                    allCountries.add(new CountryItem(new Locale("", iso).getDisplayCountry(Locale.ENGLISH),
                            "+" + dialCode, iso, flagOf(iso)));
                }
            }
        }
        sortCountries(allCountries);
    }

    public void sortCountries(List<CountryItem> countries) {
        Collections.sort(countries, (a, b) -> a.name.compareToIgnoreCase(b.name));
    }

    static int flagOf(String iso) {
        try {
            return R.drawable.class.getField("flag_" + iso.toLowerCase(Locale.ENGLISH)).getInt(null);
        } catch (Exception e) {
            return R.drawable.ic_flag;
        }
    }
}
