/*
 * Exercises LoginActivity's on-screen keypad and its login button. Digit buttons type into
 * whichever field was last touched, and the ID field is picked from the start. Offline, the login
 * checks for empty fields and then opens MainActivity with the ID and PIN as extras, making no
 * call. Online, it sends a checkLogin request and routes on the status in the reply.
 */
package android.itcs.webclock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.itcs.webclock.AppTestCase;
import android.itcs.webclock.R;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void keypadTypesIntoThePickedField() {
        offline();
        LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class));
        EditText id = activity.findViewById(R.id.edtEnterId);
        EditText pin = activity.findViewById(R.id.edtEnterPIN);

        // The first digits go to the ID field. Touching the PIN field moves the input there.
        press(activity, R.id.btn1, R.id.btn2);
        touch(pin);
        press(activity, R.id.btn3, R.id.btn4);
        assertEquals("12", id.getText().toString());
        assertEquals("34", pin.getText().toString());

        // Clear empties the PIN field. Cancel on the ID field takes "12" to "1", and AuthActivity
        // is started by the end.
        press(activity, R.id.btnClear);
        touch(id);
        press(activity, R.id.btnCancel);

        assertEquals("", pin.getText().toString());
        assertEquals("1", id.getText().toString());
        assertEquals(AuthActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void offlineLoginChecksTheFieldsThenOpensMainWithoutACall() {
        offline();
        LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class));

        // The ID is checked first, so a PIN-only error appears only once an ID has been typed.
        press(activity, R.id.btnLogin);
        assertEquals("ID cannot be empty", dialogMessage());
        press(activity, R.id.btn5, R.id.btnLogin);
        assertEquals("Pin cannot be empty", dialogMessage());

        touch(activity.findViewById(R.id.edtEnterPIN));
        press(activity, R.id.btn9, R.id.btnLogin);

        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("EmployeeID"));
        assertEquals("9", next.getStringExtra("EmployeePIN"));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void onlineLoginRoutesByTheCheckLoginStatus() throws Exception {
        prefs().putString("client_id", "1001").commitPrefs();
        LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class));
        // When online, a transmitting notice is shown as soon as the activity starts.
        assertEquals("Punches transmitting please use offline punch form.", dialogMessage());
        press(activity, R.id.btn5);
        touch(activity.findViewById(R.id.edtEnterPIN));
        press(activity, R.id.btn9);

        // The request is the client id, the employee ID and the PIN. The reply's status field is
        // tried here as 0, 2 and 1, and the staged reply is replaced each time.
        answer("1001-5-9-checkLogin", "5", "Ann", "0");
        press(activity, R.id.btnLogin);
        awaitCalls(1);
        assertEquals(string(R.string.err_employee_Access), dialogMessage());

        answer("1001-5-9-checkLogin", "5", "Ann", "2");
        press(activity, R.id.btnLogin);
        awaitCalls(2);
        assertEquals(string(R.string.err_employee_info), dialogMessage());

        answer("1001-5-9-checkLogin", "5", "Ann", "1");
        press(activity, R.id.btnLogin);
        awaitCalls(3);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("EmployeeID"));
        assertEquals("9", next.getStringExtra("EmployeePIN"));
    }

    private static void press(LoginActivity activity, int... buttons) {
        for (int button : buttons) {
            activity.findViewById(button).performClick();
        }
    }

    private static void touch(EditText field) {
        // A single ACTION_DOWN at the origin is enough to pick the field.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }
}
