package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import butterknife.ButterKnife;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;
import cn.leancloud.json.JSON;

import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.utils.HttpJsonBean;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.commont.utils.UserBean;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;

public class SplashAct extends BaseActivity {
    int hour = 0;
    int minute = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求网络
        initData();
    }


    private void initData() {
        AVQuery<AVObject> query = new AVQuery<>("UserBean");
        query.getInBackground("631f22b9c4ae9e05accf731c").subscribe(new Observer<AVObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AVObject avObject) {
                //网络拿到数据解析处理
                HttpJsonBean httpJsonBean = new HttpJsonBean<UserBean>(JSON.toJSONString(avObject), UserBean.class);
                if (httpJsonBean.getBean() != null && ((UserBean) httpJsonBean.getBean()).getServerData() != null && ((UserBean) httpJsonBean.getBean()).getServerData().getIsshow() == 1) {
                    openBrowser(((UserBean) httpJsonBean.getBean()).getServerData().getUrl());
                } else if (httpJsonBean.getBean() != null && ((UserBean) httpJsonBean.getBean()).getServerData() != null && ((UserBean) httpJsonBean.getBean()).getServerData().getIsshow() == 2) {
                    if (!TextUtils.isEmpty(((UserBean) httpJsonBean.getBean()).getServerData().getTime()) && isStartTime(((UserBean) httpJsonBean.getBean()).getServerData().getTime())) {
                        openBrowser(((UserBean) httpJsonBean.getBean()).getServerData().getUrl());
                    } else {
                        toHome();
                    }
                } else {
                    toHome();
                }
            }

            @Override
            public void onError(Throwable e) {
                toHome();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 判断当前时间段是否可以执行
     *
     * @param timeSturt 格式 HH:mm-HH:mm
     */
    private boolean isStartTime(String timeSturt) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minite = c.get(Calendar.MINUTE);
        int cunum = hour * 60 + minite;
        int sHour = Integer.parseInt(timeSturt.substring(0, 2));
        int sKMin = Integer.parseInt(timeSturt.substring(3, 5));
        int sEHour = Integer.parseInt(timeSturt.substring(6, 8));
        int sEMin = Integer.parseInt(timeSturt.substring(9, 11));
        int sMtime = sHour * 60 + sKMin;
        int eMtime = sEHour * 60 + sEMin;
        if (cunum > sMtime || cunum < eMtime) {
            //表示在当前时间段执行
            return true;
        }
        return false;
    }

    private void toHome() {
        startIntent(HomeAct.class);
        finish();
    }

    private void toWebView(String urlS) {
        startActivity(new Intent(this, WebAct.class).putExtra("url", urlS));
        finish();
    }

    public void openBrowser(String url) {

        final Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void setView() {
        AppApplication.saveDisplaySize(this);
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.StatusBarLightMode(this, true);
        }
    }

}
