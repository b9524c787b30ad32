/*
 * Syncs every unsynced image in the local database to S3 on a background thread. startSync checks
 * connectivity and runs ImageTask. The task loads pending items into a shared field, and sendImage
 * marks them in process, fetches AWS credentials synchronously, and starts one ImageUploader per
 * item. The optional dialog listener is called with true when the task finishes or when there is
 * no network.
 */
package net.telrarix.operations.controller.networkcontroller;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.datamodels.PodSyncitem;
import net.telrarix.operations.datamodels.reponse.AwsCredsResponse;
import net.telrarix.operations.db.DBSqls;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class MultipleImageUploader {
    CustomDialoInterface dialogListener;
    SharedPrefUtils sharedPrefs;
    Context appContext;
    /**
     * Set by ImageTask before sendImage reads it, so sendImage must only run after this has been
     * loaded with a non-empty list.
     */
    List<PodSyncitem> pendingItems = null;

    public MultipleImageUploader(Context context) {
        appContext = context;
        sharedPrefs = SharedPrefUtils.getInstance(appContext);
    }

    private void wsSyncFailure() {
        if (pendingItems == null || pendingItems.size() <= 0) {
            return;
        }
        for (int i = 0; i < pendingItems.size(); i++) {
        }

    }

    /**
     * Blocks on a network call, so it must run off the main thread, as ImageTask does. It always
     * returns null, and the real outcome is written to the database per AWB.
     */
    public String sendImage() {
        List<String> awbs = new ArrayList<>();
        try {
            Calendar current = Utils.getRealTimeCalender();
            for (int i = 0; i < pendingItems.size(); i++) {

                awbs.add(pendingItems.get(i).getAwb_num());
                // Each item's attempt count is incremented before any upload is tried. For
                // example, a stored count of 2 becomes 3, and all items in the batch share the
                // same timestamp.
                DBSqls.updateCountAndTine(pendingItems.get(i).getAttempt_count() + 1, current.getTimeInMillis(), pendingItems.get(i).getAwb_num());
            }

            // Marking the items in process first keeps a later query for unsynced images from
            // picking up the same items while this batch runs.
            DBSqls.markSyncItemStatus(awbs, Utils.SYNC_STATUS.SYNC_PROCESS.id());
            Call<AwsCredsResponse> credsResponseCall = RetrofitWebConnector.getConnector(sharedPrefs).awsCreds();
            // execute() runs the request on the current thread. For a non-2xx HTTP reply Retrofit
            // returns a null body, which falls to the else branch.
            Response<AwsCredsResponse> execute = credsResponseCall.execute();
            AwsCredsResponse body = execute.body();
            if (body != null
                    && body.getStatus() != null && body.getStatus().getCode() == 200
                    && body.getResponse() != null) {

                // Each ImageUploader only starts its transfer and returns, so this loop finishes
                // before the uploads do.
                for (int i = 0; i < pendingItems.size(); i++) {
                    ImageUploader imageUploader = new ImageUploader();
                        imageUploader.start(appContext, body.getResponse(), pendingItems.get(i));
                }
            } else {
                if (body != null) {
                    Utils.onSuccessCode(body.getStatus(), appContext);
                }
                // Without usable credentials nothing is uploaded, and all items go back to
                // NOT_SYNC so a later sync retries them.
                DBSqls.markSyncItemStatus(awbs, Utils.SYNC_STATUS.NOT_SYNC.id());
            }
        } catch (Exception e) {
            // Any exception, including a network failure in execute(), reverts every AWB collected
            // so far to NOT_SYNC.
            DBSqls.markSyncItemStatus(awbs, Utils.SYNC_STATUS.NOT_SYNC.id());
        }
        return null;
    }


    private class ImageTask extends AsyncTask<Uri, Void, String> {

        /**
         * Runs on a pool thread. An empty or null result skips sendImage entirely.
         */
        protected String doInBackground(Uri... urls) {
            pendingItems = DBSqls.getUnSyncedImages() ;
            if (pendingItems != null && pendingItems.size() > 0) {
                return sendImage();
            } else {
                return null;
            }
        }

        /**
         * Runs on the main thread. The listener is notified here even though individual S3 uploads
         * may still be in progress.
         */
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            if (dialogListener != null) {
                dialogListener.clickonButton(true);
            }
        }
    }

    /**
     * Without a connection the task is not started, and the listener is told to continue right
     * away.
     */
    public void startSync() {
        if (Utils.haveNetworkConnection(appContext)) {
            new ImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Uri[0]);
        } else if (dialogListener != null) {
            dialogListener.clickonButton(true);
        }
    }


    /**
     * Only this constructor sets a dialog listener. The single-argument one leaves it null, and
     * then completion goes unnotified.
     */
    public MultipleImageUploader(Context context, CustomDialoInterface customDialoInterface) {
        appContext = context;
        sharedPrefs = SharedPrefUtils.getInstance(appContext);
        dialogListener = customDialoInterface;
    }
}
