/*
 * Holds the server's reply to scanning one waybill during an audit: the consignment and overage
 * statuses, flow type, priority flag and attempt history. Gson fills the fields from their
 * SerializedName keys, and plain accessors read them back unchanged.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuditScanResponse {

    @Expose
    @SerializedName("consignmentStatus")
    private String consignmentStatus;

    @Expose
    @SerializedName("flowType")
    private String flowType;

    /**
     * Keyed isPriority and exposed as isPriority() and setPriority(). A missing key leaves false.
     */
    @Expose
    @SerializedName("isPriority")
    private boolean isPriority;

    /**
     * Kept as the raw string from the response; nothing here parses it into a date.
     */
    @Expose
    @SerializedName("lastAttemptDate")
    private String lastAttemptDate;

    /**
     * Defaults to 0 when the key is absent, which is the same value as a consignment with no
     * attempts.
     */
    @Expose
    @SerializedName("numberOfAttempts")
    private int numberOfAttempts;

    @Expose
    @SerializedName("overageStatus")
    private String overageStatus;

    @Expose
    @SerializedName("waybillNo")
    private String waybillNo;

    public String getConsignmentStatus() {
        return consignmentStatus;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getLastAttemptDate() {
        return lastAttemptDate;
    }

    public int getNumberOfAttempts() {
        return numberOfAttempts;
    }

    public String getOverageStatus() {
        return overageStatus;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public boolean isPriority() {
        return isPriority;
    }

    public void setConsignmentStatus(String consignmentStatus) {
        this.consignmentStatus = consignmentStatus;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setLastAttemptDate(String lastAttemptDate) {
        this.lastAttemptDate = lastAttemptDate;
    }

    public void setNumberOfAttempts(int numberOfAttempts) {
        this.numberOfAttempts = numberOfAttempts;
    }

    public void setOverageStatus(String overageStatus) {
        this.overageStatus = overageStatus;
    }

    public void setPriority(boolean priority) {
        isPriority = priority;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
