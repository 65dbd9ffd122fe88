/*
 * Stand-in for AMap's WeatherSearch (AMap talks only to its maker's servers): asks the weather
 * service (restapi.amap.example; the start and the tests map *.example hosts to the stand-in
 * server) for a city's live weather on a worker thread and hands the answer to the listener on the
 * main thread: the weather with AMap's success code 1000, or another code when the service knows no
 * such city or cannot be reached. A failed search still hands them a result, whose live weather is
 * empty (its parts are "").
 */
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class WeatherSearch {
    private static final String LIVE_URL = "https://restapi.amap.example/v3/weather/weatherInfo?city=%s&extensions=base";
    /** The service answered but holds no weather for the city. */
    private static final int CODE_NO_WEATHER = 1901;
    /** The service could not be reached or gave no readable answer. */
    private static final int CODE_NO_ANSWER = 1902;

    /** Receives weather answers. */
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        final OnWeatherSearchListener target = listener;
        final String city = query.getCity();
        new Thread(() -> {
            LocalWeatherLive live = null;
            int code;
            try {
                live = fetchLive(city);
                code = live != null ? AMapException.CODE_AMAP_SUCCESS : CODE_NO_WEATHER;
            } catch (IOException | JSONException e) {
                code = CODE_NO_ANSWER;
            }
            final LocalWeatherLiveResult answer = new LocalWeatherLiveResult(live != null ? live : new LocalWeatherLive("", ""));
            final int rCode = code;
            handler.post(() -> {
                if (target != null) {
                    target.onWeatherLiveSearched(answer, rCode);
                }
            });
        }).start();
    }

    /** The city's live weather from the service, or null when the service reports none. */
    private static LocalWeatherLive fetchLive(String city) throws IOException, JSONException {
        URL url = new URL(String.format(LIVE_URL, URLEncoder.encode(city, "UTF-8")));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    body.write(buffer, 0, count);
                }
                in.close();
            }
            JSONObject reply = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            JSONArray lives = reply.optJSONArray("lives");
            if (!"1".equals(reply.optString("status")) || lives == null || lives.length() == 0) {
                return null;
            }
            JSONObject live = lives.getJSONObject(0);
            return new LocalWeatherLive(live.optString("weather"), live.optString("temperature"));
        } finally {
            connection.disconnect();
        }
    }
}
