/*
 * Shows a collage of images, each clipped to a closed polygon taken from an ArcEntity's point
 * lists, over a background that is a plain colour, a gradient or an image. setHeightS loads the
 * entities, bitmaps, colour matrices and size, then resets the per-piece pan and scale lists.
 * setScaleBitmap then rebuilds one full-size layer per piece. To fill it, setStyle moves the
 * polygon points by margin and two inset passes, takes their bounding box, builds a path (rounded
 * when fillet is set), and setCanvas draws the bitmap clipped to that path. onDraw paints the
 * background, then shadowed path fills, then the layers, then any long-press ghost. Touch input
 * toggles selection on tap, pans or pinch-scales the selected piece, and reports a long-press
 * drag-and-drop through LongPressReplace.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lormevio.commont.utils.BeautyUtil;
import com.lormevio.commont.utils.BitmapUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ArcEntity;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;

import java.util.ArrayList;

/**
 * Point coordinates, layer bitmaps and touch coordinates all share one space: each layer is width
 * by height pixels and is drawn at the view origin, so a point at (x, y) in an ArcEntity lands at
 * view pixel (x, y). Every per-piece list is indexed by the same piece index as arcList.
 */
public class ArcView extends View {
    /**
     * Fills the whole view before anything else; setBgColour swaps its colour or gives it a
     * gradient shader, and it is also the paint used to draw bgBitmap.
     */
    private Paint paintBg;
    /**
     * bitmap holds the result of the filter and convert steps in setRotate, setBitmap and
     * setFilter before it is stored in btList; a null bgBitmap means only paintBg's colour or
     * gradient shows.
     */
    private Bitmap bitmap, bgBitmap;
    //按下时的坐标
    public int btX, btY;
    /**
     * One ARGB_8888 layer per piece, sized width by height, holding that piece's clipped image and
     * any border; the list is cleared and refilled on every setScaleBitmap call.
     */
    private ArrayList<Bitmap> scaleBitmapList = new ArrayList<>();
    public ArrayList<Canvas> scaleCanvasList = new ArrayList<>();//于setScaleBitmap里生成的贴纸画布
    private ArrayList<Bitmap> scaleProjectionBitmapList = new ArrayList<>();
    public ArrayList<Canvas> scaleProjectionCanvasList = new ArrayList<>();//于setScaleBitmap里生成的阴影画布
    /**
     * setHeightS stores the caller's list object itself, so the set calls in setRotate, setBitmap,
     * setFilter and on the selected piece also change that list.
     */
    public ArrayList<Bitmap> btList = new ArrayList<>();//各贴纸当前使用的图片
    private Paint myPaint, paintTY;//绘制贴纸图片的画笔  绘制投影的画笔
    /**
     * One ColorMatrix per piece, kept so a chosen filter is applied again whenever that piece's
     * bitmap is rebuilt by setRotate or setBitmap.
     */
    private ArrayList<ColorMatrix> matrixList = new ArrayList<>();
    /**
     * Called from setLongPress when a dragged piece is dropped on a different piece, so it has to
     * be set before such a drop can happen.
     */
    private LongPressReplace mLongPressReplace;
    //两指间的间隔
    public float spacing;
    private float degree;
    /**
     * Diagonal gradient shader for the background, built from the view's measured size at the
     * moment setBgColour runs.
     */
    private LinearGradient mLinearGradient;
    /**
     * 此控件的宽高
     */
    private int width = 720, height = 720;
    /**
     * 所有贴纸的点
     */
    private ArrayList<ArcEntity> arcList = new ArrayList<>();

    /**
     * Reused for hit tests: setPath turns a piece's path into a pixel region clipped to the path's
     * integer bounding box, so contains() answers whether a touch point is inside the polygon.
     */
    private Region region = new Region();
    // 此对象用于获取Path和贴纸(pathBox)的rectF
    private RectF rectF = new RectF();
    /**
     * Bounding box of the piece being drawn in setStyle; setCanvas uses its centre as the pivot
     * for scaling.
     */
    private RectF rect = new RectF();
    // 选中或所有时画的边框
    private Paint pictureFramePaint;
    //长按时画的阴影
    private Paint longPressPaint;
    //通过所获取的点构造的路径
    private ArrayList<Path> pathList = new ArrayList<>();
    //选中下标，-1表示未选中
    public int position = -1;
    //当前的状态 1.移动 2.放大或缩小 3. 长按拖动
    private int type = 0;
    //平移量及根据缩放大小得出的X,Y平移限定
    public ArrayList<Integer> translationXList = new ArrayList<>();
    /**
     * Largest allowed absolute horizontal pan per piece, written by setSlipLimitXY on each finger
     * lift; setHeightS seeds zeros, so no pan is possible before the first lift.
     */
    private ArrayList<Integer> translationXSureList = new ArrayList<>();
    public ArrayList<Integer> translationYList = new ArrayList<>();
    /**
     * Largest allowed absolute vertical pan per piece, kept in step with translationXSureList.
     */
    private ArrayList<Integer> translationYSureList = new ArrayList<>();
    //贴纸缩放比例（1到3）
    public ArrayList<Float> scaleList = new ArrayList<>();
    // 是否能触摸
    private boolean isTouch = true;
    // 是否已移动
    private boolean isMove;
    //是否选中所有
    private boolean isAll = false;
    // 上一次触摸的坐标
    public float actionX, actionY;
    //长按时按下的贴纸下标
    private int positions = -1;
    //长按时x，y坐标
    private float longPressX, longPressY;
    //长按移动时x，y偏移量
    private float translationX, translationY;
    //长按移动状态
    private boolean isLongPressMove;
    //背景显示方式，"0"为平铺
    private String bgType = "0";
    private Context mContext;
    //长按判定的延时处理
    private final Handler longPressHandler = new Handler();

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintBg = new Paint();
        paintBg.setAntiAlias(true);
        paintBg.setDither(true);
        // White is the default background until setBgColour or setBgBitmap changes it.
        paintBg.setColor(getResources().getColor(R.color.white));
        mContext = context;
        myPaint = new Paint();
        myPaint.setAntiAlias(true);
        myPaint.setDither(true);
        myPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));

        paintTY = new Paint();
        paintTY.setAntiAlias(true);
        paintTY.setDither(true);
        // Fills each piece's path under its layer; onDraw gives it a fresh shadow layer per piece,
        // so the shadow outlines the polygon.
        paintTY.setColor(getResources().getColor(R.color.white));

        pictureFramePaint = new Paint();
        pictureFramePaint.setAntiAlias(true);
        pictureFramePaint.setStyle(Paint.Style.STROKE);
        pictureFramePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));
        // Width of the selected piece's border. When isAll is on, setCanvas sets it to 2, and no
        // code here sets it back to 6.
        pictureFramePaint.setStrokeWidth(6);
        longPressPaint = new Paint();
        longPressPaint.setAntiAlias(true);
        longPressPaint.setDither(true);
        // Alpha 128 of 255 makes the dragged ghost in drawLongPress about half transparent.
        longPressPaint.setAlpha(128);// 设置透明度
        setMinimumWidth(CommonUtils.dip2px(20));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save/restore brackets the background only, so the translate and scale of the fitted
        // image mode never reach the pieces drawn after it.
        canvas.save();
        canvas.drawRect(0, 0, getWidth(), getHeight(), paintBg);
        if (bgBitmap != null) {
            if (bgType.equals("0")) {
                // Tile counts round down and add one, so the last partial tile is covered: a
                // 1080-wide view with a 400-wide tile gives 1080/400 + 1 = 3 columns, covering
                // 1200 pixels.
                int ex = getWidth() / bgBitmap.getWidth() + 1;
                int ey = getHeight() / bgBitmap.getHeight() + 1;
                for (int i = 0; i < ex; i++) {
                    for (int p = 0; p < ey; p++) {
                        canvas.drawBitmap(bgBitmap, bgBitmap.getWidth() * i, bgBitmap.getHeight() * p, paintBg);
                    }
                }
            } else {
                // Any bgType other than "0" scales the image to cover the view and centres it. A
                // 1000x500 view with a 400x400 image takes the first branch with scale 2.5, giving
                // 1000x1000 drawn at py = (500 - 1000) / 2 = -250, so 250 pixels are cut off at
                // the top and at the bottom.
                int px, py;
                float scaleXy;
                if ((getWidth() * bgBitmap.getHeight()) > (getHeight() * bgBitmap.getWidth())) {
                    scaleXy = (float) getWidth() / bgBitmap.getWidth();
                    px = 0;
                    py = (int) ((getHeight() - bgBitmap.getHeight() * scaleXy) / 2);
                } else {
                    scaleXy = (float) getHeight() / bgBitmap.getHeight();
                    py = 0;
                    px = (int) ((getWidth() - bgBitmap.getWidth() * scaleXy) / 2);
                }
                canvas.translate(px, py);
                canvas.scale(scaleXy, scaleXy);
                canvas.drawBitmap(bgBitmap, 0, 0, paintBg);
            }
        }
        canvas.restore();
        //需要投影的画布
        for (int i = 0; i < pathList.size(); i++) {
            // Shadow radius comes from the piece's projection value; on Android a radius of 0
            // removes the shadow layer, so pieces with no projection draw without one.
            paintTY.setShadowLayer(arcList.get(i).projection, 0, 0, AppApplication.getInstance().getResources().getColor(R.color.black_text));
            canvas.save();
            canvas.drawPath(pathList.get(i), paintTY);
            canvas.restore();
        }
        for (int i = 0; i < scaleBitmapList.size(); i++) {
            canvas.save();
            // Layers are already in view coordinates and full size, so they are drawn at the
            // origin with no transform.
            canvas.drawBitmap(scaleBitmapList.get(i), 0, 0, myPaint);
            canvas.restore();
        }
        // Drawn last so the ghost of a long-press drag sits above every layer.
        drawLongPress(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionMasked is needed so that a second finger arrives as ACTION_POINTER_DOWN instead
        // of an action code with the pointer index mixed in.
        switch (event.getActionMasked()) {
            // 双指压下屏幕
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to pinch mode; spacing becomes the baseline that each
                // pinch MOVE compares against.
                type = 2;
                spacing = getSpacing(event);
                degree = getDegree(event);
                break;
            // Records the press point for the tap test on lift and as the starting point for
            // incremental pan deltas.
            case MotionEvent.ACTION_DOWN:
                btX = (int) event.getX();
                btY = (int) event.getY();
                actionY = event.getY();
                actionX = event.getX();
                type = 1;
                isMove = false;
                // Long press is only armed when nothing is selected. The loop does not stop at a
                // match, so when paths overlap the highest index containing the point becomes the
                // drag source; positions stays -1 if no path contains it.
                if (position == -1) {
                    for (int i = 0; i < pathList.size(); i++) {
                        pathList.get(i).computeBounds(rectF, true);
                        region.setPath(pathList.get(i),
                                new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
                        if (region.contains(btX, btY)) {
                            positions = i;
                        }
                    }
                    // After 500 ms without more than 5 pixels of movement the gesture becomes a
                    // long-press drag (type 3); the finger lift and ACTION_CANCEL remove this
                    // pending callback.
                    longPressHandler.postDelayed(() -> {
                        if (!isMove) {
                            type = 3;
                            isLongPressMove = true;
                        }
                    }, 500);
                    // Anchor for the 5 pixel slop test in ACTION_MOVE.
                    longPressX = event.getX();
                    longPressY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Drops the pending long-press callback so a quick tap never turns into a drag
                // after the finger lifts.
                longPressHandler.removeCallbacksAndMessages(null);
                type = 0;
                int upX = (int) event.getX();
                int upY = (int) event.getY();
                // 抬起点与按下点相近时视为点击，切换选中
                if ((btX - upX) < 5 && (btY - upY) < 5 && (btX - upX) > -5 && (btY - upY) > -5) {
                    // The loop runs on after a match, so overlaps depend on order: with pieces 0
                    // and 1 both under the point and nothing selected, i=0 selects 0 and i=1 then
                    // selects 1. A single piece under the point toggles: tapping the selected
                    // piece again sets position back to -1.
                    for (int i = 0; i < pathList.size(); i++) {
                        pathList.get(i).computeBounds(rectF, true);
                        region.setPath(pathList.get(i),
                                new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
                        if (region.contains(btX, btY)) {
                            if (position == -1) {
                                position = i;
                            } else if (position == i) {
                                position = -1;
                            } else {
                                position = i;
                            }
                        }
                    }
                    // Rebuilds the layers so the selection border and tint follow the new
                    // position.
                    setScaleBitmap(arcList);
                }
                // Pan limits depend on scale, which a pinch may just have changed, so they are
                // recomputed on every finger lift before the next drag.
                setSlipLimitXY();
                // Only a gesture that began with a piece under the finger can become a drop.
                if (positions != -1) {
                    setLongPress(event);
                }
                positions = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement counts once the finger is more than 5 pixels from the anchor on either
                // axis, or once drag mode is active. With anchor x 100, a move to 105 does not
                // count and a move to 106 does.
                isMove = isLongPressMove || !(longPressX >= event.getX() - 5) || !(longPressX <= event.getX() + 5) || !(longPressY >= event.getY() - 5) || !(longPressY <= event.getY() + 5);
                switch (type) {
                    case 1:
                        // Dragging pans only the selected piece; with nothing selected this case
                        // does nothing and actionX/actionY keep the down point.
                        if (position != -1) {
                            // 进行平移，得出当前数组xy的值
                            translationXList.set(position, (int) (translationXList.get(position) + event.getX() - actionX));
                            translationYList.set(position, (int) (translationYList.get(position) + event.getY() - actionY));
                            actionX = event.getX();
                            actionY = event.getY();
                            // Clamps the pan to plus or minus the limit: with a limit of 50 and a
                            // current pan of 40, a finger move of +20 gives 60, which is clamped
                            // to 50.
                            if (translationXList.get(position) < -translationXSureList.get(position)) {
                                translationXList.set(position, -translationXSureList.get(position));
                            }
                            if (translationXList.get(position) > translationXSureList.get(position)) {
                                translationXList.set(position, translationXSureList.get(position));
                            }
                            if (translationYList.get(position) < -translationYSureList.get(position)) {
                                translationYList.set(position, -translationYSureList.get(position));
                            }
                            if (translationYList.get(position) > translationYSureList.get(position)) {
                                translationYList.set(position, translationYSureList.get(position));
                            }
                            setScaleBitmap(arcList);
                        }
                        break;
                    case 2:
                        try {
                            // Multiplies by the ratio of the current to the previous finger
                            // distance, then updates the baseline, so each event applies only its
                            // own step: scale 1.5 with spacing going from 200 to 240 becomes 1.5 *
                            // 1.2 = 1.8. With nothing selected, get(-1) throws and the catch
                            // swallows it, so the pinch does nothing.
                            scaleList.set(position, scaleList.get(position) * getSpacing(event) / spacing);
                            spacing = getSpacing(event);
                            // Keeps the user scale between 1 and 3 times the cover-fit size.
                            if (scaleList.get(position) > 3) {
                                scaleList.set(position, 3F);
                            } else if (scaleList.get(position) < 1) {
                                scaleList.set(position, 1F);
                            }
                            setScaleBitmap(arcList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        longPressMove(event);
                        break;
                }
                break;
        }
        // Returning false from ACTION_DOWN means the view gets no further events of that gesture,
        // so setIsTouch(false) turns off all touch handling here.
        return isTouch;
    }

    @SuppressLint("NewApi")
    public void setHeightS(ArrayList<ColorMatrix> matrix, ArrayList<ArcEntity> arcs, ArrayList<Bitmap> bitmapS, int widths, int heights) {
        // Stores references, not copies: matrix, bitmapS and arcs must each have at least
        // arcs.size() entries, because later passes index all of them by piece.
        matrixList = matrix;
        // Sets the pixel size of every layer made from now on; point coordinates are expected to
        // lie in this space.
        width = widths;
        height = heights;
        btList = bitmapS;
        arcList = arcs;
        // Resets per-piece state so a new set of pieces starts unpanned at scale 1. The empty
        // Paths are placeholders that setStyle replaces by index.
        pathList.clear();
        translationXList.clear();
        translationYList.clear();
        scaleList.clear();
        translationXSureList.clear();
        translationYSureList.clear();
        for (int i = 0; i < arcs.size(); i++) {
            pathList.add(new Path());
            translationXList.add(0);
            translationYList.add(0);
            translationXSureList.add(0);
            translationYSureList.add(0);
            scaleList.add(1F);
        }
        setScaleBitmap(arcs);
    }

    /**
     * 选择点集合进行剪裁图片，后续也进行偏移量控制，便于动画效果，！！
     */

    public void setScaleBitmap(ArrayList<ArcEntity> arcs) {
        // Each call allocates two width x height ARGB_8888 bitmaps per piece (4 bytes per pixel,
        // about 2 MB each at the default 720x720), and it runs on every drag or pinch MOVE.
        scaleBitmapList.clear();
        scaleCanvasList.clear();
        scaleProjectionBitmapList.clear();
        scaleProjectionCanvasList.clear();
        for (int i = 0; i < arcs.size(); i++) {
            scaleBitmapList.add(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
            scaleCanvasList.add(new Canvas(scaleBitmapList.get(i)));
            scaleProjectionBitmapList.add(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
            scaleProjectionCanvasList.add(new Canvas(scaleProjectionBitmapList.get(i)));
        }
        // New layers start fully transparent, which setCanvas needs so that its SRC_IN step keeps
        // the image only inside the freshly drawn path.
        setStyle(arcs);
        invalidate();
    }

    /**
     * 根据处理后的点构造路径并绘制各贴纸
     */
    public void setStyle(ArrayList<ArcEntity> cutoutFrameEntities) {
        // Order matters. setExhibitionXY rebuilds the afterExhibition lists from
        // afterXList/afterYList. The two inset passes then shift those same lists in place.
        // setStartAndWH derives the bounding box from the result, and setStyle reads that box just
        // below.
        setExhibitionXY();
        setWithinXY();
        setWithinsXY();
        setStartAndWH();
        // t walks the pieces in step with btList and pathList.
        int t = 0;
        for (ArcEntity cutEntity : cutoutFrameEntities) {
            Bitmap bitmap = btList.get(t);
            float scaleXY;
            // Picks the larger of the two ratios so the bitmap covers the box. For a 300x200 box
            // and a 600x300 bitmap, 90000 is not greater than 120000, so the scale is 200/300 =
            // 0.667 and the bitmap becomes 400x200, covering the box with 50 pixels to spare on
            // each side.
            if ((cutEntity.width * bitmap.getHeight()) > (cutEntity.height * bitmap.getWidth())) {
                scaleXY = (float) cutEntity.width / bitmap.getWidth();
            } else {
                scaleXY = (float) cutEntity.height / bitmap.getHeight();

            }
            rect.set((float) cutEntity.startX, (float) cutEntity.startY, (float) (cutEntity.startX + cutEntity.width), (float) (cutEntity.startY + cutEntity.height));
            // Centres the unscaled bitmap on the box centre. Since setCanvas scales about that
            // same centre, the image stays centred: a box starting at 100 with width 300 and a
            // 600-wide bitmap gives x = -50, whose centre -50 + 300 = 250 equals 100 + 150.
            int x = (int) ((cutEntity.width - bitmap.getWidth()) / 2.0 + cutEntity.startX), y = (int) ((cutEntity.height - bitmap.getHeight()) / 2.0 + cutEntity.startY);
            Path path = new Path();
            PointF point = new PointF();
            for (int i = 0; i < cutEntity.afterExhibitionXList.size(); i++) {
                // Rounded corners: each vertex is cut a fraction f back along its incoming edge
                // and f forward along its outgoing edge, and the vertex itself is the control
                // point of the quadTo joining the two cuts.
                if (cutEntity.fillet > 0) {
                    PointF pf;
                    PointF pf1;
                    if (i == 0) {
                        // For the first vertex the incoming edge runs from the last vertex, so the
                        // path starts on that closing edge; this needs at least two points,
                        // because index i + 1 is read right after.
                        pf = new PointF(cutEntity.afterExhibitionXList.get(cutEntity.afterExhibitionXList.size() - 1), cutEntity.afterExhibitionYList.get(cutEntity.afterExhibitionXList.size() - 1));
                        pf1 = new PointF(cutEntity.afterExhibitionXList.get(i), cutEntity.afterExhibitionYList.get(i));
                        float f;
                        // f is the fillet length as a fraction of the edge length, capped at 0.5
                        // so the two cuts on one edge never cross. With fillet 20, an edge of 100
                        // gives 0.2, while an edge of 30 would give 0.667 and is capped to the
                        // midpoint. A zero-length edge gives infinity, which the cap also turns
                        // into 0.5.
                        f = cutEntity.fillet / distance(pf, pf1);
                        if (f > 0.5) {
                            f = 0.5f;
                        }
                        getPoint(point, pf, pf1, 1, f);
                        path.moveTo(point.x, point.y);
                        pf = new PointF(cutEntity.afterExhibitionXList.get(i), cutEntity.afterExhibitionYList.get(i));
                        pf1 = new PointF(cutEntity.afterExhibitionXList.get(i + 1), cutEntity.afterExhibitionYList.get(i + 1));
                    } else {
                        pf = new PointF(cutEntity.afterExhibitionXList.get(i - 1), cutEntity.afterExhibitionYList.get(i - 1));
                        pf1 = new PointF(cutEntity.afterExhibitionXList.get(i), cutEntity.afterExhibitionYList.get(i));
                        float f;
                        f = cutEntity.fillet / distance(pf, pf1);
                        if (f > 0.5) {
                            f = 0.5f;
                        }
                        getPoint(point, pf, pf1, 1, f);
                        // Straight run from the previous corner's end point to the cut just before
                        // this vertex.
                        path.lineTo(point.x, point.y);
                        pf = new PointF(cutEntity.afterExhibitionXList.get(i), cutEntity.afterExhibitionYList.get(i));
                        // The last vertex's outgoing edge wraps to vertex 0, so the final curve
                        // ends on the same closing edge where moveTo started.
                        if (i == cutEntity.afterExhibitionXList.size() - 1) {
                            pf1 = new PointF(cutEntity.afterExhibitionXList.get(0), cutEntity.afterExhibitionYList.get(0));
                        } else {
                            pf1 = new PointF(cutEntity.afterExhibitionXList.get(i + 1), cutEntity.afterExhibitionYList.get(i + 1));
                        }
                    }
                    float f = cutEntity.fillet / distance(pf, pf1);
                    if (f > 0.5) {
                        f = 0.5f;
                    }
                    getPoint(point, pf, pf1, 0, f);
                    // The curve bends through the vertex as control point and stops f along the
                    // outgoing edge.
                    path.quadTo(pf.x, pf.y, point.x, point.y);
                } else {
                    if (i == 0) {
                        // With no fillet the polygon joins the points directly.
                        path.moveTo(cutEntity.afterExhibitionXList.get(i), cutEntity.afterExhibitionYList.get(i));
                    } else {
                        path.lineTo(cutEntity.afterExhibitionXList.get(i), cutEntity.afterExhibitionYList.get(i));
                    }
                }
            }
            //封闭图形
            path.close();
            // The stored path is used by onDraw for the shadow fill and by every touch hit test.
            pathList.set(t, path);
            setCanvas(rect, pathList.get(t), x, y, btList.get(t), scaleXY, t);
            t++;
        }
    }

    /**
     * 按路径裁剪图片，并按选中状态画边框
     */
    public void setCanvas(RectF rect, Path path, int x, int y, Bitmap bitmap, float scaleXY, int i) {
        // Opaque white paint that first draws the path as a mask in the layer.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.white));
        scaleCanvasList.get(i).save();
        // The path is drawn before the image; with SRC_IN on the image paint, image pixels survive
        // only where the mask has already put opaque pixels, which clips the image to the polygon.
        scaleCanvasList.get(i).drawPath(path, paint);
        // 截图交集
        paint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //Rect传递进来的是数组的开始和宽高(裁剪框的左右高低位置)
        scaleCanvasList.get(i).scale(scaleList.get(i) * scaleXY, scaleList.get(i) * scaleXY, rect.right / 2 + rect.left / 2, rect.bottom / 2 + rect.top / 2);
        // Pan is stored in screen pixels, but this translate runs in the scaled space, so it is
        // divided by the total scale: at total scale 2 a pan of 50 becomes 25 scaled units, which
        // is again 50 pixels on screen.
        scaleCanvasList.get(i).translate(translationXList.get(i) / (scaleList.get(i) * scaleXY), translationYList.get(i) / (scaleXY * scaleList.get(i)));
        // x and y place the unscaled bitmap centred in the box; the scale and translate above then
        // zoom and pan it around that centre.
        scaleCanvasList.get(i).drawBitmap(bitmap, x, y, paint);
        // Drops the scale and translate so borders are drawn in plain layer coordinates.
        scaleCanvasList.get(i).restore();
        //选中所有时画边框
        if (isAll) {
            // Select-all draws a thin border on every piece.
            pictureFramePaint.setStrokeWidth(2);
            scaleCanvasList.get(i).save();
            scaleCanvasList.get(i).drawPath(path, pictureFramePaint);
            scaleCanvasList.get(i).restore();
        }
        // The selected piece gets a border and then a fill in the blues colour drawn over its
        // image.
        if (i == position) {
            scaleCanvasList.get(i).save();
            scaleCanvasList.get(i).drawPath(path, pictureFramePaint);
            scaleCanvasList.get(i).restore();
            Paint paint1 = new Paint();
            paint1.setAntiAlias(true);
            paint1.setDither(true);
            paint1.setColor(getResources().getColor(R.color.blues));
            scaleCanvasList.get(i).save();
            scaleCanvasList.get(i).drawPath(path, paint1);
            scaleCanvasList.get(i).restore();
        }
    }

    /**
     * 根据两点的xy坐标，求得两点之间的间距
     */
    public float distance(PointF p1, PointF p2) {
        // Straight-line distance between two points: (0,0) to (3,4) gives 5.
        return (float) Math.sqrt(Math.pow(p2.x - p1.x, 2) + Math.pow(p2.y - p1.y, 2));
    }

    /**
     * 对应通过缩放比例获取贴纸限定偏移量
     */
    public void setSlipLimitXY() {
        // For each piece, scales the box by the user scale and widens one side to the bitmap's
        // aspect ratio, which gives the size of the image as drawn. The pan limit is half of how
        // far that image overflows the box on each axis.
        for (int i = 0; i < arcList.size(); i++) {
            int whScale = (int) (arcList.get(i).width * scaleList.get(i));
            int heightScale = (int) (arcList.get(i).height * scaleList.get(i));
            // Trace for a 300x200 box, a 600x300 bitmap and scale 1: 300*300 = 90000 is not
            // greater than 600*200 = 120000, so the width becomes 600*200/300 = 400. The limits
            // are then X = (400-300)/2 = 50 and Y = 0. At scale 2 the same piece gives 800x400, so
            // X = 250 and Y = 100.
            if ((btList.get(i).getHeight() * whScale) > (btList.get(i).getWidth() * heightScale)) {
                heightScale = btList.get(i).getHeight() * whScale / btList.get(i).getWidth();
            } else {
                whScale = btList.get(i).getWidth() * heightScale / btList.get(i).getHeight();

            }
            translationXSureList.set(i, (int) ((whScale - arcList.get(i).width) / 2.0));
            // Integer arithmetic, so odd overflows round down: an overflow of 101 gives a limit of
            // 50.
            translationYSureList.set(i, (int) (heightScale - arcList.get(i).height) / 2);
        }
    }

    /**
     * Distance between the first two pointers of the event, so the event must carry at least two
     * pointers.
     */
    public float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // 取旋转角度
    private float getDegree(MotionEvent event) {
        // Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180: dx = 1, dy =
        // 1 gives 45.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * 选中所有
     */
    public void setIsAll(boolean isAll) {
        // setCanvas reads the flag while drawing, so the layers must be rebuilt for the borders to
        // appear or disappear.
        this.isAll = isAll;
        setScaleBitmap(arcList);
    }

    /**
     * 按外边距偏移获取展示的XY点
     */
    public void setExhibitionXY() {
        // One PointF is reused for every vertex, and each branch writes it fully before it is
        // stored. For each vertex, codes 1 to 4 in afterExternalTList move it diagonally by margin
        // on both axes (1: +x +y, 2: -x +y, 3: -x -y, 4: +x -y). Codes 5 and 7 slide it toward the
        // next vertex, and 6 and 8 toward the previous one. Any other code leaves it in place.
        PointF pointF = new PointF();
        for (int i = 0; i < arcList.size(); i++) {
            for (int y = 0; y < arcList.get(i).afterXList.size(); y++) {
                // With margin 0 the vertex is copied unchanged. Either way the afterExhibition
                // lists must already hold as many entries as afterXList, because set() replaces by
                // index.
                if (arcList.get(i).margin != 0) {
                    if (y == 0) {
                        if (arcList.get(i).afterExternalTList.get(y) == 5 || arcList.get(i).afterExternalTList.get(y) == 7) {
                            // Code 5 measures the margin on the edge's vertical extent and code 7
                            // on its horizontal extent. From (0,0) toward (100,200) with margin
                            // 10, code 5 uses fraction 10/200 and lands on (5,10), while code 7
                            // uses 10/100 and lands on (10,20).
                            getPointS(pointF, new PointF(arcList.get(i).afterXList.get(y), arcList.get(i).afterYList.get(y)), new PointF(arcList.get(i).afterXList.get(y + 1), arcList.get(i).afterYList.get(y + 1)), 0, arcList.get(i).margin, arcList.get(i).afterExternalTList.get(y));
                        } else if (arcList.get(i).afterExternalTList.get(y) == 6 || arcList.get(i).afterExternalTList.get(y) == 8) {
                            // The first vertex's previous neighbour is the last vertex, because
                            // the polygon is closed.
                            getPointS(pointF, new PointF(arcList.get(i).afterXList.get(arcList.get(i).afterXList.size() - 1), arcList.get(i).afterYList.get(arcList.get(i).afterXList.size() - 1)), new PointF(arcList.get(i).afterXList.get(y), arcList.get(i).afterYList.get(y)), 1, arcList.get(i).margin, arcList.get(i).afterExternalTList.get(y));
                        } else if (arcList.get(i).afterExternalTList.get(y) == 1) {
                            pointF.x = arcList.get(i).afterXList.get(y) + arcList.get(i).margin;
                            pointF.y = arcList.get(i).afterYList.get(y) + arcList.get(i).margin;
                        } else if (arcList.get(i).afterExternalTList.get(y) == 2) {
                            pointF.x = arcList.get(i).afterXList.get(y) - arcList.get(i).margin;
                            pointF.y = arcList.get(i).afterYList.get(y) + arcList.get(i).margin;
                        } else if (arcList.get(i).afterExternalTList.get(y) == 3) {
                            pointF.x = arcList.get(i).afterXList.get(y) - arcList.get(i).margin;
                            pointF.y = arcList.get(i).afterYList.get(y) - arcList.get(i).margin;
                        } else if (arcList.get(i).afterExternalTList.get(y) == 4) {
                            pointF.x = arcList.get(i).afterXList.get(y) + arcList.get(i).margin;
                            pointF.y = arcList.get(i).afterYList.get(y) - arcList.get(i).margin;
                        } else {
                            pointF.x = arcList.get(i).afterXList.get(y);
                            pointF.y = arcList.get(i).afterYList.get(y);
                        }
                    } else {
                        if (arcList.get(i).afterExternalTList.get(y) == 5 || arcList.get(i).afterExternalTList.get(y) == 7) {
                            if (y == arcList.get(i).afterYList.size() - 1) {
                                // The last vertex's next neighbour wraps to vertex 0.
                                getPointS(pointF, new PointF(arcList.get(i).afterXList.get(y), arcList.get(i).afterYList.get(y)), new PointF(arcList.get(i).afterXList.get(0), arcList.get(i).afterYList.get(0)), 0, arcList.get(i).margin, arcList.get(i).afterExternalTList.get(y));
                            } else {
                                getPointS(pointF, new PointF(arcList.get(i).afterXList.get(y), arcList.get(i).afterYList.get(y)), new PointF(arcList.get(i).afterXList.get(y + 1), arcList.get(i).afterYList.get(y + 1)), 0, arcList.get(i).margin, arcList.get(i).afterExternalTList.get(y));
                            }
                        } else if (arcList.get(i).afterExternalTList.get(y) == 6 || arcList.get(i).afterExternalTList.get(y) == 8) {
                            getPointS(pointF, new PointF(arcList.get(i).afterXList.get(y - 1), arcList.get(i).afterYList.get(y - 1)), new PointF(arcList.get(i).afterXList.get(y), arcList.get(i).afterYList.get(y)), 1, arcList.get(i).margin, arcList.get(i).afterExternalTList.get(y));
                        } else if (arcList.get(i).afterExternalTList.get(y) == 1) {
                            pointF.x = arcList.get(i).afterXList.get(y) + arcList.get(i).margin;
                            pointF.y = arcList.get(i).afterYList.get(y) + arcList.get(i).margin;
                        } else if (arcList.get(i).afterExternalTList.get(y) == 2) {
                            pointF.x = arcList.get(i).afterXList.get(y) - arcList.get(i).margin;
                            pointF.y = arcList.get(i).afterYList.get(y) + arcList.get(i).margin;
                        } else if (arcList.get(i).afterExternalTList.get(y) == 3) {
                            pointF.x = arcList.get(i).afterXList.get(y) - arcList.get(i).margin;
                            pointF.y = arcList.get(i).afterYList.get(y) - arcList.get(i).margin;
                        } else if (arcList.get(i).afterExternalTList.get(y) == 4) {
                            pointF.x = arcList.get(i).afterXList.get(y) + arcList.get(i).margin;
                            pointF.y = arcList.get(i).afterYList.get(y) - arcList.get(i).margin;
                        } else {
                            pointF.x = arcList.get(i).afterXList.get(y);
                            pointF.y = arcList.get(i).afterYList.get(y);
                        }
                    }
                    // Stored as int, so fractional positions are truncated toward zero.
                    arcList.get(i).afterExhibitionXList.set(y, (int) pointF.x);
                    arcList.get(i).afterExhibitionYList.set(y, (int) pointF.y);
                } else {
                    arcList.get(i).afterExhibitionXList.set(y, arcList.get(i).afterXList.get(y));
                    arcList.get(i).afterExhibitionYList.set(y, arcList.get(i).afterYList.get(y));

                }
            }
        }
    }

    /**
     * 按内边距偏移XY点（afterWithinTList）
     */
    public void setWithinXY() {
        // Moves vertices so that one neighbouring edge shifts by podding while the vertex stays on
        // the other edge. Odd codes 1, 3, 5 and 7 shift the incoming edge (previous to this
        // vertex) and slide along the outgoing one. Even codes 2, 4, 6 and 8 do the reverse. Codes
        // 1 to 4 shift by -podding and 5 to 8 by +podding, both through setDisplacement.
        PointF pointF = new PointF();
        for (int i = 0; i < arcList.size(); i++) {
            int size_one = arcList.get(i).afterExhibitionXList.size();
            // Works in place: by the time vertex y is handled, vertex y-1 has already moved in
            // this pass, and the last vertex's wrap reads the already moved vertex 0. So each move
            // is computed from its neighbours' new positions.
            for (int y = 0; y < arcList.get(i).afterExhibitionXList.size(); y++) {
                if (arcList.get(i).podding != 0) {
                    if (y == 0) {
                        if (arcList.get(i).afterWithinTList.get(y) == 1 || arcList.get(i).afterWithinTList.get(y) == 3 || arcList.get(i).afterWithinTList.get(y) == 5 || arcList.get(i).afterWithinTList.get(y) == 7) {
                            // Vertex 0's incoming edge comes from the last vertex, which this pass
                            // has not yet moved.
                            setDisplacement(pointF, new PointF(arcList.get(i).afterExhibitionXList.get(size_one - 1), arcList.get(i).afterExhibitionYList.get(size_one - 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y + 1), arcList.get(i).afterExhibitionYList.get(y + 1)), arcList.get(i).podding, arcList.get(i).afterWithinTList.get(y));
                        } else if (arcList.get(i).afterWithinTList.get(y) == 2 || arcList.get(i).afterWithinTList.get(y) == 4 || arcList.get(i).afterWithinTList.get(y) == 6 || arcList.get(i).afterWithinTList.get(y) == 8) {
                            setDisplacement(pointF, new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y + 1), arcList.get(i).afterExhibitionYList.get(y + 1)), new PointF(arcList.get(i).afterExhibitionXList.get(size_one - 1), arcList.get(i).afterExhibitionYList.get(size_one - 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), arcList.get(i).podding, arcList.get(i).afterWithinTList.get(y));
                        } else {
                            pointF.x = arcList.get(i).afterExhibitionXList.get(y);
                            pointF.y = arcList.get(i).afterExhibitionYList.get(y);
                        }
                    } else {
                        if (arcList.get(i).afterWithinTList.get(y) == 1 || arcList.get(i).afterWithinTList.get(y) == 3 || arcList.get(i).afterWithinTList.get(y) == 5 || arcList.get(i).afterWithinTList.get(y) == 7) {
                            if (y == size_one - 1) {
                                setDisplacement(pointF, new PointF(arcList.get(i).afterExhibitionXList.get(y - 1), arcList.get(i).afterExhibitionYList.get(y - 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(0), arcList.get(i).afterExhibitionYList.get(0)), arcList.get(i).podding, arcList.get(i).afterWithinTList.get(y));
                            } else {
                                setDisplacement(pointF, new PointF(arcList.get(i).afterExhibitionXList.get(y - 1), arcList.get(i).afterExhibitionYList.get(y - 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y + 1), arcList.get(i).afterExhibitionYList.get(y + 1)), arcList.get(i).podding, arcList.get(i).afterWithinTList.get(y));
                            }
                        } else if (arcList.get(i).afterWithinTList.get(y) == 2 || arcList.get(i).afterWithinTList.get(y) == 4 || arcList.get(i).afterWithinTList.get(y) == 6 || arcList.get(i).afterWithinTList.get(y) == 8) {
                            if (y == size_one - 1) {
                                setDisplacement(pointF, new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(0), arcList.get(i).afterExhibitionYList.get(0)), new PointF(arcList.get(i).afterExhibitionXList.get(y - 1), arcList.get(i).afterExhibitionYList.get(y - 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), arcList.get(i).podding, arcList.get(i).afterWithinTList.get(y));
                            } else {
                                setDisplacement(pointF, new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y + 1), arcList.get(i).afterExhibitionYList.get(y + 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y - 1), arcList.get(i).afterExhibitionYList.get(y - 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), arcList.get(i).podding, arcList.get(i).afterWithinTList.get(y));
                            }
                        } else {
                            pointF.x = arcList.get(i).afterExhibitionXList.get(y);
                            pointF.y = arcList.get(i).afterExhibitionYList.get(y);
                        }

                    }
                    // Truncated to int, just as in the margin pass.
                    arcList.get(i).afterExhibitionXList.set(y, (int) pointF.x);
                    arcList.get(i).afterExhibitionYList.set(y, (int) pointF.y);
                } else {
                    // With podding 0 each point is written back as it was, so the lists stay
                    // unchanged.
                    arcList.get(i).afterExhibitionXList.set(y, arcList.get(i).afterExhibitionXList.get(y));
                    arcList.get(i).afterExhibitionYList.set(y, arcList.get(i).afterExhibitionYList.get(y));

                }
            }
        }
    }

    /**
     * 按内边距偏移XY点（afterWithinTsList）
     */
    public void setWithinsXY() {
        // Same inset step as setWithinXY but driven by afterWithinTsList, and run on setWithinXY's
        // output, so one vertex can be moved by two different edges, one from each code list.
        PointF pointF = new PointF();
        for (int i = 0; i < arcList.size(); i++) {
            int size_one = arcList.get(i).afterExhibitionXList.size();
            for (int y = 0; y < arcList.get(i).afterExhibitionXList.size(); y++) {
                if (arcList.get(i).podding != 0) {
                    if (y == 0) {
                        if (arcList.get(i).afterWithinTsList.get(y) == 1 || arcList.get(i).afterWithinTsList.get(y) == 3 || arcList.get(i).afterWithinTsList.get(y) == 5 || arcList.get(i).afterWithinTsList.get(y) == 7) {
                            setDisplacement(pointF, new PointF(arcList.get(i).afterExhibitionXList.get(size_one - 1), arcList.get(i).afterExhibitionYList.get(size_one - 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y + 1), arcList.get(i).afterExhibitionYList.get(y + 1)), arcList.get(i).podding, arcList.get(i).afterWithinTsList.get(y));
                        } else if (arcList.get(i).afterWithinTsList.get(y) == 2 || arcList.get(i).afterWithinTsList.get(y) == 4 || arcList.get(i).afterWithinTsList.get(y) == 6 || arcList.get(i).afterWithinTsList.get(y) == 8) {
                            setDisplacement(pointF, new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y + 1), arcList.get(i).afterExhibitionYList.get(y + 1)), new PointF(arcList.get(i).afterExhibitionXList.get(size_one - 1), arcList.get(i).afterExhibitionYList.get(size_one - 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), arcList.get(i).podding, arcList.get(i).afterWithinTsList.get(y));
                        } else {
                            pointF.x = arcList.get(i).afterExhibitionXList.get(y);
                            pointF.y = arcList.get(i).afterExhibitionYList.get(y);
                        }
                    } else {
                        if (arcList.get(i).afterWithinTsList.get(y) == 1 || arcList.get(i).afterWithinTsList.get(y) == 3 || arcList.get(i).afterWithinTsList.get(y) == 5 || arcList.get(i).afterWithinTsList.get(y) == 7) {
                            if (y == size_one - 1) {
                                setDisplacement(pointF, new PointF(arcList.get(i).afterExhibitionXList.get(y - 1), arcList.get(i).afterExhibitionYList.get(y - 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(0), arcList.get(i).afterExhibitionYList.get(0)), arcList.get(i).podding, arcList.get(i).afterWithinTsList.get(y));
                            } else {
                                setDisplacement(pointF, new PointF(arcList.get(i).afterExhibitionXList.get(y - 1), arcList.get(i).afterExhibitionYList.get(y - 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y + 1), arcList.get(i).afterExhibitionYList.get(y + 1)), arcList.get(i).podding, arcList.get(i).afterWithinTsList.get(y));
                            }
                        } else if (arcList.get(i).afterWithinTsList.get(y) == 2 || arcList.get(i).afterWithinTsList.get(y) == 4 || arcList.get(i).afterWithinTsList.get(y) == 6 || arcList.get(i).afterWithinTsList.get(y) == 8) {

                            if (y == size_one - 1) {
                                setDisplacement(pointF, new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(0), arcList.get(i).afterExhibitionYList.get(0)), new PointF(arcList.get(i).afterExhibitionXList.get(y - 1), arcList.get(i).afterExhibitionYList.get(y - 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), arcList.get(i).podding, arcList.get(i).afterWithinTsList.get(y));
                            } else {
                                setDisplacement(pointF, new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), new PointF(arcList.get(i).afterExhibitionXList.get(y + 1), arcList.get(i).afterExhibitionYList.get(y + 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y - 1), arcList.get(i).afterExhibitionYList.get(y - 1)), new PointF(arcList.get(i).afterExhibitionXList.get(y), arcList.get(i).afterExhibitionYList.get(y)), arcList.get(i).podding, arcList.get(i).afterWithinTsList.get(y));
                            }
                        } else {
                            pointF.x = arcList.get(i).afterExhibitionXList.get(y);
                            pointF.y = arcList.get(i).afterExhibitionYList.get(y);
                        }

                    }
                    arcList.get(i).afterExhibitionXList.set(y, (int) pointF.x);
                    arcList.get(i).afterExhibitionYList.set(y, (int) pointF.y);
                } else {
                    arcList.get(i).afterExhibitionXList.set(y, arcList.get(i).afterExhibitionXList.get(y));
                    arcList.get(i).afterExhibitionYList.set(y, arcList.get(i).afterExhibitionYList.get(y));
                }
            }
        }
    }

    /**
     * 重新计算所有贴纸的左上角和宽高
     */
    public void setStartAndWH() {
        // Bounding box of the shifted points: (10,20), (110,20) and (60,220) give start (10,20),
        // width 100 and height 200. An empty point list leaves start and size at 0.
        for (int i = 0; i < arcList.size(); i++) {
            int startX = 0, startY = 0, whX = 0, whY = 0;
            for (int y = 0; y < arcList.get(i).afterExhibitionXList.size(); y++) {
                if (y == 0) {
                    startX = arcList.get(i).afterExhibitionXList.get(y);
                    startY = arcList.get(i).afterExhibitionYList.get(y);
                    whX = arcList.get(i).afterExhibitionXList.get(y);
                    whY = arcList.get(i).afterExhibitionYList.get(y);
                } else {
                    startX = Math.min(startX, arcList.get(i).afterExhibitionXList.get(y));
                    startY = Math.min(startY, arcList.get(i).afterExhibitionYList.get(y));
                    whX = Math.max(whX, arcList.get(i).afterExhibitionXList.get(y));
                    whY = Math.max(whY, arcList.get(i).afterExhibitionYList.get(y));
                }
            }
            // Overwrites the entity's stored box; setStyle's scale, rect and centring and
            // setSlipLimitXY's limits all read these fields.
            arcList.get(i).startX = startX;
            arcList.get(i).startY = startY;
            arcList.get(i).width = whX - startX;
            arcList.get(i).height = whY - startY;
        }
    }

    /**
     * 按比例在两点间取点：0 从第一个点起算，1 从第二个点起算
     */
    public void getPoint(PointF pointF, PointF pointF1, PointF pointF2, int directions, float distances) {
        // Direction 0 returns pointF1 + d * (pointF2 - pointF1) and direction 1 returns pointF2 +
        // d * (pointF1 - pointF2), built separately per axis from the min, max and span. From
        // (0,0) to (100,50) with d = 0.2, direction 0 gives (20,10) and direction 1 gives (80,40).
        float ys = Math.abs(pointF1.y - pointF2.y), xs = Math.abs(pointF1.x - pointF2.x), ms = Math.max(pointF1.y, pointF2.y), ns = Math.min(pointF1.y, pointF2.y), ps = Math.max(pointF1.x, pointF2.x), qs = Math.min(pointF1.x, pointF2.x), as, os;
        if (directions == 0) {
            if (pointF1.x < pointF2.x) {
                as = qs + xs * distances;
            } else {
                as = ps - xs * distances;
            }
            pointF.x = as;
            if (pointF1.y < pointF2.y) {
                os = ns + ys * distances;
            } else {
                os = ms - ys * distances;
            }
            pointF.y = os;
        } else {
            if (pointF1.x < pointF2.x) {
                as = ps - xs * distances;
            } else {
                as = qs + xs * distances;
            }
            pointF.x = as;
            if (pointF1.y < pointF2.y) {
                os = ms - ys * distances;
            } else {
                os = ns + ys * distances;
            }
            pointF.y = os;
        }
    }

    /**
     * Works like getPoint, but distances arrives in pixels and is first turned into a fraction of
     * the edge's vertical extent (ts 5 or 6) or horizontal extent (any other ts), so the point
     * moves exactly that many pixels along that axis.
     */
    public void getPointS(PointF pointF, PointF pointF1, PointF pointF2, int directions, float distances, int ts) {
        float ys = Math.abs(pointF1.y - pointF2.y), xs = Math.abs(pointF1.x - pointF2.x), ms = Math.max(pointF1.y, pointF2.y), ns = Math.min(pointF1.y, pointF2.y), ps = Math.max(pointF1.x, pointF2.x), qs = Math.min(pointF1.x, pointF2.x), as, os;
        // Across an edge from (0,0) to (100,200) with 10 pixels: ts 5 gives fraction 0.05, moving
        // y by 10, and ts 7 gives 0.1, moving x by 10.
        distances = ts == 5 || ts == 6 ? distances / ys : distances / xs;
        if (directions == 0) {
            if (pointF1.x < pointF2.x) {
                as = qs + xs * distances;
            } else {
                as = ps - xs * distances;
            }
            pointF.x = as;
            if (pointF1.y < pointF2.y) {
                os = ns + ys * distances;
            } else {
                os = ms - ys * distances;
            }
            pointF.y = os;
        } else {
            if (pointF1.x < pointF2.x) {
                as = ps - xs * distances;
            } else {
                as = qs + xs * distances;
            }
            pointF.x = as;
            if (pointF1.y < pointF2.y) {
                os = ms - ys * distances;
            } else {
                os = ns + ys * distances;
            }
            pointF.y = os;
        }
    }

    public void setDisplacements(PointF pointF, PointF pointF1, PointF pointF2, PointF pointF3, float distance, int rotate) {
        if (rotate < 5) {
            float xn = pointF2.x - pointF1.x, yn = pointF2.y - pointF1.y, ys = Math.abs(pointF1.y - pointF2.y), xs = Math.abs(pointF1.x - pointF2.x);
            float ks;
            double star;
            ks = xs / ys;
            star = Math.sqrt(ks * ks + 1);
            if (xn != 0) {
                if (xn < 0F) {
                    xn = -1;
                } else if (xn == 0) {
                    xn = 0;
                } else {
                    xn = 1;
                }
            }
            if (yn != 0) {
                if (yn < 0F) {
                    yn = -1;
                } else if (yn == 0) {
                    yn = 0;
                } else {
                    yn = 1;
                }
            }
        } else if (rotate >= 5) {
            float xs = pointF3.x - pointF2.x, ys = pointF3.y - pointF2.y;
        }

    }

    /**
     * Finds where line A (pointF1 to pointF2), shifted sideways by distance, meets line B (pointF3
     * to pointF4), and writes that point into pointF. Sloped lines go through slope and intercept;
     * vertical or horizontal lines go through the separate branches below.
     */
    public void setDisplacement(PointF pointF, PointF pointF1, PointF pointF2, PointF pointF3, PointF pointF4, float distance, int rotate) {
        float xn = pointF2.x - pointF1.x, yn = pointF2.y - pointF1.y, xs = pointF4.x - pointF3.x, ys = pointF4.y - pointF3.y, ys1 = Math.abs(pointF1.y - pointF2.y), xs1 = Math.abs(pointF1.x - pointF2.x);
        float slope = (pointF2.y - pointF1.y) / (pointF2.x - pointF1.x), bs = pointF1.y - slope * pointF1.x, ks = (pointF4.y - pointF3.y) / (pointF4.x - pointF3.x), xbs = pointF3.y - ks * pointF3.x;
        // 将第一条直线平移后，求其与第二条直线的交点
        float yz, xz, ks2, dx, dy;
        // dx works out to |cos| of line A's angle to the horizontal, because ks2 / sqrt(ks2^2 + 1)
        // = |Δx| / length. Dividing distance by it gives the intercept change that moves the line
        // by distance measured perpendicular to it.
        ks2 = xs1 / ys1;
        dx = (float) (ks2 / Math.sqrt(ks2 * ks2 + 1));
        // Codes 5 to 8 raise the intercept and the others lower it. In screen coordinates a
        // positive dy moves the line down.
        if (rotate > 4 && rotate != 9) {
            dy = distance / dx;
        } else {
            dy = -distance / dx;
        }
        // The axis-aligned branches add distance directly, so it gets the same sign rule as dy
        // here.
        if (rotate <= 4 || rotate == 9) {
            distance = -distance;
        }
        if (yn != 0) {
            if (xn != 0) {
                if (xs != 0) {
                    if (ys != 0) {
                        // Intersection of y = slope*x + bs + dy with y = ks*x + xbs. Example: A
                        // from (0,0) to (100,100) and B from (100,100) to (200,0), distance 10,
                        // code 5: dy = 14.14 and xz = (14.14 - 200) / (-1 - 1) = 92.93, so y =
                        // 107.07. That point sits on B and is 10 pixels from the line y = x.
                        xz = (bs + dy - xbs) / (ks - slope);
                        pointF.x = xz;
                        // setWithinXY and setWithinsXY only pass codes 1 to 8, so y is always set
                        // on this path from those callers.
                        if (rotate <= 8) {
                            yz = xz * slope + bs + dy;
                            pointF.y = yz;
                        }
                    } else {
                        // A horizontal line B fixes y, and x is then solved on the shifted line A.
                        if (rotate <= 8) {
                            pointF.y = pointF4.y;
                        }
                        pointF.x = (pointF.y - bs - dy) / slope;
                    }
                } else {
                    // A vertical line B fixes x, and y is then read off the shifted line A.
                    pointF.x = pointF4.x;
                    if (rotate <= 8) {
                        yz = pointF.x * slope + bs + dy;
                        pointF.y = yz;
                    }
                }
            } else {
                if (ys != 0) {
                    // A vertical line A is shifted by adding distance to x, and y is then read off
                    // B.
                    pointF.x = pointF2.x + distance;
                    pointF.y = pointF.x * ks + xbs;
                } else {
                    // Both lines axis-aligned (A vertical, B horizontal): the code picks which
                    // endpoint supplies y and which supplies x.
                    if (rotate == 4 || rotate == 3) {
                        pointF.x = pointF1.x + distance;
                        if (rotate == 3) {
                            pointF.y = pointF2.y;
                        } else {
                            pointF.y = pointF1.y;
                        }
                    } else {
                        if (rotate == 7) {
                            pointF.x = pointF3.x + distance;
                        } else {
                            pointF.x = pointF4.x + distance;
                        }
                        pointF.y = pointF3.y;
                    }
                }
            }
        } else {
            if (xs != 0) {
                // A horizontal line A is shifted by adding distance to y, and x is solved on B.
                pointF.y = pointF2.y + distance;
                pointF.x = (pointF.y - xbs) / ks;
            } else {
                // A horizontal and B vertical: x comes from pointF2 for codes 1 and 5 and from
                // pointF1 otherwise, and y is pointF1 shifted by distance.
                if (rotate == 1 || rotate == 5) {
                    pointF.x = pointF2.x;
                } else {
                    pointF.x = pointF1.x;
                }
                pointF.y = pointF1.y + distance;
            }
        }
    }

    /**
     * 翻转 and 旋转
     */
    public void setRotate(boolean isRotate, int type, int rotateType, int horizontally, ArrayList<Bitmap> btList) {
        // With isRotate true every piece changes; otherwise only the selected piece does, and
        // nothing changes when there is no selection. rotateType 1 toggles typeX, horizontally 1
        // toggles typeY, and any non-zero type adds 90 degrees.
        if (isRotate) {
            for (int i = 0; i < arcList.size(); i++) {
                if (rotateType == 1) {
                    if (arcList.get(i).typeX == 0) {
                        arcList.get(i).typeX = 1;
                    } else {
                        arcList.get(i).typeX = 0;
                    }
                }
                if (horizontally == 1) {
                    if (arcList.get(i).typeY == 0) {
                        arcList.get(i).typeY = 1;
                    } else {
                        arcList.get(i).typeY = 0;
                    }
                }
                if (type != 0) {
                    // Rotation cycles through 0, 90, 180 and 270: 270 + 90 wraps to 0.
                    arcList.get(i).rotate = (arcList.get(i).rotate + 90) % 360;
                }
                // The parameter btList hides the field, so the source images come from the caller
                // and the result goes into this.btList. Each time, the stored filter and the full
                // flip and rotate state are applied to that source, so repeated calls do not pile
                // up on an already processed image.
                bitmap = BeautyUtil.bitmapFilter(btList.get(i), matrixList.get(i));
                bitmap = BitmapUtils.convert(bitmap, arcList.get(i).typeX, arcList.get(i).typeY, arcList.get(i).rotate);
                this.btList.set(i, bitmap);
            }
        } else {
            if (position != -1 && position < arcList.size()) {
                if (rotateType == 1) {
                    if (arcList.get(position).typeX == 0) {
                        arcList.get(position).typeX = 1;
                    } else {
                        arcList.get(position).typeX = 0;
                    }
                }
                if (horizontally == 1) {
                    if (arcList.get(position).typeY == 0) {
                        arcList.get(position).typeY = 1;
                    } else {
                        arcList.get(position).typeY = 0;
                    }
                }
                if (type != 0) {
                    arcList.get(position).rotate = (arcList.get(position).rotate + 90) % 360;
                }
                // Same rebuild for the selected piece only, again from the caller's source list.
                bitmap = BeautyUtil.bitmapFilter(btList.get(position), matrixList.get(position));
                bitmap = BitmapUtils.convert(bitmap, arcList.get(position).typeX, arcList.get(position).typeY, arcList.get(position).rotate);
                this.btList.set(position, bitmap);
            }
        }
        setScaleBitmap(arcList);
    }

    /**
     * 取消选择
     */
    public void setDeselect() {
        position = -1;
        setScaleBitmap(arcList);
        invalidate();
    }

    /**
     * 更换选中贴纸的图片
     */
    public void setBitmap(Bitmap bitmaps) {
        if (bitmaps != null) {
            if (position != -1 && position < arcList.size()) {
                // A new image for the selected piece gets that piece's stored filter, flips and
                // rotation, so it matches how the old one was shown. A null bitmap or no selection
                // only redraws.
                bitmap = BeautyUtil.bitmapFilter(bitmaps, matrixList.get(position));
                bitmap = BitmapUtils.convert(bitmap, arcList.get(position).typeX, arcList.get(position).typeY, arcList.get(position).rotate);
                this.btList.set(position, bitmap);
            }
        }
        setScaleBitmap(arcList);
        invalidate();
    }

    /**
     * 设置背景
     */
    public void setBgColour(ColourBgEntity colourBgEntity) {
        // A colour other than -1 is treated as a colour resource id. Otherwise, when startColor
        // and endColor are both set, they are used directly as colour values for a gradient; when
        // not, imgPath is loaded as a background image.
        if (colourBgEntity.colour != -1) {
            paintBg.setColor(getResources().getColor(colourBgEntity.colour));
            // Removes any gradient shader, since a shader would override the paint's plain colour.
            paintBg.setShader(null);
            bgBitmap = null;
            setScaleBitmap(arcList);
            invalidate();
        } else {
            if (colourBgEntity.startColor != -1 && colourBgEntity.endColor != -1) {
                if (mLinearGradient != null) {
                    mLinearGradient = null;
                }
                bgBitmap = null;
                // Runs diagonally from the top-left to the bottom-right of the size measured at
                // this moment; MIRROR repeats the colours reflected beyond those end points.
                mLinearGradient = new LinearGradient(0, 0,
                        getMeasuredWidth(),
                        getMeasuredHeight(),
                        new int[]{colourBgEntity.startColor, colourBgEntity.endColor}, null,
                        Shader.TileMode.MIRROR);
                paintBg.setShader(mLinearGradient);
                invalidate();
            } else {
                // White shows under the image while it loads and also on failure, as the
                // placeholder and error colour are white too.
                paintBg.setColor(getResources().getColor(R.color.white));
                // Glide.with(this) ties the request to this view's lifecycle. The loaded image
                // keeps the current bgType, so it is tiled unless setBgBitmap chose another mode.
                Glide.with(this)
                        .asBitmap()
                        .load(colourBgEntity.imgPath)
                        .apply(new RequestOptions().placeholder(R.color.white)
                                .error(R.color.white))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Only here does the loaded image replace the background, followed
                                // by a redraw.
                                bgBitmap = resource;
                                setScaleBitmap(arcList);
                                invalidate();
                            }
                        });
            }
        }
    }

    /**
     * 设置自定义背景
     */
    public void setBgBitmap(String imgPath, String type) {
        // "0" tiles the image across the view; any other value scales it to cover the view and
        // centres it, as onDraw shows.
        bgType = type;
        paintBg.setColor(getResources().getColor(R.color.white));
        // Loaded from a file path on the calling thread. The paint's colour is reset to white
        // here, but any gradient shader on it is left in place.
        bgBitmap = CommonUtils.getDiskBitmap(imgPath);
        setScaleBitmap(arcList);
        invalidate();
    }

    /**
     * 设置是否能触摸
     */
    public void setIsTouch(boolean isTouch) {
        // When false, onTouchEvent returns false and drawLongPress stops drawing the ghost.
        this.isTouch = isTouch;
        invalidate();
    }

    /**
     * 设置过滤
     */
    public void setFilter(ColorMatrix colorMatrix, ArrayList<Bitmap> btListS) {
        // A null matrix keeps the piece's stored filter, but the selected piece is still rebuilt
        // from btListS.
        if (colorMatrix != null) {
            if (position != -1 && position < arcList.size()) {
                matrixList.set(position, colorMatrix);
            }
        }
        if (position != -1 && position < arcList.size()) {
            // The filter is applied to the caller's source image, so a new filter replaces the old
            // one rather than stacking on it; flips and rotation are then applied again.
            bitmap = BeautyUtil.bitmapFilter(btListS.get(position), matrixList.get(position));
            bitmap = BitmapUtils.convert(bitmap, arcList.get(position).typeX, arcList.get(position).typeY, arcList.get(position).rotate);
            btList.set(position, bitmap);
        }
        setScaleBitmap(arcList);
        invalidate();
    }

    /**
     * 长按拖动集中在此
     */
    private void longPressMove(MotionEvent event) {
        // Adds up the offset since the gesture began. Case 1 of onTouchEvent does not advance
        // actionX/actionY when nothing is selected, so movement made before the 500 ms timer fired
        // is included.
        translationX += event.getX() - actionX;
        translationY += event.getY() - actionY;
        actionX = event.getX();
        actionY = event.getY();
        invalidate();
    }

    /**
     * 长按拖动画布
     */
    private void drawLongPress(Canvas canvas) {
        //长按拖动时，在偏移位置绘制半透明的贴纸
        if (isLongPressMove && position == -1 && isTouch) {
            // positions is -1 when the press did not start inside any piece, so there is nothing
            // to drag.
            if (positions == -1)
                return;
            Bitmap bitmap = scaleBitmapList.get(positions);
            // The layer is full size and drawn at the origin, so translating by the drag offset
            // moves the piece's image with the finger, nudged 3 pixels up and left. No restore is
            // needed because nothing is drawn after it.
            canvas.translate(translationX - 3, translationY - 3);
            canvas.drawBitmap(bitmap, 0, 0, longPressPaint);
        }
    }

    /**
     * 设置长按
     */
    private void setLongPress(MotionEvent event) {
        // Hit-tests the lift point against every path; the view changes no images itself and
        // leaves the swap to the callback, passing the drop piece's index first and the dragged
        // piece's index second. Overlapping pieces under the lift point each trigger their own
        // call.
        float x = event.getX(), y = event.getY();
        for (int i = 0; i < pathList.size(); i++) {
            pathList.get(i).computeBounds(rectF, true);
            region.setPath(pathList.get(i), new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
            if (region.contains((int) x, (int) y)) {
                if (isLongPressMove) {
                    if (i != positions && positions != -1) {
                        mLongPressReplace.imgReplace(i, positions);
                    }
                }
            }
        }
        // Clears the drag offset and mode so the next long press starts from zero and the ghost
        // disappears on this redraw.
        translationX = 0;
        translationY = 0;
        isLongPressMove = false;
        invalidate();
    }

    /**
     * 设置长按交换图片的回调
     */
    public void setLongPressReplace(LongPressReplace mLongPressReplace) {
        this.mLongPressReplace = mLongPressReplace;
    }

    /**
     * First argument is the piece the drag was dropped on, second is the piece that was dragged.
     */
    public interface LongPressReplace {
        void imgReplace(int position, int positions);
    }
}
