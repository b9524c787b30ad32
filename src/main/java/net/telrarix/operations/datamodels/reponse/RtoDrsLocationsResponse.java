package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the return locations of an RTO DRS customer. No screen reads it yet.
 */
public class RtoDrsLocationsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private LocationsResponse response;

    public Status getStatus() {
        return status;
    }

    public LocationsResponse getResponse() {
        return response;
    }
}
