package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Manifest;

/**
 * One manifest from the hub RTO manifest endpoint (a bare object). No screen reads it yet.
 */
public class GetManifestResponse {
    @SerializedName("manifest")
    @Expose
    private Manifest manifest;

    public Manifest getManifest() {
        return manifest;
    }
}
