package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A route of inbound trips, used as a trip filter; its id goes into routeIds.
 */
public class Route {
    /**
     * Both fields stay null when their keys are absent. Nothing here checks them.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
