/*
 * Lists typeface choices, each shown either as a text title or as a logo image loaded from a URL,
 * plus the img_xz image when the entry's font file is not on disk. An entry whose typeface value
 * is "no" is the text-only case and never shows img_xz. Each holder keeps the adapter's list and
 * listener from the time it was created. A tap passes the position and the entry at that position
 * to the listener.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.TypefaceEntity;

import java.io.File;
import java.util.ArrayList;

public class TypefaceAdapter extends RecyclerView.Adapter<TypefaceAdapter.ViewHolder> {
    private Context context;
    private OnRecyclerItemClickListener mListener;
    private ArrayList<TypefaceEntity> data;
    public TypefaceAdapter(Context context, ArrayList<TypefaceEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_typeface, viewGroup, false)
                , mListener
                , data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.tv_typeface.setText(data.get(i).title);
        // Otherwise the logo replaces the title, with white filling the image while it loads or if
        // loading fails.
        if(data.get(i).typeface.equals("no")){
            holder.img_logo.setVisibility(View.GONE);
            holder.tv_typeface.setVisibility(View.VISIBLE);
        }else {
            Glide.with(context)
                    .load(data.get(i).image_url)
                    .apply(new RequestOptions()
                            .placeholder(R.color.white)
                            .error(R.color.white)
                    )
                    .into(holder.img_logo);
            // Both branches set both visibilities because a recycled holder may still hold another
            // entry's state.
            holder.img_logo.setVisibility(View.VISIBLE);
            holder.tv_typeface.setVisibility(View.GONE);
        }
        // The typeface value is treated as a file path: img_xz shows only for a real path whose
        // file does not exist yet.
        if(!new File(data.get(i).typeface).exists()&&!data.get(i).typeface.equals("no")){
            holder.img_xz.setVisibility(View.VISIBLE);
        }else {
            holder.img_xz.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_typeface)
        TextView tv_typeface;
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.img_xz)
        ImageView img_xz;
        private OnRecyclerItemClickListener mListener;
        private int type;
        private ArrayList<TypefaceEntity> data;

        ViewHolder(View view, OnRecyclerItemClickListener mListener, ArrayList<TypefaceEntity> data) {
            super(view);
            ButterKnife.bind(this, view);
            this.data = data;
            view.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The entry comes from the list captured at creation, which is the adapter's own list
            // object. It matches the position as long as the adapter is notified of changes.
            mListener.onItemClick(view, position,data.get(position));
        }
    }

    public void setBgItemClickListener(OnRecyclerItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position,TypefaceEntity data);
    }
}
