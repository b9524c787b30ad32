/*
 * Gson maps the status key to the shared Status and the response key to a
 * ConsignmentReasonsResponse, which carries the pending and overage reason lists. An absent key
 * leaves its field null.
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the consignment and manifest reason lists.
 */
public class GetConsignmentReasonsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private ConsignmentReasonsResponse response;

    public Status getStatus() {
        return status;
    }

    public ConsignmentReasonsResponse getResponse() {
        return response;
    }
}
