package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outcome of a quality check the server evaluated during a scan.
 */
public class QCResultDetailsDTO {
    /**
     * Primitive, so a missing qcPass key reads as false.
     */
    @SerializedName("qcPass")
    @Expose
    private boolean qcPass;

    public boolean isQcPass() {
        return qcPass;
    }
}
