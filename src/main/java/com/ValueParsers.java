/*
 * Static helpers that build keyframe animations from JSON. Each passes KeyframesParser a per-value
 * parser and a scale factor. Every call here passes false as the last argument.
 */
package com;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;

import java.io.IOException;
import java.util.List;

/**
 * Reads animatable properties: keyframe lists, floats and integers.
 */
public class ValueParsers {

    public static <T> List<Keyframe<T>> parseList(JsonReader reader, AnimationComposition composition,
                                                  ValueParser<T> valueParser) throws IOException {
        // A scale of 1 leaves the given parser's values at their read size.
        return KeyframesParser.parse(reader, composition, 1f, valueParser, false);
    }

    public static FloatKeyframeAnimation2 parseFloat(JsonReader reader, AnimationComposition composition) throws IOException {
        // Floats are treated as dp lengths by default. Callers reading unitless values, such as
        // percentages, must use the overload with isDp false.
        return parseFloat(reader, composition, true);
    }

    /** With isDp the values are lengths in dp and come back in pixels. */
    public static FloatKeyframeAnimation2 parseFloat(JsonReader reader, AnimationComposition composition, boolean isDp) throws IOException {
        // Each float is multiplied by the scale; e.g. 10 with a dp scale of 2 becomes 20.
        return new FloatKeyframeAnimation2(KeyframesParser.parse(reader, composition, isDp ? Utils.dpScale() : 1f,
                (r, scale) -> JsonParseUtils.parseFloat(r) * scale, false));
    }

    public static IntegerKeyframeAnimation2 parseInteger(JsonReader reader, AnimationComposition composition) throws IOException {
        // Integers are read as floats, scaled by 1 and rounded with Math.round. So 2.5 becomes 3
        // and -2.5 becomes -2.
        return new IntegerKeyframeAnimation2(KeyframesParser.parse(reader, composition, 1f,
                (r, scale) -> Math.round(JsonParseUtils.parseFloat(r) * scale), false));
    }
}
