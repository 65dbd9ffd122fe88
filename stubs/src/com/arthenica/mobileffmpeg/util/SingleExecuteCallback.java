/*
 * Stand-in for mobile-ffmpeg's util.SingleExecuteCallback (the library is not served).
 */
package com.arthenica.mobileffmpeg.util;

/** Receives the end of one asynchronous command: ffmpeg's exit code and its log output. */
public interface SingleExecuteCallback {
    void apply(int returnCode, String commandOutput);
}
