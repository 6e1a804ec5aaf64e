/*
 * Declares a changeable transform that maps one ShapeData outline to another.
 */
package com;

public interface Transformer extends Changeable {
    ShapeData transform(ShapeData shapeOutline);
}
