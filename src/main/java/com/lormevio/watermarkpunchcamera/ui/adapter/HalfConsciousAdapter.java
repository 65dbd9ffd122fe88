/*
 * Displays one ConsciousView per entry of tiltList, where each entry is itself a list of ArcEntity
 * objects that the view receives whole through setClassic. The adapter keeps no selection state.
 * It only forwards row clicks, with the clicked position, to the listener given to
 * setItemClickListener.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ArcEntity;
import com.lormevio.watermarkpunchcamera.ui.widget.ConsciousView;

import java.util.ArrayList;

public class HalfConsciousAdapter extends RecyclerView.Adapter<HalfConsciousAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ArrayList<ArcEntity>> tiltList;
    private OnRecyclerItemClickListener mListener;

    public HalfConsciousAdapter(Context context, ArrayList<ArrayList<ArcEntity>> tiltList) {
        this.context = context;
        this.tiltList = tiltList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener in effect at inflation is fixed into the holder, so set it before the list
        // is first laid out.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_half_conscious, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The inner list is passed as is, so the view gets whatever ArcEntity items that position
        // holds at bind time.
        holder.cv_classic.setClassic(tiltList.get(position));
    }

    @Override
    public int getItemCount() {
        return tiltList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cv_classic)
        ConsciousView cv_classic;
        private OnRecyclerItemClickListener mListener;

        ViewHolder(View itemView, OnRecyclerItemClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the row is pending removal or a data
            // change has not yet been laid out; the click is ignored then.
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

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }
}
