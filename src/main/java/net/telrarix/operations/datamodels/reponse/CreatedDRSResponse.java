package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the DRS create, update and close calls.
 */
public class CreatedDRSResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * The DRS sits at response.drs. Both levels are null when their keys are missing, so check
     * status before unwrapping.
     */
    @SerializedName("response")
    @Expose
    private CreatedDrs response;

    public Status getStatus() {
        return status;
    }

    public CreatedDrs getResponse() {
        return response;
    }

    /**
     * The DRS as it stands after the call.
     */
    public static class CreatedDrs {
        @SerializedName("drs")
        @Expose
        private Drs drs;

        public Drs getDrs() {
            return drs;
        }
    }
}
