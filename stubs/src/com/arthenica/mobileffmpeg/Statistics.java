/*
 * Stand-in for mobile-ffmpeg's Statistics (the library is not served): one progress report of a
 * running command, read from ffmpeg's "frame= ... time=HH:MM:SS.xx ..." status line.
 */
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;

    Statistics(int time) {
        this.time = time;
    }

    /** Position reached in the output, in milliseconds. */
    public int getTime() {
        return time;
    }
}
