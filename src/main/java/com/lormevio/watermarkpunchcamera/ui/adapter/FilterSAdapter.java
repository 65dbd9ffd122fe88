/*
 * Lists colour-matrix filters for selection, pairing each float array in data with the flag in
 * isSelection at the same index. Rows are inflated from recycler_filters. Binding applies the
 * row's matrix as a colour filter on img_bg and shows img_choice only when the flag equals 1.
 * Clicking a row passes its adapter position and the matching float array to the listener set
 * through setBgItemClickListener.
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

public class FilterSAdapter extends RecyclerView.Adapter<FilterSAdapter.ViewHolder> {

    private Context context;
    private float[][] data;
    private ArrayList<Integer> isSelection;
    /**
     * Shared scratch matrix: each bind loads it with the current row's values and turns it into a
     * new filter at once.
     */
    private ColorMatrix colorMatrix = new ColorMatrix();
    private OnRecyclerItemClickListener mListener;

    public FilterSAdapter(Context context, float[][] data, ArrayList<Integer> isSelection) {
        this.context = context;
        this.data = data;
        this.isSelection = isSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is copied into each new holder, so a later setBgItemClickListener call does
        // not reach holders that already exist.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_filters, parent, false), mListener, data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        colorMatrix.set(data[position]);
        holder.img_bg.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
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
        @BindView(R.id.img_bg)
        ImageView img_bg;
        @BindView(R.id.img_choice)
        ImageView img_choice;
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
            // NO_POSITION means the row is being removed or its position is not yet known after a
            // data change, so the click is dropped instead of indexing data with -1.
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
