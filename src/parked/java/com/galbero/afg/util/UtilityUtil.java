/*
 * Sets the device clock through AlarmManager.setTime. Each method starts from the current moment
 * in a Calendar, overwrites only the fields it is given, and applies the result.
 */
package com.galbero.afg.util;

import android.app.AlarmManager;
import android.content.Context;

import java.util.Calendar;

/**
 * 工具类
 */
public class UtilityUtil {

    /**
     * 设置Android系统的日期
     */
    public static void setAndroidSystemDate(int year, int month, int day, Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so callers pass 0 for January and 11 for December. The
        // time of day stays that of the current moment.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        long when = calendar.getTimeInMillis();

        // Skips the call when the time in seconds reaches Integer.MAX_VALUE, so such a time is
        // dropped without any error.
        if (when / 1000 < Integer.MAX_VALUE) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setTime(when);
        }
    }

    /**
     * 设置Android系统的时间
     */
    public static void setAndroidSystemTime(int h, int m, Context context) {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY takes 0 to 23. Seconds and milliseconds stay those of the current moment,
        // and so does the date.
        calendar.set(Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.MINUTE, m);
        long when = calendar.getTimeInMillis();

        // Same seconds bound as in setAndroidSystemDate.
        if (when / 1000 < Integer.MAX_VALUE) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setTime(when);
        }
    }

}
