/*
 * Stand-in for mobile-ffmpeg's Config (the library is not served): the return code the app tests
 * for and the statistics callback that FFmpeg feeds from the running ffmpeg's progress lines.
 */
package com.arthenica.mobileffmpeg;

public class Config {
    /** Exit code of a command that ran to the end without error. */
    public static final int RETURN_CODE_SUCCESS = 0;

    private static volatile StatisticsCallback statisticsCallback;

    /**
     * Registers the one callback that receives progress of every command from now on; it is called
     * on the thread that runs the command. A later call replaces it.
     */
    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /** Hands one progress report to the registered callback, if any. */
    static void statistics(Statistics statistics) {
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) {
            callback.apply(statistics);
        }
    }
}
