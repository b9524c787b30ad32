package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The partner (courier company account) an entity belongs to. Only its id is read.
 */
public class Partner {
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
