/*
 * Provides one shared ValueParser that reads a point from a Lottie JSON reader by delegating to
 * JsonParseUtils.parsePoint, passing the float argument through unchanged.
 */
package com;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ReadFloatAdapter implements ValueParser {
    public static final ReadFloatAdapter INSTANCE = new ReadFloatAdapter();

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        return JsonParseUtils.parsePoint(jsonReader, f);
    }
}
