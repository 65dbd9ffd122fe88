/*
 * Draws a fixed dip2px(70) square thumbnail of a set of outlines. setClassic scales each entity's
 * point lists down from screen coordinates and joins them into a closed gray path on an offscreen
 * bitmap. onDraw copies that bitmap and frames it with a thicker black square border.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ArcEntity;

import java.util.ArrayList;

public class ConsciousView extends View {


    private Paint classicPaint;
    private Paint classicsPaint;
    private Paint bgPaint;
    private Bitmap scaleBitmap;
    /**
     * 画布
     */
    private Canvas scaleCanvas;

    public ConsciousView(Context context) {
        this(context, null);
    }

    public ConsciousView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsciousView(Context context, AttributeSet attrs, int defStyle) {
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
        canvas.drawRect(new RectF(0, 0, CommonUtils.dip2px(70), CommonUtils.dip2px(70)), classicsPaint);
        canvas.restore();
    }

    /**
     * Rebuilds the bitmap on every call, so only the latest list shows. afterYList needs at least
     * as many entries as afterXList. An entity with one point only moves the pen and draws
     * nothing, and one with two points draws the same segment out and back.
     */
    public void setClassic(ArrayList<ArcEntity> arcList) {
        scaleBitmap = Bitmap.createBitmap(CommonUtils.dip2px(70), CommonUtils.dip2px(70),
                Bitmap.Config.ARGB_8888);
        scaleCanvas = new Canvas(scaleBitmap);
        for (ArcEntity entity : arcList) {
            Path path = new Path();
            for (int i = 0; i < entity.afterXList.size(); i++) {
                // Maps a span of display width minus dip2px(20) onto dip2px(70). If those are 60
                // and 210 on a 1080 wide display, the scale is 210 / 1020, about 0.206, so x 510
                // becomes 105. Each point is truncated by intValue before scaling.
                float scale = (float) CommonUtils.dip2px(70) / (AppApplication.getDisplayWidth() - CommonUtils.dip2px(20));
                if (i == 0) {
                    path.moveTo(entity.afterXList.get(i).intValue() * scale,
                            entity.afterYList.get(i).intValue() * scale);
                } else {
                    path.lineTo(entity.afterXList.get(i).intValue() * scale,
                            entity.afterYList.get(i).intValue() * scale);
                    // After the last point, the path runs back to the first point, closing the
                    // outline without Path.close().
                    if (i == entity.afterXList.size() - 1) {
                        path.lineTo(entity.afterXList.get(0).intValue() * scale,
                                entity.afterYList.get(0).intValue() * scale);
                    }
                }
            }
            scaleCanvas.save();
            scaleCanvas.drawPath(path, classicPaint);
            scaleCanvas.restore();
        }
        invalidate();
    }
}
