/*
 * Lists ExamplesEntity titles as text rows and reports the tapped entry. When it creates a holder,
 * the adapter shares its list and listener with it. onClick maps the holder's current position
 * back into that list and passes the entry to the listener.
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

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ExamplesEntity;

import java.util.ArrayList;

public class ExamplesAdapter extends RecyclerView.Adapter<ExamplesAdapter.ViewHolder> {
    private Context context;
    private ExamplesAdapter.OnRecyclerItemClickListener mListener;
    /**
     * Same list object the caller passed in, and holders read it too, so the caller's edits show
     * in both once the adapter is notified.
     */
    private ArrayList<ExamplesEntity> data;

    public ExamplesAdapter(Context context, ArrayList<ExamplesEntity> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ExamplesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Each holder keeps the listener held at this moment, so setBgItemClickListener must run
        // before the first layout.
        return new ExamplesAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_examples, parent, false), mListener, data);
    }

    @Override
    public void onBindViewHolder(ExamplesAdapter.ViewHolder holder, int position) {
        // Only the title is set; view_ is bound in the holder but not changed here.
        holder.tv_title.setText(data.get(position).title);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.view_)
        View view_;
        private ExamplesAdapter.OnRecyclerItemClickListener mListener;
        private ArrayList<ExamplesEntity> data;

        ViewHolder(View view, ExamplesAdapter.OnRecyclerItemClickListener mListener, ArrayList<ExamplesEntity> strings) {
            super(view);
            ButterKnife.bind(this, view);
            data = strings;


            view.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            // A holder detached from the adapter reports NO_POSITION; returning early avoids
            // data.get(-1).
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // onClick calls the listener without a null check, so one must be set before items are
            // tapped.
            mListener.onItemClick(v, position, data.get(position));
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View v, int position, ExamplesEntity item);
    }

    public void setBgItemClickListener(ExamplesAdapter.OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

}
