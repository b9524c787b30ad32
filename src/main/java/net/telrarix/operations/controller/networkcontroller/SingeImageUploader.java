/*
 * Uploads an image file in one of two ways and reports the outcome only through
 * FileUploadInterface.onComplete. sendImage sends the raw file as the body to a given URL.
 * sendImage1 sends a JPEG re-encoded as Base64 inside a JSON map. startSync checks connectivity
 * and runs only sendImage, on AsyncTask's thread pool. Both methods use blocking execute() calls,
 * so on Android they must not run on the main thread, and each builds its own connector.
 */
package net.telrarix.operations.controller.networkcontroller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.datamodels.reponse.AwsCredsResponse;
import net.telrarix.operations.utility.FileUploadInterface;
import net.telrarix.operations.utility.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class SingeImageUploader {

    String filePath;
    String uploadUrl;

    Context context;

    SharedPrefUtils prefUtils;
    FileUploadInterface callback;

    public SingeImageUploader(Context context, String filePath, String uploadUrl, FileUploadInterface callback) {
        this.context = context;
        // Only sendImage1 uses these preferences; sendImage builds its connector without them.
        prefUtils=SharedPrefUtils.getInstance(context);
        this.filePath = filePath;
        this.uploadUrl = uploadUrl;
        this.callback = callback;
    }


    public String sendImage() {
        try {
            File file = new File(filePath);
            // The whole file is sent as the body; a missing file surfaces as an exception during
            // execute and is reported through the catch below.
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("image/*"), file);

            // Null preferences mean the default 10-second timeout and no token or location
            // headers.
            APIService service = RetrofitWebConnector.getConnector(null);
            Response<?> uploadResponse = service.upload_document(uploadUrl, requestFile).execute();
            if (!uploadResponse.isSuccessful()) {
                callback.onComplete(false, "Error while uploading. Please try again later");
                return null;
            }
            callback.onComplete(true, uploadUrl.split("\\?")[0]);
        } catch (Exception e) {
            // getMessage can be null, so the callback may receive a null message.
            callback.onComplete(false, e.getMessage());
        }

        // Every path returns null; callers get the result only through the callback.
        return null;
    }


    public String sendImage1() {
        try {
            // Decoding the document to send in Base64
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 40 out of 100, trading image detail for a smaller payload.
            bm.compress(Bitmap.CompressFormat.JPEG, 40, baos); //bm is the bitmap object
            byte[] byteArrayImage = baos.toByteArray();
            // NO_WRAP keeps the encoded string on a single line inside the JSON.
            String encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
            // Constructing the JSON data

            HashMap<String, Object> paramBody = new HashMap<>();
            paramBody.put("type", "IMAGE");
            paramBody.put("data", encodedImage);
            // The same uploadUrl field serves here as the entity id, not as a URL.
            paramBody.put("entityId", uploadUrl);

            APIService service = RetrofitWebConnector.getConnector(prefUtils);
            Response<AwsCredsResponse> response1 = service.s3upload(paramBody).execute();
            if (response1.isSuccessful() && response1.body() != null) {
                // On success the callback gets the URL from the response body, not uploadUrl.
                callback.onComplete(true, response1.body().getResponseUrl());
            } else {
                callback.onComplete(false, "Error while uploading to S3. Please try again later");
            }
        } catch (Exception e) {
            callback.onComplete(false, e.getMessage());
        }

        // Returns "" on every path; the result goes only through the callback.
        return "";
    }


    public void startSync() {

        // Without a connection the callback fires at once, on the calling thread.
        if (Utils.haveNetworkConnection(context)) {
            // The thread pool lets several uploads run at once instead of in AsyncTask's serial
            // order.
            new ImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            callback.onComplete(false, "Slow internet");
        }

    }

    private class ImageTask extends AsyncTask<Uri, Void, String> {

        @Override
        protected String doInBackground(Uri... uris) {
            // sendImage invokes the callback here, so it runs on the background thread, not in
            // onPostExecute.
            return sendImage();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

}
