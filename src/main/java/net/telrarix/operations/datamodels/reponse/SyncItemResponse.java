package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.InboundLink;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the over-the-counter POD call; response lists one result per delivered item.
 */
public class SyncItemResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private SyncResult response;

    public Status getStatus() {
        return status;
    }

    public SyncResult getResponse() {
        return response;
    }

    /**
     * Per-item results; sync false carries the rejection text in reason.
     */
    public static class SyncResult {
        /**
         * Each entry carries its own sync flag, so one call can accept some items and reject
         * others. The list is null when the key is absent.
         */
        @SerializedName("itemResponse")
        @Expose
        private ArrayList<InboundLink> itemResponse;

        public ArrayList<InboundLink> getItemResponse() {
            return itemResponse;
        }
    }
}
