package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The consignment an inbound scan resolved to. A null instance means the waybill is unknown here
 * (overage); an id marks a known shipment.
 */
public class ScanConsignment {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("waybillNo")
    @Expose
    private String waybillNo;
    /**
     * Text as the server sends it. No set of values is fixed here.
     */
    @SerializedName("consignmentStatus")
    @Expose
    private String consignmentStatus;
    /**
     * Null when the key is absent, so callers must check it before reading the location.
     */
    @SerializedName("nextLocation")
    @Expose
    private Location nextLocation;
    /**
     * May be null too. Callers reading the receiver's name or phone must check it.
     */
    @SerializedName("consignee")
    @Expose
    private Consignee consignee;

    public String getId() {
        return id;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getConsignmentStatus() {
        return consignmentStatus;
    }

    public Location getNextLocation() {
        return nextLocation;
    }

    public Consignee getConsignee() {
        return consignee;
    }
}
