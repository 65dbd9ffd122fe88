/*
 * Draws all words joined into one string, centered in the view, as white filled text with a drop
 * shadow laid over a black stroked outline of the same text. setTextWord loads the words and a
 * bundled font into both paints. Both setTextWord and onTextSize resize the view to the measured
 * width of the joined text, and onDraw then centers the string horizontally and vertically.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

import java.util.ArrayList;
import java.util.Arrays;

public class NewTextView01 extends AppCompatTextView {

    /**
     * tp1 strokes the outline and mOuterPaint fills the glyphs; the outline lines up only while
     * both share size and typeface, which onTextSize and setTextWord set on both.
     */
    public Paint tp1, mOuterPaint;
    public int textSize = dp2sp(16);
    public float textSizeSP = 16;
    public int StrokeSize = CommonUtils.dip2px( 1);
    public Typeface font;
    public ArrayList<String> wordList = new ArrayList<>();

    public WrittenWordsView.OnMenuClickListener mListener;

    public NewTextView01(Context context) {
        this(context, null);
    }

    public NewTextView01(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTextView01(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(textSizeSP);
        font = android.graphics.Typeface.createFromAsset(context.getAssets(), "font/number.ttf");

        // tp1 gets no typeface here, so it uses the default until setTextWord sets the loaded font
        // on both paints.
        tp1 = new Paint();
        tp1.setStrokeWidth(StrokeSize);
        tp1.setStyle(Paint.Style.STROKE);                         //设置画笔为空心风格
        tp1.setAntiAlias(true);
        tp1.setDither(true);
        tp1.setColor(AppApplication.getInstance().getResources().getColor(R.color.black));                 //设置描边颜色为黑色
        tp1.setTextAlign(Paint.Align.CENTER);
        tp1.setTextSize(textSize);
        mOuterPaint = new Paint();
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));
        mOuterPaint.setTextSize(textSize);
        mOuterPaint.setTypeface(font);
        mOuterPaint.setShadowLayer(CommonUtils.dip2px( 1), CommonUtils.dip2px(1),
                CommonUtils.dip2px(1), getResources().getColor(R.color.black));

        int textwidth = getTextWidth(mOuterPaint, "卍");

        // The view starts one reference glyph wide until words are set.
        setWidth(textwidth);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        int textwidth = getTextWidth(mOuterPaint, "卍");
        //开始文字居中
        Paint.FontMetricsInt fontMetrics = mOuterPaint.getFontMetricsInt();
        // Same vertical centering as in NewTextView: the font's top-to-bottom box is centered on
        // half the view height.
        int baseline = getHeight() / 2 + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
        StringBuilder writeWords = new StringBuilder();
        for (String s : wordList) {
            writeWords.append(s);
        }
        canvas.save();
        // The outline is drawn first, so the fill drawn next covers the inner half of the stroke
        // and leaves a rim around each glyph.
        canvas.drawText(String.valueOf(writeWords), getWidth() / 2f, baseline, tp1);
        canvas.drawText(String.valueOf(writeWords), getWidth() / 2f, baseline, mOuterPaint);
        canvas.restore();
    }


    /**
     * dp 转 px
     */
    public int dp2sp(float spValue) {
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spValue, metrics);
    }


    public void setTextWord(String[] word) {
        font = android.graphics.Typeface.createFromAsset(getContext().getAssets(), "font/HYQiHeiX2-65W.otf");
            mOuterPaint.setTypeface(font);
            tp1.setTypeface(font);
        wordList.clear();
        wordList.addAll(Arrays.asList(word));
        StringBuilder writeWords = new StringBuilder();
        for (String s : wordList) {
            writeWords.append(s);
        }

        // Width is the sum of the rounded-up per-character advances of the joined text, measured
        // under the new typeface.
        int textwidth = getTextWidth(mOuterPaint, String.valueOf(writeWords));
        setWidth((textwidth));
        invalidate();

    }

    /**
     * Only the fill color changes; the outline keeps its black.
     */
    public void setTextColour(int s) {

        mOuterPaint.setColor(AppApplication.getInstance().getResources().getColor(s));
        invalidate();

    }

    public void onTextSize(float fontSize) {

        textSizeSP = fontSize;
        textSize = dp2sp(textSizeSP);
        mOuterPaint.setTextSize(textSize);
        // Both paints get the new size so the outline still traces the fill.
        tp1.setTextSize(textSize);
        setTextSize(textSizeSP);
        StringBuilder writeWords = new StringBuilder();
        for (String s : wordList) {
            writeWords.append(s);
        }

        int textwidth = getTextWidth(mOuterPaint, String.valueOf(writeWords));
        setWidth((textwidth));
        invalidate();
    }


    /**
     * Each advance is rounded up before adding, so the result can exceed the unrounded width of
     * the whole string by up to one pixel per character.
     */
    public  int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

}
