package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a failed HTTP call: {"errors":["text", ...]}. The first entry is what the callbacks show.
 */
public class ErrorResponseObject {
    /**
     * This is null if the body has no errors key, and an empty list has no first entry to show.
     */
    @SerializedName("errors")
    @Expose
    private List<String> errors;

    public List<String> getErrors() {
        return errors;
    }
}
