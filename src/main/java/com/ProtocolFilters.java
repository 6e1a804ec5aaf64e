/*
 * Holds two prebuilt Lottie JsonReader key sets, one for "ef" and one for "nm" and "v". It also
 * has five mutable animation fields, which start as null.
 */
package com;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ProtocolFilters {
    public static final JsonReader.Options ENTRY_FILTER = JsonReader.Options.of("ef");
    public static final JsonReader.Options NAME_VALUE_FILTER = JsonReader.Options.of("nm", "v");
    public IntegerKeyframeAnimation primaryStore;
    public FloatKeyframeAnimation2 stateStore;
    public FloatKeyframeAnimation2 queueStore;
    public FloatKeyframeAnimation2 queueHandler;
    public FloatKeyframeAnimation2 flushStore;
}
