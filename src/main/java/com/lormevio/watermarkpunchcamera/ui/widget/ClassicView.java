/*
 * Draws a thumbnail of a collage layout, 70dp by default. setClassic outlines each entity's ratio
 * rectangle in thin gray on an offscreen bitmap of the given size. onDraw copies that bitmap and
 * frames it with a thicker black border of the same size, and before setClassic only the border
 * appears.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.JigsawShowEntity;

import java.util.ArrayList;

public class ClassicView extends View {

    /**
     * Border size read by onDraw. It starts at dip2px(70) and is replaced by setClassic's
     * arguments.
     */
    private int width = CommonUtils.dip2px(70);
    private int height = CommonUtils.dip2px(70);
    private Paint classicPaint;
    private Paint classicsPaint;
    private Paint bgPaint;
    private Bitmap scaleBitmap;
    /**
     * 画布
     */
    private Canvas scaleCanvas;

    public ClassicView(Context context) {
        this(context, null);
    }

    public ClassicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        classicPaint = new Paint();
        classicPaint.setAntiAlias(true);
        classicPaint.setStyle(Paint.Style.STROKE);
        classicPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.gray_text));
        classicPaint.setStrokeWidth(CommonUtils.dip2px(2));
        classicsPaint = new Paint();
        classicsPaint.setAntiAlias(true);
        classicsPaint.setStyle(Paint.Style.STROKE);
        classicsPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.black_s));
        classicsPaint.setStrokeWidth(CommonUtils.dip2px(4));
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.black_s));
        int size = CommonUtils.dip2px(70);
        setMinimumWidth(size);
        setMinimumHeight(size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scaleBitmap != null) {
            canvas.save();
            canvas.drawBitmap(scaleBitmap, 0, 0, bgPaint);
            canvas.restore();
        }
        canvas.save();
        canvas.drawRect(new RectF(0, 0, width, height), classicsPaint);
        canvas.restore();
    }

    /**
     * Each call draws on a fresh bitmap, so only the latest list shows, and an empty list leaves
     * just the border. width and height must be positive, as Bitmap.createBitmap rejects zero or
     * negative sizes.
     */
    public void setClassic(ArrayList<JigsawShowEntity> classicList, int width, int height) {
        this.width = width;
        this.height = height;
        scaleBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        scaleCanvas = new Canvas(scaleBitmap);
        for (JigsawShowEntity entity : classicList) {
            // Ratios are fractions of the thumbnail, truncated to whole pixels. For example,
            // startXRatio 0.5 and widthRatio 0.25 at width 200 give left 100 and right 150.
            int left = (int) (entity.startXRatio * width);
            int top = (int) (entity.startYRatio * height);
            int right = (int) ((entity.startXRatio + entity.widthRatio) * width);
            int bottom = (int) ((entity.startYRatio + entity.heightRatio) * height);
            scaleCanvas.save();
            scaleCanvas.drawRect(new RectF(left, top, right, bottom), classicPaint);
            scaleCanvas.restore();
        }
        invalidate();
    }
}
