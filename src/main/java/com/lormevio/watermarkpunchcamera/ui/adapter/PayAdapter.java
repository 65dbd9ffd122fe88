/*
 * Renders payment options in a list view, each PayEntity shown as an image from its resId beside
 * its title. The shared base adapter calls getRealView per row. The holder is cached on the row
 * view's tag, so recycled rows skip inflation and view lookup.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.commont.base.BaseListAdapter;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.PayEntity;

import java.util.ArrayList;

public class PayAdapter extends BaseListAdapter<PayEntity> {


    public PayAdapter(Context context, ArrayList<PayEntity> list) {
        super(context, list);
    }

    @Override
    protected View getRealView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view or one without a tag is inflated fresh and tagged; a tagged view is reused
        // and its holder read back.
        if (null == view || null == view.getTag()) {
            view = getLayoutInflater().inflate(R.layout.listview_dialog_pay, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PayEntity entity = getData().get(i);
        // Glide shows ic_default_img while loading and on failure, and replaces any earlier
        // request on a reused image view.
        Glide.with(this.mContext).load(entity.resId).apply(new RequestOptions().placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img)
        ).into(holder.mImage);
        setText(holder.mName,entity.title);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_pay_image)
        ImageView mImage;
        @BindView(R.id.tv_pay_name)
        TextView mName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
