/*
 * Lists one row per Boolean in the given list and reports taps together with that row's Boolean.
 * The listener and the adapter's own list reference are handed to each holder when it is created.
 * setBgItemClickListener must therefore run before rows exist. Because the list is shared, not
 * copied, a click on an existing holder sees later changes to its entries.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.watermarkpunchcamera.R;

import java.util.ArrayList;

public class PathAdapter extends RecyclerView.Adapter<PathAdapter.ViewHolder> {
    private OnRecyclerItemClickListener mListener;
    private Context context;
    private ArrayList<Boolean> data ;

    // 初始化
    public PathAdapter(Context context, ArrayList<Boolean> data ) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the list itself so a holder can look up the flag for whatever position it is
        // later recycled to.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_path,parent,false),mListener,data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // 定义接口
    public interface OnRecyclerItemClickListener {
        /**
         * select is the list entry at position at the moment of the tap.
         */
        void onItemClick(View v, int position, Boolean select);
    }

    public void setBgItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }
    // 使内部类成为静态内部类
    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.img_close)
        ImageView img_close;
        private int type;
        private ArrayList<Boolean> data;

        private OnRecyclerItemClickListener mListener;

        /**
         * Both the whole row and the close icon route to this onClick, so one listener serves both
         * views.
         */
        ViewHolder(View view, OnRecyclerItemClickListener listener, ArrayList<Boolean> data) {
            super(view);

            ButterKnife.bind(this, view);
            this.data = data;
            view.setOnClickListener(this);
            img_close.setOnClickListener(this);

            this.mListener = listener;
        }

        @Override
        public void onClick(View view) {

            // Taps are ignored while the row has no adapter position, as during removal.
            if (getAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
            // Either view reports the same position and flag; a listener tells the close icon from
            // the row by the id of v.
            if (view.getId() == R.id.img_close){
                mListener.onItemClick(view, getAdapterPosition(),data.get(getAdapterPosition()));
            }else{
                mListener.onItemClick(view, getAdapterPosition(),data.get(getAdapterPosition()));
            }
        }
    }
}
