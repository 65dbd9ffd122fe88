/*
 * Draws a horizontal slider whose zero sits in the middle of a fixed 180×60dp area, with a handle
 * that can be dragged up to 80dp left or right. Touch moves accumulate in translationX, which is
 * clamped and turned into an integer value where 80dp equals proportionS. initPie then notifies
 * the listener and repaints the track, the filled part from the centre, the handle and the value
 * text into an offscreen bitmap, which onDraw copies to the screen. setLoding sets the text style,
 * the scale and the starting value from code.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

/*
以中间为零点、可向左右拖动的横向滑动条
 */

public class Loding2View extends View {

    /**
     * The bitmap is drawn at this fixed size whatever size the layout gives the view; the track
     * runs from 10dp to width-10dp, so the centre is 80dp from each end.
     */
    private int width = CommonUtils.dip2px(180f);//控件的宽度
    private int height = CommonUtils.dip2px(60f);//控件的高度

    /**
     * Last x seen during a drag; each move adds only the difference from it, so touching anywhere
     * does not make the handle jump.
     */
    private float actionX;
    private float actionY;

    /**
     * 自定义画笔
     */
    private Paint paint;
    private Paint piePaint;
    private Paint paintSlider;
    public Paint tp1;

    /**
     * 拖动条的形状
     */
    private Path pathSlider;

    /**
     * Handle offset from the centre in pixels, kept between -80dp and +80dp by onTouchEvent.
     */
    private float translationX =  0;

    public Bitmap scaleBitmap;
    public Canvas scaleCanvas;

    /**
     * 1 from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; move events are ignored while it is 0.
     */
    private int type = 0;
    /**
     * Read only when init builds tp1, so a new value shows after the next init call, such as the
     * one in setLoding.
     */
    public int textSize = CommonUtils.sp2px(12f);

    private boolean isText = false;

    public Loding2View(Context context){
        this(context,null);
    }

    public Loding2View(Context context, AttributeSet attrs){
        this(context, attrs,0);
    }

    public Loding2View(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        paint = new Paint();
        //设置为抗锯齿
        paint.setAntiAlias(true);
        //防抖动
        paint.setDither(true);
        //设置未完成部分的背景颜色
        paint.setColor(AppApplication.getInstance().getResources().getColor(R.color.gray_text));

        piePaint = new Paint();
        piePaint.setAntiAlias(true);
        piePaint.setDither(true);
        //设置已完成部分的背景颜色
        piePaint.setColor(getResources().getColor(R.color.app_title));

        paintSlider = new Paint();
        paintSlider.setAntiAlias(true);
        paintSlider.setDither(true);
        //设置拖动条背景颜色
        paintSlider.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));

        tp1 = new Paint();
        tp1.setAntiAlias(true);
        tp1.setDither(true);
        tp1.setTextAlign(Paint.Align.CENTER);
        tp1.setTextSize(textSize);
        tp1.setColor(AppApplication.getInstance().getResources().getColor(R.color.white));

        pathSlider = new Path();
        // Rounded bar 5dp wide (x 7.5dp to 12.5dp) and 19dp tall (y 33.5dp to 52.5dp), with 1.5dp
        // corners; its middle is at x = 10dp, which the translate in initPie depends on.
        pathSlider.moveTo(CommonUtils.dip2px(7.5f),CommonUtils.dip2px(35f));
        pathSlider.quadTo(CommonUtils.dip2px(7.5f),CommonUtils.dip2px(33.5f),CommonUtils.dip2px(9f),CommonUtils.dip2px(33.5f));
        pathSlider.lineTo(CommonUtils.dip2px(11f),CommonUtils.dip2px(33.5f));
        pathSlider.quadTo(CommonUtils.dip2px(12.5f),CommonUtils.dip2px(33.5f),CommonUtils.dip2px(12.5f),CommonUtils.dip2px(35f));
        pathSlider.lineTo(CommonUtils.dip2px(12.5f),CommonUtils.dip2px(51f));
        pathSlider.quadTo(CommonUtils.dip2px(12.5f),CommonUtils.dip2px(52.5f),CommonUtils.dip2px(11f),CommonUtils.dip2px(52.5f));
        pathSlider.lineTo(CommonUtils.dip2px(9f),CommonUtils.dip2px(52.5f));
        pathSlider.quadTo(CommonUtils.dip2px(7.5f),CommonUtils.dip2px(52.5f),CommonUtils.dip2px(7.5f),CommonUtils.dip2px(51f));
        pathSlider.close();

        setMinimumWidth(CommonUtils.dip2px(35f));
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Nothing is drawn until initPie has run at least once.
        if(scaleBitmap!=null){
            canvas.drawBitmap(scaleBitmap, 0, 0, piePaint);
        }
    }

    /**
     * Current value, where 80dp of handle travel equals proportionS units and the sign gives the
     * side of the centre.
     */
    public int proportion;
    /**
     * 根据当前数值重新绘制滑动条、拖动块和数值文字
     */
    public void initPie(int p, boolean isStop){
        proportion = p;
        if(mListener!=null){
            // The listener is called before the redraw on every initPie call, including the ones
            // made by setLoding.
            mListener.onLoding(proportion, isStop);
        }

        // A new bitmap and canvas are created on every call, so the previous image is discarded
        // rather than painted over.
        scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scaleCanvas = new Canvas(scaleBitmap);
        //背景

        Path path = new Path();
        // Track outline: a 5dp bar from height-20dp to height-15dp (40dp to 45dp at the default
        // height), from x = 10dp to width-10dp, with 1.5dp rounded corners.
        path.moveTo(CommonUtils.dip2px(10f),height-CommonUtils.dip2px(18.5f));
        path.quadTo(CommonUtils.dip2px(10f),height-CommonUtils.dip2px(20f),CommonUtils.dip2px(11.5f),height-CommonUtils.dip2px(20f));
        path.lineTo(width-CommonUtils.dip2px(11.5f),height-CommonUtils.dip2px(20f));
        path.quadTo(width-CommonUtils.dip2px(10f),height-CommonUtils.dip2px(20f),width-CommonUtils.dip2px(10f),height-CommonUtils.dip2px(18.5f));
        path.lineTo(width-CommonUtils.dip2px(10f),height-CommonUtils.dip2px(16.5f));
        path.quadTo(width-CommonUtils.dip2px(10f),height-CommonUtils.dip2px(15f),width-CommonUtils.dip2px(11.5f),height-CommonUtils.dip2px(15f));
        path.lineTo(CommonUtils.dip2px(11.5f),height-CommonUtils.dip2px(15f));
        path.quadTo(CommonUtils.dip2px(10f),height-CommonUtils.dip2px(15f),CommonUtils.dip2px(10f),height-CommonUtils.dip2px(16.5f));
        path.close();

        scaleCanvas.save();
        scaleCanvas.drawPath(path,paint);
        scaleCanvas.restore();
        //画从中点到当前位置的已完成部分
        scaleCanvas.save();
        // The clip runs from the centre to the handle position, so the same track path is
        // repainted in piePaint only over that span; with proportionS 100 and proportion 50, the
        // right edge is the centre plus 40dp.
        scaleCanvas.clipRect(width / 2f,0, width / 2f + (float)(CommonUtils.dip2px(80f)*proportion)/proportionS,height);
        scaleCanvas.drawPath(path, piePaint);
        scaleCanvas.restore();

        //拖动条
        scaleCanvas.save();
        // Subtracting 10dp cancels the handle path's own centre at x = 10dp; with proportion 0 the
        // shift is 90dp - 10dp = 80dp, putting the handle's middle exactly at width/2.
        scaleCanvas.translate(width / 2f - CommonUtils.dip2px(10f) + (float)(CommonUtils.dip2px(80f)*proportion)/proportionS, 0);
        scaleCanvas.drawPath(pathSlider, paintSlider);
        scaleCanvas.restore();

        int p10 = proportion / 5;
        int p1 = proportion / 10;
        //画文字
        scaleCanvas.save();
        scaleCanvas.translate(width / 2f - CommonUtils.dip2px(10f) + (float)(CommonUtils.dip2px(80f)*proportion)/proportionS, 0);
        // Only style 0 draws a label; with any other style the slider shows no number.
        if(style==0){
            // tp1 is centre-aligned, so x = 10dp puts the text straight above the handle, with its
            // baseline 20dp from the top.
            scaleCanvas.drawText(String.valueOf(proportion), CommonUtils.dip2px(10f), CommonUtils.dip2px(20f), tp1);
        }

        scaleCanvas.restore();
        invalidate();
    }

    public interface OnSliderClickListener {
        /**
         * 数值变化时调用
         *
         * @param position : 当前数值
         * @param isStop : 是否已结束拖动
         */
        void onLoding(int position,boolean isStop);

    }

    public OnSliderClickListener mListener;
    public void setClickListener(OnSliderClickListener l) {
        mListener = l;
    }

    /**
     * Returning true for every event, ACTION_DOWN included, makes the view receive the rest of the
     * gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        switch(event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                actionY = event.getY();
                actionX = event.getX();
                type = 1;
                isText = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if(type == 1)	{
                    isText = true;
                    translationX += event.getX() - actionX;
                    actionX = event.getX();
                    if(translationX<-CommonUtils.dip2px(80f)){
                        translationX = -CommonUtils.dip2px(80f);
                    }
                    if(translationX>CommonUtils.dip2px(80f)){
                        translationX = CommonUtils.dip2px(80f);
                    }
                    // The cast truncates toward zero; at 3px per dp, 80dp is 240px, so with
                    // proportionS 100 an offset of 12px gives 12*100/240 = 5. initPie runs only
                    // when this whole value changes.
                    if(proportion!=(int)(translationX*proportionS/CommonUtils.dip2px(80f))){
                        initPie((int) (translationX*proportionS/CommonUtils.dip2px(80f)),false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                type = 0;
                isText = false;
                // Drag end always reports the current value with isStop true, even when it has not
                // changed.
                initPie((int) (translationX*proportionS/CommonUtils.dip2px(80f)),true);
        }
        return true;
    }

    private int style = 0;
    /**
     * Value shown at a full 80dp offset; set through the scale argument of setLoding and used as
     * the divisor for the handle position.
     */
    private int proportionS = 100;
    public void setLoding(int proportion, int style, int scale){
        this.style = style;
        proportionS = scale;
        // Keeps the drag offset in step with the value being set, so the next drag continues from
        // it; proportion 25 with scale 100 gives 20dp.
        translationX = (float)(CommonUtils.dip2px(80f)*proportion)/proportionS;
        initPie(proportion,false);
        // init runs after the draw, so the paints it rebuilds, tp1 with the current textSize among
        // them, take effect from the next initPie.
        init();
    }

}
