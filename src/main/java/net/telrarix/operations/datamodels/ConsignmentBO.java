/*
 * Holds the detailed consignment record that Gson reads from the consignmentBO (or consignmentBo)
 * key of Consignment. Most of its values come straight from JSON, and each accessor returns or
 * replaces one field without checks. Counts and amounts are largely held as strings, so callers
 * parse them before doing arithmetic. Boolean flags default to false and objects default to null
 * when their keys are missing. Several keys repeat those on the enclosing Consignment, but they
 * are stored separately here.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsignmentBO {
    @Expose
    @SerializedName("processingType")
    private String processingType;
    @Expose
    @SerializedName("expectedDeliveryDate")
    private String expectedDeliveryDate;
    @Expose
    @SerializedName("bookingDate")
    private String bookingDate;
    /**
     * Holds a Reason object rather than the plain reason string that Consignment carries. It is
     * null when the key is absent.
     */
    @Expose
    @SerializedName("lastReason")
    private Reason lastReason;
    @Expose
    @SerializedName("orderRefNo")
    private String orderRefNo;
    /**
     * Kept as text. A JSON number arrives as its digits, so 99.5 becomes "99.5". The same applies
     * to consignmentAmount.
     */
    @Expose
    @SerializedName("payableAmount")
    private String payableAmount;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    @Expose
    @SerializedName("shipper")
    private Shipper shipper;
    @Expose
    @SerializedName("pincode")
    private PinCode pincode;
    @Expose
    @SerializedName("bookingOfficeLoc")
    private BookingOfficeLoc bookingOfficeLoc;
    /**
     * Only the key attempts feeds this field. Unlike Consignment it has no alternate, so an
     * attemptsMade key is not read into this class.
     */
    @Expose
    @SerializedName("attempts")
    private int attempts;
    /**
     * A String here, unlike the int in Consignment. A JSON number 3 arrives as "3", and
     * Integer.parseInt on the null from a missing key throws NumberFormatException.
     */
    @Expose
    @SerializedName("drsAttemptCount")
    private String drsAttemptCount;
    @Expose
    @SerializedName("partner")
    private Partner partner;
    @Expose
    @SerializedName("paymentType")
    private String paymentType;
    @Expose
    @SerializedName("consignee")
    private Consignee consignee;
    @Expose
    @SerializedName("consignmentAmount")
    private String consignmentAmount;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("customer")
    private Customer customer;
    /**
     * The JSON key matches the field name, while the accessors are isCodshipment and
     * setCodshipment. It is false when the key is absent.
     */
    @Expose
    @SerializedName("isCodshipment")
    private boolean isCodshipment;
    @Expose
    @SerializedName("consignmentStatus")
    private String consignmentStatus;
    @Expose
    @SerializedName("isCritical")
    private boolean isCritical;
    @Expose
    @SerializedName("isEnabledWaybillConfig")
    private boolean isEnabledWaybillConfig;
    @Expose
    @SerializedName("waybillNo")
    private String waybillNo;
    @Expose
    @SerializedName("productType")
    private String productType;
    /**
     * Because a missing key leaves false, an object without isActive reads as inactive.
     */
    @Expose
    @SerializedName("isActive")
    private boolean isActive;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("location")
    private Location location;
    /**
     * Another count kept as a String. It needs parsing before use and is null when the key is
     * absent.
     */
    @Expose
    @SerializedName("totalShipmentCount")
    private String totalShipmentCount;
    @Expose
    @SerializedName("isPriority")
    private boolean isPriority;

    public int getAttempts() {
        return attempts;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public BookingOfficeLoc getBookingOfficeLoc() {
        return bookingOfficeLoc;
    }

    public Consignee getConsignee() {
        return consignee;
    }

    public String getConsignmentAmount() {
        return consignmentAmount;
    }

    public String getConsignmentStatus() {
        return consignmentStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Customer getCustomer() {
        return customer;
    }

    /**
     * Returns the raw string, which may be null or non-numeric, so callers should check it before
     * converting.
     */
    public String getDrsAttemptCount() {
        return drsAttemptCount;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public String getId() {
        return id;
    }

    public Reason getLastReason() {
        return lastReason;
    }

    public Location getLocation() {
        return location;
    }

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public Partner getPartner() {
        return partner;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public PinCode getPincode() {
        return pincode;
    }

    public String getProcessingType() {
        return processingType;
    }

    public String getProductType() {
        return productType;
    }

    public Shipper getShipper() {
        return shipper;
    }

    public String getTotalShipmentCount() {
        return totalShipmentCount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isCodshipment() {
        return isCodshipment;
    }

    public boolean isCritical() {
        return isCritical;
    }

    public boolean isEnabledWaybillConfig() {
        return isEnabledWaybillConfig;
    }

    public boolean isPriority() {
        return isPriority;
    }

    /**
     * Assigns without this because the parameter is named active, not isActive. The other
     * is-prefixed setters below follow the same pattern.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBookingOfficeLoc(BookingOfficeLoc bookingOfficeLoc) {
        this.bookingOfficeLoc = bookingOfficeLoc;
    }

    public void setCodshipment(boolean codshipment) {
        isCodshipment = codshipment;
    }

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }

    public void setConsignmentAmount(String consignmentAmount) {
        this.consignmentAmount = consignmentAmount;
    }

    public void setConsignmentStatus(String consignmentStatus) {
        this.consignmentStatus = consignmentStatus;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCritical(boolean critical) {
        isCritical = critical;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setDrsAttemptCount(String drsAttemptCount) {
        this.drsAttemptCount = drsAttemptCount;
    }

    public void setEnabledWaybillConfig(boolean enabledWaybillConfig) {
        isEnabledWaybillConfig = enabledWaybillConfig;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastReason(Reason lastReason) {
        this.lastReason = lastReason;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPincode(PinCode pincode) {
        this.pincode = pincode;
    }

    public void setPriority(boolean priority) {
        isPriority = priority;
    }

    public void setProcessingType(String processingType) {
        this.processingType = processingType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setShipper(Shipper shipper) {
        this.shipper = shipper;
    }

    public void setTotalShipmentCount(String totalShipmentCount) {
        this.totalShipmentCount = totalShipmentCount;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
