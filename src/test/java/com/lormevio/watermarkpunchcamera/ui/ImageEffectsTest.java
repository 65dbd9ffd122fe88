package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.widget.KaleidoscopeView;
import com.lormevio.watermarkpunchcamera.ui.widget.Loding2View;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;
import com.lormevio.watermarkpunchcamera.ui.widget.MattingView;
import com.lormevio.watermarkpunchcamera.ui.widget.ShutterView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BiPredicate;

/**
 * The image effects of the home screen's tools (kaleidoscope, venetian blind, tiny planet, photo
 * adjustment, cut-out): a logged-in user picks a photo, changes settings and exports.
 */
public class ImageEffectsTest extends AppTestBase {
    private static final int RED = 0xFFFF0000;
    private static final int BLUE = 0xFF0000FF;
    private static final int GREEN = 0xFF00C000;
    private static final int MAROON = 0xFF800000;
    private static final int STROKE = 0xFF2196F3;

    /** Logs in, taps the home screen's tool and picks the photo; gives the tool's screen. */
    private <T extends Activity> T openTool(Class<T> cls, int entryId, File photo) {
        login("code-" + entryId);
        grantAll();
        Intent intent = openTool(entryId, photo);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), intent.getStringExtra("imgPath"));
        T tool = Robolectric.buildActivity(cls, intent).setup().get();
        waitFor(() -> true);
        return tool;
    }

    /** Taps export and waits for the result page; gives the saved picture. */
    private static Bitmap export(Activity tool, int exportId) {
        tool.findViewById(exportId).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(tool)) != null);
        assertEquals(SaveSuccessAct.class.getName(), next[0].getComponent().getClassName());
        File saved = new File(next[0].getStringExtra("path"));
        assertTrue(saved.getPath(), saved.getParent().endsWith("/DCIM/Camera"));
        assertTrue(saved.getName(), saved.getName().matches("(img|png)_\\d+\\.png"));
        boolean scanned = false;
        for (Intent b : shadowOf(AppApplication.getInstance()).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(b.getAction()) && saved.getPath().equals(b.getData().getPath());
        }
        assertTrue("media scan", scanned);
        SaveSuccessAct result = Robolectric.buildActivity(SaveSuccessAct.class, next[0]).setup().get();
        assertTrue(((ImageView) result.findViewById(R.id.img_picture)).getDrawable() instanceof BitmapDrawable);
        return BitmapFactory.decodeFile(saved.getPath());
    }

    /** Selects the tool's background layer and picks photo for it. */
    private static void pickBackground(Activity tool, File photo) {
        tool.findViewById(R.id.img_bg).performClick();
        forgetLastGalleryOpening();
        tool.findViewById(R.id.img_replace).performClick();
        pick(tool, photo);
        shadowOf(tool).clearNextStartedActivities();
    }

    /** A finger drag along one of the app's sliders to value (of 0..scale, or -scale..scale). */
    private static void slideTo(View slider, int value, int scale) {
        float dx = slider instanceof LodingView
                ? (value - ((LodingView) slider).proportion) * dp(160) / (float) scale
                : (value - ((Loding2View) slider).proportion) * dp(80) / (float) scale;
        dx += Math.signum(value) * 0.3f;   // values are read truncated toward 0
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    private static int dp(float v) {
        return (int) (v * AppApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A photo of w x h, red, and blue where blueAt holds. */
    private static File twoColourPhoto(String name, int w, int h, BiPredicate<Integer, Integer> blueAt) throws Exception {
        File file = photo(name, w, h, RED);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath()).copy(Bitmap.Config.ARGB_8888, true);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (blueAt.test(x, y)) bitmap.setPixel(x, y, BLUE);
            }
        }
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }

    /** The colour at angle degrees (clockwise from the right) and radius r around the centre. */
    private static int at(Bitmap b, double angle, double r) {
        double a = Math.toRadians(angle);
        return b.getPixel((int) (b.getWidth() / 2.0 + r * Math.cos(a)), (int) (b.getHeight() / 2.0 + r * Math.sin(a)));
    }

    private static char colour(int c) {
        return near(c, RED) ? 'R' : near(c, BLUE) ? 'B' : '?';
    }

    private static boolean near(int c, int expected) {
        return Math.abs(Color.red(c) - Color.red(expected)) < 40 && Math.abs(Color.green(c) - Color.green(expected)) < 40
                && Math.abs(Color.blue(c) - Color.blue(expected)) < 40;
    }

    private static String row(Bitmap b, int y, int step) {
        StringBuilder sb = new StringBuilder();
        for (int x = step / 2; x < b.getWidth(); x += step) {
            sb.append(colour(b.getPixel(x, y)));
        }
        return sb.toString();
    }

    @Test
    public void kaleidoscopeMirrorsOneWedgeRoundTheCentre() throws Exception {
        File photo = twoColourPhoto("k.png", 200, 200, (x, y) -> y > x);   // blue below the diagonal
        KaleidoscopeAct act = openTool(KaleidoscopeAct.class, R.id.ll_wht, photo);
        act.findViewById(R.id.ll_section).performClick();
        slideTo(act.findViewById(R.id.lv_section), 0, 100);   // 4 segments
        act.findViewById(R.id.ll_rotate).performClick();
        act.findViewById(R.id.ll_rotate).performClick();     // turned by 180 degrees
        Bitmap out = export(act, R.id.ll_export);

        assertEquals(200, out.getWidth());
        // each quarter holds the two halves of the turned first wedge, mirrored into its neighbours
        StringBuilder in = new StringBuilder(), got = new StringBuilder();
        Bitmap source = BitmapFactory.decodeFile(photo.getPath());
        for (int i = 0; i < 8; i++) {
            in.append(colour(at(source, 22.5 + 45 * i, 60)));
            got.append(colour(at(out, 22.5 + 45 * i, 60)));
        }
        assertEquals("RBBBBRRR", in.toString());
        assertEquals("BRRBBRRB", got.toString());
    }

    @Test
    public void exportWithoutLoginOpensTheLoginScreen() throws Exception {
        KaleidoscopeAct act = openTool(KaleidoscopeAct.class, R.id.ll_wht, photo("l.png", 100, 100, RED));
        UserEntity.doLogout();
        act.findViewById(R.id.ll_export).performClick();
        assertEquals(SettingAct.class.getName(), nextStarted(act).getComponent().getClassName());
        Thread.sleep(500);
        waitFor(() -> true);
        assertNull("nothing exported", nextStarted(act));
    }

    @Test
    public void shutterSplitsThePhotoIntoStripsEachHoldingItSqueezed() throws Exception {
        File photo = twoColourPhoto("s.png", 240, 160, (x, y) -> x >= 120);   // left red, right blue
        ShutterAct act = openTool(ShutterAct.class, R.id.ll_byc, photo);
        act.findViewById(R.id.ll_shutter).performClick();
        slideTo(act.findViewById(R.id.lv_size), 0, 100);      // no fill: each strip squeezes the photo
        act.findViewById(R.id.ll_section).performClick();
        slideTo(act.findViewById(R.id.lv_section), 4, 100);   // 4 strips
        Bitmap out = export(act, R.id.ll_export);

        assertEquals(240, out.getWidth());
        String strip = "RRRRRRBBBBBB";
        assertEquals(strip + strip + strip + strip, row(out, 80, 5));
    }

    @Test
    public void aSmearStrokeBeforeAnEraserKindIsChosenKeepsTheBackgroundLayer() throws Exception {
        ShutterAct shutter = openTool(ShutterAct.class, R.id.ll_byc, photo("sr.png", 120, 120, RED));
        ShutterView sv = shutter.findViewById(R.id.sv_shutter);
        pickBackground(shutter, photo("sb.png", 120, 120, BLUE));   // it covers the whole frame
        sv.setType(0);                                     // smear mode, no eraser kind yet
        drag(sv, sv.width / 4f, sv.height / 2f, sv.width * 3 / 4f, sv.height / 2f);
        assertEquals(BLUE, export(shutter, R.id.ll_export).getPixel(60, 60));

        forgetLastGalleryOpening();
        KaleidoscopeAct kaleidoscope = openTool(KaleidoscopeAct.class, R.id.ll_wht, photo("kr.png", 120, 120, RED));
        KaleidoscopeView kv = kaleidoscope.findViewById(R.id.kv_kaleidoscope);
        pickBackground(kaleidoscope, photo("kb.png", 120, 120, BLUE));
        kv.setType(0);
        drag(kv, kv.width / 4f, kv.height / 2f, kv.width * 3 / 4f, kv.height / 2f);
        assertEquals(BLUE, export(kaleidoscope, R.id.ll_export).getPixel(60, 60));
    }

    @Test
    public void ballWrapsTheGroundIntoAPlanetThatZoomGrows() throws Exception {
        File photo = twoColourPhoto("b.png", 200, 200, (x, y) -> y >= 100);   // red sky, blue ground
        BallAct act = openTool(BallAct.class, R.id.ll_xxq, photo);
        act.findViewById(R.id.ll_zoom).performClick();
        slideTo(act.findViewById(R.id.lv_zoom), 50, 100);     // twice the size
        act.findViewById(R.id.ll_rotate).performClick();
        slideTo(act.findViewById(R.id.lv_rotate), 90, 360);
        Bitmap out = export(act, R.id.ll_export);

        int w = AppApplication.getDisplayWidth();
        assertEquals(w, out.getWidth());
        assertEquals(w, out.getHeight());
        // the ground is a disc at the centre (about w/4 - 50 across at zoom 1, doubled here), the sky round it
        StringBuilder got = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            got.append(colour(at(out, 45 * i, 0.14 * w))).append(colour(at(out, 45 * i, 0.3 * w))).append(' ');
        }
        assertEquals("BR BR BR BR BR BR BR BR ", got.toString());
    }

    @Test
    public void photoAdjustmentAsksUnpaidUsersForVipAndSavesTheBrighterPhotoForPaidOnes() throws Exception {
        File photo = photo("a.png", 160, 120, 0xFF505050);
        ImageCreationAct act = openTool(ImageCreationAct.class, R.id.ll_image_edit, photo);
        act.findViewById(R.id.ll_brightness).performClick();
        slideTo(act.findViewById(R.id.lv_brightness), 50, 100);   // x1.4
        act.findViewById(R.id.ll_shadow).performClick();
        waitFor(() -> act.findViewById(R.id.rl_shadow).getVisibility() == View.VISIBLE);
        slideTo(act.findViewById(R.id.lv_shadow), 50, 100);       // dark parts lifted

        act.findViewById(R.id.ll_export).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) vip.findViewById(R.id.tv_tips_content)).getText().toString().contains("VIP"));
        vip.findViewById(R.id.tv_tips_sure).performClick();
        assertEquals(VipAct.class.getName(), nextStarted(act).getComponent().getClassName());

        UserEntity.getCurUser().is_vip = 1;
        Bitmap out = export(act, R.id.ll_export);
        assertEquals(160, out.getWidth());
        // grey 80: the shadow lift gives Y 80 + 0.5 * (0.5 - (80/255)^2) * 128 = 105.7, the brightness 148
        int c = out.getPixel(80, 60);
        assertEquals(148, Color.red(c), 2);
        assertEquals(148, Color.green(c), 2);
        assertEquals(148, Color.blue(c), 2);
    }

    @Test
    public void mattingKeepsTheTracedPartOnTheChosenBackgroundWithAStroke() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();   // the phone's camera folder
        MattingAct act = openTool(MattingAct.class, R.id.ll_matting, photo("m.png", 200, 300, GREEN));
        MattingView mv = act.findViewById(R.id.mv_template);
        waitFor(() -> mv.scaleBitmap != null);
        int w = mv.width, h = mv.height;
        act.findViewById(R.id.img_add_path).performClick();   // a keep path
        trace(mv, w * 0.1f, h * 0.1f, w * 0.9f, h * 0.9f);
        act.findViewById(R.id.img_add_path).performClick();   // a remove path inside it
        act.findViewById(R.id.img_remove).performClick();
        trace(mv, w * 0.3f, h * 0.3f, w * 0.7f, h * 0.7f);
        act.findViewById(R.id.tv_ok).performClick();

        act.findViewById(R.id.ll_type).findViewById(R.id.img_bg).performClick();   // the tab, not a colour's img_bg
        choose(act.findViewById(R.id.rv_bg), 6);        // maroon
        act.findViewById(R.id.img_stroke).performClick();
        choose(act.findViewById(R.id.rv_stroke), 9);    // blue
        ((SeekBar) act.findViewById(R.id.sb_margin)).setProgress(5);   // 10 px
        Bitmap out = export(act, R.id.tv_next);

        assertEquals(w, out.getWidth());
        assertEquals(h, out.getHeight());
        int x = w / 2;
        assertEquals(MAROON, out.getPixel(2, 2));                  // outside the keep path
        assertEquals(STROKE, out.getPixel(x, (int) (h * 0.1f) - 5)); // the stroke round the cut-out
        assertEquals(GREEN, out.getPixel(x, (int) (h * 0.2f)));    // the kept photo
        assertEquals(STROKE, out.getPixel(x, (int) (h * 0.3f) + 5)); // the stroke round the hole
        assertEquals(MAROON, out.getPixel(x, h / 2));              // the removed part
    }

    /** Taps the item at position of one of the screen's colour lists. */
    private static void choose(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A finger tracing the rectangle's outline on the view. */
    private static void trace(View v, float l, float t, float r, float b) {
        long time = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, l, t, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, r, t, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, r, b, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_MOVE, l, b, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, l, b, 0));
    }
}
