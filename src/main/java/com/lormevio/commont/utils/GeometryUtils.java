package com.lormevio.commont.utils;

/**
 * Straight-line helpers for the polygon tables in ArcModelUtils: they extend the edge through two
 * points until it meets a given horizontal or vertical line, such as a canvas edge.
 */
public class GeometryUtils {

    /**
     * The X where the line through (x1,y1) and (x2,y2) reaches the height y. The line must not be
     * horizontal (y1 != y2). Example: the edge (360,160)-(550,300) meets y = 0 at x = 142.86.
     */
    public static float onExtendX(float x1, float y1, float x2, float y2, float y) {
        return x1 + (y - y1) * (x2 - x1) / (y2 - y1);
    }

    /**
     * The Y where the line through (x1,y1) and (x2,y2) reaches the abscissa x. The line must not
     * be vertical (x1 != x2). Example: the edge (360,160)-(170,300) meets x = 0 at y = 425.26.
     */
    public static float onExtendY(float x1, float y1, float x2, float y2, float x) {
        return y1 + (x - x1) * (y2 - y1) / (x2 - x1);
    }
}
