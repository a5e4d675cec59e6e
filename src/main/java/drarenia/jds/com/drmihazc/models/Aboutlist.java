/*
 * Holds one appointment's six strings exactly as they were passed in, and exposes them only
 * through getters.
 */
package drarenia.jds.com.drmihazc.models;

/** One booked appointment. */
public class Aboutlist {
    /**
     * Gson sets these fields by name without calling the constructor, so a JSON key that matches
     * no field name leaves that field null.
     */
    private String date, name, mobile, id, time, place;

    public Aboutlist(String date, String name, String mobile, String id, String time, String place) {
        this.date = date;
        this.name = name;
        this.mobile = mobile;
        this.id = id;
        this.time = time;
        this.place = place;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getPlace() {
        return place;
    }
}
