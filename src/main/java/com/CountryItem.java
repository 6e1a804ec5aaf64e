package com;

/** One country of the picker: name, dial code (e.g. "+44"), ISO abbreviation and flag drawable. */
public class CountryItem {
    public String name;
    public String code;
    public String abbreviation;
    public int flagRes;

    public CountryItem(String name, String code, String abbreviation, int flagRes) {
        this.name = name;
        this.code = code;
        this.abbreviation = abbreviation;
        this.flagRes = flagRes;
    }
}
