package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.OtpValidation;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the user OTP verification call. No screen reads it yet.
 */
public class ValidateOtpResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private OtpValidation response;

    public Status getStatus() {
        return status;
    }

    public OtpValidation getResponse() {
        return response;
    }
}
