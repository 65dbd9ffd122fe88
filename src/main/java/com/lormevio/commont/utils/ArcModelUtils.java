/*
 * Holds a fixed set of layouts as nested public static arrays and has no methods. All values are
 * filled in once, when Java initializes the class. Each region is a double[][] with five rows: X
 * coordinates, Y coordinates, and three rows of small codes placed at the same indexes as the
 * corners. The literal coordinates lie between 0 and 720, and the codes are whole numbers from 0
 * to 8. Regions are gathered into one array per layout (modelN), and those into the four-level
 * array model, so model[n][r][row][i] reaches one value. Static fields initialize top to bottom,
 * so each array must be declared above any aggregate that names it. Aggregates hold references
 * rather than copies, so a write through any one name shows through every path to that array.
 */
package com.lormevio.commont.utils;

/**
 * Every field is public, static and not final, so callers read the data directly and can also
 * reassign or overwrite it. For example, ArcModelUtils.model[3][1][0][2] is 720: the third X of
 * model3_1, reached through model3 at index 1 and its X row at index 0.
 */
public class ArcModelUtils {

    /**
     * Corner X values of the first layout's central pentagon. Paired index by index with afterY0_0
     * they give (360,160), (550,300), (478,520), (242,520) and (170,300). Literals such as 550.00F
     * widen to double unchanged, because these whole numbers are exact in float.
     */
    public static double[] afterX0_0 = {360,550.00F,478.00F,242,170};

    /**
     * The pentagon is mirror-symmetric about x = 360. The corners at y = 300 sit 190 to either
     * side (550 - 360 = 360 - 170), and the corners at y = 520 sit 118 to either side (478 - 360 =
     * 360 - 242).
     */
    public static double[] afterY0_0 = {160,300,520,520,300};

    /**
     * The central pentagon has zero in every code row (this one and the two below). Each of the
     * five regions around it in this layout has at least one non-zero external code.
     */
    public static double[] afterExternalT0_0 = {0,0,0,0,0};

    public static double[] afterWithinT0_0 = {0,0,0,0,0};

    public static double[] afterWithinTs0_0 = {0,0,0,0,0};

    /**
     * Inside a region the rows come in a fixed order: X, Y, external, within, within-s. Each
     * region in this file is built in that same order, so code reading region[2] gets the external
     * row. The rows are stored by reference: writing afterX0_0[1] also changes model_0[0][1] and
     * model[0][0][0][1].
     */
    public static double[][] model_0 = {afterX0_0, afterY0_0,afterExternalT0_0, afterWithinT0_0, afterWithinTs0_0};

    /**
     * The second X is computed once, during class initialization, by GeometryUtils.onExtendX. Its
     * arguments are the pentagon corners (360,160) and (550,300), typed again as literals rather
     * than read from afterX0_0. Moving a pentagon corner therefore means editing these arguments
     * by hand. If the call throws, class initialization fails and the class cannot be used for the
     * rest of the run.
     */
    public static double[] afterX0_1 = {0,GeometryUtils.onExtendX(360F,160F,550F,300F,0F),360,0};

     /**
      * The fourth Y comes from GeometryUtils.onExtendY over the pentagon corners (360,160) and
      * (170,300). afterY0_5 repeats the same call (170.0F and 170.00F are the same float), so the
      * two regions get the same point only while both argument lists stay identical.
      */
     public static double[] afterY0_1 = {0, 0,160,GeometryUtils.onExtendY(360F,160F,170.00F,300F,0F)};

    /**
     * Code entry k sits at the same index as corner (afterX0_1[k], afterY0_1[k]). For example, the
     * third corner (360,160) has external 0 here and within 2 in the next row.
     */
    public static double[] afterExternalT0_1 = {1,5,0,8};

    public static double[] afterWithinT0_1 = {0,0,2,1};

    public static double[] afterWithinTs0_1 = {0,0,0,0};

    /**
     * This region's corners are (0,0), (computed x, 0), the pentagon corner (360,160) and (0,
     * computed y). So it joins the pentagon only at that one corner.
     */
    public static double[][] model_1 = {afterX0_1, afterY0_1, afterExternalT0_1, afterWithinT0_1, afterWithinTs0_1};

    /**
     * Both X values on y = 0 are computed. The first repeats the afterX0_1 call for the edge from
     * (360,160) to (550,300), so regions 1 and 2 share that point. The second uses the edge from
     * (550,300) to (478,520). The third corner is the pentagon corner (550,300) itself, which
     * makes this region a triangle.
     */
    public static double[] afterX0_2 = {GeometryUtils.onExtendX(360F,160F,550F,300F,0F),GeometryUtils.onExtendX(550F,300F,478F,520F,0F),550};

    public static double[] afterY0_2 = {0,0,300};

    /**
     * The external and within codes line up with the three corners. The corner (550,300), which it
     * shares with the pentagon, has external 0 and within 2.
     */
    public static double[] afterExternalT0_2 = {6,5,0};

    public static double[] afterWithinT0_2 = {3,0,2};

    public static double[] afterWithinTs0_2 = {0,0,0,0};

    public static double[][] model_2 = {afterX0_2, afterY0_2, afterExternalT0_2, afterWithinT0_2, afterWithinTs0_2};

    /**
     * The first X repeats the onExtendX call for the edge from (550,300) to (478,520) used in
     * afterX0_2, so regions 2 and 3 share that point on y = 0. The remaining corners are (720,0),
     * (720,520) and the pentagon corner (478,520).
     */
    public static double[] afterX0_3 = {GeometryUtils.onExtendX(550F,300F,478F,520F,0F),720, 720, 478};

    public static double[] afterY0_3 = {0,0,520,520};

    /**
     * In corner order, the two corners at x = 720, (720,0) and (720,520), carry external 2 and 7
     * and within 0 and 0. The pentagon corner (478,520) carries external 0 and within 8.
     */
    public static double[] afterExternalT0_3 = {6,2,7,0};

    public static double[] afterWithinT0_3 = {7,0,0,8};

    public static double[] afterWithinTs0_3 = {0,0,0,0};

    public static double[][] model_3 = {afterX0_3, afterY0_3, afterExternalT0_3, afterWithinT0_3, afterWithinTs0_3};

    /**
     * The last X is onExtendX over the corners (170,300) and (242,520), with 720 as the fifth
     * argument where the other calls in this layout pass 0. The corners run (242,520), (720,520),
     * (720,720), (computed x, 720). The same call fills afterX0_5[2].
     */
    public static double[] afterX0_4 = {242, 720, 720, GeometryUtils.onExtendX(170F,300F,242F,520F,720F)};

    public static double[] afterY0_4 = {520, 520, 720, 720};

    /**
     * The pentagon corner (242,520) has external 0 here, as the pentagon corners do in regions 1,
     * 2 and 3 of this layout.
     */
    public static double[] afterExternalT0_4 = {0,8,3,5};

    public static double[] afterWithinT0_4 = {6,5,0,0};

    public static double[] afterWithinTs0_4 = {0,0,0,0};

    public static double[][] model_4 = {afterX0_4, afterY0_4, afterExternalT0_4, afterWithinT0_4, afterWithinTs0_4};

    /**
     * The corners are (0, computed y), (170,300), (computed x, 720) and (0,720). The two computed
     * values repeat the calls in afterY0_1 and afterX0_4, so this region shares one point with
     * region 1 and one with region 4.
     */
    public static double[] afterX0_5 = {0,170,GeometryUtils.onExtendX(170F,300F,242F,520F,720F),0};

    public static double[] afterY0_5 = {GeometryUtils.onExtendY(360F,160F,170.0F,300F,0F), 300,720,720};

    /**
     * The pentagon corner (170,300) is the second corner here and has external 0 and within 8.
     */
    public static double[] afterExternalT0_5 = {7,0,6,4};

    public static double[] afterWithinT0_5 = {0,8,7,0};

    public static double[] afterWithinTs0_5 = {0,0,0,0};

    public static double[][] model_5 = {afterX0_5, afterY0_5, afterExternalT0_5, afterWithinT0_5, afterWithinTs0_5};

    /**
     * Groups the first layout: the pentagon at index 0 and the surrounding regions at indexes 1 to
     * 5, so model[0][k] is model_k. The regions have 5, 4, 3, 4, 4 and 4 corners, so callers must
     * not assume a fixed corner count.
     */
    public static double[][][] model0 = {model_0, model_1, model_2, model_3, model_4, model_5};

    //model1_0
    public static double[] afterX1_0 = {0,200,720,0};

    /**
     * Paired with afterX1_0, the corners are (0,0), (200,0), (720,720) and (0,200). The region
     * runs from one corner of the frame to the opposite corner (720,720).
     */
    public static double[] afterY1_0 = {0,0,720,200};

    /**
     * External codes 1 and 3 mark the frame corners (0,0) and (720,720) in this region. The two
     * cut points (200,0) and (0,200) have 5 and 8.
     */
    public static double[] afterExternalT1_0 = {1,5,3,8};

    public static double[] afterWithinT1_0 = {0,8,0,1};

    public static double[] afterWithinTs1_0 = {0,0,0,0};

    public static double[][] model1_0 = {afterX1_0, afterY1_0, afterExternalT1_0, afterWithinT1_0, afterWithinTs1_0};

    //model1_1
    public static double[] afterX1_1 = {200,480,720};

    /**
     * A triangle (200,0), (480,0), (720,720). It shares (200,0) with model1_0 and (480,0) with
     * model1_2, so these three regions split the y = 0 edge at x = 200 and x = 480.
     */
    public static double[] afterY1_1 = {0,0,720};

    public static double[] afterExternalT1_1 = {6,5,3};

    public static double[] afterWithinT1_1 = {3,8,0};

    public static double[] afterWithinTs1_1 = {0,0,0};

    public static double[][] model1_1 = {afterX1_1, afterY1_1, afterExternalT1_1, afterWithinT1_1, afterWithinTs1_1};

    //model1_2
    public static double[] afterX1_2 = {480,720,720};

    /**
     * A triangle (480,0), (720,0), (720,720), holding the corner where the y = 0 and x = 720 edges
     * meet.
     */
    public static double[] afterY1_2 = {0,0,720};

    public static double[] afterExternalT1_2 = {6,2,3};

    public static double[] afterWithinT1_2 = {3,0,0};

    public static double[] afterWithinTs1_2 = {0,0,0};

    public static double[][] model1_2 = {afterX1_2, afterY1_2, afterExternalT1_2, afterWithinT1_2, afterWithinTs1_2};

    //model1_3
    public static double[] afterX1_3 = {0, 720,0};

    /**
     * A triangle (0,200), (720,720), (0,480). It mirrors model1_1 across the diagonal by swapping
     * X and Y: (200,0) becomes (0,200) and (480,0) becomes (0,480).
     */
    public static double[] afterY1_3 = {200,720,480};

    public static double[] afterExternalT1_3 = {7,3,8};

    public static double[] afterWithinT1_3 = {6,0,1};

    public static double[] afterWithinTs1_3 = {0,0,0};

    public static double[][] model1_3 = {afterX1_3, afterY1_3, afterExternalT1_3, afterWithinT1_3, afterWithinTs1_3};

    //model1_4
    public static double[] afterX1_4 = {0, 720, 0};

    /**
     * A triangle (0,480), (720,720), (0,720), the mirror of model1_2 under the same X/Y swap.
     */
    public static double[] afterY1_4 = {480,720,720};

    public static double[] afterExternalT1_4 = {7,3,4};

    public static double[] afterWithinT1_4 = {6,0,0};

    public static double[] afterWithinTs1_4 = {0,0,0};

    public static double[][] model1_4 = {afterX1_4, afterY1_4, afterExternalT1_4, afterWithinT1_4, afterWithinTs1_4};

    /**
     * Every region of this layout includes the corner (720,720), so the regions fan out from it.
     * Each of the two edges through (0,0) is cut at 200 and 480.
     */
    public static double[][][] model1 = {model1_0, model1_1, model1_2, model1_3, model1_4};

    //model2_0
    public static double[] afterX2_0 = {360,460,720,460, 360, 260, 0,  260};

    /**
     * With afterX2_0 these values trace an eight-corner star. Outer points on the frame, (360,0),
     * (720,360), (360,720) and (0,360), alternate with inner points (460,260), (460,460),
     * (260,460) and (260,260). Each inner point lies 100 from the lines x = 360 and y = 360.
     */
    public static double[] afterY2_0 = {0, 260,360,460,720,460,360, 260};

    /**
     * The star, like the first layout's pentagon, has zero in every code row.
     */
    public static double[] afterExternalT2_0 = {0, 0, 0, 0, 0, 0,0,0};

    public static double[] afterWithinT2_0 = {0, 0, 0, 0, 0, 0,0,0};

    public static double[] afterWithinTs2_0 = {0, 0, 0, 0, 0 ,0,0,0};

    public static double[][] model2_0 = {afterX2_0, afterY2_0, afterExternalT2_0, afterWithinT2_0, afterWithinTs2_0};

    //model2_1
    public static double[] afterX2_1 = {0,360,260};

    /**
     * A triangle (0,0), (360,0), (260,260). Each of model2_1 to model2_8 has three corners, and
     * the third is an inner star point whose external code is 0.
     */
    public static double[] afterY2_1 = {0,0,260};

    public static double[] afterExternalT2_1 = {1,5,0};

    public static double[] afterWithinT2_1 = {0,4,1};

    /**
     * The within and within-s rows come in swapped pairs. model2_2's within row equals this
     * within-s row {3,0,2}, and its within-s row equals this within row {0,4,1}. Regions 3 and 4,
     * 5 and 6, and 7 and 8 pair the same way.
     */
    public static double[] afterWithinTs2_1 = {3,0,2};

    public static double[][] model2_1 = {afterX2_1, afterY2_1, afterExternalT2_1, afterWithinT2_1, afterWithinTs2_1};

    //model2_2
    public static double[] afterX2_2 = {360,720,460};

    /**
     * A triangle (360,0), (720,0), (460,260). It shares the outer star point (360,0) with
     * model2_1.
     */
    public static double[] afterY2_2 = {0,0,260};

    public static double[] afterExternalT2_2 = {6,2,0};

    public static double[] afterWithinT2_2 = {3,0,2};

    public static double[] afterWithinTs2_2 = {0,4,1};

    public static double[][] model2_2 = {afterX2_2, afterY2_2, afterExternalT2_2, afterWithinT2_2, afterWithinTs2_2};

    //model2_3
    public static double[] afterX2_3 = {720,720,460};

    /**
     * A triangle (720,0), (720,360), (460,260). It shares the inner point (460,260) with model2_2.
     */
    public static double[] afterY2_3 = {0,360,260};

    public static double[] afterExternalT2_3 = {2,7,0};

    public static double[] afterWithinT2_3 = {0,2,3};

    public static double[] afterWithinTs2_3 = {5,0,8};

    public static double[][] model2_3 = {afterX2_3, afterY2_3, afterExternalT2_3, afterWithinT2_3, afterWithinTs2_3};

    //model2_4
    public static double[] afterX2_4 = {720,720,460};

    /**
     * A triangle (720,360), (720,720), (460,460).
     */
    public static double[] afterY2_4 = {360,720,460};

    public static double[] afterExternalT2_4 = {8,3,0};

    public static double[] afterWithinT2_4 = {5,0,8};

    public static double[] afterWithinTs2_4 = {0,2,3};

    public static double[][] model2_4 = {afterX2_4, afterY2_4, afterExternalT2_4, afterWithinT2_4, afterWithinTs2_4};

    //model2_5
    public static double[] afterX2_5 = {720,360,460};

    /**
     * A triangle (720,720), (360,720), (460,460). It shares (460,460) with model2_4.
     */
    public static double[] afterY2_5 = {720,720,460};

    public static double[] afterExternalT2_5 = {3,5,0};

    public static double[] afterWithinT2_5 = {0,8,5};

    public static double[] afterWithinTs2_5 = {7,0,6};

    public static double[][] model2_5 = {afterX2_5, afterY2_5, afterExternalT2_5, afterWithinT2_5, afterWithinTs2_5};

    //model2_6
    public static double[] afterX2_6 = {360,0,260};

    /**
     * A triangle (360,720), (0,720), (260,460).
     */
    public static double[] afterY2_6 = {720,720,460};

    public static double[] afterExternalT2_6 = {6,4,0};

    public static double[] afterWithinT2_6 = {7,0,6};

    public static double[] afterWithinTs2_6 = {0,8,5};

    public static double[][] model2_6 = {afterX2_6, afterY2_6, afterExternalT2_6, afterWithinT2_6, afterWithinTs2_6};

    //model2_7
    public static double[] afterX2_7 = {0,0,260};

    /**
     * A triangle (0,720), (0,360), (260,460). It shares (260,460) with model2_6.
     */
    public static double[] afterY2_7 = {720,360,460};

    public static double[] afterExternalT2_7 = {4,7,0};

    public static double[] afterWithinT2_7 = {0,6,7};

    public static double[] afterWithinTs2_7 = {1,0,4};

    public static double[][] model2_7 = {afterX2_7, afterY2_7, afterExternalT2_7, afterWithinT2_7, afterWithinTs2_7};

    //model2_8
    public static double[] afterX2_8 = {0,0,260};

    /**
     * A triangle (0,360), (0,0), (260,260). It closes the ring by sharing (0,0) with model2_1.
     */
    public static double[] afterY2_8 = {360,0,260};

    public static double[] afterExternalT2_8 = {8,1,0};

    public static double[] afterWithinT2_8 = {1,0,4};

    public static double[] afterWithinTs2_8 = {0,6,7};

    public static double[][] model2_8 = {afterX2_8, afterY2_8, afterExternalT2_8, afterWithinT2_8, afterWithinTs2_8};

    /**
     * Nine regions: the star at index 0, then the eight triangles in order around it. Each inner
     * star point is the third corner of two consecutive triangles.
     */
    public static double[][][] model2 = {model2_0, model2_1, model2_2, model2_3, model2_4, model2_5, model2_6, model2_7, model2_8};

    //model3_0
    public static double[] afterX3_0 = {0, 360,360,0};

    /**
     * A square (0,0), (360,0), (360,360), (0,360), with side 360.
     */
    public static double[] afterY3_0 = {0, 0,360,360};

    public static double[] afterExternalT3_0 = {1,5,0,8};

    public static double[] afterWithinT3_0 = {0,4,7,0};

    public static double[] afterWithinTs3_0 = {0,0,2,1};

    public static double[][] model3_0 = {afterX3_0, afterY3_0, afterExternalT3_0, afterWithinT3_0, afterWithinTs3_0};

    public static double[] afterX3_1 = {360,720,720, 360};

    /**
     * The corners are (360,0), (720,0), (720,720), (360,360). The last corner is the one this
     * region shares with model3_0.
     */
    public static double[] afterY3_1 = {0,0,720,360};

    public static double[] afterExternalT3_1 = {6,2,3,0};

    public static double[] afterWithinT3_1 = {7,0,0,8};

    public static double[] afterWithinTs3_1 = {0,0,2,1};

    public static double[][] model3_1 = {afterX3_1, afterY3_1, afterExternalT3_1, afterWithinT3_1, afterWithinTs3_1};

    public static double[] afterX3_2 = {720,0,0,360};

    /**
     * The corners are (720,720), (0,720), (0,360), (360,360). This region shares (720,720) with
     * model3_1 and the point (0,360) with model3_0's corner list.
     */
    public static double[] afterY3_2 = {720,720,360,360};

    public static double[] afterExternalT3_2 = {3,4,7,0};

    public static double[] afterWithinT3_2 = {7,0,0,8};

    public static double[] afterWithinTs3_2 = {0,0,6,5};

    public static double[][] model3_2 = {afterX3_2, afterY3_2, afterExternalT3_2, afterWithinT3_2, afterWithinTs3_2};

    /**
     * The three regions of this layout all include (360,360).
     */
    public static double[][][] model3 = {model3_0, model3_1, model3_2};

    //model4_0
    public static double[] afterX4_0 = {360, 510, 360, 210};

    /**
     * With afterX4_0 this is a diamond centred on (360,360). Its corners lie 150 away along each
     * axis: (360,210), (510,360), (360,510), (210,360).
     */
    public static double[] afterY4_0 = {210, 360, 510, 360};

    /**
     * Every region in model4 has an all-zero external row.
     */
    public static double[] afterExternalT4_0 = {0, 0, 0,0};

    public static double[] afterWithinT4_0 = {8, 7, 4, 3};

    /**
     * Only this centre diamond has a non-zero within-s row in model4. That row, {7,4,3,8}, equals
     * the within row of model4_1 and model4_3.
     */
    public static double[] afterWithinTs4_0 = {7, 4, 3, 8};

    public static double[][] model4_0 = {afterX4_0, afterY4_0, afterExternalT4_0, afterWithinT4_0, afterWithinTs4_0};

    public static double[] afterX4_1 = {510, 660, 510, 360};

    /**
     * A diamond of the same size centred on (510,210), which is the centre diamond shifted by +150
     * in X and -150 in Y. It shares the edge from (360,210) to (510,360) with model4_0.
     */
    public static double[] afterY4_1 = {60, 210, 360, 210};

    public static double[] afterExternalT4_1 = {0, 0, 0, 0};

    public static double[] afterWithinT4_1 = {7, 4, 3, 8};

    public static double[] afterWithinTs4_1 = {0, 0, 0, 0};

    public static double[][] model4_1 = {afterX4_1, afterY4_1, afterExternalT4_1, afterWithinT4_1, afterWithinTs4_1};

    public static double[] afterX4_2 = {510, 660, 510, 360};

    /**
     * A diamond centred on (510,510). It shares the edge from (510,360) to (360,510) with the
     * centre diamond and reuses its within row {8,7,4,3}.
     */
    public static double[] afterY4_2 = {360, 510, 660, 510};

    public static double[] afterExternalT4_2 = {0, 0, 0, 0};

    public static double[] afterWithinT4_2 = {8, 7, 4, 3};

    public static double[] afterWithinTs4_2 = {0, 0, 0, 0};

    public static double[][] model4_2 = {afterX4_2, afterY4_2, afterExternalT4_2, afterWithinT4_2, afterWithinTs4_2};

    public static double[] afterX4_3 = {210, 360, 210, 60};

    /**
     * A diamond centred on (210,510).
     */
    public static double[] afterY4_3 = {360, 510, 660, 510};

    public static double[] afterExternalT4_3 = {0, 0, 0, 0};

    public static double[] afterWithinT4_3 = {7, 4, 3, 8};

    public static double[] afterWithinTs4_3 = {0, 0, 0, 0};

    public static double[][] model4_3 = {afterX4_3, afterY4_3, afterExternalT4_3, afterWithinT4_3, afterWithinTs4_3};

    public static double[] afterX4_4 = {210, 360, 210, 60};

    /**
     * A diamond centred on (210,210). Its within row {8,7,4,3} matches model4_0 and model4_2,
     * while model4_1 and model4_3 use {7,4,3,8}.
     */
    public static double[] afterY4_4 = {60, 210, 360, 210};

    public static double[] afterExternalT4_4 = {0, 0, 0, 0};

    public static double[] afterWithinT4_4 = {8, 7, 4, 3};

    public static double[] afterWithinTs4_4 = {0, 0, 0, 0};

    public static double[][] model4_4 = {afterX4_4, afterY4_4, afterExternalT4_4, afterWithinT4_4, afterWithinTs4_4};

    /**
     * The centre diamond sits at index 0, followed by the four diamonds around it. Each outer
     * diamond shares exactly one edge with the centre diamond.
     */
    public static double[][][] model4 = {model4_0, model4_1, model4_2, model4_3, model4_4};

    //model5_0
    public static double[] afterX5_0 = {0, 400, 450, 360,180,0};

    /**
     * The corners are (0,0), (400,0), (450,180), (360,360), (180,450), (0,400). Swapping X and Y
     * maps this set onto itself: (400,0) pairs with (0,400), (450,180) with (180,450), and
     * (360,360) stays put.
     */
    public static double[] afterY5_0 = {0, 0, 180, 360, 450, 400};

    /**
     * The three inner corners (450,180), (360,360) and (180,450) have external 0. The corners on
     * the frame have 1, 5 and 8.
     */
    public static double[] afterExternalT5_0 = {1, 5, 0, 0, 0, 8};

    public static double[] afterWithinT5_0 = {0, 8, 7, 2, 3, 0};

    public static double[] afterWithinTs5_0 = {0, 0, 4,3,2,1};

    public static double[][] model5_0 = {afterX5_0, afterY5_0, afterExternalT5_0, afterWithinT5_0, afterWithinTs5_0};

    //model5_1
    public static double[] afterX5_1 = {400,720,720,450};

    /**
     * The corners are (400,0), (720,0), (720,360), (450,180). This region shares the edge from
     * (400,0) to (450,180) with model5_0.
     */
    public static double[] afterY5_1 = {0, 0, 360, 180};

    public static double[] afterExternalT5_1 = {6,2,7,0};

    public static double[] afterWithinT5_1 = {1,0,0,2};

    public static double[] afterWithinTs5_1 = {0,0,2,1};

    public static double[][] model5_1 = {afterX5_1, afterY5_1, afterExternalT5_1, afterWithinT5_1, afterWithinTs5_1};

    //model5_2
    public static double[] afterX5_2 = {450, 720, 720, 360};

    /**
     * The corners are (450,180), (720,360), (720,720), (360,360). This region has the same within
     * and within-s rows as model5_3, the region on the other side of its edge from (360,360) to
     * (720,720).
     */
    public static double[] afterY5_2 = {180, 360, 720, 360};

    public static double[] afterExternalT5_2 = {0, 8, 3, 0};

    public static double[] afterWithinT5_2 = {6, 5, 2, 1};

    public static double[] afterWithinTs5_2 = {7, 0,0,8};

    public static double[][] model5_2 = {afterX5_2, afterY5_2, afterExternalT5_2, afterWithinT5_2, afterWithinTs5_2};

    //model5_3
    public static double[] afterX5_3 = {360, 720, 360, 180};

    /**
     * The corners are (360,360), (720,720), (360,720), (180,450).
     */
    public static double[] afterY5_3 = {360, 720, 720, 450};

    public static double[] afterExternalT5_3 = {0, 3, 5, 0};

    public static double[] afterWithinT5_3 = {6, 5, 2, 1};

    public static double[] afterWithinTs5_3 = {7, 0, 0, 8};

    public static double[][] model5_3 = {afterX5_3, afterY5_3, afterExternalT5_3, afterWithinT5_3, afterWithinTs5_3};

    //model5_4
    public static double[] afterX5_4 = {0, 180, 360, 0};

    /**
     * The corners are (0,400), (180,450), (360,720), (0,720). This region mirrors model5_1 only
     * loosely: its third corner is (360,720), where the mirror of model5_1 would be (720,720) and
     * (360,720) both.
     */
    public static double[] afterY5_4 = {400, 450, 720, 720};

    public static double[] afterExternalT5_4 = {7, 0, 6, 4};

    public static double[] afterWithinT5_4 = {6, 5, 0, 0};

    public static double[] afterWithinTs5_4 = {0, 6, 7, 0};

    public static double[][] model5_4 = {afterX5_4, afterY5_4, afterExternalT5_4, afterWithinT5_4, afterWithinTs5_4};

    /**
     * Five regions arranged around model5_0.
     */
    public static double[][][] model5 = {model5_0, model5_1, model5_2, model5_3, model5_4};

    //model6_0
    public static double[] afterX6_0 = {0, 720, 720, 0};

    /**
     * The corners are (0,0), (720,0), (720,240), (0,480). The slanted edge drops 240 over the full
     * 720 width.
     */
    public static double[] afterY6_0 = {0, 0, 240, 480};

    public static double[] afterExternalT6_0 = {1, 2, 7, 8};

    public static double[] afterWithinT6_0 = {0, 0, 4, 3};

    public static double[] afterWithinTs6_0 = {0, 0, 0, 0};

    public static double[][] model6_0 = {afterX6_0, afterY6_0, afterExternalT6_0, afterWithinT6_0, afterWithinTs6_0};

    //model6_1
    public static double[] afterX6_1 = {360, 720, 720, 480};

    /**
     * The corners are (360,360), (720,240), (720,720), (480,720). (360,360) lies on model6_0's
     * slanted edge: from (720,240) the edge rises 240 over 720, so at x = 360 it is at y = 240 +
     * 360/3 = 360.
     */
    public static double[] afterY6_1 = {360, 240, 720, 720};

    public static double[] afterExternalT6_1 = {0, 8, 3, 5};

    public static double[] afterWithinT6_1 = {6, 5, 0, 0};

    public static double[] afterWithinTs6_1 = {3, 0, 0, 4};

    public static double[][] model6_1 = {afterX6_1, afterY6_1, afterExternalT6_1, afterWithinT6_1, afterWithinTs6_1};

    //model6_2
    public static double[] afterX6_2 = {0, 360, 480, 0};

    /**
     * The corners are (0,480), (360,360), (480,720), (0,720). This region shares the edge from
     * (360,360) to (480,720) with model6_1.
     */
    public static double[] afterY6_2 = {480, 360, 720, 720};

    public static double[] afterExternalT6_2 = {7, 0, 6, 4};

    public static double[] afterWithinT6_2 = {6, 5, 0, 0};

    public static double[] afterWithinTs6_2 = {0, 8, 7, 0};

    public static double[][] model6_2 = {afterX6_2, afterY6_2, afterExternalT6_2, afterWithinT6_2, afterWithinTs6_2};

    /**
     * Three regions. model6_1 and model6_2 together fill the area past model6_0's slanted edge.
     */
    public static double[][][] model6 = {model6_0, model6_1, model6_2};

    //model7_0
    public static double[] afterX7_0 = {360, 560, 360, 160};

    /**
     * A diamond centred on (360,360) with corners 200 away along each axis.
     */
    public static double[] afterY7_0 = {160, 360, 560, 360};

    public static double[] afterExternalT7_0 = {0, 0, 0, 0};

    public static double[] afterWithinT7_0 = {8, 7, 4, 3};

    public static double[] afterWithinTs7_0 = {7, 4, 3, 8};

    public static double[][] model7_0 = {afterX7_0, afterY7_0, afterExternalT7_0, afterWithinT7_0, afterWithinTs7_0};

    //model7_1
    public static double[] afterX7_1 = {0, 360, 360, 160, 0};

    /**
     * Five corners: (0,0), (360,0), (360,160), (160,360), (0,360). The last three follow the
     * diamond's edge from its corner (360,160) to its corner (160,360).
     */
    public static double[] afterY7_1 = {0, 0, 160, 360, 360};

    public static double[] afterExternalT7_1 = {1, 5, 0, 0, 8};

    public static double[] afterWithinT7_1 = {0, 4, 7, 2, 1};

    public static double[] afterWithinTs7_1 = {0, 0, 2, 3, 0};

    public static double[][] model7_1 = {afterX7_1, afterY7_1, afterExternalT7_1, afterWithinT7_1, afterWithinTs7_1};

    //model7_2
    public static double[] afterX7_2 = {360, 720, 720, 560, 360};

    /**
     * Five corners: (360,0), (720,0), (720,360), (560,360), (360,160). This region shares the
     * segment from (360,0) to (360,160) with model7_1.
     */
    public static double[] afterY7_2 = {0, 0, 360, 360, 160};

    public static double[] afterExternalT7_2 = {6, 2, 7, 0, 0};

    public static double[] afterWithinT7_2 = {7, 0, 2, 1, 8};

    public static double[] afterWithinTs7_2 = {0, 0, 0, 4, 1};

    public static double[][] model7_2 = {afterX7_2, afterY7_2, afterExternalT7_2, afterWithinT7_2, afterWithinTs7_2};

    //model7_3
    public static double[] afterX7_3 = {560, 720, 720, 360, 360};

    /**
     * Five corners: (560,360), (720,360), (720,720), (360,720), (360,560).
     */
    public static double[] afterY7_3 = {360, 360, 720, 720, 560};

    public static double[] afterExternalT7_3 = {0, 8, 3, 5, 0};

    public static double[] afterWithinT7_3 = {6, 5, 0, 8, 3};

    public static double[] afterWithinTs7_3 = {7, 0, 0, 0, 6};

    public static double[][] model7_3 = {afterX7_3, afterY7_3, afterExternalT7_3, afterWithinT7_3, afterWithinTs7_3};

    //model7_4
    public static double[] afterX7_4 = {0, 160, 360, 360, 0};

    /**
     * Five corners: (0,360), (160,360), (360,560), (360,720), (0,720).
     */
    public static double[] afterY7_4 = {360, 360, 560, 720, 720};

    public static double[] afterExternalT7_4 = {7, 0, 0, 6, 4};

    public static double[] afterWithinT7_4 = {6, 5, 4, 7, 0};

    public static double[] afterWithinTs7_4 = {0, 8, 5, 0, 0};

    public static double[][] model7_4 = {afterX7_4, afterY7_4, afterExternalT7_4, afterWithinT7_4, afterWithinTs7_4};

    /**
     * The diamond at index 0 and four five-cornered regions. Each outer region holds two adjacent
     * diamond corners and one frame corner.
     */
    public static double[][][] model7 = {model7_0, model7_1, model7_2, model7_3, model7_4};

    //model8_0
    public static double[] afterX8_0 = {0,  500,150,  0};

    /**
     * The corners are (0,0), (500,0), (150,280), (0,80).
     */
    public static double[] afterY8_0 = {0,  0,  280, 80};

    public static double[] afterExternalT8_0 = {1, 5, 0, 8};

    public static double[] afterWithinT8_0 = {0, 0, 2, 1};

    public static double[] afterWithinTs8_0 = {0, 0,0,0};

    public static double[][] model8_0 = {afterX8_0, afterY8_0, afterExternalT8_0, afterWithinT8_0, afterWithinTs8_0};

    //model8_1
    public static double[] afterX8_1 = {500, 720, 720, 150};

    /**
     * The corners are (500,0), (720,0), (720,460), (150,280). This region shares the edge from
     * (500,0) to (150,280) with model8_0.
     */
    public static double[] afterY8_1 = {0, 0, 460, 280};

    public static double[] afterExternalT8_1 = {6, 2, 7, 0};

    public static double[] afterWithinT8_1 = {7, 0, 0, 8};

    public static double[] afterWithinTs8_1 = {0,0,0, 0};

    public static double[][] model8_1 = {afterX8_1, afterY8_1, afterExternalT8_1, afterWithinT8_1, afterWithinTs8_1};

    //model8_2
    public static double[] afterX8_2 = {150, 720, 720,360};

    /**
     * The corners are (150,280), (720,460), (720,720), (360,720).
     */
    public static double[] afterY8_2 = {280, 460, 720, 720};

    public static double[] afterExternalT8_2 = {0, 8, 3, 5};

    public static double[] afterWithinT8_2 = {6, 5, 0, 0};

    public static double[] afterWithinTs8_2 = {0, 0, 0, 0};

    public static double[][] model8_2 = {afterX8_2, afterY8_2, afterExternalT8_2, afterWithinT8_2, afterWithinTs8_2};

    //model8_3
    public static double[] afterX8_3 = {150,360,0,  0};

    /**
     * The corners are (150,280), (360,720), (0,720), (0,540).
     */
    public static double[] afterY8_3 = {280, 720, 720, 540};

    public static double[] afterExternalT8_3 = {0, 6, 4, 7};

    public static double[] afterWithinT8_3 = {8, 7, 0, 0};

    public static double[] afterWithinTs8_3 = {0, 0, 0, 0};

    public static double[][] model8_3 = {afterX8_3, afterY8_3, afterExternalT8_3, afterWithinT8_3, afterWithinTs8_3};

    //model8_4
    public static double[] afterX8_4 = {0,150, 0};

    /**
     * A triangle (0,80), (150,280), (0,540) on the x = 0 edge, between model8_0 and model8_3.
     */
    public static double[] afterY8_4 = {80, 280, 540};

    public static double[] afterExternalT8_4 = {7, 0, 8};

    public static double[] afterWithinT8_4 = {0, 2,1};

    public static double[] afterWithinTs8_4 = {0, 0,0};

    public static double[][] model8_4 = {afterX8_4, afterY8_4, afterExternalT8_4, afterWithinT8_4, afterWithinTs8_4};

    /**
     * All five regions include (150,280), and its external code is 0 in each of them.
     */
    public static double[][][] model8 = {model8_0, model8_1, model8_2, model8_3, model8_4};

    //model9_0
    public static double[] afterX9_0 = {0,720,360};

    /**
     * A triangle (0,0), (720,0), (360,360).
     */
    public static double[] afterY9_0 = {0,0,360};

    public static double[] afterExternalT9_0 = {1,2,0};

    public static double[] afterWithinT9_0 = {3,0,4};

    public static double[] afterWithinTs9_0 = {0,4,3};

    public static double[][] model9_0 = {afterX9_0, afterY9_0, afterExternalT9_0, afterWithinT9_0, afterWithinTs9_0};

    //model9_1
    public static double[] afterX9_1 = {720,720,360};

    /**
     * A triangle (720,0), (720,720), (360,360).
     */
    public static double[] afterY9_1 = {0,720,360};

    public static double[] afterExternalT9_1 = {2,3,0};

    public static double[] afterWithinT9_1 = {5,0,6};

    public static double[] afterWithinTs9_1 = {0,2,1};

    public static double[][] model9_1 = {afterX9_1, afterY9_1, afterExternalT9_1, afterWithinT9_1, afterWithinTs9_1};

    //model9_2
    public static double[] afterX9_2 = {720,0,360};

    /**
     * A triangle (720,720), (0,720), (360,360).
     */
    public static double[] afterY9_2 = {720,720,360};

    public static double[] afterExternalT9_2 = {3,4,0};

    public static double[] afterWithinT9_2 = {7,0,8};

    public static double[] afterWithinTs9_2 = {0,8,7};

    public static double[][] model9_2 = {afterX9_2, afterY9_2, afterExternalT9_2, afterWithinT9_2, afterWithinTs9_2};

    //model9_3
    public static double[] afterX9_3 = {0,0,360};

    /**
     * A triangle (0,720), (0,0), (360,360).
     */
    public static double[] afterY9_3 = {720,0,360};

    public static double[] afterExternalT9_3 = {4,1,0};

    public static double[] afterWithinT9_3 = {1,0,2};

    public static double[] afterWithinTs9_3 = {0,6,5};

    public static double[][] model9_3 = {afterX9_3, afterY9_3, afterExternalT9_3, afterWithinT9_3, afterWithinTs9_3};

    /**
     * Four triangles meet at (360,360), each with external 0 there. Within this layout each frame
     * corner keeps one external code across the triangles that share it: (0,0) has 1, (720,0) has
     * 2, (720,720) has 3 and (0,720) has 4.
     */
    public static double[][][] model9 = {model9_0, model9_1, model9_2, model9_3};

    //model10_0
    public static double[] afterX10_0 = {360, 620.00F, 720F, 620.00F, 360,100, 0, 100};

    /**
     * With afterX10_0 this traces an octagon: (360,0), (620,100), (720,360), (620,620), (360,720),
     * (100,620), (0,360), (100,100). The first two edges have equal length, since sqrt(260² +
     * 100²) ≈ 278.6 for both. 620.00F and 720F are exact in float.
     */
    public static double[] afterY10_0 = {0, 100, 360, 620.00F, 720F,620.00F, 360, 100};

    /**
     * External codes come in pairs around the octagon, 8,8,6,6,8,8,6,6.
     */
    public static double[] afterExternalT10_0 = {8,8,6,6,8,8,6,6};

    public static double[] afterWithinT10_0 = {6,5,2,1,2,1,6,5};

    public static double[] afterWithinTs10_0 = {5,6,5,2,1, 2,1,6};

    public static double[][] model10_0 = {afterX10_0, afterY10_0, afterExternalT10_0, afterWithinT10_0, afterWithinTs10_0};

    /**
     * A single-region layout, so model[10].length is 1.
     */
    public static double[][][] model10 = {model10_0};

    //model11_0
    public static double[] afterX11_0 = {360,620,360,100};

    /**
     * A kite (360,0), (620,100), (360,360), (100,100). Three of its corners are corners of the
     * model10 octagon, but they are typed again here, not shared.
     */
    public static double[] afterY11_0 = {0,100,360,100};

    public static double[] afterExternalT11_0 = {0,8,0,7};

    public static double[] afterWithinT11_0 = {6,5,0,0};

    public static double[] afterWithinTs11_0 = {5,0,0,6};

    public static double[][] model11_0 = {afterX11_0, afterY11_0, afterExternalT11_0, afterWithinT11_0, afterWithinTs11_0};

    //model11_1
    public static double[] afterX11_1 = {620,720, 620, 360};

    /**
     * A kite (620,100), (720,360), (620,620), (360,360).
     */
    public static double[] afterY11_1 = {100,360,620, 360};

    public static double[] afterExternalT11_1 = {5 ,0,6, 0};

    public static double[] afterWithinT11_1 = {8,7,0, 0};

    public static double[] afterWithinTs11_1 = {0,4,3,0};

    public static double[][] model11_1 = {afterX11_1, afterY11_1, afterExternalT11_1, afterWithinT11_1, afterWithinTs11_1};

    //model11_2
    public static double[] afterX11_2 = {620, 360, 100,360};

    /**
     * A kite (620,620), (360,720), (100,620), (360,360).
     */
    public static double[] afterY11_2 = {620, 720, 620, 360};

    public static double[] afterExternalT11_2 = {7, 0, 8, 0};

    public static double[] afterWithinT11_2 = {2,1,0, 0};

    public static double[] afterWithinTs11_2 = {0,2,1,0};

    public static double[][] model11_2 = {afterX11_2, afterY11_2, afterExternalT11_2, afterWithinT11_2, afterWithinTs11_2};

    //model11_3
    public static double[] afterX11_3 = {100,0, 100, 360};

    /**
     * A kite (100,620), (0,360), (100,100), (360,360).
     */
    public static double[] afterY11_3 = {620,360,100, 360};

    public static double[] afterExternalT11_3 = {5,0,6, 0};

    public static double[] afterWithinT11_3 = {4,3,0, 0};

    public static double[] afterWithinTs11_3 = {0,8,7,0};

    public static double[][] model11_3 = {afterX11_3, afterY11_3, afterExternalT11_3, afterWithinT11_3, afterWithinTs11_3};

    /**
     * Four kites meet at (360,360). Between them they use all eight corners of the model10
     * octagon.
     */
    public static double[][][] model11 = {model11_0, model11_1, model11_2,model11_3};

    //model12_0
    public static double[] afterX12_0 = {250,570,470,150};

    /**
     * A tilted square (250,150), (570,250), (470,570), (150,470). Its sides step by (320,100),
     * (-100,320), (-320,-100) and (100,-320), each of length sqrt(112400) ≈ 335.3.
     */
    public static double[] afterY12_0 = {150,250,570,470};

    /**
     * The tilted square has zero in all three code rows.
     */
    public static double[] afterExternalT12_0 = {0,0,0,0};

    public static double[] afterWithinT12_0 = {0,0,0,0};

    public static double[] afterWithinTs12_0 = {0,0,0,0};

    public static double[][] model12_0 = {afterX12_0, afterY12_0, afterExternalT12_0, afterWithinT12_0, afterWithinTs12_0};

    //model12_1
    public static double[] afterX12_1 = {0, 720, 570,250};

    /**
     * The corners are (0,0), (720,0), (570,250), (250,150). The last two are adjacent corners of
     * the tilted square.
     */
    public static double[] afterY12_1 = {0, 0, 250,150};

    public static double[] afterExternalT12_1 = {1, 2, 0, 0, 0};

    public static double[] afterWithinT12_1 = {0, 4, 3, 0, 0};

    public static double[] afterWithinTs12_1 = {0, 0, 2, 1, 0};

    public static double[][] model12_1 = {afterX12_1, afterY12_1, afterExternalT12_1, afterWithinT12_1, afterWithinTs12_1};

    //model12_2
    public static double[] afterX12_2 = {720, 720, 470,570, };

    /**
     * The corners are (720,0), (720,720), (470,570), (570,250). The trailing comma in afterX12_2
     * is allowed by Java and adds no element.
     */
    public static double[] afterY12_2 = {0, 720,  570,250};

    public static double[] afterExternalT12_2 = {2, 3, 0, 0, 0};

    public static double[] afterWithinT12_2 = {0, 2, 1, 0, 0};

    public static double[] afterWithinTs12_2 = {0, 0, 6, 5, 0};

    public static double[][] model12_2 = {afterX12_2, afterY12_2, afterExternalT12_2, afterWithinT12_2, afterWithinTs12_2};

    //model12_3

    public static double[] afterX12_3 = {720, 0, 150,470};

    /**
     * The corners are (720,720), (0,720), (150,470), (470,570).
     */
    public static double[] afterY12_3 = {720, 720, 470,570};

    public static double[] afterExternalT12_3 = {3, 4, 0, 0, 0};

    public static double[] afterWithinT12_3 = {0, 8, 7, 0, 0};

    public static double[] afterWithinTs12_3 = {0, 0, 6, 5, 0};

    public static double[][] model12_3 = {afterX12_3, afterY12_3, afterExternalT12_3, afterWithinT12_3, afterWithinTs12_3};

    //model12_4
    public static double[] afterX12_4 = {0, 0, 250, 150};

    /**
     * The corners are (0,720), (0,0), (250,150), (150,470).
     */
    public static double[] afterY12_4 = {720, 0, 150, 470};

    public static double[] afterExternalT12_4 = {4, 1, 0, 0, 0};

    public static double[] afterWithinT12_4 = {0, 6, 5, 0, 0};

    public static double[] afterWithinTs12_4 = {0, 0, 4, 3, 0};

    public static double[][] model12_4 = {afterX12_4, afterY12_4, afterExternalT12_4, afterWithinT12_4, afterWithinTs12_4};

    /**
     * The tilted square sits at index 0. Each of the other four regions joins one side of the
     * frame to one side of the square.
     */
    public static double[][][] model12 = {model12_0, model12_1, model12_2, model12_3,model12_4};

    //model13_0
    public static double[] afterX13_0 = {260, 460, 560, 460, 260, 160};

    /**
     * A hexagon centred on (360,360). The corners at (160,360) and (560,360) lie 200 out, and the
     * other four lie 100 across and 174 up or down. Every side is about 200 long, for example
     * sqrt(100² + 174²) ≈ 200.7.
     */
    public static double[] afterY13_0 = {186, 186, 360, 534, 534, 360};

    public static double[] afterExternalT13_0 = {0, 0, 0, 0, 0,0};

    public static double[] afterWithinT13_0 = {6, 5, 4, 3, 4, 3};

    public static double[] afterWithinTs13_0 = {7, 8, 7, 2,1,8};

    public static double[][] model13_0 = {afterX13_0, afterY13_0, afterExternalT13_0, afterWithinT13_0, afterWithinTs13_0};

    //model13_1
    public static double[] afterX13_1 = {130,590, 460,260};

    /**
     * The corners are (130,0), (590,0), (460,186), (260,186). This region joins the y = 0 edge to
     * the hexagon's side at y = 186.
     */
    public static double[] afterY13_1 = {0, 0, 186, 186};

    public static double[] afterExternalT13_1 = {6, 5, 0, 0};

    public static double[] afterWithinT13_1 = {3, 4, 3, 4};

    public static double[] afterWithinTs13_1 = {0, 0,2,1};

    public static double[][] model13_1 = {afterX13_1, afterY13_1, afterExternalT13_1, afterWithinT13_1, afterWithinTs13_1};

    //model13_2
    public static double[] afterX13_2 = {590, 720, 720,560, 460};

    /**
     * Five corners: (590,0), (720,0), (720,360), (560,360), (460,186).
     */
    public static double[] afterY13_2 = {0,0,360, 360, 186};

    public static double[] afterExternalT13_2 = {6, 2, 7, 0,0};

    public static double[] afterWithinT13_2 = {7, 0, 2, 1,8};

    public static double[] afterWithinTs13_2 = {0,0,0,4,3};

    public static double[][] model13_2 = {afterX13_2, afterY13_2, afterExternalT13_2, afterWithinT13_2, afterWithinTs13_2};

    //model13_3

    public static double[] afterX13_3 = {720,720, 590, 460, 560};

    /**
     * Five corners: (720,360), (720,720), (590,720), (460,534), (560,360).
     */
    public static double[] afterY13_3 = {360, 720,720,  534,  360};

    public static double[] afterExternalT13_3 = {8,3, 5,0,0};

    public static double[] afterWithinT13_3 = {5,0, 4, 3, 6 };

    public static double[] afterWithinTs13_3 = {0, 0,0,6,5};

    public static double[][] model13_3 = {afterX13_3, afterY13_3, afterExternalT13_3, afterWithinT13_3, afterWithinTs13_3};

    //  model13_4
    public static double[] afterX13_4 = {590,130,260,460};

    /**
     * The corners are (590,720), (130,720), (260,534), (460,534). This region mirrors model13_1
     * across y = 360: 186 maps to 720 - 186 = 534.
     */
    public static double[] afterY13_4 = {720,720,534,534};

    public static double[] afterExternalT13_4 = {6, 5, 0, 0};

    public static double[] afterWithinT13_4 = {7,8, 7,8};

    public static double[] afterWithinTs13_4 = {0,0,6,5};

    public static double[][] model13_4 = {afterX13_4, afterY13_4, afterExternalT13_4, afterWithinT13_4, afterWithinTs13_4};

    //  model13_5
    public static double[] afterX13_5 = {130,0,0,160,260};

    /**
     * Five corners: (130,720), (0,720), (0,360), (160,360), (260,534).
     */
    public static double[] afterY13_5 = {720,720,360,360,534};

    public static double[] afterExternalT13_5 = {6,4,7,0,0};

    public static double[] afterWithinT13_5 = {3,0,6,5,4};

    public static double[] afterWithinTs13_5 = {0,0,0,8,7};

    public static double[][] model13_5 = {afterX13_5, afterY13_5, afterExternalT13_5, afterWithinT13_5, afterWithinTs13_5};

    //  model13_6

    public static double[] afterX13_6 = {0,0,130,260,160};

    /**
     * Five corners: (0,360), (0,0), (130,0), (260,186), (160,360).
     */
    public static double[] afterY13_6 = {360,0,0,186,360};

    public static double[] afterExternalT13_6 = {8,1,5,0,0};

    public static double[] afterWithinT13_6 = {1,0,8,7,2};

    public static double[] afterWithinTs13_6 = {0,0,0,4,3};

    public static double[][] model13_6 = {afterX13_6, afterY13_6, afterExternalT13_6, afterWithinT13_6, afterWithinTs13_6};

    /**
     * The hexagon at index 0 and six regions around it. Each outer region meets exactly one
     * hexagon side.
     */
    public static double[][][] model13 = {model13_0, model13_1, model13_2, model13_3, model13_4,model13_5, model13_6};

    //model14_0
    public static double[] afterX14_0 = {160, 560,560, 160};

    /**
     * A square from 160 to 560 on both axes, with side 400.
     */
    public static double[] afterY14_0 = {160,160, 560, 560};

    public static double[] afterExternalT14_0 = {0, 0, 0,0};

    public static double[] afterWithinT14_0 = {6, 5, 2, 1};

    public static double[] afterWithinTs14_0 = {7,4,7,8};

    public static double[][] model14_0 = {afterX14_0, afterY14_0, afterExternalT14_0, afterWithinT14_0, afterWithinTs14_0};

    //model14_1
    public static double[] afterX14_1 = {0, 240, 240, 160,160, 0};

    /**
     * An L-shaped region with six corners: (0,0), (240,0), (240,160), (160,160), (160,480),
     * (0,480). It wraps one corner of the central square.
     */
    public static double[] afterY14_1 = {0, 0, 160, 160, 480, 480};

    public static double[] afterExternalT14_1 = {1,5, 0, 0,0,8};

    public static double[] afterWithinT14_1 = {0, 4, 7, 4,7,0};

    public static double[] afterWithinTs14_1 = {0,0,2,1,2,1};

    public static double[][] model14_1 = {afterX14_1, afterY14_1, afterExternalT14_1, afterWithinT14_1, afterWithinTs14_1};

    //model14_2
    public static double[] afterX14_2 = {240, 720, 720, 560, 560, 240};

    /**
     * L-shaped: (240,0), (720,0), (720,240), (560,240), (560,160), (240,160). Turning model14_1 a
     * quarter turn about (360,360), with (x,y) becoming (720-y, x), gives these cut points:
     * (240,0) becomes (720,240).
     */
    public static double[] afterY14_2 = {0, 0, 240, 240,160,160};

    public static double[] afterExternalT14_2 = {6, 2, 7, 0,0,0};

    public static double[] afterWithinT14_2 = {7, 0, 0, 8,3,8};

    public static double[] afterWithinTs14_2 = {0,0,2,1,2,1};

    public static double[][] model14_2 = {afterX14_2, afterY14_2, afterExternalT14_2, afterWithinT14_2, afterWithinTs14_2};

    //model14_3

    public static double[] afterX14_3 = {720, 720, 480, 480,560,560};

    /**
     * L-shaped: (720,240), (720,720), (480,720), (480,560), (560,560), (560,240).
     */
    public static double[] afterY14_3 = {240, 720, 720,560,560,240};

    public static double[] afterExternalT14_3 = {8,3, 5,0,0,0};

    public static double[] afterWithinT14_3 = {5,0, 0, 6, 5,6 };

    public static double[] afterWithinTs14_3 = {0, 0,8,3,8,3};

    public static double[][] model14_3 = {afterX14_3, afterY14_3, afterExternalT14_3, afterWithinT14_3, afterWithinTs14_3};

    //  model14_4
    public static double[] afterX14_4 = {480,0,0,160, 160, 480};

    /**
     * L-shaped: (480,720), (0,720), (0,480), (160,480), (160,560), (480,560).
     */
    public static double[] afterY14_4 = {720,720,480,480, 560,560};

    public static double[] afterExternalT14_4 = {6, 4, 7, 0,0,0};

    public static double[] afterWithinT14_4 = {3,0, 0,4,7,4};

    public static double[] afterWithinTs14_4 = {0,0,6,5,6,5};

    public static double[][] model14_4 = {afterX14_4, afterY14_4, afterExternalT14_4, afterWithinT14_4, afterWithinTs14_4};

    /**
     * The square and four L shapes in quarter-turn order. Each L cuts the frame at 240 or 480.
     */
    public static double[][][] model14 = {model14_0, model14_1, model14_2, model14_3, model14_4};

    //model15_0
    public static double[] afterX15_0 = {200, 380, 420,240};

    /**
     * The corners are (200,220), (380,190), (420,430), (240,460). The sides step by (180,-30),
     * (40,240), (-180,30) and (-40,-240). Since 180·40 + (-30)·240 = 0, adjacent sides are
     * perpendicular, making this a tilted rectangle of about 182.5 by 243.3.
     */
    public static double[] afterY15_0 = {220, 190, 430, 460};

    public static double[] afterExternalT15_0 = {0, 0, 0, 0};

    public static double[] afterWithinT15_0 = {7, 8, 7, 8};

    /**
     * Both regions of model15 use within {7,8,7,8}. They differ only in within-s: {2,1,2,1} here
     * and {6,5,6,5} in model15_1.
     */
    public static double[] afterWithinTs15_0 = {2,1,2,1};

    public static double[][] model15_0 = {afterX15_0, afterY15_0, afterExternalT15_0, afterWithinT15_0, afterWithinTs15_0};

    //model15_1
    public static double[] afterX15_1 = {300, 480, 480,300};

    /**
     * An axis-aligned rectangle spanning 300–480 in X and 320–560 in Y, 180 by 240.
     */
    public static double[] afterY15_1 = {320, 320,560,560};

    public static double[] afterExternalT15_1 = {0, 0, 0, 0};

    public static double[] afterWithinT15_1 = {7, 8, 7, 8};

    public static double[] afterWithinTs15_1 = {6,5,6,5};

    public static double[][] model15_1 = {afterX15_1, afterY15_1, afterExternalT15_1, afterWithinT15_1, afterWithinTs15_1};

    /**
     * Two regions, neither of which reaches the 0 or 720 edges.
     */
    public static double[][][] model15 = {model15_0, model15_1};

    //model16_0
    public static double[] afterX16_0 = {180, 340,340,180};

    /**
     * A rectangle spanning 180–340 in X and 130–340 in Y, 160 by 210.
     */
    public static double[] afterY16_0 = {130,130,340, 340};

    public static double[] afterExternalT16_0 = {1, 5, 0, 8};

    public static double[] afterWithinT16_0 = {0, 4, 7, 0};

    public static double[] afterWithinTs16_0 = {0,0,2,1};

    public static double[][] model16_0 = {afterX16_0, afterY16_0, afterExternalT16_0, afterWithinT16_0, afterWithinTs16_0};

    //model16_1
    public static double[] afterX16_1 = {370,600,600,370};

    /**
     * A rectangle spanning 370–600 in X and 60–360 in Y, 230 by 300. Its left edge sits 30 past
     * model16_0's right edge at 340.
     */
    public static double[] afterY16_1 = {60,60,360,360};

    public static double[] afterExternalT16_1 = {6,2,7,0};

    public static double[] afterWithinT16_1 = {0, 4, 7, 0};

    public static double[] afterWithinTs16_1 = {0,0,2,1};

    public static double[][] model16_1 = {afterX16_1, afterY16_1, afterExternalT16_1, afterWithinT16_1, afterWithinTs16_1};

    //model16_2
    public static double[] afterX16_2 = {380,540, 540,380};

    /**
     * A rectangle spanning 380–540 in X and 380–590 in Y, the same 160 by 210 size as model16_0.
     */
    public static double[] afterY16_2 = {380,380,590, 590};

    public static double[] afterExternalT16_2 = {0, 8, 3, 5};

    public static double[] afterWithinT16_2 = {0, 4, 7, 0};

    public static double[] afterWithinTs16_2 = {0,0,2,1};

    public static double[][] model16_2 = {afterX16_2, afterY16_2, afterExternalT16_2, afterWithinT16_2, afterWithinTs16_2};

    //model16_3
    public static double[] afterX16_3 = {120,350, 350,120};

    /**
     * A rectangle spanning 120–350 in X and 360–660 in Y, the same 230 by 300 size as model16_1.
     */
    public static double[] afterY16_3 = {360,360,660, 660};

    public static double[] afterExternalT16_3 = {7, 0, 6, 4};

    public static double[] afterWithinT16_3 = {0, 4, 7, 0};

    public static double[] afterWithinTs16_3 = {0,0,2,1};

    public static double[][] model16_3 = {afterX16_3, afterY16_3, afterExternalT16_3, afterWithinT16_3, afterWithinTs16_3};

    /**
     * The four rectangles share the within row {0,4,7,0} and the within-s row {0,0,2,1}. Only
     * their external rows differ.
     */
    public static double[][][] model16 = {model16_0, model16_1, model16_2, model16_3};

    //model17_0
    public static double[] afterX17_0 = {240, 480,480,240};

    /**
     * A rectangle spanning 240–480 in X and 200–520 in Y.
     */
    public static double[] afterY17_0 = {200,200,520, 520};

    /**
     * Every code row of every region in model17 is zero.
     */
    public static double[] afterExternalT17_0 = {0, 0, 0,0};

    public static double[] afterWithinT17_0 = {0, 0, 0, 0};

    public static double[] afterWithinTs17_0 = {0,0,0,0};

    public static double[][] model17_0 = {afterX17_0, afterY17_0, afterExternalT17_0, afterWithinT17_0, afterWithinTs17_0};

    //model17_1
    public static double[] afterX17_1 = {90, 210,210,90};

    /**
     * A rectangle spanning 90–210 in X and 220–310 in Y.
     */
    public static double[] afterY17_1 = {220,220,310, 310};

    public static double[] afterExternalT17_1 = {0, 0, 0, 0};

    public static double[] afterWithinT17_1 = {0, 0, 0, 0};

    public static double[] afterWithinTs17_1 = {0,0,0,0};

    public static double[][] model17_1 = {afterX17_1, afterY17_1, afterExternalT17_1, afterWithinT17_1, afterWithinTs17_1};

    //model17_2
    public static double[] afterX17_2 = {80, 220,220,  80};

    /**
     * A rectangle spanning 80–220 in X and 330–500 in Y. It starts 20 below model17_1's bottom at
     * 310.
     */
    public static double[] afterY17_2 = {330,330,500, 500};

    public static double[] afterExternalT17_2 = {0,0, 0, 0};

    public static double[] afterWithinT17_2 = {0, 0, 0,0};

    public static double[] afterWithinTs17_2 = {0,0,0,0};

    public static double[][] model17_2 = {afterX17_2, afterY17_2, afterExternalT17_2, afterWithinT17_2, afterWithinTs17_2};

    //model17_3
    public static double[] afterX17_3 = {500, 640,640,500};

    /**
     * A rectangle spanning 500–640 in X and 220–390 in Y.
     */
    public static double[] afterY17_3 = {220,220,390, 390};

    public static double[] afterExternalT17_3 = {0, 0, 0, 0};

    public static double[] afterWithinT17_3 = {0, 0, 0, 0};

    public static double[] afterWithinTs17_3 = {0,0,0,0};

    public static double[][] model17_3 = {afterX17_3, afterY17_3, afterExternalT17_3, afterWithinT17_3, afterWithinTs17_3};

    //model17_4
    public static double[] afterX17_4 = {500, 640,640,500};

    /**
     * The same X span as model17_3, with Y from 410 to 500, leaving a 20-wide gap after 390.
     */
    public static double[] afterY17_4 = {410,410,500, 500};

    public static double[] afterExternalT17_4 = {0, 0, 0, 0};

    public static double[] afterWithinT17_4 = {0, 0, 0, 0};

    public static double[] afterWithinTs17_4 = {0,0,0,0};

    public static double[][] model17_4 = {afterX17_4, afterY17_4, afterExternalT17_4, afterWithinT17_4, afterWithinTs17_4};

    /**
     * Five separate rectangles. None of them touches the 0 or 720 edges.
     */
    public static double[][][] model17 = {model17_0, model17_1, model17_2, model17_3, model17_4};

    //model18_0
    public static double[] afterX18_0 = {130, 360,360,130};

    /**
     * A rectangle spanning 130–360 in X and 300–620 in Y.
     */
    public static double[] afterY18_0 = {300,300,620, 620};

    public static double[] afterExternalT18_0 = {0, 0, 0, 0};

    public static double[] afterWithinT18_0 = {6, 5, 6, 5};

    public static double[] afterWithinTs18_0 = {0,0,0,0};

    public static double[][] model18_0 = {afterX18_0, afterY18_0, afterExternalT18_0, afterWithinT18_0, afterWithinTs18_0};

    //model18_1
    public static double[] afterX18_1 = {200, 360,360,200};

    /**
     * A rectangle spanning 200–360 in X and 100–300 in Y. It meets model18_0 along y = 300 from x
     * = 200 to 360.
     */
    public static double[] afterY18_1 = {100,100,300, 300};

    public static double[] afterExternalT18_1 = {0, 0, 0, 0};

    public static double[] afterWithinT18_1 = {0, 0, 0, 0};

    public static double[] afterWithinTs18_1 = {0,0,0,0};

    public static double[][] model18_1 = {afterX18_1, afterY18_1, afterExternalT18_1, afterWithinT18_1, afterWithinTs18_1};

    //model18_2
    public static double[] afterX18_2 = {70, 200,200,  70};

    /**
     * A rectangle spanning 70–200 in X and 130–300 in Y. It meets model18_1 along x = 200 for y
     * from 130 to 300.
     */
    public static double[] afterY18_2 = {130,130,300, 300};

    public static double[] afterExternalT18_2 = {0, 0,0, 0};

    public static double[] afterWithinT18_2 = {3, 4, 7,8};

    public static double[] afterWithinTs18_2 = {0,0,0,0};

    public static double[][] model18_2 = {afterX18_2, afterY18_2, afterExternalT18_2, afterWithinT18_2, afterWithinTs18_2};

    //model18_3
    public static double[] afterX18_3 = {360, 680,680,360};

    /**
     * A rectangle spanning 360–680 in X and 220–450 in Y. It starts at x = 360, the right edge of
     * model18_0 and model18_1.
     */
    public static double[] afterY18_3 = {220,220,450, 450};

    public static double[] afterExternalT18_3 = {0, 0, 0, 0};

    public static double[] afterWithinT18_3 = {7, 8, 7, 8};

    public static double[] afterWithinTs18_3 = {0,0,0,0};

    public static double[][] model18_3 = {afterX18_3, afterY18_3, afterExternalT18_3, afterWithinT18_3, afterWithinTs18_3};

    //model18_4
    public static double[] afterX18_4 = {360, 520,520,360};

    /**
     * A rectangle spanning 360–520 in X and 450–650 in Y. It meets model18_3 along y = 450.
     */
    public static double[] afterY18_4 = {450,450,650, 650};

    public static double[] afterExternalT18_4 = {0, 0, 0, 0};

    public static double[] afterWithinT18_4 = {6, 5, 6, 5};

    /**
     * model18_4's within-s row {7,8,7,8} matches model18_3's within row. Its own within row
     * {6,5,6,5} matches model18_0's.
     */
    public static double[] afterWithinTs18_4 = {7,8,7,8};

    public static double[][] model18_4 = {afterX18_4, afterY18_4, afterExternalT18_4, afterWithinT18_4, afterWithinTs18_4};

    /**
     * Five rectangles, several of which share edges as noted above.
     */
    public static double[][][] model18 = {model18_0, model18_1, model18_2, model18_3, model18_4};

    //model19_0
    public static double[] afterX19_0 = {280, 440,440,280};

    /**
     * A rectangle spanning 280–440 in X and 300–520 in Y, with all code rows zero.
     */
    public static double[] afterY19_0 = {300,300,520, 520};

    public static double[] afterExternalT19_0 = {0, 0,0, 0};

    public static double[] afterWithinT19_0 = {0, 0, 0, 0};

    public static double[] afterWithinTs19_0 = {0,0,0,0};

    public static double[][] model19_0 = {afterX19_0, afterY19_0, afterExternalT19_0, afterWithinT19_0, afterWithinTs19_0};

    //model19_1
    public static double[] afterX19_1 = {110, 270,270,110};

    /**
     * A rectangle spanning 110–270 in X and 190–410 in Y.
     */
    public static double[] afterY19_1 = {190,190,410, 410};

    public static double[] afterExternalT19_1 = {0, 0, 0, 0};

    public static double[] afterWithinT19_1 = {3, 4, 7, 8};

    public static double[] afterWithinTs19_1 = {0,0,0, 0};

    public static double[][] model19_1 = {afterX19_1, afterY19_1, afterExternalT19_1, afterWithinT19_1, afterWithinTs19_1};

    //model19_2
    public static double[] afterX19_2 = {180, 290,290, 180};

    /**
     * A rectangle spanning 180–290 in X and 40–180 in Y.
     */
    public static double[] afterY19_2 = {40,40,180,180};

    public static double[] afterExternalT19_2 = {0, 0,0, 0};

    public static double[] afterWithinT19_2 = {2, 1,2, 1};

    public static double[] afterWithinTs19_2 = {0,0,0,0};

    public static double[][] model19_2 = {afterX19_2, afterY19_2, afterExternalT19_2, afterWithinT19_2, afterWithinTs19_2};

    //model19_3
    public static double[] afterX19_3 = {400, 560,560, 400};

    /**
     * A rectangle spanning 400–560 in X and 60–280 in Y. Its within-s row {7,8,7,8} equals
     * model19_4's within row.
     */
    public static double[] afterY19_3 = {60,60,280,280};

    public static double[] afterExternalT19_3 = {0, 0,0, 0};

    public static double[] afterWithinT19_3 = {2, 1,2, 1};

    public static double[] afterWithinTs19_3 = {7,8,7,8};

    public static double[][] model19_3 = {afterX19_3, afterY19_3, afterExternalT19_3, afterWithinT19_3, afterWithinTs19_3};

    //model19_4
    public static double[] afterX19_4 = {450, 560,560, 450};

    /**
     * A rectangle spanning 450–560 in X and 290–430 in Y. It shares the right edge x = 560 with
     * model19_3.
     */
    public static double[] afterY19_4 = {290,290,430,430};

    public static double[] afterExternalT19_4 = {0, 0,0, 0};

    public static double[] afterWithinT19_4 = {7,8,7,8};

    public static double[] afterWithinTs19_4 = {0,0,0,0};

    public static double[][] model19_4 = {afterX19_4, afterY19_4, afterExternalT19_4, afterWithinT19_4, afterWithinTs19_4};

    //model19_5
    public static double[] afterX19_5 = {200, 420,420,200};

    /**
     * A rectangle spanning 200–420 in X and 530–680 in Y.
     */
    public static double[] afterY19_5 = {530,530,680,680};

    public static double[] afterExternalT19_5 = {0, 0,0, 0};

    public static double[] afterWithinT19_5 = {6, 5,6, 5};

    public static double[] afterWithinTs19_5 =  {0, 0, 0,0};

    public static double[][] model19_5 = {afterX19_5, afterY19_5, afterExternalT19_5, afterWithinT19_5, afterWithinTs19_5};

    /**
     * Six separate rectangles.
     */
    public static double[][][] model19 = {model19_0, model19_1, model19_2, model19_3, model19_4, model19_5};

    //model20_0
    public static double[] afterX20_0 = {240, 480,480,240};

    /**
     * A rectangle spanning 240–480 in X and 40–240 in Y. model20_1 and model20_2 reuse this X
     * span.
     */
    public static double[] afterY20_0 = {40,40,240,240};

    public static double[] afterExternalT20_0 = {0,0,0,0};

    public static double[] afterWithinT20_0 = {0, 0, 0, 0};

    public static double[] afterWithinTs20_0 = {0,0,0,0};

    public static double[][] model20_0 = {afterX20_0, afterY20_0, afterExternalT20_0, afterWithinT20_0, afterWithinTs20_0};

    //model20_1
    public static double[] afterX20_1 = {240, 480,480,240};

    /**
     * The middle of three stacked 240-by-200 rectangles, spanning 260–460 in Y with a 20 gap on
     * each side.
     */
    public static double[] afterY20_1 = {260,260,460,460};

    public static double[] afterExternalT20_1 = {0,0,0,0};

    public static double[] afterWithinT20_1 = {0, 0, 0, 0};

    public static double[] afterWithinTs20_1 = {0,0,0,0};

    public static double[][] model20_1 = {afterX20_1, afterY20_1, afterExternalT20_1, afterWithinT20_1, afterWithinTs20_1};

    //model20_2
    public static double[] afterX20_2 = {240, 480,480,240};

    /**
     * The lowest stacked rectangle, spanning 480–680 in Y.
     */
    public static double[] afterY20_2 = {480,480,680,680};

    public static double[] afterExternalT20_2 = {0,0,0,0};

    public static double[] afterWithinT20_2 = {0, 0, 0, 0};

    public static double[] afterWithinTs20_2 = {0,0,0,0};

    public static double[][] model20_2 = {afterX20_2, afterY20_2, afterExternalT20_2, afterWithinT20_2, afterWithinTs20_2};

    //model20_3
    public static double[] afterX20_3 = {40, 240,240,  40};

    /**
     * A rectangle spanning 40–240 in X and 120–360 in Y. Its right edge is the stack's left edge x
     * = 240.
     */
    public static double[] afterY20_3 = {120,120,360,360};

    public static double[] afterExternalT20_3 = {0, 0,0, 0};

    public static double[] afterWithinT20_3 = {3, 4,7, 8};

    public static double[] afterWithinTs20_3 = {2,1,2,1};

    public static double[][] model20_3 = {afterX20_3, afterY20_3, afterExternalT20_3, afterWithinT20_3, afterWithinTs20_3};

    //model20_4
    public static double[] afterX20_4 = {40, 240,240,  40};

    /**
     * A rectangle spanning 40–240 in X and 360–600 in Y, directly below model20_3.
     */
    public static double[] afterY20_4 = {360,360,600,600};

    public static double[] afterExternalT20_4 = {0, 0,0, 0};

    public static double[] afterWithinT20_4 = {3,4,7, 8};

    public static double[] afterWithinTs20_4 = {6,5,6,5};

    public static double[][] model20_4 = {afterX20_4, afterY20_4, afterExternalT20_4, afterWithinT20_4, afterWithinTs20_4};

    //model20_5
    public static double[] afterX20_5 = {480, 680,680,480};

    /**
     * A rectangle spanning 480–680 in X and 120–360 in Y, the mirror of model20_3 across x = 360.
     */
    public static double[] afterY20_5 = {120,120,360,360};

    public static double[] afterExternalT20_5 = {0, 0,0, 0};

    public static double[] afterWithinT20_5 = {7,8, 7,8};

    public static double[] afterWithinTs20_5 = {2,1,2,1};

    public static double[][] model20_5 = {afterX20_5, afterY20_5, afterExternalT20_5, afterWithinT20_5, afterWithinTs20_5};

    //model20_6
    public static double[] afterX20_6 = {480, 680,680,480};

    /**
     * A rectangle spanning 480–680 in X and 360–600 in Y.
     */
    public static double[] afterY20_6 = {360,360,600,600};

    public static double[] afterExternalT20_6 = {0, 0,0, 0};

    public static double[] afterWithinT20_6 = {7,8,7,8};

    public static double[] afterWithinTs20_6 = {6,5,6, 5};

    public static double[][] model20_6 = {afterX20_6, afterY20_6, afterExternalT20_6, afterWithinT20_6, afterWithinTs20_6};

    /**
     * Seven rectangles: a centre column of three, then two side columns of two. The side
     * rectangles pair within-s rows {2,1,2,1} above and {6,5,6,5} below.
     */
    public static double[][][] model20 = {model20_0, model20_1, model20_2, model20_3, model20_4, model20_5, model20_6};

    //model21_0
    public static double[] afterX21_0 = {270, 720, 720, 330, 360};

    /**
     * Five corners: (270,0), (720,0), (720,360), (330,480), (360,360).
     */
    public static double[] afterY21_0 = {0, 0, 360, 480, 360};

    public static double[] afterExternalT21_0 = {6, 2, 7, 0, 0};

    /**
     * This region's within and within-s rows are all zero.
     */
    public static double[] afterWithinT21_0 = {0, 0, 0, 0, 0};

    public static double[] afterWithinTs21_0 = {0, 0 ,0,0,0};

    public static double[][] model21_0 = {afterX21_0, afterY21_0, afterExternalT21_0, afterWithinT21_0, afterWithinTs21_0};

    //model21_1
    public static double[] afterX21_1 = {0,270, 360, 270, 0};

    /**
     * Five corners: (0,0), (270,0), (360,360), (270,720), (0,720). The trailing comma in
     * afterY21_1 adds no element.
     */
    public static double[] afterY21_1 = {0, 0,360,720, 720,};

    public static double[] afterExternalT21_1 = {1,5, 0, 6, 4};

    public static double[] afterWithinT21_1 = {0,8,7, 0, 0};

    public static double[] afterWithinTs21_1 = {0,0,4,3,0};

    public static double[][] model21_1 = {afterX21_1, afterY21_1, afterExternalT21_1, afterWithinT21_1, afterWithinTs21_1};
    // model 21_2
    public static double[] afterX21_2 = {330,720, 720,270};

    /**
     * The corners are (330,480), (720,360), (720,720), (270,720).
     */
    public static double[] afterY21_2 = {480,360,720,720};

    public static double[] afterExternalT21_2 = {0,8,3,5};

    public static double[] afterWithinT21_2 = {6,5,0,0};

    public static double[] afterWithinTs21_2 = {0,0,0,0};

    public static double[][] model21_2 = {afterX21_2, afterY21_2, afterExternalT21_2, afterWithinT21_2, afterWithinTs21_2};

    /**
     * Three regions that share (360,360) and (270,720).
     */
    public static double[][][] model21 = {model21_0, model21_1, model21_2};

    //model22_0
    public static double[] afterX22_0 = {270,720, 720, 330, 360};

    /**
     * These values equal afterX21_0 and afterY21_0, but they are separate arrays, so editing one
     * layout does not change the other.
     */
    public static double[] afterY22_0 = {0,0, 360, 480, 360};

    public static double[] afterExternalT22_0 = {6, 2, 7, 0, 0};

    public static double[] afterWithinT22_0 = {0, 0,0, 0, 0};

    public static double[] afterWithinTs22_0 = {0, 0, 0,0,0};

    public static double[][] model22_0 = {afterX22_0, afterY22_0, afterExternalT22_0, afterWithinT22_0, afterWithinTs22_0};

    //model22_1
    public static double[] afterX22_1 = {0, 270, 360, 0};

    /**
     * The corners are (0,0), (270,0), (360,360), (0,480).
     */
    public static double[] afterY22_1 = {0,0,360, 480};

    public static double[] afterExternalT22_1 = {1,5,0,8};

    public static double[] afterWithinT22_1 = {0,8,7, 0};

    public static double[] afterWithinTs22_1 = {0, 0, 4, 3};

    public static double[][] model22_1 = {afterX22_1, afterY22_1, afterExternalT22_1, afterWithinT22_1, afterWithinTs22_1};

    //model22_2
    public static double[] afterX22_2 = {330,720, 720, 270};

    /**
     * These values equal model21_2's coordinates and codes, stored in separate arrays.
     */
    public static double[] afterY22_2 = {480,360,720, 720};

    public static double[] afterExternalT22_2 = {0,8, 3, 5};

    public static double[] afterWithinT22_2 = {6,5,0,0};

    public static double[] afterWithinTs22_2 = {0, 0, 0, 0};

    public static double[][] model22_2 = {afterX22_2, afterY22_2, afterExternalT22_2, afterWithinT22_2, afterWithinTs22_2};

    //model22_3
    public static double[] afterX22_3 = {360,270,0,0};

    /**
     * The corners are (360,360), (270,720), (0,720), (0,480). Together with model22_1 it covers
     * model21_1's area, split along the line from (360,360) to (0,480).
     */
    public static double[] afterY22_3 = {360,720,720,480};

    public static double[] afterExternalT22_3 = {0,6,4,7};

    public static double[] afterWithinT22_3 = {4,3,0,0};

    public static double[] afterWithinTs22_3 = {0, 0, 0, 0};

    public static double[][] model22_3 = {afterX22_3, afterY22_3, afterExternalT22_3, afterWithinT22_3, afterWithinTs22_3};

    /**
     * The group order does not follow the name suffixes: model22[0] is model22_1 and model22[1] is
     * model22_0.
     */
    public static double[][][] model22 = {model22_1, model22_0, model22_2, model22_3};

    //model23_0
    public static double[] afterX23_0 = {0, 270, 360,0};

    /**
     * The corners are (0,0), (270,0), (360,360), (0,450).
     */
    public static double[] afterY23_0 = {0,0,360, 450};

    public static double[] afterExternalT23_0 = {1,5,0,8};

    public static double[] afterWithinT23_0 = {0,8,7, 0};

    public static double[] afterWithinTs23_0 = {0, 0, 0,0};

    public static double[][] model23_0 = {afterX23_0, afterY23_0, afterExternalT23_0, afterWithinT23_0, afterWithinTs23_0};

    //model23_1
    public static double[] afterX23_1 = {270,720, 720, 360};

    /**
     * The corners are (270,0), (720,0), (720,270), (360,360).
     */
    public static double[] afterY23_1 = {0,0,270, 360};

    public static double[] afterExternalT23_1 = {6, 2, 7, 0};

    public static double[] afterWithinT23_1 = {0,0,2, 1};

    public static double[] afterWithinTs23_1 = {0, 0, 0, 0};

    public static double[][] model23_1 = {afterX23_1, afterY23_1, afterExternalT23_1, afterWithinT23_1, afterWithinTs23_1};

    //model23_2
    public static double[] afterX23_2 = {720, 720, 450, 360};

    /**
     * The corners are (720,270), (720,720), (450,720), (360,360).
     */
    public static double[] afterY23_2 = {270, 720, 720,360};

    public static double[] afterExternalT23_2 = {8,3, 5, 0};

    public static double[] afterWithinT23_2 = {0,0,4, 3};

    public static double[] afterWithinTs23_2 = {0, 0, 0, 0};

    public static double[][] model23_2 = {afterX23_2, afterY23_2, afterExternalT23_2, afterWithinT23_2, afterWithinTs23_2};

    //model23_3
    public static double[] afterX23_3 = {0, 360, 450, 0};

    /**
     * The corners are (0,450), (360,360), (450,720), (0,720).
     */
    public static double[] afterY23_3 = {450, 360,720,720};

    public static double[] afterExternalT23_3 = {7,0,6,4};

    public static double[] afterWithinT23_3 = {6,5,0,0};

    public static double[] afterWithinTs23_3 = {0, 0, 0, 0};

    public static double[][] model23_3 = {afterX23_3, afterY23_3, afterExternalT23_3, afterWithinT23_3, afterWithinTs23_3};

    /**
     * Four regions around (360,360) with quarter-turn symmetry. Mapping (x,y) to (720-y, x) sends
     * the cut points (270,0) to (720,270), (720,270) to (450,720), and (450,720) to (0,450).
     */
    public static double[][][] model23 = {model23_0, model23_1, model23_2, model23_3};

    //model24_0
    public static double[] afterX24_0 = {0,560, 560, 160, 160,0};

    /**
     * L-shaped, six corners: (0,0), (560,0), (560,160), (160,160), (160,560), (0,560).
     */
    public static double[] afterY24_0 = {0,0, 160, 160, 560, 560};

    public static double[] afterExternalT24_0 = {1, 5, 0, 0,0,8};

    public static double[] afterWithinT24_0 = {0, 0,2, 1,0, 0};

    public static double[] afterWithinTs24_0 = {0, 0, 0,4,7,0};

    public static double[][] model24_0 = {afterX24_0, afterY24_0, afterExternalT24_0, afterWithinT24_0, afterWithinTs24_0};

    //model24_1
    public static double[] afterX24_1 = {160,560, 560, 720, 720, 160};

    /**
     * L-shaped: (160,560), (560,560), (560,160), (720,160), (720,720), (160,720). This is
     * model24_0 turned a half turn about (360,360).
     */
    public static double[] afterY24_1 = {560,560,160,  160,720, 720};

    public static double[] afterExternalT24_1 = {0,0, 0, 8, 3, 5};

    public static double[] afterWithinT24_1 = {6,5,0,0,0, 0};

    public static double[] afterWithinTs24_1 = {0,8,3,0,0,0};

    public static double[][] model24_1 = {afterX24_1, afterY24_1, afterExternalT24_1, afterWithinT24_1, afterWithinTs24_1};

    //model24_2
    public static double[] afterX24_2 = {560, 720, 720, 560};

    /**
     * A 160-by-160 square spanning 560–720 in X and 0–160 in Y.
     */
    public static double[] afterY24_2 = {0,0, 160, 160};

    public static double[] afterExternalT24_2 = {6 ,2 , 7, 0};

    public static double[] afterWithinT24_2 = {7 ,0, 0, 8};

    public static double[] afterWithinTs24_2 = {0,0,2,1};

    public static double[][] model24_2 = {afterX24_2, afterY24_2, afterExternalT24_2, afterWithinT24_2, afterWithinTs24_2};

    //model24_3
    public static double[] afterX24_3 = {0, 160, 160, 0};

    /**
     * A 160-by-160 square spanning 0–160 in X and 560–720 in Y.
     */
    public static double[] afterY24_3 = {560,560,720, 720};

    public static double[] afterExternalT24_3 = {7, 0 , 6, 4};

    public static double[] afterWithinT24_3 = {6, 5, 0, 0};

    public static double[] afterWithinTs24_3 = {0,4,7,0};

    public static double[][] model24_3 = {afterX24_3, afterY24_3, afterExternalT24_3, afterWithinT24_3, afterWithinTs24_3};

    //model24_4
    public static double[] afterX24_4 = {160, 560, 560, 160};

    /**
     * A 400-by-400 centre square spanning 160–560 on both axes, with all code rows zero.
     */
    public static double[] afterY24_4 = {160,160, 560, 560};

    public static double[] afterExternalT24_4 = {0, 0, 0, 0};

    public static double[] afterWithinT24_4 = {0, 0, 0, 0};

    public static double[] afterWithinTs24_4 = {0,0,0, 0};

    public static double[][] model24_4 = {afterX24_4, afterY24_4, afterExternalT24_4, afterWithinT24_4, afterWithinTs24_4};

    /**
     * The two L shapes, two corner squares and the centre square, in that order.
     */
    public static double[][][] model24 = {model24_0, model24_1, model24_2, model24_3,model24_4};

    //model25_0
    public static double[] afterX25_0 = {0, 720, 720, 360, 0};

    /**
     * Five corners: (0,0), (720,0), (720,280), (360,160), (0,280). The lower boundary rises 120
     * from each side to a peak at x = 360.
     */
    public static double[] afterY25_0 = {0,0, 280, 160, 280};

    public static double[] afterExternalT25_0 = {1,2, 7, 0, 8};

    public static double[] afterWithinT25_0 = {0,0, 0, 0, 0};

    public static double[] afterWithinTs25_0 = {0, 0, 0 ,0,0};

    public static double[][] model25_0 = {afterX25_0, afterY25_0, afterExternalT25_0, afterWithinT25_0, afterWithinTs25_0};

    //model25_1
    public static double[] afterX25_1 = {0,360,720,720,360,0};

    /**
     * Six corners: (0,280), (360,160), (720,280), (720,440), (360,560), (0,440). Its top follows
     * model25_0's lower boundary, and its bottom dips 120 to y = 560.
     */
    public static double[] afterY25_1 = {280,160,280,440,560,440};

    public static double[] afterExternalT25_1 = {7,0,8,7,0,8};

    public static double[] afterWithinT25_1 = {6,5,0,2,1,0};

    public static double[] afterWithinTs25_1 = {0,6,5,0,2,1};

    public static double[][] model25_1 = {afterX25_1, afterY25_1, afterExternalT25_1, afterWithinT25_1, afterWithinTs25_1};

    public static double[] afterX25_2 = {0,360,720,720,0};

    /**
     * Five corners: (0,440), (360,560), (720,440), (720,720), (0,720). Its top follows model25_1's
     * lower boundary.
     */
    public static double[] afterY25_2 = {440,560,440,720,720};

    public static double[] afterExternalT25_2 = {7,0,8,3,4};

    public static double[] afterWithinT25_2 = {0,0,0,0,0};

    public static double[] afterWithinTs25_2 = {0,0,0,0,0};

    public static double[][] model25_2 = {afterX25_2, afterY25_2, afterExternalT25_2, afterWithinT25_2, afterWithinTs25_2};

    /**
     * Three bands stacked across the full width.
     */
    public static double[][][] model25 = {model25_0, model25_1, model25_2};

    //model26_0
    public static double[] afterX26_0 = {0, 240, 480, 0};

    /**
     * The corners are (0,0), (240,0), (480,360), (0,360).
     */
    public static double[] afterY26_0 = {0, 0, 360, 360};

    public static double[] afterExternalT26_0 = {1, 5, 0, 8};

    public static double[] afterWithinT26_0 = {0, 8, 7, 0};

    public static double[] afterWithinTs26_0 = {0,0,2,1};

    public static double[][] model26_0 = {afterX26_0, afterY26_0, afterExternalT26_0, afterWithinT26_0, afterWithinTs26_0};

    //model26_1
    public static double[] afterX26_1 = {0, 480, 240,0};

    /**
     * The corners are (0,360), (480,360), (240,720), (0,720). This region shares the edge along y
     * = 360 with model26_0.
     */
    public static double[] afterY26_1 = {360, 360, 720 ,720};

    public static double[] afterExternalT26_1 = {7, 0, 6, 4};

    public static double[] afterWithinT26_1 = {0, 4, 3, 0};

    public static double[] afterWithinTs26_1 = {0,0,0,0};

    public static double[][] model26_1 = {afterX26_1, afterY26_1, afterExternalT26_1, afterWithinT26_1, afterWithinTs26_1};

    //model26_2
    public static double[] afterX26_2 = {240,720,720,240, 480};

    /**
     * Five corners: (240,0), (720,0), (720,720), (240,720), (480,360). The last is the corner
     * shared by model26_0 and model26_1, so this region wraps around both.
     */
    public static double[] afterY26_2 = {0,0,720,720, 360};

    public static double[] afterExternalT26_2 = {6,2,3,5, 0};

    public static double[] afterWithinT26_2 = {0, 0, 0, 0,0};

    public static double[] afterWithinTs26_2 = {0,0,0,0,0};

    public static double[][] model26_2 = {afterX26_2, afterY26_2, afterExternalT26_2, afterWithinT26_2, afterWithinTs26_2};

    /**
     * Three regions; (480,360) is the one point common to all of them.
     */
    public static double[][][] model26 = {model26_0, model26_1, model26_2};

    //model27_0
    public static double[] afterX27_0 = {0, 360, 0};

    /**
     * A triangle (0,0), (360,0), (0,360), bounded by the line x + y = 360.
     */
    public static double[] afterY27_0 = {0,0, 360};

    public static double[] afterExternalT27_0 = {1, 5, 6};

    public static double[] afterWithinT27_0 = {0, 4, 1};

    public static double[] afterWithinTs27_0 = {0, 0, 0};

    public static double[][] model27_0 = {afterX27_0, afterY27_0, afterExternalT27_0, afterWithinT27_0, afterWithinTs27_0};

    //model27_1
    public static double[] afterX27_1 = {360,720, 0, 0};

    /**
     * The corners are (360,0), (720,0), (0,720), (0,360). Their x + y sums are 360, 720, 720 and
     * 360, so this is the band between x + y = 360 and x + y = 720.
     */
    public static double[] afterY27_1 = {0,0, 720, 360};

    public static double[] afterExternalT27_1 = {6 , 2, 4, 7};

    public static double[] afterWithinT27_1 = {0, 4, 1, 0};

    public static double[] afterWithinTs27_1 = {0, 0, 0, 0};

    public static double[][] model27_1 = {afterX27_1, afterY27_1, afterExternalT27_1, afterWithinT27_1, afterWithinTs27_1};

    //model27_2
    public static double[] afterX27_2 = {720, 720, 360, 0};

    /**
     * The corners are (720,0), (720,360), (360,720), (0,720). Their x + y sums are 720, 1080, 1080
     * and 720.
     */
    public static double[] afterY27_2 = {0, 360, 720, 720};

    public static double[] afterExternalT27_2 = {2 , 7, 6, 4};

    public static double[] afterWithinT27_2 = {0, 4, 1,0};

    public static double[] afterWithinTs27_2 = {0, 0, 0, 0};

    public static double[][] model27_2 = {afterX27_2, afterY27_2, afterExternalT27_2, afterWithinT27_2, afterWithinTs27_2};

    //model27_3
    public static double[] afterX27_3 = {720,720, 360};

    /**
     * A triangle (720,360), (720,720), (360,720) beyond the line x + y = 1080.
     */
    public static double[] afterY27_3 = {360, 720, 720};

    public static double[] afterExternalT27_3 = {8, 3, 7};

    public static double[] afterWithinT27_3 = {0, 0, 0};

    public static double[] afterWithinTs27_3 = {0, 0,0};

    public static double[][] model27_3 = {afterX27_3, afterY27_3, afterExternalT27_3, afterWithinT27_3, afterWithinTs27_3};

    /**
     * Four diagonal bands cut at x + y = 360, 720 and 1080.
     */
    public static double[][][] model27 = {model27_0, model27_1, model27_2, model27_3};

    //model28_0
    public static double[] afterX28_0 = {135,315,315,135};

    /**
     * A 180-by-180 square spanning 135–315 in X and 0–180 in Y.
     */
    public static double[] afterY28_0 = {0,0, 180,180};

    public static double[] afterExternalT28_0 = {6,5,0,0};

    public static double[] afterWithinT28_0 = {0,0,2,1};

    public static double[] afterWithinTs28_0 = {7,4,7,8};

    public static double[][] model28_0 = {afterX28_0, afterY28_0, afterExternalT28_0, afterWithinT28_0, afterWithinTs28_0};

    //model28_1
    public static double[] afterX28_1 = {225,405,405,225};

    /**
     * A 180-by-180 square spanning 225–405 in X and 180–360 in Y, one step of +90 in X and +180 in
     * Y from model28_0.
     */
    public static double[] afterY28_1 = {180,180,360,360};

    public static double[] afterExternalT28_1 = {0,0, 0,0};

    public static double[] afterWithinT28_1 = {6,5,2,1};

    public static double[] afterWithinTs28_1 = {7,4,7,8};

    public static double[][] model28_1 = {afterX28_1, afterY28_1, afterExternalT28_1, afterWithinT28_1, afterWithinTs28_1};

    //model28_2
    public static double[] afterX28_2 = {315, 495, 495, 315};

    /**
     * The next step down: 315–495 in X and 360–540 in Y.
     */
    public static double[] afterY28_2 = {360,360, 540, 540};

    public static double[] afterExternalT28_2 = {0,0, 0, 0};

    public static double[] afterWithinT28_2 = {6,5,2,1};

    public static double[] afterWithinTs28_2 = {7,4,7,8};

    public static double[][] model28_2 = {afterX28_2, afterY28_2, afterExternalT28_2, afterWithinT28_2, afterWithinTs28_2};

    //model28_3
    public static double[] afterX28_3 = {405,585,585,405};

    /**
     * The last step: 405–585 in X and 540–720 in Y. It ends on the 720 edge.
     */
    public static double[] afterY28_3 = {540, 540,720,720};

    public static double[] afterExternalT28_3 = {0,0, 6,5};

    public static double[] afterWithinT28_3 = {6,5,0,0};

    public static double[] afterWithinTs28_3 = {7,4,7,8};

    public static double[][] model28_3 = {afterX28_3, afterY28_3, afterExternalT28_3, afterWithinT28_3, afterWithinTs28_3};

    //model28_4
    public static double[] afterX28_4 = {0,135,135,225,225,315,315,405,405,0};

    /**
     * Ten corners tracing a staircase whose steps run 0, 135, 225, 315, 405 in X and 0, 180, 360,
     * 540, 720 in Y. These follow the left edges of the four squares.
     */
    public static double[] afterY28_4 = {0,0,180,180,360,360,540,540,720,720};

    /**
     * External codes are 0 at the six inner staircase corners. Only the four frame corners (0,0),
     * (135,0), (405,720) and (0,720) are non-zero.
     */
    public static double[] afterExternalT28_4 = {1,5,0,0,0,0,0,0,6,4};

    public static double[] afterWithinT28_4 = {0,4,7,4,7,4,7,4,7,0};

    public static double[] afterWithinTs28_4 = {0,0,6,5,6,5,6,5,0,0};

    public static double[][] model28_4 = {afterX28_4, afterY28_4, afterExternalT28_4, afterWithinT28_4, afterWithinTs28_4};

    //model28_5
    public static double[] afterX28_5 = {315,720,720,585,585,495,495,405,405,315};

    /**
     * The mirror staircase, following the squares' right edges at 315, 405, 495 and 585. It closes
     * along x = 720.
     */
    public static double[] afterY28_5 = {0,0,720,720,540,540,360,360,180,180};

    public static double[] afterExternalT28_5 = {6,2,3,5,0,0,0,0,0,0};

    public static double[] afterWithinT28_5 = {7,0,0,8,3,8,3,8,3,8};

    public static double[] afterWithinTs28_5 = {0,0,0,0,2,1,2,1,2,1};

    public static double[][] model28_5 = {afterX28_5, afterY28_5, afterExternalT28_5, afterWithinT28_5, afterWithinTs28_5};

    /**
     * Four squares, then the staircase regions on each side of them.
     */
    public static double[][][] model28 = {model28_0, model28_1, model28_2, model28_3, model28_4, model28_5};

    //model29_0
    public static double[] afterX29_0 = {0, 480, 240};

    /**
     * A triangle (0,0), (480,0), (240,240).
     */
    public static double[] afterY29_0 = {0, 0, 240};

    public static double[] afterExternalT29_0 = {1, 5, 0};

    public static double[] afterWithinT29_0 = {3, 0, 4};

    public static double[] afterWithinTs29_0 = {0,4,3};

    public static double[][] model29_0 = {afterX29_0, afterY29_0, afterExternalT29_0, afterWithinT29_0, afterWithinTs29_0};

    //model29_1
    public static double[] afterX29_1 = {0, 240,0};

    /**
     * A triangle (0,0), (240,240), (0,480).
     */
    public static double[] afterY29_1 = {0,240,480};

    public static double[] afterExternalT29_1 = {1, 0,8};

    public static double[] afterWithinT29_1 = {6,5,0};

    public static double[] afterWithinTs29_1 = {0,2,1};

    public static double[][] model29_1 = {afterX29_1, afterY29_1, afterExternalT29_1, afterWithinT29_1, afterWithinTs29_1};

    public static double[] afterX29_2 = {480,720,720,480,240};

    /**
     * Five corners: (480,0), (720,0), (720,240), (480,480), (240,240). This region shares the edge
     * from (480,0) to (240,240) with model29_0.
     */
    public static double[] afterY29_2 = {0,0,240,480,240};

    public static double[] afterExternalT29_2 = {6,2,7,0,0};

    public static double[] afterWithinT29_2 = {5,0,2,1,6};

    public static double[] afterWithinTs29_2 = {0,0,0,2,1};

    public static double[][] model29_2 = {afterX29_2, afterY29_2, afterExternalT29_2, afterWithinT29_2, afterWithinTs29_2};

    public static double[] afterX29_3 = {0, 240,480,240, 0};

    /**
     * Five corners: (0,480), (240,240), (480,480), (240,720), (0,720). This region shares
     * (240,240) and (480,480) with model29_2.
     */
    public static double[] afterY29_3 = {480, 240,480,720, 720};

    public static double[] afterExternalT29_3 = {7,0,0, 6, 4};

    public static double[] afterWithinT29_3 = {6, 5 ,2 ,1,0};

    public static double[] afterWithinTs29_3 = {0,6,5,0,0};

    public static double[][] model29_3 = {afterX29_3, afterY29_3, afterExternalT29_3, afterWithinT29_3, afterWithinTs29_3};

    public static double[] afterX29_4 = {720,720, 480};

    /**
     * A triangle (720,240), (720,720), (480,480).
     */
    public static double[] afterY29_4 = {240, 720,480};

    public static double[] afterExternalT29_4 = {8, 3,0};

    public static double[] afterWithinT29_4 = {5, 0 ,6};

    public static double[] afterWithinTs29_4 = {0,2,1};

    public static double[][] model29_4 = {afterX29_4, afterY29_4, afterExternalT29_4, afterWithinT29_4, afterWithinTs29_4};

    public static double[] afterX29_5 = {720,240, 480};

    /**
     * A triangle (720,720), (240,720), (480,480).
     */
    public static double[] afterY29_5 = {720,720,480};

    public static double[] afterExternalT29_5 = {3,5, 0};

    public static double[] afterWithinT29_5 = {7, 0, 8};

    public static double[] afterWithinTs29_5 = {0,8,7};

    public static double[][] model29_5 = {afterX29_5, afterY29_5, afterExternalT29_5, afterWithinT29_5, afterWithinTs29_5};

    /**
     * Six regions. (240,240) and (480,480) are each shared by several of them.
     */
    public static double[][][] model29 = {model29_0, model29_1, model29_2, model29_3, model29_4, model29_5};

    //model30_0
    public static double[] afterX30_0 = {0,540,270, 0};

    /**
     * The corners are (0,0), (540,0), (270,540), (0,360).
     */
    public static double[] afterY30_0 = {0,0, 540, 360};

    public static double[] afterExternalT30_0 = {1, 5, 0, 8};

    public static double[] afterWithinT30_0 = {0,4,3,0};

    public static double[] afterWithinTs30_0 = {0,0,2,1};

    public static double[][] model30_0 = {afterX30_0, afterY30_0, afterExternalT30_0, afterWithinT30_0, afterWithinTs30_0};

    //model30_1
    public static double[] afterX30_1 = {450,540,720,720};

    /**
     * The corners are (450,180), (540,0), (720,0), (720,360). (450,180) lies one third of the way
     * from (540,0) to (270,540): 540 - 270/3 = 450 and 540/3 = 180.
     */
    public static double[] afterY30_1 = {180,0,0,360};

    public static double[] afterExternalT30_1 = {0, 6, 2, 7};

    public static double[] afterWithinT30_1 = {8,7,0,0};

    public static double[] afterWithinTs30_1 = {1,0,0,2};

    public static double[][] model30_1 = {afterX30_1, afterY30_1, afterExternalT30_1, afterWithinT30_1, afterWithinTs30_1};

    //model30_2
    public static double[] afterX30_2 = {0,270, 180,0};

    /**
     * The corners are (0,360), (270,540), (180,720), (0,720).
     */
    public static double[] afterY30_2 = {360,540,720,720};

    public static double[] afterExternalT30_2 = {7,0,6,4};

    public static double[] afterWithinT30_2 = {6,5,0,0};

    public static double[] afterWithinTs30_2 = {0, 4, 3,0};

    public static double[][] model30_2 = {afterX30_2, afterY30_2, afterExternalT30_2, afterWithinT30_2, afterWithinTs30_2};

    //model30_3
    public static double[] afterX30_3 = {450,720,720, 180};

    /**
     * The corners are (450,180), (720,360), (720,720), (180,720). The points (540,0), (450,180),
     * (270,540) and (180,720) all lie on one line, stepping by (-90,180).
     */
    public static double[] afterY30_3 = {180,360,720,720};

    public static double[] afterExternalT30_3 = {0, 8, 3, 5};

    public static double[] afterWithinT30_3 = {6,5, 0, 0};

    public static double[] afterWithinTs30_3 = {7, 0,0,8};

    public static double[][] model30_3 = {afterX30_3, afterY30_3, afterExternalT30_3, afterWithinT30_3, afterWithinTs30_3};

    /**
     * Four regions divided by that line and by cuts from (0,360) and (720,360).
     */
    public static double[][][] model30 = {model30_0, model30_1, model30_2, model30_3};

    //model31_0
    public static double[] afterX31_0 = {0,270,180, 0};

    /**
     * The corners are (0,0), (270,0), (180,270), (0,180).
     */
    public static double[] afterY31_0 = {0,0,270,180};

    public static double[] afterExternalT31_0 = {1,5, 0, 8};

    public static double[] afterWithinT31_0 = {0,4,3,0};

    public static double[] afterWithinTs31_0 = {0,0,2,1};

    public static double[][] model31_0 = {afterX31_0, afterY31_0, afterExternalT31_0, afterWithinT31_0, afterWithinTs31_0};

    //model31_1
    public static double[] afterX31_1 = {270,720,720,180};

    /**
     * The corners are (270,0), (720,0), (720,540), (180,270).
     */
    public static double[] afterY31_1 = {0,0,540,270};

    public static double[] afterExternalT31_1 = {6,2,7, 0};

    public static double[] afterWithinT31_1 = {7,0, 0, 8};

    public static double[] afterWithinTs31_1 = {0,0,2,1};

    public static double[][] model31_1 = {afterX31_1, afterY31_1, afterExternalT31_1, afterWithinT31_1, afterWithinTs31_1};

    //model31_2
    public static double[] afterX31_2 = {0, 540,450,0};

    /**
     * The corners are (0,180), (540,450), (450,720), (0,720). (0,180), (180,270), (540,450) and
     * (720,540) all lie on the line y = 180 + x/2.
     */
    public static double[] afterY31_2 = {180, 450, 720,720};

    public static double[] afterExternalT31_2 = {7,0,6,4};

    public static double[] afterWithinT31_2 = {6,5,0,0};

    public static double[] afterWithinTs31_2 = {0,4,3,0};

    public static double[][] model31_2 = {afterX31_2, afterY31_2, afterExternalT31_2, afterWithinT31_2, afterWithinTs31_2};

    //model31_3
    public static double[] afterX31_3 = {540,720,720,450};

    /**
     * The corners are (540,450), (720,540), (720,720), (450,720).
     */
    public static double[] afterY31_3 = {450,540,720,720};

    public static double[] afterExternalT31_3 = {0,8,3,5};

    public static double[] afterWithinT31_3 = {6,5,0,0};

    public static double[] afterWithinTs31_3 = {7,0,0,8};

    public static double[][] model31_3 = {afterX31_3, afterY31_3, afterExternalT31_3, afterWithinT31_3, afterWithinTs31_3};


    /**
     * Four regions divided by the line y = 180 + x/2 and by two cross cuts.
     */
    public static double[][][] model31 = {model31_0, model31_1, model31_2, model31_3};

    //model32_0
    public static double[] afterX32_0 = {0, 240, 240,0};

    /**
     * A 240-by-240 square at (0,0).
     */
    public static double[] afterY32_0 = {0,0,240, 240};

    public static double[] afterExternalT32_0 = {1,5, 0, 8};

    public static double[] afterWithinT32_0 = {0,4, 7, 0};

    public static double[] afterWithinTs32_0 = {0, 0, 2,1};

    public static double[][] model32_0 = {afterX32_0, afterY32_0, afterExternalT32_0, afterWithinT32_0, afterWithinTs32_0};

    //model32_1
    public static double[] afterX32_1 = {240,480,480,360,240};

    /**
     * Five corners: (240,0), (480,0), (480,240), (360,360), (240,240). This region points into the
     * centre at (360,360).
     */
    public static double[] afterY32_1 = {0,0,240,360,240};

    public static double[] afterExternalT32_1 = {6, 5, 0 ,0,0};

    public static double[] afterWithinT32_1 = {7,0,2,1,8};

    public static double[] afterWithinTs32_1 = {0,4,7,2,1};

    public static double[][] model32_1 = {afterX32_1, afterY32_1, afterExternalT32_1, afterWithinT32_1, afterWithinTs32_1};

    //model32_2
    public static double[] afterX32_2 = {480,720, 720, 480};

    /**
     * A 240-by-240 square spanning 480–720 in X and 0–240 in Y.
     */
    public static double[] afterY32_2 = {0,0, 240, 240};

    public static double[] afterExternalT32_2 = {6,2,7,0};

    public static double[] afterWithinT32_2 = {7,0, 0, 8};

    public static double[] afterWithinTs32_2 = {0,0,2,1};

    public static double[][] model32_2 = {afterX32_2, afterY32_2, afterExternalT32_2, afterWithinT32_2, afterWithinTs32_2};

    //model32_3
    public static double[] afterX32_3 = {480,720, 720, 480, 360};

    /**
     * Five corners: (480,240), (720,240), (720,480), (480,480), (360,360).
     */
    public static double[] afterY32_3 = {240,240, 480, 480,360};

    public static double[] afterExternalT32_3 = {0,8, 7, 0, 0};

    public static double[] afterWithinT32_3 = {6, 5, 0, 4, 3};

    public static double[] afterWithinTs32_3 = {7, 0, 2, 1, 8};

    public static double[][] model32_3 = {afterX32_3, afterY32_3, afterExternalT32_3, afterWithinT32_3, afterWithinTs32_3};

    //model32_4
    public static double[] afterX32_4 = {0,240, 360,240,0};

    /**
     * Five corners: (0,240), (240,240), (360,360), (240,480), (0,480).
     */
    public static double[] afterY32_4 = {240,240, 360, 480, 480};

    public static double[] afterExternalT32_4 = {7,0, 0, 0, 8};

    public static double[] afterWithinT32_4 = {6, 5, 4, 3, 0};

    public static double[] afterWithinTs32_4 = {0, 8, 7, 2, 1};

    public static double[][] model32_4 = {afterX32_4, afterY32_4, afterExternalT32_4, afterWithinT32_4, afterWithinTs32_4};


    //model32_5
    public static double[] afterX32_5 = {0,240, 240, 0};

    /**
     * A 240-by-240 square spanning 0–240 in X and 480–720 in Y.
     */
    public static double[] afterY32_5 = {480,480, 720, 720};

    public static double[] afterExternalT32_5 = {7,0, 6, 4};

    public static double[] afterWithinT32_5 = {6, 5, 0, 0};

    public static double[] afterWithinTs32_5 = {0, 4,7, 0};

    public static double[][] model32_5 = {afterX32_5, afterY32_5, afterExternalT32_5, afterWithinT32_5, afterWithinTs32_5};


    //model32_6
    public static double[] afterX32_6 = {240, 360,480, 480, 240};

    /**
     * Five corners: (240,480), (360,360), (480,480), (480,720), (240,720).
     */
    public static double[] afterY32_6 = {480,360, 480, 720,720};

    public static double[] afterExternalT32_6 = {0,0, 0, 6, 5};

    public static double[] afterWithinT32_6 = {6, 5, 4, 7, 0};

    public static double[] afterWithinTs32_6 = {7, 6, 5, 0, 8};

    public static double[][] model32_6 = {afterX32_6, afterY32_6, afterExternalT32_6, afterWithinT32_6, afterWithinTs32_6};


    //model32_7
    public static double[] afterX32_7 = {480,720, 720, 480};

    /**
     * A 240-by-240 square spanning 480–720 on both axes.
     */
    public static double[] afterY32_7 = {480,480, 720, 720};

    public static double[] afterExternalT32_7 = {0,8, 3, 5};

    public static double[] afterWithinT32_7 = {6, 5, 0, 0};

    public static double[] afterWithinTs32_7 = {7, 0,0, 8};

    public static double[][] model32_7 = {afterX32_7, afterY32_7, afterExternalT32_7, afterWithinT32_7, afterWithinTs32_7};

    /**
     * The group order does not follow the name suffixes: model32[3] is model32_4 and model32[4] is
     * model32_3. The four five-cornered regions meet at (360,360).
     */
    public static double[][][] model32 = {model32_0, model32_1, model32_2,model32_4,model32_3,model32_5,model32_6,model32_7};

    //model33_0
    public static double[] afterX33_0 = {360,490.00F,540,490.00F,360,230.00F,180,230.00F};

    /**
     * An octagon centred on (360,360). Its first two sides both measure sqrt(130² + 50²) ≈ 139.3.
     * The F-suffixed literals are exact in float.
     */
    public static double[] afterY33_0 = {180.00F,230.00F,360,490.00F,540,490.00F,360, 230.00F};

    /**
     * The octagon has zero in all three code rows.
     */
    public static double[] afterExternalT33_0 = {0,0,0,0,0,0,0,0};

    public static double[] afterWithinT33_0 = {0,0, 0,0,0,0,0,0};

    public static double[] afterWithinTs33_0 = {0,0,0,0,0,0,0,0};

    public static double[][] model33_0 = {afterX33_0, afterY33_0, afterExternalT33_0, afterWithinT33_0, afterWithinTs33_0};

    //model33_1
    public static double[] afterX33_1 = {0,0,402,490};

    /**
     * The corners are (0,41), (0,0), (402,0), (490,230). The last is an octagon corner.
     */
    public static double[] afterY33_1 = {41,0,0,230};

    public static double[] afterExternalT33_1 = {8,1,5,0};

    public static double[] afterWithinT33_1 = {1,0,0,2};

    public static double[] afterWithinTs33_1 = {0,0,0,0};

    public static double[][] model33_1 = {afterX33_1, afterY33_1, afterExternalT33_1, afterWithinT33_1, afterWithinTs33_1};

    //model33_2
    public static double[] afterX33_2 = {402, 679, 540};

    /**
     * A triangle (402,0), (679,0), (540,360). Its third corner is the octagon's corner on y = 360.
     */
    public static double[] afterY33_2 = {0, 0,360};

    public static double[] afterExternalT33_2 = {6, 5,0};

    public static double[] afterWithinT33_2 = {3,0,4};

    public static double[] afterWithinTs33_2 = {0,0,0};

    public static double[][] model33_2 = {afterX33_2, afterY33_2, afterExternalT33_2, afterWithinT33_2, afterWithinTs33_2};

    //model33_3
    public static double[] afterX33_3 = {678, 720, 720, 490};

    /**
     * The corners are (678,0), (720,0), (720,402), (490,490).
     */
    public static double[] afterY33_3 = {0, 0, 402, 490};

    public static double[] afterExternalT33_3 = {6,2, 7,0};

    public static double[] afterWithinT33_3 = {7, 0, 0 ,8};

    public static double[] afterWithinTs33_3 = {0,0,0,0};

    public static double[][] model33_3 = {afterX33_3, afterY33_3, afterExternalT33_3, afterWithinT33_3, afterWithinTs33_3};

    //model33_4
    public static double[] afterX33_4 = {720, 720, 360};

    /**
     * A triangle (720,402), (720,679), (540,360).
     */
    public static double[] afterY33_4 = {402, 679, 540};

    public static double[] afterExternalT33_4 = {8,7,0};

    public static double[] afterWithinT33_4 = {5,0,6};

    public static double[] afterWithinTs33_4 = {0,0,0};

    public static double[][] model33_4 = {afterX33_4, afterY33_4, afterExternalT33_4, afterWithinT33_4, afterWithinTs33_4};

    //model33_5
    public static double[] afterX33_5 = {720, 720, 318, 230};

    /**
     * The corners are (720,678), (720,720), (318,720), (230,490).
     */
    public static double[] afterY33_5 = {678, 720, 720, 490};

    public static double[] afterExternalT33_5 = {8,3,5,0};

    public static double[] afterWithinT33_5 = {5,0,0,6};

    public static double[] afterWithinTs33_5 = {0,0,0,0};

    public static double[][] model33_5 = {afterX33_5, afterY33_5, afterExternalT33_5, afterWithinT33_5, afterWithinTs33_5};

    //model33_6
    public static double[] afterX33_6 = {318,41.00F,180.00F};
    /**
     * A triangle (318,720), (41,720), (180,360).
     */
    public static double[] afterY33_6 = {720,720,360};

    public static double[] afterExternalT33_6 = {6,5,0};

    public static double[] afterWithinT33_6 = {7,0,8};

    public static double[] afterWithinTs33_6 = {0,0,0};

    public static double[][] model33_6 = {afterX33_6, afterY33_6, afterExternalT33_6, afterWithinT33_6, afterWithinTs33_6};

    //model33_7
    public static double[] afterX33_7 = {41,0,0,230};
    /**
     * The corners are (41,720), (0,720), (0,318), (230,230).
     */
    public static double[] afterY33_7 = {720, 720, 318, 230};

    public static double[] afterExternalT33_7 = {6,4,7,0};

    public static double[] afterWithinT33_7 = {3,0,0,4};

    public static double[] afterWithinTs33_7 = {0,0,0,0};

    public static double[][] model33_7 = {afterX33_7, afterY33_7, afterExternalT33_7, afterWithinT33_7, afterWithinTs33_7};

    //model33_8
    public static double[] afterX33_8 = {0,360,0};
    /**
     * A triangle (0,41), (360,180), (0,318). It reaches the octagon at its corner (360,180).
     */
    public static double[] afterY33_8 = {41,180,318};


    public static double[] afterExternalT33_8 = {7,0,8};

    public static double[] afterWithinT33_8 = {0,4,3};

    public static double[] afterWithinTs33_8 = {0,0,0};

    public static double[][] model33_8 = {afterX33_8, afterY33_8, afterExternalT33_8, afterWithinT33_8, afterWithinTs33_8};

    /**
     * The octagon at index 0, followed by eight regions around the frame.
     */
    public static double[][][] model33 = {model33_0, model33_1, model33_2,model33_3,model33_4,model33_5,model33_6,model33_7,model33_8};

    //model34_0
    public static double[] afterX34_0 = {360,490,540,490,360,230,180,230};

    /**
     * Holds the same octagon coordinates as model33_0, written as int literals and stored in
     * separate arrays.
     */
    public static double[] afterY34_0 = {180,230,360,490,540,490,360,230};

    public static double[] afterExternalT34_0 = {0,0,0,0,0,0,0,0};

    public static double[] afterWithinT34_0 = {0,0,0,0,0,0,0,0};

    public static double[] afterWithinTs34_0 = {0,0,0,0,0,0,0,0};

    public static double[][] model34_0 = {afterX34_0, afterY34_0, afterExternalT34_0, afterWithinT34_0, afterWithinTs34_0};

    //model34_1
    public static double[] afterX34_1 = {0,360,360,230.00F};

    /**
     * The corners are (0,0), (360,0), (360,180), (230,230). 230.00F and 230F give the same value.
     */
    public static double[] afterY34_1 = {0,0,180,230F};

    public static double[] afterExternalT34_1 = {1,5,0,0};

    public static double[] afterWithinT34_1 = {0,4,7,0};

    public static double[] afterWithinTs34_1 = {0,0,2,1};

    public static double[][] model34_1 = {afterX34_1, afterY34_1, afterExternalT34_1, afterWithinT34_1, afterWithinTs34_1};

    public static double[] afterX34_2 = {360,720,490,360};

    /**
     * The corners are (360,0), (720,0), (490,230), (360,180). This region shares the edge from
     * (360,0) to (360,180) with model34_1.
     */
    public static double[] afterY34_2 = {0,0,230,180};

    public static double[] afterExternalT34_2 = {6,2,0,0};

    public static double[] afterWithinT34_2 = {0,4,3,0};

    public static double[] afterWithinTs34_2 = {0,0,2,1};

    public static double[][] model34_2 = {afterX34_2, afterY34_2, afterExternalT34_2, afterWithinT34_2, afterWithinTs34_2};

    public static double[] afterX34_3 = {720,720,540,490};

    /**
     * The corners are (720,0), (720,360), (540,360), (490,230).
     */
    public static double[] afterY34_3 = {0, 360,360,230};

    public static double[] afterExternalT34_3 = {2,7,0,0};

    public static double[] afterWithinT34_3 = {0,4,3,0};

    public static double[] afterWithinTs34_3 = {0,0,2,1};

    public static double[][] model34_3 = {afterX34_3, afterY34_3, afterExternalT34_3, afterWithinT34_3, afterWithinTs34_3};

    public static double[] afterX34_4 = {720,720,490,540};

    /**
     * The corners are (720,360), (720,720), (490,490), (540,360).
     */
    public static double[] afterY34_4 = {360, 720,490,360};

    public static double[] afterExternalT34_4 = {8,3,0,0};

    public static double[] afterWithinT34_4 = {0,4,3,0};

    public static double[] afterWithinTs34_4 = {0,0,6,5};

    public static double[][] model34_4 = {afterX34_4, afterY34_4, afterExternalT34_4, afterWithinT34_4, afterWithinTs34_4};

    public static double[] afterX34_5 = {720,360,360,490};

    /**
     * The corners are (720,720), (360,720), (360,540), (490,490).
     */
    public static double[] afterY34_5 = {720,720,540,490};

    public static double[] afterExternalT34_5 = {3,5,0,0};

    public static double[] afterWithinT34_5 = {0,8,3,0};

    public static double[] afterWithinTs34_5 = {0,0,6,5};

    public static double[][] model34_5 = {afterX34_5, afterY34_5, afterExternalT34_5, afterWithinT34_5, afterWithinTs34_5};


    public static double[] afterX34_6 = {360,0,230,360};

    /**
     * The corners are (360,720), (0,720), (230,490), (360,540).
     */
    public static double[] afterY34_6 = {720,720,490.00F,540.00F};

    public static double[] afterExternalT34_6 = {6,4,0,0};

    public static double[] afterWithinT34_6 = {0,8,7,0};

    public static double[] afterWithinTs34_6 = {0,0,6,5};

    public static double[][] model34_6 = {afterX34_6, afterY34_6, afterExternalT34_6, afterWithinT34_6, afterWithinTs34_6};


    public static double[] afterX34_7 = {0,0,180,230};

    /**
     * The corners are (0,720), (0,360), (180,360), (230,490).
     */
    public static double[] afterY34_7 = {720,360,360,490};

    public static double[] afterExternalT34_7 = {4,7,0,0};

    public static double[] afterWithinT34_7 = {0,8,7,0};

    public static double[] afterWithinTs34_7 = {0,0,6,5};

    public static double[][] model34_7 = {afterX34_7, afterY34_7, afterExternalT34_7, afterWithinT34_7, afterWithinTs34_7};

    public static double[] afterX34_8 = {0,0,230,180};

    /**
     * The corners are (0,360), (0,0), (230,230), (180,360). Like model34_1, its within-s row is
     * {0,0,2,1}.
     */
    public static double[] afterY34_8 = {360,0,230,360};

    public static double[] afterExternalT34_8 = {8,1,0,0};

    public static double[] afterWithinT34_8 = {0,8,7,0};

    public static double[] afterWithinTs34_8 = {0,0,2,1};

    public static double[][] model34_8 = {afterX34_8, afterY34_8, afterExternalT34_8, afterWithinT34_8, afterWithinTs34_8};

    /**
     * The octagon and eight regions. Each outer region meets one octagon side and runs out to the
     * frame.
     */
    public static double[][][] model34 = {model34_0, model34_1, model34_2,model34_3,model34_4,model34_5,model34_6,model34_7,model34_8};

    //model35_0
    public static double[] afterX35_0 = {360,450,360,270};

    /**
     * A diamond centred on (360,270), with corners 90 away along each axis.
     */
    public static double[] afterY35_0 = {180,270,360, 270};

    public static double[] afterExternalT35_0 = {0, 0, 0, 0};

    public static double[] afterWithinT35_0 = {2,1,2, 1};

    public static double[] afterWithinTs35_0 = {0,0,0,0};

    public static double[][] model35_0 = { afterX35_0, afterY35_0, afterExternalT35_0, afterWithinT35_0, afterWithinTs35_0};

    public static double[] afterX35_1 = {450,540,450, 360};

    /**
     * A diamond centred on (450,360).
     */
    public static double[] afterY35_1 = {270,360,450, 360};

    public static double[] afterExternalT35_1 = {0, 0, 0, 0};

    public static double[] afterWithinT35_1 = {5,6,5, 6};

    public static double[] afterWithinTs35_1 = {0,0,0,0};

    public static double[][] model35_1 = { afterX35_1, afterY35_1, afterExternalT35_1, afterWithinT35_1, afterWithinTs35_1};

    public static double[] afterX35_2 = {360,450, 360, 270};

    /**
     * A diamond centred on (360,450).
     */
    public static double[] afterY35_2 = {360,450,540, 450};

    public static double[] afterExternalT35_2 = {0, 0, 0, 0};

    public static double[] afterWithinT35_2 = {6,5,6, 5};

    public static double[] afterWithinTs35_2 = {0,0,0,0};

    public static double[][] model35_2 = { afterX35_2, afterY35_2, afterExternalT35_2, afterWithinT35_2, afterWithinTs35_2};

    public static double[] afterX35_3 = {270,360, 270, 180};

    /**
     * A diamond centred on (270,360).
     */
    public static double[] afterY35_3 = {270,360, 450, 360};

    public static double[] afterExternalT35_3 = {0, 0, 0, 0};

    public static double[] afterWithinT35_3 = {1,2,1, 2};

    public static double[] afterWithinTs35_3 = {0,0,0,0};

    public static double[][] model35_3 = { afterX35_3, afterY35_3, afterExternalT35_3, afterWithinT35_3, afterWithinTs35_3};

    /**
     * Four diamonds. (360,360) is a corner of each, and none reaches the frame.
     */
    public static double[][][] model35 = {model35_0, model35_1, model35_2, model35_3};

    //model36_0
    public static double[] afterX36_0 = {160,290,290,160};

    /**
     * A rectangle spanning 160–290 in X and 80–500 in Y, with all code rows zero.
     */
    public static double[] afterY36_0 = {80,80,500,500};

    public static double[] afterExternalT36_0 = {0, 0, 0, 0};

    public static double[] afterWithinT36_0 = {0, 0, 0, 0};

    public static double[] afterWithinTs36_0 = {0,0,0,0};

    public static double[][] model36_0 = { afterX36_0, afterY36_0, afterExternalT36_0, afterWithinT36_0, afterWithinTs36_0};

    public static double[] afterX36_1 = {290,430, 430, 290};

    /**
     * A rectangle spanning 290–430 in X and 80–640 in Y. It shares x = 290 with model36_0 and x =
     * 430 with model36_2, and reaches 140 further down in Y.
     */
    public static double[] afterY36_1 = {80,80,640, 640};

    public static double[] afterExternalT36_1 = {0, 0, 0, 0};

    public static double[] afterWithinT36_1 = {0, 0,0,0};

    public static double[] afterWithinTs36_1 = {0,0,0,0};

    public static double[][] model36_1 = { afterX36_1, afterY36_1, afterExternalT36_1, afterWithinT36_1, afterWithinTs36_1};

    public static double[] afterX36_2 = {430,560, 560, 430};

    /**
     * A rectangle spanning 430–560 in X and 80–500 in Y, the mirror of model36_0 across x = 360
     * (360 - 160 = 560 - 360).
     */
    public static double[] afterY36_2 = {80,80, 500, 500};

    public static double[] afterExternalT36_2 = {0, 0, 0, 0};

    public static double[] afterWithinT36_2 = {0, 0, 0, 0};

    public static double[] afterWithinTs36_2 = {0,0,0,0};

    public static double[][] model36_2 = { afterX36_2, afterY36_2, afterExternalT36_2, afterWithinT36_2, afterWithinTs36_2};

    /**
     * The last group, giving model.length 37 with indexes 0 to 36. A new group must be declared
     * above the model initializer and added to its list.
     */
    public static double[][][] model36 = {model36_0,model36_1,model36_2};

    // Indexed by model number; each entry lists the regions of that model.
    public static double[][][][] model={
            model0,
            model1,
            model2,
            model3,
            model4,
            model5,
            model6,
            model7,
            model8,
            model9,
            model10,
            model11,
            model12,
            model13,
            model14,
            model15,
            model16,
            model17,
            model18,
            model19,
            model20,
            model21,
            model22,
            model23,
            model24,
            model25,
            model26,
            model27,
            model28,
            model29,
            model30,
            model31,
            model32,
            model33,
            model34,
            model35,
            model36
    };
}
