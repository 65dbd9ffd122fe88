/*
 * Draws a 160×160 ARGB_8888 stamp image for one of nine style codes, 0 to 8. For each style, if
 * str equals that style's own literal, a packaged signature image is drawn at the origin;
 * otherwise str is drawn as text with that style's size, color, layout and decorations. Drawing
 * always goes into the static scaleBitmap and scaleCanvas, which each call replaces, and the
 * returned bitmap is the object left in scaleBitmap. getTextWidth is a separate helper that
 * measures text by rounding each character width up.
 */
package com.lormevio.commont.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.just.agentweb.R;
import com.lormevio.watermarkpunchcamera.AppApplication;

public class EndBitmapUtils {

    /**
     * Holds the bitmap from the most recent onSaveBitmap call. A later call points the field at a
     * new bitmap but leaves bitmaps already handed out unchanged.
     */
    public static Bitmap scaleBitmap;
    /**
     * Canvas bound to scaleBitmap, rebuilt on every call so that drawing never reaches an older
     * bitmap.
     */
    public static Canvas scaleCanvas;
    public static int txtSize1 = CommonUtils.sp2px(12.0f);

    /**
     * 功能：保存成一张160*160的待用BitMap
     */
    public static Bitmap onSaveBitmap(int style, String str) {
        Paint txtPaint = new Paint();
        txtPaint.setAntiAlias(true);        //抗锯齿
        txtPaint.setDither(true);           //防抖动
        txtPaint.setTextAlign(Paint.Align.CENTER);     //设置居中
        txtPaint.setTextSize(txtSize1);
        txtPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);        //抗锯齿
        linePaint.setDither(true);           //防抖动
        linePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));
        // A freshly created ARGB_8888 bitmap starts fully transparent. A style code outside 0 to 8
        // matches no case, so an empty transparent 160×160 bitmap is returned.
        scaleBitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        scaleCanvas = new Canvas(scaleBitmap);
        scaleCanvas.save();

        switch (style) {
            case 0:
                txtSize1 = CommonUtils.sp2px(12.0f);
                txtPaint.setTextSize(txtSize1);
                Paint.FontMetricsInt fontMetricsInt0 = txtPaint.getFontMetricsInt();
                // Offset from the text's vertical center to its baseline; top is negative. For
                // example, top = -30 and bottom = 8 give 38 / 2 - 8 = 11, so drawing at y = 80 +
                // 11 centers the glyphs on the canvas midline.
                float baseline0 = (fontMetricsInt0.bottom - fontMetricsInt0.top) / 2.0f - fontMetricsInt0.bottom;
                // Calling equals on str throws NullPointerException if str is null, and this
                // happens in every style. A matching literal draws the signature image unscaled at
                // (0,0), so the image's own size decides how much of the 160×160 area it covers.
                if (str.equals("今日相机")) {
                    Bitmap signBitmap = BitmapFactory.decodeResource(AppApplication.getInstance().getResources(), com.lormevio.watermarkpunchcamera.R.mipmap.ic_sign_01);
                    scaleCanvas.drawBitmap(signBitmap, 0, 0, null);
                } else {
                    // Alpha 51 of 255 is about 20% opacity. It is set after setColor, so it
                    // overrides the alpha of the white color.
                    linePaint.setAlpha(51);
                    scaleCanvas.drawRoundRect(10, 60, 150, 100, 10, 10, linePaint);
                    scaleCanvas.drawText(str, 80, baseline0 + 80, txtPaint);
                }
                break;
            case 1:
                txtSize1 = CommonUtils.sp2px(8.5f);
                // Style 1 draws black fill text at 8.5sp along a curve instead of on a straight
                // baseline.
                txtPaint.setColor(AppApplication.getInstance().getResources().getColor(com.luck.picture.lib.R.color.black));
                txtPaint.setTextSize(txtSize1);
                if (str.equals("元道经纬相机")) {
                    Bitmap signBitmap = BitmapFactory.decodeResource(AppApplication.getInstance().getResources(), com.lormevio.watermarkpunchcamera.R.mipmap.ic_sign_02);
                    scaleCanvas.drawBitmap(signBitmap, 0, 0, null);
                } else {
                    Paint linePaint_ = new Paint();
                    linePaint_.setStrokeWidth(CommonUtils.dip2px(2.0f));
                    linePaint_.setStyle(Paint.Style.STROKE);
                    linePaint_.setAntiAlias(true);        //抗锯齿
                    linePaint_.setDither(true);           //防抖动
                    linePaint_.setTextAlign(Paint.Align.CENTER);     //设置居中
                    linePaint_.setTextSize(txtSize1);
                    linePaint_.setColor(AppApplication.getInstance().getResources().getColor(com.lormevio.watermarkpunchcamera.R.color.gray_line));
                    Path ellipsePath = new Path();
                    ellipsePath.addArc(new RectF(30, 80, 130, 120), 195, 150);//椭圆外接矩形，从195度起扫过150度，即椭圆上半部分的弧
                    txtPaint.setStyle(Paint.Style.FILL);
                    scaleCanvas.drawTextOnPath(str, ellipsePath, 0, 0, linePaint_);
                    scaleCanvas.drawTextOnPath(str, ellipsePath, 0, 0, txtPaint);
                }
                break;
            case 2:
                // Style 2 is the plainest text case: gray 14sp text centered at (80, 80), with no
                // background shape.
                txtPaint.setColor(AppApplication.getInstance().getResources().getColor(com.lormevio.watermarkpunchcamera.R.color.gray_hint));
                txtSize1 = CommonUtils.sp2px(14.0f);
                txtPaint.setTextSize(txtSize1);
                Paint.FontMetricsInt fontMetricsInt1 = txtPaint.getFontMetricsInt();
                float baseline1 = (fontMetricsInt1.bottom - fontMetricsInt1.top) / 2.0f - fontMetricsInt1.bottom;
                if (str.equals("水印相机")) {
                    Bitmap signBitmap = BitmapFactory.decodeResource(AppApplication.getInstance().getResources(), com.lormevio.watermarkpunchcamera.R.mipmap.ic_sign_03);
                    scaleCanvas.drawBitmap(signBitmap, 0, 0, null);
                } else {
                    scaleCanvas.drawText(str, 80, baseline1 + 80, txtPaint);
                }
                break;
            case 3:
                txtSize1 = CommonUtils.sp2px(9.5f);
                txtPaint.setTextSize(txtSize1);
                Paint.FontMetricsInt fontMetricsInt2 = txtPaint.getFontMetricsInt();
                float baseline2 = (fontMetricsInt2.bottom - fontMetricsInt2.top) / 2.0f - fontMetricsInt2.bottom;
                if (str.equals("水印相机")) {
                    Bitmap signBitmap = BitmapFactory.decodeResource(AppApplication.getInstance().getResources(), com.lormevio.watermarkpunchcamera.R.mipmap.ic_sign_04);
                    scaleCanvas.drawBitmap(signBitmap, 0, 0, null);
                } else {
                    Bitmap iconBitmap = BitmapFactory.decodeResource(AppApplication.getInstance().getResources(), com.lormevio.watermarkpunchcamera.R.mipmap.ic_ss1);
                    // The icon's top-left corner is at (10, 65). The text is centered at x = 100
                    // rather than 80, shifting it right to sit beside the icon.
                    scaleCanvas.drawBitmap(iconBitmap, 10, 65, null);
                    scaleCanvas.drawText(str, 100, baseline2 + 80, txtPaint);
                }
                break;
            case 4:
                txtSize1 = CommonUtils.sp2px(13.0f);
                txtPaint.setTextSize(txtSize1);
                Paint.FontMetricsInt fontMetricsInt3 = txtPaint.getFontMetricsInt();
                float baseline3 = (fontMetricsInt3.bottom - fontMetricsInt3.top) / 2.0f - fontMetricsInt3.bottom;
                if (str.equals("定制水印相机")) {
                    Bitmap signBitmap = BitmapFactory.decodeResource(AppApplication.getInstance().getResources(), com.lormevio.watermarkpunchcamera.R.mipmap.ic_sign_05);
                    scaleCanvas.drawBitmap(signBitmap, 0, 0, null);
                } else {
                    // Both substring calls need str to be at least 6 characters long, or they
                    // throw StringIndexOutOfBoundsException. Characters after index 6 are dropped.
                    // The two lines are centered 17.5 px above and below the midline, at y = 62.5
                    // and y = 97.5.
                    scaleCanvas.drawText(str.substring(0, 2), 80, 62.5f + baseline3, txtPaint);
                    scaleCanvas.drawText(str.substring(2, 6), 80, 97.5f + baseline3, txtPaint);
                }
                break;
            case 5:
                txtSize1 = CommonUtils.sp2px(9.0f);
                txtPaint.setColor(AppApplication.getInstance().getResources().getColor(com.luck.picture.lib.R.color.black));
                txtPaint.setTextSize(txtSize1);
                Paint.FontMetricsInt fontMetricsInt4 = txtPaint.getFontMetricsInt();
                float baseline4 = (fontMetricsInt4.bottom - fontMetricsInt4.top) / 2.0f - fontMetricsInt4.bottom;
                if (str.equals("今日水印相机")) {
                    Bitmap signBitmap = BitmapFactory.decodeResource(AppApplication.getInstance().getResources(), com.lormevio.watermarkpunchcamera.R.mipmap.ic_sign_06);
                    scaleCanvas.drawBitmap(signBitmap, 0, 0, null);
                } else {
                    // linePaint keeps full opacity here, so this draws a solid white box behind
                    // the black 9sp text.
                    scaleCanvas.drawRoundRect(8, 60, 152, 100, 3, 3, linePaint);
                    scaleCanvas.drawText(str, 80, baseline4 + 80, txtPaint);
                }
                break;
            case 6:
                txtSize1 = CommonUtils.sp2px(13.0f);
                txtPaint.setTextSize(txtSize1);
                Paint.FontMetricsInt fontMetricsInt5 = txtPaint.getFontMetricsInt();
                float baseline5 = (fontMetricsInt5.bottom - fontMetricsInt5.top) / 2.0f - fontMetricsInt5.bottom;
                if (str.equals("今日水印相机")) {
                    Bitmap signBitmap = BitmapFactory.decodeResource(AppApplication.getInstance().getResources(), com.lormevio.watermarkpunchcamera.R.mipmap.ic_sign_07);
                    scaleCanvas.drawBitmap(signBitmap, 0, 0, null);
                } else {
                    txtPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));
                    //指定高度
                    scaleCanvas.drawText(str.substring(0, 4), 80, 25 + baseline5, txtPaint);
                    // As in style 4, characters 0 to 3 form the first line and 4 to 5 the second,
                    // wrapped in dashes. str shorter than 6 throws.
                    scaleCanvas.drawText("- " + str.substring(4, 6) + " -", 80, 75 + baseline5, txtPaint);
                    // The white box at 20% alpha spans y 105 to 150. The gray label is drawn at y
                    // = 125 using the 13sp baseline computed earlier.
                    linePaint.setAlpha(51);
                    scaleCanvas.drawRoundRect(10, 105, 145, 150, 4, 4, linePaint);
                    txtPaint.setColor(AppApplication.getInstance().getResources().getColor(com.lormevio.watermarkpunchcamera.R.color.gray_text));
                    scaleCanvas.drawText("真实时间", 80, 125 + baseline5, txtPaint);
                }
                break;
            case 7:
                txtSize1 = CommonUtils.sp2px(12.0f);
                txtPaint.setTextSize(txtSize1);
                Paint.FontMetricsInt fontMetricsInt6 = txtPaint.getFontMetricsInt();
                float baseline6 = (fontMetricsInt6.bottom - fontMetricsInt6.top) / 2.0f - fontMetricsInt6.bottom;
                if (str.equals("打卡水印相机")) {
                    Bitmap signBitmap = BitmapFactory.decodeResource(AppApplication.getInstance().getResources(), com.lormevio.watermarkpunchcamera.R.mipmap.ic_sign_08);
                    scaleCanvas.drawBitmap(signBitmap, 0, 0, null);
                } else {
                    txtPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));
                    scaleCanvas.drawText("- " + str.substring(0, 2) + " -", 80, 35 + baseline6, txtPaint);
                    scaleCanvas.drawText(str.substring(2, 6), 80, 80 + baseline6, txtPaint);
                    // No alpha is set in this case, so the box is opaque white. It spans y 110 to
                    // 145, with its center at 127.5.
                    scaleCanvas.drawRoundRect(10, 110, 145, 145, 4, 4, linePaint);
                    // The label uses a smaller 10sp font, so the baseline is measured again.
                    // Reusing baseline6 from the 12sp font would misplace it vertically.
                    txtSize1 = CommonUtils.sp2px(10.0f);
                    txtPaint.setColor(AppApplication.getInstance().getResources().getColor(com.luck.picture.lib.R.color.black));
                    txtPaint.setTextSize(txtSize1);
                    Paint.FontMetricsInt fontMetricsInt9 = txtPaint.getFontMetricsInt();
                    float baseline9 = (fontMetricsInt9.bottom - fontMetricsInt9.top) / 2.0f - fontMetricsInt9.bottom;
                    scaleCanvas.drawText("时间防修改", 80, 125 + baseline9, txtPaint);
                }
                break;
            case 8:
                txtSize1 = CommonUtils.sp2px(12.0f);
                txtPaint.setTextSize(txtSize1);
                Paint.FontMetricsInt fontMetricsInt7 = txtPaint.getFontMetricsInt();
                float baseline7 = (fontMetricsInt7.bottom - fontMetricsInt7.top) / 2.0f - fontMetricsInt7.bottom;
                if (str.equals("马克水印相机")) {
                    Bitmap signBitmap = BitmapFactory.decodeResource(AppApplication.getInstance().getResources(), com.lormevio.watermarkpunchcamera.R.mipmap.ic_sign_09);
                    scaleCanvas.drawBitmap(signBitmap, 0, 0, null);
                } else {
                    txtPaint.setColor(AppApplication.getInstance().getResources().getColor(com.lormevio.watermarkpunchcamera.R.color.gray_line));
                    // The first two characters are framed by typographic quote marks, and
                    // characters 2 to 5 form the second line, so str must have at least 6
                    // characters.
                    scaleCanvas.drawText("“ " + str.substring(0, 2) + " ”", 80, 35 + baseline7, txtPaint);
                    scaleCanvas.drawText(str.substring(2, 6), 80, 80 + baseline7, txtPaint);
                    scaleCanvas.drawRoundRect(10, 110, 145, 145, 4, 4, linePaint);
                    txtSize1 = CommonUtils.sp2px(10.0f);
                    txtPaint.setColor(AppApplication.getInstance().getResources().getColor(com.lormevio.watermarkpunchcamera.R.color.black_text));
                    txtPaint.setTextSize(txtSize1);
                    Paint.FontMetricsInt fontMetricsInt10 = txtPaint.getFontMetricsInt();
                    float baseline10 = (fontMetricsInt10.bottom - fontMetricsInt10.top) / 2.0f - fontMetricsInt10.bottom;
                    // y = 127.5 is the exact vertical center of the 110 to 145 box, so the 10sp
                    // label is centered inside it.
                    scaleCanvas.drawText("时间防修改", 80, 127.5f + baseline10, txtPaint);
                }
                break;
        }
        scaleCanvas.restore();
        // Returns the same object held in scaleBitmap.
        return scaleBitmap;
    }

    /**
     * Calls getTextWidths for the per-character advances, rounds each one up, then sums them. The
     * result is never below the exact summed width; for example, two widths of 10.2 give 11 + 11 =
     * 22 rather than 20.4. A null or empty string returns 0 without touching paint.
     */
    public static float getTextWidth(Paint paint, String str) {
        float iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (float) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }


}
