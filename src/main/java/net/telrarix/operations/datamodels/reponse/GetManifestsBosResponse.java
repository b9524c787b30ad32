/*
 * Gson maps the status key to Status and the response key to a ManifestBoList, whose manifests key
 * holds the ManifestBo entries, reached through getResponse().getManifests(). The nested class is
 * static, so Gson can build it without needing an enclosing GetManifestsBosResponse instance.
 */
package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.ManifestBo;
import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the manifests of a trip by pending or overage status.
 */
public class GetManifestsBosResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private ManifestBoList response;

    public Status getStatus() {
        return status;
    }

    public ManifestBoList getResponse() {
        return response;
    }

    /**
     * The manifests found.
     */
    public static class ManifestBoList {
        @SerializedName("manifests")
        @Expose
        private ArrayList<ManifestBo> manifests;

        public ArrayList<ManifestBo> getManifests() {
            return manifests;
        }
    }
}
