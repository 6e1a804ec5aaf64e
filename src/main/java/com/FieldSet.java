/*
 * Prebuilt Lottie JsonReader key options, shared so parsers can match keys by index.
 */
package com;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class FieldSet {
    public static final JsonReader.Options FIELD_SET = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
