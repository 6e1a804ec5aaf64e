/*
 * Parses a layer transform from Lottie-style JSON into ShapeTransformData. parseLayer walks the
 * object's keys, matches each one against PROPERTY_NAMES by index, and hands its value to a point,
 * list, float or integer parser along with the composition, which also collects warnings. Unknown
 * keys are skipped. Afterwards, properties that are static and equal to their identity value are
 * dropped to null: a 0,0 anchor or position, a zero rotation, skew or skew angle, and a 1,1 scale.
 */
package com;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class LayerParser {
  /**
   * Indices 0 to 9 of these keys are the case labels in parseLayer, so reordering the keys changes
   * which parser each key gets.
   */
  public static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

  /**
   * Inside the anchor object, only the k member holds the keyframes.
   */
  public static final JsonReader.Options ROOT_KEYS = JsonReader.Options.of("k");

  public static ShapeTransformData parseLayer(JsonReader reader, AnimationComposition composition) throws IOException {
    // When the reader is positioned at an object, the transform is read from inside it.
    boolean multiDimensional = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    // Only a wrapper opened here is closed after the loop, so beginObject and endObject stay
    // paired.
    if (multiDimensional) {
      reader.beginObject();
    }
    AnimatablePathValue anchorPoint = null;
    KeyframeProvider<PointF, PointF> position = null;
    ShapeKeyframeList scale = null;
    FloatKeyframeAnimation2 rotation = null;
    IntegerKeyframeAnimation2 opacity = null;
    FloatKeyframeAnimation2 startOpacity = null;
    FloatKeyframeAnimation2 endOpacity = null;
    FloatKeyframeAnimation2 skew = null;
    FloatKeyframeAnimation2 skewAngle = null;

    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTY_NAMES)) {
        case 0:
          // The anchor is an object of its own; its k member is parsed as keyframes and every
          // other member is skipped.
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(ROOT_KEYS)) {
              case 0:
                anchorPoint = AnimatablePointParser.parseKeyframes(reader, composition);
                break;
              default:
                // Both the unmatched key and its value are consumed so the next hasNext and
                // selectName calls start at the next key.
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 1:
          position = AnimatablePointParser.parsePointValue(reader, composition);
          break;
        case 2:
          scale = new ShapeKeyframeList(ValueParsers.parseList(reader, composition, VectorKeyframeParser.INSTANCE));
          break;
        case 3:
          // Key rz (index 3) records a warning and then falls through to the rotation parse for r,
          // so both keys fill the same field and whichever appears later in the JSON wins.
          composition.addWarning("Lottie doesn't support 3D layers.");
          // fall through
        case 4:
          rotation = ValueParsers.parseFloat(reader, composition, false);
          // An empty rotation gets one keyframe with value 0 from frame 0 to the composition's end
          // frame, so rotation always has at least one keyframe.
          if (rotation.keyframes.isEmpty()) {
            rotation.keyframes.add(new Keyframe<>(composition, 0f, 0f, null, 0f, composition.endFrame));
          } else if (rotation.keyframes.get(0).startValue == null) {
            rotation.keyframes.set(0, new Keyframe<>(composition, 0f, 0f, null, 0f, composition.endFrame));
          }
          break;
        case 5:
          opacity = ValueParsers.parseInteger(reader, composition);
          break;
        case 6:
          startOpacity = ValueParsers.parseFloat(reader, composition, false);
          break;
        case 7:
          endOpacity = ValueParsers.parseFloat(reader, composition, false);
          break;
        case 8:
          skew = ValueParsers.parseFloat(reader, composition, false);
          break;
        case 9:
          skewAngle = ValueParsers.parseFloat(reader, composition, false);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    if (multiDimensional) {
      reader.endObject();
    }

    // A static anchor at 0,0 has no effect, so it is dropped; a single keyframe at (0,0) gives
    // null here.
    if (anchorPoint != null && anchorPoint.isStatic() && anchorPoint.keyframes.get(0).startValue.equals(0, 0)) {
      anchorPoint = null;
    }
    // AnimatableSplitPointValue positions are kept even at 0,0.
    if (position != null && !(position instanceof AnimatableSplitPointValue) && position.isStatic()
            && ((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0, 0)) {
      position = null;
    }
    if (rotation != null && rotation.isStatic() && rotation.keyframes.get(0).startValue == 0) {
      rotation = null;
    }
    // Scale is dropped only when both axes are exactly 1.0; a static 1.0 by 0.5 is kept.
    if (scale != null && scale.isStatic() &&
            scale.keyframes.get(0).startValue.scaleX == 1.0F && scale.keyframes.get(0).startValue.scaleY == 1.0F) {
      scale = null;
    }
    // Static zero skew and skew angle are dropped the same way; opacity, start opacity and end
    // opacity are never dropped.
    if (skew != null && skew.isStatic() && skew.keyframes.get(0).startValue == 0) {
      skew = null;
    }
    if (skewAngle != null && skewAngle.isStatic() && skewAngle.keyframes.get(0).startValue == 0) {
      skewAngle = null;
    }
    return new ShapeTransformData(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew,
            skewAngle);
  }
}
