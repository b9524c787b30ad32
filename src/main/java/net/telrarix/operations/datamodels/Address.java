/*
 * Holds one address as read from JSON, with the pin code as a nested PinCode object, and can turn
 * itself into a single display line. Gson fills the fields by their SerializedName keys, and
 * absent keys leave them null.
 */
package net.telrarix.operations.datamodels;

import com.amazonaws.util.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    @Expose
    @SerializedName("address1")
    private String address1;

    @Expose
    @SerializedName("address2")
    private String address2;

    @Expose
    @SerializedName("addressHash")
    private String addressHash;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("landmark")
    private String landmark;

    @Expose
    @SerializedName("pincode")
    private PinCode pincode;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddressHash() {
        return addressHash;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getLandmark() {
        return landmark;
    }

    public PinCode getPincode() {
        return pincode;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddressHash(String addressHash) {
        this.addressHash = addressHash;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setPincode(PinCode pincode) {
        this.pincode = pincode;
    }

    @Override
    public String toString() {
        // Starts from address1 and appends address2 after one space only when address2 has
        // non-whitespace text. For example, "12 Main St" and "Block B" give "12 Main St Block B",
        // while an address2 of null or "  " gives just "12 Main St". landmark and pincode never
        // appear in the result. If address1 is null, string concatenation writes it as the text
        // null.
        String s = this.address1;
        if (!StringUtils.isBlank(this.address2))
            s = s + " " + this.address2;
        return s;
    }
}
