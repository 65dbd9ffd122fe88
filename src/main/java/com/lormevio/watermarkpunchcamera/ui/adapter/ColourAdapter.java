/*
 * Shows drawable resources from an int array, one per item, and reports which one was tapped. When
 * it creates a holder, the adapter gives it the listener and the same array. The holder looks up
 * its tapped position in that array and passes the resource id to the listener.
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

import com.lormevio.watermarkpunchcamera.R;

public class ColourAdapter extends RecyclerView.Adapter<ColourAdapter.ViewHolder> {
    private Context context;
    private ColourAdapter.OnRecyclerItemClickListener mListener;
    /**
     * Drawable resource ids, one per item; the array length is the item count.
     */
    private int[] data;

    public ColourAdapter(Context context, int[] data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ColourAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The listener is copied into the holder here, so setBgItemClickListener has to be called
        // before the list creates its holders; holders made earlier keep the earlier value.
        return new ColourAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_colour, parent, false), mListener, data);
    }

    @Override
    public void onBindViewHolder(ColourAdapter.ViewHolder holder, int position) {
        holder.img_bg.setImageResource(data[position]);
    }

    @Override
    public int getItemCount() {
        return data.length;
    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_bg)
        ImageView img_bg;

        private OnRecyclerItemClickListener mListener;
        private int[] data;

        ViewHolder(View view, OnRecyclerItemClickListener mListener, int[] strings) {
            super(view);
            ButterKnife.bind(this, view);
            data = strings;

            view.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The third argument is the resource id at that position; with data = {a, b, c}, a tap
            // on the second item gives position 1 and b.
            mListener.onItemClick(v, position, data[position]);
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View v, int position, int colour);
    }

    public void setBgItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }


}
