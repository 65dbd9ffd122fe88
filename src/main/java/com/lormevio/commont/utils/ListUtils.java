package com.lormevio.commont.utils;

/**
 * The classic layouts offered for each aspect ratio, as indexes into ModelListUtils.model.
 * temlateType_0 to temlateType_4 follow JigsawPuzzleListAct's classicType: 1:1, 3:4, 4:3, 9:16
 * and 16:9 (width to height). The tall ratios get the row-based layouts and the wide ratios the
 * column-based ones; the triangle and diamond shapes are offered only for the square.
 */
public class ListUtils {

    public static int[] temlateType_0 = {0, 1, 3, 4, 5, 6, 7, 8, 10, 11, 14};

    public static int[] temlateType_1 = {1, 3, 5, 9, 10, 11, 12};

    public static int[] temlateType_2 = {0, 2, 3, 4, 10, 11, 13};

    public static int[] temlateType_3 = {1, 5, 9, 12, 16};

    public static int[] temlateType_4 = {0, 2, 4, 13, 15};
}
