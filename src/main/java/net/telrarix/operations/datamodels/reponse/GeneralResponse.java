package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Status;

/**
 * An envelope response whose body the app never reads; only the status matters.
 */
public class GeneralResponse {
    /**
     * This is null when the body carries no status key, so guard it before reading its fields.
     */
    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
