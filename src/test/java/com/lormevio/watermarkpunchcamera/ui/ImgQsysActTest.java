package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.widget.FrameOverlayView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/** Removing a mark from a photo: boxes drawn over the picture, ffmpeg's delogo, the result page. */
public class ImgQsysActTest extends AppTestBase {

    @Test
    public void boxOverTheMarkFillsThatAreaOnlyAndOpensTheResult() throws Exception {
        // a white photo with a black mark in its top-left corner, at 20..100 x 20..80
        File photo = photo("marked.png", 400, 300, Color.WHITE);
        Bitmap marked = BitmapFactory.decodeFile(photo.getPath()).copy(Bitmap.Config.ARGB_8888, true);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        new Canvas(marked).drawRect(20, 20, 100, 80, black);
        try (FileOutputStream os = new FileOutputStream(photo)) {
            marked.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // the phone's camera folder, where the result goes
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        login("code-qsys");
        grantAll();
        ImgQsysAct act = Robolectric.buildActivity(ImgQsysAct.class, openTool(R.id.rl_img_de_watermark, photo)).setup().get();
        ImageView picture = act.findViewById(R.id.img_frame);
        // the photo is shown, fitted to its proportions, with the boxes' layer exactly over it
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals(Color.BLACK, shown.getPixel(shown.getWidth() * 60 / 400, shown.getHeight() * 50 / 300));
        ViewGroup boxes = act.findViewById(R.id.rl_watermark);
        assertEquals(picture.getWidth(), boxes.getWidth());
        assertEquals(picture.getHeight(), boxes.getHeight());
        assertEquals(400 * picture.getHeight(), 300 * picture.getWidth(), 400);

        act.findViewById(R.id.tv_add).performClick();
        waitFor(() -> true);
        FrameOverlayView box = boxes.getChildAt(0).findViewById(R.id.fov_clip);
        // the mark in view pixels, with a margin of 4 px around it
        float sx = boxes.getWidth() / 400f, sy = boxes.getHeight() / 300f;
        float left = 20 * sx - 4, top = 20 * sy - 4, right = 100 * sx + 4, bottom = 80 * sy + 4;
        Rect r = box.getFrameRect();
        drag(boxes, r.exactCenterX(), r.exactCenterY(), r.exactCenterX() - r.left + left, r.exactCenterY() - r.top + top);
        r = box.getFrameRect();
        drag(boxes, r.right, r.bottom, right, bottom);
        r = box.getFrameRect();
        assertEquals(Math.round(left), r.left);
        assertEquals(Math.round(bottom), r.bottom);

        act.findViewById(R.id.ll_export).performClick();
        Intent[] result = new Intent[1];
        waitFor(() -> (result[0] = nextStarted(act)) != null);
        assertEquals(SaveSuccessAct.class.getName(), result[0].getComponent().getClassName());
        String path = result[0].getStringExtra("path");
        assertTrue(path, path.matches(".*/DCIM/Camera/img_\\d+\\.png"));
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(path, scan.getData().getPath());
        Bitmap out = BitmapFactory.decodeFile(path);
        assertNotNull(out);
        assertEquals(400, out.getWidth());
        // the mark is filled from the white around it
        assertTrue(Integer.toHexString(out.getPixel(60, 50)), Color.red(out.getPixel(60, 50)) > 200);
        // outside the box nothing changed
        int x0 = (int) (r.left / sx) - 1, x1 = (int) (r.right / sx) + 1, y0 = (int) (r.top / sy) - 1, y1 = (int) (r.bottom / sy) + 1;
        for (int y = 0; y < 300; y += 3) {
            for (int x = 0; x < 400; x += 3) {
                if (x >= x0 && x <= x1 && y >= y0 && y <= y1) continue;
                assertEquals("at " + x + "," + y, Color.red(marked.getPixel(x, y)), Color.red(out.getPixel(x, y)), 8);
            }
        }
    }

    @Test
    public void exportNeedsALoginAndABoxAndBoxesCanBeClosed() throws Exception {
        File photo = photo("plain.png", 400, 300, Color.WHITE);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        // logged out, the tool's entry asks for a login instead of opening the gallery
        AppApplication.set("is_installed", false);
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        home.findViewById(R.id.rl_img_de_watermark).performClick();
        assertEquals(SettingAct.class.getName(), nextStarted(home).getComponent().getClassName());
        assertNull(nextStarted(home));

        login("code-qsys");
        grantAll();
        ImgQsysAct act = Robolectric.buildActivity(ImgQsysAct.class, openTool(R.id.rl_img_de_watermark, photo)).setup().get();
        waitFor(() -> true);
        ViewGroup boxes = act.findViewById(R.id.rl_watermark);
        act.findViewById(R.id.ll_export).performClick();
        waitFor(() -> "当前未发现去水印区域".equals(toastText()));

        // two boxes; the second is moved aside, the first closed, then the second, now first, too
        act.findViewById(R.id.tv_add).performClick();
        act.findViewById(R.id.tv_add).performClick();
        waitFor(() -> true);
        FrameOverlayView first = boxes.getChildAt(0).findViewById(R.id.fov_clip);
        FrameOverlayView second = boxes.getChildAt(1).findViewById(R.id.fov_clip);
        Rect r = second.getFrameRect();
        drag(boxes, r.exactCenterX(), r.exactCenterY(), r.exactCenterX() - r.left + 10, r.exactCenterY() - r.top + 10);
        drag(boxes, first.getFrameRect().right, first.getFrameRect().top, first.getFrameRect().right, first.getFrameRect().top);
        assertEquals(1, boxes.getChildCount());
        assertSame(second, boxes.getChildAt(0).findViewById(R.id.fov_clip));
        drag(boxes, second.getFrameRect().right, second.getFrameRect().top, second.getFrameRect().right, second.getFrameRect().top);
        assertEquals(0, boxes.getChildCount());
        act.findViewById(R.id.ll_export).performClick();
        assertNull(nextStarted(act));

        // at most 20 boxes
        for (int i = 0; i < 21; i++) act.findViewById(R.id.tv_add).performClick();
        waitFor(() -> "只可以添加20个水印框".equals(toastText()));
        assertEquals(20, boxes.getChildCount());

        // logged out meanwhile, the export asks for a login and writes nothing
        UserEntity.doLogout();
        act.findViewById(R.id.ll_export).performClick();
        assertEquals(SettingAct.class.getName(), nextStarted(act).getComponent().getClassName());
        waitFor(() -> true);
        assertEquals(0, camera.list().length);
    }
}
