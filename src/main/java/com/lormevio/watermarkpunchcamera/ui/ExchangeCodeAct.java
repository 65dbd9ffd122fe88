/*
 * A screen where the user enters a code. initView inflates the layout and binds the annotated
 * fields, setView adjusts the status bar and title padding, and setListener sends clicks on the
 * submit button and the close icon to onClick. An empty entry is rejected and one fixed value is
 * stored locally under "KouLing" before the screen closes. Any other value goes to
 * VipModel.exchangecode; on success the login data is refreshed, and the screen closes showing the
 * exchange message whatever the refresh returns.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.os.Build;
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
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;
import com.lormevio.watermarkpunchcamera.model.LoginModel;
import com.lormevio.watermarkpunchcamera.model.VipModel;

import org.apache.http.util.TextUtils;

public class ExchangeCodeAct extends BaseActivity implements View.OnClickListener {

    /**
     * These four fields are filled by ButterKnife.bind in initView. They are null before that call
     * and after the binding is unbound.
     */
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
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in the
        // content view and fails on any that are missing.
        setContentView(R.layout.activity_exchange_code);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        // Passes this class's simple name to BaseActivity's setActivityName.
        setActivityName(ExchangeCodeAct.class.getSimpleName());
        // The status bar changes apply only from API 23. There, the title bar gets top padding
        // equal to the status bar height so its content sits below the translucent bar rather than
        // under it; older versions keep the default bar and no padding.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.StatusBarLightMode(this, true);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    protected void setListener() {
        bt_renzheng.setOnClickListener(this);
        img_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_renzheng:
                // org.apache.http.util.TextUtils.isEmpty catches only null or zero length, so an
                // entry of spaces passes on to the checks below.
                if (TextUtils.isEmpty(et_info.getText().toString())) {
                    Notification.showToastMsg("请输入认证码");
                    return;
                }
                // A fixed passphrase is accepted locally without contacting the server
                if("YOUR_PASSPHRASE_HERE".equals(et_info.getText().toString())){
                    // Uses the same key that GreenChannelAct writes, so a match on either screen
                    // stores the same value.
                    AppApplication.set("KouLing", et_info.getText().toString());
                    Notification.showToastMsg("验证成功");
                    finish();
                    return;
                }
                // The dialog opened here is closed in each of the three refresh callbacks below.
                createDlg();
                new VipModel().exchangecode(et_info.getText().toString(), new OnRequestChangeListener<String>() {
                    @Override
                    public void onSuccess(String message) {
                        // The message captured from the exchange success is shown whichever
                        // refresh callback fires, so the refresh outcome never changes what the
                        // user sees.
                        new LoginModel().refresh(new OnRequestChangeListener<String>() {
                            @Override
                            public void onSuccess(String s) {
                                // In each branch closeDlg runs before finish, so the dialog is
                                // dismissed while the activity is still running.
                                closeDlg();
                                finish();
                                Notification.showToastMsg(message);
                            }

                            @Override
                            public void onFailure() {
                                closeDlg();
                                finish();
                                Notification.showToastMsg(message);
                            }

                            @Override
                            public void onError() {
                                closeDlg();
                                finish();
                                Notification.showToastMsg(message);
                            }
                        });
                    }

                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }
}
