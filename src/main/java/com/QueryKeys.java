package com;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Key name options used when reading JSON.
 */
public class QueryKeys {
    /**
     * Options are built once when the class loads and shared by every reader.
     */
    public static final JsonReader.Options efKey = JsonReader.Options.of("ef");
    public static final JsonReader.Options tyKey = JsonReader.Options.of("ty", "v");
}
