/*
 * Carries the three password fields for a change-password call as one JSON body. Gson reads the
 * private fields by reflection, so the class has no getters, and only the constructor sets the
 * values.
 */
package modal.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT /patient/v1/tokens/changePassword for the signed-in patient.
 */
public class ChangePasswordModal {

    @SerializedName("oldPassword")
    @Expose
    private String oldPassword;

    @SerializedName("newPassword")
    @Expose
    private String newPassword;

    @SerializedName("confirmPassword")
    @Expose
    private String confirmPassword;

    public ChangePasswordModal(String oldPassword, String newPassword, String confirmPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
