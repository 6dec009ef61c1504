/*
 * Turns a duration into a zero-padded "hh:mm:ss" or "mm:ss" string, from seconds in
 * SecondToDuration or from milliseconds in milliSecondToDuration. Both methods pick the layout by
 * comparing format with exactly those two strings and return null for any other value.
 */
package com.jx.jzvoicer.Utils;

import java.util.concurrent.TimeUnit;

/**
 * 格式化时间
 */
public class UtilFormatTime {

    /**
     * Any attempt to create an instance fails, so the static methods are the only way to use this
     * class.
     */
    public UtilFormatTime() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    /**
     * 将秒换算为 hh:mm:ss 或者 mm:ss
     *
     * @param seconds 时长（秒）
     * @return hh:mm:ss 或者 mm:ss
     */
    public static String SecondToDuration(long seconds, String format) {
        // format must not be null, since equals is called on it.
        String time = null;
        if (format.equals("hh:mm:ss")) {
            long s = seconds % 60;
            long m = (seconds / 60) % 60;
            // Hours are not wrapped, so they can have more than two digits. 3725 s gives h=1, m=2,
            // s=5 and "01:02:05", while 360000 s gives "100:00:00".
            long h = (seconds / 60) / 60;
            StringBuilder formatTime = new StringBuilder();
            if (h < 10) {
                formatTime.append("0");
            }
            formatTime.append(h);
            formatTime.append(":");
            if (m < 10) {
                formatTime.append("0");
            }
            formatTime.append(m);
            formatTime.append(":");
            if (s < 10) {
                formatTime.append("0");
            }
            formatTime.append(s);
            time = formatTime.toString();
        } else if (format.equals("mm:ss")) {
            // Minutes are not carried into hours here, so 3725 s gives 62 minutes and 5 seconds,
            // shown as "62:05".
            long minutes = TimeUnit.SECONDS.toMinutes(seconds);
            long second = seconds - TimeUnit.MINUTES.toSeconds(minutes);
            StringBuilder formatTime = new StringBuilder();
            if (minutes < 10) {
                formatTime.append("0");
            }
            formatTime.append(minutes);
            formatTime.append(":");
            if (second < 10) {
                formatTime.append("0");
            }
            formatTime.append(second);
            time = formatTime.toString();
        }
        return time;
    }

    /**
     * 将毫秒换算为 hh:mm:ss 或者 mm:ss
     *
     * @param milliseconds 时长（毫秒）
     * @return hh:mm:ss 或者 mm:ss
     */
    public static String milliSecondToDuration(long milliseconds, String format) {
        String time = null;
        if (format.equals("hh:mm:ss")) {
            long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
            // Whole hours are removed before minutes and seconds are taken, and each conversion
            // truncates. So 3,725,999 ms is shown as "01:02:05".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds - TimeUnit.HOURS.toMillis(hours));
            long second = TimeUnit.MILLISECONDS.toSeconds(milliseconds - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toSeconds(minutes);
            StringBuilder formatTime = new StringBuilder();
            if (hours < 10) {
                formatTime.append("0");
            }
            formatTime.append(hours);
            formatTime.append(":");
            if (minutes < 10) {
                formatTime.append("0");
            }
            formatTime.append(minutes);
            formatTime.append(":");
            if (second < 10) {
                formatTime.append("0");
            }
            formatTime.append(second);
            time = formatTime.toString();
        } else if (format.equals("mm:ss")) {
            // As in the seconds version, minutes can grow past 59. 125,500 ms gives 2 minutes and
            // 125 - 120 = 5 seconds, shown as "02:05".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
            long second = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(minutes);
            StringBuilder formatTime = new StringBuilder();
            if (minutes < 10) {
                formatTime.append("0");
            }
            formatTime.append(minutes);
            formatTime.append(":");
            if (second < 10) {
                formatTime.append("0");
            }
            formatTime.append(second);
            time = formatTime.toString();
        }
        return time;
    }
}
