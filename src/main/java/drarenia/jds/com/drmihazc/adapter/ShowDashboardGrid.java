/*
 * Builds each item_dashboard tile from one ShowDashboardModel: its background comes from the
 * model's colour string, its icon from a drawable id and its title from the model's title.
 */
package drarenia.jds.com.drmihazc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import drarenia.jds.com.drmihazc.R;
import drarenia.jds.com.drmihazc.models.ShowDashboardModel;

/** The dashboard's tiles: icon and title on the tile's colour. */
public class ShowDashboardGrid extends ArrayAdapter<ShowDashboardModel> {

    public ShowDashboardGrid(Context context, List<ShowDashboardModel> tiles) {
        // ArrayAdapter puts each model's toString() into R.id.title first, and getView then
        // replaces it.
        super(context, R.layout.item_dashboard, R.id.title, tiles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View tile = super.getView(position, convertView, parent);
        ShowDashboardModel model = getItem(position);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for any other string, for example a colour without its '#', so
        // the tile is never drawn.
        tile.setBackgroundColor(Color.parseColor(model.getColor()));
        ((ImageView) tile.findViewById(R.id.icon)).setImageResource(model.getImage());
        ((TextView) tile.findViewById(R.id.title)).setText(model.getTitle());
        return tile;
    }
}
