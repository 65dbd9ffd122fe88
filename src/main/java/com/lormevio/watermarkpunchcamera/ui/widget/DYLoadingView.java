package com.lormevio.watermarkpunchcamera.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Three dots in a row (left, centre, right) that swell one after the other while the view is
 * started, as a small "loading" sign.
 */
public class DYLoadingView extends View {

    /**
     * A swelling dot grows to this many times its size, so the view leaves room for it.
     */
    private static final float MAX_SCALE = 1.5f;
    /**
     * One pass over the three dots, in milliseconds.
     */
    private static final long DURATION = 900;

    private float radiusX = 5;
    private float radiusY = 5;
    private float gap = 15;
    private final int[] colors = {Color.GRAY, Color.DKGRAY, Color.BLUE};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    /**
     * Goes from 0 to 1 in each pass; dot i is largest when it is at (i + 0.5) / 3.
     */
    private float phase = -1;

    public DYLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each dot at rest is an oval dotWidth by dotHeight px; gap is the space between two dots.
     */
    public void setRadius(int dotWidth, int dotHeight, int gap) {
        this.radiusX = dotWidth / 2f;
        this.radiusY = dotHeight / 2f;
        this.gap = gap;
        requestLayout();
        invalidate();
    }

    /**
     * Colours of the left, centre and right dot.
     */
    public void setColors(int left, int center, int right) {
        colors[0] = left;
        colors[1] = center;
        colors[2] = right;
        invalidate();
    }

    public void start() {
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Stops the animation and leaves the dots at rest.
     */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        phase = -1;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A running animator would keep invalidating a view that is gone.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(6 * radiusX * MAX_SCALE + 2 * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radiusY * MAX_SCALE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // The row is centred; the dots keep their resting spacing while one swells.
        float step = 2 * radiusX * MAX_SCALE + gap;
        float firstX = getWidth() / 2f - step;
        for (int i = 0; i < 3; i++) {
            float scale = 1;
            if (phase >= 0) {
                // A triangle pulse one third of a pass wide, peaking at the dot's own turn.
                float distance = Math.abs(phase * 3 - (i + 0.5f));
                scale += (MAX_SCALE - 1) * Math.max(0f, 1 - distance);
            }
            float centerX = firstX + i * step;
            oval.set(centerX - radiusX * scale, centerY - radiusY * scale,
                    centerX + radiusX * scale, centerY + radiusY * scale);
            paint.setColor(colors[i]);
            canvas.drawOval(oval, paint);
        }
    }
}
