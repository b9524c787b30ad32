/*
 * ActiveAndroid table row holding one payment's request, response, transaction id and waybill
 * number, all as strings. The nested COLUMN_NAME constants give the column names used by the
 * @Column annotations. Saving and loading go through ActiveAndroid's Model, with "primary_id" as
 * the key column.
 */
package net.telrarix.operations.datamodels;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Renaming the table or the id column changes the database schema, so rows stored under the old
 * names would no longer map to this class.
 */
@Table(name = "PaymentInfo", id = "primary_id"  /*primary key*/)
public class PaymentInfo extends Model {

    public interface COLUMN_NAME {
        String request = "request";
        String response = "response";
        String txn_id = "txn_id";
        String waybill_number = "waybill_number";
    }

    /**
     * Public fields, so callers may write them directly; the getters and setters below add no
     * checks.
     */
    @Column(name = COLUMN_NAME.request)
    public String request;
    @Column(name = COLUMN_NAME.response)
    public String response;

    /**
     * Plain string column; nothing here enforces uniqueness or links it to waybill_number.
     */
    @Column(name = COLUMN_NAME.txn_id)
    public String txn_id;

    @Column(name = COLUMN_NAME.waybill_number)
    public String waybill_number;

    public String getRequest() {
        return request;
    }

    public String getResponse() {
        return response;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public String getWaybill_number() {
        return waybill_number;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public void setWaybill_number(String waybill_number) {
        this.waybill_number = waybill_number;
    }
}
