/*
 * Main screen: it inflates its layout and binds the title bar, then passes the activity to
 * AppApplication.saveDisplaySize. On Android 6.0 and above it draws under a translucent status
 * bar. It registers no listeners.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.os.Build;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

public class MainAct  extends BaseActivity{
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        AppApplication.saveDisplaySize(MainAct.this);

        // The title bar is padded by the status-bar height so its content is not drawn beneath the
        // now translucent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            //设置Activity根布局TitleView顶部边距
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    protected void setListener() {

    }
}
