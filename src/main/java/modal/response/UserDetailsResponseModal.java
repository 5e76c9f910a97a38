/*
 * Carries the account and patient details Gson reads from a JSON response, binding each private
 * field to the key in its @SerializedName and keeping it when Gson is limited to @Expose-marked
 * fields. Names, email, phone number, zip code and date of birth are plain strings as sent;
 * patientId, treatmentId and totalAccountBalance are Integer; flags are Boolean; and a few fields
 * are typed Object. Each field has a getter and a setter that read or replace the stored reference
 * with no checks, so a key missing from the JSON stays null until a setter runs.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A POJO model class for user details received from the server.
 */
public class UserDetailsResponseModal {
    /**
     * Typed Object, so Gson decides the runtime type from the JSON value: a string becomes a
     * String, a number a Double, an object a Map; check with instanceof before casting.
     */
    @SerializedName("caseHandlingType")
    @Expose
    private Object caseHandlingType;
    @SerializedName("caseUntreatable")
    @Expose
    private Boolean caseUntreatable;
    @SerializedName("createdByDoctor")
    @Expose
    private Boolean createdByDoctor;
    /**
     * Kept as the raw string; no date parsing or format check happens here, so any conversion to a
     * date type must handle null and the format the server sends.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Unlike patientId and treatmentId, id is Object, so a JSON 7 arrives as the Double 7.0;
     * compare through ((Number) id).intValue(), because
     * Double.valueOf(7.0).equals(Integer.valueOf(7)) is false.
     */
    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("imageReUploadRequired")
    @Expose
    private Boolean imageReUploadRequired;
    @SerializedName("invalidZip")
    @Expose
    private Boolean invalidZip;
    @SerializedName("isFirstLogin")
    @Expose
    private Boolean isFirstLogin;
    @SerializedName("isTextPhoto")
    @Expose
    private Boolean isTextPhoto;
    /**
     * Typed Object despite the flag-like key, so JSON true arrives as Boolean.TRUE but a quoted
     * "true" stays a String; check with instanceof Boolean before casting.
     */
    @SerializedName("isTreatmentForSelf")
    @Expose
    private Object isTreatmentForSelf;
    @SerializedName("patientFirstName")
    @Expose
    private String patientFirstName;
    @SerializedName("patientFullName")
    @Expose
    private String patientFullName;
    /**
     * Integer fields take whole JSON numbers; a fractional value such as 3.5 makes Gson's parse
     * fail, and a missing key leaves null, so unboxing to int needs a null check first.
     */
    @SerializedName("patientId")
    @Expose
    private Integer patientId;
    @SerializedName("patientLastName")
    @Expose
    private String patientLastName;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Typed Object, so a URL string arrives as a String and JSON null stays null; call toString()
     * only after a null check.
     */
    @SerializedName("profileImageUrl")
    @Expose
    private Object profileImageUrl;
    @SerializedName("showPracticeDetails")
    @Expose
    private Boolean showPracticeDetails;
    @SerializedName("socialSignIn")
    @Expose
    private Boolean socialSignIn;
    /**
     * Integer holds at most 2147483647; a JSON value such as 10.5, or one beyond that range, makes
     * parsing fail instead of being rounded or clipped.
     */
    @SerializedName("totalAccountBalance")
    @Expose
    private Integer totalAccountBalance;
    /**
     * The form state and form status are both free strings, compared by their exact text; nothing
     * here keeps them consistent with each other.
     */
    @SerializedName("treatmentFormState")
    @Expose
    private String treatmentFormState;
    @SerializedName("treatmentFormStatus")
    @Expose
    private String treatmentFormStatus;
    @SerializedName("treatmentId")
    @Expose
    private Integer treatmentId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("userFirstName")
    @Expose
    private String userFirstName;
    @SerializedName("userFullName")
    @Expose
    private String userFullName;
    @SerializedName("userLastName")
    @Expose
    private String userLastName;
    /**
     * Stored as a string, so leading zeros survive: "02134" stays "02134", whereas a numeric field
     * would hold 2134.
     */
    @SerializedName("zipCode")
    @Expose
    private String zipCode;



    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public Integer getTreatmentId() {
        return treatmentId;
    }

    public void setTreatmentId(Integer treatmentId) {
        this.treatmentId = treatmentId;
    }

    public Object getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(Object profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public Object getIsTreatmentForSelf() {
        return isTreatmentForSelf;
    }

    public void setIsTreatmentForSelf(Object isTreatmentForSelf) {
        this.isTreatmentForSelf = isTreatmentForSelf;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getPatientFullName() {
        return patientFullName;
    }

    public void setPatientFullName(String patientFullName) {
        this.patientFullName = patientFullName;
    }

    public String getPatientFirstName() {
        return patientFirstName;
    }

    public void setPatientFirstName(String patientFirstName) {
        this.patientFirstName = patientFirstName;
    }

    public String getPatientLastName() {
        return patientLastName;
    }

    public void setPatientLastName(String patientLastName) {
        this.patientLastName = patientLastName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Boolean getIsTextPhoto() {
        return isTextPhoto;
    }

    public void setIsTextPhoto(Boolean isTextPhoto) {
        this.isTextPhoto = isTextPhoto;
    }

    /**
     * Returns the wrapper unchanged; a null from a missing key throws NullPointerException if used
     * directly as a condition.
     */
    public Boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(Boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public Boolean getCreatedByDoctor() {
        return createdByDoctor;
    }

    public void setCreatedByDoctor(Boolean createdByDoctor) {
        this.createdByDoctor = createdByDoctor;
    }

    public Integer getTotalAccountBalance() {
        return totalAccountBalance;
    }

    public void setTotalAccountBalance(Integer totalAccountBalance) {
        this.totalAccountBalance = totalAccountBalance;
    }

    public String getTreatmentFormState() {
        return treatmentFormState;
    }

    public void setTreatmentFormState(String treatmentFormState) {
        this.treatmentFormState = treatmentFormState;
    }

    public String getTreatmentFormStatus() {
        return treatmentFormStatus;
    }

    public void setTreatmentFormStatus(String treatmentFormStatus) {
        this.treatmentFormStatus = treatmentFormStatus;
    }

    public Object getCaseHandlingType() {
        return caseHandlingType;
    }

    public void setCaseHandlingType(Object caseHandlingType) {
        this.caseHandlingType = caseHandlingType;
    }

    public Boolean getSocialSignIn() {
        return socialSignIn;
    }

    public void setSocialSignIn(Boolean socialSignIn) {
        this.socialSignIn = socialSignIn;
    }

    public Boolean getInvalidZip() {
        return invalidZip;
    }

    public void setInvalidZip(Boolean invalidZip) {
        this.invalidZip = invalidZip;
    }

    public Boolean getCaseUntreatable() {
        return caseUntreatable;
    }

    public void setCaseUntreatable(Boolean caseUntreatable) {
        this.caseUntreatable = caseUntreatable;
    }

    public Boolean getImageReUploadRequired() {
        return imageReUploadRequired;
    }

    public void setImageReUploadRequired(Boolean imageReUploadRequired) {
        this.imageReUploadRequired = imageReUploadRequired;
    }

    /**
     * Returns null when the key was absent; Boolean.TRUE.equals(getShowPracticeDetails()) reads
     * that case as false without unboxing.
     */
    public Boolean getShowPracticeDetails() {
        return showPracticeDetails;
    }

    public void setShowPracticeDetails(Boolean showPracticeDetails) {
        this.showPracticeDetails = showPracticeDetails;
    }

}
