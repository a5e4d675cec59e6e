/*
 * Checks the dashboard and the screens it opens, without the server. It covers the tile grid and
 * what each tile starts, the banner slider's count and automatic step, that the screens' timers
 * are cancelled on destroy, logout, and the fixed content of the vaccination, growth, contact and
 * about screens.
 */
package drarenia.jds.com.drmihazc.pages;

import static drarenia.jds.com.drmihazc.pages.ServerTest.nextStarted;
import static drarenia.jds.com.drmihazc.pages.ServerTest.nextStartedClass;
import static drarenia.jds.com.drmihazc.pages.ServerTest.signedInAs;
import static drarenia.jds.com.drmihazc.pages.ServerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import drarenia.jds.com.drmihazc.R;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void tilesOpenTheirScreens() {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ListAdapter tiles = dashboard.dashBoardMenu.getAdapter();
        // There are eight tiles: the first seven open the screens listed in opened, in that order,
        // and the last, at position 7, logs out.
        assertEquals(8, tiles.getCount());
        assertEquals("Schedule Appointment", text(tiles, 0, R.id.title));
        assertEquals("Logout", text(tiles, 7, R.id.title));
        Class<?>[] opened = {Appointments.class, AppointmentList.class, VacinationActivity.class,
                NotificationActivity.class, ChildGrowth.class, AboutDoctor.class, ContactUsActivity.class};
        for (int i = 0; i < opened.length; i++) {
            // A null view still reaches the grid's click listener with the position. Each click is
            // checked at once, because nextStartedClass takes one intent off the queue per call.
            dashboard.dashBoardMenu.performItemClick(null, i, i);
            assertEquals(opened[i].getName(), nextStartedClass(dashboard));
        }
    }

    @Test
    public void sliderHoldsTheBannersAndMovesOn() throws InterruptedException {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        assertEquals(3, dashboard.viewPager.getAdapter().getCount());
        // Real time has to pass for the slider's Timer thread to post its step, and idling the
        // paused main looper then runs that step. The test expects exactly one step in 4.5
        // seconds, moving from page 0 to page 1.
        Thread.sleep(4500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dashboard.viewPager.getCurrentItem());
    }

    @Test
    public void slidersStopWhenTheirScreensClose() {
        // Timer.schedule throws IllegalStateException once its Timer is cancelled, so this proves
        // both screens cancel their timers by the time destroy returns.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().destroy().get();
        Appointments booking = Robolectric.buildActivity(Appointments.class).setup().destroy().get();
        for (Timer timer : List.of(dashboard.timer, booking.timer)) {
            assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0));
        }
    }

    @Test
    public void logoutClearsThePreferencesAndOpensSignIn() {
        // A value is stored first, so empty preferences afterwards show that logout cleared them.
        signedInAs("5550200");
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        dashboard.dashBoardMenu.performItemClick(null, 7, 7);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", 0).getAll().isEmpty());
        assertEquals(Signin.class.getName(), nextStartedClass(dashboard));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void vaccinationScheduleListsTheAges() {
        ListAdapter ages = Robolectric.buildActivity(VacinationActivity.class).setup().get().lv.getAdapter();
        // There are fourteen ages, from At Birth at position 0 to 15-18 Years at 13, and an age's
        // vaccines keep their newline separators.
        assertEquals(14, ages.getCount());
        assertEquals("At Birth", text(ages, 0, R.id.age));
        assertEquals("BCG\nOPV 0\nHep- B 1", text(ages, 0, R.id.vaccines));
        assertEquals("15-18 Years", text(ages, 13, R.id.age));
    }

    @Test
    public void childGrowthShowsBothCharts() {
        ChildGrowth growth = Robolectric.buildActivity(ChildGrowth.class).setup().get();
        assertNotNull(growth.imgs1.getDrawable());
        assertNotNull(growth.imgs2.getDrawable());
    }

    @Test
    public void contactUsLinkOpensTheBrowser() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        contact.webs.performClick();
        Intent browse = nextStarted(contact);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // A link sent as ACTION_VIEW with the site as its data is what Android resolves to a
        // browser.
        assertEquals("http://pediatric-care.example", browse.getDataString());
    }

    @Test
    public void keptTwinsAndAboutDoctorOpenWithTheirLayouts() {
        for (Class<? extends Activity> page : List.of(AboutDoctor.class, Contactus.class, Drprofile.class,
                PreviousAppointments.class, Vacination.class)) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            // A content view holding exactly one child, the layout's root, shows that each screen
            // set a content view.
            assertEquals(1, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
