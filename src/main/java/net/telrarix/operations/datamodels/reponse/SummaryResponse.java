/*
 * Gson fills these classes from the COD summary reply: the envelope holds status and response, and
 * response holds a list of typed amounts. A reader checks status, then walks getSummaryResult()
 * and picks each entry by its type string.
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the COD amount summary; success is status.code 202.
 */
public class SummaryResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private Summary response;

    public Status getStatus() {
        return status;
    }

    public Summary getResponse() {
        return response;
    }

    /**
     * The requested summary amounts.
     */
    public static class Summary {
        @SerializedName("summaryResult")
        @Expose
        private ArrayList<SummaryResult> summaryResult;

        /**
         * Null when the reply has no summaryResult key, since Gson leaves absent fields unset.
         */
        public ArrayList<SummaryResult> getSummaryResult() {
            return summaryResult;
        }
    }

    /**
     * One amount, named by type (e.g. BRANCH_IN_PENDING_AMOUNT).
     */
    public static class SummaryResult {
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("amount")
        @Expose
        private float amount;

        public String getType() {
            return type;
        }

        public float getAmount() {
            return amount;
        }
    }
}
