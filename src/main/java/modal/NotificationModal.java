/*
 * Holds one row of the notification list, read by its getters. The eight-argument constructor
 * leaves timeStamp null; the nine-argument one delegates to it and then sets timeStamp.
 * additionalInfo is set only through its setter, and type is stored but has no getter.
 */
package modal;

/**
 * One row of the notification list: either a section header (isSection) or a notification.
 * timeStamp is set only for today's notifications and is null otherwise.
 */
public class NotificationModal {
    String sectionHeading;
    String title;
    String date;
    /**
     * Read through getIsSection; a section row shows sectionHeading.
     */
    boolean isSection;
    int id;
    String type;
    boolean read;
    String action;
    /**
     * A boxed Long, so it can be null; unboxing a null getTimeStamp result into a long throws
     * NullPointerException.
     */
    Long timeStamp;
    /**
     * Stays null until setAdditionalInfo is called.
     */
    String additionalInfo;

    public NotificationModal(String sectionHeading, String title, String date, boolean isSection, int id, String type, boolean read, String action) {
        this.sectionHeading = sectionHeading;
        this.title = title;
        this.date = date;
        this.isSection = isSection;
        this.id = id;
        this.type = type;
        this.read = read;
        this.action = action;
    }

    public NotificationModal(String sectionHeading, String title, String date, boolean isSection, int id, String type, boolean read, String action, Long timeStamp) {
        // Delegating keeps the eight shared fields assigned in one place.
        this(sectionHeading, title, date, isSection, id, type, read, action);
        this.timeStamp = timeStamp;
    }

    public String getSectionHeading() {
        return sectionHeading;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public boolean getIsSection() {
        return isSection;
    }

    public int getId() {
        return id;
    }

    public boolean isRead() {
        return read;
    }

    public String getAction() {
        return action;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
