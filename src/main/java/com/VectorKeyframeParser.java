/*
 * Lottie value parser that reads a two-number vector and scales it into a ScaleValue. It accepts
 * the numbers either wrapped in a JSON array or as bare values.
 */
package com;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class VectorKeyframeParser implements ValueParser {
    public static final VectorKeyframeParser INSTANCE = new VectorKeyframeParser();

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        // Remembers whether an array was opened, so only that case is closed afterwards.
        boolean isArray = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        float j = (float) jsonReader.nextDouble();
        float j2 = (float) jsonReader.nextDouble();
        // Any values after the first two, such as a third component, are skipped so the array can
        // be closed cleanly.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (isArray) {
            jsonReader.endArray();
        }
        // Divides by 100 and multiplies by f; with values 50 and 200 and f 1, the result is 0.5
        // and 2.0.
        return new ScaleValue((j / 100.0f) * f, (j2 / 100.0f) * f);
    }
}
