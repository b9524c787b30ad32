/*
 * Groups COD consolidation entries under a bucket string, as read by Gson from the bucket and
 * codConsolidations keys.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class COD {

    @Expose
    @SerializedName("bucket")
    private String bucket;

    @Expose
    @SerializedName("codConsolidations")
    private ArrayList<CODConsolidations> codConsolidations;

    public String getBucket() {
        return bucket;
    }

    /**
     * Returns the list held by this object, not a copy, and returns null if the key was absent.
     */
    public ArrayList<CODConsolidations> getCodConsolidations() {
        return codConsolidations;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCodConsolidations(ArrayList<CODConsolidations> codConsolidations) {
        this.codConsolidations = codConsolidations;
    }
}
