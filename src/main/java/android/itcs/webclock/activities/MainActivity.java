/*
 * Shows the punch screen for one employee, whose ID and PIN arrive as intent extras, and records
 * Track Time punches in one of two ways: it sends them to the server at once, or it queues them in
 * preference slots named lastDate, lastDate1, lastDate2 and so on, counted by loopCounter.
 * onCreate rebuilds the table of this employee's queued punches from those slots, shows the stored
 * last punch and starts a ten-minute inactivity timer that each interaction restarts. A click on
 * either button first, when online, replays queued slots and refreshes the last punch from the
 * server, then records a new punch through updateButtonStatus. Network callbacks pass results to
 * later clicks through the two alert flags and the sending set.
 */
package android.itcs.webclock.activities;

import android.content.Intent;
import android.graphics.Color;
import android.itcs.webclock.R;
import android.itcs.webclock.commons.AppDelegate;
import android.itcs.webclock.commons.Utils;
import android.itcs.webclock.databinding.ActivityHomeBinding;
import android.itcs.webclock.modules.ClientResp;
import android.itcs.webclock.network.NetworkManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both buttons report here through View.OnClickListener. Callbacks of one click set the alert
 * flags, and the next call to updateButtonStatus reads them.
 */
public class MainActivity extends BaseActivity  implements View.OnClickListener {

    /**
     * Set in onCreate before init runs, and used afterwards by init, the click path and the
     * callbacks to reach the toolbar, drawer, buttons and last-punch text.
     */
    ActivityHomeBinding mBinding;
    /**
     * Set when an insert response carries result code 3. The next online updateButtonStatus shows
     * showInterfaceMessage in a dialog and clears the flag.
     */
    private boolean showInterfaceAlertPopup = false;
    /**
     * Set by a non-200, non-401 response or a network failure from any insert or storage call.
     * While it is set, an online punch is queued instead of sent and onClick keeps loopCounter.
     * updateButtonStatus clears it after showing the error dialog.
     */
    private boolean showFailedAPIAlertPopup = false;
    /**
     * Third field of the first data row of a code-3 insert response, used as the dialog message.
     */
    private String showInterfaceMessage = "";
    // Queued slots whose replay has been sent and not yet answered, so no click sends them twice.
    private final Set<String> sending = new HashSet<>();


    /**
     * Built in onCreate with the no-argument constructor, so posted tasks run on the main thread
     * that created the activity.
     */
    private Handler handler;
    /**
     * Opens AuthActivity with a logout message and finishes this activity, so the punch screen
     * closes after ten idle minutes.
     */
    private Runnable inactivityLogoutTask;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // Must follow setContentView, because addtable looks up table_main in the inflated layout.
        addtable();

        //check local storage and update last punch info
        if(AppDelegate.getApp().getEditablePrefs().getString("storeLastPunch","") != "")
        {
            mBinding.tvLastProduct.setText("Last Punch: "+AppDelegate.getApp().getEditablePrefs().getString("storeLastPunch",""));
        }
        //initiate handler
        handler = new Handler();
        inactivityLogoutTask = new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(getApplicationContext(), AuthActivity.class);
                i.putExtra("Message","Logged Out After 10 Minutes Of Inactivity.");
                startActivity(i);
                Log.d(TAG, "Logged Out After 10 Minutes Of Inactivity");
                finish();
            }
        };
        startHandler();
        init();
    }

    //Stop handler
    public void stopHandler() {
        // removeCallbacks drops every pending post of this task, so calling it before startHandler
        // leaves at most one timer queued.
        handler.removeCallbacks(inactivityLogoutTask);
        Log.d("HandlerRun", "stopHandlerMain");
    }
    //start handler
    public void startHandler() {
        // 10*60*1000 = 600000 ms. Each call adds another post, which is why every caller stops the
        // timer first.
        handler.postDelayed(inactivityLogoutTask, 10*60*1000); //for 10 minutes
        Log.d("HandlerRun", "startHandlerMain");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        //restart the inactivity timer on every interaction
        stopHandler();
        startHandler();
    }

    //stop the handler while the activity is paused
    @Override
    protected void onPause() {
        // While paused, no timer is pending, so the activity cannot log out in the background.
        // onResume starts a fresh full ten minutes rather than the time that was left.
        stopHandler();
        Log.d("onPause", "onPauseActivity change");
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes any post left from onCreate or earlier, so resuming never leaves two logout
        // timers pending.
        stopHandler();
        startHandler();
        Log.d("onResume", "onResume_restartActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any post still pending so the task cannot open AuthActivity on behalf of a
        // destroyed activity.
        stopHandler();
        Log.d("onDestroy", "onDestroyActivity change");
    }

    /**
     * Rebuilds the table of queued punches for the employee named in the intent. Each stored slot
     * is stripped of brackets and quotes and split on commas into EmpID, PIN, state, date and
     * time. A row is added only when the slot's EmpID equals the intent's EmployeeID, so other
     * employees' queued punches stay hidden.
     */
    public void addtable(){
        TableLayout ll = findViewById(R.id.table_main);
        if(AppDelegate.getApp().getEditablePrefs().getInt("loopCounter",0) != 0)
        {

            int LoopCounter =  AppDelegate.getApp().getEditablePrefs().getInt("loopCounter",0);
            // Index 0 maps to key lastDate and index i to lastDate+i. With loopCounter 3, this
            // visits lastDate, lastDate1 and lastDate2, and it skips slots left empty after a
            // replay removed them.
            for (int i = 0 ; i!= LoopCounter; i++)
            {
                String lastData = "lastDate";
                if (i != 0)
                {
                    lastData += i;
                }

                if(AppDelegate.getApp().getEditablePrefs().getString(lastData,"") != "")
                {
                    // The replace calls remove the brackets and quotes around the stored array
                    // text. A comma split then yields the fields in the order updateButtonStatus
                    // wrote them: EmpID, PIN, state, date, time.
                    String data = AppDelegate.getApp().getEditablePrefs().getString(lastData,"").replace("[","").replace("]", "").replace("\"", "");
                    ArrayList<String> punchFields = new ArrayList<String>(Arrays.asList(data.split(",")));

                    String EmpID = punchFields.get(0);
                    String punchDate = punchFields.get(3);
                    String punchTime = punchFields.get(4);
                    String CurrentEmpID = getIntent().getStringExtra("EmployeeID");

                    // Parses the stored MM/dd/yyyy date and HH:mm:ss time and re-formats them in
                    // 12-hour form with an AM/PM marker, so 14:05:09 is shown as 02:05:09 PM.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    try {
                        Date sdf1 = sdf.parse(punchDate+" "+punchTime);
                        SimpleDateFormat str = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
                        String date = str.format(sdf1);
                        if(EmpID.equals(CurrentEmpID))
                        {
                            TableRow tr1 = new TableRow(this);
                            TextView textView = new TextView(this);
                            textView.setText(date);
                            textView.setTextColor(Color.BLACK);
                            tr1.addView(textView);
                            ll.addView(tr1);
                        }
                    }
                    catch (Exception e) {
                        // A slot that fails to parse only loses its table row. The slot itself
                        // stays in preferences and is still replayed by onClick.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Makes the toolbar the action bar, links it to the drawer through a toggle and routes both
     * button clicks to onClick.
     */
    public void init() {
        setSupportActionBar(mBinding.toolbar);

        // The overridden drawer callbacks only call super, so the toggle behaves like the default
        // one.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mBinding.drawerView, mBinding.toolbar, R.string.label_open_drawer, R.string.label_close_drawer) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        mBinding.drawerView.addDrawerListener(toggle);
        // Aligns the toggle icon with the drawer's current open or closed state.
        toggle.syncState();

        mBinding.btnTrackTime.setOnClickListener(this);
        mBinding.btnTrackEnd.setOnClickListener(this);
        setTitle("");
    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logout opens SplashActivity with CLEAR_TOP and NEW_TASK and finishes this activity. This
        // branch itself leaves the queued slots in preferences.
        if (item.getItemId() == R.id.menu_logout) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When online, this first replays queued slots and refreshes the last punch. It then records a
     * new punch through updateButtonStatus whether or not the network is up. The replays and the
     * refresh are asynchronous, so the new punch is decided before any of their responses arrive.
     */
    @Override
    public void onClick(View v) {
        if(isNetworkAvailable())
        {
            if(AppDelegate.getApp().getEditablePrefs().getInt("loopCounter",0) != 0)
            {
                int LoopCounter =  AppDelegate.getApp().getEditablePrefs().getInt("loopCounter",0);
                for (int i = 0 ; i!= LoopCounter; i++)
                {
                    String lastData = "lastDate";
                    if (i != 0) {
                        lastData += i;
                    }

                    // sending.add returns false for a key already in flight, so a second click
                    // before the response skips that slot instead of sending it twice.
                    if(AppDelegate.getApp().getEditablePrefs().getString(lastData,"") != "" && sending.add(lastData))
                    {
                        String data = AppDelegate.getApp().getEditablePrefs().getString(lastData,"").replace("[","").replace("]", "").replace("\"", "");
                        ArrayList<String> punchFields = new ArrayList<String>(Arrays.asList(data.split(",")));

                        String clientID = AppDelegate.getApp().getEditablePrefs().getString("client_id","");
                        String EmpID = punchFields.get(0);
                        String PIN = punchFields.get(1);
                        String punchState = punchFields.get(2);
                        // Converted to the same comma form that updateButtonStatus sends for
                        // direct punches, so the time 14:05:09 becomes 14,05,09.
                        String punchDate = punchFields.get(3).replace("/",",");
                        String punchTime = punchFields.get(4).replace(":",",");
                        // lastData is changed by +=, so the callback cannot capture it; this copy
                        // never changes and can be captured.
                        String passlastDate = lastData;

                        // Each queued slot gets its own request, so responses can come back in any
                        // order.
                        NetworkManager.get().getInsertRecord(clientID, EmpID,PIN,punchState,punchDate,punchTime).enqueue(new Callback<ClientResp>() {
                            @Override
                            public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                                hideProgress();
                                // Cleared on every response, so a slot whose request failed
                                // becomes eligible again on the next click.
                                sending.remove(passlastDate);
                                if (response.code() == 200) {
                                    ClientResp resp = response.body();
                                    if (resp.getData().size() > 0) {
                                        // The second field of the first data row is a result code.
                                        // Code 3 stores the row's third field as the message for
                                        // the next dialog.
                                        int insertCode = Integer.parseInt(resp.getData().get(0).get(1));
                                        if(insertCode == 3)
                                        {
                                            showInterfaceAlertPopup = true;
                                            showInterfaceMessage = resp.getData().get(0).get(2);
                                        }
                                        // A 200 response removes the slot whatever the result
                                        // code, so the slot is not sent again.
                                        AppDelegate.getApp().getEditablePrefs().editPrefs()
                                                .removeKey(passlastDate).commitPrefs();
                                    }
                                    else {
                                        AppDelegate.getApp().getEditablePrefs().editPrefs()
                                                .removeKey(passlastDate).commitPrefs();
                                    }
                                } else if (response.code() == 401) {
                                    // This branch does not remove the slot, so the punch stays
                                    // queued for a later replay.
                                    Utils.logout(MainActivity.this);
                                }
                                else
                                {
                                    // The slot stays queued, and the flag keeps the loopCounter
                                    // reset below from running on later clicks until a dialog
                                    // clears it.
                                    showFailedAPIAlertPopup = true;
                                }
                            }

                            @Override
                            public void onFailure(Call<ClientResp> call, Throwable t) {
                                System.out.println(t);
                                hideProgress();
                                sending.remove(passlastDate);
                                showFailedAPIAlertPopup = true;
                            }
                        });
                    }
                }

                TableLayout ll = findViewById(R.id.table_main);
                // Removes every row, including those addtable built at startup. Only punches
                // queued by updateButtonStatus after this point get rows again.
                ll.removeAllViews();
                // enqueue returns before any response arrives, so loopCounter is reset only when no
                // slot was left to replay and no earlier call failed; else a later click resets it.
                if(!showFailedAPIAlertPopup && sending.isEmpty())
                {
                    AppDelegate.getApp().getEditablePrefs()
                            .putInt("loopCounter",0).commitPrefs();
                }

                String clientID = AppDelegate.getApp().getEditablePrefs().getString("client_id","");
                String empID = getIntent().getStringExtra("EmployeeID");
                // Fetches the server's last punch for this employee and stores current_state and
                // storeLastPunch. This runs even when no slot was replayed.
                NetworkManager.get().getStorage(clientID,empID,"LastPunch").enqueue(new Callback<ClientResp>() {
                    @Override
                    public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                        hideProgress();
                        if (response.code() == 200) {
                            ClientResp resp = response.body();
                            if (resp.getData().size() > 0) {
                                // The whole data list is flattened to text and split on commas, so
                                // only the first two values are used: a numeric state and the
                                // last-punch text.
                                String data = resp.getData().toString().replace("[","").replace("]", "").replace("\"", "");
                                ArrayList<String> myList = new ArrayList<String>(Arrays.asList(data.split(",")));

                                int currentState = Integer.parseInt(myList.get(0));
                                AppDelegate.getApp().getEditablePrefs().putInt("current_state", currentState).commitPrefs();
                                AppDelegate.getApp().getEditablePrefs().putString("storeLastPunch", myList.get(1)
                                ).commitPrefs();
                                mBinding.tvLastProduct.setText("Last Punch: "+AppDelegate.getApp().getEditablePrefs().getString("storeLastPunch",""));
                            }
                        } else if (response.code() == 401) {
                            Utils.logout(MainActivity.this);
                        }
                        else
                        {
                            // Sets the same flag as a failed insert, so a failed refresh also
                            // sends the next online punch to the queue path.
                            showFailedAPIAlertPopup = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<ClientResp> call, Throwable t) {
                        System.out.println(t);
                        hideProgress();
                        showFailedAPIAlertPopup = true;
                    }
                });
            }
        }

        // Both ids lead to the same Track Time punch. The call also runs offline, where
        // updateButtonStatus queues the punch.
        switch (v.getId()) {
            case R.id.btnTrackEnd:
                updateButtonStatus();
                break;
            case R.id.btnTrackTime:
                updateButtonStatus();
                break;
        }
    }




    //-----------------------------------------------------------------------------------------------

    public void updateButtonStatus() {
        // Records one Track Time punch at the current moment for the employee and PIN given in the
        // intent.
        String clientID = AppDelegate.getApp().getEditablePrefs().getString("client_id","");
        String CurrentEmpID = getIntent().getStringExtra("EmployeeID");
        String PIN = getIntent().getStringExtra("EmployeePIN");

        java.util.Date date = new java.util.Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // One Date feeds both formats, so the value sent, the fields queued and the text shown all
        // match. For example, 14:05:09 is sent as 14,05,09 and shown as 02:05:09 PM.
        String dateTime = sdf.format(date);

        SimpleDateFormat str = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
        String date2 = str.format(date);
        String storeLastPunch = "Last Punch: "+date2;

        // The pattern puts exactly one space between date and time, so index 0 is MM/dd/yyyy and
        // index 1 is HH:mm:ss.
        String currentDate = (dateTime.split(" ")[0]);
        String time = (dateTime.split(" ")[1]);

        String replacedData = currentDate.replace("/", ",");
        String replacedDataTime = time.replace(":", ",");

        // There are three paths. Online with no earlier failure sends at once. Online after a
        // failure not yet shown, and offline, both queue the punch in a lastDate slot, add a table
        // row and set the alarm.
        if(isNetworkAvailable())
        {
            //online Scenario
            if(!showFailedAPIAlertPopup)
            {
                //Send Insert API Call
                NetworkManager.get().getInsertRecord(clientID,CurrentEmpID,PIN,"Track Time",replacedData,replacedDataTime).enqueue(new Callback<ClientResp>() {
                    // Result code 1 sends the user to AuthActivity with a confirmation and
                    // finishes this activity. Code 3 saves a message for the next dialog. Other
                    // codes change nothing here.
                    @Override
                    public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                        hideProgress();
                        if (response.code() == 200) {
                            ClientResp resp = response.body();
                            if (resp.getData().size() > 0) {
                                int insertCode = Integer.parseInt(resp.getData().get(0).get(1));
                                if(insertCode==1)
                                {
                                    Intent i = new Intent(getApplicationContext(), AuthActivity.class);
                                    i.putExtra("Message","Punch Accepted And Is Currently Transmitting.");
                                    startActivity(i);
                                    finish();
                                }
                                else if(insertCode==3)
                                {
                                    showInterfaceAlertPopup=true;
                                    showInterfaceMessage = resp.getData().get(0).get(2);
                                }
                            }
                        } else if (response.code() == 401) {
                            Utils.logout(MainActivity.this);
                        }
                        else
                        {
                            showFailedAPIAlertPopup = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<ClientResp> call, Throwable t) {
                        System.out.println(t);
                        hideProgress();
                        showFailedAPIAlertPopup = true;
                    }
                });
                // The direct path only cancels the alarm, while both queue paths cancel it and
                // then set it again.
                AlarmHandler alarm = new AlarmHandler(MainActivity.this);
                alarm.cancelAlarmManager();
            }
            //failed api shared prefrence
            else
            {
                // On this path the last-punch label comes from the local clock, not from the
                // server.
                AppDelegate.getApp().getEditablePrefs().putString("storeLastPunch",date2).commitPrefs();
                //add to shared prefrence to sync later with server
                String[] obj = {CurrentEmpID,PIN,"Track Time",replacedData.replace(",","/"),replacedDataTime.replace(",",":")};
                String Last = "lastDate";
                int loopCount=0;
                String loopStat="False";
                // Finds the first empty slot in the sequence lastDate, lastDate1, lastDate2 and so
                // on. Last ends on that key and loopCount one past its index. With lastDate and
                // lastDate1 filled, the punch goes to lastDate2 and loopCounter becomes 3, so the
                // readers in addtable and onClick visit all three slots. loopCounter never shrinks
                // here, so slots queued past a freed one stay in reach.
                while(loopStat=="False")
                {
                    if(loopCount==0)
                    {
                        if(AppDelegate.getApp().getEditablePrefs().getString("lastDate","") != "")
                        {
                            loopStat = "False";
                            loopCount++;
                        }
                        else
                        {
                            loopStat = "True";
                            loopCount++;
                        }
                    }
                    else
                    {
                        Last = "lastDate"+loopCount;
                        if(AppDelegate.getApp().getEditablePrefs().getString(Last,"") != "")
                        {
                            loopStat = "False";
                            loopCount++;
                        }
                        else
                        {
                            loopStat = "True";
                            loopCount++;
                        }
                    }
                }
                // Math.max keeps loopCounter from dropping when the new punch fills a gap. With
                // loopCounter 3, lastDate filled and lastDate1 empty, the punch goes to lastDate1,
                // loopCount ends at 2 and loopCounter stays 3.
                AppDelegate.getApp().getEditablePrefs().putInt("loopCounter",Math.max(loopCount,
                        AppDelegate.getApp().getEditablePrefs().getInt("loopCounter",0))).commitPrefs();
                // Saved as an array in the order EmpID, PIN, state, date, time. Date and time are
                // turned back into MM/dd/yyyy and HH:mm:ss so that addtable can parse them.
                AppDelegate.getApp().getEditablePrefs().putObject(
                        Last, obj).commitPrefs();
                AppDelegate.getApp().getEditablePrefs().putString("Last_EmpID",CurrentEmpID).commitPrefs();
                mBinding.tvLastProduct.setText(storeLastPunch);
                // The row is appended without an EmpID check, because the punch belongs to the
                // employee on screen.
                TableLayout ll = findViewById(R.id.table_main);
                TableRow tr1 = new TableRow(this);
                TextView textView = new TextView(this);
                textView.setText(date2);
                textView.setTextColor(Color.BLACK);
                tr1.addView(textView);
                ll.addView(tr1);
                System.out.println("Hello World1");
                AlarmHandler alarm = new AlarmHandler(MainActivity.this);
                alarm.cancelAlarmManager();
                alarm.setAlarmManager();
            }
        }
        else
        {
            //Update text of store last punch
            AppDelegate.getApp().getEditablePrefs().putString("storeLastPunch",date2).commitPrefs();
            //add to shared prefrence to sync later with server
            String[] obj = {CurrentEmpID,PIN,"Track Time",replacedData.replace(",","/"),replacedDataTime.replace(",",":")};
            String Last = "lastDate";
            int loopCount=0;
            String loopStat="False";
            // Same slot search as in the branch above. With lastDate empty, the first pass picks
            // lastDate and loopCount ends at 1, so loopCounter becomes at least 1.
            while(loopStat=="False")
            {
                if(loopCount==0)
                {
                    if(AppDelegate.getApp().getEditablePrefs().getString("lastDate","") != "")
                    {
                        loopStat = "False";
                        loopCount++;
                    }
                    else
                    {
                        loopStat = "True";
                        loopCount++;
                    }
                }
                else
                {
                    Last = "lastDate"+loopCount;
                    if(AppDelegate.getApp().getEditablePrefs().getString(Last,"") != "")
                    {
                        loopStat = "False";
                        loopCount++;
                    }
                    else
                    {
                        loopStat = "True";
                        loopCount++;
                    }
                }
            }
            // Same Math.max rule as the online queue path, so filling a lower gap keeps higher
            // slots within loopCounter.
            AppDelegate.getApp().getEditablePrefs().putInt("loopCounter",Math.max(loopCount,
                    AppDelegate.getApp().getEditablePrefs().getInt("loopCounter",0))).commitPrefs();
            AppDelegate.getApp().getEditablePrefs().putObject(
                    Last, obj).commitPrefs();
            AppDelegate.getApp().getEditablePrefs().putString("Last_EmpID",CurrentEmpID).commitPrefs();
            mBinding.tvLastProduct.setText(storeLastPunch);
            //update the Table Row
            TableLayout ll = findViewById(R.id.table_main);
            TableRow tr1 = new TableRow(this);
            TextView textView = new TextView(this);
            textView.setText(date2);
            textView.setTextColor(Color.BLACK);
            tr1.addView(textView);
            ll.addView(tr1);

            // As on the online queue path, the alarm is cancelled and then set again for each
            // queued punch.
            AlarmHandler alarm = new AlarmHandler(MainActivity.this);
            alarm.cancelAlarmManager();
            alarm.setAlarmManager();
        }


        // The network is checked again here. If it is down, both flags stay set and their dialogs
        // wait for a later online call.
        if(isNetworkAvailable())
        {
            // The dialogs only see callbacks that have already run, not the request enqueued
            // above. Each flag is cleared once its dialog is shown, so after a failure only the
            // next online punch takes the queue path.
            if(showInterfaceAlertPopup)
            {
                showInterfaceAlertPopup = false;
                new AlertDialog.Builder(context)
                        .setTitle("Oops")
                        .setMessage(showInterfaceMessage)
                        .setPositiveButton(android.R.string.yes, null)
                        .show();
            }

            // When both flags are set, both dialogs are built one after the other, with the API
            // error dialog built last.
            if(showFailedAPIAlertPopup)
            {
                showFailedAPIAlertPopup = false;
                new AlertDialog.Builder(context)
                        .setTitle("Oops")
                        .setMessage(getString(R.string.err_api_issue))
                        .setPositiveButton(android.R.string.yes, null)
                        .show();
            }
        }
    }
}
