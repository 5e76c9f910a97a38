/*
 * Sends a typed one-time code together with the challenge session and the username it answers.
 */
package modal.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /patient/v1/tokens/login/otp: the typed code for a challenge session.
 */
public class OTPSubmitRequest {

    /**
     * Held as an int, so a code typed as 0123 is parsed to 123 and serializes without its leading
     * zero.
     */
    @SerializedName("otp")
    @Expose
    private int otp;

    @SerializedName("challengeSession")
    @Expose
    private String challengeSession;

    @SerializedName("username")
    @Expose
    private String username;

    public OTPSubmitRequest(int otp, String challengeSession, String username) {
        this.otp = otp;
        this.challengeSession = challengeSession;
        this.username = username;
    }
}
