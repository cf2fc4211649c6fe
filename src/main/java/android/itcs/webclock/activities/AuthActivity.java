/*
 * Runs the first screen, with a login button and a settings button. On creation it shows any
 * "Message" text passed in the starting intent. When online, it also fetches the offline
 * validation flag and caches it in preferences. A login tap first uploads any punches queued while
 * offline. The upload callbacks count down pendingUploads, and when it reaches zero finishUploads
 * hands over to updateLoginStatus, which chooses the next screen from the last punch. The flags
 * pauseProcess and pauseAPIFailure are shared by every upload callback, so the server's message
 * and the error dialog each appear at most once per activity instance.
 */
package android.itcs.webclock.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.itcs.webclock.R;
import android.itcs.webclock.commons.AppDelegate;
import android.itcs.webclock.commons.Utils;
import android.itcs.webclock.databinding.ActivityAuthBinding;
import android.itcs.webclock.databinding.ActivityAuthTabletBinding;
import android.itcs.webclock.modules.ClientResp;
import android.itcs.webclock.network.NetworkManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Binding for the phone layout. It is assigned in onCreate before init runs, because init
     * reads its buttons and text view.
     */
    private ActivityAuthBinding mBinding;

    /**
     * Third column of the first LastPunch row. A value of 0 leads to WebPunch and any other value
     * leads to LoginActivity.
     */
    int checkRecords = 0;
    /**
     * Starts true and is set false by the first upload answer whose result is 3. Later result-3
     * answers then leave the captured message unchanged. No code in this class sets it back to
     * true.
     */
    private boolean pauseProcess = true;
    /**
     * Starts true and is set false by the first failed upload, so later failures show no dialog.
     * While it is false, finishUploads neither resets the queue nor continues to login.
     */
    private boolean pauseAPIFailure = true;
    /**
     * Upload calls still waiting for an answer. It goes up before each enqueue and down once in
     * each callback.
     */
    private int pendingUploads = 0;
    // Queued slots whose upload has been sent and not yet answered, so no tap sends them twice.
    private final Set<String> sending = new HashSet<>();
    /**
     * Set by an upload answer with result 3. updateLoginStatus then shows showInterfaceMessage
     * once and clears this flag.
     */
    private boolean showInterfaceAlertPopup = false;
    private String showInterfaceMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be bound before init, because init dereferences views held by mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_auth);
        init();

        if (getIntent().getStringExtra("Message") != null) {
            new AlertDialog.Builder(context)
                    .setTitle("Oops")
                    .setMessage(getIntent().getStringExtra("Message"))
                    .setPositiveButton(android.R.string.yes, null)
                    .show();
        }

        // The flag is only refreshed while connected. When offline, updateLoginStatus reads the
        // cached value, which defaults to 1 if it was never stored.
        if (isNetworkAvailable()) {
            String clientId = AppDelegate.getApp().getEditablePrefs().getString("client_id", "");
            NetworkManager.get().getValidation(clientId, "offlineValidation").enqueue(new Callback<ClientResp>() {
                @Override
                public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                    hideProgress();
                    if (response.code() == 200) {
                        ClientResp resp = response.body();
                        // The second column of the first row is stored as an int. For example, "0"
                        // blocks offline login later, and a non-numeric value throws
                        // NumberFormatException. An empty data list leaves the cached value
                        // unchanged.
                        if (resp.getData().size() > 0) {
                            AppDelegate.getApp().getEditablePrefs().putInt("offlineValidation", Integer.parseInt(resp.getData().get(0).get(1))).commitPrefs();
                        }
                    } else if (response.code() == 401) {
                        // A 401 answer logs the user out through Utils.logout instead of showing
                        // the error dialog.
                        Utils.logout(AuthActivity.this);
                    } else {
                        new AlertDialog.Builder(context)
                                .setTitle("Oops")
                                .setMessage(getString(R.string.err_api_issue))
                                .setPositiveButton(android.R.string.yes, null)
                                .show();
                    }
                }

                @Override
                public void onFailure(Call<ClientResp> call, Throwable t) {
                    System.out.println(t);
                    hideProgress();
                    new AlertDialog.Builder(context)
                            .setTitle("Oops")
                            .setMessage(getString(R.string.err_api_issue))
                            .setPositiveButton(android.R.string.yes, null)
                            .show();
                }
            });
        }

    }

    /**
     * Points both buttons at this activity's onClick and applies the bundled font to the detail
     * text. Loading the font reads an asset file each time this runs.
     */
    public void init() {
        mBinding.btnLogin.setOnClickListener(this);
        mBinding.btnSignup.setOnClickListener(this);

        Typeface typeface = Typeface.createFromAsset(getBaseContext().getAssets(), "font/avenir_regular.otf");
        mBinding.tvDetail.setTypeface(typeface);
    }

    /**
     * Does the same as init for the tablet layout, and needs mBindingTablet to be set before it is
     * called.
     */
    public void initTablet() {
        mBindingTablet.btnLogin.setOnClickListener(this);
        mBindingTablet.btnSignup.setOnClickListener(this);

        Typeface typeface = Typeface.createFromAsset(getBaseContext().getAssets(), "font/avenir_regular.otf");
        mBindingTablet.tvDetail.setTypeface(typeface);
    }

    private ActivityAuthTabletBinding mBindingTablet;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnLogin:
                // When offline, or when loopCounter is 0, there is nothing to upload and login
                // continues at once.
                if (isNetworkAvailable()) {
                    if (AppDelegate.getApp().getEditablePrefs().getInt("loopCounter", 0) != 0) {

                        int loopCounter = AppDelegate.getApp().getEditablePrefs().getInt("loopCounter", 0);

                        // Upload the punches that were stored while offline
                        for (int z = 0; z != loopCounter; z++) {

                            // Slot 0 uses the key "lastDate" and slot n uses "lastDate"+n. For
                            // example, loopCounter 3 reads lastDate, lastDate1 and lastDate2.
                            // Empty slots and slots still being sent are skipped.
                            String ld = "lastDate";
                            if (z == 0) {
                                ld = "lastDate";
                            } else {
                                ld = "lastDate" + z;
                            }
                            // sending.add returns false for a slot already present, so a second
                            // tap while that slot's call is out does not send it again.
                            if (AppDelegate.getApp().getEditablePrefs().getString(ld, "") != "" && sending.add(ld)) {

                                // The stored value is an array in text form. Brackets and quotes
                                // are stripped, then it is split on commas into employeeID,
                                // employeePIN, punchState, punchDate and punchTime. A value with
                                // fewer than five fields throws IndexOutOfBoundsException.
                                String data = AppDelegate.getApp().getEditablePrefs().getString(ld, "").replace("[", "").replace("]", "").replace("\"", "");
                                ArrayList<String> punchFields = new ArrayList<String>(Arrays.asList(data.split(",")));

                                final String clientID = AppDelegate.getApp().getEditablePrefs().getString("client_id", "");
                                String employeeID = punchFields.get(0);
                                String employeePIN = punchFields.get(1);
                                String punchState = punchFields.get(2);
                                String punchDate = punchFields.get(3);
                                // Slashes become commas in the date, and colons become commas in
                                // the time. For example, "12/16/2026" becomes "12,16,2026" and
                                // "17:05:09" becomes "17,05,09".
                                punchDate = punchDate.replace("/", ",");
                                String punchTime = punchFields.get(4);
                                punchTime = punchTime.replace(":", ",");
                                final String finalLd = ld;

                                // The counter is raised before enqueue so that every callback has
                                // one count to remove.
                                pendingUploads++;
                                NetworkManager.get().getInsertRecord(clientID, employeeID, employeePIN, punchState, punchDate, punchTime).enqueue(new Callback<ClientResp>() {
                                    @Override
                                    public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                                        hideProgress();
                                        // Clearing the in-flight mark lets a later tap resend the
                                        // slot if its preference entry survived, for example after
                                        // a 401 or a failure.
                                        sending.remove(finalLd);
                                        if (response.code() == 200) {
                                            ClientResp resp = response.body();

                                            if (resp.getData().size() > 0) {


                                                // Result 3 is the only case that records a message.
                                                // The third column of the first row becomes the text
                                                // shown later by updateLoginStatus.
                                                int result = Integer.parseInt(resp.getData().get(0).get(1));
                                                if (result == 3 && pauseProcess == true) {

                                                    showInterfaceAlertPopup = true;
                                                    showInterfaceMessage = resp.getData().get(0).get(2);

                                                    pauseProcess = false;
                                                }


                                                // On a 200 answer the slot is removed whether the
                                                // data list is empty or not. Other codes keep it for
                                                // a retry.
                                                AppDelegate.getApp().getEditablePrefs().editPrefs().removeKey(finalLd).commitPrefs();
                                            } else {
                                                AppDelegate.getApp().getEditablePrefs().editPrefs().removeKey(finalLd).commitPrefs();
                                            }


                                        } else if (response.code() == 401) {
                                            Utils.logout(AuthActivity.this);
                                        } else {
                                            // The first failure shows a dialog and clears
                                            // pauseAPIFailure. This also stops finishUploads from
                                            // resetting loopCounter.
                                            if (pauseAPIFailure == true) {
                                                new AlertDialog.Builder(context)
                                                        .setTitle("Oops")
                                                        .setMessage(getString(R.string.err_api_issue))
                                                        .setPositiveButton(android.R.string.yes, null)
                                                        .show();

                                                pauseAPIFailure = false;
                                            }
                                        }
                                        // Each answered call lowers the counter exactly once, on
                                        // both the success and the error paths.
                                        uploadAnswered();
                                    }

                                    @Override
                                    public void onFailure(Call<ClientResp> call, Throwable t) {
                                        System.out.println(t);
                                        hideProgress();
                                        sending.remove(finalLd);
                                        if (pauseAPIFailure == true) {
                                            new AlertDialog.Builder(context)
                                                    .setTitle("Oops")
                                                    .setMessage(getString(R.string.err_api_issue))
                                                    .setPositiveButton(android.R.string.yes, null)
                                                    .show();

                                            pauseAPIFailure = false;
                                        }
                                        uploadAnswered();
                                    }
                                });

                            }

                        }

                        // This covers the case where no call was enqueued, for example when every
                        // slot was empty or already in flight. Without it, finishUploads would
                        // never run.
                        if (pendingUploads == 0) {
                            finishUploads();
                        }
                    } else {
                        updateLoginStatus();
                    }
                } else {
                    updateLoginStatus();
                }
                break;

            case R.id.btnSignup:
                updateSettingsStatus();
                break;
        }
    }

    /**
     * Called once from each upload callback. The call that brings the counter to zero triggers
     * finishUploads.
     */
    private void uploadAnswered() {
        pendingUploads--;
        if (pendingUploads == 0) {
            finishUploads();
        }
    }

    /**
     * Runs once every upload has been answered. The queue counter is reset and login continues
     * only if pauseAPIFailure is still true. Otherwise the counter is kept, so a later attempt walks
     * the slots again.
     */
    private void finishUploads() {
        if (pauseAPIFailure == true) {
            // With loopCounter at 0, the next login tap skips the upload loop.
            AppDelegate.getApp().getEditablePrefs().putInt("loopCounter", 0).commitPrefs();
            updateLoginStatus();
        }
    }

    /**
     * When online, a pending server message from the upload takes priority. Otherwise, if a
     * Last_EmpID is stored, the last punch is fetched to choose the next screen; without one the
     * client id error is shown. When offline, the cached offlineValidation flag decides.
     */
    public void updateLoginStatus() {
        if (isNetworkAvailable()) {

            // The message is shown instead of navigating. Clearing the flag lets the next tap go
            // on to the Last_EmpID branch.
            if (showInterfaceAlertPopup) {
                showInterfaceAlertPopup = false;

                new AlertDialog.Builder(context)
                        .setTitle("Oops")
                        .setMessage(showInterfaceMessage)
                        .setPositiveButton(android.R.string.yes, null)
                        .show();
            } else if (AppDelegate.getApp().getEditablePrefs().getString("Last_EmpID", "") != "") {

                final String clientID = AppDelegate.getApp().getEditablePrefs().getString("client_id", "");
                final String empId = AppDelegate.getApp().getEditablePrefs().getString("Last_EmpID", "");
                NetworkManager.get().getStorage(clientID, empId, "LastPunch").enqueue(new Callback<ClientResp>() {
                    @Override
                    public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                        hideProgress();
                        if (response.code() == 200) {
                            ClientResp resp = response.body();

                            if (resp.getData().size() > 0) {
                                // The whole data list is turned to text, and brackets and quotes
                                // are stripped. It is then split on commas: field 0 is the clock
                                // state and field 1 is stored as storeLastPunch. A non-numeric
                                // field 0 throws NumberFormatException.
                                String data = resp.getData().toString().replace("[", "").replace("]", "").replace("\"", "");
                                ArrayList<String> numbersList = new ArrayList<String>(Arrays.asList(data.split(",")));

                                int clockStatus = Integer.parseInt((numbersList.get(0)));

                                AppDelegate.getApp().getEditablePrefs().putInt("current_state", clockStatus).commitPrefs();
                                AppDelegate.getApp().getEditablePrefs().putString("storeLastPunch", (numbersList.get(1))).commitPrefs();
                                // Read from the nested list directly rather than from the
                                // flattened text, as column 2 of row 0.
                                checkRecords = Integer.parseInt(resp.getData().get(0).get(2));

                                if (checkRecords == 0) {
                                    startActivity(new Intent(AuthActivity.this, WebPunch.class));
                                } else {
                                    startActivity(new Intent(AuthActivity.this, LoginActivity.class));
                                }
                            } else {
                                // With no last punch on record, the user goes to WebPunch as if
                                // checkRecords were 0.
                                startActivity(new Intent(AuthActivity.this, WebPunch.class));
                            }
                        } else if (response.code() == 401) {
                            Utils.logout(AuthActivity.this);
                        } else {
                            new AlertDialog.Builder(context)
                                    .setTitle("Oops")
                                    .setMessage(getString(R.string.err_api_issue))
                                    .setPositiveButton(android.R.string.yes, null)
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClientResp> call, Throwable t) {
                        System.out.println(t);
                        hideProgress();
                        new AlertDialog.Builder(context)
                                .setTitle("Oops")
                                .setMessage(getString(R.string.err_api_issue))
                                .setPositiveButton(android.R.string.yes, null)
                                .show();
                    }
                });
            } else {
                // No Last_EmpID means no client id has been set up yet.
                new AlertDialog.Builder(context)
                        .setTitle("Oops")
                        .setMessage(getString(R.string.err_client_id))
                        .setPositiveButton(android.R.string.yes, null)
                        .show();
            }
        } else if (AppDelegate.getApp().getEditablePrefs().getInt("offlineValidation", 1) == 1) {
            // Offline login is allowed when offlineValidation is 1 or was never cached.
            startActivity(new Intent(AuthActivity.this, LoginActivity.class));
        } else {
            new AlertDialog.Builder(context)
                    .setTitle("Oops")
                    .setMessage(getString(R.string.err_internet))
                    .setPositiveButton(android.R.string.yes, null)
                    .show();
        }

    }

    /**
     * The client id screen opens only when connected. Offline, an internet error dialog is shown
     * instead.
     */
    public void updateSettingsStatus() {
        if (isNetworkAvailable()) {
            startActivity(new Intent(AuthActivity.this, AddClientIDActivity.class));
        } else {
            new AlertDialog.Builder(context)
                    .setTitle("Oops")
                    .setMessage(getString(R.string.err_internet))
                    .setPositiveButton(android.R.string.yes, null)
                    .show();
        }
    }

}
