/*
 * Shows signature tiles as squares with sides of amount pixels, one per SignEntity. An entry whose
 * imgPath is "no" becomes an add tile; any other path is loaded as an image with a choice mark and
 * a close icon. Taps on a tile or its close icon go to one listener with the position and entity.
 * The listener and the data list are handed to each holder at creation, so setBgItemClickListener
 * must be called before rows are created.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.SignEntity;

import java.util.ArrayList;

public class SignAdapter extends RecyclerView.Adapter<SignAdapter.ViewHolder> {
    private OnRecyclerItemClickListener mListener;
    private Context context;
    private ArrayList<SignEntity> data ;
    /**
     * Side length in pixels applied to rl_title's width and height on every bind.
     */
    private int amount;

    // 初始化
    public SignAdapter(Context context, ArrayList<SignEntity> data, int amount) {
        this.context = context;
        this.data = data;
        this.amount = amount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_sign,parent,false),mListener,data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The cast holds only while rl_title's parent in recycler_sign is a LinearLayout; any
        // other parent throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rl_title.getLayoutParams();
        layoutParams.width =amount ;
        layoutParams.height = amount;
        holder.rl_title.setLayoutParams(layoutParams);

        // imgPath must not be null because equals is called on it; "no" hides both marks and shows
        // the add drawable.
        if (data.get(position).imgPath.equals("no")){
            holder.img_is_choice.setVisibility(View.GONE);
            holder.img_close.setVisibility(View.GONE);
            // Clearing Glide first stops a load started when this reused view showed an image row
            // from landing after the add drawable is set.
            Glide.with(context).clear(holder.img_bg);
            holder.img_bg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_sign));
        }else{
            holder.img_is_choice.setVisibility(View.VISIBLE);
            holder.img_close.setVisibility(View.VISIBLE);

            // White shows while the file loads and if the load fails.
            Glide.with(context).load(data.get(position).imgPath)
                    .apply(new RequestOptions().placeholder(R.color.white).error(R.color.white))
                    .into(holder.img_bg);
        }
        // isChoice 0 picks the unselected mark and any other value picks the selected one; add
        // tiles get the mark too but keep it hidden.
        if (data.get(position).isChoice == 0){
            holder.img_is_choice.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_no_xz));
        }else{
            holder.img_is_choice.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_yes_xz));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // 定义接口
    public interface OnRecyclerItemClickListener {
        void onItemClick(View v, int position, SignEntity select);
    }

    public void setBgItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }
    // 使内部类成为静态内部类
    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.img_bg)
        ImageView img_bg;
        @BindView(R.id.img_close)
        ImageView img_close;
        @BindView(R.id.img_is_choice)
        ImageView img_is_choice;
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        private ArrayList<SignEntity> data;

        private OnRecyclerItemClickListener mListener;

        /**
         * The list is kept by reference, so onClick reads the entity at the tap-time position
         * rather than the one last bound.
         */
        ViewHolder(View view, OnRecyclerItemClickListener listener, ArrayList<SignEntity> data) {
            super(view);

            ButterKnife.bind(this, view);

            this.data = data;

            view.setOnClickListener(this);
            img_close.setOnClickListener(this);

            this.mListener = listener;
        }

        @Override
        public void onClick(View view) {

            if (getAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
            // Both branches report alike; the listener separates the close icon from the tile by
            // view id.
            if (view.getId() == R.id.img_close){
                mListener.onItemClick(view, getAdapterPosition(), data.get(getAdapterPosition()));
            }else{
                mListener.onItemClick(view, getAdapterPosition(), data.get(getAdapterPosition()));
            }
        }
    }
}
