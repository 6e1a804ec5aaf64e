/*
 * Applies each visible trim-path segment in the list to a path, converting percentages and degrees
 * into the fractions that Utils.applyTrimPathIfNeeded expects.
 */
package com;

import android.graphics.Path;
import android.graphics.PathMeasure;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TrimPathGroup {
    public final List<TrimPathContent> contents = new ArrayList<>();

    public void trimPaths(Path path) {
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            TrimPathContent segment = this.contents.get(i);
            if (segment != null && !segment.hidden) {
                // For example, start 25, end 75 and offset 90 become 0.25, 0.75 and 0.25. Each
                // value must be a FloatKeyframeAnimation or the cast fails.
                Utils.applyTrimPathIfNeeded(path,
                        ((FloatKeyframeAnimation) segment.start).getFloatValue() / 100.0F,
                        ((FloatKeyframeAnimation) segment.end).getFloatValue() / 100.0F,
                        ((FloatKeyframeAnimation) segment.offset).getFloatValue() / 360.0F);
            }
        }
    }
}
