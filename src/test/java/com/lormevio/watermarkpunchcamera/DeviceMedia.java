package com.lormevio.watermarkpunchcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * The device's part in reading videos: Robolectric's media shadows answer only what they are told,
 * so these tell them what a phone's media framework would read from the file itself (size, length
 * and frames, read with Debian's ffprobe and ffmpeg). Tests that open videos use
 * {@code @Config(shadows = {DeviceMedia.Retriever.class, DeviceMedia.Player.class})}.
 */
public final class DeviceMedia {
    private DeviceMedia() {
    }

    /** MediaMetadataRetriever on a real file: its width, height, length and frames. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        private String path;

        @Implementation
        protected void setDataSource(String path) {
            this.path = path;
            register(DataSource.toDataSource(path), path);
            super.setDataSource(path);
        }

        @Implementation
        protected void setDataSource(Context context, Uri uri) {
            path = uri.getPath();
            register(DataSource.toDataSource(context, uri), path);
            super.setDataSource(context, uri);
        }

        @Implementation
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            return frame(path, timeUs / 1e6);
        }

        private static void register(DataSource source, String path) {
            int[] info = probe(path);
            if (info == null) return;
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(info[0]));
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(info[1]));
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(info[2]));
        }
    }

    /** MediaPlayer on a real file: its length and video size once the source is set. */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        private int width, height;

        @Implementation
        protected void setDataSource(String path) throws IOException {
            register(DataSource.toDataSource(path), path);
            super.setDataSource(path);
        }

        @Implementation
        protected void setDataSource(Context context, Uri uri) throws IOException {
            register(DataSource.toDataSource(context, uri), uri.getPath());
            super.setDataSource(context, uri);
        }

        @Implementation
        protected int getVideoWidth() {
            return width;
        }

        @Implementation
        protected int getVideoHeight() {
            return height;
        }

        private void register(DataSource source, String path) {
            int[] info = probe(path);
            if (info == null) return;
            width = info[0];
            height = info[1];
            addMediaInfo(source, new MediaInfo(info[2], 0));
        }
    }

    /** The video's frame at `seconds`, or null past its end. */
    public static Bitmap frame(String path, double seconds) {
        byte[] png = run("ffmpeg", "-v", "error", "-ss", String.format(Locale.ROOT, "%.3f", seconds), "-i", path,
                "-frames:v", "1", "-f", "image2pipe", "-c:v", "png", "-");
        return png.length == 0 ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /** {width, height, length in ms} of the file's video, or null when it is no video. */
    public static int[] probe(String path) {
        String out = new String(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:format=duration", "-of", "default=nw=1", path));
        int[] info = new int[3];
        int found = 0;
        for (String line : out.split("\n")) {
            String[] kv = line.trim().split("=");
            if (kv.length != 2 || kv[1].equals("N/A")) continue;
            if (kv[0].equals("width")) info[0] = Integer.parseInt(kv[1]);
            else if (kv[0].equals("height")) info[1] = Integer.parseInt(kv[1]);
            else if (kv[0].equals("duration")) info[2] = Math.round(Float.parseFloat(kv[1]) * 1000);
            else continue;
            found++;
        }
        return found == 3 ? info : null;
    }

    /** Runs a command and gives what it wrote to stdout. */
    private static byte[] run(String... command) {
        try {
            Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            p.getOutputStream().close();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = p.getInputStream()) {
                in.transferTo(bytes);
            }
            p.waitFor();
            return bytes.toByteArray();
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
