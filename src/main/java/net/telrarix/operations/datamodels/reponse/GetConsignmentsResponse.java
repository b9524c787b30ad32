package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the consignments of a bag being unloaded, by pending or overage status.
 */
public class GetConsignmentsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * The list sits at response.consignments, and either level is null when its key is absent.
     */
    @SerializedName("response")
    @Expose
    private ConsignmentsResponse response;

    public Status getStatus() {
        return status;
    }

    public ConsignmentsResponse getResponse() {
        return response;
    }
}
