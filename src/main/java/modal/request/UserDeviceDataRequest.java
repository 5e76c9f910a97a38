/*
 * Describes the app and device behind a session as five strings that Gson sends as JSON. The
 * constructor is the only way to set them.
 */
package modal.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /patient/v1/tokens/set-user-device: the app and device a session signed in from.
 */
public class UserDeviceDataRequest {

    @SerializedName("appName")
    @Expose
    private String appName;

    @SerializedName("appVersion")
    @Expose
    private String appVersion;

    @SerializedName("osVersion")
    @Expose
    private String osVersion;

    @SerializedName("platform")
    @Expose
    private String platform;

    /**
     * "OTP" or "CREDENTIALS".
     */
    @SerializedName("loginMethod")
    @Expose
    private String loginMethod;

    /**
     * All five parameters are Strings, so the compiler does not check their order. loginMethod
     * comes last, after platform.
     */
    public UserDeviceDataRequest(String appName, String appVersion, String osVersion, String platform, String loginMethod) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.platform = platform;
        this.loginMethod = loginMethod;
    }
}
