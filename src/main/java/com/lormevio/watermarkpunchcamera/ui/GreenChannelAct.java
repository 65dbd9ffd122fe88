/*
 * A screen that checks an entered passphrase locally, with no server call. initView inflates the
 * layout and binds the fields, setView adjusts the status bar and title padding, and setListener
 * wires the submit button and close icon. A matching value is stored under "KouLing" through
 * AppApplication.set. Unlike ExchangeCodeAct, the screen stays open after a success and closes
 * only from the close icon.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

public class GreenChannelAct extends BaseActivity {

    @BindView(R.id.bt_renzheng)
    Button bt_renzheng;
    @BindView(R.id.et_info)
    EditText et_info;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.img_close)
    ImageView img_close;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_green_channel);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.StatusBarLightMode(this, true);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    protected void setListener() {
        // The click has three outcomes: an empty entry shows a prompt, an exact case-sensitive
        // match with no trimming stores the value and confirms, and anything else shows a failure
        // message. Pressing again after a success stores the same value again.
        bt_renzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = et_info.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    Notification.showToastMsg("请输入口令");
                } else if (value.equals("YOUR_PASSPHRASE_HERE")) {
                    AppApplication.set("KouLing", value);
                    Notification.showToastMsg("验证成功");
                } else
                    Notification.showToastMsg("口令有误，验证失败");
            }
        });
        img_close.setOnClickListener(view -> {
            finish();
        });
    }
}
