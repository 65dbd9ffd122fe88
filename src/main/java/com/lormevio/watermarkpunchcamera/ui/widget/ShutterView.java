/*
 * Renders a photo as angled strips, each clipped to a polygon and scaled between full size and its
 * own bounding box, and lays a masked background picture over it that can be dragged, pinch-zoomed
 * and painted in or erased. setWidthHeight comes first, since it fixes the size and diagonal that
 * the strip geometry and setBitmapBg's centring read; setBitmapBg then builds a fully opaque mask,
 * saves it through FileUtils and composes the background through it. onTouchEvent routes input by
 * type: 1 moves the slip offsets, 2 pans the background, 0 records a stroke that setEraserSC turns
 * into a new mask at each step, and both 0 and 2 take pinch zoom. onDraw and onSaveBitmap share
 * the same layering, with strips first and the background on top; onSaveBitmap stretches the
 * result to a requested size.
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
 * State is held in public fields; the setters for angle, shutter count, distribution and type each
 * call invalidate, so the change is redrawn.
 */
public class ShutterView extends View {

    public float actionX;           //手指按下的坐标X
    public float actionY;           //手指按下的坐标Y

    /**
     * Refreshed on every pinch move, so each zoom step is relative to the previous move's finger
     * distance, not to the distance at gesture start.
     */
    public float spacing;            // 记录两个触点的距离

    /**
     * Mode 0 also turns on stroke recording and the translucent mask overlay in onDraw;
     * setEraserType forces 0, while setType clears eraserType.
     */
    public int type = 1;                //模式类型：0涂抹模式，1移动帘片，2移动缩放背景图

    /**
     * Set to 0 on every ACTION_DOWN and to 1 when a second pointer lands; ACTION_POINTER_UP leaves
     * it unchanged, so after a pinch the remaining finger stays in the zoom branch until the next
     * gesture.
     */
    public int typeStyle = 1;                //触发类型：0手指事件,1缩放

    /**
     * Drawn stretched to width by height inside every strip by onKBitmap.
     */
    public Bitmap bitmap;           //原始图：显示的图片
    public Bitmap bgBitmap;         //背景图
    public int widthBg;             //背景图:宽
    public int heightBg;            //背景图:高
    /**
     * Set by setWidthHeight; the strip geometry, the slip clamps, the background centring and
     * onSaveBitmap all use these values rather than the view's measured size.
     */
    public int width;               //实际宽
    public int height;              //实际高

    /**
     * Kept within half the view size each way by the drag handler; a tap sets it to the tap point
     * minus half the view size.
     */
    public int alreadySlipX = 0;    //视图滑动后的位移X
    public int alreadySlipY = 0;    //视图滑动后的位移Y

    public float zoom = 1f;             //整个shutter的比例

    /**
     * Applied as a canvas scale before the background is drawn, so translationX/Y and stroke
     * points are in unscaled background units; pinch clamps it to 0.1..30 and setBitmapBg resets
     * it to 1.
     */
    public float coverZoom =1f;             //背景图的缩放比例

    /**
     * At 1 each strip shows its slice of the picture at full size; at 0 the whole picture is
     * shrunk into the strip's bounding box (see onKBitmap).
     */
    public float distribution = 1.0f;   //叶片的填充量

    /**
     * 0, 90 and 180 take fixed formulas in the four cut-point methods; other values go through
     * trigonometry on angle, or on angle % 90 above 90.
     */
    public float angle = 0;           //百叶角度

    //loopNumber：值为1或2
    public int loopNumber = 1;

    //百叶片的数量
    public int shutterNumber = 5;

    private Paint mPaint;           //画笔

    private Path path = new Path();

    public int rotate = 0;      //图片旋转角度 0 / 90 / 180 / 270

    /**
     * -1 disables setEraserSC; setType puts it back to -1.
     */
    private int eraserType = -1; //1橡皮擦，2画笔

    /**
     * Background coordinate under the pinch midpoint: the view midpoint divided by coverZoom,
     * minus the translation, taken when the second finger lands.
     */
    private float zoomCoordinateX; //点击缩放中心点，图片上的坐标X
    private float zoomCoordinateY; //点击缩放中心点，图片上的坐标Y

    private float zoomCoordinateXZ; //点击缩放中心点，视图上的坐标X
    private float zoomCoordinateYZ; //点击缩放中心点，视图上的坐标Y
    private float translationX;     //背景图的偏移量X
    private float translationY;     //背景图的偏移量Y

    //涂抹模式，的对象
    public PathItem mCurrentPathItem;
    /**
     * Stored already divided by coverZoom, the same space as the path points.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Cleared on each mode-0 ACTION_DOWN, so it only ever holds the current stroke.
     */
    public ArrayList<PathItem> mPathList = new ArrayList<>();
    /**
     * View diagonal, used to decide how many extra strips cover the view when they are tilted.
     */
    private float sqrt;

    /**
     * One stroke; mX and mY are added to its translate offset in drawDoodlePath.
     */
    public static class PathItem {
        public float mX, mY;
        public Path mPath = new Path();
        public Paint paint;

        public PathItem(Paint paint) {
            this.paint = paint;
        }
    }

    private boolean isOne = true;
    /**
     * Last end-of-stroke save; the next stroke's start joins it before reading the mask file.
     */
    private Thread maskSaveThread;

    public ShutterView(Context context) {
        this(context, null);
    }

    public ShutterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Used for the mask composition in setEraserSC; a transfer mode set on it there stays set for
     * later calls.
     */
    private Paint paint = new Paint();
    /**
     * Starts at alpha 0; setBitmapBg raises it to 255 and uses it to fill the opaque starting
     * mask.
     */
    private Paint paint1;
    /**
     * Alpha 80, used to lay the mask over the picture in mode 0 so the painted area is visible.
     */
    private Paint paint3;

    //背景图的彩色图 和 无色图
    public Bitmap scaleBitmap, scaleBitmapE;
    /**
     * scaleBitmap is the background as clipped by the mask, which onDraw shows; scaleBitmapE is
     * the mask as it stood at the start of the current stroke.
     */
    public Canvas scaleCanvas, scaleCanvasE, scaleCanvasEraser;

    //背景图存储图
    private Bitmap scaleBitmapSpecialEffects;
    /**
     * Current mask; setEraserSC replaces it with a new bitmap at every stroke step.
     */
    public Canvas scaleCanvasSpecialEffects;

    //保存图
    public Bitmap saveBitmap;
    public Canvas saveCanvas;

    /**
     * Adds anti-aliasing and bitmap filtering to any canvas it is set on, smoothing the stretched
     * and composed draws.
     */
    private PaintFlagsDrawFilter pfd;

    public ShutterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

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

        //涂抹模式 -- 橡皮擦
        setModePaint();
        //设置视图最小宽度

        this.setMinimumWidth(CommonUtils.dip2px(20f));
    }

    /**
     * Shared stroke paint: every PathItem holds this same object, and drawDoodlePath rewrites its
     * width on each draw.
     */
    private void setModePaint() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.Maroon));
        //设置画笔样式为描边
        mPaint.setStyle(Paint.Style.STROKE);
        //设置画笔宽度为45dp
        mPaint.setStrokeWidth(CommonUtils.dip2px(45));
        //设置画笔为抗锯齿
        mPaint.setAntiAlias(true);
        //设置画笔笔刷类型
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Layers: strips from bitmap, then scaleBitmap under canvas.scale(coverZoom) at the
     * translation, so a background pixel lands at coverZoom*(translation + its coordinate); in
     * mode 0 the mask itself follows with paint3. Each layer is wrapped in save/restore so its
     * scale does not leak into the next.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        if (bitmap != null) {
            onKBitmap(canvas);
        }
        if (scaleBitmap != null) {
            canvas.save();
            canvas.scale(coverZoom, coverZoom);
            canvas.drawBitmap(scaleBitmap, translationX, translationY, null);
            canvas.restore();
        }
        if (scaleBitmapSpecialEffects != null && type == 0) {//涂抹模式
            canvas.save();
            canvas.scale(coverZoom, coverZoom);
            canvas.drawBitmap(scaleBitmapSpecialEffects, translationX, translationY, paint3);
            canvas.restore();
        }
    }

    //记录
    public int btX, btY;

    /**
     * Always returns true so the view keeps getting the rest of each gesture. Positions kept in
     * modes 0 and 2 are divided by coverZoom to match the background's unscaled space.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                //手指作为移动点
                btX = (int) event.getX();
                btY = (int) event.getY();
                if (type == 1) {
                    actionY = event.getY();
                    actionX = event.getX();
                } else if (type == 2) {
                    actionY = event.getY() / coverZoom;
                    actionX = event.getX() / coverZoom;
                }

                typeStyle = 0;

                // A fresh list per stroke: setEraserSC redraws only this stroke over the mask
                // reloaded at its start, so strokes are never applied twice.
                if (type == 0) {
                    //开始一根新线
                    mPathList.clear();
                    mCurrentPathItem = new PathItem(mPaint);
                    mPathList.add(mCurrentPathItem);

                    mCurrentPathItem.mPath.moveTo(event.getX()/coverZoom, event.getY()/coverZoom);

                    mLastX = event.getX()/coverZoom;
                    mLastY = event.getY()/coverZoom;

                    // Phase 1 waits for the previous save and reloads the mask from file.
                    setEraserSC(1); //画笔点击
                }

                break;
            case MotionEvent.ACTION_MOVE:
                //手指作为移动点
                if (typeStyle == 0) {
                    if (type == 1) {//触摸帘片移动
                        //触屏移动图片位置
                        // Only whole pixels are applied; the remaining fraction stays in
                        // actionX/actionY and is carried into the next move.
                        int dx = (int) (event.getX() - actionX);
                        int dy = (int) (event.getY() - actionY);
                        alreadySlipX += dx;
                        alreadySlipY += dy;
                        actionX += dx;
                        actionY += dy;

                        //设置边界，不能超出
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
                        return true;
                    } else if (type == 0) {
                        // Moves of 7 or less on both axes are dropped; quadTo uses the previous
                        // point as control and the midpoint to the new point as end, giving a
                        // smoothed curve that trails the finger by half a step.
                        if (event.getX() - mLastX > 7 || event.getX() - mLastX < -7 || event.getY() - mLastY > 7 || event.getY() - mLastY < -7) {
                            mCurrentPathItem.mPath.quadTo(
                                    mLastX, mLastY,
                                    (event.getX()/coverZoom + mLastX)/2, (event.getY()/coverZoom + mLastY)/2);

                            mLastX = event.getX()/coverZoom;
                            mLastY = event.getY()/coverZoom;

                            // Phase 2 rebuilds the mask from the start-of-stroke copy plus the
                            // whole path so far.
                            setEraserSC(2);
                        }
                    } else {//触屏移动图片位置
                        // Pan in unscaled units: both the finger and actionX are divided by
                        // coverZoom, so a 100-pixel drag at coverZoom 2 moves the translation by
                        // 50, which the canvas scale turns back into 100 on screen.
                        translationX += event.getX()/coverZoom - actionX;
                        translationY += event.getY()/coverZoom - actionY;
                        actionX = event.getX()/coverZoom;
                        actionY = event.getY()/coverZoom;
                        invalidate();
                        return true;
                    }
                    break;
                } else if (typeStyle == 1) {
                    //手指放大&缩小
                    if (type == 2 || type == 0) {
                        try {
                            float newDist = getSpacing(event);// 两点距离：两手指
                            // Ratio to the previous distance, e.g. coverZoom 1, spacing 200 and
                            // newDist 220 give 1.1; the result is clamped to 0.1..30 below.
                            float scale = coverZoom * newDist / spacing;

                            spacing = getSpacing(event);

                            if (scale > 30) {
                                coverZoom = 30;
                            } else if (scale < 0.1f) {
                                coverZoom = 0.1f;
                            } else {
                                coverZoom = scale;
                            }

                            //图片缩放尺寸后，相对于双指坐标的偏移量
                            float translationXT = -(zoomCoordinateX * coverZoom - zoomCoordinateXZ) / coverZoom;
                            float translationYT = -(zoomCoordinateY * coverZoom - zoomCoordinateYZ) / coverZoom;

                            translationX = translationXT;
                            translationY = translationYT;
                            invalidate();
                            return true;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:

                // Midpoint of pointers 0 and 1 (x0 minus half of x0-x1), then turned into a
                // background coordinate by undoing the scale and translation, e.g. midpoint 300,
                // coverZoom 1, translationX 100 give 200.
                zoomCoordinateX = event.getX(0) - (event.getX(0) - event.getX(1)) / 2;
                zoomCoordinateY = event.getY(0) - (event.getY(0) - event.getY(1)) / 2;

                zoomCoordinateX /= coverZoom;
                zoomCoordinateY /= coverZoom;

                zoomCoordinateX -= translationX;
                zoomCoordinateY -= translationY;


                // The same midpoint in view pixels: the screen spot the zoom keeps fixed.
                zoomCoordinateXZ = event.getX(0) - (event.getX(0) - event.getX(1)) / 2;
                zoomCoordinateYZ = event.getY(0) - (event.getY(0) - event.getY(1)) / 2;

                typeStyle = 1;

                // Baseline distance for the first zoom step.
                spacing = getSpacing(event);


                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only single-finger gestures end here; once a second finger has landed, typeStyle
                // stays 1 and the lift does nothing.
                if (typeStyle == 0) {
                    if (type == 0) {
                        //手指作为移动点
                        if (event.getX() - mLastX > 7 || event.getX() - mLastX < -7 || event.getY() - mLastY > 7 || event.getY() - mLastY < -7) {
                            mCurrentPathItem.mPath.quadTo(
                                    mLastX, mLastY,
                                    (event.getX()/coverZoom + mLastX)/2, (event.getY()/coverZoom + mLastY)/2);

                            mLastX = event.getX()/coverZoom;
                            mLastY = event.getY()/coverZoom;
                        }

                        // Phase 3 rebuilds the mask once more and saves it on a background thread.
                        setEraserSC(3);
                    } else if (type == 1) {
                        //点击位置作为帘片中心
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // A tap is a lift within 5 pixels of the down point on both axes; it
                        // centres the slip offset on the tap, e.g. x 700 in a 1000-wide view gives
                        // alreadySlipX 200.
                        if (btX - x < 5 && btY - y < 5 && btX - x > -5 && btY - y > -5) {
                            alreadySlipX = btX - width / 2;
                            alreadySlipY = btY - height / 2;
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
        }

        return true;
    }

    /**
     * 设置视图的宽和高
     *
     * @param width
     * @param height
     * @param bitmap
     */
    public void setWidthHeight(int width, int height, Bitmap bitmap) {
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
        // E.g. 1000 by 2000 gives about 2236.07.
        sqrt = (float) Math.sqrt((width * width) + (height * height));
        invalidate();
    }

    /**
     * 设置视图背景的宽和高
     *
     * @param bgBitmap
     * @param widthBg
     * @param heightBg
     */
    public void setBitmapBg(Bitmap bgBitmap, int widthBg, int heightBg) {
        this.bgBitmap = bgBitmap;
        this.widthBg = widthBg;
        this.heightBg = heightBg;
        // Resets the zoom and centres the background in the view: 1080 wide with an 800-wide
        // background gives translationX 140. width and height must already be set by
        // setWidthHeight.
        coverZoom =1f;
        translationX = (float) width/2 - (float) widthBg/2;
        translationY = (float) height/2 - (float) heightBg/2;

        // Fully opaque mask the size of the background; paint1 keeps alpha 255 afterwards. It is
        // saved under the base name special_effects, the same one setEraserSC saves under at
        // stroke end.
        scaleBitmapE = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888);
        scaleCanvasE = new Canvas(scaleBitmapE);

        //绘制背景图
        scaleCanvasE.save();
        paint1.setAlpha(255);
        scaleCanvasE.drawRect(new RectF(0,0,widthBg,heightBg), paint1);
        scaleCanvasE.restore();
        FileUtils.saveBitmap(scaleBitmapE, "special_effects");

        // Working copy of the mask that strokes will replace.
        scaleBitmapSpecialEffects = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888);
        scaleCanvasSpecialEffects = new Canvas(scaleBitmapSpecialEffects);

        //将底图绘制到特效图上
        scaleCanvasSpecialEffects.save();
        scaleCanvasSpecialEffects.setDrawFilter(pfd);
        scaleCanvasSpecialEffects.drawBitmap(scaleBitmapE, 0,0,null);
        scaleCanvasSpecialEffects.restore();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.app_title));

        // The background shows only where the mask has alpha: the mask is drawn first, then
        // bgBitmap with SRC_IN, stretched to widthBg by heightBg. Without bgBitmap, scaleBitmap
        // keeps its earlier value.
        if (bgBitmap != null) {
            //将背景图绘制到截图上
            scaleBitmap = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888);
            scaleCanvas = new Canvas(scaleBitmap);
            scaleCanvas.save();
            scaleCanvas.setDrawFilter(pfd);
            scaleCanvas.drawBitmap(scaleBitmapSpecialEffects, 0,0,paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            scaleCanvas.drawBitmap(bgBitmap, null, new RectF(0, 0, widthBg, heightBg), paint);
            scaleCanvas.restore();
        }
    }


    //每扇叶片
    public void onKBitmap(Canvas canvas) {
        //叶片的角度会影响到，当前视图每扇叶片实际的总高度
        float oHeight = angle < 90 ? width + (height - width) * angle / 90 : width + (height - width) * (90 - angle % 90) / 90;

        // oHeight runs from width at 0 degrees to height at 90, and back toward width past 90 via
        // angle % 90; it is split into shutterNumber equal spans. E.g. 1000x2000 at 45 degrees
        // gives oHeight 1500 and spans of 300. The four cut-point methods repeat this formula, and
        // all five copies must stay in step.
        float spacingX = oHeight / shutterNumber;//每扇叶片，对应的宽度

        //对角线超出部分两侧各需补充的叶片数量，向上取整
        float ff = (sqrt - oHeight) / spacingX / 2;
        // Rounds up to a whole number of extra strips per side, so tilted strips still cover the
        // diagonal. With the numbers above: (2236.07-1500)/300/2 = 1.23, rounded to 2, so i runs
        // from -2 to 6, nine strips.
        int gg = (int) ff;
        if (ff > gg) {
            ff = gg + 1;
        } else {
            ff = gg;
        }

        //叶片的依次高度，以及每扇叶片的循环取值，-ff 到 ff + shutterNumber 包含两端总叶片
        for (int i = (int) -ff; i < shutterNumber + ff; i++) {

            //在循环过程中，对每扇叶片进行分析，定位每片叶片的大小，得出最大的裁切尺寸
            float h1LeafX = onTopX(i);
            // Bounding box of the strip's four corners, the cut points of lines i and i+1: h1LeafX
            // and h1LeafY end as the smallest x and y, h1LeafW and h1LeafH as the largest.
            float h1LeafW = onTopX(i);
            float h1LeafY = onTopY(i);
            float h1LeafH = onTopY(i);
            if (h1LeafX > onBottomX(i)) {
                h1LeafX = onBottomX(i);
            }
            if (h1LeafX > onTopX(i + 1)) {
                h1LeafX = onTopX(i + 1);
            }
            if (h1LeafX > onBottomX(i + 1)) {
                h1LeafX = onBottomX(i + 1);
            }
            if (h1LeafW < onBottomX(i)) {
                h1LeafW = onBottomX(i);
            }
            if (h1LeafW < onTopX(i + 1)) {
                h1LeafW = onTopX(i + 1);
            }
            if (h1LeafW < onBottomX(i + 1)) {
                h1LeafW = onBottomX(i + 1);
            }
            if (h1LeafY > onBottomY(i)) {
                h1LeafY = onBottomY(i);
            }
            if (h1LeafY > onTopY(i + 1)) {
                h1LeafY = onTopY(i + 1);
            }
            if (h1LeafY > onBottomY(i + 1)) {
                h1LeafY = onBottomY(i + 1);
            }
            if (h1LeafH < onBottomY(i)) {
                h1LeafH = onBottomY(i);
            }
            if (h1LeafH < onTopY(i + 1)) {
                h1LeafH = onTopY(i + 1);
            }
            if (h1LeafH < onBottomY(i + 1)) {
                h1LeafH = onBottomY(i + 1);
            }

            //根据每扇叶片最大最小X,Y，对叶子做缩放处理
            float lSpacingX = h1LeafX / (width - h1LeafW + h1LeafX);
            if (width - h1LeafW + h1LeafX == 0) {
                lSpacingX = 1 / 2f;
            }
            float lSpacingY = (height - h1LeafH) / (height - h1LeafH + h1LeafY);
            if (height - h1LeafH + h1LeafY == 0) {
                lSpacingY = 0;
            }

            //计算该叶片放大倍数
            float sx = (h1LeafW - h1LeafX + (width - (h1LeafW - h1LeafX)) * distribution) / width;
            float sy = (h1LeafH - h1LeafY + (height - (h1LeafH - h1LeafY)) * distribution) / height;

            // Polygon order is top(i), bottom(i), bottom(i+1), top(i+1); the exact equality tests
            // work because the cut-point methods return literal 0, width or height at the borders.
            path.reset();
            path.moveTo(onTopX(i), onTopY(i));
            path.lineTo(onBottomX(i), onBottomY(i));


            // When the bottom side passes from the bottom edge onto the right edge, corner (width,
            // height) is added so the clip does not cut across it; the next branch adds (width, 0)
            // the same way.
            if (onBottomX(i) < width && width == onBottomX(i + 1) && onBottomY(i) == height) {
                path.lineTo(width, height);
            } else if (onBottomX(i) == width && onBottomX(i + 1) < width && onBottomY(i + 1) == 0) {
                path.lineTo(width, 0);
            }

            path.lineTo(onBottomX(i + 1), onBottomY(i + 1));
            path.lineTo(onTopX(i + 1), onTopY(i + 1));


            // The same corner fill on the top side, for (0, 0) and (0, height).
            if (onTopX(i + 1) > 0 && onTopX(i) == 0 && onTopY(i + 1) == 0) {
                path.lineTo(0, 0);
            } else if (onTopX(i + 1) == 0 && onTopX(i) > 0 && onTopY(i) == height) {
                path.lineTo(0, height);
            }

            path.close();


            //顶点和底点
            if (i == 0) {
                // Clip to the strip, then scale the full-view picture about the pivot, so only
                // this strip's slice of it shows.
                canvas.save();
                canvas.clipPath(path);
                canvas.scale(sx, sy, lSpacingX * (h1LeafW - h1LeafX) + h1LeafX, h1LeafH - lSpacingY * (h1LeafH - h1LeafY));
                canvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), null);
                canvas.restore();
            } else if (i == shutterNumber - 1) {
                canvas.save();
                canvas.clipPath(path);
                canvas.scale(sx, sy, lSpacingX * (h1LeafW - h1LeafX) + h1LeafX, h1LeafH - lSpacingY * (h1LeafH - h1LeafY));
                canvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), null);
                canvas.restore();
            } else {
                canvas.save();
                canvas.clipPath(path);
                canvas.scale(sx, sy, lSpacingX * (h1LeafW - h1LeafX) + h1LeafX, h1LeafH - lSpacingY * (h1LeafH - h1LeafY));
                canvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), null);
                canvas.restore();
            }
        }
    }

    /**
     * 第 cishu 扇百叶片顶部切割点的X坐标
     *
     * @param cishu 百叶的第 0 到 n 片
     * @return 切割点X坐标
     */
    public float onTopX(int cishu) {
        //控件内部实际高度作为参考项，对百叶片的角度 选取 0 到 90°
        float oHeight = (angle < 90 ? width + (height - width) * angle / 90 : width + (height - width) * (90 - angle % 90) / 90);//选项 跟着角度缩放
        //根据当前角度均分
        float spacingX = oHeight / shutterNumber;//每扇叶片，对应的宽度
        // At 0, 90 and 180 degrees the cut lines are axis-aligned and use fixed formulas; the
        // trigonometric branches divide by tan, which is zero there. At 0, line i meets the top at
        // i*width/shutterNumber, e.g. 1000 wide, 5 strips and i 2 give 400; 180 mirrors that
        // order.
        float XX = (float) (cishu * width) / shutterNumber;
        if (angle == 0) {
            return XX;
        } else if (angle == 90) {
            return 0;
        } else if (angle == 180) {
            return width - XX;
        }
        //这里的长度，为每扇叶片实际的高度，距离底部中点X距离
        float sTzieAll = spacingX * cishu;
        // sTzieAll is line i's distance along oHeight and sTzieAllAll its signed offset from the
        // middle; the first half and the second half meet different borders and take separate
        // formulas.
        float sTzieAllAll = oHeight / 2 - sTzieAll;

        double cosRectangle;
        double tanRectangle;
        if (sTzieAll < oHeight / 2) {
            if (angle < 90) {
                cosRectangle = Math.cos(angle * Math.PI / 180);
                tanRectangle = Math.tan(angle * Math.PI / 180);

                float sid = (float) (sTzieAllAll / cosRectangle + height * tanRectangle / 2);
                if (sid > width / 2f) {
                    return 0;
                } else {
                    return width / 2f - sid;
                }
            } else {
                cosRectangle = Math.cos(angle % 90 * Math.PI / 180);
                tanRectangle = Math.tan(angle % 90 * Math.PI / 180);

                float sid = (width / 2f) - (float) ((height / 2f - sTzieAllAll / cosRectangle) / tanRectangle);
                if (sid > 0) {
                    return sid;
                } else {
                    return 0;
                }
            }
        }
        float sTzieAllOther = sTzieAll - oHeight / 2;

        double sinRectangle;
        if (angle < 90) {
            sinRectangle = Math.sin(angle * Math.PI / 180);
            tanRectangle = Math.tan(angle * Math.PI / 180);

            float sid = width / 2f - (float) ((height / 2f - sTzieAllOther / sinRectangle) * tanRectangle);
            if (sid > 0) {
                return sid;
            } else {
                return 0;
            }


        } else {
            sinRectangle = Math.sin(angle % 90 * Math.PI / 180);
            tanRectangle = Math.tan(angle % 90 * Math.PI / 180);


            float sic = (float) (height / 2f + (width / 2f - sTzieAllOther / sinRectangle) * tanRectangle);
            if (sic > height) {
                return (float) ((sic - height) / tanRectangle);
            } else {
                return 0;
            }
        }
    }

    /**
     * 第 cishu 扇百叶片顶部切割点的Y坐标
     *
     * @param cishu 百叶的第 0 到 n 片
     * @return 切割点Y坐标
     */
    public float onTopY(int cishu) {
        //控件内部实际高度作为参考项选取0到90°
        float oHeight = angle < 90 ? (float) (width) + ((float) (height - width) * angle / 90) : width + ((float) (height - width) * (90 - angle % 90) / 90);//选项 跟着角度缩放
        //根据当前角度均分
        float spacingX = oHeight / shutterNumber;//每扇叶片，对应的宽度
        // At 0 lines start at y 0, at 180 at y height, and at 90 they run horizontally at height -
        // i*height/shutterNumber, e.g. height 2000, 5 strips and i 1 give 1600.
        float XX = (float) (cishu * height) / shutterNumber;
        if (angle == 0) {
            return 0;
        } else if (angle == 90) {
            return height - XX;//翻转90°
        } else if (angle == 180) {
            return height;
        }

        //sTzieAll 这里的长度，为每扇叶片实际的高度，距离底部中点X距离
        float sTzieAll = spacingX * cishu;
        float sTzieAllAll = oHeight / 2 - sTzieAll;

        double cosRectangle;
        double tanRectangle;
        if (sTzieAll < oHeight / 2) {
            if (angle < 90) {

                cosRectangle = Math.cos(angle * Math.PI / 180);
                tanRectangle = Math.tan(angle * Math.PI / 180);

                double sid = sTzieAllAll / cosRectangle;
                float sic = (float) (height * tanRectangle / 2 + sid);
                if (sic > width / 2f) {
                    return (float) (height / 2f - (width / 2f - sid) / tanRectangle);
                } else {
                    return 0;
                }
            } else {
                cosRectangle = Math.cos(angle % 90 * Math.PI / 180);
                tanRectangle = Math.tan(angle % 90 * Math.PI / 180);

                float sic = width / 2f - (float) ((height / 2f - sTzieAllAll / cosRectangle) / tanRectangle);
                if (sic > 0) {
                    return height;
                } else {
                    return (float) (height + sic * tanRectangle);
                }
            }
        }
        float sTzieAllOther = sTzieAll - oHeight / 2;

        double sinRectangle;
        if (angle < 90) {
            sinRectangle = Math.sin(angle * Math.PI / 180);
            tanRectangle = Math.tan(angle * Math.PI / 180);

            float sic = width / 2f - (float) ((height / 2f - sTzieAllOther / sinRectangle) * tanRectangle);
            if (sic > 0) {
                return 0;
            } else {
                return (float) (sic / -tanRectangle);
            }
        } else {
            sinRectangle = Math.sin(angle % 90 * Math.PI / 180);
            tanRectangle = Math.tan(angle % 90 * Math.PI / 180);

            //不超过控件高度
            float sic = (float) (height / 2f + (width / 2f - sTzieAllOther / sinRectangle) * tanRectangle);
            if (sic > height) {
                return height;
            } else {
                return sic;
            }
        }

    }

    /**
     * 第 cishu 扇百叶片底部切割点的X坐标
     *
     * @param cishu 百叶的第 0 到 n 片
     * @return 切割点X坐标
     */
    public float onBottomX(int cishu) {
        //控件内部实际高度作为参考项选取0到90°
        float oHeight = angle < 90 ? (float) (width) + ((float) (height - width) * angle / 90) : width + ((float) (height - width) * (90 - angle % 90) / 90);//选项 跟着角度缩放
        //根据当前角度均分
        float spacingX = oHeight / shutterNumber;//每扇叶片，对应的宽度
        // Same vertical lines as onTopX at 0 and 180; at 90 every line ends on the right border.
        float XX = (float) (cishu * width) / shutterNumber;
        if (angle == 0) {
            return XX;
        } else if (angle == 90) {
            return width;//翻转90°
        } else if (angle == 180) {
            return width - XX;
        }

        //sTzieAll 这里的长度，为每扇叶片实际的高度，距离底部中点X距离
        float sTzieAll = spacingX * cishu;
        float sTzieAllAll = oHeight / 2 - sTzieAll;

        double cosRectangle;
        double tanRectangle;
        if (sTzieAll < oHeight / 2) {
            if (angle < 90) {

                cosRectangle = Math.cos(angle * Math.PI / 180);
                tanRectangle = Math.tan(angle * Math.PI / 180);

                float sic = width / 2f + (float) ((height / 2f - sTzieAllAll / cosRectangle / tanRectangle) * tanRectangle);
                if (sic > width) {
                    return width;
                } else {
                    return sic;
                }
            } else {
                double sinRectangle = Math.sin(angle % 90 * Math.PI / 180);
                tanRectangle = Math.tan(angle % 90 * Math.PI / 180);

                float sic = (float) ((width / 2f - sTzieAllAll / sinRectangle) * tanRectangle);
                if (sic > height / 2f) {
                    return (float) (width - (sic - height / 2f) / tanRectangle);
                } else {
                    return width;
                }
            }
        }
        float sTzieAllOther = sTzieAll - oHeight / 2;

        if (angle < 90) {
            cosRectangle = Math.cos(angle * Math.PI / 180);
            tanRectangle = Math.tan(angle * Math.PI / 180);

            float sic = (float) (height / 2f + (width / 2f - sTzieAllOther / cosRectangle) / tanRectangle);
            if (sic > height) {
                return (float) (width - (sic - height) * tanRectangle);
            } else {
                return width;
            }
        } else {
            cosRectangle = Math.cos(angle % 90 * Math.PI / 180);
            tanRectangle = Math.tan(angle % 90 * Math.PI / 180);

            //不超过控件宽度
            float sic = (float) (width / 2f + (height / 2f - sTzieAllOther / cosRectangle) / tanRectangle);
            // Capped at width, returned as the literal value so the corner tests in onKBitmap can
            // match it.
            if (sic > width) {
                return width;
            } else {
                return sic;
            }
        }

    }

    /**
     * 第 cishu 扇百叶片底部切割点的Y坐标
     *
     * @param cishu 百叶的第 0 到 n 片
     * @return 切割点Y坐标
     */
    public float onBottomY(int cishu) {
        //控件内部实际高度作为参考项选取0到90°
        float oHeight = angle < 90 ? (float) (width) + ((float) (height - width) * angle / 90) : width + ((float) (height - width) * (90 - angle % 90) / 90);//选项 跟着角度缩放
        //根据当前角度均分
        float spacingX = oHeight / shutterNumber;//每扇叶片，对应的宽度
        // At 0 every line ends at y height and at 180 at y 0; at 90 it ends level with its top
        // end, so horizontal strips stack upward as i grows.
        float XX = (float) (cishu * height) / shutterNumber;
        if (angle == 0) {
            return height;
        } else if (angle == 90) {
            return height - XX;//翻转90°
        } else if (angle == 180) {
            return 0;
        }

        //sTzieAll 这里的长度，为每扇叶片实际的高度，距离底部中点X距离
        float sTzieAll = spacingX * cishu;
        float sTzieAllAll = oHeight / 2 - sTzieAll;

        double cosRectangle;
        double tanRectangle;

        if (sTzieAll < oHeight / 2) {
            if (angle < 90) {

                cosRectangle = Math.cos(angle * Math.PI / 180);
                tanRectangle = Math.tan(angle * Math.PI / 180);

                float sic = width / 2f + (float) ((height / 2f - ((sTzieAllAll / cosRectangle) / tanRectangle)) * tanRectangle);
                if (sic > width) {
                    return (float) height - (float) ((sic - width) / tanRectangle);
                } else {
                    return height;
                }
            } else {
                double sinRectangle = Math.sin(angle % 90 * Math.PI / 180);
                tanRectangle = Math.tan(angle % 90 * Math.PI / 180);

                float sic = (float) ((width / 2f - sTzieAllAll / sinRectangle) * tanRectangle);

                if (sic > height / 2f) {
                    return 0;
                } else {
                    return height / 2f - sic;
                }
            }
        }
        float sTzieAllOther = sTzieAll - oHeight / 2;

        if (angle < 90) {
            cosRectangle = Math.cos(angle * Math.PI / 180);
            tanRectangle = Math.tan(angle * Math.PI / 180);

            float sib = (float) (height / 2f + (width / 2f - sTzieAllOther / cosRectangle) / tanRectangle);
            // Capped at height, as a literal for the corner tests in onKBitmap.
            if (sib > height) {
                return height;
            } else {
                return sib;
            }
        } else {
            cosRectangle = Math.cos(angle % 90 * Math.PI / 180);
            tanRectangle = Math.tan(angle % 90 * Math.PI / 180);

            float sib = ((float) (width / 2f + ((height / 2f) - (sTzieAllOther / cosRectangle)) / tanRectangle));
            if (sib > width) {
                return (float) ((sib - width) * tanRectangle);
            } else {
                return 0;
            }
        }

    }

    //zoom小于1时，loopNumber为2
    public void setSize(float zoom) {
        this.zoom = zoom;
        if (this.zoom < 1) {
            loopNumber = 2;
        } else {
            loopNumber = 1;
        }
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    //百叶片的数量
    public void setShutterNumber(int shutterNumber) {
        this.shutterNumber = shutterNumber;

        invalidate();
    }

    public void setRotate() {
        // Steps 0, 90, 180, 270 and back to 0; a value off that cycle keeps growing by 90.
        if (this.rotate != 270) {
            this.rotate = this.rotate + 90;
        } else {
            this.rotate = 0;
        }

        invalidate();
    }

    //叶片的填充量
    public void setDistribution(float distribution) {

        this.distribution = distribution;
        invalidate();
    }

    //type：0涂抹模式，1移动帘片，2移动缩放背景图
    public void setType(int type) {
        this.type = type;

        // With eraserType at -1, setEraserSC does nothing until setEraserType is called again, so
        // calling setType after setEraserType turns painting off.
        eraserType = -1;

        invalidate();
    }

    //绘制路径
    private void drawDoodlePath(Canvas canvas) {
        // Width divided by coverZoom keeps the stroke 45dp on screen once the mask is drawn
        // scaled; translating by mX minus translationX moves the path, already divided by
        // coverZoom, into background coordinates.
        for (PathItem pathItem : mPathList) {
            canvas.save();
            pathItem.paint.setStrokeWidth(CommonUtils.dip2px(45)/coverZoom);
            canvas.translate(pathItem.mX - translationX, pathItem.mY - translationY);
            canvas.drawPath(pathItem.mPath, pathItem.paint);
            canvas.restore();
        }
    }

    //设置橡皮擦掉不必要的颜色 start center over
    public void setEraserSC(int type) {
        // Here type is the stroke phase (1 start, 2 move, 3 end) and shadows the mode field.
        // Nothing happens until setBitmapBg has given a size, nor while no eraser kind is chosen
        // (as after setType), so such a stroke leaves the mask as it is. Each call allocates three
        // full-size ARGB bitmaps.
        if(widthBg != 0 && heightBg != 0 && (eraserType == 1 || eraserType == 2)) {
            // Strokes alone on a transparent bitmap, the source for both eraser kinds.
            Bitmap bitmapEraser = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888);
            scaleCanvasEraser = new Canvas(bitmapEraser);

            //画线
            drawDoodlePath(scaleCanvasEraser);

            scaleBitmapSpecialEffects = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888);
            scaleCanvasSpecialEffects = new Canvas(scaleBitmapSpecialEffects);

            //绘制背景图
            String path = AppApplication.getInstance().getFilesDir() + File.separator + "MinImg" + File.separator + "temporary" + File.separator + "special_effects.png";
            // Stroke start only: wait for the last save thread, then read the mask file, so each
            // stroke begins from the mask as of the last finished stroke; move and end steps reuse
            // that copy and redraw the whole path over it.
            if(type==1){
                if (maskSaveThread != null) {
                    try {
                        maskSaveThread.join();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                scaleBitmapE = CommonUtils.getDiskBitmap(path);
            }
            // Without a start mask there is nothing to compose, so the step stops here.
            if (scaleBitmapE == null) {
                return;
            }

            // Eraser: strokes are drawn first, then SRC_OUT keeps the mask only outside them. The
            // field paint keeps this mode between calls, but its first draw lands on a fresh
            // transparent bitmap, where SRC_OUT and no mode give the same pixels.
            if (eraserType == 1) {
                scaleCanvasSpecialEffects.save();
                scaleCanvasSpecialEffects.setDrawFilter(pfd);
                scaleCanvasSpecialEffects.drawBitmap(bitmapEraser, 0,0,paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                scaleCanvasSpecialEffects.drawBitmap(scaleBitmapE, 0,0,paint);
                scaleCanvasSpecialEffects.restore();

            } else if (eraserType == 2) {
                scaleCanvasSpecialEffects.save();
                scaleCanvasSpecialEffects.setDrawFilter(pfd);
                scaleCanvasSpecialEffects.drawBitmap(scaleBitmapE, 0,0,paint);
                paint.setXfermode(null);
                scaleCanvasSpecialEffects.drawBitmap(bitmapEraser, 0,0,paint);
                scaleCanvasSpecialEffects.restore();
            }

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(getResources().getColor(R.color.app_title));

            // Same composition as setBitmapBg; the local paint shadows the field paint, so this
            // SRC_IN does not carry into the eraser steps.
            if (bgBitmap != null) {
                //将背景图绘制到截图上
                scaleBitmap = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888);
                scaleCanvas = new Canvas(scaleBitmap);
                scaleCanvas.save();
                scaleCanvas.setDrawFilter(pfd);
                scaleCanvas.drawBitmap(scaleBitmapSpecialEffects, 0,0,paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                scaleCanvas.drawBitmap(bgBitmap, null, new RectF(0, 0, widthBg, heightBg), paint);
                scaleCanvas.restore();
            }
            invalidate();


            // Only at stroke end. The old file is removed before saving under the same name; the
            // mask bitmap captured at stroke end is saved.
            if(type == 3) {
                // The next stroke start joins this thread before reading, so its read comes after
                // this delete and save.
                final Bitmap mask = scaleBitmapSpecialEffects;
                maskSaveThread = new Thread(() -> {
                    //删除旧同名文件
                    FileUtils.deleteFile(path);
                    FileUtils.saveBitmap(mask, "special_effects");
                });
                maskSaveThread.start();
            }


        }
    }

    //设置橡皮类型
    public void setEraserType(int eraserType) {
        // Also switches to mode 0, where painting and the mask overlay are active; 1 erases from
        // the mask, 2 adds to it.
        this.eraserType = eraserType;

        type = 0;

        invalidate();
    }

    //计算触控 点与点的距离
    public float getSpacing(MotionEvent event) {
        // Reads pointers 0 and 1, so two pointers must be down; it gives both the baseline at
        // ACTION_POINTER_DOWN and each pinch step.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    //获取最终裁切图片
    public Bitmap onSaveBitmap(int w, int h) {
        //需要保存的图片大小
        saveBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        saveCanvas = new Canvas(saveBitmap);

        //将百页图片画到bitmapKHG上
        Bitmap bitmapKHG = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvasKHG = new Canvas(bitmapKHG);

        if (bitmap != null) {
            onKBitmap(canvasKHG);
        }

        if (scaleBitmap != null) {
            canvasKHG.save();
            canvasKHG.scale(coverZoom, coverZoom);
            canvasKHG.drawBitmap(scaleBitmap, translationX, translationY, null);
            canvasKHG.restore();
        }

        saveCanvas.save();
        saveCanvas.setDrawFilter(pfd);
        saveCanvas.drawBitmap(bitmapKHG, null, new RectF(0,0, w, h), null);
        saveCanvas.restore();
        return saveBitmap;
    }



}
