/*
 * Renders an editable square watermark preview from up to four full-size ARGB layers: a rounded
 * background fill and three text layers, each stacked in onDraw. Every layer is rebuilt into a
 * fresh bitmap whenever one of its settings changes. The txtType field chooses which text layer
 * the style setters and finger drags act on. Each setter stores its value and calls the matching
 * setText method, which redraws that layer from scratch and invalidates the view. saveBitmap
 * stacks the same layers into a new bitmap for export, leaving out the checkerboard and the guide
 * lines.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

public class RightWatermarkView extends View {

    //宽度
    public int width = AppApplication.getDisplayWidth();
    //高度
    public int height = AppApplication.getDisplayWidth();

    /**
     * Blue 4-pixel stroke paint, set up in the constructor but not drawn by any method here; width
     * and height both take the display width, so every layer bitmap is square.
     */
    public Paint pictureFramePaint;
    //流动x
    public float actionX;
    //流动y
    public float actionY;

    /**
     * Last pointer position; each ACTION_MOVE adds only the change since this point to the layer
     * offset, then updates it.
     */
    public Bitmap bitmap;
    //按下位置x
    public float btX;
    //按下位置y
    public float btY;

    public int type = 0;

    //缩放背景
    public Bitmap scaleBitmap;
    public Bitmap txt1Bitmap;
    public Bitmap txt2Bitmap;
    public Bitmap txt3Bitmap;

    public Canvas scaleCanvas;
    public Canvas txt1Canvas;
    public Canvas txt2Canvas;
    public Canvas txt3Canvas;

    //缩放漂移位置
    public float alreadySlipX;
    /**
     * Offsets of the three text layers' centres from the view centre, in pixels. Dragging clamps
     * each offset to plus or minus half the width or height, so a layer centre can reach the view
     * edge but not go past it.
     */
    public float alreadySlipY;
    public float alreadySlipX2;
    public float alreadySlipY2;
    public float alreadySlipX3;
    public float alreadySlipY3;

    //缩放大小
    public float zoom = 1.0f;
    /**
     * Per-layer scale factors, applied around each layer's own shifted centre so that zooming does
     * not move the text.
     */
    public float zoom2 = 1.0f;
    public float zoom3 = 1.0f;

    /**
     * Fill paint for the background layer; setCanvas changes its alpha on every call.
     */
    public Paint paint;
    /**
     * Percent values from 0 to 100, turned into alpha as value * 255 / 100; a background value of
     * 0 also switches on the checkerboard in onDraw.
     */
    private int bgTransparency = 0;
    private int txtBgTransparency1 = 0;
    private int txtBgTransparency2 = 0;
    /**
     * The third layer starts at 50, so its cut-out panel is half opaque from the first draw.
     */
    private int txtBgTransparency3 = 50;
    private int endSize = 0;
    private int endWidth = CommonUtils.dip2px(43);
    private int endHeight = CommonUtils.dip2px(43);
    private int vertical = CommonUtils.dip2px(0);
    private int level = CommonUtils.dip2px(4);
    private int fillet = 0;
    private Bitmap endBitmap;

    /**
     * Reused for each checkerboard cell so that onDraw allocates no rectangles.
     */
    private RectF rectFTM = new RectF();

    /**
     * Paint for the centre guide lines, which show only while a finger is down.
     */
    public Paint paintZX;
    private int txtSize1 = CommonUtils.sp2px(70);
    private int txtSize2 = CommonUtils.sp2px(70);
    private int txtSize3 = CommonUtils.sp2px(70);
    /**
     * Tile drawn 100 times to form the transparency checkerboard.
     */
    private Bitmap tmBitmap;
    private boolean isZX = false;
    /**
     * strokeSize outlines layer one and strokeSize2 outlines layer two; layer three has no
     * outline.
     */
    private int strokeSize = 0;
    private int strokeSize2 = 0;
    /**
     * Selects the layer that drags and the per-layer setters change: 0, 1 or 2 for the first,
     * second or third layer.
     */
    private int txtType = 0;
    private float txt1VPadding;
    private float txt1HPadding;
    private float txt1Fillet;
    private float txt2VPadding;
    private float txt2HPadding;
    private float txt2Fillet;
    private float txt3VPadding;
    private float txt3HPadding;
    private float txt3Fillet;
    private String txt1;
    private String txt2;
    private String txt3;

    public RightWatermarkView(Context context) {
        this(context, null);
    }

    public RightWatermarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightWatermarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        pictureFramePaint = new Paint();
        pictureFramePaint.setAntiAlias(true);
        pictureFramePaint.setStyle(Paint.Style.STROKE);
        pictureFramePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));
        pictureFramePaint.setStrokeWidth(4f);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));

        paintZX = new Paint();
        paintZX.setAntiAlias(true);
        paintZX.setDither(true);
        paintZX.setColor(AppApplication.getInstance().getResources().getColor(R.color.app_title));

        tmBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_touming_bg);

        setMinimumWidth(CommonUtils.dip2px(20));
    }

    /**
     * Draw order sets the stacking: checkerboard, background, text one, text two, text three, then
     * guides on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (bgTransparency == 0) {
            // A 10 by 10 grid of width/10 cells covers a width by width square; because height
            // equals width, this fills the view.
            float x1 = width / 10.0f;
            for (int i = 0; i < 10; i++) {// 画小方格
                for (int j = 0; j < 10; j++) {
                    rectFTM.set(i * x1, j * x1, (i + 1) * x1, (j + 1) * x1);
                    canvas.save();
                    canvas.drawBitmap(tmBitmap, null, rectFTM, null);
                    canvas.restore();
                }
            }
        }


        // Null layers are skipped, so the view can draw before any setter has run.
        if (scaleBitmap != null) {
            canvas.save();
            canvas.drawBitmap(scaleBitmap, 0, 0, null);
            canvas.restore();
        }

        if (txt1Bitmap != null) {
            canvas.save();
            canvas.drawBitmap(txt1Bitmap, 0, 0, null);
            canvas.restore();
        }
        if (txt2Bitmap != null) {
            canvas.save();
            canvas.drawBitmap(txt2Bitmap, 0, 0, null);
            canvas.restore();
        }

        if (txt3Bitmap != null) {
            canvas.save();
            canvas.drawBitmap(txt3Bitmap, 0, 0, null);
            canvas.restore();
        }

        if (isZX) {
            canvas.save();
            // Two 2-pixel bars through the centre form the crosshair used to line a layer up with
            // the middle.
            canvas.drawRect(width / 2.0f - 1, 0, width / 2.0f + 1, height, paintZX);
            canvas.drawRect(0, height / 2.0f - 1, width, height / 2.0f + 1, paintZX);
            canvas.restore();
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getActionMasked strips the pointer index, so secondary-pointer events fall through and
        // are ignored.
        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The down point becomes the drag reference; without it the first move would jump
                // by the distance from the previous gesture.
                btX = event.getX();
                btY = event.getY();
                actionY = event.getY();
                actionX = event.getX();
                isZX = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Any txtType other than 0 or 1 drags layer three here, although the setters
                // ignore values above 2.
                if (txtType == 0) {
                    alreadySlipX += (event.getX() - actionX);
                    alreadySlipY += (event.getY() - actionY);
                    actionX = event.getX();
                    actionY = event.getY();

                    // Example: on a 1080-pixel view, an offset pushed to 700 is clamped to 540, so
                    // the layer centre rests on the right edge.
                    if (alreadySlipX > (width / 2.0f)) {
                        alreadySlipX = width / 2.0f;
                    }

                    if (alreadySlipX < -(width / 2.0f)) {
                        alreadySlipX = -width / 2.0f;
                    }

                    if (alreadySlipY > (height / 2.0f)) {
                        alreadySlipY = height / 2.0f;
                    }

                    if (alreadySlipY < -(height / 2.0f)) {
                        alreadySlipY = -height / 2.0f;
                    }

                    // The whole layer bitmap is rebuilt on each move event to show the new offset.
                    setText1();
                } else if (txtType == 1) {
                    alreadySlipX2 += (event.getX() - actionX);
                    alreadySlipY2 += (event.getY() - actionY);
                    actionX = event.getX();
                    actionY = event.getY();

                    if (alreadySlipX2 > (width / 2.0f)) {
                        alreadySlipX2 = width / 2.0f;
                    }

                    if (alreadySlipX2 < -(width / 2.0f)) {
                        alreadySlipX2 = -width / 2.0f;
                    }

                    if (alreadySlipY2 > (height / 2.0f)) {
                        alreadySlipY2 = height / 2.0f;
                    }

                    if (alreadySlipY2 < -(height / 2.0f)) {
                        alreadySlipY2 = -height / 2.0f;
                    }

                    setText2();
                } else {
                    alreadySlipX3 += (event.getX() - actionX);
                    alreadySlipY3 += (event.getY() - actionY);
                    actionX = event.getX();
                    actionY = event.getY();

                    if (alreadySlipX3 > (width / 2.0f)) {
                        alreadySlipX3 = width / 2.0f;
                    }

                    if (alreadySlipX3 < -(width / 2.0f)) {
                        alreadySlipX3 = -width / 2.0f;
                    }

                    if (alreadySlipY3 > (height / 2.0f)) {
                        alreadySlipY3 = height / 2.0f;
                    }

                    if (alreadySlipY3 < -(height / 2.0f)) {
                        alreadySlipY3 = -height / 2.0f;
                    }

                    setText3();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isZX = false;
                invalidate();
                break;
        }

        // Returning true claims the whole gesture, so move and up events keep arriving.
        return true;
    }

    /**
     * 保存生成的图片
     */
    public Bitmap saveBitmap() {
        // Each call allocates a new bitmap the size of the view, which the caller then owns. It
        // composites the same layers as onDraw, minus the checkerboard and guides, so transparent
        // areas stay transparent in the exported image.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(bitmap);

        if (scaleBitmap != null) {
            newCanvas.save();
            newCanvas.drawBitmap(scaleBitmap, 0, 0, null);
            newCanvas.restore();
        }

        if (txt1Bitmap != null) {
            newCanvas.save();
            newCanvas.drawBitmap(txt1Bitmap, 0, 0, null);
            newCanvas.restore();
        }

        if (txt2Bitmap != null) {
            newCanvas.save();
            newCanvas.drawBitmap(txt2Bitmap, 0, 0, null);
            newCanvas.restore();
        }

        if (txt3Bitmap != null) {
            newCanvas.save();
            newCanvas.drawBitmap(txt3Bitmap, 0, 0, null);
            newCanvas.restore();
        }

        return bitmap;
    }


    public void setClipBitmap() {

        // A fresh, fully transparent bitmap is allocated first, so the new fill replaces the old
        // one rather than blending over it.
        scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scaleCanvas = new Canvas(scaleBitmap);

        // setCanvas draws into scaleCanvas, so it must only run after this allocation.
        setCanvas();
    }

    public void setCanvas() {
        PaintFlagsDrawFilter pfd;
        // Example: a value of 50 gives 50 * 255 / 100 = 127 after integer division.
        paint.setAlpha(bgTransparency * 255 / 100);
        scaleCanvas.save();
        // The filter turns on anti-aliasing and bitmap filtering for every draw on this canvas,
        // which smooths the rounded corners.
        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        scaleCanvas.setDrawFilter(pfd);
        // fillet is used as both corner radii; 0 gives a plain rectangle covering the whole layer.
        scaleCanvas.drawRoundRect(new RectF(0, 0, width, height), fillet, fillet, paint);
        scaleCanvas.restore();
        invalidate();
    }

    public void setBgTransparency(int s) {
        bgTransparency = s;
        setClipBitmap();
    }


    public void setFillet(int v) {
        fillet = v;
        setClipBitmap();
    }

    /**
     * Applies to the selected layer only; a txtType outside 0 to 2 makes this and the following
     * per-layer setters do nothing.
     */
    public void setTxtBgTransparency(int t) {
        if (txtType == 0) {
            txtBgTransparency1 = t;
            setText1();
        } else if (txtType == 1) {
            txtBgTransparency2 = t;
            setText2();
        } else if (txtType == 2) {
            txtBgTransparency3 = t;
            setText3();
        }
    }

    public void setTxtFillet(int t) {
        if (txtType == 0) {
            txt1Fillet = t;
            setText1();
        } else if (txtType == 1) {
            txt2Fillet = t;
            setText2();
        } else if (txtType == 2) {
            txt3Fillet = t;
            setText3();
        }
    }

    public void setTxtHPadding(int t) {
        if (txtType == 0) {
            txt1HPadding = t;
            setText1();
        } else if (txtType == 1) {
            txt2HPadding = t;
            setText2();
        } else if (txtType == 2) {
            txt3HPadding = t;
            setText3();
        }
    }

    public void setTxtVPadding(int t) {
        if (txtType == 0) {
            txt1VPadding = t;
            setText1();
        } else if (txtType == 1) {
            txt2VPadding = t;
            setText2();
        } else if (txtType == 2) {
            txt3VPadding = t;
            setText3();
        }
    }

    public void setTxtZoom(float t) {
        if (txtType == 0) {
            zoom = t;
            setText1();
        } else if (txtType == 1) {
            zoom2 = t;
            setText2();
        } else if (txtType == 2) {
            zoom3 = t;
            setText3();
        }
    }

    /**
     * Despite the name, this sets the text size of whichever layer txtType selects.
     */
    public void setTxtSize1(int s) {
        if (txtType == 0) {
            txtSize1 = s;
            setText1();
        } else if (txtType == 1) {
            txtSize2 = s;
            setText2();
        } else if (txtType == 2) {
            txtSize3 = s;
            setText3();
        }
    }

    /**
     * setText1 uses txt1 and its length, so this must be called before any drag or style change on
     * layer one.
     */
    public void setTxt1(String s) {
        txt1 = s;
        setText1();
    }

    public void setTxt2(String s) {
        txt2 = s;
        setText2();
    }

    public void setTxt3(String s) {
        txt3 = s;
        setText3();
    }

    /**
     * Only layers one and two have an outline, so with txtType 2 this does nothing.
     */
    public void setStrokeSize(int s) {
        if (txtType == 0) {
            strokeSize = s;
            setText1();
        } else if (txtType == 1) {
            strokeSize2 = s;
            setText2();
        }
    }

    /**
     * Only switches the target layer; no layer bitmap is rebuilt.
     */
    public void setTxtType(int s) {
        txtType = s;
        invalidate();
    }

    public Bitmap zoomBitmap;
    public Canvas zoomCanvas;

    /**
     * A 100 by 100 cell mesh has 101 by 101 vertices, each stored as an x, y pair, hence the
     * factor of two.
     */
    private final int MESH_WIDTH = 100;
    private final int MESH_HEIGHT = 100;
    private final int VERTS_COUNT = (MESH_WIDTH + 1) * (MESH_HEIGHT + 1);
    private final float[] staticVerts = new float[VERTS_COUNT * 2];
    private final float[] targetVerts = new float[VERTS_COUNT * 2];

    /**
     * Builds a regular grid in staticVerts and an arc-bent copy in targetVerts, then marks every
     * bent vertex with a 10-pixel square on a bitmap twice as tall as it is wide.
     */
    private void initData() {
        zoomBitmap = Bitmap.createBitmap(AppApplication.getDisplayWidth(), AppApplication.getDisplayWidth() * 2, Bitmap.Config.ARGB_8888);
        zoomCanvas = new Canvas(zoomBitmap);

        float a = 20f;
        // r1 is chosen so that a 20-degree half-angle spans half the width. On a 1080-pixel view,
        // r1 = 540 / sin 20 ≈ 1579.
        float r1 = width / 2.0f / (float) Math.sin(a * Math.PI / 180);
        int index = 0;
        for (int y = 0; y <= MESH_HEIGHT; y++) {
            float fy = height * y / (float) MESH_HEIGHT;
            // Lower rows get smaller radii, so each row becomes a tighter concentric arc about a
            // centre at (width/2, r1).
            float r2 = r1 - fy;
            for (int x = 0; x <= MESH_WIDTH; x++) {
                float fx = width * x / (float) MESH_WIDTH;
                staticVerts[index * 2] = fx;
                staticVerts[index * 2 + 1] = fy;
                // Column angles run from 20 degrees at x = 0 down to -20 at x = 100. The middle
                // column (x = 50) maps to width/2, and the top row's ends land at x = 0 and x =
                // width, about 95 pixels below the top on a 1080-pixel view.
                float currentA = a - x * 0.4f;
                float sin = (float) Math.sin(currentA * Math.PI / 180f);
                float cos = (float) Math.cos(currentA * Math.PI / 180f);
                targetVerts[index * 2] = width / 2.0f - sin * r2;
                targetVerts[index * 2 + 1] = r1 - cos * r2;
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setColor(getResources().getColor(R.color.app_title));
                zoomCanvas.save();
                zoomCanvas.drawRect(targetVerts[index * 2] - 5, targetVerts[index * 2 + 1] - 5, targetVerts[index * 2] + 5, targetVerts[index * 2 + 1] + 5,
                        paint);
                zoomCanvas.restore();
                index += 1;
            }
        }
        invalidate();
    }

    public void setText1() {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(txtSize1);
        mPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));

        // The outline is drawn before the fill below, so the white glyph covers the inner half of
        // the stroke.
        Paint mPaintStroke = new Paint();
        mPaintStroke.setStrokeWidth(strokeSize);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setAntiAlias(true);
        mPaintStroke.setDither(true);
        mPaintStroke.setTextAlign(Paint.Align.CENTER);
        mPaintStroke.setTextSize(txtSize1);
        mPaintStroke.setColor(AppApplication.getInstance().getResources().getColor(R.color.gray_hint));

        // With no stroke width the outline paint is made fully transparent, so only the fill
        // shows.
        if (strokeSize == 0) {
            mPaintStroke.setAlpha(0);
        } else {
            mPaintStroke.setAlpha(255);
        }

        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));


        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        // Offset from the vertical centre to the baseline that centres the glyph box on the line.
        // Example: top -60 and bottom 15 give 75/2 - 15 = 22.5, so text is drawn 22.5 pixels below
        // the centre.
        float baseline = (fontMetrics.bottom - fontMetrics.top) / 2.0f - fontMetrics.bottom;

        // A new full-size bitmap per call drops the old text, so earlier positions leave no trace.
        txt1Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        txt1Canvas = new Canvas(txt1Bitmap);

        // Each character gets a fixed cell as wide as one reference character, so the panel width
        // is that width times the character count, whatever the actual glyphs.
        float len = getTextWidth(mPaint, "\u534d") * txt1.length();
        float len1 = getTextWidth(mPaint, "\u534d");

        bgPaint.setAlpha(txtBgTransparency1 * 255 / 100);
        txt1Canvas.save();


        // Scaling about the shifted centre and then translating maps the view centre onto that
        // same pivot, so the panel and text grow around their own centre.
        txt1Canvas.scale(zoom, zoom, width / 2.0f + alreadySlipX, height / 2.0f + alreadySlipY);
        // The panel is moved down by a tenth of the baseline offset more than the text, which
        // lowers it slightly relative to the glyphs.
        txt1Canvas.translate(alreadySlipX, alreadySlipY + baseline / 10f);
        // The panel is one cell high and len wide, and half of each padding goes on each side.
        // Example: 3 cells of 70 on a 1080 view with HPadding 20 span 425 to 655.
        txt1Canvas.drawRoundRect(width / 2.0f - (len / 2.0f) - txt1HPadding / 2, height / 2.0f - (len1 / 2.0f) - txt1VPadding / 2,
                width / 2.0f + (len / 2.0f) + txt1HPadding / 2, height / 2.0f + (len1 / 2.0f) + txt1VPadding / 2,
                txt1Fillet, txt1Fillet, bgPaint);

        txt1Canvas.restore();

        for (int i = 0; i < txt1.length(); ) {

            txt1Canvas.save();
            txt1Canvas.scale(zoom, zoom, width / 2.0f + alreadySlipX, height / 2.0f + alreadySlipY);
            txt1Canvas.translate(alreadySlipX, alreadySlipY);
            // Centre of cell i, matching the CENTER alignment. Example: len1 70, 3 characters,
            // width 1080 gives 540 - 105 + 35 = 470 for the first character.
            float x = width / 2.0f - len / 2.0f + (i + 0.5f) * (len1);
            txt1Canvas.drawText(txt1.substring(i, i + 1), x, height / 2.0f + baseline, mPaintStroke);
            txt1Canvas.drawText(txt1.substring(i, i + 1), x, height / 2.0f + baseline, mPaint);
            txt1Canvas.restore();
            i++;
        }

        invalidate();

    }

    /**
     * Same steps as setText1, using the second set of fields and strokeSize2.
     */
    public void setText2() {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(txtSize2);
        mPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));

        Paint mPaintStroke = new Paint();
        mPaintStroke.setStrokeWidth(strokeSize2);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setAntiAlias(true);
        mPaintStroke.setDither(true);
        mPaintStroke.setTextAlign(Paint.Align.CENTER);
        mPaintStroke.setTextSize(txtSize2);
        mPaintStroke.setColor(AppApplication.getInstance().getResources().getColor(R.color.gray_hint));

        if (strokeSize2 == 0) {
            mPaintStroke.setAlpha(0);
        } else {
            mPaintStroke.setAlpha(255);
        }

        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));

        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        float baseline = (fontMetrics.bottom - fontMetrics.top) / 2.0f - fontMetrics.bottom;

        txt2Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        txt2Canvas = new Canvas(txt2Bitmap);

        float len1 = getTextWidth(mPaint, "\u534d");
        float len = txt2.length() * len1;

        bgPaint.setAlpha(txtBgTransparency2 * 255 / 100);
        txt2Canvas.save();


        txt2Canvas.scale(zoom2, zoom2, width / 2.0f + alreadySlipX2, height / 2.0f + alreadySlipY2);
        txt2Canvas.translate(alreadySlipX2, alreadySlipY2 + baseline / 10f);
        txt2Canvas.drawRoundRect(width / 2.0f - (len / 2.0f) - txt2HPadding / 2, height / 2.0f - (len1 / 2.0f) - txt2VPadding / 2,
                width / 2.0f + (len / 2.0f) + txt2HPadding / 2, height / 2.0f + (len1 / 2.0f) + txt2VPadding / 2,
                txt2Fillet, txt2Fillet, bgPaint);

        txt2Canvas.restore();

        for (int i = 0; i < txt2.length(); ) {

            txt2Canvas.save();
            txt2Canvas.scale(zoom2, zoom2, width / 2.0f + alreadySlipX2, height / 2.0f + alreadySlipY2);
            txt2Canvas.translate(alreadySlipX2, alreadySlipY2);
            float x = width / 2.0f - len / 2.0f + (i + 0.5f) * (len1);

            txt2Canvas.drawText(txt2.substring(i, i + 1), x, height / 2.0f + baseline, mPaintStroke);
            txt2Canvas.drawText(txt2.substring(i, i + 1), x, height / 2.0f + baseline, mPaint);
            txt2Canvas.restore();

            i++;
        }

        invalidate();

    }

    /**
     * Builds a cut-out label: the characters are drawn first, then a rounded panel is composited
     * over them so the glyphs become holes in the panel.
     */
    public void setText3() {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(txtSize3);
        mPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));


        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        float baseline = (fontMetrics.bottom - fontMetrics.top) / 2.0f - fontMetrics.bottom;

        txt3Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        txt3Canvas = new Canvas(txt3Bitmap);

        float len1 = getTextWidth(mPaint, "\u534d");
        float len = txt3.length() * len1;

        // This alpha applies to both the glyphs and the panel, so one percentage sets the opacity
        // of the whole label.
        mPaint.setAlpha(txtBgTransparency3 * 255 / 100);
        txt3Canvas.save();


        txt3Canvas.scale(zoom3, zoom3, width / 2.0f + alreadySlipX3, height / 2.0f + alreadySlipY3);
        // Unlike the other layers, the save, scale and translate wrap both the text and the panel,
        // so a single restore follows the panel draw.
        txt3Canvas.translate(alreadySlipX3, alreadySlipY3);

        for (int i = 0; i < txt3.length(); ) {

            float x = width / 2.0f - len / 2.0f + (i + 0.5f) * (len1);
            txt3Canvas.drawText(txt3.substring(i, i + 1), x, height / 2.0f + baseline, mPaint);

            i++;
        }

        // 文字镂空
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        // With SRC_OUT the panel keeps only its share outside the existing pixels, scaled by one
        // minus their alpha. Where glyphs were drawn at alpha 127, about half the panel remains,
        // so the letters show as partly see-through holes. The baseline/10 shift is added to the
        // coordinates here instead of a separate translate.
        txt3Canvas.drawRoundRect(width / 2.0f - (len / 2.0f) - txt3HPadding / 2, height / 2.0f - (len1 / 2.0f) - txt3VPadding / 2 + baseline / 10f,
                width / 2.0f + (len / 2.0f) + txt3HPadding / 2, height / 2.0f + (len1 / 2.0f) + txt3VPadding / 2 + baseline / 10f,
                txt3Fillet, txt3Fillet, mPaint);


        txt3Canvas.restore();

        invalidate();

    }

    /**
     * 计算文字所占用的宽度
     */
    public float getTextWidth(Paint paint, String str) {
        // Each per-character advance is rounded up before summing, so a result can exceed the
        // paint's own measure. Example: widths 10.2 and 9.7 give 11 + 10 = 21. Null or empty input
        // returns 0.
        float iRet = 0;

        if (null != str && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet = (float) (iRet + Math.ceil(widths[j]));
            }
        }
        return iRet;
    }


}
