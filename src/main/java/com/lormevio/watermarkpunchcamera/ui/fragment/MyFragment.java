/*
 * Shows the account page and reacts to its taps. initView inflates fragment_my and binds its
 * views, setListener sends every clickable view to onClick, and setView fills in the cache-size
 * label. onResume switches the page between a logged-in layout, filled from
 * UserEntity.getCurUser(), and a logged-out one. The logout and cancellation flows call onResume
 * again after success, so the same code redraws the page. onClick opens other activities, shows
 * TipsDialog confirmations, clears the cache, or starts the call-permission flow that
 * onRequestPermissionsResult finishes.
 */
package com.lormevio.watermarkpunchcamera.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.lormevio.commont.base.BaseFragment;
import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.commont.utils.ImageSetting;
import com.lormevio.watermarkpunchcamera.ActivityTaskManager;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;
import com.lormevio.watermarkpunchcamera.model.LoginModel;
import com.lormevio.watermarkpunchcamera.ui.ExchangeCodeAct;
import com.lormevio.watermarkpunchcamera.ui.SettingAct;
import com.lormevio.watermarkpunchcamera.ui.VipAct;
import com.lormevio.watermarkpunchcamera.ui.WebAct;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.CircleImageView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Implements View.OnClickListener itself, so a single onClick switch on the view id serves every
 * view registered in setListener.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The bound fields are package-private because MyFragment_ViewBinding writes them directly.
     * Each id must exist in fragment_my, or the binder's required lookups fail.
     */
    @BindView(R.id.ll_wechat_login)
    LinearLayout ll_wechat_login;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.img_portrait)
    CircleImageView img_portrait;
    @BindView(R.id.tv_output)
    TextView tv_output;
    @BindView(R.id.img_vip_ruku)
    ImageView img_vip_ruku;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rl_clear_cache;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.rl_user_agreement)
    RelativeLayout rl_user_agreement;
    @BindView(R.id.rl_privacy_agreement)
    RelativeLayout rl_privacy_agreement;
    @BindView(R.id.rl_customer_service)
    RelativeLayout rl_customer_service;
    @BindView(R.id.rl_qq_group)
    RelativeLayout rl_qq_group;
    @BindView(R.id.img_vip)
    ImageView img_vip;
    @BindView(R.id.rl_green_channel)
    RelativeLayout rl_green_channel;
    @BindView(R.id.rl_output)
    RelativeLayout rl_output;
    @BindView(R.id.tv_cancellation)
    TextView tv_cancellation;
    @BindView(R.id.rl_exchange_code)
    RelativeLayout rl_exchange_code;

    @Override
    protected View initView(ViewGroup container) {
        // attachToRoot is false, so the view is returned for the caller to attach. ButterKnife
        // binds against it before any field is read.
        View view = getLayoutInflater().inflate(R.layout.fragment_my,container,false);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    protected void setListener() {
        // Each view registered here has a matching case in onClick. A new clickable view needs
        // both a line here and a case there, or its taps fall through the switch and nothing
        // happens.
        ll_wechat_login.setOnClickListener(this);
        tv_output.setOnClickListener(this);
        img_vip_ruku.setOnClickListener(this);
        rl_clear_cache.setOnClickListener(this);
        rl_user_agreement.setOnClickListener(this);
        rl_privacy_agreement.setOnClickListener(this);
        rl_customer_service.setOnClickListener(this);
        rl_qq_group.setOnClickListener(this);
        img_vip.setOnClickListener(this);
        rl_green_channel.setOnClickListener(this);
        tv_cancellation.setOnClickListener(this);
        rl_exchange_code.setOnClickListener(this);
    }

    @Override
    protected void setView() {
        // The cache size is measured once here. After clearing, onClick writes the zero label
        // itself rather than measuring again.
        tv_cache.setText(getCache());
        Date date = new Date(System.currentTimeMillis());
        long startTime = date.getTime();
        Date date1 = parseServerTime("2022-04-12 12:00:00");
        long endTime = date1.getTime();
        // The green-channel row is shown regardless of login state.
        rl_green_channel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume and after a successful logout or cancellation, so the layout
        // follows UserEntity.isLogin() at that moment. The two branches set the same views to
        // opposite visibility, so the login entry and the account rows are never shown together.
        if (UserEntity.isLogin()) {
            getActivity().runOnUiThread(()->{
                UserEntity curUser = UserEntity.getCurUser();
                rl_output.setVisibility(View.VISIBLE);
                ll_login.setVisibility(View.VISIBLE);
                img_portrait.setVisibility(View.VISIBLE);
                img_vip.setVisibility(View.VISIBLE);
                ll_wechat_login.setVisibility(View.GONE);
                tv_name.setText(curUser.nickname);
                tv_id.setText("ID:" + curUser.uid);

                // Order of the expiry label: a non-empty stored KouLing value wins. Next, an empty
                // vip_expired_at gives the not-opened text. Otherwise vip_expired_at is shown as
                // received.
                if (!TextUtils.isEmpty(AppApplication.get("KouLing","")))
                    tv_vip_time.setText("已通过口令认证");
                else if (TextUtils.isEmpty(curUser.vip_expired_at))
                    tv_vip_time.setText("会员到期时间:未开通");
                else
                    tv_vip_time.setText("会员到期时间:"+curUser.vip_expired_at);

                // An is_vip of exactly 100 selects ic_vip_no; any other value, such as 0 or 1,
                // selects ic_vip_yes.
                if (curUser.is_vip == 100)
                    img_vip.setImageDrawable(getResources().getDrawable(R.drawable.ic_vip_no));
                else
                    img_vip.setImageDrawable(getResources().getDrawable(R.drawable.ic_vip_yes));
                ImageSetting.onImageSetting(getActivity(),curUser.avatar,img_portrait);
            });
        }else {
            getActivity().runOnUiThread(()->{
                // The logged-out branch also clears the name and ID texts and resets the avatar to
                // ic_default_img. This keeps the previous account's data out of the hidden views
                // until the next login fills them again.
                tv_name.setText("");
                tv_id.setText("");
                tv_vip_time.setText("会员到期时间:未开通");
                img_portrait.setImageDrawable(getResources().getDrawable(R.drawable.ic_default_img));
                ll_login.setVisibility(View.GONE);
                rl_output.setVisibility(View.GONE);
                img_portrait.setVisibility(View.GONE);
                img_vip.setVisibility(View.GONE);
                ll_wechat_login.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is made on each click. Only the two agreement cases fill it, putting a url
        // key into the extras that WebAct is started with.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The login entry opens SettingAct. The VIP and exchange-code cases also fall back to
            // SettingAct when no user is logged in.
            case R.id.ll_wechat_login:
                startIntent(SettingAct.class);
                break;
            case R.id.img_vip:
            case R.id.img_vip_ruku:
                if (UserEntity.isLogin())
                    startIntent(VipAct.class);
                else
                    startIntent(SettingAct.class);
                break;
            case R.id.rl_clear_cache:
                // The label is set to the same 0.0MB text that getCache returns for an empty
                // cache, without measuring the directory again.
                FileUtils.clearCache(AppApplication.getInstance().getCacheDir());
                tv_cache.setText("0.0MB");
                break;
            case R.id.rl_user_agreement:
                // The agreements are pages bundled in the app's assets, handed to WebAct as a file
                // URL under the url key.
                bundle.putString("url", "file:///android_asset/user.html");
                startIntent(WebAct.class, bundle);
                break;
            case R.id.rl_privacy_agreement:
                bundle.putString("url", "file:///android_asset/privacy.html");
                startIntent(WebAct.class, bundle);
                break;
            // Request code 4 must match the check in onRequestPermissionsResult, which opens the
            // dialer once permission is granted (HomeAct hands code 4 to this fragment). If
            // already granted, the dialer opens at once. ACTION_DIAL only pre-fills the number.
            case R.id.rl_customer_service:
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.CALL_PHONE },4);
                }else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "10000000000");
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.rl_qq_group:
                CommonUtils.joinQQGroup();
                break;
            // The braces give this case its own scope, so its tipsDialog does not clash with the
            // ones declared in the logout and cancellation cases. The anonymous listener captures
            // that local.
            case R.id.rl_green_channel: {
                TipsDialog tipsDialog = new TipsDialog(getActivity());
                tipsDialog.setContent("确定撤销隐私条约？");
                tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onClickCancel() {
                        tipsDialog.dismissDialog();
                    }
                    @Override
                    public void onClickSure() {
                        // Confirming stores is_installed as true, calls
                        // ActivityTaskManager.closeAllActivity() and finishes the host activity.
                        // Cancelling only dismisses the dialog.
                        AppApplication.set("is_installed",true);
                        ActivityTaskManager.getInstance().closeAllActivity();
                        getActivity().finish();
                    }
                    @Override
                    public void onClickNeutral() {

                    }
                });
                tipsDialog.showDialog();
                break;
            }
            case R.id.tv_output:{
                TipsDialog tipsDialog = new TipsDialog(getActivity());
                tipsDialog.setContent("确定退出当前账号？");
                tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onClickCancel() {
                        tipsDialog.dismissDialog();
                    }
                    @Override
                    public void onClickSure() {
                        // The confirm dialog is dismissed before createDlg, so only the dialog
                        // from createDlg is up during the request. Every callback calls closeDlg,
                        // so that dialog is closed whatever the outcome.
                        tipsDialog.dismissDialog();
                        createDlg();
                        new LoginModel().logout(new OnRequestChangeListener<String>() {
                            @Override
                            public void onSuccess(String s) {
                                closeDlg();
                                // Clearing KouLing matters because onResume gives a non-empty
                                // KouLing priority in the expiry label. onResume then reads the
                                // login state again and redraws the page.
                                AppApplication.set("KouLing","");
                                onResume();
                            }
                            @Override
                            public void onFailure() {
                                closeDlg();
                            }
                            @Override
                            public void onError() {
                                closeDlg();
                            }
                        });
                    }
                    @Override
                    public void onClickNeutral() {

                    }
                });
                tipsDialog.showDialog();
                break; }
            case R.id.tv_cancellation: {
                TipsDialog tipsDialog = new TipsDialog(getActivity());
                tipsDialog.setContent("确定注销当前账号？");
                tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onClickCancel() {
                        tipsDialog.dismissDialog();
                    }
                    @Override
                    public void onClickSure() {
                        tipsDialog.dismissDialog();
                        createDlg();
                        new LoginModel().logout(new OnRequestChangeListener<String>() {
                            @Override
                            public void onSuccess(String s) {
                                // Each outcome shows a toast, and failure and error show the same
                                // message. Success then clears KouLing and calls onResume, as in
                                // the logout case.
                                Notification.showToastMsg("账号注销成功");
                                closeDlg();
                                AppApplication.set("KouLing", "");
                                onResume();
                            }
                            @Override
                            public void onFailure() {
                                Notification.showToastMsg("网络异常");
                                closeDlg();
                            }
                            @Override
                            public void onError() {
                                Notification.showToastMsg("网络异常");
                                closeDlg();
                            }
                        });
                    }
                    @Override
                    public void onClickNeutral() {

                    }
                });
                tipsDialog.showDialog();
                break; }
            case R.id.rl_exchange_code:
                // Exchange codes need a logged-in user; otherwise SettingAct is opened instead.
                if (UserEntity.isLogin())
                    startIntent(ExchangeCodeAct.class);
                else
                    startIntent(SettingAct.class);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 4 is handled. An empty grantResults, as from an interrupted request,
        // skips the dial.
        if (requestCode == 4) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This is the same dial intent as the already-granted path in onClick, so a change
                // to the number or action has to be made in both places.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "10000000000");
                intent.setData(data);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = new Bundle();
        PictureSelector.obtainMultipleResult(data);
    }

    /**
     * Returns the size of the app cache directory in megabytes with two decimals, or 0.0MB when
     * nothing is counted. Which check adds the size depends on CommonUtils.sdCardExist(). Without
     * one, the directory must be non-null, exist and be a directory. With one, it only has to
     * exist. The total is divided by 1024 twice, so a sum of 1572864 gives 1.50MB.
     */
    public String getCache() {
        float cache = 0;
        if (AppApplication.getInstance().getCacheDir() != null &&
                AppApplication.getInstance().getCacheDir().exists() && AppApplication.getInstance().getCacheDir().isDirectory()
                && !CommonUtils.sdCardExist())
            cache += FileUtils.getAllFileSizes(AppApplication.getInstance().getCacheDir());
        if (CommonUtils.sdCardExist()) {
            File sdCacheDir  = AppApplication.getInstance().getCacheDir();
            if (sdCacheDir.exists())
                cache += FileUtils.getAllFileSizes(sdCacheDir);
        }
        // A total of zero falls to 0.0MB, which has one decimal where the formatted branch always
        // has two.
        if (cache > 0)
            return new DecimalFormat("#0.00").format(cache / 1024 / 1024) + "MB";
        else
            return "0.0MB";
    }

    /**
     * Parses the pattern yyyy-MM-dd HH:mm:ss as wall time in GMT+8, so the result is the same
     * instant whatever the device's own zone is. A new SimpleDateFormat per call keeps this static
     * method free of shared formatter state. A string that does not match is logged through
     * Timber, and null is returned.
     */
    public static Date parseServerTime(String serverTimeVal) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date parse = null;
        try {
            parse = sdf.parse(serverTimeVal);
        } catch (Exception e) {
            Timber.e(e,"");
        }
        return parse;
    }
}
