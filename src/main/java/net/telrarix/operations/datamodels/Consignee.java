/*
 * Gson fills each field from the key named in @SerializedName. A key absent from the JSON leaves
 * its field null, and each getter returns the stored reference as is.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The receiver of a consignment: name, phone number, address and pincode.
 */
public class Consignee {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("pincode")
    @Expose
    private PinCode pincode;

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Address getAddress() {
        return address;
    }

    public PinCode getPincode() {
        return pincode;
    }
}
