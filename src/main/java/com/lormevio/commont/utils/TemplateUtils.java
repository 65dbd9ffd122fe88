/*
 * Composites a template image from per-slot layer bitmaps. setHeightS takes the layer pictures,
 * the template geometry and a scale factor. When the factor is not 1, it saves each slot's
 * original geometry and scales the slots in place inside the caller's entity. setTemplateBitmap
 * then gives every layer a transparent canvas of the scaled template size, and setStyle draws each
 * slot into its canvas through setCanvas. getTemplateImg stacks the layer bitmaps over a filled
 * background and draws bitmapFromView on top. setRecovery writes the saved geometry back; without
 * it, a second setHeightS on the same entity would scale values that are already scaled.
 */
package com.lormevio.commont.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.just.agentweb.R;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.entity.TemplateEntity;
import com.lormevio.watermarkpunchcamera.entity.TemplateInfoEntity;

import java.io.File;
import java.util.ArrayList;

public class TemplateUtils {
    private Bitmap textBt,bitmapFromView;

    /**
     * Holds one bitmap and one canvas per layer at the same index: setStyle draws slot i into
     * canvas i, and getTemplateImg reads the bitmaps back.
     */
    private ArrayList<Bitmap> scaleBitmapList = new ArrayList<>();
    private ArrayList<Canvas> scaleCanvasList = new ArrayList<>();

    private ArrayList<Bitmap> btList = new ArrayList<>();
    private ArrayList<Float> scaleList = new ArrayList<>();
    private ArrayList<ColorMatrix> matrixList = new ArrayList<>();
    private ArrayList<Bitmap> textBtList = new ArrayList<>();
    private int width, height;
    private Paint textPaint = new Paint();
    private Bitmap bitmap;
    private TemplateInfoEntity entity;
    private float multiple;
    /**
     * Per-slot snapshot of the thirteen geometry values that setHeightS takes before scaling, in
     * the order setRecovery reads them back.
     */
    private ArrayList<double[]> originalList = new ArrayList<>();

    public TemplateUtils() {
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(20);
        textPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public Bitmap getTemplateImg() {
        // Bitmap.createBitmap throws if width or height is 0 or less, so setHeightS must have run
        // first. Each call makes a fresh bitmap.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        canvas.drawRect(0, 0, width, height, textPaint);
        canvas.restore();

        // Each layer bitmap already has the full template size, so it is drawn at the origin; null
        // entries are skipped.
        for (int i = 0; i < scaleBitmapList.size(); i++) {
            if (scaleBitmapList.get(i) != null) {
                canvas.save();
                canvas.drawBitmap(scaleBitmapList.get(i), 0, 0, textPaint);
                canvas.restore();
            }
        }

        canvas.save();
        // bitmapFromView is centred, then scaled by multiple about the centre. Example: a template
        // 1080 wide at multiple 0.5 gives width 540; a 1080-wide bitmapFromView is placed at x =
        // -270, and the scale maps it onto 0..540, filling the scaled template.
        canvas.scale(multiple, multiple, width / 2.0f, height / 2.0f);
        canvas.drawBitmap(bitmapFromView, (width - bitmapFromView.getWidth()) / 2.0f, (height - bitmapFromView.getHeight()) / 2.0f, textPaint);
        canvas.restore();

        return bitmap;
    }

    /**
     * 按倍数缩放模板的尺寸和坐标，并生成各图层画布
     *
     * @param btList     图层集合
     * @param entity     图层的长宽，坐标和旋转角度
     */
    public void setHeightS(
            ArrayList<ColorMatrix> matrixList,
            ArrayList<Bitmap> btList,
            TemplateInfoEntity entity,
            float multiple,
            ArrayList<Bitmap> textBtList,
            Bitmap bitmapFromView,
            ArrayList<Float> list) {
        // The lists and the entity are kept by reference, so the scaling below alters the caller's
        // TemplateInfoEntity itself.
        this.matrixList = matrixList;
        width = entity.width;
        height = entity.height;
        this.btList = btList;
        this.entity = entity;
        this.textBtList = textBtList;
        this.multiple = multiple;
        this.bitmapFromView = bitmapFromView;
        // At exactly 1 nothing is scaled or saved, and setRecovery likewise does nothing.
        if (multiple != 1.0f) {
            width = (int) ((float) entity.width * multiple);
            height = (int) ((float) entity.height * multiple);
            originalList.clear();
            for (int i = 0; i < entity.templateList.size(); i++) {
                TemplateEntity t = entity.templateList.get(i);
                originalList.add(new double[]{t.startX, t.startY, t.width, t.height, t.fillet,
                        t.indentLeft, t.indentTop, t.indentRight, t.indentBottom,
                        t.alreadySlipX, t.alreadySlipY, t.deviationX, t.deviationY});
                // this.entity and entity are the same object, so each line reads and overwrites
                // the same field. The casts truncate toward zero: startX 101 at 0.5 becomes 50,
                // and a slip of -15 becomes -7.
                this.entity.templateList.get(i).startX = (int) ((float) entity.templateList.get(i).startX * multiple);
                this.entity.templateList.get(i).startY = (int) ((float) entity.templateList.get(i).startY * multiple);

                this.entity.templateList.get(i).width = (int) ((float) entity.templateList.get(i).width * multiple);
                this.entity.templateList.get(i).height = (int) ((float) entity.templateList.get(i).height * multiple);
                this.entity.templateList.get(i).fillet = (int) ((float) entity.templateList.get(i).fillet * multiple);

                this.entity.templateList.get(i).indentLeft = (int) ((float) entity.templateList.get(i).indentLeft * multiple);
                this.entity.templateList.get(i).indentTop = (int) ((float) entity.templateList.get(i).indentTop * multiple);
                this.entity.templateList.get(i).indentRight = (int) ((float) entity.templateList.get(i).indentRight * multiple);
                this.entity.templateList.get(i).indentBottom = (int) ((float) entity.templateList.get(i).indentBottom * multiple);
                this.entity.templateList.get(i).alreadySlipX = (int) (entity.templateList.get(i).alreadySlipX * multiple);
                this.entity.templateList.get(i).alreadySlipY = (int) (entity.templateList.get(i).alreadySlipY * multiple);
                this.entity.templateList.get(i).deviationX = (int) (entity.templateList.get(i).deviationX * multiple);
                this.entity.templateList.get(i).deviationY = (int) (entity.templateList.get(i).deviationY * multiple);
            }
        }

        scaleList.clear();
        scaleList.addAll(list);
        setTemplateBitmap();
    }

    public void setTemplateBitmap() {
        scaleBitmapList.clear();
        scaleCanvasList.clear();
        // The canvases are counted from btList, while setStyle walks templateList and indexes the
        // canvases and scaleList with the same i. So templateList must not be longer than either
        // of them.
        for (int i = 0; i < btList.size(); i++) {
            scaleBitmapList.add(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
            scaleCanvasList.add(new Canvas(scaleBitmapList.get(i)));
        }
        setStyle();
    }

    public void setStyle() {
        int i = 0;
        for (TemplateEntity entity : this.entity.templateList) {
            // Builds the slot rectangle: the indents move the left and right edges independently,
            // and the deviation shifts the whole box. Example: startX 100, width 200, indentLeft
            // 10, indentRight -10 and deviationX 5 give left 115 and right 295.
            RectF rect = new RectF(entity.startX + entity.indentLeft + entity.deviationX,
                    entity.startY + entity.indentTop + entity.deviationY,
                    entity.startX + entity.width + entity.indentRight + entity.deviationX,
                    entity.startY + entity.height + entity.indentBottom + entity.deviationY);
            // widthS and heightS are the rectangle's own width and height times the slot's factor,
            // for example 180 × 1.2 = 216.
            int widthS = (int) ((entity.width + entity.indentRight - entity.indentLeft) * scaleList.get(i));//右边距为负数的时候，图片就放大了
            int heightS = (int) ((entity.height + entity.indentBottom - entity.indentTop) * scaleList.get(i));


            if (entity.colour == 0) {
                // btList already holds each slot's turned and flipped picture, as the editor shows
                // it, so the ratio is 1 and the stored slip offsets carry over as they are.
                bitmap = btList.get(i);
                float bitmapMultiple = (float) bitmap.getHeight() / btList.get(i).getHeight();
                bitmap = bgBitmap(bitmap, widthS, heightS);/**按照比例缩放  拿宽高中的最大值来缩放*/

                int slipX = (int) (entity.alreadySlipX * bitmapMultiple);
                int slipY = (int) (entity.alreadySlipY * bitmapMultiple);

                // The slip is limited to half of the amount by which the scaled picture overhangs
                // the slot, so the picture can be dragged yet still covers the slot. Example: a
                // picture 216 wide in a slot 180 wide gives a limit of (216 - 180) / 2 = 18, so a
                // slip of 30 becomes 18 and -30 becomes -18.
                if (slipX > (bitmap.getWidth() - (entity.width - entity.indentLeft + entity.indentRight)) / 2) {
                    slipX = (bitmap.getWidth() - (entity.width - entity.indentLeft + entity.indentRight)) / 2;
                } else if (slipX < -(bitmap.getWidth() - (entity.width - entity.indentLeft + entity.indentRight)) / 2) {
                    slipX = -(bitmap.getWidth() - (entity.width - entity.indentLeft + entity.indentRight)) / 2;
                }
                if (slipY > (bitmap.getHeight() - (entity.height - entity.indentTop + entity.indentBottom)) / 2) {
                    slipY = (bitmap.getHeight() - (entity.height - entity.indentTop + entity.indentBottom)) / 2;
                } else if (slipY < -(bitmap.getHeight() - (entity.height - entity.indentTop + entity.indentBottom)) / 2) {
                    slipY = -(bitmap.getHeight() - (entity.height - entity.indentTop + entity.indentBottom)) / 2;
                }

                // x puts the picture's centre on the rectangle's centre and then adds the slip.
                // Example with the slot above and a 216-wide picture: 100 + (200 + 10 - 10 - 216)
                // / 2 + 0 + 5 = 97, which matches the rectangle centre 205 minus 108.
                int x = entity.startX + (entity.width + entity.indentLeft + entity.indentRight - bitmap.getWidth()) / 2 + slipX + entity.deviationX;
                int y = entity.startY + (entity.height + entity.indentTop + entity.indentBottom - bitmap.getHeight()) / 2 + slipY + entity.deviationY;

                setCanvas(rect, null, bitmap, x, y, entity, i, 1);
            } else {
                setCanvas(rect, null, null, 0, 0, entity, i, 1f);
            }
            i++;
        }
    }


    public void setCanvas(RectF rect, Path path, Bitmap bitmap, int x, int y, TemplateEntity entity, int i, float multiple) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));

        scaleCanvasList.get(i).save();
        // The rotation by rotateC degrees is about the rectangle's centre. This save and the
        // restore at the end confine the rotation, clips and scale to this slot.
        scaleCanvasList.get(i).rotate(entity.rotateC, rect.left + (rect.right - rect.left) / 2, rect.top + (rect.bottom - rect.top) / 2);

        if (path != null) {//扣图模式
            scaleCanvasList.get(i).clipPath(path);
            scaleCanvasList.get(i).drawBitmap(bitmap, x, y, paint);
        } else if (entity.colour != 0) {//纯色模式

            // With fillet 0 the drawing is clipped to the rectangle, so a stroke centred on its
            // edge keeps only its inner half. With a fillet, the outline stroke is drawn in full.
            if (entity.fillet == 0) {
                scaleCanvasList.get(i).clipRect(rect);
            }
            if (entity.isFrame) {//描边
                paint.setColor(entity.colour);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(entity.frameW);

                if (entity.isCircular) {
                    // The ring radius is half the slot width less twice the stroke width: width
                    // 200 and frameW 4 give 92.
                    scaleCanvasList.get(i).drawCircle(rect.left + (rect.right - rect.left) / 2, rect.top + (rect.bottom - rect.top) / 2, entity.width / 2.0f - entity.frameW * 2, paint);
                } else {
                    scaleCanvasList.get(i).drawRoundRect(rect, entity.fillet, entity.fillet, paint);
                }

            } else {//实心
                scaleCanvasList.get(i).clipRect(rect);
                paint.setColor(entity.colour);
                if (entity.isCircular) {
                    scaleCanvasList.get(i).drawCircle(rect.left + (rect.right - rect.left) / 2, rect.top + (rect.bottom - rect.top) / 2, entity.width / 2.0f, paint);
                } else {
                    scaleCanvasList.get(i).drawRoundRect(rect, entity.fillet, entity.fillet, paint);
                }
            }
        } else {//图片模式


            // Picture mode draws a mask first and then sets SRC_IN on the paint, so the picture
            // stays only where the mask left opaque pixels. This works because the layer canvas
            // starts transparent.
            scaleCanvasList.get(i).clipRect(rect);
            if (entity.isCircular) {
                // entity.width / 2 is integer division, so a width of 201 gives a radius of 100.
                scaleCanvasList.get(i).drawCircle(rect.left + (rect.right - rect.left) / 2, rect.top + (rect.bottom - rect.top) / 2, entity.width / 2, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            } else {
                Bitmap bt = null;
                // Whenever cartographyPath is non-empty, the mask file is looked up by imgName in
                // the MinImage folder under the files directory. If decoding gives null, as
                // BitmapFactory does for an unreadable file, the fillet rule below applies
                // instead.
                if (!TextUtils.isEmpty(entity.cartographyPath)) {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bt = BitmapFactory.decodeFile(AppApplication.getInstance().getFilesDir() + File.separator + "MinImage" + File.separator + entity.imgName, opts);
                } else if (entity.imgFuse != 0) {
                    BitmapDrawable mapDrawable = (BitmapDrawable) AppApplication.getInstance().getResources().getDrawable(entity.imgFuse);
                    bt = mapDrawable.getBitmap();
                }
                if (bt != null) {
                    // A null source rect stretches the whole mask over the slot rectangle.
                    scaleCanvasList.get(i).drawBitmap(bt, null, rect, null);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                } else {
                    // With no mask and no fillet, no transfer mode is set, so the picture is drawn
                    // plainly within the rectangle clip.
                    if (entity.fillet != 0) {
                        scaleCanvasList.get(i).drawRoundRect(rect, entity.fillet, entity.fillet, paint);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    }
                }
            }
            //大图缩放
            scaleCanvasList.get(i).scale(multiple, multiple, rect.right / 2 + rect.left / 2, rect.bottom / 2 + rect.top / 2);
            // The scale is about the rectangle centre, written as rect.right / 2 + rect.left / 2.
            // setStyle always passes 1, so from there the picture is drawn unscaled; the bitmap
            // must not be null in this mode.
            scaleCanvasList.get(i).drawBitmap(bitmap, x, y, paint);

        }
        scaleCanvasList.get(i).restore();
    }

    /**
     * 按照比例缩放  拿宽高中的最大值来缩放
     */
    public static Bitmap bgBitmap(Bitmap bg, int widthA, int heightA) {
        // Scales so the result covers the target while keeping the aspect ratio, and comparing
        // cross products avoids float division. Example: for a 400 × 200 picture into 100 × 100,
        // 400 × 100 > 200 × 100, so the height is matched and the width becomes 400 × 100 / 200 =
        // 200.
        if (bg.getWidth() * heightA > bg.getHeight() * widthA) {
            //高比例大，直接用高缩放
            int largeWidth = bg.getWidth() * heightA / bg.getHeight();
            return CommonUtils.getNewBitmap(bg, largeWidth, heightA);
        } else {
            //高比例小用宽缩放
            int largeHeight = bg.getHeight() * widthA / bg.getWidth();
            return CommonUtils.getNewBitmap(bg, widthA, largeHeight);
        }
    }

    public void setRecovery() {
        // This restores the values saved by setHeightS, so they come back exactly as they were.
        if (multiple != 1.0f) {
            // The loop stops at the shorter of the slot list and the snapshot, so slots added
            // after setHeightS are left as they are.
            for (int i = 0; i < entity.templateList.size() && i < originalList.size(); i++) {
                double[] o = originalList.get(i);
                entity.templateList.get(i).startX = (int) o[0];
                entity.templateList.get(i).startY = (int) o[1];

                entity.templateList.get(i).width = (int) o[2];
                entity.templateList.get(i).height = (int) o[3];
                entity.templateList.get(i).fillet = (int) o[4];

                entity.templateList.get(i).indentLeft = (int) o[5];
                entity.templateList.get(i).indentTop = (int) o[6];
                entity.templateList.get(i).indentRight = (int) o[7];
                entity.templateList.get(i).indentBottom = (int) o[8];
                entity.templateList.get(i).alreadySlipX = o[9];
                entity.templateList.get(i).alreadySlipY = o[10];
                entity.templateList.get(i).deviationX = (int) o[11];
                entity.templateList.get(i).deviationY = (int) o[12];
            }
        }
    }
}
