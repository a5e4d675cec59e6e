/*
 * Booking screen where the user picks a time, the place is derived from the hour, the user enters
 * a name and the booking is submitted to the server. A timer thread rotates a three-image banner
 * by posting to a main-thread handler every few seconds, and onDestroy stops it. The time picker's
 * callback writes both the time field and the place field. The submit handler rejects any empty
 * field before bookappointment sends the name, stored mobile, time and place. A successful reply
 * opens the dashboard and closes this screen.
 */
package drarenia.jds.com.drmihazc.pages;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import drarenia.jds.com.drmihazc.R;
import drarenia.jds.com.drmihazc.adapter.SliderAdapter;
import drarenia.jds.com.drmihazc.models.CheckOtpss;
import drarenia.jds.com.drmihazc.network.ApiDataPoster;
import drarenia.jds.com.drmihazc.network.ApplicationApi;
import drarenia.jds.com.drmihazc.util.Apiurl;

public class Appointments extends AppCompatActivity implements View.OnClickListener {
    ViewPager viewPager;
    SliderAdapter myCustomPagerAdapter;
    /**
     * Banner images in display order. NUM_PAGES has to match this array's length, or the rotation
     * would skip images or ask the pager for a page past the end.
     */
    int[] images = {R.drawable.banner1, R.drawable.slide2, R.drawable.slide3};
    /**
     * Index of the next banner page to show. Only the Update runnable changes it, and that
     * runnable runs on the main thread.
     */
    int currentPage = 0;
    int NUM_PAGES = 3;
    Timer timer;
    /**
     * The first page switch comes 500 ms after start, and then one follows every 3000 ms.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    EditText name;
    TextView times,places;
    /**
     * Hour and minute of the last picked time. They are set before the place is chosen from the
     * hour.
     */
    int hour, min;
    Button submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointments);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        name = (EditText) findViewById(R.id.name);
        times = (TextView) findViewById(R.id.times);
        places = (TextView) findViewById(R.id.places);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        myCustomPagerAdapter = new SliderAdapter(this, images);
        viewPager.setAdapter(myCustomPagerAdapter);
        // The handler is created on the main thread in onCreate, so the posted Update runs on the
        // UI thread where the pager may be changed. The timer's own thread only posts to it.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps the counter: pages 0, 1 and 2 are shown, then at 3 it resets so the next
                // tick shows page 0 again.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // Post-increment shows the current page and then advances. For example,
                // currentPage 2 shows page 2 and leaves the counter at 3, which the next run
                // resets.
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
        //time Picker
        times.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens at 00:00 in 12-hour mode, because the last argument is false.
                TimePickerDialog timePickerDialog = new TimePickerDialog(Appointments.this, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // The time is always stored as zero-padded 24-hour text, so 9:05 becomes
                        // "09:05". This happens even when the hour is then rejected below.
                        times.setText(String.format("%02d:%02d", selectedHour, selectedMinute));
                        hour = selectedHour;
                        min = selectedMinute;
                        // Only the hour is checked, so 12:59 still counts as the first slot while
                        // 13:00 falls to the else branch. The 15 to 17 and 18 to 20 ranges both
                        // map to the same second place.
                        if (hour >= 10 && hour <= 12) {
                            places.setText("Greenfield Hospital Eastside");
                        } else if (hour >= 15 && hour <= 17) {
                            places.setText("Sunrise Child Care Near Central Plaza");
                        } else if (hour >= 18 && hour <= 20) {
                            places.setText("Sunrise Child Care Near Central Plaza");
                        } else {
                            // The time text stays filled for a rejected hour, so clearing the
                            // place is what makes the submit check fail for this time.
                            if(!places.getText().toString().equals(""))
                            {
                                places.setText("");
                            }
                            Toast.makeText(Appointments.this, "Please Select Correct Time", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 0, 0, false);

                timePickerDialog.show();
            }
        });
    }

    /**
     * Sends the booking. On success it shows a toast, opens the dashboard and finishes this screen
     * so that back does not return to the form. Any other reply or an error keeps the form as it
     * was filled.
     */
    private void bookappointment() {
        ApiDataPoster<CheckOtpss> postData = new ApiDataPoster<CheckOtpss>(Apiurl.insertappointment, CheckOtpss.class, new Response.Listener<CheckOtpss>() {
            @Override
            public void onResponse(CheckOtpss answer) {
                if (answer.getSuccess().equals("200") || answer.getMessage().equals("Success")) {
                    Toast.makeText(Appointments.this, "Appointment Booked", Toast.LENGTH_SHORT).show();
                    Intent i=new Intent(Appointments.this,DashBoardActivity.class);
                    startActivity(i);
                    finish();
                }
                else {
                    Toast.makeText(Appointments.this, "Appointment not register", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Appointments.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }, getRequestParams());
        ApplicationApi.getRequestQueue().add(postData);

    }
    /**
     * Reads the form values at the moment the request is built. The mobile number comes from the
     * "username" entry in "myprefs", or is an empty string when none is stored.
     */
    private HashMap<String, String> getRequestParams() {
        SharedPreferences sharedPref =getApplicationContext().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name.getText().toString());
        params.put("mobile",sharedPref.getString("username",""));
        params.put("time", times.getText().toString());
        params.put("place",places.getText().toString());
        return params;
    }
    @Override
    public void onClick(View view) {
     // The checks run in the order time, name, place, and only the first empty field is reported.
     // A request is sent only when all three fields hold text.
     if(view.getId()==R.id.submit)
     {
         if(times.getText().toString().equals(""))
         {
             Toast.makeText(this, "Please select time", Toast.LENGTH_SHORT).show();
         }
         else if(name.getText().toString().equals(""))
         {
             Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show();
         }
        else if(places.getText().toString().equals(""))
         {
             Toast.makeText(this, "Please enter time for place", Toast.LENGTH_SHORT).show();
         }
         else {
            bookappointment();
         }

     }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread. Without this the task would keep posting page changes after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }
}
