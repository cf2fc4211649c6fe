/*
 * Checks the alarm-driven background upload. AlarmHandler schedules a repeating wake-up broadcast
 * to ExecutableService every half hour and can cancel it, and the receiver uploads every queued
 * punch slot. Setup seeds two slots and a counter of 2. When every upload succeeds, the slots are
 * emptied, the counter drops to 0 and the alarm is cancelled. A failed upload keeps its slot, the
 * counter and the alarm, so a later broadcast can retry.
 */
package android.itcs.webclock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.itcs.webclock.AppTestCase;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class ExecutableServiceTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void queueTwoPunches() {
        // The first slot is lastDate and the second is lastDate1, and the counter equals the
        // number of filled slots.
        prefs().putString("client_id", "1001")
                .putObject("lastDate", new String[]{"501", "1234", "Track Time", "01/02/2024", "17:05:09"})
                .putObject("lastDate1", new String[]{"502", "4321", "Track Time", "01/02/2024", "17:06:10"})
                .putInt("loopCounter", 2).commitPrefs();
    }

    @Test
    public void alarmHandlerSchedulesAndCancelsTheHalfHourBroadcast() {
        new AlarmHandler(app).setAlarmManager();

        // A single alarm is expected, and its saved intent must target ExecutableService.
        ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.getIntervalMs());
        assertEquals(ExecutableService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        new AlarmHandler(app).cancelAlarmManager();
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void broadcastUploadsTheQueueAndCancelsTheAlarm() throws Exception {
        new AlarmHandler(app).setAlarmManager();

        // onReceive must return within a second. The uploads run on afterwards and are awaited
        // through the call count.
        long receivedAt = SystemClock.uptimeMillis();
        receive();
        assertTrue(SystemClock.uptimeMillis() - receivedAt < 1000);
        awaitCalls(2);

        // Each slot becomes its own request, with the client id in front and the time 17:05:09
        // sent as 17,05,09.
        assertTrue(calls.contains("1001-501-1234-Track Time-01,02,2024-17,05,09"));
        assertTrue(calls.contains("1001-502-4321-Track Time-01,02,2024-17,06,10"));
        assertEquals("", prefs().getString("lastDate", ""));
        assertEquals("", prefs().getString("lastDate1", ""));
        assertEquals(0, prefs().getInt("loopCounter", -1));
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void failedUploadKeepsItsSlotTheCounterAndTheAlarm() throws Exception {
        // Only the second upload fails, so the first slot is emptied and the second is kept.
        answerCode("1001-502-4321-Track Time-01,02,2024-17,06,10", 500);
        new AlarmHandler(app).setAlarmManager();

        receive();
        awaitCalls(2);

        assertEquals(2, calls.size());
        assertEquals("", prefs().getString("lastDate", ""));
        // The kept slot is stored as JSON array text that still begins with its employee id.
        assertTrue(prefs().getString("lastDate1", "").startsWith("[\"502\","));
        // The counter stays at 2 even though one of the two uploads succeeded.
        assertEquals(2, prefs().getInt("loopCounter", -1));
        assertNotNull(alarms().peekNextScheduledAlarm());
    }

    private void receive() {
        // Calls the receiver directly with the same explicit intent that the alarm carries.
        new ExecutableService().onReceive(app, new Intent(app, ExecutableService.class));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }
}
