package com;

/** Finds a country by its ISO code, in any letter case (SIM codes are lower case). */
public class CountryLookup {
    public CountryInfo find(String iso) {
        if (iso != null) {
            for (CountryItem item : new CountryData().allCountries) {
                if (item.abbreviation.equalsIgnoreCase(iso)) {
                    return new CountryInfo(item);
                }
            }
        }
        return null;
    }
}
