package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.DeviceMedia;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.widget.WatermarkView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * A video from the home grid: the watermark editor, its trim through VideoClipAct and its export.
 * The clips are 360 x 300, the size the preview takes on this screen: Robolectric's VideoView never
 * learns a clip's size to fit itself to it, as a phone's does, and the crop box lies over the preview.
 */
@Config(qualifiers = "w360dp-h800dp", shadows = {DeviceMedia.Retriever.class, DeviceMedia.Player.class})
public class VideoEditActTest extends AppTestBase {

    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
    }

    private static File phoneCameraFolder() {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs(); // a phone has it
        return camera;
    }

    /** VideoClipAct on the clip once the player has prepared it and the screen has drawn its ruler. */
    private static VideoClipAct clipScreen(Intent intent, File clip) throws Exception {
        VideoClipAct screen = Robolectric.buildActivity(VideoClipAct.class, intent).setup().get();
        VideoView player = screen.findViewById(R.id.view_video);
        waitFor(() -> shadowOf(player).getOnPreparedListener() != null);
        prepared(player, clip);
        View ruler = screen.findViewById(R.id.tv_video_clip);
        waitFor(() -> ruler.getWidth() > 0);
        ruler.draw(new Canvas(Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(), Bitmap.Config.ARGB_8888)));
        return screen;
    }

    /** Drags the ruler's right handle (20 px wide, at its right end) to x. */
    private static void dragEndTo(VideoClipAct screen, float x) {
        View ruler = screen.findViewById(R.id.tv_video_clip);
        float y = ruler.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, ruler.getWidth() - 10, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static VideoEditAct editorFromTheGrid(File clip) {
        Intent open = QuickWatermarkHomeTest.openEditor(QuickWatermarkHomeTest.home(), 0, clip);
        assertEquals(VideoEditAct.class.getName(), open.getComponent().getClassName());
        VideoEditAct edit = Robolectric.buildActivity(VideoEditAct.class, open).setup().get();
        WatermarkView overlay = edit.findViewById(R.id.wv_watermark);
        waitFor(() -> overlay.bitmap != null && overlay.width > 0);
        return edit;
    }

    @Test
    public void trimmedClipReplacesTheVideo() throws Exception {
        login("video-code");
        grantAll();
        File clip = video("walk.mp4", 360, 300, 6);
        VideoEditAct edit = editorFromTheGrid(clip);

        edit.findViewById(R.id.ll_clip).performClick();
        ShadowActivity.IntentForResult trim = shadowOf(edit).getNextStartedActivityForResult();
        VideoClipAct screen = clipScreen(trim.intent, clip);
        // the ruler's 320 px between the handles are the 6 s: the end goes to 4 s
        dragEndTo(screen, 20 + 320 * 4 / 6f + 10);
        screen.findViewById(R.id.tv_choice).performClick();
        waitFor(screen::isFinishing);
        File trimmed = new File(shadowOf(screen).getResultIntent().getStringExtra("videoPath"));
        assertArrayEquals(new int[]{360, 300, 4000}, DeviceMedia.probe(trimmed.getPath()));

        shadowOf(edit).receiveResult(trim.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        edit.findViewById(R.id.img_play).performClick();
        assertEquals(trimmed.getPath(), shadowOf((VideoView) edit.findViewById(R.id.view_video)).getVideoURIString());
    }

    @Test
    public void trimUnderThreeSecondsIsRefused() throws Exception {
        File clip = video("short.mp4", 360, 300, 6);
        Intent intent = new Intent(app, VideoClipAct.class).putExtra("videoPath", clip.getAbsolutePath());
        VideoClipAct screen = clipScreen(intent, clip);
        // the handles can close to 2.6 s
        dragEndTo(screen, 0);
        screen.findViewById(R.id.tv_choice).performClick();
        waitFor(() -> true);
        assertEquals("视频剪辑时长必须大于3秒", toastText());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void exportBurnsTheWatermarkIntoTheVideo() throws Exception {
        login("video-code");
        grantAll();
        File clip = video("walk.mp4", 360, 300, 3);
        VideoEditAct edit = editorFromTheGrid(clip);

        edit.findViewById(R.id.tv_choice).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.tv_tips_content)).getText().toString().contains("VIP"));
        prompt.findViewById(R.id.tv_tips_cancel).performClick();

        UserEntity.getCurUser().is_vip = 1;
        File camera = phoneCameraFolder();
        edit.findViewById(R.id.tv_choice).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitFor(edit::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        File[] saved = camera.listFiles((d, n) -> n.startsWith("VIDEO_") && n.endsWith("_W.mp4"));
        assertEquals(1, saved.length);
        assertArrayEquals(new int[]{360, 300, 3000}, DeviceMedia.probe(saved[0].getPath()));
        Bitmap before = DeviceMedia.frame(clip.getPath(), 1);
        Bitmap after = DeviceMedia.frame(saved[0].getPath(), 1);
        // the watermark's translucent panel covers the frame's left part and darkens it; the top-right is as it was
        assertTrue(distance(before.getPixel(120, 60), after.getPixel(120, 60)) > 100);
        assertTrue(distance(before.getPixel(350, 10), after.getPixel(350, 10)) < 30);
    }

    @Test
    public void withoutOverlayTheVideoIsCopied() throws Exception {
        login("video-code");
        UserEntity.getCurUser().is_vip = 1;
        File clip = video("plain.mp4", 360, 300, 3);
        // opened with no template, as the media library opens it
        Intent intent = new Intent(app, VideoEditAct.class).putExtra("videoPath", clip.getAbsolutePath());
        VideoEditAct edit = Robolectric.buildActivity(VideoEditAct.class, intent).setup().get();
        waitFor(() -> true);
        edit.findViewById(R.id.tv_choice).performClick();
        waitFor(edit::isFinishing);
        File[] saved = phoneCameraFolder().listFiles((d, n) -> n.startsWith("VIDEO_") && n.endsWith("_W.mp4"));
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(saved[0].toPath()));
    }
}
