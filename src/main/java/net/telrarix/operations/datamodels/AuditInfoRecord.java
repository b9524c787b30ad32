/*
 * Links one consignment to an audit. It holds the audit id and status, the consignment's status,
 * its waybill number, and the full ConsignmentBO object nested under consignmentBO, which Gson
 * builds through that type's own fields.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuditInfoRecord {
    @Expose
    @SerializedName("auditId")
    private String auditId;

    @Expose
    @SerializedName("auditStatus")
    private String auditStatus;

    /**
     * Null when the key is absent, so callers reaching through it must check first.
     */
    @Expose
    @SerializedName("consignmentBO")
    private ConsignmentBO consignmentBO;

    @Expose
    @SerializedName("consignmentStatus")
    private String consignmentStatus;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * The field keeps the snake_case JSON name, so its accessors are getWaybill_no and
     * setWaybill_no rather than camel case. This key differs from the waybillNo key used in
     * AuditScanResponse.
     */
    @Expose
    @SerializedName("waybill_no")
    private String waybill_no;

    public String getAuditId() {
        return auditId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public ConsignmentBO getConsignmentBO() {
        return consignmentBO;
    }

    public String getConsignmentStatus() {
        return consignmentStatus;
    }

    public String getId() {
        return id;
    }

    public String getWaybill_no() {
        return waybill_no;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setConsignmentBO(ConsignmentBO consignmentBO) {
        this.consignmentBO = consignmentBO;
    }

    public void setConsignmentStatus(String consignmentStatus) {
        this.consignmentStatus = consignmentStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWaybill_no(String waybill_no) {
        this.waybill_no = waybill_no;
    }
}
