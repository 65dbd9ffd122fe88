/*
 * A small preview that draws quadrilateral outlines from TiltShowEntity corner fractions into an
 * offscreen bitmap and shows it inside a border. setTilt sets the size, builds the bitmap and
 * strokes one closed path per entity. onDraw copies that bitmap when it exists and always strokes
 * a border rectangle of the current width and height.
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
import com.lormevio.watermarkpunchcamera.entity.TiltShowEntity;

import java.util.ArrayList;

public class TiltImgView extends View {
    private Bitmap scaleBitmap;
    private int width;
    private int height;
    private Canvas scaleCanvas;
    private Paint bgPaint;
    /**
     * 2dp gray stroke for the entity outlines.
     */
    private Paint classicPaint = new Paint();
    /**
     * 4dp stroke for the outer border rectangle.
     */
    private Paint classicsPaint;
    public TiltImgView(Context context) {
        this(context, null);
    }

    public TiltImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TiltImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default size of the border until setTilt replaces it.
        width= CommonUtils.dip2px(70);
        height= CommonUtils.dip2px(70);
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
        int scWH = CommonUtils.dip2px(70);
        setMinimumWidth(scWH);
        setMinimumHeight(scWH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before setTilt is called only the border is drawn.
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
     * Replaces the bitmap on every call; w and h must be positive, because Bitmap.createBitmap
     * rejects zero sizes.
     */
    public void setTilt(ArrayList<TiltShowEntity> entityArrayList, int w, int h) {
        width = w;
        height = h;
        scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scaleCanvas = new Canvas(scaleBitmap);
        // entity coordinates are relative (0..1) and scaled to the given size
        for (TiltShowEntity entity: entityArrayList) {
            // Corners are fractions of the size, traced top-left, top-right, bottom-right,
            // bottom-left and back to close the shape. With width 200, leftTX0 0.25 gives x 50.
            Path path=new Path();
            path.moveTo((float) entity.leftTX0*width,(float) entity.leftTY0*height);
            path.lineTo((float) entity.rightTX0*width,(float) entity.rightTY0*height);
            path.lineTo((float) entity.rightBX0*width,(float) entity.rightBY0*height);
            path.lineTo((float) entity.leftBX0*width,(float) entity.leftBY0*height);
            path.lineTo((float) entity.leftTX0*width,(float) entity.leftTY0*height);
            scaleCanvas.save();
            scaleCanvas.drawPath(path,classicPaint);
            scaleCanvas.restore();
        }
        // Needed so the new bitmap and the resized border are shown.
        invalidate();
    }
}
