/*
 * Receives the doctor's name, phone, practice name, address and coordinates as Gson fills them
 * from a JSON answer, and exposes each through a getter and a setter. Any key missing from the
 * JSON leaves its field null, the three Double values included, so callers must null-check before
 * unboxing them to double.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of GET /patient/v1/treatment/doctorAddress: the doctor, the practice address and its
 * position. latitude and longitude are boxed, so they are null when absent.
 */
public class DoctorDetailsResponseModal {

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    /**
     * Kept as a String, so separators or a leading plus sign survive exactly as sent.
     */
    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("companyName")
    @Expose
    private String companyName;

    @SerializedName("street1")
    @Expose
    private String street1;

    /**
     * Null when the JSON omits it, so join it to street1 only when it is present.
     */
    @SerializedName("street2")
    @Expose
    private String street2;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * A String, so a postal code with leading zeros, such as 02134, keeps them.
     */
    @SerializedName("postalCode")
    @Expose
    private String postalCode;

    /**
     * A plain double assignment from getLatitude throws NullPointerException when this is null. A
     * missing value is therefore never silently read as 0.0, which is itself a valid position.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;

    /**
     * Check this together with latitude, since either one can be null on its own.
     */
    @SerializedName("longitude")
    @Expose
    private Double longitude;

    /**
     * Distance from the patient's address to the practice, in miles.
     */
    @SerializedName("distanceToPractice")
    @Expose
    private Double distanceToPractice;

    public String getFirstName() {
        return firstName;
    }

    /**
     * The setters only replace the value held in this object; nothing is sent back to the server.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns null when the server sent no distance, so a display such as 3.2 miles needs a null
     * check before it is formatted.
     */
    public Double getDistanceToPractice() {
        return distanceToPractice;
    }

    public void setDistanceToPractice(Double distanceToPractice) {
        this.distanceToPractice = distanceToPractice;
    }
}
