/*
 * Fetches the signed-in user's appointments from the server and shows them in a list. onCreate
 * creates the empty row list and then queues one POST through the shared Volley queue. The request
 * body carries the mobile number saved in preferences. On a successful reply each returned entry
 * is copied into the list and a new adapter is attached. On a rejected reply or a network error a
 * short toast appears and the list stays empty.
 */
package drarenia.jds.com.drmihazc.pages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import drarenia.jds.com.drmihazc.R;
import drarenia.jds.com.drmihazc.adapter.AppointmentListAdapter;
import drarenia.jds.com.drmihazc.models.Aboutlist;
import drarenia.jds.com.drmihazc.models.AppointmentListModel;
import drarenia.jds.com.drmihazc.network.ApiDataPoster;
import drarenia.jds.com.drmihazc.network.ApplicationApi;
import drarenia.jds.com.drmihazc.util.Apiurl;

public class AppointmentList extends AppCompatActivity {
    ListView lv;
/**
 * Rows for the adapter. This list is created empty in onCreate and filled only by the success
 * callback, so it must exist before getAppointments is called.
 */
ArrayList<Aboutlist>data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_list);
        lv=(ListView)findViewById(R.id.lv);
        data=new ArrayList<>();
        getAppointments();
    }

    private void getAppointments() {

        ApiDataPoster<AppointmentListModel> postData = new ApiDataPoster<AppointmentListModel>(Apiurl.appointmentlist, AppointmentListModel.class, new Response.Listener<AppointmentListModel>() {
            @Override
            public void onResponse(AppointmentListModel answer) {
                // A reply counts as success when either the code is "200" or the message is
                // "Success". Anything else falls to the no-data toast.
                if (answer.getSuccess().equals("200") || answer.getMessage().equals("Success")) {
                    Aboutlist[] appointments=answer.getAboutlist();
                    // Each entry is rebuilt field by field into a new object in the server's
                    // order, so three returned appointments give three rows in that same order.
                    for (int i=0;i<appointments.length;i++){
                        data.add(new Aboutlist(appointments[i].getDate(),appointments[i].getName(),appointments[i].getMobile(),appointments[i].getId(),appointments[i].getTime(),appointments[i].getPlace()));
                    }
                    // The adapter is created only after the loop has filled the list, so the view
                    // shows every row at once.
                    AppointmentListAdapter adapters=new AppointmentListAdapter(AppointmentList.this,data);
                    lv.setAdapter(adapters);

                }
                else {
                    Toast.makeText(AppointmentList.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(AppointmentList.this, "No Data Found", Toast.LENGTH_SHORT).show();
            }
        }, getRequestParams());
        ApplicationApi.getRequestQueue().add(postData);

    }
    /**
     * Reads the mobile number stored under "username" in the "myprefs" file and sends it as
     * "mobile". If nothing is stored, the value sent is an empty string.
     */
    private HashMap<String, String> getRequestParams() {
        SharedPreferences sharedPref =getApplicationContext().getSharedPreferences("myprefs", Context.MODE_PRIVATE);      HashMap<String, String> params = new HashMap<>();
        params.put("mobile",sharedPref.getString("username",""));
        return params;
    }
}
