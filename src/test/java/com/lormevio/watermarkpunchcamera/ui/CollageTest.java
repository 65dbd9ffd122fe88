package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.commont.utils.BeautyUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.config.AppConfig;
import com.lormevio.watermarkpunchcamera.entity.TiltShowEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.dialog.LoadingDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * Collages (J15): the layout list opened from the home screen, and the classic, arc and tilt
 * editors from the picked photos to the exported PNG.
 */
@Config(qualifiers = "w360dp-h800dp")
public class CollageTest extends AppTestBase {
    private static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF, GREEN = 0xFF00FF00;
    /** bg_01 of the file host's ImgBg folder, and sticker_01. */
    private static final int PINK = 0xFFF8BBD0, STICKER = 0xFFE53935;

    @Test
    public void homeOpensTheLayoutsAndEachRowAsksForAsManyPhotosAsTheLayoutHasCells() throws Exception {
        login("wx-collage");
        grantAll();
        AppApplication.set("is_installed", false);
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        home.findViewById(R.id.ll_pintu).performClick();
        Intent open = nextStarted(home);
        assertEquals(JigsawPuzzleListAct.class.getName(), open.getComponent().getClassName());
        JigsawPuzzleListAct list = Robolectric.buildActivity(JigsawPuzzleListAct.class, open).setup().get();
        File a = photo("a.png", 40, 30, RED), b = photo("b.png", 30, 40, BLUE), c = photo("c.png", 30, 30, GREEN);

        // classic 3:4: its second layout is the 2 x 2 grid; three photos fill its four cells in turn
        list.findViewById(R.id.tv_bl_jd_2).performClick();
        tapItem(list, R.id.rv_classic, 1);
        assertEquals(4, PictureSelectionConfig.getInstance().maxSelectNum);
        pick(list, a, b, c);
        Intent edit = nextStarted(list);
        assertEquals(ImgEditAct.class.getName(), edit.getComponent().getClassName());
        assertEquals(paths(a, b, c, a), edit.getStringArrayListExtra("imgPathList"));
        assertEquals(1, edit.getIntExtra("proportionType", -1));
        assertEquals(4, ((ArrayList<?>) edit.getSerializableExtra("JigsawShow")).size());

        // arc: the first layout has six regions; the photos go as picked
        tapItem(list, R.id.rv_conscious, 0);
        assertEquals(6, PictureSelectionConfig.getInstance().maxSelectNum);
        pick(list, a, b);
        edit = nextStarted(list);
        assertEquals(ArcAct.class.getName(), edit.getComponent().getClassName());
        assertEquals(paths(a, b), edit.getStringArrayListExtra("imgPathList"));
        assertEquals(6, ((ArrayList<?>) edit.getSerializableExtra("entityList")).size());

        // photo wall: five shapes, also edited in ArcAct
        tapItem(list, R.id.rv_well, 0);
        assertEquals(5, PictureSelectionConfig.getInstance().maxSelectNum);
        pick(list, c);
        edit = nextStarted(list);
        assertEquals(ArcAct.class.getName(), edit.getComponent().getClassName());
        assertEquals(5, ((ArrayList<?>) edit.getSerializableExtra("entityList")).size());

        // tilt 4:3: two slanted panels, filled like the classic ones, with the chosen ratio
        list.findViewById(R.id.tv_bl_oblique_3).performClick();
        tapItem(list, R.id.rv_tilt, 0);
        assertEquals(2, PictureSelectionConfig.getInstance().maxSelectNum);
        pick(list, b);
        edit = nextStarted(list);
        assertEquals(TiltAct.class.getName(), edit.getComponent().getClassName());
        assertEquals(paths(b, b), edit.getStringArrayListExtra("imgPathList"));
        assertEquals(2, edit.getIntExtra("proportionType", -1));
    }

    @Test
    public void classicCollageIsEditedAndExported() throws Exception {
        Activity editor = openEditor(R.id.rv_classic, ImgEditAct.class, photo("a.png", 400, 300, RED), photo("b.png", 300, 400, BLUE));
        View save = editor.findViewById(R.id.rl_save);
        int w = save.getWidth(), h = save.getHeight();
        waitFor(() -> pixel(save, w / 8, h * 7 / 8) == RED && pixel(save, w * 7 / 8, h * 7 / 8) == BLUE);

        decorate(editor);
        // the right photo, inverted by the last filter, turns yellow
        tap(save, w * 7 / 8, h * 7 / 8);
        editor.findViewById(R.id.img_filter).performClick();
        tapItem(editor, R.id.rv_filter, BeautyUtil.filter.length - 1);
        replaceAt(editor, w / 8, h * 7 / 8);

        Bitmap out = export(editor);
        assertEquals(w, out.getWidth());
        assertEquals(PINK, out.getPixel(5, 5));
        assertEquals(GREEN, out.getPixel(w / 8, h * 7 / 8));
        assertEquals(0xFFFFFF00, out.getPixel(w * 7 / 8, h * 7 / 8));
        assertOverlays(out);
    }

    @Test
    public void arcCollageIsEditedAndExported() throws Exception {
        Activity editor = openEditor(R.id.rv_conscious, ArcAct.class, photo("a.png", 400, 300, RED), photo("b.png", 300, 400, BLUE));
        View save = editor.findViewById(R.id.rl_save);
        int w = save.getWidth(), h = save.getHeight();
        // the six regions take the two photos in turn: blue on the left, red in the bottom right
        waitFor(() -> pixel(save, w / 8, h / 8) == BLUE && pixel(save, w / 8, h * 7 / 8) == BLUE
                && pixel(save, w * 7 / 8, h * 7 / 8) == RED);

        decorate(editor);
        replaceAt(editor, w / 8, h * 7 / 8);

        Bitmap out = export(editor);
        assertEquals(PINK, out.getPixel(5, 5));
        assertEquals(BLUE, out.getPixel(w / 8, h / 8));
        assertEquals(RED, out.getPixel(w * 7 / 8, h * 7 / 8));
        assertEquals(GREEN, out.getPixel(w / 8, h * 7 / 8));
        assertOverlays(out);
    }

    @Test
    public void tiltCollageIsEditedAndExported() throws Exception {
        Activity editor = openEditor(R.id.rv_tilt, TiltAct.class, photo("a.png", 400, 300, RED), photo("b.png", 300, 400, BLUE));
        View save = editor.findViewById(R.id.rl_save);
        int w = save.getWidth(), h = save.getHeight();
        // the upper panel above the slanted cut, the lower one below it
        waitFor(() -> pixel(save, w * 7 / 8, h / 8) == RED && pixel(save, w / 8, h * 7 / 8) == BLUE);

        decorate(editor);
        replaceAt(editor, w / 8, h * 7 / 8);

        Bitmap out = export(editor);
        assertEquals(PINK, out.getPixel(5, 5));
        assertEquals(RED, out.getPixel(w * 7 / 8, h / 8));
        assertEquals(GREEN, out.getPixel(w / 8, h * 7 / 8));
        assertOverlays(out);
    }

    @Test
    public void aTiltShapeReadsItsHeightRatioFromTheKeyNamedAfterTheField() throws Exception {
        TiltShowEntity shape = new TiltShowEntity();
        shape.fromJson("{\"startXRatio\":0,\"startYRatio\":0.5,\"widthRatio\":1,\"heightRatio\":0.5}");
        assertEquals(0.5, shape.heightRatio, 0);
    }

    @Test
    public void aStickerMissingFromTheHostAddsNothingAndEndsTheWait() throws Exception {
        String kept = BeautyUtil.stickersList[0];
        BeautyUtil.stickersList[0] = "sticker_gone.";
        try {
            Activity editor = openEditor(R.id.rv_classic, ImgEditAct.class, photo("a.png", 40, 30, RED), photo("b.png", 30, 40, BLUE));
            ViewGroup overlays = editor.findViewById(R.id.rl_add_words);
            editor.findViewById(R.id.img_stickers).performClick();
            tapItem(editor, R.id.rv_stickers, 0);
            assertTrue(loadingDialog().isShowing());
            waitFor(() -> !loadingDialog().isShowing());
            assertEquals(0, overlays.getChildCount());

            tapItem(editor, R.id.rv_stickers, 1);
            waitFor(() -> overlays.getChildCount() == 1);
            assertFalse(loadingDialog().isShowing());
        } finally {
            BeautyUtil.stickersList[0] = kept;
        }
    }

    // ---- the user's steps ----

    /** Logs in, opens the layout list, taps the first layout of a row and picks the photos. */
    private Activity openEditor(int row, Class<? extends Activity> editorClass, File... photos) throws Exception {
        login("wx-collage");
        grantAll();
        // the phone's camera folder, where exports go
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        JigsawPuzzleListAct list = Robolectric.buildActivity(JigsawPuzzleListAct.class).setup().get();
        tapItem(list, row, 0);
        pick(list, photos);
        Intent edit = nextStarted(list);
        assertEquals(editorClass.getName(), edit.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(editorClass, edit).setup().get();
        View save = editor.findViewById(R.id.rl_save);
        View area = editor.findViewById(R.id.rl_template);
        // the square collage fills the editing area less its 10dp insets
        waitFor(() -> save.getWidth() == area.getWidth() - 20 && save.getHeight() == save.getWidth());
        return editor;
    }

    /** Wider border, the first downloaded background, a sticker, a text in the first font, a title. */
    private void decorate(Activity editor) {
        View save = editor.findViewById(R.id.rl_save);
        editor.findViewById(R.id.img_margin).performClick();
        ((SeekBar) editor.findViewById(R.id.sb_margin)).setProgress(60);
        editor.findViewById(R.id.img_bg).performClick();
        editor.findViewById(R.id.img_gradients_img).performClick();
        tapItem(editor, R.id.rv_img_bg, 0);
        waitFor(() -> pixel(save, 5, 5) == PINK);

        ViewGroup overlays = editor.findViewById(R.id.rl_add_words);
        editor.findViewById(R.id.img_stickers).performClick();
        tapItem(editor, R.id.rv_stickers, 0);
        waitFor(() -> overlays.getChildCount() == 1);

        editor.findViewById(R.id.img_txt).performClick();
        assertEquals(2, overlays.getChildCount());
        WrittenWordsView word = overlays.getChildAt(1).findViewById(R.id.wwv_word);
        editor.findViewById(R.id.img_txt_color).performClick();
        tapItem(editor, R.id.rv_text_color, 5); // maroon
        Object defaultFont = word.font;
        editor.findViewById(R.id.img_typeface).performClick();
        tapItem(editor, R.id.rv_typeface, 1);
        waitFor(() -> word.font != defaultFont);
        assertTrue(new File(AppConfig.VIDEO_PATH_T + "Jiangxizhuokai.ttf").length() > 0);

        editor.findViewById(R.id.img_title).performClick();
        assertEquals(3, overlays.getChildCount());
    }

    /** Selects the photo under (x, y) and replaces it with a green one from the gallery. */
    private void replaceAt(Activity editor, int x, int y) throws Exception {
        View save = editor.findViewById(R.id.rl_save);
        tap(save, x, y);
        forgetLastGalleryOpening();
        editor.findViewById(R.id.img_replace).performClick();
        pick(editor, photo("c.png", 300, 300, GREEN));
        waitFor(() -> pixel(save, x, y) != RED && pixel(save, x, y) != BLUE);
    }

    /**
     * Export: an unpaid user meets the VIP prompt and nothing is written; once paid, the collage
     * is written to DCIM/Camera and the result screen opens with it.
     */
    private Bitmap export(Activity editor) {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        editor.findViewById(R.id.ll_export).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertTrue(((TextView) tips.findViewById(R.id.tv_tips_content)).getText().toString().contains("VIP"));
        tips.findViewById(R.id.tv_tips_sure).performClick();
        assertEquals(VipAct.class.getName(), nextStarted(editor).getComponent().getClassName());
        tips.findViewById(R.id.tv_tips_cancel).performClick();
        assertEquals(0, camera.list().length);

        UserEntity.getCurUser().is_vip = 1;
        editor.findViewById(R.id.ll_export).performClick();
        Intent[] done = new Intent[1];
        waitFor(() -> (done[0] = nextStarted(editor)) != null && done[0].getComponent().getClassName().equals(SaveSuccessAct.class.getName()));
        String path = done[0].getStringExtra("path");
        assertTrue(path, path.startsWith(camera.getPath() + "/png_") && path.endsWith(".png"));
        boolean scanned = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && path.equals(i.getData().getPath());
        }
        assertTrue("media scan", scanned);
        Bitmap out = BitmapFactory.decodeFile(path);
        assertNotNull(out);
        ImageView shown = Robolectric.buildActivity(SaveSuccessAct.class, done[0]).setup().get().findViewById(R.id.img_picture);
        assertEquals(out.getWidth(), ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        return out;
    }

    /** The sticker lies in the middle, the maroon text over it and the title's black line over both. */
    private static void assertOverlays(Bitmap out) {
        int w = out.getWidth(), h = out.getHeight();
        int sticker = 0, text = 0, title = 0;
        for (int x = w / 4; x < w * 3 / 4; x++) {
            for (int y = h / 4; y < h * 3 / 4; y++) {
                int p = out.getPixel(x, y);
                if (p == STICKER) sticker++;
                if (p == 0xFF800000) text++;
                if (p == 0xFF000000) title++;
            }
        }
        assertTrue("sticker " + sticker, sticker > w * h / 16);
        assertTrue("text " + text, text > 50);
        assertTrue("title " + title, title > 50);
    }

    // ---- helpers ----

    private static ArrayList<String> paths(File... files) {
        ArrayList<String> list = new ArrayList<>();
        for (File f : files) list.add(f.getAbsolutePath());
        return list;
    }

    private void tapItem(Activity activity, int listId, int position) {
        forgetLastGalleryOpening();
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The colour the view shows at (x, y). */
    private static int pixel(View view, int x, int y) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    /** The wait dialog shown last (the login's comes first). */
    private static Dialog loadingDialog() {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LoadingDialog) last = d;
        }
        return last;
    }
}
