package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status block of every envelope response ({"status":{...},"response":{...}}). Callers treat code
 * 200 or 202 as success and show message otherwise; customErrorCode carries a machine-readable case
 * such as SCANERROR001.
 */
public class Status {
    /**
     * The business result code, independent of the HTTP code, which is 200 for any envelope reply.
     */
    @SerializedName("code")
    @Expose
    private int code;
    /**
     * Shown when code is neither 200 nor 202. Null when the server sends none.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Compared as text, e.g. SCANERROR001. Null when absent, and a null is no match.
     */
    @SerializedName("customErrorCode")
    @Expose
    private String customErrorCode;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCustomErrorCode() {
        return customErrorCode;
    }
}
