/*
 * Gson maps the status key to Status and the response key to a RouteList, and callers reach the
 * routes through getResponse().getRoutes().
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Route;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the routes that inbound trips can be filtered by.
 */
public class GetRoutesResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private RouteList response;

    public Status getStatus() {
        return status;
    }

    public RouteList getResponse() {
        return response;
    }

    /**
     * The routes.
     */
    public static class RouteList {
        /**
         * This is null when the routes key is missing and empty when the server sends an empty
         * array, so callers must handle both before listing routes.
         */
        @SerializedName("routes")
        @Expose
        private ArrayList<Route> routes;

        public ArrayList<Route> getRoutes() {
            return routes;
        }
    }
}
