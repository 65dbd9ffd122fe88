/*
 * Shows a list of bitmaps, one ImageView per entry, with no click handling. The list is kept by
 * reference, so changes the caller makes to it appear once the adapter is notified.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.watermarkpunchcamera.R;

import java.util.ArrayList;

public class FrameVideoAdapter extends RecyclerView.Adapter<FrameVideoAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Bitmap> data;

    public FrameVideoAdapter(Context context, ArrayList<Bitmap> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.frame_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is allowed and shows the gray_line colour instead of a bitmap; with three
        // entries where index 1 is null, the middle row is gray.
        if (data.get(position) != null) {
            holder.img_frame.setImageBitmap(data.get(position));
        } else {
            holder.img_frame.setImageResource(R.color.gray_line);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_frame)
        ImageView img_frame;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
