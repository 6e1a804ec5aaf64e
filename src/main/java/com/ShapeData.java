/*
 * Path data for a shape: an optional start point, an ordered list of cubic curves and a closed
 * flag. The list reference is final, but its contents and the other fields can change.
 */
package com;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
    // 坐标
    public PointF initialPoint;
    // 曲线列表
    public final List<CubicCurveData> curves;
    // true 为闭合
    public boolean closed;

    public ShapeData(PointF initialPoint, boolean closed, List<CubicCurveData> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // Copies the list, so later changes to the caller's list do not alter this shape.
        this.curves = new ArrayList<>(curves);
    }

    public ShapeData() {
        // This form leaves initialPoint null until setInitialPoint is called, and closed false.
        curves = new ArrayList<>();
    }

    /**
     * 初始化坐标点
     */
    public void setInitialPoint(float x, float y) {
        // Creates the point lazily once and then mutates it in place, so repeated calls reuse one
        // PointF.
        if (initialPoint == null) {
            initialPoint = new PointF();
        }
        this.initialPoint.set(x, y);
    }

    @Override
    public String toString() {
        // Reports the curve count and closed flag, e.g. ShapeData{numCurves=3closed=true}.
        return StringUtils.newBuilder("ShapeData{numCurves=")
                .append(curves.size())
                .append("closed=")
                .append(closed)
                .append('}')
                .toString();
    }
}
