/*
 * Shows background choices from ColourBgEntity items and marks the selected one. If colour is not
 * -1, an entry is drawn as a solid colour resource. Otherwise, if both gradient ends are set, it
 * is a two-colour gradient. Otherwise it is an image that Glide loads from imgPath exactly as
 * given. When it creates a holder, the adapter passes it the listener and the list, and a tap
 * hands the entry at the tapped position to that listener.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;

import java.util.ArrayList;

public class ColourBgAdapter extends RecyclerView.Adapter<ColourBgAdapter.ViewHolder> {
    private Context context;
    private ColourBgAdapter.OnRecyclerItemClickListener mListener;
    private ArrayList<ColourBgEntity> data;

    public ColourBgAdapter(Context context, ArrayList<ColourBgEntity> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ColourBgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Uses the same recycler_colour layout as ColourAdapter; the listener is copied here, so
        // it must be set before holders are created.
        return new ColourBgAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_colour, parent, false), mListener, data);
    }

    @Override
    public void onBindViewHolder(ColourBgAdapter.ViewHolder holder, final int position) {

        // Cancels any Glide load still running into this reused view and drops a gradient from an
        // earlier bind, so an old image cannot appear over the new entry.
        Glide.with(context).clear(holder.img_bg);
        holder.img_bg.setBackgroundDrawable(null);
        if (data.get(position).colour != -1) {
            // Entries whose colour is R.color.white_transparent show the ic_touming_ drawable
            // instead of a flat transparent fill.
            if (data.get(position).colour == R.color.white_transparent) {
                holder.img_bg.setImageResource(R.drawable.ic_touming_);
            } else {
                holder.img_bg.setImageResource(data.get(position).colour);
            }
        } else if (data.get(position).startColor != -1
                && data.get(position).endColor != -1) {
            int[] colors = new int[2];
            colors[0] = data.get(position).startColor;
            colors[1] = data.get(position).endColor;
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
            final int sdk = Build.VERSION.SDK_INT;
            // A transparent foreground lets the gradient background show through.
            holder.img_bg.setImageResource(R.color.white_transparent);
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.img_bg.setBackgroundDrawable(gd);
            } else {
                holder.img_bg.setBackground(gd);
            }
        } else {
            // imgPath goes to Glide unchanged, so it must be something Glide can load, such as a
            // URL, file path or URI string.
            Glide.with(context).load(data.get(position).imgPath)
                    .apply(new RequestOptions().placeholder(R.color.white)
                            .error(R.color.white))
                    .into(holder.img_bg);
        }
        // Only isSelection 1 shows the marker and any other value hides it, so the caller keeps
        // selection in the entries and rebinds to move it.
        if (data.get(position).isSelection == 1) {
            holder.img_choice.setVisibility(View.VISIBLE);
        } else {
            holder.img_choice.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_bg)
        ImageView img_bg;
        @BindView(R.id.img_choice)
        ImageView img_choice;
        private ColourBgAdapter.OnRecyclerItemClickListener mListener;
        private ArrayList<ColourBgEntity> data;

        ViewHolder(View view, ColourBgAdapter.OnRecyclerItemClickListener mListener, ArrayList<ColourBgEntity> strings) {
            super(view);
            ButterKnife.bind(this, view);
            data = strings;

            view.setOnClickListener(this);
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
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

    public void setBgItemClickListener(ColourBgAdapter.OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

}
