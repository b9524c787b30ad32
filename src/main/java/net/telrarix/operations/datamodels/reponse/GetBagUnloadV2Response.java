package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Status;
import net.telrarix.operations.datamodels.WaybillUnloadScanResponse;

/**
 * Envelope for the waybill scan of a bag unload. status.code 200 means scanned, 206 means more
 * input is needed (see WaybillUnloadScanResponse), and customErrorCode SCANERROR001 means a
 * misrouted waybill.
 */
public class GetBagUnloadV2Response {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Read status first. Its code decides whether this is a scan result (200) or a list of
     * required captures (206).
     */
    @SerializedName("response")
    @Expose
    private WaybillUnloadScanResponse response;

    public Status getStatus() {
        return status;
    }

    public WaybillUnloadScanResponse getResponse() {
        return response;
    }
}
