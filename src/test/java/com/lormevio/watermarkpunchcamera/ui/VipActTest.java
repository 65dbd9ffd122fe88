package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lormevio.commont.banner.BannerView;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Buying VIP: the packages, the order and Alipay's answer. */
@Config(shadows = VipActTest.ShadowPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
public class VipActTest extends AppTestBase {

    /** Watches the Alipay stand-in: records each order string; answers with the stand-in unless a test sets an answer. */
    @Implements(PayTask.class)
    public static class ShadowPayTask {
        static final List<String> ORDERS = new CopyOnWriteArrayList<>();
        static String answer;
        @RealObject
        private PayTask real;

        @Implementation
        protected String pay(String orderInfo, boolean isShowPayLoading) {
            ORDERS.add(orderInfo);
            return answer != null ? answer : reflector(PayTaskReflector.class, real).pay(orderInfo, isShowPayLoading);
        }

        @ForType(PayTask.class)
        interface PayTaskReflector {
            @Direct
            String pay(String orderInfo, boolean isShowPayLoading);
        }
    }

    @Before
    public void forgetPayments() {
        ShadowPayTask.ORDERS.clear();
        ShadowPayTask.answer = null;
    }

    /** The text of the latest toast: AppToast's own view, or a plain toast's text. */
    private static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest == null || latest.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) latest.getView().findViewById(R.id.tv_my_toast)).getText().toString();
    }

    private static Dialog showingDialog() {
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) shown = d;
        }
        return shown;
    }

    /** Logged in, from the "my" tab's VIP entry to the VIP screen with its packages loaded. */
    private VipAct openVip() {
        login("vip-code");
        AppApplication.set("is_installed", false);
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        home.findViewById(R.id.ll_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.img_vip_ruku).performClick();
        Intent intent = nextStarted(home);
        assertEquals(VipAct.class.getName(), intent.getComponent().getClassName());
        VipAct vip = Robolectric.buildActivity(VipAct.class, intent).setup().get();
        RecyclerView grid = vip.findViewById(R.id.rv_vip_list);
        waitFor(() -> grid.getChildCount() == 3);
        return vip;
    }

    /** Subscribes to the chosen package and picks Alipay in the pay dialog. */
    private static void buyWithAlipay(VipAct vip) {
        vip.findViewById(R.id.bt_subscribe).performClick();
        Dialog pay = showingDialog();
        assertNotNull(pay);
        ListView methods = pay.findViewById(R.id.lv_dialog_pay);
        assertEquals(1, methods.getAdapter().getCount());
        methods.performItemClick(methods.getChildAt(0), 0, 0);
        assertFalse(pay.isShowing());
        waitFor(() -> !ShadowPayTask.ORDERS.isEmpty());
    }

    @Test
    public void purchaseIsAnsweredUnpaid() {
        VipAct vip = openVip();
        RecyclerView grid = vip.findViewById(R.id.rv_vip_list);
        assertEquals("月度会员", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("原价 ￥68.00", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_original)).getText().toString());
        assertEquals("98.00", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_money)).getText().toString());
        assertEquals(3, ((BannerView) vip.findViewById(R.id.bannerView)).getAdapter().getCount());

        // the second package is chosen, ordered, and its order string goes to Alipay
        grid.getChildAt(1).performClick();
        buyWithAlipay(vip);
        assertTrue(ShadowPayTask.ORDERS.get(0).contains("out_trade_no=SN"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotEquals("充值成功", toast());
        assertEquals(100, UserEntity.getCurUser().is_vip);
        assertEquals(null, showingDialog());
    }

    @Test
    public void aPaidAnswerRefreshesTheUserAndSaysSo() {
        VipAct vip = openVip();
        ShadowPayTask.answer = "resultStatus={9000};memo={};result={\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}";
        UserEntity before = UserEntity.getCurUser();
        buyWithAlipay(vip);
        waitFor(() -> "充值成功".equals(toast()));
        assertNotEquals(before, UserEntity.getCurUser());
    }

    @Test
    public void subscribingWithoutLoginOpensTheLoginScreen() {
        VipAct vip = Robolectric.buildActivity(VipAct.class).setup().get();
        vip.findViewById(R.id.bt_subscribe).performClick();
        assertEquals(SettingAct.class.getName(), nextStarted(vip).getComponent().getClassName());
    }
}
