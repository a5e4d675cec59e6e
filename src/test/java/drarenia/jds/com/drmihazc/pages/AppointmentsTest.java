/*
 * Books appointments through the real TimePickerDialog and submit button, then reads what the list
 * screens show, with ServerTest's ApiServer answering. ApiServer keeps bookings in memory across
 * tests, so each test that books or lists uses its own mobile number and sees only its own rows.
 */
package drarenia.jds.com.drmihazc.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

import drarenia.jds.com.drmihazc.R;

public class AppointmentsTest extends ServerTest {

    /**
     * Clicking the time field shows the picker, which is then the latest dialog; setting and
     * confirming it feeds the screen just as a user would.
     */
    private static void pickTime(Appointments page, int hour, int minute) {
        page.times.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Appointments book(String name, int hour) throws InterruptedException {
        Appointments page = Robolectric.buildActivity(Appointments.class).setup().get();
        page.name.setText(name);
        pickTime(page, hour, 0);
        page.submit.performClick();
        // peek leaves the intent queued, so a caller can still take it with nextStartedClass, as
        // the first booking below does.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        return page;
    }

    @Test
    public void theTimePickedSetsThePlace() {
        Appointments page = Robolectric.buildActivity(Appointments.class).setup().get();
        pickTime(page, 10, 30);
        assertEquals("10:30", page.times.getText().toString());
        assertEquals("Greenfield Hospital Eastside", page.places.getText().toString());
        pickTime(page, 16, 0);
        assertEquals("Sunrise Child Care Near Central Plaza", page.places.getText().toString());
        pickTime(page, 13, 0);
        // 13:00 leaves the place empty and shows a toast, while 10:30 and 16:00 each give a
        // different place.
        assertEquals("", page.places.getText().toString());
        assertEquals("Please Select Correct Time", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitWithNoNameSendsNothing() {
        Appointments page = Robolectric.buildActivity(Appointments.class).setup().get();
        pickTime(page, 11, 0);
        page.submit.performClick();
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started, so the screen stayed where it was.
        assertNull(nextStarted(page));
    }

    @Test
    public void bookedAppointmentsAreListedForTheirMobile() throws Exception {
        // No other test uses this mobile, so the list holds just these two bookings, in the order
        // they were made.
        signedInAs("5550300");
        Appointments first = book("Riya", 10);
        assertEquals("Appointment Booked", ShadowToast.getTextOfLatestToast());
        assertEquals(DashBoardActivity.class.getName(), nextStartedClass(first));
        book("Kabir", 18);

        AppointmentList list = Robolectric.buildActivity(AppointmentList.class).setup().get();
        await(() -> list.lv.getAdapter() != null);
        ListAdapter rows = list.lv.getAdapter();
        assertEquals(2, rows.getCount());
        // ApiServer stamps each booking with today's date, so the expected value is computed
        // rather than fixed.
        assertEquals(LocalDate.now().toString(), text(rows, 0, R.id.date));
        assertEquals("Riya", text(rows, 0, R.id.name));
        assertEquals("10:00", text(rows, 0, R.id.time));
        assertEquals("Greenfield Hospital Eastside", text(rows, 0, R.id.place));
        assertEquals("Kabir", text(rows, 1, R.id.name));
        assertEquals("Sunrise Child Care Near Central Plaza", text(rows, 1, R.id.place));
    }

    @Test
    public void aMobileWithNoAppointmentsFindsNoData() throws Exception {
        signedInAs("5550399");
        AppointmentList list = Robolectric.buildActivity(AppointmentList.class).setup().get();
        // With no appointments no adapter is ever set, so this waits for the toast instead.
        awaitAnswer(list);
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertNull(list.lv.getAdapter());
    }

    @Test
    public void noticesListTheServersNotices() throws Exception {
        // The expected rows come from the same file ApiServer serves: one heading, a tab, then the
        // content on each line. The path is relative to the working directory, so the tests must
        // run from where stubs/ sits.
        List<String> held = Files.readAllLines(Path.of("stubs", "notices.txt"));
        NotificationActivity notices = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        await(() -> notices.datas.getAdapter() != null);
        ListAdapter rows = notices.datas.getAdapter();
        assertEquals(held.size(), rows.getCount());
        for (int i = 0; i < held.size(); i++) {
            // The server skips a line with no tab, so such a line would make the count above
            // differ from the file's line count.
            assertEquals(held.get(i), text(rows, i, R.id.heading) + "\t" + text(rows, i, R.id.content));
        }
    }
}
