package modal;

/**
 * One timeline entry: a formatted date, its message and a drawable resource id for the icon.
 */
public class TimeLineModal {
    String date;
    String title;
    int imageId;

    public TimeLineModal(String date, String title, int imageId) {
        this.date = date;
        this.title = title;
        this.imageId = imageId;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public int getImageId() {
        return imageId;
    }
}
