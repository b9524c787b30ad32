/*
 * Gson maps each uppercase key onto a private int field. The getters repeat the key names, not the
 * field names. Renaming a field or getter leaves the key that is read unchanged; only the
 * @SerializedName value sets it.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Dashboard counts of the hub summary endpoint: a flat object whose keys are the requested metric
 * names. A metric the server leaves out reads as 0.
 */
public class SummaryMetricsResult {
    /**
     * The JSON key is the only link to the server's metric name, so it must match the name the
     * caller requested exactly, case included.
     */
    @SerializedName("EXPECTED_MANIFESTS")
    @Expose
    private int expectedManifests;
    @SerializedName("EXPECTED_MANIFESTS_SHIPMENTS")
    @Expose
    private int expectedManifestsShipments;
    @SerializedName("PENDING_RTO_MANIFESTS")
    @Expose
    private int pendingRtoManifests;
    @SerializedName("RTO_EXPECTED_SHIPMENTS")
    @Expose
    private int rtoExpectedShipments;
    @SerializedName("FORWARD_DRS_EXPECTED_SHIPMENTS")
    @Expose
    private int forwardDrsExpectedShipments;
    @SerializedName("PENDING_FORWARD_DRS")
    @Expose
    private int pendingForwardDrs;
    @SerializedName("PENDING_CLOSURE_FORWARD_DRS")
    @Expose
    private int pendingClosureForwardDrs;

    /**
     * Each getter returns its primitive as is, so a count of 0 cannot be told apart from a metric
     * the response left out.
     */
    public int getEXPECTED_MANIFESTS() {
        return expectedManifests;
    }

    public int getEXPECTED_MANIFESTS_SHIPMENTS() {
        return expectedManifestsShipments;
    }

    public int getPENDING_RTO_MANIFESTS() {
        return pendingRtoManifests;
    }

    public int getRTO_EXPECTED_SHIPMENTS() {
        return rtoExpectedShipments;
    }

    public int getFORWARD_DRS_EXPECTED_SHIPMENTS() {
        return forwardDrsExpectedShipments;
    }

    public int getPENDING_FORWARD_DRS() {
        return pendingForwardDrs;
    }

    public int getPENDING_CLOSURE_FORWARD_DRS() {
        return pendingClosureForwardDrs;
    }
}
