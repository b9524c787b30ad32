/*
 * Holds a city code and a pincode under the JSON keys cityCode and pincode; both are plain
 * strings, so a missing key leaves null and no format is checked.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Destination {
    @SerializedName("cityCode")
    @Expose
    private String cityCode;
    @SerializedName("pincode")
    @Expose
    private String pincode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
