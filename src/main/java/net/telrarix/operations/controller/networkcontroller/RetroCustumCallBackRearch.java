/*
 * Base Retrofit callback like RetroCustumCallBack, except that it also accepts HTTP 206 as
 * success. A 206 reply is sent to handlePartialBody and a 200 reply to handleBody. A null body on
 * either code goes to onEmptyBody. Other codes have their error body parsed into a message, then
 * go to non200Process and onRequestError. Transport failures dismiss the dialog and show a
 * snackbar.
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
 * Subclasses must implement three hooks: handleBody, handlePartialBody and onEmptyBody.
 */
public abstract class RetroCustumCallBackRearch<T> extends RestServiceDialog implements Callback<T> {

    String requestTag = "";
    String requestMode = "";
    long startTimeMillis = 0;


    /**
     * Gets the HTTP code and the best message found in the error body. It does nothing by default.
     */
    protected void onRequestError(int responsecode, String errormsg) {
    }

    protected abstract void onEmptyBody();

    SharedPrefUtils sharedPrefs ;

    /**
     * Called with the HTTP code before onRequestError on every non-success reply.
     */
    public void non200Process(int code){

    }

    // called for HTTP 206 responses
    protected abstract void handlePartialBody(T body);

    /**
     * Receives only HTTP 200 bodies that are not null.
     */
    protected abstract void handleBody(T body);

    /**
     * The progress dialog, when requested, appears as soon as the callback is built.
     */
    public RetroCustumCallBackRearch(Context context, boolean isDialogNeed, boolean modalNetworkCall, String tag, String mode) {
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
     * shows its own localized message.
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
        // The dialog is dismissed before the snackbar so the message is visible.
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

        // The expression groups as (responseSuccess && code == 200) || code == 206. A 206 is
        // success on the code alone, while any other 2xx goes to the error branch.
        if (responseSuccess && code == 200|| code==206) {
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
                // The code is checked again here because both 200 and 206 reach this branch.
                if (code==206){
                    handlePartialBody(body);
                }else {
                    handleBody(body);
                }

            } else {
                // Covers a null body for either 200 or 206.
                onEmptyBody();
            }
        } else {
            body = response.body();
            try {
                // Retrofit supplies an error body only for non-2xx replies, so a non-success 2xx
                // skips parsing and keeps the reason phrase.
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
                    // Non-JSON error text throws here and is swallowed below, leaving the reason
                    // phrase as the message.
                    JSONObject jObject = new JSONObject(total.toString());
                    if (jObject.has("errors")) {
                        if (jObject.get("errors") != null) {
                            Object obj = jObject.get("errors");
                            if (obj != null) {
                                if (obj instanceof JSONArray) {
                                    JSONArray errorList = (JSONArray) obj;
                                    if (errorList.length() > 0) {
                                        // Example: {"errors":["Slot expired","Retry"]} yields
                                        // "Slot expired". Only the first entry is kept.
                                        errorMessage = errorList.getString(0);
                                    }
                                } else {
                                    errorMessage = obj.toString();
                                }
                            }
                        }
                    }
                    // A non-empty errors list from the Gson model takes precedence over the
                    // message found above.
                    ErrorResponseObject resObj = GsonUtility.getInstance().fromJson(total.toString(), ErrorResponseObject.class);
                    if (resObj != null) {
                        if (resObj.getErrors()!=null && resObj.getErrors().size()>0)
                            errorMessage = resObj.getErrors().get(0);
                    }
                }
            } catch (Exception e) {

            }
            // non200Process always runs before onRequestError, whatever happened during parsing.
            non200Process(code);
            onRequestError(code, errorMessage);
        }

    }


}
