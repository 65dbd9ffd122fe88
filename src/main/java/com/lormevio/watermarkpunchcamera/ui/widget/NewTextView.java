/*
 * Draws a row of short words followed by a full-width colon, spacing the words across fixed cells
 * instead of letting TextView lay out the text; each cell is as wide as one reference glyph
 * measured with a private paint. Callers load the words with setTextWord, which also picks between
 * two bundled font assets, and may then change color, typeface or size. Each setter updates
 * mOuterPaint and calls invalidate, so onDraw repaints from the shared wordList and paint. The
 * view's width comes from the cell size: six cells at construction and in onTextSize for short
 * lists, and one cell per word plus one for the colon once a list has five or more words.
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

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

import java.util.ArrayList;
import java.util.Arrays;

public class NewTextView extends AppCompatTextView {

    public Paint mOuterPaint;
    /**
     * Pixel size for mOuterPaint, converted from 16 dp; field initializers run after the
     * superclass constructor returns, so resources are available here.
     */
    public int textSize = dp2sp(16);
    /**
     * Same size in the unit passed to the inherited setTextSize, kept in step with textSize by
     * onTextSize.
     */
    public float textSizeSP = 16;
    public Typeface font;
    /**
     * Words drawn by onDraw, one string per slot; setTextWord replaces the whole list.
     */
    public ArrayList<String> wordList = new ArrayList<>();
    public WrittenWordsView.OnMenuClickListener mListener;

    public NewTextView(Context context) {
        this(context, null);
    }

    public NewTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes the inherited TextView text in sp, while the custom drawing below uses mOuterPaint
        // at the pixel value in textSize.
        setTextSize(textSizeSP);
        font = android.graphics.Typeface.createFromAsset(context.getAssets(), "font/number.ttf");
        mOuterPaint = new Paint();
        // Center alignment makes each x passed to drawText the middle of a glyph, so cell k is
        // drawn at (k + 0.5) times the cell width.
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.black));
        mOuterPaint.setTextSize(textSize);
        mOuterPaint.setTypeface(font);
        // The starting width is six cells, five for words and one for the colon, e.g. a 40 px glyph gives 240 px.
        int textwidth = getTextWidth(mOuterPaint, "卍");
        setWidth(textwidth * (5 + 1));
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // Measured on every draw so the cells follow any typeface or size change made since the
        // view was last resized.
        int textwidth = getTextWidth(mOuterPaint, "卍");
        //开始文字居中
        Paint.FontMetricsInt fontMetrics = mOuterPaint.getFontMetricsInt();
        // Puts the middle of the font's top-to-bottom box at the view's vertical center, e.g.
        // height 100, top -40 and bottom 10 give 50 + (25 - 10) = 65.
        int baseline = getHeight() / 2 + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
        // Two to five words are spread over the same five cells, with the first word in cell 0,
        // the last in cell 4 and the colon in cell 5; six, seven and any other count get one cell
        // each, with the colon right after. With a cell width of 40, three words land at x = 20,
        // 100 and 180 and the colon at 220.
        switch (wordList.size()) {
            case 2:
                canvas.save();
                canvas.drawText(wordList.get(0), (0.5f) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(1), (0.5f + 4) * textwidth, baseline, mOuterPaint);


                canvas.drawText("：", (0.5f + 5) * textwidth, baseline, mOuterPaint);
                canvas.restore();
                break;
            case 3:
                canvas.save();
                canvas.drawText(wordList.get(0), (0.5f) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(1), (0.5f + 2) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(2), (0.5f + 4) * textwidth, baseline, mOuterPaint);

                canvas.drawText("：", (0.5f + 5) * textwidth, baseline, mOuterPaint);
                canvas.restore();
                break;
            case 4:
                canvas.save();
                canvas.drawText(wordList.get(0), (0.5f) * textwidth, baseline, mOuterPaint);
                // Steps of 1.33 and 2.67 cells split the four-cell span into thirds.
                canvas.drawText(wordList.get(1), (0.5f + 1.33f) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(2), (0.5f + 2.67f) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(3), (0.5f + 4) * textwidth, baseline, mOuterPaint);

                canvas.drawText("：", (0.5f + 5) * textwidth, baseline, mOuterPaint);
                canvas.restore();
                break;
            case 5:
                canvas.save();
                canvas.drawText(wordList.get(0), (0.5f) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(1), (0.5f + 1) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(2), (0.5f + 2) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(3), (0.5f + 3) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(4), (0.5f + 4) * textwidth, baseline, mOuterPaint);

                canvas.drawText("：", (0.5f + 5) * textwidth, baseline, mOuterPaint);
                canvas.restore();
                break;
            case 6:
                canvas.save();
                canvas.drawText(wordList.get(0), (0.5f) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(1), (0.5f + 1) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(2), (0.5f + 2) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(3), (0.5f + 3) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(4), (0.5f + 4) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(5), (0.5f + 5) * textwidth, baseline, mOuterPaint);

                canvas.drawText("：", (0.5f + 6) * textwidth, baseline, mOuterPaint);
                canvas.restore();
                break;
            case 7:
                canvas.save();
                canvas.drawText(wordList.get(0), (0.5f) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(1), (0.5f + 1) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(2), (0.5f + 2) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(3), (0.5f + 3) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(4), (0.5f + 4) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(5), (0.5f + 5) * textwidth, baseline, mOuterPaint);
                canvas.drawText(wordList.get(6), (0.5f + 6) * textwidth, baseline, mOuterPaint);

                canvas.drawText("：", (0.5f + 7) * textwidth, baseline, mOuterPaint);

                canvas.restore();
                break;
            // Covers zero, one and more than seven words; an empty list draws only the colon, in
            // cell 0.
            default:
                canvas.save();
                for (int i = 0; i < wordList.size(); i++) {
                    canvas.drawText(wordList.get(i), (i + 0.5f) * textwidth, baseline, mOuterPaint);
                }

                canvas.drawText("：", (0.5f + wordList.size()) * textwidth, baseline, mOuterPaint);
                canvas.restore();
                break;

        }
    }


    /**
     * dp 转 px
     */
    public int dp2sp(float spValue) {
        // Scales by the display density and truncates toward zero, e.g. 16 at density 2.75 gives
        // 44.
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spValue, metrics);
    }


    /**
     * s must be non-null; the value "18" selects the number font asset and any other value selects
     * the other bundled font.
     */
    public void setTextWord(String[] word, String s) {
        if (s.equals("18")) {
            font = android.graphics.Typeface.createFromAsset(getContext().getAssets(), "font/number.ttf");
        } else {
            font = android.graphics.Typeface.createFromAsset(getContext().getAssets(), "font/HYQiHeiX2-65W.otf");
        }
        mOuterPaint.setTypeface(font);
        // Lists with fewer than five words keep the current width. Longer lists get one cell per
        // word plus one for the colon, measured after the typeface change.
        if (word.length >= 5) {
            int textwidth = getTextWidth(mOuterPaint, "卍");
            setWidth((word.length + 1) * textwidth);
        }
        // addAll copies the array's elements, so later writes to the caller's array do not reach
        // wordList.
        wordList.clear();
        wordList.addAll(Arrays.asList(word));
        invalidate();

    }

    /**
     * Width is not recomputed here; it changes only on the next onTextSize, or on a setTextWord
     * call with five or more words.
     */
    public void setTypefaceNew(Typeface typefaceNew) {
        this.font = typefaceNew;
        mOuterPaint.setTypeface(font);
        invalidate();

    }

    /**
     * s is a color resource id, resolved through the application's resources rather than this
     * view's context.
     */
    public void setTextColour(int s) {

        mOuterPaint.setColor(AppApplication.getInstance().getResources().getColor(s));
        invalidate();

    }

    /**
     * The pixel size is recomputed before measuring, so the new width uses the new glyph size. If
     * the reference glyph then measures 40 px, three words give a width of 240 px and seven give
     * 320 px.
     */
    public void onTextSize(float fontSize) {

        textSizeSP = fontSize;
        textSize = dp2sp(textSizeSP);
        mOuterPaint.setTextSize(textSize);
        setTextSize(textSizeSP);
        int textwidth = getTextWidth(mOuterPaint, "卍");
        if (wordList.size() >= 5) {
            setWidth((wordList.size() + 1) * textwidth);
        } else {
            setWidth((5 + 1) * textwidth);
        }
        invalidate();
    }


    /**
     * Adds each character's advance rounded up, e.g. advances of 10.2 and 9.5 give 11 + 10 = 21;
     * null or empty text returns 0.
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
