/*
 * A status answer that also carries an aboutlist array, which is null when that key is absent.
 */
package drarenia.jds.com.drmihazc.models;

public class AppointmentListModel extends CheckOtpss {
    private Aboutlist[] aboutlist;

    public Aboutlist[] getAboutlist() {
        return aboutlist;
    }
}
