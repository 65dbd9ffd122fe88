package com.lormevio.watermarkpunchcamera.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.DeviceMedia;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.VideoWallpaperEntity;
import com.lormevio.watermarkpunchcamera.ui.CameraAct;
import com.lormevio.watermarkpunchcamera.ui.ImageEidtAct;
import com.lormevio.watermarkpunchcamera.ui.VideoEditAct;
import com.lormevio.watermarkpunchcamera.ui.VideoImageListAct;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The local media library: import, list, open in an editor, delete. */
@Config(shadows = {DeviceMedia.Retriever.class, DeviceMedia.Player.class})
public class VideoImageListActTest extends AppTestBase {

    /** The camera screen's local-media button. */
    private VideoImageListAct openFromCamera() {
        grantAll();
        CameraAct camera = Robolectric.buildActivity(CameraAct.class).setup().get();
        camera.findViewById(R.id.ll_local).performClick();
        Intent intent = nextStarted(camera);
        assertEquals(VideoImageListAct.class.getName(), intent.getComponent().getClassName());
        VideoImageListAct list = Robolectric.buildActivity(VideoImageListAct.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).clearNextStartedActivities();
        return list;
    }

    private static View item(VideoImageListAct activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_video_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<VideoWallpaperEntity> stored() throws Exception {
        JSONArray array = new JSONArray(AppApplication.get("wallpaperJson", "[]"));
        List<VideoWallpaperEntity> entries = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            VideoWallpaperEntity entity = new VideoWallpaperEntity();
            entity.fromJson(array.optString(i));
            entries.add(entity);
        }
        return entries;
    }

    @Test
    public void importsListsOpensAndDeletesPhotosAndVideos() throws Exception {
        VideoImageListAct list = openFromCamera();
        File shot = photo("shot.png", 600, 450, Color.BLUE);
        File clip = video("clip.mp4", 320, 240, 2);
        item(list, 0).performClick();
        pick(list, shot, clip);
        waitFor(() -> AppApplication.get("wallpaperJson", "").contains("clip.mp4"));

        List<VideoWallpaperEntity> entries = stored();
        assertEquals(3, entries.size());
        assertEquals("no", entries.get(0).videoPath);
        VideoWallpaperEntity video = entries.get(1);
        VideoWallpaperEntity image = entries.get(2);
        String folder = app.getFilesDir() + File.separator + "wallpaper_video" + File.separator;
        assertTrue(video.videoPath.startsWith(folder + "video" + File.separator) && video.videoPath.endsWith("_clip.mp4"));
        assertEquals(clip.length(), new File(video.videoPath).length());
        assertTrue(image.videoPath.startsWith(folder + "image" + File.separator) && image.videoPath.endsWith("_shot.png"));
        Bitmap imageCover = BitmapFactory.decodeFile(image.coverPath);
        assertEquals(400, imageCover.getWidth());
        assertEquals(300, imageCover.getHeight());
        assertEquals(Color.BLUE, imageCover.getPixel(200, 150));
        Bitmap videoCover = BitmapFactory.decodeFile(video.coverPath);
        assertEquals(400, videoCover.getWidth());
        assertEquals(300, videoCover.getHeight());
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv_video_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, item(list, 1).findViewById(R.id.tv_sign).getVisibility());
        assertEquals(View.GONE, item(list, 2).findViewById(R.id.tv_sign).getVisibility());

        item(list, 2).performClick();
        Intent edit = nextStarted(list);
        assertEquals(ImageEidtAct.class.getName(), edit.getComponent().getClassName());
        assertEquals(image.videoPath, edit.getStringExtra("imgPath"));
        item(list, 1).performClick();
        edit = nextStarted(list);
        assertEquals(VideoEditAct.class.getName(), edit.getComponent().getClassName());
        assertEquals(video.videoPath, edit.getStringExtra("videoPath"));

        // select the video and delete it: its copy and cover go, the photo stays
        shadowOf(list).clearNextStartedActivities();
        list.findViewById(R.id.tv_choice).performClick();
        assertEquals("取消", ((TextView) list.findViewById(R.id.tv_choice)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_edit).getVisibility());
        item(list, 1).performClick();
        assertNull(shadowOf(list).peekNextStartedActivity());
        list.findViewById(R.id.tv_close).performClick();
        assertFalse(new File(video.videoPath).exists());
        assertFalse(new File(video.coverPath).exists());
        assertTrue(new File(image.videoPath).exists());
        assertEquals(2, stored().size());
        assertEquals(image.videoPath, stored().get(1).videoPath);

        VideoImageListAct again = Robolectric.buildActivity(VideoImageListAct.class).setup().get();
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rv_video_list)).getAdapter().getItemCount());
    }

    @Test
    public void aFullLibraryTakesNoMore() {
        List<VideoWallpaperEntity> entries = new ArrayList<>();
        for (int i = 0; i <= 50; i++) {
            VideoWallpaperEntity entity = new VideoWallpaperEntity();
            entity.videoPath = i == 0 ? "no" : "/sdcard/item" + i + ".png";
            entity.coverPath = i == 0 ? "no" : "/sdcard/cover" + i + ".png";
            entries.add(entity);
        }
        AppApplication.set("wallpaperJson", new Gson().toJson(entries));
        VideoImageListAct list = openFromCamera();
        item(list, 0).performClick();
        assertNull(shadowOf(list).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前最多添加50条视频或图片",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_my_toast)).getText().toString());
    }
}
