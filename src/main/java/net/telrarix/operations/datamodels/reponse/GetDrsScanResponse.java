package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of linking a waybill to a pending DRS (a bare object; failures come as HTTP errors). No
 * screen reads it yet.
 */
public class GetDrsScanResponse {
    @SerializedName("waybillNo")
    @Expose
    private String waybillNo;
    @SerializedName("consignmentStatus")
    @Expose
    private String consignmentStatus;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("drsCode")
    @Expose
    private String drsCode;
    @SerializedName("waybillCount")
    @Expose
    private int waybillCount;

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getConsignmentStatus() {
        return consignmentStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }

    public String getDrsCode() {
        return drsCode;
    }

    /**
     * The number of waybills on the DRS after this link.
     */
    public int getWaybillCount() {
        return waybillCount;
    }
}
