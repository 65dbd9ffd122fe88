package com.lormevio.watermarkpunchcamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lormevio.watermarkpunchcamera.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInServer;

/** Start-up: SplashAct reads the remote-config object, then goes home or opens its URL. */
public class SplashActTest extends AppTestBase {
    private static final String OBJECT = "{\"objectId\":\"631f22b9c4ae9e05accf731c\",\"isshow\":%d,"
            + "\"url\":\"https://notice.example/index.html\",\"time\":\"%s\"}";

    private Intent startAndWait() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void isshowZeroGoesHome() {
        StandInServer.override("leancloud/UserBean.json", String.format(OBJECT, 0, "08:00-20:00"));
        Intent next = startAndWait();
        assertEquals(HomeAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void isshowOneOpensTheUrlInstead() {
        StandInServer.override("leancloud/UserBean.json", String.format(OBJECT, 1, ""));
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://notice.example/index.html", next.getDataString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void isshowTwoInsideItsWindowOpensTheUrl() {
        StandInServer.override("leancloud/UserBean.json", String.format(OBJECT, 2, "00:00-23:59"));
        Intent next = startAndWait();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
    }

    @Test
    public void anErrorGoesHome() {
        StandInServer.override("leancloud/UserBean.json", "{}");
        Intent next = startAndWait();
        assertTrue(next.getComponent().getClassName().endsWith(".HomeAct"));
    }
}
