package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.TemplateEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.fragment.TemplateFragment;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.StickersView;
import com.lormevio.watermarkpunchcamera.ui.widget.TemplateView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The template editor: edits, the export behind login and VIP, and the result page. */
public class TemplateActTest extends AppTestBase {
    private static final int SKY = 0xFF1565C0, SUN = 0xFFFFEB3B, LEAF = 0xFF2E7D32, BACKGROUND = 0xFF81C784;

    /** From the home screen: tab 1, the first template (a background part and two photo slots), the user's two photos. */
    private TemplateAct openSpringPoster() throws Exception {
        AppApplication.set("is_installed", false);
        grantAll();
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        ViewPager pager = home.findViewById(R.id.main_vp_poster);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        pager.setCurrentItem(1);
        waitFor(() -> templates(home) != null && templates(home).getChildCount() == 2);
        templates(home).getChildAt(0).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        pick(home, photo("sky.png", 400, 300, SKY), photo("sun.png", 300, 300, SUN));
        TemplateAct act = Robolectric.buildActivity(TemplateAct.class, nextStarted(home)).setup().get();
        shadowOf(home).clearNextStartedActivities();
        TemplateView poster = act.findViewById(R.id.tv_template);
        waitFor(() -> poster.scaleBitmapList.size() == 3 && poster.getWidth() == poster.width);
        return act;
    }

    private static RecyclerView templates(HomeAct home) {
        for (Fragment f : templatePages(home)) {
            if (f instanceof TemplateFragment && f.getArguments().getInt("item") == 1 && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_template);
            }
        }
        return null;
    }

    /** A finger tap at the centre of the poster's slot. */
    private static void tapSlot(TemplateView poster, int slot) {
        RectF r = poster.indentList.get(slot);
        long t = SystemClock.uptimeMillis();
        poster.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        poster.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    private static <T> T find(ViewGroup parent, Class<T> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) return type.cast(parent.getChildAt(i));
            if (parent.getChildAt(i) instanceof ViewGroup) {
                T found = find((ViewGroup) parent.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tapItem(RecyclerView list, int position) {
        waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
    }

    /** A 400 x 300 photo, sky on its left half and sun on its right. */
    private static File halves() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(SUN);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 200, 300);
        canvas.drawColor(SKY);
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Test/halves.png");
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }

    /** A paying user exports the poster at the standard size: the picture saved. */
    private Bitmap export(TemplateAct act) {
        if (!UserEntity.isLogin()) login("poster");
        UserEntity.getCurUser().is_vip = 1;
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        shadowOf(act).clearNextStartedActivities();
        act.findViewById(R.id.ll_export).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_one).performClick();
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        return BitmapFactory.decodeFile(nextStarted(act).getStringExtra("path"));
    }

    @Test
    public void theEditedPosterIsExportedToTheCameraFolderAndShownOnTheResultPage() throws Exception {
        TemplateAct act = openSpringPoster();
        TemplateView poster = act.findViewById(R.id.tv_template);
        ViewGroup words = act.findViewById(R.id.rl_add_words);

        // the round slot gets another photo; the first one a black-and-white filter
        tapSlot(poster, 2);
        forgetLastGalleryOpening();
        act.findViewById(R.id.img_replace).performClick();
        pick(act, photo("leaf.png", 200, 200, LEAF));
        shadowOf(act).clearNextStartedActivities();
        tapSlot(poster, 2);
        tapSlot(poster, 1);
        act.findViewById(R.id.img_filter).performClick();
        tapItem(act.findViewById(R.id.rv_filter), 1);

        // a text, edited, in a colour and a downloaded font, and a two-line title
        act.findViewById(R.id.img_txt).performClick();
        act.findViewById(R.id.img_txt_edit).performClick();
        ((EditText) act.findViewById(R.id.et_words)).setText("春游");
        act.findViewById(R.id.img_ok).performClick();
        WrittenWordsView text = find(words, WrittenWordsView.class);
        assertEquals("春游", text.getWords());
        act.findViewById(R.id.img_txt_color).performClick();
        tapItem(act.findViewById(R.id.rv_text_color), 1);
        assertEquals(act.getColor(R.color.black), text.mOuterPaint.getColor());
        Typeface before = text.font;
        act.findViewById(R.id.img_typeface).performClick();
        tapItem(act.findViewById(R.id.rv_typeface), 3);
        waitFor(() -> text.font != before);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "WatermarkPunchCamera/Typeface/PT-Sans-Narrow.ttf").length() > 0);

        act.findViewById(R.id.img_title).performClick();
        ((EditText) act.findViewById(R.id.et_title1)).setText("周末");
        DivisionWordsView title = find(words, DivisionWordsView.class);
        assertEquals("周末", title.getWords(title.word1List));

        // a sticker from the file host
        act.findViewById(R.id.img_stickers).performClick();
        tapItem(act.findViewById(R.id.rv_stickers), 0);
        waitFor(() -> find(words, StickersView.class) != null);

        login("poster");
        UserEntity.getCurUser().is_vip = 1;
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        act.findViewById(R.id.ll_export).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_one).performClick();
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent result = nextStarted(act);
        assertEquals(SaveSuccessAct.class.getName(), result.getComponent().getClassName());

        String path = result.getStringExtra("path");
        assertTrue(path, path.matches(".*/DCIM/Camera/png_\\d+\\.png"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(960, saved.getWidth());   // the standard size: 960 wide, 600 x 800 kept
        assertEquals(1280, saved.getHeight());
        float s = 960 / 600f;
        assertEquals(BACKGROUND, saved.getPixel((int) (10 * s), (int) (10 * s)));
        int filtered = saved.getPixel((int) (540 * s), (int) (210 * s));
        assertTrue(Integer.toHexString(filtered), Color.red(filtered) == Color.green(filtered) && Color.green(filtered) == Color.blue(filtered));
        assertEquals(LEAF, saved.getPixel((int) (300 * s), (int) (700 * s)));  // below the sticker
        assertEquals(BACKGROUND, saved.getPixel((int) (50 * s), (int) (430 * s)));  // outside the round mask
        Bitmap handle = BitmapFactory.decodeResource(act.getResources(), R.drawable.edit_mark_rotate);
        int handleColor = handle.getPixel(handle.getWidth() / 2, handle.getHeight() / 2);
        boolean sticker = false, frame = false;
        for (int y = 0; y < 1280; y += 4) {
            for (int x = 0; x < 960; x += 4) {
                sticker |= saved.getPixel(x, y) == 0xFFE53935;
                frame |= saved.getPixel(x, y) == handleColor;
            }
        }
        assertTrue("the sticker is on the poster", sticker);
        assertFalse("the sticker's edit frame is not", frame);

        SaveSuccessAct page = Robolectric.buildActivity(SaveSuccessAct.class, result).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.img_picture)).getDrawable()).getBitmap();
        assertEquals(saved.getWidth() * shown.getHeight(), saved.getHeight() * shown.getWidth());
        assertEquals(LEAF, shown.getPixel(shown.getWidth() / 2, (int) (shown.getHeight() * 700 / 800f)));
    }

    @Test
    public void exportSendsALoggedOutUserToLoginAndAnUnpaidOneToTheVipPage() throws Exception {
        TemplateAct act = openSpringPoster();
        act.findViewById(R.id.ll_export).performClick();
        assertEquals(SettingAct.class.getName(), nextStarted(act).getComponent().getClassName());

        login("unpaid");
        act.findViewById(R.id.ll_export).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("该功能仅对VIP用户开放，你可以前往充值页面购买VIP后再进行操作！",
                ((TextView) tips.findViewById(R.id.tv_tips_content)).getText().toString());
        tips.findViewById(R.id.tv_tips_sure).performClick();
        assertEquals(VipAct.class.getName(), nextStarted(act).getComponent().getClassName());
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertTrue(!camera.exists() || camera.list().length == 0);
    }

    @Test
    public void anExportLeavesTheLayoutAsItWasAndASecondGivesTheSamePoster() throws Exception {
        TemplateAct act = openSpringPoster();
        TemplateEntity slot = ((TemplateView) act.findViewById(R.id.tv_template)).entity.templateList.get(1);
        int[] layout = {slot.startX, slot.startY, slot.width, slot.height};
        Bitmap first = export(act);
        assertArrayEquals(layout, new int[]{slot.startX, slot.startY, slot.width, slot.height});
        assertTrue(export(act).sameAs(first));
    }

    @Test
    public void aTurnedPhotoIsExportedTurnedOnceAsTheEditorShowsIt() throws Exception {
        TemplateAct act = openSpringPoster();
        tapSlot(act.findViewById(R.id.tv_template), 1);
        forgetLastGalleryOpening();
        act.findViewById(R.id.img_replace).performClick();
        pick(act, halves());
        act.findViewById(R.id.img_rotate).performClick();
        Bitmap saved = export(act);
        float s = 960 / 600f;
        // turned a quarter clockwise: the left half on top
        assertEquals(SKY, saved.getPixel((int) (150 * s), (int) (100 * s)));
        assertEquals(SUN, saved.getPixel((int) (450 * s), (int) (300 * s)));
    }
}
