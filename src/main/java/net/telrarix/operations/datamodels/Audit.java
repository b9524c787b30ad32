/*
 * Holds one audit record as sent by the server: who ran it and who finished it, where and when,
 * and its scanned, missing, unexpected and in-location counts. Gson fills each field from its
 * SerializedName key. The getters and setters only read and write those fields, with no checks.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Audit {

    @Expose
    @SerializedName("auditId")
    private String auditId;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("filepath")
    private String filepath;

    @Expose
    @SerializedName("finishAuditUserName")
    private String finishAuditUserName;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * The JSON key is spelled inlocationCount, with a lower-case l, while the field is
     * inLocationCount. SerializedName maps between them, so renaming either side alone breaks the
     * match.
     */
    @Expose
    @SerializedName("inlocationCount")
    private String inLocationCount;

    /**
     * Gson matches this field by its SerializedName, so the isFinished key is read regardless of
     * the accessor names isFinished() and setFinished(). A missing key leaves false.
     */
    @Expose
    @SerializedName("isFinished")
    private boolean isFinished;

    @Expose
    @SerializedName("locationId")
    private String locationId;

    /**
     * missingCount, unexpectedCount and inLocationCount are Strings while scannedCount is an int.
     * Gson therefore accepts a JSON number or string for these three, but callers must parse them
     * before doing arithmetic or comparing with scannedCount.
     */
    @Expose
    @SerializedName("missingCount")
    private String missingCount;

    @Expose
    @SerializedName("partnerId")
    private String partnerId;

    /**
     * An absent key leaves 0, which cannot be told apart from a real count of zero.
     */
    @Expose
    @SerializedName("scannedCount")
    private int scannedCount;

    @Expose
    @SerializedName("unexpectedCount")
    private String unexpectedCount;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("userName")
    private String userName;

    public String getAuditId() {
        return auditId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getFinishAuditUserName() {
        return finishAuditUserName;
    }

    public String getId() {
        return id;
    }

    public String getInLocationCount() {
        return inLocationCount;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getMissingCount() {
        return missingCount;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public int getScannedCount() {
        return scannedCount;
    }

    public String getUnexpectedCount() {
        return unexpectedCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setFinishAuditUserName(String finishAuditUserName) {
        this.finishAuditUserName = finishAuditUserName;
    }

    /**
     * Named without the is prefix so that isFinished() and setFinished() form the usual boolean
     * accessor pair.
     */
    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInLocationCount(String inLocationCount) {
        this.inLocationCount = inLocationCount;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setMissingCount(String missingCount) {
        this.missingCount = missingCount;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setScannedCount(int scannedCount) {
        this.scannedCount = scannedCount;
    }

    public void setUnexpectedCount(String unexpectedCount) {
        this.unexpectedCount = unexpectedCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
