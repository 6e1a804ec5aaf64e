/*
 * Models a shape fill as a name, a fill-enabled flag, a Path fill type, optional colour and
 * opacity animations and an anti-alias flag. toContent turns it into FillShapeContent bound to a
 * dispatcher and layer.
 */
package com;

import android.graphics.Path;

import androidx.annotation.Nullable;

public class ShapeFill implements ContentModel {

    /**
     * Either animation may be null, so code that reads color or opacity has to handle its absence.
     */
    @Nullable
    public final IntegerKeyframeAnimation color;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final String name;
    @Nullable
    public final IntegerKeyframeAnimation2 opacity;
    public final boolean antiAlias;

    public ShapeFill(String str, boolean highlightFlag, Path.FillType fillType, @Nullable IntegerKeyframeAnimation integerKeyframeAnimation, @Nullable IntegerKeyframeAnimation2 integerKeyframeAnimation2, boolean antiAlias) {
        this.name = str;
        // The constructor's highlightFlag argument is what becomes fillEnabled.
        this.fillEnabled = highlightFlag;
        this.fillType = fillType;
        this.color = integerKeyframeAnimation;
        this.opacity = integerKeyframeAnimation2;
        this.antiAlias = antiAlias;
    }

    @Override
    public Changeable toContent(Dispatcher dispatcher, BaseLayer baseLayer) {
        // Each call creates new content that keeps a reference to this model.
        return new FillShapeContent(dispatcher, baseLayer, this);
    }

    @Override
    public String toString() {
        // Only fillEnabled appears in the text, for example ShapeFill{color=, fillEnabled=true}.
        return StringUtils.newBuilder("ShapeFill{color=, fillEnabled=").append(this.fillEnabled).append('}').toString();
    }
}
