package com.lormevio.watermarkpunchcamera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.fragment.HomeFragment;
import com.lormevio.watermarkpunchcamera.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Base of the app's tests: the stand-in server, and the host's part (WeChat's answer, the
 * gallery's choice, granted permissions) done the way the host would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected Application app;

    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.setUp();
    }

    @Before
    public void resetState() {
        app = RuntimeEnvironment.getApplication();
        StandInServer.reset();
        UserEntity.setCurUser(null);
        forgetLastGalleryOpening();
        bindFileDownloadService();
    }

    /**
     * The gallery ignores an opening within 800 ms of its last one, by a clock that Robolectric
     * restarts for each test: forget the last opening (a user takes longer than that between two).
     */
    protected static void forgetLastGalleryOpening() {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /**
     * The OS's part in FileDownloader's downloads: Robolectric binds no service by itself, so
     * FileDownloader's service is created here and handed to its bindService.
     */
    private void bindFileDownloadService() {
        Class<FileDownloadService.SeparateProcessService> cls = FileDownloadService.SeparateProcessService.class;
        FileDownloadService service = Robolectric.buildService(cls).create().get();
        IBinder binder = service.onBind(new Intent(app, cls));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, cls), binder);
        // The service runs in this JVM, not a process of its own, and takes over the snapshot flow
        // that the app listens to: hand it back to the app.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /**
     * Runs the main looper, with its clock moving on as in real time, until cond holds (work on
     * other threads posts back to it).
     */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** WeChat's part of a login: it hands WXEntryActivity an authorisation code. */
    protected void login(String code) {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        activity.onResp(resp);
        waitFor(UserEntity::isLogin);
    }

    protected void grantAll() {
        shadowOf(app).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.CALL_PHONE);
    }

    /** The gallery's part: answers the picker (request 188) that `from` opened with these files. */
    protected static void pick(Activity from, File... files) {
        ShadowActivity shadow = shadowOf(from);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertTrue("no picker opened", request != null && request.requestCode == PictureConfig.CHOOSE_REQUEST);
        List<LocalMedia> media = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setCutPath(f.getAbsolutePath());
            m.setMimeType(f.getName().endsWith(".mp4") ? "video/mp4" : "image/png");
            media.add(m);
        }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
    }

    /** A photo the user made: a PNG of w x h in one colour, in the external storage's DCIM. */
    protected static File photo(String name, int w, int h, int color) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Test");
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }

    /** A short video the user made, with Debian's ffmpeg. */
    protected static File video(String name, int w, int h, int seconds) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Test");
        dir.mkdirs();
        File file = new File(dir, name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=" + w + "x" + h + ":rate=25:duration=" + seconds, "-pix_fmt", "yuv420p", file.getAbsolutePath())
                .redirectErrorStream(true).start();
        assertTrue("ffmpeg made the video", p.waitFor() == 0 && file.length() > 0);
        return file;
    }

    /** The template pages, which the home tab keeps in its own fragment manager. */
    protected static List<Fragment> templatePages(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getChildFragmentManager().getFragments();
            }
        }
        return new ArrayList<>();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a tool's entry on HomeAct's home tab, picks `media` and gives the intent that starts the tool (the started list is cleared). */
    protected static Intent openTool(int entryId, File media) {
        AppApplication.set("is_installed", false);
        com.lormevio.watermarkpunchcamera.ui.HomeAct home = Robolectric.buildActivity(com.lormevio.watermarkpunchcamera.ui.HomeAct.class).setup().get();
        home.findViewById(entryId).performClick();
        pick(home, media);
        Intent tool = nextStarted(home);
        shadowOf(home).clearNextStartedActivities();
        return tool;
    }

    /** The text of the latest toast: AppToast's own view, or a plain toast's text. */
    protected static String toastText() {
        android.widget.Toast latest = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (latest == null) return null;
        if (latest.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return ((android.widget.TextView) latest.getView().findViewById(R.id.tv_my_toast)).getText().toString();
    }

    /** A finger put down at x0,y0 on `target` (in its pixels), moved to x1,y1 and lifted. */
    protected static void drag(android.view.View target, float x0, float y0, float x1, float y1) {
        long t = android.os.SystemClock.uptimeMillis();
        target.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
        target.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        target.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, x1, y1, 0));
        target.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Mean difference of the red, green and blue values of a and b over `area`. */
    protected static double meanDifference(Bitmap a, Bitmap b, android.graphics.Rect area) {
        long sum = 0;
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                int p = a.getPixel(x, y), q = b.getPixel(x, y);
                sum += Math.abs(android.graphics.Color.red(p) - android.graphics.Color.red(q)) + Math.abs(android.graphics.Color.green(p) - android.graphics.Color.green(q))
                        + Math.abs(android.graphics.Color.blue(p) - android.graphics.Color.blue(q));
            }
        }
        return sum / (3.0 * area.width() * area.height());
    }

    /** The camera folder the video tools write to (CommonUtils' own), emptied of earlier tests' files. */
    protected static File cameraFolder() {
        File camera = new File(CommonUtils.setGenerateFileCatalog());
        FileUtils.clearCache(camera);
        return camera;
    }

    /** The device's part: the video view's player has prepared the clip. */
    protected static void prepared(android.widget.VideoView view, File clip) throws java.io.IOException {
        android.media.MediaPlayer player = new android.media.MediaPlayer();
        player.setDataSource(clip.getPath());
        shadowOf(view).getOnPreparedListener().onPrepared(player);
    }
}
