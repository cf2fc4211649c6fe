/*
 * Tests MainActivity, the punch screen for the employee whose ID and PIN arrive as extras. Online,
 * a punch is sent as a request carrying the current time, and the reply decides between returning
 * to AuthActivity, showing a message, queueing after a failure, and logging out. Offline, a punch
 * goes into the first free lastDate slot, the table of queued punches grows and an alarm toward
 * ExecutableService is set. Online punches first replay the queue and refresh the last-punch
 * label. Separate tests cover the ten-minute inactivity logout and the menu logout.
 */
package android.itcs.webclock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.itcs.webclock.AppTestCase;
import android.itcs.webclock.R;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.Duration;

public class MainActivityTest extends AppTestCase {
    /**
     * Client 1001, employee 501, PIN 1234 and type Track Time. Each punch appends its timestamp to
     * this prefix.
     */
    private static final String PUNCH = "1001-501-1234-Track Time-";

    @Before
    public void storeClient() {
        prefs().putString("client_id", "1001").commitPrefs();
    }

    @Test
    public void acceptedPunchReturnsToAuth() throws Exception {
        MainActivity activity = startMain();
        // The punch time comes from the clock, so every request that could arise in the next
        // moments gets the same staged reply.
        punchesFromNow(PUNCH).forEach(p -> answer(p, "x", "1"));

        activity.findViewById(R.id.btnTrackTime).performClick();
        awaitCalls(1);

        // The timestamp is sent as month, day, year and then hours, minutes, seconds, with commas
        // in place of the separators.
        assertTrue(calls.get(0).matches(PUNCH + "\\d\\d,\\d\\d,\\d{4}-\\d\\d,\\d\\d,\\d\\d"));
        Intent next = nextStarted();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Punch Accepted And Is Currently Transmitting.", next.getStringExtra("Message"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statusThreeMessageShowsOnTheNextPunch() throws Exception {
        MainActivity activity = startMain();
        punchesFromNow(PUNCH).forEach(p -> answer(p, "x", "3", "Already clocked in"));

        activity.findViewById(R.id.btnTrackTime).performClick();
        awaitCalls(1);
        // A status-3 message is not shown at once. It shows when the next punch button is clicked.
        activity.findViewById(R.id.btnTrackEnd).performClick();

        assertEquals("Already clocked in", dialogMessage());
    }

    @Test
    public void afterAFailedPunchTheNextOneIsQueued() throws Exception {
        MainActivity activity = startMain();
        punchesFromNow(PUNCH).forEach(this::answerFailure);

        activity.findViewById(R.id.btnTrackTime).performClick();
        awaitCalls(1);
        // After a failed online punch, the next click queues the punch locally: slot lastDate,
        // counter 1, one table row and the API error dialog.
        activity.findViewById(R.id.btnTrackTime).performClick();

        assertTrue(prefs().getString("lastDate", "").startsWith("[\"501\",\"1234\",\"Track Time\","));
        assertEquals(1, prefs().getInt("loopCounter", 0));
        assertEquals(1, table(activity).getChildCount());
        assertEquals(string(R.string.err_api_issue), dialogMessage());

        // The third click does not take a second slot, so lastDate1 stays unset.
        activity.findViewById(R.id.btnTrackTime).performClick();
        awaitCalls(4);
        assertNull(prefs().getString("lastDate1", null));
    }

    @Test
    public void unauthorizedPunchLogsOut() throws Exception {
        MainActivity activity = startMain();
        punchesFromNow(PUNCH).forEach(p -> answerCode(p, 401));

        activity.findViewById(R.id.btnTrackTime).performClick();
        awaitCalls(1);

        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlinePunchTakesTheFirstFreeSlotAndSetsTheAlarm() {
        offline();
        queue("lastDate", "501");
        // The slot held by employee 777 is not listed, so the table shows one row, and the stored
        // time 17:05:09 appears as 05:05:09 PM.
        queue("lastDate1", "777");
        prefs().putInt("loopCounter", 2).commitPrefs();
        MainActivity activity = startMain();
        assertEquals(1, table(activity).getChildCount());
        assertEquals("01/02/2024 05:05:09 PM", row(activity, 0));

        activity.findViewById(R.id.btnTrackTime).performClick();

        // The next free slot is lastDate2. The counter rises to 3, a second row appears and the
        // last-punch label repeats that row.
        assertTrue(prefs().getString("lastDate2", "").startsWith("[\"501\",\"1234\",\"Track Time\","));
        assertEquals(3, prefs().getInt("loopCounter", 0));
        assertEquals(2, table(activity).getChildCount());
        assertEquals("Last Punch: " + row(activity, 1), lastPunch(activity));
        // Queueing offline also sets the alarm that leads to ExecutableService.
        ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm();
        assertEquals(ExecutableService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Once lastDate is freed, the next punch refills that slot and the counter stays at 3.
        prefs().editPrefs().removeKey("lastDate").commitPrefs();
        activity.findViewById(R.id.btnTrackTime).performClick();
        assertTrue(prefs().getString("lastDate", "").startsWith("[\"501\","));
        assertEquals(3, prefs().getInt("loopCounter", 0));
    }

    @Test
    public void onlinePunchFirstReplaysTheQueueAndRefreshesTheLastPunch() throws Exception {
        queue("lastDate", "501");
        prefs().putInt("loopCounter", 1).commitPrefs();
        // Last-punch reply for employee 501. Its second field ends up in the label.
        answer("1001-501-LastPunch", "2", "Mon 09:00 AM");
        MainActivity activity = startMain();

        // The click must return within a second, so the replay and the punch cannot block the main
        // thread.
        long clickedAt = SystemClock.uptimeMillis();
        activity.findViewById(R.id.btnTrackTime).performClick();
        assertTrue(SystemClock.uptimeMillis() - clickedAt < 1000);
        awaitCalls(3);

        assertTrue(calls.contains(PUNCH + "01,02,2024-17,05,09"));
        // After the replay the slot is empty but the counter is still 1. The next click brings it
        // to 0 and clears the table.
        assertEquals("", prefs().getString("lastDate", ""));
        assertEquals(1, prefs().getInt("loopCounter", -1));

        activity.findViewById(R.id.btnTrackTime).performClick();
        awaitCalls(5);
        assertEquals(0, prefs().getInt("loopCounter", -1));
        assertEquals(0, table(activity).getChildCount());
        assertEquals("Last Punch:  Mon 09:00 AM", lastPunch(activity));
    }

    @Test
    public void failedReplayKeepsItsSlotAndTheCounter() throws Exception {
        queue("lastDate", "501");
        prefs().putInt("loopCounter", 1).commitPrefs();
        // Only the replayed punch fails, so its slot and the counter are kept.
        answerFailure(PUNCH + "01,02,2024-17,05,09");
        MainActivity activity = startMain();

        activity.findViewById(R.id.btnTrackTime).performClick();
        awaitCalls(3);

        assertTrue(prefs().getString("lastDate", "").startsWith("[\"501\","));
        assertEquals(1, prefs().getInt("loopCounter", 0));
    }

    @Test
    public void tenMinutesWithoutInteractionLogOut() {
        MainActivity activity = startMain();

        // onUserInteraction restarts the timer: after nine minutes, an interaction and nine more
        // minutes nothing has started. One further minute makes ten since the interaction, and the
        // logout follows.
        idle(Duration.ofMinutes(9));
        activity.onUserInteraction();
        idle(Duration.ofMinutes(9));
        assertNull(nextStarted());
        idle(Duration.ofMinutes(1));

        Intent next = nextStarted();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Logged Out After 10 Minutes Of Inactivity.", next.getStringExtra("Message"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuLogoutReturnsToSplash() {
        MainActivity activity = startMain();

        shadowOf(activity).clickMenuItem(R.id.menu_logout);

        Intent next = nextStarted();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    private static MainActivity startMain() {
        return start(MainActivity.class, intent(MainActivity.class)
                .putExtra("EmployeeID", "501").putExtra("EmployeePIN", "1234"));
    }

    private static void queue(String slot, String employee) {
        prefs().putObject(slot, new String[]{employee, "1234", "Track Time", "01/02/2024", "17:05:09"})
                .commitPrefs();
    }

    /**
     * Advances the main looper's clock so that delayed work posted to it runs.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static TableLayout table(MainActivity activity) {
        return activity.findViewById(R.id.table_main);
    }

    /**
     * Text of the first cell in the given table row.
     */
    private static String row(MainActivity activity, int index) {
        return ((TextView) ((TableRow) table(activity).getChildAt(index)).getChildAt(0)).getText().toString();
    }

    private static String lastPunch(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvLastProduct)).getText().toString();
    }
}
