/*
 * Gson maps the status key to Status and the response key to a DrsPage, whose drses list and page
 * number a caller reads through getResponse(). Either level stays null when its key is missing
 * from the reply.
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the DRS list and single-DRS calls.
 */
public class GetDrsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private DrsPage response;

    public Status getStatus() {
        return status;
    }

    public DrsPage getResponse() {
        return response;
    }

    /**
     * A page of DRSs. Pages are 1-based; callers continue from currentPageNo + 1.
     */
    public static class DrsPage {
        @SerializedName("drses")
        @Expose
        private ArrayList<Drs> drses;
        /**
         * This is an int, so an absent currentPageNo reads as 0, and currentPageNo + 1 then asks
         * for page 1 again.
         */
        @SerializedName("currentPageNo")
        @Expose
        private int currentPageNo;

        public ArrayList<Drs> getDrses() {
            return drses;
        }

        public int getCurrentPageNo() {
            return currentPageNo;
        }
    }
}
