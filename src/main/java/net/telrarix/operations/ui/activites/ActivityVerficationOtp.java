/*
 * Login and resend share BaseActivity's isOnProcess flag, so only one request runs at a time, and
 * every callback path clears it through done(). Verify sends a request only for a full 4-digit OTP
 * and signs in only on status code 200 with a response body. Resend only reports its result in the
 * status line.
 */
package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityVerficationOtpBinding;
import net.telrarix.operations.datamodels.reponse.GeneralResponse;
import net.telrarix.operations.datamodels.reponse.LoginResponse;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import java.util.HashMap;

/**
 * Sign-in, step two: the 4-digit OTP sent to MOBILE_NUMBER goes to login; the answer's session is
 * stored in the preferences the rest of the app reads, and the dashboard opens.
 */
public class ActivityVerficationOtp extends BaseActivity {

    ActivityVerficationOtpBinding binding;
    /**
     * Never null after onCreate: a missing bundle or extra gives the empty string, which is still
     * sent as-is to login and createOtp.
     */
    String mobileNumber;

    @Override
    protected int getLayoutId() {
        // Returns -1 because the layout is set through view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerficationOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mobileNumber = intentBundle == null ? "" : intentBundle.getString("MOBILE_NUMBER", "");
        // Shows only the last four characters; Math.max keeps the start index at zero for short
        // numbers, so "98" shows "******98", while "9876543210" starts at 6 and shows
        // "******3210".
        binding.textViewMaskAwb.setText("OTP sent to ******" + mobileNumber.substring(Math.max(0, mobileNumber.length() - 4)));
        binding.progressBar.setVisibility(View.GONE);
        binding.statusTv.setVisibility(View.GONE);
        // There is no voice OTP service to call.
        binding.callToOtpButton.setVisibility(View.GONE);
        EditText[] boxes = {binding.inputFirst, binding.inputSecond, binding.inputThird, binding.inputFourth};
        // The loop stops before the fourth box because it has no next box to jump to; deleting a
        // digit never moves focus back.
        for (int i = 0; i < boxes.length - 1; i++) {
            final EditText next = boxes[i + 1];
            boxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only exactly one character advances focus, so an empty box keeps focus and
                    // so does one holding more.
                    if (s.length() == 1) {
                        next.requestFocus();
                    }
                }
            });
        }
        binding.btnGetStarted.setOnClickListener(v -> verify());
        binding.resendButton.setOnClickListener(v -> resend());
    }

    private String otp() {
        // An empty box just shortens the string, so a missing digit shows up as a length the check
        // in verify rejects.
        return binding.inputFirst.getText().toString() + binding.inputSecond.getText() + binding.inputThird.getText() + binding.inputFourth.getText();
    }

    private void showStatus(String message) {
        binding.statusTv.setVisibility(View.VISIBLE);
        binding.statusTv.setText(message);
    }

    /** Sends the OTP to login; only a full 4-digit OTP is sent. */
    void verify() {
        String otp = otp();
        // Without the UNICODE_CHARACTER_CLASS flag, \d matches only 0-9, so "123" or "12a4" shows
        // the hint instead of calling login.
        if (!otp.matches("\\d{4}")) {
            showStatus("Enter the 4 digit OTP");
            return;
        }
        // Runs after the format check, so a malformed OTP gets its message even while a request is
        // running.
        if (isOnProcess || !Utils.checkInternet(mContextActivity)) {
            return;
        }
        // Set before enqueue so further taps on either button are dropped until done() clears it.
        isOnProcess = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> body = new HashMap<>();
        body.put("mobileNumber", mobileNumber);
        body.put("otp", otp);
        RetrofitWebConnector.getConnector(sharedPrefs).login(body).enqueue(new RetroCustumCallBack<LoginResponse>(mContextActivity, false, false, "", "BLOCKING") {
            @Override
            protected void handleBody(LoginResponse body) {
                done();
                // A missing status, any code other than 200 or a null response counts as failure;
                // the server's message is shown, or "Sign in failed" when there is no status at
                // all.
                if (body.getStatus() == null || body.getStatus().getCode() != 200 || body.getResponse() == null) {
                    showStatus(body.getStatus() == null ? "Sign in failed" : body.getStatus().getMessage());
                    return;
                }
                // The session is saved before HomeActivity starts, so the new screen reads the
                // fresh values.
                saveSession(body.getResponse());
                Intent intent = new Intent(mContextActivity, HomeActivity.class);
                // CLEAR_TASK removes this screen and everything below it, so Back from the
                // dashboard cannot return to sign-in.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            protected void onEmptyBody() {
                // An empty body ends the request without any message.
                done();
            }

            @Override
            protected void onRequestError(int code, String message) {
                done();
                showStatus(message);
                BaseUtitlity.showErrorToast(mContextActivity, message);
            }

            @Override
            public void onFailure(retrofit2.Call<LoginResponse> call, Throwable t) {
                // The base class handles the failure first; done() then unlocks the buttons.
                super.onFailure(call, t);
                done();
            }
        });
    }

    /** Stores the session keys that the headers, permission checks and screens read. */
    void saveSession(LoginResponse.LoginData data) {
        // Values are stored exactly as returned, nulls included; the user, partner and location
        // keys are written only when that object is present, so otherwise they are left untouched.
        sharedPrefs.saveValue(SharedPrefUtils.KEY.ACCESS_TOKEN, data.getToken());
        sharedPrefs.saveValue(SharedPrefUtils.KEY.USER_TOKEN, data.getTokenId());
        sharedPrefs.saveValue(SharedPrefUtils.KEY.MOBILE_NUMBER, mobileNumber);
        if (data.getUser() != null) {
            sharedPrefs.saveValue(SharedPrefUtils.KEY.USER_ID, data.getUser().getId());
            sharedPrefs.saveValue(SharedPrefUtils.KEY.USER_NAME, data.getUser().getName());
        }
        if (data.getPartner() != null) {
            sharedPrefs.saveValue(SharedPrefUtils.KEY.PARTNER_ID, data.getPartner().getId());
            sharedPrefs.saveValue(SharedPrefUtils.KEY.COMPANY_NAME, data.getPartner().getName());
        }
        sharedPrefs.saveValue(SharedPrefUtils.KEY.COMPANY_ID, data.getCompanyId());
        if (data.getLocation() != null) {
            sharedPrefs.saveValue(SharedPrefUtils.KEY.LOCATION_ID, data.getLocation().getId());
            sharedPrefs.saveValue(SharedPrefUtils.KEY.LOCATION_OPS_TYPE, data.getLocation().getLocationOpsType());
        }
        sharedPrefs.saveValue(SharedPrefUtils.KEY.helpCenterNumber, data.getHelpCenterNumber());
        // Permissions are stored as one JSON string rather than as separate keys.
        sharedPrefs.saveValue(Utils.USER_PERMISSIONS, GsonUtility.getInstance().toJson(data.getPermissions()));
    }

    /** Asks createOtp for a new OTP for the same number. */
    void resend() {
        if (isOnProcess || !Utils.checkInternet(mContextActivity)) {
            return;
        }
        isOnProcess = true;
        // Resend shows no progress bar, but done() still hides it, which is harmless.
        RetrofitWebConnector.getConnector(sharedPrefs).createOtp(mobileNumber).enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, false, false, "", "BLOCKING") {
            @Override
            protected void handleBody(GeneralResponse body) {
                done();
                showStatus("OTP sent again");
            }

            @Override
            protected void onEmptyBody() {
                done();
            }

            @Override
            protected void onRequestError(int code, String message) {
                done();
                showStatus(message);
            }

            @Override
            public void onFailure(retrofit2.Call<GeneralResponse> call, Throwable t) {
                super.onFailure(call, t);
                done();
            }
        });
    }

    /**
     * Every callback path must reach this; otherwise isOnProcess stays true and both verify and
     * resend return at once.
     */
    private void done() {
        isOnProcess = false;
        binding.progressBar.setVisibility(View.GONE);
    }
}
