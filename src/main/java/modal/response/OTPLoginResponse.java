/*
 * Gson-mapped login reply holding a response string, a challengeSession, three long attempt
 * counters, three Boolean flags, a language string and the phone's last four digits. The counters
 * are primitives and default to 0 when missing, while the boxed flags and the strings default to
 * null. Every field has a getter and setter; the accessors follow a different order from the
 * fields, which has no effect on mapping.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPLoginResponse {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("challengeSession")
    @Expose
    private String challengeSession;
    /**
     * attemptsLeft, maxAttempts and attempts are independent fields; nothing here checks that
     * attemptsLeft equals maxAttempts minus attempts.
     */
    @SerializedName("attemptsLeft")
    @Expose
    private long attemptsLeft;
    @SerializedName("maxAttempts")
    @Expose
    private long maxAttempts;
    @SerializedName("attempts")
    @Expose
    private long attempts;
    @SerializedName("restrictWebLogin")
    @Expose
    private Boolean restrictWebLogin;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * Stored as a string, so a value like "0123" keeps its leading zero, which a numeric type
     * would reduce to 123.
     */
    @SerializedName("phoneLastFourDigits")
    @Expose
    private String phoneLastFourDigits;
    @SerializedName("resetPasswordRequired")
    @Expose
    private Boolean resetPasswordRequired;
    @SerializedName("isNonUSCanada")
    @Expose
    private Boolean isNonUSCanada;

    public String getChallengeSession() {
        return challengeSession;
    }

    public void setChallengeSession(String challengeSession) {
        this.challengeSession = challengeSession;
    }

    public long getAttemptsLeft() {
        return attemptsLeft;
    }

    public void setAttemptsLeft(long attemptsLeft) {
        this.attemptsLeft = attemptsLeft;
    }

    public long getMaxAttempts() {
        return maxAttempts;
    }

    public void setMaxAttempts(long maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public long getAttempts() {
        return attempts;
    }

    public void setAttempts(long attempts) {
        this.attempts = attempts;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Boolean getRestrictWebLogin() {
        return restrictWebLogin;
    }

    public void setRestrictWebLogin(Boolean restrictWebLogin) {
        this.restrictWebLogin = restrictWebLogin;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPhoneLastFourDigits() {
        return phoneLastFourDigits;
    }

    public void setPhoneLastFourDigits(String phoneLastFourDigits) {
        this.phoneLastFourDigits = phoneLastFourDigits;
    }

    public Boolean getResetPasswordRequired() {
        return resetPasswordRequired;
    }

    public void setResetPasswordRequired(Boolean resetPasswordRequired) {
        this.resetPasswordRequired = resetPasswordRequired;
    }


    public Boolean getNonUSCanada() {
        return isNonUSCanada;
    }

    public void setNonUSCanada(Boolean nonUSCanada) {
        isNonUSCanada = nonUSCanada;
    }

}
