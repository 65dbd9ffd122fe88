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
import java.util.concurrent.ConcurrentHashMap;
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
    /** Each request still waiting for its answer, with its tag. */
    private static final Map<Object, String> PENDING = new ConcurrentHashMap<>();

    private ApiHttpClient() {
    }

    public static void doGet(String url, RequestHandler handler, String tag) {
        request("GET", url, null, handler, tag);
    }

    public static void doPost(String url, Map<String, Object> params, RequestHandler handler, String tag) {
        request("POST", url, params, handler, tag);
    }

    public static void doPatch(String url, Map<String, Object> params, RequestHandler handler, String tag) {
        request("PATCH", url, params, handler, tag);
    }

    public static void doDelete(String url, RequestHandler handler, String tag) {
        request("DELETE", url, null, handler, tag);
    }

    /**
     * Drops the answers of the requests still pending under tag: their handler is not called.
     */
    public static void cancelRequestByTag(String tag) {
        PENDING.values().removeIf(tag::equals);
    }

    private static void request(String method, String url, Map<String, Object> params, RequestHandler handler, String tag) {
        Object call = new Object();
        PENDING.put(call, tag);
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
                    answer(call, () -> handler.onSucceed(response));
                } else {
                    answer(call, () -> handler.onError(response));
                }
            } catch (Exception e) {
                answer(call, handler::onFailure);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    /** Runs the answer on the main thread unless the call's tag was cancelled by then. */
    private static void answer(Object call, Runnable answer) {
        MAIN.post(() -> {
            if (PENDING.remove(call) != null) {
                answer.run();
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
