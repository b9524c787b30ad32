/*
 * Data for one packet scan: four fields mapped from JSON plus scan state kept on the app side.
 * cancelAllowed, completeAllowed, retryCount and id carry @SerializedName. scanType, scanCount,
 * scannedPackedId, packetScanCancelAllowed and waybillNumber do not, so they are set only through
 * setters, or by Gson under their own names when @Expose is not required. getWaybillNumber turns
 * null into "", so its callers always get a string.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PacketScanDTO {

    @SerializedName("cancelAllowed")
    @Expose
    boolean cancelAllowed;

    @SerializedName("completeAllowed")
    @Expose
    boolean completeAllowed;

    @SerializedName("retryCount")
    @Expose
    int retryCount;
    @SerializedName("id")
    @Expose
    String id;

    /**
     * No JSON annotations. It is filled through setScanType, and is null until that is called.
     */
    String scanType;

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    /**
     * App-side scan state with no JSON mapping. scanCount starts at 0, the id string at null and
     * the flag at false.
     */
    int scanCount;
    String scannedPackedId;
    /**
     * Separate from cancelAllowed above; setting one flag does not change the other.
     */
    boolean packetScanCancelAllowed;

    /**
     * Starts as "" rather than null, but setWaybillNumber can still store null.
     */
    String waybillNumber = "";

    public boolean isCancelAllowed() {
        return cancelAllowed;
    }

    public boolean isCompleteAllowed() {
        return completeAllowed;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getId() {
        return id;
    }

    public int getScanCount() {
        return scanCount;
    }

    public String getScannedPackedId() {
        return scannedPackedId;
    }

    public boolean isPacketScanCancelAllowed() {
        return packetScanCancelAllowed;
    }

    public String getWaybillNumber() {
        // Returns "" when the field holds null (for example after setWaybillNumber(null)), so
        // callers can call string methods on the result without a null check.
        return waybillNumber == null ? "" : waybillNumber;
    }

    public void setCancelAllowed(boolean cancelAllowed) {
        this.cancelAllowed = cancelAllowed;
    }

    public void setCompleteAllowed(boolean completeAllowed) {
        this.completeAllowed = completeAllowed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPacketScanCancelAllowed(boolean packetScanCancelAllowed) {
        this.packetScanCancelAllowed = packetScanCancelAllowed;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setScanCount(int scanCount) {
        this.scanCount = scanCount;
    }

    public void setScannedPackedId(String scannedPackedId) {
        this.scannedPackedId = scannedPackedId;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }
}
