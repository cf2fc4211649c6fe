/*
 * Turns a list of TimeSheets into three-column rows showing start time, end time and hours, using
 * the row layout passed to the constructor. A cell whose text equals its column label ("Start
 * Time", "End Time", "Hours") is styled as a header.
 */
package android.itcs.webclock.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.itcs.webclock.R;
import android.itcs.webclock.TimeSheets;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class TimeSheetsListAdapter extends ArrayAdapter<TimeSheets> {
    private Context mContext;
    int mResource;
    /**
     * resource must be a layout containing lblListItem, lblListItem1 and lblListItem2, because
     * getView looks up all three in every row it inflates.
     */
    public TimeSheetsListAdapter(Context context, int resource, ArrayList<TimeSheets> objects) {
        super(context, resource, objects);
        mContext = context;
        mResource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        //get the timesheet information
        String startTime = getItem(position).getStartTime();
        String endTime = getItem(position).getEndTime();
        String hours = getItem(position).getHours();

            // A fresh row is inflated on every call and any recycled convertView is discarded.
            // Because of this, the bold 20sp header styling never carries over into a later data
            // row.
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(mResource, parent, false);

            TextView lblStartTime = convertView.findViewById(R.id.lblListItem);
            TextView lblEndTime = convertView.findViewById(R.id.lblListItem1);
            TextView lblHours = convertView.findViewById(R.id.lblListItem2);

        // header row is shown bold and larger
        if(startTime.equals("Start Time")){
            lblStartTime.setTypeface(null, Typeface.BOLD);
            lblStartTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        }
        // Each column is checked on its own. For example, an item whose end time is "End Time" but
        // whose other fields are ordinary gets only its middle cell styled as a header.
        if(endTime.equals("End Time")){
            lblEndTime.setTypeface(null, Typeface.BOLD);
            lblEndTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        }
        if(hours.equals("Hours")){
            lblHours.setTypeface(null, Typeface.BOLD);
            lblHours.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        }

        lblStartTime.setText(startTime);
        lblEndTime.setText(endTime);
        lblHours.setText(hours);

        return convertView;
    }
}
