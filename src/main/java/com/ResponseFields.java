/*
 * Holds a shared JsonReader.Options set of five field names, in the listed order.
 */
package com;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ResponseFields {

    public static final JsonReader.Options FIELDS = ((JsonReader.Options) null).of("nm", "p", "s", "hd", "d");
}
