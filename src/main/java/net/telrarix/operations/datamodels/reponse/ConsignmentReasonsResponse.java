package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Reason;

/**
 * Reason lists for consignments or manifests left pending or found as overage during an unload.
 * Cached as JSON in preferences and read back from there.
 */
public class ConsignmentReasonsResponse {
    /**
     * Either list is null, not empty, when its key is missing, and the two are read independently.
     */
    @SerializedName("pending")
    @Expose
    private ArrayList<Reason> pending;
    @SerializedName("overage")
    @Expose
    private ArrayList<Reason> overage;

    public ArrayList<Reason> getPending() {
        return pending;
    }

    public ArrayList<Reason> getOverage() {
        return overage;
    }
}
