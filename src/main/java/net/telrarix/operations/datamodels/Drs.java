/*
 * Holds one record with its consignments, customer, user, partner, shipper and locations, a set of
 * delivery counters and COD amounts, all bound to JSON keys by @SerializedName. Each getter and
 * setter reads or replaces its field directly, with no validation. The counters and totals are
 * stored exactly as received; the class does not compute any of them from the consignment list or
 * from each other. Timestamps stay strings, so any date handling is up to the caller.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Drs {
    /**
     * Held as a double while totalCodAmount below is a String, so comparing the collected amount
     * against the total needs the caller to parse the string first.
     */
    @SerializedName("collectedCodAmount")
    @Expose
    private double collectedCodAmount;
    /**
     * A list of Consignment, not the ScanConsignment type that the scan record uses; it is null
     * when the key is absent.
     */
    @SerializedName("consignments")
    @Expose
    private ArrayList<Consignment> consignments;
    /**
     * createdAt, effectiveDate and updatedAt are kept as the strings sent, with no parsing or
     * format check.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("customer")
    @Expose
    private Customer customer;
    @SerializedName("customerLocation")
    @Expose
    private Location customerLocation;
    /**
     * delCount and undelCount sit beside totalDel, totalUnDel, totalPending and unAttemptedCount
     * as separate ints. Nothing keeps them consistent with each other or with the consignment
     * list, and each reads 0 when its key is missing.
     */
    @SerializedName("delCount")
    @Expose
    private int delCount;
    @SerializedName("drsCode")
    @Expose
    private String drsCode;
    @SerializedName("drsStatus")
    @Expose
    private String drsStatus;
    @SerializedName("drsType")
    @Expose
    private String drsType;
    @SerializedName("drsUser")
    @Expose
    private User drsUser;
    @SerializedName("effectiveDate")
    @Expose
    private String effectiveDate;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * originatedLoc uses CustomerPickupLoc while customerLocation uses Location, so the two places
     * are read through different types.
     */
    @SerializedName("originatedLoc")
    @Expose
    private CustomerPickupLoc originatedLoc;
    @SerializedName("partner")
    @Expose
    private Partner partner;
    @SerializedName("shipper")
    @Expose
    private Shipper shipper;
    @SerializedName("totalCodAmount")
    @Expose
    private String totalCodAmount;
    @SerializedName("totalDel")
    @Expose
    private int totalDel;
    @SerializedName("totalPending")
    @Expose
    private int totalPending;
    @SerializedName("totalUnDel")
    @Expose
    private int totalUnDel;
    @SerializedName("unAttemptedCount")
    @Expose
    private int unAttemptedCount;
    @SerializedName("undelCount")
    @Expose
    private int undelCount;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("waybillCount")
    @Expose
    private int waybillCount;

    public double getCollectedCodAmount() {
        return collectedCodAmount;
    }

    public void setCollectedCodAmount(double collectedCodAmount) {
        this.collectedCodAmount = collectedCodAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this record.
     */
    public ArrayList<Consignment> getConsignments() {
        return consignments;
    }

    public void setConsignments(ArrayList<Consignment> consignments) {
        this.consignments = consignments;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Location getCustomerLocation() {
        return customerLocation;
    }

    public void setCustomerLocation(Location customerLocation) {
        this.customerLocation = customerLocation;
    }

    public int getDelCount() {
        return delCount;
    }

    public void setDelCount(int delCount) {
        this.delCount = delCount;
    }

    public String getDrsCode() {
        return drsCode;
    }

    public void setDrsCode(String drsCode) {
        this.drsCode = drsCode;
    }

    public String getDrsStatus() {
        return drsStatus;
    }

    public void setDrsStatus(String drsStatus) {
        this.drsStatus = drsStatus;
    }

    public String getDrsType() {
        return drsType;
    }

    public void setDrsType(String drsType) {
        this.drsType = drsType;
    }

    public User getDrsUser() {
        return drsUser;
    }

    public void setDrsUser(User drsUser) {
        this.drsUser = drsUser;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CustomerPickupLoc getOriginatedLoc() {
        return originatedLoc;
    }

    public void setOriginatedLoc(CustomerPickupLoc originatedLoc) {
        this.originatedLoc = originatedLoc;
    }

    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public Shipper getShipper() {
        return shipper;
    }

    public void setShipper(Shipper shipper) {
        this.shipper = shipper;
    }

    /**
     * Returned exactly as received; it may be null and is not a number until a caller parses it.
     */
    public String getTotalCodAmount() {
        return totalCodAmount;
    }

    public void setTotalCodAmount(String totalCodAmount) {
        this.totalCodAmount = totalCodAmount;
    }

    public int getTotalDel() {
        return totalDel;
    }

    public void setTotalDel(int totalDel) {
        this.totalDel = totalDel;
    }

    public int getTotalPending() {
        return totalPending;
    }

    public void setTotalPending(int totalPending) {
        this.totalPending = totalPending;
    }

    public int getTotalUnDel() {
        return totalUnDel;
    }

    public void setTotalUnDel(int totalUnDel) {
        this.totalUnDel = totalUnDel;
    }

    public int getUnAttemptedCount() {
        return unAttemptedCount;
    }

    public void setUnAttemptedCount(int unAttemptedCount) {
        this.unAttemptedCount = unAttemptedCount;
    }

    public int getUndelCount() {
        return undelCount;
    }

    public void setUndelCount(int undelCount) {
        this.undelCount = undelCount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getWaybillCount() {
        return waybillCount;
    }

    public void setWaybillCount(int waybillCount) {
        this.waybillCount = waybillCount;
    }
}
