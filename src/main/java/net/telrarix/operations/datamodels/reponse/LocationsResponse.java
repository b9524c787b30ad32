package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Location;

/**
 * A list of locations (a bare object on the hub endpoints, and the response part of the partner and
 * RTO DRS location calls).
 */
public class LocationsResponse {
    /**
     * Null when the body has no locations key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("locations")
    @Expose
    private ArrayList<Location> locations;

    public ArrayList<Location> getLocations() {
        return locations;
    }
}
