package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for who picked up each waybill of a first-mile bag.
 */
public class GetWaybillPickupDataResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private PickupData response;

    public Status getStatus() {
        return status;
    }

    public PickupData getResponse() {
        return response;
    }

    /**
     * The pickup records of the bag.
     */
    public static class PickupData {
        /**
         * This is null, not empty, when the key is missing; the records are read from
         * response.waybillPickupDataBOList.
         */
        @SerializedName("waybillPickupDataBOList")
        @Expose
        private ArrayList<WaybillPickupData> waybillPickupDataBOList;

        public ArrayList<WaybillPickupData> getWaybillPickupDataBOList() {
            return waybillPickupDataBOList;
        }
    }

    /**
     * One waybill and the name of the field executive who picked it up.
     */
    public static class WaybillPickupData {
        @SerializedName("waybillNo")
        @Expose
        private String waybillNo;
        /**
         * Only the name is mapped, with no id, so two field executives with the same name cannot
         * be told apart here.
         */
        @SerializedName("feName")
        @Expose
        private String feName;

        public String getWaybillNo() {
            return waybillNo;
        }

        public String getFeName() {
            return feName;
        }
    }
}
