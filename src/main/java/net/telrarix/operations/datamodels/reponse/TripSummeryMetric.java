package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Manifest counts of a trip being unloaded, and the outcome of validating that unload.
 */
public class TripSummeryMetric {
    /**
     * The three counts are primitives, so a missing key reads as 0 rather than unknown.
     */
    @SerializedName("pendingManifestCount")
    @Expose
    private int pendingManifestCount;
    @SerializedName("scannedManifestCount")
    @Expose
    private int scannedManifestCount;
    @SerializedName("overageManifestCount")
    @Expose
    private int overageManifestCount;
    /**
     * An absent key reads as false, so a body without it does not allow completing the trip.
     */
    @SerializedName("validated")
    @Expose
    private boolean validated;
    @SerializedName("message")
    @Expose
    private String message;

    public int getPendingManifestCount() {
        return pendingManifestCount;
    }

    public int getScannedManifestCount() {
        return scannedManifestCount;
    }

    public int getOverageManifestCount() {
        return overageManifestCount;
    }

    /**
     * True when the trip may be completed; otherwise message says why not.
     */
    public boolean isValidated() {
        return validated;
    }

    public String getMessage() {
        return message;
    }
}
