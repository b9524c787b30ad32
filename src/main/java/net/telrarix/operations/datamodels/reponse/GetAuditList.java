/*
 * Gson fills both fields from JSON. An absent totalCount leaves the int at 0, and an absent
 * auditInfos leaves the list null, so callers must check the list before iterating over it.
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Audit;

/**
 * A page of hub audits with the total number of audits.
 */
public class GetAuditList {
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    @SerializedName("auditInfos")
    @Expose
    private ArrayList<Audit> auditInfos;

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<Audit> getAuditInfos() {
        return auditInfos;
    }
}
