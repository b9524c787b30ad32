/*
 * Holds a set of string settings under the keys captureSignature, demoAppKey, merchantName,
 * prepareDevice, prodAppKey and userName. Each is mapped by @SerializedName and read or replaced
 * through its own getter and setter.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EzeTap {
    /**
     * captureSignature and prepareDevice are strings, not booleans, so any on or off meaning comes
     * from how a caller compares the text.
     */
    @SerializedName("captureSignature")
    @Expose
    private String captureSignature;
    /**
     * A demo key and a prod key are stored side by side; the class does not choose between them,
     * so the caller picks which getter to use.
     */
    @SerializedName("demoAppKey")
    @Expose
    private String demoAppKey;
    @SerializedName("merchantName")
    @Expose
    private String merchantName;
    @SerializedName("prepareDevice")
    @Expose
    private String prepareDevice;
    @SerializedName("prodAppKey")
    @Expose
    private String prodAppKey;
    @SerializedName("userName")
    @Expose
    private String userName;

    public String getCaptureSignature() {
        return captureSignature;
    }

    public void setCaptureSignature(String captureSignature) {
        this.captureSignature = captureSignature;
    }

    public String getDemoAppKey() {
        return demoAppKey;
    }

    public void setDemoAppKey(String demoAppKey) {
        this.demoAppKey = demoAppKey;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPrepareDevice() {
        return prepareDevice;
    }

    public void setPrepareDevice(String prepareDevice) {
        this.prepareDevice = prepareDevice;
    }

    public String getProdAppKey() {
        return prodAppKey;
    }

    public void setProdAppKey(String prodAppKey) {
        this.prodAppKey = prodAppKey;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
