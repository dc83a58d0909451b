package com.torroro.washing.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * The date in the given pattern as a unix timestamp in seconds.
     */
    public static String date2TimeStamp(String date, String format) {
        try {
            return String.valueOf(new SimpleDateFormat(format).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String getFormatTimeFromTimestamp(long timestamp, String format) {
        return new SimpleDateFormat(format).format(new Date(timestamp));
    }
}
