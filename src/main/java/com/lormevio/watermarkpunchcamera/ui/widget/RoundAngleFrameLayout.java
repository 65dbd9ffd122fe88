/*
 * Gives a RelativeLayout rounded corners by drawing its children into an offscreen layer and then
 * erasing each corner's outer region with a DST_OUT paint. Each corner has its own radius from
 * XML, which falls back to a shared default; all radii are zero when no attributes are given. A
 * corner with radius zero is left square. Each curve is a quarter ellipse whose bounding box is
 * 1.4 times the radius, so the visible rounding is 0.7 times the configured value.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lormevio.watermarkpunchcamera.R;

public class RoundAngleFrameLayout extends RelativeLayout {

    private float topLeftRadius; // 左上角圆角半径
    private float topRightRadius; // 右上角圆角半径
    private float bottomLeftRadius; // 左下角圆角半径
    private float bottomRightRadius; // 右下角圆角半径

    private Paint roundPaint;
    private Paint imagePaint;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            // Attributes are read by raw index into the styleable array, so these indexes must
            // follow that array's order: 2 is the shared default, 3 and 4 are the top corners and
            // 0 and 1 the bottom ones.
            float defaultAngle = ta.getDimension(2, 0);
            topLeftRadius = ta.getDimension(3, defaultAngle);
            topRightRadius = ta.getDimension(4, defaultAngle);
            bottomLeftRadius = ta.getDimension(0, defaultAngle);
            bottomRightRadius = ta.getDimension(1, defaultAngle);
            ta.recycle();
        }

        // 画笔（擦除四个圆角之外的区域）
        roundPaint = new Paint();
        // Under DST_OUT only the alpha matters: full alpha removes the layer's pixels wherever the
        // path covers.
        roundPaint.setColor(0xFFFFFFFF);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // 画笔（图层）
        imagePaint = new Paint();
        imagePaint.setXfermode(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layer confines the DST_OUT erase to this view's own drawing; restore then composites
        // the layer, with its corners cleared, onto the canvas below.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), imagePaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);

        // Corners are erased after super.dispatchDraw so that the children already drawn into the
        // layer are cut as well.
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);

        canvas.restore();
    }

    /**
     * 绘制左上角
     */
    private void drawTopLeft(Canvas canvas) {
        if (topLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            // The arc's bounding box is a 1.4r square, so the arc runs from (0.7r, 0) to (0,
            // 0.7r), and arcTo first joins (r, 0) to the arc start with a straight line. With r =
            // 20 the visible curve has a radius of 14 px, and the corner area outside it is
            // erased.
            path.arcTo(new RectF(0, 0, topLeftRadius * 1.4F, topLeftRadius * 1.4F), -90, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    /**
     * 绘制右上角
     */
    private void drawTopRight(Canvas canvas) {
        if (topRightRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            // Starts at angle 0, on the right edge at y = 0.7r, and sweeps counterclockwise to the
            // top edge at x = width - 0.7r.
            path.arcTo(new RectF(width - topRightRadius * 1.4F, 0, width, topRightRadius * 1.4F), 0, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    /**
     * 绘制左下角
     */
    private void drawBottomLeft(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            // Sweeps clockwise from the bottom edge at x = 0.7r to the left edge at y = height -
            // 0.7r.
            path.arcTo(new RectF(0, height - bottomLeftRadius * 1.4F, bottomLeftRadius * 1.4F, height), 90, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    /**
     * 绘制右下角
     */
    private void drawBottomRight(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            // Sweeps clockwise from the right edge at y = height - 0.7r to the bottom edge at x =
            // width - 0.7r.
            path.arcTo(new RectF(width - bottomRightRadius * 1.4F, height - bottomRightRadius * 1.4F, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }
}
