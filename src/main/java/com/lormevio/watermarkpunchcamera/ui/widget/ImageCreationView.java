/*
 * Shows a bitmap with color-matrix adjustments and applies per-pixel edits through ImageEditUtils
 * and ImgSkinNeedlingUtils. setWidthHeight must run first: it stores the bitmap as the current,
 * base and working image, allocates the per-pixel channel arrays and renders once. Each slider
 * setter rebuilds one ColorMatrix and calls setCanvas, which chains all matrices into the paint
 * filter and redraws the current bitmap scaled into an offscreen bitmap. The filter is applied
 * only when that offscreen bitmap is drawn with paint, in onDraw or onSaveBitmap. Pixel edits
 * replace the current bitmap from changeBit; setChangeBit rebuilds changeBit from originalBit by
 * replaying three stored edits.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lormevio.commont.utils.ImageEditUtils;
import com.lormevio.commont.utils.ImgSkinNeedlingUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

public class ImageCreationView extends View {
    /**
     * bitmap is what setCanvas draws; changeBit is the input of every single pixel edit;
     * originalBit is the start of the chain in setChangeBit.
     */
    private Bitmap bitmap, originalBit, changeBit;
    /**
     * Matrix-backed values start at 1, which leaves their matrices as identity; vague is replayed
     * by setChangeBit.
     */
    private float vague, desalination = 1, mLumValue = 1, mSaturationValue = 1, hue = 1, mHueValue = 1, mHighlight = 1, contrast = 1;
    public Paint paint;
    /**
     * colorMatrix is the product of all the others, rebuilt on every setCanvas call.
     */
    private ColorMatrix colorMatrix, desalinationMatrix, mScaleMatrix, scaleMatrix, scaleMatrix1, contrastMatrix, saturationMatrix, hueMatrix, hueMatrix1, hueMatrix2;
    public Canvas scaleCanvas;
    public Bitmap scaleBitmap;
    private PaintFlagsDrawFilter pfd;
    /**
     * Last values of the pixel edits, stored so setChangeBit can replay them.
     */
    private int angle, shadow, highlight;
    /**
     * Arrays of the bitmap's pixel count, allocated in setData(true); these are rewritten by
     * setIntList from changeBit.
     */
    private int[] imgR, imgG, imgB;
    private float[] imgU, imgV, imgY, imgYS, imgYC;
    private int[] originalRGB;
    /**
     * Underscore arrays and imgYC are filled only by setData, so they describe the base image
     * rather than intermediate results.
     */
    private int[] imgR_, imgG_, imgB_, colorXS;
    private float[] imgU_, imgV_, imgY_, imgYS_;
    private int width, height;

    public ImageCreationView(Context context) {
        this(context, null);
    }

    public ImageCreationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCreationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));
        paint.setAntiAlias(true);
        paint.setDither(true);
        // 亮度、饱和度
        colorMatrix = new ColorMatrix();
        mScaleMatrix = new ColorMatrix();

        // 对比
        contrastMatrix = new ColorMatrix();
        // Scales each channel by contrast and adds (1 - contrast) * 128, so 128 stays fixed; with
        // contrast 1.5, 200 becomes 236 and 128 stays 128.
        float mContrastMatrix[] = {
                contrast, 0, 0, 0, (1 - contrast) * 128,
                0, contrast, 0, 0, (1 - contrast) * 128,
                0, 0, contrast, 0, (1 - contrast) * 128,
                0, 0, 0, 1, 0
        };
        contrastMatrix.set(mContrastMatrix);

        // 去色
        desalinationMatrix = new ColorMatrix();
        // Identity until setDesalination replaces it.
        float mColorMatrix[] = {
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        };
        desalinationMatrix.set(mColorMatrix);

        // 灰色至彩色、深色至浅色、浅色至深色
        hueMatrix = new ColorMatrix();
        // The three hue matrices start as identity and each is replaced by its own setter.
        float mHueMatrix[] = {
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        };
        hueMatrix.set(mHueMatrix);
        hueMatrix1 = new ColorMatrix();
        float mHueMatrix1[] = {
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        };
        hueMatrix1.set(mHueMatrix1);
        hueMatrix2 = new ColorMatrix();
        float mHueMatrix2[] = {
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        };
        hueMatrix2.set(mHueMatrix2);
        // 去弱强光
        scaleMatrix1 = new ColorMatrix();
        scaleMatrix1.setScale(desalination, desalination, desalination, 1);
        mScaleMatrix = new ColorMatrix();
        mScaleMatrix.setScale(mHighlight, mHighlight, mHighlight, 1);
        // 调饱和度对象
        saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(mSaturationValue);
        // 调亮度对象
        scaleMatrix = new ColorMatrix();
        scaleMatrix.setScale(mLumValue, mLumValue, mLumValue, 1);
        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before setWidthHeight has triggered setCanvas.
        if (scaleBitmap != null) {
            canvas.save();
            // paint carries the combined color filter, so the matrix adjustments appear only here
            // and in onSaveBitmap.
            canvas.drawBitmap(scaleBitmap, 0, 0, paint);
            canvas.restore();
        }
    }

    /**
     * Stretches scaleBitmap into a new w by h bitmap through the filtered paint; if scaleBitmap is
     * null the result stays fully transparent.
     */
    public Bitmap onSaveBitmap(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (scaleBitmap != null) {
            canvas.save();
            canvas.drawBitmap(scaleBitmap, null, new RectF(0, 0, w, h), paint);
            canvas.restore();
        }
        return bitmap;
    }

    /**
     * 1、设置原图大小
     */
    public void setWidthHeight(int w, int h, Bitmap bitmap) {
        this.bitmap = bitmap;
        originalBit = bitmap;
        changeBit = bitmap;
        this.width = w;
        this.height = h;
        // Arrays must exist before any pixel edit or setIntList reads them.
        setData(true);
        setCanvas();
    }

    /**
     * 3、设置画布
     */
    public void setCanvas() {
        // reset discards the previous product; each postConcat applies its matrix after those
        // already added, so saturation acts first and mScaleMatrix last.
        colorMatrix.reset();
        colorMatrix.postConcat(saturationMatrix);
        colorMatrix.postConcat(scaleMatrix);
        colorMatrix.postConcat(contrastMatrix);
        colorMatrix.postConcat(hueMatrix);
        colorMatrix.postConcat(hueMatrix1);
        colorMatrix.postConcat(hueMatrix2);
        colorMatrix.postConcat(scaleMatrix1);
        colorMatrix.postConcat(desalinationMatrix);
        colorMatrix.postConcat(mScaleMatrix);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        // A fresh bitmap each call; the source is drawn with no paint, so scaleBitmap holds
        // unfiltered pixels.
        scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scaleCanvas = new Canvas(scaleBitmap);
        scaleCanvas.save();
        // 将图片缩放绘制到 width、height 区域内
        scaleCanvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), null);
        scaleCanvas.restore();
        invalidate();
    }

    /**
     * 2、色彩饱和度调节
     */
    public void setSaturation(int progress) {
        // Progress -100 gives 0 (grayscale), 0 gives 1 (unchanged), 100 gives 2.
        mSaturationValue = progress / 100.0f + 1;
        saturationMatrix.setSaturation(mSaturationValue);
        setCanvas();
    }

    /**
     * 2、色相调节 相对值  灰色至彩色
     */
    public void setHue(int progress) {
        hue = progress / 100.0f + 1;
        // Red output gains progress/100 of green: at progress 50, red 100 with green 200 becomes
        // 200.
        float mHueMatrix[] = {
                1, progress / 100.0f, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        };
        hueMatrix.set(mHueMatrix);
        setCanvas();
    }

    /**
     * 2、色相调节 相对值  深色至浅色
     */
    public void setHue1(int progress) {
        hue = progress / 100.0f + 1;
        // Green output gains progress/100 of blue.
        float mHueMatrix[] = {
                1, 0, 0, 0, 0,
                0, 1, progress / 100.0f, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        };
        hueMatrix1.set(mHueMatrix);
        setCanvas();
    }

    /**
     * 2、色相调节 相对值   浅色至深色
     */
    public void setHue2(int progress) {
        hue = progress / 100.0f + 1;
        // Blue output gains progress/100 of green.
        float mHueMatrix[] = {
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, progress / 100.0f, 1, 0, 0,
                0, 0, 0, 1, 0
        };
        hueMatrix2.set(mHueMatrix);
        setCanvas();
    }

    /**
     * 2、亮度调节
     */
    public void setLum(int progress) {
        // Progress -100 scales channels by 0.2, 0 by 1, 100 by 1.8.
        mLumValue = progress / 100.0f * 0.8f + 1;
        scaleMatrix.setScale(mLumValue, mLumValue, mLumValue, 1);
        setCanvas();
    }

    /**
     * 2、对比度调节
     */
    public void setContrast(int progress) {
        // Progress 50 gives contrast 1.5; -100 gives 0, collapsing every channel to 128.
        contrast = progress / 100.0f + 1;
        float mContrastMatrix[] = {
                contrast, 0, 0, 0, (1 - contrast) * 128,
                0, contrast, 0, 0, (1 - contrast) * 128,
                0, 0, contrast, 0, (1 - contrast) * 128,
                0, 0, 0, 1, 0
        };
        contrastMatrix.set(mContrastMatrix);
        setCanvas();
    }

    /**
     * 2、去色
     */
    public void setDesalination(int progress) {
        // Blends each channel toward 128 as (1 - f) * c + 128 * f; at progress 100, f is 0.8 and
        // 255 becomes 153.4, while negative progress pushes channels away from 128.
        float f = progress / 100.0f * 0.8f;
        desalination = 1 + f;
        float mColorMatrix[] = {
                1 - f, 0, 0, 0, f * 128,
                0, 1 - f, 0, 0, f * 128,
                0, 0, 1 - f, 0, f * 128,
                0, 0, 0, 1, 0
        };
        desalinationMatrix.set(mColorMatrix);
        // 去弱强光
        scaleMatrix1.setScale(desalination, desalination, desalination, 1);
        setCanvas();
    }

    /**
     * 2、去强光
     */
    public void setHighlight(int progress) {
        // Negative side is scaled by 0.72 so progress -100 gives 0.28; positive side reaches 4 at
        // progress 100.
        if (progress < 0) {
            mHighlight = progress / 100.0f * 0.72f + 1;
        } else {
            mHighlight = progress / 100.0f * 3f + 1;
        }
        mScaleMatrix.setScale(mHighlight, mHighlight, mHighlight, 1);
        setCanvas();
    }

    /**
     * 设置需要的图片
     * 结构
     * 强光
     * 清晰度
     * 色调
     * 四条滑动栏
     */
    public void setChangeBit(int int2) {
        // Each case rebuilds changeBit from originalBit with three of the four edits: case 0
        // leaves out highlight, case 1 tone, case 2 sharpening, case 3 structure. setIntList after
        // each step makes the next step read the intermediate image's channels. Any other value
        // leaves changeBit unchanged but still refreshes the arrays.
        switch (int2) {
            case 0:      //1 结构
                // The first step reads underscore arrays because its input is originalBit, which
                // those arrays describe.
                changeBit = ImageEditUtils.onStructure(originalBit, shadow, imgY_, imgU_, imgV_, imgYC);
                setIntList();
                changeBit = ImageEditUtils.onTone(changeBit, angle, imgR, imgG, imgB);
                setIntList();
                changeBit = ImageEditUtils.onSharpening(changeBit, vague, imgR, imgG, imgB);
                break;
            case 1:         //2 强光
                changeBit = ImageEditUtils.onStructure(originalBit, shadow, imgY_, imgU_, imgV_, imgYC);
                setIntList();
                changeBit = ImageEditUtils.onHighlight(changeBit, highlight, imgY, imgU, imgV, imgYS);
                setIntList();
                changeBit = ImageEditUtils.onSharpening(changeBit, vague, imgR, imgG, imgB);
                break;
            case 2:         //3 清晰度
                changeBit = ImageEditUtils.onStructure(originalBit, shadow, imgY_, imgU_, imgV_, imgYC);
                setIntList();
                changeBit = ImageEditUtils.onHighlight(changeBit, highlight, imgY, imgU, imgV, imgYS);
                setIntList();
                changeBit = ImageEditUtils.onTone(changeBit, angle, imgR, imgG, imgB);
                break;
            case 3:        //4 色调
                changeBit = ImageEditUtils.onTone(originalBit, angle, imgR_, imgG_, imgB_);
                setIntList();
                changeBit = ImageEditUtils.onHighlight(changeBit, highlight, imgY, imgU, imgV, imgYS);
                setIntList();
                changeBit = ImageEditUtils.onSharpening(changeBit, vague, imgR, imgG, imgB);
                break;
        }
        setIntList();
    }


    /**
     * 设置 当前图片的三原色 imgR，imgG，imgB
     * 设置图片 YUV ，因为在进行调整时要转换成YUV再运算 imgY，imgU，imgV
     */
    public void setIntList() {
        // Unpacks each ARGB pixel, dropping alpha, into channels and BT.601-style Y, U, V; imgYS
        // is luma squared over 255 squared, so Y 255 gives 1 and Y 128 about 0.25.
        int[] originalRGB = new int[changeBit.getWidth() * changeBit.getHeight()];
        changeBit.getPixels(originalRGB, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // 将图像分解成R、G、B的单色图
        for (int i = 0; i < originalRGB.length; i++) {
            imgR[i] = (originalRGB[i] & 0xff0000) >> 16;
            imgG[i] = (originalRGB[i] & 0xff00) >> 8;
            imgB[i] = originalRGB[i] & 0xff;
            imgY[i] = imgR[i] * 0.299f + imgG[i] * 0.587f + imgB[i] * 0.114f;
            imgU[i] = imgR[i] * -0.147f - imgG[i] * 0.289f + imgB[i] * 0.437f;
            imgV[i] = imgR[i] * 0.615f - imgG[i] * 0.515f - imgB[i] * 0.100f;
            imgYS[i] = imgY[i] * imgY[i] / 255 / 255;
        }
        // Only repaints scaleBitmap, which changes only in setCanvas.
        invalidate();
    }

    /**
     * 设置原始图片
     * 取消所有调整的图片
     */
    public void setBitmapOriginal(boolean bo) {
        // With true, the current edited bitmap becomes both the base and working image and the
        // arrays are refilled in place; with false, bitmap reverts to originalBit. Color matrices
        // are kept either way.
        if (bo) {
            originalBit = bitmap;
            changeBit = bitmap;
            setData(false);
        }
        bitmap = originalBit;
        setCanvas();
    }

    /**
     * 设置强光
     */

    public void setStrongLight(int color1) {
        this.highlight = color1;
        // Starts from changeBit rather than bitmap, so repeated calls replace the previous result
        // instead of stacking.
        bitmap = ImageEditUtils.onHighlight(changeBit, color1, imgY, imgU, imgV, imgYS);          //调整强光
        setCanvas();
    }

    /**
     * 设置色调
     */
    public void onTone(int color1) {
        this.angle = color1;
        // Angle is kept for replay by setChangeBit.
        bitmap = ImageEditUtils.onTone(changeBit, color1, imgR, imgG, imgB);          //调整色调
        setCanvas();
    }

    /**
     * 设置清晰度
     */
    public void onSharpening(float d) {
        this.vague = d;
        // Value is kept as vague for replay by setChangeBit.
        bitmap = ImageEditUtils.onSharpening(changeBit, d, imgR, imgG, imgB);          //调整清晰度
        setCanvas();
    }

    /**
     * 设置结构
     */
    public void onShadow(int d) {
        this.shadow = d;
        // Reads the imgY, imgU, imgV arrays, which describe changeBit once setIntList or setData
        // has run.
        bitmap = ImageEditUtils.onStructure(changeBit, d, imgY, imgU, imgV, imgYC);          //调整结构
        setCanvas();
    }

    /**
     * 设置马赛克
     */
    public void onMosaic() {
        // Nothing is stored, so setChangeBit does not replay the mosaic.
        bitmap = ImageEditUtils.onMosaic(changeBit);
        setCanvas();
    }

    /**
     * 设置磨皮
     */
    public void onSkinNeedling(String skinneedling) {
        // Only "SL1" changes bitmap; other strings just redraw the current image.
        switch (skinneedling) {
            case "SL1":
                bitmap = ImgSkinNeedlingUtils.onSL1(changeBit, changeBit.getWidth(), changeBit.getHeight());
                break;
        }
        setCanvas();
    }

    /**
     * 设置数组
     */
    public void setData(boolean bo) {
        // With false the existing arrays are reused, so bitmap must have the pixel count they were
        // allocated for.
        if (bo) {
            originalRGB = new int[bitmap.getWidth() * bitmap.getHeight()];
            imgR = new int[bitmap.getWidth() * bitmap.getHeight()];
            imgG = new int[bitmap.getWidth() * bitmap.getHeight()];
            imgB = new int[bitmap.getWidth() * bitmap.getHeight()];
            imgY = new float[bitmap.getWidth() * bitmap.getHeight()];
            imgU = new float[bitmap.getWidth() * bitmap.getHeight()];
            imgV = new float[bitmap.getWidth() * bitmap.getHeight()];
            imgYS = new float[bitmap.getWidth() * bitmap.getHeight()];
            imgR_ = new int[bitmap.getWidth() * bitmap.getHeight()];
            imgG_ = new int[bitmap.getWidth() * bitmap.getHeight()];
            imgB_ = new int[bitmap.getWidth() * bitmap.getHeight()];
            imgY_ = new float[bitmap.getWidth() * bitmap.getHeight()];
            imgU_ = new float[bitmap.getWidth() * bitmap.getHeight()];
            imgV_ = new float[bitmap.getWidth() * bitmap.getHeight()];
            imgYS_ = new float[bitmap.getWidth() * bitmap.getHeight()];
            imgYC = new float[bitmap.getWidth() * bitmap.getHeight()];
        }
        // 取得原始图片的RGB值
        bitmap.getPixels(originalRGB, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // 将图像分解成R、G、B的单色图
        for (int i = 0; i < originalRGB.length; i++) {
            imgR[i] = (originalRGB[i] & 0xff0000) >> 16;
            imgG[i] = (originalRGB[i] & 0xff00) >> 8;
            imgB[i] = originalRGB[i] & 0xff;
            imgY[i] = imgR[i] * 0.299f + imgG[i] * 0.587f + imgB[i] * 0.114f;
            imgU[i] = imgR[i] * -0.147f - imgG[i] * 0.289f + imgB[i] * 0.437f;
            imgV[i] = imgR[i] * 0.615f - imgG[i] * 0.515f - imgB[i] * 0.100f;
            imgYS[i] = imgY[i] * imgY[i] / 255 / 255;

            imgR_[i] = (originalRGB[i] & 0xff0000) >> 16;
            imgG_[i] = (originalRGB[i] & 0xff00) >> 8;
            imgB_[i] = originalRGB[i] & 0xff;
            // Underscore Y, U, V are computed from imgR, imgG, imgB, which equal the underscore
            // channels at this point.
            imgY_[i] = imgR[i] * 0.299f + imgG[i] * 0.587f + imgB[i] * 0.114f;
            imgU_[i] = imgR[i] * -0.147f - imgG[i] * 0.289f + imgB[i] * 0.437f;
            imgV_[i] = imgR[i] * 0.615f - imgG[i] * 0.515f - imgB[i] * 0.100f;
            imgYS_[i] = imgY[i] * imgY[i] / 255 / 255;
            // Centers squared luma on zero, giving a range from -0.5 to 0.5.
            imgYC[i] = imgYS[i] - 0.5f;
        }
    }

}
