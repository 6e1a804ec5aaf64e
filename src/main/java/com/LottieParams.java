/*
 * Holds a mutable string-to-string map and an enabled flag that starts true; the view passed to
 * the constructor is not stored.
 */
package com;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.Map;

public class LottieParams {
    public final Map<String, String> params = new HashMap();
    public boolean enabled = true;

    public LottieParams(LottieAnimationView lottieAnimationView) {
    }
}
