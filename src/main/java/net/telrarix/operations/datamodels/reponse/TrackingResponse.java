/*
 * Gson fills these two classes from the tracking reply: status sits in the envelope, and the one
 * tracked consignment is nested under response.
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the waybill tracking call.
 */
public class TrackingResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private Tracking response;

    public Status getStatus() {
        return status;
    }

    public Tracking getResponse() {
        return response;
    }

    /**
     * The tracked consignment.
     */
    public static class Tracking {
        @SerializedName("consignment")
        @Expose
        private Consignment consignment;

        /**
         * Null when the reply carries no consignment key, so callers must check it before reading
         * its fields.
         */
        public Consignment getConsignment() {
            return consignment;
        }
    }
}
