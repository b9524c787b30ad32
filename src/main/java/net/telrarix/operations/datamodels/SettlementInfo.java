package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A COD settlement (deposit) request and its approval state.
 */
public class SettlementInfo {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;
    /**
     * Nested objects. Each is null when its key is absent.
     */
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * Kept as text, so the server's decimal form reaches Utils.setPrice unchanged.
     */
    @SerializedName("actualAmount")
    @Expose
    private String actualAmount;
    /**
     * Text like cpd. A value that is not a number is left to Utils.convertStingToLong to handle.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public String getId() {
        return id;
    }

    /**
     * APPROVED, REQUEST_FOR_APPROVAL or COMPLETED pick the row colour; other values keep the
     * default.
     */
    public String getApprovalStatus() {
        return approvalStatus;
    }

    public Location getLocation() {
        return location;
    }

    public User getUser() {
        return user;
    }

    /**
     * The deposited amount as text, formatted by Utils.setPrice.
     */
    public String getActualAmount() {
        return actualAmount;
    }

    /**
     * Epoch milliseconds held as text, as the server sends it; callers convert it with
     * Utils.convertStingToLong.
     */
    public String getCreatedAt() {
        return createdAt;
    }
}
