/*
 * Batches points delivered through osmdroid's PointAccepter callbacks into a float buffer and
 * draws them on a canvas as separate line segments. init() clears the buffer, add() appends one
 * x/y pair and flushes when the buffer is full, and end() flushes whatever remains. Every four
 * floats form one segment, so consecutive adds pair up as start and end points. canvas and paints
 * must be set before any flush that holds a full segment, and colorBuffer must be set when paints
 * has no single paint.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.osmdroid.util.PointAccepter;
import org.osmdroid.views.overlay.PaintList;

public class LineRenderer implements PointAccepter
{
    public final float[] points;
    public ColorList colorBuffer;
    public Canvas canvas;
    public PaintList paints;
    public int size;

    /**
     * Capacity is counted in floats, two per add. A multiple of four fills exactly to the end at
     * each automatic flush, with no half segment left over.
     */
    public LineRenderer(final int maxPointsPerBatch) {
        points = new float[maxPointsPerBatch];
    }

    @Override
    public void add(final long lat, final long lon) {
        final float[] points = this.points;
        int pos = this.size;
        points[pos++] = (float)lat;
        points[pos++] = (float)lon;
        this.size = pos;

        if (pos >= points.length) {
            flush();
        }
    }

    @Override
    public void init() {
        this.size = 0;
    }

    @Override
    public void end() {
        flush();
    }

    public final void resetColorBuffer() {
        if (colorBuffer != null) {
            colorBuffer.size = 0;
        }
    }

    public final void flush() {

        if (size > 0) {
            final int nextNumberOfPoints = size;
            // Integer division drops a trailing unpaired point: size 10 gives 2 segments covering
            // floats 0 to 7.
            final int requiredNumberOfPoints = nextNumberOfPoints / 4;

            if (requiredNumberOfPoints == 0) {
                resetColorBuffer();
            } else {
                final float[] points = this.points;
                final Paint paint2 = paints.getPaint();

                if (paint2 != null) {
                    int validPoints = 0;
                    final int maxPoints = requiredNumberOfPoints * 4;

                    // Moves segments that have a length toward the front, in place. For example,
                    // if floats 0 to 3 have equal ends and floats 4 to 7 do not, the second
                    // segment is copied to 0 and validPoints becomes 4.
                    for (int i = 0; i < maxPoints; i += 4) {
                        final float startLat = points[i];
                        final float startLon = points[i + 1];
                        final float endLat = points[i + 2];
                        final float endLon = points[i + 3];

                        if (startLat != endLat || startLon != endLon) {
                            if (i != validPoints) {
                                System.arraycopy(points, i, points, validPoints, 4);
                            }

                            validPoints += 4;
                        }
                    }

                    if (validPoints > 0) {
                        canvas.drawLines(points, 0, validPoints, paint2);
                    }

                    resetColorBuffer();
                } else {

                    for (int j = 0; j < requiredNumberOfPoints * 4; j += 4) {
                        final float startLat = points[j];
                        final float startLon = points[j + 1];
                        final float endLat = points[j + 2];
                        final float endLon = points[j + 3];

                        if (startLat != endLat || startLon != endLon) {
                            // Colors are stored one per point, so the segment starting at float j
                            // takes its start point's color at values[j / 2]; the segment at j = 8
                            // reads values[4].
                            final int color1 = colorBuffer.values[j / 2];
                            canvas.drawLine(startLat, startLon, endLat, endLon, paints.getPaint(color1,
                                    startLat, startLon, endLat, endLon));
                        }
                    }

                    resetColorBuffer();
                }
            }
        }

        // size is reset even when nothing was drawn, so segments never join across flushes.
        size = 0;
    }
}
