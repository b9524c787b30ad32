package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.ManifestBo;

/**
 * The bag an unload scan refers to, with how many of its waybills are still pending and how many
 * are scanned. The counts are updated on the device as waybills are scanned.
 */
public class ManifestScanResponse {
    @SerializedName("manifest")
    @Expose
    private ManifestBo manifest;
    /**
     * pendingCount and scannedCount are primitives, so an absent key reads as 0. The setters
     * change only this object.
     */
    @SerializedName("pendingCount")
    @Expose
    private int pendingCount;
    @SerializedName("scannedCount")
    @Expose
    private int scannedCount;
    @SerializedName("overageStatus")
    @Expose
    private String overageStatus;
    @SerializedName("bucketName")
    @Expose
    private String bucketName;
    @SerializedName("consignment")
    @Expose
    private Consignment consignment;
    /**
     * An absent key reads as false.
     */
    @SerializedName("alreadyScanned")
    @Expose
    private boolean alreadyScanned;

    public ManifestBo getManifest() {
        return manifest;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getScannedCount() {
        return scannedCount;
    }

    public void setScannedCount(int scannedCount) {
        this.scannedCount = scannedCount;
    }

    /**
     * "OVERAGE" when the bag was not expected here.
     */
    public String getOverageStatus() {
        return overageStatus;
    }

    /**
     * Trip unload label for the bag, e.g. OVERAGE or MISROUTE.
     */
    public String getBucketName() {
        return bucketName;
    }

    /**
     * The waybill a forced (misroute) waybill scan accepted; null for bag scans.
     */
    public Consignment getConsignment() {
        return consignment;
    }

    public boolean isAlreadyScanned() {
        return alreadyScanned;
    }
}
