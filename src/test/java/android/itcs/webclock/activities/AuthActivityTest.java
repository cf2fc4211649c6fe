/*
 * Drives AuthActivity through arrival, login and settings, offline and online, against staged
 * server replies. Each test seeds preferences, stages the reply for each request string it
 * expects, starts the activity and waits for a set count of calls before checking the dialog text,
 * the stored preferences and the next started activity. A punch queued while offline must be
 * uploaded before login routes on the last-punch reply. A message reply or a failed upload stops
 * the login, and a 401 reply at arrival or at login returns to SplashActivity.
 */
package android.itcs.webclock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.itcs.webclock.AppTestCase;
import android.itcs.webclock.R;
import android.os.SystemClock;

import org.junit.Test;

public class AuthActivityTest extends AppTestCase {
    /**
     * Built from the punch that queuePunch stores: client id 1001 first, then the five stored
     * fields joined by dashes, with the slashes of the date and the colons of the time turned into
     * commas, so 09:05:00 becomes 09,05,00.
     */
    private static final String UPLOAD = "1001-7-1234-Track Time-12,16,2026-09,05,00";

    @Test
    public void arrivalShowsTheMessageAndCachesOfflineValidation() throws Exception {
        prefs().putString("client_id", "1001").commitPrefs();
        // Arrival makes one offline-validation call, and the last field of this reply is the value
        // that gets cached.
        answer("1001-offlineValidation", "1001", "0");

        start(AuthActivity.class, intent(AuthActivity.class).putExtra("Message", "Bye"));
        awaitCalls(1);

        assertEquals("Bye", dialogMessage());
        // The default of 1 makes the assertion fail unless the reply's 0 was actually written.
        assertEquals(0, prefs().getInt("offlineValidation", 1));
    }

    @Test
    public void loginUploadsTheQueuedPunchThenRoutesByLastPunch() throws Exception {
        queuePunch();
        answer(UPLOAD, "1001", "1");
        // The last field of the last-punch reply picks the route: 0 here leads to WebPunch, and 2
        // further down leads to LoginActivity.
        answer("1001-7-LastPunch", "1", "09:05", "0");
        AuthActivity auth = start(AuthActivity.class, intent(AuthActivity.class));
        awaitCalls(1);

        // The click must return in under a second, so the upload and the last-punch request cannot
        // block the main thread.
        long clickedAt = SystemClock.uptimeMillis();
        auth.findViewById(R.id.btnLogin).performClick();
        assertTrue(SystemClock.uptimeMillis() - clickedAt < 1000);
        // Three calls in all: the validation on arrival, the queued upload and the last-punch
        // request.
        awaitCalls(3);

        assertTrue(calls.contains(UPLOAD));
        // A successful upload empties the slot and resets the counter to 0.
        assertEquals("", prefs().getString("lastDate", ""));
        assertEquals(0, prefs().getInt("loopCounter", 1));
        assertEquals(WebPunch.class.getName(), nextStarted().getComponent().getClassName());

        answer("1001-7-LastPunch", "1", "09:05", "2");
        auth.findViewById(R.id.btnLogin).performClick();
        // Only one more call is made, because the queue is now empty and the upload is not
        // repeated.
        awaitCalls(4);

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void secondTapWhileTheUploadIsUnansweredDoesNotSendItAgain() throws Exception {
        queuePunch();
        // The upload's reply is held back, so the second tap happens while the first request is
        // still pending.
        answerLate(UPLOAD, "1001", "1");
        AuthActivity auth = start(AuthActivity.class, intent(AuthActivity.class));
        awaitCalls(1);

        auth.findViewById(R.id.btnLogin).performClick();
        auth.findViewById(R.id.btnLogin).performClick();
        awaitLate(2);

        // Exactly one upload is sent even though the login button was tapped twice.
        assertEquals(1, calls.stream().filter(UPLOAD::equals).count());
    }

    @Test
    public void uploadAnsweredWithAMessageOrFailingStopsTheLogin() throws Exception {
        queuePunch();
        // Status 3 carries a message, which is shown in the dialog while the slot is still
        // emptied.
        answer(UPLOAD, "1001", "3", "Punch already recorded");
        AuthActivity auth = start(AuthActivity.class, intent(AuthActivity.class));
        awaitCalls(1);

        auth.findViewById(R.id.btnLogin).performClick();
        awaitCalls(2);
        assertEquals("Punch already recorded", dialogMessage());
        assertEquals("", prefs().getString("lastDate", ""));

        queuePunch();
        // A 500 reply counts as a failure, so the punch stays counted in the queue.
        answerCode(UPLOAD, 500);
        AuthActivity failing = start(AuthActivity.class, intent(AuthActivity.class));
        awaitCalls(3);

        failing.findViewById(R.id.btnLogin).performClick();
        awaitCalls(4);
        assertEquals(string(R.string.err_api_issue), dialogMessage());
        assertEquals(1, prefs().getInt("loopCounter", 0));
        // Four calls: one validation for each started activity and one upload attempt for each. No
        // last-punch request follows the failure.
        assertEquals(4, calls.size());
        assertNull(nextStarted());
    }

    @Test
    public void onlineLoginWithoutAStoredEmployeeAsksForTheClientId() throws Exception {
        AuthActivity auth = start(AuthActivity.class, intent(AuthActivity.class));
        awaitCalls(1);

        // No client id is stored, so the login shows the client-id error and starts nothing.
        auth.findViewById(R.id.btnLogin).performClick();

        assertEquals(string(R.string.err_client_id), dialogMessage());
        assertNull(nextStarted());
    }

    @Test
    public void offlineLoginFollowsTheCachedOfflineValidation() throws Exception {
        offline();
        // Offline, the cached value decides: 1 opens LoginActivity, and 0 shows the internet
        // error.
        prefs().putInt("offlineValidation", 1).commitPrefs();
        AuthActivity auth = start(AuthActivity.class, intent(AuthActivity.class));

        auth.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        prefs().putInt("offlineValidation", 0).commitPrefs();
        auth.findViewById(R.id.btnLogin).performClick();
        assertEquals(string(R.string.err_internet), dialogMessage());
        // The offline path makes no network call at all.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void settingsOpensClientIdSetupOnlyOnline() throws Exception {
        AuthActivity auth = start(AuthActivity.class, intent(AuthActivity.class));

        // The settings button opens the client-id setup online and shows the internet error
        // offline.
        auth.findViewById(R.id.btnSignup).performClick();
        assertEquals(AddClientIDActivity.class.getName(), nextStarted().getComponent().getClassName());

        offline();
        auth.findViewById(R.id.btnSignup).performClick();
        assertEquals(string(R.string.err_internet), dialogMessage());
    }

    @Test
    public void unauthorizedAnswersLogOut() throws Exception {
        prefs().putString("client_id", "1001").putString("Last_EmpID", "7").commitPrefs();
        // A 401 on the last-punch request at login sends the user to SplashActivity and finishes
        // the activity. A 401 on the arrival validation does the same.
        answerCode("1001-7-LastPunch", 401);
        AuthActivity auth = start(AuthActivity.class, intent(AuthActivity.class));
        awaitCalls(1);

        auth.findViewById(R.id.btnLogin).performClick();
        awaitCalls(2);
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(auth.isFinishing());

        answerCode("1001-offlineValidation", 401);
        AuthActivity again = start(AuthActivity.class, intent(AuthActivity.class));
        awaitCalls(3);
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** A punch queued while offline, stored as the app stores it. */
    private static void queuePunch() {
        // Stores a single punch in slot lastDate with counter 1. Its fields give the UPLOAD
        // request string.
        prefs().putString("client_id", "1001").putString("Last_EmpID", "7")
                .putObject("lastDate", new String[]{"7", "1234", "Track Time", "12/16/2026", "09:05:00"})
                .putInt("loopCounter", 1).commitPrefs();
    }
}
