/*
 * Shows a grid of sticker thumbnails that Glide loads from a fixed base address joined with each
 * entity's downloadPath. Each tile is a square sized so six fit across the display after 80dp of
 * width is set aside. Taps report the position and entity to the listener. Like the list, the
 * listener is handed to each holder at creation, so setBgItemClickListener must be called before
 * rows exist.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.StickersEntity;

import java.util.ArrayList;

public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.ViewHolder> {
    private OnRecyclerItemClickListener mListener;
    private Context context;
    /**
     * Prefix for every sticker address; downloadPath is appended as-is with no separator added.
     */
    private String url = "https://cdn.example/stickers/";
    private ArrayList<StickersEntity> data ;

    // 初始化
    public StickersAdapter(Context context, ArrayList<StickersEntity> data ) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_stickers,parent,false),mListener,data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // If dip2px(80) returns 240 on a 1080 px wide display, each side is (1080 - 240) / 6 = 140
        // px; integer division drops any remainder.
        int itemWidth = (AppApplication.getDisplayWidth() - CommonUtils.dip2px(80))/6;
        // The cast needs img_stickers' parent in recycler_stickers to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img_stickers.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        holder.img_stickers.setLayoutParams(layoutParams);
        // White shows while loading or on failure, and Glide drops any earlier load on the reused
        // view.
        Glide.with(context).load(url+data.get(position).downloadPath)
                .apply(new RequestOptions().placeholder(R.color.white).error(R.color.white))
                .into(holder.img_stickers);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // 定义接口
    public interface OnRecyclerItemClickListener {
        void onItemClick(View v, int position, StickersEntity select);
    }

    public void setBgItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }
    // 使内部类成为静态内部类
    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.img_stickers)
        ImageView img_stickers;
        private int type;
        private ArrayList<StickersEntity> data;

        private OnRecyclerItemClickListener mListener;

        ViewHolder(View view, OnRecyclerItemClickListener listener, ArrayList<StickersEntity> data) {
            super(view);

            ButterKnife.bind(this, view);
            this.data = data;
            view.setOnClickListener(this);

            this.mListener = listener;
        }

        @Override
        public void onClick(View view) {

            // Position comes from click time; NO_POSITION means the row is being removed, so the
            // tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mListener.onItemClick(view, position,data.get(position));
        }
    }
}
