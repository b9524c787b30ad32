/*
 * Uploads one pending proof-of-delivery image file to S3 and records the outcome against its AWB
 * number in the local database. start only sets up the transfer and a listener, so the database
 * update happens later, from the TransferUtility callbacks. A finished transfer marks the item as
 * synced. A failure, cancellation, error, or exception during setup marks it as not synced.
 */
package net.telrarix.operations.controller.networkcontroller;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.telrarix.operations.datamodels.PodSyncitem;
import net.telrarix.operations.datamodels.reponse.AwsResponse;
import net.telrarix.operations.db.DBSqls;
import net.telrarix.operations.utility.ImageUtils;
import net.telrarix.operations.utility.Utils;

public class ImageUploader {
    TransferUtility transferUtility;
    List<String> failedAwbNums;
    /**
     * The item stays in whatever status it had before, such as the in-process status set by
     * MultipleImageUploader, until a terminal callback arrives. Intermediate states change
     * nothing.
     */
    public void start(Context context, final AwsResponse responce, final PodSyncitem syncItem) {
        try {
           transferUtility = ImageUtils.getTransferUtility(context,responce);
            TransferObserver uploadObserver =
                    transferUtility.upload(responce.getBucketName(), syncItem.getAwb_num(), new File(syncItem.getSync_data()));
            uploadObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // Success uses the single-AWB overload, while the failure paths use the list
                    // overload.
                    if (TransferState.COMPLETED == state) {
                        DBSqls.markSyncItemStatus(syncItem.getAwb_num(), Utils.SYNC_STATUS.SYNC_SUCCESS.id());
                    }else if (TransferState.FAILED == state ||TransferState.CANCELED == state){
                        // A fresh one-element list is built on each failure, so the field only
                        // ever holds the latest failed AWB.
                        failedAwbNums = new ArrayList<>();
                        failedAwbNums.add(syncItem.getAwb_num());
                        DBSqls.markSyncItemStatus(failedAwbNums, Utils.SYNC_STATUS.NOT_SYNC.id());
                    }
                }
                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                }

                @Override
                public void onError(int id, Exception ex) {
                    // An error may be reported alongside a FAILED state, in which case the item is
                    // marked NOT_SYNC twice.
                    failedAwbNums = new ArrayList<>();
                    failedAwbNums.add(syncItem.getAwb_num());
                    DBSqls.markSyncItemStatus(failedAwbNums, Utils.SYNC_STATUS.NOT_SYNC.id());
                }
            });
        } catch (Exception e) {
            // Catches setup failures, for example while building the TransferUtility or opening
            // the upload, so the item is not left in the in-process status.
            failedAwbNums = new ArrayList<>();
            failedAwbNums.add(syncItem.getAwb_num());
            DBSqls.markSyncItemStatus(failedAwbNums, Utils.SYNC_STATUS.NOT_SYNC.id());
        }
    }
}
