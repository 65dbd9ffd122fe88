/*
 * A HorizontalScrollView that scrolls a row of child views, marquee style, by moving an inner
 * LinearLayout with scrollTo. addViewInQueue appends children to that layout and keeps their total
 * width in viewWidth, which bounds the scroll. startScroll resets the position for the chosen
 * direction and posts the view itself as a Runnable; each run moves one pixel, wraps at the ends
 * and reposts itself until stopScroll removes it. onMove and onReset set the position directly,
 * and a listener hears the outer scroll view's own scroll changes.
 */
package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;

/**
 * 水平滚动 Scrollview
 *
 * s.addView(marqueeScrollView);
 * marqueeScrollView.addViewInQueue(child1);
 * marqueeScrollView.addViewInQueue(child2);
 * marqueeScrollView.startScroll();
 */
public class MarqueeView extends HorizontalScrollView implements Runnable {

	/** 滚动的options：从左到右（start left）、从右到左（start right） **/
	public static final int LEFT_TO_RIGHT = 1;// 紧挨左边
	public static final int RIGHT_TO_LEFT = 2;// 紧挨右边

	/**
	 * Width used as the off-screen bound for wrapping, read once when the view is built.
	 */
	private int screenWidth;


	private int scrollSpeed = 5;

	private Handler handler;
	/** 内容的总宽度 **/
	private int viewWidth;

	/** 当前的x坐标 **/
	private int currentX;

	/** 滚动的方向 **/
	private int scrollDirection = LEFT_TO_RIGHT;

	/** 内容与内容之间的宽度（margin） **/
	private int viewMargin = 0;

	int Length = 0;

	private Runnable runnable;
	private LinearLayout mainLayout;
	private Context context;
	public MarqueeView(Context context) {
		this(context, null);
	}

	public MarqueeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 将惯性滑动速度缩小1000倍
	 */
	@Override
	public void fling(int velocityX) {
		// Integer division: a 3000 px/s fling becomes 3, and anything under 1000 becomes 0, so
		// flings barely move the content.
		super.fling(velocityX/1000);
	}

	public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	void initView() {
		screenWidth = AppApplication.getDisplayWidth();
		mainLayout = new LinearLayout(context);
		// The single direct child of the scroll view; all marquee movement is done by scrolling
		// this layout, not the scroll view.
		this.addView(mainLayout);
	}

	public void addViewInQueue(View v) {
		// A view already in the row is moved to the end, so its earlier width and margin are
		// removed first to avoid counting it twice.
		if (v.getParent() == mainLayout) {
			viewWidth -= (v.getMeasuredWidth() + ((LinearLayout.LayoutParams) v.getLayoutParams()).leftMargin);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(viewMargin, 0, 0, 0);
		v.setLayoutParams(lp);
		mainLayout.removeView(v);
		mainLayout.addView(v);
		// Measuring with unspecified size gives the view's natural width before any layout pass,
		// so viewWidth is correct at once.
		v.measure(0, 0);
		viewWidth += (v.getMeasuredWidth() + viewMargin);
	}

	/**
	 * 开始滚动
	 */
	public void startScroll() {
		removeCallbacks(this);
		// Left to right starts with the content scrolled out past its own width and counts down,
		// which moves it right; right to left starts a screen width to the right and counts up.
		currentX = scrollDirection == LEFT_TO_RIGHT ? viewWidth : -screenWidth;
		post(this);
	}

	public void continueScroll() {
		// Resumes from the stored currentX without resetting it.
		post(this);
	}

	/**
	 * 停止滚动
	 */
	public void stopScroll() {
		this.removeCallbacks(this);
	}

	/**
	 * 设置控件与控件之间的边距
	 *
	 * @param viewMargin
	 *            像素
	 */
	public void setViewMargin(int viewMargin) {
		this.viewMargin = viewMargin;
	}

	/**
	 * 设置滚动速度（当前不参与滚动间隔的计算）
	 *
	 * @param scrollSpeed
	 */
	public void setScrollSpeed(int scrollSpeed) {
		this.scrollSpeed = scrollSpeed;
	}

	/**
	 * 设置滚动方向
	 * @param scrollDirection
	 */
	public void setScrollDirection(int scrollDirection) {
		this.scrollDirection = scrollDirection;
	}

	@Override
	public void run() {

		// A direction other than the two constants moves nothing, but the runnable still reposts
		// itself.
		if (scrollDirection != LEFT_TO_RIGHT) {
			if (scrollDirection == RIGHT_TO_LEFT) {
				mainLayout.scrollTo(currentX, 0);
				currentX++;
				if (currentX >= viewWidth) {
					mainLayout.scrollTo(-screenWidth, 0);
					currentX = -screenWidth;
				}
			}
		} else {
			mainLayout.scrollTo(currentX, 0);
			currentX--;
			// Once the content has moved a full screen width to the right, it jumps back to the
			// starting position of viewWidth.
			if (-currentX >= screenWidth) {
				mainLayout.scrollTo(viewWidth, 0);
				currentX = viewWidth;
			}
		}
		// Each tick moves 1px; if dip2px(4f) returns 12, the delay is 100/12 = 8 ms.
		postDelayed(this, 100/CommonUtils.dip2px(4f));
	}

	public void onMove(float percent){

		// Percent 0 shows the start of the row; with viewWidth 1500, screenWidth 1080 and 4dp as
		// 12px, percent 1 scrolls to 432px.
		float x = percent*(viewWidth-screenWidth+CommonUtils.dip2px(4f));
		mainLayout.scrollTo((int) x, 0);
	}

	public void onReset(){
		mainLayout.scrollTo(0, 0);
	}

	//写一个回调接口
	public static interface ScrollViewListener {
		public void onScrollChanged(MarqueeView scrollView, int x, int y, int oldx, int oldy);
	}
	private ScrollViewListener scrollViewListener = null;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Reports scrolling of this scroll view itself, such as user drags and flings, not the
		// inner layout's scrollTo movement.
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	long timess;
}
