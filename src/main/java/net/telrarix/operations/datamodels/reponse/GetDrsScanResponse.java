package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of linking a waybill to a pending DRS (a bare object; failures come as HTTP errors).
 */
public class GetDrsScanResponse {
    @SerializedName("waybillNo")
    @Expose
    private String waybillNo;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * The key is pincode here but destinationPincode on WaybillUnloadScanResponse, so the two are
     * mapped separately.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * This is the running total, not 1 per call: linking a third waybill to a DRS that held two
     * gives 3. An absent key reads as 0.
     */
    @SerializedName("waybillCount")
    @Expose
    private int waybillCount;

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }

    /**
     * The number of waybills on the DRS after this link.
     */
    public int getWaybillCount() {
        return waybillCount;
    }
}
