/*
 * Splits a millisecond count with integer division and formats it in the US locale, so the digits
 * are always ASCII.
 */
package com.utility;

import java.util.Locale;

public class TimeUtils {

    /**
     * A duration in milliseconds as "mm:ss", with the hours in front from one hour on
     * ("h:mm:ss"). Anything under one second gives "00:00".
     */
    public static String toFormattedTime(int timeInMills)
    {
        int seconds = timeInMills / 1000 % 60;
        int minutes = timeInMills / (1000 * 60) % 60;
        // Hours are never wrapped, so 90,000,000 ms (25 h) gives "25:00:00".
        int hours = timeInMills / (1000 * 60 * 60);
        if (hours > 0)
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
