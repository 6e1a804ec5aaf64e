/*
 * Describes one named shape path in an animation layer, with its index, path keyframes and hidden
 * flag. It becomes a ShapePathContent when bound to a dispatcher and a layer.
 */
package com;

public class ShapePathModel implements ContentModel {
    public final String name;
    public final int index;
    public final PathKeyframeAnimation shapeData;
    public final boolean hidden;

    public ShapePathModel(String name, int index, PathKeyframeAnimation shapeData, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapeData = shapeData;
        this.hidden = hidden;
    }

    @Override
    public Changeable toContent(Dispatcher dispatcher, BaseLayer layer) {
        return new ShapePathContent(dispatcher, layer, this);
    }

    @Override
    public String toString() {
        // Only name and index are printed; shapeData and hidden are left out.
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}
