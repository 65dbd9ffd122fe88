package com.lormevio.commont.utils;

/**
 * The polygon layouts of ArcModelUtils.model, split between JigsawPuzzleListAct's two rows.
 * temlateType lists the layouts whose regions tile the whole 720 by 720 canvas; temlateTypeWall
 * lists the photo-wall layouts, whose shapes stand apart with background showing between them.
 */
public class ArcListUtils {

    public static int[] temlateType = {0, 1, 2, 3, 5, 6, 7, 8, 9, 12, 13, 14, 21, 22, 23, 24, 25, 26,
            27, 28, 29, 30, 31, 32, 33, 34};

    public static int[] temlateTypeWall = {4, 10, 11, 15, 16, 17, 18, 19, 20, 35, 36};
}
