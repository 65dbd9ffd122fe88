package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Redeeming a code from the "my" tab. */
public class ExchangeCodeActTest extends AppTestBase {

    /** The text of the latest toast: AppToast's own view, or a plain toast's text. */
    private static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        if (latest == null || latest.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) latest.getView().findViewById(R.id.tv_my_toast)).getText().toString();
    }

    /** Logged in, from the "my" tab's redeem entry. */
    private ExchangeCodeAct openRedeem() {
        login("redeem-code");
        AppApplication.set("is_installed", false);
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        home.findViewById(R.id.ll_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.rl_exchange_code).performClick();
        Intent intent = nextStarted(home);
        assertEquals(ExchangeCodeAct.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ExchangeCodeAct.class, intent).setup().get();
    }

    @Test
    public void anEmptyCodeIsAskedFor() {
        ExchangeCodeAct redeem = openRedeem();
        redeem.findViewById(R.id.bt_renzheng).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入认证码", toast());
        assertFalse(redeem.isFinishing());
    }

    @Test
    public void aRefusedCodeShowsTheServersMessage() {
        ExchangeCodeAct redeem = openRedeem();
        ((EditText) redeem.findViewById(R.id.et_info)).setText("WRONG-2024");
        redeem.findViewById(R.id.bt_renzheng).performClick();
        waitFor(() -> "兑换码无效或已被使用".equals(toast()));
        assertFalse(redeem.isFinishing());
        assertEquals(100, UserEntity.getCurUser().is_vip);
        assertEquals("", AppApplication.get("KouLing", ""));
    }
}
