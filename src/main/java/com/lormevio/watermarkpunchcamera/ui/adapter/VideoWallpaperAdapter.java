/*
 * Shows wallpaper entries in square cells whose side is the amount passed in, either as a cover
 * image loaded by Glide or, for the "no" cover, as an add icon. Entries whose video path
 * FileUtils.isPicture accepts, and the add cell, hide the time label; other entries show their
 * formatted video time. A choice marker appears only for optional entries, with a selected or
 * unselected icon chosen by the entry's choice flag. Holders keep the adapter's list and listener
 * from creation, and a tap hands the listener the position and that entry.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.commont.utils.TimeUtils;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.VideoWallpaperEntity;

import java.util.ArrayList;

public class VideoWallpaperAdapter extends RecyclerView.Adapter<VideoWallpaperAdapter.ViewHolder> {
    private Context context;
    private OnRecyclerItemClickListener mListener;
    private ArrayList<VideoWallpaperEntity> data;
    private int amount;

    public VideoWallpaperAdapter(Context context, ArrayList<VideoWallpaperEntity> data, int amount) {
        this.context = context;
        this.data = data;
        this.amount = amount;
    }

    @Override
    public VideoWallpaperAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoWallpaperAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.recycler_video_wallpaper, parent, false)
                , mListener
                , data);
    }

    @Override
    public void onBindViewHolder(VideoWallpaperAdapter.ViewHolder holder, int position) {
        // The cast requires the title frame's parent to be a LinearLayout in the item layout, and
        // the cell becomes amount by amount pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rl_title.getLayoutParams();
        layoutParams.height = amount;
        layoutParams.width = amount;
        holder.rl_title.setLayoutParams(layoutParams);
        if (data.get(position).coverPath.equals("no")) {
            // Cancels any load still bound to this recycled view, so an earlier cover arriving
            // late cannot replace the add icon.
            Glide.with(context).clear(holder.img_bg);
            holder.img_bg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wallpaper_add));
            // Insets the icon by two sevenths of the side on every edge: amount 350 gives 100px
            // padding, leaving a 150px icon area.
            holder.img_bg.setPadding(amount * 2 / 7, amount * 2 / 7, amount * 2 / 7, amount * 2 / 7);
        } else {
            // Padding is reset because the holder may last have shown the add icon.
            holder.img_bg.setPadding(0, 0, 0, 0);
            Glide.with(context)
                    .load(data.get(position).coverPath)
                    .apply(new RequestOptions()
                            .placeholder(R.color.white)
                            .error(R.color.white)
                    )
                    .into(holder.img_bg);
        }
        //是不是视频类型
        if (FileUtils.isPicture(data.get(position).videoPath) || data.get(position).coverPath.equals("no")) {
            holder.tv_sign.setVisibility(View.GONE);
        } else {
            //是视频 显示视频时间
            holder.tv_sign.setVisibility(View.VISIBLE);
            // The time is formatted by TimeUtils.getTime3 and set on each bind, since the label
            // view is reused.
            holder.tv_sign.setText(TimeUtils.getTime3(data.get(position).videoTime));
        }
        //是否可选
        if (data.get(position).isOptional == 0) {
            holder.img_is_choice.setVisibility(View.GONE);
        } else {
            holder.img_is_choice.setVisibility(View.VISIBLE);
        }
        //是否选中？
        if (data.get(position).isChoice == 0) {
            // The icon is set even when the marker is hidden, so isChoice is read for every entry.
            holder.img_is_choice.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_no_xz));
        } else {
            holder.img_is_choice.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_yes_xz));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_bg)
        ImageView img_bg;
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.img_is_choice)
        ImageView img_is_choice;
        @BindView(R.id.tv_sign)
        TextView tv_sign;
        private OnRecyclerItemClickListener mListener;
        private int type;
        private ArrayList<VideoWallpaperEntity> data;

        ViewHolder(View view, OnRecyclerItemClickListener mListener, ArrayList<VideoWallpaperEntity> data) {
            super(view);
            ButterKnife.bind(this, view);
            this.data = data;
            view.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // A listener left unset before this holder was made would throw here.
            mListener.onItemClick(view, position, data.get(position));
        }
    }

    public void setBgItemClickListener(OnRecyclerItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position, VideoWallpaperEntity data);
    }
}
