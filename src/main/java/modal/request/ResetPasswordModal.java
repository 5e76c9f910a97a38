/*
 * Wraps the single username that the forgot-password request sends; Gson writes it under the
 * username key.
 */
package modal.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /patient/v1/tokens/forgotPassword: the account's email.
 */
public class ResetPasswordModal {

    @SerializedName("username")
    @Expose
    private String username;

    public ResetPasswordModal(String username) {
        this.username = username;
    }
}
