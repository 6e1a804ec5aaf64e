/*
 * Parses Lottie point properties from JSON. parsePointValue reads one object. Its "k" key holds a
 * whole animated point, which is passed to parseKeyframes. Its "x" and "y" keys hold separate
 * float animations. String values for x or y are expressions: they are skipped and reported as a
 * warning on the composition. parseKeyframes accepts either an array of keyframes or a single
 * static point scaled by the screen density.
 */
package com;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class AnimatablePointParser {
    public static final JsonReader.Options POINT_KEYS = JsonReader.Options.of("k", "x", "y");

    public static AnimatablePathValue parseKeyframes(JsonReader reader, AnimationComposition animationComposition) throws IOException {
        ArrayList arrayList = new ArrayList();
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                // The boolean argument tells the keyframe parser whether the current array element
                // is a JSON object. Each parsed keyframe is then wrapped as a path-segment
                // keyframe tied to the composition.
                Keyframe keyframe = KeyframeParser.parse(reader, animationComposition, Utils.dpScale(), ReadFloatAdapter.INSTANCE, reader.peek() == JsonReader.Token.BEGIN_OBJECT, false);
                arrayList.add(new PathSegmentKeyframe(animationComposition, keyframe));
            }
            reader.endArray();
            // Runs only after the whole array has been read, so it sees every keyframe in the
            // list.
            KeyframesParser.setEndFrames(arrayList);
        } else {
            arrayList.add(new Keyframe(JsonParseUtils.parsePoint(reader, Utils.dpScale())));
        }
        return new AnimatablePathValue(arrayList);
    }

    public static KeyframeProvider<PointF, PointF> parsePointValue(JsonReader reader, AnimationComposition animationComposition) throws IOException {
        FloatKeyframeAnimation2 xValue = null;
        boolean hasExpression = false;
        AnimatablePathValue pathValue = null;
        FloatKeyframeAnimation2 yValue = null;
        reader.beginObject();
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            // Returns 0 for "k", 1 for "x", 2 for "y", and any other value for unknown names,
            // which are skipped along with their values.
            int index = reader.selectName(POINT_KEYS);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        reader.skipName();
                        reader.skipValue();
                    } else if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpression = true;
                    } else {
                        yValue = ValueParsers.parseFloat(reader, animationComposition);
                    }
                } else if (reader.peek() == JsonReader.Token.STRING) {
                    reader.skipValue();
                    hasExpression = true;
                } else {
                    xValue = ValueParsers.parseFloat(reader, animationComposition);
                }
            } else {
                pathValue = parseKeyframes(reader, animationComposition);
            }
        }
        reader.endObject();
        if (hasExpression) {
            animationComposition.addWarning("Lottie doesn't support expressions.");
        }
        // If "k" is present it wins over any "x"/"y" values. If no key matched, the split value is
        // built with null x and y.
        return pathValue != null ? pathValue : new AnimatableSplitPointValue(xValue, yValue);
    }
}
