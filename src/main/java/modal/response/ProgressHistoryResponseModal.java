/*
 * Gson-mapped progress history entry holding two status strings, three timestamps, a tracking
 * number and an onTrack flag, each with a getter and setter. Every field is boxed or a string, so
 * absent keys read back as null.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgressHistoryResponseModal {

    /**
     * historyStatus and status come from separate JSON keys and are stored independently; neither
     * is derived from the other.
     */
    @SerializedName("historyStatus")
    @Expose
    private String historyStatus;
    /**
     * The three timestamps are Long, so any of them may be null; unboxing one into a long without
     * a check throws NullPointerException.
     */
    @SerializedName("completedDateTime")
    @Expose
    private Long completedDateTime;
    @SerializedName("processingDateTime")
    @Expose
    private Long processingDateTime;
    @SerializedName("createdDateTime")
    @Expose
    private Long createdDateTime;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("trackingNumber")
    @Expose
    private Long trackingNumber;
    /**
     * Boxed flag with three states: true, false, or null when the key is absent.
     */
    @SerializedName("onTrack")
    @Expose
    private Boolean onTrack;

    public String getHistoryStatus() {
        return historyStatus;
    }

    public void setHistoryStatus(String historyStatus) {
        this.historyStatus = historyStatus;
    }

    public Long getCompletedDateTime() {
        return completedDateTime;
    }

    public void setCompletedDateTime(Long completedDateTime) {
        this.completedDateTime = completedDateTime;
    }

    public Long getProcessingDateTime() {
        return processingDateTime;
    }

    public void setProcessingDateTime(Long processingDateTime) {
        this.processingDateTime = processingDateTime;
    }

    public Long getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(Long createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(Long trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public Boolean getOnTrack() {
        return onTrack;
    }

    public void setOnTrack(Boolean onTrack) {
        this.onTrack = onTrack;
    }


}
