package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.fragment.MyFragment;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** The "my" tab: WeChat login and the profile, logout, and each of its entries. */
public class MyFragmentTest extends AppTestBase {

    /** The home screen after the privacy consent, with the "my" tab open. */
    private ActivityController<HomeAct> openMyTab() {
        AppApplication.set("is_installed", false);
        ActivityController<HomeAct> home = Robolectric.buildActivity(HomeAct.class).setup();
        home.get().findViewById(R.id.ll_my).performClick();
        waitFor(() -> myFragment(home.get()) != null && myFragment(home.get()).isVisible());
        return home;
    }

    private static MyFragment myFragment(HomeAct home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return (MyFragment) f;
        }
        return null;
    }

    private static View view(HomeAct home, int id) {
        return myFragment(home).getView().findViewById(id);
    }

    private static String text(HomeAct home, int id) {
        return ((TextView) view(home, id)).getText().toString();
    }

    /** The text of the latest toast: AppToast's own view, or a plain toast's text. */
    private static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest == null || latest.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) latest.getView().findViewById(R.id.tv_my_toast)).getText().toString();
    }

    private static Dialog showingDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) return d;
        }
        return null;
    }

    /** Answers the showing TipsDialog with its sure button. */
    private static void confirm(String question) {
        Dialog tips = showingDialog();
        assertNotNull(tips);
        assertEquals(question, ((TextView) tips.findViewById(R.id.tv_tips_content)).getText().toString());
        tips.findViewById(R.id.tv_tips_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's part: WeChat is installed, signed as the WeChat SDK expects it. */
    private void installWeChat() throws Exception {
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) f.get(null))};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void weChatLoginShowsTheProfile() throws Exception {
        ActivityController<HomeAct> home = openMyTab();
        assertTrue(view(home.get(), R.id.ll_wechat_login).isShown());
        assertEquals(View.GONE, view(home.get(), R.id.ll_login).getVisibility());

        view(home.get(), R.id.ll_wechat_login).performClick();
        Intent intent = nextStarted(home.get());
        assertEquals(SettingAct.class.getName(), intent.getComponent().getClassName());
        installWeChat();
        ActivityController<SettingAct> setting = Robolectric.buildActivity(SettingAct.class, intent).setup();
        setting.get().findViewById(R.id.bt_wechat_login).performClick();
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, toWeChat.getIntExtra("_wxapi_command_type", 0));
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));
        assertTrue(toWeChat.getStringExtra("_mmessage_content").contains("YOUR_WECHAT_APP_ID"));
        setting.pause().stop();
        home.pause().stop();

        login("wechat-code-1");
        waitFor(() -> "登录成功".equals(toast()));
        assertFalse(AppApplication.get("access_token", "").isEmpty());
        setting.restart().resume();
        assertTrue(setting.get().isFinishing());
        home.restart().resume();
        UserEntity user = UserEntity.getCurUser();
        assertEquals(View.GONE, view(home.get(), R.id.ll_wechat_login).getVisibility());
        assertEquals(View.VISIBLE, view(home.get(), R.id.ll_login).getVisibility());
        assertTrue(user.nickname.startsWith("微信用户"));
        assertEquals(user.nickname, text(home.get(), R.id.tv_name));
        assertEquals("ID:" + user.uid, text(home.get(), R.id.tv_id));
        assertEquals("会员到期时间:未开通", text(home.get(), R.id.tv_vip_time));
        ImageView badge = (ImageView) view(home.get(), R.id.img_vip);
        assertEquals(R.drawable.ic_vip_no, shadowOf(badge.getDrawable()).getCreatedFromResId());
        ImageView avatar = (ImageView) view(home.get(), R.id.img_portrait);
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(10, 10) == 0xFF4DB6AC);
    }
    @Test
    public void logoutForgetsTheUser() {
        login("wechat-code-2");
        AppApplication.set("KouLing", "YOUR_PASSPHRASE_HERE");
        HomeAct home = openMyTab().get();
        assertEquals(View.VISIBLE, view(home, R.id.rl_output).getVisibility());

        view(home, R.id.tv_output).performClick();
        confirm("确定退出当前账号？");
        assertFalse(UserEntity.isLogin());
        assertEquals("", AppApplication.get("access_token", "x"));
        assertEquals("", AppApplication.get("KouLing", "x"));
        assertTrue(view(home, R.id.ll_wechat_login).isShown());
        assertEquals(View.GONE, view(home, R.id.ll_login).getVisibility());
        assertEquals(View.GONE, view(home, R.id.rl_output).getVisibility());
    }

    @Test
    public void cancellingTheAccountLogsOutAndSaysSo() {
        login("wechat-code-3");
        HomeAct home = openMyTab().get();
        view(home, R.id.tv_cancellation).performClick();
        confirm("确定注销当前账号？");
        waitFor(() -> "账号注销成功".equals(toast()));
        assertFalse(UserEntity.isLogin());
        assertTrue(view(home, R.id.ll_wechat_login).isShown());
    }

    @Test
    public void withoutLoginVipAndRedeemOpenTheLoginScreen() {
        HomeAct home = openMyTab().get();
        view(home, R.id.img_vip_ruku).performClick();
        assertEquals(SettingAct.class.getName(), nextStarted(home).getComponent().getClassName());
        view(home, R.id.rl_exchange_code).performClick();
        assertEquals(SettingAct.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(app.getCacheDir(), "glide/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(cached)) {
            os.write(new byte[3 * 1024 * 1024]);
        }
        HomeAct home = openMyTab().get();
        assertEquals("3.00MB", text(home, R.id.tv_cache));
        view(home, R.id.rl_clear_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("0.0MB", text(home, R.id.tv_cache));
    }

    @Test
    public void agreementsOpenInWebAct() {
        HomeAct home = openMyTab().get();
        view(home, R.id.rl_user_agreement).performClick();
        Intent user = nextStarted(home);
        assertEquals(WebAct.class.getName(), user.getComponent().getClassName());
        assertEquals("file:///android_asset/user.html", user.getStringExtra("url"));
        view(home, R.id.rl_privacy_agreement).performClick();
        assertEquals("file:///android_asset/privacy.html", nextStarted(home).getStringExtra("url"));
    }

    @Test
    public void customerServiceAsksForThePhoneThenDials() {
        HomeAct home = openMyTab().get();
        view(home, R.id.rl_customer_service).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        nextStarted(home); // the host's permission screen

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());
    }

    @Test
    public void qqGroupOpensQq() {
        HomeAct home = openMyTab().get();
        view(home, R.id.rl_qq_group).performClick();
        Intent qq = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertTrue(qq.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
    }

    @Test
    public void revokingTheConsentClosesEveryScreen() {
        HomeAct home = openMyTab().get();
        WebAct web = Robolectric.buildActivity(WebAct.class,
                new Intent(app, WebAct.class).putExtra("url", "file:///android_asset/user.html")).setup().get();
        view(home, R.id.rl_green_channel).performClick();
        confirm("确定撤销隐私条约？");
        assertTrue(AppApplication.get("is_installed", false));
        assertTrue(home.isFinishing());
        assertTrue(web.isFinishing());
    }
}
