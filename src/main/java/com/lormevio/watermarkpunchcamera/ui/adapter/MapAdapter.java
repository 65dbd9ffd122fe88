/*
 * Shows map search tips as a list, one row per Tip with its name above its address, and reports
 * taps on rows. setItemClickListener stores a listener that is copied into each holder when the
 * holder is created. It must therefore be set before the list first creates rows, because holders
 * made earlier keep the old one. The adapter keeps the caller's list itself, not a copy, and reads
 * it for the count and every bind.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Tip;
import com.lormevio.watermarkpunchcamera.R;

import java.util.ArrayList;

public class MapAdapter extends RecyclerView.Adapter<MapAdapter.ViewHolder> {
    private OnRecyclerItemClickListener mListener;
    private Context context;
    private ArrayList<Tip> data ;

    // 初始化
    public MapAdapter(Context context, ArrayList<Tip> data ) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView adds the row itself; the holder
        // receives whatever listener is set at this moment.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_map,parent,false),mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Reads the tip at position on every bind because holders are reused for other rows.
        holder.tv_address.setText(data.get(position).getName());
        holder.tv_address_info.setText(data.get(position).getAddress());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // 定义接口
    public interface OnRecyclerItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }
    // 使内部类成为静态内部类
    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_address_info)
        TextView tv_address_info;

        private OnRecyclerItemClickListener mListener;

        /**
         * ButterKnife.bind fills tv_address and tv_address_info by id before any bind touches
         * them.
         */
        ViewHolder(View view, OnRecyclerItemClickListener listener) {
            super(view);

            ButterKnife.bind(this, view);

            view.setOnClickListener(this);

            this.mListener = listener;
        }
        @Override
        public void onClick(View view) {
                // getAdapterPosition gives NO_POSITION while the row is being removed or before a
                // pending layout places it, so such taps are dropped instead of reporting a stale
                // index.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onItemClick(view, position);
        }

    }
}
