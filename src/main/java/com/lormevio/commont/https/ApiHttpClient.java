package com.lormevio.commont.https;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.config.AppConfig;
import com.lormevio.watermarkpunchcamera.config.StringConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP calls on a worker thread (HttpURLConnection), answered on the main thread. Bodies are
 * JSON; the stored access token goes in the Authorization header.
 */
public class ApiHttpClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int TIMEOUT_MS = 15000;

    private ApiHttpClient() {
    }

    public static void doGet(String url, RequestHandler handler) {
        request("GET", url, null, handler);
    }

    public static void doPost(String url, Map<String, Object> params, RequestHandler handler) {
        request("POST", url, params, handler);
    }

    public static void doPatch(String url, Map<String, Object> params, RequestHandler handler) {
        request("PATCH", url, params, handler);
    }

    public static void doDelete(String url, RequestHandler handler) {
        request("DELETE", url, null, handler);
    }

    /**
     * The do* calls carry no tag, so there is nothing registered to cancel.
     */
    public static void cancelRequestByTag(String tag) {
    }

    private static void request(String method, String url, Map<String, Object> params, RequestHandler handler) {
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestProperty("Accept", "application/json");
                String token = AppApplication.get(StringConfig.ACCESS_TOKEN, "");
                if (!TextUtils.isEmpty(token)) {
                    connection.setRequestProperty(AppConfig.AUTHORIZATION, "Bearer " + token);
                }
                if ("PATCH".equals(method)) {
                    // HttpURLConnection knows no PATCH: send POST with the override header.
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
                } else {
                    connection.setRequestMethod(method);
                }
                if (params != null) {
                    byte[] body = new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream os = connection.getOutputStream()) {
                        os.write(body);
                    }
                }
                int code = connection.getResponseCode();
                InputStream is = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                String response = read(is);
                if (code >= 200 && code < 300) {
                    MAIN.post(() -> handler.onSucceed(response));
                } else {
                    MAIN.post(() -> handler.onError(response));
                }
            } catch (Exception e) {
                MAIN.post(handler::onFailure);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private static String read(InputStream is) throws java.io.IOException {
        if (is == null) return "";
        try (InputStream in = is) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
