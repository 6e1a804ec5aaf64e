package com;

/** A detected country: name, dial code and ISO code. */
public class CountryInfo {
    public final String name;
    public final String dialCode;
    public final String code;

    public CountryInfo(CountryItem item) {
        this.name = item.name;
        this.dialCode = item.code;
        this.code = item.abbreviation;
    }
}
