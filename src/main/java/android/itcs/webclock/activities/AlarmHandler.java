/*
 * Schedules and cancels a repeating wake-up alarm aimed at ExecutableService, using the Context
 * passed to the constructor. Both methods build the same PendingIntent, so cancelAlarmManager
 * removes the alarm that setAlarmManager registered.
 */
package android.itcs.webclock.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmHandler{
    private Context context;

    public AlarmHandler(Context context){
        this.context=context;
    }

    public void setAlarmManager() {
        Intent _intent = new Intent(context, ExecutableService.class);
        // Request code 2 and this explicit intent together identify the PendingIntent. Changing
        // either here without the same change in cancelAlarmManager stops the cancel from
        // matching.
        PendingIntent _pendingIntent = PendingIntent.getBroadcast(context, 2, _intent, PendingIntent.FLAG_MUTABLE);
        AlarmManager _alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // If the alarm service cannot be obtained, nothing is scheduled and no error is raised.
        if (_alarmManager != null) {

            // Wakes the device half an hour from now and repeats every half hour, which is
            // 1,800,000 ms.
            _alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_HOUR,
                    AlarmManager.INTERVAL_HALF_HOUR,
                    _pendingIntent);

        }
    }

    public void cancelAlarmManager() {
        Intent _intent = new Intent(context, ExecutableService.class);
        PendingIntent _pendingIntent = PendingIntent.getBroadcast(context, 2, _intent, PendingIntent.FLAG_MUTABLE);
        AlarmManager _alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (_alarmManager != null) {
            // Cancels every alarm whose PendingIntent matches this one; if none is set, the call
            // has no effect.
            _alarmManager.cancel(_pendingIntent);
        }
    }

}
