package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the configured receiver relations (Config.relations) offered when someone other than
 * the consignee takes delivery.
 */
public class Relation {
    /**
     * All three fields are text and stay null when their keys are absent. Nothing here checks them
     * before they go into the POD request.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("relationCode")
    @Expose
    private String relationCode;
    @SerializedName("relations")
    @Expose
    private String relations;

    /**
     * Sent as relationshipId in the POD request.
     */
    public String getId() {
        return id;
    }

    /**
     * Sent as relation in the POD request.
     */
    public String getRelationCode() {
        return relationCode;
    }

    /**
     * The display name of the relation, shown in the picker.
     */
    public String getRelations() {
        return relations;
    }
}
