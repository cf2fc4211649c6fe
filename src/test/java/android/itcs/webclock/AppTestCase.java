package android.itcs.webclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.itcs.webclock.commons.AppDelegate;
import android.itcs.webclock.commons.Prefs;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * Runs the app's screens under Robolectric against a MockWebServer on loopback, which answers
 * each APP_API call by its parameters (the decoded last path segment) and records the calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    protected final List<String> calls = new CopyOnWriteArrayList<>();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        SERVER_LOG.setLevel(Level.WARNING);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                List<String> segments = request.getRequestUrl().pathSegments();
                String params = segments.get(segments.size() - 1);
                calls.add(params);
                MockResponse answer = answers.get(params);
                return answer != null ? answer : new MockResponse().setBody("{\"data\":[]}");
            }
        });
        server.start();
        System.setProperty("webclock.base_url", server.url("/rest/API/").toString());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("webclock.base_url");
        server.shutdown();
    }

    /** Answers the call with these parameters with one data row. */
    protected void answer(String params, String... row) {
        answerJson(params, row.length == 0 ? "{\"data\":[]}"
                : "{\"data\":[[\"" + String.join("\",\"", row) + "\"]]}");
    }

    /** Like answer, but the reply comes half a second late. */
    protected void answerLate(String params, String... row) {
        answer(params, row);
        answers.get(params).setBodyDelay(500, TimeUnit.MILLISECONDS);
    }

    protected void answerJson(String params, String json) {
        answers.put(params, new MockResponse().setBody(json));
    }

    protected void answerCode(String params, int code) {
        answers.put(params, new MockResponse().setResponseCode(code).setBody("{\"data\":[]}"));
    }

    /** The call fails on the wire, so Retrofit calls onFailure. */
    protected void answerFailure(String params) {
        answers.put(params, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
    }

    /** The device reports no active network. */
    protected void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Waits until the server has had this many calls, then lets their callbacks run. */
    protected void awaitCalls(int count) throws InterruptedException {
        for (int i = 0; i < 200 && calls.size() < count; i++) {
            Thread.sleep(10);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for this many calls and for the replies that come late. */
    protected void awaitLate(int count) throws InterruptedException {
        awaitCalls(count);
        Thread.sleep(600);
        awaitCalls(count);
    }

    /** The parameters of a punch with this prefix stamped in the next seconds, as the app sends them. */
    protected static List<String> punchesFromNow(String prefix) {
        List<String> params = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int second = -1; second < 10; second++) {
            params.add(prefix + new SimpleDateFormat("MM,dd,yyyy-HH,mm,ss").format(new Date(now + second * 1000L)));
        }
        return params;
    }

    protected static Prefs prefs() {
        return AppDelegate.getApp().getEditablePrefs();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The screen that was started last by anyone, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The message of the dialog shown last, or null. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
