/*
 * A status answer that also carries a notification array, which is null when that key is absent.
 */
package drarenia.jds.com.drmihazc.models;

public class NoticeModels extends CheckOtpss {
    private Notification[] notification;

    public Notification[] getNotification() {
        return notification;
    }
}
