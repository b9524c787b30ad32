/*
 * Gson-mapped manifest record, built like Manifest but with a different field set. It adds a
 * reason string and an unmapped selectedReason, and has no nextLocation. It also holds
 * scannedAtDestination as a boxed Boolean, so a missing JSON value stays null instead of turning
 * into false. Accessors read and write fields directly with no validation, and duplicate keys such
 * as id/manifestId or code/manifestCode are filled independently.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ManifestBo {

    @SerializedName("destinationLocName")
    @Expose
    private String destinationLocName;
    /**
     * Boxed Boolean: null when the JSON omits the key or sends null, so callers can tell "unknown"
     * from false. Assigning it to a boolean while it is null throws NullPointerException.
     */
    @SerializedName("scannedAtDestination")
    @Expose
    private Boolean scannedAtDestination;
    /**
     * Plain int, so it defaults to 0 when absent. It is not checked against shipmentCount or the
     * consignments list.
     */
    @SerializedName("totalShipmentCount")
    @Expose
    private int totalShipmentCount;
    @SerializedName("shipmentCount")
    @Expose
    private int shipmentCount;
    @SerializedName("nextAction")
    @Expose
    private String nextAction;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("manifestCode")
    @Expose
    private String manifestCode;
    @SerializedName("unlockAllowed")
    @Expose
    private boolean unlockAllowed;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("isLocked")
    @Expose
    private boolean isLocked;
    @SerializedName("destLocName")
    @Expose
    private String destLocName;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Free-text reason taken from JSON. It is separate from selectedReason, and neither field
     * updates the other.
     */
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("destLocId")
    @Expose
    private String destLocId;
    @SerializedName("destinationLoc")
    @Expose
    private Location destinationLoc;
    @SerializedName("manifestStatus")
    @Expose
    private String manifestStatus;
    @SerializedName("nextLocName")
    @Expose
    private String nextLocName;
    @SerializedName("manifestId")
    @Expose
    private String manifestId;
    /**
     * Null rather than empty when the key is missing. The getter returns this same list, not a
     * copy.
     */
    @SerializedName("consignments")
    @Expose
    private ArrayList<Consignment> consignments;
    private Reason selectedReason;

    public String getCode() {
        return code;
    }

    public ArrayList<Consignment> getConsignments() {
        return consignments;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDestLocId() {
        return destLocId;
    }

    public String getDestLocName() {
        return destLocName;
    }

    public Location getDestinationLoc() {
        return destinationLoc;
    }

    public String getDestinationLocName() {
        return destinationLocName;
    }

    public String getId() {
        return id;
    }

    public String getManifestCode() {
        return manifestCode;
    }

    public String getManifestId() {
        return manifestId;
    }

    public String getManifestStatus() {
        return manifestStatus;
    }

    public String getNextAction() {
        return nextAction;
    }

    public String getNextLocName() {
        return nextLocName;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns the same boxed value as isScannedAtDestination(), so either accessor may return
     * null.
     */
    public Boolean getScannedAtDestination() {
        return scannedAtDestination;
    }

    public Reason getSelectedReason() {
        return selectedReason;
    }

    public int getShipmentCount() {
        return shipmentCount;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalShipmentCount() {
        return totalShipmentCount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * Despite the "is" prefix, this returns a Boolean that may be null. A null check is needed
     * before using it in a condition.
     */
    public Boolean isScannedAtDestination() {
        return scannedAtDestination;
    }

    public boolean isUnlockAllowed() {
        return unlockAllowed;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConsignments(ArrayList<Consignment> consignments) {
        this.consignments = consignments;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDestLocId(String destLocId) {
        this.destLocId = destLocId;
    }

    public void setDestLocName(String destLocName) {
        this.destLocName = destLocName;
    }

    public void setDestinationLoc(Location destinationLoc) {
        this.destinationLoc = destinationLoc;
    }

    public void setDestinationLocName(String destinationLocName) {
        this.destinationLocName = destinationLocName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes the isLocked field. The parameter name drops "is" to avoid clashing with the field.
     */
    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setManifestCode(String manifestCode) {
        this.manifestCode = manifestCode;
    }

    public void setManifestId(String manifestId) {
        this.manifestId = manifestId;
    }

    public void setManifestStatus(String manifestStatus) {
        this.manifestStatus = manifestStatus;
    }

    public void setNextAction(String nextAction) {
        this.nextAction = nextAction;
    }

    public void setNextLocName(String nextLocName) {
        this.nextLocName = nextLocName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setScannedAtDestination(Boolean scannedAtDestination) {
        this.scannedAtDestination = scannedAtDestination;
    }

    /**
     * Sets the local-only reason holder. The reason string field is not touched.
     */
    public void setSelectedReason(Reason selectedReason) {
        this.selectedReason = selectedReason;
    }

    public void setShipmentCount(int shipmentCount) {
        this.shipmentCount = shipmentCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalShipmentCount(int totalShipmentCount) {
        this.totalShipmentCount = totalShipmentCount;
    }

    public void setUnlockAllowed(boolean unlockAllowed) {
        this.unlockAllowed = unlockAllowed;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
