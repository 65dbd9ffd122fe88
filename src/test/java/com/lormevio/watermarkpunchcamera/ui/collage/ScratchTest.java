package com.lormevio.watermarkpunchcamera.ui.collage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
public class ScratchTest extends AppTestBase {
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }
    static void dump(View v, String path) throws Exception {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1,v.getWidth()), Math.max(1,v.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(path)) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os); }
    }
    <T extends android.app.Activity> T open(int rvId, Class<T> cls, String out, File... files) throws Exception {
        JigsawPuzzleListAct list = Robolectric.buildActivity(JigsawPuzzleListAct.class).setup().get();
        RecyclerView rv = list.findViewById(rvId);
        waitFor(() -> rv.getChildCount() > 0);
        System.out.println(out + " children " + rv.getChildCount() + " items " + rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        pick(list, files);
        Intent e = nextStarted(list);
        System.out.println(out + " EDIT " + e + " " + e.getExtras());
        T edit = Robolectric.buildActivity(cls, e).setup().get();
        settle(1500);
        dump(edit.findViewById(R.id.rl_save), out);
        return edit;
    }

    static void tap(View v, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
    static void item(android.app.Activity a, int rvId, int pos) {
        RecyclerView rv = a.findViewById(rvId);
        waitFor(() -> rv.getChildCount() > pos);
        rv.getChildAt(pos).performClick();
    }

    void flow(android.app.Activity e, int viewId, String tag, File c) throws Exception {
        View jsv = e.findViewById(viewId);
        e.findViewById(R.id.img_margin).performClick();
        ((android.widget.SeekBar) e.findViewById(R.id.sb_margin)).setProgress(60);
        ((android.widget.SeekBar) e.findViewById(R.id.sb_padding)).setProgress(60);
        dump(e.findViewById(R.id.rl_save), "/tmp/i10_" + tag + "1.png");
        e.findViewById(R.id.img_bg).performClick();
        settle(300);
        item(e, R.id.rv_bg, 1);
        dump(e.findViewById(R.id.rl_save), "/tmp/i10_" + tag + "2.png");
        e.findViewById(R.id.img_gradients_img).performClick();
        item(e, R.id.rv_img_bg, 0);
        settle(1500);
        dump(e.findViewById(R.id.rl_save), "/tmp/i10_" + tag + "3.png");
        e.findViewById(R.id.img_txt).performClick();
        e.findViewById(R.id.img_typeface).performClick();
        item(e, R.id.rv_typeface, 1);
        settle(1500);
        e.findViewById(R.id.img_stickers).performClick();
        item(e, R.id.rv_stickers, 0);
        settle(1500);
        e.findViewById(R.id.img_title).performClick();
        settle(300);
        dump(e.findViewById(R.id.rl_save), "/tmp/i10_" + tag + "4.png");
        e.findViewById(R.id.img_margin).performClick();
        tap(e.findViewById(R.id.rl_save), jsv.getWidth() / 8, jsv.getHeight() * 7 / 8);
        settle(300);
        e.findViewById(R.id.img_rotate).performClick();
        e.findViewById(R.id.img_replace).performClick();
        System.out.println(tag + " toast " + org.robolectric.shadows.ShadowToast.getLatestToast());
        pick(e, c);
        settle(800);
        dump(e.findViewById(R.id.rl_save), "/tmp/i10_" + tag + "5.png");
        e.findViewById(R.id.ll_export).performClick();
        settle(300);
        System.out.println(tag + " DIALOGS " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        com.lormevio.watermarkpunchcamera.entity.UserEntity.getCurUser().is_vip = 1;
        e.findViewById(R.id.ll_export).performClick();
        settle(1500);
        Intent done;
        while ((done = nextStarted(e)) != null) {
            System.out.println(tag + " DONE " + done + " " + (done == null ? "" : done.getExtras()));
            if (done.getStringExtra("path") != null) java.nio.file.Files.copy(new File(done.getStringExtra("path")).toPath(), new File("/tmp/i10_" + tag + "_out.png").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @Test
    public void all3() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, ex) -> { System.out.println("UNCAUGHT " + t.getName()); ex.printStackTrace(System.out); });
        grantAll();
        login("code1");
        File a = photo("a.png", 400, 300, Color.RED);
        File b = photo("b.png", 300, 400, Color.BLUE);
        File c = photo("c.png", 300, 300, Color.GREEN);
        new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        flow(open(R.id.rv_classic, ImgEditAct.class, "/tmp/i10_c0.png", a, b), R.id.jsv_template, "c", c);
        flow(open(R.id.rv_conscious, ArcAct.class, "/tmp/i10_a0.png", a, b, c), R.id.av_template, "a", c);
        flow(open(R.id.rv_tilt, TiltAct.class, "/tmp/i10_t0.png", a, b), R.id.tv_template, "t", c);
    }

    @Test
    public void classic() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, ex) -> { System.out.println("UNCAUGHT " + t.getName()); ex.printStackTrace(System.out); });
        grantAll();
        login("code1");
        File a = photo("a.png", 400, 300, Color.RED);
        File b = photo("b.png", 300, 400, Color.BLUE);
        File c = photo("c.png", 300, 300, Color.GREEN);
        ImgEditAct e = open(R.id.rv_classic, ImgEditAct.class, "/tmp/i10_c0.png", a, b);
        View jsv = e.findViewById(R.id.jsv_template);
        e.findViewById(R.id.img_margin).performClick();
        ((android.widget.SeekBar) e.findViewById(R.id.sb_margin)).setProgress(0);
        ((android.widget.SeekBar) e.findViewById(R.id.sb_padding)).setProgress(0);
        dump(e.findViewById(R.id.rl_save), "/tmp/i10_c1.png");
        e.findViewById(R.id.img_bg).performClick();
        settle(300);
        item(e, R.id.rv_bg, 1);
        dump(e.findViewById(R.id.rl_save), "/tmp/i10_c2.png");
        e.findViewById(R.id.img_gradients_img).performClick();
        item(e, R.id.rv_img_bg, 0);
        settle(1500);
        dump(e.findViewById(R.id.rl_save), "/tmp/i10_c3.png");
        e.findViewById(R.id.img_txt).performClick();
        e.findViewById(R.id.img_typeface).performClick();
        View tf = e.findViewById(R.id.rv_typeface);
        settle(300);
        System.out.println("TF " + tf.getWidth() + "x" + tf.getHeight() + " shown " + tf.isShown() + " y " + tf.getTop() + " items " + ((RecyclerView) tf).getAdapter().getItemCount());
        item(e, R.id.rv_typeface, 1);
        settle(1500);
        e.findViewById(R.id.img_stickers).performClick();
        item(e, R.id.rv_stickers, 0);
        settle(1500);
        e.findViewById(R.id.img_title).performClick();
        settle(300);
        dump(e.findViewById(R.id.rl_save), "/tmp/i10_c4.png");
        tap(e.findViewById(R.id.rl_save), jsv.getWidth() / 8, jsv.getHeight() * 7 / 8);
        e.findViewById(R.id.img_rotate).performClick();
        e.findViewById(R.id.img_replace).performClick();
        pick(e, c);
        settle(800);
        dump(e.findViewById(R.id.rl_save), "/tmp/i10_c5.png");
        e.findViewById(R.id.ll_export).performClick();
        settle(300);
        System.out.println("DIALOGS " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        com.lormevio.watermarkpunchcamera.entity.UserEntity.getCurUser().is_vip = 1;
        e.findViewById(R.id.ll_export).performClick();
        settle(1500);
        Intent done = nextStarted(e);
        System.out.println("DONE " + done + " " + (done == null ? "" : done.getExtras()));
    }

    @Test
    public void arcWellTilt() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, ex) -> { System.out.println("UNCAUGHT " + t.getName()); ex.printStackTrace(System.out); });
        grantAll();
        login("code1");
        File a = photo("a.png", 400, 300, Color.RED);
        File b = photo("b.png", 300, 400, Color.BLUE);
        File c = photo("c.png", 300, 300, Color.GREEN);
        open(R.id.rv_conscious, ArcAct.class, "/tmp/i10_arc.png", a, b, c);
        open(R.id.rv_well, ArcAct.class, "/tmp/i10_well.png", a, b, c);
        open(R.id.rv_tilt, TiltAct.class, "/tmp/i10_tilt.png", a, b, c);
    }

    @Test
    public void explore() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, ex) -> { System.out.println("UNCAUGHT " + t.getName()); ex.printStackTrace(System.out); });
        grantAll();
        login("code1");
        AppApplication.set("is_installed", false);
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        home.findViewById(R.id.ll_pintu).performClick();
        Intent i = nextStarted(home);
        System.out.println("STARTED " + i);
        JigsawPuzzleListAct list = Robolectric.buildActivity(JigsawPuzzleListAct.class, i).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_classic);
        waitFor(() -> rv.getChildCount() > 0);
        System.out.println("classic children " + rv.getChildCount() + " items " + rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        File a = photo("a.png", 400, 300, Color.RED);
        File b = photo("b.png", 300, 400, Color.BLUE);
        pick(list, a, b);
        Intent e = nextStarted(list);
        System.out.println("EDIT " + e + " " + e.getExtras());
        ImgEditAct edit = Robolectric.buildActivity(ImgEditAct.class, e).setup().get();
        settle(1500);
        System.out.println("EDIT up");
        View rl = edit.findViewById(R.id.rl_save);
        View tpl = edit.findViewById(R.id.rl_template);
        System.out.println("sizes tpl " + tpl.getWidth() + "x" + tpl.getHeight() + " save " + rl.getWidth() + "x" + rl.getHeight()
            + " root " + edit.getWindow().getDecorView().getWidth() + "x" + edit.getWindow().getDecorView().getHeight());
        View cv = edit.findViewById(R.id.cv_template);
        System.out.println("cv lp " + cv.getLayoutParams().width + "x" + cv.getLayoutParams().height + " cv " + cv.getWidth()+"x"+cv.getHeight()+" at "+cv.getLeft()+","+cv.getTop()
          + " jsv " + edit.findViewById(R.id.jsv_template).getWidth() + " layoutRequested " + cv.isLayoutRequested());
        for (String fn : new String[]{"bitmapList","entityList","width","height","proportionType","imgPathList"}) {
            java.lang.reflect.Field f = ImgEditAct.class.getDeclaredField(fn); f.setAccessible(true);
            System.out.println("F " + fn + " = " + f.get(edit));
        }
        for (java.util.Map.Entry<Thread, StackTraceElement[]> en : Thread.getAllStackTraces().entrySet()) {
            StringBuilder sb = new StringBuilder("THREAD " + en.getKey().getName());
            for (StackTraceElement el : en.getValue()) sb.append("\n   ").append(el);
            if (sb.indexOf("lormevio") >= 0) System.out.println(sb);
        }
        dump(edit.getWindow().getDecorView(), "/tmp/i10_edit.png");
        dump(rl, "/tmp/i10_save.png");
    }
}
