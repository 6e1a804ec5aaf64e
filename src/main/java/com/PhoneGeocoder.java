/*
 * Turns parsed phone numbers into place or country descriptions using libphonenumber and a
 * TextResourceLoader that reads from a geocoding data path. getDescriptionForNumber first asks the
 * loader for text about fixed line and mobile numbers, retrying without the country's mobile
 * token, and falls back to a country name from describeRegion. lookupNumber asks the loader
 * directly for a table by numeric key. A single shared instance comes from getInstance.
 */
package com;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class PhoneGeocoder {
    /**
     * Created lazily by the synchronized getInstance, so only one instance is built even across
     * threads.
     */
    public static PhoneGeocoder instance = null;
    public TextResourceLoader geocoder = null;
    public final PhoneNumberUtil phoneUtil;

    public PhoneGeocoder(String str) {
        this.phoneUtil = PhoneNumberUtil.getInstance();
        this.geocoder = new TextResourceLoader(str);
    }

    public static synchronized PhoneGeocoder getInstance() {
        if (instance == null) {
            instance = new PhoneGeocoder("/com/google/i18n/phonenumbers/geocoding/data/");
        }
        return instance;
    }

    public final String describeRegion(PhoneNumber number, Locale locale) {
        // For a country code used by one region only, that region's name is returned directly.
        List<String> arrayList = this.phoneUtil.getRegionCodesForCountryCode(number.getCountryCode());
        String country;
        if (arrayList.size() == 1) {
            return getCountryName(arrayList.get(0), locale);
        }
        country = "ZZ";
        // Scans the regions that share the country code for the one where the number is valid.
        for (String countryName: arrayList) {
            if (this.phoneUtil.isValidNumberForRegion(number, countryName)) {
                if (!country.equals("ZZ")) {
                    // Valid in two or more regions is ambiguous, so an empty string is returned.
                    return "";
                }
                country = countryName;
            }
        }
        // If no region matches, country stays "ZZ" and getCountryName returns an empty string.
        return getCountryName(country, locale);
    }

    public String getDescriptionForNumber(PhoneNumber number, Locale locale) {
        PhoneNumberType numberType = this.phoneUtil.getNumberType(number);
        String nationalNumber;
        String countryName;
        // Unknown number types get no description at all.
        if (numberType == PhoneNumberType.UNKNOWN) {
            return "";
        }
        boolean isMobileType;
        if (numberType != PhoneNumberType.FIXED_LINE && numberType != PhoneNumberType.MOBILE && numberType != PhoneNumberType.FIXED_LINE_OR_MOBILE) {
            isMobileType = false;
        } else {
            isMobileType = true;
        }
        // Types other than fixed line or mobile skip the loader and get only a country name.
        if (!isMobileType) {
            return describeRegion(number, locale);
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String mobileToken = PhoneNumberUtil.getCountryMobileToken(number.getCountryCode());
        String significantNumber = this.phoneUtil.getNationalSignificantNumber(number);
        // The number is looked up as it stands when the country has no mobile token or the
        // national number does not begin with it.
        if (mobileToken.equals("") || !significantNumber.startsWith(mobileToken)) {
            countryName = this.geocoder.getText(number, language, "", country);
        } else {
            // Look the number up again without its mobile token.
            nationalNumber = significantNumber.substring(mobileToken.length());
            String regionCode = this.phoneUtil.getRegionCodeForCountryCode(number.getCountryCode());
            PhoneNumber strippedNumber;
            try {
                // If the stripped digits fail to parse, the lookup falls back to the original
                // number.
                strippedNumber = this.phoneUtil.parse(nationalNumber, regionCode);
            } catch (NumberParseException e) {
                strippedNumber = number;
            }
            countryName = this.geocoder.getText(strippedNumber, language, "", country);
        }
        // An empty loader result falls back to the country name.
        if (countryName.length() > 0) {
            return countryName;
        }
        return describeRegion(number, locale);
    }

    public PhoneLocator lookupNumber(int i, Locale locale, long phoneNumber) {
        TextResourceLoader loader = this.geocoder;
        String language = locale.getLanguage();
        Objects.requireNonNull(loader);
        if (i == 1) {
            // For example, a phoneNumber of 2125551234 gives 2125551234 / 10000000 = 212, so the
            // key becomes 1212.
            i = ((int)(phoneNumber / 10000000L)) + 1000;
        }
        PhoneLocator table = loader.getTable(i, language, "", "");
        return table;
    }

    public final String getCountryName(String str, Locale locale) {
        // In libphonenumber, "ZZ" marks an unknown region and "001" a non-geographic entity;
        // neither maps to a country, so both give an empty string.
        if (!(str == null || str.equals("ZZ") || str.equals("001"))) {
            return new Locale("", str).getDisplayCountry(locale);
        }
        return "";
    }
}
