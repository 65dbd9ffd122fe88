/*
 * A draggable, rotatable text sticker that draws two word lists, one string per square cell, in a
 * single row or column, with each list clipped to its own share of the view as set by proportion.
 * Each half can also get its own dashed, solid or filled rounded frame. Touches are sorted on
 * ACTION_DOWN by where they land: the bottom-right corner rotates and scales, the middle band
 * drags, and the top corners close or edit. A tap in the middle toggles edit mode, which draws a
 * dashed border and three corner icons. Setters change the shared paint and layout fields, then
 * either resize through setWidthHeight or just redraw, and results go out through
 * OnMenuClickListener, which has to be set before a gesture reaches the move or up handling.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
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

public class DivisionWordsView extends AppCompatTextView {

    /**
     * Inset in pixels on every side; it is also the size of the corner hit zones in onTouchEvent
     * and the base icon size in drawFrame.
     */
    public int padding = CommonUtils.dip2px(15);
    /**
     * Extra pixels added between consecutive glyph cells in both layout and drawing.
     */
    public int bspacing = 0;
    /**
     * Stored by setSpacingX and returned by getSpacingX; layout and drawing here read bspacing
     * instead.
     */
    public int loding = 50;

    /**
     * Reused by drawFrame for the edit border; the frame branches in onDraw declare a local of the
     * same name.
     */
    public RectF rectF = new RectF();
    public Bitmap zoomBitmap, editBitmap, closeBitmap;
    /**
     * Current uniform scale, held to the range 0.6 to 4 by ACTION_MOVE; drawFrame divides by it so
     * the border inset and icons keep their on-screen size.
     */
    public float scale = 1;
    public int colorDefault = getResources().getColor(R.color.line_color);
    public boolean isEdit = false;
    /**
     * Gesture mode chosen on ACTION_DOWN: 0 none, 1 drag, 2 rotate and scale, 3 edit corner, 4
     * close corner; reset to 0 on up and cancel.
     */
    public int moveType = 0;
    /**
     * isSlide turns true on the first drag movement of a gesture, and isOne makes sure that
     * happens once. Both are reset on down, and isYB is false from down until up or cancel.
     */
    public boolean isSlide = false;
    public boolean isOne = true;
    public boolean isYB = true;

    /**
     * Text size in pixels for the paints; textSizeSP keeps the matching number passed to
     * setTextSize.
     */
    public int textSize = dp2sp(20);
    /**
     * True lays the cells out in a row split top and bottom; false lays them out in a column split
     * left and right.
     */
    public boolean type = false;
    public int textSizeSP = 20;
    /**
     * Percentage from 0 to 100, turned into a 0 to 255 paint alpha in onDraw.
     */
    public int alpha = 100;
    /**
     * Frame style for the first and second half: 0 none, 1 dashed outline, 2 solid outline, 3
     * filled.
     */
    public int frame_type1 = 0;
    public int frame_type2 = 0;
    /**
     * Colour resource ids, resolved each time onDraw runs.
     */
    public int frame_color1 = R.color.black;
    public int frame_color2 = R.color.white;
    public int frame_fillet = 0;
    /**
     * Fraction of the height (row) or width (column) where the first list's clip region ends and
     * the second's begins.
     */
    public float proportion = 0.5f;

    public Typeface font = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
    public int textColorOne = R.color.black;
    public int textColorTwo = R.color.white;
    /**
     * One string per cell; setText1 and setText2 replace these references.
     */
    public ArrayList<String> word1List = new ArrayList<>();
    public ArrayList<String> word2List = new ArrayList<>();
    public boolean isBold = false;
    /**
     * textOnePaint and textTwoPaint draw the two lists, and pictureFramePaint draws the edit
     * border and icons. tp1 only has its size and typeface kept in step.
     */
    public Paint tp1, mInnerPaint, textOnePaint, textTwoPaint, pictureFramePaint;

    public OnMenuClickListener mListener;

    /**
     * onEdit gets each list joined into one string, onBt fires after a tap toggles edit mode, and
     * onTranslation and onRotationScale report the clamped values on each move.
     */
    public interface OnMenuClickListener {

        void onEdit(String word1, String word2);

        void onClose();

        void onBt(DivisionWordsView mFrameView, boolean isEdit);

        void onTranslation(float translationX, float translationY);

        void onRotationScale(float rotationDrgree, float scaleDrgree);
    }

    public DivisionWordsView(Context context) {
        this(context, null);
    }

    public DivisionWordsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds every paint at textSize, fills each list with six default characters, and sizes the
     * view as a six-cell column. For example, padding 45 and a cell of 60 give width 150 and
     * height 90 + 360 + 5 * bspacing.
     */
    public DivisionWordsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextSize(textSizeSP);
        tp1 = new Paint();
        tp1.setStyle(Paint.Style.STROKE);
        tp1.setAntiAlias(true);
        tp1.setDither(true);
        tp1.setTextAlign(Paint.Align.CENTER);
        tp1.setTextSize(textSize);

        mInnerPaint = new Paint();
        mInnerPaint.setAntiAlias(true);
        mInnerPaint.setDither(true);
        mInnerPaint.setTextAlign(Paint.Align.CENTER);
        mInnerPaint.setTextSize(textSize);
        mInnerPaint.setColor(colorDefault);
        // The later setColor replaces the one before it, so this paint ends up blue.
        mInnerPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));

        textOnePaint = new Paint();
        textOnePaint.setAntiAlias(true);
        textOnePaint.setDither(true);
        textOnePaint.setTextAlign(Paint.Align.CENTER);
        textOnePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));
        textOnePaint.setTextSize(textSize);

        textTwoPaint = new Paint();
        textTwoPaint.setAntiAlias(true);
        textTwoPaint.setDither(true);
        textTwoPaint.setTextAlign(Paint.Align.CENTER);
        textTwoPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.black));
        textTwoPaint.setTextSize(textSize);

        textOnePaint.setTypeface(font);
        textTwoPaint.setTypeface(font);

        pictureFramePaint = new Paint();
        pictureFramePaint.setAntiAlias(true);
        pictureFramePaint.setStyle(Paint.Style.STROKE);
        pictureFramePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));
        // Dash pattern of 8px on, 8px off, the same one the frame branches in onDraw use.
        pictureFramePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        pictureFramePaint.setStrokeWidth(2f);

        word1List.add("让");
        word1List.add("图");
        word1List.add("片");
        word1List.add("更");
        word1List.add("自");
        word1List.add("我");
        word2List.add("拼");
        word2List.add("出");
        word2List.add("你");
        word2List.add("的");
        word2List.add("风");
        word2List.add("格");
        // The width of one sample glyph serves as the square cell size for every character.
        int textWidth = getTextWidth(textOnePaint, "卍");
        setWidth(2 * padding + textWidth);
        setHeight(2 * padding + textWidth * 6 + 5 * bspacing);
    }

    /**
     * Draws the first-half frame, then the second-half frame, then both text lists, then the edit
     * overlay on top. super.onDraw is not called, so the inherited TextView text is not drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // Each frame is one rounded rect around the whole content box, reaching 5dp past the
        // padding inset, and the clip shows only this half of it. For example, in a column 150
        // wide with proportion 0.5, only x < 75 is kept.
        if (frame_type1 == 1) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(AppApplication.getInstance().getResources().getColor(frame_color1));
            paint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
            paint.setStrokeWidth(2f);
            canvas.save();
            if (type) {
                canvas.clipRect(0, 0, getWidth(), getHeight() * proportion);
            } else {
                canvas.clipRect(0, 0, getWidth() * proportion, getHeight());
            }
            RectF rectF = new RectF(padding - CommonUtils.dip2px(5), padding - CommonUtils.dip2px(5),
                    getWidth() - padding + CommonUtils.dip2px(5), getHeight() - padding + CommonUtils.dip2px(5));
            canvas.drawRoundRect(rectF, frame_fillet, frame_fillet, paint);
            canvas.restore();
        } else if (frame_type1 == 2) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(AppApplication.getInstance().getResources().getColor(frame_color1));
            paint.setPathEffect(null);
            paint.setStrokeWidth(2f);
            canvas.save();
            if (type) {
                canvas.clipRect(0, 0, getWidth(), getHeight() * proportion);
            } else {
                canvas.clipRect(0, 0, getWidth() * proportion, getHeight());
            }
            RectF rectF = new RectF(padding - CommonUtils.dip2px(5), padding - CommonUtils.dip2px(5),
                    getWidth() - padding + CommonUtils.dip2px(5), getHeight() - padding + CommonUtils.dip2px(5));
            canvas.drawRoundRect(rectF, frame_fillet, frame_fillet, paint);
            canvas.restore();
        } else if (frame_type1 == 3) {
            // No style is set, so the paint keeps its default fill and the rounded rect is filled.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(AppApplication.getInstance().getResources().getColor(frame_color1));
            canvas.save();
            if (type) {
                canvas.clipRect(0, 0, getWidth(), getHeight() * proportion);
            } else {
                canvas.clipRect(0, 0, getWidth() * proportion, getHeight());
            }
            RectF rectF = new RectF(padding - CommonUtils.dip2px(5), padding - CommonUtils.dip2px(5),
                    getWidth() - padding + CommonUtils.dip2px(5), getHeight() - padding + CommonUtils.dip2px(5));
            canvas.drawRoundRect(rectF, frame_fillet, frame_fillet, paint);
            canvas.restore();
        }

        // The second frame uses the complement of the first half's clip, so together the two
        // halves cover the view.
        if (frame_type2 == 1) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(AppApplication.getInstance().getResources().getColor(frame_color2));
            paint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
            paint.setStrokeWidth(2f);
            canvas.save();
            if (type) {
                canvas.clipRect(0, getHeight() * proportion, getWidth(), getHeight());
            } else {
                canvas.clipRect(getWidth() * proportion, 0, getWidth(), getHeight());
            }
            RectF rectF = new RectF(padding - CommonUtils.dip2px(5), padding - CommonUtils.dip2px(5),
                    getWidth() - padding + CommonUtils.dip2px(5), getHeight() - padding + CommonUtils.dip2px(5));
            canvas.drawRoundRect(rectF, frame_fillet, frame_fillet, paint);
            canvas.restore();
        } else if (frame_type2 == 2) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(AppApplication.getInstance().getResources().getColor(frame_color2));
            paint.setPathEffect(null);
            paint.setStrokeWidth(2f);
            canvas.save();
            if (type) {
                canvas.clipRect(0, getHeight() * proportion, getWidth(), getHeight());
            } else {
                canvas.clipRect(getWidth() * proportion, 0, getWidth(), getHeight());
            }
            RectF rectF = new RectF(padding - CommonUtils.dip2px(5), padding - CommonUtils.dip2px(5),
                    getWidth() - padding + CommonUtils.dip2px(5), getHeight() - padding + CommonUtils.dip2px(5));
            canvas.drawRoundRect(rectF, frame_fillet, frame_fillet, paint);
            canvas.restore();
        } else if (frame_type2 == 3) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(AppApplication.getInstance().getResources().getColor(frame_color2));
            canvas.save();
            if (type) {
                canvas.clipRect(0, getHeight() * proportion, getWidth(), getHeight());
            } else {
                canvas.clipRect(getWidth() * proportion, 0, getWidth(), getHeight());
            }
            RectF rectF = new RectF(padding - CommonUtils.dip2px(5), padding - CommonUtils.dip2px(5),
                    getWidth() - padding + CommonUtils.dip2px(5), getHeight() - padding + CommonUtils.dip2px(5));
            canvas.drawRoundRect(rectF, frame_fillet, frame_fillet, paint);
            canvas.restore();
        }

        int textWidth = getTextWidth(textOnePaint, "卍");
        Paint.FontMetricsInt fontMetricsInt = textOnePaint.getFontMetricsInt();
        // Offset from the cell centre to the baseline. With top -56 and bottom 14 it is 35 - 14 =
        // 21, so a baseline 21px below centre centres the glyph vertically.
        int baseUplineNate = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        // Maps the percentage to 0 to 255: 100 gives 255 and 50 gives 127.
        textOnePaint.setAlpha((int) (alpha * 2.55f));
        textTwoPaint.setAlpha((int) (alpha * 2.55f));

        // Both lists are drawn at the same cell positions, and the clip decides which list shows
        // on which side, so a split can cut through a character. The centre of cell i is at
        // padding + i * (w + bspacing) + w / 2; with padding 45, w 60, bspacing 10 and i 2, that
        // is 45 + 140 + 30 = 215.
        if (type) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), getHeight() * proportion);
            for (int i = 0; i < word1List.size(); i++) {
                int x = (i * textWidth + textWidth / 2 + padding + i * bspacing);
                int y = getHeight() / 2 + baseUplineNate;
                canvas.drawText(word1List.get(i), x, y, textOnePaint);
            }
            canvas.restore();

            canvas.save();
            canvas.clipRect(0, getHeight() * proportion, getWidth(), getHeight());
            for (int i = 0; i < word2List.size(); i++) {
                int x = (i * textWidth + textWidth / 2 + padding + i * bspacing);
                int y = getHeight() / 2 + baseUplineNate;
                canvas.drawText(word2List.get(i), x, y, textTwoPaint);
            }
            canvas.restore();
        } else {
            // Column layout: the cell centres run down the y axis by the same formula, plus the
            // baseline offset, at the horizontal middle.
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * proportion, getHeight());
            for (int i = 0; i < word1List.size(); i++) {
                int x = getWidth() / 2;
                int y = (i * textWidth + textWidth / 2 + baseUplineNate + padding + i * bspacing);
                canvas.drawText(word1List.get(i), x, y, textOnePaint);
            }
            canvas.restore();

            canvas.save();
            canvas.clipRect(getWidth() * proportion, 0, getWidth(), getHeight());
            for (int i = 0; i < word2List.size(); i++) {
                int x = getWidth() / 2;
                int y = (i * textWidth + textWidth / 2 + baseUplineNate + padding + i * bspacing);
                canvas.drawText(word2List.get(i), x, y, textTwoPaint);
            }
            canvas.restore();
        }

        // Drawn last so the border and icons sit above the text and frames.
        if (isEdit) {
            drawFrame(canvas);
        }

    }

    /**
     * Returns true for every event so the view keeps the whole gesture; only pointer 0 is
     * measured.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x, y;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isYB = false;
                isOne = true;
                isSlide = false;

                // The down point, compared on ACTION_UP to tell a tap from a drag.
                btX = (int) event.getX();
                btY = (int) event.getY();

                // Inner edges of the right and bottom padding strips.
                leftM_W = getWidth() - padding;
                leftM_H = getHeight() - padding;

                // Zones are tested in order: the bottom-right corner first, then any x strictly
                // between the side strips, whatever y is. With width 150 and padding 45, (100, 10)
                // drags but (120, 10) is the edit corner. Points in the side strips outside the
                // top corners leave moveType at 0.
                if (event.getX() >= leftM_W && event.getY() >= leftM_H) {
                    moveType = 2;//缩放-旋转
                    // Angle and distance of the touch from the view centre at down, used as the
                    // reference for the move deltas.
                    degree = getDegree(event);
                    spacing = getSpacing(event);
                } else if (event.getX() > padding && event.getX() < leftM_W) {
                    moveType = 1;//移动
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
                    // Multiplies by the ratio of the current centre distance to the one from down;
                    // scale 1 with spacing 100 and a distance of 150 gives 1.5. Values outside 0.6
                    // to 4 are clamped.
                    scale = scale * getSpacing(event) / spacing;
                    if (scale >= 0.6f && scale <= 4f) {
                        setScaleX(scale);
                        setScaleY(scale);
                    } else {
                        if (scale < 0.6f) {
                            scale = 0.6f;
                        } else {
                            scale = 4f;
                        }

                    }

                    // Adds the angle change since down, wraps past plus or minus 360, then snaps
                    // anything within 10 degrees of zero to 0, so 8 becomes 0.
                    rotation += getDegree(event) - degree;
                    if (rotation > 360) {
                        rotation -= 360;
                    }
                    if (rotation < -360) {
                        rotation += 360;
                    }

                    if (rotation < 10 && rotation > -10) rotation = 0.0f;


                    setRotation(rotation);
                    setScaleX(scale);
                    setScaleY(scale);
                    invalidate();
                    mListener.onRotationScale(rotation, scale);
                } else {
                    if (moveType == 1) {
                        // A move counts as a slide when either raw axis changed; isOne keeps
                        // this to the first such event in a gesture.
                        if ((event.getRawX() - actionX != 0 || event.getRawY() - actionY != 0) && isOne) {//移动中 标记为已滑动
                            isOne = false;
                            isSlide = true;
                        }
                        // Uses raw screen coordinates so the view's own movement doesn't skew the
                        // delta. Each axis is clamped to plus or minus widthWS or heightWS, which
                        // are 0 until setWH_hd runs; with widthWS 300, 290 + 20 clamps to 300.
                        translationX += event.getRawX() - actionX;
                        actionX = event.getRawX();
                        if (translationX < -widthWS) {
                            translationX = -widthWS;
                        } else if (translationX > widthWS) {
                            translationX = widthWS;
                        }

                        translationY += event.getRawY() - actionY;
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
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isYB = true;
                moveType = 0;
                break;
            case MotionEvent.ACTION_UP:

                // A tap is an up within 3px of the down point on both axes. Its zone then picks
                // the action: a middle tap with no slide toggles edit mode, and the edit and close
                // corners act only while editing.
                isYB = true;
                x = (int) event.getX();
                y = (int) event.getY();
                if (btX >= x - 3 && btX <= x + 3) {
                    if (btY >= y - 3 && btY <= y + 3) {
                        if (moveType == 1 && !isSlide) {
                            isEdit = !isEdit;
                            mListener.onBt(DivisionWordsView.this, isEdit);
                            invalidate();
                        }
                    }
                }

                if (btX >= x - 3 && btX <= x + 3) {
                    if (btY >= y - 3 && btY <= y + 3) {
                        if (moveType == 3 && isEdit) {//编辑
                            mListener.onEdit(getWords(word1List), getWords(word2List));
                        }
                    }
                }

                if (btX >= x - 3 && btX <= x + 3) {
                    if (btY >= y - 3 && btY <= y + 3) {
                        if (moveType == 4 && isEdit) {
                            mListener.onClose();
                        }
                    }
                }

                // Cleared so a later move without a fresh down does nothing.
                moveType = 0;

                break;
        }


        return true;
    }

    /**
     * Converts x dp to pixels with the display metrics, truncating the fraction.
     */
    public int dp2sp(int x) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, x, this.getResources().getDisplayMetrics());
    }

    /**
     * Sums the rounded-up advance of each character, so widths of 10.2 and 10.7 give 22. Null or
     * empty input gives 0.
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
     * The border inset is padding / scale / 2 and each icon is padding / scale square, so after
     * setScaleX/Y they keep their on-screen size. With padding 45 and scale 1.5 an icon is 30
     * local pixels, 45 on screen. The zoom, edit and close icons sit in the bottom-right,
     * top-right and top-left corners, matching the touch zones, and are decoded and resized on
     * every call.
     */
    public void drawFrame(Canvas canvas) {
        rectF.set(padding * 1.0f / scale / 2, padding * 1.0f / scale / 2,
                getWidth() - padding * 1.0f / scale / 2,
                getHeight() - padding * 1.0f / scale / 2);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_operation);
        zoomBitmap = BitmapUtils.getNewBitmap(bitmap, (int) (padding * 1.0f / scale), (int) (padding * 1.0f / scale));
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_edit);
        editBitmap = BitmapUtils.getNewBitmap(bitmap1, (int) (padding * 1.0f / scale), (int) (padding * 1.0f / scale));
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.delete);
        closeBitmap = BitmapUtils.getNewBitmap(bitmap2, (int) (padding * 1.0f / scale), (int) (padding * 1.0f / scale));

        canvas.save();
        canvas.drawRoundRect(rectF, 5, 5, pictureFramePaint);
        canvas.restore();

        canvas.save();
        canvas.drawBitmap(zoomBitmap, getWidth() - padding * 1.0f / scale, getHeight() - padding * 1.0f / scale, pictureFramePaint);
        canvas.restore();

        canvas.save();
        canvas.drawBitmap(editBitmap, getWidth() - padding * 1.0f / scale, 0, pictureFramePaint);
        canvas.restore();

        canvas.save();
        canvas.drawBitmap(closeBitmap, 0, 0, pictureFramePaint);
        canvas.restore();

    }

    /**
     * Angle of pointer 0 around the view centre via atan2, from -180 to 180 degrees; on an
     * exception it returns 0.
     */
    public float getDegree(MotionEvent event) {
        double delta_x = 0, delta_y = 0;
        try {
            delta_x = (event.getX(0)) - getWidth() / 2.0f;
            delta_y = event.getY(0) - getHeight() / 2.0f;
            double radians = Math.atan2(delta_y, delta_x);
            return (float) Math.toDegrees(radians);
        } catch (Exception e) {
            return (float) Math.toDegrees(Math.atan2(0, 0));
        }
    }

    /**
     * Distance of pointer 0 from the view centre; on an exception it returns 0.
     */
    public float getSpacing(MotionEvent event) {
        float x = 0, y = 0;
        try {
            x = event.getX(0) - getWidth() / 2.0f;
            y = event.getY(0) - getHeight() / 2.0f;
            return (float) Math.sqrt(x * x + y * y);
        } catch (Exception e) {
            return (float) Math.sqrt(0);
        }
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        invalidate();
    }

    public float translationX;
    public float translationY;

    public int widthWS;
    public int heightWS;

    /**
     * Sets the drag bounds used by ACTION_MOVE and resets translationY and the view's Y offset;
     * translationX is left as it is.
     */
    public void setWH_hd(int widthWS, int heightWS, int translationY) {
        this.widthWS = widthWS;
        this.heightWS = heightWS;
        this.translationY = translationY;
        setTranslationY(this.translationY);
        invalidate();
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show on the next draw.
     */
    public void setText1(ArrayList<String> word1List) {
        this.word1List = word1List;
        setWidthHeight();
    }

    public void setText2(ArrayList<String> word2List) {
        this.word2List = word2List;
        setWidthHeight();
    }

    public void setIsLevel(boolean isLevel) {
        this.type = isLevel;
        setWidthHeight();
    }

    /**
     * Sets the cell gap, stores loding, and recomputes the size with the new gap.
     */
    public void setSpacingX(int spacingX, int depr) {
        this.bspacing = spacingX;
        this.loding = depr;
        setWidthHeight();
    }

    public int getSpacingX() {
        return loding;
    }

    /**
     * Expects 0 to 100; the value is applied at the next draw.
     */
    public void setTextAlpha(int value) {
        this.alpha = value;
        invalidate();
    }

    public int getTxtAlpha() {
        return this.alpha;
    }

    /**
     * Takes a colour resource id and resolves it into the paint right away.
     */
    public void setText1Colour(int colorId) {
        this.textColorOne = colorId;
        textOnePaint.setColor(AppApplication.getInstance().getResources().getColor(colorId));
        invalidate();
    }

    public void setText2Colour(int colorId) {
        this.textColorTwo = colorId;
        textTwoPaint.setColor(AppApplication.getInstance().getResources().getColor(colorId));
        invalidate();
    }

    public float degree, spacing;
    public float actionX, actionY;
    public int leftM_W, leftM_H;
    public float rotation;
    public int btX, btY;

    /**
     * After a default size, the longer list sets the final size, and a tie uses the second list.
     * In a row, n cells measure n*w + 2*padding + bspacing*(n-1) across: 4 cells with w 60,
     * padding 45 and gap 10 give 240 + 90 + 30 = 360, and the height is 2*padding + w.
     */
    public void setWidthHeight() {
        int textWidth = getTextWidth(textOnePaint, "卍");
        setWidth(2 * padding + textWidth);
        setHeight(2 * padding + textWidth * 4 + 3 * bspacing);

        if (word1List.size() > word2List.size()) {
            if (type) {
                setWidth(word1List.size() * textWidth + 2 * padding + bspacing * (word1List.size() - 1));
                setHeight(2 * padding + textWidth);
            } else {
                setWidth(2 * padding + textWidth);
                setHeight(word1List.size() * textWidth + 2 * padding + bspacing * (word1List.size() - 1));
            }
        } else {
            if (type) {
                setWidth(word2List.size() * textWidth + 2 * padding + bspacing * (word2List.size() - 1));
                setHeight(2 * padding + textWidth);
            } else {
                setWidth(2 * padding + textWidth);
                setHeight(word2List.size() * textWidth + 2 * padding + bspacing * (word2List.size() - 1));
            }
        }
        invalidate();
    }

    /**
     * Takes pixels, so the paints get the value as is and setTextSize gets it converted back to
     * dp. The view is then resized because the cell width changes.
     */
    public void onTextSize(int size) {
        textSizeSP = CommonUtils.px2dip(size);
        this.textSize = size;
        textOnePaint.setTextSize(textSize);
        textTwoPaint.setTextSize(textSize);
        tp1.setTextSize(textSize);
        setTextSize(textSizeSP);
        setWidthHeight();
    }

    /**
     * Flips fake bold on both text paints and recomputes the size.
     */
    public void onTextBold() {
        if (isBold) isBold = false;
        else isBold = true;

        textOnePaint.setFakeBoldText(isBold);
        textTwoPaint.setFakeBoldText(isBold);
        setWidthHeight();
    }

    //把文字集合转String
    public String getWords(ArrayList<String> list) {
        // An empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (String b : list) {
            builder.append(b);
        }

        return builder.toString();
    }

    /**
     * A null or empty path, or "no", falls back to the default serif face. Only a redraw follows,
     * so the view size is not recomputed.
     */
    public void onTextTypeface(String typefacePath) {
        if (!TextUtils.isEmpty(typefacePath) && !typefacePath.equals("no")) {
            font = Typeface.createFromFile(typefacePath);
        } else {
            font = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        }

        textOnePaint.setTypeface(font);
        textTwoPaint.setTypeface(font);
        tp1.setTypeface(font);
        invalidate();
    }

    /**
     * word 1 sets the first half's frame style; any other value sets the second's.
     */
    public void setFrameType(int word, int progress) {
        if (word == 1) {
            frame_type1 = progress;
        } else {
            frame_type2 = progress;
        }

        invalidate();
    }

    /**
     * Same split as setFrameType, storing a colour resource id that onDraw resolves.
     */
    public void setFrameColor(int word, int colorId) {
        if (word == 1) {
            frame_color1 = colorId;
        } else {
            frame_color2 = colorId;
        }

        invalidate();
    }

    /**
     * Needed before gestures, since the move and up handling call the listener directly.
     */
    public void setClickListener(OnMenuClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Expects a fraction from 0 to 1; at 0 the whole view shows the second list.
     */
    public void setProportion(float x) {
        this.proportion = x;
        invalidate();
    }
}
