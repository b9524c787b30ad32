/*
 * Gson maps the status key to the shared Status and the response key to a LocationsResponse. An
 * absent key leaves its field null, so check it before reading.
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the partner location list.
 */
public class GetLocationsResponse {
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
