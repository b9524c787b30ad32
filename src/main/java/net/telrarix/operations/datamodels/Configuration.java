/*
 * Describes one configuration entry read by Gson: a type string, a required flag that is false
 * when the JSON omits it, and a list of Filed items that stays null without a fields key. The
 * accessors store and return values without copying or checks.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Configuration{
    @Expose
    @SerializedName("required")
    private boolean required;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("fields")
    private ArrayList<Filed> fields;

    public ArrayList<Filed> getFields() {
        return fields;
    }

    public String getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }

    public void setFields(ArrayList<Filed> fields) {
        this.fields = fields;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setType(String type) {
        this.type = type;
    }

}
