package com.lormevio.watermarkpunchcamera.ui.widget;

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
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.TiltShowEntity;

import java.util.ArrayList;

/**
 * 倾斜开窗
 */

public class TiltView extends View {
    /**
     * Paint used in onDraw to blit each cached window layer onto the view canvas at the origin.
     */
    private Paint myPaint;

    //缓存图片，根据不同的宽高倾斜剪裁出来的
    private ArrayList<Bitmap> scaleBitmapList = new ArrayList<>();
    //缓存画布，根据不同的宽高倾斜剪裁出来的
    public ArrayList<Canvas> scaleCanvasList = new ArrayList<>();
    //显示的图片列表
    public ArrayList<Bitmap> btList = new ArrayList<>();

    //每张图片调整处理数据
    private ArrayList<ColorMatrix> matrixList = new ArrayList<>();
    //所有窗口数据
    public ArrayList<TiltShowEntity> entityList = new ArrayList<>();

    //手指按下的x，y
    private float actionX, actionY;

    //两指间距
    public float spacing;
    //角度
    private float degree;

    //点击的那个窗口
    public int position = -1;
    //点击那个窗口图片
    public int positionItem = -1;

    //X轴上的位移量
    public ArrayList<Integer> translationXList = new ArrayList<>();
    //X轴上的最大偏移量
    private ArrayList<Integer> translationXSureList = new ArrayList<>();
    //Y轴上的位移量
    public ArrayList<Integer> translationYList = new ArrayList<>();
    //Y轴上的最大偏移量
    private ArrayList<Integer> translationYSureList = new ArrayList<>();
    //缩放比例
    public ArrayList<Float> scaleList = new ArrayList<>();
    //旋转比例
    public ArrayList<Float> rotateList = new ArrayList<>();

    /**
     * Built by setStyle for each window: a strip from 5dp outside to 30dp inside the left edge of
     * the window rectangle, covering the middle half of its height; the top, right and bottom
     * lists follow the same pattern for their edges.
     */
    private ArrayList<RectF> indentLeftList = new ArrayList<>();//左侧触发条件
    private ArrayList<RectF> indentTopList = new ArrayList<>();//上侧触发条件
    private ArrayList<RectF> indentRightList = new ArrayList<>();//右侧触发条件
    private ArrayList<RectF> indentBottomList = new ArrayList<>();//下侧触发条件
    /**
     * Axis-aligned rectangle of each window after insets and indents, rebuilt by setStyle.
     * setTouch takes its size as the window count, so hit-testing finds nothing until setStyle has
     * run with a non-empty btList. setLongPress tests the drop point against these rectangles.
     */
    private ArrayList<RectF> indentList = new ArrayList<>();//触发区域

    /**
     * Scratch rectangle reused for every window in setStyle and handed to setCanvas; after
     * setStyle returns it holds the last window's rectangle.
     */
    private RectF rect = new RectF();
    /**
     * Reset to 0 on each ACTION_DOWN and set to 1 when a second finger lands; in setIndent's
     * centre branch, 1 selects pinch zoom and rotate instead of single-finger panning.
     */
    public int type = 0; //0代表单一移动，1代表多重

    //判断四个边
    private int isLTRB = 0;//0代表没选中，1代表左侧，2代表上侧，3代表右侧，4代表下侧，5代表中间
    //判断相连接窗口在左右最小位置
    private int slideHasL = 0, slideHasR = 0, slideHasT = 0, slideHasB = 0;
    /**
     * Per-gesture travel limits filled by setTouch from the touched window's span and the spans of
     * its linked neighbours, and zeroed on every ACTION_DOWN; a zero here also means "no neighbour
     * seen yet" when setTouch takes the minimum. The slideHas values hold the touched window's
     * indents at touch-down, so setIndent can measure how far an edge has moved since then.
     */
    private int slideLeft = 0, slideRight = 0, slideTop = 0, slideBottom = 0;

    private Context mContext;

    //画笔
    private Paint pictureFramePaint;
    /**
     * Wide 13px stroke for the short handle lines on draggable edges, drawn over the 6px outline
     * from pictureFramePaint.
     */
    private Paint myFramePaint;

    //原图片的宽高，缓存的图片是根据宽高按比例计算后的
    private int width, height;

    //宽高缩小比例
    private int mRatio = 1;
    //是否可以触摸
    private boolean isTouch = true;

    //背景相关
    private Paint paintBg;//背景画笔
    /**
     * Null means only paintBg (a colour or gradient) is drawn. It is set synchronously by
     * setBgBitmap or later by the Glide callback in setBgColour.
     */
    private Bitmap bgBitmap;//背景图片
    /**
     * "0" makes onDraw tile bgBitmap from the top-left; any other value scales it to cover the
     * view and centres it.
     */
    private String bgType = "0";//背景类型

    /**
     * Set true by every move and by release. While the long press has not yet fired, a move that
     * stays within 5px of the down point resets it to false, so small jitter does not cancel the
     * pending long press.
     */
    private boolean isMove;//是否是移动

    /**
     * Down position recorded only when no window is selected; it is the centre of the ±5px jitter
     * box checked on move.
     */
    private float longPressX, longPressY;

    /**
     * Alpha 128 makes the dragged long-press copy draw half transparent over the real layers.
     */
    private Paint longPressPaint;

    /**
     * Becomes true when the 500ms long-press runnable fires. It switches move handling to the
     * floating copy, makes drawLongPress draw that copy, and lets setLongPress on release trigger
     * a swap; setLongPress clears it.
     */
    private boolean isLongPressMove;
    //长按判定的延时处理
    private final Handler longPressHandler = new Handler();

    /**
     * Called by setLongPress when a long-press drag is released over a different window, so a
     * listener has to be set through setLongPressReplace before such a drop can happen.
     */
    private LongPressReplace mLongPressReplace;
    //移动类型
    private int moveType;
    //是否选中窗口
    public boolean isSelect;

    /**
     * Integer down position used by setTouch for hit-testing and by release to decide whether the
     * gesture was a tap (under 10px each way).
     */
    private int btX, btY;

    /**
     * Gradient shader from the top-left to the bottom-right of the measured size, mirrored beyond
     * its ends; set on paintBg by setBgColour.
     */
    private LinearGradient mLinearGradient;//渐变色

    public TiltView(Context context) {
        this(context, null);
    }

    public TiltView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All paints are built once here and reused; paintBg starts white, so a plain white background
     * shows until a colour, gradient or image is set.
     */
    public TiltView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paintBg = new Paint();
        paintBg.setAntiAlias(true);
        paintBg.setDither(true);
        paintBg.setColor(getResources().getColor(R.color.white));

        mContext = context;

        //显示图片的画笔
        myPaint = new Paint();
        myPaint.setAntiAlias(true);
        myPaint.setDither(true);
        myPaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.gray_text));

        //手指按下触摸线
        pictureFramePaint = new Paint();
        pictureFramePaint.setAntiAlias(true);
        pictureFramePaint.setStyle(Paint.Style.STROKE);
        pictureFramePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));
        // Thin outline of the selected window's path, also used for the small circles at the ends
        // of each edge handle.
        pictureFramePaint.setStrokeWidth(6.0f);

        myFramePaint = new Paint();
        myFramePaint.setAntiAlias(true);
        myFramePaint.setStyle(Paint.Style.STROKE);
        myFramePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));
        myFramePaint.setStrokeWidth(13.0f);

        longPressPaint = new Paint();
        longPressPaint.setAntiAlias(true);
        longPressPaint.setDither(true);
        longPressPaint.setAlpha(128);

        // Keeps the view at least 20dp wide when the layout would otherwise give it less.
        setMinimumWidth(CommonUtils.dip2px(20));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is drawn inside save/restore, so the translate and scale used to
        // cover-fit the image do not carry over to the window layers drawn after restore.
        canvas.save();
        //背景颜色
        canvas.drawRect(0, 0, getWidth(), getHeight(), paintBg);
        if (bgBitmap != null) {
            // Tiling draws one extra column and row so partial tiles reach the far edges; for
            // example, a 1080px-wide view with a 500px tile gives 1080/500+1 = 3 columns, covering
            // 0 to 1500.
            if (bgType.equals("0")) {
                //平铺
                // 计算x轴填充个数
                int countX = (getWidth() / bgBitmap.getWidth()) + 1;
                // 计算y轴填充个数
                int countY = (getHeight() / bgBitmap.getHeight()) + 1;
                // 平铺不需要偏移
                for (int x0 = 0; x0 < countX; x0++) {
                    for (int y0 = 0; y0 < countY; y0++) {
                        // 根据尺寸平铺bitmap
                        canvas.drawBitmap(bgBitmap, bgBitmap.getWidth() * x0,
                                bgBitmap.getHeight() * y0, paintBg);
                    }
                }
            } else {
                //拉伸充满，xy偏移
                float s = 1.0f;
                int x = 0, y = 0;
                // Compares aspect ratios by cross-multiplying. For a 1080×1920 view and a
                // 1000×1000 image, 1080000 > 1920000 is false, so the image is scaled by height (s
                // = 1.92) and shifted x = (1080-1920)/2 = -420 to centre the overflow.
                if (getWidth() * bgBitmap.getHeight() > getHeight()
                        * bgBitmap.getWidth()) {
                    //按宽度拉伸
                    s = (float) getWidth() / bgBitmap.getWidth();
                    //y偏移
                    y = (int) ((getHeight() - s * bgBitmap.getHeight()) / 2);
                } else { //按高度拉伸
                    s = (float) getHeight() / bgBitmap.getHeight();
                    //x偏移
                    x = (int) ((getWidth() - s * bgBitmap.getWidth()) / 2);

                }
                // 对bitmap进行偏移
                canvas.translate(x, y);
                canvas.scale(s, s);
                // 绘制bitmap
                canvas.drawBitmap(bgBitmap, 0, 0, paintBg);
            }
        }
        canvas.restore();
        //绘制显示的图片
        for (int i = 0; i < scaleBitmapList.size(); i++) {
            canvas.save();
            // Each layer is a full base-size bitmap that is transparent outside its window, so
            // drawing every layer at the origin places each window at its own coordinates.
            canvas.drawBitmap(scaleBitmapList.get(i), 0, 0, myPaint);
            canvas.restore();
        }
        // Drawn last so the floating long-press copy sits on top of every layer.
        drawLongPress(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action drops the pointer-index bits, so a second finger arrives as
        // ACTION_POINTER_DOWN regardless of its index.
        switch (event.getActionMasked()) {
            // A new gesture clears the touched window and the slide limits; setTouch then
            // recomputes position, the edge choice in isLTRB and the limits from the down point.
            case MotionEvent.ACTION_DOWN: {
                //手指按下时的坐标
                btX = (int) event.getX();
                btY = (int) event.getY();
                actionY = event.getY();
                actionX = event.getX();
                //position默认为-1
                position = -1;
                //四个方向行动距离默认值为0
                slideLeft = 0;
                slideRight = 0;
                slideTop = 0;
                slideBottom = 0;
                //判断触点是否在窗口内
                setTouch();

                type = 0;
                isMove = false;
                // moveType 1 routes moves to setIndent (edge drag, pan, pinch); the long-press
                // runnable switches it to 2, which routes moves to longPressMove.
                moveType = 1;

                // The long press is armed only while no window is selected, so with a selection a
                // hold simply continues as an edge drag or pan.
                if (positionItem == -1) {
                    // 延迟500ms执行
                    longPressHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Release or cancel removes the pending Runnable, so it acts only
                            // if this touch is still down and isMove is false at that moment.
                            if (!isMove) {
                                moveType = 2;
                                isLongPressMove = true;
                            }
                        }
                    }, 500);
                    longPressX = event.getX();
                    longPressY = event.getY();
                }

                break;
            }
            // Records the starting finger distance and angle; setIndent's pinch branch scales and
            // rotates by the change from these values and then updates them on every move.
            case MotionEvent.ACTION_POINTER_DOWN: {
                //多点触摸
                type = 1;
                //两指触摸距离
                spacing = getSpacing(event);
                //开始旋转的角度
                degree = getDegree(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                isMove = true;

                if (!isLongPressMove) {
                    // Jitter box check: with a down point at (100,100), a move to (103,98) lies
                    // within ±5px, so isMove goes back to false and the pending long press can
                    // still fire.
                    if (longPressX >= event.getX() - 5 && longPressX <= event.getX() + 5 &&
                            longPressY >= event.getY() - 5 && longPressY <= event.getY() + 5) {
                        isMove = false;
                    }
                }

                // moveType stays 1 unless the long-press runnable has fired, in which case finger
                // motion only moves the floating copy.
                if (moveType == 1) {
                    //重新设置矩形
                    setIndent(event);
                } else if (moveType == 2) {
                    longPressMove(event);
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Removing the pending runnable means a hold released before 500ms never becomes a
                // long press.
                longPressHandler.removeCallbacksAndMessages(null);
                isMove = true;

                int x = (int) event.getX();
                int y = (int) event.getY();

                // A tap means the finger moved under 10px on both axes between down and up.
                if (btX - x < 10 && btY - y < 10 && btX - x > -10 && btY - y > -10) {
                    // Tapping the window that is already selected clears the selection; a tap that
                    // ends a long press also clears it; any other tap selects position, which is
                    // -1 when the down point hit no window.
                    if (positionItem == position && isSelect) {
                        positionItem = -1;
                        isSelect = false;
                    } else {
                        if (moveType == 2) {
                            positionItem = -1;
                            isSelect = false;
                        } else {
                            //改变点击的图片
                            positionItem = position;
                            isSelect = true;
                        }
                    }
                    //绘制显示的图片区域
                    setScaleBitmap(entityList);
                    invalidate();
                }
                //手指拖动是否到边
                setSlipLimitXY();

                // Long-press drops are handled only when nothing is selected; setLongPress also
                // clears the floating-copy state, so without this call that state persists after
                // release.
                if (!isSelect) {
                    setLongPress(event);
                }

                break;
            }
        }
        // Returning false from ACTION_DOWN makes Android stop delivering the rest of the gesture,
        // which is how setIsTouch(false) disables interaction.
        return isTouch;
    }

    /**
     * 获取数据
     */
    public void setHeightS(ArrayList<ColorMatrix> mMatrixList, ArrayList<Bitmap> mList, int w, int h, ArrayList<TiltShowEntity> mEntityList) {
        // The lists are kept by reference, not copied, and must line up by index: btList,
        // matrixList and entityList entry i all describe window i.
        matrixList = mMatrixList;
        width = w;
        height = h;
        btList = mList;
        entityList = mEntityList;

        translationXList.clear();
        translationYList.clear();
        translationXSureList.clear();
        translationYSureList.clear();

        // Every photo starts centred, with zero pan and zero pan limits; setSlipLimitXY fills the
        // limits after the first release.
        int a = 0;
        for (int i = 0; i < mList.size(); i++) {
            translationXList.add(a);
            translationYList.add(a);
            translationXSureList.add(a);
            translationYSureList.add(a);

            // scaleList and rotateList are appended to and not cleared, so after a second call the
            // entries from the earlier call keep the lower indexes.
            scaleList.add(1.0f);
            rotateList.add(0.0f);
        }

        // The loop above is sized by the photo list while setScaleBitmap is sized by the entity
        // list, so both lists need the same length.
        setScaleBitmap(mEntityList);

        invalidate();
    }

    //绘制显示的图片区域
    public void setScaleBitmap(ArrayList<TiltShowEntity> mList) {
        // Every call throws away all layers and allocates one width×height ARGB_8888 bitmap per
        // window, for example 1080×1920×4 = 8,294,400 bytes each. It runs on every move of an edge
        // drag, pan or pinch. width and height must be positive by then, which setHeightS
        // provides.
        scaleBitmapList.clear();
        scaleCanvasList.clear();

        for (int i = 0; i < mList.size(); i++) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            scaleBitmapList.add(bitmap);
            scaleCanvasList.add(canvas);
        }

        // The fresh layers are fully transparent, so setStyle draws each window from scratch with
        // no leftover pixels.
        setStyle(mList);
    }

    //绘制显示的图片
    public void setStyle(ArrayList<TiltShowEntity> mList) {
        // Layers stay transparent when no photos have been given. The loop reads btList at the
        // entity's index, so btList needs at least as many entries as the entity list.
        if (btList.size() > 0) {
            indentLeftList.clear();
            indentTopList.clear();
            indentRightList.clear();
            indentBottomList.clear();
            indentList.clear();

            int ii = 0;
            for (TiltShowEntity entity : mList) {
                // a–d are the total inset on the left, right, top and bottom: margin where that
                // side's MorP flag is true, otherwise podding, each divided by mRatio with integer
                // division (margin 30 with mRatio 2 gives 15). The ma–md and pa–pd values split
                // that inset into its margin-only and podding-only parts.
                int a = entity.leftMorP ? entity.margin / mRatio : entity.podding / mRatio;
                int b = entity.reghtMorP ? entity.margin / mRatio : entity.podding / mRatio;
                int c = entity.topMorP ? entity.margin / mRatio : entity.podding / mRatio;
                int d = entity.bottomMorP ? entity.margin / mRatio : entity.podding / mRatio;
                int ma = entity.leftMorP ? entity.margin / mRatio : 0;
                int mb = entity.reghtMorP ? entity.margin / mRatio : 0;
                int mc = entity.topMorP ? entity.margin / mRatio : 0;
                int md = entity.bottomMorP ? entity.margin / mRatio : 0;
                int pa = entity.leftMorP ? 0 : entity.podding / mRatio;
                int pb = entity.reghtMorP ? 0 : entity.podding / mRatio;
                int pc = entity.topMorP ? 0 : entity.podding / mRatio;
                int pd = entity.bottomMorP ? 0 : entity.podding / mRatio;

                // The public bitmap field ends up holding the last window's photo once the loop is
                // done.
                bitmap = btList.get(ii);
                //图片宽高不是控件宽高
                float w0 = (float) ((entity.widthRatio * width - (a + b) - entity.indentLeft + entity.indentRight) * scaleList.get(ii));
                float h0 = (float) ((entity.heightRatio * height - (c + d) - entity.indentTop + entity.indentBottom) * scaleList.get(ii));

                //按比例设置的宽高和图片宽高，判断放大，防止图片显示空白
                float scale;
                // Cover fit: the photo is scaled just enough to fill the window in both
                // directions. For a 400×300 window and a 1000×1000 photo, 1000×400 > 1000×300, so
                // scale = 0.4 and h0 becomes 400, leaving 100px of photo overflowing vertically.
                if (bitmap.getHeight() * w0 > bitmap.getWidth() * h0) {
                    scale = w0 / bitmap.getWidth();
                    h0 = w0 * bitmap.getHeight() / bitmap.getWidth();
                } else {
                    scale = h0 / bitmap.getHeight();
                    w0 = h0 * bitmap.getWidth() / bitmap.getHeight();
                }

                //窗口矩形区域
                rect.set((int) (entity.startXRatio * width) + a + entity.indentLeft,
                        (int) (entity.startYRatio * height) + c + entity.indentTop,
                        (int) (entity.startXRatio * width + entity.widthRatio * width) - b + entity.indentRight,
                        (int) (entity.startYRatio * height + entity.heightRatio * height) - d + entity.indentBottom);


                // Same rectangle as rect, copied so each window keeps its own entry for
                // hit-counting and drop testing.
                indentList.add(new RectF((int) (entity.startXRatio * width) + a + entity.indentLeft,
                        (int) (entity.startYRatio * height) + c + entity.indentTop,
                        (int) (entity.startXRatio * width + entity.widthRatio * width) - b + entity.indentRight,
                        (int) (entity.startYRatio * height + entity.heightRatio * height) - d + entity.indentBottom));
                // Handle strips span the middle half of each side, from 5dp outside to 30dp inside
                // the edge.
                indentLeftList.add(new RectF(rect.left - CommonUtils.dip2px(5), rect.top + (rect.bottom - rect.top) / 4,
                        rect.left + CommonUtils.dip2px(30), rect.bottom - (rect.bottom - rect.top) / 4));
                indentTopList.add(new RectF(rect.left + (rect.right - rect.left) / 4, rect.top - CommonUtils.dip2px(5),
                        rect.right - (rect.right - rect.left) / 4, rect.top + CommonUtils.dip2px(30)));
                indentRightList.add(new RectF(rect.right - CommonUtils.dip2px(30), rect.top + (rect.bottom - rect.top) / 4,
                        rect.right + CommonUtils.dip2px(5), rect.bottom - (rect.bottom - rect.top) / 4));
                indentBottomList.add(new RectF(rect.left + (rect.right - rect.left) / 4, rect.bottom - CommonUtils.dip2px(30),
                        rect.right - (rect.right - rect.left) / 4, rect.bottom + CommonUtils.dip2px(5)));

                //移动位置偏移量
                int x = 0, y = 0;

                double startXRatio = entity.startXRatio;
                double widthRatio = entity.widthRatio;
                double startYRatio = entity.startYRatio;
                double heightRatio = entity.heightRatio;

                //防止图片拉伸超出边界
                if (translationXList.get(ii) > (w0 - (entity.widthRatio * width - (a + b) - entity.indentLeft + entity.indentRight)) / 2) {
                    // Pan is clamped to half the overflow on each side so the photo never uncovers
                    // the window. In the 400×300 example the vertical overflow is 100, so any
                    // translationY is held within -50…50 here, whatever setIndent stored.
                    x = (int) ((w0 - (entity.widthRatio * width - (a + b) - entity.indentLeft + entity.indentRight)) / 2);
                } else if (translationXList.get(ii) < -(w0 - (entity.widthRatio * width - (a + b) - entity.indentLeft + entity.indentRight)) / 2) {
                    x = (int) (-(w0 - (entity.widthRatio * width - (a + b) - entity.indentLeft + entity.indentRight)) / 2);
                } else {
                    x = translationXList.get(ii);
                }
                if (translationYList.get(ii) > (h0 - (entity.heightRatio * height - (c + d) - entity.indentTop + entity.indentBottom)) / 2) {
                    y = (int) ((h0 - (entity.heightRatio * height - (c + d) - entity.indentTop + entity.indentBottom)) / 2);
                } else if (translationYList.get(ii) < -(h0 - (entity.heightRatio * height - (c + d) - entity.indentTop + entity.indentBottom)) / 2) {
                    y = (int) (-(h0 - (entity.heightRatio * height - (c + d) - entity.indentTop + entity.indentBottom)) / 2);
                } else {
                    y = translationYList.get(ii);
                }

                //绘制
                Path path = new Path();
                // Corners come from the entity's corner ratios scaled to the base size plus that
                // side's inset and drag indent: the left corners shift by the left inset and
                // indentLeft, the right corners by the right inset and indentRight, and likewise
                // for top and bottom. p00 is top-left, p10 top-right, p01 bottom-left and p11
                // bottom-right.
                PointF p00 = new PointF(), p01 = new PointF(), p10 = new PointF(), p11 = new PointF();

                p00.set((float) (entity.leftTX0 * width) + a + entity.indentLeft, (float) (entity.leftTY0 * height) + c + entity.indentTop);
                p01.set((float) (entity.leftBX0 * width + a + entity.indentLeft), (float) (entity.leftBY0 * height) - d + entity.indentBottom);
                p10.set((float) (entity.rightTX0 * width - b + entity.indentRight), (float) (entity.rightTY0 * height) + c + entity.indentTop);
                p11.set((float) (entity.rightBX0 * width - b + entity.indentRight), (float) (entity.rightBY0 * height) - d + entity.indentBottom);

                //绘制导角图片
                if (entity.fillet > 0) {
                    PointF tmp = new PointF();
                    float t;
                    t = entity.fillet / distance(p00, p01);
                    getPoint(tmp, p00, p01, 1, t);
                    path.moveTo(tmp.x, tmp.y);
                    t = entity.fillet / distance(p00, p10);
                    getPoint(tmp, p00, p10, 0, t);
                    path.quadTo(p00.x, p00.y, tmp.x, tmp.y);
                    getPoint(tmp, p00, p10, 0, 1 - t);
                    path.lineTo(tmp.x, tmp.y);
                    t = entity.fillet / distance(p10, p11);
                    getPoint(tmp, p10, p11, 1, t);
                    path.quadTo(p10.x, p10.y, tmp.x, tmp.y);
                    getPoint(tmp, p10, p11, 1, 1 - t);
                    path.lineTo(tmp.x, tmp.y);
                    t = 1 - entity.fillet / distance(p01, p11);
                    getPoint(tmp, p01, p11, 0, t);
                    path.quadTo(p11.x, p11.y, tmp.x, tmp.y);
                    getPoint(tmp, p01, p11, 0, 1 - t);
                    path.lineTo(tmp.x, tmp.y);
                    t = 1 - entity.fillet / distance(p00, p01);
                    getPoint(tmp, p00, p01, 1, t);
                    path.quadTo(p01.x, p01.y, tmp.x, tmp.y);
                    getPoint(tmp, p00, p01, 1, 1 - t);
                    path.lineTo(tmp.x, tmp.y);
                    path.close();
                } else {
                    // Without a fillet the path is the plain quadrilateral, traced top-left,
                    // top-right, bottom-right, bottom-left.
                    path.moveTo(p00.x, p00.y);
                    path.lineTo(p10.x, p10.y);
                    path.lineTo(p11.x, p11.y);
                    path.lineTo(p01.x, p01.y);
                    path.lineTo(p00.x, p00.y);
                }

                //将图片绘制到画布上
                setCanvas(rect, path, bitmap, (int) (entity.startXRatio * width + (ma - mb) / 2 + (pa - pb) / 2) + ((int) (entity.widthRatio * width) + entity.indentLeft + entity.indentRight - bitmap.getWidth()) / 2, (int) (entity.startYRatio * height + (mc - md) / 2 + (pc - pd) / 2) + ((int) (entity.heightRatio * height) + entity.indentTop + entity.indentBottom - bitmap.getHeight()) / 2, entity.fillet, ii, entity, scale, x, y, p00, p01, p10, p11);
                ii++;
            }

        }
    }

    //将图片绘制到画布上
    public void setCanvas(RectF r, Path path, Bitmap b, int left, int top, int fillet, int ii, TiltShowEntity entity, float scale, int x, int y, final PointF p00, final PointF p01, final PointF p10, final PointF p11) {//背景颜色
        // Opaque white paint: first it paints the window shape as a mask, then, with SRC_IN set,
        // it draws the photo so only pixels over that mask survive.
        Paint bjPaint = new Paint();
        bjPaint.setAntiAlias(true);
        bjPaint.setDither(true);
        bjPaint.setColor(getResources().getColor(R.color.white));
        //将画布状态保存以便于恢复操作
        scaleCanvasList.get(ii).save();

        //绘制导角背景色
        if (path != null) {
            // setStyle always passes a path; the rounded-rectangle branch serves a caller that
            // passes null and clips to the rectangle instead.
            scaleCanvasList.get(ii).drawPath(path, bjPaint);
        } else {
            scaleCanvasList.get(ii).clipRect(r);
            scaleCanvasList.get(ii).drawRoundRect(r, fillet, fillet, bjPaint);
        }
        //设置Xfermode
        bjPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Canvas concatenates these transforms, so the photo is effectively scaled about the
        // window centre first, then rotated about that centre by the stored angle, then shifted by
        // the clamped pan.
        scaleCanvasList.get(ii).translate(x, y);
        scaleCanvasList.get(ii).rotate(rotateList.get(ii), r.right / 2f + r.left / 2f, r.bottom / 2f + r.top / 2f);
        scaleCanvasList.get(ii).scale(scale, scale, r.right / 2f + r.left / 2f, r.bottom / 2f + r.top / 2f);

        //绘制底图
        scaleCanvasList.get(ii).drawBitmap(b, left, top, bjPaint);

        //恢复画布到之前保存的状态
        scaleCanvasList.get(ii).restore();

        //绘制手指触摸形状
        if (isSelect && ii == positionItem) {
            // Flags are negated, so handles appear on sides whose MorP flag is false, the same
            // sides setTouch allows to be dragged.
            drawFrame(scaleCanvasList.get(ii), path, r, !entity.leftMorP, !entity.topMorP, !entity.reghtMorP, !entity.bottomMorP, p00, p01, p10, p11);
        }
    }

    //手指点击时选中时显示
    private void drawFrame(Canvas canvas, Path path, RectF r, boolean lb, boolean tb, boolean rb, boolean bb, PointF p00, PointF p01, PointF p10, PointF p11) {

        PointF[] pointsT = new PointF[2];
        pointsT[0] = new PointF();
        pointsT[1] = new PointF();
        // Each handle runs from a quarter to three quarters of the way along its side, computed
        // with getPoint so slanted sides keep their slant.
        getPoint(pointsT[0], p00, p10, 0, 1 / 4f);
        getPoint(pointsT[1], p00, p10, 0, 3 / 4f);

        PointF[] pointsL = new PointF[2];
        pointsL[0] = new PointF();
        pointsL[1] = new PointF();
        getPoint(pointsL[0], p00, p01, 1, 1 / 4f);
        getPoint(pointsL[1], p00, p01, 1, 3 / 4f);

        PointF[] pointsR = new PointF[2];
        pointsR[0] = new PointF();
        pointsR[1] = new PointF();
        getPoint(pointsR[0], p10, p11, 1, 1 / 4f);
        getPoint(pointsR[1], p10, p11, 1, 3 / 4f);

        PointF[] pointsB = new PointF[2];
        pointsB[0] = new PointF();
        pointsB[1] = new PointF();
        getPoint(pointsB[0], p01, p11, 0, 1 / 4f);
        getPoint(pointsB[1], p01, p11, 0, 3 / 4f);

        //绘制
        canvas.save();
        canvas.drawPath(path, pictureFramePaint);

        if (tb) {
            // A handle is a thick line with a 3px-radius circle at each end.
            canvas.drawLine(pointsT[0].x, pointsT[0].y, pointsT[1].x, pointsT[1].y, myFramePaint);
            canvas.drawCircle(pointsT[0].x, pointsT[0].y, 3, pictureFramePaint);
            canvas.drawCircle(pointsT[1].x, pointsT[1].y, 3, pictureFramePaint);
        }
        if (lb) {
            canvas.drawLine(pointsL[0].x, pointsL[0].y, pointsL[1].x, pointsL[1].y, myFramePaint);
            canvas.drawCircle(pointsL[0].x, pointsL[0].y, 3, pictureFramePaint);
            canvas.drawCircle(pointsL[1].x, pointsL[1].y, 3, pictureFramePaint);
        }
        if (rb) {
            canvas.drawLine(pointsR[0].x, pointsR[0].y, pointsR[1].x, pointsR[1].y, myFramePaint);
            canvas.drawCircle(pointsR[0].x, pointsR[0].y, 3, pictureFramePaint);
            canvas.drawCircle(pointsR[1].x, pointsR[1].y, 3, pictureFramePaint);
        }
        if (bb) {
            canvas.drawLine(pointsB[0].x, pointsB[0].y, pointsB[1].x, pointsB[1].y, myFramePaint);
            canvas.drawCircle(pointsB[0].x, pointsB[0].y, 3, pictureFramePaint);
            canvas.drawCircle(pointsB[1].x, pointsB[1].y, 3, pictureFramePaint);
        }
        canvas.restore();

        //绘制选中区域覆盖色
        Paint pictureFramePaint = new Paint();
        pictureFramePaint.setAntiAlias(true);
        pictureFramePaint.setDither(true);
        pictureFramePaint.setColor(getResources().getColor(R.color.blues));

        canvas.save();
        canvas.drawPath(path, pictureFramePaint);
        canvas.restore();
    }

    //由两个触摸位置获得距离
    public float getSpacing(MotionEvent event) {
        // Reads pointer indexes 0 and 1, so the event must carry at least two pointers; the pinch
        // branch in setIndent wraps its calls in try/catch.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    //由两个触摸位置获得角度
    private float getDegree(MotionEvent event) {
        // atan2 of the vector between the two fingers, converted to degrees in the range -180 to
        // 180; rotation uses only the difference between successive readings.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * 获取两点距离
     *
     * @param p1 第一个坐标点
     * @param p2 第二个坐标点
     * @return 距离(z)
     */
    static float distance(PointF p1, PointF p2) {
        // Euclidean distance; (0,0) to (3,4) gives 5.
        return (float) Math.sqrt(Math.pow(p2.x - p1.x, 2) + Math.pow(p2.y - p1.y, 2));
    }

    /**
     * 在直线上获取一点坐标
     *
     * @param mp   传出点
     * @param p1   坐标系内第一个点
     * @param p2   坐标系内第二个点
     * @param mode 模式，1=xy中y起作用，0=xy中x起作用
     * @param t    距离比例
     */
    static void getPoint(PointF mp, PointF p1, PointF p2, int mode, float t) {
        // When p1 is the endpoint with the smaller x (mode 0) or the smaller y (mode 1), the
        // result is p1 + t·(p2 − p1), written into mp. For example, mode 1 with p1 (0,0), p2
        // (10,100) and t 0.25 gives (2.5, 25).
        float dy = Math.abs(p1.y - p2.y);
        float dx = Math.abs(p1.x - p2.x);

        float ymax = Math.max(p1.y, p2.y);
        float ymin = Math.min(p1.y, p2.y);

        float xmax = Math.max(p1.x, p2.x);
        float xmin = Math.min(p1.x, p2.x);

        if (mode == 0) {
            mp.x = xmin + dx * t;
            if (p1.y < p2.y)
                mp.y = ymin + t * dy;
            else
                mp.y = ymax - t * dy;
        } else {
            mp.y = ymin + dy * t;
            if (p1.x < p2.x)
                mp.x = xmin + t * dx;
            else
                mp.x = xmax - t * dx;
        }
    }

    //图片拉伸超出边界判断
    public void setSlipLimitXY() {
        // Recomputed on each release: the single-finger pan limits that setIndent applies during
        // the next gesture, derived from the current scale with the same cover fit as setStyle but
        // in integer arithmetic. It reads btList, scaleList and both limit lists at each entity
        // index.
        for (int i = 0; i < entityList.size(); i++) {
            int a = entityList.get(i).leftMorP ? entityList.get(i).margin : entityList.get(i).podding;
            int b = entityList.get(i).reghtMorP ? entityList.get(i).margin : entityList.get(i).podding;
            int c = entityList.get(i).topMorP ? entityList.get(i).margin : entityList.get(i).podding;
            int d = entityList.get(i).bottomMorP ? entityList.get(i).margin : entityList.get(i).podding;

            int w0 = (int) ((entityList.get(i).widthRatio * width - (a + b) - entityList.get(i).indentLeft + entityList.get(i).indentRight) * scaleList.get(i));
            int h0 = (int) ((entityList.get(i).heightRatio * height - (c + d) - entityList.get(i).indentTop + entityList.get(i).indentBottom) * scaleList.get(i));

            //按比例设置的宽高和图片宽高，防止图片显示空白
            if (btList.get(i).getHeight() * w0 > btList.get(i).getWidth() * h0) {
                // Integer cover fit: a 1000×1000 photo in a window of 400 by 300 gives h0 =
                // 1000×400/1000 = 400.
                h0 = btList.get(i).getHeight() * w0 / btList.get(i).getWidth();
            } else {
                w0 = btList.get(i).getWidth() * h0 / btList.get(i).getHeight();
            }

            // Limit is half of how far the covering size exceeds the window span including drag
            // indents; a covering width of 400 over a span of 380 allows panning ±10.
            translationXSureList.set(i, (int) ((w0 - (entityList.get(i).widthRatio * width - entityList.get(i).indentLeft + entityList.get(i).indentRight)) / 2.0));
            translationYSureList.set(i, (int) (h0 - (entityList.get(i).heightRatio * height - entityList.get(i).indentTop + entityList.get(i).indentBottom)) / 2);
        }

    }

    /**
     * 拖动判断边界
     */
    public void setIndent(MotionEvent event) {
        // Only acts when the down point hit a window; isLTRB, chosen by setTouch, decides between
        // dragging one of four edges and acting on the photo.
        if (position != -1) {
            //选择某个边
            switch (isLTRB) {
                //左侧
                case 1: {
                    // The left edge follows the finger by the x change since the previous event.
                    // Linked windows in leftPosition move with it: an entry whose leftIsSame is 1
                    // moves that window's left edge, any other value moves its right edge, so a
                    // shared border stays joined. Entries of -1 are skipped.
                    entityList.get(position).indentLeft += (int) (event.getX() - actionX);

                    //相邻边做出移动
                    for (int i = 0; i < entityList.get(position).leftPosition.size(); i++) {
                        int ii = this.entityList.get(this.position).leftPosition.get(i);
                        if (entityList.get(position).leftIsSame.get(i) == 1) {
                            if (ii != -1) {
                                entityList.get(ii).indentLeft += (int) (event.getX() - actionX);
                            }
                        } else {
                            if (ii != -1) {
                                entityList.get(ii).indentRight += (int) (event.getX() - actionX);
                            }
                        }
                    }

                    //结束坐标
                    actionX = event.getX();
                    //当前边的倾斜偏移量
                    int w0 = (int) Math.abs(entityList.get(position).leftTX0 * width - entityList.get(position).leftBX0 * width);
                    // Clamp: the edge's travel since touch-down (indentLeft − slideHasL) must stay
                    // between −(slideLeft − w0 − 50dp) and slideRight − 50dp − w0, where w0 is the
                    // horizontal slant of the left side. For instance, with slideRight 400, w0 40
                    // and 50dp = 150px, the edge can move at most 210px right.
                    if (entityList.get(position).indentLeft - slideHasL < -(slideLeft - w0 - CommonUtils.dip2px(50))) {
                        entityList.get(position).indentLeft = slideHasL - (slideLeft - w0 - CommonUtils.dip2px(50));
                        //拖动不能超出当前窗口的范围，其他相邻窗口做边界判断
                        double littleX0 = entityList.get(position).startXRatio;
                        for (int i = 0; i < entityList.get(position).leftPosition.size(); i++) {
                            int ii = this.entityList.get(this.position).leftPosition.get(i);
                            if (ii == -1) continue;
                            double lX0 = entityList.get(ii).startXRatio;
                            double lX1 = entityList.get(ii).startXRatio;
                            double widthRatio1 = entityList.get(ii).widthRatio;
                            if (entityList.get(position).leftIsSame.get(i) == 1) {
                                //移动不能超出相邻窗口的范围
                                if (ii != -1) {
                                    // When clamped, each linked edge gets the same absolute indent
                                    // as this window's clamped left edge, not a delta, so borders
                                    // that started aligned stay aligned.
                                    entityList.get(ii).indentLeft = slideHasL - slideLeft + w0 + CommonUtils.dip2px(50);
                                }
                            } else {
                                if (ii != -1) {
                                    entityList.get(ii).indentRight = slideHasL - slideLeft + w0 + CommonUtils.dip2px(50);
                                }
                            }
                        }
                    } else if (entityList.get(position).indentLeft - slideHasL > slideRight - CommonUtils.dip2px(50) - w0) {
                        entityList.get(position).indentLeft = slideHasL + (slideRight - w0 - CommonUtils.dip2px(50));
                        //拖动不能超出当前窗口的范围，其他相邻窗口做边界判断
                        double lX0 = entityList.get(position).startXRatio;
                        for (int i = 0; i < entityList.get(position).leftPosition.size(); i++) {
                            int ii = this.entityList.get(this.position).leftPosition.get(i);
                            if (ii == -1) continue;
                            double lX1 = entityList.get(ii).startXRatio;
                            double lX2 = entityList.get(ii).startXRatio;
                            double widthRatio1 = entityList.get(ii).widthRatio;
                            if (entityList.get(position).leftIsSame.get(i) == 1) {
                                //移动不能超出相邻窗口的范围
                                if (ii != -1) {
                                    entityList.get(ii).indentLeft = slideHasL + slideRight - w0 - CommonUtils.dip2px(50);
                                }
                            } else {
                                if (ii != -1) {
                                    entityList.get(ii).indentRight = slideHasL + slideRight - w0 - CommonUtils.dip2px(50);
                                }
                            }
                        }
                    }
                    //绘制显示的图片区域
                    setScaleBitmap(entityList);
                    // Each step rebuilds all layers through setScaleBitmap before redrawing, since
                    // onDraw only shows cached layers.
                    invalidate();
                    break;
                }
                //上侧
                case 2: {
                    // Same scheme as the left edge on the y axis: the top edge follows the finger,
                    // and topIsSame decides whether a linked window's top or bottom edge moves
                    // with it.
                    entityList.get(position).indentTop += (int) (event.getY() - actionY);


                    //相邻边做出移动
                    for (int i = 0; i < entityList.get(position).topPosition.size(); i++) {
                        int ii = this.entityList.get(this.position).topPosition.get(i);
                        if (entityList.get(position).topIsSame.get(i) == 1) {
                            if (ii != -1) {
                                entityList.get(ii).indentTop += (int) (event.getY() - actionY);
                            }
                        } else {
                            if (ii != -1) {
                                entityList.get(ii).indentBottom += (int) (event.getY() - actionY);
                            }
                        }
                    }

                    //结束坐标
                    actionY = event.getY();
                    //当前边的倾斜偏移量
                    int h0 = (int) Math.abs(entityList.get(position).leftTY0 * height - entityList.get(position).rightTY0 * height);
                    int h1 = (int) Math.abs(entityList.get(position).leftTY0 * height - entityList.get(position).rightTY0 * height);
                    // Here h0 is the vertical slant of the top side (top-left y minus top-right
                    // y); travel is limited below by h0 − (slideTop − 50dp) and above by
                    // slideBottom − 50dp − h0.
                    if (entityList.get(position).indentTop - slideHasT < h0 - (slideTop - CommonUtils.dip2px(50))) {
                        entityList.get(position).indentTop = slideHasT + h0 - (slideTop - CommonUtils.dip2px(50));
                        //拖动不能超出当前窗口的范围，其他相邻窗口做边界判断
                        double lY0 = entityList.get(position).startYRatio;
                        for (int i = 0; i < entityList.get(position).topPosition.size(); i++) {
                            int ii = this.entityList.get(this.position).topPosition.get(i);
                            if (ii == -1) continue;
                            double lY1 = entityList.get(ii).startYRatio;
                            double lY2 = entityList.get(ii).startYRatio;
                            double heightRatio1 = entityList.get(ii).heightRatio;
                            if (entityList.get(position).topIsSame.get(i) == 1) {
                                //移动不能超出相邻窗口的范围
                                if (ii != -1) {
                                    entityList.get(ii).indentTop = slideHasT + h0 - slideTop + CommonUtils.dip2px(50);
                                }
                            } else {
                                if (ii != -1) {
                                    entityList.get(ii).indentBottom = slideHasT + h0 - slideTop + CommonUtils.dip2px(50);
                                }
                            }
                        }
                    } else if (entityList.get(position).indentTop - slideHasT > slideBottom - CommonUtils.dip2px(50) - h0) {
                        entityList.get(position).indentTop = slideHasT + (slideBottom - h0 - CommonUtils.dip2px(50));
                        //拖动不能超出当前窗口的范围，其他相邻窗口做边界判断
                        double lY0 = entityList.get(position).startYRatio;
                        for (int i = 0; i < entityList.get(position).topPosition.size(); i++) {
                            int ii = this.entityList.get(this.position).topPosition.get(i);
                            if (ii == -1) continue;
                            double lY1 = entityList.get(ii).startYRatio;
                            double lY2 = entityList.get(ii).startYRatio;
                            double heightRatio1 = entityList.get(ii).heightRatio;
                            if (entityList.get(position).topIsSame.get(i) == 1) {
                                //移动不能超出相邻窗口的范围
                                if (ii != -1) {
                                    entityList.get(ii).indentTop = slideHasT + slideBottom - h0 - CommonUtils.dip2px(50);
                                }
                            } else {
                                if (ii != -1) {
                                    entityList.get(ii).indentBottom = slideHasT + slideBottom - h0 - CommonUtils.dip2px(50);
                                }
                            }
                        }
                    }
                    //绘制显示的图片区域
                    setScaleBitmap(entityList);
                    invalidate();
                    break;
                }
                //右侧
                case 3: {
                    // Mirror of the left case: rightIsSame 1 moves a linked window's right edge,
                    // any other value moves its left edge; w0 is the horizontal slant of the right
                    // side.
                    entityList.get(position).indentRight += (int) (event.getX() - actionX);

                    //相邻边做出移动
                    for (int i = 0; i < entityList.get(position).rightPosition.size(); i++) {
                        int ii = this.entityList.get(this.position).rightPosition.get(i);
                        if (entityList.get(position).rightIsSame.get(i) == 1) {
                            if (ii != -1) {
                                entityList.get(ii).indentRight += (int) (event.getX() - actionX);
                            }
                        } else {
                            if (ii != -1) {
                                entityList.get(ii).indentLeft += (int) (event.getX() - actionX);
                            }
                        }
                    }

                    //结束坐标
                    actionX = event.getX();
                    //当前边的倾斜偏移量
                    int w0 = (int) Math.abs(entityList.get(position).rightTX0 * width - entityList.get(position).rightBX0 * width);
                    // Bounds reuse slideLeft and slideRight, which setTouch filled from this
                    // window's own span and its rightPosition neighbours when the right strip was
                    // hit.
                    if (entityList.get(position).indentRight - slideHasR < -(slideLeft - w0 - CommonUtils.dip2px(50))) {
                        entityList.get(position).indentRight = slideHasR - (slideLeft - w0 - CommonUtils.dip2px(50));
                        //拖动不能超出当前窗口的范围，其他相邻窗口做边界判断
                        double lX0 = entityList.get(position).startXRatio;
                        double widthRatio0 = entityList.get(position).widthRatio;
                        for (int i = 0; i < entityList.get(position).rightPosition.size(); i++) {
                            int ii = this.entityList.get(this.position).rightPosition.get(i);
                            if (ii == -1) continue;
                            double lX1 = entityList.get(ii).startXRatio;
                            double lX2 = entityList.get(ii).startXRatio;
                            double widthRatio1 = entityList.get(ii).widthRatio;
                            if (entityList.get(position).rightIsSame.get(i) == 1) {
                                //移动不能超出相邻窗口的范围
                                if (ii != -1) {
                                    entityList.get(ii).indentRight = slideHasR - slideLeft + w0 + CommonUtils.dip2px(50);
                                }
                            } else {
                                if (ii != -1) {
                                    entityList.get(ii).indentLeft = slideHasR - slideLeft + w0 + CommonUtils.dip2px(50);
                                }
                            }
                        }
                    } else if (entityList.get(position).indentRight - slideHasR > slideRight - CommonUtils.dip2px(50) - w0) {
                        entityList.get(position).indentRight = slideHasR + (slideRight - w0 - CommonUtils.dip2px(50));
                        //拖动不能超出当前窗口的范围，其他相邻窗口做边界判断
                        double lX0 = entityList.get(position).startXRatio;
                        double widthRatio0 = entityList.get(position).widthRatio;
                        for (int i = 0; i < entityList.get(position).rightPosition.size(); i++) {
                            int ii = this.entityList.get(this.position).rightPosition.get(i);
                            if (ii == -1) continue;
                            double lX1 = entityList.get(ii).startXRatio;
                            double lX2 = entityList.get(ii).startXRatio;
                            double widthRatio1 = entityList.get(ii).widthRatio;
                            if (entityList.get(position).rightIsSame.get(i) == 1) {
                                //移动不能超出相邻窗口的范围
                                if (ii != -1) {
                                    entityList.get(ii).indentRight = slideHasR + slideRight - w0 - CommonUtils.dip2px(50);
                                }
                            } else {
                                if (ii != -1) {
                                    entityList.get(ii).indentLeft = slideHasR + slideRight - w0 - CommonUtils.dip2px(50);
                                }
                            }
                        }
                    }
                    //绘制显示的图片区域
                    setScaleBitmap(entityList);
                    invalidate();
                    break;
                }
                //下侧
                case 4: {
                    // Mirror of the top case for the bottom edge; bottomIsSame decides whether a
                    // linked window's bottom or top edge moves with it.
                    entityList.get(position).indentBottom += (int) (event.getY() - actionY);


                    //相邻边做出移动
                    for (int i = 0; i < entityList.get(position).bottomPosition.size(); i++) {
                        int ii = this.entityList.get(this.position).bottomPosition.get(i);
                        if (entityList.get(position).bottomIsSame.get(i) == 1) {
                            if (ii != -1) {
                                entityList.get(ii).indentBottom += (int) (event.getY() - actionY);
                            }
                        } else {
                            if (ii != -1) {
                                entityList.get(ii).indentTop += (int) (event.getY() - actionY);
                            }
                        }
                    }

                    //结束坐标
                    actionY = event.getY();
                    //当前边的倾斜偏移量
                    int h0 = (int) Math.abs(entityList.get(position).rightBY0 * height - entityList.get(position).leftBY0 * height);
                    // h0 is the vertical slant of the bottom side; travel since touch-down is held
                    // between −(slideTop − h0 − 50dp) and slideBottom − 50dp − h0.
                    if (entityList.get(position).indentBottom - slideHasB < -(slideTop - h0 - CommonUtils.dip2px(50))) {
                        entityList.get(position).indentBottom = slideHasB - (slideTop - h0 - CommonUtils.dip2px(50));
                        //拖动不能超出当前窗口的范围，其他相邻窗口做边界判断
                        double lY0 = entityList.get(position).startYRatio;
                        double heightRatio0 = entityList.get(position).heightRatio;
                        for (int i = 0; i < entityList.get(position).bottomPosition.size(); i++) {
                            int ii = this.entityList.get(this.position).bottomPosition.get(i);
                            if (ii == -1) continue;
                            double lY1 = entityList.get(ii).startYRatio;
                            double lY2 = entityList.get(ii).startYRatio;
                            double heightRatio1 = entityList.get(ii).heightRatio;
                            if (entityList.get(position).bottomIsSame.get(i) == 1) {
                                //移动不能超出相邻窗口的范围
                                if (ii != -1) {
                                    entityList.get(ii).indentBottom = slideHasB - slideTop + h0 + CommonUtils.dip2px(50);
                                }
                            } else {
                                if (ii != -1) {
                                    entityList.get(ii).indentTop = slideHasB - slideTop + h0 + CommonUtils.dip2px(50);
                                }
                            }
                        }
                    } else if (entityList.get(position).indentBottom - slideHasB > slideBottom - CommonUtils.dip2px(50) - h0) {
                        entityList.get(position).indentBottom = slideHasB + (slideBottom - CommonUtils.dip2px(50) - h0);
                        //拖动不能超出当前窗口的范围，其他相邻窗口做边界判断
                        double lY0 = entityList.get(position).startYRatio;
                        double heightRatio0 = entityList.get(position).heightRatio;
                        for (int i = 0; i < entityList.get(position).bottomPosition.size(); i++) {
                            int ii = this.entityList.get(this.position).bottomPosition.get(i);
                            if (ii == -1) continue;
                            double lY1 = entityList.get(ii).startYRatio;
                            double lY2 = entityList.get(ii).startYRatio;
                            double heightRatio1 = entityList.get(ii).heightRatio;
                            if (entityList.get(position).bottomIsSame.get(i) == 1) {
                                //移动不能超出相邻窗口的范围
                                if (ii != -1) {
                                    entityList.get(ii).indentBottom = slideHasB + slideBottom - h0 - CommonUtils.dip2px(50);
                                }
                            } else {
                                if (ii != -1) {
                                    entityList.get(ii).indentTop = slideHasB + slideBottom - h0 - CommonUtils.dip2px(50);
                                }
                            }
                        }
                    }
                    //绘制显示的图片区域
                    setScaleBitmap(entityList);
                    invalidate();
                    break;
                }
                //中间
                default: {
                    // The photo can be moved only when the touched window is the selected one;
                    // otherwise a drag inside an unselected window does nothing.
                    if (position >= 0 && position == positionItem && isSelect) {
                        //两指缩放旋转
                        if (type == 1) {
                            try {
                                // Zoom multiplies by the ratio of the new finger distance to the
                                // previous one, so 200px growing to 220px scales by 1.1. It is
                                // then held between 1 and 3; 1 still covers the window because
                                // setStyle's cover fit is applied on top.
                                scaleList.set(position, scaleList.get(position) * getSpacing(event) / spacing);
                                //重新判断开始触摸距离
                                spacing = getSpacing(event);
                                //设置比例最大，最小值
                                if (scaleList.get(this.position) > 3) {
                                    scaleList.set(this.position, 3f);
                                } else if (scaleList.get(this.position) < 1) {
                                    scaleList.set(this.position, 1f);
                                }
                                //旋转角度
                                rotateList.set(this.position, rotateList.get(this.position) + getDegree(event) - degree);
                                //重新判断旋转角度
                                degree = getDegree(event);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            //单指移动
                            translationXList.set(position, (int) (translationXList.get(position) + event.getX() - actionX));
                            translationYList.set(position, (int) (translationYList.get(position) + event.getY() - actionY));
                            actionX = event.getX();
                            actionY = event.getY();

                            //位移不能超出边界
                            if (translationXList.get(this.position) < -translationXSureList.get(this.position)) {
                                translationXList.set(this.position, -translationXSureList.get(this.position));
                            }
                            if (translationXList.get(this.position) > translationXSureList.get(this.position)) {
                                translationXList.set(this.position, translationXSureList.get(this.position));
                            }
                            if (translationYList.get(this.position) < -translationYSureList.get(this.position)) {
                                translationYList.set(this.position, -translationYSureList.get(this.position));
                            }
                            if (translationYList.get(this.position) > translationYSureList.get(this.position)) {
                                translationYList.set(this.position, translationYSureList.get(this.position));
                            }
                        }
                        //绘制显示的图片区域
                        setScaleBitmap(entityList);
                        invalidate();
                    }
                    break;
                }
            }
        }
    }

    /**
     * 判断触点位置
     */
    public void setTouch() {
        // Loops over the windows setStyle has laid out. Because the loop does not stop at a hit, a
        // later window that also contains the point overwrites position, so the last match in list
        // order wins.
        for (int i = 0; i < indentList.size(); i++) {
            TiltShowEntity entity = entityList.get(i);
            //窗口四个角的坐标
            float ltX = (float) (entity.leftTX0 * width) + entity.indentLeft;
            float ltY = (float) (entity.leftTY0 * height) + entity.indentTop;
            float rtX = (float) (entity.rightTX0 * width) + entity.indentRight;
            float rtY = (float) (entity.rightTY0 * height) + entity.indentTop;
            float lbX = (float) (entity.leftBX0 * width) + entity.indentLeft;
            float lbY = (float) (entity.leftBY0 * height) + entity.indentBottom;
            float rbX = (float) (entity.rightBX0 * width) + entity.indentRight;
            float rbY = (float) (entity.rightBY0 * height) + entity.indentBottom;
            //边的触发宽度
            float edge = CommonUtils.dip2px(30);
            // The quadrilateral is split into two triangles along the top-right–bottom-left
            // diagonal; IsInTriangle accepts points strictly inside a triangle wound in this
            // corner order.
            if (IsInTriangle(btX, btY, ltX, ltY, rtX, rtY, lbX, lbY) || IsInTriangle(btX, btY, rtX, rtY, rbX, rbY, lbX, lbY)) {
                //选中的窗口，不是点击的窗口
                position = i;
                //判断四个方向移动的位置
                slideHasL = entityList.get(i).indentLeft;
                slideHasR = entityList.get(position).indentRight;
                slideHasT = entityList.get(position).indentTop;
                slideHasB = entityList.get(position).indentBottom;
                //左侧
                boolean inLeft = IsInTriangle(btX, btY, ltX, ltY, (float) (entity.leftTX0 * width) + edge + entity.indentLeft, ltY, lbX, lbY)
                        || IsInTriangle(btX, btY, ltX + edge, ltY, lbX + edge, lbY, lbX, lbY);
                //右侧
                boolean inRight = IsInTriangle(btX, btY, rtX - edge, rtY, rtX, rtY, rbX - edge, rbY)
                        || IsInTriangle(btX, btY, rtX, rtY, rbX, rbY, rbX - edge, rbY);
                //上侧
                boolean inTop = IsInTriangle(btX, btY, ltX, ltY, rtX, rtY, ltX, ltY + edge)
                        || IsInTriangle(btX, btY, rtX, rtY, rtX, rtY + edge, ltX, ltY + edge);
                //下侧
                boolean inBottom = IsInTriangle(btX, btY, lbX, lbY - edge, rbX, rbY - edge, lbX, lbY)
                        || IsInTriangle(btX, btY, rbX, rbY - edge, rbX, rbY, lbX, lbY);
                //滑动点击图片可能跳出边界位置
                if (inLeft && !entityList.get(position).leftMorP) {
                    // Dragging the left edge shrinks this window and the same-side linked windows,
                    // and grows the opposite-side ones. slideRight is the smallest span among this
                    // window and its same-side neighbours; slideLeft is the smallest span among
                    // opposite-side neighbours. For example, own 400 and same-side 300 give
                    // slideRight 300, and opposite spans 250 and 350 give slideLeft 250.
                    slideRight = (int) (entityList.get(position).widthRatio * width + entityList.get(position).indentRight - entityList.get(position).indentLeft);

                    for (int u = 0; u < entityList.get(position).leftPosition.size(); u++) {
                        int o = entityList.get(position).leftPosition.get(u);
                        if (o == -1) continue;
                        int w = (int) (entityList.get(o).widthRatio * width + entityList.get(o).indentRight - entityList.get(o).indentLeft);

                        if (entityList.get(position).leftIsSame.get(u) == 1) {
                            if (slideRight > w) {
                                slideRight = w;
                            }
                        } else {
                            if (slideLeft == 0) {
                                slideLeft = w;
                            } else {
                                if (slideLeft > w) {
                                    slideLeft = w;
                                }
                            }
                        }
                    }
                    if (isSelect) {
                        isLTRB = 1;
                    } else {
                        isLTRB = 0;
                    }
                } else if (inTop && !entityList.get(position).topMorP) {
                    // Vertical counterpart for the top edge: slideBottom is the smallest span
                    // among this window and its same-side neighbours, slideTop the smallest among
                    // opposite-side neighbours.
                    slideBottom = (int) (entityList.get(position).heightRatio * height + entityList.get(position).indentBottom - entityList.get(position).indentTop);

                    for (int u = 0; u < entityList.get(position).topPosition.size(); u++) {
                        int o = entityList.get(position).topPosition.get(u);
                        if (o == -1) continue;
                        int h = (int) (entityList.get(o).heightRatio * height + entityList.get(o).indentBottom - entityList.get(o).indentTop);

                        if (entityList.get(position).topIsSame.get(u) == 1) {
                            if (slideBottom > h) {
                                slideBottom = h;
                            }
                        } else {
                            if (slideTop == 0) {
                                slideTop = h;
                            } else {
                                if (slideTop > h) {
                                    slideTop = h;
                                }
                            }
                        }
                    }
                    if (isSelect) {
                        isLTRB = 2;
                    } else {
                        isLTRB = 0;
                    }
                } else if (inRight && !entityList.get(position).reghtMorP) {
                    // For the right edge the roles swap: slideLeft takes this window and the
                    // same-side neighbours, slideRight the opposite-side neighbours.
                    slideLeft = (int) (entityList.get(position).widthRatio * width + entityList.get(position).indentRight - entityList.get(position).indentLeft);

                    for (int u = 0; u < entityList.get(position).rightPosition.size(); u++) {
                        int o = entityList.get(position).rightPosition.get(u);
                        if (o == -1) continue;
                        int w = (int) (entityList.get(o).widthRatio * width + entityList.get(o).indentRight - entityList.get(o).indentLeft);

                        if (entityList.get(position).rightIsSame.get(u) == 1) {
                            if (slideLeft > w) {
                                slideLeft = w;
                            }
                        } else {
                            if (slideRight == 0) {
                                slideRight = w;
                            } else {
                                if (slideRight > w) {
                                    slideRight = w;
                                }
                            }
                        }
                    }
                    if (isSelect) {
                        isLTRB = 3;
                    } else {
                        isLTRB = 0;
                    }
                } else if (inBottom && !entityList.get(position).bottomMorP) {
                    // For the bottom edge, slideTop takes this window and the same-side
                    // neighbours, slideBottom the opposite-side neighbours.
                    slideTop = (int) (entityList.get(position).heightRatio * height + entityList.get(position).indentBottom - entityList.get(position).indentTop);

                    for (int u = 0; u < entityList.get(position).bottomPosition.size(); u++) {
                        int o = entityList.get(position).bottomPosition.get(u);
                        if (o == -1) continue;
                        int h = (int) (entityList.get(o).heightRatio * height + entityList.get(o).indentBottom - entityList.get(o).indentTop);

                        if (entityList.get(position).bottomIsSame.get(u) == 1) {
                            if (slideTop > h) {
                                slideTop = h;
                            }
                        } else {
                            if (slideBottom == 0) {
                                slideBottom = h;
                            } else {
                                if (slideBottom > h) {
                                    slideBottom = h;
                                }
                            }
                        }
                    }
                    if (isSelect) {
                        isLTRB = 4;
                    } else {
                        isLTRB = 0;
                    }
                } else if (isSelect) {
                    isLTRB = 5;
                } else {
                    isLTRB = 0;
                }
            }
        }
    }

    /**
     * 旋转
     *
     * @param type 类型
     */
    public void setRotate(boolean isRotate, int type, int mirrorX, int mirrorY, ArrayList<Bitmap> mListBT) {
        // With isRotate every window is changed, otherwise only the selected one. mirrorX or
        // mirrorY equal to 1 toggles the entity's typeX or typeY between 0 and 1, and a non-zero
        // type adds 90 degrees modulo 360, so 270 turns into 0.
        if (isRotate) {
            for (int i = 0; i < entityList.size(); i++) {
                if (mirrorX == 1) {
                    if (entityList.get(i).typeX == 0) {
                        entityList.get(i).typeX = 1;
                    } else {
                        entityList.get(i).typeX = 0;
                    }
                }
                if (mirrorY == 1) {
                    if (entityList.get(i).typeY == 0) {
                        entityList.get(i).typeY = 1;
                    } else {
                        entityList.get(i).typeY = 0;
                    }
                }

                if (type != 0) {
                    entityList.get(i).rotate = (entityList.get(i).rotate + 90) % 360;
                }
                // The displayed photo is always rebuilt from the source list (colour matrix first,
                // then flip and rotation from the entity), so repeated turns are not applied on
                // top of an already-turned image; mListBT must be indexed like entityList and
                // matrixList.
                Bitmap bt0 = BeautyUtil.bitmapFilter(mListBT.get(i), matrixList.get(i));//处理美颜数据
                bitmap = bt0;
                Bitmap bt1 = BitmapUtils.convert(bt0, entityList.get(i).typeX, entityList.get(i).typeY, entityList.get(i).rotate);
                bitmap = bt1;
                btList.set(i, bt1);
            }
        } else {
            // Without a valid selection only the layers are rebuilt.
            if (positionItem != -1 && positionItem < entityList.size()) {
                if (mirrorX == 1) {
                    if (entityList.get(positionItem).typeX == 0) {
                        entityList.get(positionItem).typeX = 1;
                    } else {
                        entityList.get(positionItem).typeX = 0;
                    }
                }
                if (mirrorY == 1) {
                    if (entityList.get(positionItem).typeY == 0) {
                        entityList.get(positionItem).typeY = 1;
                    } else {
                        entityList.get(positionItem).typeY = 0;
                    }
                }

                if (type != 0) {
                    entityList.get(positionItem).rotate = (entityList.get(positionItem).rotate + 90) % 360;
                }
                Bitmap bt0 = BeautyUtil.bitmapFilter(mListBT.get(positionItem), matrixList.get(positionItem));//处理美颜数据
                bitmap = bt0;
                Bitmap bt1 = BitmapUtils.convert(bt0, entityList.get(positionItem).typeX, entityList.get(positionItem).typeY, entityList.get(positionItem).rotate);
                bitmap = bt1;
                btList.set(positionItem, bt1);
            }
        }

        setScaleBitmap(entityList);
        invalidate();
    }

    /**
     * 取消选择
     */
    public void setDeselect() {
        // Clears the selection and rebuilds the layers so the outline and overlay disappear.
        positionItem = -1;
        isSelect = false;
        setScaleBitmap(entityList);
        invalidate();
    }

    /**
     * 添加展示的图片
     */
    public void setBitmap(Bitmap bitmap) {
        // Replaces the selected window's photo, passing it through that window's colour matrix and
        // its current flip and rotation; with a null bitmap or no selection it only redraws.
        if (bitmap != null) {
            if (positionItem != -1 && positionItem < this.entityList.size()) {
                Bitmap bt0 = BeautyUtil.bitmapFilter(bitmap, matrixList.get(positionItem));//处理美颜数据
                this.bitmap = bt0;
                Bitmap bt1 = BitmapUtils.convert(bt0, this.entityList.get(positionItem).typeX, this.entityList.get(positionItem).typeY, this.entityList.get(positionItem).rotate);
                this.bitmap = bt1;
                this.btList.set(positionItem, bt1);
            }
        }
        setScaleBitmap(entityList);
        invalidate();
    }

    /**
     * 背景颜色
     */
    public void setBgColour(ColourBgEntity colourBgEntity) {
        //背景颜色
        if (colourBgEntity.colour != -1) {
            paintBg.setColor(getResources().getColor(colourBgEntity.colour));

            //去掉渐变色
            paintBg.setShader(null);

            bgBitmap = null;

            //绘制布局
            setScaleBitmap(entityList);
            invalidate();
        } else if (colourBgEntity.startColor != -1 && colourBgEntity.endColor != -1) {
            // The gradient spans the measured size at the time of this call, diagonally from
            // top-left to bottom-right, and replaces any background image.
            if (mLinearGradient != null) {
                mLinearGradient = null;
            }

            bgBitmap = null;

            mLinearGradient = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(),
                    new int[]{colourBgEntity.startColor, colourBgEntity.endColor}, null, Shader.TileMode.MIRROR);
            paintBg.setShader(mLinearGradient);

            invalidate();
        } else {
            // The image branch loads asynchronously; until Glide delivers the image, the previous
            // background stays visible, and the new image is drawn with whatever bgType was set
            // last.
            paintBg.setColor(getResources().getColor(R.color.white));
            //图片背景
            Glide.with(this).asBitmap()
                    .load(colourBgEntity.imgPath)
                    .apply(new RequestOptions().placeholder(R.color.white).error(R.color.white))
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            bgBitmap = resource;
                            setScaleBitmap(entityList);
                            invalidate();
                        }
                    });
        }
    }

    /**
     * 图片背景
     */
    public void setBgBitmap(String bgPath, String bgTp) {
        // bgTp "0" tiles the image and any other value cover-fits it; if no image is loaded,
        // onDraw shows only paintBg.
        this.bgType = bgTp;
        paintBg.setColor(getResources().getColor(R.color.white));
        bgBitmap = CommonUtils.getDiskBitmap(bgPath);
        //绘制布局
        setScaleBitmap(entityList);
        invalidate();
    }

    public void setFilter(ColorMatrix colorMatrix, ArrayList<Bitmap> mList) {
        // A non-null matrix replaces the selected window's stored colour matrix; with null the
        // stored one is reapplied. Either way the selected photo is rebuilt from mList.
        if (colorMatrix != null) {
            if (positionItem != -1 && positionItem < entityList.size()) {
                matrixList.set(positionItem, colorMatrix);
            }
        }

        if (positionItem != -1 && positionItem < entityList.size()) {
            Bitmap bt0 = BeautyUtil.bitmapFilter(mList.get(positionItem), matrixList.get(positionItem));//处理美颜数据
            bitmap = bt0;
            Bitmap bt1 = BitmapUtils.convert(bt0, entityList.get(positionItem).typeX, entityList.get(positionItem).typeY, entityList.get(positionItem).rotate);
            bitmap = bt1;
            btList.set(positionItem, bt1);
        }

        setScaleBitmap(entityList);
        invalidate();
    }

    /**
     * Holds the most recently prepared photo: written by setStyle for each window it draws and by
     * the methods that rebuild a photo.
     */
    public Bitmap bitmap;

    private void longPressMove(MotionEvent event) {
        // The floating copy's offset is the total finger movement accumulated across moves.
        translationX = translationX + event.getX() - actionX;
        translationY = translationY + event.getY() - actionY;

        //结束坐标
        actionX = event.getX();
        actionY = event.getY();

        invalidate();
    }

    private float translationX = 0, translationY = 0;

    private void drawLongPress(Canvas canvas) {
        // The copy is drawn only during an active long press with no selection, touch enabled and
        // a window under the down point. It is that window's whole layer, which is transparent
        // elsewhere, so only the window appears to move, shifted a further 3px up and left.
        if (isLongPressMove && positionItem == -1 && isTouch && position != -1) {
            Bitmap bitmap = scaleBitmapList.get(position);

            // 对canvas进行偏移
            canvas.translate(translationX - 3, translationY - 3);

            canvas.drawBitmap(bitmap, 0, 0, longPressPaint);
        }
    }

    private void setLongPress(MotionEvent event) {
        // Every window other than the dragged one whose rectangle contains the release point is
        // reported as imgReplace(target, source). The ghost offset and long-press flag are reset
        // regardless, so the floating copy disappears.
        float x = event.getX();
        float y = event.getY();

        for (int i = 0; i < indentList.size(); i++) {
            if (indentList.get(i).contains(x, y) && isLongPressMove && i != position && position != -1) {
                mLongPressReplace.imgReplace(i, position);
            }
        }
        isLongPressMove = false;
        translationX = 0;
        translationY = 0;
        invalidate();
    }

    /**
     * Receives the long-press drop, called with the window under the finger and the window that
     * was dragged.
     */
    public void setLongPressReplace(LongPressReplace longPressReplace) {
        mLongPressReplace = longPressReplace;
    }

    /**
     * With false, onTouchEvent returns false, so the view stops getting gestures and drawLongPress
     * draws no floating copy.
     */
    public void setIsTouch(boolean isTouch) {
        this.isTouch = isTouch;
        invalidate();
    }

    /**
     * 判断触点是否在三角形内
     */
    public boolean IsInTriangle(float px, float py, float x1, float y1, float x2, float y2, float x3, float y3) {
        // Each test checks that the point lies strictly on the same side of one triangle edge,
        // using cross products; a point on an edge, or a triangle given in the opposite winding,
        // returns false.
        if (((x2 - x1) * (py - y1)) > ((y2 - y1) * (px - x1)) &&
                ((x3 - x2) * (py - y2)) > ((y3 - y2) * (px - x2)) &&
                ((x1 - x3) * (py - y3)) > ((y1 - y3) * (px - x3))) {
            return true;
        }
        return false;
    }

    public void setMRatio(int m) {
        // Divides the margin and podding in setStyle using integer division, so it must not be
        // zero; the new value shows only once setScaleBitmap runs again, because invalidate alone
        // redraws the cached layers.
        mRatio = m;
        invalidate();
    }

    /**
     * 长按替换
     */
    public interface LongPressReplace {
        /**
         * ii is the window under the release point; p is the window that was long-pressed and
         * dragged.
         */
        void imgReplace(int ii, int p);
    }
}
