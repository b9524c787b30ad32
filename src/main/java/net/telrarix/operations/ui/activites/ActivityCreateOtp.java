/*
 * Checks the typed mobile number locally, then calls createOtp through RetrofitWebConnector. When
 * the reply carries no error status, it starts ActivityVerficationOtp with the number under
 * "MOBILE_NUMBER". isOnProcess, a flag from BaseActivity, blocks a second request while one is in
 * flight. done() clears that flag and hides the progress bar in each of the four callbacks.
 */
package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.databinding.ActivityCreateOtpBinding;
import net.telrarix.operations.datamodels.reponse.GeneralResponse;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.Utils;

/**
 * Sign-in, step one: the user's 10-digit mobile number is sent to createOtp, and on success the
 * OTP screen opens for that number.
 */
public class ActivityCreateOtp extends BaseActivity {

    ActivityCreateOtpBinding binding;

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.progressBar.setVisibility(View.GONE);
        binding.btnGetStarted.setOnClickListener(v -> sendOtp());
    }

    /** A number that is not 10 digits is refused here; the server refuses an unknown one. */
    void sendOtp() {
        final String mobile = binding.inputMobileNumber.getText() == null ? "" : binding.inputMobileNumber.getText().toString().trim();
        // matches needs the whole string to be ten digits, so "98765 43210" (with a space) or
        // "+919876543210" fail here.
        if (!mobile.matches("\\d{10}")) {
            binding.inputMobileNumber.setError("Enter a 10 digit mobile number");
            return;
        }
        // Checked after the number, so a bad number still gets its field error while a request is
        // pending or the device is offline.
        if (isOnProcess || !Utils.checkInternet(mContextActivity)) {
            return;
        }
        isOnProcess = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(sharedPrefs).createOtp(mobile).enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, false, false, "", "BLOCKING") {
            @Override
            protected void handleBody(GeneralResponse body) {
                done();
                // A null status passes as success; only a status with a code other than 200 stops
                // the flow with its message.
                if (body.getStatus() != null && body.getStatus().getCode() != 200) {
                    BaseUtitlity.showErrorToast(mContextActivity, body.getStatus().getMessage());
                    return;
                }
                Intent intent = new Intent(mContextActivity, ActivityVerficationOtp.class);
                intent.putExtra("MOBILE_NUMBER", mobile);
                // This screen stays open underneath, so going back returns to the number entry.
                startActivity(intent);
            }

            @Override
            protected void onEmptyBody() {
                done();
            }

            @Override
            protected void onRequestError(int code, String message) {
                done();
                BaseUtitlity.showErrorToast(mContextActivity, message);
            }

            @Override
            public void onFailure(retrofit2.Call<GeneralResponse> call, Throwable t) {
                super.onFailure(call, t);
                done();
            }
        });
    }

    private void done() {
        isOnProcess = false;
        binding.progressBar.setVisibility(View.GONE);
    }
}
