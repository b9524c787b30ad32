package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of delivery run sheets from the last-mile DRS list endpoint (a bare object, no envelope).
 */
public class GetDRSListResponse {
    /**
     * An empty JSON array gives an empty list, while a missing key gives null.
     */
    @SerializedName("deliveryRunSheets")
    @Expose
    private ArrayList<Drs> deliveryRunSheets;

    /**
     * Null when the key is absent; a page shorter than the requested size ends paging.
     */
    public ArrayList<Drs> getDeliveryRunSheets() {
        return deliveryRunSheets;
    }
}
