package com.lormevio.commont.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.List;

/**
 * Renders the cut-out (抠图) of MattingView into a bitmap; the view shows the same picture when
 * fusion is on, and MattingAct saves it.
 */
public class MattingUtils {
    private MattingUtils() {
    }

    /**
     * Draws, on a width×height bitmap: the background (bgPaint over the whole area unless bgType is
     * 0, which leaves it transparent), then the photo. With isFuse 0 or no mask the whole photo is
     * drawn. Otherwise only the pixels inside every mask of scaleBitmapList are kept (one alpha
     * mask per drawn path; a remove path is filled on its outside), and when strokeWidth is above 0
     * the outline of the kept region, the intersection of pathList, is drawn underneath with
     * xPaintH at twice strokeWidth, so strokeWidth of it shows around the cut-out.
     */
    public static Bitmap onMattingBitmap(int width, int height, Paint bgPaint, Paint myPaint, Paint xPaintH,
                                         int strokeWidth, int bgType, List<Path> pathList,
                                         List<Bitmap> scaleBitmapList, int isFuse, Bitmap scaleBitmap) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (bgType != 0) {
            canvas.drawRect(0, 0, width, height, bgPaint);
        }
        if (scaleBitmap == null) {
            return result;
        }
        RectF area = new RectF(0, 0, width, height);
        if (isFuse == 0 || scaleBitmapList.isEmpty()) {
            canvas.drawBitmap(scaleBitmap, null, area, myPaint);
            return result;
        }
        Bitmap cut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cutCanvas = new Canvas(cut);
        cutCanvas.drawBitmap(scaleBitmap, null, area, myPaint);
        Paint maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        for (Bitmap mask : scaleBitmapList) {
            cutCanvas.drawBitmap(mask, 0, 0, maskPaint);
        }
        if (strokeWidth > 0) {
            Path region = new Path();
            region.addRect(area, Path.Direction.CW);
            RectF bounds = new RectF();
            for (Path path : pathList) {
                path.computeBounds(bounds, true);
                // A path that encloses no area has no mask either, so it cuts nothing here.
                if (!bounds.isEmpty()) {
                    region.op(path, Path.Op.INTERSECT);
                }
            }
            Paint strokePaint = new Paint(xPaintH);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeWidth(strokeWidth * 2);
            canvas.drawPath(region, strokePaint);
        }
        canvas.drawBitmap(cut, 0, 0, null);
        return result;
    }
}
