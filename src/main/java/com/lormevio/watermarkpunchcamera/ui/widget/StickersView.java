/*
 * A 200dp square sticker that fits a supplied bitmap into an offscreen bitmap and lets the user
 * drag, rotate, scale, select and close it by touch. setScaleBitmap stores the source image and
 * calls setStyle, which rebuilds scaleBitmap and, while isEdit is set, adds the dashed frame and
 * corner handles; onDraw only copies that cached bitmap. onTouchEvent decides at ACTION_DOWN where
 * the finger landed (bottom-right handle, top-left handle or body) and stores it in moveType.
 * ACTION_MOVE and ACTION_UP then act on that type and report through mListener. setViewWH supplies
 * the parent size that limits dragging.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.commont.utils.BitmapUtils;

import java.util.ArrayList;

public class StickersView extends View {
    /**
     * Size of the offscreen bitmap; the touch zones and drawFrame use the same 200dp as a literal,
     * so these two must stay at 200dp for the handles to line up.
     */
    public int width = CommonUtils.dip2px(200);
    public int height = CommonUtils.dip2px(200);
    public Bitmap scaleBitmap;
    public Bitmap bitmap;
    public Canvas scaleCanvas;
    public Paint textPaint;
    private int view_w;
    private int view_h;
    public RectF rectF = new RectF();
    public Bitmap zoomBitmap;
    public float translationX;
    public float translationY;
    public float actionX;
    public float actionY;
    /**
     * Current uniform scale, kept within 0.2 to 2. drawFrame and the touch zones divide by it so
     * the handles keep a constant on-screen size after the view itself is scaled: at scale 2 a
     * handle is drawn 10dp wide and appears 20dp.
     */
    public float scale = 1;
    /**
     * Finger angle around the view centre, taken at ACTION_DOWN on the rotate handle; it is the
     * baseline that later angles are compared against.
     */
    public float degree;
    public float rotation;
    public boolean isEdit = false;
    public boolean isSelect;
    /**
     * Finger distance from the view centre, taken at ACTION_DOWN on the rotate handle; it is the
     * denominator of the scale ratio.
     */
    public float spacing;
    public Paint pictureFramePaint;
    public Bitmap closeBitmap;
    public int position = -1;
    /**
     * Set on every down and cleared as soon as a body drag moves, so only a press that never moved
     * can toggle edit mode.
     */
    private boolean isOne = false;


    public StickersView(Context context) {
        this(context, null);
    }

    public StickersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(20);
        textPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.gray_text));
        textPaint.setTextAlign(Paint.Align.RIGHT);

        pictureFramePaint = new Paint();
        pictureFramePaint.setAntiAlias(true);
        pictureFramePaint.setStyle(Paint.Style.STROKE);
        pictureFramePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));
        pictureFramePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        pictureFramePaint.setStrokeWidth(2);
        setMinimumWidth(CommonUtils.dip2px(20));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // scaleBitmap is only created in setStyle, so setScaleBitmap must have been called before
        // the first draw.
        canvas.drawBitmap(scaleBitmap, 0, 0, textPaint);
    }

    public ArrayList<RectF> indentList = new ArrayList<>();
    public int type = -1;
    public ArrayList<Float> scaleList = new ArrayList<>();
    public int moveType = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isYB = false;
                isOne = true;
                btX = (int) event.getX();
                btY = (int) event.getY();

                actionY = event.getY();
                actionX = event.getX();
                // bottom-right corner: rotate/scale handle; top-left corner: close handle
                if (event.getX() >= CommonUtils.dip2px(200 - 20f / scale) && event.getY() >= CommonUtils.dip2px(200 - 20f / scale)) {
                    // Rotate/scale handle: the baseline angle and distance are recorded so
                    // ACTION_MOVE can apply changes relative to them. The zone shrinks with scale;
                    // at scale 2 it starts at dip2px(190) on both axes.
                    moveType = 2;
                    degree = getDegree(event);
                    spacing = getSpacing(event);
                } else if (event.getX() <= CommonUtils.dip2px(20f / scale) && event.getY() <= CommonUtils.dip2px(20f / scale)) {
                    // Close handle; it only acts on release, and only in edit mode.
                    moveType = 3;
                } else {
                    moveType = 1;
                    // A body drag uses raw screen coordinates because the view itself moves under
                    // the finger, so local coordinates would shift with each translation.
                    actionX = event.getRawX();
                    actionY = event.getRawY();
                }
                // Reported on every down, whichever zone was hit; mListener must be set before the
                // first touch.
                mListener.onTouchs(this);
                break;
            case MotionEvent.ACTION_CANCEL:
                isYB=true;
                moveType = 0;
                break;
            case MotionEvent.ACTION_UP:
                isYB=true;
                int x = (int) event.getX();
                int y = (int) event.getY();

                // A tap is a release within 3px of the down point on both axes.
                if (btX >= x - 3 && btX <= x + 3 && btY >= y - 3 && btY <= y + 3) {
                    // isOne also rules out a drag that wandered off and came back near its start.
                    if (isOne) {
                        if (moveType == 1) {
                            // Toggling edit mode adds or removes the frame and handles when
                            // setStyle rebuilds the bitmap.
                            isEdit = !isEdit;
                            mListener.onBt(this, isEdit);
                            setStyle();
                            invalidate();
                        }
                    }
                }
                if (btX >= x - 3 && btX <= x + 3 && btY >= y - 3 && btY <= y + 3) {
                    // The close handle needs no isOne check, only a short press while in edit
                    // mode.
                    if (moveType == 3) {
                        if (isEdit) {
                            mListener.onClose(this);
                        }
                    }
                }
                moveType = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                if (moveType == 2) {

                    if (isEdit) {
                        // Multiplies by the ratio of the current finger distance from the centre
                        // to the distance recorded at down.
                        scale = scale * getSpacing(event) / spacing;
                        if (scale >= 0.2f && scale <= 2) {
                            setScaleX(scale);
                            setScaleY(scale);
                        } else {
                            // Out-of-range values are clamped, e.g. 2.4 becomes 2 and 0.1 becomes
                            // 0.2; the setScale calls below then apply the clamped value.
                            if (scale < 0.2f) {
                                scale = 0.2f;
                            } else {
                                scale = 2f;
                            }

                        }
                        // Adds the angle change since the down event; getDegree returns values
                        // between -180 and 180.
                        rotation = rotation + getDegree(event) - degree;
                        // Keeps the accumulated angle within -360 to 360 by wrapping one turn.
                        if (rotation > 360) {
                            rotation -= 360;
                        }

                        if (rotation < -360) {
                            rotation += 360;
                        }
                        // Snaps near-level angles to 0, e.g. 7 or -9 degrees becomes 0.
                        if (rotation < 10 && rotation > -10) {
                            rotation = 0;

                        }
                        setRotation(rotation);
                        setScaleX(scale);
                        setScaleY(scale);
                        // Handle and frame sizes depend on scale, so the bitmap is rebuilt after
                        // every change.
                        setStyle();
                        invalidate();
                    }
                } else if (moveType == 1) {
                    // isOne is cleared when either axis changes, so a drag in any direction
                    // does not count as a tap.
                    if (event.getRawX() - actionX != 0.0f || event.getRawY() - actionY != 0.0f) {
                        isOne = false;
                    }
                    // actionX is moved to the current point so each event adds only its own delta.
                    // Offsets are clamped to half the parent width either way: with view_w 1080
                    // the range is -540 to 540. Until setViewWH is called both bounds are 0.
                    translationX += event.getRawX() - actionX;
                    actionX = event.getRawX();
                    if (translationX < -view_w / 2f) {
                        translationX = -view_w / 2f;
                    } else if (translationX > view_w / 2f) {
                        translationX = view_w / 2f;
                    }
                    translationY += event.getRawY() - actionY;
                    actionY = event.getRawY();
                    if (translationY < -view_h / 2f) {
                        translationY = -view_h / 2f;
                    } else if (translationY > view_h / 2f) {
                        translationY = view_h / 2f;
                    }

                    setTranslationX(translationX);
                    setTranslationY(translationY);
                }

                break;
        }
        // Every event is consumed, so no touch on the sticker reaches views below it.
        return true;
    }


    /**
     * False from ACTION_DOWN until the gesture ends with up or cancel, so it tells whether a
     * gesture is in progress.
     */
    public boolean isYB = true;
    public ArrayList<ColorMatrix> matrixList = new ArrayList<>();

    /**
     * Rebuilds the bitmap at once so the frame appears or disappears; the source bitmap must
     * already be set.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        setStyle();
        invalidate();
    }

    public OnMenuClickListener mListener;
    public int btX;
    public int btY;

    /**
     * Stores the drag bounds and applies the starting vertical offset, which also becomes the base
     * that later drags add to.
     */
    public void setViewWH(int view_w, int view_h, float translationY) {
        this.view_w = view_w;
        this.view_h = view_h;
        this.translationY = translationY;
        setTranslationY(translationY);
        invalidate();
    }

    /**
     * The argument becomes the source image in bitmap; setStyle derives the displayed scaleBitmap
     * from it.
     */
    public void setScaleBitmap(Bitmap scaleBitmap) {

        this.bitmap = scaleBitmap;
        setStyle();
        invalidate();
    }

    /**
     * Allocates a new bitmap each call and fits the source's longer side to 190dp, centred. With
     * density 1, a 400x200 source gives scaleBegin 190/400 = 0.475 and is drawn at x -100. Scaling
     * about x 100 maps it to 5..195.
     */
    public void setStyle() {
        scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scaleCanvas = new Canvas(scaleBitmap);
        float scaleBegin;
        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setColor(getResources().getColor(R.color.white));
        if (bitmap.getWidth() > bitmap.getHeight()) {
            scaleBegin = (width - CommonUtils.dip2px(10)) / (float) bitmap.getWidth();
        } else {
            scaleBegin = (width - CommonUtils.dip2px(10)) / (float) bitmap.getHeight();
        }
        int scaleW = (width - bitmap.getWidth()) / 2;
        int scaleH = (height - bitmap.getHeight()) / 2;

        scaleCanvas.save();
        scaleCanvas.scale(scaleBegin, scaleBegin, width / 2f, height / 2f);
        scaleCanvas.drawBitmap(bitmap, scaleW, scaleH, bgPaint);
        scaleCanvas.restore();
        if (isEdit) {
            drawFrame(scaleCanvas);
        }
    }

    /**
     * Distance of the first pointer from the view centre in local coordinates; it returns 0 if the
     * pointer lookup throws.
     */
    public float getSpacing(MotionEvent event) {
        float x;
        try {
            x = event.getX(0) - getWidth() / 2f;
            float y = event.getY(0) - getHeight() / 2f;
            return (float) Math.sqrt(x * x + y * y);
        } catch (Exception e) {
            return (float) Math.sqrt(0);
        }
    }


    /**
     * Angle in degrees of the first pointer around the view centre, from atan2; the fallback
     * atan2(0, 0) gives 0.
     */
    public float getDegree(MotionEvent event) {
        double delta_x;
        double delta_y;
        try {
            delta_x = event.getX(0) - getWidth() / 2f;
            delta_y = event.getY(0) - getHeight() / 2f;
            return (float) Math.toDegrees(Math.atan2(delta_y, delta_x));
        } catch (Exception e) {
            return (float) Math.toDegrees(Math.atan2(0, 0));
        }


    }

    /**
     * Decodes both handle icons on every call and sizes them, like the 10dp frame inset, by
     * 1/scale so they look constant on screen.
     */
    public void drawFrame(Canvas canvas) {
        int padding = CommonUtils.dip2px(10);
        rectF.set(padding / scale, padding / scale, CommonUtils.dip2px(200) - padding / scale, CommonUtils.dip2px(200) - padding / scale);
        zoomBitmap = BitmapUtils.getNewBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.edit_mark_rotate), (int) (CommonUtils.dip2px(20) / scale), (int) (CommonUtils.dip2px(20) / scale));
        closeBitmap = BitmapUtils.getNewBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.edit_mark_delete), (int) (CommonUtils.dip2px(20) / scale), (int) (CommonUtils.dip2px(20) / scale));
        canvas.save();
        canvas.drawRoundRect(rectF, 5, 5, pictureFramePaint);
        canvas.restore();

        canvas.save();
        // The rotate icon sits in the bottom-right corner, matching the moveType 2 touch zone.
        canvas.drawBitmap(zoomBitmap, CommonUtils.dip2px(200) - CommonUtils.dip2px(20) / scale, CommonUtils.dip2px(200) - CommonUtils.dip2px(20) / scale, pictureFramePaint);
        canvas.restore();

        canvas.save();
        // The close icon sits at the origin, matching the moveType 3 touch zone.
        canvas.drawBitmap(closeBitmap, 0, 0, pictureFramePaint);
        canvas.restore();
    }

    public void setClickListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    /**
     * onBt receives the new edit state after a tap, onClose fires on a tap of the close handle in
     * edit mode, and onTouchs fires on every down.
     */
    public interface OnMenuClickListener {

        void onTranslation(float translationX, float translationY);

        void onRotationScale(float rotation, float scale);

        void onBt(StickersView bt, boolean visibility);

        void onClose(StickersView bt);

        void onTouchs(StickersView bt);

    }
}
