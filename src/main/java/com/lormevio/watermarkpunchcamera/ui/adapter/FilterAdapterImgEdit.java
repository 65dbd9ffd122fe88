/*
 * Shows a list of colour-matrix filters as thumbnails, one row per float array in data, with a
 * check mark on rows whose isSelection entry is 1. onCreateViewHolder inflates a row and hands the
 * current listener and data to the holder. onBindViewHolder tints the row image with its matrix
 * and sets the check mark. A row click reports the position and its matrix back through
 * OnRecyclerItemClickListener.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.watermarkpunchcamera.R;

import java.util.ArrayList;

public class FilterAdapterImgEdit extends RecyclerView.Adapter<FilterAdapterImgEdit.ViewHolder> {

    private Context context;
    private float[][] data;
    private ArrayList<Integer> isSelection;
    /**
     * One ColorMatrix is reused for every bind, and each bind wraps it in a fresh
     * ColorMatrixColorFilter.
     */
    private ColorMatrix colorMatrix = new ColorMatrix();
    private OnRecyclerItemClickListener mListener;

    public FilterAdapterImgEdit(Context context, float[][] data, ArrayList<Integer> isSelection) {
        this.context = context;
        this.data = data;
        this.isSelection = isSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the listener it receives here, so setBgItemClickListener must be called
        // before rows are created; holders made while it is null throw a NullPointerException on
        // click.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_filter_img_edit, parent, false), mListener, data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each data entry must hold a 4x5 matrix as at least 20 floats, row by row, as
        // ColorMatrix.set expects.
        colorMatrix.set(data[position]);
        holder.img_bg.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // isSelection needs an entry for every data index; any value other than 1 hides the check
        // mark.
        if (isSelection.get(position) == 1) {
            holder.img_choice.setVisibility(View.VISIBLE);
        } else {
            holder.img_choice.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public void setBgItemClickListener(OnRecyclerItemClickListener mListener) {
        this.mListener = mListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_choice)
        ImageView img_choice;
        @BindView(R.id.img_bg)
        ImageView img_bg;
        private float[][] data;
        private OnRecyclerItemClickListener mListener;

        ViewHolder(View itemView, OnRecyclerItemClickListener mListener, float[][] data) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.data = data;
            itemView.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mListener.onItemClick(view, position, data[position]);
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int postion, float[] item);
    }
}
