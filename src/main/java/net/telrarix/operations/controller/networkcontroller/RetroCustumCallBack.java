/*
 * Base Retrofit callback that handles the common HTTP outcomes so subclasses only deal with
 * results. A reply with code 200 goes to handleBody, or to onEmptyBody when the body is null. Any
 * other code has its error body parsed for a message, then goes to non200Process and
 * onRequestError. Transport failures dismiss the progress dialog and show a snackbar. Subclasses
 * that override onFailure or onRequestError call super first, keeping this handling.
 */
package net.telrarix.operations.controller.networkcontroller;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Calendar;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.datamodels.reponse.ErrorResponseObject;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits the optional progress dialog, and the Context it uses for snackbars and string
 * resources.
 */
public abstract class RetroCustumCallBack<T> extends RestServiceDialog implements Callback<T> {

    String requestTag = "";
    String requestMode = "";
    long startTimeMillis = 0;
    /**
     * Receives the body only for HTTP 200 with a non-null body. It runs on the thread where
     * Retrofit delivers callbacks, which on Android is the main thread by default.
     */
    protected abstract void handleBody(T body);

    protected void onRequestError(int responsecode, String errormsg) {
    }

    protected abstract void onEmptyBody();

    SharedPrefUtils sharedPrefs ;
    /**
     * Hook called with the HTTP code just before onRequestError. It does nothing here.
     */
    public void non200Process(int code){

    }
    /**
     * The dialog is shown here, at construction time, rather than at enqueue. The start time is
     * taken from Utils.getRealTimeCalender.
     */
    public RetroCustumCallBack(Context context, boolean isDialogNeed, boolean modalNetworkCall, String tag, String mode) {
        super(context, modalNetworkCall);
        if (isDialogNeed)
            setDialog();
        sharedPrefs = SharedPrefUtils.getInstance(context);
        requestTag = tag;
        requestMode = mode;
        Calendar current = Utils.getRealTimeCalender();
        startTimeMillis = current.getTimeInMillis();
    }


    /**
     * An unknown host or other I/O error shows the network_server string. Any other throwable
     * shows its own localized message, which may be null.
     */
    private void errorMessagesToast(Call<T> call, Throwable t) {
        if (t != null) {
            if (t instanceof UnknownHostException) {
                BaseUtitlity.showSnackWithButton(context, context.getResources().getString(R.string.network_server));
            } else if (t instanceof IOException) {
                BaseUtitlity.showSnackWithButton(context, context.getResources().getString(R.string.network_server));
            } else if (t instanceof SocketTimeoutException) {
                BaseUtitlity.showSnackWithButton(context, context.getResources().getString(R.string.time_out_error));
            } else {
                BaseUtitlity.showSnackWithButton(context, t.getLocalizedMessage());
            }

        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        stopDialog();
        t.printStackTrace();
        errorMessagesToast(call, t);

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        stopDialog();
        T body = null;
        body = response.body();
        boolean responseSuccess = response.isSuccessful();
        Integer code = response.code();
        String errorMessage = response.message();
        boolean isSuccess = false;
        // Only 200 counts as success. Other 2xx codes such as 201 or 204 go to the error branch,
        // where Retrofit's errorBody is null, so onRequestError receives the HTTP reason phrase.
        if (responseSuccess && code == 200) {
            isSuccess = true;
        }
        if (isSuccess) {
            body = response.body();
            if (body != null) {
                String responseStr = "";
                if (sharedPrefs != null) {
                    responseStr = sharedPrefs.getValue("NETWORK_TYPE", "") + "";
                } else {
                    responseStr = "SERVER-RESPONSE";
                }
                handleBody(body);
            } else {
                // Reached for a 200 with no body.
                onEmptyBody();
            }
        } else {
            body = response.body();
            try {
                // The error body is read line by line into one string, and each line ends with a
                // newline.
                if (response.errorBody() != null) {
                    InputStream inputStream = response.errorBody().byteStream();
                    BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder total = new StringBuilder();
                    String line;
                    try {
                        while ((line = r.readLine()) != null) {
                            total.append(line).append('\n');
                        }
                        Log.d("API_RESPONSE_ERROR_BODY", total + "");
                        System.out.println(total);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A body that is not a JSON object throws here. The catch below swallows it,
                    // and the message stays the HTTP reason phrase.
                    JSONObject jObject = new JSONObject(total.toString());
                    if (jObject.has("errors")) {
                        if (jObject.get("errors") != null) {
                            Object obj = jObject.get("errors");
                            if (obj != null) {
                                if (obj instanceof JSONArray) {
                                    JSONArray errorList = (JSONArray) obj;
                                    if (errorList.length() > 0) {
                                        // Example: {"errors":["Invalid AWB"]} yields "Invalid
                                        // AWB". A non-array value such as {"errors":"Bad token"}
                                        // is used through toString.
                                        errorMessage = errorList.getString(0);
                                    }
                                } else {
                                    errorMessage = obj.toString();
                                }
                            }
                        }
                    }
                    // When the Gson model also finds a non-empty errors list, its first entry
                    // replaces the message taken from the JSON above.
                    ErrorResponseObject resObj = GsonUtility.getInstance().fromJson(total.toString(), ErrorResponseObject.class);
                    if (resObj != null) {
                        if (resObj.getErrors()!=null && resObj.getErrors().size()>0)
                        errorMessage = resObj.getErrors().get(0);
                    }
                }
            } catch (Exception e) {

            }
            // Both hooks run for every non-200 reply, even if reading or parsing the error body
            // failed.
            non200Process(code);
            onRequestError(code, errorMessage);
        }

    }


}
