package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.TemplateGetEntity;
import com.lormevio.watermarkpunchcamera.entity.TemplateInfoEntity;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;
import com.lormevio.watermarkpunchcamera.model.TemplateModel;
import com.lormevio.watermarkpunchcamera.ui.fragment.TemplateFragment;
import com.lormevio.watermarkpunchcamera.ui.widget.TemplateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** The template tabs of the home screen: list, refresh, paging and the download of a template's parts. */
public class TemplateFragmentTest extends AppTestBase {
    private HomeAct home;

    /** The home screen with tab `item` (1..n: the server's categories) chosen. */
    private RecyclerView openTab(int item) {
        AppApplication.set("is_installed", false);
        grantAll();
        home = Robolectric.buildActivity(HomeAct.class).setup().get();
        ViewPager pager = home.findViewById(R.id.main_vp_poster);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        pager.setCurrentItem(item);
        waitFor(() -> templates(item) != null && templates(item).getChildCount() == 2);
        return templates(item);
    }

    private RecyclerView templates(int item) {
        for (Fragment f : templatePages(home)) {
            if (f instanceof TemplateFragment && f.getArguments().getInt("item") == item && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_template);
            }
        }
        return null;
    }

    private static int coverColor(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) return 0;
        Drawable d = ((ImageView) holder.itemView.findViewById(R.id.img_template)).getDrawable();
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static byte[] served(String path) throws Exception {
        try (InputStream is = TemplateFragmentTest.class.getClassLoader().getResourceAsStream("standin/" + path)) {
            return is.readAllBytes();
        }
    }


    @Test
    public void pullingRefreshesTheTabAndLoadingMoreAppendsTheNextPage() throws Exception {
        RecyclerView list = openTab(1);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        waitFor(() -> coverColor(list, 0) == 0xFFE57373);

        // the server now lists the category's templates the other way round
        JSONObject page = new JSONObject(new String(served("templates/cid-1-page-1.json"), "UTF-8"));
        JSONArray data = page.getJSONArray("data");
        page.put("data", new JSONArray().put(data.get(1)).put(data.get(0)));
        StandInServer.override("templates/cid-1-page-1.json", page.toString());
        refresh.autoRefresh();
        waitFor(() -> coverColor(list, 0) == 0xFF64B5F6 && refresh.getState() == RefreshState.None);
        assertEquals(2, list.getAdapter().getItemCount());

        login("pager");
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        waitFor(() -> coverColor(list, 2) == 0xFFFFD54F);
    }

    /** A listener that writes `name` and the answer's kind into `answers`. */
    private static OnRequestChangeListener<TemplateGetEntity> noting(List<String> answers, String name) {
        return new OnRequestChangeListener<TemplateGetEntity>() {
            @Override
            public void onSuccess(TemplateGetEntity entity) {
                answers.add(name + " succeeded");
            }

            @Override
            public void onError() {
                answers.add(name + " failed");
            }

            @Override
            public void onFailure() {
                answers.add(name + " failed");
            }
        };
    }

    @Test
    public void aPageLoadCancelledByItsTagIsNeverAnswered() throws Exception {
        List<String> answers = new ArrayList<>();
        TemplateModel model = new TemplateModel();
        model.getTemplate("1", 1, noting(answers, "cancelled"));
        model.cancelRequest();
        model.getTemplate("1", 1, noting(answers, "sent later"));
        waitFor(() -> !answers.isEmpty());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("sent later succeeded"), answers);
    }

    @Test
    public void loadingMoreLoggedOutOpensTheLoginScreenAndTheTabPagesOnceLoggedIn() {
        RecyclerView list = openTab(1);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        refresh.autoLoadMore();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(SettingAct.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals(2, list.getAdapter().getItemCount());

        waitFor(() -> refresh.getState() == RefreshState.None);
        login("back");
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void tappingATemplateDownloadsItsPartsThenAsksForItsPhotos() throws Exception {
        RecyclerView list = openTab(1);
        list.getChildAt(0).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        assertEquals("资源下载中...", ((TextView) loading.findViewById(R.id.tv_loading_text)).getText().toString());
        assertFalse(loading.isShowing());
        File parts = new File(app.getFilesDir(), "MinImage");
        assertArrayEquals(served("files/storage.example/MinImg/template/t11_bg.png"), Files.readAllBytes(new File(parts, "t11_bg.png").toPath()));
        assertArrayEquals(served("files/storage.example/MinImg/template/t11_mask.png"), Files.readAllBytes(new File(parts, "t11_mask.png").toPath()));
        assertEquals(2, PictureSelectionConfig.getInstance().maxSelectNum);

        File a = photo("a.png", 40, 30, 0xFF1565C0), b = photo("b.png", 30, 30, 0xFFFFEB3B);
        pick(home, a, b);
        Intent editor = nextStarted(home);
        assertEquals(TemplateAct.class.getName(), editor.getComponent().getClassName());
        assertEquals(java.util.Arrays.asList(a.getPath(), b.getPath()), editor.getStringArrayListExtra("imgPathList"));
        TemplateInfoEntity template = (TemplateInfoEntity) editor.getSerializableExtra("TemplateInfoEntity");
        assertEquals(3, template.templateList.size());
    }

    @Test
    public void aTemplateWithoutPhotoSlotsOpensTheEditorAtOnce() {
        RecyclerView list = openTab(1);
        list.getChildAt(1).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent editor = nextStarted(home);
        assertEquals(TemplateAct.class.getName(), editor.getComponent().getClassName());
        assertNull(editor.getStringArrayListExtra("imgPathList"));

        TemplateAct act = Robolectric.buildActivity(TemplateAct.class, editor).setup().get();
        TemplateView poster = act.findViewById(R.id.tv_template);
        waitFor(() -> poster.scaleBitmapList.size() == 3 && poster.getWidth() == poster.width);
        Bitmap shown = TemplateAct.createBitmapFromView(poster);
        float s = poster.width / 600f;
        assertEquals(0xFF64B5F6, shown.getPixel((int) (20 * s), (int) (20 * s)));   // the background part
        assertEquals(0xFFFFF59D, shown.getPixel((int) (300 * s), (int) (490 * s))); // the colour band
        assertEquals(0xFFFFB74D, shown.getPixel((int) (300 * s), (int) (150 * s))); // the round part
    }

    @Test
    public void aPartMissingOnTheServerEndsTheDownloadWithAMessage() {
        RecyclerView list = openTab(2);
        list.getChildAt(0).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("资源下载失败，请联系客服", toastText());
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertFalse(new File(app.getFilesDir(), "MinImage/t21_bg.png").exists());
    }
}
