package com.lormevio.commont.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * ListView adapter over a list; subclasses build each row in getRealView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private final List<T> mData;

    public BaseListAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    public void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRealView(position, convertView, parent);
    }

    protected abstract View getRealView(int position, View convertView, ViewGroup parent);
}
