package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reason a user can pick for a pending, overage or tampered consignment or manifest.
 */
public class Reason {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept apart from id. Either one is null when its key is absent, and neither is derived from
     * the other.
     */
    @SerializedName("reasonId")
    @Expose
    private String reasonId;
    @SerializedName("reasonDescription")
    @Expose
    private String reasonDescription;

    /**
     * Sent as reasonId by the update-reason calls.
     */
    public String getId() {
        return id;
    }

    /**
     * Sent as reasonId by the tampered call, which uses this key rather than id.
     */
    public String getReasonId() {
        return reasonId;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }
}
