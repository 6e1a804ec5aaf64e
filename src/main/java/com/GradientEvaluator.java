/*
 * Interpolates between the start and end gradients of a keyframe. Positions are blended linearly
 * and colours through GammaEvaluator. A single GradientColorData is allocated in the constructor
 * and overwritten on every getValue call.
 */
package com;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;
import java.util.Objects;

public class GradientEvaluator extends SingleKeyframeAnimation {
    public final GradientColorData reusableGradient;

    public GradientEvaluator(List list) {
        super(list);
        GradientColorData gradientColor = (GradientColorData) ((Keyframe) list.get(0)).startValue;
        // The buffers are sized from the first keyframe's start gradient, or 0 if it is null. The
        // list must not be empty, and later keyframes must not have more colours than this.
        int length = gradientColor != null ? gradientColor.colors.length : 0;
        this.reusableGradient = new GradientColorData(new float[length], new int[length]);
    }

    @Override
    public Object getValue(Keyframe atTime, float f) {
        // Every call returns this same instance, so a caller that keeps the result sees it change
        // on the next call.
        GradientColorData gradientColor = this.reusableGradient;
        GradientColorData gradientColor2 = (GradientColorData) atTime.startValue;
        GradientColorData gradientColor3 = (GradientColorData) atTime.endValue;
        Objects.requireNonNull(gradientColor);
        if (gradientColor2.colors.length == gradientColor3.colors.length) {
            for (int i = 0; i < gradientColor2.colors.length; i++) {
                // For example, positions 0.2 and 0.6 at f = 0.5 give 0.4.
                gradientColor.positions[i] = MiscUtils.lerp(gradientColor2.positions[i], gradientColor3.positions[i], f);
                gradientColor.colors[i] = GammaEvaluator.evaluate(f, gradientColor2.colors[i], gradientColor3.colors[i]);
            }
            return this.reusableGradient;
        }
        // Mismatched start and end lengths throw, for example with the message "Cannot interpolate
        // between gradients. Lengths vary (3 vs 4)".
        StringBuilder sb = StringUtils.newBuilder("Cannot interpolate between gradients. Lengths vary (");
        sb.append(gradientColor2.colors.length);
        sb.append(" vs ");
        throw new IllegalArgumentException(StringUtils.appendAndBuild(sb, gradientColor3.colors.length, ")"));
    }
}
