package com.lormevio.watermarkpunchcamera;

import com.lormevio.commont.https.api.RequestConfig;

import java.io.IOException;

import standin.StandInServer;

/**
 * Starts the stand-in server (stubs/server) and points the app's settings at it. Call it before
 * the application is created (a @BeforeClass method runs before Robolectric creates it).
 */
public final class StandIn {
    private StandIn() {
    }

    public static String setUp() throws IOException {
        String url = StandInServer.start();
        RequestConfig.DEFAULT_API_URL = url;
        AppApplication.LEANCLOUD_SERVER_URL = url + "/";
        return url;
    }
}
