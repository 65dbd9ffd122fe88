/*
 * Turns a bitmap into a round, planet-like picture. setCanvas builds three bitmaps: a
 * display-width square copy of the source with an optional edge fade, a top-to-bottom mirrored
 * copy, and a strip twice as tall as wide that stacks the two in alternating bands. initData then
 * bends that strip's 100 by 100 mesh around a circle centred at half the display width. onDraw and
 * onSaveBitmap draw the bent mesh rotated and scaled about that centre, so setRotate and setZoom
 * only redraw, while every other setter rebuilds the strip first.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

public class BallView extends View {

    private final int MESH_WIDTH = 100;
    private final int MESH_HEIGHT = 100;
    /**
     * Width of the edge fade as a percentage of the display width. The default is what
     * setBlendValue(0.1) stores, since 0.1 * 100 / 3 = 3.333.
     */
    private float blendValue = 3.3333333F;
    private float stretch = 0;
    public Bitmap scaleBitmap;
    public Canvas scaleCanvas;
    public Bitmap zoomBitmap;
    public Canvas zoomCanvas;
    private int rotate = 0;
    private float zoom = 0;
    private PaintFlagsDrawFilter pfd;
    private Bitmap bitmap;
    public Bitmap changeBitmap;
    public Canvas changeCanvas;
    public Bitmap changeBitmap1;
    public Canvas changeCanvas1;
    /**
     * 101 * 101 = 10201 vertices, each stored as an x,y pair, so both arrays hold 20402 floats,
     * the count drawBitmapMesh reads for a 100 by 100 mesh.
     */
    private final int VERTS_COUNT = (MESH_WIDTH + 1) * (MESH_HEIGHT + 1);
    private final float[] staticVerts = new float[VERTS_COUNT * 2];
    private final float[] targetVerts = new float[VERTS_COUNT * 2];
    private float rippleSpeed = 15F;
    private float rippleWidth = MESH_WIDTH;
    /**
     * The sign picks the fade side in setCanvas: zero or positive fades the right edge, negative
     * fades the left. The magnitude bends the radius across columns in initData.
     */
    private float screws = 0;
    private boolean isRippling;
    private float rippleRadius;
    private float ectropion = MESH_HEIGHT;

    public BallView(Context context) {
        super(context);
        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public BallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public BallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (scaleBitmap != null) {
            canvas.save();
            // The pivot (W/2, W/2) is the centre that initData wraps the mesh around, so rotating
            // spins the ball in place. A fixed -10 degrees is added to the setRotate value, and
            // zoom 0 draws at scale 1.
            canvas.rotate(rotate - 10, AppApplication.getDisplayWidth() / 2F, AppApplication.getDisplayWidth() / 2F);
            canvas.scale(zoom + 1, zoom + 1, AppApplication.getDisplayWidth() / 2F, AppApplication.getDisplayWidth() / 2F);
            canvas.drawBitmapMesh(scaleBitmap, MESH_WIDTH, MESH_HEIGHT, targetVerts, 0,
                    null, 0, null);
            if (zoomBitmap != null) {
                canvas.drawBitmap(zoomBitmap, 0, 0, null);
            }
            canvas.restore();
        }
    }

    /**
     * Renders the same scene as onDraw into a new bitmap of the given size; the bitmap is left
     * transparent while scaleBitmap is null. Pivots still use the display width, so the result
     * matches the screen when width equals it. The local zoomBitmap shadows the field, hence
     * this.zoomBitmap for the overlay.
     */
    public Bitmap onSaveBitmap(int width, int height) {
        Bitmap zoomBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas zoomCanvas = new Canvas(zoomBitmap);
        if (scaleBitmap != null) {
            zoomCanvas.save();
            zoomCanvas.rotate(rotate - 10, AppApplication.getDisplayWidth() / 2F, AppApplication.getDisplayWidth() / 2F);
            zoomCanvas.scale(zoom + 1, zoom + 1, AppApplication.getDisplayWidth() / 2F, AppApplication.getDisplayWidth() / 2F);
            zoomCanvas.drawBitmapMesh(scaleBitmap, MESH_WIDTH, MESH_HEIGHT, targetVerts, 0,
                    null, 0, null);
            if (this.zoomBitmap != null) {
                zoomCanvas.drawBitmap(this.zoomBitmap, 0, 0, null);
            }
            zoomCanvas.restore();
        }
        return zoomBitmap;
    }

    /**
     * Call this before any other setter that reaches setCanvas, because setCanvas draws from this
     * bitmap. Passing true also recomputes the mesh.
     */
    public void setInitialization(Bitmap bitmap) {
        this.bitmap = bitmap;
        setCanvas(true);
    }

    public void setEctropion(float ectropion) {
        this.ectropion = ectropion;
        setCanvas(false);
    }

    /**
     * Stores input * 100 / 3, so an input of 0.3 becomes 10, a fade over a tenth of the width.
     * Passes true because initData's turn length also depends on this value.
     */
    public void setBlendValue(float blendValue) {
        this.blendValue = blendValue * 100F / 3F;
        setCanvas(true);
    }

    public void setScrew(float screw) {
        if ((this.screws > 0) && (screw < 0) || (this.screws < 0) && (screw > 0)) {
        }
        this.screws = screw;
        setCanvas(true);
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
        invalidate();
    }


    public void setZoom(float zoom) {
        this.zoom = zoom;
        invalidate();
    }

    public void setStretch(float stretch) {
        this.stretch = stretch;
        setCanvas(false);

    }

    /**
     * Allocates all three bitmaps anew on each call. Pass true when blendValue or screws changed,
     * since only those feed initData; false just redraws.
     */
    public void setCanvas(boolean isImgChange) {
        Paint changePaint = new Paint();
        changePaint.setAntiAlias(true);
        changePaint.setDither(true);
        changePaint.setColor(getResources().getColor(R.color.white));
        changeBitmap = Bitmap.createBitmap(AppApplication.getDisplayWidth(), AppApplication.getDisplayWidth(),
                Bitmap.Config.ARGB_8888);
        changeCanvas = new Canvas(changeBitmap);
        changeCanvas.save();
        // Paints a white-to-transparent horizontal gradient, then draws the source with SRC_IN so
        // it takes the gradient's alpha. Example with W 1080 and blendValue 10: for screws >= 0
        // the fade runs from x 972 to 1080; for screws < 0 it runs from 0 to 108, and the rest
        // stays opaque.
        if (blendValue != 0) {
            Shader mShader = screws >= 0 ?
                    new LinearGradient(AppApplication.getDisplayWidth() * (1 - blendValue / 100F), 0, AppApplication.getDisplayWidth(), 0, new int[]{Color.WHITE, 0x00ffffff}, null, Shader.TileMode.CLAMP)
                    : new LinearGradient(0, 0, AppApplication.getDisplayWidth() * (blendValue / 100F), 0, new int[]{0x00ffffff, Color.WHITE}, null, Shader.TileMode.CLAMP);
            changePaint.setShader(mShader);
            changeCanvas.drawRect(0, 0, AppApplication.getDisplayWidth(), AppApplication.getDisplayWidth(), changePaint);
            changePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            changePaint.setShader(null);
        }
        changeCanvas.drawBitmap(bitmap, null, new RectF(0, 0, AppApplication.getDisplayWidth(), AppApplication.getDisplayWidth()), changePaint);
        changeCanvas.restore();
        Paint changePaint1 = new Paint();
        changePaint1.setAntiAlias(true);
        changePaint1.setDither(true);
        changePaint1.setColor(getResources().getColor(R.color.white));
        changeBitmap1 = Bitmap.createBitmap(AppApplication.getDisplayWidth(), AppApplication.getDisplayWidth(),
                Bitmap.Config.ARGB_8888);
        changeCanvas1 = new Canvas(changeBitmap1);
        changeCanvas1.save();
        // The mask is drawn before the flip. It is horizontal and the same on every row, so the
        // mirrored copy fades on the same side.
        if (blendValue != 0) {
            Shader mShader = screws >= 0 ?
                    new LinearGradient(AppApplication.getDisplayWidth() * (1 - blendValue / 100F), 0, AppApplication.getDisplayWidth(), 0, new int[]{Color.WHITE, 0x00ffffff}, null, Shader.TileMode.CLAMP)
                    : new LinearGradient(0, 0, AppApplication.getDisplayWidth() * (blendValue / 100F), 0, new int[]{0x00ffffff, Color.WHITE}, null, Shader.TileMode.CLAMP);
            changePaint1.setShader(mShader);
            changeCanvas1.drawRect(0, 0, AppApplication.getDisplayWidth(), AppApplication.getDisplayWidth(), changePaint1);
            changePaint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        // mirrored copy of the source bitmap
        changeCanvas1.scale(1, -1, AppApplication.getDisplayWidth() / 2F, AppApplication.getDisplayWidth() / 2F);
        changeCanvas1.drawBitmap(bitmap, null, new RectF(0, 0, AppApplication.getDisplayWidth(), AppApplication.getDisplayWidth()), changePaint1);
        changeCanvas1.restore();
        scaleBitmap = Bitmap.createBitmap(AppApplication.getDisplayWidth(),
                AppApplication.getDisplayWidth() * 2, Bitmap.Config.ARGB_8888);
        scaleCanvas = new Canvas(scaleBitmap);
        // Band i spans (i - 1) * (stretch + 1) * W to i * (stretch + 1) * W, shifted down by
        // ectropion. With stretch 0, W 1080 and ectropion 100: band 0 shows its bottom 100 pixels
        // at the top, band 1 covers 100..1180, band 2 covers 1180..2260 and is cut at 2160, and
        // bands 3 to 9 fall below the strip.
        for (int i = 0; i < 10; i++) {
            scaleCanvas.save();
            scaleCanvas.setDrawFilter(pfd);
            scaleCanvas.translate(0, ectropion);
            // Plain and mirrored copies alternate, so at each band seam an image edge meets its
            // own mirror image.
            if (i % 2 == 0) {
                scaleCanvas.drawBitmap(changeBitmap, null, new RectF(0, (i - 1) * (stretch + 1) * AppApplication.getDisplayWidth(), AppApplication.getDisplayWidth(), i * (stretch + 1) * AppApplication.getDisplayWidth()), null);
            } else {
                scaleCanvas.drawBitmap(changeBitmap1, null, new RectF(0, (i - 1) * (stretch + 1) * AppApplication.getDisplayWidth(), AppApplication.getDisplayWidth(), i * (stretch + 1) * AppApplication.getDisplayWidth()), null);
            }
            scaleCanvas.restore();
        }
        if (isImgChange) {
            initData();
        } else {
            invalidate();
        }


    }

    /**
     * Column x sets the angle and row y sets the radius R around (W/2, W/2). Each branch works on
     * angle % 90 within its quadrant, and all branches equal x = W/2 - R sin(angle), y = W/2 + R
     * cos(angle). So angle 0 points straight down and 90 points left.
     */
    private void initData() {
        // Degrees per column, chosen so that 100 - blendValue columns make one full turn and the
        // remaining columns overlap the first ones. The faded edge from setCanvas lies in that
        // overlap. Example with blendValue 10: 4 degrees per column, so columns 90..100 cover
        // 0..40 degrees again.
        float coordinate = 360F / (100F - blendValue);
        int index = 0;
        for (int y = 0; y <= MESH_HEIGHT; y++) {
            // r = W - fy / 2 shrinks from W on the top row to 0 on the bottom row. For W 1080 and
            // y 50, fy is 1080 and r is 540.
            float fy = AppApplication.getDisplayWidth() * 2 * y / (float) MESH_HEIGHT;
            float r = (AppApplication.getDisplayWidth() * 2 - fy) / 2;
            for (int x = 0; x <= MESH_WIDTH; x++) {
                float fx = AppApplication.getDisplayWidth() * 2 * x / (float) MESH_WIDTH - (AppApplication.getDisplayWidth() / 2F);
                staticVerts[(index * 2)] = fx;
                staticVerts[(index * 2 + 1)] = fy;
                float angle = (x * coordinate) % 360;
                // The divisor is 1 at column 50. With screws 10, column 0 divides by 1.05 and
                // column 100 by 0.95, so the radius grows along the turn into a spiral. The
                // divisor stays positive over columns 0..100 only while |screws| is under 200.
                float centerR = (r / (screws * (50 - x) * 0.0001f + 1));
                // Example: 120 degrees leaves 30 degrees, and the branch for angles under 180 then
                // puts the vertex at (W/2 - 0.866R, W/2 - 0.5R).
                double angleNext = angle % 90 * Math.PI / 180;
                float radian1 = (float) Math.sin(angleNext);
                float radian2 = (float) Math.cos(angleNext);
                if (angle == 0 || angle == 360) {
                    targetVerts[(index * 2)] = AppApplication.getDisplayWidth() / 2F;
                    targetVerts[(index * 2 + 1)] = (AppApplication.getDisplayWidth() / 2F) + centerR;
                } else if (angle < 90) {
                    targetVerts[(index * 2)] = (AppApplication.getDisplayWidth() / 2F) - radian1 * centerR;
                    targetVerts[(index * 2 + 1)] = (AppApplication.getDisplayWidth() / 2F) + centerR * radian2;
                } else if (angle == 90) {
                    targetVerts[(index * 2)] = (AppApplication.getDisplayWidth() / 2F) - centerR;
                    targetVerts[(index * 2 + 1)] = (AppApplication.getDisplayWidth() / 2F);
                } else if (angle < 180) {
                    targetVerts[(index * 2)] = (AppApplication.getDisplayWidth() / 2F) - centerR * radian2;
                    targetVerts[(index * 2 + 1)] = (AppApplication.getDisplayWidth() / 2F) - radian1 * centerR;
                } else if (angle == 180) {
                    targetVerts[(index * 2)] = AppApplication.getDisplayWidth() / 2F;
                    targetVerts[(index * 2 + 1)] = (AppApplication.getDisplayWidth() / 2F) - centerR;
                } else if (angle < 270) {
                    targetVerts[(index * 2)] = (AppApplication.getDisplayWidth() / 2F) + radian1 * centerR;
                    targetVerts[(index * 2 + 1)] = (AppApplication.getDisplayWidth() / 2F) - centerR * radian2;
                } else if (angle == 270) {
                    targetVerts[(index * 2)] = (AppApplication.getDisplayWidth() / 2F) + centerR;
                    targetVerts[(index * 2 + 1)] = (AppApplication.getDisplayWidth() / 2F);
                } else {
                    targetVerts[(index * 2)] = (AppApplication.getDisplayWidth() / 2F) + centerR * radian2;
                    targetVerts[(index * 2 + 1)] = (AppApplication.getDisplayWidth() / 2F) + radian1 * centerR;
                }
                Paint changePaint = new Paint();
                changePaint.setAntiAlias(true);
                changePaint.setDither(true);
                changePaint.setColor(getResources().getColor(R.color.app_title));
                index += 1;
            }
        }
        invalidate();
    }

    /**
     * Draws scaleBitmap through a scale of 0 across and 2 down about the top centre. onDraw
     * overlays the result whenever zoomBitmap is non-null.
     */
    private void setZoomBitmap() {
        zoomBitmap = Bitmap.createBitmap(AppApplication.getDisplayWidth(),
                AppApplication.getDisplayWidth() * 2, Bitmap.Config.ARGB_8888);
        zoomCanvas = new Canvas(zoomBitmap);
        zoomCanvas.save();
        zoomCanvas.scale(0, 2, AppApplication.getDisplayWidth() / 2F, 0);
        zoomCanvas.drawBitmap(scaleBitmap, 0, 0, null);
        zoomCanvas.restore();
    }

}
