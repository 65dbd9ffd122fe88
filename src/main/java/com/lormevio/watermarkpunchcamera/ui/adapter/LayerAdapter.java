/*
 * Lists drawable resources as layer choices, where each Integer in data is a resource id. The
 * first row shows its drawable in img_wu and every later row shows it in img_stickers, with the
 * other view hidden. Row clicks report the view, the position and the resource id to the listener
 * set by setBgItemClickListener.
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

import java.util.ArrayList;

public class LayerAdapter extends RecyclerView.Adapter<LayerAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Integer> data;
    private OnRecyclerItemClickListener mListener;

    public LayerAdapter(Context context, ArrayList<Integer> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders keep the listener present at creation; a holder built before
        // setBgItemClickListener holds null and throws on click.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_layer, parent, false), mListener, data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both views are set on each bind because holders are recycled: without this, a holder
        // last used for row 0 would keep img_wu showing at, say, position 3.
        if (position == 0) {
            holder.img_wu.setVisibility(View.VISIBLE);
            holder.img_stickers.setVisibility(View.GONE);
            // getDrawable(int) throws Resources.NotFoundException when the entry is not a valid
            // drawable id.
            holder.img_wu.setImageDrawable(context.getResources().getDrawable(data.get(position)));
        } else {
            holder.img_wu.setVisibility(View.GONE);
            holder.img_stickers.setVisibility(View.VISIBLE);
            holder.img_stickers.setImageDrawable(context.getResources().getDrawable(data.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setBgItemClickListener(OnRecyclerItemClickListener mListener) {
        this.mListener = mListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_wu)
        ImageView img_wu;
        @BindView(R.id.img_stickers)
        ImageView img_stickers;
        private ArrayList<Integer> data;
        private int type;
        private OnRecyclerItemClickListener mListener;

        ViewHolder(View itemView, OnRecyclerItemClickListener mListener, ArrayList<Integer> data) {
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
            // The item sent is the resource id read from data at click time, not at bind time.
            mListener.onItemClick(view, position, data.get(position));
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int postion, Integer item);
    }
}
