/*
 * Holds one progress-tracking reply as Gson fills it from JSON, each field bound to its JSON key
 * by @SerializedName and kept by @Expose when the Gson instance excludes fields without that
 * annotation. Almost every accessor reads or replaces one field unchanged. The exception is
 * getTreatmentStartDate, which turns the stored millisecond count into an MM/dd/yyyy string;
 * getTreatmentStartDateToSetCv returns the same value raw. No state is shared between instances,
 * and the only call order needed is that treatmentStartDate is set before the formatted getter
 * runs. Nested rescue-aligner data is parsed into a RescueAlignerInstructionModel.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProgressTrackingResponseModal {

    /**
     * Boxed Boolean, like the other Boolean fields: a key missing from the JSON leaves it null, so
     * a caller that unboxes it in a condition throws NullPointerException.
     */
    @SerializedName("hasProgressInfo")
    @Expose
    private Boolean hasProgressInfo;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("enrolledForTracking")
    @Expose
    private Boolean enrolledForTracking;
    /**
     * getTreatmentStartDate passes this to new Date(long), so it is read as milliseconds since the
     * epoch.
     */
    @SerializedName("treatmentStartDate")
    @Expose
    private Long treatmentStartDate;

    /**
     * The JSON key keeps the "is" prefix but the accessors drop it, so code reads this through
     * getTreatmentStartDateUpdatedByPatient rather than a bean-style isX method.
     */
    @SerializedName("isTreatmentStartDateUpdatedByPatient")
    @Expose
    private Boolean isTreatmentStartDateUpdatedByPatient;

    @SerializedName("shippedDate")
    @Expose
    private Long shippedDate;

    @SerializedName("treatmentStartDateRequested")
    @Expose
    private Boolean treatmentStartDateRequested;

    @SerializedName("treatmentPlanReady")
    @Expose
    private Boolean treatmentPlanReady;

    /**
     * Primitive boolean, unlike the Boolean fields around it: when the key is absent Gson leaves
     * the default false, so a missing value and a false value look the same.
     */
    @SerializedName("onTrack")
    @Expose
    private boolean onTrack;

    @SerializedName("maxStageNumber")
    @Expose
    private Integer maxStageNumber;

    @SerializedName("fxPlanShareParam")
    @Expose
    private String fxPlanShareParam;

    /**
     * Gson builds this from a JSON array of strings; the getter and setter pass the same array
     * reference, so a change made through one holder is seen by all of them.
     */
    @SerializedName("rescueAlignerStages")
    @Expose
    private String[] rescueAlignerStages;

    @SerializedName("progressVideoUrl")
    @Expose
    private String progressVideoUrl;

    @SerializedName("createdDateTime")
    @Expose
    private Long createdDateTime;

    @SerializedName("nextCheckinDate")
    @Expose
    private Long nextCheckinDate;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("doctorPhone")
    @Expose
    private String doctorPhone;

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a map for an object, a
     * list for an array, Double for a number, String, Boolean or null. Callers must check the type
     * before casting, and the same holds for completedDateTime, processingDateTime, trackingNumber
     * and trackingInterval.
     */
    @SerializedName("reviewedDateTime")
    @Expose
    private Object reviewedDateTime;

    @SerializedName("completedDateTime")
    @Expose
    private Object completedDateTime;

    @SerializedName("processingDateTime")
    @Expose
    private Object processingDateTime;

    @SerializedName("doctorReview")
    @Expose
    private String doctorReview;

    @SerializedName("trackingNumber")
    @Expose
    private Object trackingNumber;

    @SerializedName("estimatedCompletionDate")
    @Expose
    private Long estimatedCompletionDate;

    @SerializedName("trackingInterval")
    @Expose
    private Object trackingInterval;
    @SerializedName("lastWearDateTime")
    @Expose
    private Long lastWearDateTime;
    /**
     * Public and also reachable through its getter and setter, so code can replace it without
     * calling setRescueAlignerInstructions.
     */
    @SerializedName("rescueAlignerInstructions")
    @Expose
    public RescueAlignerInstructionModel rescueAlignerInstructions;

    @SerializedName("todayUsage")
    @Expose
    private Integer todayUsage;

    /**
     * Primitive, so it reads false when the JSON omits it; its only accessor is isShowIotDetails,
     * and it has no setter.
     */
    @SerializedName("showIotDetails")
    @Expose
    private boolean showIotDetails;

    @SerializedName("iotDeviceId")
    @Expose
    private String iotDeviceId;

    @SerializedName("isTreatmentPlanUpdatedByPatient")
    @Expose
    private Boolean isTreatmentPlanUpdatedByPatient;

    @SerializedName("canEditTreatmentStartDate")
    @Expose
    private Boolean canEditTreatmentStartDate;

    public Boolean getTreatmentStartDateUpdatedByPatient() {
        return isTreatmentStartDateUpdatedByPatient;
    }

    public void setTreatmentStartDateUpdatedByPatient(Boolean treatmentStartDateUpdatedByPatient) {
        isTreatmentStartDateUpdatedByPatient = treatmentStartDateUpdatedByPatient;
    }

    public Long getShippedDate() {
        return shippedDate;
    }

    public void setShippedDate(Long shippedDate) {
        this.shippedDate = shippedDate;
    }

    public Boolean getTreatmentPlanUpdatedByPatient() {
        return isTreatmentPlanUpdatedByPatient;
    }

    public void setTreatmentPlanUpdatedByPatient(Boolean treatmentPlanUpdatedByPatient) {
        isTreatmentPlanUpdatedByPatient = treatmentPlanUpdatedByPatient;
    }

    public Boolean getTreatmentStartDateRequested() {
        return treatmentStartDateRequested;
    }

    public void setTreatmentStartDateRequested(Boolean treatmentStartDateRequested) {
        this.treatmentStartDateRequested = treatmentStartDateRequested;
    }

    public Boolean getCanEditTreatmentStartDate() {
        return canEditTreatmentStartDate;
    }

    public void setCanEditTreatmentStartDate(Boolean canEditTreatmentStartDate) {
        this.canEditTreatmentStartDate = canEditTreatmentStartDate;
    }

    /**
     * Wraps the stored value in a Date and formats it in the JVM's default time zone, so the day
     * shown depends on the zone: 0 gives 01/01/1970 in UTC but 12/31/1969 in any zone west of UTC.
     * If treatmentStartDate is null, unboxing it for new Date throws NullPointerException.
     */
    public String getTreatmentStartDate() {
        //format the timestamp and show it in MM/DD/YYYY form
        Date date = new Date(treatmentStartDate);
        // A new formatter is built on each call, so callers never share a formatter instance. The
        // pattern gives a two-digit month, then a two-digit day of the month, then a four-digit
        // year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        return sdf.format(date);
    }

    //to get the raw timestamp value of treatmentStartDate
    public Long getTreatmentStartDateToSetCv() {
        // Returns the field itself, null included, so a caller that has to cope with an unset
        // start date reads it here instead of through the formatted getter.
        return treatmentStartDate;
    }

    public void setTreatmentStartDate(Long treatmentStartDate) {
        this.treatmentStartDate = treatmentStartDate;
    }

    public boolean isShowIotDetails() {
        return showIotDetails;
    }

    public RescueAlignerInstructionModel getRescueAlignerInstructions() {
        return rescueAlignerInstructions;
    }

    public void setRescueAlignerInstructions(RescueAlignerInstructionModel rescueAlignerInstructions) {
        this.rescueAlignerInstructions = rescueAlignerInstructions;
    }

    public Integer getMaxStageNumber() {
        return maxStageNumber;
    }

    public void setMaxStageNumber(Integer maxStageNumber) {
        this.maxStageNumber = maxStageNumber;
    }

    public String[] getRescueAlignerStages() {
        return rescueAlignerStages;
    }

    public void setRescueAlignerStages(String[] rescueAlignerStages) {
        this.rescueAlignerStages = rescueAlignerStages;
    }

    public Boolean getEnrolledForTracking() {
        return enrolledForTracking;
    }

    public void setEnrolledForTracking(Boolean enrolledForTracking) {
        this.enrolledForTracking = enrolledForTracking;
    }

    public Long getLastWearDateTime() {
        return lastWearDateTime;
    }

    public void setLastWearDateTime(Long lastWearDateTime) {
        this.lastWearDateTime = lastWearDateTime;
    }

    /**
     * Has a getter only, so the value comes in only through Gson deserialization, which sets the
     * field directly.
     */
    public String getFxPlanShareParam() {
        return fxPlanShareParam;
    }

    public String getProgressVideoUrl() {
        return progressVideoUrl;
    }

    public void setProgressVideoUrl(String progressVideoUrl) {
        this.progressVideoUrl = progressVideoUrl;
    }

    public Object getCompletedDateTime() {
        return completedDateTime;
    }

    public void setCompletedDateTime(Object completedDateTime) {
        this.completedDateTime = completedDateTime;
    }

    public Object getProcessingDateTime() {
        return processingDateTime;
    }

    public void setProcessingDateTime(Object processingDateTime) {
        this.processingDateTime = processingDateTime;
    }

    public Long getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(Long createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public Object getReviewedDateTime() {
        return reviewedDateTime;
    }

    public void setReviewedDateTime(Object reviewedDateTime) {
        this.reviewedDateTime = reviewedDateTime;
    }

    public Long getNextCheckinDate() {
        return nextCheckinDate;
    }

    public void setNextCheckinDate(Long nextCheckinDate) {
        this.nextCheckinDate = nextCheckinDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(Object trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public Boolean getTreatmentPlanReady() {
        return treatmentPlanReady;
    }

    public void setTreatmentPlanReady(Boolean treatmentPlanReady) {
        this.treatmentPlanReady = treatmentPlanReady;
    }

    /**
     * Returns the primitive, so a reply that has no onTrack key reads as false here.
     */
    public boolean getOnTrack() {
        return onTrack;
    }

    public void setOnTrack(boolean onTrack) {
        this.onTrack = onTrack;
    }

    public Object getTrackingInterval() {
        return trackingInterval;
    }

    public void setTrackingInterval(Object trackingInterval) {
        this.trackingInterval = trackingInterval;
    }

    public Long getEstimatedCompletionDate() {
        return estimatedCompletionDate;
    }

    public void setEstimatedCompletionDate(Long estimatedCompletionDate) {
        this.estimatedCompletionDate = estimatedCompletionDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public void setDoctorPhone(String doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    public Boolean getHasProgressInfo() {
        return hasProgressInfo;
    }

    public void setHasProgressInfo(Boolean hasProgressInfo) {
        this.hasProgressInfo = hasProgressInfo;
    }

    public String getDoctorReview() {
        return doctorReview;
    }

    public void setDoctorReview(String doctorReview) {
        this.doctorReview = doctorReview;
    }

    /**
     * Boxed Integer, so this is null when the reply has no todayUsage, and unboxing that null into
     * an int throws NullPointerException.
     */
    public Integer getTodayUsage() {
        return todayUsage;
    }

    public void setTodayUsage(Integer todayUsage) {
        this.todayUsage = todayUsage;
    }

    public String getIotDeviceId() {
        return iotDeviceId;
    }

    public void setIotDeviceId(String iotDeviceId) {
        this.iotDeviceId = iotDeviceId;
    }
}
