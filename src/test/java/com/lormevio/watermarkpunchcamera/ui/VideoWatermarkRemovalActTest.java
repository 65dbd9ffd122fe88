package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.DeviceMedia;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.FrameOverlayView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

/** Removing a mark from a video: the key-frame copy, boxes over the player, delogo, the scan. */
@Config(shadows = {DeviceMedia.Retriever.class, DeviceMedia.Player.class})
public class VideoWatermarkRemovalActTest extends AppTestBase {

    @Test
    public void boxOverTheVideoIsFilledInTheSavedCopyAndTheTemporaryCopyGoesOnLeaving() throws Exception {
        File clip = video("clip.mp4", 640, 360, 2);
        File camera = cameraFolder();
        login("code-vwr");
        grantAll();
        ActivityController<VideoWatermarkRemovalAct> screen = Robolectric.buildActivity(VideoWatermarkRemovalAct.class,
                openTool(R.id.rl_video_de_watermark, clip)).setup();
        VideoWatermarkRemovalAct act = screen.get();
        VideoView player = act.findViewById(R.id.view_video);
        // the player has prepared the clip
        prepared(player, clip);
        // the clip is re-encoded into the camera folder and played from that copy
        waitFor(() -> String.valueOf(shadowOf(player).getVideoURIString()).contains("/DCIM/Camera/video_"));
        File[] copies = camera.listFiles();
        assertEquals(1, copies.length);
        File copy = copies[0];

        ViewGroup boxes = act.findViewById(R.id.rl_watermark);
        assertEquals(player.getWidth(), boxes.getWidth());
        assertEquals(player.getHeight(), boxes.getHeight());
        assertEquals(640 * player.getHeight(), 360 * player.getWidth(), 640);
        assertEquals("the screen opens with one box", 1, boxes.getChildCount());
        FrameOverlayView box = boxes.getChildAt(0).findViewById(R.id.fov_clip);
        // the box is drawn over 200..440 x 100..260 of the video
        float s = boxes.getWidth() / 640f;
        Rect r = box.getFrameRect();
        drag(boxes, r.exactCenterX(), r.exactCenterY(), r.exactCenterX() - r.left + 200 * s, r.exactCenterY() - r.top + 100 * s);
        r = box.getFrameRect();
        drag(boxes, r.right, r.bottom, 440 * s, 260 * s);
        r = box.getFrameRect();

        act.findViewById(R.id.tv_distinguish).performClick();
        waitFor(() -> "保存成功，请前往相册查看！".equals(toastText()));
        Intent scan = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())) scan = i;
        }
        assertNotNull(scan);
        File saved = new File(Uri.parse(scan.getDataString()).getPath());
        assertEquals(camera, saved.getParentFile());
        assertTrue(saved.getName(), saved.getName().matches("video_\\d+\\.mp4") && !saved.equals(copy));

        // the same frame before and after: changed inside the box, the same elsewhere
        Bitmap before = DeviceMedia.frame(copy.getPath(), 1), after = DeviceMedia.frame(saved.getPath(), 1);
        Rect inside = new Rect((int) (r.left / s) + 4, (int) (r.top / s) + 4, (int) (r.right / s) - 4, (int) (r.bottom / s) - 4);
        assertTrue(inside.width() > 150);
        assertTrue(meanDifference(before, after, inside) > 20);
        assertTrue(meanDifference(before, after, new Rect(0, 0, 640, inside.top - 8)) < 4);
        assertTrue(meanDifference(before, after, new Rect(0, 0, inside.left - 8, 360)) < 4);

        // leaving the screen deletes the re-encoded copy and keeps the result
        screen.pause().stop().destroy();
        assertFalse(copy.exists());
        assertTrue(saved.exists());
    }

    /**
     * The folder the app writes videos to, emptied. It is fixed when the app's AppConfig loads, so
     * in this JVM it stays in the first test's external storage.
     */
}
