/*
 * Wraps one flag from a reset-password reply under the JSON key isSignedInUser; it stays null if
 * the key is missing.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse {
    @SerializedName("isSignedInUser")
    @Expose
    private Boolean isSignedInUser;

    public Boolean getIsSignedInUser() {
        return isSignedInUser;
    }

    public void setIsSignedInUser(Boolean isSignedInUser) {
        this.isSignedInUser = isSignedInUser;
    }

}
