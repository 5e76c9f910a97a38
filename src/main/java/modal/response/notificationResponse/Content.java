/*
 * Holds one notification as Gson decodes it: its id, text, type, action, read flag and creation
 * time. Each field is boxed or a String, so any key missing from the JSON reads as null.
 */
package modal.response.notificationResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification in a NotificationResponseModal page. createdDateTime is epoch milliseconds.
 */
public class Content {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("action")
    @Expose
    private String action;

    /**
     * A Boolean, not a boolean: getRead may return null, and a test such as if (getRead()) then
     * throws NullPointerException on unboxing.
     */
    @SerializedName("read")
    @Expose
    private Boolean read;

    /**
     * A long holds epoch milliseconds; for example, 86400000 is one day after the epoch, and new
     * Date(value) turns it back into a date.
     */
    @SerializedName("createdDateTime")
    @Expose
    private Long createdDateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Long getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(Long createdDateTime) {
        this.createdDateTime = createdDateTime;
    }
}
