/*
 * Receives broadcasts that retry the upload of punches queued in preferences while offline. It
 * uses the same slot keys and field layout as the login screen. Outstanding calls are counted in
 * pendingUploads, and the last answer runs finishUpload. That method clears the queue and cancels
 * the alarm only if every call succeeded. With an empty queue the alarm is cancelled at once; with
 * no network the broadcast does nothing and the alarm stays.
 */
package android.itcs.webclock.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.itcs.webclock.commons.AppDelegate;
import android.itcs.webclock.modules.ClientResp;
import android.itcs.webclock.network.NetworkManager;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExecutableService extends BroadcastReceiver {
    /**
     * Starts true, and any non-200 answer or call failure sets it false. No code in this class
     * sets it back to true.
     */
    private boolean APISuccess = true;
    /**
     * Calls enqueued and not yet answered. When it reaches zero after the loop, finishUpload runs.
     */
    private int pendingUploads = 0;

    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Returns true only when an active network exists and reports that it is connected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Without a connection, neither the queue nor the alarm is touched, so a later broadcast
        // tries again.
        if (isNetworkAvailable(context)) {

            if (AppDelegate.getApp().getEditablePrefs().getInt("loopCounter", 0) != 0) {

                int loopCounter = AppDelegate.getApp().getEditablePrefs().getInt("loopCounter", 0);

                // Upload the punches that were stored while offline
                for (int z = 0; z != loopCounter; z++) {

                    // Slot 0 reads "lastDate" and slot n reads "lastDate"+n, so a loopCounter of 2
                    // reads lastDate and lastDate1.
                    String ld = "lastDate";
                    if (z == 0) {
                        ld = "lastDate";
                    } else {
                        ld = "lastDate" + z;
                    }
                    // Empty slots are skipped. Unlike the login screen, nothing here marks a slot
                    // as in flight.
                    if (AppDelegate.getApp().getEditablePrefs().getString(ld, "") != "") {

                        // Brackets and quotes are stripped, and the text is split on commas into
                        // ID, PIN, state, date and time. Fewer than five fields throws
                        // IndexOutOfBoundsException.
                        String data = AppDelegate.getApp().getEditablePrefs().getString(ld, "").replace("[", "").replace("]", "").replace("\"", "");
                        ArrayList<String> punchFields = new ArrayList<String>(Arrays.asList(data.split(",")));

                        final String clientID = AppDelegate.getApp().getEditablePrefs().getString("client_id", "");
                        String employeeID = punchFields.get(0);
                        String employeePIN = punchFields.get(1);
                        String punchState = punchFields.get(2);
                        String punchDate = punchFields.get(3);
                        // The date's slashes and the time's colons become commas, so "12/16/2026"
                        // becomes "12,16,2026".
                        punchDate = punchDate.replace("/", ",");
                        String punchTime = punchFields.get(4);
                        punchTime = punchTime.replace(":", ",");
                        final String finalLd = ld;

                        pendingUploads++;
                        NetworkManager.get().getInsertRecord(clientID, employeeID, employeePIN, punchState, punchDate, punchTime).enqueue(new Callback<ClientResp>() {
                            @Override
                            public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                                if (response.code() == 200) {
                                    ClientResp resp = response.body();

                                    if (resp.getData().size() > 0) {
                                        // A non-numeric second column throws NumberFormatException
                                        // here, before the slot removal below.
                                        Integer.parseInt(resp.getData().get(0).get(1));

                                        // On a 200 answer the slot is removed whether or not any
                                        // data came back.
                                        AppDelegate.getApp().getEditablePrefs().editPrefs().removeKey(finalLd).commitPrefs();
                                    } else {
                                        AppDelegate.getApp().getEditablePrefs().editPrefs().removeKey(finalLd).commitPrefs();
                                    }


                                } else if (response.code() == 401) {
                                    // A 401 is treated like any other error: the slot stays and
                                    // the alarm is kept.
                                    APISuccess = false;
                                } else {
                                    APISuccess = false;
                                }
                                uploadAnswered(context, intent);
                            }

                            @Override
                            public void onFailure(Call<ClientResp> call, Throwable t) {
                                APISuccess = false;
                                System.out.println(t);
                                uploadAnswered(context, intent);
                            }
                        });

                    }

                }

                // When no call was enqueued because every slot was empty, the finish step runs
                // here instead of in a callback.
                if (pendingUploads == 0) {
                    finishUpload(context, intent);
                }

            }else
            {
                // The PendingIntent is rebuilt from the received intent with request code 2, so
                // cancel matches an alarm set with the same code and an equal intent.
                PendingIntent sender = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_MUTABLE);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    alarmManager.cancel(sender);
                }
            }

        }
    }

    /**
     * Each callback calls this exactly once. The call that brings the count to zero runs
     * finishUpload.
     */
    private void uploadAnswered(Context context, Intent intent) {
        pendingUploads--;
        if (pendingUploads == 0) {
            finishUpload(context, intent);
        }
    }

    /**
     * Runs once every upload has been answered. The counter is reset and the alarm cancelled only
     * if no upload failed. Otherwise the alarm stays and a later broadcast retries.
     */
    private void finishUpload(Context context, Intent intent) {
        if (APISuccess) {
            // With loopCounter at 0, the next broadcast takes the branch that only cancels the
            // alarm.
            AppDelegate.getApp().getEditablePrefs().putInt("loopCounter", 0).commitPrefs();

            PendingIntent sender = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_MUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(sender);
            }
        }
    }
}
