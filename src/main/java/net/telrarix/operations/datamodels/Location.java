/*
 * Names one location by id and name, with its ops type string and a nested Address. Each is mapped
 * to a JSON key by @SerializedName and read or replaced through plain accessors.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {
    /**
     * Address is a nested object, so a payload without it leaves this null and callers must check
     * it before reading its parts.
     */
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("locationOpsType")
    @Expose
    private String locationOpsType;
    @SerializedName("name")
    @Expose
    private String name;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocationOpsType() {
        return locationOpsType;
    }

    public void setLocationOpsType(String locationOpsType) {
        this.locationOpsType = locationOpsType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
