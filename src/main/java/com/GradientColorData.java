/*
 * Pairs gradient stop positions with their colors; the constructor keeps both arrays as given.
 */
package com;

public class GradientColorData {

  public final float[] positions;
  public final int[] colors;

  public GradientColorData(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }
}
