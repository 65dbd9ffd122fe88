/*
 * Composes an off-screen ARGB bitmap of width by height that holds a movable watermark bitmap and
 * an optional corner image, and draws that bitmap as its whole content. Each setter and each
 * watermark drag rebuilds it through setClipBitmap, which allocates a fresh bitmap and calls
 * setCanvas to paint the watermark, a frame around it and the corner image. zoom converts bitmap
 * sizes from display-width units to the canvas width, and zoomSize scales the watermark further.
 * Touches reach ItemClickListener as a drag of the watermark, a tap on it, a tap on the corner
 * image or a tap elsewhere. getSaveBitmap repeats the drawing over a background bitmap, without
 * the frame, for output.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

public class WatermarkView extends View {

    public int width;
    public int height;

    /**
     * Down point as ints, kept for the tap test on ACTION_UP.
     */
    public int btX;
    public int btY;

    /**
     * Off-screen result that onDraw copies; each setClipBitmap replaces it rather than clearing
     * it.
     */
    public Bitmap scaleBitmap;
    public Canvas scaleCanvas;

    /**
     * Canvas width divided by AppApplication.getDisplayWidth(); for example, 2160 over 1080 gives
     * 2, so a 200×100 bitmap is drawn as 400×200.
     */
    public float zoom = 1;

    public Bitmap bitmap;
    /**
     * Top-left of the unscaled watermark rectangle in canvas px; drags add to it with no limit, so
     * the watermark can leave the canvas.
     */
    public int alreadySlipX;
    public int alreadySlipY;

    /**
     * What the current gesture started on: 0 nothing, 1 the watermark, 2 the corner image.
     */
    public int type = 0;

    private Bitmap endBitmap;
    /**
     * Percent; it becomes alpha 255*value/100 with integer division, so 50 gives 127.
     */
    private int endTransparency = 100;  //底部透明度
    /**
     * Only the corner image's left and top bounds use it, while its right and bottom stay at width
     * - level and height - vertical. A larger value therefore enlarges the drawn image: with zoom
     * 1 and a 129 px image, 20 makes it 149 px wide.
     */
    private int endSize = 0;  //边距
    private int endWidth = CommonUtils.dip2px(43);
    private int endHeight = CommonUtils.dip2px(43);

    public float actionX;
    public float actionY;
    public Paint pictureFramePaint; //图片边框画笔
    public Paint paint;
    /**
     * User scale applied around the watermark's bottom-left corner; touch moves are applied as is.
     */
    private float zoomSize = 1;  //水印缩放比例
    /**
     * Shared by every draw into the off-screen canvases to turn on bitmap filtering and
     * anti-aliasing while scaling.
     */
    private PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    private ItemClickListener mListener;

    public WatermarkView(Context context) {
        this(context, null);
    }

    public WatermarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatermarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pictureFramePaint = new Paint();
        pictureFramePaint.setAntiAlias(true);
        pictureFramePaint.setStyle(Paint.Style.STROKE);
        pictureFramePaint.setColor(AppApplication.getInstance().getResources().getColor(R.color.blue));
        pictureFramePaint.setStrokeWidth(4);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));

        setMinimumWidth(CommonUtils.dip2px(20));
    }

    public void setItemClickListener(ItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface ItemClickListener {
        void onTouch(MotionEvent event);     // 所有触摸事件
        void onItemClick();                  // 点击图片
        void onEndClick();                   // 点击底部图片
        void onItemClicks(MotionEvent event);   // 没有点击到图片
        void onAlreadySlipXY(int x, int y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scaleBitmap != null){
            canvas.save();
            canvas.drawBitmap(scaleBitmap, 0, 0, null);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called before any check, so a listener must be set before the view receives touches.
        mListener.onTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                btX = (int) event.getX();
                btY = (int) event.getY();
                actionY = event.getY();
                actionX = event.getX();
                // 水印事件范围
                if (bitmap != null && (new RectF(alreadySlipX, alreadySlipY + bitmap.getHeight()*zoom*(1 - zoomSize), alreadySlipX + bitmap.getWidth()*zoom*zoomSize, alreadySlipY + bitmap.getHeight()*zoom)).contains(btX, btY)) {
                    type = 1;
                } else if (endBitmap != null && (new RectF(width - endSize - endWidth*zoom - level, height - endSize - endHeight*zoom - vertical, width - level, height - vertical)).contains(btX, btY)) {
                    type = 2;
                } else {
                    type = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (type == 1) {
                    // Only whole pixels are applied; the remaining fraction stays in
                    // actionX/actionY and is carried into the next move.
                    int dx = (int) (event.getX() - actionX);
                    int dy = (int) (event.getY() - actionY);
                    alreadySlipX += dx;
                    alreadySlipY += dy;
                    actionX += dx;
                    actionY += dy;
                    // Each move reports the new position and then rebuilds the whole off-screen
                    // bitmap; a 1080×1920 canvas means a new allocation of about 8.3 MB per move.
                    mListener.onAlreadySlipXY(alreadySlipX, alreadySlipY);
                    setClipBitmap();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only clears type, so no click callback fires.
                type = 0;
                break;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // A tap is an UP less than 5 px from the down point on both axes.
                if (btX - x < 5 && btY - y < 5 && btX - x > -5 && btY - y > -5) {
                    if (mListener != null && type == 1) {
                        mListener.onItemClick();
                    } else if (mListener != null && type == 2) {
                        mListener.onEndClick();
                    } else if (type == 0) {
                        mListener.onItemClicks(event);
                    }
                }
                type = 0;
                break;
        }
        return true;
    }

    /**
     * 设置水印图片及画布尺寸
     */
    public void setWidthHeight(int width, int height, Bitmap bitmap) {
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
        // Puts the watermark at the bottom-left corner; for example, height 1920, bitmap height
        // 100 and zoom 2 give alreadySlipY 1720. bitmap must not be null here.
        zoom = (float) this.width/ AppApplication.getDisplayWidth();
        alreadySlipX = 0;
        alreadySlipY = (int) (height - bitmap.getHeight()*zoom);
        setClipBitmap();
    }

    /**
     * Changes only the canvas size; zoom and the watermark position keep their old values.
     */
    public void setWH(int width, int height) {
        this.width = width;
        this.height = height;
        setClipBitmap();
    }

    /**
     * 新建画布
     */
    public void setClipBitmap() {
        // While either size is 0 nothing is drawn and the previous bitmap stays.
        if (width > 0 && height > 0) {
            // A new transparent bitmap is what clears the previous drawing; calling setCanvas on
            // its own would paint over the old image.
            scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            scaleCanvas = new Canvas(scaleBitmap);
            setCanvas();
        }
    }

    public void setAlreadySlipXY(int alreadySlipX, int alreadySlipY) {
        this.alreadySlipX = alreadySlipX;
        this.alreadySlipY = alreadySlipY;
        setClipBitmap();
    }

    /**
     * 画布添加图片
     */
    public void setCanvas() {
        if (bitmap != null) {
            scaleCanvas.save();
            scaleCanvas.setDrawFilter(pfd);
            // Scaling about the bottom-left corner keeps that corner fixed as zoomSize changes.
            scaleCanvas.scale(zoomSize, zoomSize, alreadySlipX, alreadySlipY + bitmap.getHeight()*zoom);
            scaleCanvas.drawBitmap(bitmap, null, new RectF(alreadySlipX, alreadySlipY, alreadySlipX + bitmap.getWidth()*zoom, alreadySlipY + bitmap.getHeight()*zoom), null);
            scaleCanvas.restore();
            // 图片边框
            scaleCanvas.save();
            scaleCanvas.scale(zoomSize, zoomSize, alreadySlipX, alreadySlipY + bitmap.getHeight()*zoom);
            // The frame sits 10 px outside the image under the same scale, so both its offset and
            // its 4 px stroke change with zoomSize.
            scaleCanvas.drawRect(new RectF(alreadySlipX-10, alreadySlipY-10, alreadySlipX + bitmap.getWidth()*zoom+10, alreadySlipY + bitmap.getHeight()*zoom+10), pictureFramePaint);
            scaleCanvas.restore();
        }
        if (endBitmap != null) {
            scaleCanvas.save();
            paint.setAlpha(255 * endTransparency / 100);
            scaleCanvas.setDrawFilter(pfd);
            scaleCanvas.drawBitmap(endBitmap, null, new RectF(width - endSize - endWidth*zoom - level, height - endSize - endHeight*zoom - vertical, width - level, height - vertical), paint);
            scaleCanvas.restore();
        }
        invalidate();
    }


    /**
     * 获取合成后bitmap
     */
    public Bitmap getSaveBitmap(Bitmap newBitmap) {
        if (width == 0 || height == 0) {
            return null;
        }
        // Each call returns a new bitmap that the caller owns; the view keeps no reference to it.
        Bitmap bitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap1);

        if (newBitmap != null) {
            canvas.save();
            canvas.setDrawFilter(pfd);
            // The background is stretched to fill the whole canvas, whatever its aspect ratio.
            canvas.drawBitmap(newBitmap, null, new RectF(0, 0, width, height), null);
            canvas.restore();
        }

        if (bitmap != null) {
            canvas.save();
            canvas.setDrawFilter(pfd);
            canvas.scale(zoomSize, zoomSize, alreadySlipX, alreadySlipY + bitmap.getHeight()*zoom);
            canvas.drawBitmap(bitmap, null, new RectF(alreadySlipX, alreadySlipY, alreadySlipX + bitmap.getWidth()*zoom, alreadySlipY + bitmap.getHeight()*zoom), null);
            canvas.restore();
        }

        if (endBitmap != null) {
            canvas.save();
            paint.setAlpha(255 * endTransparency / 100);
            canvas.setDrawFilter(pfd);
            canvas.drawBitmap(endBitmap, null, new RectF(width - endSize - endWidth*zoom - level, height - endSize - endHeight*zoom - vertical, width - level, height - vertical), paint);
            canvas.restore();
        }

        return bitmap1;
    }

    /**
     * Only drawing and the hit test apply zoomSize; alreadySlipX and alreadySlipY stay the
     * unscaled top-left corner.
     */
    public void setZoomSize(float zoomSize) {
        this.zoomSize = zoomSize;
        setClipBitmap();
    }

    /**
     * Overwrites the canvas size and recomputes zoom but, unlike setWidthHeight, keeps the
     * watermark position.
     */
    public void setEndBitmap(int width, int height, Bitmap endBitmap) {
        this.width = width;
        this.height = height;
        this.endBitmap = endBitmap;
        zoom = (float) width/ AppApplication.getDisplayWidth();
        setClipBitmap();
    }

    public void setEndTm(int endTransparency) {  //底部图片的透明度
        this.endTransparency = endTransparency;
        setClipBitmap();
    }

    public void setEndSize(int endSize) {  //底部图片的边距
        this.endSize = endSize;
        setClipBitmap();
    }

    /**
     * Distance in px from the canvas bottom to the corner image's bottom edge.
     */
    private int vertical = CommonUtils.dip2px(0);
    public void setVertical(int vertical) {  //底部图片垂直方向的边距
        this.vertical = vertical;
        setClipBitmap();
    }

    private int level = CommonUtils.dip2px(4);  //底部图片水平方向的边距
    public void setLevel(int level) {
        this.level = level;
        setClipBitmap();
    }
}
