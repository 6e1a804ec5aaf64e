/*
 * Holds a shape group's trim settings as three animations and passes their changes on to its own
 * listeners. The constructor turns each parsed value into an animation, registers it on the layer,
 * and subscribes itself to it. Those three registrations are how start, end and offset changes
 * reach onValueChanged.
 */
package com;

import java.util.ArrayList;
import java.util.List;

/**
 * Trims the paths of its group to the part between start and end (percent), shifted by offset
 * (degrees). Type 1 trims all paths together, type 2 each one alone.
 */
public class TrimPathContent implements Changeable, BaseKeyframeAnimation.AnimationListener {
    public final String name;
    public final boolean hidden;
    public final int type;
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final BaseKeyframeAnimation<?, Float> start;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> offset;

    public TrimPathContent(BaseLayer layer, String name, boolean hidden, int type, FloatKeyframeAnimation2 start,
                           FloatKeyframeAnimation2 end, FloatKeyframeAnimation2 offset) {
        this.name = name;
        this.hidden = hidden;
        this.type = type;
        this.start = start.createAnimation();
        this.end = end.createAnimation();
        this.offset = offset.createAnimation();
        layer.addAnimation(this.start);
        layer.addAnimation(this.end);
        layer.addAnimation(this.offset);
        // Subscribing to all three means each changed animation triggers one onValueChanged call,
        // which is then fanned out to the listeners.
        this.start.listeners.add(this);
        this.end.listeners.add(this);
        this.offset.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        // The size is read again on every pass, so a listener added during dispatch is also
        // called.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Empty: this content neither takes nor keeps other contents during change collection.
     */
    @Override
    public void collectChanges(List<Changeable> contentsBefore, List<Changeable> contentsAfter) {
    }
}
