/*
 * Shows VIP plan entries in a RecyclerView, one row per entity, and reports row taps to a
 * listener. The adapter and every holder share the same list reference, so a tap reads the entity
 * at the holder's current adapter position from that list. Each holder copies the listener when it
 * is created. setBgItemClickListener must therefore run before rows are created, or those holders
 * keep a null listener and ignore taps.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.VipListEntity;

import java.util.ArrayList;

public class VipListAdapter extends RecyclerView.Adapter<VipListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<VipListEntity> data;
    private VipListAdapter.OnRecyclerItemClickListener mListener;

    public VipListAdapter(Context context, ArrayList<VipListEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public VipListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VipListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_vip_list, parent, false), mListener, data);
    }

    @Override
    public void onBindViewHolder(VipListAdapter.ViewHolder holder, int position) {
        // An isChoice of 0 gets the unselected shape, and any other value, such as 1, gets the
        // selected one. Both branches set a background, so a recycled row never keeps its previous
        // highlight.
        if (data.get(position).isChoice == 0) {
            holder.rl_all.setBackground(context.getResources().getDrawable(R.drawable.shape_vip_no));
        } else {
            holder.rl_all.setBackground(context.getResources().getDrawable(R.drawable.shape_vip_yes));
        }
        holder.tv_title.setText(data.get(position).title);
        // The original price is shown after a fixed label and a yen sign. The promotion price on
        // the next line is set as it stands.
        holder.tv_original.setText("原价 ￥" + data.get(position).original_price);
        holder.tv_money.setText(data.get(position).promotion_price);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setBgItemClickListener(VipListAdapter.OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position, VipListEntity entity);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_original)
        TextView tv_original;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.rl_all)
        RelativeLayout rl_all;
        private VipListAdapter.OnRecyclerItemClickListener mListener;
        private ArrayList<VipListEntity> data;
        private int type;

        ViewHolder(View view, VipListAdapter.OnRecyclerItemClickListener mListener, ArrayList<VipListEntity> data) {
            super(view);
            ButterKnife.bind(this, view);
            this.data = data;
            view.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            // A holder whose row was removed before the layout updated has NO_POSITION (-1).
            // Returning here avoids calling data.get(-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
            if (mListener != null) {
                mListener.onItemClick(view, getAdapterPosition(), data.get(getAdapterPosition()));
            }
        }
    }

}
