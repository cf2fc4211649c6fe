/*
 * Holds shared constants: integer codes for tracking states, string keys for Hawk storage, and the
 * base URL of the REST API.
 */
package android.itcs.webclock.commons;

public class Constants {
    private static final String TAG = "Constants";
    public static final int TRACK_STARTED = 100;
    public static final int TRACK_ENDED = 200;
    public static final int TRACK_TAKBREAK = 210;
    public static final int TRACK_ENDBREAK = 110;
    /**
     * These are Hawk keys; AppDelegate reads FIRST_RUN and writes both FIRST_RUN and IS_PHONE.
     */
    public static final String IS_PHONE = "is_phone";
    public static final String FIRST_RUN = "first_run";
    public static final String CURRENT_STATE = "current_state";
    public static final String OFFLINE_PATH = "offline_path";
    public static final String BASE_URL = "https://api.timetrack.example/rest/API/";
}
