package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A postal code with its city.
 */
public class PinCode {
    /**
     * Text, so a zipcode sent as a string keeps any leading zeros.
     */
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("city")
    @Expose
    private City city;

    public String getZipcode() {
        return zipcode;
    }

    /**
     * Null when the JSON has no "city" object.
     */
    public City getCity() {
        return city;
    }

    /**
     * The city a pincode belongs to; only its name is read.
     */
    public static class City {
        /**
         * Null when the city object has no name key.
         */
        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
