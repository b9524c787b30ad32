package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Manifest;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the manifest list calls. The pending-count call answers with this class too and sets
 * only totalCount.
 */
public class GetManifestsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private ManifestPage response;

    public Status getStatus() {
        return status;
    }

    public ManifestPage getResponse() {
        return response;
    }

    /**
     * A page of manifests. Pages are 1-based; callers continue from currentPageNo + 1.
     */
    public static class ManifestPage {
        @SerializedName("manifests")
        @Expose
        private ArrayList<Manifest> manifests;
        /**
         * An absent key reads as 0, and 0 + 1 asks for page 1 again.
         */
        @SerializedName("currentPageNo")
        @Expose
        private int currentPageNo;
        /**
         * Only the pending-count reply sets this alone; there manifests stays null and
         * currentPageNo reads 0.
         */
        @SerializedName("totalCount")
        @Expose
        private int totalCount;

        public ArrayList<Manifest> getManifests() {
            return manifests;
        }

        public int getCurrentPageNo() {
            return currentPageNo;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
