package net.telrarix.operations.db;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.util.List;

import net.telrarix.operations.datamodels.PaymentInfo;
import net.telrarix.operations.datamodels.PodSyncitem;
import net.telrarix.operations.utility.DBConstants;
import net.telrarix.operations.utility.Utils;

/**
 * Queries over the ActiveAndroid tables PodSyncitem (POD images waiting for upload, keyed by the
 * image name in awb_num) and PaymentInfo (card payments by waybill). Values are always bound as
 * query parameters.
 */
public class DBSqls {

    /**
     * Sets the sync status of the one image row named awbNum.
     */
    public static void markSyncItemStatus(String awbNum, int syncStatus) {
        // Unlike getUnSyncedImages, this does not filter on type, so every row with this awb_num
        // changes. If no row matches, nothing changes.
        new Update(PodSyncitem.class)
                .set(PodSyncitem.COLUMN_NAME.SYNC_STATUS + " = ?", syncStatus)
                .where(PodSyncitem.COLUMN_NAME.AWB_NUM + " = ?", awbNum)
                .execute();
    }

    /**
     * Sets the sync status of every image row named in awbNums; an empty list changes nothing.
     */
    public static void markSyncItemStatus(List<String> awbNums, int syncStatus) {
        // A null list would fail at size() below. An empty one would only run a write that matches
        // no rows.
        if (awbNums == null || awbNums.isEmpty()) {
            return;
        }
        // One placeholder per name, so 3 names give "?, ?, ?". The names are bound as parameters
        // and never pasted into the SQL.
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < awbNums.size(); i++) {
            placeholders.append(i == 0 ? "?" : ", ?");
        }
        // The names plus syncStatus must stay within SQLite's limit on bound parameters per
        // statement.
        new Update(PodSyncitem.class)
                .set(PodSyncitem.COLUMN_NAME.SYNC_STATUS + " = ?", syncStatus)
                .where(PodSyncitem.COLUMN_NAME.AWB_NUM + " IN (" + placeholders + ")",
                        awbNums.toArray())
                .execute();
    }

    /**
     * Records one more upload attempt of the image row awbNum: its new attempt count and the
     * attempt time in milliseconds.
     */
    public static void updateCountAndTine(int attemptCount, long attemptTime, String awbNum) {
        // Both columns are set in one statement, so the count and the time always change together.
        // attemptCount binds to the first ? and attemptTime to the second.
        new Update(PodSyncitem.class)
                .set(PodSyncitem.COLUMN_NAME.ATTEMPT_COUNT + " = ?, "
                        + PodSyncitem.COLUMN_NAME.LAST_SYNC_ATTEMPT_TIME + " = ?", attemptCount, attemptTime)
                .where(PodSyncitem.COLUMN_NAME.AWB_NUM + " = ?", awbNum)
                .execute();
    }

    /**
     * Returns the image rows still waiting for upload (status NOT_SYNC), oldest first; an empty
     * list when there are none.
     */
    public static List<PodSyncitem> getUnSyncedImages() {
        // The columns store the enum ids, not the enum names, so the comparisons use id().
        return new Select()
                .from(PodSyncitem.class)
                .where(PodSyncitem.COLUMN_NAME.SYNC_STATUS + " = ?", Utils.SYNC_STATUS.NOT_SYNC.id())
                .where(PodSyncitem.COLUMN_NAME.TYPE + " = ?", Utils.SYNC_TYPE.IMAGE.id())
                .orderBy(DBConstants.COLUMN_PRIMARY_ID + " ASC")
                .execute();
    }

    /**
     * Returns the stored card payment of the waybill, or null when it has none.
     */
    public static PaymentInfo getTransactionForWaybill(String waybillNo) {
        // With several rows for one waybill, one of them is returned. No order is set, so which
        // one is not fixed.
        return new Select()
                .from(PaymentInfo.class)
                .where(PaymentInfo.COLUMN_NAME.waybill_number + " = ?", waybillNo)
                .executeSingle();
    }
}
