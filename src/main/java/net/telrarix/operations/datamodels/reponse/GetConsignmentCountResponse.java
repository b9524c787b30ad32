package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The number of consignments available for DRS creation.
 */
public class GetConsignmentCountResponse {
    /**
     * An absent key reads as 0, the same as no consignments.
     */
    @SerializedName("count")
    @Expose
    private int count;

    public int getCount() {
        return count;
    }
}
