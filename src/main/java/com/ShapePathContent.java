/*
 * Turns a shape-path model into an Android Path for drawing. The constructor builds the shape
 * animation, adds it to the layer and listens to it; collectChanges also subscribes to qualifying
 * trim paths before this content. Either source changing calls onValueChanged, which marks the
 * cached path stale and asks the dispatcher to redraw, so getPath rebuilds only after a change.
 */
package com;

import android.graphics.Path;

import java.util.List;

/**
 * Draws a shape path item: the animated shape, trimmed by the trim paths before it. The path is
 * cached until the shape or a trim changes.
 */
public class ShapePathContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    public final String name;
    public final boolean hidden;
    public final Dispatcher dispatcher;
    public final BaseKeyframeAnimation<ShapeData, Path> shapeAnimation;
    public final TrimPathGroup trimPaths = new TrimPathGroup();
    /**
     * False until the first getPath and after every change; set again once path is rebuilt.
     */
    public boolean pathValid;

    public ShapePathContent(Dispatcher dispatcher, BaseLayer layer, ShapePathModel shape) {
        this.name = shape.name;
        this.hidden = shape.hidden;
        this.dispatcher = dispatcher;
        shapeAnimation = shape.shapeData.createAnimation();
        layer.addAnimation(shapeAnimation);
        shapeAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        dispatcher.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void collectChanges(List<Changeable> contentsBefore, List<Changeable> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Changeable content = contentsBefore.get(i);
            // Only trim paths of type 1 are applied to this path; other types and other contents
            // are skipped.
            if (content instanceof TrimPathContent && ((TrimPathContent) content).type == 1) {
                trimPaths.contents.add((TrimPathContent) content);
                ((TrimPathContent) content).listeners.add(this);
            }
        }
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        // A hidden shape yields an empty path, cached like any other.
        if (hidden) {
            pathValid = true;
            return path;
        }
        // The shape is copied into the reused path and given even-odd filling before trimming, so
        // the trims act on the final outline.
        path.set(shapeAnimation.getValue());
        path.setFillType(Path.FillType.EVEN_ODD);
        trimPaths.trimPaths(path);
        pathValid = true;
        return path;
    }
}
