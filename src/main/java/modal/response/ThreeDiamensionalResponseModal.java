/*
 * Holds a treatment-plan assessment reply as Gson maps it from JSON, each field tied to its key by
 * @SerializedName. Every accessor just reads or replaces one field. Several fields are typed
 * Object, so their shape is whatever the JSON held. The asset links, duration and source are
 * strings, and caseCannotBeTreated is a boxed Boolean.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreeDiamensionalResponseModal {

    /**
     * As an Object field, Gson fills this with a map for a JSON object, a list for an array, a
     * Double for any number, a String or Boolean, or null. assessmentFindings, issuesIdentified,
     * diagnosisImageURL, chiefConcern, simulationGifAssetUrl and referenceNumber work the same
     * way, so each needs a type check before casting.
     */
    @SerializedName("assessorProfile")
    @Expose
    private Object assessorProfile;
    /**
     * Kept as the raw string from the reply; nothing here parses it into a number or a time unit.
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("assessmentFindings")
    @Expose
    private Object assessmentFindings;
    @SerializedName("issuesIdentified")
    @Expose
    private Object issuesIdentified;
    @SerializedName("diagnosisImageURL")
    @Expose
    private Object diagnosisImageURL;
    @SerializedName("treatmentPlanAssetUrl")
    @Expose
    private String treatmentPlanAssetUrl;
    @SerializedName("treatmentPlanGifAssetUrl")
    @Expose
    private String treatmentPlanGifAssetUrl;
    @SerializedName("chiefConcern")
    @Expose
    private Object chiefConcern;
    /**
     * Boxed, so a reply without this key leaves it null, and unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("caseCannotBeTreated")
    @Expose
    private Boolean caseCannotBeTreated;
    @SerializedName("simulationGifAssetUrl")
    @Expose
    private Object simulationGifAssetUrl;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * Under Gson's default handling of Object, a numeric reference arrives as a Double, so
     * printing it can show a decimal point, for example 123.0 for 123.
     */
    @SerializedName("referenceNumber")
    @Expose
    private Object referenceNumber;

    public Object getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(Object referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public Object getAssessorProfile() {
        return assessorProfile;
    }

    public void setAssessorProfile(Object assessorProfile) {
        this.assessorProfile = assessorProfile;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Object getAssessmentFindings() {
        return assessmentFindings;
    }

    public void setAssessmentFindings(Object assessmentFindings) {
        this.assessmentFindings = assessmentFindings;
    }

    public Object getIssuesIdentified() {
        return issuesIdentified;
    }

    public void setIssuesIdentified(Object issuesIdentified) {
        this.issuesIdentified = issuesIdentified;
    }

    public Object getDiagnosisImageURL() {
        return diagnosisImageURL;
    }

    public void setDiagnosisImageURL(Object diagnosisImageURL) {
        this.diagnosisImageURL = diagnosisImageURL;
    }

    public String getTreatmentPlanAssetUrl() {
        return treatmentPlanAssetUrl;
    }

    public void setTreatmentPlanAssetUrl(String treatmentPlanAssetUrl) {
        this.treatmentPlanAssetUrl = treatmentPlanAssetUrl;
    }

    public Object getChiefConcern() {
        return chiefConcern;
    }

    public void setChiefConcern(Object chiefConcern) {
        this.chiefConcern = chiefConcern;
    }

    public Boolean getCaseCannotBeTreated() {
        return caseCannotBeTreated;
    }

    public void setCaseCannotBeTreated(Boolean caseCannotBeTreated) {
        this.caseCannotBeTreated = caseCannotBeTreated;
    }

    public Object getSimulationGifAssetUrl() {
        return simulationGifAssetUrl;
    }

    public void setSimulationGifAssetUrl(Object simulationGifAssetUrl) {
        this.simulationGifAssetUrl = simulationGifAssetUrl;
    }

    public String getTreatmentPlanGifAssetUrl() {
        return treatmentPlanGifAssetUrl;
    }

    public void setTreatmentPlanGifAssetUrl(String treatmentPlanGifAssetUrl) {
        this.treatmentPlanGifAssetUrl = treatmentPlanGifAssetUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
