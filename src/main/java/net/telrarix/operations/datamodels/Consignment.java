/*
 * Represents a shipment record that Gson reads from JSON; the class holds stored fields with plain
 * getters and setters and no logic. Many of its keys overlap with the nested ConsignmentBO and
 * with the optional nested Consignment under the consignment key: consignee, customer, pincode,
 * location, amounts, attempt counts, status and dates. Nothing here keeps those copies in step, so
 * callers must choose which level to read. Two fields accept alternate JSON keys, one is bound to
 * a key unlike its own name, and one carries no Gson annotation at all.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Consignment {

    /**
     * Gson binds the JSON key isCompleted straight to this field. The setter is named
     * setCompleted, which has no effect on the JSON binding.
     */
    @Expose
    @SerializedName("isCompleted")
    private boolean isCompleted;
    /**
     * This is null when the key is absent. Each Configuration entry carries its own required flag
     * and fields list.
     */
    @Expose
    @SerializedName("configurations")
    private ArrayList<Configuration> configurations;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("waybillNo")
    private String waybillNo;
    @Expose
    @SerializedName("customerId")
    private String customerId;
    @Expose
    @SerializedName("transactionId")
    private String transactionId;
    @Expose
    @SerializedName("location")
    private Location location;
    @Expose
    @SerializedName("effectiveDate")
    private String effectiveDate;
    @Expose
    @SerializedName("locId")
    private String locId;
    @Expose
    @SerializedName("paymentType")
    private String paymentType;
    @Expose
    @SerializedName("reason")
    private String reason;
    @Expose
    @SerializedName("arrived")
    private boolean arrived;
    @Expose
    @SerializedName("entityId")
    private String entityId;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    /**
     * Amounts are kept as text. Gson's String handling accepts a JSON number too, so 250 arrives
     * as "250". Callers must parse the value before doing arithmetic, and must allow for null when
     * the key is missing.
     */
    @Expose
    @SerializedName("payableAmount")
    private String payableAmount;
    @Expose
    @SerializedName("entityCode")
    private String entityCode;
    @Expose
    @SerializedName("nextLocation")
    private String nextLocation;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    @Expose
    @SerializedName("expectedDeliveryDate")
    private String expectedDeliveryDate;
    @Expose
    @SerializedName("customerName")
    private String customerName;
    @Expose
    @SerializedName("imageConfig")
    private ArrayList<ImageConfig> imageConfig;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("destinationPincode")
    private String destinationPincode;
    @Expose
    @SerializedName("consignmentStatus")
    private String consignmentStatus;
    /**
     * This is an int here but a String in ConsignmentBO. Gson accepts a quoted numeric string such
     * as "2" as 2, but throws JsonSyntaxException on a non-numeric string. A missing key leaves 0.
     */
    @Expose
    @SerializedName("drsAttemptCount")
    private int drsAttemptCount;
    @Expose
    @SerializedName("qualityChecks")
    private QualityCheck qualityChecks;
    @Expose
    @SerializedName("consigneeAddress")
    private String consigneeAddress;
    @Expose
    @SerializedName("pincode")
    private PinCode pincode;
    /**
     * A nested object of this same class. A JSON consignment object inside this one builds a
     * second Consignment, which may carry its own nested one in turn. The field is null when the
     * key is absent.
     */
    @Expose
    @SerializedName("consignment")
    private Consignment consignment;
    @Expose
    @SerializedName("consignmentAmount")
    private String consignmentAmount;
    @Expose
    @SerializedName("partnerId")
    private String partnerId;
    /**
     * Gson reads this from either attempts or attemptsMade and writes it back under attempts. If
     * both keys appear in one object, the later one overwrites the earlier. A missing key leaves
     * 0.
     */
    @Expose
    @SerializedName(value = "attempts", alternate = {"attemptsMade"})
    private int attempts;
    @Expose
    @SerializedName("expectedDate")
    private String expectedDate;
    @Expose
    @SerializedName("entityType")
    private String entityType;
    @Expose
    @SerializedName("consignmentId")
    private String consignmentId;
    @Expose
    @SerializedName("consignee")
    private Consignee consignee;
    @Expose
    @SerializedName("podStatus")
    private String podStatus;
    @Expose
    @SerializedName("destination")
    private Destination destination;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Bound to the key customer_1, not customer. A plain customer key in this object is not read
     * into the field.
     */
    @Expose
    @SerializedName("customer_1")
    private Customer customer;
    /**
     * Reads either spelling, consignmentBO or consignmentBo, and writes it as consignmentBO.
     */
    @Expose
    @SerializedName(value = "consignmentBO", alternate = {"consignmentBo"})
    private ConsignmentBO consignmentBO;
    private Reason selectedReason;
    @Expose
    @SerializedName("inScanned")
    private boolean inScanned;

    public boolean isCompleted() {
        return isCompleted;
    }

    public ArrayList<Configuration> getConfigurations() {
        return configurations;
    }

    public String getDescription() {
        return description;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Location getLocation() {
        return location;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getLocId() {
        return locId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getReason() {
        return reason;
    }

    public boolean isArrived() {
        return arrived;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public String getNextLocation() {
        return nextLocation;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object; the
     * other list getter here does the same.
     */
    public ArrayList<ImageConfig> getImageConfig() {
        return imageConfig;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getDestinationPincode() {
        return destinationPincode;
    }

    public String getConsignmentStatus() {
        return consignmentStatus;
    }

    public int getDrsAttemptCount() {
        return drsAttemptCount;
    }

    public QualityCheck getQualityChecks() {
        return qualityChecks;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    /**
     * This PinCode object is separate from the destinationPincode string, and nothing here keeps
     * the two consistent.
     */
    public PinCode getPincode() {
        return pincode;
    }

    /**
     * The nested record may be null. Code that walks down several levels has to check for null at
     * each step.
     */
    public Consignment getConsignment() {
        return consignment;
    }

    public String getConsignmentAmount() {
        return consignmentAmount;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public int getAttempts() {
        return attempts;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getConsignmentId() {
        return consignmentId;
    }

    public Consignee getConsignee() {
        return consignee;
    }

    public String getPodStatus() {
        return podStatus;
    }

    public Destination getDestination() {
        return destination;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public Customer getCustomer() {
        return customer;
    }

    public ConsignmentBO getConsignmentBO() {
        return consignmentBO;
    }

    /**
     * Returns null until setSelectedReason is called, unless Gson filled the field as described on
     * the field itself.
     */
    public Reason getSelectedReason() {
        return selectedReason;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setConfigurations(ArrayList<Configuration> configurations) {
        this.configurations = configurations;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setArrived(boolean arrived) {
        this.arrived = arrived;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public void setNextLocation(String nextLocation) {
        this.nextLocation = nextLocation;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setImageConfig(ArrayList<ImageConfig> imageConfig) {
        this.imageConfig = imageConfig;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDestinationPincode(String destinationPincode) {
        this.destinationPincode = destinationPincode;
    }

    public void setConsignmentStatus(String consignmentStatus) {
        this.consignmentStatus = consignmentStatus;
    }

    public void setDrsAttemptCount(int drsAttemptCount) {
        this.drsAttemptCount = drsAttemptCount;
    }

    public void setQualityChecks(QualityCheck qualityChecks) {
        this.qualityChecks = qualityChecks;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setPincode(PinCode pincode) {
        this.pincode = pincode;
    }

    /**
     * Stores the reference without copying it. Passing this object itself creates a cycle that
     * Gson cannot serialize; it recurses until the stack overflows.
     */
    public void setConsignment(Consignment consignment) {
        this.consignment = consignment;
    }

    public void setConsignmentAmount(String consignmentAmount) {
        this.consignmentAmount = consignmentAmount;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Sets the single field that both the attempts and attemptsMade keys feed.
     */
    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }

    public void setPodStatus(String podStatus) {
        this.podStatus = podStatus;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setConsignmentBO(ConsignmentBO consignmentBO) {
        this.consignmentBO = consignmentBO;
    }

    public void setSelectedReason(Reason selectedReason) {
        this.selectedReason = selectedReason;
    }

    /**
     * Returns false when the JSON had no inScanned key.
     */
    public boolean isInScanned() {
        return inScanned;
    }

    public void setInScanned(boolean inScanned) {
        this.inScanned = inScanned;
    }
}
