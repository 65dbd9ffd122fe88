package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.utils.WatermarkUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** J3b: editing a template's fields, with the address picked in MapAct and its coordinates. */
@Config(shadows = HostGeocoder.class)
public class WatermarkEditActTest extends AppTestBase {
    private ImageEidtAct editor;
    private ShadowActivity.IntentForResult request;

    @Before
    public void host() {
        HostGeocoder.reset();
    }

    /**
     * The photo editor with the template of index `index`, made as the home screen's grid makes it,
     * and its "编辑" button pressed: returns the edit screen it opened for result 121.
     */
    private WatermarkEditAct openEdit(int index) throws Exception {
        String template = new Gson().toJson(WatermarkUtil.onWatermarkTemplateEntity(index, "杭州市西湖区北山街西湖风景名胜区",
                "30.274084°N,120.15507°E", "晴 10℃", "2021.01.01 星期二", "杭州市", "30.274084", "120.15507"));
        Intent in = new Intent(app, ImageEidtAct.class)
                .putExtra("imgPath", photo("edit.png", 600, 800, Color.BLUE).getPath())
                .putExtra("gsonString", template);
        editor = Robolectric.buildActivity(ImageEidtAct.class, in).setup().get();
        editor.findViewById(R.id.tv_edit).performClick();
        request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(WatermarkEditAct.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(121, request.requestCode);
        return Robolectric.buildActivity(WatermarkEditAct.class, request.intent).setup().get();
    }

    /** Presses "完成" and hands the result to the photo editor; returns the template sent back. */
    private JSONObject finish(WatermarkEditAct edit) throws Exception {
        edit.findViewById(R.id.tv_choice).performClick();
        assertTrue(edit.isFinishing());
        Intent result = shadowOf(edit).getResultIntent();
        shadowOf(editor).receiveResult(request.intent, shadowOf(edit).getResultCode(), result);
        ViewGroup overlay = editor.findViewById(R.id.rl_watermark);
        waitFor(() -> overlay.getVisibility() == View.INVISIBLE);
        return new JSONObject(result.getStringExtra("gsonString"));
    }

    private String overlayText(int id) {
        return ((TextView) editor.findViewById(R.id.rl_watermark).findViewById(id)).getText().toString();
    }

    /** Taps a row of the edit screen and returns the dialog it opened. */
    private static Dialog open(Activity activity, int row) {
        activity.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_my_toast)).getText().toString();
    }

    @Test
    public void editedFieldsComeBackToTheEditorsOverlay() throws Exception {
        WatermarkEditAct edit = openEdit(12); // 项目巡检 (type 13): title, region, date and time shown
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_logo).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.rl_headline).getVisibility());

        Dialog title = open(edit, R.id.rl_titles);
        type(title, R.id.et_info, "桥梁巡检");
        title.findViewById(R.id.tv_determine).performClick();
        assertFalse(title.isShowing());

        Dialog region = open(edit, R.id.rl_region);
        type(region, R.id.et_title, "巡检部位");
        type(region, R.id.et_number, "3号桥墩");
        region.findViewById(R.id.tv_determine).performClick();

        Dialog number = open(edit, R.id.rl_number);
        number.findViewById(R.id.tv_generate).performClick();
        String generated = ((EditText) number.findViewById(R.id.et_number)).getText().toString();
        assertTrue(generated, generated.matches("\\d{3}-\\d{3}-\\d{4}"));
        number.findViewById(R.id.tv_determine).performClick();

        Dialog company = open(edit, R.id.rl_company3);
        type(company, R.id.et_company, "之江路桥公司");
        company.findViewById(R.id.tv_determine).performClick();

        // the weather of the template's city, live
        Dialog weather = open(edit, R.id.rl_weather);
        EditText weatherText = weather.findViewById(R.id.et_info);
        weatherText.setText("");
        weather.findViewById(R.id.tv_generate).performClick();
        waitFor(() -> weatherText.getText().toString().equals("小雨 9℃"));
        weather.findViewById(R.id.tv_determine).performClick();
        assertEquals("小雨 9℃", text(edit, R.id.tv_weather));

        // date, then time, through the pickers
        edit.findViewById(R.id.rl_time).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2025, 5, 1);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2025.06.01 星期日", text(edit, R.id.tv_time));
        edit.findViewById(R.id.rl_times).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(8, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("08:30", text(edit, R.id.tv_times));

        // this template hides the weather and the logo: show both, and pick a logo
        edit.findViewById(R.id.img_open_shut07).performClick();
        edit.findViewById(R.id.img_open_logo).performClick();
        edit.findViewById(R.id.rl_logo).performClick();
        File logo = photo("logo.png", 64, 64, Color.RED);
        pick(edit, logo);
        ImageView logoView = edit.findViewById(R.id.img_logo);
        waitFor(() -> logoView.getDrawable() instanceof BitmapDrawable);

        JSONObject template = finish(edit);
        assertEquals(logo.getPath(), template.getString("logo"));
        assertEquals("桥梁巡检", overlayText(R.id.tv_title));
        assertEquals("3号桥墩", overlayText(R.id.tv_region1));
        assertEquals(generated, overlayText(R.id.tv_number));
        assertEquals("之江路桥公司", overlayText(R.id.tv_company2));
        assertEquals("2025.06.01 08:30", overlayText(R.id.tv_time));
        assertEquals("小雨 9℃", overlayText(R.id.tv_weather));
        View overlay = editor.findViewById(R.id.rl_watermark);
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.ll_weather).getVisibility());
        assertEquals(View.GONE, overlay.findViewById(R.id.ll_number).getVisibility());
        BitmapDrawable logoDrawn = (BitmapDrawable) ((ImageView) overlay.findViewById(R.id.img_logo)).getDrawable();
        assertEquals(Color.RED, logoDrawn.getBitmap().getPixel(32, 32));
    }

    @Test
    public void addressPickedInTheMapGetsItsCoordinates() throws Exception {
        grantAll();
        WatermarkListActTest.locateAt(30.274084, 120.15507, "杭州市", "西湖区", "北山街", "西湖风景名胜区");
        HostGeocoder.place("断桥", HostGeocoder.address("杭州市", "西湖区", "北山街", "断桥残雪", 30.258932, 120.151548),
                HostGeocoder.address("绍兴市", "越城区", "解放北路", "断桥", 30.0, 120.58));
        HostGeocoder.place("杭州市西湖区断桥残雪", HostGeocoder.address("杭州市", "西湖区", "北山街", "断桥残雪", 30.258932, 120.151548));
        WatermarkEditAct edit = openEdit(0);

        Dialog address = open(edit, R.id.rl_address);
        address.findViewById(R.id.tv_generate).performClick();
        ShadowActivity.IntentForResult toMap = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MapAct.class.getName(), toMap.intent.getComponent().getClassName());
        assertEquals(122, toMap.requestCode);
        MapAct map = Robolectric.buildActivity(MapAct.class, toMap.intent).setup().get();
        waitFor(() -> text(map, R.id.city).equals("杭州市"));

        // the level of the place name: city and district
        Dialog level = open(map, R.id.city);
        assertEquals("西湖区北山街", text(level, R.id.tv_address4));
        level.findViewById(R.id.tv_address3).performClick();
        assertEquals("杭州市西湖区", text(map, R.id.city));

        // input tips in the located city
        ((EditText) map.findViewById(R.id.search_edited)).setText("断桥");
        RecyclerView tips = map.findViewById(R.id.recycler);
        waitFor(() -> tips.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tips.getAdapter().getItemCount());
        assertEquals("断桥残雪", ((TextView) tips.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
        tips.getChildAt(0).performClick();
        assertTrue(map.isFinishing());
        shadowOf(edit).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("杭州市西湖区断桥残雪", text(edit, R.id.tv_address));

        // its coordinates from the geocoder
        Dialog lola = open(edit, R.id.rl_lola);
        lola.findViewById(R.id.tv_generate).performClick();
        EditText la = lola.findViewById(R.id.et_la);
        waitFor(() -> la.getText().toString().equals("30.258932"));
        assertEquals("120.151548", ((EditText) lola.findViewById(R.id.et_lo)).getText().toString());
        lola.findViewById(R.id.tv_determine).performClick();
        assertEquals("30.258932°N,120.151548°E", text(edit, R.id.tv_longitude_latitude));

        JSONObject template = finish(edit);
        assertEquals("30.258932", template.getString("la"));
        assertEquals("杭州市西湖区断桥残雪", overlayText(R.id.tv_address));
        assertEquals("30.258932°N,120.151548°E", overlayText(R.id.tv_lola));
    }

    @Test
    public void theInfoRowOpensOneDialogForItsTitleAndValue() throws Exception {
        WatermarkEditAct edit = openEdit(0);
        int shown = ShadowDialog.getShownDialogs().size();
        Dialog info = open(edit, R.id.rl_info);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        type(info, R.id.et_title, "检查项");
        type(info, R.id.et_number, "合格");
        info.findViewById(R.id.tv_determine).performClick();
        assertEquals("检查项", text(edit, R.id.tv_sginfo));
        assertEquals("合格", text(edit, R.id.tv_info));
    }

    @Test
    public void emptyFieldsAndPlacesNotFoundAreRefused() throws Exception {
        WatermarkEditAct edit = openEdit(0);

        Dialog remarks = open(edit, R.id.rl_remarks);
        type(remarks, R.id.et_info, "");
        remarks.findViewById(R.id.tv_determine).performClick();
        assertEquals("请输入内容", toast());
        assertTrue(remarks.isShowing());
        assertEquals("上班打卡", text(edit, R.id.tv_remarks));

        Dialog number = open(edit, R.id.rl_number);
        type(number, R.id.et_title, "");
        number.findViewById(R.id.tv_determine).performClick();
        assertEquals("请输入标题", toast());

        // the geocoder knows no such address: the coordinates are left to the user
        Dialog lola = open(edit, R.id.rl_lola);
        lola.findViewById(R.id.tv_generate).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("尚未检索到经纬度，你可以尝试手动输入"));
        assertEquals("30.274084", ((EditText) lola.findViewById(R.id.et_la)).getText().toString());
        type(lola, R.id.et_lo, "");
        lola.findViewById(R.id.tv_determine).performClick();
        assertEquals("请输入对应经纬度值", toast());
        assertEquals("30.274084°N,120.15507°E", text(edit, R.id.tv_longitude_latitude));
    }

    @Test
    public void mapWithoutLocationPermissionLocatesNothing() throws Exception {
        WatermarkEditAct edit = openEdit(0);
        open(edit, R.id.rl_address).findViewById(R.id.tv_generate).performClick();
        MapAct map = Robolectric.buildActivity(MapAct.class, shadowOf(edit).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(1023, shadowOf(map).getLastRequestedPermission().requestCode);

        map.onRequestPermissionsResult(1023,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1, -1});
        assertEquals("你没有同意定位权限，无法使用该功能", toast());
        Dialog before = ShadowDialog.getLatestDialog();
        map.findViewById(R.id.city).performClick();
        assertEquals("定位", text(map, R.id.city));
        assertEquals("no level to choose without a fix", before, ShadowDialog.getLatestDialog());
    }
}
