/*
 * Loads notices from the server and lists them. onCreate prepares an empty list and queues one
 * POST with no parameters. On a successful reply each notice is copied into the list and a new
 * adapter is attached. A rejected reply or a network error shows a no-data toast and leaves the
 * list empty.
 */
package drarenia.jds.com.drmihazc.pages;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import drarenia.jds.com.drmihazc.R;
import drarenia.jds.com.drmihazc.adapter.NoticeboardAdapter;
import drarenia.jds.com.drmihazc.models.NoticeModels;
import drarenia.jds.com.drmihazc.models.Notification;
import drarenia.jds.com.drmihazc.network.ApiDataPoster;
import drarenia.jds.com.drmihazc.network.ApplicationApi;
import drarenia.jds.com.drmihazc.util.Apiurl;

public class NotificationActivity extends AppCompatActivity {
ListView datas;
    /**
     * Filled only in the success callback, with one entry per returned notice.
     */
    ArrayList<Notification> data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        datas=(ListView)findViewById(R.id.notificatins);
        data=new ArrayList<>();
        getNotices();
    }
    private void getNotices() {

        ApiDataPoster<NoticeModels> postData = new ApiDataPoster<NoticeModels>(Apiurl.noticeboard, NoticeModels.class, new Response.Listener<NoticeModels>() {
            @Override
            public void onResponse(NoticeModels answer) {
                // Success means either code "200" or message "Success"; one of the two is enough.
                if (answer.getSuccess().equals("200") || answer.getMessage().equals("Success")) {
                    Notification[] notices=answer.getNotification();
                    for (int i=0;i<notices.length;i++){
                        // Copies the heading, id, content and image name into a fresh object,
                        // keeping the server's order.
                        data.add(new Notification(notices[i].getHeading(),notices[i].getId(),notices[i].getContent(),notices[i].getImagename()));
                    }
                    NoticeboardAdapter adapters=new NoticeboardAdapter(NotificationActivity.this,data);
                    datas.setAdapter(adapters);

                }
                else {
                    Toast.makeText(NotificationActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(NotificationActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
            }
        }, getRequestParams());
        ApplicationApi.getRequestQueue().add(postData);

    }
    /**
     * The notice request needs no fields, so the body is an empty map.
     */
    private HashMap<String, String> getRequestParams() {
        return new HashMap<>();
    }
}
