/*
 * Lists FilterEntity names and marks the chosen filter with an image. Each holder receives the
 * adapter's list and listener when it is created, and a tap reports the entry at the holder's
 * current position. The adapter only displays isChoice. To move the marker, the entries must be
 * changed and rebound.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.FilterEntity;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private Context context;
    private FilterAdapter.OnRecyclerItemClickListener mListener;
    private ArrayList<FilterEntity> data;

    public FilterAdapter(Context context, ArrayList<FilterEntity> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The listener is copied into the holder here; one set later does not reach holders
        // already made.
        return new FilterAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_filter, parent, false), mListener, data);
    }

    @Override
    public void onBindViewHolder(FilterAdapter.ViewHolder holder, int position) {
        holder.tv_name.setText(data.get(position).name);
        // isChoice 1 shows the marker and any other value hides it. Both branches are needed
        // because a reused holder may still show the marker from its last item.
        if (data.get(position).isChoice == 1) {
            holder.img_is_xz.setVisibility(View.VISIBLE);
        } else {
            holder.img_is_xz.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.img_is_xz)
        ImageView img_is_xz;

        private FilterAdapter.OnRecyclerItemClickListener mListener;
        private ArrayList<FilterEntity> data;

        ViewHolder(View view, FilterAdapter.OnRecyclerItemClickListener mListener, ArrayList<FilterEntity> strings) {
            super(view);
            ButterKnife.bind(this, view);
            data = strings;


            view.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION comes back while the holder is detached or its item was removed; the
            // click is then ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Passes the entry along with its index; a tap on the third row gives position 2 and
            // data.get(2).
            mListener.onItemClick(v, position, data.get(position));
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View v, int position, FilterEntity item);
    }

    public void setBgItemClickListener(FilterAdapter.OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

}
