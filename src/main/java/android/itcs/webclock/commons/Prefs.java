package android.itcs.webclock.commons;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's SharedPreferences. Reads go straight to the store; writes are chained on the edit
 * started by editPrefs and saved by commitPrefs. A missing key gives back the caller's default
 * object itself.
 */
public class Prefs {
    private static final String PREFS_NAME = "webclock_prefs";
    private SharedPreferences mPrefs;
    private SharedPreferences.Editor mEditor;

    public Prefs getPrefs(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return this;
    }

    public Prefs editPrefs() {
        mEditor = mPrefs.edit();
        return this;
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public Prefs putString(String key, String value) {
        mEditor.putString(key, value);
        return this;
    }

    public Prefs putInt(String key, int value) {
        mEditor.putInt(key, value);
        return this;
    }

    /**
     * Stores the object as JSON text, e.g. a String[] as ["a","b"].
     */
    public Prefs putObject(String key, Object value) {
        return putString(key, new Gson().toJson(value));
    }

    public Prefs removeKey(String key) {
        mEditor.remove(key);
        return this;
    }

    public boolean commitPrefs() {
        return mEditor.commit();
    }
}
