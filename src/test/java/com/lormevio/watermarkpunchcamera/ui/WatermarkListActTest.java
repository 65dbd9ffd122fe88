package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.watermarkpunchcamera.AppTestBase;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.WatermarkView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J3a: the template list, filled from a one-shot location and the live weather of its city. */
@Config(shadows = HostGeocoder.class)
public class WatermarkListActTest extends AppTestBase {
    private ImageEidtAct editor;
    private ShadowActivity.IntentForResult request;

    @Before
    public void host() {
        HostGeocoder.reset();
        grantAll();
    }

    /** The host's location: a fix at la/lo whose address is city, district, street and place. */
    static void locateAt(double la, double lo, String city, String district, String street, String place) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(la);
        fix.setLongitude(lo);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        HostGeocoder.here(HostGeocoder.address(city, district, street, place, la, lo));
    }

    /** The photo editor's "水印" button opens the list for result 121. */
    private WatermarkListAct openList() throws Exception {
        Intent in = new Intent(app, ImageEidtAct.class)
                .putExtra("imgPath", photo("list.png", 600, 800, Color.BLUE).getPath());
        editor = Robolectric.buildActivity(ImageEidtAct.class, in).setup().get();
        editor.findViewById(R.id.ll_watermark).performClick();
        request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(WatermarkListAct.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(121, request.requestCode);
        return Robolectric.buildActivity(WatermarkListAct.class, request.intent).setup().get();
    }

    /** Taps the first template of a tab and confirms; returns the template handed back. */
    private JSONObject choose(WatermarkListAct list, int tab, int count) throws Exception {
        list.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView templates = list.findViewById(R.id.rv_watermark);
        assertEquals(count, templates.getAdapter().getItemCount());
        templates.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, templates.getChildAt(0).findViewById(R.id.img_choice).getVisibility());
        list.findViewById(R.id.tv_choice).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        return new JSONObject(result.getStringExtra("gsonString"));
    }

    private static String weatherOf(WatermarkListAct list) {
        return ReflectionHelpers.getField(list, "weather");
    }

    @Test
    public void chosenTemplateCarriesTheFixAndItsWeatherToTheEditor() throws Exception {
        locateAt(30.274084, 120.15507, "杭州市", "西湖区", "北山街", "西湖风景名胜区");
        WatermarkListAct list = openList();
        waitFor(() -> weatherOf(list).equals("小雨 9℃"));

        JSONObject template = choose(list, R.id.tv_check, 9);
        assertEquals("1", template.getString("type"));
        assertEquals("杭州市", template.getString("province"));
        assertEquals("30.274084°N,120.15507°E", template.getString("lola"));

        ViewGroup overlay = editor.findViewById(R.id.rl_watermark);
        WatermarkView watermark = editor.findViewById(R.id.wv_watermark);
        waitFor(() -> overlay.getVisibility() == View.INVISIBLE);
        assertEquals("杭州市西湖区北山街西湖风景名胜区", ((TextView) overlay.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("小雨 9℃", ((TextView) overlay.findViewById(R.id.tv_weather)).getText().toString());
        assertEquals("30.274084°N,120.15507°E", ((TextView) overlay.findViewById(R.id.tv_lola)).getText().toString());
        assertNotNull("the overlay is drawn over the photo", watermark.bitmap);
    }

    @Test
    public void aCityTheWeatherDataLacksKeepsThePlaceholderWeather() throws Exception {
        locateAt(29.563009, 106.551556, "重庆市", "渝中区", "民族路", "解放碑");
        WatermarkListAct list = openList();
        waitFor(() -> "重庆市渝中区民族路解放碑".equals(ReflectionHelpers.getField(list, "address")));
        // the search fails (no such city) within a second, and its code keeps the weather as it was
        long searched = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > searched);
        assertEquals("晴 10℃", weatherOf(list));

        JSONObject template = choose(list, R.id.tv_all, 29);
        assertEquals("重庆市渝中区民族路解放碑", template.getString("address"));
        assertEquals("晴 10℃", template.getString("weather"));
    }

    @Test
    public void aShortFixIsWrittenWithTwoAndFourDecimals() throws Exception {
        locateAt(30.5, 120.25, "杭州市", "西湖区", "北山街", "西湖风景名胜区");
        WatermarkListAct list = openList();
        waitFor(() -> weatherOf(list).equals("小雨 9℃"));
        assertEquals("30.50°N,120.25°E", ReflectionHelpers.getField(list, "lola01"));
        assertEquals("30.5000°N,120.2500°E", ReflectionHelpers.getField(list, "lola02"));
    }

    @Test
    public void withoutAFixTheTemplateKeepsItsPlaceholders() throws Exception {
        WatermarkListAct list = openList();
        // the loading dialog closes when the failed fix comes back
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());

        // nothing chosen yet: the list asks for a choice and stays
        list.findViewById(R.id.tv_choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择你需要的水印",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_my_toast)).getText().toString());
        assertFalse(list.isFinishing());

        JSONObject template = choose(list, R.id.tv_all, 29);
        assertEquals("北京", template.getString("address"));
        assertEquals("29.00000°N,108.00000°E", template.getString("lola"));
        assertEquals("晴 10℃", template.getString("weather"));
        assertEquals("2021.01.01 星期二", template.getString("date"));
    }
}
