package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Scan-side details of an inbound scan: the destination location code and the promised delivery
 * date.
 */
public class ScanResponse {
    /**
     * Text code of the destination. Null when the key is absent, which callers showing it must
     * allow for.
     */
    @SerializedName("locationCode")
    @Expose
    private String locationCode;
    @SerializedName("cpd")
    @Expose
    private String cpd;

    public String getLocationCode() {
        return locationCode;
    }

    /**
     * Epoch milliseconds held as text, as the server sends it; callers convert it with
     * Utils.convertStingToLong.
     */
    public String getCpd() {
        return cpd;
    }
}
