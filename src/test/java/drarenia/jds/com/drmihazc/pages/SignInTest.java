/*
 * Covers sign-in. The launcher opens Signin, and a mobile and name get an OTP that the server
 * issues and the app stores. Entering that OTP opens the dashboard and removes it. Empty fields
 * are refused before any request is made, and a wrong OTP or a network failure shows a toast
 * without moving on.
 */
package drarenia.jds.com.drmihazc.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import drarenia.jds.com.drmihazc.R;
import drarenia.jds.com.drmihazc.network.ApplicationApi;
import drarenia.jds.com.drmihazc.util.Apiurl;

public class SignInTest extends ServerTest {

    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE);

    @Test
    public void launcherOpensSignInWithTheRequestQueueMade() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ApplicationApi);
        assertTrue(ApplicationApi.getRequestQueue() != null);
        // Taking the class from the package's launch intent checks the manifest's launcher entry
        // instead of naming Signin directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        Object opened = Robolectric.buildActivity(launcher.asSubclass(android.app.Activity.class), launch).setup().get();
        assertTrue(opened instanceof Signin);
    }

    @Test
    public void signInThenTheIssuedOtpOpensTheDashboard() throws Exception {
        Signin signin = Robolectric.buildActivity(Signin.class).setup().get();
        signin.mobileno.setText("5550100");
        signin.name.setText("Asha");
        // The server answers the login with a fresh six-digit OTP, which the app is expected to
        // store under otp, next to username.
        signin.findViewById(R.id.login).performClick();
        awaitAnswer(signin);
        assertEquals(OtpActivity.class.getName(), nextStartedClass(signin));
        assertEquals("5550100", prefs.getString("username", null));
        String otp = prefs.getString("otp", null);
        assertTrue(otp != null && !otp.isEmpty());

        OtpActivity otpActivity = Robolectric.buildActivity(OtpActivity.class).setup().get();
        otpActivity.otps.setText(otp);
        otpActivity.findViewById(R.id.submit).performClick();
        awaitAnswer(otpActivity);
        assertEquals(DashBoardActivity.class.getName(), nextStartedClass(otpActivity));
        // The server accepts each OTP only once, and after success the app drops its copy but
        // keeps the signed-in mobile.
        assertFalse(prefs.contains("otp"));
        assertEquals("5550100", prefs.getString("username", null));
    }

    @Test
    public void emptyFieldsSetTheirErrorAndSendNothing() {
        List<Request<?>> sent = new ArrayList<>();
        // Every event of every request added to the queue is recorded, so an empty list shows that
        // no request was even queued.
        ApplicationApi.getRequestQueue().addRequestEventListener((request, event) -> sent.add(request));
        Signin signin = Robolectric.buildActivity(Signin.class).setup().get();
        signin.name.setText("Asha");
        signin.findViewById(R.id.login).performClick();
        // Each field is tested on its own: first only the mobile is empty, then only the name.
        assertEquals("Please enter mobile number", signin.mobileno.getError().toString());

        signin.mobileno.setText("5550101");
        signin.name.setText("");
        signin.findViewById(R.id.login).performClick();
        assertEquals("Please enter name", signin.name.getError().toString());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void aWrongOtpToastsAndStays() throws Exception {
        OtpActivity otpActivity = Robolectric.buildActivity(OtpActivity.class).setup().get();
        // The server never issued an OTP of "wrong", so it rejects it with its own message, while
        // the toast checked below is the app's own text.
        otpActivity.otps.setText("wrong");
        otpActivity.findViewById(R.id.submit).performClick();
        awaitAnswer(otpActivity);
        assertEquals("Mobile number is not register", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(otpActivity));
        assertFalse(otpActivity.isFinishing());
    }

    @Test
    public void aNetworkErrorToastsSomethingWentWrong() throws Exception {
        // Port 1 on loopback is assumed to have no listener, so the connection fails and Volley's
        // error path runs. ServerTest restores the real URL before the next test.
        Apiurl.checkotp = "http://127.0.0.1:1/otpindex.php";
        OtpActivity otpActivity = Robolectric.buildActivity(OtpActivity.class).setup().get();
        otpActivity.otps.setText("123456");
        otpActivity.findViewById(R.id.submit).performClick();
        awaitAnswer(otpActivity);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
