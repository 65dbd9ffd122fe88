/*
 * Draws a list of short text pieces as a grid of equal square cells and lets the user drag, scale,
 * rotate, edit and close it like a sticker over an image. Setters store style and layout values;
 * any change that alters cell size, spacing, line breaks or orientation calls setWH, which
 * rebuilds the per-line counts and widths and resizes the view, while pure colour or style changes
 * only call invalidate. onDraw reads those lists together with txtType and isLevel to place every
 * piece, paints the optional frame behind the text and the edit border with three handle icons on
 * top. onTouchEvent sorts each press by the corner or strip it lands in, then applies scale,
 * rotation or translation to the view and reports taps and moves through OnMenuClickListener.
 * wordList and lineBreakList must agree, since every index in lineBreakList is used directly into
 * wordList.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.commont.utils.BitmapUtils;

import java.util.ArrayList;

/**
 * Cell size comes from one reference glyph measured with mOuterPaint, so every piece is drawn
 * centred in a w-by-w square regardless of its own width.
 */
public class WrittenWordsView extends AppCompatTextView {
    /**
     * tp1 paints the outline pass and mOuterPaint the fill pass at the same point, so the outline
     * sits under the fill.
     */
    public Paint mInnerPaint, mOuterPaint, pictureFramePaint, tp1;
    public int colorDefault = getResources().getColor(R.color.line_color);//颜色默认值

    /**
     * dp2sp returns pixels for a dp value: 16 at a density of 3.0 gives 48.
     */
    public int textSize = dp2sp(16);//字体大小
    public int textSizeSP = 16;//字体大小
    public Typeface font = Typeface.create(Typeface.SERIF, Typeface.NORMAL);//默认字体
    /**
     * When this is 0, the outline paint is made transparent in onDraw, so only the fill shows.
     */
    public int StrokeSize = 0;//描边宽度
    public int strokeColour = getResources().getColor(R.color.app_theme);//描边颜色

    /**
     * Holds one entry per grid cell, in reading order.
     */
    public ArrayList<String> wordList = new ArrayList<>();//文字数集
    public ArrayList<Integer> lineBreakList = new ArrayList<>();//换行标记集
    /**
     * Filled by setWH with one entry per line: the line's character count times the cell width,
     * without spacing.
     */
    public ArrayList<Integer> wordWidthList = new ArrayList<>();
    /**
     * Filled by setWH in step with wordWidthList: the number of pieces on each line.
     */
    public ArrayList<Integer> wordNumberList = new ArrayList<>();
    /**
     * Pixel margin around the grid; it also sets the size of the touch handle zones and the handle
     * icons.
     */
    public int padding = CommonUtils.dip2px(15);//内间距
    public int tBSpacing = 0;//上下间距
    public int lRSpacing = 0;//左右间距
    /**
     * Stored by setSpacingX and returned by getLoding.
     */
    public int loding = 50;
    public RectF rectF = new RectF();

    /**
     * Set by region on ACTION_DOWN, read on MOVE and UP, and reset to 0 on UP and CANCEL.
     */
    public int moveType = 0;//判断拖动类型            2     缩放、旋转       1     移动        0空闲       3   编辑      4    关闭
    public float rotation;//旋转角度
    public float scale = 1;//缩放值
    public float translationX;//拖动X值
    public float translationY;//拖动Y值
    public boolean isEdit = false;//是否显示编辑框
    public boolean isSlide = false;//是否滑动中
    /**
     * Lets isSlide be set only on the first move that changes position in a gesture.
     */
    public boolean isOne = true;

    /**
     * leftM  面板右下边界
     */
    public int leftM_W;
    /**
     * Recomputed on every ACTION_DOWN as the view size minus padding, so a resize between gestures
     * is picked up.
     */
    public int leftM_H;
    /**
     * btX btY   按下的x轴和y轴
     */
    public int btX;
    public int btY;
    /**
     * Raw screen coordinates are used so that moving the view itself does not shift the next
     * delta.
     */
    public float actionX;//拖动时记录x值
    public float actionY;//拖动时记录y值
    public float degree;//滑动过程的角度保存
    public float spacing;//记录缩放前参数
    /**
     * Percent from 0 to 100, turned into a paint alpha with 2.55: 100 gives 255 and 50 gives 127.
     */
    public int alpha = 100;//透明度
    public int txtType = 1;//0 居左 1 居中 2 居右
    public boolean isLevel = true;//水平横向
    /**
     * Content size without padding, written by setWH; in vertical layout the two sums are swapped.
     */
    public int width, height;//记录当前文字占用宽高
    public boolean isYB = true;//是否执行了单击事件
    public OnMenuClickListener mListener;
    /**
     * Limits for translationX and translationY while dragging, set by setWH_hd.
     */
    public int widthWS, heightWS;
    /**
     * Multiplies drag deltas in onTouchEvent and the padding in setProportion.
     */
    public float proportion = 1f;//图片显示比例
    /**
     * -1 means no shadow colour has been chosen, so onTextProjectionWidth does not apply a shadow
     * yet.
     */
    private int colour = -1;
    private float widthP = 0;

    /**
     * Any value other than 1, 2 or 3 draws no frame.
     */
    public int frame_type = 0;//0 不显示边框 1虚线边框  2实线边框  3填充边框
    private int frame_fillet = 0;//边框圆角
    /**
     * Holds a colour resource id, resolved in onDraw, not a colour value.
     */
    private int frame_color = R.color.app_theme;//边框颜色

    public boolean isBold = false;


    /**
     * Rebuilt from resources on every drawFrame call, sized to the current padding and scale.
     */
    public Bitmap zoomBitmap, editBitmap, closeBitmap;//缩放、编辑、关闭图标

    public WrittenWordsView(Context context) {
        this(context, null);
    }

    public WrittenWordsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Before layout getHeight returns 0, so the view starts 66 dp tall and 15 dp wide until setWH
     * sizes it to the text.
     */
    public WrittenWordsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        setTextSize(textSizeSP);

        setHeight(getHeight() + CommonUtils.dip2px(66));

        tp1 = new Paint();
        tp1.setStrokeWidth(StrokeSize);
        tp1.setStyle(Paint.Style.STROKE);
        tp1.setAntiAlias(true);
        tp1.setDither(true);
        tp1.setTextAlign(Paint.Align.CENTER);
        tp1.setTextSize(textSize);
        // StrokeSize is still 0 here, so the transparent branch runs; onDraw checks again on every
        // frame.
        if (StrokeSize == 0) {
            tp1.setColor(AppApplication.getInstance().getResources().getColor(R.color.transparent));
        } else {
            tp1.setColor(strokeColour);
        }

        mInnerPaint = new Paint();
        mInnerPaint.setAntiAlias(true);
        mInnerPaint.setDither(true);
        mInnerPaint.setTextAlign(Paint.Align.CENTER);
        mInnerPaint.setTextSize(textSize);
        mInnerPaint.setColor(colorDefault);

        mOuterPaint = new Paint();
        mOuterPaint.setAntiAlias(true);
        mOuterPaint.setDither(true);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));
        mOuterPaint.setTextSize(textSize);

        mInnerPaint.setTypeface(font);
        mOuterPaint.setTypeface(font);
        tp1.setTypeface(font);

        pictureFramePaint = new Paint();
        pictureFramePaint.setAntiAlias(true);
        pictureFramePaint.setStyle(Paint.Style.STROKE);
        pictureFramePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));
        // Dashes of 8 px followed by gaps of 8 px, starting at phase 0.
        PathEffect effects = new DashPathEffect(new float[]{8, 8}, 0);
        pictureFramePaint.setPathEffect(effects);
        pictureFramePaint.setStrokeWidth(2);
        setWidth(CommonUtils.dip2px(15));
    }

    /**
     * super.onDraw is not called, so the TextView's own text is not painted; the order is frame,
     * then text, then edit border, so each layer covers the one before.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // Frame rectangles start from the padding inset and widen it by 5 dp on each side: with
        // padding 45 px and 5 dp = 15 px, the left edge is at 30 px.
        if (frame_type == 1) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(AppApplication.getInstance().getResources().getColor(frame_color));
            PathEffect effects = new DashPathEffect(new float[]{8, 8}, 0);
            paint.setPathEffect(effects);
            paint.setStrokeWidth(2);

            canvas.save();
            RectF rectF = new RectF(padding - CommonUtils.dip2px(5), padding - CommonUtils.dip2px(5),
                    getWidth() - padding + CommonUtils.dip2px(5), getHeight() - padding + CommonUtils.dip2px(5));
            canvas.drawRoundRect(rectF, frame_fillet, frame_fillet, paint);
            canvas.restore();
        } else if (frame_type == 2) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(AppApplication.getInstance().getResources().getColor(frame_color));
            paint.setPathEffect(null);
            paint.setStrokeWidth(2);

            canvas.save();
            RectF rectF = new RectF(padding - CommonUtils.dip2px(5), padding - CommonUtils.dip2px(5),
                    getWidth() - padding + CommonUtils.dip2px(5), getHeight() - padding + CommonUtils.dip2px(5));
            canvas.drawRoundRect(rectF, frame_fillet, frame_fillet, paint);
            canvas.restore();
        } else if (frame_type == 3) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(AppApplication.getInstance().getResources().getColor(frame_color));

            canvas.save();
            RectF rectF = new RectF(padding - CommonUtils.dip2px(5), padding - CommonUtils.dip2px(5),
                    getWidth() - padding + CommonUtils.dip2px(5), getHeight() - padding + CommonUtils.dip2px(5));
            canvas.drawRoundRect(rectF, frame_fillet, frame_fillet, paint);
            canvas.restore();
        }

        // The outline colour and width are applied here on each draw, so setStrokeSize and
        // setStrokeColour only need to invalidate.
        if (StrokeSize == 0) {
            tp1.setColor(AppApplication.getInstance().getResources().getColor(R.color.transparent));
        } else {
            tp1.setColor(strokeColour);
            tp1.setAlpha((int) (alpha * 2.55f));
        }
        tp1.setStrokeWidth(StrokeSize);

        mOuterPaint.setAlpha((int) (alpha * 2.55f));
        // w is the side of every cell; pieces on a line are w + lRSpacing apart and lines are w +
        // tBSpacing apart.
        int w = getTextWidth(mOuterPaint, "\u534d");
        Paint.FontMetricsInt textFontMetricsInt = mOuterPaint.getFontMetricsInt();
        int FontMetricsHeight = textFontMetricsInt.bottom - textFontMetricsInt.top;
        // Adding factor to a cell's centre y gives a baseline that centres the font box: with top
        // -40 and bottom 10, factor is 25 - 10 = 15, and a centre of 100 puts the baseline at 115.
        int factor = FontMetricsHeight / 2 - textFontMetricsInt.bottom;

        if (wordWidthList.size() > 0) {
            canvas.save();
            // In horizontal layout each line is a row and pieces run left to right.
            if (isLevel) {
                // A single line is always centred across the width, whatever txtType is.
                if (wordWidthList.size() == 1) {
                    for (int i = 0; i < wordList.size(); i++) {
                        // Left offset is half the free width, then one cell plus spacing per
                        // piece: width 300, line width 120 (four cells of 30), lRSpacing 10 gives
                        // (300 - 120 - 30) / 2 = 75, so centres at 90, 130, 170 and 210.
                        int x = (getWidth() - wordWidthList.get(0) - (wordList.size() - 1) * lRSpacing) / 2 + w / 2 + w * i + lRSpacing * i;
                        // A single row is centred vertically in the view.
                        int y = getHeight() / 2 + factor;
                        canvas.drawText(wordList.get(i), x, y, tp1);
                        canvas.drawText(wordList.get(i), x, y, mOuterPaint);
                    }
                } else {
                    for (int i = 0; i < wordWidthList.size(); i++) {
                        if (i == 0) {
                            for (int j = 0; j < lineBreakList.get(i); j++) {
                                int x = 0;
                                if (txtType == 0) {
                                    // Left alignment: the first cell starts right after the
                                    // padding.
                                    x = padding + w / 2 + (lRSpacing + w) * j;
                                } else if (txtType == 1) {
                                    // Centred: same offset rule as a single line, using this
                                    // line's width and gap count.
                                    x = (getWidth() - wordWidthList.get(i) - (lineBreakList.get(i) - 1) * lRSpacing) / 2 + w / 2 + (lRSpacing + w) * j;
                                } else if (txtType == 2) {
                                    // Right alignment: the line ends at the right padding.
                                    x = getWidth() - padding - wordWidthList.get(i) - (lineBreakList.get(i) - 1) * lRSpacing + w / 2 + (lRSpacing + w) * j;
                                } else {
                                    // Any other txtType justifies: free space is split evenly over
                                    // the gaps, and a one-cell line has no gaps, so jj is 0. For
                                    // width 300, padding 30, three cells of 40 and no spacing:
                                    // (300 - 60 - 120) / 2 = 60 extra per gap, centres at 50, 150
                                    // and 250.
                                    int jj = lineBreakList.get(i) - 1 != 0 ? (getWidth() - 2 * padding - wordWidthList.get(i) - (lineBreakList.get(i) - 1) * lRSpacing) / (lineBreakList.get(i) - 1) : 0;
                                    x = padding + w / 2 + (lRSpacing + w) * j + j * jj;
                                }

                                // First row centre sits half a cell below the top padding.
                                int y = padding + factor + w / 2;
                                canvas.drawText(wordList.get(j), x, y, tp1);
                                canvas.drawText(wordList.get(j), x, y, mOuterPaint);
                            }
                        } else if (i < lineBreakList.size()) {
                            for (int j = lineBreakList.get(i - 1); j < lineBreakList.get(i); j++) {
                                int x = 0;
                                if (txtType == 0) {
                                    x = padding + w / 2 + (j - lineBreakList.get(i - 1)) * (lRSpacing + w);
                                } else if (txtType == 1) {
                                    x = (getWidth() - wordWidthList.get(i) - (lineBreakList.get(i) - lineBreakList.get(i - 1) - 1) * lRSpacing) / 2 + w / 2 + (j - lineBreakList.get(i - 1)) * (lRSpacing + w);
                                } else if (txtType == 2) {
                                    x = getWidth() - padding - wordWidthList.get(i) - (lineBreakList.get(i) - lineBreakList.get(i - 1) - 1) * lRSpacing + w / 2 + (j - lineBreakList.get(i - 1)) * (lRSpacing + w);
                                } else {
                                    int jj = lineBreakList.get(i) - lineBreakList.get(i - 1) - 1 != 0 ? (getWidth() - 2 * padding - wordWidthList.get(i) - (lineBreakList.get(i) - lineBreakList.get(i - 1) - 1) * lRSpacing) / (lineBreakList.get(i) - lineBreakList.get(i - 1) - 1) : 0;
                                    x = padding + w / 2 + (j - lineBreakList.get(i - 1)) * (lRSpacing + w) + (j - lineBreakList.get(i - 1)) * jj;
                                }

                                // Each later row moves down by one cell plus tBSpacing.
                                int y = padding + factor + w / 2 + i * (tBSpacing + w);
                                canvas.drawText(wordList.get(j), x, y, tp1);
                                canvas.drawText(wordList.get(j), x, y, mOuterPaint);
                            }
                        } else {
                            for (int k = lineBreakList.get(i - 1); k < wordList.size(); k++) {
                                int x = 0;
                                if (txtType == 0) {
                                    x = padding + w / 2 + (k - lineBreakList.get(i - 1)) * (lRSpacing + w);
                                } else if (txtType == 1) {
                                    x = (getWidth() - wordWidthList.get(i) - (wordList.size() - lineBreakList.get(i - 1) - 1) * lRSpacing) / 2 + w / 2 + (k - lineBreakList.get(i - 1)) * (lRSpacing + w);
                                } else if (txtType == 2) {
                                    x = getWidth() - padding - wordWidthList.get(i) - (wordList.size() - lineBreakList.get(i - 1) - 1) * lRSpacing + w / 2 + (k - lineBreakList.get(i - 1)) * (lRSpacing + w);
                                } else {
                                    int jj = wordList.size() - lineBreakList.get(i - 1) - 1 != 0 ? (getWidth() - 2 * padding - wordWidthList.get(i) - (wordList.size() - lineBreakList.get(i - 1) - 1) * lRSpacing) / (wordList.size() - lineBreakList.get(i - 1) - 1) : 0;
                                    x = padding + w / 2 + (k - lineBreakList.get(i - 1)) * (lRSpacing + w) + (k - lineBreakList.get(i - 1)) * jj;
                                }

                                int y = padding + factor + w / 2 + i * (tBSpacing + w);
                                canvas.drawText(wordList.get(k), x, y, tp1);
                                canvas.drawText(wordList.get(k), x, y, mOuterPaint);
                            }
                        }
                    }
                }
            } else {
                // A single column is centred horizontally and always starts at the top padding,
                // whatever txtType is.
                if (wordWidthList.size() == 1) {
                    for (int i = 0; i < wordList.size(); i++) {
                        int x = getWidth() / 2;
                        int y = padding + factor + w / 2 + w * i + lRSpacing * i;
                        canvas.drawText(wordList.get(i), x, y, tp1);
                        canvas.drawText(wordList.get(i), x, y, mOuterPaint);
                    }
                } else {
                    for (int i = 0; i < wordWidthList.size(); i++) {
                        int y = 0;

                        // Column centre moves right by one cell plus tBSpacing per line.
                        int x = padding + w / 2 + i * (tBSpacing + w);

                        if (i == 0) {
                            for (int j = 0; j < lineBreakList.get(i); j++) {
                                if (txtType == 0) {
                                    y = padding + factor + w / 2 + j * (lRSpacing + w);
                                } else if (txtType == 1) {
                                    // Same alignment rules as the horizontal rows, applied to y
                                    // against the view height.
                                    y = (getHeight() - wordWidthList.get(i) - (lineBreakList.get(i) - 1) * lRSpacing) / 2 + factor + w / 2 + j * (lRSpacing + w);
                                } else if (txtType == 2) {
                                    y = getHeight() - padding - wordWidthList.get(i) - (lineBreakList.get(i) - 1) * lRSpacing + factor + w / 2 + j * (lRSpacing + w);
                                } else {
                                    // Justified columns spread the free height over the gaps; a
                                    // one-cell column gives jj = 0.
                                    int jj = lineBreakList.get(i) - 1 != 0 ? (getHeight() - 2 * padding - wordWidthList.get(i) - (lineBreakList.get(i) - 1) * lRSpacing) / (lineBreakList.get(i) - 1) : 0;
                                    y = padding + factor + w / 2 + j * (lRSpacing + w) + j * jj;
                                }

                                canvas.drawText(wordList.get(j), x, y, tp1);
                                canvas.drawText(wordList.get(j), x, y, mOuterPaint);
                            }
                        } else if (i < lineBreakList.size()) {
                            for (int j = lineBreakList.get(i - 1); j < lineBreakList.get(i); j++) {

                                if (txtType == 0) {
                                    y = padding + factor + w / 2 + (j - lineBreakList.get(i - 1)) * (lRSpacing + w);
                                } else if (txtType == 1) {
                                    y = (getHeight() - wordWidthList.get(i) - (lineBreakList.get(i) - lineBreakList.get(i - 1) - 1) * lRSpacing) / 2 + factor + w / 2 + (j - lineBreakList.get(i - 1)) * (lRSpacing + w);
                                } else if (txtType == 2) {
                                    y = getHeight() - padding - wordWidthList.get(i) - (lineBreakList.get(i) - lineBreakList.get(i - 1) - 1) * lRSpacing + factor + w / 2 + (j - lineBreakList.get(i - 1)) * (lRSpacing + w);
                                } else {
                                    int jj = lineBreakList.get(i) - lineBreakList.get(i - 1) - 1 != 0 ? (getHeight() - 2 * padding - wordWidthList.get(i) - (lineBreakList.get(i) - lineBreakList.get(i - 1) - 1) * lRSpacing) / (lineBreakList.get(i) - lineBreakList.get(i - 1) - 1) : 0;
                                    y = padding + factor + w / 2 + (j - lineBreakList.get(i - 1)) * (lRSpacing + w) + (j - lineBreakList.get(i - 1)) * jj;
                                }

                                canvas.drawText(wordList.get(j), x, y, tp1);
                                canvas.drawText(wordList.get(j), x, y, mOuterPaint);
                            }
                        } else {
                            for (int k = lineBreakList.get(i - 1); k < wordList.size(); k++) {

                                if (txtType == 0) {
                                    y = padding + factor + w / 2 + (k - lineBreakList.get(i - 1)) * (lRSpacing + w);
                                } else if (txtType == 1) {
                                    y = (getHeight() - wordWidthList.get(i) - (wordList.size() - lineBreakList.get(i - 1) - 1) * lRSpacing) / 2 + factor + w / 2 + (k - lineBreakList.get(i - 1)) * (lRSpacing + w);
                                } else if (txtType == 2) {
                                    y = getHeight() - padding - wordWidthList.get(i) - (wordList.size() - lineBreakList.get(i - 1) - 1) * lRSpacing + factor + w / 2 + (k - lineBreakList.get(i - 1)) * (lRSpacing + w);
                                } else {
                                    int jj = wordList.size() - lineBreakList.get(i - 1) - 1 != 0 ? (getHeight() - 2 * padding - wordWidthList.get(i) - (wordList.size() - lineBreakList.get(i - 1) - 1) * lRSpacing) / (wordList.size() - lineBreakList.get(i - 1) - 1) : 0;
                                    y = padding + factor + w / 2 + (k - lineBreakList.get(i - 1)) * (lRSpacing + w) + (k - lineBreakList.get(i - 1)) * jj;
                                }

                                canvas.drawText(wordList.get(k), x, y, tp1);
                                canvas.drawText(wordList.get(k), x, y, mOuterPaint);
                            }
                        }
                    }
                }
            }
            canvas.restore();
        }
        // The edit border and handles are drawn last, so they sit above text and frame.
        if (isEdit) {
            drawFrame(canvas);
        }
    }

    /**
     * Returns true for every event, so the view keeps receiving the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                // Per-gesture flags are reset on each press.
                isYB = false;
                isOne = true;
                isSlide = false;
                btX = (int) event.getX();
                btY = (int) event.getY();
                // Handle zones are padding-sized squares in the corners, in view-local
                // coordinates.
                leftM_W = getWidth() - padding;
                leftM_H = getHeight() - padding;

                // The bottom-right corner is checked first and ends the case, so it wins over the
                // other zones; the angle and distance from centre at this moment are the baseline
                // for the zoom and rotate.
                if (event.getX() >= leftM_W && event.getY() >= leftM_H) {
                    moveType = 2;
                    degree = getDegree(event);
                    spacing = getSpacing(event);
                    break;
                }

                // The middle strip, between the left and right padding at any height, starts a
                // drag; presses on the side margins outside the two top corners leave moveType as
                // it was, which is 0 after a finished gesture.
                if (event.getX() > padding && event.getX() < leftM_W) {
                    moveType = 1;
                    actionX = event.getRawX();
                    actionY = event.getRawY();
                } else if (event.getX() <= padding && event.getY() <= padding) {
                    moveType = 4;
                } else if (event.getX() >= leftM_W && event.getY() <= padding) {
                    moveType = 3;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (moveType == 2 && isEdit) {
                    //缩放大小值  range 0.6 - 4
                    scale = scale * getSpacing(event) / spacing;
                    if (scale >= 0.6 && scale <= 4) {
                        setScaleX(scale);
                        setScaleY(scale);
                    } else {
                        if (scale < 0.6) {
                            scale = 0.6f;
                        } else {
                            scale = 4;
                        }
                    }
                    //旋转
                    rotation = rotation + getDegree(event) - degree;
                    if (rotation > 360) {
                        rotation -= 360;
                    }
                    if (rotation < -360) {
                        rotation += 360;
                    }
                    if (rotation < 10 && rotation > -10) {
                        rotation = 0;
                    }
                    // mListener must have been set through setClickListener before any gesture
                    // reaches here.
                    setRotation(rotation);
                    setScaleX(scale);
                    setScaleY(scale);
                    this.invalidate();
                    mListener.onRotationScale(rotation, scale);
                    return true;
                } else if (moveType == 1) {
                    // Any move with an x or y change marks the gesture as a slide, so a drag in
                    // any direction does not count as a tap.
                    if (event.getRawX() - actionX != 0 || event.getRawY() - actionY != 0) {
                        if (isOne) {
                            isOne = false;
                            isSlide = true;
                        }
                    }
                    //拖动
                    translationX = translationX + (event.getRawX() - actionX) * proportion;
                    actionX = event.getRawX();
                    if (translationX < -widthWS) {
                        translationX = -widthWS;
                    } else if (translationX > widthWS) {
                        translationX = widthWS;
                    }
                    // Same step and clamp for y, held within ±heightWS.
                    translationY = translationY + (event.getRawY() - actionY) * proportion;
                    actionY = event.getRawY();
                    if (translationY < -heightWS) {
                        translationY = -heightWS;
                    } else if (translationY > heightWS) {
                        translationY = heightWS;
                    }
                    setTranslationX(translationX);
                    setTranslationY(translationY);
                    mListener.onTranslation(translationX, translationY);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_CANCEL:
                isYB = true;
                moveType = 0;
                break;
            case MotionEvent.ACTION_UP:
                isYB = true;
                // A tap means the finger lifted within 3 px of the press on both axes; a tap in
                // the middle with no slide toggles edit mode.
                if ((int) event.getX() >= btX - 3 && (int) event.getX() <= btX + 3 && (int) event.getY() >= btY - 3 && (int) event.getY() <= btY + 3) {
                    if (moveType == 1 && !isSlide) {
                        isEdit = !isEdit;
                        mListener.onBt(this, isEdit);
                        invalidate();
                    }
                }

                // The edit and close handles act only while edit mode is on, that is while their
                // icons are shown.
                if ((int) event.getX() >= btX - 3 && (int) event.getX() <= btX + 3 && (int) event.getY() >= btY - 3 && (int) event.getY() <= btY + 3) {
                    if (moveType == 3 && isEdit) {
                        mListener.onEdit(getWords());
                    }
                }

                if ((int) event.getX() >= btX - 3 && (int) event.getX() <= btX + 3 && (int) event.getY() >= btY - 3 && (int) event.getY() <= btY + 3) {
                    if (moveType == 4 && isEdit) {
                        mListener.onClose();
                    }
                }

                // Cleared so the next gesture starts idle.
                moveType = 0;
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
        }

        return true;
    }

    /**
     * Converts a dp value to pixels with the current display density.
     */
    public int dp2sp(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    /**
     * @param words 文字数据集
     */
    public void setTextWord(ArrayList<String> words) {
        // Every index in lineBreakList must still fit the new list, or the lookups in setWH fail.
        wordList.clear();
        wordList.addAll(words);
        setWH();
    }

    /**
     * @param orderList 换行标记数据集
     */
    public void setLineBreakList(ArrayList<Integer> orderList) {
        // A null list is treated as empty, giving a single line.
        lineBreakList.clear();
        if (orderList != null) {
            lineBreakList.addAll(orderList);
        }
        setWH();
    }

    public void setSpacingY(int tBSpacing) {
        this.tBSpacing = tBSpacing;
        setWH();
    }

    public int getSpacingY() {
        return tBSpacing;
    }

    /**
     * @param isEdit 编辑状态
     *               是否显示编辑框和手柄
     */
    public void setIsEdit(boolean isEdit) {
        // Only a redraw is needed, since the handles live inside the existing padding.
        this.isEdit = isEdit;
        invalidate();
    }

    /**
     * @param x 拖动x值
     * @param y 拖动y值
     */
    public void setTranslation(float x, float y) {
        // The fields are updated too, so the next drag continues from this position.
        translationX = x;
        translationY = y;
        setTranslationX(translationX);
        setTranslationY(translationY);
        invalidate();
    }

    /**
     * Rebuilds the per-line counts and widths, finds the widest line including gaps, and resizes
     * the view in the current orientation.
     */
    public void setWH() {
        int w = getTextWidth(mOuterPaint, "\u534d");
        wordWidthList.clear();
        wordNumberList.clear();
        // Without breaks everything is one line; width counts characters, not pieces, so ["ab",
        // "c"] with w 30 gives 90.
        if (lineBreakList.size() == 0) {
            StringBuilder a = new StringBuilder();
            for (String p : wordList) {
                a.append(p);
            }
            wordNumberList.add(wordList.size());
            wordWidthList.add(a.toString().length() * w);
        } else {
            // Each break closes one line, and after the last break one more line takes the rest:
            // five pieces with [2, 4] give counts [2, 2, 1].
            for (int i = 0; i < lineBreakList.size(); i++) {
                StringBuilder a = new StringBuilder();
                if (i == 0) {
                    for (int j = 0; j < lineBreakList.get(i); j++) {
                        a.append(wordList.get(j));
                    }
                    wordNumberList.add(lineBreakList.get(i));
                    wordWidthList.add(a.toString().length() * w);

                    if (i == lineBreakList.size() - 1) {
                        StringBuilder f = new StringBuilder();
                        for (int g = lineBreakList.get(i); g < wordList.size(); g++) {
                            f.append(wordList.get(g));
                        }
                        wordNumberList.add(wordList.size() - lineBreakList.get(i));
                        wordWidthList.add(f.toString().length() * w);
                    }
                } else {
                    for (int j = lineBreakList.get(i - 1); j < lineBreakList.get(i); j++) {
                        a.append(wordList.get(j));
                    }
                    wordNumberList.add(lineBreakList.get(i) - lineBreakList.get(i - 1));
                    wordWidthList.add(a.toString().length() * w);

                    if (i == lineBreakList.size() - 1) {
                        StringBuilder f = new StringBuilder();
                        for (int g = lineBreakList.get(i); g < wordList.size(); g++) {
                            f.append(wordList.get(g));
                        }
                        wordNumberList.add(wordList.size() - lineBreakList.get(i));
                        wordWidthList.add(f.toString().length() * w);
                    }
                }
            }
        }

        // Widest line including its gaps: a width of 120 over four pieces with lRSpacing 10 gives
        // 150.
        int wab = 0;
        for (int i = 0; i < wordWidthList.size(); i++) {
            int width = wordWidthList.get(i) + (wordNumberList.get(i) - 1) * lRSpacing;
            if (wab < width) {
                wab = width;
            }
        }

        // Horizontal: width is the widest line plus padding on both sides; height is lines times w
        // plus tBSpacing between lines: three lines, w 30, tBSpacing 5 and padding 45 give 90 + 10
        // + 90 = 190.
        if (isLevel) {
            setWidth(padding * 2 + wab);
            setHeight(wordWidthList.size() * w + (wordWidthList.size() - 1) * tBSpacing + padding * 2);
            width = wab;
            height = wordWidthList.size() * w + (wordWidthList.size() - 1) * tBSpacing;
        } else {
            setHeight(padding * 2 + wab);
            setWidth(wordWidthList.size() * w + (wordWidthList.size() - 1) * tBSpacing + padding * 2);
            width = wordWidthList.size() * w + (wordWidthList.size() - 1) * tBSpacing;
            height = wab;
        }
        invalidate();
    }

    /**
     * @param colour 字体颜色
     */
    public void setTextColour(int colour) {
        // Takes a colour resource id, not a colour value.
        mOuterPaint.setColor(AppApplication.getInstance().getResources().getColor(colour));
        invalidate();
    }

    /**
     * @param sizeSP 字体大小
     */
    public void onTextSize(int sizeSP) {
        // sizeSP is converted to pixels for the paints, and setWH re-measures because the cell
        // width changes.
        textSizeSP = sizeSP;
        textSize = dp2sp(sizeSP);
        mInnerPaint.setTextSize(textSize);
        mOuterPaint.setTextSize(textSize);
        tp1.setTextSize(textSize);
        setTextSize(textSizeSP);
        setWH();
    }

    /**
     * 加粗
     */
    public void onTextBold() {
        // Fake bold widens the glyphs, so setWH measures the cell again.
        isBold = isBold ? false : true;
        mInnerPaint.setFakeBoldText(isBold);
        mOuterPaint.setFakeBoldText(isBold);
        tp1.setFakeBoldText(isBold);
        setWH();
    }

    /**
     * @param type 文字排版
     *             0 居左 1 居中 2 居右 其他 两端分散
     */
    public void setTextType(int type) {
        // Alignment does not change the view size, so a redraw is enough.
        txtType = type;
        invalidate();
    }

    /**
     * @param isP true 横排 false 竖排
     */
    public void setIsLevel(boolean isP) {
        isLevel = isP;
        setWH();
    }

    /**
     * @param spacingX 左右间距
     * @param lod      排版参数
     */
    public void setSpacingX(int spacingX, int lod) {
        // Spacing changes line widths, so the view is resized.
        lRSpacing = spacingX;
        loding = lod;
        setWH();
    }

    public int getSpacingX() {
        return lRSpacing;
    }

    public int getLoding() {
        return loding;
    }

    public void setProportion(float proportion) {
        // padding is an int multiplied in place, so the result is truncated and each call scales
        // the current value: 45 times 1.5 gives 67.
        this.proportion = proportion;
        padding *= proportion;
        setWH();
    }

    public void setStrokeColour(int colour) {
        // Resolved from a resource id at once; onDraw applies it on the next frame.
        strokeColour = getResources().getColor(colour);
        invalidate();
    }

    public void setStrokeSize(int size) {
        StrokeSize = size;
        invalidate();
    }

    public void setFrameFillet(int radious) {
        // Corner radius in pixels for both axes of the frame.
        frame_fillet = radious;
        invalidate();
    }

    public void setFrameColor(int colour) {
        frame_color = colour;
        invalidate();
    }

    public void setFrameType(int type) {
        frame_type = type;
        invalidate();
    }

    public void setTxtSize(int size) {
        // Unlike onTextSize, this takes pixels and converts back to dp for the TextView size.
        textSizeSP = CommonUtils.px2dip(size);
        textSize = size;
        mOuterPaint.setTextSize(textSize);
        tp1.setTextSize(textSize);
        setTextSize(textSizeSP);
        setWH();
    }

    public void onTextProjectionColor(int colour) {
        this.colour = colour;
        // The shadow radius and both offsets all equal widthP, so the shadow falls down and right
        // by its own blur radius.
        mOuterPaint.setShadowLayer(widthP, widthP, widthP, getResources().getColor(colour));
        invalidate();
    }

    public void onTextProjectionWidth(float widthP) {
        this.widthP = widthP;
        // The shadow is only applied once a colour has been chosen; a radius of 0 removes the
        // shadow layer.
        if (colour != -1) {
            mOuterPaint.setShadowLayer(widthP, widthP, widthP, getResources().getColor(colour));
        }
        invalidate();
    }

    /**
     * @param index 文字透明度
     */
    public void setTextAlpha(int index) {
        // Percent from 0 to 100, scaled to 0–255 in onDraw.
        alpha = index;
        invalidate();
    }

    public void onTextTypeface(String fontPath) {
        // An empty path or "no" restores the default serif face; otherwise the font is loaded from
        // the file path.
        if (TextUtils.isEmpty(fontPath) || fontPath.equals("no")) {
            font = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        } else {
            font = Typeface.createFromFile(fontPath);
        }
        mOuterPaint.setTypeface(font);
        tp1.setTypeface(font);
        invalidate();
    }

    /**
     * Joins the pieces back into text with "\n" after the last piece of each line but the final
     * one: ["a", "b", "c"] with [2] gives "ab\nc".
     */
    public String getWords() {
        StringBuilder a = new StringBuilder();
        if (lineBreakList.size() == 0) {
            for (String p : wordList) {
                a.append(p);
            }
        } else {

            for (int i = 0; i < lineBreakList.size(); i++) {
                if (i == 0) {
                    for (int j = 0; j < lineBreakList.get(i); j++) {
                        if (j == lineBreakList.get(i) - 1) {
                            a.append(wordList.get(j) + "\n");
                        } else {
                            a.append(wordList.get(j));
                        }
                    }
                    if (i == lineBreakList.size() - 1) {
                        for (int g = lineBreakList.get(i); g < wordList.size(); g++) {
                            a.append(wordList.get(g));
                        }
                    }
                } else {
                    for (int j = lineBreakList.get(i - 1); j < lineBreakList.get(i); j++) {
                        if (j == lineBreakList.get(i) - 1) {
                            a.append(wordList.get(j) + "\n");
                        } else {
                            a.append(wordList.get(j));
                        }
                    }
                    if (i == lineBreakList.size() - 1) {
                        for (int g = lineBreakList.get(i); g < wordList.size(); g++) {
                            a.append(wordList.get(g));
                        }
                    }
                }
            }
        }
        return a.toString();
    }

    public int getTxtAlpha() {
        return alpha;
    }

    /**
     * Sums the rounded-up advance of each character: advances of 10.2 and 9.1 give 11 + 10 = 21;
     * null or empty gives 0.
     */
    public int getTextWidth(Paint paint, String str) {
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

    /**
     * Sizes are divided by scale because the view itself is scaled, so the border inset and icons
     * keep a fixed size on screen: padding 45 at scale 1.5 gives 30 px icons that appear 45 px
     * wide. The icons sit at top-left (close), top-right (edit) and bottom-right (zoom), the same
     * corners onTouchEvent checks.
     */
    public void drawFrame(Canvas c) {
        rectF.set(padding * 1.0f / scale / 2, padding * 1.0f / scale / 2, getWidth() - (padding * 1.0f / scale / 2), getHeight() - (padding * 1.0f / scale / 2));
        zoomBitmap = BitmapUtils.getNewBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_operation), (int) (padding * 1.0f / scale), (int) (padding * 1.0f / scale));
        editBitmap = BitmapUtils.getNewBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_edit), (int) (padding * 1.0f / scale), (int) (padding * 1.0f / scale));
        closeBitmap = BitmapUtils.getNewBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.delete), (int) (padding * 1.0f / scale), (int) (padding * 1.0f / scale));
        c.save();
        c.drawRoundRect(rectF, 5, 5, pictureFramePaint);
        c.restore();
        c.save();
        c.drawBitmap(zoomBitmap, getWidth() - (padding * 1.0f / scale), getHeight() - (padding * 1.0f / scale), pictureFramePaint);
        c.restore();
        c.save();
        c.drawBitmap(editBitmap, getWidth() - (padding * 1.0f / scale), 0, pictureFramePaint);
        c.restore();
        c.save();
        c.drawBitmap(closeBitmap, 0, 0, pictureFramePaint);
        c.restore();
    }

    /**
     * Angle in degrees of the first pointer around the view centre, from atan2, so in the range
     * -180 to 180 with y pointing down; if reading the pointer throws, it returns atan2(0, 0),
     * which is 0.
     */
    public float getDegree(MotionEvent event) {
        double delta_x = 0;
        double delta_y = 0;

        try {
            delta_x = event.getX(0) - getWidth() / 2F;
            delta_y = event.getY(0) - getHeight() / 2F;

        } catch (Exception e) {
            return (float) Math.toDegrees(Math.atan2(0.0, 0.0));
        }
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Distance of the first pointer from the view centre; if reading it throws, it returns 0.
     */
    public float getSpacing(MotionEvent event) {
        float x = 0.0f;
        float y = 0.0f;

        try {
            x = event.getX(0) - getWidth() / 2F;
            y = event.getY(0) - getHeight() / 2F;
        } catch (Exception e) {
            return (float) Math.sqrt(0.0);
        }

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 高清图片拖动限制坐标轴
     *
     * @param xx 最大x轴值
     * @param yy 最大y轴值
     */
    public void setWH_hd(int xx, int yy, int translationY_bg) {
        // Sets the drag limits and the starting vertical offset; translationX is left as it was.
        widthWS = xx;
        heightWS = yy;
        translationY = translationY_bg;
        setTranslationY(translationY);
        invalidate();
    }

    public void setClickListener(OnMenuClickListener l) {
        mListener = l;
    }

    /**
     * onBt fires after a tap toggles edit mode, onEdit receives the text from getWords,
     * onTranslation reports every clamped drag step, and onRotationScale every zoom or rotate
     * step.
     */
    public interface OnMenuClickListener {
        void onBt(WrittenWordsView wordsView, boolean isEdit);

        void onEdit(String content);

        void onClose();

        void onTranslation(float x, float y);

        void onRotationScale(float rotation, float scale);
    }


}
