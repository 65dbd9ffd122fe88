/*
 * Shows a list of bitmaps, each in an image view whose width is forced to a value fixed at
 * construction. The adapter reads the caller's list on every bind, so changes to it appear once
 * the adapter is notified. Items have no click handling.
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

public class CilpVideoAdapter extends RecyclerView.Adapter<CilpVideoAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Bitmap> data;
    /**
     * Pixel width applied to every item image; the height stays as the layout defines it.
     */
    private int width;

    public CilpVideoAdapter(Context context, ArrayList<Bitmap> data, int width) {
        this.context = context;
        this.data = data;
        this.width = width;
    }


    @Override
    public CilpVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new CilpVideoAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.clip_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CilpVideoAdapter.ViewHolder holder, int position) {
        // The cast assumes the image's parent in clip_video_item is a RelativeLayout; any other
        // parent type throws ClassCastException here.
        RelativeLayout.LayoutParams img_backgroundLayoutParams = (RelativeLayout.LayoutParams) holder.img_background.getLayoutParams();
        img_backgroundLayoutParams.width = width;
        // Setting the params back is what makes the view lay out again with the new width.
        holder.img_background.setLayoutParams(img_backgroundLayoutParams);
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
