package com.lormevio.commont.banner;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a BannerView, one per data item. Subclasses build the page for an item; this class
 * keeps the items and reports touches on the pages to an OnPageTouchListener.
 */
public abstract class BannerBaseAdapter<T> extends PagerAdapter {

    protected final Context mContext;
    private final List<T> mData = new ArrayList<>();
    private OnPageTouchListener<T> mListener;

    public BannerBaseAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the items (the list is copied) and rebuilds the pages.
     */
    public void setData(List<T> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnPageTouchListener(OnPageTouchListener<T> listener) {
        this.mListener = listener;
    }

    /**
     * Builds the page that shows one item.
     */
    protected abstract View getView(T item);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // After setData every page is built again.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final T item = mData.get(position);
        View view = getView(item);
        view.setOnTouchListener((v, event) -> {
            if (mListener != null) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    mListener.onPageDown();
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    mListener.onPageUp();
                }
            }
            // Not consumed, so a tap still reaches the click listener below.
            return false;
        });
        view.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPageClick(position, item);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Touches on a page: pressed, lifted (or the touch was taken over by a swipe), and tapped.
     */
    public interface OnPageTouchListener<T> {
        void onPageUp();

        void onPageDown();

        void onPageClick(int position, T data);
    }
}
