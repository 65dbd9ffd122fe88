/*
 * A range selector drawn over a thumbnail strip: a left and a right handle the user drags
 * horizontally, with a translucent mask outside them. Both handles are created on the first
 * layout, each rectWidth wide and full height. move() shifts them on touch, clamps them to the
 * view and a minimum gap, and reports their inner edges to OnScrollBorderListener during the drag
 * and onScrollStateChange after it. onDraw paints the masks and handles and passes the right
 * handle position to getMax on every frame, so setMax must be called before the first draw.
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
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.watermarkpunchcamera.R;

public class ThumbnailVideoView extends View {

    private RectF rectF;  //左边滑块区域
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private float downX;
    private boolean scrollLeft;
    private boolean scrollRight;
    boolean scrollChange;
    private OnScrollBorderListener onScrollBorderListener;
    private Bitmap bitmapL;
    private Bitmap bitmapR;
    private RectF rectF2;
    /**
     * Minimum interval in pixels, starting at the handle width; it adds to the enforced gap and is
     * subtracted from every reported position.
     */
    private int minPx;
    private int rectWidth;
    /**
     * Extra gap on top of 2 * minPx that the handles must keep between them.
     */
    private int maxW;

    public ThumbnailVideoView(Context context) {
        super(context);
        init();
    }

    public ThumbnailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThumbnailVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        int strokeWidth = (int) getResources().getDimension(R.dimen.dp5);   //滑块边框粗细
        mPaint.setStrokeWidth(strokeWidth);
        bitmapL = BitmapFactory.decodeResource(getResources(), R.drawable.ic_left_video);
        bitmapR = BitmapFactory.decodeResource(getResources(), R.drawable.ic_right_video);
        rectWidth = (int) getResources().getDimension(R.dimen.dp20);   //滑块宽度
        minPx = rectWidth;
    }

    public void setMinInterval(int min) {
        // Once the view is measured the value is capped at the view width; before the first layout
        // mWidth is 0 and min is taken as is.
        minPx = mWidth > 0 && min > mWidth ? mWidth : min;
    }

    public void setMaxW(int maxW) {
        this.maxW = maxW;
    }

    public void setOnScrollBorderListener(OnScrollBorderListener onScrollBorderListener) {
        this.onScrollBorderListener = onScrollBorderListener;
    }

    public void setMax(getMax getMax) {
        this.getMax = getMax;
    }

    /**
     * rectF is null until the first layout; until then this reports 0.
     */
    public float getLeftInterval() {
        return rectF == null ? 0 : rectF.left;
    }

    /**
     * Right edge of the right handle, or 0 before the first layout.
     */
    public float getRightInterval() {
        return rectF2 == null ? 0 : rectF2.right;
    }

    private getMax getMax;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first layout places the handles, so a later size change neither moves them nor
        // updates mWidth.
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
        move(event);
        // A down that hits neither handle returns false, so the view gets no further events for
        // that gesture.
        return scrollLeft || scrollRight;
    }



    private boolean move(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {  //判断当前是否点击到滑块
                downX = event.getX();
                // The hit zone reaches half a handle width beyond each side: with rectWidth 40 the
                // left handle at 0..40 accepts downX in (-20, 60). If both zones match, the left
                // handle wins during ACTION_MOVE.
                if (downX > rectF.left - rectWidth / 2 && downX < rectF.right + rectWidth / 2)
                    scrollLeft = true;
                if (downX > rectF2.left - rectWidth / 2 && downX < rectF2.right + rectWidth / 2)
                    scrollRight = true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float currentX = event.getX();
                float xOffset = currentX - downX;

                if (scrollLeft) {  //直接使用left和right来移动，这样就不会使滑块跳跃
                    // xOffset is measured from the previous event, because downX is updated after
                    // each move.
                    rectF.left += xOffset;
                    rectF.right += xOffset;

                    if (rectF.left < 0) {
                        rectF.left = 0;
                        rectF.right = rectWidth;
                    }

                    // The left handle may go no nearer than 2 * minPx + maxW to the right handle's
                    // right edge. With rectF2.right 1000, minPx 40 and maxW 100, left stops at
                    // 820.
                    if (rectF.left > rectF2.right - minPx * 2 - maxW) {
                        rectF.left = rectF2.right - minPx * 2 - maxW;
                        rectF.right = rectF.left + rectWidth;
                    }
                    scrollChange = true;
                    invalidate();
                } else if (scrollRight) {
                    rectF2.left += xOffset;
                    rectF2.right += xOffset;

                    if (rectF2.right > mWidth) {
                        rectF2.right = mWidth;
                        rectF2.left = rectF2.right - rectWidth;
                    }

                    // Mirrors the left clamp from the other side, so the right edge stays at least
                    // 2 * minPx + maxW past the left handle's left edge.
                    if (rectF2.right < rectF.left + minPx * 2 + maxW) {
                        rectF2.right = rectF.left + minPx * 2 + maxW;
                        rectF2.left = rectF2.right - rectWidth;
                    }
                    scrollChange = true;
                    invalidate();
                }
                // Sends inner edges less minPx; with the default minPx equal to rectWidth, the
                // first value equals the left handle's left edge.
                if (onScrollBorderListener != null)
                    onScrollBorderListener.OnScrollBorder(rectF.right - minPx, rectF2.left - minPx);
                downX = currentX;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                downX = 0;
                scrollLeft = false;
                scrollRight = false;
                // The state callback fires once per gesture, and only if a handle actually moved.
                if (scrollChange) {
                    if (onScrollBorderListener != null)
                        onScrollBorderListener.onScrollStateChange();
                }
                scrollChange = false;
                break;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The mask covers the strip left of the left handle and right of the right handle.
        mPaint.setColor(Color.parseColor("#88AAAAAA")); //画遮罩颜色

        RectF rectFWindow = new RectF();
        rectFWindow.left = 0;
        rectFWindow.top = 0;
        rectFWindow.right = rectF.left;
        rectFWindow.bottom = mHeight;
        canvas.drawRect(rectFWindow, mPaint);

        rectFWindow = new RectF();
        rectFWindow.left = rectF2.right;
        rectFWindow.top = 0;
        rectFWindow.right = mWidth;
        rectFWindow.bottom = mHeight;
        canvas.drawRect(rectFWindow, mPaint);

        mPaint.setColor(getResources().getColor(R.color.white));

        Rect mSrcRect = new Rect();
        mSrcRect.left = (int) rectF.left;
        mSrcRect.top = (int) rectF.top;
        mSrcRect.right = (int) rectF.right;
        mSrcRect.bottom = (int) rectF.bottom;
        canvas.drawBitmap(bitmapL, null, rectF, mPaint);

        mSrcRect = new Rect();
        mSrcRect.left = (int) rectF2.left;
        mSrcRect.top = (int) rectF2.top;
        mSrcRect.right = (int) rectF2.right;
        mSrcRect.bottom = (int) rectF2.bottom;
        // Runs on every draw with the right handle's left edge minus minPx, so getMax must not be
        // null by then.
        getMax.onMax(mSrcRect.left - minPx);
        canvas.drawBitmap(bitmapR, null, rectF2, mPaint);
    }

    /**
     * Receives the right handle position from onDraw.
     */
    public interface getMax {
        void onMax(float max);
    }

    /**
     * OnScrollBorder fires on each move event; onScrollStateChange fires once when a gesture that
     * moved a handle ends.
     */
    public interface OnScrollBorderListener {
        void OnScrollBorder(float left, float right);//滑动回调

        void onScrollStateChange();//滑动状态回调
    }
}
