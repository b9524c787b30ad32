package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Consignment;

/**
 * A list of consignments (a bare object on the hub and last-mile endpoints, and the response part
 * of GetConsignmentsResponse).
 */
public class ConsignmentsResponse {
    /**
     * The JSON shape is the same whether bare or wrapped; the list is null, not empty, when the
     * consignments key is absent.
     */
    @SerializedName("consignments")
    @Expose
    private ArrayList<Consignment> consignments;

    public ArrayList<Consignment> getConsignments() {
        return consignments;
    }
}
