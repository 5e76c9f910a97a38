/*
 * Holds one uploaded-photo record as Gson reads it from a JSON response: each field is bound to
 * the JSON key named in its @SerializedName, and @Expose keeps it when the Gson instance is built
 * to skip fields without that mark. The record groups six photo slots (front, upper, lower, and
 * front, left and right with aligner), each with an image URL, a file type, a comment and a
 * rejected flag, alongside timestamps, status, step and tracking fields. Gson writes the private
 * fields by reflection without calling the setters, and the getters return the stored references
 * as they are.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists; Gson uses it to create the instance, so every
 * field starts null and stays null for any key the JSON leaves out.
 */
public class UploadedImgesModal {
    /**
     * Typed Object, so Gson's default mapping picks the runtime type from the JSON value: a string
     * stays a String, any number becomes a Double, an object becomes a Map and an array a List;
     * the same applies to every Object field in this class.
     */
    @SerializedName("comments")
    @Expose
    private Object comments;
    /**
     * Long fields accept a JSON integer; a null or absent key leaves null, so unboxing to long
     * without a check throws NullPointerException.
     */
    @SerializedName("completedDateTime")
    @Expose
    private Long completedDateTime;
    @SerializedName("createdDateTime")
    @Expose
    private Long createdDateTime;
    @SerializedName("doctorComment")
    @Expose
    private Object doctorComment;
    @SerializedName("doctorReview")
    @Expose
    private Object doctorReview;
    @SerializedName("frontComment")
    @Expose
    private Object frontComment;
    @SerializedName("frontImageFileType")
    @Expose
    private Object frontImageFileType;
    /**
     * Stored as the raw JSON string; nothing here checks its form or that it is non-empty, so
     * callers loading the image must handle null and blank values themselves.
     */
    @SerializedName("frontImageUrl")
    @Expose
    private String frontImageUrl;
    /**
     * A Boolean wrapper: true, false, or null when the key is missing, which matters because the
     * six rejected flags are read in conditions.
     */
    @SerializedName("frontRejected")
    @Expose
    private Boolean frontRejected;
    @SerializedName("frontWithAlignerComment")
    @Expose
    private Object frontWithAlignerComment;
    @SerializedName("frontWithAlignerImageFileType")
    @Expose
    private Object frontWithAlignerImageFileType;
    @SerializedName("frontWithAlignerImageUrl")
    @Expose
    private String frontWithAlignerImageUrl;
    @SerializedName("frontWithAlignerRejected")
    @Expose
    private Boolean frontWithAlignerRejected;
    /**
     * Because id is Object, a JSON number such as 42 arrives as the Double 42.0, so String.valueOf
     * gives "42.0" rather than "42"; cast to Number and call intValue() or longValue() to get 42.
     */
    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("lastWith")
    @Expose
    private Object lastWith;
    @SerializedName("leftWithAlignerComment")
    @Expose
    private Object leftWithAlignerComment;
    @SerializedName("leftWithAlignerImageFileType")
    @Expose
    private Object leftWithAlignerImageFileType;
    @SerializedName("leftWithAlignerImageUrl")
    @Expose
    private String leftWithAlignerImageUrl;
    @SerializedName("leftWithAlignerRejected")
    @Expose
    private Boolean leftWithAlignerRejected;
    @SerializedName("lowerComment")
    @Expose
    private Object lowerComment;
    @SerializedName("lowerImageFileType")
    @Expose
    private Object lowerImageFileType;
    @SerializedName("lowerImageUrl")
    @Expose
    private String lowerImageUrl;
    @SerializedName("lowerRejected")
    @Expose
    private Boolean lowerRejected;
    @SerializedName("onTrack")
    @Expose
    private Object onTrack;
    @SerializedName("patientId")
    @Expose
    private Object patientId;
    @SerializedName("patientName")
    @Expose
    private Object patientName;
    @SerializedName("previousTrackingInterval")
    @Expose
    private Object previousTrackingInterval;
    /**
     * Same Long handling as completedDateTime; a fractional JSON number here makes Gson's parse
     * fail rather than being truncated.
     */
    @SerializedName("processingDateTime")
    @Expose
    private Long processingDateTime;
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    /**
     * Unlike the three Long timestamps, this one is Object, so a number such as 1234567890123
     * arrives as a Double whose toString is "1.234567890123E12"; use ((Number) value).longValue()
     * to get the integer back.
     */
    @SerializedName("reviewedDateTime")
    @Expose
    private Object reviewedDateTime;
    @SerializedName("rightWithAlignerComment")
    @Expose
    private Object rightWithAlignerComment;
    @SerializedName("rightWithAlignerImageFileType")
    @Expose
    private Object rightWithAlignerImageFileType;
    @SerializedName("rightWithAlignerImageUrl")
    @Expose
    private String rightWithAlignerImageUrl;
    @SerializedName("rightWithAlignerRejected")
    @Expose
    private Boolean rightWithAlignerRejected;
    /**
     * Kept as the server's text with no mapping to a fixed set of values, so any comparison
     * depends on the exact spelling and case received.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Held as a string, so numeric use needs Integer.parseInt, which throws NumberFormatException
     * both for null and for text such as "3a".
     */
    @SerializedName("stepNumber")
    @Expose
    private String stepNumber;
    @SerializedName("trackingInterval")
    @Expose
    private Object trackingInterval;
    @SerializedName("trackingNumber")
    @Expose
    private Object trackingNumber;
    @SerializedName("trackingStartDate")
    @Expose
    private Object trackingStartDate;
    @SerializedName("upperComment")
    @Expose
    private Object upperComment;
    @SerializedName("upperImageFileType")
    @Expose
    private Object upperImageFileType;
    @SerializedName("upperImageUrl")
    @Expose
    private String upperImageUrl;
    @SerializedName("upperRejected")
    @Expose
    private Boolean upperRejected;

    /**
     * Returns the stored reference itself, so a Map or List that Gson built for id is shared with
     * the caller, and changes to it show up in this record.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    /**
     * Hands back the Long field under the static type Object, so a caller that needs the number
     * casts to Long or Number first; a missing value returns null.
     */
    public Object getCompletedDateTime() {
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

    public Object getReviewedDateTime() {
        return reviewedDateTime;
    }

    public void setReviewedDateTime(Object reviewedDateTime) {
        this.reviewedDateTime = reviewedDateTime;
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

    public Object getOnTrack() {
        return onTrack;
    }

    public void setOnTrack(Object onTrack) {
        this.onTrack = onTrack;
    }

    public Object getComments() {
        return comments;
    }

    public void setComments(Object comments) {
        this.comments = comments;
    }

    public String getFrontImageUrl() {
        return frontImageUrl;
    }

    public void setFrontImageUrl(String frontImageUrl) {
        this.frontImageUrl = frontImageUrl;
    }

    public Object getFrontImageFileType() {
        return frontImageFileType;
    }

    public void setFrontImageFileType(Object frontImageFileType) {
        this.frontImageFileType = frontImageFileType;
    }

    public Object getFrontComment() {
        return frontComment;
    }

    public void setFrontComment(Object frontComment) {
        this.frontComment = frontComment;
    }

    /**
     * Returns the wrapper as stored; using it directly in an if statement unboxes it and throws
     * NullPointerException when null, while Boolean.TRUE.equals(getFrontRejected()) treats null as
     * false.
     */
    public Boolean getFrontRejected() {
        return frontRejected;
    }

    public void setFrontRejected(Boolean frontRejected) {
        this.frontRejected = frontRejected;
    }

    public String getUpperImageUrl() {
        return upperImageUrl;
    }

    public void setUpperImageUrl(String upperImageUrl) {
        this.upperImageUrl = upperImageUrl;
    }

    public Object getUpperImageFileType() {
        return upperImageFileType;
    }

    public void setUpperImageFileType(Object upperImageFileType) {
        this.upperImageFileType = upperImageFileType;
    }

    public Object getUpperComment() {
        return upperComment;
    }

    public void setUpperComment(Object upperComment) {
        this.upperComment = upperComment;
    }

    public Boolean getUpperRejected() {
        return upperRejected;
    }

    public void setUpperRejected(Boolean upperRejected) {
        this.upperRejected = upperRejected;
    }

    public String getLowerImageUrl() {
        return lowerImageUrl;
    }

    public void setLowerImageUrl(String lowerImageUrl) {
        this.lowerImageUrl = lowerImageUrl;
    }

    public Object getLowerImageFileType() {
        return lowerImageFileType;
    }

    public void setLowerImageFileType(Object lowerImageFileType) {
        this.lowerImageFileType = lowerImageFileType;
    }

    public Object getLowerComment() {
        return lowerComment;
    }

    public void setLowerComment(Object lowerComment) {
        this.lowerComment = lowerComment;
    }

    public Boolean getLowerRejected() {
        return lowerRejected;
    }

    public void setLowerRejected(Boolean lowerRejected) {
        this.lowerRejected = lowerRejected;
    }

    public String getFrontWithAlignerImageUrl() {
        return frontWithAlignerImageUrl;
    }

    public void setFrontWithAlignerImageUrl(String frontWithAlignerImageUrl) {
        this.frontWithAlignerImageUrl = frontWithAlignerImageUrl;
    }

    public Object getFrontWithAlignerImageFileType() {
        return frontWithAlignerImageFileType;
    }

    public void setFrontWithAlignerImageFileType(Object frontWithAlignerImageFileType) {
        this.frontWithAlignerImageFileType = frontWithAlignerImageFileType;
    }

    public Object getFrontWithAlignerComment() {
        return frontWithAlignerComment;
    }

    public void setFrontWithAlignerComment(Object frontWithAlignerComment) {
        this.frontWithAlignerComment = frontWithAlignerComment;
    }

    public Boolean getFrontWithAlignerRejected() {
        return frontWithAlignerRejected;
    }

    public void setFrontWithAlignerRejected(Boolean frontWithAlignerRejected) {
        this.frontWithAlignerRejected = frontWithAlignerRejected;
    }

    public String getLeftWithAlignerImageUrl() {
        return leftWithAlignerImageUrl;
    }

    public void setLeftWithAlignerImageUrl(String leftWithAlignerImageUrl) {
        this.leftWithAlignerImageUrl = leftWithAlignerImageUrl;
    }

    public Object getLeftWithAlignerImageFileType() {
        return leftWithAlignerImageFileType;
    }

    public void setLeftWithAlignerImageFileType(Object leftWithAlignerImageFileType) {
        this.leftWithAlignerImageFileType = leftWithAlignerImageFileType;
    }

    public Object getLeftWithAlignerComment() {
        return leftWithAlignerComment;
    }

    public void setLeftWithAlignerComment(Object leftWithAlignerComment) {
        this.leftWithAlignerComment = leftWithAlignerComment;
    }

    public Boolean getLeftWithAlignerRejected() {
        return leftWithAlignerRejected;
    }

    public void setLeftWithAlignerRejected(Boolean leftWithAlignerRejected) {
        this.leftWithAlignerRejected = leftWithAlignerRejected;
    }

    public String getRightWithAlignerImageUrl() {
        return rightWithAlignerImageUrl;
    }

    public void setRightWithAlignerImageUrl(String rightWithAlignerImageUrl) {
        this.rightWithAlignerImageUrl = rightWithAlignerImageUrl;
    }

    public Object getRightWithAlignerImageFileType() {
        return rightWithAlignerImageFileType;
    }

    public void setRightWithAlignerImageFileType(Object rightWithAlignerImageFileType) {
        this.rightWithAlignerImageFileType = rightWithAlignerImageFileType;
    }

    public Object getRightWithAlignerComment() {
        return rightWithAlignerComment;
    }

    public void setRightWithAlignerComment(Object rightWithAlignerComment) {
        this.rightWithAlignerComment = rightWithAlignerComment;
    }

    public Boolean getRightWithAlignerRejected() {
        return rightWithAlignerRejected;
    }

    public void setRightWithAlignerRejected(Boolean rightWithAlignerRejected) {
        this.rightWithAlignerRejected = rightWithAlignerRejected;
    }

    public Object getDoctorReview() {
        return doctorReview;
    }

    public void setDoctorReview(Object doctorReview) {
        this.doctorReview = doctorReview;
    }

    public Object getTrackingInterval() {
        return trackingInterval;
    }

    public void setTrackingInterval(Object trackingInterval) {
        this.trackingInterval = trackingInterval;
    }

    /**
     * Returns whatever type Gson chose for the JSON value, for example a String for text or a Map
     * for an object, so check with instanceof before casting.
     */
    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Object getPatientId() {
        return patientId;
    }

    public void setPatientId(Object patientId) {
        this.patientId = patientId;
    }

    public Object getPatientName() {
        return patientName;
    }

    public void setPatientName(Object patientName) {
        this.patientName = patientName;
    }

    public Object getPreviousTrackingInterval() {
        return previousTrackingInterval;
    }

    public void setPreviousTrackingInterval(Object previousTrackingInterval) {
        this.previousTrackingInterval = previousTrackingInterval;
    }

    public Object getLastWith() {
        return lastWith;
    }

    public void setLastWith(Object lastWith) {
        this.lastWith = lastWith;
    }

    public Object getTrackingStartDate() {
        return trackingStartDate;
    }

    public void setTrackingStartDate(Object trackingStartDate) {
        this.trackingStartDate = trackingStartDate;
    }

    /**
     * Returns null both when the key was absent and when the server sent JSON null; the two cases
     * cannot be told apart after parsing.
     */
    public Object getDoctorComment() {
        return doctorComment;
    }

    public void setDoctorComment(Object doctorComment) {
        this.doctorComment = doctorComment;
    }

    /**
     * Returns the step exactly as received, for example "07" stays "07" and is not normalised to
     * "7", so equality checks against other step values compare text.
     */
    public String getStepNumber() {
        return stepNumber;
    }
}
