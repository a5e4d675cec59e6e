package drarenia.jds.com.drmihazc.models;

/** A dashboard tile: its title, its icon's drawable id and its colour as a hex string. */
public class ShowDashboardModel {
    private String title;
    private int image;
    private String color;

    public ShowDashboardModel(String title, int image, String color) {
        this.title = title;
        this.image = image;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public String getColor() {
        return color;
    }
}
