/*
 * Maps one address object from a JSON array onto four String fields with getters and setters. Gson
 * leaves any field whose key is missing from the answer as null.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of GET /patient/v1/address/type?addressBookType=PRIMARY (the answer is a JSON array).
 */
public class PatientAddressResponseModal {

    @SerializedName("street1")
    @Expose
    private String street1;

    /**
     * Null when the JSON carries no second street line.
     */
    @SerializedName("street2")
    @Expose
    private String street2;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * A String, so a postal code with leading zeros, such as 02134, keeps them.
     */
    @SerializedName("postalCode")
    @Expose
    private String postalCode;

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
