/*
 * Stand-in for mobile-ffmpeg's util.AsyncSingleFFmpegExecuteTask (the library is not served): runs
 * one command through FFmpeg (Debian's ffmpeg) on the executor's worker thread and hands the exit
 * code and log to the callback on the main thread.
 */
package com.arthenica.mobileffmpeg.util;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.FFmpeg;

public class AsyncSingleFFmpegExecuteTask extends AsyncTask<String, Integer, Integer> {
    private final String command;
    private final SingleExecuteCallback callback;
    private final StringBuilder output = new StringBuilder();

    public AsyncSingleFFmpegExecuteTask(String command, SingleExecuteCallback callback) {
        this.command = command;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(String... arguments) {
        return FFmpeg.execute(FFmpeg.parseArguments(command), output);
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        if (callback != null) {
            callback.apply(returnCode, output.toString());
        }
    }
}
