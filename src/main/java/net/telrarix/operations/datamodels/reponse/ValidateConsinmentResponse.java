/*
 * Gson maps the RTO DRS validation reply onto an envelope with status and a nested result. Callers
 * read isValid() to choose between using the returned consignment and showing the message.
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the RTO DRS consignment validation call.
 */
public class ValidateConsinmentResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private ConsignmentValidation response;

    public Status getStatus() {
        return status;
    }

    public ConsignmentValidation getResponse() {
        return response;
    }

    /**
     * Whether the consignment may go on the RTO DRS, the consignment itself, and why not.
     */
    public static class ConsignmentValidation {
        @SerializedName("valid")
        @Expose
        private boolean valid;
        @SerializedName("consignment")
        @Expose
        private Consignment consignment;
        @SerializedName("message")
        @Expose
        private String message;

        /**
         * A missing valid key stays false, so an incomplete reply reads as a rejection.
         */
        public boolean isValid() {
            return valid;
        }

        public Consignment getConsignment() {
            return consignment;
        }

        public String getMessage() {
            return message;
        }
    }
}
