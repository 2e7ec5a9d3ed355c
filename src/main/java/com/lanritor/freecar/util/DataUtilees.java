package com.lanritor.freecar.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the order start times the server sends as "yyyy-MM-dd HH:mm:ss".
 */
public class DataUtilees {

    /** "yyyy-MM-dd HH:mm" (seconds, if any, are ignored) to epoch seconds as a digit string. */
    public static String datas(String time) {
        return toSeconds(time, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm:ss" to epoch seconds as a digit string; "yyyy-MM-dd HH:mm" is read too. */
    public static String datatwo(String time) {
        String seconds = toSeconds(time, "yyyy-MM-dd HH:mm:ss");
        return seconds.equals("0") ? datas(time) : seconds;
    }

    /** Whether the date part of "yyyy-MM-dd HH:mm[:ss]" is today. */
    public static boolean IsToday(String time) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return time != null && time.trim().split(" ")[0].equals(today);
    }

    /** An unreadable time gives "0", the start of the epoch. */
    private static String toSeconds(String time, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }
}
