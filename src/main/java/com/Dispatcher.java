package com;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawable that contents and layers report to. Work that needs the composition waits in
 * lazyTasks until setAnimationComposition runs it.
 */
public class Dispatcher extends LottieDrawable {

    /** A step run once the composition is there. */
    public interface Listener {
        void run(AnimationComposition composition);
    }

    public final List<Listener> lazyTasks = new ArrayList<>();
    /** Contents that take value callbacks, matched by name. */
    public final List<ValueProvider> elements = new ArrayList<>();
    @Nullable public AnimationComposition animationComposition;

    public void setAnimationComposition(AnimationComposition composition) {
        animationComposition = composition;
        for (Listener task : new ArrayList<>(lazyTasks)) {
            task.run(composition);
        }
        lazyTasks.clear();
        invalidateSelf();
    }

    /** Gives the callback for property to every element the key path names. */
    public <T> void addCallback(KeyPath keyPath, T property, @Nullable TaskListener<T> callback) {
        if (animationComposition == null) {
            lazyTasks.add(new TaskCompletionCallback(this, keyPath, property, callback));
            return;
        }
        for (ValueProvider element : elements) {
            if (keyPath.fullyResolvesTo(element.getName(), 0)) {
                element.addValueCallback(property, callback);
            }
        }
        invalidateSelf();
    }
}
