/*
 * Keeps a layer's visibility in step with its visibility animation on every value change; any
 * value other than exactly 1.0 hides the layer.
 */
package com;

public final class AnimationStateListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer owner;

    public AnimationStateListener(BaseLayer animatedLayer) {
        this.owner = animatedLayer;
    }

    @Override
    public final void onValueChanged() {
        // 动画值为 1 时可见
        this.owner.setVisible(this.owner.visibilityAnimation.getFloatValue() == 1.0f);
    }
}
