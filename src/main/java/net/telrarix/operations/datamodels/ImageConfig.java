/*
 * Describes an image requirement as a type string with a total count and a mandatory count, each
 * bound to its JSON key.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageConfig {
    @SerializedName("count")
    @Expose
    private int count;
    /**
     * Both counts are primitive and read 0 when missing; the class does not check mandatoryCount
     * against count.
     */
    @SerializedName("mandatoryCount")
    @Expose
    private int mandatoryCount;
    @SerializedName("type")
    @Expose
    private String type;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMandatoryCount() {
        return mandatoryCount;
    }

    public void setMandatoryCount(int mandatoryCount) {
        this.mandatoryCount = mandatoryCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
