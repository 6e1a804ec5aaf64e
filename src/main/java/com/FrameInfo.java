package com;

/**
 * Where an animation stands: the current keyframe's frames and values, its linear and eased
 * progress, and (startProgress) the animation's overall progress.
 */
public class FrameInfo {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float startProgress;
    public float linearProgress;
    public float interpolatedProgress;
}
