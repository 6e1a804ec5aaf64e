/*
 * Immutable record of a group's name, a layer name and a hidden flag; it holds no behaviour.
 */
package com;

/**
 * A named group of shape items.
 */
public class ShapeGroup {
    public final String name;
    public final String layerName;
    public final boolean hidden;

    public ShapeGroup(String name, String layerName, boolean hidden) {
        this.name = name;
        this.layerName = layerName;
        this.hidden = hidden;
    }
}
