/*
 * Carries two integer thresholds read from the JSON keys minimum and recommended, and does no
 * comparison between them.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersion {
    /**
     * int fields default to 0, so a response without these keys yields 0 rather than failing.
     */
    @Expose
    @SerializedName("minimum")
    private int minimum;

    @Expose
    @SerializedName("recommended")
    private int recommended;

    public int getMinimum(){
        return this.minimum;
    }

    public int getRecommended(){
        return this.recommended;
    }

    public void setMinimum(int minimum){
        this.minimum = minimum;
    }

    public void setRecommended(int recommended){
        this.recommended = recommended;
    }
}
