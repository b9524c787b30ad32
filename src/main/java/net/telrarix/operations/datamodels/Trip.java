package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An inbound trip. action names the one step the user may take now (MARK_ARRIVED, UNLOAD_TRIP or
 * COMPLETE_TRIP); anything else shows no button.
 */
public class Trip {
    @SerializedName("tripId")
    @Expose
    private String tripId;
    @SerializedName("tripCode")
    @Expose
    private String tripCode;
    /**
     * Primitive counts, so an absent manifestCount or shipmentCount reads as 0.
     */
    @SerializedName("manifestCount")
    @Expose
    private int manifestCount;
    @SerializedName("routeName")
    @Expose
    private String routeName;
    /**
     * Separate from action. Only action decides which button, if any, is shown.
     */
    @SerializedName("tripStatus")
    @Expose
    private String tripStatus;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("originLocationName")
    @Expose
    private String originLocationName;
    /**
     * A set startedAt with a null completedAt means the trip has started but not completed. Both
     * are text and need converting before use as times.
     */
    @SerializedName("startedAt")
    @Expose
    private String startedAt;
    @SerializedName("completedAt")
    @Expose
    private String completedAt;
    @SerializedName("shipmentCount")
    @Expose
    private int shipmentCount;

    public String getTripId() {
        return tripId;
    }

    public String getTripCode() {
        return tripCode;
    }

    public int getManifestCount() {
        return manifestCount;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getAction() {
        return action;
    }

    public String getOriginLocationName() {
        return originLocationName;
    }

    /** Epoch-ms string of the trip's start, or null before it starts. */
    public String getStartedAt() {
        return startedAt;
    }

    /** Epoch-ms string of the trip's completion, or null before it completes. */
    public String getCompletedAt() {
        return completedAt;
    }

    public int getShipmentCount() {
        return shipmentCount;
    }
}
