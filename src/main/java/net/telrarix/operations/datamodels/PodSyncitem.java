/*
 * ActiveAndroid table row that stores one item waiting to be synced. It holds a waybill number,
 * the data sent, the response received, a shipment status, attempt counters and flags, the time of
 * the last attempt, a type code, and a drs id, reason code and create time. The nested COLUMN_NAME
 * constants give every column name, both for the @Column annotations and for queries. Rows are
 * saved and loaded through ActiveAndroid's Model, keyed by "primary_id".
 */
package net.telrarix.operations.datamodels;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Changing the table or key name changes the schema, so rows already stored under the old names
 * would no longer map to this class.
 */
@Table(name = "PodSyncitem", id = "primary_id"  /*primary key*/)
public class PodSyncitem extends Model {

    @Column(name = COLUMN_NAME.AWB_NUM)
    public String awb_num;

    /**
     * Stored as a plain string; nothing here parses or checks its content.
     */
    @Column(name = COLUMN_NAME.SYNC_DATA)
    public String sync_data;

    @Column(name = COLUMN_NAME.SYNC_RESPONSE)
    public String sync_response;

    @Column(name = COLUMN_NAME.SHIPMENT_STATUS)
    public String shipment_status;

    /**
     * int columns default to 0 in a new object until a setter or a direct field write changes
     * them.
     */
    @Column(name = COLUMN_NAME.ATTEMPT_COUNT)
    public int attempt_count;

    @Column(name = COLUMN_NAME.RESYNC)
    public int resync;

    @Column(name = COLUMN_NAME.SYNC_STATUS)
    public int sync_status;

    /**
     * long column; this class sets no unit or default beyond 0.
     */
    @Column(name = COLUMN_NAME.LAST_SYNC_ATTEMPT_TIME)
    public long last_sync_attempt_time;

    @Column(name = COLUMN_NAME.TYPE)
    public int type;

    /**
     * These constants are the only definition of the column names. Code that queries this table
     * should use them rather than literal strings, because reasonCode maps to "reasonCodeSync",
     * not to "reasonCode".
     */
    public interface COLUMN_NAME {
        String AWB_NUM = "awb_num";
        String LAST_SYNC_ATTEMPT_TIME = "last_sync_attempt_time";
        String SYNC_RESPONSE = "sync_response";
        String SYNC_DATA = "sync_data";
        String ATTEMPT_COUNT = "attempt_count";
        String SYNC_STATUS = "sync_status";
        String RESYNC = "resync";
        String SHIPMENT_STATUS = "shipment_status";
        String TYPE = "type";
        String createTime = "createTime";
        String drsId = "drsId";
        /**
         * The column name differs from the field name, so a query on "reasonCode" would not find
         * this column.
         */
        String reasonCode = "reasonCodeSync";
    }

    /**
     * The remaining three columns are package-private rather than public, so outside the package
     * they are reached only through their getters and setters.
     */
    @Column(name = COLUMN_NAME.drsId)
    String drsId;

    @Column(name = COLUMN_NAME.reasonCode)
    String reasonCode;

    /**
     * Kept as a string, not a long like last_sync_attempt_time, so comparing the two needs a
     * conversion.
     */
    @Column(name = COLUMN_NAME.createTime)
    String createTime;

    public int getAttempt_count() {
        return attempt_count;
    }

    public String getAwb_num() {
        return awb_num;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDrsId() {
        return drsId;
    }

    public long getLast_sync_attempt_time() {
        return last_sync_attempt_time;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public int getResync() {
        return resync;
    }

    public String getShipment_status() {
        return shipment_status;
    }

    public String getSync_data() {
        return sync_data;
    }

    public String getSync_response() {
        return sync_response;
    }

    public int getSync_status() {
        return sync_status;
    }

    public int getType() {
        return type;
    }

    public void setAttempt_count(int attempt_count) {
        this.attempt_count = attempt_count;
    }

    public void setAwb_num(String awb_num) {
        this.awb_num = awb_num;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrsId(String drsId) {
        this.drsId = drsId;
    }

    public void setLast_sync_attempt_time(long last_sync_attempt_time) {
        this.last_sync_attempt_time = last_sync_attempt_time;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setResync(int resync) {
        this.resync = resync;
    }

    public void setShipment_status(String shipment_status) {
        this.shipment_status = shipment_status;
    }

    public void setSync_data(String sync_data) {
        this.sync_data = sync_data;
    }

    public void setSync_response(String sync_response) {
        this.sync_response = sync_response;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
