/*
 * Wraps the result of one inbound scan: waybill identifiers, a nested scan record, manifest, QC
 * details and QC result, a scan response, required images, reason text and a sync flag. All of
 * these are bound to JSON keys by @SerializedName. The class ties none of them together; which
 * nested parts are filled depends on the payload. A key that is not sent leaves its field null, or
 * false for sync.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class InboundLink {
    @SerializedName("awbId")
    @Expose
    private String awbId;
    @SerializedName("awbNo")
    @Expose
    private String awbNo;
    /**
     * When reading, Gson accepts either the consignmentScanBO key or the drsBO key for this field,
     * so both payload shapes land here; when writing, it uses consignmentScanBO. If both keys
     * appear, the one processed last wins.
     */
    @SerializedName(value = "consignmentScanBO", alternate = "drsBO")
    @Expose
    private ConsignmentScanBO consignmentScanBO;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("manifestBO")
    @Expose
    private Manifest manifestBO;
    /**
     * qcDetailsDTO uses the same PQCDetails type as GetUndelScanResponse, while qcResultDetailsDTO
     * has its own type.
     */
    @SerializedName("qcDetailsDTO")
    @Expose
    private PQCDetails qcDetailsDTO;
    @SerializedName("qcResultDetailsDTO")
    @Expose
    private QCResultDetailsDTO qcResultDetailsDTO;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("referenceId")
    @Expose
    private String referenceId;
    @SerializedName("requiredImages")
    @Expose
    private HashMap<String, String> requiredImages;
    @SerializedName("scanResponse")
    @Expose
    private ScanResponse scanResponse;
    /**
     * Primitive boolean, so a payload without the sync key reads as false.
     */
    @SerializedName("sync")
    @Expose
    private boolean sync;

    public String getAwbId() {
        return awbId;
    }

    public void setAwbId(String awbId) {
        this.awbId = awbId;
    }

    public String getAwbNo() {
        return awbNo;
    }

    public void setAwbNo(String awbNo) {
        this.awbNo = awbNo;
    }

    public ConsignmentScanBO getConsignmentScanBO() {
        return consignmentScanBO;
    }

    public void setConsignmentScanBO(ConsignmentScanBO consignmentScanBO) {
        this.consignmentScanBO = consignmentScanBO;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Manifest getManifestBO() {
        return manifestBO;
    }

    public void setManifestBO(Manifest manifestBO) {
        this.manifestBO = manifestBO;
    }

    public PQCDetails getQcDetailsDTO() {
        return qcDetailsDTO;
    }

    public void setQcDetailsDTO(PQCDetails qcDetailsDTO) {
        this.qcDetailsDTO = qcDetailsDTO;
    }

    public QCResultDetailsDTO getQcResultDetailsDTO() {
        return qcResultDetailsDTO;
    }

    public void setQcResultDetailsDTO(QCResultDetailsDTO qcResultDetailsDTO) {
        this.qcResultDetailsDTO = qcResultDetailsDTO;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * Returns the stored map itself, not a copy.
     */
    public HashMap<String, String> getRequiredImages() {
        return requiredImages;
    }

    public void setRequiredImages(HashMap<String, String> requiredImages) {
        this.requiredImages = requiredImages;
    }

    public ScanResponse getScanResponse() {
        return scanResponse;
    }

    public void setScanResponse(ScanResponse scanResponse) {
        this.scanResponse = scanResponse;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }
}
