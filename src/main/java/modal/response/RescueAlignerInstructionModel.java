/*
 * Carries the rescue-aligner instruction object nested inside a progress-tracking reply, filled by
 * Gson from the JSON keys named in each @SerializedName. Only numberOfStages and usageInstructions
 * have accessors here, and the other fields are set only by deserialization.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RescueAlignerInstructionModel {

    @SerializedName("numberOfStages")
    @Expose
    private Integer numberOfStages;
    @SerializedName("usageInstructions")
    @Expose
    private String usageInstructions;

    @SerializedName("progressMonitorId")
    @Expose
    private Integer progressMonitorId;

    @SerializedName("baseStageA")
    @Expose
    private Integer baseStageA;

    @SerializedName("baseStageB")
    @Expose
    private Integer baseStageB;

    @SerializedName("durationA")
    @Expose
    private Integer durationA;

    @SerializedName("durationB")
    @Expose
    private Integer durationB;

    /**
     * Boxed, so this is null when the key is absent.
     */
    public Integer getNumberOfStages() {
        return numberOfStages;
    }

    public String getUsageInstructions() {
        return usageInstructions;
    }

    public void setUsageInstructions(String usageInstructions) {
        this.usageInstructions = usageInstructions;
    }
}
