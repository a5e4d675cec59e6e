/*
 * Fills each item_notice row with one Notification's heading and content; the notice's id and
 * imagename are not shown.
 */
package drarenia.jds.com.drmihazc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import drarenia.jds.com.drmihazc.R;
import drarenia.jds.com.drmihazc.models.Notification;

/** A row a notice: its heading over its content. */
public class NoticeboardAdapter extends ArrayAdapter<Notification> {

    public NoticeboardAdapter(Context context, ArrayList<Notification> notices) {
        // ArrayAdapter writes the item's toString() into R.id.heading first and getView replaces
        // it, so the id must be a TextView in item_notice.
        super(context, R.layout.item_notice, R.id.heading, notices);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows come back through convertView, so both fields are reset each time.
        View row = super.getView(position, convertView, parent);
        Notification notice = getItem(position);
        ((TextView) row.findViewById(R.id.heading)).setText(notice.getHeading());
        ((TextView) row.findViewById(R.id.content)).setText(notice.getContent());
        return row;
    }
}
