/*
 * Defines a fixed catalogue of 49 panel layouts as nested double arrays, all wired together once
 * during class initialization. Each layout, model_N, is a 26-row table. Most rows hold one value
 * per panel: the panel's bounding box, its four corner points, border flags, margin and podding.
 * The Id and IsSame rows instead hold side lists of their own length. Field initializers build
 * model_0 to model_4 and the rows of model_5, then the static block fills the rest and finally the
 * public model array in a reordered sequence. Java runs static initializers in source order, so
 * each table must come after its rows, and model must come after every table.
 */
package com.lormevio.commont.utils;

/**
 * Holds only static state and has no methods, so every value is fixed when the class first
 * initializes and is shared by all callers. The public fields are model, model_0, model_3, model_4
 * and the row arrays of tables 0, 1, 3 and 4. A write through any of them changes the very array
 * the tables and model hold, because the tables store references to their rows rather than copies.
 */
public class TiltModelUtils {
    /**
     * Left edge of each panel's bounding box, on a scale where the whole area runs from 0 to 1.
     * Entry i belongs to panel i, so this row's length is the table's panel count, 2 here. In
     * every table here, all per-panel rows from startX through podding share that length, while
     * the Id and IsSame rows after them have lengths of their own.
     */
    public static double[] startX0 = { 0, 0 };//开始X
    /**
     * Top edge of each bounding box. 0.3333333432674408 is one third rounded to float precision
     * and then widened to double, which is why it does not read 0.3333333333333333. The other long
     * decimals in these tables (two thirds, one sixth, five sixths, 0.2, 0.4, 0.6, 0.8) come from
     * the same float rounding, while values such as 0.25, 0.125 or 0.375 are exact.
     */
    public static double[] startY0 = { 0, 0.3333333432674408 };//开始Y
    /**
     * Width of each bounding box, so the box's right edge is startX + widthX: 0 + 1 = 1 for both
     * panels here. The box encloses the corner points given by the corner rows below, and those
     * corners may lean inside it.
     */
    public static double[] widthX0 = { 1, 1 };//宽度
    /**
     * Height of each bounding box. Panel 1 runs from 0.3333333432674408 to 0.3333333432674408 +
     * 0.6666666865348816 = 1.0000000298023224, just past 1, so a check that an edge reaches the
     * border needs a small tolerance rather than an exact test for 1. The two boxes overlap
     * between one third and two thirds, the band their shared slanted edge crosses.
     */
    public static double[] heightY0 = { 0.6666666865348816, 0.6666666865348816 };//高度
    /**
     * The next eight rows give the panel's real four-sided outline inside its box. X values come
     * first, for the corners in the order top-left, top-right, bottom-left, bottom-right (table
     * rows 4 to 7). Y values follow in the same order (rows 8 to 11), so corner k of panel i is
     * the point (table[4 + k][i], table[8 + k][i]).
     */
    public static double[] leftTX0 = { 0, 0 };//左上X
    /**
     * Both panels span the full width, so every right-hand X in this table is 1 and every
     * left-hand X is 0; only the Y corner rows make these panels lean.
     */
    public static double[] rightTX0 = { 1, 1 };//右上X
    public static double[] leftBX0 = { 0, 0 };//左下X
    public static double[] rightBX0 = { 1, 1 };//右下X
    /**
     * Panel 1's top-left sits at y two thirds while its top-right, in rightTY0, sits at one third,
     * so its top edge slants. Panel 0's bottom corners in leftBY0 and rightBY0 use the same two
     * values, so the two panels meet along one slanted line with no gap or overlap.
     */
    public static double[] leftTY0 = { 0, 0.6666666865348816 };//左上Y
    public static double[] rightTY0 = { 0, 0.3333333432674408 };//右上Y
    /**
     * Panel 0's bottom edge runs from (0, 0.6666666865348816) to (1, 0.3333333432674408), so y
     * drops by one third across the full width. Panel 1's bottom edge is flat at y 1.
     */
    public static double[] leftBY0 = { 0.6666666865348816, 1 };//左下Y
    public static double[] rightBY0 = { 0.3333333432674408, 1 };//右下Y
    /**
     * Border flags, one per panel: 1 where that side of the panel lies on the outer edge of the
     * whole area, 0 where it faces another panel. In model_0 both panels have left X corners of 0
     * and right X corners of 1, so left0 and right0 are all 1.
     */
    public static double[] left0 = { 1, 1 };//靠左
    public static double[] right0 = { 1, 1 };//靠右
    /**
     * Only panel 0 has both top Y corners at 0; panel 1's top corners sit at two thirds and one
     * third, so its flag is 0. bottom0 is the reverse, since only panel 1 has both bottom corners
     * at 1.
     */
    public static double[] top0 = { 1, 0 };//靠上
    public static double[] bottom0 = { 0, 1 };//靠下
    /**
     * Per-panel margin value; every panel in every table of this class uses 25. Because the row is
     * per panel, a table could give its panels different values without touching any other row.
     */
    public static double[] margin0 = { 25, 25 };
    /**
     * Per-panel podding value; every panel in every table here uses 12, and like margin its length
     * follows the panel count.
     */
    public static double[] podding0 = { 12, 12 };
    /**
     * The Id and IsSame rows are side lists, not per-panel rows, and their length has no tie to
     * the panel count. Empty braces make a zero-length array rather than null, so a side with no
     * entries has length 0. The entries are whole numbers even though the arrays are double[].
     */
    public static double[] leftId0 = {  };//同侧左id(没有则为空)
    /**
     * Each side's Id row and IsSame row, for example topId0 and topIsSame0, have the same length
     * in every table of this class, so entry j of one goes with entry j of the other. An edit that
     * adds or drops an entry in one must do the same in its partner. model_0 fills only the top
     * and bottom lists, matching two panels stacked one above the other.
     */
    public static double[] topId0 = { 10 };//同侧上id
    public static double[] rightId0 = {  };//同侧右id
    public static double[] bottomId0 = { 1 };//同侧下id
    public static double[] leftIsSame0 = {  };//同侧左同大小
    public static double[] topIsSame0 = { 10 };//同侧上同大小
    public static double[] rightIsSame0 = {  };//同侧右同大小
    public static double[] bottomIsSame0 = { 0 };//同侧下同大小
    /**
     * Assembles the 26 rows in the fixed order every table repeats: 0 startX, 1 startY, 2 widthX,
     * 3 heightY, 4 to 11 the corner X then Y rows, 12 to 15 the left, right, top and bottom flags,
     * 16 margin, 17 podding, 18 to 21 the side Id rows, and 22 to 25 the side IsSame rows. The
     * table keeps references, so model_0[0] is the same array as startX0. It comes after its rows
     * because Java rejects a forward reference by simple name in a static field initializer.
     * Reached as model[0].
     */
    public static double[][] model_0 = new double[][]{startX0,startY0,widthX0,heightY0,leftTX0,rightTX0,leftBX0,rightBX0,leftTY0,rightTY0,leftBY0,rightBY0,left0,right0,top0,bottom0,margin0,podding0,leftId0,topId0,rightId0,bottomId0,leftIsSame0,topIsSame0,rightIsSame0,bottomIsSame0};
    /**
     * Second two-panel layout, with the panels side by side instead of stacked; each box is two
     * thirds wide and full height. Panel 0's box spans 0 to two thirds and panel 1's spans one
     * third to 1, so they overlap in the middle third, where their shared edge leans.
     */
    public static double[] startX1 = { 0, 0.3333333432674408 };//开始X
    public static double[] startY1 = { 0, 0 };//开始Y
    public static double[] widthX1 = { 0.6666666865348816, 0.6666666865348816 };//宽度
    public static double[] heightY1 = { 1, 1 };//高度
    /**
     * Panel 1's left edge runs from x two thirds at the top to one third at the bottom, the same
     * points as panel 0's right corners in rightTX1 and rightBX1. Panel 0's outline is therefore
     * (0,0), (two thirds,0), (0,1), (one third,1), wider at the top than at the bottom.
     */
    public static double[] leftTX1 = { 0, 0.6666666865348816 };//左上X
    public static double[] rightTX1 = { 0.6666666865348816, 1 };//右上X
    public static double[] leftBX1 = { 0, 0.3333333432674408 };//左下X
    public static double[] rightBX1 = { 0.3333333432674408, 1 };//右下X
    public static double[] leftTY1 = { 0, 0 };//左上Y
    public static double[] rightTY1 = { 0, 0 };//右上Y
    public static double[] leftBY1 = { 1, 1 };//左下Y
    public static double[] rightBY1 = { 1, 1 };//右下Y
    /**
     * Only panel 0 touches the left border and only panel 1 the right; both reach the top and
     * bottom, so top1 and bottom1 are all 1.
     */
    public static double[] left1 = { 1, 0 };//靠左
    public static double[] right1 = { 0, 1 };//靠右
    public static double[] top1 = { 1, 1 };//靠上
    public static double[] bottom1 = { 1, 1 };//靠下
    public static double[] margin1 = { 25, 25 };
    public static double[] podding1 = { 12, 12 };
    /**
     * The left and right lists are filled while top and bottom are empty, the reverse of model_0,
     * matching panels placed side by side.
     */
    public static double[] leftId1 = { 10 };//同侧左id
    public static double[] topId1 = {  };//同侧上id
    public static double[] rightId1 = { 1 };//同侧右id
    public static double[] bottomId1 = {  };//同侧下id
    public static double[] leftIsSame1 = { 10 };//同侧左同大小
    public static double[] topIsSame1 = {  };//同侧上同大小
    public static double[] rightIsSame1 = { 0 };//同侧右同大小
    public static double[] bottomIsSame1 = {  };//同侧下同大小
    /**
     * Private, so outside code reaches this table only as model[1].
     */
    private static double[][] model_1 = new double[][]{startX1,startY1,widthX1,heightY1,leftTX1,rightTX1,leftBX1,rightBX1,leftTY1,rightTY1,leftBY1,rightBY1,left1,right1,top1,bottom1,margin1,podding1,leftId1,topId1,rightId1,bottomId1,leftIsSame1,topIsSame1,rightIsSame1,bottomIsSame1};
    /**
     * model_2's rows repeat model_1's boxes, Y corners, flags and side lists; only the four X
     * corner rows differ.
     */
    private static double[] startX2 = { 0, 0.3333333432674408 };//开始X
    private static double[] startY2 = { 0, 0 };//开始Y
    private static double[] widthX2 = { 0.6666666865348816, 0.6666666865348816 };//宽度
    private static double[] heightY2 = { 1, 1 };//高度
    /**
     * Here panel 0's right edge runs from x one third at the top to two thirds at the bottom, the
     * opposite lean to model_1, so panel 0 is narrower at its top. Panel 1's left corners in
     * leftTX2 and leftBX2 carry the same two values.
     */
    private static double[] leftTX2 = { 0, 0.3333333432674408 };//左上X
    private static double[] rightTX2 = { 0.3333333432674408, 1 };//右上X
    private static double[] leftBX2 = { 0, 0.6666666865348816 };//左下X
    private static double[] rightBX2 = { 0.6666666865348816, 1 };//右下X
    private static double[] leftTY2 = { 0, 0 };//左上Y
    private static double[] rightTY2 = { 0, 0 };//右上Y
    private static double[] leftBY2 = { 1, 1 };//左下Y
    private static double[] rightBY2 = { 1, 1 };//右下Y
    private static double[] left2 = { 1, 0 };//靠左
    private static double[] right2 = { 0, 1 };//靠右
    private static double[] top2 = { 1, 1 };//靠上
    private static double[] bottom2 = { 1, 1 };//靠下
    private static double[] margin2 = { 25, 25 };
    private static double[] podding2 = { 12, 12 };
    private static double[] leftId2 = { 10 };//同侧左id
    private static double[] topId2 = {  };//同侧上id
    private static double[] rightId2 = { 1 };//同侧右id
    private static double[] bottomId2 = {  };//同侧下id
    private static double[] leftIsSame2 = { 10 };//同侧左同大小
    private static double[] topIsSame2 = {  };//同侧上同大小
    private static double[] rightIsSame2 = { 0 };//同侧右同大小
    private static double[] bottomIsSame2 = {  };//同侧下同大小
    /**
     * Private like model_1, and reached as model[2].
     */
    private static double[][] model_2 = new double[][]{startX2,startY2,widthX2,heightY2,leftTX2,rightTX2,leftBX2,rightBX2,leftTY2,rightTY2,leftBY2,rightBY2,left2,right2,top2,bottom2,margin2,podding2,leftId2,topId2,rightId2,bottomId2,leftIsSame2,topIsSame2,rightIsSame2,bottomIsSame2};
    /**
     * Three panels. Panel 0 is a full-width band over the top half (y 0 to 0.5), and panels 1 and
     * 2 split the bottom half. Those two boxes are each two thirds wide and overlap in the middle
     * third of the width, where their divider leans.
     */
    public static double[] startX3 = { 0, 0, 0.3333333432674408 };//开始X
    public static double[] startY3 = { 0, 0.5, 0.5 };//开始Y
    public static double[] widthX3 = { 1, 0.6666666865348816, 0.6666666865348816 };//宽度
    public static double[] heightY3 = { 0.5, 0.5, 0.5 };//高度
    /**
     * The divider between panels 1 and 2 runs from x two thirds at y 0.5 to one third at y 1.
     * Panel 2's left corners here and in leftBX3 equal panel 1's right corners in rightTX3 and
     * rightBX3.
     */
    public static double[] leftTX3 = { 0, 0, 0.6666666865348816 };//左上X
    public static double[] rightTX3 = { 1, 0.6666666865348816, 1 };//右上X
    public static double[] leftBX3 = { 0, 0, 0.3333333432674408 };//左下X
    public static double[] rightBX3 = { 1, 0.3333333432674408, 1 };//右下X
    public static double[] leftTY3 = { 0, 0.5, 0.5 };//左上Y
    public static double[] rightTY3 = { 0, 0.5, 0.5 };//右上Y
    public static double[] leftBY3 = { 0.5, 1, 1 };//左下Y
    public static double[] rightBY3 = { 0.5, 1, 1 };//右下Y
    /**
     * Read down the columns of these four flag rows: panel 0 touches the left, right and top
     * borders, panel 1 the left and bottom, and panel 2 the right and bottom.
     */
    public static double[] left3 = { 1, 1, 0 };//靠左
    public static double[] right3 = { 1, 0, 1 };//靠右
    public static double[] top3 = { 1, 0, 0 };//靠上
    public static double[] bottom3 = { 0, 1, 1 };//靠下
    public static double[] margin3 = { 25, 25, 25 };
    public static double[] podding3 = { 12, 12, 12 };
    public static double[] leftId3 = { 21 };//同侧左id
    /**
     * Four top entries against two bottom entries; model_4, which places the split pair on top,
     * has two top entries and four bottom entries.
     */
    public static double[] topId3 = { 10, 12, 20, 21 };//同侧上id
    public static double[] rightId3 = { 12 };//同侧右id
    public static double[] bottomId3 = { 1, 2 };//同侧下id
    public static double[] leftIsSame3 = { 20 };//同侧左同大小
    public static double[] topIsSame3 = { 10, 11, 20, 21 };//同侧上同大小
    public static double[] rightIsSame3 = { 10 };//同侧右同大小
    public static double[] bottomIsSame3 = { 0, 0 };//同侧下同大小
    /**
     * Public and reached as model[3]; model_9 uses exactly these side lists with a shallower top
     * band.
     */
    public static double[][] model_3 = new double[][]{startX3,startY3,widthX3,heightY3,leftTX3,rightTX3,leftBX3,rightBX3,leftTY3,rightTY3,leftBY3,rightBY3,left3,right3,top3,bottom3,margin3,podding3,leftId3,topId3,rightId3,bottomId3,leftIsSame3,topIsSame3,rightIsSame3,bottomIsSame3};
    /**
     * model_3 turned upside down: panels 0 and 1 split the top half with a leaning divider, and
     * panel 2 is the full-width bottom band, so the full panel comes last in every per-panel row.
     */
    public static double[] startX4 = { 0, 0.3333333432674408, 0 };//开始X
    public static double[] startY4 = { 0, 0, 0.5 };//开始Y
    public static double[] widthX4 = { 0.6666666865348816, 0.6666666865348816, 1 };//宽度
    public static double[] heightY4 = { 0.5, 0.5, 0.5 };//高度
    /**
     * The divider between panels 0 and 1 starts at x two thirds at the top (panel 0's top-right
     * and panel 1's top-left) and ends at one third at y 0.5.
     */
    public static double[] leftTX4 = { 0, 0.6666666865348816, 0 };//左上X
    public static double[] rightTX4 = { 0.6666666865348816, 1, 1 };//右上X
    public static double[] leftBX4 = { 0, 0.3333333432674408, 0 };//左下X
    public static double[] rightBX4 = { 0.3333333432674408, 1, 1 };//右下X
    public static double[] leftTY4 = { 0, 0, 0.5 };//左上Y
    public static double[] rightTY4 = { 0, 0, 0.5 };//右上Y
    public static double[] leftBY4 = { 0.5, 0.5, 1 };//左下Y
    public static double[] rightBY4 = { 0.5, 0.5, 1 };//右下Y
    public static double[] left4 = { 1, 0, 1 };//靠左
    public static double[] right4 = { 0, 1, 1 };//靠右
    public static double[] top4 = { 1, 1, 0 };//靠上
    public static double[] bottom4 = { 0, 0, 1 };//靠下
    public static double[] margin4 = { 25, 25, 25 };
    public static double[] podding4 = { 12, 12, 12 };
    public static double[] leftId4 = { 10 };//同侧左id
    public static double[] topId4 = { 20, 21 };//同侧上id
    public static double[] rightId4 = { 1 };//同侧右id
    /**
     * Four bottom entries and two top entries, the mirror of model_3's counts.
     */
    public static double[] bottomId4 = { 1, 2, 10, 12 };//同侧下id
    public static double[] leftIsSame4 = { 10 };//同侧左同大小
    public static double[] topIsSame4 = { 20, 20 };//同侧上同大小
    public static double[] rightIsSame4 = { 0 };//同侧右同大小
    public static double[] bottomIsSame4 = { 1, 0, 11, 10 };//同侧下同大小
    /**
     * Public and reached as model[4].
     */
    public static double[][] model_4 = new double[][]{startX4,startY4,widthX4,heightY4,leftTX4,rightTX4,leftBX4,rightBX4,leftTY4,rightTY4,leftBY4,rightBY4,left4,right4,top4,bottom4,margin4,podding4,leftId4,topId4,rightId4,bottomId4,leftIsSame4,topIsSame4,rightIsSame4,bottomIsSame4};
    /**
     * model_5 holds the same values as model_4 in every row except the four X corner rows, which
     * swap the divider's lean. These private rows are set by field initializers that run before
     * the static block, which is what lets the block build model_5 from them.
     */
    private static double[] startX5 = { 0, 0.3333333432674408, 0 };//开始X
    private static double[] startY5 = { 0, 0, 0.5 };//开始Y
    private static double[] widthX5 = { 0.6666666865348816, 0.6666666865348816, 1 };//宽度
    private static double[] heightY5 = { 0.5, 0.5, 0.5 };//高度
    /**
     * Panel 1's left edge now runs from x one third at the top to two thirds at y 0.5. Panel 0 is
     * therefore narrower at its top than at its bottom: its top edge spans 0 to one third and its
     * bottom edge 0 to two thirds.
     */
    private static double[] leftTX5 = { 0, 0.3333333432674408, 0 };//左上X
    private static double[] rightTX5 = { 0.3333333432674408, 1, 1 };//右上X
    private static double[] leftBX5 = { 0, 0.6666666865348816, 0 };//左下X
    private static double[] rightBX5 = { 0.6666666865348816, 1, 1 };//右下X
    private static double[] leftTY5 = { 0, 0, 0.5 };//左上Y
    private static double[] rightTY5 = { 0, 0, 0.5 };//右上Y
    private static double[] leftBY5 = { 0.5, 0.5, 1 };//左下Y
    private static double[] rightBY5 = { 0.5, 0.5, 1 };//右下Y
    private static double[] left5 = { 1, 0, 1 };//靠左
    private static double[] right5 = { 0, 1, 1 };//靠右
    private static double[] top5 = { 1, 1, 0 };//靠上
    private static double[] bottom5 = { 0, 0, 1 };//靠下
    private static double[] margin5 = { 25, 25, 25 };
    private static double[] podding5 = { 12, 12, 12 };
    private static double[] leftId5 = { 10 };//同侧左id
    private static double[] topId5 = { 20, 21 };//同侧上id
    private static double[] rightId5 = { 1 };//同侧右id
    private static double[] bottomId5 = { 1, 2, 10, 12 };//同侧下id
    private static double[] leftIsSame5 = { 10 };//同侧左同大小
    private static double[] topIsSame5 = { 20, 20 };//同侧上同大小
    private static double[] rightIsSame5 = { 0 };//同侧右同大小
    private static double[] bottomIsSame5 = { 1, 0, 11, 10 };//同侧下同大小

    /**
     * The rows and tables that the static block below fills, declared in the order it assigns
     * them: each model_N after its own rows, and model last. Only model is read from outside.
     */
    private static double[][] model_5;
    /**
     * Declared with no value, so each of these is null until the static block assigns it. In the
     * block, every table's rows are set before the statement that gathers them, so no table picks
     * up a null row.
     */
    private static double[] startX6, startY6, widthX6, heightY6, leftTX6, rightTX6, leftBX6,
            rightBX6, leftTY6, rightTY6, leftBY6, rightBY6, left6, right6, top6, bottom6, margin6,
            podding6, leftId6, topId6, rightId6, bottomId6, leftIsSame6, topIsSame6, rightIsSame6,
            bottomIsSame6;
    /**
     * Stays null until the static block builds it right after its rows; reached as model[6].
     */
    private static double[][] model_6;
    private static double[] startX7, startY7, widthX7, heightY7, leftTX7, rightTX7, leftBX7,
            rightBX7, leftTY7, rightTY7, leftBY7, rightBY7, left7, right7, top7, bottom7, margin7,
            podding7, leftId7, topId7, rightId7, bottomId7, leftIsSame7, topIsSame7, rightIsSame7,
            bottomIsSame7;
    private static double[][] model_7;
    private static double[] startX8, startY8, widthX8, heightY8, leftTX8, rightTX8, leftBX8,
            rightBX8, leftTY8, rightTY8, leftBY8, rightBY8, left8, right8, top8, bottom8, margin8,
            podding8, leftId8, topId8, rightId8, bottomId8, leftIsSame8, topIsSame8, rightIsSame8,
            bottomIsSame8;
    private static double[][] model_8;
    private static double[] startX9, startY9, widthX9, heightY9, leftTX9, rightTX9, leftBX9,
            rightBX9, leftTY9, rightTY9, leftBY9, rightBY9, left9, right9, top9, bottom9, margin9,
            podding9, leftId9, topId9, rightId9, bottomId9, leftIsSame9, topIsSame9, rightIsSame9,
            bottomIsSame9;
    private static double[][] model_9;
    private static double[] startX10, startY10, widthX10, heightY10, leftTX10, rightTX10, leftBX10,
            rightBX10, leftTY10, rightTY10, leftBY10, rightBY10, left10, right10, top10, bottom10,
            margin10, podding10, leftId10, topId10, rightId10, bottomId10, leftIsSame10,
            topIsSame10, rightIsSame10, bottomIsSame10;
    private static double[][] model_10;
    private static double[] startX20, startY20, widthX20, heightY20, leftTX20, rightTX20, leftBX20,
            rightBX20, leftTY20, rightTY20, leftBY20, rightBY20, left20, right20, top20, bottom20,
            margin20, podding20, leftId20, topId20, rightId20, bottomId20, leftIsSame20,
            topIsSame20, rightIsSame20, bottomIsSame20;
    private static double[][] model_20;
    private static double[] startX11, startY11, widthX11, heightY11, leftTX11, rightTX11, leftBX11,
            rightBX11, leftTY11, rightTY11, leftBY11, rightBY11, left11, right11, top11, bottom11,
            margin11, podding11, leftId11, topId11, rightId11, bottomId11, leftIsSame11,
            topIsSame11, rightIsSame11, bottomIsSame11;
    private static double[][] model_11;
    private static double[] startX12, startY12, widthX12, heightY12, leftTX12, rightTX12, leftBX12,
            rightBX12, leftTY12, rightTY12, leftBY12, rightBY12, left12, right12, top12, bottom12,
            margin12, podding12, leftId12, topId12, rightId12, bottomId12, leftIsSame12,
            topIsSame12, rightIsSame12, bottomIsSame12;
    private static double[][] model_12;
    private static double[] startX13, startY13, widthX13, heightY13, leftTX13, rightTX13, leftBX13,
            rightBX13, leftTY13, rightTY13, leftBY13, rightBY13, left13, right13, top13, bottom13,
            margin13, podding13, leftId13, topId13, rightId13, bottomId13, leftIsSame13,
            topIsSame13, rightIsSame13, bottomIsSame13;
    private static double[][] model_13;
    private static double[] startX14, startY14, widthX14, heightY14, leftTX14, rightTX14, leftBX14,
            rightBX14, leftTY14, rightTY14, leftBY14, rightBY14, left14, right14, top14, bottom14,
            margin14, podding14, leftId14, topId14, rightId14, bottomId14, leftIsSame14,
            topIsSame14, rightIsSame14, bottomIsSame14;
    private static double[][] model_14;
    private static double[] startX15, startY15, widthX15, heightY15, leftTX15, rightTX15, leftBX15,
            rightBX15, leftTY15, rightTY15, leftBY15, rightBY15, left15, right15, top15, bottom15,
            margin15, podding15, leftId15, topId15, rightId15, bottomId15, leftIsSame15,
            topIsSame15, rightIsSame15, bottomIsSame15;
    private static double[][] model_15;
    private static double[] startX16, startY16, widthX16, heightY16, leftTX16, rightTX16, leftBX16,
            rightBX16, leftTY16, rightTY16, leftBY16, rightBY16, left16, right16, top16, bottom16,
            margin16, podding16, leftId16, topId16, rightId16, bottomId16, leftIsSame16,
            topIsSame16, rightIsSame16, bottomIsSame16;
    private static double[][] model_16;
    private static double[] startX17, startY17, widthX17, heightY17, leftTX17, rightTX17, leftBX17,
            rightBX17, leftTY17, rightTY17, leftBY17, rightBY17, left17, right17, top17, bottom17,
            margin17, podding17, leftId17, topId17, rightId17, bottomId17, leftIsSame17,
            topIsSame17, rightIsSame17, bottomIsSame17;
    private static double[][] model_17;
    private static double[] startX18, startY18, widthX18, heightY18, leftTX18, rightTX18, leftBX18,
            rightBX18, leftTY18, rightTY18, leftBY18, rightBY18, left18, right18, top18, bottom18,
            margin18, podding18, leftId18, topId18, rightId18, bottomId18, leftIsSame18,
            topIsSame18, rightIsSame18, bottomIsSame18;
    private static double[][] model_18;
    private static double[] startX19, startY19, widthX19, heightY19, leftTX19, rightTX19, leftBX19,
            rightBX19, leftTY19, rightTY19, leftBY19, rightBY19, left19, right19, top19, bottom19,
            margin19, podding19, leftId19, topId19, rightId19, bottomId19, leftIsSame19,
            topIsSame19, rightIsSame19, bottomIsSame19;
    private static double[][] model_19;
    private static double[] startX21, startY21, widthX21, heightY21, leftTX21, rightTX21, leftBX21,
            rightBX21, leftTY21, rightTY21, leftBY21, rightBY21, left21, right21, top21, bottom21,
            margin21, podding21, leftId21, topId21, rightId21, bottomId21, leftIsSame21,
            topIsSame21, rightIsSame21, bottomIsSame21;
    private static double[][] model_21;
    private static double[] startX22, startY22, widthX22, heightY22, leftTX22, rightTX22, leftBX22,
            rightBX22, leftTY22, rightTY22, leftBY22, rightBY22, left22, right22, top22, bottom22,
            margin22, podding22, leftId22, topId22, rightId22, bottomId22, leftIsSame22,
            topIsSame22, rightIsSame22, bottomIsSame22;
    private static double[][] model_22;
    private static double[] startX23, startY23, widthX23, heightY23, leftTX23, rightTX23, leftBX23,
            rightBX23, leftTY23, rightTY23, leftBY23, rightBY23, left23, right23, top23, bottom23,
            margin23, podding23, leftId23, topId23, rightId23, bottomId23, leftIsSame23,
            topIsSame23, rightIsSame23, bottomIsSame23;
    private static double[][] model_23;
    private static double[] startX24, startY24, widthX24, heightY24, leftTX24, rightTX24, leftBX24,
            rightBX24, leftTY24, rightTY24, leftBY24, rightBY24, left24, right24, top24, bottom24,
            margin24, podding24, leftId24, topId24, rightId24, bottomId24, leftIsSame24,
            topIsSame24, rightIsSame24, bottomIsSame24;
    private static double[][] model_24;
    private static double[] startX25, startY25, widthX25, heightY25, leftTX25, rightTX25, leftBX25,
            rightBX25, leftTY25, rightTY25, leftBY25, rightBY25, left25, right25, top25, bottom25,
            margin25, podding25, leftId25, topId25, rightId25, bottomId25, leftIsSame25,
            topIsSame25, rightIsSame25, bottomIsSame25;
    private static double[][] model_25;
    private static double[] startX26, startY26, widthX26, heightY26, leftTX26, rightTX26, leftBX26,
            rightBX26, leftTY26, rightTY26, leftBY26, rightBY26, left26, right26, top26, bottom26,
            margin26, podding26, leftId26, topId26, rightId26, bottomId26, leftIsSame26,
            topIsSame26, rightIsSame26, bottomIsSame26;
    private static double[][] model_26;
    private static double[] startX27, startY27, widthX27, heightY27, leftTX27, rightTX27, leftBX27,
            rightBX27, leftTY27, rightTY27, leftBY27, rightBY27, left27, right27, top27, bottom27,
            margin27, podding27, leftId27, topId27, rightId27, bottomId27, leftIsSame27,
            topIsSame27, rightIsSame27, bottomIsSame27;
    private static double[][] model_27;
    private static double[] startX28, startY28, widthX28, heightY28, leftTX28, rightTX28, leftBX28,
            rightBX28, leftTY28, rightTY28, leftBY28, rightBY28, left28, right28, top28, bottom28,
            margin28, podding28, leftId28, topId28, rightId28, bottomId28, leftIsSame28,
            topIsSame28, rightIsSame28, bottomIsSame28;
    private static double[][] model_28;
    private static double[] startX29, startY29, widthX29, heightY29, leftTX29, rightTX29, leftBX29,
            rightBX29, leftTY29, rightTY29, leftBY29, rightBY29, left29, right29, top29, bottom29,
            margin29, podding29, leftId29, topId29, rightId29, bottomId29, leftIsSame29,
            topIsSame29, rightIsSame29, bottomIsSame29;
    private static double[][] model_29;
    private static double[] startX30, startY30, widthX30, heightY30, leftTX30, rightTX30, leftBX30,
            rightBX30, leftTY30, rightTY30, leftBY30, rightBY30, left30, right30, top30, bottom30,
            margin30, podding30, leftId30, topId30, rightId30, bottomId30, leftIsSame30,
            topIsSame30, rightIsSame30, bottomIsSame30;
    private static double[][] model_30;
    private static double[] startX31, startY31, widthX31, heightY31, leftTX31, rightTX31, leftBX31,
            rightBX31, leftTY31, rightTY31, leftBY31, rightBY31, left31, right31, top31, bottom31,
            margin31, podding31, leftId31, topId31, rightId31, bottomId31, leftIsSame31,
            topIsSame31, rightIsSame31, bottomIsSame31;
    private static double[][] model_31;
    private static double[] startX32, startY32, widthX32, heightY32, leftTX32, rightTX32, leftBX32,
            rightBX32, leftTY32, rightTY32, leftBY32, rightBY32, left32, right32, top32, bottom32,
            margin32, podding32, leftId32, topId32, rightId32, bottomId32, leftIsSame32,
            topIsSame32, rightIsSame32, bottomIsSame32;
    private static double[][] model_32;
    private static double[] startX33, startY33, widthX33, heightY33, leftTX33, rightTX33, leftBX33,
            rightBX33, leftTY33, rightTY33, leftBY33, rightBY33, left33, right33, top33, bottom33,
            margin33, podding33, leftId33, topId33, rightId33, bottomId33, leftIsSame33,
            topIsSame33, rightIsSame33, bottomIsSame33;
    private static double[][] model_33;
    private static double[] startX34, startY34, widthX34, heightY34, leftTX34, rightTX34, leftBX34,
            rightBX34, leftTY34, rightTY34, leftBY34, rightBY34, left34, right34, top34, bottom34,
            margin34, podding34, leftId34, topId34, rightId34, bottomId34, leftIsSame34,
            topIsSame34, rightIsSame34, bottomIsSame34;
    private static double[][] model_34;
    private static double[] startX35, startY35, widthX35, heightY35, leftTX35, rightTX35, leftBX35,
            rightBX35, leftTY35, rightTY35, leftBY35, rightBY35, left35, right35, top35, bottom35,
            margin35, podding35, leftId35, topId35, rightId35, bottomId35, leftIsSame35,
            topIsSame35, rightIsSame35, bottomIsSame35;
    private static double[][] model_35;
    private static double[] startX36, startY36, widthX36, heightY36, leftTX36, rightTX36, leftBX36,
            rightBX36, leftTY36, rightTY36, leftBY36, rightBY36, left36, right36, top36, bottom36,
            margin36, podding36, leftId36, topId36, rightId36, bottomId36, leftIsSame36,
            topIsSame36, rightIsSame36, bottomIsSame36;
    private static double[][] model_36;
    private static double[] startX37, startY37, widthX37, heightY37, leftTX37, rightTX37, leftBX37,
            rightBX37, leftTY37, rightTY37, leftBY37, rightBY37, left37, right37, top37, bottom37,
            margin37, podding37, leftId37, topId37, rightId37, bottomId37, leftIsSame37,
            topIsSame37, rightIsSame37, bottomIsSame37;
    private static double[][] model_37;
    private static double[] startX38, startY38, widthX38, heightY38, leftTX38, rightTX38, leftBX38,
            rightBX38, leftTY38, rightTY38, leftBY38, rightBY38, left38, right38, top38, bottom38,
            margin38, podding38, leftId38, topId38, rightId38, bottomId38, leftIsSame38,
            topIsSame38, rightIsSame38, bottomIsSame38;
    private static double[][] model_38;
    private static double[] startX39, startY39, widthX39, heightY39, leftTX39, rightTX39, leftBX39,
            rightBX39, leftTY39, rightTY39, leftBY39, rightBY39, left39, right39, top39, bottom39,
            margin39, podding39, leftId39, topId39, rightId39, bottomId39, leftIsSame39,
            topIsSame39, rightIsSame39, bottomIsSame39;
    private static double[][] model_39;
    private static double[] startX40, startY40, widthX40, heightY40, leftTX40, rightTX40, leftBX40,
            rightBX40, leftTY40, rightTY40, leftBY40, rightBY40, left40, right40, top40, bottom40,
            margin40, podding40, leftId40, topId40, rightId40, bottomId40, leftIsSame40,
            topIsSame40, rightIsSame40, bottomIsSame40;
    private static double[][] model_40;
    private static double[] startX41, startY41, widthX41, heightY41, leftTX41, rightTX41, leftBX41,
            rightBX41, leftTY41, rightTY41, leftBY41, rightBY41, left41, right41, top41, bottom41,
            margin41, podding41, leftId41, topId41, rightId41, bottomId41, leftIsSame41,
            topIsSame41, rightIsSame41, bottomIsSame41;
    private static double[][] model_41;
    private static double[] startX42, startY42, widthX42, heightY42, leftTX42, rightTX42, leftBX42,
            rightBX42, leftTY42, rightTY42, leftBY42, rightBY42, left42, right42, top42, bottom42,
            margin42, podding42, leftId42, topId42, rightId42, bottomId42, leftIsSame42,
            topIsSame42, rightIsSame42, bottomIsSame42;
    private static double[][] model_42;
    private static double[] startX43, startY43, widthX43, heightY43, leftTX43, rightTX43, leftBX43,
            rightBX43, leftTY43, rightTY43, leftBY43, rightBY43, left43, right43, top43, bottom43,
            margin43, podding43, leftId43, topId43, rightId43, bottomId43, leftIsSame43,
            topIsSame43, rightIsSame43, bottomIsSame43;
    private static double[][] model_43;
    private static double[] startX44, startY44, widthX44, heightY44, leftTX44, rightTX44, leftBX44,
            rightBX44, leftTY44, rightTY44, leftBY44, rightBY44, left44, right44, top44, bottom44,
            margin44, podding44, leftId44, topId44, rightId44, bottomId44, leftIsSame44,
            topIsSame44, rightIsSame44, bottomIsSame44;
    private static double[][] model_44;
    private static double[] startX45, startY45, widthX45, heightY45, leftTX45, rightTX45, leftBX45,
            rightBX45, leftTY45, rightTY45, leftBY45, rightBY45, left45, right45, top45, bottom45,
            margin45, podding45, leftId45, topId45, rightId45, bottomId45, leftIsSame45,
            topIsSame45, rightIsSame45, bottomIsSame45;
    private static double[][] model_45;
    private static double[] startX46, startY46, widthX46, heightY46, leftTX46, rightTX46, leftBX46,
            rightBX46, leftTY46, rightTY46, leftBY46, rightBY46, left46, right46, top46, bottom46,
            margin46, podding46, leftId46, topId46, rightId46, bottomId46, leftIsSame46,
            topIsSame46, rightIsSame46, bottomIsSame46;
    private static double[][] model_46;
    private static double[] startX47, startY47, widthX47, heightY47, leftTX47, rightTX47, leftBX47,
            rightBX47, leftTY47, rightTY47, leftBY47, rightBY47, left47, right47, top47, bottom47,
            margin47, podding47, leftId47, topId47, rightId47, bottomId47, leftIsSame47,
            topIsSame47, rightIsSame47, bottomIsSame47;
    private static double[][] model_47;
    private static double[] startX48, startY48, widthX48, heightY48, leftTX48, rightTX48, leftBX48,
            rightBX48, leftTY48, rightTY48, leftBY48, rightBY48, left48, right48, top48, bottom48,
            margin48, podding48, leftId48, topId48, rightId48, bottomId48, leftIsSame48,
            topIsSame48, rightIsSame48, bottomIsSame48;
    private static double[][] model_48;
    /**
     * All 49 tables, read as model[table][row][panel]. The static block explains the order.
     */
    public static double[][][] model;

    // Remaining layouts and the table of all models.
    static {
        // Assigned here rather than at its declaration, yet its rows were filled by field
        // initializers earlier in the source. Java runs static initializers and static blocks in
        // textual order, so those rows already hold their values when this line runs. Reached as
        // model[5].
        model_5 = new double[][]{startX5,startY5,widthX5,heightY5,leftTX5,rightTX5,leftBX5,rightBX5,leftTY5,rightTY5,leftBY5,rightBY5,left5,right5,top5,bottom5,margin5,podding5,leftId5,topId5,rightId5,bottomId5,leftIsSame5,topIsSame5,rightIsSame5,bottomIsSame5};
        // Three full-height panels with overlapping boxes: 0 to 0.5, one sixth to five sixths
        // (0.1666666716337204 + 0.6666666865348816), and 0.5 to 1. The overlaps hold two leaning
        // dividers.
        startX6 = new double[]{ 0, 0.1666666716337204, 0.5 };//开始X
        startY6 = new double[]{ 0, 0, 0 };//开始Y
        widthX6 = new double[]{ 0.5, 0.6666666865348816, 0.5 };//宽度
        heightY6 = new double[]{ 1, 1, 1 };//高度
        // The dividers run from x one sixth at the top to 0.5 at the bottom, and from 0.5 at the
        // top to five sixths at the bottom. Panel 1 is thus a parallelogram about one third wide
        // at every height: 0.5 − 0.1666666716337204 at the top and 0.8333333134651184 − 0.5 at the
        // bottom.
        leftTX6 = new double[]{ 0, 0.1666666716337204, 0.5 };//左上X
        rightTX6 = new double[]{ 0.1666666716337204, 0.5, 1 };//右上X
        leftBX6 = new double[]{ 0, 0.5, 0.8333333134651184 };//左下X
        rightBX6 = new double[]{ 0.5, 0.8333333134651184, 1 };//右下X
        leftTY6 = new double[]{ 0, 0, 0 };//左上Y
        rightTY6 = new double[]{ 0, 0, 0 };//右上Y
        leftBY6 = new double[]{ 1, 1, 1 };//左下Y
        rightBY6 = new double[]{ 1, 1, 1 };//右下Y
        // Every panel spans the full height, so top6 and bottom6 are all 1; only panel 0 touches
        // the left border and only panel 2 the right.
        left6 = new double[]{ 1, 0, 0 };//靠左
        right6 = new double[]{ 0, 0, 1 };//靠右
        top6 = new double[]{ 1, 1, 1 };//靠上
        bottom6 = new double[]{ 1, 1, 1 };//靠下
        margin6 = new double[]{ 25, 25, 25 };
        podding6 = new double[]{ 12, 12, 12 };
        // Only the left and right lists have entries. The tables whose panels all stand in one row
        // (model_1, model_2, model_6, model_10, model_22, model_45) all leave top and bottom
        // empty. The single-column tables (model_0, model_8, model_32, model_33) leave left and
        // right empty.
        leftId6 = new double[]{ 10, 21 };//同侧左id
        topId6 = new double[0];//同侧上id
        rightId6 = new double[]{ 1, 12 };//同侧右id
        bottomId6 = new double[0];//同侧下id
        leftIsSame6 = new double[]{ 10, 20 };//同侧左同大小
        topIsSame6 = new double[0];//同侧上同大小
        rightIsSame6 = new double[]{ 0, 10 };//同侧右同大小
        bottomIsSame6 = new double[0];//同侧下同大小
        // Reached as model[6]; model_10, at model[10], uses the same boxes and side lists with
        // both dividers leaning the other way.
        model_6 = new double[][]{startX6,startY6,widthX6,heightY6,leftTX6,rightTX6,leftBX6,rightBX6,leftTY6,rightTY6,leftBY6,rightBY6,left6,right6,top6,bottom6,margin6,podding6,leftId6,topId6,rightId6,bottomId6,leftIsSame6,topIsSame6,rightIsSame6,bottomIsSame6};
        // Panel 0 fills the left half at full height. Panels 1 and 2 share the right half, with
        // boxes each two thirds tall that overlap in the middle third of the height.
        startX7 = new double[]{ 0, 0.5, 0.5 };//开始X
        startY7 = new double[]{ 0, 0, 0.3333333432674408 };//开始Y
        widthX7 = new double[]{ 0.5, 0.5, 0.5 };//宽度
        heightY7 = new double[]{ 1, 0.6666666865348816, 0.6666666865348816 };//高度
        leftTX7 = new double[]{ 0, 0.5, 0.5 };//左上X
        rightTX7 = new double[]{ 0.5, 1, 1 };//右上X
        leftBX7 = new double[]{ 0, 0.5, 0.5 };//左下X
        rightBX7 = new double[]{ 0.5, 1, 1 };//右下X
        // Panel 2's top edge runs from y two thirds at x 0.5 to one third at x 1. These are the
        // same points as panel 1's bottom corners in leftBY7 and rightBY7, so one slanted line
        // cuts the right half.
        leftTY7 = new double[]{ 0, 0, 0.6666666865348816 };//左上Y
        rightTY7 = new double[]{ 0, 0, 0.3333333432674408 };//右上Y
        leftBY7 = new double[]{ 1, 0.6666666865348816, 1 };//左下Y
        rightBY7 = new double[]{ 1, 0.3333333432674408, 1 };//右下Y
        // Panel 0 touches the left, top and bottom borders, panel 1 the right and top, and panel 2
        // the right and bottom.
        left7 = new double[]{ 1, 0, 0 };//靠左
        right7 = new double[]{ 0, 1, 1 };//靠右
        top7 = new double[]{ 1, 1, 0 };//靠上
        bottom7 = new double[]{ 1, 0, 1 };//靠下
        margin7 = new double[]{ 25, 25, 25 };
        podding7 = new double[]{ 12, 12, 12 };
        leftId7 = new double[]{ 10, 12, 20, 21 };//同侧左id
        topId7 = new double[]{ 21 };//同侧上id
        rightId7 = new double[]{ 1, 2 };//同侧右id
        bottomId7 = new double[]{ 12 };//同侧下id
        leftIsSame7 = new double[]{ 10, 11, 20, 21 };//同侧左同大小
        topIsSame7 = new double[]{ 20 };//同侧上同大小
        rightIsSame7 = new double[]{ 0, 0 };//同侧右同大小
        bottomIsSame7 = new double[]{ 10 };//同侧下同大小
        // Reached as model[7]; model_34, at model[34], repeats it with the right-half cut leaning
        // the other way.
        model_7 = new double[][]{startX7,startY7,widthX7,heightY7,leftTX7,rightTX7,leftBX7,rightBX7,leftTY7,rightTY7,leftBY7,rightBY7,left7,right7,top7,bottom7,margin7,podding7,leftId7,topId7,rightId7,bottomId7,leftIsSame7,topIsSame7,rightIsSame7,bottomIsSame7};
        // Three full-width bands with overlapping boxes: y 0 to 0.4, 0.2 to 0.8, and 0.6 to 1.
        startX8 = new double[]{ 0, 0, 0 };//开始X
        startY8 = new double[]{ 0, 0.20000000298023224, 0.6000000238418579 };//开始Y
        widthX8 = new double[]{ 1, 1, 1 };//宽度
        heightY8 = new double[]{ 0.4000000059604645, 0.6000000238418579, 0.4000000059604645 };//高度
        leftTX8 = new double[]{ 0, 0, 0 };//左上X
        rightTX8 = new double[]{ 1, 1, 1 };//右上X
        leftBX8 = new double[]{ 0, 0, 0 };//左下X
        rightBX8 = new double[]{ 1, 1, 1 };//右下X
        // The two dividers lean opposite ways. The upper one runs from y 0.4 at the left to 0.2 at
        // the right, and the lower one from 0.6 at the left to 0.8 at the right. Panel 1 is
        // therefore 0.6 − 0.4 = 0.2 tall at its left side and 0.8 − 0.2 = 0.6 tall at its right
        // side.
        leftTY8 = new double[]{ 0, 0.4000000059604645, 0.6000000238418579 };//左上Y
        rightTY8 = new double[]{ 0, 0.20000000298023224, 0.800000011920929 };//右上Y
        leftBY8 = new double[]{ 0.4000000059604645, 0.6000000238418579, 1 };//左下Y
        rightBY8 = new double[]{ 0.20000000298023224, 0.800000011920929, 1 };//右下Y
        left8 = new double[]{ 1, 1, 1 };//靠左
        right8 = new double[]{ 1, 1, 1 };//靠右
        // All three panels reach both side borders; only panel 0 touches the top and only panel 2
        // the bottom.
        top8 = new double[]{ 1, 0, 0 };//靠上
        bottom8 = new double[]{ 0, 0, 1 };//靠下
        margin8 = new double[]{ 25, 25, 25 };
        podding8 = new double[]{ 12, 12, 12 };
        leftId8 = new double[0];//同侧左id
        topId8 = new double[]{ 10, 21 };//同侧上id
        rightId8 = new double[0];//同侧右id
        bottomId8 = new double[]{ 1, 12 };//同侧下id
        leftIsSame8 = new double[0];//同侧左同大小
        topIsSame8 = new double[]{ 10, 20 };//同侧上同大小
        rightIsSame8 = new double[0];//同侧右同大小
        bottomIsSame8 = new double[]{ 0, 10 };//同侧下同大小
        // Reached as model[8]; model_33, at model[33], swaps both dividers' lean, which makes
        // panel 1 tallest at its left side.
        model_8 = new double[][]{startX8,startY8,widthX8,heightY8,leftTX8,rightTX8,leftBX8,rightBX8,leftTY8,rightTY8,leftBY8,rightBY8,left8,right8,top8,bottom8,margin8,podding8,leftId8,topId8,rightId8,bottomId8,leftIsSame8,topIsSame8,rightIsSame8,bottomIsSame8};
        // Panel 0 is a full-width band over the top third. Panels 1 and 2 split the lower two
        // thirds, each box two thirds wide, overlapping in the middle third of the width.
        startX9 = new double[]{ 0, 0, 0.3333333432674408 };//开始X
        startY9 = new double[]{ 0, 0.3333333432674408, 0.3333333432674408 };//开始Y
        widthX9 = new double[]{ 1, 0.6666666865348816, 0.6666666865348816 };//宽度
        heightY9 = new double[]{ 0.3333333432674408, 0.6666666865348816, 0.6666666865348816 };//高度
        // The lower divider runs from x one third at y one third to two thirds at the bottom, and
        // panel 1's right corners in rightTX9 and rightBX9 give the same points. This is the
        // opposite lean to model_3, whose divider goes from two thirds to one third.
        leftTX9 = new double[]{ 0, 0, 0.3333333432674408 };//左上X
        rightTX9 = new double[]{ 1, 0.3333333432674408, 1 };//右上X
        leftBX9 = new double[]{ 0, 0, 0.6666666865348816 };//左下X
        rightBX9 = new double[]{ 1, 0.6666666865348816, 1 };//右下X
        leftTY9 = new double[]{ 0, 0.3333333432674408, 0.3333333432674408 };//左上Y
        rightTY9 = new double[]{ 0, 0.3333333432674408, 0.3333333432674408 };//右上Y
        leftBY9 = new double[]{ 0.3333333432674408, 1, 1 };//左下Y
        rightBY9 = new double[]{ 0.3333333432674408, 1, 1 };//右下Y
        left9 = new double[]{ 1, 1, 0 };//靠左
        right9 = new double[]{ 1, 0, 1 };//靠右
        top9 = new double[]{ 1, 0, 0 };//靠上
        bottom9 = new double[]{ 0, 1, 1 };//靠下
        margin9 = new double[]{ 25, 25, 25 };
        podding9 = new double[]{ 12, 12, 12 };
        leftId9 = new double[]{ 21 };//同侧左id
        topId9 = new double[]{ 10, 12, 20, 21 };//同侧上id
        rightId9 = new double[]{ 12 };//同侧右id
        bottomId9 = new double[]{ 1, 2 };//同侧下id
        leftIsSame9 = new double[]{ 20 };//同侧左同大小
        topIsSame9 = new double[]{ 10, 11, 20, 21 };//同侧上同大小
        rightIsSame9 = new double[]{ 10 };//同侧右同大小
        bottomIsSame9 = new double[]{ 0, 0 };//同侧下同大小
        // Reached as model[9]; its side lists are identical to model_3's.
        model_9 = new double[][]{startX9,startY9,widthX9,heightY9,leftTX9,rightTX9,leftBX9,rightBX9,leftTY9,rightTY9,leftBY9,rightBY9,left9,right9,top9,bottom9,margin9,podding9,leftId9,topId9,rightId9,bottomId9,leftIsSame9,topIsSame9,rightIsSame9,bottomIsSame9};
        // Same three overlapping full-height boxes as model_6.
        startX10 = new double[]{ 0, 0.1666666716337204, 0.5 };//开始X
        startY10 = new double[]{ 0, 0, 0 };//开始Y
        widthX10 = new double[]{ 0.5, 0.6666666865348816, 0.5 };//宽度
        heightY10 = new double[]{ 1, 1, 1 };//高度
        // The dividers now run from x 0.5 at the top to one sixth at the bottom, and from five
        // sixths at the top to 0.5 at the bottom. Panel 0 is 0.5 wide along its top and one sixth
        // wide along its bottom, the reverse of model_6.
        leftTX10 = new double[]{ 0, 0.5, 0.8333333134651184 };//左上X
        rightTX10 = new double[]{ 0.5, 0.8333333134651184, 1 };//右上X
        leftBX10 = new double[]{ 0, 0.1666666716337204, 0.5 };//左下X
        rightBX10 = new double[]{ 0.1666666716337204, 0.5, 1 };//右下X
        leftTY10 = new double[]{ 0, 0, 0 };//左上Y
        rightTY10 = new double[]{ 0, 0, 0 };//右上Y
        leftBY10 = new double[]{ 1, 1, 1 };//左下Y
        rightBY10 = new double[]{ 1, 1, 1 };//右下Y
        left10 = new double[]{ 1, 0, 0 };//靠左
        right10 = new double[]{ 0, 0, 1 };//靠右
        top10 = new double[]{ 1, 1, 1 };//靠上
        bottom10 = new double[]{ 1, 1, 1 };//靠下
        margin10 = new double[]{ 25, 25, 25 };
        podding10 = new double[]{ 12, 12, 12 };
        leftId10 = new double[]{ 10, 21 };//同侧左id
        topId10 = new double[0];//同侧上id
        rightId10 = new double[]{ 1, 12 };//同侧右id
        bottomId10 = new double[0];//同侧下id
        leftIsSame10 = new double[]{ 10, 20 };//同侧左同大小
        topIsSame10 = new double[0];//同侧上同大小
        rightIsSame10 = new double[]{ 0, 10 };//同侧右同大小
        bottomIsSame10 = new double[0];//同侧下同大小
        // Reached as model[10], the last three-panel slot of the first group; the next slot,
        // model[11], holds model_20, not model_11.
        model_10 = new double[][]{startX10,startY10,widthX10,heightY10,leftTX10,rightTX10,leftBX10,rightBX10,leftTY10,rightTY10,leftBY10,rightBY10,left10,right10,top10,bottom10,margin10,podding10,leftId10,topId10,rightId10,bottomId10,leftIsSame10,topIsSame10,rightIsSame10,bottomIsSame10};
        // Four panels in two columns split at x 0.5. In each column the boxes run y 0 to two
        // thirds and one third to 1, overlapping in the middle third, where a leaning divider
        // sits.
        startX20 = new double[]{ 0, 0.5, 0, 0.5 };//开始X
        startY20 = new double[]{ 0, 0, 0.3333333432674408, 0.3333333432674408 };//开始Y
        widthX20 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//宽度
        heightY20 = new double[]{ 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816 };//高度
        leftTX20 = new double[]{ 0, 0.5, 0, 0.5 };//左上X
        rightTX20 = new double[]{ 0.5, 1, 0.5, 1 };//右上X
        leftBX20 = new double[]{ 0, 0.5, 0, 0.5 };//左下X
        rightBX20 = new double[]{ 0.5, 1, 0.5, 1 };//右下X
        // Both columns use the same divider, from y two thirds at the column's left to one third
        // at its right, so the two cuts do not meet at x 0.5. There the left column's cut ends at
        // one third while the right column's starts at two thirds, a sawtooth. model_37, model_38
        // and model_39 keep these boxes and vary the two leans.
        leftTY20 = new double[]{ 0, 0, 0.6666666865348816, 0.6666666865348816 };//左上Y
        rightTY20 = new double[]{ 0, 0, 0.3333333432674408, 0.3333333432674408 };//右上Y
        leftBY20 = new double[]{ 0.6666666865348816, 0.6666666865348816, 1, 1 };//左下Y
        rightBY20 = new double[]{ 0.3333333432674408, 0.3333333432674408, 1, 1 };//右下Y
        // Panels 0 and 2 form the left column and panels 1 and 3 the right, so indices alternate
        // between columns: even panels touch the left border and odd panels the right.
        left20 = new double[]{ 1, 0, 1, 0 };//靠左
        right20 = new double[]{ 0, 1, 0, 1 };//靠右
        top20 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom20 = new double[]{ 0, 0, 1, 1 };//靠下
        margin20 = new double[]{ 25, 25, 25, 25 };
        podding20 = new double[]{ 12, 12, 12, 12 };
        // Six entries each on the left and right lists, but only two each on top and bottom.
        leftId20 = new double[]{ 10, 12, 13, 32, 31, 30 };//同侧左id
        topId20 = new double[]{ 20, 31 };//同侧上id
        rightId20 = new double[]{ 1, 2, 3, 21, 23, 20 };//同侧右id
        bottomId20 = new double[]{ 2, 13 };//同侧下id
        leftIsSame20 = new double[]{ 10, 10, 11, 30, 31, 30 };//同侧左同大小
        topIsSame20 = new double[]{ 20, 30 };//同侧上同大小
        rightIsSame20 = new double[]{ 0, 1, 0, 20, 20, 21 };//同侧右同大小
        bottomIsSame20 = new double[]{ 0, 10 };//同侧下同大小
        // Reached as model[11], directly after model_10. This placement is what makes the first 32
        // slots of model climb through tables of 2, 3, 4, 5 and then 6 panels.
        model_20 = new double[][]{startX20,startY20,widthX20,heightY20,leftTX20,rightTX20,leftBX20,rightBX20,leftTY20,rightTY20,leftBY20,rightBY20,left20,right20,top20,bottom20,margin20,podding20,leftId20,topId20,rightId20,bottomId20,leftIsSame20,topIsSame20,rightIsSame20,bottomIsSame20};
        // Panel 0 fills the left half at full height. Panels 1, 2 and 3 share the right half as
        // three bands with overlapping boxes: y 0 to 0.4, 0.2 to 0.8, and 0.6 to 1.
        startX11 = new double[]{ 0, 0.5, 0.5, 0.5 };//开始X
        startY11 = new double[]{ 0, 0, 0.20000000298023224, 0.6000000238418579 };//开始Y
        widthX11 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//宽度
        heightY11 = new double[]{ 1, 0.4000000059604645, 0.6000000238418579, 0.4000000059604645 };//高度
        leftTX11 = new double[]{ 0, 0.5, 0.5, 0.5 };//左上X
        rightTX11 = new double[]{ 0.5, 1, 1, 1 };//右上X
        leftBX11 = new double[]{ 0, 0.5, 0.5, 0.5 };//左下X
        rightBX11 = new double[]{ 0.5, 1, 1, 1 };//右下X
        // Both right-half dividers go from the larger y at x 0.5 to the smaller at x 1: 0.4 to
        // 0.2, and 0.8 to 0.6. They run parallel, so panel 2 is a parallelogram 0.4 tall at both
        // sides (0.8 − 0.4 and 0.6 − 0.2). model_43 and model_44 keep these boxes and change the
        // two leans.
        leftTY11 = new double[]{ 0, 0, 0.4000000059604645, 0.800000011920929 };//左上Y
        rightTY11 = new double[]{ 0, 0, 0.20000000298023224, 0.6000000238418579 };//右上Y
        leftBY11 = new double[]{ 1, 0.4000000059604645, 0.800000011920929, 1 };//左下Y
        rightBY11 = new double[]{ 1, 0.20000000298023224, 0.6000000238418579, 1 };//右下Y
        left11 = new double[]{ 1, 0, 0, 0 };//靠左
        right11 = new double[]{ 0, 1, 1, 1 };//靠右
        top11 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom11 = new double[]{ 1, 0, 0, 1 };//靠下
        margin11 = new double[]{ 25, 25, 25, 25 };
        podding11 = new double[]{ 12, 12, 12, 12 };
        // Nine left entries against three right entries.
        leftId11 = new double[]{ 10, 12, 13, 20, 21, 23, 30, 31, 32 };//同侧左id
        topId11 = new double[]{ 21, 32 };//同侧上id
        rightId11 = new double[]{ 1, 2, 3 };//同侧右id
        bottomId11 = new double[]{ 12, 23 };//同侧下id
        leftIsSame11 = new double[]{ 10, 11, 11, 20, 21, 21, 30, 31, 32 };//同侧左同大小
        topIsSame11 = new double[]{ 20, 30 };//同侧上同大小
        rightIsSame11 = new double[]{ 0, 0, 0 };//同侧右同大小
        bottomIsSame11 = new double[]{ 10, 20 };//同侧下同大小
        // Reached as model[13].
        model_11 = new double[][]{startX11,startY11,widthX11,heightY11,leftTX11,rightTX11,leftBX11,rightBX11,leftTY11,rightTY11,leftBY11,rightBY11,left11,right11,top11,bottom11,margin11,podding11,leftId11,topId11,rightId11,bottomId11,leftIsSame11,topIsSame11,rightIsSame11,bottomIsSame11};
        // Two columns split at x 0.5, each with its own boxes. The left column splits into y 0 to
        // two thirds and 0.5 to 1; the right column into y 0 to 0.5 and one third to 1.
        startX12 = new double[]{ 0, 0.5, 0, 0.5 };//开始X
        startY12 = new double[]{ 0, 0, 0.5, 0.3333333432674408 };//开始Y
        widthX12 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//宽度
        heightY12 = new double[]{ 0.6666666865348816, 0.5, 0.5, 0.6666666865348816 };//高度
        leftTX12 = new double[]{ 0, 0.5, 0, 0.5 };//左上X
        rightTX12 = new double[]{ 0.5, 1, 0.5, 1 };//右上X
        leftBX12 = new double[]{ 0, 0.5, 0, 0.5 };//左下X
        rightBX12 = new double[]{ 0.5, 1, 0.5, 1 };//右下X
        // The pieces form one straight divider across the whole width. Panel 2's top runs from (0,
        // two thirds) to (0.5, 0.5), and panel 3's from (0.5, 0.5) to (1, one third). Each half
        // drops one sixth in y over 0.5 in x, the same slope of one third per unit width.
        leftTY12 = new double[]{ 0, 0, 0.6666666865348816, 0.5 };//左上Y
        rightTY12 = new double[]{ 0, 0, 0.5, 0.3333333432674408 };//右上Y
        leftBY12 = new double[]{ 0.6666666865348816, 0.5, 1, 1 };//左下Y
        rightBY12 = new double[]{ 0.5, 0.3333333432674408, 1, 1 };//右下Y
        left12 = new double[]{ 1, 0, 1, 0 };//靠左
        right12 = new double[]{ 0, 1, 0, 1 };//靠右
        top12 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom12 = new double[]{ 0, 0, 1, 1 };//靠下
        margin12 = new double[]{ 25, 25, 25, 25 };
        podding12 = new double[]{ 12, 12, 12, 12 };
        leftId12 = new double[]{ 10, 13, 12, 30, 31, 32 };//同侧左id
        topId12 = new double[]{ 20, 31 };//同侧上id
        rightId12 = new double[]{ 1, 2, 3, 20, 21, 23 };//同侧右id
        bottomId12 = new double[]{ 2, 13 };//同侧下id
        leftIsSame12 = new double[]{ 10, 11, 10, 30, 31, 30 };//同侧左同大小
        topIsSame12 = new double[]{ 20, 30 };//同侧上同大小
        rightIsSame12 = new double[]{ 0, 1, 0, 21, 20, 20 };//同侧右同大小
        bottomIsSame12 = new double[]{ 0, 10 };//同侧下同大小
        // Reached as model[14].
        model_12 = new double[][]{startX12,startY12,widthX12,heightY12,leftTX12,rightTX12,leftBX12,rightBX12,leftTY12,rightTY12,leftBY12,rightBY12,left12,right12,top12,bottom12,margin12,podding12,leftId12,topId12,rightId12,bottomId12,leftIsSame12,topIsSame12,rightIsSame12,bottomIsSame12};
        // Four panels in three horizontal bands one third tall each: panel 0 on top, panels 1 and
        // 2 sharing the middle band, and panel 3 at the bottom.
        startX13 = new double[]{ 0, 0, 0.3333333432674408, 0 };//开始X
        startY13 = new double[]{ 0, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816 };//开始Y
        widthX13 = new double[]{ 1, 0.6666666865348816, 0.6666666865348816, 1 };//宽度
        heightY13 = new double[]{ 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408 };//高度
        // Only the middle band is cut by a leaning line, from x two thirds at y one third to one
        // third at y two thirds. Panels 0 and 3 have rectangular outlines equal to their boxes.
        leftTX13 = new double[]{ 0, 0, 0.6666666865348816, 0 };//左上X
        rightTX13 = new double[]{ 1, 0.6666666865348816, 1, 1 };//右上X
        leftBX13 = new double[]{ 0, 0, 0.3333333432674408, 0 };//左下X
        rightBX13 = new double[]{ 1, 0.3333333432674408, 1, 1 };//右下X
        leftTY13 = new double[]{ 0, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816 };//左上Y
        rightTY13 = new double[]{ 0, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816 };//右上Y
        leftBY13 = new double[]{ 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 1 };//左下Y
        rightBY13 = new double[]{ 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 1 };//右下Y
        left13 = new double[]{ 1, 1, 0, 1 };//靠左
        right13 = new double[]{ 1, 0, 1, 1 };//靠右
        // Panel 0 alone touches the top and panel 3 alone the bottom. Both of those touch the two
        // side borders, while panel 1 touches only the left and panel 2 only the right.
        top13 = new double[]{ 1, 0, 0, 0 };//靠上
        bottom13 = new double[]{ 0, 0, 0, 1 };//靠下
        margin13 = new double[]{ 25, 25, 25, 25 };
        podding13 = new double[]{ 12, 12, 12, 12 };
        leftId13 = new double[]{ 21 };//同侧左id
        topId13 = new double[]{ 10, 12, 20, 21, 31, 32 };//同侧上id
        rightId13 = new double[]{ 12 };//同侧右id
        bottomId13 = new double[]{ 1, 2, 13, 12, 23, 21 };//同侧下id
        leftIsSame13 = new double[]{ 20 };//同侧左同大小
        topIsSame13 = new double[]{ 10, 11, 20, 21, 30, 30 };//同侧上同大小
        rightIsSame13 = new double[]{ 10 };//同侧右同大小
        bottomIsSame13 = new double[]{ 0, 0, 10, 11, 20, 21 };//同侧下同大小
        // Reached as model[15].
        model_13 = new double[][]{startX13,startY13,widthX13,heightY13,leftTX13,rightTX13,leftBX13,rightBX13,leftTY13,rightTY13,leftBY13,rightBY13,left13,right13,top13,bottom13,margin13,podding13,leftId13,topId13,rightId13,bottomId13,leftIsSame13,topIsSame13,rightIsSame13,bottomIsSame13};
        // Two rows split at y 0.5, each with two panels whose boxes overlap where a leaning
        // divider runs. The top row's left box ends at two thirds and its right box starts at 0.5;
        // the bottom row's left box ends at 0.5 and its right box starts at one third.
        startX14 = new double[]{ 0, 0.5, 0, 0.3333333432674408 };//开始X
        startY14 = new double[]{ 0, 0, 0.5, 0.5 };//开始Y
        widthX14 = new double[]{ 0.6666666865348816, 0.5, 0.5, 0.6666666865348816 };//宽度
        heightY14 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//高度
        // The dividers join into one straight line from (two thirds, 0) through (0.5, 0.5) to (one
        // third, 1). In the top row, panel 0's top-right and panel 1's top-left are at two thirds
        // and their bottom corners at 0.5; panel 3's left corners then go from 0.5 to one third.
        leftTX14 = new double[]{ 0, 0.6666666865348816, 0, 0.5 };//左上X
        rightTX14 = new double[]{ 0.6666666865348816, 1, 0.5, 1 };//右上X
        leftBX14 = new double[]{ 0, 0.5, 0, 0.3333333432674408 };//左下X
        rightBX14 = new double[]{ 0.5, 1, 0.3333333432674408, 1 };//右下X
        leftTY14 = new double[]{ 0, 0, 0.5, 0.5 };//左上Y
        rightTY14 = new double[]{ 0, 0, 0.5, 0.5 };//右上Y
        leftBY14 = new double[]{ 0.5, 0.5, 1, 1 };//左下Y
        rightBY14 = new double[]{ 0.5, 0.5, 1, 1 };//右下Y
        left14 = new double[]{ 1, 0, 1, 0 };//靠左
        right14 = new double[]{ 0, 1, 0, 1 };//靠右
        top14 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom14 = new double[]{ 0, 0, 1, 1 };//靠下
        margin14 = new double[]{ 25, 25, 25, 25 };
        podding14 = new double[]{ 12, 12, 12, 12 };
        leftId14 = new double[]{ 10, 32 };//同侧左id
        topId14 = new double[]{ 20, 21, 23, 31, 30, 32 };//同侧上id
        rightId14 = new double[]{ 1, 23 };//同侧右id
        bottomId14 = new double[]{ 2, 1, 3, 10, 12, 13 };//同侧下id
        leftIsSame14 = new double[]{ 10, 30 };//同侧左同大小
        topIsSame14 = new double[]{ 20, 20, 21, 30, 30, 31 };//同侧上同大小
        rightIsSame14 = new double[]{ 0, 20 };//同侧右同大小
        bottomIsSame14 = new double[]{ 0, 1, 0, 11, 10, 10 };//同侧下同大小
        // Reached as model[16].
        model_14 = new double[][]{startX14,startY14,widthX14,heightY14,leftTX14,rightTX14,leftBX14,rightBX14,leftTY14,rightTY14,leftBY14,rightBY14,left14,right14,top14,bottom14,margin14,podding14,leftId14,topId14,rightId14,bottomId14,leftIsSame14,topIsSame14,rightIsSame14,bottomIsSame14};
        // Three columns one third wide. Panels 0 and 1 share the left column, panel 2 is the
        // full-height middle column, and panels 3 and 4 share the right column. Each outer column
        // has overlapping boxes from y 0 to 0.6 and from 0.4 to 1.
        startX15 = new double[]{ 0, 0, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816 };//开始X
        startY15 = new double[]{ 0, 0.4000000059604645, 0, 0, 0.4000000059604645 };//开始Y
        widthX15 = new double[]{ 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408 };//宽度
        heightY15 = new double[]{ 0.6000000238418579, 0.6000000238418579, 1, 0.6000000238418579, 0.6000000238418579 };//高度
        leftTX15 = new double[]{ 0, 0, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816 };//左上X
        rightTX15 = new double[]{ 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 1, 1 };//右上X
        leftBX15 = new double[]{ 0, 0, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816 };//左下X
        rightBX15 = new double[]{ 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 1, 1 };//右下X
        // Both outer columns are cut by a divider going from y 0.6 at the column's left to 0.4 at
        // its right. model_47 keeps these boxes and turns both cuts to run from 0.4 to 0.6.
        leftTY15 = new double[]{ 0, 0.6000000238418579, 0, 0, 0.6000000238418579 };//左上Y
        rightTY15 = new double[]{ 0, 0.4000000059604645, 0, 0, 0.4000000059604645 };//右上Y
        leftBY15 = new double[]{ 0.6000000238418579, 1, 1, 0.6000000238418579, 1 };//左下Y
        rightBY15 = new double[]{ 0.4000000059604645, 1, 1, 0.4000000059604645, 1 };//右下Y
        // Panel 2 touches only the top and bottom borders; its left and right flags are 0 because
        // it sits between the outer columns.
        left15 = new double[]{ 1, 1, 0, 0, 0 };//靠左
        right15 = new double[]{ 0, 0, 0, 1, 1 };//靠右
        top15 = new double[]{ 1, 0, 1, 1, 0 };//靠上
        bottom15 = new double[]{ 0, 1, 1, 0, 1 };//靠下
        margin15 = new double[]{ 25, 25, 25, 25, 25 };
        podding15 = new double[]{ 12, 12, 12, 12, 12 };
        leftId15 = new double[]{ 20, 21, 32, 34, 42, 43 };//同侧左id
        topId15 = new double[]{ 10, 43 };//同侧上id
        rightId15 = new double[]{ 2, 1, 12, 10, 23, 24 };//同侧右id
        bottomId15 = new double[]{ 1, 34 };//同侧下id
        leftIsSame15 = new double[]{ 20, 20, 30, 31, 40, 41 };//同侧左同大小
        topIsSame15 = new double[]{ 10, 40 };//同侧上同大小
        rightIsSame15 = new double[]{ 0, 1, 10, 11, 20, 20 };//同侧右同大小
        bottomIsSame15 = new double[]{ 0, 30 };//同侧下同大小
        // Reached as model[18]; slot 17 holds model_22.
        model_15 = new double[][]{startX15,startY15,widthX15,heightY15,leftTX15,rightTX15,leftBX15,rightBX15,leftTY15,rightTY15,leftBY15,rightBY15,left15,right15,top15,bottom15,margin15,podding15,leftId15,topId15,rightId15,bottomId15,leftIsSame15,topIsSame15,rightIsSame15,bottomIsSame15};
        // The left column splits into two panels with boxes y 0 to two thirds and one third to 1.
        // The right column splits into three with boxes y 0 to 0.4, 0.2 to 0.8, and 0.6 to 1.
        startX16 = new double[]{ 0, 0, 0.5, 0.5, 0.5 };//开始X
        startY16 = new double[]{ 0, 0.3333333432674408, 0, 0.20000000298023224, 0.6000000238418579 };//开始Y
        widthX16 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.5 };//宽度
        heightY16 = new double[]{ 0.6666666865348816, 0.6666666865348816, 0.4000000059604645, 0.6000000238418579, 0.4000000059604645 };//高度
        leftTX16 = new double[]{ 0, 0, 0.5, 0.5, 0.5 };//左上X
        rightTX16 = new double[]{ 0.5, 0.5, 1, 1, 1 };//右上X
        leftBX16 = new double[]{ 0, 0, 0.5, 0.5, 0.5 };//左下X
        rightBX16 = new double[]{ 0.5, 0.5, 1, 1, 1 };//右下X
        // The left column's divider goes from y two thirds to one third, left to right. The right
        // column's dividers go from 0.4 to 0.2 and from 0.8 to 0.6, the same parallel pair as in
        // model_11.
        leftTY16 = new double[]{ 0, 0.6666666865348816, 0, 0.4000000059604645, 0.800000011920929 };//左上Y
        rightTY16 = new double[]{ 0, 0.3333333432674408, 0, 0.20000000298023224, 0.6000000238418579 };//右上Y
        leftBY16 = new double[]{ 0.6666666865348816, 1, 0.4000000059604645, 0.800000011920929, 1 };//左下Y
        rightBY16 = new double[]{ 0.3333333432674408, 1, 0.20000000298023224, 0.6000000238418579, 1 };//右下Y
        left16 = new double[]{ 1, 1, 0, 0, 0 };//靠左
        right16 = new double[]{ 0, 0, 1, 1, 1 };//靠右
        top16 = new double[]{ 1, 0, 1, 0, 0 };//靠上
        bottom16 = new double[]{ 0, 1, 0, 0, 1 };//靠下
        margin16 = new double[]{ 25, 25, 25, 25, 25 };
        podding16 = new double[]{ 12, 12, 12, 12, 12 };
        // Twelve left entries, eight right entries, and three each on top and bottom.
        leftId16 = new double[]{ 20, 21, 23, 24, 30, 31, 32, 34, 40, 41, 42, 43 };//同侧左id
        topId16 = new double[]{ 10, 32, 43 };//同侧上id
        rightId16 = new double[]{ 1, 2, 3, 4, 10, 12, 13, 14 };//同侧右id
        bottomId16 = new double[]{ 1, 23, 34 };//同侧下id
        leftIsSame16 = new double[]{ 20, 20, 21, 21, 30, 30, 31, 31, 40, 40, 41, 41 };//同侧左同大小
        topIsSame16 = new double[]{ 10, 30, 40 };//同侧上同大小
        rightIsSame16 = new double[]{ 1, 0, 0, 0, 11, 10, 10, 10 };//同侧右同大小
        bottomIsSame16 = new double[]{ 0, 20, 30 };//同侧下同大小
        // Reached as model[19].
        model_16 = new double[][]{startX16,startY16,widthX16,heightY16,leftTX16,rightTX16,leftBX16,rightBX16,leftTY16,rightTY16,leftBY16,rightBY16,left16,right16,top16,bottom16,margin16,podding16,leftId16,topId16,rightId16,bottomId16,leftIsSame16,topIsSame16,rightIsSame16,bottomIsSame16};
        // Two rows split at y 0.5. Above are three panels with boxes half wide at x 0, 0.25 and
        // 0.5; below are two, with boxes at x 0 (half wide) and 0.25 (three quarters wide).
        startX17 = new double[]{ 0, 0.25, 0.5, 0, 0.25 };//开始X
        startY17 = new double[]{ 0, 0, 0, 0.5, 0.5 };//开始Y
        widthX17 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.75 };//宽度
        heightY17 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.5 };//高度
        // The top-row dividers lean from x 0.5 at the top to 0.25 at y 0.5, and from 0.75 to 0.5.
        // The bottom-row divider repeats the first lean, from 0.5 at y 0.5 to 0.25 at the bottom.
        // Panel 4's box starts at 0.25 and is 0.75 wide, reaching 1, though its top edge begins at
        // 0.5.
        leftTX17 = new double[]{ 0, 0.5, 0.75, 0, 0.5 };//左上X
        rightTX17 = new double[]{ 0.5, 0.75, 1, 0.5, 1 };//右上X
        leftBX17 = new double[]{ 0, 0.25, 0.5, 0, 0.25 };//左下X
        rightBX17 = new double[]{ 0.25, 0.5, 1, 0.25, 1 };//右下X
        leftTY17 = new double[]{ 0, 0, 0, 0.5, 0.5 };//左上Y
        rightTY17 = new double[]{ 0, 0, 0, 0.5, 0.5 };//右上Y
        leftBY17 = new double[]{ 0.5, 0.5, 0.5, 1, 1 };//左下Y
        rightBY17 = new double[]{ 0.5, 0.5, 0.5, 1, 1 };//右下Y
        left17 = new double[]{ 1, 0, 0, 1, 0 };//靠左
        right17 = new double[]{ 0, 0, 1, 0, 1 };//靠右
        top17 = new double[]{ 1, 1, 1, 0, 0 };//靠上
        bottom17 = new double[]{ 0, 0, 0, 1, 1 };//靠下
        margin17 = new double[]{ 25, 25, 25, 25, 25 };
        podding17 = new double[]{ 12, 12, 12, 12, 12 };
        leftId17 = new double[]{ 10, 21, 43 };//同侧左id
        topId17 = new double[]{ 30, 31, 32, 34, 43, 42, 41, 40 };//同侧上id
        rightId17 = new double[]{ 1, 12, 34 };//同侧右id
        bottomId17 = new double[]{ 1, 2, 3, 4, 10, 12, 13, 14, 21, 20, 23, 24 };//同侧下id
        leftIsSame17 = new double[]{ 10, 20, 40 };//同侧左同大小
        topIsSame17 = new double[]{ 30, 30, 30, 31, 41, 40, 40, 40 };//同侧上同大小
        rightIsSame17 = new double[]{ 0, 10, 30 };//同侧右同大小
        bottomIsSame17 = new double[]{ 1, 1, 0, 0, 11, 11, 10, 10, 21, 21, 20, 20 };//同侧下同大小
        // Reached as model[20].
        model_17 = new double[][]{startX17,startY17,widthX17,heightY17,leftTX17,rightTX17,leftBX17,rightBX17,leftTY17,rightTY17,leftBY17,rightBY17,left17,right17,top17,bottom17,margin17,podding17,leftId17,topId17,rightId17,bottomId17,leftIsSame17,topIsSame17,rightIsSame17,bottomIsSame17};
        // The top row repeats model_17's three panels; the bottom row also has three, with boxes
        // half wide at x 0, 0.25 and 0.5.
        startX18 = new double[]{ 0, 0.25, 0.5, 0, 0.25, 0.5 };//开始X
        startY18 = new double[]{ 0, 0, 0, 0.5, 0.5, 0.5 };//开始Y
        widthX18 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.5, 0.5 };//宽度
        heightY18 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.5, 0.5 };//高度
        // The bottom-row dividers lean opposite to the top row's: from x 0.25 at y 0.5 to 0.5 at
        // the bottom, and from 0.5 to 0.75. The top divider from 0.5 to 0.25 meets the bottom one
        // at (0.25, 0.5), and the top one from 0.75 to 0.5 meets its partner at (0.5, 0.5).
        leftTX18 = new double[]{ 0, 0.5, 0.75, 0, 0.25, 0.5 };//左上X
        rightTX18 = new double[]{ 0.5, 0.75, 1, 0.25, 0.5, 1 };//右上X
        leftBX18 = new double[]{ 0, 0.25, 0.5, 0, 0.5, 0.75 };//左下X
        rightBX18 = new double[]{ 0.25, 0.5, 1, 0.5, 0.75, 1 };//右下X
        leftTY18 = new double[]{ 0, 0, 0, 0.5, 0.5, 0.5 };//左上Y
        rightTY18 = new double[]{ 0, 0, 0, 0.5, 0.5, 0.5 };//右上Y
        leftBY18 = new double[]{ 0.5, 0.5, 0.5, 1, 1, 1 };//左下Y
        rightBY18 = new double[]{ 0.5, 0.5, 0.5, 1, 1, 1 };//右下Y
        left18 = new double[]{ 1, 0, 0, 1, 0, 0 };//靠左
        right18 = new double[]{ 0, 0, 1, 0, 0, 1 };//靠右
        top18 = new double[]{ 1, 1, 1, 0, 0, 0 };//靠上
        bottom18 = new double[]{ 0, 0, 0, 1, 1, 1 };//靠下
        margin18 = new double[]{ 25, 25, 25, 25, 25, 25 };
        podding18 = new double[]{ 12, 12, 12, 12, 12, 12 };
        leftId18 = new double[]{ 10, 21, 43, 54 };//同侧左id
        // Fifteen top and fifteen bottom entries, with four each on left and right; model_29 and
        // model_30 use exactly these side lists.
        topId18 = new double[]{ 30, 31, 32, 34, 35, 40, 41, 42, 43, 45, 50, 51, 52, 53, 54 };//同侧上id
        rightId18 = new double[]{ 1, 12, 34, 45 };//同侧右id
        bottomId18 = new double[]{ 1, 2, 3, 4, 5, 10, 12, 13, 14, 15, 20, 21, 23, 24, 25 };//同侧下id
        leftIsSame18 = new double[]{ 10, 20, 40, 50 };//同侧左同大小
        topIsSame18 = new double[]{ 30, 30, 30, 31, 31, 40, 40, 40, 41, 41, 50, 50, 50, 51, 51 };//同侧上同大小
        rightIsSame18 = new double[]{ 0, 10, 30, 40 };//同侧右同大小
        bottomIsSame18 = new double[]{ 1, 1, 0, 0, 0, 11, 11, 10, 10, 10, 21, 21, 20, 20, 20 };//同侧下同大小
        // Reached as model[26], after the five-panel slots.
        model_18 = new double[][]{startX18,startY18,widthX18,heightY18,leftTX18,rightTX18,leftBX18,rightBX18,leftTY18,rightTY18,leftBY18,rightBY18,left18,right18,top18,bottom18,margin18,podding18,leftId18,topId18,rightId18,bottomId18,leftIsSame18,topIsSame18,rightIsSame18,bottomIsSame18};
        // Two columns of three panels, with indices alternating between columns: even panels on
        // the left and odd panels on the right. The left boxes run y 0 to 0.6, 0.4 to 0.8, and 0.6
        // to 1; the right boxes run y 0 to 0.4, 0.2 to 0.6, and 0.4 to 1.
        startX19 = new double[]{ 0, 0.5, 0, 0.5, 0, 0.5 };//开始X
        startY19 = new double[]{ 0, 0, 0.4000000059604645, 0.20000000298023224, 0.6000000238418579, 0.4000000059604645 };//开始Y
        widthX19 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.5, 0.5 };//宽度
        heightY19 = new double[]{ 0.6000000238418579, 0.4000000059604645, 0.4000000059604645, 0.4000000059604645, 0.4000000059604645, 0.6000000238418579 };//高度
        leftTX19 = new double[]{ 0, 0.5, 0, 0.5, 0, 0.5 };//左上X
        rightTX19 = new double[]{ 0.5, 1, 0.5, 1, 0.5, 1 };//右上X
        leftBX19 = new double[]{ 0, 0.5, 0, 0.5, 0, 0.5 };//左下X
        rightBX19 = new double[]{ 0.5, 1, 0.5, 1, 0.5, 1 };//右下X
        // The dividers line up across the column split. The upper cut runs from (0, 0.6) to (0.5,
        // 0.4) to (1, 0.2), one straight line whose y falls 0.4 per unit width. The lower cut runs
        // from (0, 0.8) to (0.5, 0.6) to (1, 0.4), parallel to it.
        leftTY19 = new double[]{ 0, 0, 0.6000000238418579, 0.4000000059604645, 0.800000011920929, 0.6000000238418579 };//左上Y
        rightTY19 = new double[]{ 0, 0, 0.4000000059604645, 0.20000000298023224, 0.6000000238418579, 0.4000000059604645 };//右上Y
        leftBY19 = new double[]{ 0.6000000238418579, 0.4000000059604645, 0.800000011920929, 0.6000000238418579, 1, 1 };//左下Y
        rightBY19 = new double[]{ 0.4000000059604645, 0.20000000298023224, 0.6000000238418579, 0.4000000059604645, 1, 1 };//右下Y
        left19 = new double[]{ 1, 0, 1, 0, 1, 0 };//靠左
        right19 = new double[]{ 0, 1, 0, 1, 0, 1 };//靠右
        top19 = new double[]{ 1, 1, 0, 0, 0, 0 };//靠上
        bottom19 = new double[]{ 0, 0, 0, 0, 1, 1 };//靠下
        margin19 = new double[]{ 25, 25, 25, 25, 25, 25 };
        podding19 = new double[]{ 12, 12, 12, 12, 12, 12 };
        // Fifteen entries each on left and right and four each on top and bottom, the reverse of
        // model_18's counts.
        leftId19 = new double[]{ 10, 12, 13, 14, 15, 32, 31, 30, 34, 35, 54, 53, 52, 51, 50 };//同侧左id
        topId19 = new double[]{ 20, 31, 42, 53 };//同侧上id
        rightId19 = new double[]{ 1, 2, 3, 4, 5, 20, 21, 23, 24, 25, 45, 43, 42, 41, 40 };//同侧右id
        bottomId19 = new double[]{ 2, 13, 24, 35 };//同侧下id
        leftIsSame19 = new double[]{ 10, 10, 11, 10, 11, 30, 31, 30, 30, 31, 50, 51, 50, 51, 50 };//同侧左同大小
        topIsSame19 = new double[]{ 20, 30, 40, 50 };//同侧上同大小
        rightIsSame19 = new double[]{ 0, 1, 0, 1, 0, 21, 20, 21, 20, 20, 40, 40, 41, 40, 41 };//同侧右同大小
        bottomIsSame19 = new double[]{ 0, 10, 20, 30 };//同侧下同大小
        // Reached as model[27].
        model_19 = new double[][]{startX19,startY19,widthX19,heightY19,leftTX19,rightTX19,leftBX19,rightBX19,leftTY19,rightTY19,leftBY19,rightBY19,left19,right19,top19,bottom19,margin19,podding19,leftId19,topId19,rightId19,bottomId19,leftIsSame19,topIsSame19,rightIsSame19,bottomIsSame19};
        // Two rows split at y 0.5, each with two panels whose boxes are two thirds wide, starting
        // at x 0 and one third, so they overlap in the middle third.
        startX21 = new double[]{ 0, 0.3333333432674408, 0, 0.3333333432674408 };//开始X
        startY21 = new double[]{ 0, 0, 0.5, 0.5 };//开始Y
        widthX21 = new double[]{ 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816 };//宽度
        heightY21 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//高度
        // Both rows lean the same way: each divider runs from x one third at the row's top to two
        // thirds at its bottom. At y 0.5 the top row's cut ends at two thirds while the bottom
        // row's starts at one third. model_40, model_41 and model_42 keep these boxes and vary the
        // leans.
        leftTX21 = new double[]{ 0, 0.3333333432674408, 0, 0.3333333432674408 };//左上X
        rightTX21 = new double[]{ 0.3333333432674408, 1, 0.3333333432674408, 1 };//右上X
        leftBX21 = new double[]{ 0, 0.6666666865348816, 0, 0.6666666865348816 };//左下X
        rightBX21 = new double[]{ 0.6666666865348816, 1, 0.6666666865348816, 1 };//右下X
        leftTY21 = new double[]{ 0, 0, 0.5, 0.5 };//左上Y
        rightTY21 = new double[]{ 0, 0, 0.5, 0.5 };//右上Y
        leftBY21 = new double[]{ 0.5, 0.5, 1, 1 };//左下Y
        rightBY21 = new double[]{ 0.5, 0.5, 1, 1 };//右下Y
        left21 = new double[]{ 1, 0, 1, 0 };//靠左
        right21 = new double[]{ 0, 1, 0, 1 };//靠右
        top21 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom21 = new double[]{ 0, 0, 1, 1 };//靠下
        margin21 = new double[]{ 25, 25, 25, 25 };
        podding21 = new double[]{ 12, 12, 12, 12 };
        leftId21 = new double[]{ 10, 32 };//同侧左id
        topId21 = new double[]{ 20, 21, 23, 31, 30, 32 };//同侧上id
        rightId21 = new double[]{ 1, 23 };//同侧右id
        bottomId21 = new double[]{ 1, 2, 3, 10, 12, 13 };//同侧下id
        leftIsSame21 = new double[]{ 10, 30 };//同侧左同大小
        topIsSame21 = new double[]{ 20, 20, 21, 30, 30, 31 };//同侧上同大小
        rightIsSame21 = new double[]{ 0, 20 };//同侧右同大小
        bottomIsSame21 = new double[]{ 1, 0, 0, 11, 10, 10 };//同侧下同大小
        // Reached as model[12], between model_20 and model_11.
        model_21 = new double[][]{startX21,startY21,widthX21,heightY21,leftTX21,rightTX21,leftBX21,rightBX21,leftTY21,rightTY21,leftBY21,rightBY21,left21,right21,top21,bottom21,margin21,podding21,leftId21,topId21,rightId21,bottomId21,leftIsSame21,topIsSame21,rightIsSame21,bottomIsSame21};
        // Four full-height panels with boxes starting at x 0, 0.125, 0.375 and 0.625. The middle
        // two boxes are 0.5 wide and the outer two 0.375, so panel 1's box ends at 0.125 + 0.5 =
        // 0.625.
        startX22 = new double[]{ 0, 0.125, 0.375, 0.625 };//开始X
        startY22 = new double[]{ 0, 0, 0, 0 };//开始Y
        widthX22 = new double[]{ 0.375, 0.5, 0.5, 0.375 };//宽度
        heightY22 = new double[]{ 1, 1, 1, 1 };//高度
        // Three parallel dividers, each 0.25 further left at the bottom than at the top: 0.375 to
        // 0.125, 0.625 to 0.375, and 0.875 to 0.625. The middle panels are 0.25 wide along both
        // top and bottom, while panel 0 narrows from 0.375 to 0.125 and panel 3 widens from 0.125
        // to 0.375.
        leftTX22 = new double[]{ 0, 0.375, 0.625, 0.875 };//左上X
        rightTX22 = new double[]{ 0.375, 0.625, 0.875, 1 };//右上X
        leftBX22 = new double[]{ 0, 0.125, 0.375, 0.625 };//左下X
        rightBX22 = new double[]{ 0.125, 0.375, 0.625, 1 };//右下X
        leftTY22 = new double[]{ 0, 0, 0, 0 };//左上Y
        rightTY22 = new double[]{ 0, 0, 0, 0 };//右上Y
        leftBY22 = new double[]{ 1, 1, 1, 1 };//左下Y
        rightBY22 = new double[]{ 1, 1, 1, 1 };//右下Y
        left22 = new double[]{ 1, 0, 0, 0 };//靠左
        right22 = new double[]{ 0, 0, 0, 1 };//靠右
        top22 = new double[]{ 1, 1, 1, 1 };//靠上
        bottom22 = new double[]{ 1, 1, 1, 1 };//靠下
        margin22 = new double[]{ 25, 25, 25, 25 };
        podding22 = new double[]{ 12, 12, 12, 12 };
        leftId22 = new double[]{ 10, 21, 32 };//同侧左id
        topId22 = new double[0];//同侧上id
        rightId22 = new double[]{ 1, 12, 23 };//同侧右id
        bottomId22 = new double[0];//同侧下id
        leftIsSame22 = new double[]{ 10, 20, 30 };//同侧左同大小
        topIsSame22 = new double[0];//同侧上同大小
        rightIsSame22 = new double[]{ 0, 10, 20 };//同侧右同大小
        bottomIsSame22 = new double[0];//同侧下同大小
        // Reached as model[17], the last four-panel slot of the first group; model_45, at
        // model[45], leans the three dividers the other way.
        model_22 = new double[][]{startX22,startY22,widthX22,heightY22,leftTX22,rightTX22,leftBX22,rightBX22,leftTY22,rightTY22,leftBY22,rightBY22,left22,right22,top22,bottom22,margin22,podding22,leftId22,topId22,rightId22,bottomId22,leftIsSame22,topIsSame22,rightIsSame22,bottomIsSame22};
        // Two rows split at y 0.5. Above are three panels with boxes at x 0, one sixth and 0.5
        // (widths 0.5, two thirds and 0.5). Below are two, with boxes at x 0 and one third, each
        // two thirds wide.
        startX23 = new double[]{ 0, 0.1666666716337204, 0.5, 0, 0.3333333432674408 };//开始X
        startY23 = new double[]{ 0, 0, 0, 0.5, 0.5 };//开始Y
        widthX23 = new double[]{ 0.5, 0.6666666865348816, 0.5, 0.6666666865348816, 0.6666666865348816 };//宽度
        heightY23 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.5 };//高度
        // The top dividers run from x 0.5 to one sixth and from five sixths to 0.5 between y 0 and
        // 0.5. The bottom divider runs from one third at y 0.5 to two thirds at the bottom, the
        // opposite lean.
        leftTX23 = new double[]{ 0, 0.5, 0.8333333134651184, 0, 0.3333333432674408 };//左上X
        rightTX23 = new double[]{ 0.5, 0.8333333134651184, 1, 0.3333333432674408, 1 };//右上X
        leftBX23 = new double[]{ 0, 0.1666666716337204, 0.5, 0, 0.6666666865348816 };//左下X
        rightBX23 = new double[]{ 0.1666666716337204, 0.5, 1, 0.6666666865348816, 1 };//右下X
        leftTY23 = new double[]{ 0, 0, 0, 0.5, 0.5 };//左上Y
        rightTY23 = new double[]{ 0, 0, 0, 0.5, 0.5 };//右上Y
        leftBY23 = new double[]{ 0.5, 0.5, 0.5, 1, 1 };//左下Y
        rightBY23 = new double[]{ 0.5, 0.5, 0.5, 1, 1 };//右下Y
        left23 = new double[]{ 1, 0, 0, 1, 0 };//靠左
        right23 = new double[]{ 0, 0, 1, 0, 1 };//靠右
        top23 = new double[]{ 1, 1, 1, 0, 0 };//靠上
        bottom23 = new double[]{ 0, 0, 0, 1, 1 };//靠下
        margin23 = new double[]{ 25, 25, 25, 25, 25 };
        podding23 = new double[]{ 12, 12, 12, 12, 12 };
        leftId23 = new double[]{ 10, 21, 43 };//同侧左id
        // The Id and IsSame entries for top and bottom pair up exactly as in model_17, only listed
        // in a different order. Keep each pair at matching positions if the lists are reordered.
        topId23 = new double[]{ 30, 31, 32, 34, 40, 41, 42, 43 };//同侧上id
        rightId23 = new double[]{ 1, 12, 34 };//同侧右id
        bottomId23 = new double[]{ 1, 2, 3, 4, 10, 12, 13, 14, 20, 21, 23, 24 };//同侧下id
        leftIsSame23 = new double[]{ 10, 20, 40 };//同侧左同大小
        topIsSame23 = new double[]{ 30, 30, 30, 31, 40, 40, 40, 41 };//同侧上同大小
        rightIsSame23 = new double[]{ 0, 10, 30 };//同侧右同大小
        bottomIsSame23 = new double[]{ 1, 1, 0, 0, 11, 11, 10, 10, 21, 21, 20, 20 };//同侧下同大小
        // Reached as model[21].
        model_23 = new double[][]{startX23,startY23,widthX23,heightY23,leftTX23,rightTX23,leftBX23,rightBX23,leftTY23,rightTY23,leftBY23,rightBY23,left23,right23,top23,bottom23,margin23,podding23,leftId23,topId23,rightId23,bottomId23,leftIsSame23,topIsSame23,rightIsSame23,bottomIsSame23};
        // Two rows split at y 0.5. Above are two panels, with boxes at x 0 (two thirds wide) and
        // 0.5 (half wide). Below are three, with boxes at x 0, one third and two thirds.
        startX24 = new double[]{ 0, 0.5, 0, 0.3333333432674408, 0.6666666865348816 };//开始X
        startY24 = new double[]{ 0, 0, 0.5, 0.5, 0.5 };//开始Y
        widthX24 = new double[]{ 0.6666666865348816, 0.5, 0.5, 0.5, 0.3333333432674408 };//宽度
        heightY24 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.5 };//高度
        // The upper divider runs from x two thirds at the top to 0.5 at y 0.5, and the first lower
        // divider continues from 0.5 to one third at the bottom, forming one straight line. The
        // second lower divider runs from five sixths to two thirds.
        leftTX24 = new double[]{ 0, 0.6666666865348816, 0, 0.5, 0.8333333134651184 };//左上X
        rightTX24 = new double[]{ 0.6666666865348816, 1, 0.5, 0.8333333134651184, 1 };//右上X
        leftBX24 = new double[]{ 0, 0.5, 0, 0.3333333432674408, 0.6666666865348816 };//左下X
        rightBX24 = new double[]{ 0.5, 1, 0.3333333432674408, 0.6666666865348816, 1 };//右下X
        leftTY24 = new double[]{ 0, 0, 0.5, 0.5, 0.5 };//左上Y
        rightTY24 = new double[]{ 0, 0, 0.5, 0.5, 0.5 };//右上Y
        leftBY24 = new double[]{ 0.5, 0.5, 1, 1, 1 };//左下Y
        rightBY24 = new double[]{ 0.5, 0.5, 1, 1, 1 };//右下Y
        left24 = new double[]{ 1, 0, 1, 0, 0 };//靠左
        right24 = new double[]{ 0, 1, 0, 0, 1 };//靠右
        top24 = new double[]{ 1, 1, 0, 0, 0 };//靠上
        bottom24 = new double[]{ 0, 0, 1, 1, 1 };//靠下
        margin24 = new double[]{ 25, 25, 25, 25, 25 };
        podding24 = new double[]{ 12, 12, 12, 12, 12 };
        leftId24 = new double[]{ 10, 32, 43 };//同侧左id
        topId24 = new double[]{ 20, 21, 23, 24, 30, 31, 32, 34, 40, 41, 42, 43 };//同侧上id
        rightId24 = new double[]{ 1, 23, 34 };//同侧右id
        bottomId24 = new double[]{ 1, 2, 3, 4, 10, 12, 13, 14 };//同侧下id
        leftIsSame24 = new double[]{ 10, 30, 40 };//同侧左同大小
        topIsSame24 = new double[]{ 20, 20, 21, 21, 30, 30, 31, 31, 40, 40, 41, 41 };//同侧上同大小
        rightIsSame24 = new double[]{ 0, 20, 30 };//同侧右同大小
        bottomIsSame24 = new double[]{ 1, 0, 0, 0, 11, 10, 10, 10 };//同侧下同大小
        // Reached as model[22]; model_26 and model_46 share its side lists exactly.
        model_24 = new double[][]{startX24,startY24,widthX24,heightY24,leftTX24,rightTX24,leftBX24,rightBX24,leftTY24,rightTY24,leftBY24,rightBY24,left24,right24,top24,bottom24,margin24,podding24,leftId24,topId24,rightId24,bottomId24,leftIsSame24,topIsSame24,rightIsSame24,bottomIsSame24};
        // Three columns one third wide. Panels 0 and 4 fill the outer columns at full height, and
        // panels 1, 2 and 3 share the middle column with boxes y 0 to 0.5, one third to five
        // sixths, and two thirds to 1.
        startX25 = new double[]{ 0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816 };//开始X
        startY25 = new double[]{ 0, 0, 0.3333333432674408, 0.6666666865348816, 0 };//开始Y
        widthX25 = new double[]{ 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408 };//宽度
        heightY25 = new double[]{ 1, 0.5, 0.5, 0.3333333432674408, 1 };//高度
        leftTX25 = new double[]{ 0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816 };//左上X
        rightTX25 = new double[]{ 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 1 };//右上X
        leftBX25 = new double[]{ 0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816 };//左下X
        rightBX25 = new double[]{ 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 1 };//右下X
        // Both middle-column dividers grow in y by one sixth from the column's left side to its
        // right: one third to 0.5, and two thirds to five sixths. They are parallel, so panel 2 is
        // one third tall at both sides.
        leftTY25 = new double[]{ 0, 0, 0.3333333432674408, 0.6666666865348816, 0 };//左上Y
        rightTY25 = new double[]{ 0, 0, 0.5, 0.8333333134651184, 0 };//右上Y
        leftBY25 = new double[]{ 1, 0.3333333432674408, 0.6666666865348816, 1, 1 };//左下Y
        rightBY25 = new double[]{ 1, 0.5, 0.8333333134651184, 1, 1 };//右下Y
        left25 = new double[]{ 1, 0, 0, 0, 0 };//靠左
        right25 = new double[]{ 0, 0, 0, 0, 1 };//靠右
        top25 = new double[]{ 1, 1, 0, 0, 1 };//靠上
        bottom25 = new double[]{ 1, 0, 0, 1, 1 };//靠下
        margin25 = new double[]{ 25, 25, 25, 25, 25 };
        podding25 = new double[]{ 12, 12, 12, 12, 12 };
        leftId25 = new double[]{ 10, 12, 13, 20, 21, 23, 30, 31, 32, 41, 42, 43 };//同侧左id
        topId25 = new double[]{ 21, 32 };//同侧上id
        rightId25 = new double[]{ 1, 2, 3, 14, 12, 13, 21, 23, 24, 31, 32, 34 };//同侧右id
        bottomId25 = new double[]{ 12, 23 };//同侧下id
        leftIsSame25 = new double[]{ 10, 11, 11, 20, 21, 21, 30, 31, 31, 40, 40, 40 };//同侧左同大小
        topIsSame25 = new double[]{ 20, 30 };//同侧上同大小
        rightIsSame25 = new double[]{ 0, 0, 0, 10, 11, 11, 21, 21, 20, 31, 31, 30 };//同侧右同大小
        bottomIsSame25 = new double[]{ 10, 20 };//同侧下同大小
        // Reached as model[23]; model_48, at model[48], uses the same boxes with both middle
        // dividers leaning the other way.
        model_25 = new double[][]{startX25,startY25,widthX25,heightY25,leftTX25,rightTX25,leftBX25,rightBX25,leftTY25,rightTY25,leftBY25,rightBY25,left25,right25,top25,bottom25,margin25,podding25,leftId25,topId25,rightId25,bottomId25,leftIsSame25,topIsSame25,rightIsSame25,bottomIsSame25};
        // Two rows split at y 0.5. Above are two panels with boxes 0.625 wide starting at x 0 and
        // 0.375. Below are three, with boxes at x 0, 0.25 and 0.625 of widths 0.375, 0.5 and
        // 0.375.
        startX26 = new double[]{ 0, 0.375, 0, 0.25, 0.625 };//开始X
        startY26 = new double[]{ 0, 0, 0.5, 0.5, 0.5 };//开始Y
        widthX26 = new double[]{ 0.625, 0.625, 0.375, 0.5, 0.375 };//宽度
        heightY26 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.5 };//高度
        // The upper divider runs from x 0.625 at the top to 0.375 at y 0.5. The lower dividers run
        // from 0.25 to 0.375 and from 0.625 to 0.75, leaning the other way. model_46 reverses all
        // three leans.
        leftTX26 = new double[]{ 0, 0.625, 0, 0.25, 0.625 };//左上X
        rightTX26 = new double[]{ 0.625, 1, 0.25, 0.625, 1 };//右上X
        leftBX26 = new double[]{ 0, 0.375, 0, 0.375, 0.75 };//左下X
        rightBX26 = new double[]{ 0.375, 1, 0.375, 0.75, 1 };//右下X
        leftTY26 = new double[]{ 0, 0, 0.5, 0.5, 0.5 };//左上Y
        rightTY26 = new double[]{ 0, 0, 0.5, 0.5, 0.5 };//右上Y
        leftBY26 = new double[]{ 0.5, 0.5, 1, 1, 1 };//左下Y
        rightBY26 = new double[]{ 0.5, 0.5, 1, 1, 1 };//右下Y
        left26 = new double[]{ 1, 0, 1, 0, 0 };//靠左
        right26 = new double[]{ 0, 1, 0, 0, 1 };//靠右
        top26 = new double[]{ 1, 1, 0, 0, 0 };//靠上
        bottom26 = new double[]{ 0, 0, 1, 1, 1 };//靠下
        margin26 = new double[]{ 25, 25, 25, 25, 25 };
        podding26 = new double[]{ 12, 12, 12, 12, 12 };
        leftId26 = new double[]{ 10, 32, 43 };//同侧左id
        topId26 = new double[]{ 20, 21, 23, 24, 30, 31, 32, 34, 40, 41, 42, 43 };//同侧上id
        rightId26 = new double[]{ 1, 23, 34 };//同侧右id
        bottomId26 = new double[]{ 1, 2, 3, 4, 10, 12, 13, 14 };//同侧下id
        leftIsSame26 = new double[]{ 10, 30, 40 };//同侧左同大小
        topIsSame26 = new double[]{ 20, 20, 21, 21, 30, 30, 31, 31, 40, 40, 41, 41 };//同侧上同大小
        rightIsSame26 = new double[]{ 0, 20, 30 };//同侧右同大小
        bottomIsSame26 = new double[]{ 1, 0, 0, 0, 11, 10, 10, 10 };//同侧下同大小
        // Reached as model[24].
        model_26 = new double[][]{startX26,startY26,widthX26,heightY26,leftTX26,rightTX26,leftBX26,rightBX26,leftTY26,rightTY26,leftBY26,rightBY26,left26,right26,top26,bottom26,margin26,podding26,leftId26,topId26,rightId26,bottomId26,leftIsSame26,topIsSame26,rightIsSame26,bottomIsSame26};
        // Two rows split at y 0.5. Above are three panels with boxes at x 0, 0.25 and 0.625; below
        // are two, with boxes at x 0 (half wide) and 0.375 (0.625 wide).
        startX27 = new double[]{ 0, 0.25, 0.625, 0, 0.375 };//开始X
        startY27 = new double[]{ 0, 0, 0, 0.5, 0.5 };//开始Y
        widthX27 = new double[]{ 0.375, 0.5, 0.375, 0.5, 0.625 };//宽度
        heightY27 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.5 };//高度
        // The upper dividers run from x 0.375 to 0.25 and from 0.75 to 0.625 between y 0 and 0.5,
        // and the lower divider runs from 0.5 to 0.375. All three lean the same way, each ending
        // 0.125 further left than it starts.
        leftTX27 = new double[]{ 0, 0.375, 0.75, 0, 0.5 };//左上X
        rightTX27 = new double[]{ 0.375, 0.75, 1, 0.5, 1 };//右上X
        leftBX27 = new double[]{ 0, 0.25, 0.625, 0, 0.375 };//左下X
        rightBX27 = new double[]{ 0.25, 0.625, 1, 0.375, 1 };//右下X
        leftTY27 = new double[]{ 0, 0, 0, 0.5, 0.5 };//左上Y
        rightTY27 = new double[]{ 0, 0, 0, 0.5, 0.5 };//右上Y
        leftBY27 = new double[]{ 0.5, 0.5, 0.5, 1, 1 };//左下Y
        rightBY27 = new double[]{ 0.5, 0.5, 0.5, 1, 1 };//右下Y
        left27 = new double[]{ 1, 0, 0, 1, 0 };//靠左
        right27 = new double[]{ 0, 0, 1, 0, 1 };//靠右
        top27 = new double[]{ 1, 1, 1, 0, 0 };//靠上
        bottom27 = new double[]{ 0, 0, 0, 1, 1 };//靠下
        margin27 = new double[]{ 25, 25, 25, 25, 25 };
        podding27 = new double[]{ 12, 12, 12, 12, 12 };
        leftId27 = new double[]{ 10, 21, 43 };//同侧左id
        topId27 = new double[]{ 30, 31, 32, 34, 40, 41, 42, 43 };//同侧上id
        rightId27 = new double[]{ 1, 12, 34 };//同侧右id
        bottomId27 = new double[]{ 1, 2, 3, 4, 10, 12, 13, 14, 20, 21, 23, 24 };//同侧下id
        leftIsSame27 = new double[]{ 10, 20, 40 };//同侧左同大小
        topIsSame27 = new double[]{ 30, 30, 30, 31, 40, 40, 40, 41 };//同侧上同大小
        rightIsSame27 = new double[]{ 0, 10, 30 };//同侧右同大小
        bottomIsSame27 = new double[]{ 1, 1, 0, 0, 11, 11, 10, 10, 21, 21, 20, 20 };//同侧下同大小
        // Reached as model[25], the last five-panel slot before the six-panel tables.
        model_27 = new double[][]{startX27,startY27,widthX27,heightY27,leftTX27,rightTX27,leftBX27,rightBX27,leftTY27,rightTY27,leftBY27,rightBY27,left27,right27,top27,bottom27,margin27,podding27,leftId27,topId27,rightId27,bottomId27,leftIsSame27,topIsSame27,rightIsSame27,bottomIsSame27};
        // Three columns one third wide, each split into two panels whose boxes run y 0 to two
        // thirds and one third to 1.
        startX28 = new double[]{ 0, 0.3333333432674408, 0.6666666865348816, 0, 0.3333333432674408, 0.6666666865348816 };//开始X
        startY28 = new double[]{ 0, 0, 0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408 };//开始Y
        widthX28 = new double[]{ 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408 };//宽度
        heightY28 = new double[]{ 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816 };//高度
        leftTX28 = new double[]{ 0, 0.3333333432674408, 0.6666666865348816, 0, 0.3333333432674408, 0.6666666865348816 };//左上X
        rightTX28 = new double[]{ 0.3333333432674408, 0.6666666865348816, 1, 0.3333333432674408, 0.6666666865348816, 1 };//右上X
        leftBX28 = new double[]{ 0, 0.3333333432674408, 0.6666666865348816, 0, 0.3333333432674408, 0.6666666865348816 };//左下X
        rightBX28 = new double[]{ 0.3333333432674408, 0.6666666865348816, 1, 0.3333333432674408, 0.6666666865348816, 1 };//右下X
        // The column dividers alternate in lean. In y, they go from two thirds to one third in the
        // left column, from one third to two thirds in the middle, and from two thirds to one
        // third in the right. Together they form a zigzag whose pieces meet at (one third, one
        // third) and (two thirds, two thirds).
        leftTY28 = new double[]{ 0, 0, 0, 0.6666666865348816, 0.3333333432674408, 0.6666666865348816 };//左上Y
        rightTY28 = new double[]{ 0, 0, 0, 0.3333333432674408, 0.6666666865348816, 0.3333333432674408 };//右上Y
        leftBY28 = new double[]{ 0.6666666865348816, 0.3333333432674408, 0.6666666865348816, 1, 1, 1 };//左下Y
        rightBY28 = new double[]{ 0.3333333432674408, 0.6666666865348816, 0.3333333432674408, 1, 1, 1 };//右下Y
        left28 = new double[]{ 1, 0, 0, 1, 0, 0 };//靠左
        right28 = new double[]{ 0, 0, 1, 0, 0, 1 };//靠右
        top28 = new double[]{ 1, 1, 1, 0, 0, 0 };//靠上
        bottom28 = new double[]{ 0, 0, 0, 1, 1, 1 };//靠下
        margin28 = new double[]{ 25, 25, 25, 25, 25, 25 };
        podding28 = new double[]{ 12, 12, 12, 12, 12, 12 };
        leftId28 = new double[]{ 10, 13, 14, 21, 24, 25, 43, 40, 41, 52, 51, 54 };//同侧左id
        topId28 = new double[]{ 30, 41, 52 };//同侧上id
        rightId28 = new double[]{ 1, 3, 4, 12, 14, 15, 30, 31, 34, 41, 42, 45 };//同侧右id
        bottomId28 = new double[]{ 3, 14, 25 };//同侧下id
        leftIsSame28 = new double[]{ 10, 10, 11, 20, 20, 21, 40, 40, 41, 51, 50, 50 };//同侧左同大小
        topIsSame28 = new double[]{ 30, 40, 50 };//同侧上同大小
        rightIsSame28 = new double[]{ 0, 1, 0, 10, 11, 10, 31, 30, 30, 41, 40, 40 };//同侧右同大小
        bottomIsSame28 = new double[]{ 0, 10, 20 };//同侧下同大小
        // Reached as model[28].
        model_28 = new double[][]{startX28,startY28,widthX28,heightY28,leftTX28,rightTX28,leftBX28,rightBX28,leftTY28,rightTY28,leftBY28,rightBY28,left28,right28,top28,bottom28,margin28,podding28,leftId28,topId28,rightId28,bottomId28,leftIsSame28,topIsSame28,rightIsSame28,bottomIsSame28};
        // The top row repeats model_18's three panels; the bottom row has boxes at x 0, 0.375 and
        // 0.625, of widths 0.5, 0.375 and 0.375.
        startX29 = new double[]{ 0, 0.25, 0.5, 0, 0.375, 0.625 };//开始X
        startY29 = new double[]{ 0, 0, 0, 0.5, 0.5, 0.5 };//开始Y
        widthX29 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.375, 0.375 };//宽度
        heightY29 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.5, 0.5 };//高度
        // The bottom-row dividers run from x 0.375 at y 0.5 to 0.5 at the bottom, and from 0.625
        // to 0.75, leaning opposite to the top row's.
        leftTX29 = new double[]{ 0, 0.5, 0.75, 0, 0.375, 0.625 };//左上X
        rightTX29 = new double[]{ 0.5, 0.75, 1, 0.375, 0.625, 1 };//右上X
        leftBX29 = new double[]{ 0, 0.25, 0.5, 0, 0.5, 0.75 };//左下X
        rightBX29 = new double[]{ 0.25, 0.5, 1, 0.5, 0.75, 1 };//右下X
        leftTY29 = new double[]{ 0, 0, 0, 0.5, 0.5, 0.5 };//左上Y
        rightTY29 = new double[]{ 0, 0, 0, 0.5, 0.5, 0.5 };//右上Y
        leftBY29 = new double[]{ 0.5, 0.5, 0.5, 1, 1, 1 };//左下Y
        rightBY29 = new double[]{ 0.5, 0.5, 0.5, 1, 1, 1 };//右下Y
        left29 = new double[]{ 1, 0, 0, 1, 0, 0 };//靠左
        right29 = new double[]{ 0, 0, 1, 0, 0, 1 };//靠右
        top29 = new double[]{ 1, 1, 1, 0, 0, 0 };//靠上
        bottom29 = new double[]{ 0, 0, 0, 1, 1, 1 };//靠下
        margin29 = new double[]{ 25, 25, 25, 25, 25, 25 };
        podding29 = new double[]{ 12, 12, 12, 12, 12, 12 };
        leftId29 = new double[]{ 10, 21, 43, 54 };//同侧左id
        topId29 = new double[]{ 30, 31, 32, 34, 35, 40, 41, 42, 43, 45, 50, 51, 52, 53, 54 };//同侧上id
        rightId29 = new double[]{ 1, 12, 34, 45 };//同侧右id
        bottomId29 = new double[]{ 1, 2, 3, 4, 5, 10, 12, 13, 14, 15, 20, 21, 23, 24, 25 };//同侧下id
        leftIsSame29 = new double[]{ 10, 20, 40, 50 };//同侧左同大小
        topIsSame29 = new double[]{ 30, 30, 30, 31, 31, 40, 40, 40, 41, 41, 50, 50, 50, 51, 51 };//同侧上同大小
        rightIsSame29 = new double[]{ 0, 10, 30, 40 };//同侧右同大小
        bottomIsSame29 = new double[]{ 1, 1, 0, 0, 0, 11, 11, 10, 10, 10, 21, 21, 20, 20, 20 };//同侧下同大小
        // Reached as model[29].
        model_29 = new double[][]{startX29,startY29,widthX29,heightY29,leftTX29,rightTX29,leftBX29,rightBX29,leftTY29,rightTY29,leftBY29,rightBY29,left29,right29,top29,bottom29,margin29,podding29,leftId29,topId29,rightId29,bottomId29,leftIsSame29,topIsSame29,rightIsSame29,bottomIsSame29};
        // Two identical rows split at y 0.5, each with boxes at x 0, 0.25 and 0.625, of widths
        // 0.375, 0.5 and 0.375.
        startX30 = new double[]{ 0, 0.25, 0.625, 0, 0.25, 0.625 };//开始X
        startY30 = new double[]{ 0, 0, 0, 0.5, 0.5, 0.5 };//开始Y
        widthX30 = new double[]{ 0.375, 0.5, 0.375, 0.375, 0.5, 0.375 };//宽度
        heightY30 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.5, 0.5 };//高度
        // Both rows use the same dividers, from x 0.25 to 0.375 and from 0.625 to 0.75 down each
        // row. The middle panel of each row is 0.375 wide at its top (0.625 − 0.25) and at its
        // bottom (0.75 − 0.375).
        leftTX30 = new double[]{ 0, 0.25, 0.625, 0, 0.25, 0.625 };//左上X
        rightTX30 = new double[]{ 0.25, 0.625, 1, 0.25, 0.625, 1 };//右上X
        leftBX30 = new double[]{ 0, 0.375, 0.75, 0, 0.375, 0.75 };//左下X
        rightBX30 = new double[]{ 0.375, 0.75, 1, 0.375, 0.75, 1 };//右下X
        leftTY30 = new double[]{ 0, 0, 0, 0.5, 0.5, 0.5 };//左上Y
        rightTY30 = new double[]{ 0, 0, 0, 0.5, 0.5, 0.5 };//右上Y
        leftBY30 = new double[]{ 0.5, 0.5, 0.5, 1, 1, 1 };//左下Y
        rightBY30 = new double[]{ 0.5, 0.5, 0.5, 1, 1, 1 };//右下Y
        left30 = new double[]{ 1, 0, 0, 1, 0, 0 };//靠左
        right30 = new double[]{ 0, 0, 1, 0, 0, 1 };//靠右
        top30 = new double[]{ 1, 1, 1, 0, 0, 0 };//靠上
        bottom30 = new double[]{ 0, 0, 0, 1, 1, 1 };//靠下
        margin30 = new double[]{ 25, 25, 25, 25, 25, 25 };
        podding30 = new double[]{ 12, 12, 12, 12, 12, 12 };
        leftId30 = new double[]{ 10, 21, 43, 54 };//同侧左id
        topId30 = new double[]{ 30, 31, 32, 34, 35, 40, 41, 42, 43, 45, 50, 51, 52, 53, 54 };//同侧上id
        rightId30 = new double[]{ 1, 12, 34, 45 };//同侧右id
        bottomId30 = new double[]{ 1, 2, 3, 4, 5, 10, 12, 13, 14, 15, 20, 21, 23, 24, 25 };//同侧下id
        leftIsSame30 = new double[]{ 10, 20, 40, 50 };//同侧左同大小
        topIsSame30 = new double[]{ 30, 30, 30, 31, 31, 40, 40, 40, 41, 41, 50, 50, 50, 51, 51 };//同侧上同大小
        rightIsSame30 = new double[]{ 0, 10, 30, 40 };//同侧右同大小
        bottomIsSame30 = new double[]{ 1, 1, 0, 0, 0, 11, 11, 10, 10, 10, 21, 21, 20, 20, 20 };//同侧下同大小
        // Reached as model[30].
        model_30 = new double[][]{startX30,startY30,widthX30,heightY30,leftTX30,rightTX30,leftBX30,rightBX30,leftTY30,rightTY30,leftBY30,rightBY30,left30,right30,top30,bottom30,margin30,podding30,leftId30,topId30,rightId30,bottomId30,leftIsSame30,topIsSame30,rightIsSame30,bottomIsSame30};
        // Three columns one third wide, each split into two panels with boxes y 0 to 0.6 and 0.4
        // to 1.
        startX31 = new double[]{ 0, 0.3333333432674408, 0.6666666865348816, 0, 0.3333333432674408, 0.6666666865348816 };//开始X
        startY31 = new double[]{ 0, 0, 0, 0.4000000059604645, 0.4000000059604645, 0.4000000059604645 };//开始Y
        widthX31 = new double[]{ 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408 };//宽度
        heightY31 = new double[]{ 0.6000000238418579, 0.6000000238418579, 0.6000000238418579, 0.6000000238418579, 0.6000000238418579, 0.6000000238418579 };//高度
        leftTX31 = new double[]{ 0, 0.3333333432674408, 0.6666666865348816, 0, 0.3333333432674408, 0.6666666865348816 };//左上X
        rightTX31 = new double[]{ 0.3333333432674408, 0.6666666865348816, 1, 0.3333333432674408, 0.6666666865348816, 1 };//右上X
        leftBX31 = new double[]{ 0, 0.3333333432674408, 0.6666666865348816, 0, 0.3333333432674408, 0.6666666865348816 };//左下X
        rightBX31 = new double[]{ 0.3333333432674408, 0.6666666865348816, 1, 0.3333333432674408, 0.6666666865348816, 1 };//右下X
        // Every column has the same divider, from y 0.4 at its left to 0.6 at its right, so the
        // cuts form a sawtooth: at x one third and two thirds the line jumps back from 0.6 to 0.4.
        leftTY31 = new double[]{ 0, 0, 0, 0.4000000059604645, 0.4000000059604645, 0.4000000059604645 };//左上Y
        rightTY31 = new double[]{ 0, 0, 0, 0.6000000238418579, 0.6000000238418579, 0.6000000238418579 };//右上Y
        leftBY31 = new double[]{ 0.4000000059604645, 0.4000000059604645, 0.4000000059604645, 1, 1, 1 };//左下Y
        rightBY31 = new double[]{ 0.6000000238418579, 0.6000000238418579, 0.6000000238418579, 1, 1, 1 };//右下Y
        left31 = new double[]{ 1, 0, 0, 1, 0, 0 };//靠左
        right31 = new double[]{ 0, 0, 1, 0, 0, 1 };//靠右
        top31 = new double[]{ 1, 1, 1, 0, 0, 0 };//靠上
        bottom31 = new double[]{ 0, 0, 0, 1, 1, 1 };//靠下
        margin31 = new double[]{ 25, 25, 25, 25, 25, 25 };
        podding31 = new double[]{ 12, 12, 12, 12, 12, 12 };
        leftId31 = new double[]{ 10, 13, 14, 21, 24, 25, 41, 40, 43, 52, 51, 54 };//同侧左id
        topId31 = new double[]{ 30, 41, 52 };//同侧上id
        rightId31 = new double[]{ 1, 3, 4, 12, 14, 15, 30, 31, 34, 41, 42, 45 };//同侧右id
        bottomId31 = new double[]{ 3, 14, 25 };//同侧下id
        leftIsSame31 = new double[]{ 10, 10, 11, 20, 20, 21, 41, 40, 40, 51, 50, 50 };//同侧左同大小
        topIsSame31 = new double[]{ 30, 40, 50 };//同侧上同大小
        rightIsSame31 = new double[]{ 0, 1, 0, 10, 11, 10, 31, 30, 30, 41, 40, 40 };//同侧右同大小
        bottomIsSame31 = new double[]{ 0, 10, 20 };//同侧下同大小
        // Reached as model[31], the last slot of the first group.
        model_31 = new double[][]{startX31,startY31,widthX31,heightY31,leftTX31,rightTX31,leftBX31,rightBX31,leftTY31,rightTY31,leftBY31,rightBY31,left31,right31,top31,bottom31,margin31,podding31,leftId31,topId31,rightId31,bottomId31,leftIsSame31,topIsSame31,rightIsSame31,bottomIsSame31};
        // Same boxes as model_0: two full-width panels stacked with overlapping boxes.
        startX32 = new double[]{ 0, 0 };//开始X
        startY32 = new double[]{ 0, 0.3333333432674408 };//开始Y
        widthX32 = new double[]{ 1, 1 };//宽度
        heightY32 = new double[]{ 0.6666666865348816, 0.6666666865348816 };//高度
        leftTX32 = new double[]{ 0, 0 };//左上X
        rightTX32 = new double[]{ 1, 1 };//右上X
        leftBX32 = new double[]{ 0, 0 };//左下X
        rightBX32 = new double[]{ 1, 1 };//右下X
        // The shared edge runs from y one third at the left to two thirds at the right, the
        // opposite of model_0's two thirds to one third.
        leftTY32 = new double[]{ 0, 0.3333333432674408 };//左上Y
        rightTY32 = new double[]{ 0, 0.6666666865348816 };//右上Y
        leftBY32 = new double[]{ 0.3333333432674408, 1 };//左下Y
        rightBY32 = new double[]{ 0.6666666865348816, 1 };//右下Y
        left32 = new double[]{ 1, 1 };//靠左
        right32 = new double[]{ 1, 1 };//靠右
        top32 = new double[]{ 1, 0 };//靠上
        bottom32 = new double[]{ 0, 1 };//靠下
        margin32 = new double[]{ 25, 25 };
        podding32 = new double[]{ 12, 12 };
        leftId32 = new double[0];//同侧左id
        topId32 = new double[]{ 10 };//同侧上id
        rightId32 = new double[0];//同侧右id
        bottomId32 = new double[]{ 1 };//同侧下id
        leftIsSame32 = new double[0];//同侧左同大小
        topIsSame32 = new double[]{ 10 };//同侧上同大小
        rightIsSame32 = new double[0];//同侧右同大小
        bottomIsSame32 = new double[]{ 0 };//同侧下同大小
        // Reached as model[32], where model's order drops back to two panels after the six-panel
        // slots.
        model_32 = new double[][]{startX32,startY32,widthX32,heightY32,leftTX32,rightTX32,leftBX32,rightBX32,leftTY32,rightTY32,leftBY32,rightBY32,left32,right32,top32,bottom32,margin32,podding32,leftId32,topId32,rightId32,bottomId32,leftIsSame32,topIsSame32,rightIsSame32,bottomIsSame32};
        // Same three stacked band boxes as model_8.
        startX33 = new double[]{ 0, 0, 0 };//开始X
        startY33 = new double[]{ 0, 0.20000000298023224, 0.6000000238418579 };//开始Y
        widthX33 = new double[]{ 1, 1, 1 };//宽度
        heightY33 = new double[]{ 0.4000000059604645, 0.6000000238418579, 0.4000000059604645 };//高度
        leftTX33 = new double[]{ 0, 0, 0 };//左上X
        rightTX33 = new double[]{ 1, 1, 1 };//右上X
        leftBX33 = new double[]{ 0, 0, 0 };//左下X
        rightBX33 = new double[]{ 1, 1, 1 };//右下X
        // The dividers run from y 0.2 to 0.4 and from 0.8 to 0.6, left to right, reversing
        // model_8's. Panel 1 is 0.8 − 0.2 = 0.6 tall at its left side and 0.6 − 0.4 = 0.2 at its
        // right.
        leftTY33 = new double[]{ 0, 0.20000000298023224, 0.800000011920929 };//左上Y
        rightTY33 = new double[]{ 0, 0.4000000059604645, 0.6000000238418579 };//右上Y
        leftBY33 = new double[]{ 0.20000000298023224, 0.800000011920929, 1 };//左下Y
        rightBY33 = new double[]{ 0.4000000059604645, 0.6000000238418579, 1 };//右下Y
        left33 = new double[]{ 1, 1, 1 };//靠左
        right33 = new double[]{ 1, 1, 1 };//靠右
        top33 = new double[]{ 1, 0, 0 };//靠上
        bottom33 = new double[]{ 0, 0, 1 };//靠下
        margin33 = new double[]{ 25, 25, 25 };
        podding33 = new double[]{ 12, 12, 12 };
        leftId33 = new double[0];//同侧左id
        topId33 = new double[]{ 10, 21 };//同侧上id
        rightId33 = new double[0];//同侧右id
        bottomId33 = new double[]{ 1, 12 };//同侧下id
        leftIsSame33 = new double[0];//同侧左同大小
        topIsSame33 = new double[]{ 10, 20 };//同侧上同大小
        rightIsSame33 = new double[0];//同侧右同大小
        bottomIsSame33 = new double[]{ 0, 10 };//同侧下同大小
        // Reached as model[33].
        model_33 = new double[][]{startX33,startY33,widthX33,heightY33,leftTX33,rightTX33,leftBX33,rightBX33,leftTY33,rightTY33,leftBY33,rightBY33,left33,right33,top33,bottom33,margin33,podding33,leftId33,topId33,rightId33,bottomId33,leftIsSame33,topIsSame33,rightIsSame33,bottomIsSame33};
        // Same boxes as model_7: a full-height left half, and two right-half panels whose boxes
        // overlap in the middle third of the height.
        startX34 = new double[]{ 0, 0.5, 0.5 };//开始X
        startY34 = new double[]{ 0, 0, 0.3333333432674408 };//开始Y
        widthX34 = new double[]{ 0.5, 0.5, 0.5 };//宽度
        heightY34 = new double[]{ 1, 0.6666666865348816, 0.6666666865348816 };//高度
        leftTX34 = new double[]{ 0, 0.5, 0.5 };//左上X
        rightTX34 = new double[]{ 0.5, 1, 1 };//右上X
        leftBX34 = new double[]{ 0, 0.5, 0.5 };//左下X
        rightBX34 = new double[]{ 0.5, 1, 1 };//右下X
        // The right-half cut runs from y one third at x 0.5 to two thirds at x 1, the reverse of
        // model_7's.
        leftTY34 = new double[]{ 0, 0, 0.3333333432674408 };//左上Y
        rightTY34 = new double[]{ 0, 0, 0.6666666865348816 };//右上Y
        leftBY34 = new double[]{ 1, 0.3333333432674408, 1 };//左下Y
        rightBY34 = new double[]{ 1, 0.6666666865348816, 1 };//右下Y
        left34 = new double[]{ 1, 0, 0 };//靠左
        right34 = new double[]{ 0, 1, 1 };//靠右
        top34 = new double[]{ 1, 1, 0 };//靠上
        bottom34 = new double[]{ 1, 0, 1 };//靠下
        margin34 = new double[]{ 25, 25, 25 };
        podding34 = new double[]{ 12, 12, 12 };
        leftId34 = new double[]{ 10, 12, 20, 21 };//同侧左id
        topId34 = new double[]{ 21 };//同侧上id
        rightId34 = new double[]{ 1, 2 };//同侧右id
        bottomId34 = new double[]{ 12 };//同侧下id
        leftIsSame34 = new double[]{ 10, 11, 20, 21 };//同侧左同大小
        topIsSame34 = new double[]{ 20 };//同侧上同大小
        rightIsSame34 = new double[]{ 0, 0 };//同侧右同大小
        bottomIsSame34 = new double[]{ 10 };//同侧下同大小
        // Reached as model[34]; its side lists match model_7's.
        model_34 = new double[][]{startX34,startY34,widthX34,heightY34,leftTX34,rightTX34,leftBX34,rightBX34,leftTY34,rightTY34,leftBY34,rightBY34,left34,right34,top34,bottom34,margin34,podding34,leftId34,topId34,rightId34,bottomId34,leftIsSame34,topIsSame34,rightIsSame34,bottomIsSame34};
        // Panels 0 and 1 share the left half, with boxes y 0 to two thirds and one third to 1,
        // while panel 2 fills the right half at full height. The split column sits on the left,
        // the mirror of model_7, and the full panel comes last.
        startX35 = new double[]{ 0, 0, 0.5 };//开始X
        startY35 = new double[]{ 0, 0.3333333432674408, 0 };//开始Y
        widthX35 = new double[]{ 0.5, 0.5, 0.5 };//宽度
        heightY35 = new double[]{ 0.6666666865348816, 0.6666666865348816, 1 };//高度
        leftTX35 = new double[]{ 0, 0, 0.5 };//左上X
        rightTX35 = new double[]{ 0.5, 0.5, 1 };//右上X
        leftBX35 = new double[]{ 0, 0, 0.5 };//左下X
        rightBX35 = new double[]{ 0.5, 0.5, 1 };//右下X
        // The left-half cut runs from y one third at x 0 to two thirds at x 0.5; model_36 turns it
        // to run from two thirds to one third.
        leftTY35 = new double[]{ 0, 0.3333333432674408, 0 };//左上Y
        rightTY35 = new double[]{ 0, 0.6666666865348816, 0 };//右上Y
        leftBY35 = new double[]{ 0.3333333432674408, 1, 1 };//左下Y
        rightBY35 = new double[]{ 0.6666666865348816, 1, 1 };//右下Y
        left35 = new double[]{ 1, 1, 0 };//靠左
        right35 = new double[]{ 0, 0, 1 };//靠右
        top35 = new double[]{ 1, 0, 1 };//靠上
        bottom35 = new double[]{ 0, 1, 1 };//靠下
        margin35 = new double[]{ 25, 25, 25 };
        podding35 = new double[]{ 12, 12, 12 };
        // Two left entries and four right entries, reversing model_7's four left and two right.
        leftId35 = new double[]{ 20, 21 };//同侧左id
        topId35 = new double[]{ 10 };//同侧上id
        rightId35 = new double[]{ 1, 2, 10, 12 };//同侧右id
        bottomId35 = new double[]{ 1 };//同侧下id
        leftIsSame35 = new double[]{ 20, 20 };//同侧左同大小
        topIsSame35 = new double[]{ 10 };//同侧上同大小
        rightIsSame35 = new double[]{ 1, 0, 11, 10 };//同侧右同大小
        bottomIsSame35 = new double[]{ 0 };//同侧下同大小
        // Reached as model[35].
        model_35 = new double[][]{startX35,startY35,widthX35,heightY35,leftTX35,rightTX35,leftBX35,rightBX35,leftTY35,rightTY35,leftBY35,rightBY35,left35,right35,top35,bottom35,margin35,podding35,leftId35,topId35,rightId35,bottomId35,leftIsSame35,topIsSame35,rightIsSame35,bottomIsSame35};
        startX36 = new double[]{ 0, 0, 0.5 };//开始X
        startY36 = new double[]{ 0, 0.3333333432674408, 0 };//开始Y
        widthX36 = new double[]{ 0.5, 0.5, 0.5 };//宽度
        heightY36 = new double[]{ 0.6666666865348816, 0.6666666865348816, 1 };//高度
        leftTX36 = new double[]{ 0, 0, 0.5 };//左上X
        rightTX36 = new double[]{ 0.5, 0.5, 1 };//右上X
        leftBX36 = new double[]{ 0, 0, 0.5 };//左下X
        rightBX36 = new double[]{ 0.5, 0.5, 1 };//右下X
        leftTY36 = new double[]{ 0, 0.6666666865348816, 0 };//左上Y
        rightTY36 = new double[]{ 0, 0.3333333432674408, 0 };//右上Y
        leftBY36 = new double[]{ 0.6666666865348816, 1, 1 };//左下Y
        rightBY36 = new double[]{ 0.3333333432674408, 1, 1 };//右下Y
        left36 = new double[]{ 1, 1, 0 };//靠左
        right36 = new double[]{ 0, 0, 1 };//靠右
        top36 = new double[]{ 1, 0, 1 };//靠上
        bottom36 = new double[]{ 0, 1, 1 };//靠下
        margin36 = new double[]{ 25, 25, 25 };
        podding36 = new double[]{ 12, 12, 12 };
        leftId36 = new double[]{ 20, 21 };//同侧左id
        topId36 = new double[]{ 10 };//同侧上id
        rightId36 = new double[]{ 1, 2, 10, 12 };//同侧右id
        bottomId36 = new double[]{ 1 };//同侧下id
        leftIsSame36 = new double[]{ 20, 20 };//同侧左同大小
        topIsSame36 = new double[]{ 10 };//同侧上同大小
        rightIsSame36 = new double[]{ 1, 0, 11, 10 };//同侧右同大小
        bottomIsSame36 = new double[]{ 0 };//同侧下同大小
        // Reached as model[36]; apart from the Y corner rows, its rows match model_35's.
        model_36 = new double[][]{startX36,startY36,widthX36,heightY36,leftTX36,rightTX36,leftBX36,rightBX36,leftTY36,rightTY36,leftBY36,rightBY36,left36,right36,top36,bottom36,margin36,podding36,leftId36,topId36,rightId36,bottomId36,leftIsSame36,topIsSame36,rightIsSame36,bottomIsSame36};
        // Same four boxes as model_20: two columns split at x 0.5, each with overlapping boxes y 0
        // to two thirds and one third to 1.
        startX37 = new double[]{ 0, 0.5, 0, 0.5 };//开始X
        startY37 = new double[]{ 0, 0, 0.3333333432674408, 0.3333333432674408 };//开始Y
        widthX37 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//宽度
        heightY37 = new double[]{ 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816 };//高度
        leftTX37 = new double[]{ 0, 0.5, 0, 0.5 };//左上X
        rightTX37 = new double[]{ 0.5, 1, 0.5, 1 };//右上X
        leftBX37 = new double[]{ 0, 0.5, 0, 0.5 };//左下X
        rightBX37 = new double[]{ 0.5, 1, 0.5, 1 };//右下X
        // Both column cuts run from y one third at the column's left to two thirds at its right.
        // Together with model_20, model_38 and model_39, this covers all four combinations of lean
        // across the two columns.
        leftTY37 = new double[]{ 0, 0, 0.3333333432674408, 0.3333333432674408 };//左上Y
        rightTY37 = new double[]{ 0, 0, 0.6666666865348816, 0.6666666865348816 };//右上Y
        leftBY37 = new double[]{ 0.3333333432674408, 0.3333333432674408, 1, 1 };//左下Y
        rightBY37 = new double[]{ 0.6666666865348816, 0.6666666865348816, 1, 1 };//右下Y
        left37 = new double[]{ 1, 0, 1, 0 };//靠左
        right37 = new double[]{ 0, 1, 0, 1 };//靠右
        top37 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom37 = new double[]{ 0, 0, 1, 1 };//靠下
        margin37 = new double[]{ 25, 25, 25, 25 };
        podding37 = new double[]{ 12, 12, 12, 12 };
        leftId37 = new double[]{ 10, 12, 13, 32, 31, 30 };//同侧左id
        topId37 = new double[]{ 20, 31 };//同侧上id
        rightId37 = new double[]{ 1, 2, 3, 21, 23, 20 };//同侧右id
        bottomId37 = new double[]{ 2, 13 };//同侧下id
        leftIsSame37 = new double[]{ 10, 10, 11, 30, 31, 30 };//同侧左同大小
        topIsSame37 = new double[]{ 20, 30 };//同侧上同大小
        rightIsSame37 = new double[]{ 0, 1, 0, 20, 20, 21 };//同侧右同大小
        bottomIsSame37 = new double[]{ 0, 10 };//同侧下同大小
        // Reached as model[37].
        model_37 = new double[][]{startX37,startY37,widthX37,heightY37,leftTX37,rightTX37,leftBX37,rightBX37,leftTY37,rightTY37,leftBY37,rightBY37,left37,right37,top37,bottom37,margin37,podding37,leftId37,topId37,rightId37,bottomId37,leftIsSame37,topIsSame37,rightIsSame37,bottomIsSame37};
        startX38 = new double[]{ 0, 0.5, 0, 0.5 };//开始X
        startY38 = new double[]{ 0, 0, 0.3333333432674408, 0.3333333432674408 };//开始Y
        widthX38 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//宽度
        heightY38 = new double[]{ 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816 };//高度
        leftTX38 = new double[]{ 0, 0.5, 0, 0.5 };//左上X
        rightTX38 = new double[]{ 0.5, 1, 0.5, 1 };//右上X
        leftBX38 = new double[]{ 0, 0.5, 0, 0.5 };//左下X
        rightBX38 = new double[]{ 0.5, 1, 0.5, 1 };//右下X
        // The left column's cut runs from two thirds to one third and the right column's from one
        // third to two thirds. They meet at (0.5, one third), so the line across forms a V whose
        // point has the smallest y.
        leftTY38 = new double[]{ 0, 0, 0.6666666865348816, 0.3333333432674408 };//左上Y
        rightTY38 = new double[]{ 0, 0, 0.3333333432674408, 0.6666666865348816 };//右上Y
        leftBY38 = new double[]{ 0.6666666865348816, 0.3333333432674408, 1, 1 };//左下Y
        rightBY38 = new double[]{ 0.3333333432674408, 0.6666666865348816, 1, 1 };//右下Y
        left38 = new double[]{ 1, 0, 1, 0 };//靠左
        right38 = new double[]{ 0, 1, 0, 1 };//靠右
        top38 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom38 = new double[]{ 0, 0, 1, 1 };//靠下
        margin38 = new double[]{ 25, 25, 25, 25 };
        podding38 = new double[]{ 12, 12, 12, 12 };
        leftId38 = new double[]{ 10, 12, 13, 32, 31, 30 };//同侧左id
        topId38 = new double[]{ 20, 31 };//同侧上id
        rightId38 = new double[]{ 1, 2, 3, 21, 23, 20 };//同侧右id
        bottomId38 = new double[]{ 2, 13 };//同侧下id
        leftIsSame38 = new double[]{ 10, 10, 11, 30, 31, 30 };//同侧左同大小
        topIsSame38 = new double[]{ 20, 30 };//同侧上同大小
        rightIsSame38 = new double[]{ 0, 1, 0, 20, 20, 21 };//同侧右同大小
        bottomIsSame38 = new double[]{ 0, 10 };//同侧下同大小
        // Reached as model[38].
        model_38 = new double[][]{startX38,startY38,widthX38,heightY38,leftTX38,rightTX38,leftBX38,rightBX38,leftTY38,rightTY38,leftBY38,rightBY38,left38,right38,top38,bottom38,margin38,podding38,leftId38,topId38,rightId38,bottomId38,leftIsSame38,topIsSame38,rightIsSame38,bottomIsSame38};
        startX39 = new double[]{ 0, 0.5, 0, 0.5 };//开始X
        startY39 = new double[]{ 0, 0, 0.3333333432674408, 0.3333333432674408 };//开始Y
        widthX39 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//宽度
        heightY39 = new double[]{ 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816 };//高度
        leftTX39 = new double[]{ 0, 0.5, 0, 0.5 };//左上X
        rightTX39 = new double[]{ 0.5, 1, 0.5, 1 };//右上X
        leftBX39 = new double[]{ 0, 0.5, 0, 0.5 };//左下X
        rightBX39 = new double[]{ 0.5, 1, 0.5, 1 };//右下X
        // The left column's cut runs from one third to two thirds and the right column's from two
        // thirds to one third. They meet at (0.5, two thirds), the inverse of model_38's V.
        leftTY39 = new double[]{ 0, 0, 0.3333333432674408, 0.6666666865348816 };//左上Y
        rightTY39 = new double[]{ 0, 0, 0.6666666865348816, 0.3333333432674408 };//右上Y
        leftBY39 = new double[]{ 0.3333333432674408, 0.6666666865348816, 1, 1 };//左下Y
        rightBY39 = new double[]{ 0.6666666865348816, 0.3333333432674408, 1, 1 };//右下Y
        left39 = new double[]{ 1, 0, 1, 0 };//靠左
        right39 = new double[]{ 0, 1, 0, 1 };//靠右
        top39 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom39 = new double[]{ 0, 0, 1, 1 };//靠下
        margin39 = new double[]{ 25, 25, 25, 25 };
        podding39 = new double[]{ 12, 12, 12, 12 };
        leftId39 = new double[]{ 10, 12, 13, 32, 31, 30 };//同侧左id
        topId39 = new double[]{ 20, 31 };//同侧上id
        rightId39 = new double[]{ 1, 2, 3, 21, 23, 20 };//同侧右id
        bottomId39 = new double[]{ 2, 13 };//同侧下id
        leftIsSame39 = new double[]{ 10, 10, 11, 30, 31, 30 };//同侧左同大小
        topIsSame39 = new double[]{ 20, 30 };//同侧上同大小
        rightIsSame39 = new double[]{ 0, 1, 0, 20, 20, 21 };//同侧右同大小
        bottomIsSame39 = new double[]{ 0, 10 };//同侧下同大小
        // Reached as model[39].
        model_39 = new double[][]{startX39,startY39,widthX39,heightY39,leftTX39,rightTX39,leftBX39,rightBX39,leftTY39,rightTY39,leftBY39,rightBY39,left39,right39,top39,bottom39,margin39,podding39,leftId39,topId39,rightId39,bottomId39,leftIsSame39,topIsSame39,rightIsSame39,bottomIsSame39};
        // Same four boxes as model_21: two rows split at y 0.5, each with two boxes two thirds
        // wide overlapping in the middle third.
        startX40 = new double[]{ 0, 0.3333333432674408, 0, 0.3333333432674408 };//开始X
        startY40 = new double[]{ 0, 0, 0.5, 0.5 };//开始Y
        widthX40 = new double[]{ 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816 };//宽度
        heightY40 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//高度
        // Both rows' cuts run from x two thirds at the row's top to one third at its bottom, the
        // reverse of model_21.
        leftTX40 = new double[]{ 0, 0.6666666865348816, 0, 0.6666666865348816 };//左上X
        rightTX40 = new double[]{ 0.6666666865348816, 1, 0.6666666865348816, 1 };//右上X
        leftBX40 = new double[]{ 0, 0.3333333432674408, 0, 0.3333333432674408 };//左下X
        rightBX40 = new double[]{ 0.3333333432674408, 1, 0.3333333432674408, 1 };//右下X
        leftTY40 = new double[]{ 0, 0, 0.5, 0.5 };//左上Y
        rightTY40 = new double[]{ 0, 0, 0.5, 0.5 };//右上Y
        leftBY40 = new double[]{ 0.5, 0.5, 1, 1 };//左下Y
        rightBY40 = new double[]{ 0.5, 0.5, 1, 1 };//右下Y
        left40 = new double[]{ 1, 0, 1, 0 };//靠左
        right40 = new double[]{ 0, 1, 0, 1 };//靠右
        top40 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom40 = new double[]{ 0, 0, 1, 1 };//靠下
        margin40 = new double[]{ 25, 25, 25, 25 };
        podding40 = new double[]{ 12, 12, 12, 12 };
        leftId40 = new double[]{ 10, 32 };//同侧左id
        topId40 = new double[]{ 20, 21, 23, 31, 30, 32 };//同侧上id
        rightId40 = new double[]{ 1, 23 };//同侧右id
        bottomId40 = new double[]{ 1, 2, 3, 10, 12, 13 };//同侧下id
        leftIsSame40 = new double[]{ 10, 30 };//同侧左同大小
        topIsSame40 = new double[]{ 20, 20, 21, 30, 30, 31 };//同侧上同大小
        rightIsSame40 = new double[]{ 0, 20 };//同侧右同大小
        bottomIsSame40 = new double[]{ 1, 0, 0, 11, 10, 10 };//同侧下同大小
        // Reached as model[40].
        model_40 = new double[][]{startX40,startY40,widthX40,heightY40,leftTX40,rightTX40,leftBX40,rightBX40,leftTY40,rightTY40,leftBY40,rightBY40,left40,right40,top40,bottom40,margin40,podding40,leftId40,topId40,rightId40,bottomId40,leftIsSame40,topIsSame40,rightIsSame40,bottomIsSame40};
        startX41 = new double[]{ 0, 0.3333333432674408, 0, 0.3333333432674408 };//开始X
        startY41 = new double[]{ 0, 0, 0.5, 0.5 };//开始Y
        widthX41 = new double[]{ 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816 };//宽度
        heightY41 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//高度
        // The top row's cut runs from one third to two thirds, and the bottom row's from two
        // thirds back to one third; they meet at (two thirds, 0.5).
        leftTX41 = new double[]{ 0, 0.3333333432674408, 0, 0.6666666865348816 };//左上X
        rightTX41 = new double[]{ 0.3333333432674408, 1, 0.6666666865348816, 1 };//右上X
        leftBX41 = new double[]{ 0, 0.6666666865348816, 0, 0.3333333432674408 };//左下X
        rightBX41 = new double[]{ 0.6666666865348816, 1, 0.3333333432674408, 1 };//右下X
        leftTY41 = new double[]{ 0, 0, 0.5, 0.5 };//左上Y
        rightTY41 = new double[]{ 0, 0, 0.5, 0.5 };//右上Y
        leftBY41 = new double[]{ 0.5, 0.5, 1, 1 };//左下Y
        rightBY41 = new double[]{ 0.5, 0.5, 1, 1 };//右下Y
        left41 = new double[]{ 1, 0, 1, 0 };//靠左
        right41 = new double[]{ 0, 1, 0, 1 };//靠右
        top41 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom41 = new double[]{ 0, 0, 1, 1 };//靠下
        margin41 = new double[]{ 25, 25, 25, 25 };
        podding41 = new double[]{ 12, 12, 12, 12 };
        leftId41 = new double[]{ 10, 32 };//同侧左id
        topId41 = new double[]{ 20, 21, 23, 31, 30, 32 };//同侧上id
        rightId41 = new double[]{ 1, 23 };//同侧右id
        bottomId41 = new double[]{ 1, 2, 3, 10, 12, 13 };//同侧下id
        leftIsSame41 = new double[]{ 10, 30 };//同侧左同大小
        topIsSame41 = new double[]{ 20, 20, 21, 30, 30, 31 };//同侧上同大小
        rightIsSame41 = new double[]{ 0, 20 };//同侧右同大小
        bottomIsSame41 = new double[]{ 1, 0, 0, 11, 10, 10 };//同侧下同大小
        // Reached as model[41].
        model_41 = new double[][]{startX41,startY41,widthX41,heightY41,leftTX41,rightTX41,leftBX41,rightBX41,leftTY41,rightTY41,leftBY41,rightBY41,left41,right41,top41,bottom41,margin41,podding41,leftId41,topId41,rightId41,bottomId41,leftIsSame41,topIsSame41,rightIsSame41,bottomIsSame41};
        startX42 = new double[]{ 0, 0.3333333432674408, 0, 0.3333333432674408 };//开始X
        startY42 = new double[]{ 0, 0, 0.5, 0.5 };//开始Y
        widthX42 = new double[]{ 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816 };//宽度
        heightY42 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//高度
        // The top row's cut runs from two thirds to one third, and the bottom row's from one third
        // to two thirds; they meet at (one third, 0.5), the reverse of model_41.
        leftTX42 = new double[]{ 0, 0.6666666865348816, 0, 0.3333333432674408 };//左上X
        rightTX42 = new double[]{ 0.6666666865348816, 1, 0.3333333432674408, 1 };//右上X
        leftBX42 = new double[]{ 0, 0.3333333432674408, 0, 0.6666666865348816 };//左下X
        rightBX42 = new double[]{ 0.3333333432674408, 1, 0.6666666865348816, 1 };//右下X
        leftTY42 = new double[]{ 0, 0, 0.5, 0.5 };//左上Y
        rightTY42 = new double[]{ 0, 0, 0.5, 0.5 };//右上Y
        leftBY42 = new double[]{ 0.5, 0.5, 1, 1 };//左下Y
        rightBY42 = new double[]{ 0.5, 0.5, 1, 1 };//右下Y
        left42 = new double[]{ 1, 0, 1, 0 };//靠左
        right42 = new double[]{ 0, 1, 0, 1 };//靠右
        top42 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom42 = new double[]{ 0, 0, 1, 1 };//靠下
        margin42 = new double[]{ 25, 25, 25, 25 };
        podding42 = new double[]{ 12, 12, 12, 12 };
        leftId42 = new double[]{ 10, 32 };//同侧左id
        topId42 = new double[]{ 20, 21, 23, 31, 30, 32 };//同侧上id
        rightId42 = new double[]{ 1, 23 };//同侧右id
        bottomId42 = new double[]{ 1, 2, 3, 10, 12, 13 };//同侧下id
        leftIsSame42 = new double[]{ 10, 30 };//同侧左同大小
        topIsSame42 = new double[]{ 20, 20, 21, 30, 30, 31 };//同侧上同大小
        rightIsSame42 = new double[]{ 0, 20 };//同侧右同大小
        bottomIsSame42 = new double[]{ 1, 0, 0, 11, 10, 10 };//同侧下同大小
        // Reached as model[42].
        model_42 = new double[][]{startX42,startY42,widthX42,heightY42,leftTX42,rightTX42,leftBX42,rightBX42,leftTY42,rightTY42,leftBY42,rightBY42,left42,right42,top42,bottom42,margin42,podding42,leftId42,topId42,rightId42,bottomId42,leftIsSame42,topIsSame42,rightIsSame42,bottomIsSame42};
        // Same boxes as model_11: a full-height left half, and three right-half bands with boxes y
        // 0 to 0.4, 0.2 to 0.8, and 0.6 to 1.
        startX43 = new double[]{ 0, 0.5, 0.5, 0.5 };//开始X
        startY43 = new double[]{ 0, 0, 0.20000000298023224, 0.6000000238418579 };//开始Y
        widthX43 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//宽度
        heightY43 = new double[]{ 1, 0.4000000059604645, 0.6000000238418579, 0.4000000059604645 };//高度
        leftTX43 = new double[]{ 0, 0.5, 0.5, 0.5 };//左上X
        rightTX43 = new double[]{ 0.5, 1, 1, 1 };//右上X
        leftBX43 = new double[]{ 0, 0.5, 0.5, 0.5 };//左下X
        rightBX43 = new double[]{ 0.5, 1, 1, 1 };//右下X
        // The right-half cuts run from y 0.2 to 0.4 and from 0.8 to 0.6, left to right, so they
        // spread apart toward x 0.5. Panel 2 is 0.8 − 0.2 = 0.6 tall at x 0.5 and 0.6 − 0.4 = 0.2
        // tall at x 1.
        leftTY43 = new double[]{ 0, 0, 0.20000000298023224, 0.800000011920929 };//左上Y
        rightTY43 = new double[]{ 0, 0, 0.4000000059604645, 0.6000000238418579 };//右上Y
        leftBY43 = new double[]{ 1, 0.20000000298023224, 0.800000011920929, 1 };//左下Y
        rightBY43 = new double[]{ 1, 0.4000000059604645, 0.6000000238418579, 1 };//右下Y
        left43 = new double[]{ 1, 0, 0, 0 };//靠左
        right43 = new double[]{ 0, 1, 1, 1 };//靠右
        top43 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom43 = new double[]{ 1, 0, 0, 1 };//靠下
        margin43 = new double[]{ 25, 25, 25, 25 };
        podding43 = new double[]{ 12, 12, 12, 12 };
        leftId43 = new double[]{ 10, 12, 13, 20, 21, 23, 30, 31, 32 };//同侧左id
        topId43 = new double[]{ 21, 32 };//同侧上id
        rightId43 = new double[]{ 1, 2, 3 };//同侧右id
        bottomId43 = new double[]{ 12, 23 };//同侧下id
        leftIsSame43 = new double[]{ 10, 11, 11, 20, 21, 21, 30, 31, 32 };//同侧左同大小
        topIsSame43 = new double[]{ 20, 30 };//同侧上同大小
        rightIsSame43 = new double[]{ 0, 0, 0 };//同侧右同大小
        bottomIsSame43 = new double[]{ 10, 20 };//同侧下同大小
        // Reached as model[43].
        model_43 = new double[][]{startX43,startY43,widthX43,heightY43,leftTX43,rightTX43,leftBX43,rightBX43,leftTY43,rightTY43,leftBY43,rightBY43,left43,right43,top43,bottom43,margin43,podding43,leftId43,topId43,rightId43,bottomId43,leftIsSame43,topIsSame43,rightIsSame43,bottomIsSame43};
        startX44 = new double[]{ 0, 0.5, 0.5, 0.5 };//开始X
        startY44 = new double[]{ 0, 0, 0.20000000298023224, 0.6000000238418579 };//开始Y
        widthX44 = new double[]{ 0.5, 0.5, 0.5, 0.5 };//宽度
        heightY44 = new double[]{ 1, 0.4000000059604645, 0.6000000238418579, 0.4000000059604645 };//高度
        leftTX44 = new double[]{ 0, 0.5, 0.5, 0.5 };//左上X
        rightTX44 = new double[]{ 0.5, 1, 1, 1 };//右上X
        leftBX44 = new double[]{ 0, 0.5, 0.5, 0.5 };//左下X
        rightBX44 = new double[]{ 0.5, 1, 1, 1 };//右下X
        // The cuts run from 0.2 to 0.4 and from 0.6 to 0.8, parallel, so panel 2 is 0.4 tall at
        // both sides; model_11 uses a parallel pair leaning the other way.
        leftTY44 = new double[]{ 0, 0, 0.20000000298023224, 0.6000000238418579 };//左上Y
        rightTY44 = new double[]{ 0, 0, 0.4000000059604645, 0.800000011920929 };//右上Y
        leftBY44 = new double[]{ 1, 0.20000000298023224, 0.6000000238418579, 1 };//左下Y
        rightBY44 = new double[]{ 1, 0.4000000059604645, 0.800000011920929, 1 };//右下Y
        left44 = new double[]{ 1, 0, 0, 0 };//靠左
        right44 = new double[]{ 0, 1, 1, 1 };//靠右
        top44 = new double[]{ 1, 1, 0, 0 };//靠上
        bottom44 = new double[]{ 1, 0, 0, 1 };//靠下
        margin44 = new double[]{ 25, 25, 25, 25 };
        podding44 = new double[]{ 12, 12, 12, 12 };
        leftId44 = new double[]{ 10, 12, 13, 20, 21, 23, 30, 31, 32 };//同侧左id
        topId44 = new double[]{ 21, 32 };//同侧上id
        rightId44 = new double[]{ 1, 2, 3 };//同侧右id
        bottomId44 = new double[]{ 12, 23 };//同侧下id
        leftIsSame44 = new double[]{ 10, 11, 11, 20, 21, 21, 30, 31, 32 };//同侧左同大小
        topIsSame44 = new double[]{ 20, 30 };//同侧上同大小
        rightIsSame44 = new double[]{ 0, 0, 0 };//同侧右同大小
        bottomIsSame44 = new double[]{ 10, 20 };//同侧下同大小
        // Reached as model[44].
        model_44 = new double[][]{startX44,startY44,widthX44,heightY44,leftTX44,rightTX44,leftBX44,rightBX44,leftTY44,rightTY44,leftBY44,rightBY44,left44,right44,top44,bottom44,margin44,podding44,leftId44,topId44,rightId44,bottomId44,leftIsSame44,topIsSame44,rightIsSame44,bottomIsSame44};
        // Same four boxes as model_22.
        startX45 = new double[]{ 0, 0.125, 0.375, 0.625 };//开始X
        startY45 = new double[]{ 0, 0, 0, 0 };//开始Y
        widthX45 = new double[]{ 0.375, 0.5, 0.5, 0.375 };//宽度
        heightY45 = new double[]{ 1, 1, 1, 1 };//高度
        // The dividers run top to bottom from x 0.125 to 0.375, 0.375 to 0.625, and 0.625 to
        // 0.875, each 0.25 further right at the bottom. Panel 0 widens from 0.125 to 0.375, and
        // panel 3 narrows from 0.375 to 0.125.
        leftTX45 = new double[]{ 0, 0.125, 0.375, 0.625 };//左上X
        rightTX45 = new double[]{ 0.125, 0.375, 0.625, 1 };//右上X
        leftBX45 = new double[]{ 0, 0.375, 0.625, 0.875 };//左下X
        rightBX45 = new double[]{ 0.375, 0.625, 0.875, 1 };//右下X
        leftTY45 = new double[]{ 0, 0, 0, 0 };//左上Y
        rightTY45 = new double[]{ 0, 0, 0, 0 };//右上Y
        leftBY45 = new double[]{ 1, 1, 1, 1 };//左下Y
        rightBY45 = new double[]{ 1, 1, 1, 1 };//右下Y
        left45 = new double[]{ 1, 0, 0, 0 };//靠左
        right45 = new double[]{ 0, 0, 0, 1 };//靠右
        top45 = new double[]{ 1, 1, 1, 1 };//靠上
        bottom45 = new double[]{ 1, 1, 1, 1 };//靠下
        margin45 = new double[]{ 25, 25, 25, 25 };
        podding45 = new double[]{ 12, 12, 12, 12 };
        leftId45 = new double[]{ 10, 21, 32 };//同侧左id
        topId45 = new double[0];//同侧上id
        rightId45 = new double[]{ 1, 12, 23 };//同侧右id
        bottomId45 = new double[0];//同侧下id
        leftIsSame45 = new double[]{ 10, 20, 30 };//同侧左同大小
        topIsSame45 = new double[0];//同侧上同大小
        rightIsSame45 = new double[]{ 0, 10, 20 };//同侧右同大小
        bottomIsSame45 = new double[0];//同侧下同大小
        // Reached as model[45], the last four-panel slot.
        model_45 = new double[][]{startX45,startY45,widthX45,heightY45,leftTX45,rightTX45,leftBX45,rightBX45,leftTY45,rightTY45,leftBY45,rightBY45,left45,right45,top45,bottom45,margin45,podding45,leftId45,topId45,rightId45,bottomId45,leftIsSame45,topIsSame45,rightIsSame45,bottomIsSame45};
        // Same five boxes as model_26.
        startX46 = new double[]{ 0, 0.375, 0, 0.25, 0.625 };//开始X
        startY46 = new double[]{ 0, 0, 0.5, 0.5, 0.5 };//开始Y
        widthX46 = new double[]{ 0.625, 0.625, 0.375, 0.5, 0.375 };//宽度
        heightY46 = new double[]{ 0.5, 0.5, 0.5, 0.5, 0.5 };//高度
        // The upper cut runs from x 0.375 at the top to 0.625 at y 0.5; the lower cuts run from
        // 0.375 to 0.25 and from 0.75 to 0.625.
        leftTX46 = new double[]{ 0, 0.375, 0, 0.375, 0.75 };//左上X
        rightTX46 = new double[]{ 0.375, 1, 0.375, 0.75, 1 };//右上X
        leftBX46 = new double[]{ 0, 0.625, 0, 0.25, 0.625 };//左下X
        rightBX46 = new double[]{ 0.625, 1, 0.25, 0.625, 1 };//右下X
        leftTY46 = new double[]{ 0, 0, 0.5, 0.5, 0.5 };//左上Y
        rightTY46 = new double[]{ 0, 0, 0.5, 0.5, 0.5 };//右上Y
        leftBY46 = new double[]{ 0.5, 0.5, 1, 1, 1 };//左下Y
        rightBY46 = new double[]{ 0.5, 0.5, 1, 1, 1 };//右下Y
        left46 = new double[]{ 1, 0, 1, 0, 0 };//靠左
        right46 = new double[]{ 0, 1, 0, 0, 1 };//靠右
        top46 = new double[]{ 1, 1, 0, 0, 0 };//靠上
        bottom46 = new double[]{ 0, 0, 1, 1, 1 };//靠下
        margin46 = new double[]{ 25, 25, 25, 25, 25 };
        podding46 = new double[]{ 12, 12, 12, 12, 12 };
        leftId46 = new double[]{ 10, 32, 43 };//同侧左id
        topId46 = new double[]{ 20, 21, 23, 24, 30, 31, 32, 34, 40, 41, 42, 43 };//同侧上id
        rightId46 = new double[]{ 1, 23, 34 };//同侧右id
        bottomId46 = new double[]{ 1, 2, 3, 4, 10, 12, 13, 14 };//同侧下id
        leftIsSame46 = new double[]{ 10, 30, 40 };//同侧左同大小
        topIsSame46 = new double[]{ 20, 20, 21, 21, 30, 30, 31, 31, 40, 40, 41, 41 };//同侧上同大小
        rightIsSame46 = new double[]{ 0, 20, 30 };//同侧右同大小
        bottomIsSame46 = new double[]{ 1, 0, 0, 0, 11, 10, 10, 10 };//同侧下同大小
        // Reached as model[46].
        model_46 = new double[][]{startX46,startY46,widthX46,heightY46,leftTX46,rightTX46,leftBX46,rightBX46,leftTY46,rightTY46,leftBY46,rightBY46,left46,right46,top46,bottom46,margin46,podding46,leftId46,topId46,rightId46,bottomId46,leftIsSame46,topIsSame46,rightIsSame46,bottomIsSame46};
        // Same five boxes as model_15: outer columns split in two, and a full-height middle
        // column.
        startX47 = new double[]{ 0, 0, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816 };//开始X
        startY47 = new double[]{ 0, 0.4000000059604645, 0, 0, 0.4000000059604645 };//开始Y
        widthX47 = new double[]{ 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408 };//宽度
        heightY47 = new double[]{ 0.6000000238418579, 0.6000000238418579, 1, 0.6000000238418579, 0.6000000238418579 };//高度
        leftTX47 = new double[]{ 0, 0, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816 };//左上X
        rightTX47 = new double[]{ 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 1, 1 };//右上X
        leftBX47 = new double[]{ 0, 0, 0.3333333432674408, 0.6666666865348816, 0.6666666865348816 };//左下X
        rightBX47 = new double[]{ 0.3333333432674408, 0.3333333432674408, 0.6666666865348816, 1, 1 };//右下X
        // Both outer-column cuts run from y 0.4 at the column's left to 0.6 at its right,
        // reversing model_15's.
        leftTY47 = new double[]{ 0, 0.4000000059604645, 0, 0, 0.4000000059604645 };//左上Y
        rightTY47 = new double[]{ 0, 0.6000000238418579, 0, 0, 0.6000000238418579 };//右上Y
        leftBY47 = new double[]{ 0.4000000059604645, 1, 1, 0.4000000059604645, 1 };//左下Y
        rightBY47 = new double[]{ 0.6000000238418579, 1, 1, 0.6000000238418579, 1 };//右下Y
        left47 = new double[]{ 1, 1, 0, 0, 0 };//靠左
        right47 = new double[]{ 0, 0, 0, 1, 1 };//靠右
        top47 = new double[]{ 1, 0, 1, 1, 0 };//靠上
        bottom47 = new double[]{ 0, 1, 1, 0, 1 };//靠下
        margin47 = new double[]{ 25, 25, 25, 25, 25 };
        podding47 = new double[]{ 12, 12, 12, 12, 12 };
        leftId47 = new double[]{ 20, 21, 32, 34, 42, 43 };//同侧左id
        topId47 = new double[]{ 10, 43 };//同侧上id
        rightId47 = new double[]{ 2, 1, 12, 10, 23, 24 };//同侧右id
        bottomId47 = new double[]{ 1, 34 };//同侧下id
        leftIsSame47 = new double[]{ 20, 20, 30, 31, 40, 41 };//同侧左同大小
        topIsSame47 = new double[]{ 10, 40 };//同侧上同大小
        rightIsSame47 = new double[]{ 0, 1, 10, 11, 20, 20 };//同侧右同大小
        bottomIsSame47 = new double[]{ 0, 30 };//同侧下同大小
        // Reached as model[47].
        model_47 = new double[][]{startX47,startY47,widthX47,heightY47,leftTX47,rightTX47,leftBX47,rightBX47,leftTY47,rightTY47,leftBY47,rightBY47,left47,right47,top47,bottom47,margin47,podding47,leftId47,topId47,rightId47,bottomId47,leftIsSame47,topIsSame47,rightIsSame47,bottomIsSame47};
        // Same five boxes as model_25: full-height outer columns, with three panels in the middle
        // column.
        startX48 = new double[]{ 0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816 };//开始X
        startY48 = new double[]{ 0, 0, 0.3333333432674408, 0.6666666865348816, 0 };//开始Y
        widthX48 = new double[]{ 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408 };//宽度
        heightY48 = new double[]{ 1, 0.5, 0.5, 0.3333333432674408, 1 };//高度
        leftTX48 = new double[]{ 0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816 };//左上X
        rightTX48 = new double[]{ 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 1 };//右上X
        leftBX48 = new double[]{ 0, 0.3333333432674408, 0.3333333432674408, 0.3333333432674408, 0.6666666865348816 };//左下X
        rightBX48 = new double[]{ 0.3333333432674408, 0.6666666865348816, 0.6666666865348816, 0.6666666865348816, 1 };//右下X
        // The middle-column cuts run from y 0.5 to one third and from five sixths to two thirds,
        // left to right, the reverse of model_25. Panel 2 stays one third tall at both sides (five
        // sixths − 0.5 and two thirds − one third).
        leftTY48 = new double[]{ 0, 0, 0.5, 0.8333333134651184, 0 };//左上Y
        rightTY48 = new double[]{ 0, 0, 0.3333333432674408, 0.6666666865348816, 0 };//右上Y
        leftBY48 = new double[]{ 1, 0.5, 0.8333333134651184, 1, 1 };//左下Y
        rightBY48 = new double[]{ 1, 0.3333333432674408, 0.6666666865348816, 1, 1 };//右下Y
        left48 = new double[]{ 1, 0, 0, 0, 0 };//靠左
        right48 = new double[]{ 0, 0, 0, 0, 1 };//靠右
        top48 = new double[]{ 1, 1, 0, 0, 1 };//靠上
        bottom48 = new double[]{ 1, 0, 0, 1, 1 };//靠下
        margin48 = new double[]{ 25, 25, 25, 25, 25 };
        podding48 = new double[]{ 12, 12, 12, 12, 12 };
        leftId48 = new double[]{ 10, 12, 13, 20, 21, 23, 30, 31, 32, 41, 42, 43 };//同侧左id
        topId48 = new double[]{ 21, 32 };//同侧上id
        rightId48 = new double[]{ 1, 2, 3, 14, 12, 13, 21, 23, 24, 31, 32, 34 };//同侧右id
        bottomId48 = new double[]{ 12, 23 };//同侧下id
        leftIsSame48 = new double[]{ 10, 11, 11, 20, 21, 21, 30, 31, 31, 40, 40, 40 };//同侧左同大小
        topIsSame48 = new double[]{ 20, 30 };//同侧上同大小
        rightIsSame48 = new double[]{ 0, 0, 0, 10, 11, 11, 21, 21, 20, 31, 31, 30 };//同侧右同大小
        bottomIsSame48 = new double[]{ 10, 20 };//同侧下同大小
        // Reached as model[48], the final slot.
        model_48 = new double[][]{startX48,startY48,widthX48,heightY48,leftTX48,rightTX48,leftBX48,rightBX48,leftTY48,rightTY48,leftBY48,rightBY48,left48,right48,top48,bottom48,margin48,podding48,leftId48,topId48,rightId48,bottomId48,leftIsSame48,topIsSame48,rightIsSame48,bottomIsSame48};
        // Gathers the tables in lookup order, which differs from their suffixes. Slots 0 to 10
        // hold model_0 to model_10, but slot 11 holds model_20, slot 13 holds model_11, and slot
        // 26 holds model_18. Slots 0 to 31 climb in panel count (2 at 0–2, 3 at 3–10, 4 at 11–17,
        // 5 at 18–25, 6 at 26–31), then slots 32 to 48 restart (2 at 32, 3 at 33–36, 4 at 37–45, 5
        // at 46–48). This must stay the block's last statement, since any table not yet built
        // would be stored as null.
        model = new double[][][]{model_0,model_1,model_2,model_3,model_4,model_5,model_6,model_7,model_8,model_9,model_10,model_20,model_21,model_11,model_12,model_13,model_14,model_22,model_15,model_16,model_17,model_23,model_24,model_25,model_26,model_27,model_18,model_19,model_28,model_29,model_30,model_31,model_32,model_33,model_34,model_35,model_36,model_37,model_38,model_39,model_40,model_41,model_42,model_43,model_44,model_45,model_46,model_47,model_48};
    }
}
