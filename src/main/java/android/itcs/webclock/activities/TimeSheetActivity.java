/*
 * Shows a stored timesheet as a list. The intent's TimeSheetType text becomes the heading and
 * chooses which preference string to read, CurrentTimeSheet or PreviousTimeSheet. That string is
 * parsed as nested array text into rows of start time, end time and hours, with a header row
 * first, and the rows go to TimeSheetsListAdapter. An empty string gives a single No Data Found
 * row instead. The up arrow finishes the activity.
 */
package android.itcs.webclock.activities;

import android.itcs.webclock.R;
import android.itcs.webclock.TimeSheets;
import android.itcs.webclock.adapters.TimeSheetsListAdapter;
import android.itcs.webclock.commons.AppDelegate;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;

public class TimeSheetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sheet);

        Toolbar myToolbar = findViewById(R.id.toolbar_TS);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        String TS = getIntent().getStringExtra("TimeSheetType");
        TextView textViewTS = findViewById(R.id.textViewTS);
        textViewTS.setText(TS);

        ListView list = findViewById(R.id.listViewTS);
        // Only the exact text Current TimeSheet selects the current sheet. Any other value reads
        // PreviousTimeSheet.
        if(getIntent().getStringExtra("TimeSheetType").equals("Current TimeSheet"))
        {
            ArrayList<TimeSheets> timesheetdata = new ArrayList<>();
            String TableData = AppDelegate.getApp().getEditablePrefs().getString("CurrentTimeSheet", "");
            if(!TableData.isEmpty()) {
                // Removes the outer brackets, the remaining opening brackets and the quotes, then
                // splits the rows on "],". For example,
                // [["8:00","12:00","4"],["13:00","17:00","4"]] becomes 8:00,12:00,4 and
                // 13:00,17:00,4, and each of these is split on commas.
                String data = TableData.replace("[[", "").replace("]]", "").replace("[", "").replace("\"", "");
                ArrayList<String> myList1 = new ArrayList<String>(Arrays.asList(data.split("],")));
                int myList1len = myList1.size();
                for (int i=0 ;i <= myList1len - 1 ; i++)
                {
                    String rowData = myList1.get(i);
                    ArrayList<String> myList2 = new ArrayList<String>(Arrays.asList(rowData.split(",")));
                    // Added when i is 0, so the header always sits right before the first parsed
                    // row.
                    if (i == 0) {
                        TimeSheets ts = new TimeSheets("Start Time", "End Time", "Hours");
                        timesheetdata.add(ts);
                    }
                    // Only the first three fields of each row are shown, and any extra fields are
                    // dropped.
                    TimeSheets ts = new TimeSheets(myList2.get(0), myList2.get(1), myList2.get(2));
                    timesheetdata.add(ts);
                }
            }
            else
            {
                // The placeholder text goes in the middle column, with the other two columns left
                // blank.
                TimeSheets ts = new TimeSheets("", "No Data Found", "");
                timesheetdata.add(ts);
            }

            ListAdapter adapter = new TimeSheetsListAdapter(this, R.layout.list_item, timesheetdata);
            list.setAdapter(adapter);
        }

        else
        {
            // Same parsing and header rules as the current-sheet branch, applied to
            // PreviousTimeSheet.
            ArrayList<TimeSheets> timesheetdata = new ArrayList<>();
            String TableData = AppDelegate.getApp().getEditablePrefs().getString("PreviousTimeSheet", "");
            if(!TableData.isEmpty()) {
                String data = TableData.replace("[[", "").replace("]]", "").replace("[", "").replace("\"", "");
                ArrayList<String> myList1 = new ArrayList<String>(Arrays.asList(data.split("],")));
                int myList1len = myList1.size();
                for (int i=0 ;i <= myList1len - 1 ; i++)
                {
                    String rowData = myList1.get(i);
                    ArrayList<String> myList2 = new ArrayList<String>(Arrays.asList(rowData.split(",")));

                    if (i == 0) {
                        TimeSheets ts = new TimeSheets("Start Time", "End Time", "Hours");
                        timesheetdata.add(ts);
                    }
                    TimeSheets ts = new TimeSheets(myList2.get(0), myList2.get(1), myList2.get(2));
                    timesheetdata.add(ts);
                }
            }
            else
            {
                TimeSheets ts = new TimeSheets("", "No Data Found", "");
                timesheetdata.add(ts);
            }

            ListAdapter adapter = new TimeSheetsListAdapter(this, R.layout.list_item, timesheetdata);
            list.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity; other items go to the default handling.
        if (item.getItemId()==android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
