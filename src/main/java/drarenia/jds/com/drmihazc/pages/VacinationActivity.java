/*
 * Shows a fixed vaccination schedule in a ListView. The schedule is a hard-coded list of age and
 * vaccine pairs built in onCreate and passed to VacineListAdapter, and nothing is fetched or
 * saved.
 */
package drarenia.jds.com.drmihazc.pages;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.ArrayList;

import drarenia.jds.com.drmihazc.R;
import drarenia.jds.com.drmihazc.adapter.VacineListAdapter;
import drarenia.jds.com.drmihazc.models.VacineModel;

public class VacinationActivity extends AppCompatActivity {

    ListView lv;
    ArrayList<VacineModel> data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacination2);
        lv=(ListView)findViewById(R.id.lv);
        // The list is rebuilt each time the activity is created, and the order of the adds is the
        // order passed to the adapter.
        data=new ArrayList<>();
        // Each entry pairs an age label with its vaccines joined by newlines, so one row holds
        // several vaccines. A trailing newline, as in the 9 months entry, leaves an empty last
        // line.
        data.add(new VacineModel("At Birth","BCG\nOPV 0\nHep- B 1"));
        data.add(new VacineModel("6 weeks","Hep- B 2\nDTP 1\nHib 1\nIPV 1\nPCV 1\nRota 1"));
        data.add(new VacineModel("10 weeks","Hep- B 3\nDTP 2\nHib 2\nIPV 2\nPCV 2\nRota 2"));
        data.add(new VacineModel("14 weeks","Hep- B 4\nDTP 3\nHib 3\nIPV 3\nPCV 3\nRota 3"));
        data.add(new VacineModel("6 months","TCV\nInfluenza1"));
        data.add(new VacineModel("7 months","Influenza 2"));
        data.add(new VacineModel("9 months","MMR1\nMCV1\n"));
        data.add(new VacineModel("12 months","JE 1'\nHep -A 1\nMCV2"));
        data.add(new VacineModel("13 months","JE 2'"));
        data.add(new VacineModel("15 months","PCV B1'\nMMR2\nVaricella 1\n"));
        data.add(new VacineModel("16 - 18 months","DTP B1\nIPV B1 \nHib B1\nHep-A 2\n"));
        data.add(new VacineModel("4-6 Years","DTP B 2'\nMMR3\nVaricella 2 ' \n"));
        data.add(new VacineModel("9-14 Years","Tdap\nHPV 1 & 2 (0 & 6 months)\n"));
        data.add(new VacineModel("15-18 Years","Td"));

        // The adapter gets this activity as its Context along with the finished list.
        VacineListAdapter adapter=new VacineListAdapter(this,data);
        lv.setAdapter(adapter);
    }
}
