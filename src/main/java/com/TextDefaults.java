/*
 * Shared constant values: boxed Integer and Float numbers, PointF objects, a color filter, a
 * typeface, a one-pixel bitmap and a text value. As interface fields they are created once, when
 * the interface is first initialized, and every user sees the same instances; each alias refers to
 * the same boxed object as the constant it names.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface TextDefaults {
  // Numeric constants
  Integer INTEGER_1 = 1;
  Integer INTEGER_2 = 2;
  Integer INTEGER_3 = 3;
  Integer INTEGER_4 = 4;
  Integer INTEGER_5 = 5;

  // PointF constants
  PointF POINT_F_1 = new PointF();
  PointF POINT_F_2 = new PointF();

  // Float constants
  Float FLOAT_15 = 15f;
  Float FLOAT_16 = 16f;
  Float FLOAT_17 = 17f;
  PointF POINT_F_3 = new PointF();
  PointF POINT_F_4 = new PointF();

  Float FLOAT_ZERO = 0f;
  PointF POINT_F_ZERO = new PointF();

  ScaleValue DOCUMENT = new ScaleValue();

  // More float constants
  Float FLOAT_1 = 1f;
  Float FLOAT_ZERO_ALIAS = FLOAT_ZERO;
  Float FLOAT_ONE_ALIAS = FLOAT_ZERO_ALIAS;
  Float FLOAT_TWO = 2f;
  Float FLOAT_THREE = 3f;
  Float FLOAT_FOUR = 4f;
  Float FLOAT_FIVE = 5f;
  Float FLOAT_SIX = 6f;
  Float FLOAT_SEVEN = 7f;
  Float FLOAT_EIGHT = 8f;
  Float FLOAT_NINE = 9f;
  Float FLOAT_TEN = 10f;
  Float FLOAT_ELEVEN = 11f;
  Float FLOAT_TWELVE = 12f;
  Float FLOAT_TWELVE_POINT_ONE = 12.1f;
  Float FLOAT_THIRTEEN = 13f;
  Float FLOAT_FOURTEEN = 14f;
  Float FLOAT_FIFTEEN_ALIAS = FLOAT_15;
  Float FLOAT_SIXTEEN_ALIAS = FLOAT_16;
  Float FLOAT_SEVENTEEN_ALIAS = FLOAT_17;
  Float FLOAT_EIGHTEEN = 18f;

  ColorFilter COLOR_FILTER = new ColorFilter();
  Integer[] INTEGER_ARRAY = new Integer[]{};
  Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;
  /**
   * Created during interface initialization, so first use of any constant here needs the Android
   * graphics runtime.
   */
  Bitmap BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
  CharSequence DYNAMIC_TEXT = dynamicTextValue();

  static CharSequence dynamicTextValue() {
    return "dynamic_text";
  }
}
