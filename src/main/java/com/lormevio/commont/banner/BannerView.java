package com.lormevio.commont.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner: a ViewPager (fed by a BannerBaseAdapter through setAdapter) that turns to the next
 * page every few seconds while it is on screen, back to the first after the last. A finger on it
 * holds the turning until it lifts.
 */
public class BannerView extends ViewPager {

    /**
     * How long each page stays, in milliseconds.
     */
    private static final long INTERVAL = 3000;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(turnPage);
        postDelayed(turnPage, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The full interval starts again from the moment the finger lifts.
            removeCallbacks(turnPage);
            postDelayed(turnPage, INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
