package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the consignment list calls (unassigned, expected, overage, exceptions, RTO
 * unassigned).
 */
public class InboundExpectedResponse {
    /**
     * Gson fills these fields by reflection from the named JSON keys; a key missing from the body
     * leaves the field null.
     */
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private ConsignmentPage response;

    public Status getStatus() {
        return status;
    }

    public ConsignmentPage getResponse() {
        return response;
    }

    /**
     * A page of consignments. Callers read consignments.size() before checking it for null, so the
     * server must always send the list.
     */
    public static class ConsignmentPage {
        @SerializedName("consignments")
        @Expose
        private ArrayList<Consignment> consignments;
        /**
         * currentPageNo and totalCount are primitives, so an absent key reads as 0, not null.
         */
        @SerializedName("currentPageNo")
        @Expose
        private int currentPageNo;
        @SerializedName("totalCount")
        @Expose
        private int totalCount;

        public ArrayList<Consignment> getConsignments() {
            return consignments;
        }

        public int getCurrentPageNo() {
            return currentPageNo;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
