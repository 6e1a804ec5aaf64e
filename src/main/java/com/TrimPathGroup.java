package com;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

public class TrimPathGroup {
    public final List<TrimPathSegment> contents = new ArrayList<>();

    public void trimPaths(Path path) {
        // Trims are applied in reverse list order.
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            TrimPathSegment segment = this.contents.get(i);
            ThreadLocal<PathMeasure> measure = PathTrimmer.pathMeasure;
            // Null and hidden segments are skipped.
            if (segment != null && !segment.hidden) {
                // Start and end are percentages scaled to 0..1. The offset is degrees scaled to
                // turns, e.g. 90 becomes 0.25.
                PathTrimmer.applyTrimPath(path,
                        ((FloatValueAnimation) segment.start).getFloatValue() / 100.0F,
                        ((FloatValueAnimation) segment.end).getFloatValue() / 100.0F,
                        ((FloatValueAnimation) segment.offset).getFloatValue() / 360.0F);
            }
        }
    }
}
