package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the DRS code lookup. No screen reads it yet.
 */
public class FeachDRSIdResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private DrsCode response;

    public Status getStatus() {
        return status;
    }

    public DrsCode getResponse() {
        return response;
    }

    /**
     * The code and whether it may be used.
     */
    public static class DrsCode {
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("valid")
        @Expose
        private boolean valid;

        public String getCode() {
            return code;
        }

        public boolean isValid() {
            return valid;
        }
    }
}
