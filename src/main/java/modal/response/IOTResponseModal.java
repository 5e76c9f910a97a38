/*
 * Gson-mapped usage response carrying a last-wear timestamp, a list of GraphDatum points, and
 * weekly, monthly and today integer figures. Every field is a boxed type or a list, so any key
 * missing from the JSON reads back as null through its getter.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IOTResponseModal {

    @SerializedName("lastWearDateTime")
    @Expose
    private Long lastWearDateTime;
    /**
     * Starts as null, so a response without graphData yields null from getGraphData rather than an
     * empty list; check for null before iterating.
     */
    @SerializedName("graphData")
    @Expose
    private List<GraphDatum> graphData = null;
    /**
     * Auto-unboxing a null average or usage value into an int throws NullPointerException.
     */
    @SerializedName("weeklyAverage")
    @Expose
    private Integer weeklyAverage;
    @SerializedName("monthlyAverage")
    @Expose
    private Integer monthlyAverage;
    @SerializedName("todayUsage")
    @Expose
    private Integer todayUsage;

    public Long getLastWearDateTime() {
        return lastWearDateTime;
    }

    public void setLastWearDateTime(Long lastWearDateTime) {
        this.lastWearDateTime = lastWearDateTime;
    }

    public List<GraphDatum> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<GraphDatum> graphData) {
        this.graphData = graphData;
    }

    public Integer getWeeklyAverage() {
        return weeklyAverage;
    }

    public void setWeeklyAverage(Integer weeklyAverage) {
        this.weeklyAverage = weeklyAverage;
    }

    public Integer getMonthlyAverage() {
        return monthlyAverage;
    }

    public void setMonthlyAverage(Integer monthlyAverage) {
        this.monthlyAverage = monthlyAverage;
    }

    public Integer getTodayUsage() {
        return todayUsage;
    }

    public void setTodayUsage(Integer todayUsage) {
        this.todayUsage = todayUsage;
    }

}
