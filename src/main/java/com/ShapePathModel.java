package com;

public class ShapePathModel implements ShapeContentModel {
    public final String name;
    public final int index;
    public final ShapeDataValue shapeData;
    public final boolean hidden;

    public ShapePathModel(String name, int index, ShapeDataValue shapeData, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapeData = shapeData;
        this.hidden = hidden;
    }

    @Override
    public Changeable createContent(Dispatcher dispatcher, AnimationLayer layer) {
        // Each call creates a fresh content object bound to this model.
        return new ShapePathContent(dispatcher, layer, this);
    }

    @Override
    public String toString() {
        // Lists only name and index; shape data and the hidden flag are left out.
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}
