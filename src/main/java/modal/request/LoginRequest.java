/*
 * Serializes the sign-in credentials and the device token as one JSON body. All three fields are
 * private with no getters, so only Gson's reflective serialization reads them.
 */
package modal.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /patient/v1/tokens/login: sign-in with email and password.
 */
public class LoginRequest {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;

    public LoginRequest(String username, String password, String deviceToken) {
        this.username = username;
        this.password = password;
        this.deviceToken = deviceToken;
    }
}
