/*
 * Reads Lottie animation JSON values from a streaming reader: colors, points in array, object or
 * bare-number form, point lists and single floats. parsePoints hands each element to parsePoint,
 * whose object form reads coordinates through parseFloat. All of them share the reader's position
 * and leave it past the value read.
 */
package com;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonParseUtils {
    public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    @ColorInt
    public static int parseColor(JsonReader reader) throws IOException {
        // Channels run from 0 to 1 and are scaled then truncated, so [1, 0.5, 0] gives red 255,
        // green 127, blue 0. Alpha is always 255 and any fourth element is skipped.
        reader.beginArray();
        int r = (int) (reader.nextDouble() * 255.0d);
        int g = (int) (reader.nextDouble() * 255.0d);
        int b = (int) (reader.nextDouble() * 255.0d);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        int ordinal = reader.peek().ordinal();
        // Ordinal 0 is the array-start token: [x, y, ...] yields the first two numbers, each
        // multiplied by scale, and skips any extras.
        if (ordinal == 0) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.peek() != JsonReader.Token.END_ARRAY) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        } else if (ordinal == 2) {
            reader.beginObject();
            float x2 = 0.0f;
            float y2 = 0.0f;
            while (reader.hasNext()) {
                int q = reader.selectName(POINT_NAMES);
                if (q != 0) {
                    if (q != 1) {
                        reader.skipName();
                        reader.skipValue();
                    } else {
                        y2 = parseFloat(reader);
                    }
                } else {
                    x2 = parseFloat(reader);
                }
            }
            reader.endObject();
            return new PointF(x2 * scale, y2 * scale);
        } else if (ordinal == 6) {
            float x3 = (float) reader.nextDouble();
            float y3 = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return new PointF(x3 * scale, y3 * scale);
        } else {
            StringBuilder message = StringUtils.newBuilder("Unknown point starts with ");
            message.append(reader.peek());
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // Each element is an inner array that is opened here so parsePoint sees its numbers;
        // [[1,2],[3,4]] at scale 2 gives (2,4) and (6,8).
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static float parseFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        int ordinal = token.ordinal();
        if (ordinal == 0) {
            reader.beginArray();
            float value = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return value;
        } else if (ordinal == 6) {
            return (float) reader.nextDouble();
        } else {
            throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
