package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.R;

/**
 * One box marking a watermark to remove. The view covers the whole picture container and draws
 * its box inside it, so getFrameRect is in container pixels; several of these are stacked, and a
 * touch that misses this box (and its handles) falls through to the ones below. The box is moved
 * by dragging inside it and resized by its corners; after setIsClose it also shows a close
 * button at its top-right corner that reports the box's position to the listener.
 */
public class FrameOverlayView extends View {
    private final RectF frame = new RectF();
    private Paint fillPaint, framePaint, cornerPaint, closePaint, closeLinePaint;
    private boolean isClose;
    private int position;
    private OnMenuClickListener mListener;
    /**
     * What the current touch drags: 0 nothing, 1-4 the corners (left-top, right-top, right-bottom,
     * left-bottom), 5 the whole box, 6 the close button.
     */
    private int dragType;
    private float actionX, actionY;

    public FrameOverlayView(Context context) {
        this(context, null);
    }

    public FrameOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint = new Paint();
        fillPaint.setColor(getResources().getColor(R.color.blues));

        framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(CommonUtils.dip2px(1.5f));
        framePaint.setColor(getResources().getColor(R.color.white));

        cornerPaint = new Paint();
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStrokeWidth(CommonUtils.dip2px(4));
        cornerPaint.setColor(getResources().getColor(R.color.blue));

        closePaint = new Paint();
        closePaint.setAntiAlias(true);
        closePaint.setColor(getResources().getColor(R.color.Maroon));

        closeLinePaint = new Paint();
        closeLinePaint.setAntiAlias(true);
        closeLinePaint.setStrokeWidth(CommonUtils.dip2px(1.5f));
        closeLinePaint.setColor(getResources().getColor(R.color.white));
    }

    /**
     * A new box is a quarter of the container's width by an eighth of its height, near the
     * centre; each position shifts it 15dp further down-right so added boxes do not hide each
     * other.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (frame.isEmpty() && w > 0 && h > 0) {
            float bw = Math.max(CommonUtils.dip2px(40), w / 4f);
            float bh = Math.max(CommonUtils.dip2px(30), h / 8f);
            float shift = (position % 5) * CommonUtils.dip2px(15);
            float left = Math.max(0, Math.min(w - bw, (w - bw) / 2 + shift));
            float top = Math.max(0, Math.min(h - bh, (h - bh) / 2 + shift));
            frame.set(left, top, left + bw, top + bh);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame.isEmpty()) {
            return;
        }
        canvas.drawRect(frame, fillPaint);
        canvas.drawRect(frame, framePaint);
        float l = CommonUtils.dip2px(12);
        canvas.drawLine(frame.left, frame.top, frame.left + l, frame.top, cornerPaint);
        canvas.drawLine(frame.left, frame.top, frame.left, frame.top + l, cornerPaint);
        canvas.drawLine(frame.right, frame.top, frame.right - l, frame.top, cornerPaint);
        canvas.drawLine(frame.right, frame.top, frame.right, frame.top + l, cornerPaint);
        canvas.drawLine(frame.right, frame.bottom, frame.right - l, frame.bottom, cornerPaint);
        canvas.drawLine(frame.right, frame.bottom, frame.right, frame.bottom - l, cornerPaint);
        canvas.drawLine(frame.left, frame.bottom, frame.left + l, frame.bottom, cornerPaint);
        canvas.drawLine(frame.left, frame.bottom, frame.left, frame.bottom - l, cornerPaint);
        if (isClose) {
            float r = CommonUtils.dip2px(9);
            float c = r / 2;
            canvas.drawCircle(frame.right, frame.top, r, closePaint);
            canvas.drawLine(frame.right - c, frame.top - c, frame.right + c, frame.top + c, closeLinePaint);
            canvas.drawLine(frame.right - c, frame.top + c, frame.right + c, frame.top - c, closeLinePaint);
        }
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
                // false lets the touch reach the boxes stacked below this one.
                return dragType != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragType == 5) {
                    float dx = Math.max(-frame.left, Math.min(getWidth() - frame.right, x - actionX));
                    float dy = Math.max(-frame.top, Math.min(getHeight() - frame.bottom, y - actionY));
                    frame.offset(dx, dy);
                } else if (dragType >= 1 && dragType <= 4) {
                    dragCorner(x, y);
                }
                actionX = x;
                actionY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The close button fires when the finger is lifted still on it.
                if (dragType == 6 && isOnClose(x, y) && mListener != null) {
                    mListener.onBt(this, position);
                }
                dragType = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragType = 0;
                break;
        }
        return true;
    }

    private boolean isOnClose(float x, float y) {
        float touch = CommonUtils.dip2px(14);
        return isClose && Math.abs(x - frame.right) <= touch && Math.abs(y - frame.top) <= touch;
    }

    private int getDragType(float x, float y) {
        if (frame.isEmpty()) {
            return 0;
        }
        if (isOnClose(x, y)) {
            return 6;
        }
        float touch = CommonUtils.dip2px(16);
        boolean left = Math.abs(x - frame.left) <= touch;
        boolean right = Math.abs(x - frame.right) <= touch;
        boolean top = Math.abs(y - frame.top) <= touch;
        boolean bottom = Math.abs(y - frame.bottom) <= touch;
        if (left && top) return 1;
        if (right && top) return 2;
        if (right && bottom) return 3;
        if (left && bottom) return 4;
        if (frame.contains(x, y)) return 5;
        return 0;
    }

    /**
     * Moves the dragged corner to x, y, keeping the box inside the view and at least 20dp on each
     * side.
     */
    private void dragCorner(float x, float y) {
        float min = CommonUtils.dip2px(20);
        x = Math.max(0, Math.min(getWidth(), x));
        y = Math.max(0, Math.min(getHeight(), y));
        if (dragType == 1 || dragType == 4) {
            frame.left = Math.min(x, frame.right - min);
        } else {
            frame.right = Math.max(x, frame.left + min);
        }
        if (dragType == 1 || dragType == 2) {
            frame.top = Math.min(y, frame.bottom - min);
        } else {
            frame.bottom = Math.max(y, frame.top + min);
        }
    }

    /**
     * Shows the close button on the box.
     */
    public void setIsClose() {
        isClose = true;
        invalidate();
    }

    public void setClickListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    /**
     * The box's index among its siblings, handed back by onBt.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The box in this view's pixels, rounded to whole pixels.
     */
    public Rect getFrameRect() {
        return new Rect(Math.round(frame.left), Math.round(frame.top), Math.round(frame.right), Math.round(frame.bottom));
    }

    public interface OnMenuClickListener {
        /**
         * The close button of the box at position was pressed.
         */
        void onBt(View view, int position);
    }
}
