package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.commont.utils.BeautyUtil;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adjust editor for the picture of one template cell: hue, saturation and brightness for the
 * whole picture (setBeauty), plus up to five local brightness spots (局部亮点), each a copy of the
 * spot shape filled with the picture at its own brightness. Spots start in the centre at 100dp;
 * while isLocal is true their handles show and can be tapped to select or dragged to move a
 * spot. The spot code follows LiteraryCreationView's local layers.
 */
public class AdjustImgView extends View {
    private int width, height;
    /**
     * The adjusted picture at its own resolution, and the same scaled to the view.
     */
    private Bitmap adjustBitmap, showBitmap;
    /**
     * The spot shape; only the first one given is kept.
     */
    private Bitmap localBitmap;
    /**
     * Per spot, sharing one index: size, offset of its centre from the view centre, brightness,
     * and the view-sized picture at that brightness.
     */
    private ArrayList<Integer> localWH = new ArrayList<>();
    private ArrayList<Float> localHDX = new ArrayList<>();
    private ArrayList<Float> localHDY = new ArrayList<>();
    private ArrayList<Float> alphaList = new ArrayList<>();
    private ArrayList<Bitmap> lightList = new ArrayList<>();
    private int localPosition = -1, localPositionHD = -1;
    private boolean isLocal = true;
    private Paint paint, srcInPaint;
    private int btX, btY;
    private float actionX, actionY;

    public AdjustImgView(Context context) {
        this(context, null);
    }

    public AdjustImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdjustImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        srcInPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showBitmap == null) {
            return;
        }
        drawImage(canvas, showBitmap, lightList);
        if (isLocal) {
            for (int i = 0; i < alphaList.size(); i++) {
                drawHandle(canvas, i);
            }
        }
    }

    /**
     * The picture over the whole view, then each spot: its shape, moved by the spot's offset,
     * filled (SRC_IN) with the brightened picture, which itself stays in place.
     */
    private void drawImage(Canvas canvas, Bitmap base, List<Bitmap> lights) {
        RectF area = new RectF(0, 0, width, height);
        canvas.drawBitmap(base, null, area, paint);
        for (int i = 0; i < lights.size(); i++) {
            int layer = canvas.saveLayer(area, null);
            canvas.save();
            canvas.translate(localHDX.get(i), localHDY.get(i));
            canvas.drawBitmap(localBitmap, null, getLocalRect(i), paint);
            canvas.restore();
            canvas.drawBitmap(lights.get(i), null, area, srcInPaint);
            canvas.restoreToCount(layer);
        }
    }

    private Rect getLocalRect(int i) {
        int wh = localWH.get(i);
        return new Rect((width - wh) / 2, (height - wh) / 2, (width + wh) / 2, (height + wh) / 2);
    }

    /**
     * The handle of spot i at its centre: a ring with an arc for its brightness (none at 1, a
     * clockwise half at 2) and the label 亮, on a white disc when selected.
     */
    private void drawHandle(Canvas canvas, int i) {
        float cx = width / 2f + localHDX.get(i);
        float cy = height / 2f + localHDY.get(i);
        Paint handlePaint = new Paint();
        handlePaint.setAntiAlias(true);
        if (localPosition == i) {
            handlePaint.setColor(getResources().getColor(R.color.white));
            canvas.drawCircle(cx, cy, CommonUtils.dip2px(11), handlePaint);
        }
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(CommonUtils.dip2px(2));
        handlePaint.setColor(getResources().getColor(R.color.gray_hint));
        float r = CommonUtils.dip2px(13);
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, 0, 360, false, handlePaint);
        handlePaint.setColor(getResources().getColor(R.color.white));
        canvas.drawArc(oval, -90, 180 * (alphaList.get(i) - 1), false, handlePaint);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(CommonUtils.sp2px(13));
        textPaint.setColor(getResources().getColor(localPosition == i ? R.color.black_text : R.color.white));
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        int des = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
        canvas.drawText("亮", cx, cy + des, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                btX = (int) event.getX();
                btY = (int) event.getY();
                actionX = event.getX();
                actionY = event.getY();
                localPositionHD = isLocal ? getHandleAt(btX, btY) : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (localPositionHD != -1) {
                    // The handle centre stays at least 6dp inside every edge.
                    float limitX = width / 2f - CommonUtils.dip2px(6);
                    float limitY = height / 2f - CommonUtils.dip2px(6);
                    float x = localHDX.get(localPositionHD) + event.getX() - actionX;
                    float y = localHDY.get(localPositionHD) + event.getY() - actionY;
                    localHDX.set(localPositionHD, Math.max(-limitX, Math.min(limitX, x)));
                    localHDY.set(localPositionHD, Math.max(-limitY, Math.min(limitY, y)));
                    actionX = event.getX();
                    actionY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap (under 5px of travel) on a handle selects that spot.
                if (isLocal && Math.abs(btX - event.getX()) < 5 && Math.abs(btY - event.getY()) < 5) {
                    int hit = getHandleAt(btX, btY);
                    if (hit != -1) {
                        localPosition = hit;
                        invalidate();
                    }
                }
                localPositionHD = -1;
                break;
        }
        return true;
    }

    /**
     * The spot whose 20dp handle square holds x, y; the later spot wins where they overlap.
     */
    private int getHandleAt(int x, int y) {
        int hit = -1;
        int half = CommonUtils.dip2px(10);
        for (int i = 0; i < alphaList.size(); i++) {
            int cx = (int) (width / 2 + localHDX.get(i));
            int cy = (int) (height / 2 + localHDY.get(i));
            if (new Rect(cx - half, cy - half, cx + half, cy + half).contains(x, y)) {
                hit = i;
            }
        }
        return hit;
    }

    /**
     * Rebuilds the view-sized picture and every spot's brightened copy from adjustBitmap.
     */
    private void setShow() {
        if (adjustBitmap == null || width <= 0 || height <= 0) {
            return;
        }
        showBitmap = Bitmap.createScaledBitmap(adjustBitmap, width, height, true);
        for (int i = 0; i < alphaList.size(); i++) {
            lightList.set(i, BeautyUtil.beautyImage(showBitmap, 1, 1, alphaList.get(i)));
        }
        invalidate();
    }

    /**
     * Opens the editor on bitmap shown at w×h; spots from an earlier picture are dropped.
     */
    public void setHeightS(int w, int h, Bitmap bitmap) {
        width = w;
        height = h;
        adjustBitmap = bitmap;
        localWH.clear();
        localHDX.clear();
        localHDY.clear();
        alphaList.clear();
        lightList.clear();
        localPosition = -1;
        setShow();
    }

    /**
     * Applies hue, saturation and brightness to bitmap (always the untouched source, so effects
     * do not stack) and shows the result.
     */
    public void setBeauty(float hue, float saturation, float brightness, Bitmap bitmap) {
        adjustBitmap = BeautyUtil.beautyImage(bitmap, hue, saturation, brightness);
        setShow();
    }

    /**
     * Adds a spot with the given shape and selects it; ignored once five spots exist.
     */
    public void setAddLocal(Bitmap localBitmap) {
        if (alphaList.size() > 4 || showBitmap == null) {
            return;
        }
        if (this.localBitmap == null) {
            this.localBitmap = localBitmap;
        }
        alphaList.add(1f);
        localWH.add(CommonUtils.dip2px(100));
        localHDX.add(0f);
        localHDY.add(0f);
        lightList.add(BeautyUtil.beautyImage(showBitmap, 1, 1, 1f));
        localPosition = alphaList.size() - 1;
        invalidate();
    }

    /**
     * Removes the selected spot; the last remaining one becomes selected.
     */
    public void setCloseLocal() {
        if (localPosition < 0 || localPosition >= alphaList.size()) {
            return;
        }
        alphaList.remove(localPosition);
        localWH.remove(localPosition);
        localHDX.remove(localPosition);
        localHDY.remove(localPosition);
        lightList.remove(localPosition);
        localPosition = alphaList.size() - 1;
        invalidate();
    }

    /**
     * Shows (true) or hides the spot handles.
     */
    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
        invalidate();
    }

    /**
     * Brightness of the selected spot, 1 unchanged. The handles hide until setIsLocal(true).
     */
    public void setLocalBitmap(float alpha) {
        if (localPosition != -1 && showBitmap != null) {
            isLocal = false;
            alphaList.set(localPosition, alpha);
            lightList.set(localPosition, BeautyUtil.beautyImage(showBitmap, 1, 1, alpha));
            invalidate();
        }
    }

    /**
     * Size in pixels of the selected spot, kept centred on its handle. The handles hide until
     * setIsLocal(true).
     */
    public void setLocalWH(int wh) {
        if (localPosition != -1) {
            isLocal = false;
            localWH.set(localPosition, wh);
            invalidate();
        }
    }

    /**
     * The adjusted picture with its spots, at the picture's own resolution.
     */
    public Bitmap getAdjustBitmap() {
        if (adjustBitmap == null || alphaList.isEmpty() || width <= 0 || height <= 0) {
            return adjustBitmap;
        }
        Bitmap result = Bitmap.createBitmap(adjustBitmap.getWidth(), adjustBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Drawn in view units on a scaled canvas, so spots land where they were shown.
        canvas.scale(adjustBitmap.getWidth() / (float) width, adjustBitmap.getHeight() / (float) height);
        List<Bitmap> lights = new ArrayList<>();
        for (Float alpha : alphaList) {
            lights.add(BeautyUtil.beautyImage(adjustBitmap, 1, 1, alpha));
        }
        drawImage(canvas, adjustBitmap, lights);
        return result;
    }
}
