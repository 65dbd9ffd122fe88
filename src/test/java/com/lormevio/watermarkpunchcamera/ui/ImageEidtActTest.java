package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.utils.WatermarkUtil;
import com.lormevio.watermarkpunchcamera.ui.widget.CutView;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;
import com.lormevio.watermarkpunchcamera.ui.widget.WatermarkView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** A photo from the home grid: the watermark editor, its crop through ImgClipAct and its export. */
@Config(qualifiers = "w360dp-h800dp")
public class ImageEidtActTest extends AppTestBase {
    private static final int BLUE = 0xFF3366CC;


    @Test
    public void croppedPhotoIsExportedWithTheWatermarkAndStamp() throws Exception {
        login("photo-code");
        grantAll();
        File photo = photo("street.png", 400, 300, BLUE);
        Intent open = QuickWatermarkHomeTest.openEditor(QuickWatermarkHomeTest.home(), 0, photo);
        assertEquals(ImageEidtAct.class.getName(), open.getComponent().getClassName());
        ImageEidtAct edit = Robolectric.buildActivity(ImageEidtAct.class, open).setup().get();
        WatermarkView overlay = edit.findViewById(R.id.wv_watermark);
        waitFor(() -> overlay.bitmap != null);

        // crop: the box's bottom-right corner dragged to the middle of the photo
        edit.findViewById(R.id.ll_clip).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        ImgClipAct clip = Robolectric.buildActivity(ImgClipAct.class, crop.intent).setup().get();
        ImageView shown = clip.findViewById(R.id.img_clip);
        CutView box = clip.findViewById(R.id.cut_view);
        waitFor(() -> shown.getDrawable() != null && box.getWidth() == shown.getWidth() && box.getHeight() == shown.getHeight()
                && box.getCutArr()[3] == box.getHeight());
        drag(box, box.getWidth() - 2, box.getHeight() - 2, box.getWidth() / 2f, box.getHeight() / 2f);
        clip.findViewById(R.id.tv_next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        ImageView photoView = edit.findViewById(R.id.img_bg);
        waitFor(() -> photoView.getWidth() == 360 && photoView.getHeight() == 270 && overlay.width == 360);

        // another template (the template list's answer) and an end-stamp (the sign screen's answer)
        String template = new Gson().toJson(WatermarkUtil.onWatermarkTemplateEntity(12, "北京", "29.00000°N,108.00000°E",
                "晴 10℃", "2021.01.01 星期二", null, "29.00°N", "108.00°E"));
        edit.findViewById(R.id.ll_watermark).performClick();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("gsonString", template));
        waitFor(() -> overlay.bitmap.getWidth() == 360 * 57 / 100);
        edit.findViewById(R.id.rl_sign).performClick();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("type", 0).putExtra("imgId", R.mipmap.ic_sign_01));
        Bitmap stamp = BitmapFactory.decodeResource(edit.getResources(), R.mipmap.ic_sign_01);

        // an unpaid user meets the VIP prompt
        edit.findViewById(R.id.tv_choice).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(((TextView) prompt.findViewById(R.id.tv_tips_content)).getText().toString().contains("VIP"));
        prompt.findViewById(R.id.tv_tips_cancel).performClick();

        UserEntity.getCurUser().is_vip = 1;
        edit.findViewById(R.id.tv_choice).performClick();
        waitFor(edit::isFinishing);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles((d, n) -> n.endsWith("_img.png"));
        assertEquals(1, saved.length);
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        // the top-left quarter of the 400 x 300 photo, the watermark at its bottom-left, the stamp at its bottom-right
        assertEquals(200, out.getWidth());
        assertEquals(150, out.getHeight());
        assertEquals(BLUE, out.getPixel(195, 5));
        assertNotEquals(BLUE, out.getPixel(5, 145));
        // type 12's white title and values, on a panel colour that white text reads on (3:1 or more)
        int panel = out.getPixel(1, 149);
        assertTrue(Integer.toHexString(panel), 1.05 / (Color.luminance(panel) + 0.05) >= 3);
        boolean white = false;
        for (int y = 70; y < 150; y++) {
            for (int x = 0; x < 110; x++) white |= Color.red(out.getPixel(x, y)) > 230 && Color.blue(out.getPixel(x, y)) > 230;
        }
        assertTrue("white text on the panel", white);
        assertEquals(stamp.getPixel(stamp.getWidth() / 2, stamp.getHeight() / 2), out.getPixel(186, 138));
    }

    @Test
    public void tappingTheWatermarkOpensItsBarWhoseWidthSliderNarrowsIt() throws Exception {
        String template = new Gson().toJson(WatermarkUtil.onWatermarkTemplateEntity(0, "北京", "29.00000°N,108.00000°E",
                "晴 10℃", "2021.01.01 星期二", null, "29.00°N", "108.00°E"));
        Intent intent = new Intent(app, ImageEidtAct.class).putExtra("imgPath", photo("desk.png", 400, 300, BLUE).getPath())
                .putExtra("gsonString", template);
        ImageEidtAct edit = Robolectric.buildActivity(ImageEidtAct.class, intent).setup().get();
        WatermarkView overlay = edit.findViewById(R.id.wv_watermark);
        waitFor(() -> overlay.bitmap != null);
        int wide = overlay.bitmap.getWidth();

        drag(overlay, overlay.alreadySlipX + 5, overlay.alreadySlipY + 5, overlay.alreadySlipX + 5, overlay.alreadySlipY + 5);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_edit).getVisibility());
        edit.findViewById(R.id.tv_width).performClick();
        View slider = edit.findViewById(R.id.lv_loding);
        waitFor(() -> slider.isShown() && slider.getWidth() > 0);
        drag(slider, slider.getWidth() / 2f, slider.getHeight() / 2f, slider.getWidth() / 4f, slider.getHeight() / 2f);
        waitFor(() -> overlay.bitmap.getWidth() < wide);
    }

    @Test
    public void aLargerSliderTextSizeShowsWithTheNextValueSet() throws Exception {
        Intent intent = new Intent(app, ImageEidtAct.class).putExtra("imgPath", photo("desk.png", 400, 300, BLUE).getPath());
        ImageEidtAct edit = Robolectric.buildActivity(ImageEidtAct.class, intent).setup().get();
        LodingView slider = edit.findViewById(R.id.lv_loding);
        int small = inked(slider.scaleBitmap);
        slider.textSize *= 3;
        slider.setLoding(100, 4, 100);
        assertTrue(inked(slider.scaleBitmap) > small);
    }

    /** Painted pixels above the slider's track, where its value is written. */
    private static int inked(Bitmap b) {
        int n = 0;
        for (int y = 0; y < b.getHeight() / 2; y++) {
            for (int x = 0; x < b.getWidth(); x++) if (Color.alpha(b.getPixel(x, y)) > 0) n++;
        }
        return n;
    }
}
