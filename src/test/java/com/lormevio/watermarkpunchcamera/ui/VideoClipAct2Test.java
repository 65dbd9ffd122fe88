package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.DeviceMedia;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.widget.CutView;
import com.lormevio.watermarkpunchcamera.ui.widget.TimeThumbnailVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;

/** Cropping a video's frame and trimming its time, on the thumbnail strip. */
@Config(shadows = {DeviceMedia.Retriever.class, DeviceMedia.Player.class})
public class VideoClipAct2Test extends AppTestBase {

    @Test
    public void squareCropAndTrimGiveTheNewSizeAndLength() throws Exception {
        File clip = video("clip.mp4", 640, 360, 4);
        File camera = cameraFolder();
        login("code-clip");
        grantAll();
        VideoClipAct2 act = Robolectric.buildActivity(VideoClipAct2.class, openTool(R.id.ll_video_clip, clip)).setup().get();
        VideoView player = act.findViewById(R.id.view_video);
        // the player has prepared the clip
        prepared(player, clip);
        // after the key-frame copy the strip of thumbnails is built and the copy plays
        waitFor(() -> String.valueOf(shadowOf(player).getVideoURIString()).contains("/DCIM/Camera/video_"));
        TimeThumbnailVideoView strip = act.findViewById(R.id.thumbnail_video_view);
        assertNotNull(strip);
        waitFor(() -> strip.getRightInterval() > 0);
        drawScreen(act);

        CutView cut = act.findViewById(R.id.cut_view);
        assertEquals(player.getWidth(), cut.getWidth());
        assertEquals(player.getHeight(), cut.getHeight());
        act.findViewById(R.id.tv_1_1).performClick();
        assertTrue(act.findViewById(R.id.tv_1_1).isSelected());
        float[] box = cut.getCutArr();
        assertEquals(box[2] - box[0], box[3] - box[1], 0.5f);

        // the right handle is dragged to the middle of the strip: the first half is kept
        float handle = strip.getRightInterval() - 10;
        drag(strip, handle, 20, handle - (strip.getRightInterval() - 40) / 2, 20);

        act.findViewById(R.id.tv_determine_clip).performClick();
        waitFor(() -> "保存成功，请前往相册查看！".equals(toastText()));
        Intent scan = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())) scan = i;
        }
        assertNotNull(scan);
        File saved = new File(Uri.parse(scan.getDataString()).getPath());
        assertEquals(camera, saved.getParentFile());
        int[] info = DeviceMedia.probe(saved.getPath());
        assertEquals(360, info[0]);
        assertEquals(360, info[1]);
        assertEquals(2000, info[2], 200);
        // it shows the middle square of the picture
        int left = Math.round(box[0] * 640 / cut.getWidth());
        Bitmap middle = Bitmap.createBitmap(DeviceMedia.frame(clip.getPath(), 0.5), left, 0, 360, 360);
        assertTrue(meanDifference(middle, DeviceMedia.frame(saved.getPath(), 0.5), new Rect(0, 0, 360, 360)) < 6);
    }

    @Test
    public void exportNeedsALoginAndTheWholeRangeIsOnlyCropped() throws Exception {
        File clip = video("clip.mp4", 640, 360, 3);
        File camera = cameraFolder();
        login("code-clip");
        grantAll();
        VideoClipAct2 act = Robolectric.buildActivity(VideoClipAct2.class, openTool(R.id.ll_video_clip, clip)).setup().get();
        VideoView player = act.findViewById(R.id.view_video);
        waitFor(() -> String.valueOf(shadowOf(player).getVideoURIString()).contains("/DCIM/Camera/video_"));

        // logged out meanwhile: the export asks for a login and writes nothing
        UserEntity.doLogout();
        act.findViewById(R.id.tv_determine_clip).performClick();
        assertEquals(SettingAct.class.getName(), nextStarted(act).getComponent().getClassName());
        waitFor(() -> true);
        assertEquals(1, camera.list().length);

        // logged in again, a 3:4 crop over the whole time is written in one pass
        login("code-clip");
        act.findViewById(R.id.tv_3_4).performClick();
        act.findViewById(R.id.tv_determine_clip).performClick();
        waitFor(() -> "保存成功，请前往相册查看！".equals(toastText()));
        assertEquals(2, camera.list().length);
        Intent scan = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())) scan = i;
        }
        int[] info = DeviceMedia.probe(Uri.parse(scan.getDataString()).getPath());
        assertEquals(270, info[0]);
        assertEquals(360, info[1]);
        assertEquals(3000, info[2], 100);
    }

    /** The display's part: one frame of the window is drawn, as the screen would show it. */
    private static void drawScreen(Activity act) {
        View root = act.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * The folder the app writes videos to, emptied. It is fixed when the app's AppConfig loads, so
     * in this JVM it stays in the first test's external storage.
     */
}
