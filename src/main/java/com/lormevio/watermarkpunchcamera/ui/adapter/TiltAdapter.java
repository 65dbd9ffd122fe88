/*
 * Lists groups of tilt entries, one cell per inner list, each passed to a tilt image view with a
 * fixed 70dp height and a width chosen by the current tilt type. Changing the type through
 * setTiltType redraws every cell with the new width. Taps go to the listener a holder was given at
 * creation, so the adapter's listener should be set before cells are built.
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
import com.lormevio.watermarkpunchcamera.entity.TiltShowEntity;
import com.lormevio.watermarkpunchcamera.ui.widget.TiltImgView;

import java.util.ArrayList;

public class TiltAdapter extends RecyclerView.Adapter<TiltAdapter.ViewHolder> {
    private Context context;
    private OnRecyclerItemClickListener mListener;
    private ArrayList<ArrayList<TiltShowEntity>> tiltList;
    private int tiltType = 0;

    public TiltAdapter(Context context, ArrayList<ArrayList<TiltShowEntity>> tiltList) {
        this.context = context;
        this.tiltList = tiltList;
    }

    @Override
    public TiltAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TiltAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_tilt, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(TiltAdapter.ViewHolder holder, int position) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_external.getLayoutParams();
        // The width is 70dp times an aspect factor. If dip2px(70) returns 210, type 1 gives 630 /
        // 4 = 157, type 2 gives 280, type 3 gives 118 and type 4 gives 373. Any other type leaves
        // the width the layout params already had.
        switch (tiltType) {
            case 1:
                layoutParams.width = CommonUtils.dip2px(70) * 3 / 4;
                break;
            case 0:
                layoutParams.width = CommonUtils.dip2px(70);
                break;
            case 2:
                layoutParams.width = CommonUtils.dip2px(70) * 4 / 3;
                break;
            case 3:
                layoutParams.width = CommonUtils.dip2px(70) * 9 / 16;
                break;
            case 4:
                layoutParams.width = CommonUtils.dip2px(70) * 16 / 9;
                break;
        }
        holder.rl_external.setLayoutParams(layoutParams);
        // The widget receives the row's whole inner list, plus the width just set and the 70dp
        // height.
        holder.cv_tilt.setTilt(tiltList.get(position), layoutParams.width, CommonUtils.dip2px(70));
    }

    @Override
    public int getItemCount() {
        return tiltList.size();
    }

    public void setTiltType(int tiltType) {
        this.tiltType = tiltType;
        // Every row's width depends on the type, so the whole data set is refreshed.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnRecyclerItemClickListener mListener;
        @BindView(R.id.rl_external)
        RelativeLayout rl_external;
        @BindView(R.id.cv_tilt)
        TiltImgView cv_tilt;

        ViewHolder(View view, OnRecyclerItemClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the item root is clickable here, and a tap at a position not yet laid out is
            // skipped.
            view.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mListener.onItemClick(view, position);
        }
    }

    public void setItemClickListener(OnRecyclerItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }
}
