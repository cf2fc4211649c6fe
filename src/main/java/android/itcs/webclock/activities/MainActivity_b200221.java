/*
 * Drives the home screen of a punch clock: it shows the employee's tracking state on two buttons,
 * records each punch with the server and queues punches in shared preferences while the device is
 * offline. When it is created with a connection, it replays queued punches from the numbered
 * "lastDate" slots, fetches the last punch to set the button labels, and stores the current and
 * previous timesheets. Without a connection, it restores the labels from the cached
 * "current_state" and "storeLastPunch" values. A click on a tracking button repeats the replay and
 * the state fetch, derives the next state from the button's label into Globals, and
 * updateButtonStatus sends or queues that state and sets the labels from the answer. The loops and
 * the callbacks share the sending set and the punchAnswers counter, which stop a slot from being
 * sent twice and stop a stale state fetch from overwriting the labels of a newer punch.
 */
package android.itcs.webclock.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.itcs.webclock.R;
import android.itcs.webclock.commons.AppDelegate;
import android.itcs.webclock.commons.Constants;
import android.itcs.webclock.commons.Globals;
import android.itcs.webclock.commons.Utils;
import android.itcs.webclock.databinding.ActivityHomeBinding;
import android.itcs.webclock.modules.ClientResp;
import android.itcs.webclock.network.NetworkManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the two tracking buttons, which init registers. Every network
 * answer is handled in anonymous Retrofit callbacks that write to the same binding and preference
 * keys.
 */
public class MainActivity_b200221 extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by setContentView at the start of onCreate, so it must be set before init or any
     * callback touches a view through it.
     */
    ActivityHomeBinding mBinding;
    /**
     * The three drawer buttons are looked up by id in init rather than through the binding, and
     * are only given click handlers there.
     */
    private Button homeButton;
    private Button CurrentTimeSheetButton;
    private Button previousTimeSheetButton;

    //Side menu
    private ExpandableListAdapter listAdapter;
    private ExpandableListView listView;
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listHash;

    // Queued slots whose replay has been sent and not yet answered, so no click sends them twice.
    private final Set<String> sending = new HashSet<>();
    // Punch answers so far; a last-state reply requested before one of them is out of date.
    private int punchAnswers = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the branches below, because the offline branch and every enqueued
        // callback set labels through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        
        //sending records stored offline while internet was not available
        if (isNetworkAvailable()) {

            // loopCounter is one past the highest slot index ever used for an offline punch, so
            // zero means no slot has been written and the replay is skipped.
            if (AppDelegate.getApp().getEditablePrefs().getInt("loopCounter", 0) != 0) {

                int tempLoopCounter = AppDelegate.getApp().getEditablePrefs().getInt("loopCounter", 0);

                // Slot keys follow a fixed naming: i = 0 reads "lastDate", i = 1 reads
                // "lastDate1", i = 2 reads "lastDate2". With a loopCounter of 3, those three keys
                // are checked in that order.
                for (int i = 0; i != tempLoopCounter; i++) {

                    String lastDate = "lastDate";

                    if (i != 0) {
                        lastDate = "lastDate" + i;
                    }


                    // A slot is replayed only when its stored string differs from the empty
                    // default and sending.add returns true. add returns false when the key is
                    // already in flight from an earlier pass, so the same slot is never enqueued
                    // twice at once.
                    if (AppDelegate.getApp().getEditablePrefs().getString(lastDate, "") != "" && sending.add(lastDate)) {

                        // Stripping brackets and double quotes turns the stored list text into
                        // comma-separated fields. A field that itself held a comma would shift
                        // every later index.
                        String offlineLastDate = AppDelegate.getApp().getEditablePrefs().getString(lastDate, "").replace("[", "").replace("]", "").replace("\"", "");
                        ArrayList<String> punchFields = new ArrayList<>(Arrays.asList(offlineLastDate.split(",")));

                        String clientID = AppDelegate.getApp().getEditablePrefs().getString("client_id", "");
                        // Field order matches storeData in updateButtonStatus: 0 employee ID, 1
                        // PIN, 2 punch state word, 3 date, 4 time. A slot with fewer than five
                        // fields throws IndexOutOfBoundsException here.
                        String employeeID = punchFields.get(0);
                        String employeePIN = punchFields.get(1);
                        String punchState = punchFields.get(2);
                        // Slashes and colons become commas, the same shape the live punch sends.
                        // For example, the time 09:15:00 is sent as 09,15,00, and the date
                        // MM/dd/yyyy as MM,dd,yyyy.
                        String punchDate = punchFields.get(3).replace("/", ",");
                        String punchTime = punchFields.get(4).replace(":", ",");
                        // lastDate is reassigned inside the loop, so it cannot be captured by the
                        // anonymous callback; this copy is the key the callback uses to release
                        // and clear the slot.
                        String LastDate = lastDate;

                        // The client ID comes from preferences at replay time, not from the slot,
                        // while the employee ID and PIN come from the slot.
                        Call<ClientResp> call = NetworkManager.get().getInsertRecord(clientID, employeeID, employeePIN, punchState, punchDate, punchTime);

                        call.enqueue(new Callback<ClientResp>() {
                            @Override
                            public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                                // Removing the key from sending on every response lets a later
                                // click replay it again if the slot was kept in preferences.
                                hideProgress();
                                sending.remove(LastDate);

                                // The slot is cleared from preferences for insert codes 0, 1 and 2
                                // and for an empty data list. It is kept on 401, on other HTTP
                                // codes, on a code outside 0 to 2, and on failure, so those
                                // punches are replayed later.
                                int insertCode = 0;
                                if (response.code() == 200) {
                                    ClientResp resp = response.body();

                                    if (resp.getData().size() > 0) {
                                        // The first row of data is a list whose second element is
                                        // the insert code as a string. A non-numeric value throws
                                        // NumberFormatException.
                                        insertCode = Integer.parseInt(resp.getData().get(0).get(1));

                                        // All three known codes clear the slot; only the toast
                                        // differs. A rejected punch is therefore dropped, not
                                        // retried.
                                        if (insertCode == 0) {
                                            Utils.showToast(MainActivity_b200221.this, getString(R.string.err_insert_record_Access));
                                            AppDelegate.getApp().getEditablePrefs().editPrefs().removeKey(LastDate).commitPrefs();
                                        } else if (insertCode == 1) {
                                            Utils.showToast(MainActivity_b200221.this, getString(R.string.record_Inserted));
                                            AppDelegate.getApp().getEditablePrefs().editPrefs().removeKey(LastDate).commitPrefs();
                                        } else if (insertCode == 2) {
                                            Utils.showToast(MainActivity_b200221.this, getString(R.string.err_insert_record));
                                            AppDelegate.getApp().getEditablePrefs().editPrefs().removeKey(LastDate).commitPrefs();
                                        }
                                    } else {
                                        Utils.showToast(MainActivity_b200221.this, getString(R.string.err_insert_record));
                                        AppDelegate.getApp().getEditablePrefs().editPrefs().removeKey(LastDate).commitPrefs();
                                    }
                                } else if (response.code() == 401) {
                                    // The slot stays in preferences, so it is replayed after the
                                    // employee logs in again and reaches this screen.
                                    Utils.logout(MainActivity_b200221.this);
                                } else {
                                    Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));
                                }
                            }

                            @Override
                            public void onFailure(Call<ClientResp> call, Throwable t) {
                                // The slot is kept and released from sending, so the next onCreate
                                // or click with a connection retries it.
                                System.out.println(t);
                                hideProgress();
                                sending.remove(LastDate);
                                Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));
                            }
                        });
                    }
                }

            }


            // These requests are enqueued right after the replays without waiting for them, so the
            // server's last state may not yet include the replayed punches.
            String clientID = AppDelegate.getApp().getEditablePrefs().getString("client_id", "");
            // The employee ID comes from the intent that opened this screen; the replay above used
            // the ID stored in each slot instead.
            String employeeID = getIntent().getStringExtra("EmployeeID");

            //Getting current state of Employee
            String Info = "LastPunch";
            // The same getStorage call serves three queries, chosen by the Info string:
            // "LastPunch" here, and the two timesheet names below.
            Call<ClientResp> call = NetworkManager.get().getStorage(clientID, employeeID, Info);

            call.enqueue(new Callback<ClientResp>() {
                @Override
                public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                    // All three callbacks call hideProgress, whichever of them answers first.
                    hideProgress();

                    if (response.code() == 200) {
                        ClientResp resp = response.body();


                        if (resp.getData().size() > 0) {
                            Utils.showToast(MainActivity_b200221.this, getString(R.string.record_Found));

                            // The data list is flattened through toString, stripped of brackets
                            // and quotes and split on commas. Field 0 is parsed as the state code
                            // and field 1 is kept as the last punch text.
                            String formatedData = resp.getData().toString().replace("[", "").replace("]", "").replace("\"", "");
                            ArrayList<String> data = new ArrayList<>(Arrays.asList(formatedData.split(",")));

                            // A non-numeric first field throws NumberFormatException inside the
                            // callback.
                            int currentState = Integer.parseInt(data.get(0));
                            // The state is cached so that the offline branch of onCreate and the
                            // offline punch can show it later without the server.
                            AppDelegate.getApp().getEditablePrefs().putInt("current_state", currentState).commitPrefs();
                            AppDelegate.getApp().getEditablePrefs().putString("storeLastPunch", data.get(1)).commitPrefs();

                            currentState = AppDelegate.getApp().getEditablePrefs().getInt("current_state", 0);
                            // A started state or an ended break offers Take Break with End
                            // visible, a break in progress offers End Break with End hidden, and
                            // any other code offers Clock In. onClick reads these exact label
                            // strings to choose the next state, so the two mappings must change
                            // together.
                            if (currentState == Constants.TRACK_STARTED) {  //currentState == "Start"
                                mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                                mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
                                System.out.println(1);
                            } else if (currentState == Constants.TRACK_ENDBREAK) {  //currentState == "Ebreak"
                                mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                                mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
                                System.out.println(2);
                            } else if (currentState == Constants.TRACK_TAKBREAK) {  //currentState == "SBreak"
                                mBinding.btnTrackTime.setText(getResources().getString(R.string.end_Break));
                                mBinding.btnTrackEnd.setVisibility(View.GONE);
                                System.out.println(3);
                            } else {
                                mBinding.btnTrackTime.setText(getResources().getString(R.string.clock_In));
                                mBinding.btnTrackEnd.setVisibility(View.GONE);
                                System.out.println(4);
                            }

                            //Last Punch
                            mBinding.tvLastProduct.setText("Last Punch: " + AppDelegate.getApp().getEditablePrefs().getString("storeLastPunch", ""));
                        } else {
                            // An empty answer leaves the labels as the layout or an earlier answer
                            // set them.
                            Utils.showToast(MainActivity_b200221.this, getString(R.string.err_last_punch));
                        }
                    } else if (response.code() == 401) {
                        Utils.logout(MainActivity_b200221.this);
                    } else {
                        Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));
                    }

                }

                @Override
                public void onFailure(Call<ClientResp> call, Throwable t) {
                    System.out.println(t);
                    hideProgress();
                    Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));
                }
            });


            //get Current TimeSheet
            String CurrentTimeSheet = "CurrentTimeSheet";
            // The current timesheet is fetched on every connected onCreate and cached as a whole
            // under the "CurrentTimeSheet" key. The three requests run concurrently, so their
            // answers may arrive in any order.
            Call<ClientResp> currentTimeSheet = NetworkManager.get().getStorage(clientID, employeeID, CurrentTimeSheet);

            currentTimeSheet.enqueue(new Callback<ClientResp>() {
                @Override
                public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                    hideProgress();

                    if (response.code() == 200) {
                        ClientResp resp = response.body();


                        System.out.println(response.body());

                        // An empty result shows a toast but leaves any earlier cached timesheet
                        // under the key untouched.
                        if (resp.getData().size() > 0) {
                            //Storing Current TimeSheet
                            AppDelegate.getApp().getEditablePrefs().putObject("CurrentTimeSheet", resp.getData()).commitPrefs();
                        } else {
                            Utils.showToast(MainActivity_b200221.this, getString(R.string.err_time_records));
                        }
                    } else if (response.code() == 401) {
                        Utils.logout(MainActivity_b200221.this);
                    } else {
                        Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));
                    }
                }

                @Override
                public void onFailure(Call<ClientResp> call, Throwable t) {
                    System.out.println(t);
                    hideProgress();
                    Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));
                }
            });

            //get PreviousTimeSheet
            String PreviousTimeSheet = "PreviousTimeSheet";
            // Same flow as the current timesheet, stored under "PreviousTimeSheet". An empty
            // answer keeps the older cached copy.
            Call<ClientResp> previousTimeSheet = NetworkManager.get().getStorage(clientID, employeeID, PreviousTimeSheet);

            previousTimeSheet.enqueue(new Callback<ClientResp>() {
                @Override
                public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                    hideProgress();

                    if (response.code() == 200) {
                        ClientResp resp = response.body();


                        System.out.println(response.body());

                        if (resp.getData().size() > 0) {
                            //Storing Previous TimeSheet
                            AppDelegate.getApp().getEditablePrefs().putObject("PreviousTimeSheet", resp.getData()).commitPrefs();
                        } else {
                            Utils.showToast(MainActivity_b200221.this, getString(R.string.err_time_records));
                        }
                    } else if (response.code() == 401) {
                        Utils.logout(MainActivity_b200221.this);
                    } else {
                        Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));
                    }
                }

                @Override
                public void onFailure(Call<ClientResp> call, Throwable t) {
                    System.out.println(t);
                    hideProgress();
                    Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));
                }
            });


        } else {
            //Showing Current State When Internet is not Connected

            if (AppDelegate.getApp().getEditablePrefs().getInt("current_state", 0) != 0) {
                // Reached only when a nonzero state is cached, so before any state has ever been
                // stored the layout's default labels stay. Any cached code other than the three
                // known ones shows Clock In.
                int currentState = AppDelegate.getApp().getEditablePrefs().getInt("current_state", 0);

                if (currentState == Constants.TRACK_STARTED) {  //currentState == "Start"
                    mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                    mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
                    System.out.println(1);
                } else if (currentState == Constants.TRACK_ENDBREAK) {  //currentState == "ebreak"
                    mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                    mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
                    System.out.println(2);
                } else if (currentState == Constants.TRACK_TAKBREAK) {  //currentState == "Sbreak"
                    mBinding.btnTrackTime.setText(getResources().getString(R.string.end_Break));
                    mBinding.btnTrackEnd.setVisibility(View.GONE);
                    System.out.println(3);
                } else {
                    mBinding.btnTrackTime.setText(getResources().getString(R.string.clock_In));
                    mBinding.btnTrackEnd.setVisibility(View.GONE);
                    System.out.println(4);
                }
            }

            //Showing last punch
            if (AppDelegate.getApp().getEditablePrefs().getString("storeLastPunch", "") != "") {
                // "storeLastPunch" holds either the server's text from a connected fetch or the
                // raw timestamp of an offline punch, so the prefix is added here.
                mBinding.tvLastProduct.setText("Last Punch: " + AppDelegate.getApp().getEditablePrefs().getString("storeLastPunch", ""));
            }

        }

        // Runs synchronously before onCreate returns. Retrofit delivers the enqueued callbacks on
        // the main thread, so none of them can run before the listeners are set.
        init();


    }

    /**
     * Sets the toolbar as action bar, links the drawer to it, routes both tracking buttons to
     * onClick, and wires the three drawer buttons.
     */
    @SuppressLint("RestrictedApi")
    public void init() {


        setSupportActionBar(mBinding.toolbar);


        // The toggle draws the drawer icon in the toolbar and opens or closes the drawer. Its
        // overrides only call super.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mBinding.drawerView, mBinding.toolbar, R.string.label_open_drawer, R.string.label_close_drawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        mBinding.drawerView.addDrawerListener(toggle);
        // Called after the listener is added, so the icon matches whether the drawer is open or
        // closed.
        toggle.syncState();
        // Clears the title text the action bar would otherwise take from the activity.
        setTitle("");

        // Both buttons share onClick below, which tells them apart by view id.
        mBinding.btnTrackTime.setOnClickListener(this);
        mBinding.btnTrackEnd.setOnClickListener(this);

        //Side menu code starts now
        homeButton = findViewById(R.id.Home);

        // This screen is already home, so the button only closes the drawer.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.drawerView.closeDrawer(Gravity.START);
            }
        });

        CurrentTimeSheetButton = findViewById(R.id.CurrentTimeSheet);

        CurrentTimeSheetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TimeSheetType extra carries the literal text "Current TimeSheet"; the
                // previous button sends "Previous TimeSheet" the same way.
                Intent intent = new Intent(MainActivity_b200221.this, TimeSheetActivity.class);
                intent.putExtra("TimeSheetType", "Current TimeSheet");
                startActivity(intent);
            }
        });


        previousTimeSheetButton = findViewById(R.id.PreviousTimeSheet);

        previousTimeSheetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity_b200221.this, TimeSheetActivity.class);
                intent.putExtra("TimeSheetType", "Previous TimeSheet");
                startActivity(intent);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the home menu; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu_home, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Logout returns to SplashActivity with CLEAR_TOP and NEW_TASK, and finish removes this
        // screen. Preferences and queued slots are not touched here. Every item, logout included,
        // is also passed to super.
        if (item.getItemId() == R.id.menu_logout) {

            Intent intent = new Intent(MainActivity_b200221.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        // Before the click is handled, any queued offline punches not already being sent are
        // replayed and the last state is fetched again, as in onCreate. These calls are
        // asynchronous and are only enqueued here, so their responses may arrive after the new
        // punch is sent; a last state that comes after the punch's answer is then ignored.
        if (isNetworkAvailable() && AppDelegate.getApp().getEditablePrefs().getInt("loopCounter", 0) != 0) {

            // The same loopCounter and slot key rule as in onCreate; slots still in flight from
            // onCreate are skipped through sending.
            int tempLoopCounter = AppDelegate.getApp().getEditablePrefs().getInt("loopCounter", 0);
            for (int i = 0; i != tempLoopCounter; i++) {

                String lastDate = "lastDate";

                if (i != 0) {
                    lastDate = "lastDate" + i;
                }


                // A slot enqueued by onCreate and not yet answered is still in sending, so add
                // returns false and the slot is not sent a second time.
                if (AppDelegate.getApp().getEditablePrefs().getString(lastDate, "") != "" && sending.add(lastDate)) {

                    String offlineLastDate = AppDelegate.getApp().getEditablePrefs().getString(lastDate, "").replace("[", "").replace("]", "").replace("\"", "");
                    ArrayList<String> punchFields = new ArrayList<>(Arrays.asList(offlineLastDate.split(",")));

                    String clientID = AppDelegate.getApp().getEditablePrefs().getString("client_id", "");
                    String employeeID = punchFields.get(0);
                    String employeePIN = punchFields.get(1);
                    String punchState = punchFields.get(2);
                    String punchDate = punchFields.get(3).replace("/", ",");
                    String punchTime = punchFields.get(4).replace(":", ",");
                    // Effectively final copy of the key for the callback, as in onCreate.
                    String LastDate = lastDate;

                    Call<ClientResp> call = NetworkManager.get().getInsertRecord(clientID, employeeID, employeePIN, punchState, punchDate, punchTime);

                    call.enqueue(new Callback<ClientResp>() {
                        @Override
                        public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                            hideProgress();
                            // The answer handling below matches onCreate's replay: codes 0 to 2
                            // and empty data clear the slot, while 401, other HTTP codes and
                            // failures keep it for a later retry.
                            sending.remove(LastDate);

                            int insertCode = 0;
                            if (response.code() == 200) {
                                ClientResp resp = response.body();

                                if (resp.getData().size() > 0) {
                                    // Throws NumberFormatException if the second element of the
                                    // first row is not numeric.
                                    insertCode = Integer.parseInt(resp.getData().get(0).get(1));

                                    if (insertCode == 0) {
                                        Utils.showToast(MainActivity_b200221.this, getString(R.string.err_insert_record_Access));
                                        AppDelegate.getApp().getEditablePrefs().editPrefs().removeKey(LastDate).commitPrefs();
                                    } else if (insertCode == 1) {
                                        Utils.showToast(MainActivity_b200221.this, getString(R.string.record_Inserted));
                                        AppDelegate.getApp().getEditablePrefs().editPrefs().removeKey(LastDate).commitPrefs();
                                    } else if (insertCode == 2) {
                                        Utils.showToast(MainActivity_b200221.this, getString(R.string.err_insert_record));
                                        AppDelegate.getApp().getEditablePrefs().editPrefs().removeKey(LastDate).commitPrefs();
                                    }
                                } else {
                                    Utils.showToast(MainActivity_b200221.this, getString(R.string.err_insert_record));
                                    AppDelegate.getApp().getEditablePrefs().editPrefs().removeKey(LastDate).commitPrefs();
                                }
                            } else if (response.code() == 401) {
                                Utils.logout(MainActivity_b200221.this);
                            } else {
                                Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));
                            }
                        }

                        @Override
                        public void onFailure(Call<ClientResp> call, Throwable t) {
                            System.out.println(t);
                            hideProgress();
                            sending.remove(LastDate);
                            Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));
                        }
                    });
                }
            }

            String clientID = AppDelegate.getApp().getEditablePrefs().getString("client_id", "");
            String employeeID = getIntent().getStringExtra("EmployeeID");

            //Getting current state of Employee
            String Info = "LastPunch";
            // Snapshot of punchAnswers before the state fetch. Any punch answered before this
            // fetch returns makes the two values differ.
            int answersBefore = punchAnswers;
            Call<ClientResp> call = NetworkManager.get().getStorage(clientID, employeeID, Info);

            call.enqueue(new Callback<ClientResp>() {
                @Override
                public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                    hideProgress();

                    if (response.code() == 200) {
                        ClientResp resp = response.body();


                        // The staleness check sits inside the non-empty branch, so an empty answer
                        // still shows its error toast even when a punch was answered meanwhile.
                        if (resp.getData().size() > 0) {
                            // A punch answered meanwhile already set the labels to a newer state.
                            if (punchAnswers != answersBefore) {
                                return;
                            }
                            Utils.showToast(MainActivity_b200221.this, getString(R.string.record_Found));

                            // Same parsing as onCreate: field 0 is the state code, field 1 is the
                            // last punch text.
                            String formatedData = resp.getData().toString().replace("[", "").replace("]", "").replace("\"", "");
                            ArrayList<String> data = new ArrayList<>(Arrays.asList(formatedData.split(",")));

                            int currentState = Integer.parseInt(data.get(0));
                            AppDelegate.getApp().getEditablePrefs().putInt("current_state", currentState).commitPrefs();
                            AppDelegate.getApp().getEditablePrefs().putString("storeLastPunch", data.get(1)).commitPrefs();

                            currentState = AppDelegate.getApp().getEditablePrefs().getInt("current_state", 0);
                            if (currentState == Constants.TRACK_STARTED) {  //currentState == "Start"
                                mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                                mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
                                // Logs the state code itself, unlike onCreate, which logs the
                                // branch number.
                                System.out.println(currentState);
                            } else if (currentState == Constants.TRACK_ENDBREAK) {  //currentState == "ebreak"
                                mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                                mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
                                System.out.println(currentState);
                            } else if (currentState == Constants.TRACK_TAKBREAK) {  //currentState == "Sbreak"
                                mBinding.btnTrackTime.setText(getResources().getString(R.string.end_Break));
                                mBinding.btnTrackEnd.setVisibility(View.GONE);
                                System.out.println(currentState);
                            } else {
                                mBinding.btnTrackTime.setText(getResources().getString(R.string.clock_In));
                                mBinding.btnTrackEnd.setVisibility(View.GONE);
                                System.out.println(currentState);
                            }

                            //Last Punch
                            mBinding.tvLastProduct.setText("Last Punch: " + AppDelegate.getApp().getEditablePrefs().getString("storeLastPunch", ""));
                        } else {
                            Utils.showToast(MainActivity_b200221.this, getString(R.string.err_last_punch));
                        }
                    } else if (response.code() == 401) {
                        Utils.logout(MainActivity_b200221.this);
                    } else {
                        Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));
                    }

                }

                @Override
                public void onFailure(Call<ClientResp> call, Throwable t) {
                    System.out.println(t);
                    hideProgress();
                    Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));
                }
            });

        }


        // This switch runs right after the requests above are only enqueued, so the next state is
        // chosen from the label as it is now, not from the refreshed server state.
        switch (v.getId()) {

            case R.id.btnTrackTime:

                // The label text picks the next state. For example, Take Break sets
                // TRACK_TAKBREAK, which updateButtonStatus sends as "Sbreak". A label matching
                // none of the three leaves Globals unchanged, so the previous state is sent again.
                String currentState = mBinding.btnTrackTime.getText().toString();


                if (currentState.equals(getResources().getString(R.string.clock_In))) {
                    Globals.getInstance().setCurrentState(Constants.TRACK_STARTED);

                } else if (currentState.equals(getResources().getString(R.string.take_Break))) {
                    Globals.getInstance().setCurrentState(Constants.TRACK_TAKBREAK);
                } else if (currentState.equals(getResources().getString(R.string.end_Break))) {
                    Globals.getInstance().setCurrentState(Constants.TRACK_ENDBREAK);
                }

                // updateButtonStatus reads the state back from Globals, so setCurrentState must
                // come first.
                updateButtonStatus();


                break;

            // The End button only becomes visible in a started state or after a break, so it is
            // normally clicked from one of those.
            case R.id.btnTrackEnd:

                // TRACK_ENDED (200) has no case in updateButtonStatus, so it is sent as "Out".
                Globals.getInstance().setCurrentState(Constants.TRACK_ENDED);
                updateButtonStatus();

                break;
        }
    }

    /**
     * Turns the state held in Globals into a punch word and timestamps it with the device clock.
     * With a connection it sends the punch and sets the labels from the answer; without one it
     * queues the punch in the first free slot and advances the labels at once.
     */
    public void updateButtonStatus() {
        //Calling Insert Record API to Store Current Status of Employee
        String clientID = AppDelegate.getApp().getEditablePrefs().getString("client_id", "");
        // The ID and PIN come from the intent extras of this screen, while the client ID comes
        // from preferences.
        String employeeID = getIntent().getStringExtra("EmployeeID");
        String employeePIN = getIntent().getStringExtra("EmployeePIN");
        String punchState = "";

        int code = Globals.getInstance().getCurrentState();
        // Only the three known states get their own word; TRACK_ENDED and any other code are sent
        // as "Out".
        switch (code) {
            case Constants.TRACK_STARTED:
                punchState = "Start";
                break;
            case Constants.TRACK_ENDBREAK:
                punchState = "Ebreak";
                break;
            case Constants.TRACK_TAKBREAK:
                punchState = "Sbreak";
                break;
            default:
                punchState = "Out";
                break;
        }


        Date c = new Date();
        // The device's local time in MM/dd/yyyy HH:mm:ss, using the default locale. The single
        // space in the pattern is what the two splits below rely on.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        String formattedDate = df.format(c);

        // Kept for the callbacks, which show it only after the server answers. It is never shown
        // when the request fails.
        String LastPunch = "Last Punch: " + formattedDate;

        String date = formattedDate.split(" ")[0];
        String time = formattedDate.split(" ")[1];
        // Commas replace the separators, as the replay does. The time 09:15:00 is sent as
        // 09,15,00.
        String punchDate = date.replace("/", ",");
        String punchTime = time.replace(":", ",");


        // The connection is checked again here, separately from onClick's check, so a punch can be
        // queued even if the replay above was enqueued.
        if (isNetworkAvailable()) {

            Call<ClientResp> call = NetworkManager.get().getInsertRecord(clientID, employeeID, employeePIN, punchState, punchDate, punchTime);

            call.enqueue(new Callback<ClientResp>() {
                @Override
                public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                    hideProgress();
                    // Counted on every answer, including 401 and error codes, and in onFailure.
                    // Any LastPunch fetch enqueued before this point then ignores its result.
                    punchAnswers++;

                    int insertCode = 0;
                    if (response.code() == 200) {
                        ClientResp resp = response.body();

                        if (resp.getData().size() > 0) {
                            // Only codes 0, 1 and 2 are handled; any other number shows no toast
                            // and changes no label.
                            insertCode = Integer.parseInt(resp.getData().get(0).get(1));

                            // Code 0 restores the label that produced the sent state: Start goes
                            // back to Clock In, Ebreak to End Break, and Sbreak to Take Break with
                            // End visible. For Out only End becomes visible and the text is left
                            // as is. Globals keeps the sent state, and preferences are not
                            // changed.
                            if (insertCode == 0) {
                                Utils.showToast(MainActivity_b200221.this, getString(R.string.err_insert_record_Access));

                                int currentState = Globals.getInstance().getCurrentState();
                                if (currentState == Constants.TRACK_STARTED) {


                                    mBinding.btnTrackTime.setText(getResources().getString(R.string.clock_In));
                                    mBinding.btnTrackEnd.setVisibility(View.GONE);


                                } else if (currentState == Constants.TRACK_ENDBREAK) {

                                    mBinding.btnTrackTime.setText(getResources().getString(R.string.end_Break));
                                    mBinding.btnTrackEnd.setVisibility(View.GONE);


                                } else if (currentState == Constants.TRACK_TAKBREAK) {
                                    //currentState == "Sbreak"
                                    mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                                    mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
                                } else {
                                    mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
                                }

                                // The last punch text is still set to this attempt's time, even
                                // though the insert was refused.
                                mBinding.tvLastProduct.setText(LastPunch);

                            } else if (insertCode == 1) {
                                Utils.showToast(MainActivity_b200221.this, getString(R.string.record_Inserted));


                                // Code 1 is success, so the labels advance to the state just sent,
                                // using the same mapping as onCreate, and it is cached.
                                int currentState = Globals.getInstance().getCurrentState();
                                // Only a successful insert updates the cached "current_state",
                                // which the offline branch of onCreate shows later.
                                AppDelegate.getApp().getEditablePrefs().putInt("current_state", currentState).commitPrefs();
                                // The same label mapping as onCreate and the offline path, so the
                                // label now offers the action after the sent state.
                                if (currentState == Constants.TRACK_STARTED /*currentState == "Start"*/) {

                                    mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                                    mBinding.btnTrackEnd.setVisibility(View.VISIBLE);


                                } else if (currentState == Constants.TRACK_ENDBREAK /*currentState == "Ebreak"*/) {
                                    mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                                    mBinding.btnTrackEnd.setVisibility(View.VISIBLE);

                                } else if (currentState == Constants.TRACK_TAKBREAK /*currentState == "SBreak"*/) {

                                    mBinding.btnTrackTime.setText(getResources().getString(R.string.end_Break));
                                    mBinding.btnTrackEnd.setVisibility(View.GONE);

                                } else {
                                    mBinding.btnTrackTime.setText(getResources().getString(R.string.clock_In));
                                    mBinding.btnTrackEnd.setVisibility(View.GONE);
                                }

                                mBinding.tvLastProduct.setText(LastPunch);

                            } else if (insertCode == 2) {
                                // Code 2 restores the labels exactly as code 0 does; only the
                                // toast differs.
                                Utils.showToast(MainActivity_b200221.this, getString(R.string.err_insert_record));


                                int currentState = Globals.getInstance().getCurrentState();
                                if (currentState == Constants.TRACK_STARTED) {  //currentState == "Start"

                                    mBinding.btnTrackTime.setText(getResources().getString(R.string.clock_In));
                                    mBinding.btnTrackEnd.setVisibility(View.GONE);

                                } else if (currentState == Constants.TRACK_ENDBREAK) {  //currentState == "Ebreak"

                                    mBinding.btnTrackTime.setText(getResources().getString(R.string.end_Break));
                                    mBinding.btnTrackEnd.setVisibility(View.GONE);

                                } else if (currentState == Constants.TRACK_TAKBREAK) {  //currentState == "SBreak"

                                    mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                                    mBinding.btnTrackEnd.setVisibility(View.VISIBLE);

                                } else {
                                    mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
                                }

                                mBinding.tvLastProduct.setText(LastPunch);

                            }
                        } else {
                            // A 200 answer with no rows is treated like code 2: the labels are
                            // restored and the last punch text is set.
                            Utils.showToast(MainActivity_b200221.this, getString(R.string.err_insert_record));

                            int currentState = Globals.getInstance().getCurrentState();
                            if (currentState == Constants.TRACK_STARTED) {  //currentState == "Start"

                                mBinding.btnTrackTime.setText(getResources().getString(R.string.clock_In));
                                mBinding.btnTrackEnd.setVisibility(View.GONE);

                            } else if (currentState == Constants.TRACK_ENDBREAK) {  //currentState == "Ebreak"

                                mBinding.btnTrackTime.setText(getResources().getString(R.string.end_Break));
                                mBinding.btnTrackEnd.setVisibility(View.GONE);

                            } else if (currentState == Constants.TRACK_TAKBREAK) {  //currentState == "SBreak"

                                mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                                mBinding.btnTrackEnd.setVisibility(View.VISIBLE);

                            } else {
                                mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
                            }

                            mBinding.tvLastProduct.setText(LastPunch);

                        }
                    } else if (response.code() == 401) {
                        // On 401 the labels are left as they were, because the screen is logged
                        // out.
                        Utils.logout(MainActivity_b200221.this);
                    } else {
                        // For other HTTP codes the labels are restored as for a refused insert,
                        // but the last punch text keeps its previous value.
                        Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));


                        int currentState = Globals.getInstance().getCurrentState();
                        if (currentState == Constants.TRACK_STARTED) {  //currentState == "Start"

                            mBinding.btnTrackTime.setText(getResources().getString(R.string.clock_In));
                            mBinding.btnTrackEnd.setVisibility(View.GONE);

                        } else if (currentState == Constants.TRACK_ENDBREAK) {  //currentState == "Ebreak"

                            mBinding.btnTrackTime.setText(getResources().getString(R.string.end_Break));
                            mBinding.btnTrackEnd.setVisibility(View.GONE);

                        } else if (currentState == Constants.TRACK_TAKBREAK) {  //currentState == "SBreak"

                            mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                            mBinding.btnTrackEnd.setVisibility(View.VISIBLE);

                        } else {
                            mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
                        }

                    }
                }

                @Override
                public void onFailure(Call<ClientResp> call, Throwable t) {
                    // A failed request restores the labels and is counted in punchAnswers. The
                    // punch is not written to an offline slot, so the replay loops never resend
                    // it.
                    System.out.println(t);
                    hideProgress();
                    punchAnswers++;
                    Utils.showToast(MainActivity_b200221.this, getString(R.string.err_api_issue));

                    int currentState = Globals.getInstance().getCurrentState();
                    if (currentState == Constants.TRACK_STARTED) {  //currentState == "Start"

                        mBinding.btnTrackTime.setText(getResources().getString(R.string.clock_In));
                        mBinding.btnTrackEnd.setVisibility(View.GONE);

                    } else if (currentState == Constants.TRACK_ENDBREAK) {  //currentState == "Ebreak"

                        mBinding.btnTrackTime.setText(getResources().getString(R.string.end_Break));
                        mBinding.btnTrackEnd.setVisibility(View.GONE);

                    } else if (currentState == Constants.TRACK_TAKBREAK) {  //currentState == "SBreak"

                        mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                        mBinding.btnTrackEnd.setVisibility(View.VISIBLE);

                    } else {
                        mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else {

            // Stores the raw timestamp without the "Last Punch: " prefix; the offline branch of
            // onCreate adds the prefix when it shows it.
            AppDelegate.getApp().getEditablePrefs().putString("storeLastPunch", formattedDate).commitPrefs();

            // Separators are restored to slashes and colons, and the replay converts them back to
            // commas. The order ID, PIN, state, date, time must match the indices the replay loops
            // read.
            String storeData[] = {employeeID, employeePIN, punchState, punchDate.replace(",", "/"), punchTime.replace(",", ":")};
            int loopCounter;
            // A string flag: the loop repeats while it holds "False", meaning the slot just
            // checked is occupied.
            String checkForDate = "True";
            String lastDate = "lastDate";
            int temp = 0;

            // find the first free "lastDate" key to store this punch offline
            do {
                // The first pass checks "lastDate" and later passes check "lastDate" + temp. If
                // "lastDate" and "lastDate1" are taken and "lastDate2" is free, the passes leave
                // lastDate = "lastDate2" and temp = 3, one past the chosen index.
                if (temp == 0) {
                    if (AppDelegate.getApp().getEditablePrefs().getString(lastDate, "") != "") {
                        checkForDate = "False";
                        temp++;
                    } else {
                        checkForDate = "True";
                        temp++;
                    }
                } else {
                    lastDate = "lastDate" + temp;
                    if (AppDelegate.getApp().getEditablePrefs().getString(lastDate, "") != "") {
                        checkForDate = "False";
                        temp++;
                    } else {
                        checkForDate = "True";
                        temp++;
                    }
                }
            } while (checkForDate == "False");

            // loopCounter is at least the index of the slot just written plus one, so the replay
            // loops in onCreate and onClick (i from 0 to loopCounter - 1) reach it and the slots
            // still queued after it. Zero means nothing has ever been queued.
            loopCounter = Math.max(temp, AppDelegate.getApp().getEditablePrefs().getInt("loopCounter", 0));
            // Example: with temp = 3 and a stored loopCounter of 5, the counter stays 5. With a
            // stored counter of 2 it becomes 3, so the replay loops reach the new slot.
            AppDelegate.getApp().getEditablePrefs().putInt("loopCounter", loopCounter).commitPrefs();
            // The slot is written as an array object after the counter; the replay reads it back
            // as a string and strips brackets and quotes.
            AppDelegate.getApp().getEditablePrefs().putObject(lastDate, storeData).commitPrefs();

            // Offline, the labels advance as if the insert had succeeded, because the punch is now
            // queued for later, and the state is cached for onCreate's offline branch.
            int currentState = Globals.getInstance().getCurrentState();
            // Offline, the state is cached immediately, without the success code an online insert
            // requires. The labels then use the same mapping as a successful insert.
            AppDelegate.getApp().getEditablePrefs().putInt("current_state", currentState).commitPrefs();
            if (currentState == Constants.TRACK_STARTED) {
                mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
            } else if (currentState == Constants.TRACK_ENDBREAK) {
                mBinding.btnTrackTime.setText(getResources().getString(R.string.take_Break));
                mBinding.btnTrackEnd.setVisibility(View.VISIBLE);
            } else if (currentState == Constants.TRACK_TAKBREAK) {
                mBinding.btnTrackTime.setText(getResources().getString(R.string.end_Break));
                mBinding.btnTrackEnd.setVisibility(View.GONE);
            } else {
                mBinding.btnTrackTime.setText(getResources().getString(R.string.clock_In));
                mBinding.btnTrackEnd.setVisibility(View.GONE);
            }

            // The offline punch always shows its own time, since it is treated as done and queued
            // for later.
            mBinding.tvLastProduct.setText(LastPunch);
        }

    }


}
