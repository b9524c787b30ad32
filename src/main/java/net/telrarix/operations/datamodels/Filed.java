/*
 * Describes one named field with two flags, isMandatory and toShow, mapped to JSON keys of those
 * spellings. Both flags are primitive, so a payload that omits them reads as not mandatory and not
 * shown.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Filed {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("isMandatory")
    @Expose
    private boolean isMandatory;
    @SerializedName("toShow")
    @Expose
    private boolean toShow;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public boolean isToShow() {
        return toShow;
    }

    public void setToShow(boolean toShow) {
        this.toShow = toShow;
    }
}
