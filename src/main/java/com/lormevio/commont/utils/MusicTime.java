/*
 * Reads audio play lengths and formats integer time counts as display text. The duration helpers
 * build a File from a path and ask FileUtils for the length; getFilePlayTime instead opens the
 * file with MediaPlayer, reads its duration and releases it. The formatters are pure static
 * methods that split a count into fields and zero-pad them. They share no state and can be called
 * in any order.
 */
package com.lormevio.commont.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class MusicTime {
    private MusicTime() {
        //防止被实例化
    }

    //获取音频的播放时长
    public static String updateAudioTime(Context c,String data) {
        // Unlike the two methods below, data is passed on without an emptiness check.
        return FileUtils.getFilePlayTimeString(c,new File(data));
    }
    //获取音频的播放时长
    public static int getTimeDuration(Context c,String data) {
        int time = 0;
        // An empty or null path gives 0 without reading any file. Otherwise the result is divided
        // by 1000 with integer division, so 2999 becomes 2.
        if (!TextUtils.isEmpty(data)) {
            time = FileUtils.getFilePlayTime(c,new File(data))/1000;
        }
        return time;
    }
    //获取音频的播放时长
    public static float getTimeDurationFloat(Context c,String data) {
        float time = 0;
        if (!TextUtils.isEmpty(data)) {
            // The cast binds to the call result before the division, so the fraction survives:
            // 2500 becomes 2.5.
            time = (float) FileUtils.getFilePlayTime(c,new File(data))/1000;
        }
        return time;
    }
    //将秒数格式化为 mm:ss
    public static String getTimer(int time) {
        String timer = "";
        // Below one minute only the seconds field is filled, padded to two digits: 7 gives 00:07
        // and 42 gives 00:42.
        if (time < 10) {
            timer = "00:" + "0" + String.valueOf(time);
        } else if (time < 60) {
            timer = "00:" + String.valueOf(time);
        } else {
            // Worked example: 605 gives minutes 10 and seconds 5, printed 10:05, while 75 gives
            // 01:15. Minutes are not capped, so 6000 gives 100:00.
            int minutes = time / 60;
            int seconds = time - (minutes * 60);

            if (seconds < 10) {
                if (minutes < 10) {
                    timer = "0" + String.valueOf(minutes) + ":" + "0" + String.valueOf(seconds);
                } else {
                    timer = String.valueOf(minutes) + ":" + "0" + String.valueOf(seconds);
                }
            } else {

                if (minutes < 10) {
                    timer = "0" + String.valueOf(minutes) + ":" + String.valueOf(seconds);
                } else {
                    timer = String.valueOf(minutes) + ":" + String.valueOf(seconds);
                }
            }
        }
        return timer;
    }


    //将时间格式化为 xx:x0 的形式
    public static String getTimers(int time) {
        String timer = "";
        // The input is split into decimal digits, and a literal 0 is appended after the last one
        // because int 0 is concatenated to a String: 7 gives 00:70, 45 gives 04:50 and 123 gives
        // 12:30.
        if (time < 10) {
            timer = "00" + ":" + String.valueOf(time) + 0;
        } else if (time < 100) {
            int text3 = time / 10;
            int text4 = time % 10;
            timer = "0" + String.valueOf(text3) + ":" + String.valueOf(text4) + 0;
        } else {
            int text1 = time / 100;
            int text2 = time % 100;
            int text3 = text2 / 10;
            int text4 = text2 % 10;
            timer = String.valueOf(text1) + String.valueOf(text3) + ":" + String.valueOf(text4) + 0;
        }
        return timer;
    }

    //将时间格式化为 x.x'' 的形式
    public static String getAnimationTimer(int time) {
        String timer = "";
        // Uses the same digit split as getTimers, but the last digit becomes one decimal place
        // followed by two apostrophes, which reads as time divided by ten: 7 gives 0.7'', 45 gives
        // 4.5'' and 123 gives 12.3''.
        if (time < 10) {
            timer = "0" + "." + String.valueOf(time) + "''";
        } else if (time < 100) {
            int text3 = time / 10;
            int text4 = time % 10;
            timer = String.valueOf(text3) + "." + String.valueOf(text4) + "''";
        } else {
            int text1 = time / 100;
            int text2 = time % 100;
            int text3 = text2 / 10;
            int text4 = text2 % 10;
            timer = String.valueOf(text1) + String.valueOf(text3) + "." + String.valueOf(text4) + "''";
        }
        return timer;
    }

    //将百分之一秒格式化为 mm:ss:xx
    public static String getTimerC(int time) {
        // Treats the input as hundredths of a second. Below 100 only the last field is set, so 5
        // gives 00:00:05 and 42 gives 00:00:42.
        String minuteZ = "00:00";
        String timer = "";
        if (time < 10) {
            timer = minuteZ + ":" + "0" + String.valueOf(time);
        } else if (time < 100) {
            timer = minuteZ + ":" + String.valueOf(time);
        } else if (time < 100 * 60) {
            // Under one minute, seconds are time / 100 and minute holds the leftover hundredths:
            // 1234 gives 12 and 34, printed 00:12:34.
            int seconds = time / 100;
            int minute = time - (seconds * 100);
            if (minute < 10) {
                if (seconds < 10) {
                    timer = "00:" + "0" + String.valueOf(seconds) + ":" + "0" + String.valueOf(minute);
                } else {
                    timer = "00:" + String.valueOf(seconds) + ":" + "0" + String.valueOf(minute);
                }
            } else {
                if (seconds < 10) {
                    timer = "00:" + "0" + String.valueOf(seconds) + ":" + String.valueOf(minute);
                } else {
                    timer = "00:" + String.valueOf(seconds) + ":" + String.valueOf(minute);
                }
            }
        } else {

            // From one minute up, minutes come from dividing by 6000, seconds are the whole
            // seconds left after those minutes, and minute again holds the hundredths: 6543 gives
            // 1, 5 and 43, printed 01:05:43.
            int minutes = time / (100 * 60);
            int seconds = (time / 100) - (minutes * 60);
            int minute = time - (seconds * 100) - (minutes * 60 * 100);
            if (minute < 10) {
                if (minutes < 10) {
                    if (seconds < 10) {
                        timer = "0" + String.valueOf(minutes) + ":" + "0" + String.valueOf(seconds) + ":" + "0" + String.valueOf(minute);
                    } else {
                        timer = "0" + String.valueOf(minutes) + ":" + String.valueOf(seconds) + ":" + "0" + String.valueOf(minute);
                    }
                } else {
                    if (seconds < 10) {
                        timer = String.valueOf(minutes) + ":" + "0" + String.valueOf(seconds) + ":" + "0" + String.valueOf(minute);
                    } else {
                        timer = String.valueOf(minutes) + ":" + String.valueOf(seconds) + ":" + "0" + String.valueOf(minute);
                    }
                }
            } else {

                if (minutes < 10) {
                    if (seconds < 10) {
                        timer = "0" + String.valueOf(minutes) + ":" + "0" + String.valueOf(seconds) + ":" + String.valueOf(minute);
                    } else {
                        timer = "0" + String.valueOf(minutes) + ":" + String.valueOf(seconds) + ":" + String.valueOf(minute);
                    }
                } else {
                    if (seconds < 10) {
                        timer = String.valueOf(minutes) + ":" + "0" + String.valueOf(seconds) + ":" + String.valueOf(minute);
                    } else {
                        timer = String.valueOf(minutes) + ":" + String.valueOf(seconds) + ":" + String.valueOf(minute);
                    }
                }

            }
        }
        return timer;
    }


    /**
     * 获取文件的播放时长
     */
    public static int getFilePlayTime(Context c,File file) {
        int time = 0;
        try {
            // MediaPlayer.create returns null when the file cannot be opened; the exception that
            // follows is caught below and the method returns 0. getDuration gives milliseconds,
            // and release frees the player once the value has been read.
            MediaPlayer mediaPlayer = MediaPlayer.create(c, Uri.parse(file.toString()));
            time = mediaPlayer.getDuration();
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
            time = 0;
        }
        return time;
    }

}
