package com.lormevio.watermarkpunchcamera.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.CameraAct;
import com.lormevio.watermarkpunchcamera.ui.RightWatermarkAct;
import com.lormevio.watermarkpunchcamera.ui.SignSetAct;
import com.lormevio.watermarkpunchcamera.ui.widget.WatermarkView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** End-stamps: SignSetAct's built-in, text, gallery and designed stamps, shown by the camera. */
public class SignSetActTest extends AppTestBase {
    private CameraAct camera;
    private ShadowActivity.IntentForResult request;

    /** The camera screen; the user taps its end-stamp placeholder. */
    private SignSetAct openFromCamera() {
        grantAll();
        camera = Robolectric.buildActivity(CameraAct.class).setup().get();
        camera.findViewById(R.id.rl_sign).performClick();
        request = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(122, request.requestCode);
        SignSetAct signSet = Robolectric.buildActivity(SignSetAct.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return signSet;
    }

    private static View item(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }


    /** Types text into the stamp dialog a built-in stamp opened and confirms it. */
    private static void typeStamp(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_company)).setText(text);
        dialog.findViewById(R.id.tv_determine).performClick();
    }

    /** The user chooses "my" stamp at position and taps done; the camera gets SignSetAct's result. */
    private Bitmap chooseAndReturn(SignSetAct signSet, int position) {
        item(signSet, R.id.rv_sign_local, position).performClick();
        signSet.findViewById(R.id.tv_choice).performClick();
        assertTrue(signSet.isFinishing());
        Intent result = shadowOf(signSet).getResultIntent();
        assertEquals(1, result.getIntExtra("type", 0));
        shadowOf(camera).receiveResult(request.intent, shadowOf(signSet).getResultCode(), result);
        assertEquals(View.GONE, camera.findViewById(R.id.rl_sign).getVisibility());
        return BitmapFactory.decodeFile(result.getStringExtra("imgPath"));
    }

    private static int whiteIn(Bitmap stamp, int top, int bottom) {
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < stamp.getWidth(); x++) {
                int p = stamp.getPixel(x, y);
                if (Color.alpha(p) > 200 && Color.red(p) > 200 && Color.blue(p) > 200) count++;
            }
        }
        return count;
    }

    private static int drawn(Bitmap stamp) {
        int count = 0;
        for (int y = 0; y < stamp.getHeight(); y++) {
            for (int x = 0; x < stamp.getWidth(); x++) {
                if (Color.alpha(stamp.getPixel(x, y)) > 0) count++;
            }
        }
        return count;
    }

    /** The stamp as the camera's overlay shows it: bottom right, 43 dp square, 4 dp in. */
    private Bitmap stampOnCamera() {
        WatermarkView overlay = camera.findViewById(R.id.wv_watermark);
        Bitmap shown = overlay.getSaveBitmap(null);
        return Bitmap.createBitmap(shown, shown.getWidth() - 4 - 43, shown.getHeight() - 43, 43, 43);
    }

    @Test
    public void builtInAndTextStampsAreDrawnSavedAndShownByTheCamera() {
        SignSetAct signSet = openFromCamera();
        signSet.findViewById(R.id.tv_choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择水印", toastText());
        assertEquals(9, count(signSet, R.id.rv_local));
        assertEquals(1, count(signSet, R.id.rv_sign_local));

        // the first built-in stamp with its own words is its art
        item(signSet, R.id.rv_local, 0).performClick();
        typeStamp("今日相机");
        waitFor(() -> count(signSet, R.id.rv_sign_local) == 2);
        // a six-character stamp rejects four characters, then draws the user's words
        item(signSet, R.id.rv_local, 4).performClick();
        typeStamp("水印");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前输入内容长度必须为6位", toastText());
        item(signSet, R.id.rv_local, 4).performClick();
        typeStamp("工地巡检记录");
        waitFor(() -> count(signSet, R.id.rv_sign_local) == 3);
        assertTrue(AppApplication.get("signJson", "").contains("sign_image"));

        Bitmap text = chooseAndReturn(signSet, 1);
        assertEquals(160, text.getWidth());
        // two lines of white words, centred on 62.5 and 97.5, on a clear stamp
        assertTrue(whiteIn(text, 55, 70) > 20);
        assertTrue(whiteIn(text, 90, 105) > 40);
        assertEquals(0, whiteIn(text, 0, 50) + whiteIn(text, 110, 160));
        assertTrue(drawn(stampOnCamera()) > 40);

        SignSetAct again = Robolectric.buildActivity(SignSetAct.class, request.intent).setup().get();
        assertEquals(3, count(again, R.id.rv_sign_local));
        Bitmap art = BitmapFactory.decodeResource(app.getResources(), R.mipmap.ic_sign_01);
        Bitmap builtIn = chooseAndReturn(again, 2);
        assertEquals(art.getPixel(art.getWidth() / 2, art.getHeight() / 2), builtIn.getPixel(art.getWidth() / 2, art.getHeight() / 2));
    }

    @Test
    public void aGalleryImageIsCroppedIntoAStampAndShownByTheCamera() throws Exception {
        SignSetAct signSet = openFromCamera();
        item(signSet, R.id.rv_sign_local, 0).performClick();
        File red = photo("stamp.png", 120, 120, Color.RED);
        pick(signSet, red);
        assertEquals(2, count(signSet, R.id.rv_sign_local));
        Bitmap stamp = chooseAndReturn(signSet, 1);
        assertEquals(120, stamp.getWidth());
        assertEquals(Color.RED, stampOnCamera().getPixel(21, 21));
    }

    @Test
    public void aStampAddedFromTheGalleryKeepsTheChosenStampChosen() throws Exception {
        SignSetAct signSet = openFromCamera();
        item(signSet, R.id.rv_sign_local, 0).performClick();
        pick(signSet, photo("red.png", 120, 120, Color.RED));
        item(signSet, R.id.rv_sign_local, 1).performClick();
        forgetLastGalleryOpening();
        item(signSet, R.id.rv_sign_local, 0).performClick();
        pick(signSet, photo("blue.png", 120, 120, Color.BLUE));
        signSet.findViewById(R.id.tv_choice).performClick();
        String chosen = shadowOf(signSet).getResultIntent().getStringExtra("imgPath");
        assertEquals(Color.RED, BitmapFactory.decodeFile(chosen).getPixel(60, 60));
    }

    @Test
    public void aLongPressOnABuiltInStampDesignsItInRightWatermarkAct() {
        SignSetAct signSet = openFromCamera();
        assertTrue(item(signSet, R.id.rv_local, 6).performLongClick());
        ShadowActivity.IntentForResult design = shadowOf(signSet).getNextStartedActivityForResult();
        assertEquals(RightWatermarkAct.class.getName(), design.intent.getComponent().getClassName());
        assertEquals(201, design.requestCode);
        assertEquals(6, design.intent.getIntExtra("type", -1));

        RightWatermarkAct editor = Robolectric.buildActivity(RightWatermarkAct.class, design.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.tv_choice).performClick();
        Intent result = shadowOf(editor).getResultIntent();
        Bitmap designed = BitmapFactory.decodeFile(result.getStringExtra("outPath"));
        assertEquals(AppApplication.getDisplayWidth(), designed.getWidth());
        assertTrue("the style's words are drawn", drawn(designed) > 400);

        shadowOf(signSet).receiveResult(design.intent, shadowOf(editor).getResultCode(), result);
        assertEquals(2, count(signSet, R.id.rv_sign_local));
        Bitmap stamp = chooseAndReturn(signSet, 1);
        assertTrue(stamp.sameAs(designed));
    }
}
