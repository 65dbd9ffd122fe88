package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.config.AppConfig;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.LiteraryCreationView;
import com.lormevio.watermarkpunchcamera.ui.widget.StickersView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The text poster (literary creation): slots filled from the picker, texts, titles, stickers, ratios, export. */
@Config(qualifiers = "w400dp-h800dp-hdpi")
public class LiteraryCreationActTest extends AppTestBase {

    /** Home's literary entry, logged in: the screen opens without a picker. */
    private LiteraryCreationAct openFromHome() {
        grantAll();
        login("literary-code");
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        home.findViewById(R.id.ll_literary).performClick();
        Intent intent = nextStarted(home);
        assertEquals(LiteraryCreationAct.class.getName(), intent.getComponent().getClassName());
        LiteraryCreationAct act = Robolectric.buildActivity(LiteraryCreationAct.class, intent).setup().get();
        waitFor(() -> act.findViewById(R.id.tv_template).getWidth() > 0);
        return act;
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void moveFinger(View v, float x, float y, float toX, float toY) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, toX, toY);
        touch(v, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Taps item `position` of a list once it is laid out. */
    private static void clickItem(LiteraryCreationAct act, int listId, int position) {
        RecyclerView list = act.findViewById(listId);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The overlay's item of this class (texts, titles and stickers each sit in a wrapper). */
    private static <T extends View> T item(LiteraryCreationAct act, Class<T> cls, int index) {
        ViewGroup overlay = act.findViewById(R.id.rl_add_words);
        for (int i = 0; i < overlay.getChildCount(); i++) {
            ViewGroup wrapper = (ViewGroup) overlay.getChildAt(i);
            View v = wrapper.getChildAt(wrapper.getChildCount() - 1);
            if (cls.isInstance(v) && index-- == 0) return cls.cast(v);
        }
        return null;
    }

    private static int count(Bitmap b, int color) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (b.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    /** The tips dialog on screen. */
    private static Dialog tipsDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_tips_content) != null) return d;
        }
        return null;
    }

    @Test
    public void posterWithTwoPhotosTextTitleAndStickerIsExported() throws Exception {
        LiteraryCreationAct act = openFromHome();
        LiteraryCreationView canvas = act.findViewById(R.id.tv_template);

        // a slot filled with a red photo, then let go of and dragged to the far corner
        act.findViewById(R.id.img_add_img).performClick();
        act.findViewById(R.id.img_replace).performClick();
        pick(act, photo("red.png", 200, 200, Color.RED));
        touch(canvas, MotionEvent.ACTION_DOWN, 150, 150);
        touch(canvas, MotionEvent.ACTION_UP, 150, 150);
        moveFinger(canvas, 150, 150, 1000, 1000);
        // a second slot with a blue photo
        act.findViewById(R.id.img_add_img).performClick();
        forgetLastGalleryOpening();
        act.findViewById(R.id.img_replace).performClick();
        pick(act, photo("blue.png", 200, 200, Color.BLUE));

        // a text, written by the user in maroon, and a title
        act.findViewById(R.id.img_txt).performClick();
        act.findViewById(R.id.img_txt_edit).performClick();
        ((EditText) act.findViewById(R.id.et_words)).setText("春眠不觉晓");
        act.findViewById(R.id.img_ok).performClick();
        assertEquals("春眠不觉晓", item(act, WrittenWordsView.class, 0).getWords());
        act.findViewById(R.id.img_txt_color).performClick();
        clickItem(act, R.id.rv_text_color, 5);
        act.findViewById(R.id.img_title).performClick();

        act.findViewById(R.id.rl_bili).performClick();
        act.findViewById(R.id.rl_type_34).performClick();
        waitFor(() -> canvas.getHeight() * 3 == canvas.getWidth() * 4);
        assertEquals("3:4", ((TextView) act.findViewById(R.id.tv_proportion)).getText().toString());

        // a sticker from the file host, moved down off the title
        act.findViewById(R.id.img_stickers).performClick();
        clickItem(act, R.id.rv_stickers, 3);
        waitFor(() -> item(act, StickersView.class, 0) != null);
        StickersView sticker = item(act, StickersView.class, 0);
        moveFinger(sticker, 150, 150, 150, 450);

        // an unpaid user meets the VIP prompt
        act.findViewById(R.id.ll_export).performClick();
        Dialog vip = tipsDialog();
        assertNotNull(vip);
        vip.findViewById(R.id.tv_tips_cancel).performClick();

        UserEntity.getCurUser().is_vip = 1;
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        shadowOf(act).clearNextStartedActivities();
        act.findViewById(R.id.ll_export).performClick();
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent done = nextStarted(act);
        assertEquals(SaveSuccessAct.class.getName(), done.getComponent().getClassName());
        File saved = new File(done.getStringExtra("path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), saved.getParentFile());
        assertTrue(saved.getName().matches("png_\\d+\\.png"));
        Bitmap poster = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(canvas.getWidth(), poster.getWidth());
        assertEquals(canvas.getHeight(), poster.getHeight());
        assertEquals(Color.BLUE, poster.getPixel(100, 100));
        assertEquals(Color.RED, poster.getPixel(canvas.getWidth() - 10, 400));
        assertTrue("text", count(poster, act.getResources().getColor(R.color.Maroon)) > 50);
        assertTrue("title's second line", count(poster, Color.BLACK) > 50);
        assertTrue("sticker", count(poster, 0xFF43A047) > 1000);
        boolean scanned = false;
        for (Intent b : shadowOf(app).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(b.getAction()) && saved.getPath().equals(b.getData().getPath());
        }
        assertTrue("media scan", scanned);
        SaveSuccessAct result = Robolectric.buildActivity(SaveSuccessAct.class, done).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) result.findViewById(R.id.img_picture)).getDrawable();
        assertEquals(Color.BLUE, shown.getBitmap().getPixel(100, 100));
    }

    @Test
    public void ratioChangeResizesTheCanvasAndBuildsTheTextsAgainOnce() {
        LiteraryCreationAct act = openFromHome();
        LiteraryCreationView canvas = act.findViewById(R.id.tv_template);
        assertEquals(canvas.getWidth(), canvas.getHeight());
        act.findViewById(R.id.img_txt).performClick();

        act.findViewById(R.id.rl_bili).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_proportion).getVisibility());
        act.findViewById(R.id.rl_type_916).performClick();
        waitFor(() -> canvas.getHeight() * 9 / 16 == canvas.getWidth());
        assertEquals(canvas.getWidth(), canvas.width);
        assertEquals(canvas.getHeight(), canvas.height);
        assertEquals(1, ((ViewGroup) act.findViewById(R.id.rl_add_words)).getChildCount());

        // the text built again is the one edited next
        act.findViewById(R.id.img_txt_edit).performClick();
        ((EditText) act.findViewById(R.id.et_words)).setText("月落乌啼");
        act.findViewById(R.id.img_ok).performClick();
        assertEquals("月落乌啼", item(act, WrittenWordsView.class, 0).getWords());
    }

    @Test
    public void anEmptyTextRemovesTheWordAndSelectsTheNextOrBringsBackThePanel() {
        LiteraryCreationAct act = openFromHome();
        ViewGroup overlay = act.findViewById(R.id.rl_add_words);
        act.findViewById(R.id.img_txt).performClick();
        act.findViewById(R.id.img_txt_add).performClick();
        assertEquals(2, overlay.getChildCount());

        act.findViewById(R.id.img_txt_edit).performClick();
        ((EditText) act.findViewById(R.id.et_words)).setText("");
        act.findViewById(R.id.img_ok).performClick();
        assertEquals(1, overlay.getChildCount());
        assertTrue(item(act, WrittenWordsView.class, 0).isEdit);
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_text).getVisibility());

        act.findViewById(R.id.img_txt_edit).performClick();
        ((EditText) act.findViewById(R.id.et_words)).setText("");
        act.findViewById(R.id.img_ok).performClick();
        assertEquals(0, overlay.getChildCount());
        assertEquals(View.GONE, act.findViewById(R.id.ll_text).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl_img_style).getVisibility());
    }

    @Test
    public void imageBackgroundFilterAndFontsComeFromTheFileHost() {
        LiteraryCreationAct act = openFromHome();
        LiteraryCreationView canvas = act.findViewById(R.id.tv_template);
        act.findViewById(R.id.img_add_img).performClick();
        act.findViewById(R.id.img_img_style).performClick();
        act.findViewById(R.id.img_image_bg).performClick();
        clickItem(act, R.id.rv_img_bg, 2);
        waitFor(() -> canvas.getSaveBitmap().getPixel(150, 150) == 0xFFB2DFDB);

        act.findViewById(R.id.img_filter).performClick();
        clickItem(act, R.id.rv_filter, 1);
        int grey = canvas.getSaveBitmap().getPixel(150, 150);
        assertNotEquals(0xFFB2DFDB, grey);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));

        // fonts are downloaded on first use, for a text and for a title
        File textFont = new File(AppConfig.VIDEO_PATH_T + "Jiangxizhuokai.ttf");
        textFont.delete();
        act.findViewById(R.id.img_txt).performClick();
        WrittenWordsView text = item(act, WrittenWordsView.class, 0);
        Typeface serif = text.font;
        act.findViewById(R.id.img_typeface).performClick();
        clickItem(act, R.id.rv_typeface, 1);
        waitFor(() -> text.font != serif);
        assertEquals(380660, textFont.length());

        File titleFont = new File(AppConfig.VIDEO_PATH_T + "Muyaoshouxie.ttf");
        titleFont.delete();
        act.findViewById(R.id.img_title).performClick();
        DivisionWordsView title = item(act, DivisionWordsView.class, 0);
        Typeface titleSerif = title.font;
        act.findViewById(R.id.img_typeface_title).performClick();
        clickItem(act, R.id.rv_typeface_title, 2);
        waitFor(() -> title.font != titleSerif);
        assertEquals(637648, titleFont.length());
    }

    @Test
    public void aFileThatIsNoPhotoLeavesTheCanvasWorking() throws Exception {
        LiteraryCreationAct act = openFromHome();
        LiteraryCreationView canvas = act.findViewById(R.id.tv_template);
        File notes = new File(Environment.getExternalStorageDirectory(), "notes.png");
        Files.write(notes.toPath(), "no photo".getBytes());
        act.findViewById(R.id.img_add_img).performClick();
        act.findViewById(R.id.img_replace).performClick();
        pick(act, notes);
        moveFinger(canvas, 150, 150, 180, 180);
        forgetLastGalleryOpening();
        act.findViewById(R.id.img_replace).performClick();
        pick(act, photo("red.png", 200, 200, Color.RED));
        assertEquals(Color.RED, canvas.getSaveBitmap().getPixel(150, 150));
    }

    @Test
    public void theAdjustBarsChangeTheSelectedSlot() throws Exception {
        LiteraryCreationAct act = openFromHome();
        LiteraryCreationView canvas = act.findViewById(R.id.tv_template);
        act.findViewById(R.id.img_add_img).performClick();
        act.findViewById(R.id.img_replace).performClick();
        pick(act, photo("red.png", 200, 200, Color.RED));
        act.findViewById(R.id.img_add_img).performClick();
        forgetLastGalleryOpening();
        act.findViewById(R.id.img_replace).performClick();
        pick(act, photo("blue.png", 200, 200, Color.BLUE));

        act.findViewById(R.id.img_attribute).performClick();
        waitFor(() -> act.findViewById(R.id.rl_image_edit).getVisibility() == View.VISIBLE);
        ((SeekBar) act.findViewById(R.id.sb_brightness)).setProgress(100);
        assertEquals(1.8, canvas.entity.templateList.get(1).brightness, 0.001);
        assertEquals(1.0, canvas.entity.templateList.get(0).brightness, 0.001);
    }

    @Test
    public void aWordClosedByItsHandleStaysGoneWhenTheTextsAreBuiltAgain() {
        LiteraryCreationAct act = openFromHome();
        ViewGroup overlay = act.findViewById(R.id.rl_add_words);
        act.findViewById(R.id.img_txt).performClick();
        act.findViewById(R.id.img_txt_add).performClick();
        assertEquals(2, overlay.getChildCount());

        WrittenWordsView added = item(act, WrittenWordsView.class, 1);
        waitFor(() -> added.getWidth() > 0);
        touch(added, MotionEvent.ACTION_DOWN, 1, 1);
        touch(added, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(1, overlay.getChildCount());

        act.findViewById(R.id.rl_bili).performClick();
        act.findViewById(R.id.rl_type_916).performClick();
        LiteraryCreationView canvas = act.findViewById(R.id.tv_template);
        waitFor(() -> canvas.getHeight() * 9 / 16 == canvas.getWidth());
        assertEquals(1, overlay.getChildCount());
    }
}
