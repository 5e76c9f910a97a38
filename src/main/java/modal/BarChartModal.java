/*
 * Holds one bar-chart entry as a date string, a status string and two boolean flags, each readable
 * and replaceable through a getter and setter.
 */
package modal;

public class BarChartModal {
    String date;
    String status;
    boolean alertimageStatus;
    boolean icon;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isAlertimageStatus() {
        return alertimageStatus;
    }

    public void setAlertimageStatus(boolean alertimageStatus) {
        this.alertimageStatus = alertimageStatus;
    }

    public boolean isIcon() {
        return icon;
    }

    public void setIcon(boolean icon) {
        this.icon = icon;
    }

    /**
     * This is the only constructor, so every instance is created with all four values; Java
     * supplies no no-argument constructor once one is declared.
     */
    public BarChartModal(String date, String status, boolean alertimageStatus, boolean icon) {
        this.date = date;
        this.status = status;
        this.alertimageStatus = alertimageStatus;
        this.icon = icon;
    }
}
