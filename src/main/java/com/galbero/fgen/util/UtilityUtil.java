/*
 * Sets the device clock through AlarmManager.setTime. Each method starts from the current moment,
 * overwrites only the given fields and passes the result in epoch milliseconds, so the date setter
 * keeps the time of day and the time setter keeps the date and seconds.
 */
package com.galbero.fgen.util;

import android.app.AlarmManager;
import android.content.Context;

import java.util.Calendar;

public class UtilityUtil {
    public static void setAndroidSystemDate(int year, int month, int day, Context context){
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR,year);
        // month follows Calendar numbering, which starts at zero, so 0 is January.
        c.set(Calendar.MONTH,month);
        c.set(Calendar.DAY_OF_MONTH,day);
        long when = c.getTimeInMillis();
        // Nothing is set, and no error is raised, when the epoch seconds would not fit in a signed
        // 32-bit int.
        if (when / 1000 < Integer.MAX_VALUE) {
            AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mAlarmManager.setTime(when);
        }
    }

    public static void setAndroidSystemTime(int hour, int minute, Context context){
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        long when = c.getTimeInMillis();
        if (when / 1000 < Integer.MAX_VALUE) {
            AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mAlarmManager.setTime(when);
        }
    }
}
