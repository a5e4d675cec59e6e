/*
 * Base class for tests that use the server. Before each test it makes sure ApiServer is running
 * and points Apiurl at it. It also offers helpers to wait for Volley answers, take started
 * intents, read row text and store a signed-in mobile.
 */
package drarenia.jds.com.drmihazc.pages;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import drarenia.jds.com.drmihazc.util.Apiurl;
import stubs.ApiServer;

/** Starts the server stand-in on a free loopback port and points Apiurl's five pages at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    static ApiServer server;

    @Before
    public void pointApiurlAtStub() throws IOException {
        // The server is created once and kept in a static field, so tests sharing this class see
        // the users, OTPs and bookings left by earlier tests. Port 0 lets the system pick a free
        // port.
        if (server == null) {
            server = new ApiServer(0);
        }
        // All five URLs are set again before every test, which undoes any test that pointed one
        // elsewhere, as the network-error test does.
        String base = "http://127.0.0.1:" + server.port();
        Apiurl.registration = base + "/index.php";
        Apiurl.appointmentlist = base + "/getappointment.php";
        Apiurl.insertappointment = base + "/insertappointment.php";
        Apiurl.checkotp = base + "/otpindex.php";
        Apiurl.noticeboard = base + "/notices.php";
    }

    /** Lets Volley's answers through the paused main looper until done, for ten seconds at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms give the ten seconds. Idling the main looper after each sleep
        // delivers any Volley answer that was posted to it in the meantime.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** Waits for the activity to toast or start another one. */
    static void awaitAnswer(Activity activity) throws InterruptedException {
        await(() -> ShadowToast.getLatestToast() != null || shadowOf(activity).peekNextStartedActivity() != null);
    }

    static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next intent,
        // or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextStartedClass(Activity activity) {
        Intent next = nextStarted(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    static String text(ListAdapter adapter, int position, int id) {
        // A fresh row is built for each call, with no convertView and no parent.
        return ((TextView) adapter.getView(position, null, null).findViewById(id)).getText().toString();
    }

    static void signedInAs(String mobile) {
        RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .edit().putString("username", mobile).commit();
    }
}
