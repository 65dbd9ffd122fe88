package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.fragment.HomeFragment;
import com.lormevio.watermarkpunchcamera.ui.fragment.MyFragment;
import com.lormevio.watermarkpunchcamera.ui.fragment.TemplateFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** First-run privacy consent and the home screen with its tabs. */
public class HomeActTest extends AppTestBase {

    private static Dialog showingDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) return d;
        }
        return null;
    }

    @Test
    public void firstStartAsksForConsentAndAgreeingSetsUpTheSdks() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        Dialog privacy = showingDialog();
        assertNotNull("privacy dialog", privacy);

        privacy.findViewById(R.id.tv_full_policy).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebAct.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", web.getStringExtra("url"));
        privacy.findViewById(R.id.tv_full_agreement).performClick();
        assertEquals("file:///android_asset/user.html", shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        UMConfigure.isInit = false;
        privacy.findViewById(R.id.tv_agree).performClick();
        assertFalse(privacy.isShowing());
        waitFor(() -> true);
        assertTrue("Umeng is set up", UMConfigure.isInit);
        assertNull("no failure toast", ShadowToast.getLatestToast());
        assertFalse(AppApplication.get("is_installed", true));
        assertTrue(AppApplication.get("is_info", false));
        assertSame(app, FileDownloadHelper.getAppContext());

        // the next start goes straight to the home screen
        ShadowDialog.reset();
        Robolectric.buildActivity(HomeAct.class).setup();
        assertNull(showingDialog());
    }

    @Test
    public void refusingClosesTheScreen() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        showingDialog().findViewById(R.id.tv_refuse).performClick();
        assertTrue(home.isFinishing());
        assertTrue(AppApplication.get("is_installed", true));
    }

    @Test
    public void agreementPageShowsInWebAct() {
        Intent intent = new Intent(app, WebAct.class).putExtra("url", "file:///android_asset/user.html");
        WebAct web = Robolectric.buildActivity(WebAct.class, intent).setup().get();
        android.webkit.WebView view = web.findViewById(R.id.wv_web);
        assertEquals("file:///android_asset/user.html", shadowOf(view).getLastLoadedUrl());
    }

    /** The cover shown for the first template of tab 1, once Glide has loaded it. */
    private static Bitmap coverOfFirstTemplate(HomeAct home) {
        for (Fragment f : templatePages(home)) {
            if (f instanceof TemplateFragment && f.getArguments().getInt("item") == 1 && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.rv_template);
                if (list.getChildCount() == 0) return null;
                Drawable d = ((ImageView) list.getChildAt(0).findViewById(R.id.img_template)).getDrawable();
                return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
            }
        }
        return null;
    }

    @Test
    public void homeShowsToolsTabsFromTheServerWithCoversAndTheBottomBarSwitches() {
        AppApplication.set("is_installed", false);
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        SmartTabLayout tabs = home.findViewById(R.id.main_smart_tab);
        ViewPager pager = home.findViewById(R.id.main_vp_poster);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals("水印", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("热门", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals("日常", ((TextView) strip.getChildAt(3)).getText().toString());
        for (int id : new int[]{R.id.ll_wht, R.id.ll_byc, R.id.ll_xxq, R.id.ll_pintu, R.id.ll_literary,
                R.id.ll_image_edit, R.id.ll_matting, R.id.ll_video_clip, R.id.rl_img_de_watermark,
                R.id.rl_video_de_watermark, R.id.et_sousuo, R.id.tv_sousuo}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }

        // tab 1 lists the category's templates with their covers
        pager.setCurrentItem(1);
        waitFor(() -> coverOfFirstTemplate(home) != null);
        Bitmap cover = coverOfFirstTemplate(home);
        assertEquals(0xFFE57373, cover.getPixel(cover.getWidth() / 2, cover.getHeight() / 2));

        home.findViewById(R.id.ll_my).performClick();
        waitFor(() -> true);
        MyFragment myFragment = null;
        HomeFragment homeFragment = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) myFragment = (MyFragment) f;
            if (f instanceof HomeFragment) homeFragment = (HomeFragment) f;
        }
        assertNotNull(myFragment);
        assertTrue(myFragment.isVisible());
        assertTrue(homeFragment.isHidden());
        home.findViewById(R.id.ll_home).performClick();
        waitFor(() -> true);
        assertTrue(homeFragment.isVisible());
        assertTrue(myFragment.isHidden());
    }
}
