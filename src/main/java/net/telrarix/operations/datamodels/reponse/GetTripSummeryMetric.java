/*
 * Gson maps the status key to Status and the response key to a TripSummeryMetric, the one body
 * type both calls share. An absent response key leaves getResponse() null.
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the trip manifest summary and trip unload validation calls.
 */
public class GetTripSummeryMetric {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private TripSummeryMetric response;

    public Status getStatus() {
        return status;
    }

    public TripSummeryMetric getResponse() {
        return response;
    }
}
