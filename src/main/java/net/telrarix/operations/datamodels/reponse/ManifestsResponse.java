package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Manifest;

/**
 * A page of manifests from the hub manifest list (a bare object, no envelope). No screen reads it
 * yet.
 */
public class ManifestsResponse {
    @SerializedName("manifests")
    @Expose
    private ArrayList<Manifest> manifests;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public ArrayList<Manifest> getManifests() {
        return manifests;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
