/*
 * Draws a horizontal slider whose value grows from the left end of a fixed 180×60dp area over
 * 160dp of handle travel. Drags accumulate in translationX, clamped to 0..160dp and converted to
 * an integer value where 160dp equals proportionS. initPie notifies the listener, then repaints
 * the track, the filled part up to the handle, the handle and a label into an offscreen bitmap
 * that onDraw copies to the screen. The label text depends on style, which maps the raw value onto
 * one of several displayed scales, and setLoding sets style, scale and the starting value
 * together.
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
从左端开始拖动的横向滑动条，数值文字按style换算显示
 */
public class LodingView extends View {

    /**
     * The bitmap is drawn at this fixed size; the track runs from 10dp to width-10dp, leaving
     * exactly 160dp of handle travel.
     */
    private int width = CommonUtils.dip2px(180f);//控件的宽度
    private int height = CommonUtils.dip2px(60f);//控件的高度

    /**
     * Last x seen during a drag; each move adds only the difference from it.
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
     * Handle offset from the left end in pixels, kept between 0 and 160dp.
     */
    private float translationX =  0;

    public Bitmap scaleBitmap;
    public Canvas scaleCanvas;

    /**
     * 1 between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; move events change nothing while it is
     * 0.
     */
    private int type = 0;
    /**
     * Read only when init builds tp1, so a new value needs another init call, as setLoding makes.
     */
    public int textSize = CommonUtils.sp2px(12f);

    private boolean isText = false;

    public LodingView(Context context){
        this(context,null);
    }

    public LodingView(Context context, AttributeSet attrs){
        this(context, attrs,0);
    }

    public LodingView(Context context, AttributeSet attrs, int defStyle){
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
        // Rounded bar 5dp wide and 19dp tall with its middle at x = 10dp, which lines it up with
        // the left end of the track at value 0.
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
        // Nothing appears until initPie has run once.
        if(scaleBitmap!=null){
            canvas.drawBitmap(scaleBitmap, 0, 0, piePaint);
        }
    }

    /**
     * Current value, from 0 to proportionS.
     */
    public int proportion;
    /**
     * 根据当前数值重新绘制滑动条、拖动块和数值文字
     */
    public void initPie(int p,boolean isStop){
        proportion = p;
        if(mListener!=null){
            // The listener hears every initPie call, before anything is redrawn.
            mListener.onLoding(proportion,isStop);
        }

        // A fresh bitmap is allocated on each call, so nothing from the previous frame remains.
        scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scaleCanvas = new Canvas(scaleBitmap);
        //背景

        Path path = new Path();
        // 5dp-thick track from height-20dp to height-15dp and from x = 10dp to width-10dp, with
        // 1.5dp corners.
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
        //画已完成部分
        scaleCanvas.save();
        // The clip ends at the handle centre, 10dp plus the scaled offset, so piePaint fills the
        // track from its left end up to the handle; proportion 50 of 100 gives 90dp.
        scaleCanvas.clipRect(0, 0, CommonUtils.dip2px(10f) + (float)(CommonUtils.dip2px(160f)*proportion)/proportionS,height);
        scaleCanvas.drawPath(path, piePaint);
        scaleCanvas.restore();

        //拖动条
        scaleCanvas.save();
        // The handle path is already centred at 10dp, so only the scaled offset is added; at
        // proportionS the shift is the full 160dp.
        scaleCanvas.translate(0 + (float)(CommonUtils.dip2px(160f)*proportion)/proportionS, 0);
        scaleCanvas.drawPath(pathSlider, paintSlider);
        scaleCanvas.restore();

        // Integer division gives one step per 5 units; for proportion 37, p10 is 7 and value1 is
        // 0.7, the style 1 label.
        int p10 = proportion / 5;
        //画文字
        float value1 = (float)p10/10;
        // Evaluated as (proportion / 10) * 5; for 37 that is 3 * 5 = 15, and value3 = 15 / 50 =
        // 0.3, so style 2 shows 1.3, rising 0.1 per 10 units from 1.0.
        int value2 = proportion / 10*5;
        float value3 = (float)value2/50;
        scaleCanvas.save();
        scaleCanvas.translate(0 + (float)(CommonUtils.dip2px(160f)*proportion)/proportionS, 0);
        if(style==0){
            scaleCanvas.drawText(String.valueOf(proportion), CommonUtils.dip2px(10f), CommonUtils.dip2px(20f), tp1);
        }else if(style==1){
            scaleCanvas.drawText(String.valueOf(value1), CommonUtils.dip2px(10f), CommonUtils.dip2px(20f), tp1);
        }else if(style==2){
            scaleCanvas.drawText(String.valueOf(value3+1), CommonUtils.dip2px(10f), CommonUtils.dip2px(20f), tp1);
        }else if(style==3){
            // Truncated quarters doubled plus 4; proportion 37 gives 9 * 2 + 4 = 22.
            int value04 = proportion / 4;
            scaleCanvas.drawText(String.valueOf(value04*2+4), CommonUtils.dip2px(10f), CommonUtils.dip2px(20f), tp1);
        }else if(style==4){
            scaleCanvas.drawText(String.valueOf(proportion), CommonUtils.dip2px(10f), CommonUtils.dip2px(20f), tp1);
        }else if(style==5){
            // Truncated halves plus 2; proportion 37 gives 18 + 2 = 20.
            int value05 = proportion / 2;
            scaleCanvas.drawText(String.valueOf(value05+2), CommonUtils.dip2px(10f), CommonUtils.dip2px(20f), tp1);
        }else if(style==6){
            // Shifts the range so the middle value reads 0; proportion 37 shows -13.
            scaleCanvas.drawText(String.valueOf(proportion-50), CommonUtils.dip2px(10f), CommonUtils.dip2px(20f), tp1);
        }else if(style==7){
            // Adds 10 and writes the hundreds as a decimal with two places; 95 becomes 105, shown
            // as "1.05", and 37 becomes 47, shown as "0.47".
            int value07 = proportion+10;
            int prop1 = value07/100;
            int prop2 = value07%100;
            // Pads single-digit remainders with a zero so 105 reads "1.05" rather than "1.5".
            if(prop2<10){
                scaleCanvas.drawText(prop1+".0"+(prop2), CommonUtils.dip2px(10f), CommonUtils.dip2px(20f), tp1);
            }else {
                scaleCanvas.drawText(prop1+"."+(prop2), CommonUtils.dip2px(10f), CommonUtils.dip2px(20f), tp1);
            }
        }

        scaleCanvas.restore();
        // Triggers onDraw, which copies the new bitmap; a style other than 0 to 7 leaves the label
        // empty.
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
     * Returning true for every event keeps the whole gesture coming to this view.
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
                    // Clamping to 0 and 160dp keeps the value between 0 and proportionS.
                    if(translationX<0){
                        translationX = 0;
                    }
                    if(translationX>CommonUtils.dip2px(160f)){
                        translationX = CommonUtils.dip2px(160f);
                    }
                    // Called on every move, whether or not the whole value changed, so the
                    // listener can receive the same value repeatedly; with proportionS 100, an
                    // offset of 80dp gives 50.
                    initPie((int)(translationX*proportionS/CommonUtils.dip2px(160f)),false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                type = 0;
                isText = false;
                // Drag end reports the value with isStop true, even when the value has not
                // changed.
                initPie((int) (translationX*proportionS/CommonUtils.dip2px(160f)),true);
        }
        return true;
    }

    private int style = 0;
    /**
     * Value at the right end; used as the divisor when placing the handle and the fill.
     */
    private int proportionS = 100;
    public void setLoding(int proportion, int style, int scale){
        this.style = style;
        proportionS = scale;
        // Keeps the drag offset in step with the new value; proportion 25 of 100 gives 40dp.
        translationX = (float)(CommonUtils.dip2px(160f)*proportion)/proportionS;
        // init runs before drawing, so the value is drawn with the current textSize.
        init();
        // The listener is notified here with isStop false.
        initPie(proportion,false);
    }
}
