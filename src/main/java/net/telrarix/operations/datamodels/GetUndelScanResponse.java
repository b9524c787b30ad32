/*
 * Holds the response for one waybill's undelivered scan: status, description, reason, attempt
 * count, nested packet-scan and QC details, a QC pass flag and a map of required images. Each
 * field is bound to its JSON key by @SerializedName. The getters are grouped first and the setters
 * after, and none of them check or convert values.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class GetUndelScanResponse {
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * The attempt count arrives as a string, so arithmetic on it needs a null check and a parse.
     */
    @SerializedName("numberOfAttempts")
    @Expose
    private String numberOfAttempts;

    @SerializedName("packetScanDTO")
    @Expose
    private PacketScanDTO packetScanDTO;

    @SerializedName("qcDetailsDTO")
    @Expose
    private PQCDetails qcDetailsDTO;

    /**
     * Boxed Boolean, so it has three states: true, false, or null when the qcPass key is absent;
     * unboxing it straight into a boolean throws on null.
     */
    @SerializedName("qcPass")
    @Expose
    private Boolean qcPass;

    /**
     * String-to-string map with keys and values as the payload sends them; null if absent, and the
     * getter hands back this same map.
     */
    @SerializedName("requiredImages")
    @Expose
    private HashMap<String, String> requiredImages;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("undelReason")
    @Expose
    private String undelReason;

    @SerializedName("waybillNumber")
    @Expose
    private String waybillNumber;

    public String getDescription() {
        return description;
    }

    public String getNumberOfAttempts() {
        return numberOfAttempts;
    }

    public PacketScanDTO getPacketScanDTO() {
        return packetScanDTO;
    }

    public PQCDetails getQcDetailsDTO() {
        return qcDetailsDTO;
    }

    public Boolean getQcPass() {
        return qcPass;
    }

    public HashMap<String, String> getRequiredImages() {
        return requiredImages;
    }

    public String getStatus() {
        return status;
    }

    public String getUndelReason() {
        return undelReason;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNumberOfAttempts(String numberOfAttempts) {
        this.numberOfAttempts = numberOfAttempts;
    }

    public void setPacketScanDTO(PacketScanDTO packetScanDTO) {
        this.packetScanDTO = packetScanDTO;
    }

    public void setQcDetailsDTO(PQCDetails qcDetailsDTO) {
        this.qcDetailsDTO = qcDetailsDTO;
    }

    public void setQcPass(Boolean qcPass) {
        this.qcPass = qcPass;
    }

    public void setRequiredImages(HashMap<String, String> requiredImages) {
        this.requiredImages = requiredImages;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUndelReason(String undelReason) {
        this.undelReason = undelReason;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }
}
