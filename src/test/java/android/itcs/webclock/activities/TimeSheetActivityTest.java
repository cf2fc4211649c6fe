/*
 * Robolectric tests for TimeSheetActivity. Each test stores a sheet in preferences as a JSON array
 * of [start, end, hours] rows, then starts the activity with a TimeSheetType extra. The extra sets
 * the title text and chooses which stored key is listed. The test then reads the list back through
 * its adapter, one row at a time. An absent or empty sheet gives a single "No Data Found" row, and
 * the Up item finishes the screen.
 */
package android.itcs.webclock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.itcs.webclock.AppTestCase;
import android.itcs.webclock.R;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class TimeSheetActivityTest extends AppTestCase {

    @Test
    public void currentSheetShowsHeaderThenOneRowPerEntry() {
        // Two stored entries must become three list rows: the header, then one per entry. For
        // example, ["08:00","12:00","4"] reads as "08:00|12:00|4".
        prefs().putString("CurrentTimeSheet", "[[\"08:00\",\"12:00\",\"4\"],[\"13:00\",\"17:30\",\"4.5\"]]")
                .commitPrefs();

        TimeSheetActivity sheet = startSheet("Current TimeSheet");

        assertEquals("Current TimeSheet", ((TextView) sheet.findViewById(R.id.textViewTS)).getText().toString());
        // The header is row 0 of the adapter itself, so the count is the number of entries plus
        // one.
        assertEquals(List.of("Start Time|End Time|Hours", "08:00|12:00|4", "13:00|17:30|4.5"), rows(sheet));
    }

    @Test
    public void previousSheetReadsPreviousTimeSheet() {
        // Both keys hold data, so only the extra can explain why the 07:00 row appears and the
        // 08:00 row does not.
        prefs().putString("CurrentTimeSheet", "[[\"08:00\",\"12:00\",\"4\"]]")
                .putString("PreviousTimeSheet", "[[\"07:00\",\"15:00\",\"8\"]]").commitPrefs();

        TimeSheetActivity sheet = startSheet("Previous TimeSheet");

        assertEquals(List.of("Start Time|End Time|Hours", "07:00|15:00|8"), rows(sheet));
    }

    @Test
    public void nothingCachedShowsNoDataFound() {
        // Nothing has been stored yet, so this covers a missing key. The placeholder row has empty
        // first and third columns.
        assertEquals(List.of("|No Data Found|"), rows(startSheet("Current TimeSheet")));

        // An empty sheet as read back from disk: equal to "" but not the same object.
        prefs().putString("CurrentTimeSheet", new String("")).putString("PreviousTimeSheet", new String(""))
                .commitPrefs();
        assertEquals(List.of("|No Data Found|"), rows(startSheet("Current TimeSheet")));
        // The empty value must give the placeholder for both sheet types, not only the current
        // one.
        assertEquals(List.of("|No Data Found|"), rows(startSheet("Previous TimeSheet")));
    }

    @Test
    public void upFinishesTheScreen() {
        TimeSheetActivity sheet = startSheet("Current TimeSheet");

        // Clicking android.R.id.home through the shadow stands for the action-bar Up button.
        shadowOf(sheet).clickMenuItem(android.R.id.home);

        assertTrue(sheet.isFinishing());
    }

    private static TimeSheetActivity startSheet(String type) {
        return start(TimeSheetActivity.class,
                intent(TimeSheetActivity.class).putExtra("TimeSheetType", type));
    }

    /** The list's rows as the user reads them, columns joined by "|". */
    private static List<String> rows(TimeSheetActivity sheet) {
        ListView list = sheet.findViewById(R.id.listViewTS);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row each time, so one row's text
            // cannot leak into the next.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(text(row, R.id.lblListItem) + "|" + text(row, R.id.lblListItem1) + "|"
                    + text(row, R.id.lblListItem2));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
