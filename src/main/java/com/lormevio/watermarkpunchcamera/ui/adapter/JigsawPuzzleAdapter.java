/*
 * Shows jigsaw layout previews, one ClassicView per list of JigsawShowEntity in tiltList. Every
 * row is 70 dp tall, and its width follows classicType, which selects one of five aspect ratios
 * for all rows at once. onBindViewHolder resizes the rl_external container first and then passes
 * the same width and height in pixels to the ClassicView. Row clicks go to the listener set
 * through setItemClickListener.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.JigsawShowEntity;
import com.lormevio.watermarkpunchcamera.ui.widget.ClassicView;

import java.util.ArrayList;

public class JigsawPuzzleAdapter extends RecyclerView.Adapter<JigsawPuzzleAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ArrayList<JigsawShowEntity>> tiltList;
    /**
     * Chooses the row aspect ratio as width:height: 0 is square, 1 is 3:4, 2 is 4:3, 3 is 9:16 and
     * 4 is 16:9; it starts at 0.
     */
    private int classicType = 0;
    private OnRecyclerItemClickListener mListener;

    public JigsawPuzzleAdapter(Context context, ArrayList<ArrayList<JigsawShowEntity>> tiltList) {
        this.context = context;
        this.tiltList = tiltList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_jigsaw_puzzle, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The cast requires rl_external to sit directly inside a RelativeLayout in
        // recycler_jigsaw_puzzle.
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) holder.rl_external.getLayoutParams();
        // Width is the height times the ratio, multiplied before dividing so integer division
        // loses less; with dip2px(70) = 210, case 1 gives 210*3/4 = 157 and case 4 gives 210*16/9
        // = 373. A classicType outside 0-4 leaves the width from the inflated layout or from the
        // holder's previous bind.
        switch (classicType) {
            case 0:
                ll.width = CommonUtils.dip2px(70);
                break;
            case 1:
                ll.width = CommonUtils.dip2px(70) * 3 / 4;
                break;
            case 2:
                ll.width = CommonUtils.dip2px(70) * 4 / 3;
                break;
            case 3:
                ll.width = CommonUtils.dip2px(70) * 9 / 16;
                break;
            case 4:
                ll.width = CommonUtils.dip2px(70) * 16 / 9;
                break;
        }
        // Reassigning the params makes the container lay out again with the new width.
        holder.rl_external.setLayoutParams(ll);
        holder.cv_classic.setClassic(tiltList.get(position), ll.width, CommonUtils.dip2px(70));
    }

    @Override
    public int getItemCount() {
        return tiltList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cv_classic)
        ClassicView cv_classic;
        @BindView(R.id.rl_external)
        RelativeLayout rl_external;
        private OnRecyclerItemClickListener mListener;

        ViewHolder(View itemView, OnRecyclerItemClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mListener.onItemClick(v, position);
        }
    }

    /**
     * View1Holder repeats ViewHolder's view lookup and click forwarding.
     */
    static class View1Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cv_classic)
        ClassicView cv_classic;
        @BindView(R.id.rl_external)
        RelativeLayout rl_external;
        private OnRecyclerItemClickListener mListener;

        View1Holder(View itemView, OnRecyclerItemClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mListener.onItemClick(v, position);
        }
    }

    public void setItemClickListener(OnRecyclerItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their old width until
     * they are bound again.
     */
    public void setClassicType(int classicType) {
        this.classicType = classicType;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }
}
