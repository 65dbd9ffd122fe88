/*
 * Shows watermark thumbnails in a RecyclerView and marks the chosen one with a check image. Each
 * image is loaded with Glide from a fixed base address plus the entity's watermarkId. Every holder
 * copies the tap listener and the shared data list when it is created. The entity passed back on a
 * tap is read from the adapter's current list at the holder's current position.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.WatermarkEntity;

import java.util.ArrayList;

public class WatermarkAdapter extends RecyclerView.Adapter<WatermarkAdapter.ViewHolder> {
    private Context context;
    private ArrayList<WatermarkEntity> data;
    private WatermarkAdapter.OnRecyclerItemClickListener mListener;
    private int amount;
    /**
     * The base ends in a slash, and onBindViewHolder appends watermarkId directly. For example, a
     * watermarkId of "3" loads the base followed by "3".
     */
    private String url = "https://cdn.example/ShuiYinDaKa/watermark/";

    public WatermarkAdapter(Context context, ArrayList<WatermarkEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public WatermarkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatermarkAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_watermark, parent, false),
                mListener,
                data);
    }

    @Override
    public void onBindViewHolder(WatermarkAdapter.ViewHolder holder, int position) {
        // Placeholder and error are both white. A slow or failed load shows a blank white tile
        // instead of the image a recycled holder showed before.
        Glide.with(context).load(url + data.get(position).watermarkId).apply(new RequestOptions().placeholder(R.color.white).error(R.color.white)).into(holder.img_bg);
        // Only isChoice == 1 shows the check mark, and 0 or any other value hides it. This is the
        // reverse default of VipListAdapter, where only 0 counts as unselected.
        if (data.get(position).isChoice == 1) {
            holder.img_choice.setVisibility(View.VISIBLE);
        } else {
            holder.img_choice.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setBgItemClickListener(WatermarkAdapter.OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position, WatermarkEntity entity);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_bg)
        ImageView img_bg;
        @BindView(R.id.img_choice)
        ImageView img_choice;
        private WatermarkAdapter.OnRecyclerItemClickListener mListener;
        private ArrayList<WatermarkEntity> data;
        private int type;

        ViewHolder(View view, WatermarkAdapter.OnRecyclerItemClickListener mListener, ArrayList<WatermarkEntity> data) {
            super(view);
            ButterKnife.bind(this, view);
            this.data = data;
            view.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            // Skips taps on a holder no longer tied to a position, so data.get is never called
            // with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
            if (mListener != null) {
                mListener.onItemClick(view, getAdapterPosition(), data.get(getAdapterPosition()));
            }
        }
    }

}
