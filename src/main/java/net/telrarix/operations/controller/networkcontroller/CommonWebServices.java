/*
 * Fetches the app's remote configuration and a set of AWS credentials through Retrofit and caches
 * the results in SharedPrefUtils. Both requests are enqueued asynchronously, and each is handled
 * by an anonymous RetroCustumCallBack. config starts the config request and then immediately
 * starts the credential request, so the two run side by side and may finish in either order. When
 * a ConfigInterface is supplied, every callback path of the config request ends in refresh(). A
 * successful response that carries version data may also trigger appUpdate(true) or
 * appUpdate(false) before that refresh.
 */
package net.telrarix.operations.controller.networkcontroller;

import android.content.Context;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.datamodels.reponse.AwsCredsResponse;
import net.telrarix.operations.datamodels.reponse.ConfigResponse;
import net.telrarix.operations.modules.interfaces.ConfigInterface;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class CommonWebServices {
    /**
     * Starts an asynchronous credential request and returns at once. The only lasting effect is
     * the AWS_CRED preference, written as a JSON string when the reply succeeds.
     */
    public static void awsCreds(SharedPrefUtils sharedPrefs, Context context) {
        try {
            Call<AwsCredsResponse> awsCredsRCall = RetrofitWebConnector.getConnector(sharedPrefs).awsCreds();
            // No progress dialog is shown because isDialogNeed is false. The true flag becomes the
            // dialog's cancelable setting, and the base constructor stores the empty tag and the
            // "BLOCKING" mode.
            RetroCustumCallBack<AwsCredsResponse> retroCustumCallBack = new RetroCustumCallBack<AwsCredsResponse>(context, false, true, "", "BLOCKING") {
                @Override
                protected void handleBody(AwsCredsResponse awsCredsResponse) {
                    // The base class calls handleBody only for HTTP 200 with a non-null body. This
                    // second check is on the status code inside the payload, so a payload status
                    // other than 200 stores nothing.
                    if (awsCredsResponse.getStatus() != null && awsCredsResponse.getStatus().getCode() == 200) {
                        if (awsCredsResponse.getResponse() != null) {
                            this.sharedPrefs.saveValue("AWS_CRED", GsonUtility.fromObjToStr(awsCredsResponse.getResponse()));
                        }
                    }
                }

                // An empty body leaves any previously stored AWS_CRED value untouched.
                @Override
                protected void onEmptyBody() {

                }

                // Error handling is left entirely to the base class, which does nothing extra for
                // request errors.
                @Override
                protected void onRequestError(int responsecode, String errormsg) {
                    super.onRequestError(responsecode, errormsg);
                }

                // The base class dismisses the dialog and shows a snackbar for the throwable.
                @Override
                public void onFailure(Call<AwsCredsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }
            };
            // Any exception raised while building or enqueuing the call is swallowed, so the
            // caller gets no signal that the request never started.
            awsCredsRCall.enqueue(retroCustumCallBack);

        } catch (Exception e) {

        }
    }

    /**
     * Requests the config and caches selected fields as individual preferences. It then decides
     * whether the listener must be told about a forced or a recommended update, and finally
     * notifies the listener with refresh().
     */
    public static void config(SharedPrefUtils sharedPrefs, Context context, ConfigInterface configListener) {
        try {
            Call<ConfigResponse> configResponseCall = RetrofitWebConnector.getConnector(sharedPrefs).config();
            // An empty mode is passed here, unlike the credential request.
            RetroCustumCallBack<ConfigResponse> retroCustumCallBack = new RetroCustumCallBack<ConfigResponse>(context, false, true, "", "") {

                @Override
                protected void onEmptyBody() {
                    // Each outcome calls refresh(): empty body, request error, transport failure,
                    // and both branches of handleBody. The listener can therefore rely on one
                    // refresh per completed request.
                    if (configListener != null) {
                        configListener.refresh();
                    }
                }

                @Override
                protected void onRequestError(int responsecode, String errormsg) {
                    super.onRequestError(responsecode, errormsg);
                    if (configListener != null) {
                        configListener.refresh();
                    }
                }

                @Override
                protected void handleBody(ConfigResponse body) {

                    // The payload status must be 200 and the response wrapper must be present.
                    // Otherwise control goes to the else branch, which reports the status and
                    // still refreshes.
                    if (body.getStatus() != null && body.getStatus().getCode() == 200
                            && body.getResponse() != null) {
                        if (body.getResponse().getConfig() != null) {
                            // Each flag is stored under its own key so other screens can read
                            // single values without parsing the whole config.
                            this.sharedPrefs.saveValue("LOCATION_MANDOTARY", body.getResponse().getConfig().isLocation_mandatory_for_pod());
                            this.sharedPrefs.saveValue("CARD_PAYMENT_ALLOWED", body.getResponse().getConfig().isCardPaymentEnabled());
                            this.sharedPrefs.saveValue("currency_unicode", body.getResponse().getConfig().getCurrency_unicode());
                            this.sharedPrefs.saveValue("currency", body.getResponse().getConfig().getCurrency());
                            this.sharedPrefs.saveValue("currency_unicode", body.getResponse().getConfig().getCurrency_unicode());
                            this.sharedPrefs.saveValue("currency", body.getResponse().getConfig().getCurrency());

                            this.sharedPrefs.saveValue("show_remind_for_feedback", body.getResponse().getConfig().isShow_remind_for_feedback());
                            this.sharedPrefs.saveValue("DISPLAY_HELP_CENTER", body.getResponse().getConfig().isEnabledBranchAppHelpCenter());
                            this.sharedPrefs.saveValue("OPS_APP_API_TIME_OUT", body.getResponse().getConfig().getOpsAppApiTimeOut());

                        }
                        // The whole config is serialized under CONFIG_RESPONSE whenever the status
                        // check passes, even if the per-field block above was skipped because the
                        // config was null.
                        this.sharedPrefs.saveValue("CONFIG_RESPONSE", GsonUtility.fromObjToStr(body.getResponse().getConfig()));
                        if (configListener != null) {
                            if (body.getResponse().getConfig() != null
                                    && body.getResponse().getConfig().getOpsAppVersion() != null) {
                                // This fixed number is the installed version used to decide on an
                                // update. Both comparisons below are strict less-than checks.
                                int currentAppVersion = 29;

                                // Example: with minimum 30 the value 29 is below it, so a forced
                                // update is signalled and the recommended check is skipped. With
                                // minimum 28 and recommended 31, control falls to the recommended
                                // branch.
                                if (currentAppVersion < body.getResponse().getConfig().getOpsAppVersion().getMinimum()) {
                                    configListener.appUpdate(true);
                                    //force update
                                } else if (currentAppVersion < body.getResponse().getConfig().getOpsAppVersion().getRecommended()) {
                                    // Both values start at 0, so when no timestamp has been stored
                                    // yet diff stays 0, and the condition below offers the update
                                    // and records the current time.
                                    long diff = 0, twoDaysMillis = 0;
                                    if (this.sharedPrefs != null) {
                                        long timeInMillisStored = (long) this.sharedPrefs.getValue("recommendedVersionTIMEDIFF", 0l);
                                        // Example: stored at T and now T plus 1 day gives diff
                                        // 86,400,000, which is at most 172,800,000, so no offer is
                                        // made. At T plus 3 days, diff is 259,200,000, so the
                                        // update is offered and the timestamp is reset. A clock
                                        // set earlier than T gives a negative diff and also offers
                                        // it.
                                        if (timeInMillisStored > 0) {
                                            Calendar currentStartDateCal = Utils.getRealTimeCalender();
                                            long timeInMillisCurrent = currentStartDateCal.getTimeInMillis();
                                            twoDaysMillis = TimeUnit.DAYS.toMillis(2);
                                            diff = timeInMillisCurrent - timeInMillisStored;
                                        }
                                    }
                                    // recommended update is offered at most once every two days
                                    if (diff <= 0 || diff > twoDaysMillis) {
                                        if (this.sharedPrefs != null) {
                                            Calendar currentStartDateCal = Utils.getRealTimeCalender();
                                            this.sharedPrefs.saveValue("recommendedVersionTIMEDIFF", (long) currentStartDateCal.getTimeInMillis());
                                        }
                                        configListener.appUpdate(false);
                                    }
                                }
                            }
                        }
                        // Any update callback above fires before this refresh.
                        if (configListener != null) {
                            configListener.refresh();
                        }
                    } else {
                        // Hands the payload status, which may be null, to the shared status
                        // handler so it can react to non-200 codes.
                        Utils.onSuccessCode(body.getStatus(), context);
                        if (configListener != null) {
                            configListener.refresh();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ConfigResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (configListener != null) {
                        configListener.refresh();
                    }
                }
            };
            configResponseCall.enqueue(retroCustumCallBack);
        } catch (Exception e) {

        }

        // Called right after the config request is enqueued, not after it completes. It also runs
        // when building the config call threw.
        awsCreds(sharedPrefs, context);
    }
}
