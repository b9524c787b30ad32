/*
 * Gson-mapped data holder for one manifest record as JSON. Each field is bound to a JSON key by
 * @SerializedName, with @Expose marking it for Gson setups that only handle exposed fields. The
 * getters and setters read and write those fields directly, with no checks or conversion. Several
 * values can arrive under more than one key: destinationLocName and destLocName, code and
 * manifestCode, id and manifestId, status and manifestStatus. Each key fills only its own field
 * and nothing here merges them, so callers must read the field matching the key the JSON actually
 * holds.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Manifest {

    /**
     * Separate from destLocName below: the two are different JSON keys, and setting one leaves the
     * other unchanged.
     */
    @SerializedName("destinationLocName")
    @Expose
    private String destinationLocName;
    /**
     * Primitive boolean, so a missing or null JSON value leaves false; "absent" cannot be told
     * apart from "false" (compare the boxed Boolean in ManifestBo).
     */
    @SerializedName("scannedAtDestination")
    @Expose
    private boolean scannedAtDestination;
    /**
     * Kept independently of shipmentCount and of the size of consignments; nothing here checks
     * that these values agree.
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
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("destLocId")
    @Expose
    private String destLocId;
    /**
     * Nested Location objects are built by Gson from JSON sub-objects, and stay null when the key
     * is absent.
     */
    @SerializedName("destinationLoc")
    @Expose
    private Location destinationLoc;
    @SerializedName("nextLocation")
    @Expose
    private Location nextLocation;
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
     * Gson fills this with an ArrayList of Consignment objects. It is null, not empty, when the
     * key is missing.
     */
    @SerializedName("consignments")
    @Expose
    private ArrayList<Consignment> consignments;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this Manifest.
     */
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

    public Location getNextLocation() {
        return nextLocation;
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

    public boolean isScannedAtDestination() {
        return scannedAtDestination;
    }

    public boolean isUnlockAllowed() {
        return unlockAllowed;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the caller's list reference as is. Later changes to that list affect this object, and
     * null is accepted.
     */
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
     * Writes the isLocked field that is read back by isLocked(). The parameter name differs only
     * because the field name begins with "is".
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

    public void setNextLocation(Location nextLocation) {
        this.nextLocation = nextLocation;
    }

    public void setScannedAtDestination(boolean scannedAtDestination) {
        this.scannedAtDestination = scannedAtDestination;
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
