package modal.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /patient/v1/tokens/login/request-otp: asks the server to send a one-time code.
 */
public class OTPLoginRequest {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;

    /**
     * True when the request comes from the mobile app.
     */
    @SerializedName("mobileApp")
    @Expose
    private boolean mobileApp;

    public OTPLoginRequest(String username, String deviceToken, boolean mobileApp) {
        this.username = username;
        this.deviceToken = deviceToken;
        this.mobileApp = mobileApp;
    }
}
