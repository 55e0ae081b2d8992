/*
 * Wraps a status string and a Device. Each is read with a default, so callers can chain calls
 * without null checks.
 */
package vn.com.welmenia.sctvonline.model.share;

public class CheckStatus {
    private String status;
    private Device device;

    public Device getDevice() {
        // While the device is unset, each call builds a new Device, so changes made to the result
        // are not kept.
        return device == null ? new Device() : device;
    }

    public String getStatus() {
        // An unset status reads as "0", not as the empty string.
        return status == null ? "0" : status;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
