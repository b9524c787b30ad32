package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.operations.datamodels.Status;

/**
 * Envelope for the upload credentials call. The direct upload call answers with this class too, but
 * only responseUrl is set then.
 */
public class AwsCredsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * This is null on the direct upload reply, so guard callers of getResponse there.
     */
    @SerializedName("response")
    @Expose
    private AwsResponse response;
    /**
     * This is null on the credentials reply; only the direct upload call fills it.
     */
    @SerializedName("responseUrl")
    @Expose
    private String responseUrl;

    public Status getStatus() {
        return status;
    }

    public AwsResponse getResponse() {
        return response;
    }

    /**
     * The URL of a file stored by the direct upload call.
     */
    public String getResponseUrl() {
        return responseUrl;
    }
}
