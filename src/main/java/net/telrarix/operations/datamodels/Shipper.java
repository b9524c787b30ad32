package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The sender of a consignment: name, address and pincode. Adapters dereference address and pincode
 * without null checks, so the server must send both.
 */
public class Shipper {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private Address address;
    /**
     * PinCode.getCity can still return null, so a city name is not guaranteed by this field alone.
     */
    @SerializedName("pincode")
    @Expose
    private PinCode pincode;

    public String getName() {
        return name;
    }

    public Address getAddress() {
        return address;
    }

    public PinCode getPincode() {
        return pincode;
    }
}
