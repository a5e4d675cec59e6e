/*
 * Fills each item_vacine row with one VacineModel's age and its vaccine list.
 */
package drarenia.jds.com.drmihazc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import drarenia.jds.com.drmihazc.R;
import drarenia.jds.com.drmihazc.models.VacineModel;

/** A row an age of the schedule: the age beside its vaccines. */
public class VacineListAdapter extends ArrayAdapter<VacineModel> {

    public VacineListAdapter(Context context, ArrayList<VacineModel> schedule) {
        // ArrayAdapter writes each item's toString() into R.id.age and getView overwrites it, so
        // the id must be a TextView in item_vacine.
        super(context, R.layout.item_vacine, R.id.age, schedule);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows arrive as convertView, so both fields are set again.
        View row = super.getView(position, convertView, parent);
        VacineModel vaccine = getItem(position);
        ((TextView) row.findViewById(R.id.age)).setText(vaccine.getAge());
        ((TextView) row.findViewById(R.id.vaccines)).setText(vaccine.getVaccines());
        return row;
    }
}
