package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.fragment.TemplateFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.StandInServer;

/**
 * The home screen's watermark grid (tab 0), its thumbnails from the file host, the search keywords
 * and picking a template. A phone-sized screen, so that the grid below the tools has room.
 */
@Config(qualifiers = "w360dp-h800dp")
public class QuickWatermarkHomeTest extends AppTestBase {

    private static RecyclerView grid(HomeAct home) {
        for (Fragment f : templatePages(home)) {
            if (f instanceof TemplateFragment && f.getArguments().getInt("item") == 0 && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_watermark);
            }
        }
        return null;
    }

    /** The thumbnail the grid shows at position i, once Glide has loaded it. */
    private static Bitmap thumbnail(RecyclerView grid, int i) {
        if (grid.getChildCount() <= i) return null;
        Drawable d = ((ImageView) grid.getChildAt(i).findViewById(R.id.img_bg)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** The home screen of a user past the first start, once its watermark grid shows. */
    static HomeAct home() {
        AppApplication.set("is_installed", false);
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        waitFor(() -> grid(home) != null && grid(home).getChildCount() > 0);
        return home;
    }

    /** Taps the grid's template at position tile and answers the picker with media: the screen it opens. */
    static Intent openEditor(HomeAct home, int tile, File media) {
        grid(home).getChildAt(tile).performClick();
        pick(home, media);
        return nextStarted(home);
    }

    @Test
    public void gridShowsThumbnailsAndSearchShowsTheCategory() {
        HomeAct home = home();
        RecyclerView grid = grid(home);
        assertEquals(29, grid.getAdapter().getItemCount());
        // pic_02.jpg
        waitFor(() -> thumbnail(grid, 1) != null && thumbnail(grid, 1).getPixel(1, 1) == 0xFFD87156);

        login("search-code");
        ((EditText) home.findViewById(R.id.et_sousuo)).setText("现场拍摄");
        home.findViewById(R.id.tv_sousuo).performClick();
        // the on-site category: pic_13.jpg first
        waitFor(() -> grid.getAdapter().getItemCount() == 6 && thumbnail(grid, 0) != null
                && thumbnail(grid, 0).getPixel(1, 1) == 0xFF56D87A);
    }

    @Test
    public void pickingATemplateNeedsLoginThenOpensTheEditorWithIt() throws Exception {
        grantAll();
        HomeAct home = home();
        grid(home).getChildAt(3).performClick();
        assertEquals(SettingAct.class.getName(), nextStarted(home).getComponent().getClassName());
        shadowOf(home).clearNextStartedActivities();

        login("pick-code");
        Intent open = openEditor(home, 3, photo("desk.png", 40, 30, 0xFF808080));
        assertEquals(ImageEidtAct.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(open.getStringExtra("imgPath")).getName(), "desk.png");
        // tile 3 is pic_04.jpg, the template of type 4 ("下班打卡")
        JSONObject template = new JSONObject(open.getStringExtra("gsonString"));
        assertEquals("4", template.getString("type"));
        assertEquals("下班打卡", template.getString("tip"));
    }

    @Test
    public void searchBeforeTheTabsHaveLoadedDoesNothing() {
        StandInServer.override("templates/cid-1-page-1.json", "502 Bad Gateway");
        AppApplication.set("is_installed", false);
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        waitFor(() -> home.findViewById(R.id.rl_refresh).getVisibility() == View.VISIBLE);
        login("early-search");
        home.findViewById(R.id.tv_sousuo).performClick();
        assertNull(((ViewPager) home.findViewById(R.id.main_vp_poster)).getAdapter());
        assertNull(nextStarted(home));
    }
}
