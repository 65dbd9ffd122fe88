/*
 * Draws a kaleidoscope from a source bitmap and lays a masked picture over it, with touches
 * handled according to type. setWidthHeight and setSize build a base tile and its horizontal,
 * vertical and double flips. onDraw splits the view into kNumber wedges around a movable centre,
 * clips each one, turns it and fills it with a grid of mirrored tiles. setBitmapBg places bgBitmap
 * as an overlay cut to a mask; pinch and drag scale and move it, and brush strokes erase or
 * restore the mask through setEraserSC. setWidthHeight should run before setBitmapBg, which
 * centres the overlay using width and height.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

import java.io.File;
import java.util.ArrayList;

/**
 * All state lives in fields that touch handling and drawing share. alreadySlipX/Y moves the
 * kaleidoscope centre, and coverZoom with translationX/Y places the overlay. The tile and mask
 * bitmaps are rebuilt by the setters and only drawn in onDraw.
 */
public class KaleidoscopeView extends View {
    public int type = 1;  //1 移动  2缩放  0  画笔
    public int typeStyle = 1; //1 双指缩放  0 单指操作
    public float actionX;
    public float actionY;
    /**
     * Distance between the first two pointers at the last pinch step; each move scales coverZoom
     * by the new distance over this one.
     */
    public float spacing;
    /**
     * Offset of the kaleidoscope centre from the view middle in pixels, kept within plus or minus
     * half of width and height while dragging.
     */
    public int alreadySlipX = 0;
    public int alreadySlipY = 0;
    /**
     * Where the last press started, compared on release to tell a tap from a drag.
     */
    public int btX;
    public int btY;
    private float mLastX; // 上次移动的坐标x
    private float mLastY; // 上次移动的坐标y
    public int width;
    public int height;
    /**
     * Scale of the source picture inside a tile; below 1, loopNumber becomes 2 and four mirrored
     * copies are drawn.
     */
    public float zoom = 1;
    /**
     * Overlay scale, clamped to 0.1..30 while pinching; applied through canvas.scale, so
     * translationX/Y are in scaled units.
     */
    public float coverZoom = 1;
    public float thisZoom = 1;
    public int loopNumber = 1;
    public int kNumber = 20;
    /**
     * Tile columns and rows drawn per wedge, always odd, sized from the diagonal so the turned
     * grid still covers the view.
     */
    private int itemX, itemY;
    /**
     * Diagonal of the kaleidoscope area in pixels.
     */
    private float sqrt;
    private Path path = new Path();
    /**
     * Extra turn in degrees for every wedge; setRotate steps it through 0, 90, 180, 270 and back
     * to 0.
     */
    public int rotate = 0;
    public int widthBg, heightBg;
    private int eraserType = -1;//1 橡皮  2 ：恢复
    public ArrayList<PathItem> mPathList = new ArrayList<>();
    public PathItem mCurrentPathItem;//当前手势轨迹
    private Paint mPaint;//画笔属性
    /**
     * Set when the second finger goes down: X/Y is the overlay-bitmap point under the pinch
     * midpoint, and XZ/YZ is that midpoint in view pixels.
     */
    private float zoomCoordinateX, zoomCoordinateY, zoomCoordinateXZ, zoomCoordinateYZ;

    public Canvas scaleCanvasE;
    public Canvas scaleCanvasK;
    public Canvas scaleCanvas;
    public Canvas scaleCanvasSpecialEffects;
    public Canvas scaleCanvasK01;
    public Canvas scaleCanvasK02;
    public Canvas scaleCanvasK03;
    private Canvas scaleCanvasEraser;

    /**
     * scaleBitmapE is the mask as it was when the current stroke began, fully opaque after
     * setBitmapBg. K is the base tile, and K01, K02 and K03 are its horizontal, vertical and
     * double flips.
     */
    public Bitmap scaleBitmapE;
    public Bitmap scaleBitmapK;
    public Bitmap scaleBitmapK01;
    public Bitmap scaleBitmapK02;
    public Bitmap scaleBitmapK03;
    /**
     * bgBitmap kept only where the mask is opaque; this is the overlay onDraw shows over the
     * kaleidoscope.
     */
    public Bitmap scaleBitmap;
    private Bitmap scaleBitmapEraser;
    /**
     * The current mask, which brush mode shows at alpha 80 so the kept area is visible.
     */
    private Bitmap scaleBitmapSpecialEffects;
    private float translationX, translationY;
    public Bitmap bgBitmap;//背景图
    public Bitmap bitmap;//原生图片
    public Bitmap saveBitmap;
    public Canvas saveCanvas;
    /**
     * paint composes masks in setEraserSC. paint1 fills the opaque mask in setBitmapBg and has
     * alpha 0 until then. paint3 draws the mask preview at alpha 80.
     */
    private Paint paint;
    private Paint paint1;
    private Paint paint3;
    /**
     * Adds anti-aliasing and bitmap filtering to the canvases that draw the mask and overlay.
     */
    private PaintFlagsDrawFilter pfd;
    private boolean isOne = true;
    /**
     * The last background save of the mask; the next stroke start joins it before reading the mask
     * file.
     */
    private Thread maskSaveThread;

    public KaleidoscopeView(Context context) {
        this(context, null);
    }

    public KaleidoscopeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the brush paint that every PathItem gets: a round-capped 45 dp stroke, whose width
     * drawDoodlePath later divides by coverZoom.
     */
    private void setModePaint() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.Maroon));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CommonUtils.dip2px(45));

        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The other constructors end here. No tiles exist until setWidthHeight gives width and height.
     */
    public KaleidoscopeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.Maroon));

        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setDither(true);
        paint1.setColor(getResources().getColor(R.color.Maroon));
        paint1.setAlpha(0);

        paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setDither(true);
        paint3.setColor(getResources().getColor(R.color.Maroon));
        paint3.setAlpha(80);

        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        setModePaint();

        setMinimumWidth(CommonUtils.dip2px(20f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layers are drawn in this order: kaleidoscope, then overlay, then, in brush mode, the
        // translucent mask.
        if (scaleBitmapK != null) {
            onKBitmap(canvas);
        }
        if (scaleBitmap != null) {
            canvas.save();
            // The canvas is scaled rather than the bitmap, so the overlay's left edge lands at
            // translationX * coverZoom in view pixels.
            canvas.scale(coverZoom, coverZoom);
            canvas.drawBitmap(scaleBitmap, translationX, translationY, null);
            canvas.restore();
        }
        if (scaleBitmapSpecialEffects != null && type == 0) {
            canvas.save();
            canvas.scale(coverZoom, coverZoom);
            canvas.drawBitmap(scaleBitmapSpecialEffects, translationX, translationY, paint3);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so this view receives the whole gesture. A press sets typeStyle to
        // 0 for one finger; a second finger sets it to 1 until the next press.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                btX = (int) event.getX();
                btY = (int) event.getY();
                // Move mode keeps raw pixels. Overlay mode divides by coverZoom, so later deltas
                // are in the overlay's scaled units.
                if (type == 1) {
                    actionY = event.getY();
                    actionX = event.getX();
                } else if (type == 2) {
                    actionY = event.getY() / coverZoom;
                    actionX = event.getX() / coverZoom;
                }
                typeStyle = 0;
                // Brush mode starts a new stroke and clears the earlier ones; their effect remains
                // only in the mask that setEraserSC writes. Points are stored divided by
                // coverZoom.
                if (type == 0) {
                    mPathList.clear();
                    mCurrentPathItem = new PathItem(mPaint);
                    mPathList.add(mCurrentPathItem);
                    mCurrentPathItem.mPath.moveTo(event.getX() / coverZoom, event.getY() / coverZoom);
                    mLastX = event.getX() / coverZoom;
                    mLastY = event.getY() / coverZoom;
                    setEraserSC(1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (typeStyle == 0) {
                    if (type == 1) {
                        // Only whole pixels are applied; the remaining fraction stays in
                        // actionX/actionY and is carried into the next move.
                        int dx = (int) (event.getX() - actionX);
                        int dy = (int) (event.getY() - actionY);
                        alreadySlipX += dx;
                        alreadySlipY += dy;
                        actionX += dx;
                        actionY += dy;
                        // Clamp the centre offset: with width 1080 it stays within -540..540.
                        // actionX has already moved by dx, so when the finger reverses, the centre
                        // moves back at once.
                        if (alreadySlipX > width / 2) {
                            alreadySlipX = width / 2;
                        }
                        if (alreadySlipX < -width / 2) {
                            alreadySlipX = -width / 2;
                        }
                        if (alreadySlipY > height / 2) {
                            alreadySlipY = height / 2;
                        }
                        if (alreadySlipY < -height / 2) {
                            alreadySlipY = -height / 2;
                        }
                        invalidate();
                    } else if (type == 0) {
                        // Very small moves are skipped. quadTo uses the last point as control and
                        // the midpoint to the new point as end, which smooths the line; each
                        // accepted point rebuilds the mask preview.
                        if (event.getX() - mLastX > 7 || event.getX() - mLastX < -7 || event.getY() - mLastY > 7 || event.getY() - mLastY < -7) {
                            mCurrentPathItem.mPath.quadTo(mLastX, mLastY, (event.getX() / coverZoom + mLastX) / 2, (event.getY() / coverZoom + mLastY) / 2);
                            mLastX = event.getX() / coverZoom;
                            mLastY = event.getY() / coverZoom;
                            setEraserSC(2);
                        }
                    } else {
                        // 单指拖动覆盖图
                        translationX += event.getX() / coverZoom - actionX;
                        translationY += event.getY() / coverZoom - actionY;
                        actionX = event.getX() / coverZoom;
                        actionY = event.getY() / coverZoom;
                        invalidate();
                    }
                } else if (typeStyle == 1) {
                    // Only overlay and brush modes zoom; in move mode a second finger does
                    // nothing.
                    if (type == 2 || type == 0) {
                        try {
                            // Scale by the ratio of new to old finger distance, for example 1.5
                            // when it grows from 200 to 300 pixels, then keep the new distance for
                            // the next step.
                            coverZoom = coverZoom * getSpacing(event) / spacing;
                            spacing = getSpacing(event);
                            if (coverZoom > 30) {
                                coverZoom = 30;
                            } else if (coverZoom < 0.1f) {
                                coverZoom = 0.1f;
                            }
                            // Keeps the overlay point under the first midpoint fixed. Midpoint
                            // 300, zoom 1 and translationX 100 give zoomCoordinateX 200. At zoom
                            // 2, translationX becomes 300 / 2 - 200 = -50, and (200 - 50) * 2 puts
                            // that point back at 300.
                            translationX = -(zoomCoordinateX * coverZoom - zoomCoordinateXZ) / coverZoom;
                            translationY = -(zoomCoordinateY * coverZoom - zoomCoordinateYZ) / coverZoom;
                            invalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release acts only on one-finger gestures; after a pinch, typeStyle stays 1 and
                // release does nothing.
                if (typeStyle == 0) {
                    if (type == 1) {
                        int upX = (int) event.getX();
                        int upY = (int) event.getY();
                        // Less than 5 pixels of travel on both axes counts as a tap and moves the
                        // centre to the tap point. A tap at x 700 in a view 1080 wide gives
                        // alreadySlipX 700 - 540 = 160.
                        if (btX - upX < 5 && btY - upY < 5 && btX - upX > -5 && btY - upY > -5) {
                            alreadySlipX = btX - (int) (width / (float) 2);
                            alreadySlipY = btY - (int) (height / (float) 2);
                            invalidate();
                        }
                    } else if (type == 0) {
                        if (event.getX() - mLastX > 7 || event.getX() - mLastX < -7 || event.getY() - mLastY > 7 || event.getY() - mLastY < -7) {
                            mCurrentPathItem.mPath.quadTo(mLastX, mLastY, (event.getX() / coverZoom + mLastX) / 2, (event.getY() / coverZoom + mLastY) / 2);
                            mLastX = event.getX() / coverZoom;
                            mLastY = event.getY() / coverZoom;
                        }
                        // Called even when the last segment is skipped, so each stroke end reaches
                        // setEraserSC(3), which composes the mask and starts the save.
                        setEraserSC(3);
                    }
                }
                break;
            // Second finger down: record the midpoint of pointers 0 and 1 in view pixels and in
            // overlay units for the pinch formula, plus the starting spacing.
            case MotionEvent.ACTION_POINTER_DOWN:
                zoomCoordinateX = (event.getX(0) - (event.getX(0) - event.getX(1)) / 2) / coverZoom - translationX;
                zoomCoordinateY = (event.getY(0) - (event.getY(0) - event.getY(1)) / 2) / coverZoom - translationY;
                zoomCoordinateXZ = event.getX(0) - (event.getX(0) - event.getX(1)) / 2;
                zoomCoordinateYZ = event.getY(0) - (event.getY(0) - event.getY(1)) / 2;
                typeStyle = 1;
                spacing = getSpacing(event);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Sets the kaleidoscope area and source picture and rebuilds the tiles. width and height also
     * bound the centre drag and size the tile grid.
     */
    public void setWidthHeight(int widthX, int heightY, Bitmap bitmap) {
        width = widthX;
        height = heightY;
        this.bitmap = bitmap;
        sqrt = (float) Math.sqrt(width * width + height * height);
        setKaleidoscopeBit();
    }

    /**
     * Resets the overlay to zoom 1, centred in the view: width 1080 and widthBg 600 give
     * translationX 240. The mask is made fully opaque so the whole picture shows, and it is also
     * written through FileUtils under the name special_effects.
     */
    public void setBitmapBg(Bitmap bitmap, int widthX, int heightY) {
        bgBitmap = bitmap;
        widthBg = widthX;
        heightBg = heightY;

        coverZoom = 1;
        translationX = width / (float) 2 - widthBg / 2f;
        translationY = height / (float) 2 - heightBg / 2f;
        scaleBitmapE = Bitmap.createBitmap(widthX, heightY, Bitmap.Config.ARGB_8888);
        scaleCanvasE = new Canvas(scaleBitmapE);
        scaleCanvasE.save();
        paint1.setAlpha(255);
        scaleCanvasE.drawRect(new RectF(0, 0, widthX, heightY), paint1);
        scaleCanvasE.restore();

        FileUtils.saveBitmap(scaleBitmapE, "special_effects");
        scaleBitmapSpecialEffects = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888);
        scaleCanvasSpecialEffects = new Canvas(scaleBitmapSpecialEffects);
        scaleCanvasSpecialEffects.save();
        scaleCanvasSpecialEffects.setDrawFilter(pfd);
        scaleCanvasSpecialEffects.drawBitmap(scaleBitmapE, 0, 0, null);
        scaleCanvasSpecialEffects.restore();
        // This local paint1 shadows the field. Drawing the mask first, then bgBitmap with SRC_IN,
        // keeps the picture only where the mask is opaque, stretched to widthX by heightY.
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setDither(true);
        paint1.setColor(getResources().getColor(R.color.app_title));

        if (bgBitmap != null) {
            scaleBitmap = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888);
            scaleCanvas = new Canvas(scaleBitmap);
            scaleCanvas.save();
            scaleCanvas.setDrawFilter(pfd);
            scaleCanvas.drawBitmap(scaleBitmapSpecialEffects, 0, 0, paint1);
            paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            scaleCanvas.drawBitmap(bgBitmap, null, new RectF(0, 0, widthX, heightY), paint1);
            scaleCanvas.restore();
        }
    }

    /**
     * Draws kNumber wedges around the centre; wedge i01 lies between dividing lines i01 - 1 and
     * i01. For i01 0 the line number is -1, whose negative angle goes through the below-90 branch
     * of onCoordinateX/Y. Each wedge is clipped, turned and filled, and the canvas is restored
     * before the next one.
     */
    public void onKBitmap(Canvas canvasK) {
        for (int i01 = 0; i01 < kNumber; i01++) {
            path.reset();
            path.moveTo(width / (float) 2 + alreadySlipX, height / (float) 2 + alreadySlipY);

            path.lineTo(onCoordinateX(i01 - 1), onCoordinateY(i01 - 1));

            // When the two border points differ in x, the lines can end on different edges, so the
            // corners between them are added. From the right edge the path goes through top-right,
            // adding top-left if the next point is at x 0. From the left edge it goes through
            // bottom-left, adding bottom-right if the next point is at x width. Otherwise it goes
            // to top-left or bottom-right.
            if (onCoordinateX(i01) != onCoordinateX(i01 - 1)) {
                if (onCoordinateX(i01 - 1) == width) {
                    if (onCoordinateX(i01) != 0) {
                        path.lineTo(width, 0);
                    } else {
                        path.lineTo(width, 0);
                        path.lineTo(0, 0);
                    }
                } else if (onCoordinateX(i01 - 1) == 0) {
                    if (onCoordinateX(i01) != width) {
                        path.lineTo(0, height);
                    } else {
                        path.lineTo(0, height);
                        path.lineTo(width, height);
                    }
                } else if (onCoordinateX(i01) == 0) {
                    path.lineTo(0, 0);
                } else if (onCoordinateX(i01 - 1) == 0) {
                    path.lineTo(0, height);
                } else if (onCoordinateX(i01) == width) {
                    path.lineTo(width, height);
                }
            }

            path.lineTo(onCoordinateX(i01), onCoordinateY(i01));

            path.close();
            canvasK.save();

            canvasK.clipPath(path);
            // Wedges turn in pairs by rotate and (i01 / 2) * 2 * 360 / kNumber degrees: with
            // kNumber 20, wedges 4 and 5 both use 72. The odd wedge is mirrored across the
            // horizontal through the centre, and scaling before rotating reverses its turn, hence
            // the opposite sign. Each pair therefore repeats wedges 0 and 1 turned by that angle.
            if (i01 % 2 == 1) {
                canvasK.scale(1, -1, width / (float) 2 + alreadySlipX, height / (float) 2 + alreadySlipY);
                canvasK.rotate(rotate + (i01 / 2) * 2 * 360f / kNumber, width / (float) 2 + alreadySlipX, height / (float) 2 + alreadySlipY);
            } else {
                canvasK.rotate(rotate - (i01 / 2) * 2 * 360f / kNumber, width / (float) 2 + alreadySlipX, height / (float) 2 + alreadySlipY);
            }

            // Even i02 places tiles rightward at x 0, width, 2 * width, and odd i02 leftward at
            // -width, -2 * width; rows work the same way. Odd columns take a horizontally flipped
            // bitmap and odd rows a vertically flipped one, so neighbouring tiles meet as mirror
            // images. With itemX 7, columns run from -3 to 3.
            for (int i02 = 0; i02 < itemX; i02++) {
                int i02X = width * i02 / 2, m1i02 = -width * (i02 / 2 + 1);
                for (int i03 = 0; i03 < itemY; i03++) {
                    int i03Y = height * i03 / 2, m1i03 = -height * (i03 / 2 + 1);

                    if (i02 % 2 == 0) {
                        if (i03 % 2 == 0) {
                            if ((i02 / 2) % 2 == 0) {
                                if ((i03 / 2) % 2 == 0) {
                                    canvasK.drawBitmap(scaleBitmapK, i02X, i03Y, null);
                                } else {
                                    canvasK.drawBitmap(scaleBitmapK02, i02X, i03Y, null);
                                }
                            } else {
                                if ((i03 / 2) % 2 == 0) {
                                    canvasK.drawBitmap(scaleBitmapK01, i02X, i03Y, null);
                                } else {
                                    canvasK.drawBitmap(scaleBitmapK03, i02X, i03Y, null);
                                }
                            }
                        } else {
                            if ((i02 / 2) % 2 == 0) {
                                if ((i03 / 2 + 1) % 2 == 0) {
                                    canvasK.drawBitmap(scaleBitmapK, i02X, m1i03, null);
                                } else {
                                    canvasK.drawBitmap(scaleBitmapK02, i02X, m1i03, null);
                                }
                            } else {
                                if ((i03 / 2 + 1) % 2 == 0) {
                                    canvasK.drawBitmap(scaleBitmapK01, i02X, m1i03, null);
                                } else {
                                    canvasK.drawBitmap(scaleBitmapK03, i02X, m1i03, null);
                                }
                            }
                        }
                    } else {
                        if (i03 % 2 == 0) {
                            if ((i02 / 2 + 1) % 2 == 0) {
                                if ((i03 / 2) % 2 == 0) {
                                    canvasK.drawBitmap(scaleBitmapK, m1i02, i03Y, null);
                                } else {
                                    canvasK.drawBitmap(scaleBitmapK02, m1i02, i03Y, null);
                                }
                            } else {
                                if ((i03 / 2) % 2 == 0) {
                                    canvasK.drawBitmap(scaleBitmapK01, m1i02, i03Y, null);
                                } else {
                                    canvasK.drawBitmap(scaleBitmapK03, m1i02, i03Y, null);
                                }
                            }
                        } else {
                            if ((i02 / 2 + 1) % 2 == 0) {
                                if ((i03 / 2 + 1) % 2 == 0) {
                                    canvasK.drawBitmap(scaleBitmapK, m1i02, m1i03, null);
                                } else {
                                    canvasK.drawBitmap(scaleBitmapK02, m1i02, m1i03, null);
                                }
                            } else {
                                if ((i03 / 2 + 1) % 2 == 0) {
                                    canvasK.drawBitmap(scaleBitmapK01, m1i02, m1i03, null);
                                } else {
                                    canvasK.drawBitmap(scaleBitmapK03, m1i02, m1i03, null);
                                }
                            }
                        }
                    }

                }
            }
            canvasK.restore();
        }

    }

    /**
     * Below 1, the tile holds a 2 by 2 block of mirrored copies, each zoom times the view size. At
     * 1 or more, one copy of that size is drawn from the top-left, and whatever extends past the
     * tile is cut off.
     */
    public void setSize(float sizeNumber) {
        zoom = sizeNumber;
        if (zoom < 1) {
            loopNumber = 2;
        } else {
            loopNumber = 1;
        }
        setKaleidoscopeBit();
    }

    /**
     * Only redraws: onKBitmap reads kNumber on every draw, and the tiles do not depend on it.
     */
    public void setKNumber(int number) {
        kNumber = number;
        invalidate();
    }

    public void setRotate() {
        if (rotate != 270) {
            rotate += 90;
        } else {
            rotate = 0;
        }
        invalidate();
    }

    /**
     * Rebuilds the four tiles at view size, and does nothing until width and height are positive.
     * For a 1080 by 1920 view the diagonal is about 2203, so itemX = (int) 4.08 + 3 = 7 and itemY
     * = (int) 2.29 + 3 = 5.
     */
    public void setKaleidoscopeBit() {
        if (width > 0 && height > 0) {
            scaleBitmapK = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            scaleCanvasK = new Canvas(scaleBitmapK);
            scaleBitmapK01 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            scaleCanvasK01 = new Canvas(scaleBitmapK01);
            scaleBitmapK02 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            scaleCanvasK02 = new Canvas(scaleBitmapK02);
            scaleBitmapK03 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            scaleCanvasK03 = new Canvas(scaleBitmapK03);
            itemX = (int) (2 * sqrt / width) + 3;
            // An odd count splits around column 0 in onKBitmap: 7 gives four columns rightward,
            // counting column 0, and three leftward.
            if (itemX % 2 == 0) {
                itemX += 1;
            }
            itemY = (int) (2 * sqrt / height) + 3;
            if (itemY % 2 == 0) {
                itemY += 1;
            }

            if (bitmap != null) {
                for (int k01 = 0; k01 < loopNumber; k01++) {
                    for (int k02 = 0; k02 < loopNumber; k02++) {
                        scaleCanvasK.save();
                        int k01j = k01, k02i = k02;

                        // Copy (k01, k02) is flipped about its own centre: horizontally when k01
                        // is odd, vertically when k02 is odd, so the 2 by 2 copies meet at
                        // mirrored edges. With loopNumber 1, only copy (0, 0) is drawn, unflipped.
                        if (k01j % 2 == 1) {
                            if (k02i % 2 == 1) {
                                scaleCanvasK.scale(-1, -1, width * zoom * (k01j + 0.5f), height * zoom * (k02i + 0.5f));
                            } else {
                                scaleCanvasK.scale(-1, 1, width * zoom * (k01j + 0.5f), height * zoom * (k02i + 0.5f));
                            }
                        } else {
                            if (k02i % 2 == 1) {
                                scaleCanvasK.scale(1, -1, width * zoom * (k01j + 0.5f), height * zoom * (k02i + 0.5f));
                            } else {
                                scaleCanvasK.scale(1, 1, width * zoom * (k01j + 0.5f), height * zoom * (k02i + 0.5f));
                            }
                        }
                        scaleCanvasK.drawBitmap(bitmap, null, new RectF(width * zoom * k01j, height * zoom * k02i, width * zoom * (k01j + 1), height * zoom * (k02i + 1)), null);
                        scaleCanvasK.restore();
                    }
                }

                // Flip the finished tile about the view centre into the three variants that
                // onKBitmap alternates with it.
                scaleCanvasK01.save();
                scaleCanvasK01.scale(-1, 1, width / (float) 2, height / (float) 2);
                scaleCanvasK01.drawBitmap(scaleBitmapK, 0, 0, null);
                scaleCanvasK01.restore();

                scaleCanvasK02.save();
                scaleCanvasK02.scale(1, -1, width / (float) 2, height / (float) 2);
                scaleCanvasK02.drawBitmap(scaleBitmapK, 0, 0, null);
                scaleCanvasK02.restore();

                scaleCanvasK03.save();
                scaleCanvasK03.scale(-1, -1, width / (float) 2, height / (float) 2);
                scaleCanvasK03.drawBitmap(scaleBitmapK, 0, 0, null);
                scaleCanvasK03.restore();
            }
            invalidate();
        }

    }

    // 第 number 条分割线与视图边缘交点的 x 坐标
    public float onCoordinateX(int number) {
        if (number == 0) {
            return width;
        }
        double num = (double) number * (360f / kNumber);
        if (num >= 270) {
            if (num == 270) {
                return width / (float) 2 + alreadySlipX;
            }
            float b, c, a;
            b = height / (float) 2 - alreadySlipY;
            a = height / (float) 2 - alreadySlipY;
            c = (float) Math.tan((num - 270) * Math.PI / 180);
            if (a == 0) {
                return width / (float) 2 + alreadySlipX;
            }
            float w = b * c;
            // w is how far right of the centre the line meets the bottom edge; if that reaches the
            // right edge, the line ends on the right edge instead.
            if (w >= (width / (float) 2 - alreadySlipX)) {
                return width;
            } else {
                return (width / (float) 2 + alreadySlipX) + w;
            }
        } else if (num >= 180) {
            if (num == 180) {
                return 0;
            }
            float b, c, a;
            b = (float) Math.tan((num - 180) * Math.PI / 180);
            c = width / (float) 2 + alreadySlipX;
            a = width / (float) 2 + alreadySlipX;
            if (a == 0) {
                return 0;
            }
            float w = b * c;
            if (w >= (height / (float) 2 - alreadySlipY)) {
                return width / (float) 2 + alreadySlipX - ((height / (float) 2 - alreadySlipY) / b);
            } else {
                return 0;
            }
        } else if (num >= 90) {
            if (num == 90) {
                return width / (float) 2 + alreadySlipX;
            }

            float b, c, a;
            b = height / (float) 2 + alreadySlipY;
            a = height / (float) 2 + alreadySlipY;
            c = (float) Math.tan((num - 90) * Math.PI / 180);
            if (a == 0) {
                return width / (float) 2 + alreadySlipX;
            }
            float w = b * c;
            if (w >= (width / (float) 2 + alreadySlipX)) {
                return 0;
            } else {
                return width / (float) 2 + alreadySlipX - w;
            }
        } else {
            float b, c, a;
            b = width / (float) 2 - alreadySlipX;
            a = width / (float) 2 - alreadySlipX;
            c = (float) Math.tan((num) * Math.PI / 180);
            if (a == 0) {
                return width / (float) 2 + alreadySlipX;
            }
            float w = b * c;
            if (w <= (height / (float) 2 + alreadySlipY)) {
                return width;
            } else {
                return width / (float) 2 + alreadySlipX + ((height / (float) 2 + alreadySlipY) / c);
            }
        }

    }

    // 第 number 条分割线与视图边缘交点的 y 坐标
    public float onCoordinateY(int number) {
        // Works range by range like onCoordinateX and must choose the same edge for each angle,
        // since the path joins the two results as one point.
        if (number == 0) {
            return height / (float) 2 + alreadySlipY;
        }

        double num = (double) number * (360f / kNumber);
        // From 270 degrees the line points down. If it reaches the right edge first, y is the
        // centre plus the right-edge distance over the slope; otherwise it is the bottom.
        if (num >= 270) {
            if (num == 270) {
                return height;
            }
            float b, c, a;
            b = (float) Math.tan((num - 270) * Math.PI / 180);
            c = height / (float) 2 - alreadySlipY;
            a = height / (float) 2 - alreadySlipY;
            if (a == 0) {
                return height;
            }
            float w = b * c;
            if (w >= (width / (float) 2 - alreadySlipX)) {
                return height / (float) 2 + alreadySlipY + ((width / (float) 2 - alreadySlipX) / b);
            } else {
                return height;
            }
        } else if (num >= 180) {
            if (num == 180) {
                return height / (float) 2 + alreadySlipY;
            }
            float b, c, a;
            b = (float) Math.tan((num - 180) * Math.PI / 180);
            c = width / (float) 2 + alreadySlipX;
            a = width / (float) 2 + alreadySlipX;
            if (a == 0) {
                return height / (float) 2 + alreadySlipY;
            }
            float w = b * c;
            if (w >= (height / (float) 2 - alreadySlipY)) {
                return height;
            } else {
                return height / (float) 2 + alreadySlipY + w;
            }
        } else if (num >= 90) {
            if (num == 90) {
                return 0;
            }
            float b, c, a;
            b = height / (float) 2 + alreadySlipY;
            a = height / (float) 2 + alreadySlipY;
            c = (float) Math.tan((num - 90) * Math.PI / 180);
            if (a == 0) {
                return 0;
            }
            float w = b * c;
            if (w >= (width / (float) 2 + alreadySlipX)) {
                return height / (float) 2 + alreadySlipY - ((width / (float) 2 + alreadySlipX) / c);
            } else {
                return 0;
            }
        } else {
            float b, c, a;
            c = (float) Math.tan((num) * Math.PI / 180);
            b = width / (float) 2 - alreadySlipX;
            a = width / (float) 2 - alreadySlipX;
            if (a == 0) {
                return 0;
            }
            float w = b * c;
            // At 45 degrees from the middle of 1080 by 1920, w = 540 fits under 960, so y = 960 -
            // 540 = 420.
            if (w <= (height / (float) 2 + alreadySlipY)) {
                return height / (float) 2 + alreadySlipY - w;
            }
            return 0;
        }

    }

    /**
     * Any mode change drops the chosen eraser kind; setEraserType sets it again and switches to
     * brush mode.
     */
    public void setType(int type) {
        this.type = type;
        eraserType = -1;
        invalidate();
    }

    /**
     * Strokes were stored as view pixels over coverZoom, and subtracting translationX/Y turns them
     * into mask-bitmap positions. A width of 45 dp / coverZoom stays 45 dp on screen at any zoom;
     * setting it changes mPaint, which every stroke shares.
     */
    private void drawDoodlePath(Canvas canvas) {
        for (PathItem pathItem : mPathList) {
            canvas.save();
            pathItem.paint.setStrokeWidth(CommonUtils.dip2px(45) / coverZoom);
            canvas.translate(pathItem.mX - translationX, pathItem.mY - translationY);
            canvas.drawPath(pathItem.mPath, pathItem.paint);
            canvas.restore();
        }
    }

    /**
     * freeClosed is 1 at stroke start, 2 while moving and 3 at release. Each call redraws the
     * whole current stroke and combines it with scaleBitmapE, which is loaded only at start. Every
     * update therefore builds on the mask from before the stroke, not on its own earlier result.
     */
    public void setEraserSC(int freeClosed) {
        //创建空白图片，绘制手势轨迹
        // Without an eraser kind (as after setType) a stroke leaves the mask as it is.
        if (widthBg == 0 || heightBg == 0 || (eraserType != 1 && eraserType != 2)) {
            return;
        }

        scaleBitmapEraser = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888);
        scaleCanvasEraser = new Canvas(scaleBitmapEraser);
        drawDoodlePath(scaleCanvasEraser);

        scaleBitmapSpecialEffects = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888);
        scaleCanvasSpecialEffects = new Canvas(scaleBitmapSpecialEffects);

        String filePath = AppApplication.getInstance().getFilesDir() + File.separator + "MinImg" + File.separator + "temporary" + File.separator + "special_effects.png";
        // The join keeps this read from overlapping a previous stroke's save still running. If
        // interrupted, the flag is set again and the file is read anyway.
        if (freeClosed == 1) {
            if (maskSaveThread != null) {
                try {
                    maskSaveThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            scaleBitmapE = CommonUtils.getDiskBitmap(filePath);
        }

        // Without a loaded mask, this returns before the overlay is rebuilt.
        if (scaleBitmapE == null) {
            return;
        }
        // 1 erases: the stroke is drawn first, then the mask with SRC_OUT keeps the mask only
        // outside the stroke. 2 restores: the stroke is drawn over the mask and adds opaque area.
        if (eraserType == 1) {
            scaleCanvasSpecialEffects.save();
            scaleCanvasSpecialEffects.setDrawFilter(pfd);
            scaleCanvasSpecialEffects.drawBitmap(scaleBitmapEraser, 0, 0, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            scaleCanvasSpecialEffects.drawBitmap(scaleBitmapE, 0, 0, paint);
            scaleCanvasSpecialEffects.restore();
        } else if (eraserType == 2) {
            scaleCanvasSpecialEffects.save();
            scaleCanvasSpecialEffects.setDrawFilter(pfd);
            scaleCanvasSpecialEffects.drawBitmap(scaleBitmapE, 0, 0, paint);
            paint.setXfermode(null);
            scaleCanvasSpecialEffects.drawBitmap(scaleBitmapEraser, 0, 0, paint);
            scaleCanvasSpecialEffects.restore();
        }

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setDither(true);
        paint1.setColor(getResources().getColor(R.color.app_title));

        // Same composition as in setBitmapBg, over widthBg by heightBg: bgBitmap is kept where the
        // new mask is opaque.
        if (bgBitmap != null) {
            scaleBitmap = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888);
            scaleCanvas = new Canvas(scaleBitmap);
            scaleCanvas.save();
            scaleCanvas.setDrawFilter(pfd);
            scaleCanvas.drawBitmap(scaleBitmapSpecialEffects, 0, 0, paint1);
            paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            scaleCanvas.drawBitmap(bgBitmap, null, new RectF(0, 0, widthBg, heightBg), paint1);
            scaleCanvas.restore();
        }

        invalidate();
        // At stroke end (3) the mask is written on a background thread so the next stroke starts
        // from it. The lambda saves the mask bitmap captured at stroke end.
        if (freeClosed == 3) {
            final Bitmap mask = scaleBitmapSpecialEffects;
            //开启一个新的线程来进行流的保存
            maskSaveThread = new Thread(() -> {
                FileUtils.deleteFile(filePath);
                FileUtils.saveBitmap(mask, "special_effects");
            });
            maskSaveThread.start();
        }
    }

    /**
     * 1 erases and 2 restores, as setEraserSC reads it; the call also switches to brush mode.
     */
    public void setEraserType(int eraserType) {
        this.eraserType = eraserType;
        type = 0;
        invalidate();
    }

    /**
     * One stroke: its path in view pixels divided by coverZoom, an offset added when drawn, and
     * its paint, which the view passes as mPaint.
     */
    public static class PathItem {
        public Path mPath = new Path();
        public float mX;
        public float mY;
        public Paint paint;

        public PathItem(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * Distance between pointers 0 and 1 in view pixels; the event must hold two pointers.
     */
    public float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x + y * y));
    }


    /**
     * Draws the kaleidoscope and overlay as onDraw does, without the brush-mode preview, at view
     * size, then stretches that onto a widthBg by heightBg bitmap. These parameters shadow the
     * fields of the same name, and the result is also kept in saveBitmap.
     */
    public Bitmap onSaveBitmap(int widthBg, int heightBg) {
        saveBitmap = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888);
        saveCanvas = new Canvas(saveBitmap);
        Bitmap bitmapSave = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvasSave = new Canvas(bitmapSave);
        if (scaleBitmapK != null) {
            onKBitmap(canvasSave);
        }

        if (scaleBitmap != null) {
            canvasSave.save();
            canvasSave.scale(coverZoom, coverZoom);
            canvasSave.drawBitmap(scaleBitmap, translationX, translationY, null);
            canvasSave.restore();
        }
        saveCanvas.save();
        saveCanvas.setDrawFilter(pfd);
        saveCanvas.drawBitmap(bitmapSave, null, new RectF(0, 0, widthBg, heightBg), null);
        saveCanvas.restore();

        return saveBitmap;
    }

}
