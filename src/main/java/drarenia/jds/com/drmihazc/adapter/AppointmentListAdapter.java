/*
 * Fills each item_appointment row from one Aboutlist, setting the date, name, time and place views
 * to that appointment's strings.
 */
package drarenia.jds.com.drmihazc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import drarenia.jds.com.drmihazc.R;
import drarenia.jds.com.drmihazc.models.Aboutlist;

/** A row an appointment: its date, name, time and place. */
public class AppointmentListAdapter extends ArrayAdapter<Aboutlist> {

    public AppointmentListAdapter(Context context, ArrayList<Aboutlist> appointments) {
        // ArrayAdapter first writes each item's toString() into R.id.date, and getView then
        // overwrites it, so that id must name a TextView in item_appointment.
        super(context, R.layout.item_appointment, R.id.date, appointments);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call inflates a new row or reuses convertView, so every field is set again
        // below and a reused row keeps no stale text.
        View row = super.getView(position, convertView, parent);
        Aboutlist appointment = getItem(position);
        ((TextView) row.findViewById(R.id.date)).setText(appointment.getDate());
        ((TextView) row.findViewById(R.id.name)).setText(appointment.getName());
        ((TextView) row.findViewById(R.id.time)).setText(appointment.getTime());
        ((TextView) row.findViewById(R.id.place)).setText(appointment.getPlace());
        return row;
    }
}
