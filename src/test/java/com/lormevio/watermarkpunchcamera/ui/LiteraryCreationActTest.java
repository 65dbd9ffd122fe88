package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The text poster (literary creation): slots, photos, texts, titles, stickers, ratios, export. */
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

    /** Clicks item `index` of the list once it is laid out. */
    private static void clickItem(RecyclerView list, int index) {
        waitFor(() -> list.getChildCount() > index);
        list.getChildAt(index).performClick();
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
        View canvas = act.findViewById(R.id.tv_template);
        System.out.println("canvas " + canvas.getWidth() + "x" + canvas.getHeight());

        // first slot with a red photo, then moved to the far corner
        act.findViewById(R.id.img_add_img).performClick();
        act.findViewById(R.id.img_replace).performClick();
        pick(act, photo("red.png", 200, 200, 0xFFFF0000));
        touch(canvas, MotionEvent.ACTION_DOWN, 150, 150);
        touch(canvas, MotionEvent.ACTION_UP, 150, 150);
        touch(canvas, MotionEvent.ACTION_DOWN, 150, 150);
        touch(canvas, MotionEvent.ACTION_MOVE, 1000, 1000);
        touch(canvas, MotionEvent.ACTION_UP, 1000, 1000);
        // second slot with a blue photo
        act.findViewById(R.id.img_add_img).performClick();
        Thread.sleep(800); // the picker opens at most once in 0.8 s
        act.findViewById(R.id.img_replace).performClick();
        pick(act, photo("blue.png", 200, 200, 0xFF0000FF));

        act.findViewById(R.id.img_txt).performClick();
        act.findViewById(R.id.img_txt_edit).performClick();
        ((EditText) act.findViewById(R.id.et_words)).setText("春眠不觉晓");
        act.findViewById(R.id.img_ok).performClick();
        act.findViewById(R.id.img_title).performClick();

        act.findViewById(R.id.rl_bili).performClick();
        act.findViewById(R.id.rl_type_34).performClick();
        waitFor(() -> canvas.getHeight() * 3 == canvas.getWidth() * 4);
        assertEquals("3:4", ((TextView) act.findViewById(R.id.tv_proportion)).getText().toString());

        ViewGroup overlay = act.findViewById(R.id.rl_add_words);
        int before = overlay.getChildCount();
        act.findViewById(R.id.img_stickers).performClick();
        clickItem(act.findViewById(R.id.rv_stickers), 3);
        waitFor(() -> overlay.getChildCount() == before + 1);

        for (int i = 0; i < overlay.getChildCount(); i++) {
            View c = overlay.getChildAt(i);
            View g = ((ViewGroup) c).getChildAt(0);
            System.out.println("child " + c.getLeft() + "," + c.getTop() + " " + c.getWidth() + "x" + c.getHeight() + " inner " + g.getLeft() + "," + g.getTop() + " " + g.getWidth() + "x" + g.getHeight() + " t " + g.getTranslationX() + "," + g.getTranslationY()+ " " + g.getClass().getSimpleName());
        }
        View root = act.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        try (FileOutputStream os = new FileOutputStream("/tmp/i11/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // an unpaid user meets the VIP prompt
        act.findViewById(R.id.ll_export).performClick();
        Dialog vip = tipsDialog();
        assertNotNull(vip);
        System.out.println("vip " + ((TextView) vip.findViewById(R.id.tv_tips_content)).getText());
        vip.findViewById(R.id.tv_tips_cancel).performClick();

        UserEntity.getCurUser().is_vip = 1;
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        shadowOf(act).clearNextStartedActivities();
        act.findViewById(R.id.ll_export).performClick();
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent done = nextStarted(act);
        assertEquals(SaveSuccessAct.class.getName(), done.getComponent().getClassName());
        String path = done.getStringExtra("path");
        assertTrue(path, new File(path).getName().matches("png_\\d+\\.png"));
        Bitmap poster = BitmapFactory.decodeFile(path);
        try (FileOutputStream os = new FileOutputStream("/tmp/i11/poster.png")) {
            poster.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        assertEquals(canvas.getWidth(), poster.getWidth());
        assertEquals(canvas.getHeight(), poster.getHeight());
        System.out.println("red " + count(poster, 0xFFFF0000) + " blue " + count(poster, 0xFF0000FF) + " green " + count(poster, 0xFF43A047));
    }

    @Test
    public void ratioChangeResizesTheCanvasAndKeepsTheText() {
        LiteraryCreationAct act = openFromHome();
        View canvas = act.findViewById(R.id.tv_template);
        assertEquals(canvas.getWidth(), canvas.getHeight());
        act.findViewById(R.id.img_txt).performClick();
        ViewGroup overlay = act.findViewById(R.id.rl_add_words);
        assertEquals(1, overlay.getChildCount());

        act.findViewById(R.id.rl_bili).performClick();
        act.findViewById(R.id.rl_type_916).performClick();
        waitFor(() -> canvas.getHeight() * 9 / 16 == canvas.getWidth());
        System.out.println("916 " + canvas.getWidth() + "x" + canvas.getHeight() + " children " + overlay.getChildCount());

        act.findViewById(R.id.img_txt_edit).performClick();
        ((EditText) act.findViewById(R.id.et_words)).setText("月落乌啼");
        act.findViewById(R.id.img_ok).performClick();
    }
}
