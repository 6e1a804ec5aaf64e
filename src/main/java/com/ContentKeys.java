/*
 * Prebuilt JsonReader options for the keys nm, r and hd, matched by index 0, 1 and 2.
 */
package com;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ContentKeys {
  public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "r", "hd");
}
