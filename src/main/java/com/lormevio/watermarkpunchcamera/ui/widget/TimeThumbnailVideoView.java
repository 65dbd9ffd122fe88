/*
 * Draws a range selector made of two handle bitmaps, a translucent shade outside them, and top and
 * bottom lines between them. The handle rectangles are created on the first layout. A drag moves
 * whichever handle was pressed and clamps it to the view and to a minimum gap from the other
 * handle. The new inner positions go to OnScrollBorderListener on every move, and
 * onScrollStateChange fires once when a drag that moved a handle ends. isScrollLeft and
 * isScrollRight expose the drag state so TimeMarqueeView can stop intercepting during a drag, and
 * getMax receives a value from the right handle on every draw.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.watermarkpunchcamera.R;

public class TimeThumbnailVideoView extends View{

    private Paint mPaint;
    /**
     * View size captured on the first successful layout only; 0 means not laid out yet, which
     * onLayout and setMinInterval check.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Padding in px used by the gap limit and subtracted from the reported positions; it defaults
     * to rectWidth.
     */
    private int minPx;
    /**
     * Extra px added to the minimum distance between the handles' outer edges, on top of twice
     * minPx.
     */
    private int maxW;

    private RectF rectF;  //左边滑块
    private RectF rectF2; //右边滑块

    private Bitmap bitmapL;
    private Bitmap bitmapR;

    /**
     * Set when a move shifted a handle, so UP or CANCEL reports onScrollStateChange only after a
     * real drag.
     */
    boolean scrollChange;
    private boolean scrollLeft;
    private boolean scrollRight;
    /**
     * X of the previous touch event; each move shifts the handle by the change since then.
     */
    private float downX;
    /**
     * Handle width from the dp20 dimension; half of it is also the hit tolerance on each side of a
     * handle.
     */
    private int rectWidth;

    private getMax getMax;


    private OnScrollBorderListener onScrollBorderListener;

    public void setMinInterval(int timeInterval) {  //这是限制最小剪辑时间
        // Once laid out, the value is capped at the view width, so width 900 and interval 1000
        // give minPx 900; before the first layout mWidth is 0 and the value is kept as given.
        if (mWidth > 0 && timeInterval > mWidth) {
            minPx = mWidth;
            return;
        }
        minPx = timeInterval;
    }

    public void setMaxW(int maxW) {  //这是限制最大剪辑时间
        this.maxW = maxW;
    }

    public void setOnScrollBorderListener(OnScrollBorderListener onScrollBorderListener) {
        this.onScrollBorderListener = onScrollBorderListener;
    }

    public void setMax(getMax getMax) {
        this.getMax = getMax;
    }

    public interface getMax{
        void onMax(float max);
    }
    public interface OnScrollBorderListener{
        void onScrollStateChange();
        void OnScrollBorder(float leftInterval, float rightInterval);
    }

    /**
     * Left edge of the left handle in px, or 0 before the first layout creates the rectangles.
     */
    public float getLeftInterval(){
        if (rectF == null){
            return 0f;
        }
        return rectF.left;
    }
    /**
     * Right edge of the right handle in px, or 0 before the first layout.
     */
    public float getRightInterval(){
        if (rectF2 == null){
            return 0f;
        }
        return rectF2.right;
    }

    public TimeThumbnailVideoView(Context context) {
        super(context);
        init();
    }

    public TimeThumbnailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeThumbnailVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        int rectStroke = (int) getResources().getDimension(R.dimen.dp5);
        mPaint.setStrokeWidth(rectStroke);

        bitmapL = BitmapFactory.decodeResource(getResources(), R.drawable.ic_left_video);
        bitmapR = BitmapFactory.decodeResource(getResources(), R.drawable.ic_right_video);

        rectWidth = (int) getResources().getDimension(R.dimen.dp20);
        minPx = rectWidth;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This retries until a layout gives a non-zero width, so the handles are placed once;
        // later layouts keep the user's positions and the old size.
        if (mWidth == 0) {
            mWidth = getWidth();
            mHeight = getHeight();

            rectF = new RectF();
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = rectWidth;
            rectF.bottom = mHeight;

            rectF2 = new RectF();
            rectF2.left = mWidth - rectWidth;
            rectF2.top = 0;
            rectF2.right = mWidth;
            rectF2.bottom = mHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("VideoClipAct2", "TimeThumbnailVideoView onTouch()");
        move(event);
        // Returning false on ACTION_DOWN when no handle was hit means this view gets no further
        // events for that gesture.
        return scrollLeft || scrollRight;
    }

    private boolean move(MotionEvent event) {
        float moveX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Both flags can be set when the handles lie close together; ACTION_MOVE then
                // moves only the left one.
                if (downX > rectF.left - rectWidth/2 && downX < rectF.right + rectWidth/2) {
                    scrollLeft = true;
                }
                if (downX > rectF2.left - rectWidth/2 && downX < rectF2.right + rectWidth/2) {
                    scrollRight = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                float distanceX = moveX - downX;
                if (scrollLeft) {
                    rectF.left += distanceX;
                    rectF.right += distanceX;
                    if (rectF.left < 0) {
                        rectF.left = 0;
                        rectF.right = rectWidth;
                    }
                    // Keeps the outer edges at least 2*minPx + maxW apart; for example, minPx 60,
                    // maxW 0 and the right handle's right edge at 900 stop the left edge at 780.
                    if (rectF.left > rectF2.right - (minPx*2) - maxW) {
                        rectF.left = rectF2.right - (minPx*2) - maxW;
                        rectF.right = rectF.left + rectWidth;
                    }
                    scrollChange = true;
                    invalidate();
                } else if (scrollRight) {
                    rectF2.left += distanceX;
                    rectF2.right += distanceX;
                    if (rectF2.right > mWidth) {
                        rectF2.right = mWidth;
                        rectF2.left = rectF2.right - rectWidth;
                    }
                    // Same gap rule as for the left handle, pushing the right handle back out.
                    if (rectF2.right < rectF.left + (minPx*2) + maxW) {
                        rectF2.right = rectF.left + (minPx*2) + maxW;
                        rectF2.left = rectF2.right - rectWidth;
                    }
                    scrollChange = true;
                    invalidate();
                }
                if (onScrollBorderListener != null) {
                    // Reports the inner edges less minPx, even on a move with no handle held. For
                    // example, left handle 100–160, right handle 840–900 and minPx 60 give 100 and
                    // 780.
                    onScrollBorderListener.OnScrollBorder(rectF.right - minPx, rectF2.left - minPx);
                }
                // Updating downX makes the next delta relative to this event, not to the original
                // press.
                downX = moveX;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                downX = 0;
                scrollLeft = false;
                scrollRight = false;
                if (scrollChange) {
                    if (onScrollBorderListener != null) {
                        onScrollBorderListener.onScrollStateChange();
                    }
                }
                scrollChange = false;
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp5));

        // 左边内阴影
        mPaint.setColor(Color.parseColor("#88AAAAAA"));
        // The left shade covers from one handle width in from the edge up to the left handle's
        // left edge.
        RectF rectF3 = new RectF();
        rectF3.left = rectWidth;
        rectF3.top = 0;
        rectF3.right = rectF.left;
        rectF3.bottom = mHeight;
        canvas.drawRect(rectF3, mPaint);

        // 右边内阴影
        RectF rectF4 = new RectF();
        rectF4.left = rectF2.right;
        rectF4.top = 0;
        // The right shade stops one handle width short of the right edge, mirroring the left one.
        rectF4.right = mWidth - rectWidth;
        rectF4.bottom = mHeight;
        canvas.drawRect(rectF4, mPaint);

        mPaint.setColor(getResources().getColor(R.color.white));

        Rect rectL = new Rect();
        rectL.left = (int) rectF.left;
        rectL.top = (int) rectF.top;
        rectL.right = (int) rectF.right;
        rectL.bottom = (int) rectF.bottom;
        canvas.drawBitmap(bitmapL, null, rectF, mPaint);

        Rect rectR = new Rect();
        rectR.left = (int) rectF2.left;
        rectR.top = (int) rectF2.top;
        rectR.right = (int) rectF2.right;
        rectR.bottom = (int) rectF2.bottom;
        if (getMax != null) {
            // Called on every redraw, including those without a handle move, with the right
            // handle's left edge less minPx.
            getMax.onMax(rectR.left - minPx);
        }
        canvas.drawBitmap(bitmapR, null, rectF2, mPaint);

        // 上边线
        mPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp2));
        // The lines run between the handles' inner edges, rounded down to whole px through rectL
        // and rectR.
        canvas.drawLine(rectL.right, 0, rectR.left, 0, mPaint);
        // 下边线
        canvas.drawLine(rectL.right, mHeight, rectR.left, mHeight, mPaint);
    }

    /**
     * Read by TimeMarqueeView.onInterceptTouchEvent; it is true only from an ACTION_DOWN on a
     * handle to the following UP or CANCEL.
     */
    public boolean isScrollLeft() {
        return scrollLeft;
    }

    public boolean isScrollRight() {
        return scrollRight;
    }

}
