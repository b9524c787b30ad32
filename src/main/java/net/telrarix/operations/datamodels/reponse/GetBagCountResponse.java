package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the unassigned consignment count. No screen reads it yet.
 */
public class GetBagCountResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private BagCount response;

    public Status getStatus() {
        return status;
    }

    public BagCount getResponse() {
        return response;
    }

    /**
     * The number of unassigned consignments.
     */
    public static class BagCount {
        @SerializedName("totalCount")
        @Expose
        private int totalCount;
        @SerializedName("count")
        @Expose
        private int count;

        public int getTotalCount() {
            return totalCount;
        }

        public int getCount() {
            return count;
        }
    }
}
