/*
 * Holds one flag about a treatment start date update. There is no @SerializedName here, so a
 * default Gson instance uses the field name isTreatmentStartDateUpdatedByPatient as the JSON key.
 */
package modal.response;

public class UpdateTreatmentStartDateModal {

    private Boolean isTreatmentStartDateUpdatedByPatient;

    public Boolean getTreatmentStartDateUpdatedByPatient() {
        return isTreatmentStartDateUpdatedByPatient;
    }

    public void setTreatmentStartDateUpdatedByPatient(Boolean treatmentStartDateUpdatedByPatient) {
        isTreatmentStartDateUpdatedByPatient = treatmentStartDateUpdatedByPatient;
    }
}
