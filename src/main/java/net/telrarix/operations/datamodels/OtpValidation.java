/*
 * Gson-mapped result of an OTP check with four fields: verified, valid, reattemptAllowed and an
 * exception string. The primitive booleans read false when their keys are missing.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpValidation {

    /**
     * The fields are package-private rather than private, so classes in this package can read them
     * without the accessors.
     */
    @SerializedName("verified")
    @Expose
    boolean verified;
    /**
     * Null when the JSON has no "exception" key; nothing here turns that into an empty string.
     */
    @SerializedName("exception")
    @Expose
    String exception;
    @SerializedName("valid")
    @Expose
    boolean valid;
    @SerializedName("reattemptAllowed")
    @Expose
    boolean reattemptAllowed;


    public String getException ()
    {
        return exception;
    }

    public boolean isReattemptAllowed ()
    {
        return reattemptAllowed;
    }

    public boolean isValid ()
    {
        return valid;
    }

    public boolean isVerified ()
    {
        return verified;
    }


    public void setException (String exception)
    {
        this.exception = exception;
    }

    public void setReattemptAllowed (boolean reattemptAllowed)
    {
        this.reattemptAllowed = reattemptAllowed;
    }

    public void setValid (boolean  valid)
    {
        this.valid = valid;
    }

    public void setVerified (boolean  verified)
    {
        this.verified = verified;
    }
}
