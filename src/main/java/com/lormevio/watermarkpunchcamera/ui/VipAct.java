/*
 * Shows the subscription plans in a two-column grid and runs the purchase flow. setView shows a
 * loading dialog and requests the plan list. The list callback parses the reply into mList,
 * preselects the first plan and refreshes the grid. A tap on an item moves the single selection
 * and the chosen id mVid. Subscribe opens PayDialog; a non-"wechat" choice creates an order,
 * fetches a payment string and hands it to Alipay, and a paid result refreshes the user data three
 * seconds later. setListener relies on the adapter that setView creates.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.commont.banner.BannerAdapter;
import com.lormevio.commont.banner.BannerBaseAdapter;
import com.lormevio.commont.banner.BannerView;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.PayEntity;
import com.lormevio.watermarkpunchcamera.entity.PayOrderEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.entity.VipListEntity;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;
import com.lormevio.watermarkpunchcamera.model.LoginModel;
import com.lormevio.watermarkpunchcamera.model.VipModel;
import com.lormevio.watermarkpunchcamera.pay.Alipay;
import com.lormevio.watermarkpunchcamera.pay.IPay;
import com.lormevio.watermarkpunchcamera.ui.adapter.VipListAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.PayDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.MyRecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipAct extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.rv_vip_list)
    MyRecyclerView rv_vip_list;
    @BindView(R.id.bt_subscribe)
    Button bt_subscribe;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.img_close)
    ImageView img_close;
    private VipListAdapter vipListAdapter;
    private BannerAdapter mAdapter;
    private ArrayList<VipListEntity> mList=new ArrayList<>();
    private ArrayList<String> bannerList=new ArrayList<>();
    private String mVid;
    private PayDialog mPayDialog;

    /**
     * Receives the plan-list reply; every path except a JSON parse error closes the loading dialog
     * opened in setView.
     */
    private OnRequestChangeListener<String> listener=new OnRequestChangeListener<String>() {
        @Override
        public void onSuccess(String data) {
            // Clearing first makes a repeated reply replace the plans instead of appending to
            // them.
            mList.clear();
            try {
                // The reply's "data" field holds the array as a string; if it is absent, optString
                // gives an empty string and the JSONArray constructor throws into the catch below.
                String stringData = new JSONObject(data).optString("data");
                JSONArray jsonArray = new JSONArray(stringData);
                // Items are collected in a separate list, so if any element fails to parse, mList
                // gains none of them.
                ArrayList<VipListEntity> lists=new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    VipListEntity entity=new VipListEntity();
                    entity.fromJson(jsonArray.optString(i));
                    lists.add(entity);
                }
                mList.addAll(lists);
                // With no plans, mVid keeps its earlier value, which is null on first load, so the
                // subscribe tap then does nothing.
                if (!mList.isEmpty()) {
                    // preselect the first plan
                    mVid =mList.get(0).id;
                    mList.get(0).isChoice=1;
                }
                // Posted to the main thread so the grid refresh happens there whichever thread
                // delivers this callback.
                runOnUiThread(()-> vipListAdapter.notifyDataSetChanged());
                closeDlg();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure() {
            closeDlg();
        }

        @Override
        public void onError() {
            closeDlg();
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(VipAct.class.getSimpleName());
        // Only from API 23 on: the status bar is made translucent with dark icons, and the title
        // gets top padding equal to the bar height so it is not drawn under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            StatusBarUtil.setTranslucentForImageView(this,0,null);
            StatusBarUtil.StatusBarLightMode(this,true);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this),0,0);
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        rv_vip_list.setLayoutManager(staggeredGridLayoutManager);
        // The adapter gets the same mList instance, so the later in-place changes show up after
        // notifyDataSetChanged.
        vipListAdapter =new VipListAdapter(this,mList);
        rv_vip_list.setAdapter(vipListAdapter);

        mAdapter = new BannerAdapter(this);
        bannerView.setAdapter(mAdapter);
        // The banner is fed three fixed strings, and its touch callbacks below do nothing.
        bannerList.add("one");
        bannerList.add("tow");
        bannerList.add("three");
        mAdapter.setData(bannerList);
        mAdapter.setOnPageTouchListener(new BannerBaseAdapter.OnPageTouchListener<String>() {
            @Override
            public void onPageUp() {

            }
            @Override
            public void onPageDown() {
            }
            @Override
            public void onPageClick(int position, String string) {
            }
        });
        // The dialog must be open before the request, since the list callback closes it on each of
        // its ending paths except a parse error.
        createDlg();
        new VipModel().onVipList(listener);
    }

    @Override
    protected void setListener() {
        bt_subscribe.setOnClickListener(this);
        img_close.setOnClickListener(this);
        vipListAdapter.setBgItemClickListener(new VipListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position, VipListEntity item) {
                // Single choice: all flags are reset, then only the tapped one is set. Tapping
                // position 1 of three plans leaves flags 0,1,0 and sets mVid to that item's id.
                for (int i=0;i<mList.size();i++){
                    mList.get(i).isChoice=0;
                }
                mList.get(position).isChoice=1;
                mVid=item.id;
                vipListAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Subscribing needs a login and a chosen plan. Without a login, the login screen SettingAct
     * opens. Without a plan, the tap has no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_subscribe:
                if (UserEntity.isLogin()){
                    if (!TextUtils.isEmpty(mVid)){
                        // The payment dialog is built once and reused on later taps.
                        if (mPayDialog==null){
                            mPayDialog=new PayDialog(this);
                            mPayDialog.setOnItemClickListener(mPayDialogListener);
                        }
                        mPayDialog.showDialog();
                    }
                }else {
                    startIntent(SettingAct.class);
                }
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }

    /**
     * Handles the payment method picked in PayDialog; only a key other than "wechat" starts an
     * order for the selected plan mVid.
     */
    private OnRequestChangeListener<PayEntity> mPayDialogListener =new OnRequestChangeListener<PayEntity>() {
        @Override
        public void onSuccess(PayEntity data) {
            createDlg();
            if (!data.key.equals("wechat")){
                new VipModel().createAli(mVid,mCreateAliListener);
            }
        }
        @Override
        public void onFailure() {
        }
        @Override
        public void onError() {

        }
    };

    /**
     * Second step: the created order's id is used to request the payment string passed on to the
     * Alipay SDK.
     */
    private OnRequestChangeListener<PayOrderEntity> mCreateAliListener =new OnRequestChangeListener<PayOrderEntity>() {
        @Override
        public void onSuccess(PayOrderEntity data) {
            new VipModel().createAliPay(data.id, new OnRequestChangeListener<String>() {
                @Override
                public void onSuccess(String data) {
                    closeDlg();
                    // A fresh Alipay object is made for each payment, and mPayHandler receives its
                    // result.
                    Alipay alipay=new Alipay(VipAct.this);
                    alipay.setPayHandler(mPayHandler);
                    alipay.pay(data);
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
        public void onFailure() {
            closeDlg();
        }
        @Override
        public void onError() {
            closeDlg();
        }
    };

    /**
     * Result of the Alipay payment. Failures and errors are ignored.
     */
    private IPay.PayHandler mPayHandler = new IPay.PayHandler() {
        @Override
        public void onPaySuccess() {
            createDlg();
            // Clears every pending message and callback on mHandler, so repeated success reports
            // leave only one delayed refresh queued.
            mHandler.removeCallbacksAndMessages(null);
            // refresh the user info a little after the payment went through
            mHandler.postDelayed(()->new LoginModel().refresh(new OnRequestChangeListener<String>() {
                @Override
                public void onSuccess(String data) {
                    // The toast appears only after the user data refresh succeeds; on failure, the
                    // dialog just closes.
                    Notification.showToastMsg("充值成功");
                    closeDlg();
                }
                @Override
                public void onFailure() {
                    closeDlg();
                }
                @Override
                public void onError() {
                    closeDlg();
                }
            }),3000);

        }
        @Override
        public void onPayFailure() {

        }
        @Override
        public void onPayErros(String... s) {

        }
    };
}
