package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.MattingUtils;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;

import java.util.ArrayList;

/**
 * 抠图: the photo at the card size with keep/remove paths drawn over it. A path is drawn with a
 * finger on the photo, or with the cursor moved from the touch pad while the connection is on.
 * With fusion on (isFuse not 0) the view shows what MattingUtils.onMattingBitmap makes of the
 * public fields: only the part of the photo inside every keep path and outside every remove path,
 * with its stroke, on the chosen background. Colours are passed as colour resource ids.
 */
public class MattingView extends View {
    /**
     * The card size; the photo, the paths and the masks all use these pixels.
     */
    public int width, height;
    /**
     * Background fill (colour or gradient); not drawn while bgType is 0.
     */
    public Paint bgPaint;
    /**
     * Draws the photo.
     */
    public Paint myPaint;
    /**
     * 描边: the stroke colour around the cut-out.
     */
    public Paint xPaintH;
    public int strokeWidth;
    /**
     * 0 transparent, 1 solid colour, 2 gradient.
     */
    public int bgType;
    /**
     * The paths in the order they were added. A remove path has an inverse fill type, so filling
     * any path gives the area it keeps.
     */
    public ArrayList<Path> pathList = new ArrayList<>();
    /**
     * Per path: true keeps (保留) its inside, false removes (去除) it.
     */
    public ArrayList<Boolean> isInput = new ArrayList<>();
    /**
     * One alpha mask per path that encloses an area, rebuilt whenever the fused picture is.
     */
    public ArrayList<Bitmap> scaleBitmapList = new ArrayList<>();
    /**
     * 0 while paths are edited (photo and outlines shown); otherwise the fused cut-out is shown.
     */
    public int isFuse = 1;
    public Bitmap scaleBitmap;

    private Paint pathPaint, cursorPaint, maskPaint;
    private Bitmap fuseBitmap;
    private float cursorX, cursorY;
    /**
     * The path being edited, -1 for none.
     */
    private int position = -1;
    /**
     * While true, every cursor move extends the edited path.
     */
    private boolean isConnection;
    /**
     * The next traced point starts a new contour (moveTo) instead of a line.
     */
    private boolean isNewContour = true;
    /**
     * The touch pad is held: a magnifier around the cursor is shown.
     */
    private boolean isClick;

    public MattingView(Context context) {
        this(context, null);
    }

    public MattingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MattingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setColor(getResources().getColor(R.color.white));

        myPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        xPaintH = new Paint();
        xPaintH.setAntiAlias(true);
        xPaintH.setStyle(Paint.Style.STROKE);
        xPaintH.setColor(getResources().getColor(R.color.white));

        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setColor(getResources().getColor(R.color.app_title_));

        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(CommonUtils.dip2px(2));
        cursorPaint.setColor(getResources().getColor(R.color.blue));

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scaleBitmap == null) {
            return;
        }
        if (isFuse != 0 && fuseBitmap != null) {
            canvas.drawBitmap(fuseBitmap, 0, 0, null);
            return;
        }
        drawEdit(canvas);
        if (isClick) {
            drawMagnifier(canvas);
        }
    }

    /**
     * The photo, every path outline (remove paths dashed, the edited one thicker) and the cursor.
     */
    private void drawEdit(Canvas canvas) {
        canvas.drawBitmap(scaleBitmap, null, new RectF(0, 0, width, height), myPaint);
        for (int i = 0; i < pathList.size(); i++) {
            // Stroking keeps an inverse fill type and would paint everything outside the line, so
            // the outline is drawn from a copy with a normal fill type.
            Path outline = new Path(pathList.get(i));
            outline.setFillType(Path.FillType.WINDING);
            pathPaint.setStrokeWidth(CommonUtils.dip2px(i == position ? 3 : 1.5f));
            pathPaint.setPathEffect(isInput.get(i) ? null : new DashPathEffect(new float[]{12, 8}, 0));
            canvas.drawPath(outline, pathPaint);
        }
        if (position != -1) {
            float r = CommonUtils.dip2px(10);
            canvas.drawCircle(cursorX, cursorY, r, cursorPaint);
            canvas.drawLine(cursorX - r * 1.5f, cursorY, cursorX + r * 1.5f, cursorY, cursorPaint);
            canvas.drawLine(cursorX, cursorY - r * 1.5f, cursorX, cursorY + r * 1.5f, cursorPaint);
        }
    }

    /**
     * A round view of the area around the cursor at twice the size, in the top corner away from
     * the cursor.
     */
    private void drawMagnifier(Canvas canvas) {
        float r = CommonUtils.dip2px(50);
        float margin = CommonUtils.dip2px(10);
        float cx = cursorX < width / 2f ? width - margin - r : margin + r;
        float cy = margin + r;
        Path circle = new Path();
        circle.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        canvas.drawColor(Color.WHITE);
        canvas.translate(cx, cy);
        canvas.scale(2, 2);
        canvas.translate(-cursorX, -cursorY);
        drawEdit(canvas);
        canvas.restore();
        canvas.drawCircle(cx, cy, r, cursorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleBitmap == null || isFuse != 0 || position < 0 || position >= pathList.size()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Without the connection each finger stroke is a contour of its own; with it the
                // stroke goes on from the last point.
                if (!isConnection) {
                    isNewContour = true;
                }
                moveCursor(event.getX(), event.getY(), true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveCursor(event.getX(), event.getY(), true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isConnection) {
                    closeContour();
                }
                break;
        }
        return true;
    }

    /**
     * Puts the cursor at x, y (kept on the photo) and, when trace is true, adds that point to the
     * edited path.
     */
    private void moveCursor(float x, float y, boolean trace) {
        cursorX = Math.max(0, Math.min(width, x));
        cursorY = Math.max(0, Math.min(height, y));
        if (trace && position >= 0 && position < pathList.size()) {
            Path path = pathList.get(position);
            if (isNewContour) {
                path.moveTo(cursorX, cursorY);
                isNewContour = false;
            } else {
                path.lineTo(cursorX, cursorY);
            }
        }
        invalidate();
    }

    private void closeContour() {
        if (!isNewContour && position >= 0 && position < pathList.size()) {
            pathList.get(position).close();
        }
        isNewContour = true;
        invalidate();
    }

    /**
     * Rebuilds the masks and the fused picture; with fusion off both are dropped.
     */
    private void setFuse() {
        scaleBitmapList.clear();
        fuseBitmap = null;
        if (isFuse != 0 && scaleBitmap != null && width > 0 && height > 0) {
            RectF bounds = new RectF();
            for (Path path : pathList) {
                path.computeBounds(bounds, true);
                if (bounds.isEmpty()) {
                    continue;
                }
                Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                new Canvas(mask).drawPath(path, maskPaint);
                scaleBitmapList.add(mask);
            }
            fuseBitmap = MattingUtils.onMattingBitmap(width, height, bgPaint, myPaint, xPaintH, strokeWidth, bgType,
                    pathList, scaleBitmapList, isFuse, scaleBitmap);
        }
        invalidate();
    }

    /**
     * Sets the photo, already scaled to w×h, and puts the cursor in its centre.
     */
    public void setHeightS(Bitmap bitmap, int w, int h) {
        scaleBitmap = bitmap;
        width = w;
        height = h;
        cursorX = w / 2f;
        cursorY = h / 2f;
        setFuse();
    }

    /**
     * Starts editing: a new keep path when isNew is true, else the path at index.
     */
    public void setInfo(boolean isNew, int index) {
        if (isNew) {
            pathList.add(new Path());
            isInput.add(true);
            position = pathList.size() - 1;
        } else {
            position = index;
        }
        isConnection = false;
        isNewContour = true;
        invalidate();
    }

    /**
     * true makes the edited path keep its inside, false remove it.
     */
    public void setIntersect(boolean keep) {
        if (position >= 0 && position < pathList.size()) {
            isInput.set(position, keep);
            pathList.get(position).setFillType(keep ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
            invalidate();
        }
    }

    /**
     * Deletes the path at index together with its keep/remove flag.
     */
    public void setColsePath(int index) {
        if (index < 0 || index >= pathList.size()) {
            return;
        }
        pathList.remove(index);
        isInput.remove(index);
        if (position == index) {
            position = -1;
            isConnection = false;
        } else if (position > index) {
            position--;
        }
        setFuse();
    }

    /**
     * Pen down for the cursor: its point is joined to the edited path, and so is every later move.
     */
    public void setConnection() {
        isConnection = true;
        moveCursor(cursorX, cursorY, true);
    }

    /**
     * Pen up: the current contour is closed back to its first point.
     */
    public void setCloseConnection() {
        isConnection = false;
        closeContour();
    }

    /**
     * Moves the cursor by dx, dy (from the touch pad).
     */
    public void setTranslation(float dx, float dy) {
        moveCursor(cursorX + dx, cursorY + dy, isConnection);
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
        invalidate();
    }

    /**
     * 0 turns fusion off for editing; any other value turns it on and shows the cut-out.
     */
    public void setFuseImg(int type) {
        isFuse = type;
        if (type != 0) {
            isConnection = false;
        }
        setFuse();
    }

    /**
     * Cursor (光标) colour.
     */
    public void setGBColor(int colour) {
        cursorPaint.setColor(getResources().getColor(colour));
        invalidate();
    }

    public void setPathColor(int colour) {
        pathPaint.setColor(getResources().getColor(colour));
        invalidate();
    }

    /**
     * A colour entry (colour not -1) gives a solid background, except white_transparent, which
     * stands for none; a startColor/endColor entry gives a gradient from top-left to bottom-right.
     */
    public void setBgColour(ColourBgEntity colourBgEntity) {
        if (colourBgEntity.colour != -1) {
            if (colourBgEntity.colour == R.color.white_transparent) {
                bgType = 0;
            } else {
                bgType = 1;
                bgPaint.setShader(null);
                bgPaint.setColor(getResources().getColor(colourBgEntity.colour));
            }
        } else if (colourBgEntity.startColor != -1 && colourBgEntity.endColor != -1) {
            bgType = 2;
            bgPaint.setShader(new LinearGradient(0, 0, width, height,
                    new int[]{colourBgEntity.startColor, colourBgEntity.endColor}, null, Shader.TileMode.CLAMP));
        } else {
            bgType = 0;
        }
        setFuse();
    }

    public void setStrokeColor(int colour) {
        xPaintH.setColor(getResources().getColor(colour));
        setFuse();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setFuse();
    }
}
