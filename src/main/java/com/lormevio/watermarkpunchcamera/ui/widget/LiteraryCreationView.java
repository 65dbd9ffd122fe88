/*
 * Draws and edits a collage of template frames, each filled with a solid colour or a cover-fitted
 * photo, with brightness overlays stacked on top. setHeightS loads the view size, per-frame
 * bitmaps, colour matrices and the entity. setTemplateBitmap then renders each frame onto its own
 * full-view ARGB layer through setStyle, setCanvas and setYingYin, and setLocal renders each
 * overlay layer from a flattened copy of the frame layers. onDraw and getSaveBitmap stack the
 * outline shadows, the frame layers and the overlay layers. onTouchEvent picks an edit mode in
 * setRotate on touch-down, changes indents, slips, offsets, zoom or handle offsets as the finger
 * moves, and re-renders only the layer it touched; the public setters edit the frame at position
 * and follow the same re-render path.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.commont.utils.BeautyUtil;
import com.lormevio.commont.utils.BitmapUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.LiteraryCreationEntity;
import com.lormevio.watermarkpunchcamera.entity.LiteraryCreationItemEntity;

import java.util.ArrayList;

/**
 * Lists indexed by frame (btList, scaleList, pathList, scaleBitmapList, scaleCanvasList,
 * matrixList, indentList) and lists indexed by overlay (alphaList, localWH, localIsXZ, localRect,
 * localHDX, localHDY, scaleLocalBtList, scaleLocalCvList) must stay in step, because every method
 * reads them by the same index.
 */
public class LiteraryCreationView extends View {

    /**
     * Besides its text settings, this paint is passed whenever layer bitmaps are composited in
     * onDraw, getSaveBitmap and setLocalCanvas.
     */
    public Paint textPaint;
    /**
     * Fills each frame's outline path. Its colour and shadow are reset from the template every
     * time it is used.
     */
    private Paint paintTY;
    /**
     * localBitmap is the shape shared by every overlay; bitmap is a scratch reference to the photo
     * most recently processed.
     */
    public Bitmap localBitmap, bitmap;
    /**
     * Tile for the checkerboard backdrop, decoded once in the constructor.
     */
    private Bitmap tmBitmap;
    /**
     * When true, the frame at position gets the selection outline drawn onto its layer.
     */
    public boolean isSelect;

    /**
     * One full-view layer and canvas per frame, rebuilt by setTemplateBitmap.
     */
    public ArrayList<Bitmap> scaleBitmapList = new ArrayList<>();
    public ArrayList<Canvas> scaleCanvasList = new ArrayList<>();
    /**
     * One full-view layer and canvas per brightness overlay, rebuilt by setLocal.
     */
    public ArrayList<Bitmap> scaleLocalBtList = new ArrayList<>();
    public ArrayList<Canvas> scaleLocalCvList = new ArrayList<>();
    private Path path2;
    public Paint pictureFramePaint;

    /**
     * Set by setHeightS. Every layer bitmap has this size, so all drawing happens in view
     * coordinates.
     */
    public int width, height;
    /**
     * Processed photo per frame. A null entry, or a non-zero template colour, makes that frame a
     * solid fill.
     */
    public ArrayList<Bitmap> btList = new ArrayList<>();
    public LiteraryCreationEntity entity;
    /**
     * Index of the selected frame, or -1 when none is selected. Most setters do nothing while it
     * is -1.
     */
    public int position = -1;
    /**
     * Current on-screen rect of each frame, refreshed by setStyle and used for tap hit tests.
     */
    public ArrayList<RectF> indentList = new ArrayList<>();
    /**
     * Gesture mode chosen in setRotate, or 5 during a pinch; -1 makes moves do nothing.
     */
    public int type = -1;
    /**
     * Pinch zoom per frame, starting at 1 and kept within 1..5 while pinching.
     */
    public ArrayList<Float> scaleList = new ArrayList<>();
    /**
     * Frame being moved in mode 6, or -1.
     */
    public int deviationPosition = -1;
    /**
     * Brightness per overlay. It is passed to beautyImage and also drives the arc sweep on the
     * handle.
     */
    public ArrayList<Float> alphaList = new ArrayList<>();
    /**
     * localPosition is the selected overlay; localPositionHD is the overlay whose handle is being
     * dragged.
     */
    public int localPosition = -1, localPositionHD = -1;
    /**
     * While true, overlay handles are drawn and can be hit by touches.
     */
    public boolean isLocal = true;
    public ArrayList<Integer> localWH = new ArrayList<>();
    public ArrayList<Boolean> localIsXZ = new ArrayList<>();
    public ArrayList<Rect> localRect = new ArrayList<>();
    /**
     * Handle offset of each overlay from the view centre, applied by translating the overlay
     * canvas.
     */
    public ArrayList<Float> localHDX = new ArrayList<>();
    public ArrayList<Float> localHDY = new ArrayList<>();
    private Paint mPaint;
    public Bitmap scaleBitmap;
    public Canvas scaleCanvas;
    public Bitmap saveBitmap;
    public Canvas saveCanvas;
    /**
     * Reused for every checkerboard tile so onDraw allocates no rects.
     */
    private RectF rectFTM = new RectF();
    private ArrayList<Float> xList = new ArrayList<>(), yList = new ArrayList<>();
    /**
     * Colour matrix per frame, reapplied whenever the photo is rebuilt from its source.
     */
    public ArrayList<ColorMatrix> matrixList = new ArrayList<>();
    /**
     * Points measured in pixels of the first frame bitmap and scaled to the view in onDraw.
     */
    public ArrayList<Point> pointList = new ArrayList<>();
    private Paint paintBg;
    /**
     * Outline path per frame from setYingYin, filled under the frame layer to carry its border
     * colour and shadow.
     */
    private ArrayList<Path> pathList = new ArrayList<>();

    public ArrayList<Float> afterExhibitionXList = new ArrayList<>(), afterExhibitionYList = new ArrayList<>();
    /**
     * Integer touch-down position, used for tap detection and hit tests.
     */
    public int btX, btY;
    public Rect rect;

    public LiteraryCreationView(Context context) {
        this(context, null);
    }

    public LiteraryCreationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates the paints once, with colours taken from app resources; the checkerboard tile is
     * decoded here so onDraw does no decoding.
     */
    public LiteraryCreationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(20);
        textPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.gray_text));
        textPaint.setTextAlign(Paint.Align.RIGHT);

        pictureFramePaint = new Paint();
        pictureFramePaint.setAntiAlias(true);
        pictureFramePaint.setStyle(Paint.Style.STROKE);
        pictureFramePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));
        pictureFramePaint.setStrokeWidth(4.0f);

        mPaint = new Paint();
        mPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeWidth(4);

        paintTY = new Paint();
        paintTY.setAntiAlias(true);
        paintTY.setDither(true);
        paintTY.setColor(getResources().getColor(R.color.white));

        paintBg = new Paint();
        paintBg.setAntiAlias(true);
        paintBg.setDither(true);
        paintBg.setColor(getResources().getColor(R.color.gray_template));
        setMinimumWidth(CommonUtils.dip2px(20));
        tmBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_touming_bg);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The backdrop needs a size, so it is skipped while width and height are still 0, before
        // setHeightS has run.
        if (width > 0 && height > 0) {
            canvas.save();
            canvas.drawRect(0, 0, width, height, paintBg);
            canvas.restore();
            // One extra tile per axis covers the remainder. A width of 300 gives 300/70+1 = 5
            // columns spanning 0..350, and the overflow falls outside the view.
            int w=width/70+1;
            int h=height/70+1;
            for(int i=0;i<w;i++){
                for(int j=0;j<h;j++){
                    rectFTM.set(i * 70, j * 70, (i + 1) * 70, (j + 1) * 70);
                    canvas.save();
                    canvas.drawBitmap(tmBitmap,null,rectFTM,null);
                    canvas.restore();
                }
            }
        }
        canvas.save();
        // Frames are drawn in list order, so later templates cover earlier ones. frameColor and
        // shadowColor hold colour resource ids that are resolved on each draw, which is why
        // setShadow only needs invalidate.
        for (int i = 0; i < scaleBitmapList.size(); i++) {
            if (scaleBitmapList.get(i) != null) {
                // A frameColor of 0 means the frame has no outline fill and no shadow.
                if (entity.templateList.get(i).frameColor != 0) {
                    paintTY.setColor(getResources().getColor(entity.templateList.get(i).frameColor));
                    paintTY.setShadowLayer(entity.templateList.get(i).shadow, 0, 0, AppApplication.getInstance().getResources().getColor(entity.templateList.get(i).shadowColor));
                    canvas.drawPath(pathList.get(i), paintTY);
                }
                canvas.drawBitmap(scaleBitmapList.get(i), 0, 0, textPaint);
            }
        }
        // Overlay layers go above every frame layer.
        for (int i = 0; i < scaleLocalBtList.size(); i++) {
            if (scaleLocalBtList.get(i) != null) {
                canvas.drawBitmap(scaleLocalBtList.get(i), 0, 0, textPaint);
            }
        }
        canvas.restore();
        canvas.save();
        // Each coordinate is multiplied by width / btList.get(0).getWidth(), so btList must be
        // non-empty whenever pointList has entries.
        for (Point p : pointList) {
            canvas.drawPoint((float) p.x * width / btList.get(0).getWidth(), (float) p.y * width / btList.get(0).getWidth(), mPaint);

        }
        canvas.restore();

    }

    /**
     * Renders the same stack as onDraw into a new width×height ARGB_8888 bitmap, but without the
     * checkerboard, so uncovered areas stay transparent in the result. Each call allocates a new
     * bitmap and replaces saveBitmap and saveCanvas.
     */
    public Bitmap getSaveBitmap() {
        saveBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        saveCanvas = new Canvas(saveBitmap);
        saveCanvas.save();
        for (int i = 0; i < scaleBitmapList.size(); i++) {
            if (scaleBitmapList.get(i) != null) {
                if (entity.templateList.get(i).frameColor != 0) {
                    paintTY.setColor(getResources().getColor(entity.templateList.get(i).frameColor));
                    paintTY.setShadowLayer(entity.templateList.get(i).shadow, 0, 0, AppApplication.getInstance().getResources().getColor(entity.templateList.get(i).shadowColor));
                    saveCanvas.drawPath(pathList.get(i), paintTY);
                }
                saveCanvas.drawBitmap(scaleBitmapList.get(i), 0, 0, textPaint);
            }
        }
        for (int i = 0; i < scaleLocalBtList.size(); i++) {
            if (scaleLocalBtList.get(i) != null) {
                saveCanvas.drawBitmap(scaleLocalBtList.get(i), 0, 0, textPaint);
            }
        }
        saveCanvas.restore();
        saveCanvas.save();
        for (Point p : pointList) {
            saveCanvas.drawPoint((float) p.x * width / btList.get(0).getWidth(), (float) p.y * width / btList.get(0).getWidth(), mPaint);
        }
        saveCanvas.restore();
        return saveBitmap;
    }

    /**
     * Touch-down chooses a mode, moves apply deltas to the selected frame or handle, and release
     * handles taps. Returning true keeps the view receiving the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Both start points are set before setRotate runs, because it hit-tests btX/btY, while
            // moves measure their deltas from actionX/actionY.
            case MotionEvent.ACTION_DOWN:
                btX = (int) event.getX();
                btY = (int) event.getY();
                actionY = event.getY();
                actionX = event.getX();
                setRotate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A tap is a release within 4 px of the touch-down on each axis (integer
                // differences strictly between -5 and 5). A tap on a brightness handle selects
                // that overlay, and handles are tested only while isLocal.
                boolean isLocals = false;
                if (isLocal) {
                    int actionX = (int) event.getX();
                    int actionY = (int) event.getY();
                    if (btX - actionX < 5 && btY - actionY < 5 && btX - actionX > -5 && btY - actionY > -5) {
                        for (int i = 0; i < localRect.size(); i++) {
                            // The hit square is 20dp wide, centred on the view centre shifted by
                            // the overlay's handle offset, which matches the handle drawn in
                            // setLocalBJ.
                            rect = new Rect((int) (width / 2 - CommonUtils.dip2px(10) + localHDX.get(i)), (int) (height / 2 - CommonUtils.dip2px(10) + localHDY.get(i)), (int) (width / 2 + CommonUtils.dip2px(10) + localHDX.get(i)), (int) (height / 2 + CommonUtils.dip2px(10) + localHDY.get(i)));
                            if (rect.contains(btX, btY)) {
                                localPosition = i;
                                isLocals = true;
                                break;
                            }
                        }
                    }
                }

                // Every overlay is redrawn so the previously selected one loses its highlight and
                // its label colour.
                if (isLocals) {
                    for (int i = 0; i < localRect.size(); i++) {
                        setLocal(i);
                    }
                } else {
                    // type 5 marks a pinch that began when a second finger went down. Releasing
                    // then skips tap handling and leaves type at 5 until setRotate resets it on
                    // the next touch-down.
                    if (type != 5) {
                        type = -1;
                        int actionX = (int) event.getX();
                        int actionY = (int) event.getY();
                        if (btX - actionX < 5 && btY - actionY < 5 && btX - actionX > -5 && btY - actionY > -5) {
                            // Each tap flips isSelect. Scanning from the last template, which is
                            // drawn on top, the first rect holding the tap sets position if
                            // isSelect is now true; if it is now false, every containing rect sets
                            // position to -1. A tap on no frame changes only isSelect.
                            isSelect = !isSelect;
                            for (int i = indentList.size() - 1; i >= 0; i--) {
                                if (indentList.get(i).contains(btX, btY)) {
                                    if (isSelect) {
                                        position = i;
                                        break;
                                    } else {
                                        position = -1;
                                    }
                                }
                            }
                            // A full rebuild is needed, because the selection outline lives on the
                            // layer of the old selection and must move to the new one.
                            setTemplateBitmap();
                        }
                    }
                    // Edge drags or zoom may have changed the frame size, so pan limits are
                    // recomputed on every release not taken by an overlay tap.
                    setSlipLimitXY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to pinch zoom whatever mode setRotate chose, and
                // records the starting finger distance.
                type = 5;
                spacing = getSpacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // type -1 means the touch-down hit nothing editable.
                if (type != -1) {
                    Log.e("mrchen", "样式" + type);
                } else {
                    return true;
                }
                switch (type) {
                    case 0:
                        // Drags the top edge by the vertical delta. It is clamped so the top stays
                        // at or below 0 (startY + deviationY + indentTop >= 0) and the frame keeps
                        // at least 50dp of height. For example, with height 300, indentBottom 0
                        // and 50dp = 150 px, indentTop is capped at 150.
                        if (position != -1) {
                            entity.templateList.get(position).indentTop += (event.getY() - actionY);
                            actionY = event.getY();
                            if (entity.templateList.get(position).indentTop < -(entity.templateList.get(position).startY + entity.templateList.get(position).deviationY)) {
                                entity.templateList.get(position).indentTop = -(entity.templateList.get(position).startY + entity.templateList.get(position).deviationY);
                            } else if (entity.templateList.get(position).indentTop > entity.templateList.get(position).height + entity.templateList.get(position).indentBottom - CommonUtils.dip2px(50)) {
                                entity.templateList.get(position).indentTop = entity.templateList.get(position).height + entity.templateList.get(position).indentBottom - CommonUtils.dip2px(50);
                            }
                            setTemplateBitmap(position);
                        }
                        break;
                    case 1:
                        // Drags the bottom edge. The bottom (startY + height + indentBottom +
                        // deviationY) may not pass the view height, and the same 50dp minimum
                        // height applies.
                        if (position != -1) {
                            entity.templateList.get(position).indentBottom += event.getY() - actionY;
                            actionY = event.getY();
                            if (entity.templateList.get(position).indentBottom > height - (entity.templateList.get(position).startY + entity.templateList.get(position).height + entity.templateList.get(position).deviationY)) {
                                entity.templateList.get(position).indentBottom = height - (entity.templateList.get(position).startY + entity.templateList.get(position).height + entity.templateList.get(position).deviationY);
                            } else if (entity.templateList.get(position).indentBottom < -(entity.templateList.get(position).height - entity.templateList.get(position).indentTop - CommonUtils.dip2px(50))) {
                                entity.templateList.get(position).indentBottom = -(entity.templateList.get(position).height - entity.templateList.get(position).indentTop - CommonUtils.dip2px(50));
                            }
                            setTemplateBitmap(position);
                        }
                        break;
                    case 2:
                        // Drags the left edge, with the same limits as the top edge applied on the
                        // x axis against startX and deviationX.
                        if (position != -1) {
                            entity.templateList.get(position).indentLeft += event.getX() - actionX;
                            actionX = event.getX();
                            if (entity.templateList.get(position).indentLeft < -(entity.templateList.get(position).startX + entity.templateList.get(position).deviationX)) {
                                entity.templateList.get(position).indentLeft = -(entity.templateList.get(position).startX + entity.templateList.get(position).deviationX);
                            } else if (entity.templateList.get(position).indentLeft > entity.templateList.get(position).width + entity.templateList.get(position).indentRight - CommonUtils.dip2px(50)) {
                                entity.templateList.get(position).indentLeft = entity.templateList.get(position).width + entity.templateList.get(position).indentRight - CommonUtils.dip2px(50);
                            }
                            setTemplateBitmap(position);
                        }
                        break;
                    case 3:
                        // Drags the right edge, bounded by the view width and by the 50dp minimum
                        // width.
                        if (position != -1) {
                            entity.templateList.get(position).indentRight += event.getX() - actionX;
                            actionX = event.getX();
                            if (entity.templateList.get(position).indentRight > width - (entity.templateList.get(position).startX + entity.templateList.get(position).width + entity.templateList.get(position).deviationX)) {
                                entity.templateList.get(position).indentRight = width - (entity.templateList.get(position).startX + entity.templateList.get(position).width + entity.templateList.get(position).deviationX);
                            } else if (entity.templateList.get(position).indentRight < -(entity.templateList.get(position).width - entity.templateList.get(position).indentLeft - CommonUtils.dip2px(50))) {
                                entity.templateList.get(position).indentRight = -(entity.templateList.get(position).width - entity.templateList.get(position).indentLeft - CommonUtils.dip2px(50));
                            }
                            setTemplateBitmap(position);
                        }
                        break;
                    case 4:
                        // Pans the photo inside its frame. The slip is kept within ±slipLimitX and
                        // ±slipLimitY, half the overflow computed in setSlipLimitXY, so with
                        // slipLimitY 100 a 250 px downward drag stops at 100.
                        if (position != -1) {
                            entity.templateList.get(position).alreadySlipX += event.getX() - actionX;
                            entity.templateList.get(position).alreadySlipY += event.getY() - actionY;
                            actionY = event.getY();
                            actionX = event.getX();
                            if (entity.templateList.get(position).alreadySlipX > entity.templateList.get(position).slipLimitX) {
                                entity.templateList.get(position).alreadySlipX = entity.templateList.get(position).slipLimitX;
                            }
                            if (entity.templateList.get(position).alreadySlipX < -entity.templateList.get(position).slipLimitX) {
                                entity.templateList.get(position).alreadySlipX = -entity.templateList.get(position).slipLimitX;
                            }
                            if (entity.templateList.get(position).alreadySlipY < -entity.templateList.get(position).slipLimitY) {
                                entity.templateList.get(position).alreadySlipY = -entity.templateList.get(position).slipLimitY;
                            }
                            if (entity.templateList.get(position).alreadySlipY > entity.templateList.get(position).slipLimitY) {
                                entity.templateList.get(position).alreadySlipY = entity.templateList.get(position).slipLimitY;
                            }
                            setTemplateBitmap(position);
                        }
                        break;
                    case 5:
                        // Zoom is multiplied by the ratio of the current finger distance to the
                        // previous one, and the baseline is then reset so each move applies only
                        // its own change. A distance going from 100 to 150 turns zoom 1 into 1.5.
                        if (position != -1) {
                            try {
                                scaleList.set(position, scaleList.get(position) * getSpacing(event) / spacing);
                                spacing = getSpacing(event);
                                if (scaleList.get(position) > 5f) {
                                    scaleList.set(position, 5f);
                                } else if (scaleList.get(position) < 1) {
                                    scaleList.set(position, 1f);
                                }
                                setTemplateBitmap(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 6:
                        // Moves the whole frame without resizing it. The offset is clamped so left
                        // and top stay at or above 0, and right and bottom stay within width and
                        // height.
                        if (deviationPosition != -1) {
                            entity.templateList.get(deviationPosition).deviationX += event.getX() - actionX;
                            entity.templateList.get(deviationPosition).deviationY += event.getY() - actionY;
                            actionX = event.getX();
                            actionY = event.getY();
                            if (entity.templateList.get(deviationPosition).deviationX < -(entity.templateList.get(deviationPosition).startX + entity.templateList.get(deviationPosition).indentLeft)) {
                                entity.templateList.get(deviationPosition).deviationX = -(entity.templateList.get(deviationPosition).startX + entity.templateList.get(deviationPosition).indentLeft);
                            } else if (entity.templateList.get(deviationPosition).deviationX > width - (entity.templateList.get(deviationPosition).startX + entity.templateList.get(deviationPosition).width + entity.templateList.get(deviationPosition).indentRight)) {
                                entity.templateList.get(deviationPosition).deviationX = width - (entity.templateList.get(deviationPosition).startX + entity.templateList.get(deviationPosition).width + entity.templateList.get(deviationPosition).indentRight);
                            }
                            if (entity.templateList.get(deviationPosition).deviationY < -(entity.templateList.get(deviationPosition).startY + entity.templateList.get(deviationPosition).indentTop)) {
                                entity.templateList.get(deviationPosition).deviationY = -(entity.templateList.get(deviationPosition).startY + entity.templateList.get(deviationPosition).indentTop);
                            } else if (entity.templateList.get(deviationPosition).deviationY > height - (entity.templateList.get(deviationPosition).startY + entity.templateList.get(deviationPosition).height + entity.templateList.get(deviationPosition).indentBottom)) {
                                entity.templateList.get(deviationPosition).deviationY = height - (entity.templateList.get(deviationPosition).startY + entity.templateList.get(deviationPosition).height + entity.templateList.get(deviationPosition).indentBottom);
                            }
                            setTemplateBitmap(deviationPosition);
                        }
                        break;
                    case 7:
                        // Drags an overlay handle. Its offset from the view centre stays within
                        // half the view size minus 6dp on each axis, which keeps the handle on
                        // screen, and only that overlay's layer is redrawn.
                        if (localPositionHD != -1) {
                            localHDX.set(localPositionHD, localHDX.get(localPositionHD) + event.getX() - actionX);
                            localHDY.set(localPositionHD, localHDY.get(localPositionHD) + event.getY() - actionY);
                            actionX = event.getX();
                            actionY = event.getY();
                            if (localHDX.get(localPositionHD) < -(width / 2f - CommonUtils.dip2px(6))) {
                                localHDX.set(localPositionHD, -(width / 2f - CommonUtils.dip2px(6)));
                            }
                            if (localHDX.get(localPositionHD) > (width / 2f - CommonUtils.dip2px(6))) {
                                localHDX.set(localPositionHD, (width / 2f - CommonUtils.dip2px(6)));
                            }

                            if (localHDY.get(localPositionHD) < -(height / 2f - CommonUtils.dip2px(6))) {
                                localHDY.set(localPositionHD, -(height / 2f - CommonUtils.dip2px(6)));
                            }
                            if (localHDY.get(localPositionHD) > (height / 2f - CommonUtils.dip2px(6))) {
                                localHDY.set(localPositionHD, (height / 2f - CommonUtils.dip2px(6)));
                            }
                            setLocal(localPositionHD);
                        }
                        break;
                }
                break;
        }
        return true;
    }


    /**
     * Must run before drawing or touch handling. It stores the inputs, resets every zoom to 1,
     * gives each frame an empty outline path, renders all frames and derives the pan limits. Zoom
     * and path lists are sized from btList while rendering is indexed by entity.templateList, so
     * both are expected to have the same length.
     */
    public void setHeightS(int width, int height, ArrayList<ColorMatrix> matrixList, ArrayList<Bitmap> btList, LiteraryCreationEntity entity) {
        this.matrixList = matrixList;
        this.width = width;
        this.height = height;
        this.btList = btList;
        this.entity = entity;
        pathList.clear();
        scaleList.clear();
        for (int i = 0; i < btList.size(); i++) {
            scaleList.add(1f);
            Path path = new Path();
            pathList.add(path);
        }
        setTemplateBitmap();
        setSlipLimitXY();
    }

    /**
     * Rebuilds every frame layer from scratch, and does nothing until setHeightS has supplied an
     * entity.
     */
    public void setTemplateBitmap() {
        if (entity == null) {
            return;
        }
        scaleBitmapList.clear();
        scaleCanvasList.clear();
        for (int i = 0; i < btList.size(); i++) {
            Bitmap scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas scaleCanvas = new Canvas(scaleBitmap);
            scaleBitmapList.add(scaleBitmap);
            scaleCanvasList.add(scaleCanvas);
        }
        // Null placeholders give setStyle an existing slot for its indentList.set call.
        indentList.clear();
        for (int i = 0; i < entity.templateList.size(); i++) {
            RectF indent = null;
            indentList.add(indent);
            setStyle(i);
        }
        invalidate();
    }

    /**
     * Redraws a single frame layer. Index i must already exist in the layer lists from a full
     * rebuild.
     */
    public void setTemplateBitmap(int i) {
        Bitmap scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas scaleCanvas = new Canvas(scaleBitmap);
        scaleBitmapList.set(i, scaleBitmap);
        scaleCanvasList.set(i, scaleCanvas);
        setStyle(i);
        invalidate();
    }

    /**
     * Adds an overlay: a 100dp square centred in the view, brightness 1, no handle offset, and
     * selected. Adding stops once five exist. Only the first bitmap ever passed is kept in
     * localBitmap, and later overlays reuse it.
     */
    public void setAddLocal(Bitmap localBitmap) {
        if (localRect.size() > 4) {
            return;
        }
        if (this.localBitmap == null) {
            this.localBitmap = localBitmap;
        }
        alphaList.add(1f);
        localWH.add(CommonUtils.dip2px(100));
        localIsXZ.add(false);
        localHDX.add(0f);
        localHDY.add(0f);
        localRect.add(new Rect((width - localWH.get(localWH.size() - 1)) / 2, (height - localWH.get(localWH.size() - 1)) / 2, (width + localWH.get(localWH.size() - 1)) / 2, (height + localWH.get(localWH.size() - 1)) / 2));
        localPosition = alphaList.size() - 1;

        scaleLocalBtList.add(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        scaleLocalCvList.add(new Canvas(scaleLocalBtList.get(scaleLocalBtList.size() - 1)));
        // All overlays are redrawn so the highlight moves to the new one.
        for (int i = 0; i < localRect.size(); i++) {
            setLocal(i);
        }
    }

    /**
     * A fresh bitmap discards the overlay's previous drawing before it is painted again.
     */
    public void setLocal(int i) {
        scaleLocalBtList.set(i, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        scaleLocalCvList.set(i, new Canvas(scaleLocalBtList.get(i)));
        setLocalCanvas(i);
    }

    /**
     * Flattens all frame layers into scaleBitmap and adjusts it with the overlay's alpha as
     * beautyImage's last argument. It then draws localBitmap into the overlay rect and draws the
     * adjusted copy over it with SRC_IN, so the copy shows only where localBitmap has pixels. The
     * canvas is translated by the handle offset, and drawing the copy at the negated offset
     * cancels that shift so it lines up with the frames beneath.
     */
    public void setLocalCanvas(int i) {
        scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scaleCanvas = new Canvas(scaleBitmap);
        scaleCanvas.save();
        for (int j = 0; j < scaleBitmapList.size(); j++) {
            if (scaleBitmapList.get(j) != null) {
                scaleCanvas.drawBitmap(scaleBitmapList.get(j), 0, 0, textPaint);
            }
        }
        scaleCanvas.restore();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.white));
        scaleBitmap = BeautyUtil.beautyImage(scaleBitmap, 1, 1, alphaList.get(i));
        scaleLocalCvList.get(i).save();
        scaleLocalCvList.get(i).translate(localHDX.get(i), localHDY.get(i));
        scaleLocalCvList.get(i).drawBitmap(localBitmap, null, localRect.get(i), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        scaleLocalCvList.get(i).drawBitmap(scaleBitmap, -localHDX.get(i), -localHDY.get(i), paint);
        scaleLocalCvList.get(i).restore();
        // Handles are drawn only while isLocal. setLocalBitmap and setLocalWH clear it, so the
        // overlay shows without its handle while it is being adjusted.
        if (isLocal) {
            setLocalBJ(i);
        }
        invalidate();
    }

    /**
     * Draws overlay i's handle at the view centre plus its offset: a white 11dp disc if it is
     * selected, a grey 13dp ring, a white brightness arc and a centred one-character label.
     */
    public void setLocalBJ(int i) {
        if (localPosition == i) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(getResources().getColor(R.color.white));
            scaleLocalCvList.get(i).save();
            scaleLocalCvList.get(i).translate(localHDX.get(i), localHDY.get(i));
            scaleLocalCvList.get(i).drawCircle(width / 2f, height / 2f, CommonUtils.dip2px(11), paint);
            scaleLocalCvList.get(i).restore();
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.gray_hint));
        paint.setStrokeWidth(CommonUtils.dip2px(2));
        scaleLocalCvList.get(i).save();
        scaleLocalCvList.get(i).translate(localHDX.get(i), localHDY.get(i));
        RectF oval = new RectF(width / 2f - CommonUtils.dip2px(13), height / 2f - CommonUtils.dip2px(13), width / 2f + CommonUtils.dip2px(13), height / 2f + CommonUtils.dip2px(13));
        scaleLocalCvList.get(i).drawArc(oval, 0, 360, true, paint);
        scaleLocalCvList.get(i).restore();

        paint.setColor(getResources().getColor(R.color.white));
        scaleLocalCvList.get(i).save();
        scaleLocalCvList.get(i).translate(localHDX.get(i), localHDY.get(i));
        // The sweep starts at twelve o'clock and spans 180 × (alpha − 1) degrees. Alpha 1 draws
        // nothing, 1.5 a quarter turn clockwise, and 0.5 a quarter turn anticlockwise.
        scaleLocalCvList.get(i).drawArc(oval, -90, 180 * (alphaList.get(i) - 1), false, paint);
        scaleLocalCvList.get(i).restore();

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setDither(true);
        paint1.setTextAlign(Paint.Align.CENTER);
        paint1.setTextSize(CommonUtils.sp2px(13));

        // The label is black on the white disc of the selected overlay and white on the others.
        if (localPosition == i) {
            paint1.setColor(getResources().getColor(R.color.black_text));
        } else {
            paint1.setColor(getResources().getColor(R.color.white));
        }

        Paint.FontMetricsInt metricsInt2 = paint1.getFontMetricsInt();
        // Moves the baseline so the glyph box is centred vertically on the handle. With top −20
        // and bottom 5, 25/2 − 5 gives 7 px below centre.
        int des2 = (metricsInt2.bottom - metricsInt2.top) / 2 - metricsInt2.bottom;
        scaleLocalCvList.get(i).save();
        scaleLocalCvList.get(i).translate(localHDX.get(i), localHDY.get(i));
        scaleLocalCvList.get(i).drawText("亮", width / 2f, height / 2f + des2, paint1);
        scaleLocalCvList.get(i).restore();
    }

    /**
     * Sets the selected overlay's brightness and redraws every overlay with handles hidden. It
     * does nothing when no overlay is selected.
     */
    public void setLocalBitmap(float alpha) {
        if (localPosition != -1) {
            isLocal = false;
            alphaList.set(localPosition, alpha);
            for (int i = 0; i < scaleLocalBtList.size(); i++) {
                setLocal(i);
            }
        }
    }

    /**
     * Shows or hides the handles, redrawing the overlays only when the flag actually changes.
     */
    public void setIsLocal(boolean isLocals) {
        if (isLocal != isLocals) {
            isLocal = isLocals;
            for (int i = 0; i < scaleLocalBtList.size(); i++) {
                setLocal(i);
            }
        }
    }

    /**
     * Resizes the selected overlay to a wh square centred on the view; the handle offset is added
     * later at draw time. Handles are hidden while this happens.
     */
    public void setLocalWH(int wh) {
        if (localPosition != -1) {
            isLocal = false;
            localWH.set(localPosition, wh);
            localRect.set(localPosition, new Rect((width - localWH.get(localPosition)) / 2, (height - localWH.get(localPosition)) / 2, (width + localWH.get(localPosition)) / 2, (height + localWH.get(localPosition)) / 2));
            setLocal(localPosition);
        }
    }

    /**
     * Computes frame i's on-screen rect. For a photo frame it also computes where the unscaled
     * photo sits and the scale that makes it cover the frame, then passes everything to setCanvas.
     */
    public void setStyle(final int i) {
        // The rect is the template origin plus the edge indents (left and top shift those edges,
        // right and bottom extend the far edges) plus the move offset.
        final RectF indent = new RectF(entity.templateList.get(i).startX + entity.templateList.get(i).indentLeft + entity.templateList.get(i).deviationX, entity.templateList.get(i).startY + entity.templateList.get(i).indentTop + entity.templateList.get(i).deviationY, entity.templateList.get(i).startX + entity.templateList.get(i).width + entity.templateList.get(i).indentRight + entity.templateList.get(i).deviationX, entity.templateList.get(i).startY + entity.templateList.get(i).height + entity.templateList.get(i).indentBottom + entity.templateList.get(i).deviationY);
        indentList.set(i, indent);
        // The frame size after edge drags, enlarged by pinch zoom; it is used only to choose the
        // cover scale.
        int w = (int) ((entity.templateList.get(i).width + entity.templateList.get(i).indentRight - entity.templateList.get(i).indentLeft) * scaleList.get(i));
        int h = (int) ((entity.templateList.get(i).height + entity.templateList.get(i).indentBottom - entity.templateList.get(i).indentTop) * scaleList.get(i));
        // A solid frame gets no bitmap and a scale of 1.
        if (entity.templateList.get(i).colour != 0 || btList.get(i) == null) {
            setCanvas(indent, null, null, 0, 0, entity.templateList.get(i), i, 1f);
        } else {
            int oW;
            int base;
            bitmap = btList.get(i);
            // Cover fit matches widths if the photo is relatively taller than w×h, and heights
            // otherwise. For a 400×800 photo in a 200×200 frame, 800·200 > 400·200, so scale =
            // 200/400 = 0.5 and the photo becomes 200×400, overflowing 100 px above and below.
            if (bitmap.getHeight() * w > bitmap.getWidth() * h) {
                oW = w;
                base = bitmap.getWidth();
            } else {
                oW = h;
                base = bitmap.getHeight();
            }
            float scale = oW / (float) base;
            float scaleW = (bitmap.getHeight()) / (float) btList.get(i).getHeight();
            int aSY = (int) (entity.templateList.get(i).alreadySlipY * scaleW);
            int aSX = (int) (entity.templateList.get(i).alreadySlipX * scaleW);
            // Slip is clamped to half the scaled photo's overflow beyond the frame, so no empty
            // band shows. In the example above, aSY is capped at ±100 and aSX at 0.
            if (aSX > (bitmap.getWidth() * scale - (entity.templateList.get(i).width - entity.templateList.get(i).indentLeft + entity.templateList.get(i).indentRight)) / 2f) {
                aSX = (int) ((bitmap.getWidth() * scale - (entity.templateList.get(i).width - entity.templateList.get(i).indentLeft + entity.templateList.get(i).indentRight)) / 2f);
            } else if (aSX < -(bitmap.getWidth() * scale - (entity.templateList.get(i).width - entity.templateList.get(i).indentLeft + entity.templateList.get(i).indentRight)) / 2f) {
                aSX = (int) (-(bitmap.getWidth() * scale - (entity.templateList.get(i).width - entity.templateList.get(i).indentLeft + entity.templateList.get(i).indentRight)) / 2f);
            }
            if (aSY > (bitmap.getHeight() * scale - (entity.templateList.get(i).height - entity.templateList.get(i).indentTop + entity.templateList.get(i).indentBottom)) / 2f) {
                aSY = (int) ((bitmap.getHeight() * scale - (entity.templateList.get(i).height - entity.templateList.get(i).indentTop + entity.templateList.get(i).indentBottom)) / 2f);
            } else if (aSY < -(bitmap.getHeight() * scale - (entity.templateList.get(i).height - entity.templateList.get(i).indentTop + entity.templateList.get(i).indentBottom)) / 2f) {
                aSY = (int) (-(bitmap.getHeight() * scale - (entity.templateList.get(i).height - entity.templateList.get(i).indentTop + entity.templateList.get(i).indentBottom)) / 2f);
            }
            // Places the unscaled photo on the frame centre. setCanvas scales about that centre,
            // so the slip is divided by scale to turn it into photo pixels before scaling.
            int bitmapX = (int) ((entity.templateList.get(i).width + entity.templateList.get(i).indentLeft + entity.templateList.get(i).indentRight - bitmap.getWidth()) / 2 + entity.templateList.get(i).startX + aSX / scale + entity.templateList.get(i).deviationX);
            int bitmapY = (int) ((entity.templateList.get(i).height + entity.templateList.get(i).indentTop + entity.templateList.get(i).indentBottom - bitmap.getHeight()) / 2 + entity.templateList.get(i).startY + aSY / scale + entity.templateList.get(i).deviationY);
            setCanvas(indent, null, bitmap, bitmapX, bitmapY, entity.templateList.get(i), i, scale);
        }
    }

    /**
     * Paints frame i into its layer. It records the outline for the shadow, rotates by rotateC
     * about the rect centre, and then paints a colour shape or a photo masked to the inset shape.
     * The selection outline is drawn after restore, so it is not rotated.
     */
    public void setCanvas(RectF rectF1, Path path, Bitmap bitmap, int bX, int bY, LiteraryCreationItemEntity entity, int i, float scale) {
        setYingYin(rectF1, entity, i);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.white));
        scaleCanvasList.get(i).save();
        scaleCanvasList.get(i).rotate(entity.rotateC, rectF1.left + (rectF1.right - rectF1.left) / 2f, rectF1.top + (rectF1.bottom - rectF1.top) / 2f);
        if (path != null) {
            scaleCanvasList.get(i).clipPath(path);
            scaleCanvasList.get(i).drawBitmap(bitmap, bX, bY, paint);
        } else if (entity.colour != 0 || bitmap == null) {
            if (entity.fillet == 0) {
                scaleCanvasList.get(i).clipRect(rectF1);
            }
            if (entity.isFrame) {
                paint.setColor(entity.colour);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(entity.frameW);
            } else {
                scaleCanvasList.get(i).clipRect(rectF1);
                paint.setColor(entity.colour);
            }
            // The corner radius is limited to half the inner size. A 100 px wide rect with padding
            // 10 has an inner width of 80, so the fillet is at most 40.
            float fillet = entity.fillet;
            if (fillet > (rectF1.right - rectF1.left - entity.padding * 2) / 2f) {
                fillet = (rectF1.right - rectF1.left - entity.padding * 2) / 2f;
            }
            if (fillet > (rectF1.bottom - rectF1.top - entity.padding * 2) / 2f) {
                fillet = (rectF1.bottom - rectF1.top - entity.padding * 2) / 2f;
            }
            // Each corner is a quadratic curve whose control point is the square corner, inset by
            // padding.
            path2 = new Path();
            path2.moveTo(rectF1.left + entity.padding, rectF1.top + entity.padding + fillet);
            path2.quadTo(rectF1.left + entity.padding, rectF1.top + entity.padding, rectF1.left + entity.padding + fillet, rectF1.top + entity.padding);
            path2.lineTo(rectF1.right - entity.padding - fillet, rectF1.top + entity.padding);
            path2.quadTo(rectF1.right - entity.padding, rectF1.top + entity.padding, rectF1.right - entity.padding, rectF1.top + entity.padding + fillet);
            path2.lineTo(rectF1.right - entity.padding, rectF1.bottom - entity.padding - fillet);
            path2.quadTo(rectF1.right - entity.padding, rectF1.bottom - entity.padding, rectF1.right - entity.padding - fillet, rectF1.bottom - entity.padding);
            path2.lineTo(rectF1.left + entity.padding + fillet, rectF1.bottom - entity.padding);
            path2.quadTo(rectF1.left + entity.padding, rectF1.bottom - entity.padding, rectF1.left + entity.padding, rectF1.bottom - entity.padding - fillet);
            path2.close();
            scaleCanvasList.get(i).drawPath(path2, paint);
        } else {
            // Photo frame. A white mask of the inset shape is drawn first, then the photo is drawn
            // with SRC_IN so it appears only inside the mask.
            scaleCanvasList.get(i).clipRect(rectF1);
            if (entity.fillet != 0) {
                float fillet = entity.fillet;
                if (fillet > (rectF1.right - rectF1.left - entity.padding * 2) / 2f) {
                    fillet = (rectF1.right - rectF1.left - entity.padding * 2) / 2f;
                }
                if (fillet > (rectF1.bottom - rectF1.top - entity.padding * 2) / 2f) {
                    fillet = (rectF1.bottom - rectF1.top - entity.padding * 2) / 2f;
                }
                path2 = new Path();
                path2.moveTo(rectF1.left + entity.padding, rectF1.top + entity.padding + fillet);
                path2.quadTo(rectF1.left + entity.padding, rectF1.top + entity.padding, rectF1.left + entity.padding + fillet, rectF1.top + entity.padding);
                path2.lineTo(rectF1.right - entity.padding - fillet, rectF1.top + entity.padding);
                path2.quadTo(rectF1.right - entity.padding, rectF1.top + entity.padding, rectF1.right - entity.padding, rectF1.top + entity.padding + fillet);
                path2.lineTo(rectF1.right - entity.padding, rectF1.bottom - entity.padding - fillet);
                path2.quadTo(rectF1.right - entity.padding, rectF1.bottom - entity.padding, rectF1.right - entity.padding - fillet, rectF1.bottom - entity.padding);
                path2.lineTo(rectF1.left + entity.padding + fillet, rectF1.bottom - entity.padding);
                path2.quadTo(rectF1.left + entity.padding, rectF1.bottom - entity.padding, rectF1.left + entity.padding, rectF1.bottom - entity.padding - fillet);
                path2.close();
                scaleCanvasList.get(i).drawPath(path2, paint);
            } else {
                // With fillet 0 the radii are 0, so this draws a plain inset rectangle.
                scaleCanvasList.get(i).drawRoundRect(new RectF(rectF1.left + entity.padding, rectF1.top + entity.padding, rectF1.right - entity.padding, rectF1.bottom - entity.padding), entity.fillet, entity.fillet, paint);
            }
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Scaling about the rect centre enlarges the centred photo until it covers the frame;
            // bX and bY were computed for this transform.
            scaleCanvasList.get(i).scale(scale, scale, rectF1.right / 2f + rectF1.left / 2f, rectF1.bottom / 2f + rectF1.top / 2f);
            scaleCanvasList.get(i).drawBitmap(bitmap, bX, bY, paint);
        }
        scaleCanvasList.get(i).restore();

        // The outline goes only on the selected frame's layer, so changing the selection means
        // rebuilding both the old and the new layer.
        if (isSelect) {
            if (position == i) {
                if (position != -1) {
                    drawFrame(scaleCanvasList.get(i), rectF1);
                }
            }
        }
    }

    /**
     * Builds frame i's outline over the full rect, with no padding inset, and stores it for onDraw
     * to fill in frameColor with a shadow. Its radius is fillet plus padding, so its corners stay
     * padding away from the inset shape drawn in setCanvas. A fillet of 0 keeps square corners,
     * and the radius never exceeds half the rect's width or height.
     */
    public void setYingYin(RectF rectF, LiteraryCreationItemEntity entity, int i) {
        Path path = new Path();
        float fillet = entity.fillet + entity.padding;
        if (entity.fillet == 0) {
            fillet = 0;
        } else {
            if (fillet > (rectF.right - rectF.left) / 2f) {
                fillet = (rectF.right - rectF.left) / 2f;
            }
            if (fillet > (rectF.bottom - rectF.top) / 2f) {
                fillet = (rectF.bottom - rectF.top) / 2f;
            }
        }

        path.moveTo(rectF.left, rectF.top + fillet);
        path.quadTo(rectF.left, rectF.top, rectF.left + fillet, rectF.top);
        path.lineTo(rectF.right - fillet, rectF.top);
        path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + fillet);
        path.lineTo(rectF.right, rectF.bottom - fillet);
        path.quadTo(rectF.right, rectF.bottom, rectF.right - fillet, rectF.bottom);
        path.lineTo(rectF.left + fillet, rectF.bottom);
        path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - fillet);
        path.close();
        pathList.set(i, path);
    }

    /**
     * Only invalidate is needed, because onDraw applies the shadow radius when it fills the
     * outline path.
     */
    public void setShadow(int shadow) {
        if (position != -1) {
            entity.templateList.get(position).shadow = shadow;
            invalidate();
        }
    }

    /**
     * The last pointer position, advanced after every move so each ACTION_MOVE applies only its
     * own delta.
     */
    public float actionX, actionY;
    /**
     * The finger distance at the previous pinch step.
     */
    public float spacing;

    /**
     * Drops the selected frame's outline path and zoom entry, clears the selection and rebuilds.
     * The rebuild reads these lists by template index, so they must still match
     * entity.templateList in length.
     */
    public void setCloseImg() {
        if (position != -1) {
            pathList.remove(position);
            scaleList.remove(position);
            position = -1;
            isSelect = false;
            setTemplateBitmap();
        }
    }

    // Picks the touch mode: 0-3 drag an edge, 4 pan the image, 6 move a template, 7 move a brightness handle
    public void setRotate() {
        // Handles take priority over frames. While isLocal, a handle whose 20dp square holds the
        // touch selects mode 7; if handles overlap, the last one in the list wins because the loop
        // does not stop at the first hit.
        type = -1;
        if (isLocal) {
            localPositionHD = -1;
            for (int i = 0; i < localRect.size(); i++) {
                rect = new Rect((int) (width / 2 - CommonUtils.dip2px(10) + localHDX.get(i)), (int) (height / 2 - CommonUtils.dip2px(10) + localHDY.get(i)), (int) (width / 2 + CommonUtils.dip2px(10) + localHDX.get(i)), (int) (height / 2 + CommonUtils.dip2px(10) + localHDY.get(i)));
                if (rect.contains(btX, btY)) {
                    type = 7;
                    localPositionHD = i;
                }
            }
        }
        // Without an entity there is no frame to hit.
        if (entity == null || type == 7) {
            return;
        }
        // With no selection, a touch can only move a whole frame. Frames are searched from the
        // topmost (last) one, and a hit is recorded and the layers rebuilt. Mode 6 remains even
        // when nothing is hit, but deviationPosition −1 then makes moves do nothing.
        if (position == -1) {
            type = 6;
            deviationPosition = -1;
            for (int i = entity.templateList.size() - 1; i >= 0; i--) {
                int left, top, right, bottom;
                left = entity.templateList.get(i).startX + entity.templateList.get(i).indentLeft + entity.templateList.get(i).deviationX;
                right = entity.templateList.get(i).startX + entity.templateList.get(i).indentRight + entity.templateList.get(i).width + entity.templateList.get(i).deviationX;
                top = entity.templateList.get(i).startY + entity.templateList.get(i).indentTop + entity.templateList.get(i).deviationY;
                bottom = entity.templateList.get(i).startY + entity.templateList.get(i).indentBottom + entity.templateList.get(i).height + entity.templateList.get(i).deviationY;

                if (new RectF(left, top, right, bottom).contains(btX, btY)) {
                    deviationPosition = i;
                    setTemplateBitmap();
                    return;
                }
            }
            return;
        }
        deviationPosition = -1;
        int left, top, right, bottom;
        left = entity.templateList.get(position).startX + entity.templateList.get(position).indentLeft + entity.templateList.get(position).deviationX;
        right = entity.templateList.get(position).startX + entity.templateList.get(position).indentRight + entity.templateList.get(position).width + entity.templateList.get(position).deviationX;
        top = entity.templateList.get(position).startY + entity.templateList.get(position).indentTop + entity.templateList.get(position).deviationY;
        bottom = entity.templateList.get(position).startY + entity.templateList.get(position).indentBottom + entity.templateList.get(position).height + entity.templateList.get(position).deviationY;

        // Edge zones are 30dp-deep strips over the middle half of each side, tested before the
        // interior, which excludes a 30dp margin all round. With the frame at 0..400 × 0..400 and
        // 30dp = 90 px, (200, 50) is in the top strip (mode 0), while (50, 50) is in no middle
        // half and not the interior, so the mode is −1.
        int padding = CommonUtils.dip2px(30);
        if (btY >= top && btY <= top + padding && btX >= left + (right - left) / 4 && btX <= left + (right - left) * 3.0f / 4.0f) {
            type = 0;
            return;
        }
        if (btY >= bottom - padding && btY <= bottom && btX >= left + (right - left) / 4 && btX <= left + (right - left) * 3 / 4) {
            type = 1;
            return;
        }
        if (btX >= left && btX <= left + padding && btY >= top + (bottom - top) / 4 && btY <= top + (bottom - top) * 3 / 4f) {
            type = 2;
            return;
        }
        if (btX >= right - padding && btX <= right && btY >= top + (bottom - top) / 4 && btY <= top + (bottom - top) * 3 / 4) {
            type = 3;
            return;
        }
        if (btY > top + padding && btY < bottom - padding && btX > left + padding && btX < right - padding) {
            type = 4;
            return;
        }
        type = -1;
    }

    /**
     * Draws the selection outline plus a 6 px bar over the middle half of each edge, marking where
     * edge drags start.
     */
    public void drawFrame(Canvas canvas, RectF rectF) {
        canvas.save();

        int left=(int)rectF.left;
        int top=(int)rectF.top;
        int right=(int)rectF.right;
        int bottom=(int)rectF.bottom;
        int wPadding=(right-left)/4;
        int hPadding=(bottom-top)/4;

        canvas.drawRoundRect(new RectF(left, top, right, bottom), 5, 5, pictureFramePaint);

        canvas.drawRoundRect(new RectF(left - 3, top + hPadding, left + 3, bottom - hPadding), 5, 5, pictureFramePaint);
        canvas.drawRoundRect(new RectF(left + wPadding, top - 3, right - wPadding, top + 3), 5, 5, pictureFramePaint);
        canvas.drawRoundRect(new RectF(right - 3, top + hPadding, right + 3, bottom - hPadding), 5, 5, pictureFramePaint);
        canvas.drawRoundRect(new RectF(left + wPadding, bottom - 3, right - wPadding, bottom + 3), 5, 5, pictureFramePaint);
        canvas.restore();
    }

    /**
     * Returns the Euclidean distance between pointers 0 and 1, so the event must carry at least
     * two pointers.
     */
    public float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Applies flip and rotate edits to the selected frame and rebuilds its photo from the caller's
     * source bitmap, so repeated edits do not compound. flipX or flipY equal to 1 toggles typeX or
     * typeY between 0 and 1, and a non-zero rotate adds 90 degrees, wrapping 270 to 0. The steps
     * run convert, then matrix filter, then hue/saturation/brightness, the same order as setFilter
     * and setBeauty.
     */
    public void setRotate(boolean isInitialize, int rotate, int flipX, int flipY, ArrayList<Bitmap> bitmaps) {
        if (position == -1||position>=bitmaps.size()||bitmaps.get(position)==null) {
            return;
        }
        if (position != -1 && position < entity.templateList.size()) {
            if (flipX == 1) {
                if (entity.templateList.get(position).typeX == 0) {
                    entity.templateList.get(position).typeX = 1;
                } else {
                    entity.templateList.get(position).typeX = 0;
                }
            }
            if (flipY == 1) {
                if (entity.templateList.get(position).typeY == 0) {
                    entity.templateList.get(position).typeY = 1;
                } else {
                    entity.templateList.get(position).typeY = 0;
                }
            }
            if(rotate!=0){
                entity.templateList.get(position).rotate = (entity.templateList.get(position).rotate + 90) % 360;
            }
            bitmap = BitmapUtils.convert(bitmaps.get(position), entity.templateList.get(position).typeX, entity.templateList.get(position).typeY, entity.templateList.get(position).rotate);
            bitmap = BeautyUtil.bitmapFilter(bitmap, matrixList.get(position));
            bitmap = BeautyUtil.beautyImage(bitmap, (float) entity.templateList.get(position).hue, (float) entity.templateList.get(position).saturation, (float) entity.templateList.get(position).brightness);
            btList.set(position, bitmap);
        }
        setTemplateBitmap();
        invalidate();
    }

    /**
     * colour is a colour resource id. A non-zero id is resolved and stored as a colour value,
     * which makes the frame a solid fill; 0 returns it to photo mode with the given bitmap.
     * frameColor and shadowColor, by contrast, keep the id itself.
     */
    public void setImgStyle(Bitmap bitmap, int colour) {
        if (position != -1) {
            if (colour != 0) {
                entity.templateList.get(position).colour = getResources().getColor(colour);
            } else {
                entity.templateList.get(position).colour = colour;
            }
            btList.set(position, bitmap);
            setTemplateBitmap(position);
        }
    }

    /**
     * Stores a resource id that onDraw resolves; a non-zero value turns on the outline fill and
     * shadow.
     */
    public void setFrameColor(int colour) {
        if (position != -1) {
            entity.templateList.get(position).frameColor = colour;
            setTemplateBitmap(position);
        }
    }

    /**
     * Resource id that onDraw resolves for the shadow layer colour.
     */
    public void setShadowColor(int colour) {
        if (position != -1) {
            entity.templateList.get(position).shadowColor = colour;
            setTemplateBitmap(position);
        }
    }

    /**
     * Corner radius in pixels, clamped at draw time to half the frame's inner size.
     */
    public void setFillet(int fillet) {
        if (position != -1) {
            entity.templateList.get(position).fillet = fillet;
            setTemplateBitmap(position);
        }
    }

    /**
     * Inset in pixels between the frame rect and its colour or photo shape. It also enlarges the
     * outline's corner radius in setYingYin.
     */
    public void setStroke(int padding) {
        if (position != -1) {
            entity.templateList.get(position).padding = padding;
            setTemplateBitmap(position);
        }
    }

    /**
     * Clears the selection and rebuilds every layer so the selection outline disappears.
     */
    public void setDeselect() {
        position = -1;
        isSelect = false;
        setTemplateBitmap();
        invalidate();
    }

    //初始化滑动边界限制
    public void setSlipLimitXY() {
        if (entity == null) {
            return;
        }
        for (int i = 0; i < entity.templateList.size(); i++) {
            // Only photo frames get limits. The photo's cover-fitted size for the zoomed frame is
            // compared with the unzoomed frame, and the limit is half the overflow. For a 400×800
            // photo, a 200×200 frame and zoom 1, bgBitmap returns 200×400, giving slipLimitX 0 and
            // slipLimitY 100.
            if (entity.templateList.get(i).colour == 0 && btList.get(i) != null) {
                int w = (int) ((entity.templateList.get(i).width + entity.templateList.get(i).indentRight - entity.templateList.get(i).indentLeft) * scaleList.get(i));
                int h = (int) ((entity.templateList.get(i).height + entity.templateList.get(i).indentBottom - entity.templateList.get(i).indentTop) * scaleList.get(i));
                bitmap = btList.get(i);
                bitmap = bgBitmap(bitmap, w, h);
                entity.templateList.get(i).slipLimitX = (bitmap.getWidth() - (entity.templateList.get(i).width - entity.templateList.get(i).indentLeft + entity.templateList.get(i).indentRight)) / 2;
                entity.templateList.get(i).slipLimitY = (bitmap.getHeight() - (entity.templateList.get(i).height - entity.templateList.get(i).indentTop + entity.templateList.get(i).indentBottom)) / 2;
            }
        }
    }

    //获取裁剪的背景图
    public static Bitmap bgBitmap(Bitmap bitmap, int w, int h) {
        // A photo relatively wider than w×h keeps height h and widens proportionally; otherwise it
        // keeps width w and grows in height. Integer division truncates, and the source must have
        // a non-zero size.
        if (bitmap.getWidth() * h > bitmap.getHeight() * w) {
            return CommonUtils.getNewBitmap(bitmap, bitmap.getWidth() * h / bitmap.getHeight(), h);
        } else {
            return CommonUtils.getNewBitmap(bitmap, w, bitmap.getHeight() * w / bitmap.getWidth());
        }
    }

    //照片滤镜
    public void setFilter(ColorMatrix colorMatrix, ArrayList<Bitmap> bitmaps) {
        // A null matrix does nothing, and so does a colour frame. The stored matrix is reapplied
        // by later rotate and beauty edits.
        if (colorMatrix != null) {
            if (position != -1 && position < entity.templateList.size()) {
                if (entity.templateList.get(position).colour == 0) {
                    matrixList.set(position, colorMatrix);
                    bitmap = BitmapUtils.convert(bitmaps.get(position), entity.templateList.get(position).typeX, entity.templateList.get(position).typeY, entity.templateList.get(position).rotate);
                    bitmap = BeautyUtil.bitmapFilter(bitmap, matrixList.get(position));
                    bitmap = BeautyUtil.beautyImage(bitmap, (float) entity.templateList.get(position).hue, (float) entity.templateList.get(position).saturation, (float) entity.templateList.get(position).brightness);
                    btList.set(position, bitmap);
                    setTemplateBitmap(position);
                }

            }
        }
    }

    //照片美化
    public void setBeauty(float hue, float saturation, float brightness, ArrayList<Bitmap> bitmaps) {
        // Stores hue, saturation and brightness on the template so that setRotate and setFilter
        // reapply them, then rebuilds the photo from the source bitmap.
        if (position != -1 && position < entity.templateList.size()) {
            if (entity.templateList.get(position).colour == 0) {
                entity.templateList.get(position).hue = hue;
                entity.templateList.get(position).saturation = saturation;
                entity.templateList.get(position).brightness = brightness;
                bitmap = BitmapUtils.convert(bitmaps.get(position), entity.templateList.get(position).typeX, entity.templateList.get(position).typeY, entity.templateList.get(position).rotate);
                bitmap = BeautyUtil.bitmapFilter(bitmap, matrixList.get(position));
                bitmap = BeautyUtil.beautyImage(bitmap, hue, saturation, brightness);
                btList.set(position, bitmap);
                setTemplateBitmap(position);
            }
        }
    }

    /**
     * Keeps the passed list objects themselves rather than copies, then redraws.
     */
    public void setXY(ArrayList<Float> xLists, ArrayList<Float> yLists) {
        xList = xLists;
        yList = yLists;
        invalidate();
    }

    /**
     * Keeps the list reference; onDraw scales each point by the view width over the first bitmap's
     * width.
     */
    public void setPoint(ArrayList<Point> pointList) {
        this.pointList = pointList;
        invalidate();
    }
}
