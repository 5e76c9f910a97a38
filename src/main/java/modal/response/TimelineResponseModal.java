/*
 * Holds a treatment timeline reply: a start date, lists of visible-change and completion dates,
 * and a message for each of the three milestones. All of them are bound to their JSON keys by
 * @SerializedName.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimelineResponseModal {

    @SerializedName("startDate")
    @Expose
    private Long startDate;

    /**
     * The explicit null matches the default, so the field stays null, not empty, when the key is
     * absent, and callers must check for null before iterating. From a JSON array of numbers Gson
     * fills it with a list of Long; completionDates works the same way.
     */
    @SerializedName("visibleChangeDates")
    @Expose
    private List<Long> visibleChangeDates = null;

    @SerializedName("completionDates")
    @Expose
    private List<Long> completionDates = null;

    @SerializedName("startMessage")
    @Expose
    private String startMessage;

    @SerializedName("visibleChangeMessage")
    @Expose
    private String visibleChangeMessage;

    @SerializedName("completionMessage")
    @Expose
    private String completionMessage;

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public List<Long> getVisibleChangeDates() {
        return visibleChangeDates;
    }

    public void setVisibleChangeDates(List<Long> visibleChangeDates) {
        this.visibleChangeDates = visibleChangeDates;
    }

    /**
     * Returns the stored list itself, so any change made through the returned list is a change to
     * this object's list.
     */
    public List<Long> getCompletionDates() {
        return completionDates;
    }

    public void setCompletionDates(List<Long> completionDates) {
        this.completionDates = completionDates;
    }

    public String getStartMessage() {
        return startMessage;
    }

    public void setStartMessage(String startMessage) {
        this.startMessage = startMessage;
    }

    public String getVisibleChangeMessage() {
        return visibleChangeMessage;
    }

    public void setVisibleChangeMessage(String visibleChangeMessage) {
        this.visibleChangeMessage = visibleChangeMessage;
    }

    public String getCompletionMessage() {
        return completionMessage;
    }

    public void setCompletionMessage(String completionMessage) {
        this.completionMessage = completionMessage;
    }
}
