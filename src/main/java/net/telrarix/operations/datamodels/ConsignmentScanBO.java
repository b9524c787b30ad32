/*
 * Carries one scan record as a plain Gson-mapped bean: each private field is bound by
 * @SerializedName to a JSON key spelled like the field, and its getter and setter read or replace
 * that field with no checks or conversion. The record can hold a single consignment and a list of
 * them side by side, with entity, location, partner, scan type, status and waybill details. The
 * class never derives one field from another, so whatever the payload sends is what a caller reads
 * back.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConsignmentScanBO {
    /**
     * The single consignment and the consignments list are kept apart; neither is filled from the
     * other, so a reader has to check which one the payload sent, and either stays null when its
     * key is absent.
     */
    @SerializedName("consignment")
    @Expose
    private ScanConsignment consignment;
    @SerializedName("consignments")
    @Expose
    private ArrayList<ScanConsignment> consignments;
    @SerializedName("entityCode")
    @Expose
    private String entityCode;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("entityType")
    @Expose
    private String entityType;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("partner")
    @Expose
    private Partner partner;
    /**
     * Primitive, so a payload without the isPriority key leaves it false rather than null; the
     * JSON key keeps the is prefix while the accessors are isPriority and setPriority.
     */
    @SerializedName("isPriority")
    @Expose
    private boolean isPriority;
    @SerializedName("scanType")
    @Expose
    private String scanType;
    @SerializedName("shipmentStatus")
    @Expose
    private String shipmentStatus;
    @SerializedName("waybillNo")
    @Expose
    private String waybillNo;

    public ScanConsignment getConsignment() {
        return consignment;
    }

    public void setConsignment(ScanConsignment consignment) {
        this.consignment = consignment;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<ScanConsignment> getConsignments() {
        return consignments;
    }

    public void setConsignments(ArrayList<ScanConsignment> consignments) {
        this.consignments = consignments;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public boolean isPriority() {
        return isPriority;
    }

    public void setPriority(boolean priority) {
        isPriority = priority;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getShipmentStatus() {
        return shipmentStatus;
    }

    public void setShipmentStatus(String shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
