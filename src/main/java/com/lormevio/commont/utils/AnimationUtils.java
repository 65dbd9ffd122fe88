package com.lormevio.commont.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
	/**
	 * 平移动画
	 *
	 * @param fromXValue 开始X
	 * @param toXValue   结束X
	 * @param fromYValue 开始Y
	 * @param toYValue   结束Y
	 * @param duration   时间
	 */
	public static void onAnimationX(View view,int fromXValue, int toXValue,int fromYValue,int toYValue, int duration) {
		// These values are pixel offsets from the view's current position.
		Animation translateAnimation = new TranslateAnimation(fromXValue, toXValue, fromYValue, toYValue);
		translateAnimation.setDuration(duration);
		//动画中的一个元素。它存在所有的元素，以表明结束时应用于该元素的效果，该属性一般都属性都是true，且与fillEnabled(true)合用
		translateAnimation.setFillEnabled(true);
		//true:图片停在动画结束位置 false:图片回到动画开始的位置
		translateAnimation.setFillAfter(true);
		// FillAfter keeps only the drawn position; the view's layout bounds and touch area stay
		// where they were.
		view.setAnimation(translateAnimation);
		translateAnimation.startNow();
	}
}
