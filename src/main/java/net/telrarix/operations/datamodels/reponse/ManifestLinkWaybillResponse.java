package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.PacketScanDTO;

/**
 * Result of linking a waybill to an outgoing manifest. With HTTP 200 a null consignment means the
 * waybill was already in the manifest; with HTTP 206 only packetScanDTO is set and a packet scan is
 * required.
 */
public class ManifestLinkWaybillResponse {
    @SerializedName("waybillNo")
    @Expose
    private String waybillNo;
    /**
     * A null consignment alone does not tell the 200 and 206 cases apart; the HTTP status code
     * does.
     */
    @SerializedName("consignment")
    @Expose
    private LinkedConsignment consignment;
    @SerializedName("packetScanDTO")
    @Expose
    private PacketScanDTO packetScanDTO;

    public String getWaybillNo() {
        return waybillNo;
    }

    public LinkedConsignment getConsignment() {
        return consignment;
    }

    public PacketScanDTO getPacketScanDTO() {
        return packetScanDTO;
    }

    /**
     * Destination of the linked waybill.
     */
    public static class LinkedConsignment {
        @SerializedName("cityName")
        @Expose
        private String cityName;
        /**
         * Kept as text, so a zipcode sent as a string keeps its leading zeros.
         */
        @SerializedName("zipcode")
        @Expose
        private String zipcode;

        public String getCityName() {
            return cityName;
        }

        public String getZipcode() {
            return zipcode;
        }
    }
}
