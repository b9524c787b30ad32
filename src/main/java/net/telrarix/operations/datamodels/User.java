package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user as the server sends it: a rider on a DRS, a COD consolidation entity or the signed-in
 * user. collectAmount is a client-side running total and is never part of a server reply.
 */
public class User {
    /**
     * Absent keys leave id and name null; collectAmount starts at 0.0 and changes only through
     * setCollectAmount.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Sum of the collected COD of this user's DRSs, added up on the device. It has no Expose, so
     * the Retrofit converter neither reads nor writes it; the plain GsonUtility instance does copy
     * it.
     */
    private double collectAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * There is no setter, so name is only ever filled in by Gson from the reply.
     */
    public String getName() {
        return name;
    }

    public double getCollectAmount() {
        return collectAmount;
    }

    public void setCollectAmount(double collectAmount) {
        this.collectAmount = collectAmount;
    }
}
