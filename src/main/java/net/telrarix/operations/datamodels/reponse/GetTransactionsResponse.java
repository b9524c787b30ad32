/*
 * Gson maps the status key to Status and the response key to a SettlementPage, which holds one
 * page of settlements and the two paging numbers.
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.SettlementInfo;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the COD settlement list.
 */
public class GetTransactionsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private SettlementPage response;

    public Status getStatus() {
        return status;
    }

    public SettlementPage getResponse() {
        return response;
    }

    /**
     * A page of settlements. More pages exist while maxPage is greater than currentPageNo.
     */
    public static class SettlementPage {
        @SerializedName("settlementInfos")
        @Expose
        private ArrayList<SettlementInfo> settlementInfos;
        @SerializedName("currentPageNo")
        @Expose
        private int currentPageNo;
        /**
         * Both page numbers are ints, so absent keys read as 0. With currentPageNo 2 and maxPage
         * 5, more pages follow; with both at 5, the list is complete. If both are missing, 0 is
         * not greater than 0, so paging stops.
         */
        @SerializedName("maxPage")
        @Expose
        private int maxPage;

        public ArrayList<SettlementInfo> getSettlementInfos() {
            return settlementInfos;
        }

        public int getCurrentPageNo() {
            return currentPageNo;
        }

        public int getMaxPage() {
            return maxPage;
        }
    }
}
