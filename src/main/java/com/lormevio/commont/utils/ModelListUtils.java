package com.lormevio.commont.utils;

/**
 * The classic collage layouts: rectangular cells given as fractions of the collage, so that one
 * layout fits every aspect ratio. model[layout] holds 11 rows with one entry per cell:
 * 0 startX, 1 startY, 2 width, 3 height (fractions from 0 to 1, x from the left, y from the top),
 * 4 fillet ratio (1 rounds a cell into a pill or circle; only entry 0 is read), 5 to 8 left,
 * right, top and bottom flags (1 when that side lies on the collage edge and takes the margin,
 * 0 when it faces a neighbour and takes the podding), 9 margin and 10 podding in pixels.
 * The layout index becomes JigsawShowEntity.type, and JigsawShowView gives types 4 to 8 their
 * special drawing, so those five entries must keep their places. ListUtils picks the layouts
 * shown for each aspect ratio.
 */
public class ModelListUtils {

    public static double[][][] model = {
            // 0: Two columns.
            {
                    {0, 0.5},//startX
                    {0, 0},//startY
                    {0.5, 0.5},//width
                    {1, 1},//height
                    {0, 0},//fillet ratio
                    {1, 0},//left
                    {0, 1},//right
                    {1, 1},//top
                    {1, 1},//bottom
                    {25, 25},//margin
                    {12, 12},//podding
            },
            // 1: Two rows.
            {
                    {0, 0},//startX
                    {0, 0.5},//startY
                    {1, 1},//width
                    {0.5, 0.5},//height
                    {0, 0},//fillet ratio
                    {1, 1},//left
                    {1, 1},//right
                    {1, 0},//top
                    {0, 1},//bottom
                    {25, 25},//margin
                    {12, 12},//podding
            },
            // 2: Three columns.
            {
                    {0, 1 / 3.0, 2 / 3.0},//startX
                    {0, 0, 0},//startY
                    {1 / 3.0, 1 / 3.0, 1 / 3.0},//width
                    {1, 1, 1},//height
                    {0, 0, 0},//fillet ratio
                    {1, 0, 0},//left
                    {0, 0, 1},//right
                    {1, 1, 1},//top
                    {1, 1, 1},//bottom
                    {25, 25, 25},//margin
                    {12, 12, 12},//podding
            },
            // 3: A 2 x 2 grid.
            {
                    {0, 0.5, 0, 0.5},//startX
                    {0, 0, 0.5, 0.5},//startY
                    {0.5, 0.5, 0.5, 0.5},//width
                    {0.5, 0.5, 0.5, 0.5},//height
                    {0, 0, 0, 0},//fillet ratio
                    {1, 0, 1, 0},//left
                    {0, 1, 0, 1},//right
                    {1, 1, 0, 0},//top
                    {0, 0, 1, 1},//bottom
                    {25, 25, 25, 25},//margin
                    {12, 12, 12, 12},//podding
            },
            // 4: Mirror pair side by side; JigsawShowView converts the second photo (type 4).
            {
                    {0, 0.5},//startX
                    {0, 0},//startY
                    {0.5, 0.5},//width
                    {1, 1},//height
                    {0, 0},//fillet ratio
                    {1, 0},//left
                    {0, 1},//right
                    {1, 1},//top
                    {1, 1},//bottom
                    {25, 25},//margin
                    {12, 12},//podding
            },
            // 5: Mirror pair one above the other; the second photo is converted (type 5).
            {
                    {0, 0},//startX
                    {0, 0.5},//startY
                    {1, 1},//width
                    {0.5, 0.5},//height
                    {0, 0},//fillet ratio
                    {1, 1},//left
                    {1, 1},//right
                    {1, 0},//top
                    {0, 1},//bottom
                    {25, 25},//margin
                    {12, 12},//podding
            },
            // 6: One triangle, apex at the top middle, base along the bottom (type 6).
            {
                    {0},//startX
                    {0},//startY
                    {1},//width
                    {1},//height
                    {0},//fillet ratio
                    {1},//left
                    {1},//right
                    {1},//top
                    {1},//bottom
                    {25},//margin
                    {12},//podding
            },
            // 7: One diamond touching the four edge midpoints (type 7).
            {
                    {0},//startX
                    {0},//startY
                    {1},//width
                    {1},//height
                    {0},//fillet ratio
                    {1},//left
                    {1},//right
                    {1},//top
                    {1},//bottom
                    {25},//margin
                    {12},//podding
            },
            // 8: One inverted triangle, base along the top, apex at the bottom middle (type 8).
            {
                    {0},//startX
                    {0},//startY
                    {1},//width
                    {1},//height
                    {0},//fillet ratio
                    {1},//left
                    {1},//right
                    {1},//top
                    {1},//bottom
                    {25},//margin
                    {12},//podding
            },
            // 9: Three rows.
            {
                    {0, 0, 0},//startX
                    {0, 1 / 3.0, 2 / 3.0},//startY
                    {1, 1, 1},//width
                    {1 / 3.0, 1 / 3.0, 1 / 3.0},//height
                    {0, 0, 0},//fillet ratio
                    {1, 1, 1},//left
                    {1, 1, 1},//right
                    {1, 0, 0},//top
                    {0, 0, 1},//bottom
                    {25, 25, 25},//margin
                    {12, 12, 12},//podding
            },
            // 10: A full-height cell on the left and two stacked cells on the right.
            {
                    {0, 0.5, 0.5},//startX
                    {0, 0, 0.5},//startY
                    {0.5, 0.5, 0.5},//width
                    {1, 0.5, 0.5},//height
                    {0, 0, 0},//fillet ratio
                    {1, 0, 0},//left
                    {0, 1, 1},//right
                    {1, 1, 0},//top
                    {1, 0, 1},//bottom
                    {25, 25, 25},//margin
                    {12, 12, 12},//podding
            },
            // 11: A full-width cell on top and two cells side by side below.
            {
                    {0, 0, 0.5},//startX
                    {0, 0.5, 0.5},//startY
                    {1, 0.5, 0.5},//width
                    {0.5, 0.5, 0.5},//height
                    {0, 0, 0},//fillet ratio
                    {1, 1, 0},//left
                    {1, 0, 1},//right
                    {1, 0, 0},//top
                    {0, 1, 1},//bottom
                    {25, 25, 25},//margin
                    {12, 12, 12},//podding
            },
            // 12: Two columns by three rows.
            {
                    {0, 0.5, 0, 0.5, 0, 0.5},//startX
                    {0, 0, 1 / 3.0, 1 / 3.0, 2 / 3.0, 2 / 3.0},//startY
                    {0.5, 0.5, 0.5, 0.5, 0.5, 0.5},//width
                    {1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0},//height
                    {0, 0, 0, 0, 0, 0},//fillet ratio
                    {1, 0, 1, 0, 1, 0},//left
                    {0, 1, 0, 1, 0, 1},//right
                    {1, 1, 0, 0, 0, 0},//top
                    {0, 0, 0, 0, 1, 1},//bottom
                    {25, 25, 25, 25, 25, 25},//margin
                    {12, 12, 12, 12, 12, 12},//podding
            },
            // 13: Three columns by two rows.
            {
                    {0, 1 / 3.0, 2 / 3.0, 0, 1 / 3.0, 2 / 3.0},//startX
                    {0, 0, 0, 0.5, 0.5, 0.5},//startY
                    {1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0},//width
                    {0.5, 0.5, 0.5, 0.5, 0.5, 0.5},//height
                    {0, 0, 0, 0, 0, 0},//fillet ratio
                    {1, 0, 0, 1, 0, 0},//left
                    {0, 0, 1, 0, 0, 1},//right
                    {1, 1, 1, 0, 0, 0},//top
                    {0, 0, 0, 1, 1, 1},//bottom
                    {25, 25, 25, 25, 25, 25},//margin
                    {12, 12, 12, 12, 12, 12},//podding
            },
            // 14: A 3 x 3 grid.
            {
                    {0, 1 / 3.0, 2 / 3.0, 0, 1 / 3.0, 2 / 3.0, 0, 1 / 3.0, 2 / 3.0},//startX
                    {0, 0, 0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 2 / 3.0, 2 / 3.0, 2 / 3.0},//startY
                    {1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0},//width
                    {1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 1 / 3.0},//height
                    {0, 0, 0, 0, 0, 0, 0, 0, 0},//fillet ratio
                    {1, 0, 0, 1, 0, 0, 1, 0, 0},//left
                    {0, 0, 1, 0, 0, 1, 0, 0, 1},//right
                    {1, 1, 1, 0, 0, 0, 0, 0, 0},//top
                    {0, 0, 0, 0, 0, 0, 1, 1, 1},//bottom
                    {25, 25, 25, 25, 25, 25, 25, 25, 25},//margin
                    {12, 12, 12, 12, 12, 12, 12, 12, 12},//podding
            },
            // 15: Four columns.
            {
                    {0, 0.25, 0.5, 0.75},//startX
                    {0, 0, 0, 0},//startY
                    {0.25, 0.25, 0.25, 0.25},//width
                    {1, 1, 1, 1},//height
                    {0, 0, 0, 0},//fillet ratio
                    {1, 0, 0, 0},//left
                    {0, 0, 0, 1},//right
                    {1, 1, 1, 1},//top
                    {1, 1, 1, 1},//bottom
                    {25, 25, 25, 25},//margin
                    {12, 12, 12, 12},//podding
            },
            // 16: Four rows.
            {
                    {0, 0, 0, 0},//startX
                    {0, 0.25, 0.5, 0.75},//startY
                    {1, 1, 1, 1},//width
                    {0.25, 0.25, 0.25, 0.25},//height
                    {0, 0, 0, 0},//fillet ratio
                    {1, 1, 1, 1},//left
                    {1, 1, 1, 1},//right
                    {1, 0, 0, 0},//top
                    {0, 0, 0, 1},//bottom
                    {25, 25, 25, 25},//margin
                    {12, 12, 12, 12},//podding
            }
    };
}
