/*
 * Drives AddClientIDActivity under Robolectric against the recording mock server of AppTestCase.
 * Each test sets the server's reply for a client id, types that id and taps Save. It then checks
 * the dialog or toast, the stored prefs, the calls the server received, and whether the screen
 * finishes or hands over to SplashActivity.
 */
package android.itcs.webclock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.itcs.webclock.AppTestCase;
import android.itcs.webclock.R;
import android.widget.EditText;

import org.junit.Test;

public class AddClientIDActivityTest extends AppTestCase {

    @Test
    public void prefillsTheStoredIdAndStaysOnEmptyIdOrBack() {
        // Stores the id before the screen starts, so the field already shows it when the screen is
        // created.
        prefs().putString("client_id", "1001").commitPrefs();
        AddClientIDActivity screen = start(AddClientIDActivity.class, intent(AddClientIDActivity.class));
        EditText field = screen.findViewById(R.id.edtClientID);
        assertEquals("1001", field.getText().toString());

        field.setText("");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("Client ID cannot be empty", toast());
        // An empty id is refused locally: the toast appears and no request reaches the server.
        assertTrue(calls.isEmpty());

        screen.onBackPressed();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void acceptedIdStoresTheClientThenItsOfflineValidationAndCloses() throws Exception {
        // The row's second column is 1 here; once the id is accepted, the third column lands in
        // SiteURL.
        answer("acme", "1001", "1", "https://site.example/punch");
        answer("1001-offlineValidation", "1001", "0");
        AddClientIDActivity screen = start(AddClientIDActivity.class, intent(AddClientIDActivity.class));

        save(screen, "acme");
        awaitCalls(2);

        // An accepted id triggers a second call whose parameters are the returned client id
        // followed by -offlineValidation.
        assertEquals("1001-offlineValidation", calls.get(1));
        assertEquals("1001", prefs().getString("client_id", ""));
        assertEquals("https://site.example/punch", prefs().getString("SiteURL", ""));
        assertEquals("0", prefs().getString("Last_EmpID", ""));
        assertEquals(0, prefs().getInt("offlineValidation", 1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedOfflineValidationAfterClosingShowsNoDialog() throws Exception {
        answer("acme", "1001", "1", "https://site.example/punch");
        answerCode("1001-offlineValidation", 500);
        AddClientIDActivity screen = start(AddClientIDActivity.class, intent(AddClientIDActivity.class));

        save(screen, "acme");
        awaitCalls(2);

        // The screen finishes after the first answer, so the 500 on the second call produces no
        // dialog.
        assertTrue(screen.isFinishing());
        assertNull(dialogMessage());
    }

    @Test
    public void refusedOrFailedIdShowsWhy() throws Exception {
        // A second column of 0 gives the access error and 2 gives the client id error; norows has
        // no reply set, gets the server's default empty data and also yields the client id error.
        answer("noaccess", "1001", "0", "");
        answer("unknown", "1001", "2", "");
        answerCode("broken", 500);
        answerFailure("down");
        AddClientIDActivity screen = start(AddClientIDActivity.class, intent(AddClientIDActivity.class));

        assertEquals(string(R.string.err_client_id_Access), save(screen, "noaccess"));
        assertEquals(string(R.string.err_api_issue), save(screen, "broken"));
        assertEquals(string(R.string.err_client_id), save(screen, "unknown"));
        assertEquals(string(R.string.err_api_issue), save(screen, "down"));
        assertEquals(string(R.string.err_client_id), save(screen, "norows"));
        offline();
        // With no active network, the same id gives the internet error instead of the API failure
        // message.
        assertEquals(string(R.string.err_internet), save(screen, "down"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void unauthorizedLogsOut() throws Exception {
        // A 401 on the first call sends the app back to SplashActivity and closes this screen.
        answerCode("acme", 401);
        AddClientIDActivity screen = start(AddClientIDActivity.class, intent(AddClientIDActivity.class));

        save(screen, "acme");

        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** Types the id, taps Save, waits for the answer and gives the dialog shown. */
    private String save(AddClientIDActivity screen, String id) throws InterruptedException {
        // Counts the calls before typing, so the wait below needs exactly one new request.
        int before = calls.size();
        ((EditText) screen.findViewById(R.id.edtClientID)).setText(id);
        screen.findViewById(R.id.btnSave).performClick();
        awaitCalls(before + 1);
        return dialogMessage();
    }
}
