/*
 * Formats a date with the given pattern, using a new SimpleDateFormat on each call so that no
 * formatter state is shared between threads.
 */
package com.dallelin.serlinkclient.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarUtil {

    public static String getTime(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
}
