/*
 * Draws a photo collage and lets the user edit it by touch. Each cell is a JigsawShowEntity whose
 * start, width and height are ratios of the width×height frame given to setHeightS. Each cell is
 * painted into its own full-frame offscreen bitmap. onDraw stacks those bitmaps over a solid,
 * gradient, tiled or scaled background and can add a translucent overlay on top. On ACTION_DOWN,
 * setTouch finds the touched cell and edge band. Moves then drag a shared cell edge, pan or zoom
 * the selected photo, or drag a long-pressed ghost. ACTION_UP toggles selection on a tap, rebuilds
 * neighbour lists (setCheap) and pan limits (setSlipLimitXY), and reports a drop through
 * LongPressReplace. setHeightS must run first because it sizes every per-cell list that later
 * steps index.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lormevio.commont.utils.BeautyUtil;
import com.lormevio.commont.utils.BitmapUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.JigsawShowEntity;

import java.util.ArrayList;

/**
 * 拼图显示view
 */
public class JigsawShowView extends View {
    /**
     * Scratch slot for the photo currently being processed by setStyle, setFilter, setRotate or
     * setBitmap; each of them overwrites it, so it holds no lasting state.
     */
    private Bitmap bitmap;
    /**
     * One ARGB_8888 bitmap of the full frame size per entity, rebuilt by setScaleBitmap; onDraw
     * draws each at (0,0), so a cell is painted at its frame coordinates and stays transparent
     * elsewhere.
     */
    private ArrayList<Bitmap> scaleBitmapList = new ArrayList<>();
    /**
     * Canvas wrapping the bitmap at the same index of scaleBitmapList; setCanvas draws through it,
     * so both lists must be refilled together.
     */
    private ArrayList<Canvas> scaleCanvasList = new ArrayList<>();
    /**
     * Holds the same list object the caller passed to setHeightS, so setFilter, setRotate and
     * setBitmap replacing entries with processed copies also changes the caller's list.
     */
    private ArrayList<Bitmap> btList = new ArrayList<>();//传入图片列表
    /**
     * Reused for every cell inside setStyle; anything that must outlive the loop iteration is
     * copied into a new RectF.
     */
    private RectF rect = new RectF();
    private Paint paintBg;
    private Paint imgPaint;
    private Paint layerPaint;
    /**
     * Blue 4px stroke used by drawFrame for the selection outline and the edge handles.
     */
    private Paint pictureFramePaint;
    /**
     * Alpha 128 makes the long-press ghost in drawLongPress half transparent.
     */
    private Paint longPressPaint;
    /**
     * Integer divisor applied to each entity's margin and podding in setStyle; the default 1
     * leaves them unchanged, and it must not be set to 0.
     */
    private int mRatio = 1;
    private Bitmap bgBitmap;
    /**
     * Layout of every cell; edge drags write its indent fields in place, and setRotate writes
     * typeX, typeY and rotate, so changes reach the caller's objects.
     */
    private ArrayList<JigsawShowEntity> entityList = new ArrayList<>();
    /**
     * Returned from onTouchEvent; when false the view does not claim a gesture at ACTION_DOWN and
     * drawLongPress draws no ghost.
     */
    private boolean isTouch = true;
    /**
     * True while positionItem names a selected cell; the tap logic and setCanvas both require it
     * together with a matching index.
     */
    public boolean isSelect;
    /**
     * Edge bands built in setStyle, index-aligned with entityList; setTouch tests the down point
     * against them to pick which edge to drag.
     */
    private ArrayList<RectF> indentLeftList = new ArrayList<>();//边界左边移动范围
    private ArrayList<RectF> indentTopList = new ArrayList<>();
    private ArrayList<RectF> indentRightList = new ArrayList<>();
    private ArrayList<RectF> indentBottomList = new ArrayList<>();
    /**
     * Each cell's inset rectangle in frame coordinates, used for hit tests on down, tap and
     * long-press drop.
     */
    private ArrayList<RectF> indentList = new ArrayList<>();
    /**
     * Frame size from setHeightS; every ratio is multiplied by these, not by getWidth() or
     * getHeight(), so cells use this size even if the view measures differently.
     */
    private int width, height;
    /**
     * Down point truncated to int; kept for the whole gesture so ACTION_UP can measure a tap and
     * setTouch can hit-test.
     */
    private int btX, btY;
    /**
     * Pointer position at the last processed move; each move step applies the delta since then and
     * then updates it.
     */
    private float actionX, actionY;
    private ArrayList<Integer> rotateList = new ArrayList<>();//旋转角度数组
    private ArrayList<ColorMatrix> matrixList = new ArrayList<>();//滤镜矩阵数组
    /**
     * Requested pan offset per cell, clamped in setIndent to ±translationXSureList; setStyle
     * clamps it again to the fitted photo's overflow before drawing.
     */
    public ArrayList<Integer> translationXList = new ArrayList<>();//图片移动数组
    /**
     * Pan limit per cell (half the spare width), recomputed by setSlipLimitXY on each ACTION_UP.
     */
    private ArrayList<Integer> translationXSureList = new ArrayList<>();
    public ArrayList<Integer> translationYList = new ArrayList<>();
    private ArrayList<Integer> translationYSureList = new ArrayList<>();
    /**
     * Set to 1 by the second pointer and back to 0 on the next ACTION_DOWN; setIndent reads it to
     * choose between zoom and pan.
     */
    public int type = 0;//0滑动  1 缩放
    /**
     * Zoom factor per cell, kept within 1 to 3 by setIndent; setStyle multiplies the cell box by
     * it before fitting the photo.
     */
    public ArrayList<Float> scaleList = new ArrayList<>();//图片缩放数组
    /**
     * Chosen in setTouch; the four band checks run in order and each overwrites it, so in a corner
     * where bands overlap the later side wins (bottom over right over top over left).
     */
    private int isLTRB = 0;//0没有点击分割线 1点击左边 2点击上边 3点击右边 4点击下边
    /**
     * position is the cell under the down point, or -1; setCheap and drawLongPress rely on it.
     */
    public int position, positionItem = -1;//positionItem: -1没有选中照片 其他为选中照片的下标
    /**
     * Drag limits in pixels found by setTouch at down; 0 acts as "not yet set" in its minimum
     * search, so ACTION_DOWN must zero them before calling it.
     */
    private int slideLeft = 0, slideRight = 0, slideTop = 0, slideBottom = 0;//四边相邻最小图片的范围
    /**
     * Indents of the touched cell at down; setIndent measures total drag from these baselines when
     * clamping.
     */
    private int slideHasL = 0, slideHasR = 0, slideHasT = 0, slideHasB = 0;//当前图片的边界
    /**
     * "0" tiles the background bitmap; any other value scales it to cover the view.
     */
    private String bgType = "0";//背景类型  0平铺 其他缩放
    /**
     * Finger distance at the previous zoom step; each step multiplies the scale by the new
     * distance divided by this one.
     */
    public float spacing;//图片双指范围
    private LinearGradient mLinearGradient;
    private boolean isCascade = false;//是否有层叠样式
    private Bitmap cascadeBit;//层叠图片
    /**
     * 1 routes moves to setIndent (edge drag or pan); 2 is set only by longPressRunnable and
     * routes moves to longPressMove.
     */
    private int moveType;//移动类型 1滑动点击  2长按
    /**
     * longPressX/Y record the down point for the 5px stillness test; translationX/Y accumulate the
     * ghost offset and are zeroed in setLongPress.
     */
    private float longPressX, longPressY, translationX, translationY;
    /**
     * isLongPressMove turns true when the long-press timer fires and stays true until ACTION_UP;
     * isMove records whether the finger has left the 5px box around the down point.
     */
    private boolean isLongPressMove,isMove;
    private LongPressReplace mLongPressReplace;
    private final Handler longPressHandler = new Handler();
    /**
     * Posted 500 ms after a down with nothing selected; it switches to long-press drag only if the
     * finger is still within the 5px box, otherwise the gesture stays in mode 1.
     */
    private final Runnable longPressRunnable = () -> {
        if (!isMove) {
            moveType = 2;
            isLongPressMove = true;
        }
    };

    public JigsawShowView(Context context) {
        this(context, null);
    }

    public JigsawShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All paints are built once here because onDraw runs often; only setCanvas and drawFrame
     * create short-lived paints of their own.
     */
    public JigsawShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // paintBg paints the whole-view fill and also the background bitmap; setBgColour swaps its
        // colour or gives it a gradient shader.
        paintBg = new Paint();
        paintBg.setAntiAlias(true);
        paintBg.setDither(true);
        paintBg.setColor(getResources().getColor(R.color.white));

        imgPaint = new Paint();
        imgPaint.setAntiAlias(true);
        imgPaint.setDither(true);
        imgPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));

        layerPaint = new Paint();
        layerPaint.setAntiAlias(true);
        layerPaint.setDither(true);
        layerPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));

        pictureFramePaint = new Paint();
        pictureFramePaint.setAntiAlias(true);
        pictureFramePaint.setStyle(Paint.Style.STROKE);
        pictureFramePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));
        pictureFramePaint.setStrokeWidth(4);

        longPressPaint = new Paint();
        longPressPaint.setAntiAlias(true);
        longPressPaint.setDither(true);
        longPressPaint.setAlpha(128);

        // Minimum width of 20dp, converted to pixels by CommonUtils.dip2px.
        this.setMinimumWidth(CommonUtils.dip2px(20.0F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save/restore wraps the background so the translate and scale used for a scaled
        // background do not shift the cell bitmaps drawn afterwards.
        canvas.save();
        canvas.drawRect(0, 0, getWidth(), getHeight(), paintBg);
        if (bgBitmap != null) {
            // Tiling draws getWidth()/tileWidth + 1 columns and as many rows the same way; for a
            // 1080px view and 500px tile that is 3 columns at 0, 500 and 1000, and the last is
            // clipped by the view.
            if (bgType.equals("0")) {
                for (int i = 0; i < getWidth() / bgBitmap.getWidth() + 1; i++) {
                    for (int j = 0; j < getHeight() / bgBitmap.getHeight() + 1; j++) {
                        canvas.drawBitmap(bgBitmap, bgBitmap.getWidth() * i, bgBitmap.getHeight() * j, paintBg);
                    }
                }
            } else {
                float scale;
                int wb, hb;
                // Cross-multiplied aspect test: if the view is relatively wider than the image,
                // scale to the view width and center vertically, else scale to the height and
                // center horizontally; view 1000×1000 with image 500×1000 gives scale 2, image
                // 2000 tall, hb = -500.
                if (getWidth() * bgBitmap.getHeight() > getHeight() * bgBitmap.getWidth()) {
                    scale = (float) getWidth() / (float) bgBitmap.getWidth();
                    hb = (int) ((getHeight() - bgBitmap.getHeight() * scale) / 2);
                    wb = 0;
                } else {
                    scale = (float) getHeight() / (float) bgBitmap.getHeight();
                    wb = (int) ((getWidth() - bgBitmap.getWidth() * scale) / 2);
                    hb = 0;
                }
                canvas.translate(wb, hb);
                canvas.scale(scale, scale);
                canvas.drawBitmap(bgBitmap, 0, 0, paintBg);
            }
        }
        canvas.restore();

        // Cell bitmaps are full-frame and transparent outside their cell, so drawing each at the
        // origin places it; a later index paints over an earlier one where they overlap.
        for (int i = 0; i < scaleBitmapList.size(); i++) {
            if (scaleBitmapList.get(i) != null) {
                canvas.save();
                canvas.drawBitmap(scaleBitmapList.get(i), 0, 0, imgPaint);
                canvas.restore();
            }
        }
        // The overlay is drawn at alpha 100 of 255 and scaled to cover the frame: a relatively
        // wider bitmap is scaled to the frame height, otherwise to the width.
        if (isCascade && cascadeBit != null) {
            layerPaint.setAlpha(100);
            float cascadeScale;
            if (cascadeBit.getWidth() * height > cascadeBit.getHeight() * width) {
                cascadeScale = (float) height / (float) cascadeBit.getHeight();
            } else {
                cascadeScale = (float) width / (float) cascadeBit.getWidth();
            }
            canvas.save();
            canvas.scale(cascadeScale, cascadeScale, width / 2.0f, height / 2.0f);
            // The bitmap is positioned centered on the frame before the scale, and the scale
            // pivots on that same center, so it stays centered at any scale.
            canvas.drawBitmap(cascadeBit, width / 2.0f - cascadeBit.getWidth() / 2.0f, height / 2.0f - cascadeBit.getHeight() / 2.0f, layerPaint);
            canvas.restore();
        }
        // Called last so the dragged ghost sits above the background, the cells and the overlay.
        drawLongPress(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Resets all per-gesture state, then setTouch runs with the fresh btX/btY; it must
            // come after the slide limits are zeroed because it treats 0 as unset.
            case MotionEvent.ACTION_DOWN:
                btX = (int) event.getX();
                btY = (int) event.getY();
                actionY = event.getY();
                actionX = event.getX();
                position = -1;
                isLTRB = 0;
                slideLeft = 0;
                slideRight = 0;
                slideTop = 0;
                slideBottom = 0;
                setTouch();
                type = 0;
                isMove = false;
                moveType = 1;
                // The long-press timer is armed only with no selection, so holding on a selected
                // photo keeps mode 1 and the finger pans it.
                if (positionItem == -1) {
                    longPressHandler.removeCallbacks(longPressRunnable);
                    longPressHandler.postDelayed(longPressRunnable, 500);
                    longPressX = event.getX();
                    longPressY = event.getY();
                }
                break;
            // A second finger switches setIndent to zoom and records the starting finger distance.
            case MotionEvent.ACTION_POINTER_DOWN://双指
                type = 1;
                spacing = getSpacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // isMove is reset to false while the finger stays within 5px of the down point, so
                // small jitter does not stop the pending long-press; down at (100,100) and move at
                // (103,98) still counts as still.
                isMove = true;
                if (!isLongPressMove && longPressX >= event.getX() - 5 && longPressX <= event.getX() + 5 && longPressY >= event.getY() - 5 && longPressY <= event.getY() + 5) {
                    isMove = false;
                }
                // Mode 2 is reached only after the long-press timer fires; until then moves go to
                // setIndent even when nothing is selected.
                if (moveType == 1) {
                    setIndent(event);
                } else if (moveType == 2) {
                    longPressMove(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removes a pending long-press so it cannot fire after the finger lifts.
                longPressHandler.removeCallbacks(longPressRunnable);
                int xOne = (int) event.getX();
                int yOne = (int) event.getY();
                // A tap needs |dx| and |dy| both under 5px; tapping the selected cell deselects
                // it, a tap that ended a long-press clears selection, and any other tap selects
                // the cell, with the last containing rectangle winning.
                if (btX - xOne < 5 && btY - yOne < 5 && btX - xOne > -5 && btY - yOne > -5) {
                    for (int i = 0; i < indentList.size(); i++) {
                        if (indentList.get(i).contains(btX, btY)) {
                            if (positionItem == i && isSelect) {
                                positionItem = -1;
                                isSelect = false;
                            } else if (moveType == 2) {
                                positionItem = -1;
                                isSelect = false;
                            } else {
                                positionItem = i;
                                isSelect = true;
                            }
                        }
                    }
                    // Rebuilds the cell bitmaps so the selection frame appears or disappears.
                    setScaleBitmap(entityList);
                    invalidate();
                }
                // Edges may have moved during this gesture, so neighbour lists and pan limits are
                // rebuilt from the current indents before the next touch uses them.
                setCheap();
                setSlipLimitXY();
                // A long-press drop is only checked with nothing selected, matching when the timer
                // is armed.
                if (positionItem == -1) {
                    setLongPress(event);
                }
                break;
        }
        return isTouch;
    }

    /**
     * Entry point that must run before touches or other setters: it stores the lists and frame
     * size, then fills rotation, scale and pan lists with one default entry per entity. width and
     * height must be positive because setScaleBitmap creates bitmaps of that size.
     */
    public void setHeightS(ArrayList<ColorMatrix> matrixList, ArrayList<Bitmap> btList, int width, int height, ArrayList<JigsawShowEntity> entityList) {
        this.matrixList = matrixList;
        this.width = width;
        this.height = height;
        this.btList = btList;
        this.entityList = entityList;
        rotateList.clear();
        scaleList.clear();
        translationXList.clear();
        translationYList.clear();
        translationXSureList.clear();
        translationYSureList.clear();
        int size = entityList.size();
        Integer val = 0;
        for (int i = 0; i < size; i++) {
            rotateList.add(val);
            scaleList.add(1f);
            translationXList.add(val);
            translationYList.add(val);
            translationXSureList.add(val);
            translationYSureList.add(val);
        }
        // setCheap afterwards does work only when position is not -1; the field starts at 0, so
        // the first call builds the neighbour lists.
        setScaleBitmap(entityList);
        setCheap();
    }

    /**
     * Allocates a fresh width×height bitmap and canvas for every entity on each call, which
     * includes every move step, then repaints all cells through setStyle.
     */
    public void setScaleBitmap(ArrayList<JigsawShowEntity> entityList) {
        scaleBitmapList.clear();
        scaleCanvasList.clear();
        for (int i = 0; i < entityList.size(); i++) {
            scaleBitmapList.add(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
            scaleCanvasList.add(new Canvas(scaleBitmapList.get(i)));
        }
        setStyle(entityList);
        invalidate();
    }

    /**
     * Paints every cell: works out gaps, fits and clamps the photo, records hit rectangles and
     * edge bands, then draws into the cell's canvas. Does nothing when btList is empty, leaving
     * the new bitmaps blank.
     */
    public void setStyle(ArrayList<JigsawShowEntity> entityList) {
        if (btList.size() > 0) {
            indentLeftList.clear();
            indentTopList.clear();
            indentRightList.clear();
            indentBottomList.clear();
            indentList.clear();
            int index = 0;
            int childEntity = 0;

            for (JigsawShowEntity bean : entityList) {
                //间距
                int sLeft = (bean.leftMorP ? bean.margin : bean.podding) / mRatio;
                int sTop = (bean.topMorP ? bean.margin : bean.podding) / mRatio;
                int sRight = (bean.reghtMorP ? bean.margin : bean.podding) / mRatio;
                int sBottom = (bean.bottomMorP ? bean.margin : bean.podding) / mRatio;
                int sLeftM = bean.leftMorP ? bean.margin / mRatio : 0;
                int sTopM = bean.topMorP ? bean.margin / mRatio : 0;
                int sRightM = bean.reghtMorP ? bean.margin / mRatio : 0;
                int sBottomM = bean.bottomMorP ? bean.margin / mRatio : 0;
                int sLeftP = bean.leftMorP ? 0 : bean.podding / mRatio;
                int sTopP = bean.topMorP ? 0 : bean.podding / mRatio;
                int sRightP = bean.reghtMorP ? 0 : bean.podding / mRatio;
                int sBottomP = bean.bottomMorP ? 0 : bean.podding / mRatio;
                bitmap = btList.get(index);

                // For layout types 4 and 5, only the second cell (childEntity 1) passes its photo
                // through CommonUtils.convert, with 0 or 1 as the first flag; other cells and
                // types use the photo as stored.
                if (bean.type == 4 && childEntity == 1) {
                    bitmap = CommonUtils.convert(bitmap, 0, 0);
                }
                if (bean.type == 5 && childEntity == 1) {
                    bitmap = CommonUtils.convert(bitmap, 1, 0);
                }
                //图片缩放
                float bg_width = (float) (bean.widthRatio * width - (sLeft + sRight) - bean.indentLeft
                        + bean.indentRight + CommonUtils.dip2px(2.0F)) * scaleList.get(index);
                // The box is the cell's inner size after gaps and indents plus 2dp, times the
                // zoom; a positive indentLeft moves the left edge right and narrows the box, a
                // positive indentRight moves the right edge right and widens it.
                float bg_height = (float) (bean.heightRatio * height - (sTop + sBottom) - bean.indentTop
                        + bean.indentBottom + CommonUtils.dip2px(2.0F)) * scaleList.get(index);
                float scale = 1;
                // Cover fit: the photo is scaled so it fills the box on both axes, and the other
                // box dimension grows to the photo's aspect; a 400×300 box and a 1000×500 photo
                // give scale 0.6 and a fitted size of 600×300.
                if (bitmap.getHeight() * bg_width > bitmap.getWidth() * bg_height) {
                    scale = bg_width / (float) bitmap.getWidth();
                    bg_height = bitmap.getHeight() * bg_width / bitmap.getWidth();
                } else {
                    scale = bg_height / (float) bitmap.getHeight();
                    bg_width = bitmap.getWidth() * bg_height / bitmap.getHeight();
                }
                //边界矩形
                rect.set(
                        (int) (bean.startXRatio * width) + sLeft + bean.indentLeft,
                        (int) (bean.startYRatio * height) + sTop + bean.indentTop,
                        (int) (bean.startXRatio * width + bean.widthRatio * width) - sRight + bean.indentRight,
                        (int) (bean.startYRatio * height + bean.heightRatio * height) - sBottom + bean.indentBottom
                );
                // rect holds the inset box: left = startXRatio·width + sLeft + indentLeft, right =
                // (startXRatio + widthRatio)·width − sRight + indentRight; startXRatio 0.5,
                // widthRatio 0.5, width 1000, gaps 10, no indents gives 510..990. indentList gets
                // a separate copy because rect is reused for the next cell.
                indentList.add(new RectF(
                        (int) (bean.startXRatio * width) + sLeft + bean.indentLeft,
                        (int) (bean.startYRatio * height) + sTop + bean.indentTop,
                        (int) (bean.startXRatio * width + bean.widthRatio * width) - sRight + bean.indentRight,
                        (int) (bean.startYRatio * height + bean.heightRatio * height) - sBottom + bean.indentBottom));
                //边界点击照片左侧范围的矩形
                indentLeftList.add(new RectF(rect.left - CommonUtils.dip2px(5.0F), rect.top + (rect.bottom - rect.top) / 4f, rect.left + CommonUtils.dip2px(30.0F), rect.bottom - (rect.bottom - rect.top) / 4f));
                //边界点击照片上侧范围的矩形
                indentTopList.add(new RectF(rect.left + (rect.right - rect.left) / 4f, rect.top - CommonUtils.dip2px(5.0F), rect.right - (rect.right - rect.left) / 4f, rect.top + CommonUtils.dip2px(30.0F)));

                //边界点击照片右侧范围的矩形
                indentRightList.add(new RectF(rect.right - CommonUtils.dip2px(30.0F), rect.top + (rect.bottom - rect.top) / 4f, rect.right + CommonUtils.dip2px(5.0F), rect.bottom - (rect.bottom - rect.top) / 4f));

                //边界点击照片下侧范围的矩形
                indentBottomList.add(new RectF(rect.left + (rect.right - rect.left) / 4f, rect.bottom - CommonUtils.dip2px(30.0F), rect.right - (rect.right - rect.left) / 4f, rect.bottom + CommonUtils.dip2px(5.0F)));

                //图片单独的移动
                int scrollY = translationYList.get(index);
                // The stored pan is clamped here only for drawing, to half of how far the fitted
                // photo overflows the cell's inner size, so no blank edge shows; the stored
                // translation list is not changed.
                int scrollX = translationXList.get(index);
                // With a 400-wide inner area and a 600-wide fitted photo, scrollX is held within
                // ±100 (ignoring the 2dp); the same photo fitted exactly to a 300-tall area leaves
                // scrollY at 0.
                if (scrollX > (bg_width - (bean.widthRatio * width - (sLeft + sRight) - bean.indentLeft + bean.indentRight)) / 2) {
                    scrollX = (int) ((bg_width - (bean.widthRatio * width - (sLeft + sRight) - bean.indentLeft + bean.indentRight)) / 2);
                } else if (scrollX < -(bg_width - (bean.widthRatio * width - (sLeft + sRight) - bean.indentLeft + bean.indentRight)) / 2) {
                    scrollX = (int) (-(bg_width - (bean.widthRatio * width - (sLeft + sRight) - bean.indentLeft + bean.indentRight)) / 2);
                }
                if (scrollY > (bg_height - (bean.heightRatio * height - (sTop + sBottom) - bean.indentTop + bean.indentBottom)) / 2) {
                    scrollY = (int) ((bg_height - (bean.heightRatio * height - (sTop + sBottom) - bean.indentTop + bean.indentBottom)) / 2);
                } else if (scrollY < -(bg_height - (bean.heightRatio * height - (sTop + sBottom) - bean.indentTop + bean.indentBottom)) / 2) {
                    scrollY = (int) (-(bg_height - (bean.heightRatio * height - (sTop + sBottom) - bean.indentTop + bean.indentBottom)) / 2);
                }
                //canvas绘制
                if (bean.type == 6 || bean.type == 7 || bean.type == 8) {
                    Path path = new Path();
                    switch (bean.type) {
                        // Inverted triangle: apex at the horizontal center of the whole frame on
                        // the cell bottom, base along the cell top.
                        case 8:
                            //上倒三角
                            path.moveTo(width / 2f, ((float) bean.startYRatio + (float) bean.heightRatio) * height);
                            path.lineTo((float) bean.startXRatio * width, (float) bean.startYRatio * height);
                            path.lineTo(((float) bean.startXRatio + (float) bean.widthRatio) * width, (float) bean.startYRatio * height);
                            path.close();
                            break;
                        // Diamond whose top and bottom vertices sit at the frame's horizontal
                        // center and whose side vertices sit on the cell's left and right edges at
                        // the frame's vertical middle.
                        case 7:
                            //菱形
                            path.moveTo(width / 2f, (float) bean.startYRatio * height);
                            path.lineTo((float) bean.startXRatio * width, height / 2f);
                            path.lineTo(width / 2f, ((float) bean.startYRatio + (float) bean.heightRatio) * height);
                            path.lineTo(((float) bean.startXRatio + (float) bean.widthRatio) * width, height / 2f);
                            path.close();
                            break;
                        // Upright triangle: apex at the frame's horizontal center on the cell top,
                        // base along the cell bottom.
                        case 6:
                            //下三角
                            path.moveTo(width / 2f, (float) bean.startYRatio * height);
                            path.lineTo((float) bean.startXRatio * width, ((float) bean.startYRatio + (float) bean.heightRatio) * height);
                            path.lineTo(((float) bean.startXRatio + (float) bean.widthRatio) * width, ((float) bean.startYRatio + (float) bean.heightRatio) * height);
                            path.close();
                            break;
                    }
                    // x and y place the unscaled photo centered on the unindented cell; setCanvas
                    // then scales it about the center of rect.
                    setCanvas(rect, path, bitmap,
                            ((int) (bean.widthRatio * width) - bitmap.getWidth()) / 2 + (int) (bean.startXRatio * width),
                            ((int) (bean.heightRatio * height) - bitmap.getHeight()) / 2 + (int) (bean.startYRatio * height),
                            bean.filletRatio,
                            bean.fillet,
                            bean,
                            index,
                            scale,
                            scrollX,
                            scrollY);
                } else {
                    // Centers the unscaled photo on the inset rect: the cell origin plus half the
                    // gap and indent differences plus half the spare width. startX 0, widthRatio
                    // 0.5, width 1000, photo 1000 wide, left margin 20, right podding 10 gives
                    // -245, putting the photo's center at 255, the center of the inset 20..490.
                    int bm_X = (int) (bean.startXRatio * width) + (sLeftM - sRightM) / 2 + (sLeftP - sRightP) / 2 + bean.indentLeft / 2
                            + ((int) (bean.widthRatio * width) - bitmap.getWidth()) / 2 + bean.indentRight / 2;

                    // Same centering on the vertical axis, using the top and bottom gaps and
                    // indents.
                    int bm_Y = (int) (bean.startYRatio * height) + (sTopM - sBottomM) / 2 + (sTopP - sBottomP) / 2 + bean.indentTop / 2
                            + ((int) (bean.heightRatio * height) - bitmap.getHeight()) / 2 + bean.indentBottom / 2;

                    setCanvas(rect, null, bitmap,
                            bm_X,
                            bm_Y,
                            bean.filletRatio,
                            bean.fillet,
                            bean,
                            index,
                            scale,
                            scrollX,
                            scrollY);
                }
                // index advances only when there is one photo per entity; otherwise every cell
                // draws btList.get(0) and uses the scale and pan entries at index 0.
                if (btList.size() == entityList.size()) {
                    index++;
                }
                // Counts visited cells so the type 4 and 5 conversion hits only the second cell.
                childEntity++;
            }

        }
    }

    //背景图适应
    public static Bitmap bgBitmap(Bitmap bitmap, int MeasuredWidth, int MeasuredHeight) {
        Bitmap newbm;
        if (bitmap.getWidth() * MeasuredHeight > bitmap.getHeight() * MeasuredWidth) {
            int maxWidth = bitmap.getWidth() * MeasuredHeight / bitmap.getHeight();
            newbm = CommonUtils.getNewBitmap(bitmap, maxWidth, MeasuredHeight);
        } else {
            int maxWidth = bitmap.getHeight() * MeasuredWidth / bitmap.getWidth();
            newbm = CommonUtils.getNewBitmap(bitmap, MeasuredWidth, maxWidth);
        }
        return newbm;
    }

    /**
     * Paints one photo into its cell's canvas: the photo is clipped to the cell shape, then scaled
     * and panned, and the selected cell gets a frame.
     */
    public void setCanvas(RectF rect, Path path, Bitmap bitmap, int x, int y, double filletRatio, int fillet, JigsawShowEntity bean, int index, float scale, int scrollX, int scrollY) {
        // radius is half the shorter side of rect, so filletRatio 1 gives fully rounded ends; a
        // 400×200 rect gets radius 100.
        int radius;
        if (rect.right - rect.left > rect.bottom - rect.top) {
            radius = (int) (rect.bottom - rect.top) / 2;
        } else {
            radius = (int) (rect.right - rect.left) / 2;
        }
        // A new paint per call keeps the SRC_IN mode set below from carrying over to the next
        // cell.
        Paint pictureCirclePaint = new Paint();
        pictureCirclePaint.setAntiAlias(true);
        pictureCirclePaint.setDither(true);
        pictureCirclePaint.setColor(getResources().getColor(R.color.white));
        scaleCanvasList.get(index).save();
        if (path != null) {
            // Triangle and diamond shapes rely on the clip path alone; no mask shape is drawn and
            // no blend mode is set.
            scaleCanvasList.get(index).clipPath(path);
        } else {
            scaleCanvasList.get(index).clipRect(rect);
            // Any filletRatio other than exactly 1 uses the fixed fillet value as the corner
            // radius in pixels.
            if (filletRatio == 1) {
                scaleCanvasList.get(index).drawRoundRect(rect, (float) (radius * filletRatio), (float) (radius * filletRatio), pictureCirclePaint);
            } else {
                scaleCanvasList.get(index).drawRoundRect(rect, fillet, fillet, pictureCirclePaint);
            }
            // The white rounded rect was drawn onto a fresh transparent bitmap, so SRC_IN keeps
            // only the photo pixels that fall inside it, which gives the rounded corners.
            pictureCirclePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        // The scale pivots on the rect center and the pan is applied after it, so the pan offset
        // moves pixels one for one whatever the zoom.
        scaleCanvasList.get(index).translate(scrollX, scrollY);
        scaleCanvasList.get(index).scale(scale, scale, rect.right / 2f + rect.left / 2f, rect.bottom / 2f + rect.top / 2f);
        scaleCanvasList.get(index).drawBitmap(bitmap, x, y, pictureCirclePaint);
        // Restoring before drawFrame removes the clip, so the edge handles that stick 3px outside
        // the rect are not cut off.
        scaleCanvasList.get(index).restore();
        // Only the selected cell gets a frame; handles are shown on sides whose MorP flag is
        // false, the same sides setTouch lets the user drag.
        if (isSelect && index == positionItem) {
            drawFrame(scaleCanvasList.get(index), rect, !bean.leftMorP, !bean.topMorP, !bean.reghtMorP, !bean.bottomMorP);
        }
    }

    /**
     * Only invalidates; onDraw draws cached cell bitmaps, so the new ratio affects gaps only from
     * the next setScaleBitmap or setStyle run.
     */
    public void setMRatio(int mRatio) {
        this.mRatio = mRatio;
        invalidate();
    }

    /**
     * Draws a 4px stroked rounded outline, then a 6px-thick handle over the middle half of each
     * side whose flag is true. Finally it fills the rect with the blues colour resource using a
     * separate paint.
     */
    private void drawFrame(Canvas canvas, RectF rectf, boolean l, boolean t, boolean r, boolean b) {
        int left = (int) rectf.left;
        int top = (int) rectf.top;
        int right = (int) rectf.right;
        int bottom = (int) rectf.bottom;

        // A quarter of each side is left on both ends of a handle; a 400px-wide cell gets a top
        // handle from 100 to 300.
        int rectWidth = (right - left) / 4;
        int rectHeight = (bottom - top) / 4;

        canvas.save();
        canvas.drawRoundRect(new RectF(left, top, right, bottom), 5, 5, pictureFramePaint);
        if (l) {
            canvas.drawRoundRect(new RectF(left - 3, top + rectHeight, left + 3, bottom - rectHeight), 5, 5, pictureFramePaint);
        }
        if (t) {
            canvas.drawRoundRect(new RectF(left + rectWidth, top - 3, right - rectWidth, top + 3), 5, 5, pictureFramePaint);
        }
        if (r) {
            canvas.drawRoundRect(new RectF(right - 3, top + rectHeight, right + 3, bottom - rectHeight), 5, 5, pictureFramePaint);
        }
        if (b) {
            canvas.drawRoundRect(new RectF(left + rectWidth, bottom - 3, right - rectWidth, bottom + 3), 5, 5, pictureFramePaint);
        }
        canvas.restore();

        Paint pictureCirclePaint = new Paint();
        pictureCirclePaint.setAntiAlias(true);
        pictureCirclePaint.setDither(true);
        pictureCirclePaint.setColor(getResources().getColor(R.color.blues));
        canvas.save();
        canvas.drawRoundRect(new RectF(left, top, right, bottom), 5, 5, pictureCirclePaint);
        canvas.restore();
    }

    /**
     * When false, onTouchEvent still runs its logic for the event but returns false; drawLongPress
     * also stops drawing the ghost.
     */
    public void setIsTouch(boolean touch) {
        isTouch = touch;
        invalidate();
    }

    //滤镜
    public void setFilter(ColorMatrix cm, ArrayList<Bitmap> btList) {
        if (cm != null && positionItem != -1 && positionItem < entityList.size()) {
            matrixList.set(positionItem, cm);
        }
        if (positionItem != -1 && positionItem < entityList.size()) {
            bitmap = BeautyUtil.bitmapFilter(btList.get(positionItem), matrixList.get(positionItem));
            //照片翻转
            bitmap = BitmapUtils.convert(bitmap, entityList.get(positionItem).typeX, entityList.get(positionItem).typeY, entityList.get(positionItem).rotate);
            this.btList.set(positionItem, bitmap);
        }
        setScaleBitmap(entityList);
        invalidate();
    }

    /**
     * actionYUp 1 toggles typeX, actionLeft 1 toggles typeY, and a non-zero actionUp adds 90
     * modulo 360 (270 becomes 0). The photo is rebuilt from the caller's list each time, so
     * filters and turns are applied once to the source rather than stacked.
     */
    public void setRotate(boolean isRotateAll, int actionUp, int actionYUp, int actionLeft, ArrayList<Bitmap> btList) {
        if (isRotateAll) {//旋转全部
            // Rotate-all indexes btList and matrixList for every entity, so both must be at least
            // as long as entityList.
            for (int i = 0; i < entityList.size(); i++) {
                if (actionYUp == 1) {
                    if (entityList.get(i).typeX == 0) {
                        entityList.get(i).typeX = 1;
                    } else {
                        entityList.get(i).typeX = 0;
                    }
                }
                if (actionLeft == 1) {
                    if (entityList.get(i).typeY == 0) {
                        entityList.get(i).typeY = 1;
                    } else {
                        entityList.get(i).typeY = 0;
                    }
                }
                if (actionUp != 0) {
                    entityList.get(i).rotate = (entityList.get(i).rotate + 90) % 360;
                }
                bitmap = BeautyUtil.bitmapFilter(btList.get(i), matrixList.get(i));
                bitmap = BitmapUtils.convert(bitmap, entityList.get(i).typeX, entityList.get(i).typeY, entityList.get(i).rotate);
                this.btList.set(i, bitmap);
            }
        } else {//旋转单独
            // The single-cell path does nothing without a valid selection, but the view is still
            // rebuilt below.
            if (positionItem != -1 && positionItem < entityList.size()) {
                if (actionYUp == 1) {
                    if (entityList.get(positionItem).typeX == 0) {
                        entityList.get(positionItem).typeX = 1;
                    } else {
                        entityList.get(positionItem).typeX = 0;
                    }
                }
                if (actionLeft == 1) {
                    if (entityList.get(positionItem).typeY == 0) {
                        entityList.get(positionItem).typeY = 1;
                    } else {
                        entityList.get(positionItem).typeY = 0;
                    }
                }
                if (actionUp != 0) {
                    entityList.get(positionItem).rotate = (entityList.get(positionItem).rotate + 90) % 360;
                }
                bitmap = BeautyUtil.bitmapFilter(btList.get(positionItem), matrixList.get(positionItem));
                bitmap = BitmapUtils.convert(bitmap, entityList.get(positionItem).typeX, entityList.get(positionItem).typeY, entityList.get(positionItem).rotate);
                this.btList.set(positionItem, bitmap);
            }
        }
        setScaleBitmap(entityList);
        invalidate();
    }

    //取消选中
    public void setDeselect() {
        positionItem = -1;
        isSelect = false;
        // Rebuilding the cell bitmaps removes the frame that setCanvas drew for the selection.
        setScaleBitmap(entityList);
        invalidate();
    }

    /**
     * Runs at ACTION_DOWN for every cell containing the down point, with no early exit. It records
     * the cell and its indent baselines. If the point is in an edge band of a side the user may
     * drag, it works out how far that edge may travel and sets isLTRB.
     */
    public void setTouch() {
        for (int i = 0; i < indentList.size(); i++) {
            if (indentList.get(i).contains(btX, btY)) {
                position = i;
                slideHasL = entityList.get(i).indentLeft;
                slideHasR = entityList.get(position).indentRight;
                slideHasT = entityList.get(position).indentTop;
                slideHasB = entityList.get(position).indentBottom;
                //开始滑动界限
                if (indentLeftList.get(position).contains(btX, btY) && !entityList.get(position).leftMorP) {
                    slideRight = (int) (entityList.get(position).widthRatio * width + entityList.get(position).indentRight - entityList.get(position).indentLeft);
                    // Cells sharing this left edge (leftIsSame 1) cap slideRight at their width;
                    // cells on the other side set slideLeft to the smallest width. With those at
                    // 250 and 300, and a same-side cell at 350 under a 400 cell, slideLeft is 250
                    // and slideRight 350.
                    for (int j = 0; j < entityList.get(position).leftPosition.size(); j++) {
                        int itemPosition = entityList.get(position).leftPosition.get(j);
                        if (itemPosition == -1) continue;
                        int itemWidth = (int) (entityList.get(itemPosition).widthRatio * width + entityList.get(itemPosition).indentRight - entityList.get(itemPosition).indentLeft);
                        //保持左右两侧边界一致
                        if (entityList.get(position).leftIsSame.get(j) == 1) {
                            if (slideRight > itemWidth) {
                                slideRight = itemWidth;
                            }
                        } else {
                            if (slideLeft == 0) {
                                slideLeft = itemWidth;
                            } else if (slideLeft > itemWidth) {
                                slideLeft = itemWidth;
                            }
                        }
                    }
                    isLTRB = 1;
                }
                // Same limits for the top band: slideBottom starts at the cell's height, aligned
                // cells cap it, and the cells above set slideTop to their smallest height.
                if (indentTopList.get(position).contains(btX, btY) && !entityList.get(position).topMorP) {
                    slideBottom = (int) (entityList.get(position).heightRatio * height + entityList.get(position).indentBottom - entityList.get(position).indentTop);
                    for (int j = 0; j < entityList.get(position).topPosition.size(); j++) {
                        int itemPosition = entityList.get(position).topPosition.get(j);
                        if (itemPosition == -1) continue;
                        int itemHeight = (int) (entityList.get(itemPosition).heightRatio * height + entityList.get(itemPosition).indentBottom - entityList.get(itemPosition).indentTop);
                        if (entityList.get(position).topIsSame.get(j) == 1) {
                            if (slideBottom > itemHeight) {
                                slideBottom = itemHeight;
                            }
                        } else {
                            if (slideTop == 0) {
                                slideTop = itemHeight;
                            } else if (slideTop > itemHeight) {
                                slideTop = itemHeight;
                            }
                        }
                    }
                    isLTRB = 2;
                }
                // Right band: slideLeft starts at the cell's width and is capped by cells sharing
                // the right edge, while cells to the right set slideRight to their smallest width.
                if (indentRightList.get(position).contains(btX, btY) && !entityList.get(position).reghtMorP) {
                    slideLeft = (int) (entityList.get(position).widthRatio * width + entityList.get(position).indentRight - entityList.get(position).indentLeft);
                    for (int j = 0; j < entityList.get(position).rightPosition.size(); j++) {
                        int itemPosition = entityList.get(position).rightPosition.get(j);
                        if (itemPosition == -1) continue;
                        int itemWidth = (int) (entityList.get(itemPosition).widthRatio * width + entityList.get(itemPosition).indentRight - entityList.get(itemPosition).indentLeft);
                        if (entityList.get(position).rightIsSame.get(j) == 1) {
                            if (slideLeft > itemWidth) {
                                slideLeft = itemWidth;
                            }
                        } else {
                            if (slideRight == 0) {
                                slideRight = itemWidth;
                            } else if (slideRight > itemWidth) {
                                slideRight = itemWidth;
                            }
                        }
                    }
                    isLTRB = 3;
                }
                // Bottom band: slideTop starts at the cell's height and is capped by cells sharing
                // the bottom edge, while cells below set slideBottom to their smallest height.
                if (indentBottomList.get(position).contains(btX, btY) && !entityList.get(position).bottomMorP) {
                    slideTop = (int) (entityList.get(position).heightRatio * height + entityList.get(position).indentBottom - entityList.get(position).indentTop);
                    for (int j = 0; j < entityList.get(position).bottomPosition.size(); j++) {
                        int itemPosition = entityList.get(position).bottomPosition.get(j);
                        if (itemPosition == -1) continue;
                        int itemHeight = (int) (entityList.get(itemPosition).heightRatio * height + entityList.get(itemPosition).indentBottom - entityList.get(itemPosition).indentTop);
                        if (entityList.get(position).bottomIsSame.get(j) == 1) {
                            if (slideTop > itemHeight) {
                                slideTop = itemHeight;
                            }
                        } else {
                            if (slideBottom == 0) {
                                slideBottom = itemHeight;
                            } else if (slideBottom > itemHeight) {
                                slideBottom = itemHeight;
                            }
                        }
                    }
                    isLTRB = 4;
                }
            }
        }
    }

    //设置内边距
    public void setIndent(MotionEvent event) {
        if (position != -1) {
            if (isLTRB == 1) {//向左
                // The move delta goes to this cell's indentLeft, to the indentLeft of cells
                // sharing the edge, and to the indentRight of cells across it, so the shared line
                // moves as one.
                entityList.get(position).indentLeft += (int) (event.getX() - this.actionX);
                for (int j = 0; j < entityList.get(position).leftPosition.size(); j++) {
                    int itemPosition = entityList.get(position).leftPosition.get(j);
                    if (entityList.get(position).leftIsSame.get(j) == 1) {//检测左侧照片边界是否一致
                        if (itemPosition != -1) {
                            entityList.get(itemPosition).indentLeft += (int) (event.getX() - this.actionX);
                        }
                    } else {
                        if (itemPosition != -1) {
                            entityList.get(itemPosition).indentRight += (int) (event.getX() - this.actionX);
                        }
                    }
                }
                // The baseline is updated before clamping, so movement cut off by the clamp is not
                // kept.
                this.actionX = event.getX();
                //限制范围
                if (entityList.get(position).indentLeft - slideHasL < -(slideLeft - CommonUtils.dip2px(50.0F))) {
                    // On a clamp, each neighbour's indent is set outright so its edge lands on the
                    // clamped line. Here x1 is this cell's unindented left and x2 or x3 the
                    // neighbour's unindented edge; with x1 500, clamped indent -100 and x3 500,
                    // the neighbour's indentRight becomes -100.
                    entityList.get(position).indentLeft = slideHasL - (slideLeft - CommonUtils.dip2px(50.0F));
                    int x1 = (int) (entityList.get(position).startXRatio * width);
                    for (int j = 0; j < entityList.get(position).leftPosition.size(); j++) {
                        int itemPosition = entityList.get(position).leftPosition.get(j);
                        if (itemPosition == -1) continue;
                        int x2 = (int) (entityList.get(itemPosition).startXRatio * width);
                        int x3 = (int) (entityList.get(itemPosition).startXRatio * width + entityList.get(itemPosition).widthRatio * width);
                        if (entityList.get(position).leftIsSame.get(j) == 1) {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentLeft = slideHasL - slideLeft + CommonUtils.dip2px(50.0F) + x1 - x2;
                            }
                        } else {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentRight = slideHasL - slideLeft + CommonUtils.dip2px(50.0F) + x1 - x3;
                            }
                        }
                    }
                } else if (entityList.get(position).indentLeft - slideHasL > slideRight - CommonUtils.dip2px(50.0F)) {
                    // Upper clamp for the left edge, placing linked neighbour edges at x1 +
                    // slideHasL + slideRight − 50dp the same way.
                    entityList.get(position).indentLeft = slideHasL + (slideRight - CommonUtils.dip2px(50.0F));
                    int x1 = (int) (entityList.get(position).startXRatio * width);
                    for (int j = 0; j < entityList.get(position).leftPosition.size(); j++) {
                        int itemPosition = entityList.get(position).leftPosition.get(j);
                        if (itemPosition == -1) continue;
                        int x2 = (int) (entityList.get(itemPosition).startXRatio * width);
                        int x3 = (int) (entityList.get(itemPosition).startXRatio * width + entityList.get(itemPosition).widthRatio * width);
                        if (entityList.get(position).leftIsSame.get(j) == 1) {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentLeft = slideHasL + slideRight - CommonUtils.dip2px(50.0F) + x1 - x2;
                            }
                        } else {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentRight = slideHasL + slideRight - CommonUtils.dip2px(50.0F) + x1 - x3;
                            }
                        }
                    }
                }
                // Every move step rebuilds and repaints all cell bitmaps with the new indents.
                setScaleBitmap(entityList);
                invalidate();
            } else if (isLTRB == 2) {//向上
                entityList.get(position).indentTop += (int) (event.getY() - this.actionY);
                for (int j = 0; j < entityList.get(position).topPosition.size(); j++) {
                    int itemPosition = entityList.get(position).topPosition.get(j);
                    if (entityList.get(position).topIsSame.get(j) == 1) {
                        if (itemPosition != -1) {
                            entityList.get(itemPosition).indentTop += (int) (event.getY() - this.actionY);
                        }
                    } else {
                        if (itemPosition != -1) {
                            entityList.get(itemPosition).indentBottom += (int) (event.getY() - this.actionY);
                        }
                    }
                }
                this.actionY = event.getY();
                //限制范围
                if (entityList.get(position).indentTop - slideHasT < -(slideTop - CommonUtils.dip2px(50.0F))) {
                    // y1 is the cell's unindented top; aligned cells (y2) and cells above (y3) are
                    // set so their edge meets the clamped line.
                    entityList.get(position).indentTop = slideHasT - (slideTop - CommonUtils.dip2px(50.0F));
                    int y1 = (int) (entityList.get(position).startYRatio * height);
                    for (int j = 0; j < entityList.get(position).topPosition.size(); j++) {
                        int itemPosition = entityList.get(position).topPosition.get(j);
                        if (itemPosition == -1) continue;
                        int y2 = (int) (entityList.get(itemPosition).startYRatio * height);
                        int y3 = (int) (entityList.get(itemPosition).startYRatio * height + entityList.get(itemPosition).heightRatio * height);
                        if (entityList.get(position).topIsSame.get(j) == 1) {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentTop = slideHasT - slideTop + CommonUtils.dip2px(50.0F) + y1 - y2;
                            }
                        } else {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentBottom = slideHasT - slideTop + CommonUtils.dip2px(50.0F) + y1 - y3;
                            }
                        }
                    }
                } else if (entityList.get(position).indentTop - slideHasT > slideBottom - CommonUtils.dip2px(50.0F)) {
                    entityList.get(position).indentTop = slideHasT + (slideBottom - CommonUtils.dip2px(50.0F));
                    int x1 = (int) (entityList.get(position).startYRatio * height);
                    for (int j = 0; j < entityList.get(position).topPosition.size(); j++) {
                        int itemPosition = entityList.get(position).topPosition.get(j);
                        if (itemPosition == -1) continue;
                        int x2 = (int) (entityList.get(itemPosition).startYRatio * height);
                        int x3 = (int) (entityList.get(itemPosition).startYRatio * height + entityList.get(itemPosition).heightRatio * height);
                        if (entityList.get(position).topIsSame.get(j) == 1) {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentTop = slideHasT + slideBottom - CommonUtils.dip2px(50.0F) + x1 - x2;
                            }
                        } else {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentBottom = slideHasT + slideBottom - CommonUtils.dip2px(50.0F) + x1 - x3;
                            }
                        }
                    }
                }
                setScaleBitmap(entityList);
                invalidate();
            } else if (isLTRB == 3) {//向右
                entityList.get(position).indentRight += (int) (event.getX() - this.actionX);
                for (int j = 0; j < entityList.get(position).rightPosition.size(); j++) {
                    int itemPosition = entityList.get(position).rightPosition.get(j);
                    if (entityList.get(position).rightIsSame.get(j) == 1) {
                        if (itemPosition != -1) {
                            entityList.get(itemPosition).indentRight += (int) (event.getX() - this.actionX);
                        }
                    } else {
                        if (itemPosition != -1) {
                            entityList.get(itemPosition).indentLeft += (int) (event.getX() - this.actionX);
                        }
                    }
                }
                this.actionX = event.getX();
                //限制范围
                if (entityList.get(position).indentRight - slideHasR < -(slideLeft - CommonUtils.dip2px(50.0F))) {
                    entityList.get(position).indentRight = slideHasR - (slideLeft - CommonUtils.dip2px(50.0F));
                    // x1 is this cell's unindented right edge, so neighbours are placed relative
                    // to it rather than to its left side.
                    int x1 = (int) (entityList.get(position).startXRatio * width + entityList.get(position).widthRatio * width);
                    for (int j = 0; j < entityList.get(position).rightPosition.size(); j++) {
                        int itemPosition = entityList.get(position).rightPosition.get(j);
                        if (itemPosition == -1) continue;
                        int x2 = (int) (entityList.get(itemPosition).startXRatio * width);
                        int x3 = (int) (entityList.get(itemPosition).startXRatio * width + entityList.get(itemPosition).widthRatio * width);
                        if (entityList.get(position).rightIsSame.get(j) == 1) {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentRight = slideHasR - slideLeft + CommonUtils.dip2px(50.0F) + x1 - x3;
                            }
                        } else {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentLeft = slideHasR - slideLeft + CommonUtils.dip2px(50.0F) + x1 - x2;
                            }
                        }
                    }
                } else if (entityList.get(position).indentRight - slideHasR > slideRight - CommonUtils.dip2px(50.0F)) {
                    entityList.get(position).indentRight = slideHasR + (slideRight - CommonUtils.dip2px(50.0F));
                    int x1 = (int) (entityList.get(position).startXRatio * width + entityList.get(position).widthRatio * width);
                    for (int j = 0; j < entityList.get(position).rightPosition.size(); j++) {
                        int itemPosition = entityList.get(position).rightPosition.get(j);
                        if (itemPosition == -1) continue;
                        int x2 = (int) (entityList.get(itemPosition).startXRatio * width);
                        int x3 = (int) (entityList.get(itemPosition).startXRatio * width + entityList.get(itemPosition).widthRatio * width);
                        if (entityList.get(position).rightIsSame.get(j) == 1) {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentRight = slideHasR + slideRight - CommonUtils.dip2px(50.0F) + x1 - x3;
                            }
                        } else {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentLeft = slideHasR + slideRight - CommonUtils.dip2px(50.0F) + x1 - x2;
                            }
                        }
                    }
                }
                setScaleBitmap(entityList);
                invalidate();

            } else if (isLTRB == 4) {//向下
                entityList.get(position).indentBottom += (int) (event.getY() - this.actionY);
                for (int j = 0; j < entityList.get(position).bottomPosition.size(); j++) {
                    int itemPosition = entityList.get(position).bottomPosition.get(j);
                    if (entityList.get(position).bottomIsSame.get(j) == 1) {
                        if (itemPosition != -1) {
                            entityList.get(itemPosition).indentBottom += (int) (event.getY() - this.actionY);
                        }
                    } else {
                        if (itemPosition != -1) {
                            entityList.get(itemPosition).indentTop += (int) (event.getY() - this.actionY);
                        }
                    }
                }
                this.actionY = event.getY();
                //限制范围
                if (entityList.get(position).indentBottom - slideHasB < -(slideTop - CommonUtils.dip2px(50.0F))) {
                    entityList.get(position).indentBottom = slideHasB - (slideTop - CommonUtils.dip2px(50.0F));
                    int y1 = (int) (entityList.get(position).startYRatio * height + entityList.get(position).heightRatio * height);
                    for (int j = 0; j < entityList.get(position).bottomPosition.size(); j++) {
                        int itemPosition = entityList.get(position).bottomPosition.get(j);
                        if (itemPosition == -1) continue;
                        int y2 = (int) (entityList.get(itemPosition).startYRatio * height);
                        int y3 = (int) (entityList.get(itemPosition).startYRatio * height + entityList.get(itemPosition).heightRatio * height);
                        if (entityList.get(position).bottomIsSame.get(j) == 1) {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentBottom = slideHasB - slideTop + CommonUtils.dip2px(50.0F) + y1 - y3;
                            }
                        } else {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentTop = slideHasB - slideTop + CommonUtils.dip2px(50.0F) + y1 - y2;
                            }
                        }
                    }
                } else if (entityList.get(position).indentBottom - slideHasB > slideBottom - CommonUtils.dip2px(50.0F)) {
                    entityList.get(position).indentBottom = slideHasB + (slideBottom - CommonUtils.dip2px(50.0F));
                    int y1 = (int) (entityList.get(position).startYRatio * height + entityList.get(position).heightRatio * height);
                    for (int j = 0; j < entityList.get(position).bottomPosition.size(); j++) {
                        int itemPosition = entityList.get(position).bottomPosition.get(j);
                        if (itemPosition == -1) continue;
                        int y2 = (int) (entityList.get(itemPosition).startYRatio * height);
                        int y3 = (int) (entityList.get(itemPosition).startYRatio * height + entityList.get(itemPosition).heightRatio * height);
                        if (entityList.get(position).bottomIsSame.get(j) == 1) {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentBottom = slideHasB + slideBottom - CommonUtils.dip2px(50.0F) + y1 - y3;
                            }
                        } else {
                            if (itemPosition != -1) {
                                entityList.get(itemPosition).indentTop = slideHasB + slideBottom - CommonUtils.dip2px(50.0F) + y1 - y2;
                            }
                        }
                    }
                }
                setScaleBitmap(entityList);
                invalidate();
            } else {
                // Pan and zoom apply only when the touch started on the cell that is already
                // selected.
                if (position >= 0 && position == positionItem && isSelect) {
                    if (type == 1) {
                        try {
                            // Scale is multiplied by the spacing ratio and then held within 1 to
                            // 3; scale 1.5 with spacing going from 200 to 240 becomes 1.8. Reading
                            // pointer index 1 fails once only one finger remains, and the catch
                            // keeps the last scale.
                            scaleList.set(position, scaleList.get(position) * getSpacing(event) / spacing);
                            spacing = getSpacing(event);
                            //限制图片放大倍数和最小倍数
                            if (scaleList.get(position) > 3) {
                                scaleList.set(position, 3f);
                            } else if (scaleList.get(position) < 1) {
                                scaleList.set(position, 1f);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        //图片内部拖动
                        translationXList.set(position, (int) (translationXList.get(position) + event.getX() - actionX));
                        translationYList.set(position, (int) (translationYList.get(position) + event.getY() - actionY));
                        actionX = event.getX();
                        actionY = event.getY();
                        //边界处理
                        if (translationXList.get(position) < -translationXSureList.get(position)) {
                            translationXList.set(position, -translationXSureList.get(position));
                        }
                        if (translationXList.get(position) > translationXSureList.get(position)) {
                            translationXList.set(position, translationXSureList.get(position));
                        }
                        if (translationYList.get(position) < -translationYSureList.get(position)) {
                            translationYList.set(position, -translationYSureList.get(position));
                        }
                        if (translationYList.get(position) > translationYSureList.get(position)) {
                            translationYList.set(position, translationYSureList.get(position));
                        }
                    }
                    setScaleBitmap(entityList);
                    invalidate();
                }
            }
        }
    }

    //背景颜色
    public void setBgColour(ColourBgEntity bean) {
        // bean.colour is a colour resource id; -1 means not set. A solid colour drops any gradient
        // shader and background image.
        if (bean.colour != -1) {//纯色，取消背景图片
            paintBg.setColor(getResources().getColor(bean.colour));
            paintBg.setShader(null);
            bgBitmap = null;
            setScaleBitmap(entityList);
            invalidate();
        } else if (bean.startColor != -1 && bean.endColor != -1) {
            if (mLinearGradient != null) {
                mLinearGradient = null;
            }
            bgBitmap = null;

            mLinearGradient = new LinearGradient(0, 0, getMeasuredWidth(),
                    getMeasuredHeight(), new int[]{bean.startColor, bean.endColor}, null,
                    Shader.TileMode.MIRROR);
            paintBg.setShader(mLinearGradient);
            invalidate();
        } else {
            paintBg.setColor(getResources().getColor(R.color.white));
            // The image path is loaded asynchronously with Glide; white shows meanwhile or on
            // error, and bgType is left as it was, so the result is tiled or scaled by the last
            // type set.
            Glide.with(this)
                    .asBitmap()
                    .load(bean.imgPath)
                    .apply(new RequestOptions().placeholder(R.color.white).error(R.color.white))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            bgBitmap = resource;
                            setScaleBitmap(entityList);
                            invalidate();
                        }
                    });
        }
    }

    /**
     * Sets the tiling mode and loads the image from a disk path through CommonUtils.getDiskBitmap;
     * a null result leaves only the white fill.
     */
    public void setBgColour(String url, String type) {
        this.bgType = type;
        paintBg.setColor(getResources().getColor(R.color.white));
        bgBitmap = CommonUtils.getDiskBitmap(url);
        setScaleBitmap(entityList);
        invalidate();
    }

    /**
     * Rebuilds each entity's four neighbour lists from the current edges. It only runs when
     * position is not -1, so a down outside every cell keeps the old lists. The IsSame flag is 1
     * for cells whose matching edge lies on the same side and 0 for cells across the line.
     */
    public void setCheap() {
        if (position != -1) {
            for (int i = 0; i < entityList.size(); i++) {
                entityList.get(i).leftPosition.clear();
                entityList.get(i).leftIsSame.clear();
                entityList.get(i).topPosition.clear();
                entityList.get(i).topIsSame.clear();
                entityList.get(i).rightPosition.clear();
                entityList.get(i).rightIsSame.clear();
                entityList.get(i).bottomPosition.clear();
                entityList.get(i).bottomIsSame.clear();
                // onLiftItem returns [cells whose right edge meets this left edge, cells whose
                // left edge also sits here]; the first are across the line and get 0, the second
                // are aligned and get 1.
                for (Integer p : onLiftItem(i).get(0)) {
                    entityList.get(i).leftPosition.add(p);
                    entityList.get(i).leftIsSame.add(0);
                }
                for (Integer p : onLiftItem(i).get(1)) {
                    entityList.get(i).leftPosition.add(p);
                    entityList.get(i).leftIsSame.add(1);
                }
                for (Integer p : onTopItem(i).get(0)) {
                    entityList.get(i).topPosition.add(p);
                    entityList.get(i).topIsSame.add(0);
                }
                for (Integer p : onTopItem(i).get(1)) {
                    entityList.get(i).topPosition.add(p);
                    entityList.get(i).topIsSame.add(1);
                }
                // onRightItem returns [cells whose right edge also sits here, cells whose left
                // edge starts here], so the flags are the reverse of the left side: aligned get 1,
                // cells across get 0.
                for (Integer p : onRightItem(i).get(0)) {
                    entityList.get(i).rightPosition.add(p);
                    entityList.get(i).rightIsSame.add(1);
                }
                for (Integer p : onRightItem(i).get(1)) {
                    entityList.get(i).rightPosition.add(p);
                    entityList.get(i).rightIsSame.add(0);
                }
                for (Integer p : onBottomItem(i).get(0)) {
                    entityList.get(i).bottomPosition.add(p);
                    entityList.get(i).bottomIsSame.add(1);
                }
                for (Integer p : onBottomItem(i).get(1)) {
                    entityList.get(i).bottomPosition.add(p);
                    entityList.get(i).bottomIsSame.add(0);
                }
            }
        }
    }

    //左侧
    private ArrayList<ArrayList<Integer>> onLiftItem(int pos) {

        ArrayList<Integer> overlap = new ArrayList<>();
        ArrayList<Integer> nestedList = new ArrayList<>();
        int y1Same = 0;//同线取小
        int y2Same = 0;
        for (int i = 0; i < entityList.size(); i++) {
            if (pos != i) {
                if (CommonUtils.isRangeIncluded(startX(pos), endX(i))) {
                    overlap.add(i);
                }
                if (CommonUtils.isRangeIncluded(startX(pos), startX(i))) {
                    nestedList.add(i);
                }
            }
        }
        // A cell across the line whose top or bottom matches pos's top or bottom sets that bound
        // to pos's own top or bottom.
        for (Integer i : overlap) {
            if (CommonUtils.isRangeIncluded(startY(i), startY(pos))) {
                y1Same = startY(pos);
            }
            if (CommonUtils.isRangeIncluded(endY(i), endY(pos))) {
                y2Same = endY(pos);
            }
        }

        // For cells across the line that end above pos, aligned cells whose bottom matches theirs
        // raise y1Same. For cells below pos, aligned cells starting at the same height lower
        // y2Same to the smallest such top.
        for (Integer i : overlap) {
            if (endY(i) <= startY(pos)) {//分割线上面的
                for (Integer j : nestedList) {
                    if (CommonUtils.isRangeIncluded(endY(i), endY(j)) && endY(j) > y1Same) {
                        if (endY(i) <= startY(pos) && endY(j) <= startY(pos)) {
                            y1Same = endY(j);
                        }
                    }
                }
            } else {//分割线下面的
                for (Integer j : nestedList) {
                    if (CommonUtils.isRangeIncluded(startY(i), startY(j)) && startY(i) >= endY(pos) && startY(j) >= endY(pos)) {
                        if (y2Same == 0) {
                            y2Same = startY(i);
                        } else if (startY(i) < y2Same) {
                            y2Same = startY(i);
                        }
                    }
                }
            }
        }
        // Both trims walk backwards so removing index h does not shift the entries still to be
        // checked. nestedList uses strict comparisons and overlap uses inclusive ones against the
        // bounds.
        for (int h = nestedList.size() - 1; h >= 0; h--) {
            int starty = startY(nestedList.get(h));
            int endy = endY(nestedList.get(h));
            if (y2Same != 0 && (starty > y2Same || CommonUtils.isRangeIncluded(starty, y2Same))) {
                nestedList.remove(h);
            }
            if (y1Same != 0 && (endy < y1Same || CommonUtils.isRangeIncluded(endy, y1Same))) {
                nestedList.remove(h);
            }
        }
        for (int h = overlap.size() - 1; h >= 0; h--) {
            int starty = startY(overlap.get(h));
            int endy = endY(overlap.get(h));
            if (y2Same != 0 && (starty >= y2Same || CommonUtils.isRangeIncluded(starty, y2Same))) {
                overlap.remove(h);
            }
            if (y1Same != 0 && (endy <= y1Same || CommonUtils.isRangeIncluded(endy, y1Same))) {
                overlap.remove(h);
            }
        }
        ArrayList<ArrayList<Integer>> both = new ArrayList<>();
        // Example, if isRangeIncluded(500, 500) holds: a full-height left cell A ending at x 500
        // and cells B (top right) and C (bottom right) starting at 500 give, for B, overlap [A]
        // and nested [C], so dragging B's left edge also moves A's right edge and C's left edge.
        both.add(overlap);
        both.add(nestedList);
        return both;
    }

    //上侧
    private ArrayList<ArrayList<Integer>> onTopItem(int pos) {

        ArrayList<Integer> overlap = new ArrayList<>();
        ArrayList<Integer> nestedList = new ArrayList<>();
        int x1Same = 0;
        int x2Same = 0;
        for (int i = 0; i < entityList.size(); i++) {
            if (pos != i) {
                if (CommonUtils.isRangeIncluded(startY(pos), endY(i))) {
                    overlap.add(i);
                }
                if (CommonUtils.isRangeIncluded(startY(pos), startY(i))) {
                    nestedList.add(i);
                }
            }
        }
        for (Integer i : overlap) {
            if (CommonUtils.isRangeIncluded(startX(i), startX(pos))) {
                x1Same = startX(pos);
            }
            if (CommonUtils.isRangeIncluded(endX(i), endX(pos))) {
                x2Same = endX(pos);
            }
        }
        for (Integer i : overlap) {
            if (endX(i) <= startX(pos)) {//分割线左面的
                for (Integer j : nestedList) {
                    if (CommonUtils.isRangeIncluded(endX(i), endX(j)) && endX(i) > x1Same) {
                        if (endX(i) <= startX(pos) && endX(j) <= startX(pos)) {
                            x1Same = endX(i);
                        }
                    }
                }
            } else {
                for (Integer j : nestedList) {
                    if (CommonUtils.isRangeIncluded(startX(i), startX(j)) && startX(i) >= endX(pos) && startX(j) >= endX(pos)) {
                        if (x2Same == 0) {
                            x2Same = endX(i);
                        } else if (endX(i) < x2Same) {
                            x2Same = endX(i);
                        }
                    }
                }
            }
        }
        for (int h = nestedList.size() - 1; h >= 0; h--) {
            int starty = startX(nestedList.get(h));
            int endy = endX(nestedList.get(h));
            if (x2Same != 0 && (starty > x2Same || CommonUtils.isRangeIncluded(starty, x2Same))) {
                nestedList.remove(h);
            }
            if (x1Same != 0 && (endy < x1Same || CommonUtils.isRangeIncluded(endy, x1Same))) {
                nestedList.remove(h);
            }
        }
        for (int h = overlap.size() - 1; h >= 0; h--) {
            int starty = startX(overlap.get(h));
            int endy = endX(overlap.get(h));
            if (x2Same != 0 && (starty >= x2Same || CommonUtils.isRangeIncluded(starty, x2Same))) {
                overlap.remove(h);
            }
            if (x1Same != 0 && (endy <= x1Same || CommonUtils.isRangeIncluded(endy, x1Same))) {
                overlap.remove(h);
            }
        }
        ArrayList<ArrayList<Integer>> both = new ArrayList<>();
        both.add(overlap);
        both.add(nestedList);
        return both;
    }

    //右侧
    private ArrayList<ArrayList<Integer>> onRightItem(int pos) {
        ArrayList<Integer> overlap = new ArrayList<>();
        ArrayList<Integer> nestedList = new ArrayList<>();
        int y1Same = 0;//同线取小
        int y2Same = 0;
        for (int i = 0; i < entityList.size(); i++) {
            if (pos != i) {
                if (CommonUtils.isRangeIncluded(endX(pos), endX(i))) {
                    overlap.add(i);
                }
                if (CommonUtils.isRangeIncluded(endX(pos), startX(i))) {
                    nestedList.add(i);
                }
            }
        }
        for (Integer i : nestedList) {
            if (CommonUtils.isRangeIncluded(startY(i), startY(pos))) {
                y1Same = startY(pos);
            }
            if (CommonUtils.isRangeIncluded(endY(i), endY(pos))) {
                y2Same = endY(pos);
            }
        }

        for (Integer i : overlap) {
            if (endY(i) <= startY(pos)) {
                for (Integer j : nestedList) {
                    if (CommonUtils.isRangeIncluded(endY(i), endY(j)) && endY(j) > y1Same) {
                        if (endY(i) <= startY(pos) && endY(j) <= startY(pos)) {
                            y1Same = endY(j);
                        }
                    }
                }
            } else {
                for (Integer j : nestedList) {
                    if (CommonUtils.isRangeIncluded(startY(i), startY(j)) && startY(i) >= endY(pos) && startY(j) >= endY(pos)) {
                        if (y2Same == 0) {
                            y2Same = startY(i);
                        } else if (startY(i) < y2Same) {
                            y2Same = startY(i);
                        }
                    }
                }
            }
        }

        for (int h = nestedList.size() - 1; h >= 0; h--) {
            int starty = startY(nestedList.get(h));
            int endy = endY(nestedList.get(h));
            if (y2Same != 0 && (starty > y2Same || CommonUtils.isRangeIncluded(starty, y2Same))) {
                nestedList.remove(h);
            }
            if (y1Same != 0 && (endy < y1Same || CommonUtils.isRangeIncluded(endy, y1Same))) {
                nestedList.remove(h);
            }
        }
        for (int h = overlap.size() - 1; h >= 0; h--) {
            int starty = startY(overlap.get(h));
            int endy = endY(overlap.get(h));
            if (y2Same != 0 && (starty >= y2Same || CommonUtils.isRangeIncluded(starty, y2Same))) {
                overlap.remove(h);
            }
            if (y1Same != 0 && (endy <= y1Same || CommonUtils.isRangeIncluded(endy, y1Same))) {
                overlap.remove(h);
            }
        }
        ArrayList<ArrayList<Integer>> both = new ArrayList<>();
        both.add(overlap);
        both.add(nestedList);
        return both;
    }

    //下侧
    private ArrayList<ArrayList<Integer>> onBottomItem(int pos) {
        ArrayList<Integer> overlap = new ArrayList<>();
        ArrayList<Integer> nestedList = new ArrayList<>();
        int x1Same = 0;
        int x2Same = 0;
        for (int i = 0; i < entityList.size(); i++) {
            if (pos != i) {
                if (CommonUtils.isRangeIncluded(endY(pos), endY(i))) {
                    overlap.add(i);
                }
                if (CommonUtils.isRangeIncluded(endY(pos), startY(i))) {
                    nestedList.add(i);
                }
            }
        }
        for (Integer i : nestedList) {
            if (CommonUtils.isRangeIncluded(startX(i), startX(pos))) {
                x1Same = startX(pos);
            }
            if (CommonUtils.isRangeIncluded(endX(i), endX(pos))) {
                x2Same = endX(pos);
            }
        }
        for (Integer i : overlap) {
            if (endX(i) <= startX(pos)) {//分割线左面的
                for (Integer j : nestedList) {
                    if (CommonUtils.isRangeIncluded(endX(i), endX(j)) && endX(i) > x1Same) {
                        if (endX(i) <= startX(pos) && endX(j) <= startX(pos)) {
                            x1Same = endX(i);
                        }
                    }
                }
            } else {
                for (Integer j : nestedList) {
                    if (CommonUtils.isRangeIncluded(startX(i), startX(j)) && startX(i) >= endX(pos) && startX(j) >= endX(pos)) {
                        if (x2Same == 0) {
                            x2Same = endX(i);
                        } else if (endX(i) < x2Same) {
                            x2Same = endX(i);
                        }
                    }
                }
            }
        }
        for (int h = nestedList.size() - 1; h >= 0; h--) {
            int starty = startX(nestedList.get(h));
            int endy = endX(nestedList.get(h));
            if (x2Same != 0 && (starty > x2Same || CommonUtils.isRangeIncluded(starty, x2Same))) {
                nestedList.remove(h);
            }
            if (x1Same != 0 && (endy < x1Same || CommonUtils.isRangeIncluded(endy, x1Same))) {
                nestedList.remove(h);
            }
        }
        for (int h = overlap.size() - 1; h >= 0; h--) {
            int starty = startX(overlap.get(h));
            int endy = endX(overlap.get(h));
            if (x2Same != 0 && (starty >= x2Same || CommonUtils.isRangeIncluded(starty, x2Same))) {
                overlap.remove(h);
            }
            if (x1Same != 0 && (endy <= x1Same || CommonUtils.isRangeIncluded(endy, x1Same))) {
                overlap.remove(h);
            }
        }
        ArrayList<ArrayList<Integer>> both = new ArrayList<>();
        both.add(overlap);
        both.add(nestedList);
        return both;
    }

    /**
     * The start edges add the indent to the truncated ratio position; the end edges truncate start
     * plus size first and then add the indent, so all four share setStyle's rounding.
     */
    private int startX(int i) {
        return ((int) (entityList.get(i).startXRatio * width) + entityList.get(i).indentLeft);
    }

    private int startY(int i) {
        return ((int) (entityList.get(i).startYRatio * height) + entityList.get(i).indentTop);
    }

    private int endX(int i) {
        return ((int) (entityList.get(i).startXRatio * width + entityList.get(i).widthRatio * width) + entityList.get(i).indentRight);
    }

    private int endY(int i) {
        return ((int) (entityList.get(i).startYRatio * height + entityList.get(i).heightRatio * height) + entityList.get(i).indentBottom);
    }

    /**
     * Replaces the selected cell's photo with the given bitmap after applying the cell's stored
     * filter and current flip and rotation, so the new photo keeps those edits; its zoom and pan
     * entries are left as they were.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null && positionItem != -1 && positionItem < entityList.size()) {
            this.bitmap = BeautyUtil.bitmapFilter(bitmap, matrixList.get(positionItem));
            //照片翻转
            this.bitmap = BitmapUtils.convert(this.bitmap, entityList.get(positionItem).typeX,
                    entityList.get(positionItem).typeY, entityList.get(positionItem).rotate);
            btList.set(positionItem, this.bitmap);
        }
        setScaleBitmap(entityList);
        invalidate();
    }

    /**
     * A null bitmap turns the overlay off; any other bitmap turns it on with the covering scale
     * used in onDraw.
     */
    public void setCascadeBitmap(Bitmap bitmap) {
        this.cascadeBit = bitmap;
        if (cascadeBit == null) {
            isCascade = false;
        } else {
            isCascade = true;
        }
        invalidate();

    }

    //设置拖动范围
    public void setSlipLimitXY() {
        // Repeats setStyle's cover fit without the mRatio division and the extra 2dp, then takes
        // half of how far the fitted photo exceeds the cell span. With no gaps, a 400×300 cell and
        // a 1000×500 photo give x 600 and a limit of 100.
        for (int i = 0; i < entityList.size(); i++) {
            int sLeft = entityList.get(i).leftMorP ? entityList.get(i).margin : entityList.get(i).podding;
            int sTop = entityList.get(i).topMorP ? entityList.get(i).margin : entityList.get(i).podding;
            int sRight = entityList.get(i).reghtMorP ? entityList.get(i).margin : entityList.get(i).podding;
            int sBottom = entityList.get(i).bottomMorP ? entityList.get(i).margin : entityList.get(i).podding;

            int x = (int) ((entityList.get(i).widthRatio * width - (sLeft + sRight) - entityList.get(i).indentLeft
                    + entityList.get(i).indentRight) * scaleList.get(i));
            int y = (int) ((entityList.get(i).heightRatio * height - (sTop + sBottom) - entityList.get(i).indentTop
                    + entityList.get(i).indentBottom) * scaleList.get(i));

            // The cross-multiplied test grows whichever dimension is too small for the photo's
            // aspect; btList must hold at least one photo per entity here.
            if (btList.get(i).getHeight() * x > btList.get(i).getWidth() * y) {
                y = btList.get(i).getHeight() * x / btList.get(i).getWidth();
            } else {
                x = btList.get(i).getWidth() * y / btList.get(i).getHeight();
            }
            translationXSureList.set(i, (int) ((x - (entityList.get(i).widthRatio * width - entityList.get(i).indentLeft
                    + entityList.get(i).indentRight)) / 2));
            translationYSureList.set(i, (int) (y - (entityList.get(i).heightRatio * height - entityList.get(i).indentTop
                    + entityList.get(i).indentBottom)) / 2);
        }
    }

    //获取双指范围
    public float getSpacing(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1, so the event must carry two pointers;
        // (0,0) and (30,40) give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void longPressMove(MotionEvent event) {
        //长按图片跟随拖动
        translationX = translationX + event.getX() - actionX;
        translationY = translationY + event.getY() - actionY;
        actionX = event.getX();
        actionY = event.getY();
        invalidate();
    }

    /**
     * Draws the picked-up cell's full-frame bitmap at half alpha, shifted by the finger offset
     * less 3px; only that cell's pixels are opaque, so only that cell appears to move. Nothing is
     * drawn after it in onDraw, so the translate is not undone.
     */
    private void drawLongPress(Canvas canvas) {
        if (isLongPressMove) {
            if (positionItem == -1 && isTouch && position != -1) {
                Bitmap bitmap = scaleBitmapList.get(position);
                canvas.translate(translationX - 3, translationY - 3);
                canvas.drawBitmap(bitmap, 0, 0, longPressPaint);
            }
        }
    }

    /**
     * On release with nothing selected, if a long-press drag is active and the finger is over a
     * different cell from the one picked up, reports imgReplace(target, source); a listener must
     * be set first. The ghost state is cleared whether or not a drop happened.
     */
    private void setLongPress(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        for (int i = 0; i < indentList.size(); i++) {
            if (indentList.get(i).contains(x, y) && isLongPressMove) {
                if (i != position) {
                    if (position != -1) {
                        mLongPressReplace.imgReplace(i, position);
                    }
                }
            }
        }
        isLongPressMove = false;
        translationX = 0;
        translationY = 0;
        invalidate();
    }

    public void setLongPressReplace(LongPressReplace longPressReplace) {
        mLongPressReplace = longPressReplace;
    }

    /**
     * Receives the cell under the release point as moveItem and the cell where the long press
     * began as touchItem; the view itself does not swap its lists, so the listener must supply the
     * new photos.
     */
    public interface LongPressReplace{
        void imgReplace(int moveItem,int touchItem);
    }
}
