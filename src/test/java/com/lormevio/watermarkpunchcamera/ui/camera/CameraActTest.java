package com.lormevio.watermarkpunchcamera.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.DeviceMedia;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.config.AppConfig;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.CameraAct;
import com.lormevio.watermarkpunchcamera.ui.HomeAct;
import com.lormevio.watermarkpunchcamera.ui.VipAct;
import com.lormevio.watermarkpunchcamera.ui.WatermarkListAct;
import com.lormevio.watermarkpunchcamera.ui.camare.cameralibrary.JCameraView;
import com.lormevio.watermarkpunchcamera.ui.utils.WatermarkUtil;
import com.lormevio.watermarkpunchcamera.ui.widget.WatermarkView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The watermark camera: the shoot gates, a photo and a video with the watermark, the controls. */
@Config(shadows = {DeviceMedia.Retriever.class, DeviceMedia.Player.class})
public class CameraActTest extends AppTestBase {

    /** A logged-in user with the permissions granted taps the shoot button on the home screen. */
    private CameraAct openFromHome() {
        login("code-camera");
        grantAll();
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        home.findViewById(R.id.ll_shot).performClick();
        Intent intent = nextStarted(home);
        assertEquals(CameraAct.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CameraAct.class, intent).setup().get();
    }

    /** The user picks the first template in WatermarkListAct (its result, as that screen builds it). */
    private static void chooseTemplate(CameraAct camera) {
        camera.findViewById(R.id.ll_watermark).performClick();
        ShadowActivity.IntentForResult request = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(WatermarkListAct.class.getName(), request.intent.getComponent().getClassName());
        String gsonString = new Gson().toJson(WatermarkUtil.onWatermarkTemplateEntity(0, "北京市朝阳区建国路",
                "39.90,116.40", "晴 20℃", "2024.01.01", "北京市", "39.90", "116.40"));
        shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("gsonString", gsonString));
        WatermarkView overlay = camera.findViewById(R.id.wv_watermark);
        waitFor(() -> overlay.bitmap != null);
    }


    private static boolean isGrey(int pixel) {
        return Math.abs(Color.red(pixel) - 0x88) < 12 && Math.abs(Color.green(pixel) - 0x88) < 12
                && Math.abs(Color.blue(pixel) - 0x88) < 12;
    }

    /** Pixels in rows [top, bottom) of the picture that are not the sensor stand-in's grey. */
    private static int notGrey(Bitmap picture, int top, int bottom) {
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (!isGrey(picture.getPixel(x, y))) count++;
            }
        }
        return count;
    }

    @Test
    public void theShootButtonAsksForThePermissionsAndOpensTheCameraOnceGranted() {
        login("code-camera");
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        home.findViewById(R.id.ll_shot).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(5, asked.requestCode);
        assertEquals(4, asked.requestedPermissions.length);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(home).getAction());
        assertNull(shadowOf(home).peekNextStartedActivity());
        grantAll();
        home.onRequestPermissionsResult(5, asked.requestedPermissions, new int[]{0, 0, 0, 0});
        assertEquals(CameraAct.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void anUnpaidUserMeetsTheVipPromptWhoseButtonOpensVipAct() {
        CameraAct camera = openFromHome();
        camera.findViewById(R.id.bt_shop).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertEquals("前往充值", ((TextView) tips.findViewById(R.id.tv_tips_sure)).getText().toString());
        tips.findViewById(R.id.tv_tips_sure).performClick();
        assertEquals(VipAct.class.getName(), nextStarted(camera).getComponent().getClassName());

        // the video button is behind the same prompt: nothing is recorded
        ShadowDialog.reset();
        camera.findViewById(R.id.tv_video).performClick();
        camera.findViewById(R.id.bt_shop_video).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, camera.findViewById(R.id.tv_time).getVisibility());
        waitFor(() -> true);
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "CeShi").list().length);
    }

    @Test
    public void aPaidUsersPhotoIsSavedWithTheWatermarkDrawnIn() {
        CameraAct camera = openFromHome();
        chooseTemplate(camera);
        WatermarkView overlay = camera.findViewById(R.id.wv_watermark);
        int watermarkTop = overlay.alreadySlipY;
        UserEntity.getCurUser().is_vip = 1;
        ShadowToast.reset();

        camera.findViewById(R.id.bt_shop).performClick();
        File folder = new File(AppConfig.VIDEO_PATH_V);
        waitFor(() -> toastText() != null);
        assertEquals("已保存至相册", toastText());
        File[] photos = folder.listFiles((dir, name) -> name.startsWith("camera_") && name.endsWith(".png"));
        assertEquals(1, photos.length);
        Bitmap photo = BitmapFactory.decodeFile(photos[0].getPath());
        assertEquals(overlay.width, photo.getWidth());
        assertEquals(overlay.height, photo.getHeight());
        // the picture is the sensor's grey above the watermark, the watermark is drawn in below
        assertEquals(0, notGrey(photo, 0, watermarkTop - 2));
        assertTrue(notGrey(photo, watermarkTop, photo.getHeight()) > 500);
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.parse("file://" + photos[0].getPath()), scan.getData());
    }

    @Test
    public void aPaidUsersVideoIsExportedThroughFfmpegWithTheWatermark() throws Exception {
        CameraAct camera = openFromHome();
        chooseTemplate(camera);
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        UserEntity.getCurUser().is_vip = 1;
        ShadowToast.reset();

        camera.findViewById(R.id.tv_video).performClick();
        camera.findViewById(R.id.bt_shop_video).performClick();
        assertEquals(View.GONE, camera.findViewById(R.id.rl_title).getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tv_time).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.bt_shop_video).performClick();

        waitFor(() -> toastText() != null);
        assertEquals("已保存至相册", toastText());
        File[] videos = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera")
                .listFiles((dir, name) -> name.matches("VIDEO_\\d+_W\\.mp4"));
        assertEquals(1, videos.length);
        File frame = new File(videos[0].getParent(), "frame.png");
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-i", videos[0].getPath(),
                "-frames:v", "1", frame.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        Bitmap picture = BitmapFactory.decodeFile(frame.getPath());
        assertEquals(720, picture.getWidth());
        WatermarkView overlay = camera.findViewById(R.id.wv_watermark);
        int watermarkTop = overlay.alreadySlipY * picture.getHeight() / overlay.height;
        assertEquals(0, notGrey(picture, 0, watermarkTop - 8));
        assertTrue(notGrey(picture, watermarkTop, picture.getHeight()) > 2000);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.rl_title).getVisibility());
    }

    @Test
    public void ratioFlashAndCameraSwitchDriveThePreview() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        grantAll();
        CameraAct camera = Robolectric.buildActivity(CameraAct.class).setup().get();
        View preview = camera.findViewById(R.id.rl_camera);
        assertEquals(preview.getLayoutParams().width * 4 / 3, preview.getLayoutParams().height);

        camera.findViewById(R.id.ll_proportion).performClick();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.ll_proportion_).getVisibility());
        camera.findViewById(R.id.ll_9_16).performClick();
        assertEquals("9:16", ((TextView) camera.findViewById(R.id.tv_bl)).getText().toString());
        assertEquals(View.GONE, camera.findViewById(R.id.ll_proportion_).getVisibility());
        assertEquals(preview.getLayoutParams().width * 16 / 9, preview.getLayoutParams().height);
        JCameraView jcv = camera.findViewById(R.id.jcv_camera);
        assertNotNull(jcv);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        camera.findViewById(R.id.img_switch).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        ImageView flash = camera.findViewById(R.id.img_flashlight);
        int[] icons = {R.drawable.ic_flash_auto, R.drawable.ic_flash_on, R.drawable.ic_flash_off};
        for (int icon : icons) {
            flash.performClick();
            assertEquals(icon, shadowOf(flash.getDrawable()).getCreatedFromResId());
        }

        // the end-stamp transparency slider: 60 of the bar shows 50% and fades the stamp
        camera.findViewById(R.id.tv_tm).performClick();
        assertEquals("100%", ((TextView) camera.findViewById(R.id.tv_loding)).getText().toString());
        ((android.widget.SeekBar) camera.findViewById(R.id.sb_loding_tm)).setProgress(60);
        assertEquals("50%", ((TextView) camera.findViewById(R.id.tv_loding)).getText().toString());
        ShadowCamera.clearCameraInfo();
    }
}
