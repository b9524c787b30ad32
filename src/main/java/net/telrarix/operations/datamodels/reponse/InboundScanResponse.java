package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.InboundLink;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the inbound scan and related consignment update calls; response lists one result per
 * scanned item.
 */
public class InboundScanResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * response is null when the body has no response key, so check it before getResponses().
     */
    @SerializedName("response")
    @Expose
    private ScanResults response;

    public Status getStatus() {
        return status;
    }

    public ScanResults getResponse() {
        return response;
    }

    /**
     * Per-item results, in request order.
     */
    public static class ScanResults {
        /**
         * An absent key gives null here, while an empty JSON array gives an empty list.
         */
        @SerializedName("responses")
        @Expose
        private ArrayList<InboundLink> responses;

        public ArrayList<InboundLink> getResponses() {
            return responses;
        }
    }
}
