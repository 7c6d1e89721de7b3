package com.velrevia.deco.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions. Locale.ENGLISH keeps digits and day names fixed whatever the device
 * locale.
 */
public class CalendarUtil {

    /**
     * Parses date with the given pattern; returns null when date is null or does not match.
     */
    public static Date stringToDate(String date, String format) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    /**
     * Full day name such as "Monday" for date read with the given pattern, or null when it cannot
     * be parsed.
     */
    public static String getDayOfWeek(String date, String format) {
        Date parsed = stringToDate(date, format);
        return parsed == null ? null : dateToString(parsed, "EEEE");
    }
}
