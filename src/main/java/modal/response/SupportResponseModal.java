/*
 * Holds support contact details from a JSON reply: a phone and an email for customer care and
 * another pair for insurance. Each is bound by @SerializedName and read or replaced through plain
 * getters and setters.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportResponseModal {
    /**
     * All four values are plain strings passed through unchanged. A key missing from the reply
     * leaves its field null, so callers should check for null before using it.
     */
    @SerializedName("customerCarePhone")
    @Expose
    private String customerCarePhone;

    @SerializedName("customerCareEmail")
    @Expose
    private String customerCareEmail;

    @SerializedName("insurancePhone")
    @Expose
    private String insurancePhone;

    @SerializedName("insuranceEmail")
    @Expose
    private String insuranceEmail;

    public String getCustomerCarePhone() {
        return customerCarePhone;
    }

    public void setCustomerCarePhone(String customerCarePhone) {
        this.customerCarePhone = customerCarePhone;
    }

    public String getCustomerCareEmail() {
        return customerCareEmail;
    }

    public void setCustomerCareEmail(String customerCareEmail) {
        this.customerCareEmail = customerCareEmail;
    }

    public String getInsurancePhone() {
        return insurancePhone;
    }

    public void setInsurancePhone(String insurancePhone) {
        this.insurancePhone = insurancePhone;
    }

    public String getInsuranceEmail() {
        return insuranceEmail;
    }

    public void setInsuranceEmail(String insuranceEmail) {
        this.insuranceEmail = insuranceEmail;
    }
}
