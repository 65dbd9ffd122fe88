/*
 * Shows template covers as a list of images, each sized from its entry's stored width and height
 * and loaded through Glide with a default image while loading or on failure. View type 0 builds a
 * cover holder and any other type builds a footer holder with a load-more label; the type depends
 * only on whether the position equals the list size. A tap on a cover reaches the listener that
 * each holder received when it was created. So setItemClickListener must run before the list first
 * lays out its items.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.TemplateInfoEntity;

import java.util.ArrayList;

public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnRecyclerItemClickListener mListener;
    private ArrayList<TemplateInfoEntity> data;
    private int type;
    private int size = 1;
    private String url = "https://storage.example/MinImg/template_cover/";
    public TemplateAdapter(Context context, ArrayList<TemplateInfoEntity> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 is returned for every position inside the list, so cover items take this branch.
        if (i == 0) {
            return new TemplateAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_template, viewGroup, false), mListener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.rv_item_footer, viewGroup, false);
            return new TemplateAdapter.FooterHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.img_template.getLayoutParams();
            // Two columns share the screen width less 30dp: a 1080px display with dip2px(30) = 90
            // gives (1080 - 90) / 2 = 495px.
            layoutParams.width = (AppApplication.getDisplayWidth() - CommonUtils.dip2px(30)) / 2;
            // Keeps the entry's aspect ratio with integer math, multiplying before dividing:
            // height 800 and width 600 give 800 * 495 / 600 = 660px. The entry's width must
            // therefore be nonzero.
            layoutParams.height = data.get(i).height * layoutParams.width / data.get(i).width;
            viewHolder.img_template.setLayoutParams(layoutParams);
            Glide.with(context)
                    .load(data.get(i).cover)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_default_img)
                            .error(R.drawable.ic_default_img)
                    )
                    .into(viewHolder.img_template);
        } else {
            FooterHolder footerHolder = (FooterHolder) holder;
            footerHolder.tv_load.setText("加载更多...");
        }
    }

    public void setSzie(int size) {
        this.size = size;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last entry maps to the footer type.
        if (position == data.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_template)
        ImageView img_template;
        private OnRecyclerItemClickListener mListener;

        ViewHolder(View view, OnRecyclerItemClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            // The item root and the image share one handler, so a tap on either reports the same
            // position.
            view.setOnClickListener(this);
            this.mListener = mListener;
            img_template.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() returns -1 while the holder is pending a layout change. Such a
            // click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The listener must have been set before this holder was created, since a null
            // listener would throw here.
            mListener.onItemClick(view, position);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_load)
        TextView tv_load;

        FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setItemClickListener(OnRecyclerItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }
}
