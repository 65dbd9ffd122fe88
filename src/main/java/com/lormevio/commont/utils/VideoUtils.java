package com.lormevio.commont.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;

/**
 * Length and frame size of video files.
 */
public class VideoUtils {
    private VideoUtils() {
    }

    /**
     * Length of the video in seconds, with the fraction; the same reading as MusicTime's.
     */
    public static float getTimeDurationFloat(Context context, String path) {
        return MusicTime.getTimeDurationFloat(context, path);
    }

    /**
     * {width, height} of the video as it is shown, so a clip recorded turned by 90 or 270 degrees
     * gives its sides swapped; {0, 0} when the file cannot be read.
     */
    public static int[] getVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rotation) || "270".equals(rotation)) {
                return new int[]{height, width};
            }
            return new int[]{width, height};
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new int[]{0, 0};
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
