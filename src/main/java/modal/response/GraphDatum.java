/*
 * One graph point that Gson maps from the JSON keys trackedDate, hours and time into boxed fields,
 * so a missing or null key reads back as null rather than 0.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphDatum {

    @SerializedName("trackedDate")
    @Expose
    private Long trackedDate;
    @SerializedName("hours")
    @Expose
    private Integer hours;

    public Long getTrackedDate() {
        return trackedDate;
    }

    public void setTrackedDate(Long trackedDate) {
        this.trackedDate = trackedDate;
    }

    public Integer getHours() {
        return hours;
    }

    public void setHours(Integer hours) {
        this.hours = hours;
    }

    /**
     * Declared after the other accessors, but Gson matches fields by name, so field order makes no
     * difference.
     */
    @SerializedName("time")
    @Expose
    private Long time;

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
