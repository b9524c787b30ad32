package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.COD;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the COD consolidation calls; response holds the outstanding amounts per entity.
 */
public class CODCollectableResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * This is null when the body has no response key, so read status before it.
     */
    @SerializedName("response")
    @Expose
    private COD response;

    public Status getStatus() {
        return status;
    }

    public COD getResponse() {
        return response;
    }
}
