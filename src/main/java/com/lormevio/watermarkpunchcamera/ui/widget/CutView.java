package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.R;

/**
 * Crop box laid exactly over the shown image or video: its own top-left is the picture's
 * top-left, so getCutArr maps straight to picture pixels by one scale factor. The box is moved by
 * dragging inside it and resized by its corners, or by its edges while no ratio is set; it stays
 * inside the view and at least 50dp on each side.
 */
public class CutView extends View {
    /**
     * Once true, size changes of the view no longer reset the box. Until then every size change
     * makes the box the whole view, as initParams does.
     */
    public boolean isSizeLock;

    private final RectF rect = new RectF();
    /**
     * Width over height of the box, 0 for free.
     */
    private float ratio;
    private Paint shadePaint, framePaint, linePaint, cornerPaint;
    /**
     * What the current touch drags: 0 nothing, 1-4 the corners (left-top, right-top, right-bottom,
     * left-bottom), 5-8 the edges (left, top, right, bottom), 9 the whole box.
     */
    private int dragType;
    private float actionX, actionY;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadePaint = new Paint();
        shadePaint.setColor(getResources().getColor(R.color.transparent_gray));

        framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(CommonUtils.dip2px(1.5f));
        framePaint.setColor(getResources().getColor(R.color.white));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(CommonUtils.dip2px(0.5f));
        linePaint.setColor(getResources().getColor(R.color.white_transparent));

        cornerPaint = new Paint();
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStrokeWidth(CommonUtils.dip2px(4));
        cornerPaint.setColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!isSizeLock) {
            initParams();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rect.isEmpty()) {
            return;
        }
        // Everything outside the box is shaded.
        canvas.drawRect(0, 0, getWidth(), rect.top, shadePaint);
        canvas.drawRect(0, rect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, shadePaint);
        canvas.drawRect(rect.right, rect.top, getWidth(), rect.bottom, shadePaint);
        // Rule-of-thirds lines.
        float w3 = rect.width() / 3;
        float h3 = rect.height() / 3;
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(rect.left + w3 * i, rect.top, rect.left + w3 * i, rect.bottom, linePaint);
            canvas.drawLine(rect.left, rect.top + h3 * i, rect.right, rect.top + h3 * i, linePaint);
        }
        canvas.drawRect(rect, framePaint);
        float l = CommonUtils.dip2px(16);
        canvas.drawLine(rect.left, rect.top, rect.left + l, rect.top, cornerPaint);
        canvas.drawLine(rect.left, rect.top, rect.left, rect.top + l, cornerPaint);
        canvas.drawLine(rect.right, rect.top, rect.right - l, rect.top, cornerPaint);
        canvas.drawLine(rect.right, rect.top, rect.right, rect.top + l, cornerPaint);
        canvas.drawLine(rect.right, rect.bottom, rect.right - l, rect.bottom, cornerPaint);
        canvas.drawLine(rect.right, rect.bottom, rect.right, rect.bottom - l, cornerPaint);
        canvas.drawLine(rect.left, rect.bottom, rect.left + l, rect.bottom, cornerPaint);
        canvas.drawLine(rect.left, rect.bottom, rect.left, rect.bottom - l, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragType = getDragType(x, y);
                actionX = x;
                actionY = y;
                return dragType != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragType == 9) {
                    float dx = Math.max(-rect.left, Math.min(getWidth() - rect.right, x - actionX));
                    float dy = Math.max(-rect.top, Math.min(getHeight() - rect.bottom, y - actionY));
                    rect.offset(dx, dy);
                } else if (dragType >= 1 && dragType <= 4) {
                    dragCorner(x, y);
                } else if (dragType >= 5) {
                    dragEdge(x, y);
                }
                actionX = x;
                actionY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragType = 0;
                break;
        }
        return true;
    }

    private int getDragType(float x, float y) {
        float touch = CommonUtils.dip2px(20);
        boolean left = Math.abs(x - rect.left) <= touch;
        boolean right = Math.abs(x - rect.right) <= touch;
        boolean top = Math.abs(y - rect.top) <= touch;
        boolean bottom = Math.abs(y - rect.bottom) <= touch;
        boolean inX = x > rect.left - touch && x < rect.right + touch;
        boolean inY = y > rect.top - touch && y < rect.bottom + touch;
        if (left && top) return 1;
        if (right && top) return 2;
        if (right && bottom) return 3;
        if (left && bottom) return 4;
        if (ratio == 0) {
            if (left && inY) return 5;
            if (top && inX) return 6;
            if (right && inY) return 7;
            if (bottom && inX) return 8;
        }
        if (rect.contains(x, y)) return 9;
        return 0;
    }

    /**
     * Moves the dragged corner to x, y while the opposite corner stays put; with a ratio the
     * larger of the two spans decides the size.
     */
    private void dragCorner(float x, float y) {
        float min = CommonUtils.dip2px(50);
        boolean toRight = dragType == 2 || dragType == 3;
        boolean toBottom = dragType == 3 || dragType == 4;
        float ax = toRight ? rect.left : rect.right;
        float ay = toBottom ? rect.top : rect.bottom;
        float maxW = toRight ? getWidth() - ax : ax;
        float maxH = toBottom ? getHeight() - ay : ay;
        float w = Math.min(maxW, Math.max(min, toRight ? x - ax : ax - x));
        float h = Math.min(maxH, Math.max(min, toBottom ? y - ay : ay - y));
        if (ratio != 0) {
            w = Math.max(w, h * ratio);
            h = w / ratio;
            if (w > maxW) {
                w = maxW;
                h = w / ratio;
            }
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        rect.set(toRight ? ax : ax - w, toBottom ? ay : ay - h, toRight ? ax + w : ax, toBottom ? ay + h : ay);
    }

    private void dragEdge(float x, float y) {
        float min = CommonUtils.dip2px(50);
        switch (dragType) {
            case 5:
                rect.left = Math.max(0, Math.min(rect.right - min, x));
                break;
            case 6:
                rect.top = Math.max(0, Math.min(rect.bottom - min, y));
                break;
            case 7:
                rect.right = Math.min(getWidth(), Math.max(rect.left + min, x));
                break;
            case 8:
                rect.bottom = Math.min(getHeight(), Math.max(rect.top + min, y));
                break;
        }
    }

    /**
     * Makes the box the whole view, or the largest centred box of the chosen ratio.
     */
    public void initParams() {
        rect.set(0, 0, getWidth(), getHeight());
        fitRatio();
        invalidate();
    }

    private void fitRatio() {
        if (ratio == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float w = getWidth();
        float h = w / ratio;
        if (h > getHeight()) {
            h = getHeight();
            w = h * ratio;
        }
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        rect.set(left, top, left + w, top + h);
    }

    /**
     * 1 free, 2 1:1, 3 4:3, 4 3:4. A fixed ratio resets the box to the largest centred box of that
     * ratio; free keeps the box as it is.
     */
    public void setScale(int type) {
        switch (type) {
            case 2:
                ratio = 1f;
                break;
            case 3:
                ratio = 4f / 3f;
                break;
            case 4:
                ratio = 3f / 4f;
                break;
            default:
                ratio = 0;
                break;
        }
        fitRatio();
        invalidate();
    }

    /**
     * The box as left, top, right, bottom in view pixels.
     */
    public float[] getCutArr() {
        return new float[]{rect.left, rect.top, rect.right, rect.bottom};
    }

    /**
     * Width of the area the box lives in, the shown picture's width.
     */
    public int getRectWidth() {
        return getWidth();
    }
}
