package com;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a property's "k": a static value or an array of keyframes.
 */
public class KeyframesParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("k");

    public static <T> List<Keyframe<T>> parse(JsonReader reader, AnimationComposition composition, float scale,
                                              ValueParser<T> valueParser, boolean multiDimensional) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(NAMES) != 0) {
                reader.skipName();
                reader.skipValue();
            } else if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                // An array of numbers is one static value; an array of objects holds keyframes.
                if (reader.peek() == JsonReader.Token.NUMBER) {
                    keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, true, multiDimensional));
                    }
                }
                reader.endArray();
            } else {
                keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional));
            }
        }
        reader.endObject();
        setEndFrames(keyframes);
        return keyframes;
    }

    /**
     * Each keyframe ends where the next starts, and takes the next start value when it has no end
     * value. A last keyframe without values only marks the end and is dropped.
     */
    public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
        int size = keyframes.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> nextKeyframe = keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                if (keyframe instanceof PathSegmentKeyframe) {
                    ((PathSegmentKeyframe) keyframe).createPath();
                }
            }
        }
        Keyframe<T> lastKeyframe = keyframes.get(size - 1);
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && size > 1) {
            keyframes.remove(lastKeyframe);
        }
    }
}
