package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A freshly reserved manifest code from the hub code generator.
 */
public class DRSIdResponse {
    /**
     * This is null when the key is missing, and the code is taken as sent.
     */
    @SerializedName("manifestCode")
    @Expose
    private String manifestCode;

    public String getManifestCode() {
        return manifestCode;
    }
}
