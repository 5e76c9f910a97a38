/*
 * Gson-mapped login reply made up of a response string, three Boolean flags and a challengeSession
 * string, each with a getter and setter. The flags are boxed, so an absent key gives null, not
 * false.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {



    @SerializedName("response")
    @Expose
    private String response;
    /**
     * Using a null flag directly as an if condition unboxes it and throws NullPointerException;
     * Boolean.TRUE.equals(flag) treats null as false.
     */
    @SerializedName("emailInputNeeded")
    @Expose
    private Boolean emailInputNeeded;
    @SerializedName("resetPasswordNeeded")
    @Expose
    private Boolean resetPasswordNeeded;
    @SerializedName("assessmentExists")
    @Expose
    private Boolean assessmentExists;
    /**
     * Kept as a string exactly as received; nothing here parses or checks it.
     */
    @SerializedName("challengeSession")
    @Expose
    private String challengeSession;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Boolean getEmailInputNeeded() {
        return emailInputNeeded;
    }

    public void setEmailInputNeeded(Boolean emailInputNeeded) {
        this.emailInputNeeded = emailInputNeeded;
    }

    public Boolean getResetPasswordNeeded() {
        return resetPasswordNeeded;
    }

    public void setResetPasswordNeeded(Boolean resetPasswordNeeded) {
        this.resetPasswordNeeded = resetPasswordNeeded;
    }

    public Boolean getAssessmentExists() {
        return assessmentExists;
    }

    public void setAssessmentExists(Boolean assessmentExists) {
        this.assessmentExists = assessmentExists;
    }

    public String getChallengeSession() {
        return challengeSession;
    }

    public void setChallengeSession(String challengeSession) {
        this.challengeSession = challengeSession;
    }


}
