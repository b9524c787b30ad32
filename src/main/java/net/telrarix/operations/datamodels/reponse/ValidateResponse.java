package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the old DRS waybill validation call. No screen reads it yet.
 */
public class ValidateResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private Validation response;

    public Status getStatus() {
        return status;
    }

    public Validation getResponse() {
        return response;
    }

    /**
     * Whether the waybill may go on the DRS, and why not.
     */
    public static class Validation {
        @SerializedName("valid")
        @Expose
        private boolean valid;
        @SerializedName("message")
        @Expose
        private String message;

        public boolean isValid() {
            return valid;
        }

        public String getMessage() {
            return message;
        }
    }
}
