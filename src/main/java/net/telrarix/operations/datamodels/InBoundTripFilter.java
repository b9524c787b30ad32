/*
 * Holds the values of a trip filter: a start and an end value, an origin location, a route and a
 * list of status strings, each with a plain getter and setter.
 */
package net.telrarix.operations.datamodels;

import java.util.ArrayList;

public class InBoundTripFilter {
    Long startDate;
    Long endDate;
    Location originLocation;
    Route route;
    ArrayList<String> status;

    public Long getEndDate() {
        return endDate;
    }

    public Location getOriginLocation() {
        return originLocation;
    }

    public Route getRoute() {
        return route;
    }

    public Long getStartDate() {
        return startDate;
    }

    public ArrayList<String> getStatus() {
        return status;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setOriginLocation(Location originLocation) {
        this.originLocation = originLocation;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(ArrayList<String> status) {
        this.status = status;
    }
}
