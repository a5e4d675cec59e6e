/*
 * Main menu shown after sign-in and after a booking, with a timer-rotated banner pager above a
 * grid of eight tiles. Each tile's grid position selects the screen to open, so the order in which
 * tiles are added to data1 must match the position checks in the click listener. The last tile
 * logs out by wiping all saved preferences, opening the sign-in screen and finishing this one. The
 * banner timer is cancelled in onDestroy.
 */
package drarenia.jds.com.drmihazc.pages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import drarenia.jds.com.drmihazc.R;
import drarenia.jds.com.drmihazc.adapter.ShowDashboardGrid;
import drarenia.jds.com.drmihazc.adapter.SliderAdapter;
import drarenia.jds.com.drmihazc.models.ShowDashboardModel;

public class DashBoardActivity extends AppCompatActivity {
    ViewPager viewPager;
    SliderAdapter myCustomPagerAdapter;
    /**
     * Same three-image rotation as the booking screen, so NUM_PAGES must equal this array's
     * length.
     */
    int[] images = {R.drawable.banner1, R.drawable.slide2, R.drawable.slide3};
    int currentPage = 0;
    int NUM_PAGES = 3;
    Timer timer;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    /**
     * Tile models in grid order. Index i in this list is the position the click listener receives.
     */
    List<ShowDashboardModel> data1;
    GridView dashBoardMenu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        myCustomPagerAdapter = new SliderAdapter(this, images);
        viewPager.setAdapter(myCustomPagerAdapter);
        // The handler is bound to the main thread, so page changes run on the UI thread while the
        // timer thread only posts.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // At 3 the counter wraps to 0, giving the cycle 0, 1, 2, 0.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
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

        dashBoardMenu = (GridView) findViewById(R.id.grids);
        data1 = new ArrayList<ShowDashboardModel>();
        // Each tile holds a label, an icon and a colour string. This tile is position 0, and the
        // logout tile added last is position 7.
        data1.add(new ShowDashboardModel("Schedule Appointment", R.drawable.shedule_appointment_logo, "#017acd"));
        data1.add(new ShowDashboardModel("Previous Appointments", R.drawable.ic_previousappointments, "#7B68EE"));
        data1.add(new ShowDashboardModel("Vacination", R.drawable.ic_vacination, "#7B68EE"));
        data1.add(new ShowDashboardModel("Notification", R.drawable.ic_notifications, "#7B68EE"));
        data1.add(new ShowDashboardModel("Child Growth", R.drawable.ic_growth, "#7B68EE"));
      data1.add(new ShowDashboardModel("About Doctor", R.drawable.profile_logo, "#47630e"));
        data1.add(new ShowDashboardModel("Contact Us", R.drawable.ic_account, "#47630e"));
        data1.add(new ShowDashboardModel("Logout", R.drawable.ic_power, "#ff6c24"));
        ShowDashboardGrid adapterGridMenu = new ShowDashboardGrid(this, data1);
        dashBoardMenu.setAdapter(adapterGridMenu);

        // Positions 0 to 6 each open one screen on top of the dashboard, which stays on the back
        // stack. Position 7 logs out, and any position outside 0 to 7 does nothing.
        dashBoardMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (position == 0) {
                    Intent intent = new Intent(DashBoardActivity.this, Appointments.class);
                    startActivity(intent);
                }
                else  if (position == 1) {
                    Intent intent = new Intent(DashBoardActivity.this, AppointmentList.class);
                    startActivity(intent);
                }
                else  if (position == 2) {
                    Intent intent = new Intent(DashBoardActivity.this, VacinationActivity.class);
                    startActivity(intent);
                }
                else  if (position == 3) {
                    Intent intent = new Intent(DashBoardActivity.this, NotificationActivity.class);
                    startActivity(intent);
                }
                else  if (position == 4) {
                    Intent intent = new Intent(DashBoardActivity.this, ChildGrowth.class);
                    startActivity(intent);
                }
                else  if (position == 5) {
                    Intent intent = new Intent(DashBoardActivity.this, AboutDoctor.class);
                    startActivity(intent);
                }
                else  if (position == 6) {
                    Intent intent = new Intent(DashBoardActivity.this, ContactUsActivity.class);
                    startActivity(intent);
                }
                else  if (position == 7) {
                    // Clears every key in "myprefs", including the stored mobile number that other
                    // screens send as "mobile".
                    SharedPreferences sharedPref =getApplicationContext().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                    // commit writes synchronously, so the wipe is on disk before the sign-in
                    // screen starts.
                    sharedPref.edit().clear().commit();
                    Intent intent = new Intent(DashBoardActivity.this, Signin.class);
                    startActivity(intent);
                    // Finishing removes the dashboard, so pressing back from sign-in does not
                    // return to the menu.
                    finish();
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Stops the banner timer. Otherwise its thread would keep posting to a pager whose
        // activity has been destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
