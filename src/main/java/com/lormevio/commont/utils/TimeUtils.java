/*
 * Formats integer time counts as clock-style text. Hundredths of a second become seconds with two
 * decimals, and milliseconds become hours, minutes and seconds, either built by hand or through
 * SimpleDateFormat in UTC. The methods are static and share no state.
 */
package com.lormevio.commont.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {



    public static String getTimerC(int time) {
        String timer = "";//0.13
        // The input counts hundredths: 5 gives 0.05, 45 gives 0.45 and 1234 gives 12.34. Under one
        // minute both seconds branches build the same text, so seconds are not padded and 905
        // gives 9.05.
        if (time < 10) {
            timer = "0.0" + time;
        } else if (time < 100) {
            timer = "0." + String.valueOf(time);
        } else if (time < 100 * 60) {
            int seconds = time / 100;
            int minute = time - (seconds * 100);
            if (minute < 10) {
                if (seconds < 10) {
                    timer = seconds + ".0" + minute;
                } else {
                    timer =  seconds+".0" + minute;
                }
            } else {
                if (seconds < 10) {
                    timer = seconds + "." + minute;
                } else {
                    timer =  seconds + "." + minute;
                }
            }
        } else {

            // From one minute up, the value splits as in MusicTime.getTimerC but with a dot before
            // the hundredths: 6543 gives 01:05.43.
            int minutes = time / (100 * 60);
            int seconds = (time / 100) - (minutes * 60);
            int minute = time - (seconds * 100) - (minutes * 60 * 100);
            if (minute < 10) {
                if (minutes < 10) {
                    if (seconds < 10) {
                        timer = "0" + minutes + ":" + "0" + seconds + ".0" + minute;
                    } else {
                        timer = "0" + minutes + ":" + seconds + ".0" + minute;
                    }
                } else {
                    if (seconds < 10) {
                        timer = minutes + ":" + "0" + seconds + ".0" + minute;
                    } else {
                        timer = minutes + ":" + seconds + ".0" + minute;
                    }
                }
            } else {

                if (minutes < 10) {
                    if (seconds < 10) {
                        timer = "0" + minutes + ":" + "0" + seconds + "." + minute;
                    } else {
                        timer = "0" + minutes + ":" + seconds + "." + minute;
                    }
                } else {
                    if (seconds < 10) {
                        timer = minutes + ":" + "0" + seconds + "." + minute;
                    } else {
                        timer = minutes + ":" + seconds + "." + minute;
                    }
                }

            }
        }
        return timer;
    }


    /**
     * 时间戳转换成字符窜
     */
    public static String getTime3(int time) {

        // The input counts milliseconds, and every division cuts it to whole seconds. Example:
        // 3725000 is 3725 seconds, giving hours 1, minutes 3725 % 3600 / 60 = 2 and seconds 5,
        // printed 01:02:05. Below one hour the hours field is always 00.
        if(time/1000 < 10){
            return "00:00:0"+time/1000;
        }else if(time/1000 < 60){
            return "00:00:"+time/1000;
        }else if(time/1000/60 < 10){
            if(time/1000%60 < 10){
                return "00:0"+time/1000/60+":0"+time/1000%60;
            }else{
                return "00:0"+time/1000/60+":"+time/1000%60;
            }
        }else if(time/1000/60 < 60){
            if(time/1000%60 < 10){
                return "00:"+time/1000/60+":0"+time/1000%60;
            }else{
                return "00:"+time/1000/60+":"+time/1000%60;
            }
        }else if(time/1000/60/60 < 10){

            if(time/1000%60 < 10){
                return "0"+time/1000/60/60+(time/1000%3600/60 < 10 ? ":0" : ":")+time/1000%3600/60+":0"+time/1000%60;
            }else{
                return "0"+time/1000/60/60+(time/1000%3600/60 < 10 ? ":0" : ":")+time/1000%3600/60+":"+time/1000%60;
            }

        }else{
            // Hours are not capped, so 36000000 gives 10:00:00; an int holds up to about 596 hours
            // of milliseconds.
            if(time/1000%60 < 10){
                return time/1000/60/60+(time/1000%3600/60 < 10 ? ":0" : ":")+time/1000%3600/60+":0"+time/1000%60;
            }else{
                return time/1000/60/60+(time/1000%3600/60 < 10 ? ":0" : ":")+time/1000%3600/60+":"+time/1000%60;
            }
        }
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String getTime(int time) {

        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // mm:ss formats the count as an instant after the epoch, so minutes wrap at 60, and UTC
        // keeps a local zone offset such as a half-hour one from shifting them. The hour prefix is
        // computed separately: 3725000 gives 01: followed by 02:05.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (time / 1000 / 60 / 60 == 0) {
            return "00:" + formatter.format(time);
        } else if (time / 1000 / 60 / 60 < 10) {
            return "0" + time / 1000 / 60 / 60 + ":" + formatter.format(time);
        } else {
            return time / 1000 / 60 / 60 + ":" + formatter.format(time);
        }

    }
    /**
     * 时间戳转换成字符窜
     */
    public static String getTime2(int time) {

        // Seconds wrap at 60 and minutes are dropped: 61234 gives 01.234.
        SimpleDateFormat formatter = new SimpleDateFormat("ss.SSS", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(time);

    }
}
