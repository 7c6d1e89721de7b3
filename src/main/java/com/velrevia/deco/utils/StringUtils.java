/*
 * Small string helpers: null-or-empty checks, joining non-empty parts with optional spaces, a dash
 * placeholder and date formatting.
 */
package com.velrevia.deco.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return (charSequence == null || charSequence.length() == 0);
    }

    public static String format(String... strings) {
        return StringUtils.format(true, strings);
    }

    /**
     * Null and empty parts are skipped. trim removes the trailing separator and also strips outer
     * whitespace from the first and last parts. For example, format("a", null, "b") gives "a b"
     * and format(false, "a", "b") gives "ab".
     */
    public static String format(boolean allowSpace, String... strings) {
        StringBuilder builder = new StringBuilder();
        for (String str : strings) {
            if (!StringUtils.isEmpty(str)) {
                builder.append(str);
                builder.append(allowSpace ? " " : "");
            }
        }
        return builder.toString().trim();
    }

    /*
     * Returns -- for empty or null strings
     */
    public static String getDisplayValue(String input) {
        return StringUtils.isEmpty(input) ? Constants.DASH : input;
    }

    /**
     * month uses Calendar's zero-based field, so 0 means January. The time of day stays at the
     * current moment, and a day past the month's end rolls into the next month because Calendar is
     * lenient by default.
     */
    public static String getDateAsString(int year, int month, int day, String formatter) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat(formatter).format(c.getTimeInMillis());
    }


}
