/*
 * Shows background choices as square tiles and reports the tapped ColourBgEntity. Each entry is
 * drawn in one of three ways. If colour is not -1, it is a solid colour resource. Otherwise, if
 * both startColor and endColor are set, it is a two-colour gradient. Otherwise Glide loads an
 * image from a fixed base URL plus imgPath. Only an entry with isSelection 1 shows the view_xz
 * marker. Holders share the adapter's list and listener.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;

import java.util.ArrayList;

public class ColourAdapterImgEdit extends RecyclerView.Adapter<ColourAdapterImgEdit.ViewHolder> {
    /**
     * Side length in pixels for each tile; the tile is made width by width.
     */
    private int width;
    private Context context;
    private ColourAdapterImgEdit.OnRecyclerItemClickListener mListener;
    private ArrayList<ColourBgEntity> data;

    public ColourAdapterImgEdit(Context context, ArrayList<ColourBgEntity> data, int width) {
        this.context = context;
        this.data = data;
        this.width = width;
    }


    @Override
    public ColourAdapterImgEdit.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new ColourAdapterImgEdit.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_color, parent, false), mListener, data);
    }

    @Override
    public void onBindViewHolder(ColourAdapterImgEdit.ViewHolder holder, final int position) {
        // The params type comes from rl_title's parent, which must be a LinearLayout; with width
        // 120, the tile becomes 120 by 120.
        LinearLayout.LayoutParams rl_titleLayoutParams = (LinearLayout.LayoutParams) holder.rl_title.getLayoutParams();
        rl_titleLayoutParams.width = width;
        rl_titleLayoutParams.height = width;
        holder.rl_title.setLayoutParams(rl_titleLayoutParams);
        // Holders are reused, so this cancels a Glide load started for an earlier position and
        // removes a gradient left by an earlier bind before this entry is drawn.
        Glide.with(context).clear(holder.img_colour);
        holder.img_colour.setBackgroundDrawable(null);
        if (data.get(position).colour != -1) {
            // A colour of 0 shows the ic_touming_ drawable. Any other value is passed on as a
            // resource id.
            if (data.get(position).colour == 0) {
                holder.img_colour.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_touming_));
            } else {
                holder.img_colour.setImageResource(data.get(position).colour);
            }
        } else if (data.get(position).startColor != -1
                && data.get(position).endColor != -1) {
            int[] colors = new int[2];
            colors[0] = data.get(position).startColor;
            colors[1] = data.get(position).endColor;
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
            final int sdk = Build.VERSION.SDK_INT;
            // A transparent foreground keeps an image from an earlier bind from covering the
            // gradient drawn as background.
            holder.img_colour.setImageResource(R.color.white_transparent);
            // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.img_colour.setBackgroundDrawable(gd);
            } else {
                holder.img_colour.setBackground(gd);
            }
        } else {
            // Reached when colour is -1 and at least one gradient end is -1; white shows while
            // loading and on failure.
            Glide.with(context)
                    .load("https://cdn.example/ImgBg/" + data.get(position).imgPath)
                    .apply(new RequestOptions().placeholder(R.color.white)
                            .error(R.color.white))
                    .into(holder.img_colour);
        }
        if (data.get(position).isSelection == 1) {
            holder.view_xz.setVisibility(View.VISIBLE);
        } else {
            holder.view_xz.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_colour)
        ImageView img_colour;
        @BindView(R.id.view_bk)
        View view_bk;
        @BindView(R.id.view_xz)
        TextView view_xz;
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        private ColourAdapterImgEdit.OnRecyclerItemClickListener mListener;
        private ArrayList<ColourBgEntity> data;

        private int type;

        /**
         * Keeps the listener the adapter held when this holder was created; later
         * setBgItemClickListener calls do not reach existing holders.
         */
        ViewHolder(View view, ColourAdapterImgEdit.OnRecyclerItemClickListener mListener, ArrayList<ColourBgEntity> strings) {
            super(view);
            ButterKnife.bind(this, view);
            data = strings;

            view.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            // If the holder was removed, getAdapterPosition returns NO_POSITION and the click is
            // dropped instead of indexing the list with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mListener.onItemClick(v, position, data.get(position));
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View v, int position, ColourBgEntity item);
    }

    public void setBgItemClickListener(ColourAdapterImgEdit.OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

}
