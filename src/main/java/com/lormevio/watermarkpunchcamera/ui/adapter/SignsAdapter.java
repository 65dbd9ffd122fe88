/*
 * Shows preset tiles drawn from drawable resources, one per SignsEntity. Each tile is a square
 * with sides of amount pixels, showing the image from imgId and a choice mark only when isYC is 1.
 * Taps call the listener with the tile's position and entity. The listener and list reach each
 * holder at creation, so setBgItemClickListener must come before rows are created.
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

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.SignsEntity;

import java.util.ArrayList;

public class SignsAdapter extends RecyclerView.Adapter<SignsAdapter.ViewHolder> {
    private OnRecyclerItemClickListener mListener;
    private Context context;
    private ArrayList<SignsEntity> data ;
    /**
     * Tile side in pixels, written to rl_title's width and height on each bind.
     */
    private int amount;

    // 初始化
    public SignsAdapter(Context context, ArrayList<SignsEntity> data, int amount) {
        this.context = context;
        this.data = data;
        this.amount = amount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_signs,parent,false),mListener,data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The cast requires rl_title's parent in recycler_signs to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rl_title.getLayoutParams();
        layoutParams.width =amount ;
        layoutParams.height = amount;
        holder.rl_title.setLayoutParams(layoutParams);

        // imgId must name an existing drawable, or Resources.getDrawable throws NotFoundException.
        holder.img_bg.setImageDrawable(context.getResources().getDrawable(data.get(position).imgId));
        // Only isYC equal to 1 shows the mark; 0 or any other value hides it.
        if (data.get(position).isYC ==1){
            holder.img_is_choice.setVisibility(View.VISIBLE);
        }else{
            holder.img_is_choice.setVisibility(View.GONE);
        }
        // isChoice 0 picks the unselected drawable and any other value the selected one, so
        // isChoice 2 also shows as selected.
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
        void onItemClick(View v, int position, SignsEntity select);
    }

    public void setBgItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }
    // 使内部类成为静态内部类
    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.img_bg)
        ImageView img_bg;
        @BindView(R.id.img_is_choice)
        ImageView img_is_choice;
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        private ArrayList<SignsEntity> data;

        private OnRecyclerItemClickListener mListener;

        ViewHolder(View view, OnRecyclerItemClickListener listener, ArrayList<SignsEntity> data) {
            super(view);

            ButterKnife.bind(this, view);

            this.data = data;

            view.setOnClickListener(this);

            this.mListener = listener;
        }

        @Override
        public void onClick(View view) {

            // Position is read at tap time so inserts or removals since binding are counted;
            // NO_POSITION means the row is leaving and the tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mListener.onItemClick(view, position, data.get(position));
        }
    }
}
