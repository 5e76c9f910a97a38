/*
 * Holds five configuration values, four strings and an int version code, as plain mutable fields
 * with getters and setters.
 */
package modal;

public class FirebaseConfigModal {
    String BASE_URL;
    String OS;
    String STORE_LINK;
    int VERSION_CODE;
    String SMARTLOOK_KEY;

    /**
     * The only constructor is package-private and sets nothing, so code outside package modal
     * cannot call new on this class, and the fields start as null or 0.
     */
    FirebaseConfigModal(){}

    public String getBASE_URL() {
        return BASE_URL;
    }

    public void setBASE_URL(String BASE_URL) {
        this.BASE_URL = BASE_URL;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public String getSTORE_LINK() {
        return STORE_LINK;
    }

    public void setSTORE_LINK(String STORE_LINK) {
        this.STORE_LINK = STORE_LINK;
    }

    public int getVERSION_CODE() {
        return VERSION_CODE;
    }

    public void setVERSION_CODE(int VERSION_CODE) {
        this.VERSION_CODE = VERSION_CODE;
    }

    public String getSMARTLOOK_KEY() {
        return SMARTLOOK_KEY;
    }

    public void setSMARTLOOK_KEY(String SMARTLOOK_KEY) {
        this.SMARTLOOK_KEY = SMARTLOOK_KEY;
    }
}
