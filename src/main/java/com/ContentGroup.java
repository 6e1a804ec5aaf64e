/*
 * Composes child contents into one unit. Drawing, bounds and the combined path each walk contents
 * from the last index to the first, while key-path resolution walks them forward. matrix, path and
 * rect are reused rather than allocated, so each call overwrites what the previous one left in
 * them. The constructor takes only name and hidden from the ShapeGroup, and contents starts empty.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of contents drawn, measured and pathed together; the last content is drawn first.
 */
public class ContentGroup implements MatrixDrawable, PathContent, ValueProvider {
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final String name;
    public final boolean hidden;
    /**
     * Index order is meaningful: the content at the highest index is handled first in every
     * drawing pass.
     */
    public final List<Changeable> contents = new ArrayList<>();

    public ContentGroup(Dispatcher dispatcher, BaseLayer layer, ShapeGroup shapeGroup) {
        this.name = shapeGroup.name;
        this.hidden = shapeGroup.hidden;
    }

    @Override
    public String getName() {
        return name;
    }

    /** Each content sees the contents before it, those of the group's parent first. */
    @Override
    public void collectChanges(List<Changeable> contentsBefore, List<Changeable> contentsAfter) {
        // The parent's list is copied rather than appended to, so the caller's list is left
        // unchanged.
        List<Changeable> myContentsBefore = new ArrayList<>(contentsBefore.size() + contents.size());
        myContentsBefore.addAll(contentsBefore);
        for (int i = contents.size() - 1; i >= 0; i--) {
            Changeable content = contents.get(i);
            // With contents A, B, C: C sees the parent's contents and after-list [A, B]; B sees
            // parent plus C and [A]; A sees parent, C, B and an empty list.
            content.collectChanges(myContentsBefore, contents.subList(0, i));
            myContentsBefore.add(content);
        }
    }

    @Override
    public void mapRect(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The group adds no transform of its own; children receive the parent matrix as is.
        matrix.set(parentMatrix);
        // Starting from an empty rect means the first non-empty child bounds replace it in union
        // instead of stretching the result to the origin.
        outBounds.set(0, 0, 0, 0);
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof MatrixDrawable) {
                // Cleared for each child so a child that writes nothing adds only an empty rect,
                // which union ignores.
                rect.set(0, 0, 0, 0);
                ((MatrixDrawable) contents.get(i)).mapRect(rect, matrix, applyParents);
                outBounds.union(rect);
            }
        }
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Only drawing and the path check hidden; mapRect still reports the bounds of a hidden
        // group's children.
        if (hidden) {
            return;
        }
        matrix.set(parentMatrix);
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof MatrixDrawable) {
                ((MatrixDrawable) contents.get(i)).drawWithMatrix(canvas, matrix, parentAlpha);
            }
        }
    }

    @Override
    public Path getPath() {
        // Reset to identity, so child paths are added untransformed, and any parent matrix left by
        // a draw is discarded.
        matrix.reset();
        path.reset();
        if (hidden) {
            return path;
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof PathContent) {
                path.addPath(((PathContent) contents.get(i)).getPath(), matrix);
            }
        }
        return path;
    }

    /** The "__container" group is transparent to key paths; its contents are matched one level down. */
    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        boolean container = "__container".equals(name);
        // "__container" passes even when the key path does not match its name.
        if (!keyPath.matches(name, depth) && !container) {
            return;
        }
        // The container's name is never added to the partial path or the accumulator.
        if (!container) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(name);
            if (keyPath.fullyResolvesTo(name, depth)) {
                accumulator.add(currentPartialKeyPath);
            }
        }
        if (keyPath.propagateToChildren(name, depth)) {
            // Children are matched at the depth the key path says to advance to for this name.
            int newDepth = depth + keyPath.incrementDepthBy(name, depth);
            for (int i = 0; i < contents.size(); i++) {
                if (contents.get(i) instanceof KeyPathElement) {
                    ((KeyPathElement) contents.get(i)).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                }
            }
        }
    }

    /**
     * Callbacks given to the group are not passed on to its contents.
     */
    @Override
    public <T> void addValueCallback(T property, @Nullable TaskListener<T> callback) {
    }
}
