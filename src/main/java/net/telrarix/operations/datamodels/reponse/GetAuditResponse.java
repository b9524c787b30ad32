package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Audit;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the older audit calls (list, create, scan, finish). No screen reads it yet.
 */
public class GetAuditResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private AuditData response;

    public Status getStatus() {
        return status;
    }

    public AuditData getResponse() {
        return response;
    }

    /**
     * A page of audits for the list call, or the audit the other calls acted on.
     */
    public static class AuditData {
        @SerializedName("audits")
        @Expose
        private ArrayList<Audit> audits;
        @SerializedName("audit")
        @Expose
        private Audit audit;
        @SerializedName("currentPageNo")
        @Expose
        private int currentPageNo;

        public ArrayList<Audit> getAudits() {
            return audits;
        }

        public Audit getAudit() {
            return audit;
        }

        public int getCurrentPageNo() {
            return currentPageNo;
        }
    }
}
