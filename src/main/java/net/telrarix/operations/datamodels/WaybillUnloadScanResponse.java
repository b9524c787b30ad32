package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Result of scanning one waybill while unloading a bag, also built on the device from other scan
 * replies to drive the same result view. With status 206 only packetScanDTO, requiredImages or
 * qcDetailsDTO (with description) is set, naming what must be captured before the scan is re-sent.
 */
public class WaybillUnloadScanResponse {
    /**
     * Only the fields with setters can be filled on the device. requiredImages, qcDetailsDTO,
     * description, packetScanDTO, qcPass and batchNumber have no setters, so a locally built
     * instance leaves them null.
     */
    @SerializedName("waybillNo")
    @Expose
    private String waybillNo;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("consigneeAddress")
    @Expose
    private String consigneeAddress;
    @SerializedName("destinationPincode")
    @Expose
    private String destinationPincode;
    @SerializedName("customerId")
    @Expose
    private String customerId;
    /**
     * The next location's name as text; ScanConsignment, by contrast, nests a whole Location.
     */
    @SerializedName("nextLocation")
    @Expose
    private String nextLocation;
    @SerializedName("consignmentStatus")
    @Expose
    private String consignmentStatus;
    @SerializedName("overageStatus")
    @Expose
    private String overageStatus;
    /**
     * A missing key reads as false, which looks the same as an explicit false.
     */
    @SerializedName("alreadyScanned")
    @Expose
    private boolean alreadyScanned;
    @SerializedName("batchNumber")
    @Expose
    private String batchNumber;
    /**
     * Declared as HashMap, so Gson builds a HashMap and the order of image sides when iterating is
     * unspecified.
     */
    @SerializedName("requiredImages")
    @Expose
    private HashMap<String, String> requiredImages;
    @SerializedName("qcDetailsDTO")
    @Expose
    private PQCDetails qcDetailsDTO;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("packetScanDTO")
    @Expose
    private PacketScanDTO packetScanDTO;
    /**
     * Boxed, unlike alreadyScanned, so an absent key stays null instead of becoming false.
     */
    @SerializedName("qcPass")
    @Expose
    private Boolean qcPass;

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        // Setters return nothing, so a locally built result is filled field by field before it is
        // shown.
        this.waybillNo = waybillNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getDestinationPincode() {
        return destinationPincode;
    }

    public void setDestinationPincode(String destinationPincode) {
        this.destinationPincode = destinationPincode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getNextLocation() {
        return nextLocation;
    }

    public void setNextLocation(String nextLocation) {
        this.nextLocation = nextLocation;
    }

    public String getConsignmentStatus() {
        return consignmentStatus;
    }

    public void setConsignmentStatus(String consignmentStatus) {
        this.consignmentStatus = consignmentStatus;
    }

    /**
     * Non-blank text replaces the status label on screen.
     */
    public String getOverageStatus() {
        return overageStatus;
    }

    public void setOverageStatus(String overageStatus) {
        this.overageStatus = overageStatus;
    }

    /**
     * True when the waybill had already been scanned into this unload, so the counts must not move.
     */
    public boolean getAlreadyScanned() {
        return alreadyScanned;
    }

    public void setAlreadyScanned(boolean alreadyScanned) {
        this.alreadyScanned = alreadyScanned;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    /**
     * Image side name to the presigned URL the image must be uploaded to; null when no images are
     * needed.
     */
    public HashMap<String, String> getRequiredImages() {
        return requiredImages;
    }

    public PQCDetails getQcDetailsDTO() {
        return qcDetailsDTO;
    }

    /**
     * Shown as the header of the first QC parameter.
     */
    public String getDescription() {
        return description;
    }

    public PacketScanDTO getPacketScanDTO() {
        return packetScanDTO;
    }

    /**
     * Boxed: null when no QC result was sent, so check it before unboxing.
     */
    public Boolean getQcPass() {
        return qcPass;
    }
}
