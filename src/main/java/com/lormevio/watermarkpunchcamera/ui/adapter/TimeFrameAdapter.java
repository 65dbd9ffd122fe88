/*
 * Shows a row of bitmaps, one per list entry, each in an image view forced to the single width
 * given to the constructor. The list is held by reference, so the caller's later changes appear
 * once the adapter is notified.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.watermarkpunchcamera.R;

import java.util.ArrayList;

public class TimeFrameAdapter extends RecyclerView.Adapter<TimeFrameAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Bitmap> data;
    private int width;

    public TimeFrameAdapter(Context context, ArrayList<Bitmap> data, int width) {
        this.context = context;
        this.data = data;
        this.width = width;
    }

    @Override
    public TimeFrameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeFrameAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_time_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeFrameAdapter.ViewHolder holder, int position) {
        // The cast requires the image's parent in the item layout to be a RelativeLayout. The
        // width is set on every bind because holders are reused.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) holder.img_background.getLayoutParams();
        layoutParams.width=width;
        holder.img_background.setLayoutParams(layoutParams);
        // The bitmap is set directly on the view, with no background loading step in this adapter.
        holder.img_background.setImageBitmap(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_background)
        ImageView img_background;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
