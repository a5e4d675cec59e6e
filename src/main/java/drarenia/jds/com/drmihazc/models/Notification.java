/*
 * Holds one notice's heading, id, content and image name as given, and exposes them only through
 * getters.
 */
package drarenia.jds.com.drmihazc.models;

/** One notice of the notice board. */
public class Notification {
    /**
     * Gson fills these fields by name and bypasses the constructor; any missing key leaves its
     * field null.
     */
    private String heading, id, content, imagename;

    public Notification(String heading, String id, String content, String imagename) {
        this.heading = heading;
        this.id = id;
        this.content = content;
        this.imagename = imagename;
    }

    public String getHeading() {
        return heading;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getImagename() {
        return imagename;
    }
}
