/*
 * Turns one keyframe JSON object into a Keyframe. A value that is not animated becomes a static
 * keyframe. Otherwise the fields are read in any order and unknown names are skipped. After the
 * object closes, the hold flag or the easing handles choose the interpolator. The result carries
 * the composition, and its end frame stays null here.
 */
package com;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one keyframe: t (start frame), s and e (values), o and i (easing handles), h (hold), to and
 * ti (path handles). A value that is not animated becomes a static keyframe.
 */
public class KeyframeParser {
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * selectName returns each name's index in this list, so the order must match the case numbers
     * in the switch below.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");

    public static <T> Keyframe<T> parse(JsonReader reader, AnimationComposition composition, float scale,
                                        ValueParser<T> valueParser, boolean animated, boolean multiDimensional) throws IOException {
        if (!animated) {
            // A static value is parsed straight from the reader's current position without an
            // enclosing object, and its keyframe has no composition.
            return new Keyframe<>(valueParser.parse(reader, scale));
        }
        PointF cp1 = null;
        PointF cp2 = null;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Easing handles are read with scale 1, unlike the path handles, which use the
                    // given scale.
                    cp1 = JsonParseUtils.parsePoint(reader, 1f);
                    break;
                case 4:
                    cp2 = JsonParseUtils.parsePoint(reader, 1f);
                    break;
                case 5:
                    // Only the value 1 turns hold on.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = JsonParseUtils.parsePoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = JsonParseUtils.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Linear stays the interpolator when either easing handle is missing.
        Interpolator interpolator = LINEAR_INTERPOLATOR;
        if (hold) {
            // Hold copies the start value to the end, so the value stays constant across this
            // keyframe, and any easing handles are ignored.
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            // The easing curve must move forward in x, so its handles stay within 0..1 there.
            interpolator = PathInterpolatorCompat.create(Math.max(0f, Math.min(1f, cp1.x)), cp1.y,
                    Math.max(0f, Math.min(1f, cp2.x)), cp2.y);
        }
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }
}
