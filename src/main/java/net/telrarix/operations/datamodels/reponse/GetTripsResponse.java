/*
 * Gson maps the status key to Status and the response key to a TripPage holding the trips and
 * their paging numbers, read through getResponse().
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Status;
import net.telrarix.operations.datamodels.Trip;

/**
 * Envelope for the trip list and trip update calls.
 */
public class GetTripsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private TripPage response;

    public Status getStatus() {
        return status;
    }

    public TripPage getResponse() {
        return response;
    }

    /**
     * A page of trips. More pages exist while maxPage is greater than currentPageNo.
     */
    public static class TripPage {
        /**
         * This is null when the trips key is absent from the JSON, which is a different case from
         * an empty page.
         */
        @SerializedName("trips")
        @Expose
        private ArrayList<Trip> trips;
        @SerializedName("currentPageNo")
        @Expose
        private int currentPageNo;
        /**
         * Like currentPageNo, this is an int, so a missing key reads as 0. With currentPageNo 1
         * and maxPage 3, two more pages remain, while maxPage 0 ends paging at once.
         */
        @SerializedName("maxPage")
        @Expose
        private int maxPage;

        public ArrayList<Trip> getTrips() {
            return trips;
        }

        public int getCurrentPageNo() {
            return currentPageNo;
        }

        public int getMaxPage() {
            return maxPage;
        }
    }
}
