/*
 * Scrolls a row of child views held in one LinearLayout as a marquee, or places that row from a
 * progress value. addViewInQueue appends views and keeps viewWidth equal to the sum of their
 * measured widths and margins. startScroll, continueScroll and stopScroll post or remove this
 * object as a Runnable, and each run() moves the row one pixel by calling scrollTo on mainLayout,
 * not on the scroll view itself. Because of that, the marquee and onMove never reach the
 * ScrollViewListener, which only sees this HorizontalScrollView's own scrolling. While an attached
 * TimeThumbnailVideoView is dragging a handle, touch interception is turned off.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;

/**
 * 跑马灯滚动视图
 */
public class TimeMarqueeView extends HorizontalScrollView implements Runnable {
    private Context context;
    private LinearLayout mainLayout;// 布局

    /**
     * Value of AppApplication.getDisplayWidth() read once in initView; it is how far the row
     * travels past an edge before it wraps.
     */
    private int screenWidth;// 宽度
    /**
     * Running total of each queued view's measured width plus its left margin; run() and onMove
     * use it as the row length.
     */
    private int viewWidth;// 总宽度
    /**
     * Offset passed to mainLayout.scrollTo on the next tick; only startScroll resets it, so
     * continueScroll resumes from where the row stopped.
     */
    private int currentX;// 当前坐标

    public final static int LEFT_TO_RIGHT = 0x01;// 从左向右
    public final static int RIGHT_TO_LEFT = 0x02;// 从右向左
    private int scrollDirection = LEFT_TO_RIGHT;// 默认从左向右

    private int viewMargin = 0;// 左边距

    private ScrollViewListener scrollViewListener = null;

    private TimeThumbnailVideoView thumbnailVideoView;

    // 监听外部滑动
    public interface ScrollViewListener {
        void onScrollChanged(TimeMarqueeView scrollView, int x, int y, int oldx, int oldy);
    }

    public TimeMarqueeView(Context context) {
        this(context, null);
    }

    public TimeMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeMarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * 初始化组件
     */
    void initView() {
        screenWidth = AppApplication.getDisplayWidth();

        mainLayout = new LinearLayout(context);
        addView(mainLayout);
    }

    /**
     * 向mainLayout中增加view对象
     */
    public void addViewInQueue(View view) {
        // A view queued again into mainLayout has its old width and margin taken off first, so
        // viewWidth counts it once.
        if (view.getParent() == mainLayout) {
            viewWidth -= view.getMeasuredWidth() + ((LinearLayout.LayoutParams) view.getLayoutParams()).leftMargin;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is read here, so setViewMargin only affects views queued after it.
        lp.setMargins(viewMargin, 0, 0, 0);
        view.setLayoutParams(lp);
        mainLayout.removeView(view);
        mainLayout.addView(view);
        // measure(0, 0) passes UNSPECIFIED on both axes, so the width is the view's natural size,
        // not one limited by the layout.
        view.measure(0, 0);
        viewWidth += view.getMeasuredWidth() + viewMargin;
    }

    /**
     * 启动滚动
     */
    public void startScroll() {
        removeCallbacks(this);
        // Example with viewWidth 300 and screenWidth 1080: left-to-right starts at offset 300,
        // with the row just off the left edge; right-to-left starts at -1080, with the row just
        // off the right edge.
        currentX = (scrollDirection == LEFT_TO_RIGHT) ? viewWidth : -screenWidth;
        post(this);
    }

    /**
     * 继续滚动
     */
    public void continueScroll() {
        // No pending tick is removed here, so calling this while the marquee runs starts a second
        // loop and doubles the speed; call it only after stopScroll.
        post(this);
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        removeCallbacks(this);
    }

    /**
     * 设置mainLayout中各个view的左间距
     */
    public void setViewMargin(int viewMargin) {
        this.viewMargin = viewMargin;
    }

    /**
     * 设置滚动方向
     */
    public void setScrollDirection(int scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    @Override
    public void run() {
        switch (scrollDirection) {
            case LEFT_TO_RIGHT:
                mainLayout.scrollTo(currentX, 0);
                currentX--;
                // The offset has reached -screenWidth, so the row has left the right edge; it
                // jumps back to viewWidth, just off the left edge.
                if (-currentX >= screenWidth) {
                    mainLayout.scrollTo(viewWidth, 0);
                    currentX = viewWidth;
                }
                break;
            case RIGHT_TO_LEFT:
                mainLayout.scrollTo(currentX, 0);
                currentX++;
                // The row has moved fully past the left edge, so it restarts just off the right
                // edge.
                if (currentX >= viewWidth) {
                    mainLayout.scrollTo(-screenWidth, 0);
                    currentX = -screenWidth;
                }
                break;
            default:
                break;
        }
        // The delay in ms is 100 integer-divided by the pixel value dip2px returns for 4; for
        // example, a result of 12 gives 8 ms per one-pixel step.
        postDelayed(this, 100 / CommonUtils.dip2px(4));
    }

    public void onMove(float progress) {
        // Progress 0 gives offset 0, and 1 gives viewWidth - screenWidth plus dip2px(4). For
        // example, 0.5 with viewWidth 3000, screenWidth 1080 and dip2px(4) = 12 gives 966.
        // currentX is left unchanged.
        float f = progress * (viewWidth - screenWidth + CommonUtils.dip2px(4));
        mainLayout.scrollTo((int) f, 0);
    }

    public void onReset() {
        mainLayout.scrollTo(0, 0);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public void setTimeThumbnailVideoView(TimeThumbnailVideoView v) {
        thumbnailVideoView = v;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e("VideoClipAct2", "TimeMarqueeView onInterceptTouchEvent()");
        boolean value = false;
        // On ACTION_DOWN the parent is asked before the child sees the touch, so the handle flags
        // are still false and the normal scroll-view interception runs. Once the child has flagged
        // a handle on that down, later moves return false and stay with the child.
        if(thumbnailVideoView == null) {
            Log.e("VideoClipAct2", "TimeMarqueeView onInterceptTouchEvent() true");
            value = super.onInterceptTouchEvent(ev);
            return value;
        }

        if(!thumbnailVideoView.isScrollLeft() && !thumbnailVideoView.isScrollRight()) {
            Log.e("VideoClipAct2", "TimeMarqueeView onInterceptTouchEvent() true");
            value = super.onInterceptTouchEvent(ev);
            return value;
        }

        Log.e("VideoClipAct2", "TimeMarqueeView onInterceptTouchEvent() false");
        return value;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void fling(int velocityY) {
        // The velocity is divided by 1000, so 4000 becomes 4 and a flick barely coasts after the
        // finger lifts.
        super.fling(velocityY / 1000);
    }
}
