/*
 * Turns each KeyframeData into two animations, one from its maskPath and one from its opacity,
 * kept in parallel lists so index i of paths and of opacities belongs to keyframe i.
 */
package com;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathKeyframes {
    public final List<KeyframeData> keyframes;
    public final List<BaseKeyframeAnimation<ShapeData, Path>> paths;
    public final List<BaseKeyframeAnimation<Integer, Integer>> opacities;

    public PathKeyframes(List<KeyframeData> list) {
        this.keyframes = list;
        // Both lists are presized to the keyframe count; an empty input leaves both empty.
        this.paths = new ArrayList<>(this.keyframes.size());
        this.opacities = new ArrayList<>(this.keyframes.size());

        for (int i = 0; i < this.keyframes.size(); ++i) {
            this.paths.add(this.keyframes.get(i).maskPath.createAnimation());
            this.opacities.add(this.keyframes.get(i).opacity.createAnimation());
        }
    }
}
