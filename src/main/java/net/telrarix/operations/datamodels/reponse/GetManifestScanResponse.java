package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the bag scan, bag unload and waybill-in-bag calls; response describes the bag.
 */
public class GetManifestScanResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * This is null when the response key is absent, so read status before the bag fields.
     */
    @SerializedName("response")
    @Expose
    private ManifestScanResponse response;

    public Status getStatus() {
        return status;
    }

    public ManifestScanResponse getResponse() {
        return response;
    }
}
