/*
 * Mutable text style state: visibility, an index range, colors, layout sizes, a highlight color,
 * the active item and a list of span items.
 */
package com;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class TextStyleState {
    public boolean visible;
    public int startIndex = 0;
    public int endIndex = 0;
    @ColorInt
    public int[] colorStops = null;
    public int gravity;
    public int width, height, offset;
    @ColorInt
    public int highlightColor;
    public TextStyleItem activeItem;
    public final List<TextStyleItem> spans = new ArrayList<>();
}
