/*
 * Stand-in for mobile-ffmpeg's StatisticsCallback (the library is not served).
 */
package com.arthenica.mobileffmpeg;

/** Receives each progress report while a command runs. */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
