/*
 * Tests MainActivity_b200221, a home screen whose main button label and end-button visibility
 * follow a punch state. Online arrival first replays any queued punch and then fetches the
 * last-punch state, the current time sheet and the previous time sheet, caching the state, the
 * last punch and the sheet data in preferences. Each accepted punch moves the state through Start,
 * Sbreak, Ebreak and Out. A rejected or failed punch keeps the labels, and a 401 reply logs out.
 * Offline, the screen shows the cached state and queues each punch, named by its state, in the
 * first free slot.
 */
package android.itcs.webclock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.itcs.webclock.AppTestCase;
import android.itcs.webclock.R;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.function.Consumer;

public class StatePunchHomeTest extends AppTestCase {
    /**
     * Client, employee and PIN. The punch state and the timestamp follow, joined by dashes.
     */
    private static final String PUNCH = "1001-501-1234-";

    @Before
    public void storeClient() {
        prefs().putString("client_id", "1001").commitPrefs();
    }

    @Test
    public void arrivalOnlineReplaysQueueAndFetchesStateAndSheets() throws Exception {
        prefs().putObject("lastDate", new String[]{"501", "1234", "Start", "12/16/2026", "09:05:00"})
                .putInt("loopCounter", 1).commitPrefs();
        answer(PUNCH + "Start-12,16,2026-09,05,00", "x", "1");
        // The reply gives the state code first and the last-punch text second.
        answer("1001-501-LastPunch", "100", "12/16/2026 09:05:00");
        // Only the data array of each sheet reply is stored, kept as JSON text.
        answerJson("1001-501-CurrentTimeSheet", "{\"data\":[[\"a\",\"b\",\"1\"]]}");
        answerJson("1001-501-PreviousTimeSheet", "{\"data\":[[\"c\",\"d\",\"2\"]]}");

        MainActivity_b200221 home = startHome();
        // Four calls: the replay and then the three arrival fetches.
        awaitCalls(4);

        assertTrue(calls.contains(PUNCH + "Start-12,16,2026-09,05,00"));
        assertNull(prefs().getString("lastDate", null));
        assertLabels(home, R.string.take_Break, View.VISIBLE);
        assertEquals(100, prefs().getInt("current_state", 0));
        assertEquals("[[\"a\",\"b\",\"1\"]]", prefs().getString("CurrentTimeSheet", ""));
        assertEquals("[[\"c\",\"d\",\"2\"]]", prefs().getString("PreviousTimeSheet", ""));
    }

    @Test
    public void labelsFollowTheLastPunchState() throws Exception {
        // Each case gives a state code, the expected label and the end-button visibility: 110
        // gives take break with the end button shown, while 210 and 200 hide it.
        int[][] cases = {{110, R.string.take_Break, View.VISIBLE},
                {210, R.string.end_Break, View.GONE}, {200, R.string.clock_In, View.GONE}};
        for (int[] c : cases) {
            answer("1001-501-LastPunch", String.valueOf(c[0]), "12/16/2026 09:05:00");
            int before = calls.size();
            MainActivity_b200221 home = startHome();
            // Each start makes three arrival calls, so the wait is counted from the calls made
            // before it.
            awaitCalls(before + 3);

            assertLabels(home, c[1], c[2]);
        }
    }

    @Test
    public void offlineShowsCachedStateAndQueuesPunchInFirstFreeSlot() throws Exception {
        // The cached state 210 means a break. Slot lastDate1 is filled while lastDate is free.
        prefs().putInt("current_state", 210).putString("storeLastPunch", "12/16/2026 09:05:00")
                .putObject("lastDate1", new String[]{"501", "1234", "Start", "12/16/2026", "09:05:00"})
                .putInt("loopCounter", 2).commitPrefs();
        offline();

        MainActivity_b200221 home = startHome();
        assertLabels(home, R.string.end_Break, View.GONE);
        assertEquals("Last Punch: 12/16/2026 09:05:00", text(home, R.id.tvLastProduct));

        // During a break the main button queues Ebreak into the free lastDate slot, and the
        // counter stays at 2.
        home.findViewById(R.id.btnTrackTime).performClick();
        assertTrue(prefs().getString("lastDate", "").startsWith("[\"501\",\"1234\",\"Ebreak\",\""));
        assertEquals(2, prefs().getInt("loopCounter", 0));
        assertLabels(home, R.string.take_Break, View.VISIBLE);
        // A fresh start shows the same labels, so the new state is kept in preferences.
        assertLabels(startHome(), R.string.take_Break, View.VISIBLE);

        // The next free slot is lastDate2, so Sbreak goes there and the counter rises to 3.
        home.findViewById(R.id.btnTrackTime).performClick();
        assertTrue(prefs().getString("lastDate2", "").startsWith("[\"501\",\"1234\",\"Sbreak\",\""));
        assertEquals(3, prefs().getInt("loopCounter", 0));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void clickWhileArrivalReplayIsUnansweredDoesNotSendItAgain() throws Exception {
        String replay = PUNCH + "Start-12,16,2026-09,05,00";
        prefs().putObject("lastDate", new String[]{"501", "1234", "Start", "12/16/2026", "09:05:00"})
                .putInt("loopCounter", 1).commitPrefs();
        // The replay's reply is held back, so the click happens while the arrival replay is still
        // pending.
        answerLate(replay, "x", "1");
        MainActivity_b200221 home = startHome();

        home.findViewById(R.id.btnTrackTime).performClick();
        awaitLate(6);

        // The queued punch is sent only once even though the click came during the pending replay.
        assertEquals(1, calls.stream().filter(replay::equals).count());
    }

    @Test
    public void lastStateAnsweredAfterThePunchIsIgnored() throws Exception {
        answer("1001-501-LastPunch", "100", "12/16/2026 09:05:00");
        MainActivity_b200221 home = startHome();
        awaitCalls(3);
        prefs().putObject("lastDate", new String[]{"501", "1234", "Start", "12/16/2026", "09:05:00"})
                .putInt("loopCounter", 1).commitPrefs();
        // The second last-punch reply is held back until after the Out punch is accepted. Its
        // older state of 100 must not replace the 200 that the punch set.
        answerLate("1001-501-LastPunch", "100", "12/16/2026 09:05:00");
        answerPunch("Out", p -> answer(p, "x", "1"));

        home.findViewById(R.id.btnTrackEnd).performClick();
        awaitLate(6);

        assertLabels(home, R.string.clock_In, View.GONE);
        assertEquals(200, prefs().getInt("current_state", 0));
    }

    @Test
    public void eachAcceptedPunchAdvancesTheLabelsThroughTheDay() throws Exception {
        // State 200 starts the day at clock in. Every punch state is answered as accepted in
        // advance.
        answer("1001-501-LastPunch", "200", "12/16/2026 09:05:00");
        for (String state : new String[]{"Start", "Sbreak", "Ebreak", "Out"}) {
            answerPunch(state, params -> answer(params, "x", "1"));
        }
        MainActivity_b200221 home = startHome();
        awaitCalls(3);
        assertLabels(home, R.string.clock_In, View.GONE);

        // The main button goes Start, then Sbreak, then Ebreak. Out comes from the end button and
        // brings the labels back to clock in.
        click(home, R.id.btnTrackTime, "Start");
        assertLabels(home, R.string.take_Break, View.VISIBLE);
        click(home, R.id.btnTrackTime, "Sbreak");
        assertLabels(home, R.string.end_Break, View.GONE);
        click(home, R.id.btnTrackTime, "Ebreak");
        assertLabels(home, R.string.take_Break, View.VISIBLE);
        click(home, R.id.btnTrackEnd, "Out");
        assertLabels(home, R.string.clock_In, View.GONE);
        assertEquals(string(R.string.record_Inserted), toast());
    }

    @Test
    public void rejectedOrFailedPunchKeepsTheLabels() throws Exception {
        answer("1001-501-LastPunch", "100", "12/16/2026 09:05:00");
        MainActivity_b200221 home = startHome();
        awaitCalls(3);

        // Status 0, a failure, status 2 and a 500 reply each map to their own toast, and the state
        // stays at 100 with take break shown.
        Object[][] cases = {
                {(Consumer<String>) p -> answer(p, "x", "0"), R.string.err_insert_record_Access},
                {(Consumer<String>) this::answerFailure, R.string.err_api_issue},
                {(Consumer<String>) p -> answer(p, "x", "2"), R.string.err_insert_record},
                {(Consumer<String>) p -> answerCode(p, 500), R.string.err_api_issue}};
        for (Object[] c : cases) {
            // The cast is needed because the cases sit in an Object array.
            @SuppressWarnings("unchecked") Consumer<String> how = (Consumer<String>) c[0];
            answerPunch("Sbreak", how);
            click(home, R.id.btnTrackTime, "Sbreak");

            assertLabels(home, R.string.take_Break, View.VISIBLE);
            assertEquals(string((Integer) c[1]), toast());
        }
    }

    @Test
    public void unauthorizedPunchLogsOut() throws Exception {
        answer("1001-501-LastPunch", "200", "12/16/2026 09:05:00");
        // A 401 on the punch starts SplashActivity and finishes the home screen.
        answerPunch("Start", params -> answerCode(params, 401));
        MainActivity_b200221 home = startHome();
        awaitCalls(3);

        click(home, R.id.btnTrackTime, "Start");

        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void sideMenuClosesDrawerAndOpensTimeSheets() {
        offline();
        MainActivity_b200221 home = startHome();
        DrawerLayout drawer = home.findViewById(R.id.drawerView);
        drawer.openDrawer(Gravity.START);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // The Home item closes the open drawer. The time-sheet items open TimeSheetActivity with
        // their type as an extra.
        home.findViewById(R.id.Home).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        home.findViewById(R.id.CurrentTimeSheet).performClick();
        assertTimeSheet(nextStarted(), "Current TimeSheet");
        home.findViewById(R.id.PreviousTimeSheet).performClick();
        assertTimeSheet(nextStarted(), "Previous TimeSheet");
    }

    private static MainActivity_b200221 startHome() {
        return start(MainActivity_b200221.class, intent(MainActivity_b200221.class)
                .putExtra("EmployeeID", "501").putExtra("EmployeePIN", "1234"));
    }

    /** Answers this punch state for any time stamp in the next ten seconds. */
    private static void answerPunch(String state, Consumer<String> how) {
        punchesFromNow(PUNCH + state + "-").forEach(how);
    }

    /** Clicks the button and waits for the punch of this state to be answered. */
    private void click(MainActivity_b200221 home, int button, String state) throws Exception {
        // The call count is taken before the click, so the wait covers exactly one more call, and
        // that last call must be this state's punch.
        int before = calls.size();
        home.findViewById(button).performClick();
        awaitCalls(before + 1);
        assertTrue(calls.get(calls.size() - 1).startsWith(PUNCH + state + "-"));
    }

    private static void assertLabels(MainActivity_b200221 home, int label, int endVisibility) {
        assertEquals(string(label), text(home, R.id.btnTrackTime));
        assertEquals(endVisibility, home.findViewById(R.id.btnTrackEnd).getVisibility());
    }

    private static String text(MainActivity_b200221 home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static void assertTimeSheet(Intent started, String type) {
        assertEquals(TimeSheetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getStringExtra("TimeSheetType"));
    }

    /** Runs the drawer's slide frames, since Robolectric draws no frames to run them. */
    private static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms advance one second of looper time, and each step lets the drawer
        // scroll. The final idle runs whatever is still queued.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
