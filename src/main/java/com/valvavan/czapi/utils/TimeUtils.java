package com.valvavan.czapi.utils;

import java.util.Calendar;

public class TimeUtils {

    /**
     * Epoch milliseconds of the local date and time; month counts from 1.
     */
    public static long getTimeMills(int year, int month, int day, int hourOfDay, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hourOfDay, minute, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
