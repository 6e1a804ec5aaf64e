/*
 * Mutable value object describing how a block of text is styled: text, font family, size, colors,
 * stroke, spacing, baseline shift and justification. All fields are public and can be refilled
 * through setValues, so one instance can be reused for new values. The full constructor only
 * delegates to setValues, while the empty one leaves every field at its default.
 */
package com;

import androidx.annotation.ColorInt;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TextDocument {
  public String text;
  public String fontFamily;
  public float size;
  public @ColorInt
  int strokeColor;
  public float strokeWidth;
  public boolean strokeOverFill;
  public @ColorInt
  int fillColor;
  public float lineHeight;
  public float baselineShift;
  public int tracking;
  public int justification;

  public TextDocument(String text, String fontName, float size, int justification, int tracking, float lineHeight,
               float baselineShift, @ColorInt int fillColor, @ColorInt int strokeColor, float strokeWidth,
               boolean strokeOverFill) {
    setValues(
        text,
        fontName,
        size,
        justification,
        tracking,
        lineHeight,
        baselineShift,
        fillColor,
        strokeColor,
        strokeWidth,
        strokeOverFill);
  }

  /**
   * hashCode dereferences text and fontFamily, so both must be set before it is called.
   */
  public TextDocument() {
  }

  public void setValues(String text, String fontFamily, float size, int justification, int tracking,
                 float lineHeight, float baselineShift, @ColorInt int fillColor, @ColorInt int strokeColor, float strokeWidth,
                 boolean strokeOverFill) {
    this.text = text;
    this.fontFamily = fontFamily;
    this.size = size;
    this.justification = justification;
    this.tracking = tracking;
    this.lineHeight = lineHeight;
    this.baselineShift = baselineShift;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.strokeOverFill = strokeOverFill;
  }

  @Override
  public int hashCode() {
    // Only some fields feed the hash; stroke settings, baseline shift and strokeOverFill do not.
    int result = text.hashCode();
    result = 31 * result + fontFamily.hashCode();
    // The float sum is truncated to int, so sizes differing only in their fraction can give the
    // same value.
    result = (int) (31 * result + size);
    result = 31 * result + EnumOrdinals.ordinal(justification);
    result = 31 * result + tracking;
    // The int bits are widened with sign extension, so the high half is all zeros for positive
    // values; e.g. lineHeight 1.0f has bits 0x3F800000 and contributes exactly that.
    long temp = Float.floatToRawIntBits(lineHeight);
    result = 31 * result + (int) (temp ^ temp >>> 32);
    result = 31 * result + fillColor;
    return result;
  }
}
