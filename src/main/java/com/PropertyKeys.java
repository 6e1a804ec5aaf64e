/*
 * Key options for Lottie JSON. selectName returns indices 0 to 4 for "nm", "p", "s", "r" and "hd",
 * in that order.
 */
package com;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class PropertyKeys {
    public static final JsonReader.Options PROPERTY_KEYS = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
