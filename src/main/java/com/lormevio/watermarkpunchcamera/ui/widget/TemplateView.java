/*
 * Composes a photo template out of the slots listed in a TemplateInfoEntity. Each slot gets its
 * own transparent layer bitmap of the template's width and height, and onDraw stacks the layers.
 * Photo slots show a cover-scaled, panned and zoomed picture clipped to their rectangle or mask;
 * colour slots show filled or stroked shapes. Touch gestures edit slot state: with nothing
 * selected a drag moves a movable slot, while with a slot selected edge drags resize it, inner
 * drags pan its picture, two fingers zoom it, and a tap toggles selection. Each edit changes the
 * TemplateEntity objects, scaleList or btList and then rebuilds the layers; setHeightS must run
 * first because it sets entity, width and height.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.commont.utils.BeautyUtil;
import com.lormevio.commont.utils.BitmapUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.TemplateEntity;
import com.lormevio.watermarkpunchcamera.entity.TemplateInfoEntity;

import java.io.File;
import java.util.ArrayList;

/**
 * btList, scaleList, matrixList, scaleBitmapList, scaleCanvasList and indentList are indexed by a
 * slot's position in entity.templateList, and setStyle and setSlipLimitXY walk templateList and
 * index into them directly, so each needs an entry for every slot.
 */
public class TemplateView extends View {

    /**
     * Template being edited; its templateList holds each slot's base rectangle, indents, offset,
     * pan, rotation and style, and the gestures change these objects in place.
     */
    public TemplateInfoEntity entity;
    public Paint textPaint;//画笔
    /**
     * One layer per slot, recreated on every rebuild; keeping slots on separate transparent layers
     * lets the SRC_IN masks in setCanvas cut only against that slot's own shape.
     */
    public ArrayList<Bitmap> scaleBitmapList = new ArrayList<>();
    public ArrayList<Canvas> scaleCanvasList = new ArrayList<>();//canvas
    /**
     * Scratch value reused by setStyle, the rotate and filter methods and setSlipLimitXY; each
     * assigns it before reading, so no method relies on what another left in it.
     */
    public Bitmap bitmap;//加载的主图片
    /**
     * Working picture for each slot after orientation and colour filter; setStyle draws from it
     * and setBitmap replaces entries.
     */
    public ArrayList<Bitmap> btList = new ArrayList<>();

    /**
     * Layer size in pixels; the edge and move clamps keep slots inside 0..width and 0..height.
     */
    public int width;//式样的宽
    public int height;//式样的高

    /**
     * -1 means no slot is selected; it is set by taps, setDeselect and nothing else.
     */
    public int position = -1;//当前选中的图片下标
    /**
     * Rebuilt by setStyle in templateList order; taps scan it from the end so the slot drawn on
     * top wins.
     */
    public ArrayList<RectF> indentList = new ArrayList<>();// 加上平移后的矩形

    /**
     * Pointer position at the previous event; each MOVE applies only the delta since then and
     * updates it, so a drag is not applied twice.
     */
    public float actionX;//手势点击位置
    public float actionY;
    /**
     * Gesture mode read by MOVE: -1 none, 0 to 3 drag the top, bottom, left or right edge of the
     * selected slot, 4 pan its picture, 5 pinch zoom, 6 move the slot chosen in setRotate.
     */
    public int type = -1;
    /**
     * Down position, used by setRotate for hit tests and on ACTION_UP to tell a tap from a drag.
     */
    public int btX;
    public int btY;

    /**
     * Finger distance at the last pinch event, the divisor for the next zoom ratio.
     */
    public float spacing;//手势距离
    /**
     * Zoom for each slot, starting at 1 and clamped to 1..3; it enlarges the area the picture must
     * cover in both setStyle and setSlipLimitXY.
     */
    public ArrayList<Float> scaleList = new ArrayList<>();// 放大倍数

    /**
     * Flipped by each tap; a frame is drawn only while this is true and the framed slot equals
     * position.
     */
    public boolean isSelect;

    /**
     * Slot dragged in mode 6, chosen only while nothing is selected; -1 when the down point hit no
     * movable slot.
     */
    public int deviationPosition = -1;

    /**
     * Colour matrix per slot, reapplied to the source picture whenever its orientation or filter
     * changes.
     */
    public ArrayList<ColorMatrix> matrixList = new ArrayList<>();
    public Paint pictureFramePaint;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shared paints are set up once here; setCanvas and drawFrame create their own paints
     * because those get per-slot colours and transfer modes.
     */
    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setDither(true);//防抖动
        textPaint.setTextSize(20);
        textPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.gray_text));
        textPaint.setTextAlign(Paint.Align.RIGHT);

        pictureFramePaint = new Paint();
        pictureFramePaint.setAntiAlias(true);//抗锯齿
        pictureFramePaint.setStyle(Paint.Style.STROKE);//设置空心
        pictureFramePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));   //设置画笔颜色
        pictureFramePaint.setStrokeWidth(4f);//设置画笔宽度
        setMinimumWidth(CommonUtils.dip2px(20));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Layers are drawn in list order, so later slots cover earlier ones; the hit tests in
        // setRotate and ACTION_UP scan backwards to match.
        for (int i = 0; i < scaleBitmapList.size(); i++) {
            if (scaleBitmapList.get(i) != null) {
                canvas.drawBitmap(scaleBitmapList.get(i), 0, 0, textPaint);
            }
        }
    }

    /**
     * Always returns true, so after ACTION_DOWN the view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                btX = (int) event.getX();
                btY = (int) event.getY();
                actionY = event.getY();
                actionX = event.getX();
                // Picks the gesture mode from the down point before any MOVE arrives.
                setRotate();
                break;
            }
            // A second finger switches to zoom for the rest of the gesture, overriding any edge,
            // pan or move mode.
            case MotionEvent.ACTION_POINTER_DOWN:
                type = 5;
                spacing = getSpacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // In mode -1 a MOVE changes nothing and triggers no rebuild.
                if (type != -1) {
                    switch (type) {
                        case 0:
                            if (position != -1 && entity.templateList.get(position).isEdit) {
                                entity.templateList.get(position).indentTop += (event.getY() - actionY);
                                actionY = event.getY();
                                // The lower clamp keeps the slot's top at or below 0; the upper
                                // clamp keeps its height, height + indentBottom - indentTop, at
                                // least dip2px(50). Example: height 400, indentBottom 0 and
                                // dip2px(50) = 150 allow indentTop up to 250.
                                if (entity.templateList.get(position).indentTop < -(entity.templateList.get(position).startY + entity.templateList.get(position).deviationY)) {
                                    entity.templateList.get(position).indentTop = -(entity.templateList.get(position).startY + entity.templateList.get(position).deviationY);
                                } else if (entity.templateList.get(position).indentTop > entity.templateList.get(position).height + entity.templateList.get(position).indentBottom - CommonUtils.dip2px(50)) {
                                    entity.templateList.get(position).indentTop = entity.templateList.get(position).height + entity.templateList.get(position).indentBottom - CommonUtils.dip2px(50);
                                }
                            }
                            break;
                        case 1:
                            if (position != -1 && entity.templateList.get(position).isEdit) {
                                entity.templateList.get(position).indentBottom += (event.getY() - actionY);
                                actionY = event.getY();
                                // The upper clamp keeps the bottom, startY + height + indentBottom
                                // + deviationY, within the template height; the lower clamp keeps
                                // the same dip2px(50) minimum height as the top edge.
                                if (entity.templateList.get(position).indentBottom > height - (entity.templateList.get(position).startY + entity.templateList.get(position).height + entity.templateList.get(position).deviationY)) {
                                    entity.templateList.get(position).indentBottom = height - (entity.templateList.get(position).startY + entity.templateList.get(position).height + entity.templateList.get(position).deviationY);
                                } else if (entity.templateList.get(position).indentBottom < -(entity.templateList.get(position).height - entity.templateList.get(position).indentTop - CommonUtils.dip2px(50))) {
                                    entity.templateList.get(position).indentBottom = -(entity.templateList.get(position).height - entity.templateList.get(position).indentTop - CommonUtils.dip2px(50));
                                }
                            }
                            break;

                        case 2:
                            if (position != -1 && entity.templateList.get(position).isEdit) {
                                entity.templateList.get(position).indentLeft += (event.getX() - actionX);
                                actionX = event.getX();
                                // Same rule as the top edge on the x axis: the left side stays at
                                // or right of 0, and width + indentRight - indentLeft stays at
                                // least dip2px(50).
                                if (entity.templateList.get(position).indentLeft < -(entity.templateList.get(position).startX + entity.templateList.get(position).deviationX)) {
                                    entity.templateList.get(position).indentLeft = -(entity.templateList.get(position).startX + entity.templateList.get(position).deviationX);
                                } else if (entity.templateList.get(position).indentLeft > entity.templateList.get(position).width + entity.templateList.get(position).indentRight - CommonUtils.dip2px(50)) {
                                    entity.templateList.get(position).indentLeft = entity.templateList.get(position).width + entity.templateList.get(position).indentRight - CommonUtils.dip2px(50);
                                }
                            }
                            break;
                        case 3:
                            if (position != -1 && entity.templateList.get(position).isEdit) {
                                entity.templateList.get(position).indentRight += (event.getX() - actionX);
                                actionX = event.getX();
                                // The right side stays within the template width, and the slot
                                // keeps the dip2px(50) minimum width.
                                if (entity.templateList.get(position).indentRight > width - (entity.templateList.get(position).startX + entity.templateList.get(position).width + entity.templateList.get(position).deviationX)) {
                                    entity.templateList.get(position).indentRight = width - (entity.templateList.get(position).startX + entity.templateList.get(position).width + entity.templateList.get(position).deviationX);
                                } else if (entity.templateList.get(position).indentRight < -(entity.templateList.get(position).width - entity.templateList.get(position).indentLeft - CommonUtils.dip2px(50))) {
                                    entity.templateList.get(position).indentRight = -(entity.templateList.get(position).width - entity.templateList.get(position).indentLeft - CommonUtils.dip2px(50));
                                }
                            }
                            break;
                        case 4:
                            // Panning does not require isEdit, unlike the edge drags.
                            if (position != -1) {
                                //用来限制滑动，否则滑出去就找不到图片了
                                entity.templateList.get(position).alreadySlipX += ((double) (event.getX() - actionX));
                                entity.templateList.get(position).alreadySlipY += ((double) (event.getY() - actionY));

                                actionY = event.getY();
                                actionX = event.getX();
                                // alreadySlip is clamped to ±slipLimit, which setSlipLimitXY sets
                                // to half the overhang of the cover-scaled picture; with a limit
                                // of 200, a pan that would reach 260 stops at 200.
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
                            }
                            break;
                        case 5://放大
                            // Any exception while zooming is printed and that move is ignored, so
                            // the gesture continues.
                            try {
                                if (position != -1) {
                                    // Zoom follows the ratio of finger distances: scale 1 with
                                    // spacing going from 100 to 150 gives 1.5, then the clamp
                                    // keeps it within 1..3.
                                    scaleList.set(position, (scaleList.get(position) * getSpacing(event) / spacing));//放大倍数
                                    spacing = getSpacing(event);
                                    if (scaleList.get(position) > 3) {
                                        scaleList.set(position, 3f);
                                    } else if (scaleList.get(position) < 1) {
                                        scaleList.set(position, 1f);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 6:
                            // Moves the whole slot by shifting deviation, and only for slots with
                            // isMove; the clamps keep the indented rectangle inside 0..width and
                            // 0..height.
                            if (deviationPosition != -1 && entity.templateList.get(deviationPosition).isMove) {
                                entity.templateList.get(deviationPosition).deviationX += (event.getX() - actionX);
                                entity.templateList.get(deviationPosition).deviationY += (event.getY() - actionY);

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
                            }
                            break;
                    }
                    // Every handled MOVE allocates fresh layer bitmaps for all slots and repaints
                    // them.
                    setTemplateBitmap();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a pinch, type stays 5 and no tap is checked; setRotate sets the mode again
                // on the next down.
                if (this.type != 5) {
                    type = -1;

                    int btX2 = (int) event.getX();
                    int btY2 = (int) event.getY();
                    // Counts as a tap when the down and up points differ by less than 5 pixels on
                    // each axis.
                    if (btX - btX2 < 5 && btY - btY2 < 5 && (btX - btX2 > -5 && btY - btY2 > -5)) {
                        // When isSelect turns on, the topmost slot with isReplace 1 under the down
                        // point becomes position. When it turns off, position is cleared only if
                        // such a slot lies under the point. If the tap hits no such slot, position
                        // is left unchanged.
                        isSelect = !isSelect;
                        for (int i = indentList.size() - 1; i >= 0; i--) {
                            if (indentList.get(i).contains(this.btX, this.btY)) {//获取所在的下标
                                if (entity.templateList.get(i).isReplace == 1) {
                                    if (isSelect) {
                                        position = i;
                                        break;
                                    } else {
                                        position = -1;
                                    }
                                }
                            }
                        }
                        setTemplateBitmap();
                        invalidate();
                    }
                }
                // Limits are recomputed at the end of each gesture, so a new zoom or indent bounds
                // the next pan.
                setSlipLimitXY();
                break;

        }
        return true;
    }

    /**
     * With nothing selected, this always sets mode 6 and looks, topmost first, for a movable slot
     * under the down point. With a slot selected, the handles are strips 30dp deep on the middle
     * half of each side, tested top, bottom, left, right, then the interior inside a 30dp margin;
     * corners and other border points give -1. Example: sx 0, ex 400 and dip2px(30) = 90 make the
     * top handle x 100..300, y sy..sy+90.
     */
    public void setRotate() {
        if (position == -1) {
            this.type = 6;
            deviationPosition = -1;
            for (int i = entity.templateList.size() - 1; i >= 0; i--) {//从后往前遍历，形成图层式遍历
                // Bounds are start + indent + deviation, with indentRight and indentBottom on the
                // far sides, matching the rectangles setStyle builds.
                int sx = entity.templateList.get(i).startX + entity.templateList.get(i).indentLeft + entity.templateList.get(i).deviationX;
                int ex = entity.templateList.get(i).startX + entity.templateList.get(i).indentRight + entity.templateList.get(i).width + entity.templateList.get(i).deviationX;
                int sy = entity.templateList.get(i).startY + entity.templateList.get(i).indentTop + entity.templateList.get(i).deviationY;
                int ey = entity.templateList.get(i).startY + entity.templateList.get(i).indentBottom + entity.templateList.get(i).height + entity.templateList.get(i).deviationY;
                if (new RectF(sx, sy, ex, ey).contains(btX, btY)) {//获取所在的下标
                    if (entity.templateList.get(i).isMove) {
                        deviationPosition = i;
                        setTemplateBitmap();
                        return;
                    }
                }
            }
            return;
        } else {
            deviationPosition = -1;
        }
        int sx = entity.templateList.get(position).startX + entity.templateList.get(position).indentLeft + entity.templateList.get(position).deviationX;
        int ex = entity.templateList.get(position).startX + entity.templateList.get(position).indentRight + entity.templateList.get(position).width + entity.templateList.get(position).deviationX;
        int sy = entity.templateList.get(position).startY + entity.templateList.get(position).indentTop + entity.templateList.get(position).deviationY;
        int ey = entity.templateList.get(position).startY + entity.templateList.get(position).indentBottom + entity.templateList.get(position).height + entity.templateList.get(position).deviationY;
        int dp30px = CommonUtils.dip2px(30);

        if (btY >= sy && btY <= sy + dp30px && btX >= sx + ((ex - sx) / 4) && btX <= sx + ((ex - sx) * 3 / 4.0f)) {//上矩形
            type = 0;
            return;
        } else if (btY >= ey - dp30px && btY <= ey && btX >= sx + ((ex - sx) / 4) && btX <= sx + ((ex - sx) * 3 / 4)) {//下矩形
            type = 1;
            return;
        } else if (btX >= sx && btX <= sx + dp30px && btY >= sy + ((ey - sy) / 4) && btY <= sy + ((ey - sy) * 3 / 4.0f)) {//左矩形
            type = 2;
            return;
        } else if (btX >= ex - dp30px && btX <= ex && btY >= sy + ((ey - sy) / 4) && btY <= sy + ((ey - sy) * 3 / 4)) {//右矩形
            type = 3;
            return;
        } else if (btY > sy + dp30px && btY < ey - dp30px && btX > sx + dp30px && btX < ex - dp30px) {
            type = 4;
            return;
        }
        type = -1;
    }

    /**
     * rotate1 or rotate2 of 1 toggles typeX or typeY between 0 and 1, and a nonzero rotate adds 90
     * degrees modulo 360, so 270 becomes 0. The picture is rebuilt from the caller's source with
     * the full orientation and the slot's matrix, so repeated calls do not stack transforms on an
     * already processed bitmap.
     */
    public void setRotate(boolean isRotate, int rotate, int rotate1, int rotate2, ArrayList<Bitmap> sourceList) {
        if (position != -1 && position < entity.templateList.size()) {
            if (rotate1 == 1) {
                if (entity.templateList.get(position).typeX == 0) {
                    entity.templateList.get(position).typeX = 1;
                } else {
                    entity.templateList.get(position).typeX = 0;
                }
            }

            if (rotate2 == 1) {
                if (entity.templateList.get(position).typeY == 0) {
                    entity.templateList.get(position).typeY = 1;
                } else {
                    entity.templateList.get(position).typeY = 0;
                }
            }
            if (rotate != 0) {
                entity.templateList.get(position).rotate += 90;//获取当前旋转的角度
                entity.templateList.get(position).rotate = entity.templateList.get(position).rotate % 360;
            }
            bitmap = BitmapUtils.convert(sourceList.get(position), entity.templateList.get(position).typeX, entity.templateList.get(position).typeY, entity.templateList.get(position).rotate);// 给bitmap所有像素增加rotate
            bitmap = BeautyUtil.bitmapFilter(bitmap, matrixList.get(position));
            btList.set(position, bitmap);
        }

        // Layers are rebuilt even when no slot is selected.
        setTemplateBitmap();
        invalidate();
    }

    /**
     * Replaces the selected slot's filter rather than stacking it: the matrix is stored, then the
     * source picture is re-oriented and filtered from scratch. A null matrix changes nothing but
     * still redraws.
     */
    public void setFilter(ColorMatrix colorMatrix, ArrayList<Bitmap> sourceList) {

        if (colorMatrix != null && position != -1 && position < entity.templateList.size()) {

            matrixList.set(position, colorMatrix);
            bitmap = BitmapUtils.convert(sourceList.get(position), entity.templateList.get(position).typeX, entity.templateList.get(position).typeY, entity.templateList.get(position).rotate);// 给bitmap所有像素增加rotate
            bitmap = BeautyUtil.bitmapFilter(bitmap, matrixList.get(position));
            btList.set(position, bitmap);
        }
        setTemplateBitmap();
        invalidate();
    }

    /**
     * Stores the caller's lists and template by reference, so edits made here show in the caller's
     * objects. Takes the layer size from the template, appends a zoom of 1 for each picture, then
     * builds the layers and the pan limits.
     */
    public void setHeightS(ArrayList<ColorMatrix> matrixList, ArrayList<Bitmap> btList, TemplateInfoEntity templateInfoEntity) {
        this.matrixList = matrixList;
        this.width = templateInfoEntity.width;
        this.height = templateInfoEntity.height;

        this.btList = btList;
        this.entity = templateInfoEntity;

        // scaleList must be filled before setTemplateBitmap, since setStyle multiplies by it for
        // each slot.
        for (int i = 0; i < btList.size(); i++) {
            scaleList.add(1.0f);
        }

        setTemplateBitmap();

        invalidate();
        setSlipLimitXY();
    }

    /**
     * Discards the previous layers and allocates one blank ARGB_8888 layer per btList entry before
     * painting. setStyle indexes these by templateList position, so btList must be at least as
     * long as templateList.
     */
    public void setTemplateBitmap() {

        scaleBitmapList.clear();
        scaleCanvasList.clear();
        for (int i = 0; i < btList.size(); i++) {
            scaleBitmapList.add(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
            scaleCanvasList.add(new Canvas(scaleBitmapList.get(i)));
        }
        setStyle();
    }

    /**
     * Paints every slot into its layer and rebuilds indentList in the same order.
     */
    public void setStyle() {
        indentList.clear();

        int index = 0;
        for (TemplateEntity templateEntity : entity.templateList) {
            // indentLeft and indentTop shift the near sides, indentRight and indentBottom the far
            // sides, and deviation moves the whole rectangle.
            RectF rectF = new RectF(templateEntity.startX + templateEntity.indentLeft + templateEntity.deviationX, templateEntity.startY + templateEntity.indentTop + templateEntity.deviationY, templateEntity.startX + templateEntity.width + templateEntity.indentRight + templateEntity.deviationX, templateEntity.startY + templateEntity.height + templateEntity.indentBottom + templateEntity.deviationY);
            indentList.add(rectF);

            // Area the picture must cover, enlarged by the slot's zoom.
            int w = (int) ((templateEntity.width + templateEntity.indentRight - templateEntity.indentLeft) * scaleList.get(index));
            int h = (int) ((templateEntity.height + templateEntity.indentBottom - templateEntity.indentTop) * scaleList.get(index));

            // colour 0 marks a photo slot; any other value is a shape filled or stroked with that
            // colour.
            if (templateEntity.colour == 0) {
                bitmap = btList.get(index);
                float x_scale;
                // Picks the larger of w over picture width and h over picture height, so the
                // picture fills both sides. Example: a 1000x2000 picture in 400x400 gives 0.4, a
                // 400x800 result that overhangs by 400 vertically.
                if (bitmap.getHeight() * w > bitmap.getWidth() * h) {
                    x_scale = (float) w / bitmap.getWidth();//取较大的比例，使图片铺满布局
                } else {
                    x_scale = (float) h / bitmap.getHeight();//取较大的比例，使图片铺满布局
                }


                // bitmap is btList.get(index), so the factor is 1 and the offsets are the pan
                // truncated to int.
                int sdutX = (int) ((templateEntity.alreadySlipX * ((float) bitmap.getHeight() / btList.get(index).getHeight())));
                int sdutY = (int) ((templateEntity.alreadySlipY * ((float) bitmap.getHeight() / btList.get(index).getHeight())));

                // The pan is clamped to half the overhang beyond the unzoomed slot size; in the
                // 400x800 example with a 400-pixel slot, sdutY stays within ±200 and sdutX is 0.
                if (sdutX > ((bitmap.getWidth() * x_scale) - (templateEntity.width - templateEntity.indentLeft + templateEntity.indentRight)) / 2) {
                    sdutX = (int) (((bitmap.getWidth() * x_scale) - (templateEntity.width - templateEntity.indentLeft + templateEntity.indentRight)) / 2);
                } else if (sdutX < -((bitmap.getWidth() * x_scale) - (templateEntity.width - templateEntity.indentLeft + templateEntity.indentRight)) / 2) {
                    sdutX = (int) (-((bitmap.getWidth() * x_scale) - (templateEntity.width - templateEntity.indentLeft + templateEntity.indentRight)) / 2);
                }
                if (sdutY > ((bitmap.getHeight() * x_scale) - (templateEntity.height - templateEntity.indentTop + templateEntity.indentBottom)) / 2) {
                    sdutY = (int) (((bitmap.getHeight() * x_scale) - (templateEntity.height - templateEntity.indentTop + templateEntity.indentBottom)) / 2);
                } else if (sdutY < -((bitmap.getHeight() * x_scale) - (templateEntity.height - templateEntity.indentTop + templateEntity.indentBottom)) / 2) {
                    sdutY = (int) (-((bitmap.getHeight() * x_scale) - (templateEntity.height - templateEntity.indentTop + templateEntity.indentBottom)) / 2);
                }
                // Centres the unscaled picture on the slot centre, startX + deviationX + (width +
                // indentLeft + indentRight) / 2, plus the pan divided by x_scale. setCanvas then
                // scales about that centre, which turns the division back into a pan of sdutX
                // template pixels.
                int lf = (int) ((templateEntity.startX + (templateEntity.width + templateEntity.indentLeft + templateEntity.indentRight - bitmap.getWidth()) / 2 + (sdutX / x_scale)+templateEntity.deviationX));
                int lt = (int) ((templateEntity.startY + (templateEntity.height + templateEntity.indentTop + templateEntity.indentBottom - bitmap.getHeight()) / 2 + (sdutY / x_scale)+templateEntity.deviationY));

                setCanvas(rectF, null, bitmap, lf, lt, templateEntity, index, x_scale);
            } else {
                // Shape slots draw no picture and use a scale of 1.
                setCanvas(rectF, null, null, 0, 0, templateEntity, index, 1);
            }

            index++;
        }


    }

    /**
     * Clears the selection and redraws so the frame disappears.
     */
    public void setDeselect() {
        position = -1;
        isSelect = false;
        setTemplateBitmap();
        invalidate();
    }

    /**
     * 两点的距离
     */
    public float getSpacing(MotionEvent event) {
        // Reads pointers 0 and 1, so at least two fingers must be down; an offset of 30 by 40
        // gives 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * Paints one slot into its own layer under a rotation of rotateC about the rectangle centre.
     * restore undoes the rotation before the selection frame is drawn, so the frame stays upright
     * and unclipped. Masking draws a white shape and then the picture with SRC_IN, which keeps the
     * picture only where the shape is opaque; this works because the layer is otherwise empty.
     */
    public void setCanvas(RectF rectF, Path path, Bitmap bitmap, int lf, int lt, TemplateEntity templateEntity, int index, float x_scale) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);//防抖动
        // White only serves as the mask shape; SRC_IN keeps the picture's own colours.
        paint.setColor(getResources().getColor(R.color.white));

        scaleCanvasList.get(index).save();
        scaleCanvasList.get(index).rotate(templateEntity.rotateC, rectF.left + ((rectF.right - rectF.left) / 2), rectF.top + ((rectF.bottom - rectF.top) / 2));//根据中心点旋转

        if (path != null) {

            scaleCanvasList.get(index).clipPath(path);//按路径裁剪
            scaleCanvasList.get(index).drawBitmap(bitmap, lf, lt, paint);

        } else {

            if (templateEntity.colour != 0) {//判断颜色是否为透明
                // Shape slots are clipped to the rectangle except when stroked with a nonzero
                // fillet.
                if (templateEntity.fillet == 0) {//判断是否需要圆角
                    scaleCanvasList.get(index).clipRect(rectF);
                }
                if (templateEntity.isFrame) {//判断是否为描边

                    paint.setColor(templateEntity.colour);//设置描边的颜色
                    paint.setStyle(Paint.Style.STROKE);//设置空心
                    paint.setStrokeWidth(templateEntity.frameW);//设置画笔宽度
                    if (templateEntity.isCircular) {
                        // The stroked circle's radius is half the base width minus twice the
                        // stroke width, so indents do not change it.
                        scaleCanvasList.get(index).drawCircle(rectF.left + ((rectF.right - rectF.left) / 2), rectF.top + ((rectF.bottom - rectF.top) / 2), templateEntity.width / 2.0f - templateEntity.frameW * 2, paint);
                    } else {
                        scaleCanvasList.get(index).drawRoundRect(rectF, templateEntity.fillet, templateEntity.fillet, paint);
                    }
                } else {
                    scaleCanvasList.get(index).clipRect(rectF);
                    paint.setColor(templateEntity.colour);  //设置画笔颜色
                    if (templateEntity.isCircular) {
                        scaleCanvasList.get(index).drawCircle(rectF.left + ((rectF.right - rectF.left) / 2), rectF.top + ((rectF.bottom - rectF.top) / 2), templateEntity.width / 2.0f, paint);
                    } else {
                        scaleCanvasList.get(index).drawRoundRect(rectF, templateEntity.fillet, templateEntity.fillet, paint);
                    }
                }
            } else {//主图

                scaleCanvasList.get(index).clipRect(rectF);

                if (templateEntity.isCircular) {
                    scaleCanvasList.get(index).drawCircle(rectF.left + ((rectF.right - rectF.left) / 2), rectF.top + ((rectF.bottom - rectF.top) / 2), templateEntity.width / 2, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                } else {
                    Bitmap mask = null;
                    // A non-empty cartographyPath selects a mask decoded from MinImage/imgName
                    // under the app files directory; otherwise a nonzero imgFuse names a drawable
                    // resource. If decodeFile returns null, the fillet rule below is used instead.
                    if (!TextUtils.isEmpty(templateEntity.cartographyPath)) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        mask = BitmapFactory.decodeFile(getContext().getFilesDir() + File.separator + "MinImage" + File.separator + templateEntity.imgName, options);

                    } else if (templateEntity.imgFuse != 0) {
                        BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(templateEntity.imgFuse);
                        mask = bd.getBitmap();
                    }
                    if (mask != null) {
                        // The mask is stretched to the rectangle, so its alpha decides which
                        // picture pixels stay.
                        scaleCanvasList.get(index).drawBitmap(mask, null, rectF, null);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    } else if (templateEntity.fillet != 0) {
                        scaleCanvasList.get(index).drawRoundRect(rectF, templateEntity.fillet, templateEntity.fillet, paint);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    }
                }
                // Scales about the rectangle centre, matching how setStyle placed the picture.
                scaleCanvasList.get(index).scale(x_scale, x_scale, rectF.right / 2 + rectF.left / 2, rectF.bottom / 2 + rectF.top / 2);
                scaleCanvasList.get(index).drawBitmap(bitmap, lf, lt, paint);//加工后的图片
            }
        }

        scaleCanvasList.get(index).restore();

        // The frame goes on the selected slot's own layer, and only for replaceable slots.
        if (isSelect && position == index && position != -1 && templateEntity.isReplace == 1) {
            drawFrame(scaleCanvasList.get(index), templateEntity.isEdit, rectF);
        }


    }

    /**
     * 画框选择
     */
    public void drawFrame(Canvas canvas, boolean isEdit, RectF rectF) {
        // Outlines the rectangle, and for editable slots adds four 6-pixel bars on the middle half
        // of each side, the same spans setRotate accepts as handles. heightV is a quarter of the
        // width and widthV a quarter of the height. The rectangle is then filled with the blues
        // colour using a new fill paint.
        int ll = (int) rectF.left;
        int lt = (int) rectF.top;
        int rb = (int) rectF.right;
        int bb = (int) rectF.bottom;
        int heightV = (rb - ll) / 4;
        int widthV = (bb - lt) / 4;
        canvas.save();
        // 画矩形
        RectF rect = new RectF(ll, lt, rb, bb);
        canvas.drawRoundRect(rect, 5f, 5f, pictureFramePaint);
        if (isEdit) {
            rect = new RectF(ll - 3, lt + widthV, ll + 3, bb - widthV);
            canvas.drawRoundRect(rect, 5f, 5f, pictureFramePaint);

            rect = new RectF(ll + heightV, lt - 3, rb - heightV, lt + 3);
            canvas.drawRoundRect(rect, 5f, 5f, pictureFramePaint);

            rect = new RectF(rb - 3, lt + widthV, rb + 3, bb - widthV);
            canvas.drawRoundRect(rect, 5f, 5f, pictureFramePaint);

            rect = new RectF(ll + heightV, bb - 3, rb - heightV, bb + 3);
            canvas.drawRoundRect(rect, 5f, 5f, pictureFramePaint);
        }
        canvas.restore();

        Paint paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);//防抖动
        paint.setColor(getResources().getColor(R.color.blues));
        canvas.save();
        rect = new RectF(ll, lt, rb, bb);
        canvas.drawRoundRect(rect, 5f, 5f, paint);
        canvas.restore();
    }

    //根据比例裁剪bitmap
    public static Bitmap bgBitmap(Bitmap newBt, int width, int height) {
        // Asks getNewBitmap for the smallest size that keeps the aspect ratio and covers width by
        // height: a relatively wider picture gets the target height, otherwise the target width.
        // Example: 1000x2000 for 400x400 asks for 400x800; integer division truncates.
        if (newBt.getWidth() * height > newBt.getHeight() * width) {//裁剪左右
            newBt = CommonUtils.getNewBitmap(newBt, newBt.getWidth() * height / newBt.getHeight(), height);
        } else {
            newBt = CommonUtils.getNewBitmap(newBt, width, newBt.getHeight() * width / newBt.getWidth());
        }
        return newBt;
    }

    /**
     * 设置上下左右可移动的动态数据
     */
    public void setSlipLimitXY() {
        // For photo slots, the pan limit on each axis is half the difference between the zoomed
        // cover size and the unzoomed slot size. Example: slot 400x400, zoom 1.5 and picture
        // 1000x2000 give a 600x1200 cover and limits 100 and 400. Shape slots keep their previous
        // limits.
        for(int i=0;i<entity.templateList.size();i++)
        {
            if(entity.templateList.get(i).colour==0)
            {
                int w = (int) ((entity.templateList.get(i).width + entity.templateList.get(i).indentRight - entity.templateList.get(i).indentLeft) * scaleList.get(i));
                int h = (int) ((entity.templateList.get(i).height + entity.templateList.get(i).indentBottom - entity.templateList.get(i).indentTop) * scaleList.get(i));
                bitmap = btList.get(i);
                bitmap=bgBitmap(bitmap,w,h);
                //除以2是因为要计算左右两边移动的距离
                entity.templateList.get(i).slipLimitX = (bitmap.getWidth() - (entity.templateList.get(i).width - entity.templateList.get(i).indentLeft + entity.templateList.get(i).indentRight)) / 2;
                entity.templateList.get(i).slipLimitY = (bitmap.getHeight() - (entity.templateList.get(i).height - entity.templateList.get(i).indentTop + entity.templateList.get(i).indentBottom)) / 2;
            }
        }
    }


    /**
     * 替换当前选中的图片
     */
    public void setBitmap(Bitmap newBt) {
        // Stores newBt directly as the slot's working picture; orientation and filter are applied
        // to the source list only when the rotate or filter methods run. The view redraws even
        // when nothing was replaced.
        if (newBt != null && position != -1 && position < entity.templateList.size()) {
            btList.set(position, newBt);
        }
        setTemplateBitmap();
        invalidate();
    }


}
