/*
 * Holds the four values that confirm a forgotten-password reset. The constructor fills every
 * field, and Gson serializes each one under the key named in its @SerializedName.
 */
package modal.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /patient/v1/tokens/confirmForgotPassword: the emailed code and the new password.
 */
public class ConfirmPasswordModal {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("newPassword")
    @Expose
    private String newPassword;

    @SerializedName("confirmPassword")
    @Expose
    private String confirmPassword;

    @SerializedName("verificationCode")
    @Expose
    private String verificationCode;

    /**
     * Takes the verification code last; all four parameters are Strings, so a call that swaps it
     * with a password argument still compiles.
     */
    public ConfirmPasswordModal(String username, String newPassword, String confirmPassword, String verificationCode) {
        this.username = username;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.verificationCode = verificationCode;
    }
}
