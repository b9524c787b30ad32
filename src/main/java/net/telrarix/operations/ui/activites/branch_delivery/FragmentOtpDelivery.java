/*
 * Runs OTP-confirmed delivery of one consignment in a bottom sheet. When the view is created it
 * shows the consignment details, asks the server for an OTP through createOtp and, once that
 * succeeds, starts a countdown. The four single-character inputs feed checkEnabled, which tints
 * the save button. Save calls verifyOtp; if that succeeds, the OTP area is swapped for the mark
 * button, which calls markDelivery to post the delivery, notify the listener and dismiss. Every
 * network callback and timer tick checks isActive before touching the views.
 */
package net.telrarix.operations.ui.activites.branch_delivery;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentMarkDeliveryBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class FragmentOtpDelivery extends BottomSheetDialogFragment {
    /**
     * Taken from getContext() in onViewCreated and passed to every network callback and toast.
     */
    Context context;
    FragmentMarkDeliveryBinding binding;
    Timer timer;
    SharedPrefUtils prefUtils;
    BaseActivity baseActivity;
    String locationOpsType;
    ListItemSelection selectionListener;

    Consignment consignment;

    /**
     * Sent unchanged as "scanInputType" in the markDelivery payload.
     */
    String scanInputType;

    /**
     * Cleared in onDestroy, onDetach and onDismiss, so late network responses and timer ticks skip
     * UI work once the sheet is gone.
     */
    boolean isActive = true;

    /**
     * Joins the four inputs and treats a trimmed length above 3 as a complete code. For example,
     * "1","2","3","" gives "123", length 3, so the tint is grey; typing "4" gives length 4, so the
     * tint turns blue. Only the tint changes here; the click listener on btnSave is set either
     * way.
     */
    private void checkEnabled() {
        // Reset first so that clearing any box turns the tint back to grey.
        isOtpComplete = false;
        String otp = binding.inputFirst.getText().toString() + binding.inputSecond.getText().toString()+binding.inputThird.getText().toString()
                +binding.inputFourth.getText().toString();
        if (otp.trim().length() > 3) {
            isOtpComplete=true;
        }

        if(isOtpComplete) {
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_2c5de5)));
        }else{
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_40)));

        }
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; timer ticks come through it to update the views.
     */
    Handler handler = new Handler();
    /**
     * Countdown value that waitingAutodect resets and that each timer tick decrements.
     */
    int secondsRemaining = 60;


    /**
     * No-argument constructor for the framework to recreate the fragment. In that case the
     * listener is not set; the consignment and scan input type are read back from the arguments.
     */
    public FragmentOtpDelivery() {

    }

    /**
     * Keeps the listener only in a field, because it cannot go into a Bundle. The consignment is
     * also serialised to JSON under "DATA" so that onViewCreated, which re-reads the arguments,
     * also works after the framework recreates the fragment.
     */
    public FragmentOtpDelivery(ListItemSelection selectionListener, Consignment consignment, String scanInputType) {
        this.selectionListener = selectionListener;
        this.consignment=consignment;
        this.scanInputType = scanInputType;
        Bundle args = new Bundle();
        args.putString("DATA", GsonUtility.fromObjToStr(consignment));
        args.putString("scanInputType", scanInputType);
        setArguments(args);
    }

    /**
     * Sends the waybill number and the four inputs joined together for server validation. It does
     * not check length itself; the caller decides when to press save.
     */
    private void verifyOtp() {

        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            HashMap<String, Object> uploadData = new HashMap<>();
            String otp=binding.inputFirst.getText().toString()+binding.inputSecond.getText().toString()+binding.inputThird.getText().toString()+binding.inputFourth.getText().toString();
            // This endpoint uses the key "waybillNumber", while markDelivery uses "waybillNo".
            uploadData.put("waybillNumber", consignment.getWaybillNo());
            uploadData.put("otp", otp);
            RetrofitWebConnector.getConnector(prefUtils).validDeliveryOtp(uploadData).enqueue(new RetroCustumCallBack<String>(context, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    if(isActive){
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                // On rejection, all four boxes are cleared and checkEnabled re-greys the button,
                // so the user starts the code over before the error toast shows.
                @Override
                protected void onRequestError(int i, String message) {
                    super.onRequestError(i, message);
                    if(isActive){
                        binding.inputFirst.setText("");
                        binding.inputSecond.setText("");
                        binding.inputThird.setText("");
                        binding.inputFourth.setText("");
                        checkEnabled();
                        binding.progressBar.setVisibility(View.GONE);
                        BaseUtitlity.showErrorToast(context, message);
                    }

                }

                // On success, moves the sheet to its second stage: the SMS area and the save
                // button are hidden and btnMark is shown, so the delivery can only be marked after
                // a verified OTP.
                @Override
                protected void handleBody(String homePageData) {
                    if (isActive) {
                        // Clearing the boxes fires their watchers, which re-run checkEnabled.
                        binding.inputFirst.setText("");
                        binding.inputSecond.setText("");
                        binding.inputThird.setText("");
                        binding.inputFourth.setText("");
                        binding.progressBar.setVisibility(View.GONE);
                        binding.smsLayout.setVisibility(View.GONE);
                        binding.btnSave.setText("Confirm Delivery");
                        binding.btnMark.setVisibility(View.VISIBLE);
                        binding.btnSave.setVisibility(View.GONE);



                    }
                }

                // A transport failure only hides the progress bar and leaves the typed code in
                // place, so the user can press save again.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    super.onFailure(call, t);
                    if(isActive){
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }
            });

        } catch (Exception ex) {
        }


    }

    /**
     * Posts the delivery for the consignment. For a COD consignment, the payment type is CASH and
     * payableAmount, parsed to a double, is sent as both collectedAmount and codAmount. Otherwise
     * only the payment type PREPAID is sent.
     */
    private void markDelivery() {

        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            HashMap<String, Object> uploadData = new HashMap<>();

            uploadData.put("waybillNo", consignment.getWaybillNo());
            if(Utils.isCOD(consignment)){
                uploadData.put("paymentType", "CASH");
                uploadData.put("collectedAmount", Utils.convertStingToDouble(consignment.getPayableAmount()));
                uploadData.put("codAmount", Utils.convertStingToDouble(consignment.getPayableAmount()));
            }else{
                uploadData.put("paymentType", "PREPAID");
            }

            // These receiver and relation fields are sent as fixed values for every delivery made
            // through this sheet.
            uploadData.put("receivedBy", "Self");
            uploadData.put("relation", "5");
            uploadData.put("relationshipId", "6");
            uploadData.put("scanInputType", scanInputType);
            RetrofitWebConnector.getConnector(prefUtils).otcDelivery(uploadData).enqueue(new RetroCustumCallBack<String>(context, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    if(isActive){
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onRequestError(int i, String message) {
                    super.onRequestError(i, message);
                    if(isActive){
                        binding.progressBar.setVisibility(View.GONE);
                        BaseUtitlity.showErrorToast(context, message);
                    }

                }

                // On success, shows a confirmation, tells the caller through onSelect(1, null) and
                // closes the sheet if it is cancelable.
                @Override
                protected void handleBody(String homePageData) {
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                        BaseUtitlity.showScanSuccess(context, "Mark delivered successfully");
                        // The listener is null when the framework recreated the fragment with the
                        // no-argument constructor, so the callback is skipped in that case.
                        if (selectionListener != null)
                            selectionListener.onSelect(1, null);
                        if (isCancelable())
                            dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    super.onFailure(call, t);
                    if(isActive){
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }
            });

        } catch (Exception ex) {
        }


    }

    /**
     * Asks the server to generate an OTP for the waybill. It is called once from onViewCreated and
     * again from the resend button.
     */
    private void createOtp() {

        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            HashMap<String, Object> uploadData = new HashMap<>();

            uploadData.put("waybillNumber", consignment.getWaybillNo());
            RetrofitWebConnector.getConnector(prefUtils).createDeliveryOtp(uploadData).enqueue(new RetroCustumCallBack<String>(context, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    if(isActive){
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onRequestError(int i, String message) {
                    super.onRequestError(i, message);
                    if(isActive){
                        binding.progressBar.setVisibility(View.GONE);
                        BaseUtitlity.showErrorToast(context, message);
                    }

                }

                @Override
                protected void handleBody(String homePageData) {
                    // On success, the SMS input area and the save button appear and the countdown
                    // restarts, replacing any timer still running.
                    if (isActive) {
                        binding.smsLayout.setVisibility(View.VISIBLE);
                        binding.btnSave.setVisibility(View.VISIBLE);
                        waitingAutodect();
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    super.onFailure(call, t);
                    if(isActive){
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }
            });

        } catch (Exception ex) {
        }


    }

    boolean isLoading = false;

    /**
     * The theme has to be set here, before the dialog is built, for the bottom sheet to use the
     * custom style.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = BottomSheetDialogFragment.STYLE_NORMAL;
        setStyle(style, R.style.CustomBottomSheetDialogTheme);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding lives only from here to onDestroyView, which sets it to null.
        binding = FragmentMarkDeliveryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Cancelling the timer stops further ticks from being posted to the handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * Dropped so the destroyed view hierarchy is not kept alive by this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isActive = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isActive = false;
    }

    boolean isOtpComplete = false;


    /**
     * Sizes the sheet to its content. It needs both getDialog() and getView() to be non-null,
     * which is why it runs from onStart and later. It sets a wrap-content height and a transparent
     * container background, then sets the peek height to the measured view height so the whole
     * sheet shows when it opens. It is called again when visible content changes, such as after
     * createOtp succeeds or the resend button appears.
     */
    private void scrollAllView() {


        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setCancelable(true);
        int style = BottomSheetDialogFragment.STYLE_NORMAL;
        setStyle(style, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent)); // for main background
        // Deferred with post because the measured height is only valid after the next layout pass.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
            // The sheet's parent sits in a CoordinatorLayout whose layout params carry the
            // BottomSheetBehavior; a different parent would make these casts throw.
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
        // Also reloads prefUtils, which onViewCreated already set.
        prefUtils = SharedPrefUtils.getInstance(context);


    }

    /**
     * Starts or restarts the OTP countdown. Any earlier timer is cancelled first, so a resend
     * never leaves two timers decrementing the same counter.
     */
    private void waitingAutodect() {
        if (isActive) {
            if (timer != null) {
                timer.cancel();
            }
            binding.resendButton.setVisibility(View.GONE);


            // Set to 60 and decremented at once, so the first text reads 00:59. The timer's first
            // tick runs with no delay and shows 00:58, then the count drops once a second and
            // reaches 0 about 58 seconds later.
            secondsRemaining = 60;
            secondsRemaining--;
            binding.statusTv.setText("Please enter the OTP 00:" + secondsRemaining);

            // A new Timer is needed each time, because a cancelled Timer cannot be rescheduled.
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so view updates go through the
                    // handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {


                            // The timer runs until zero or until the sheet is destroyed. After
                            // onDestroyView the binding is null, so UI work is skipped once the
                            // sheet is no longer active.
                            if (isActive) {
                                secondsRemaining--;
                                // At zero, the resend button appears, the timer stops and the
                                // prompt loses its clock. scrollAllView re-measures because the
                                // visible content changed.
                                if (secondsRemaining == 0) {

                                    scrollAllView();
                                    binding.resendButton.setVisibility(View.VISIBLE);
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    binding.statusTv.setText("Please enter the OTP");

                                } else {
                                    // Pads single digits so that 9 shows as 00:09 rather than
                                    // 00:9.
                                    if (secondsRemaining < 10) {
                                        binding.statusTv.setText("Please enter the OTP 00:0" + secondsRemaining);
                                    } else {
                                        binding.statusTv.setText("Please enter the OTP 00:" + secondsRemaining);
                                    }
                                }
                            }
                        }
                    });
                }
            }, 0, 1000);

            // Re-measures right away because createOtp has just shown the SMS layout and the save
            // button.
            scrollAllView();

        }
    }

    /**
     * By onStart the dialog and its view both exist, so scrollAllView can size the sheet safely.
     */
    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    /**
     * Wires up the whole sheet and starts the flow by calling createOtp at the end.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getContext();
        // The host activity must be a BaseActivity, or this cast throws.
        baseActivity = (BaseActivity) context;
        // Argument values replace the constructor fields, so both ways of creating the fragment
        // end up with the same data.
        if (getArguments() != null) {
            consignment = GsonUtility.fromStrToObj(getArguments().getString("DATA"), Consignment.class);
            scanInputType = getArguments().getString("scanInputType");
        }

        prefUtils = SharedPrefUtils.getInstance(context);
        locationOpsType = prefUtils.getValue("LOCATION_OPS_TYPE", "");

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCancelable())
                    dismiss();
            }
        });
        // A View keeps a single click listener, so the listener set further down, which calls
        // verifyOtp, replaces this one.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Each of the first three boxes moves focus to the next box once it holds a character, so
        // the code can be typed without tapping each box. The fourth box only re-checks
        // completeness.
        binding.inputFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String s= binding.inputFirst.getText().toString();
                if(s.trim().length()>0){
                    binding.inputSecond.requestFocus();
                }
                checkEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.inputSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String s= binding.inputSecond.getText().toString();
                if(s.trim().length()>0){
                    binding.inputThird.requestFocus();
                }
                checkEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Here checkEnabled runs before the focus move; the order does not change the result
        // because checkEnabled reads all four boxes.
        binding.inputThird.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                checkEnabled();
                String s= binding.inputThird.getText().toString();
                if(s.trim().length()>0){
                    binding.inputFourth.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.inputFourth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                checkEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        // The consignment must be non-null here; it comes from the constructor or from the "DATA"
        // argument.
        binding.waybillNoTv.setText(consignment.getWaybillNo());
        // Builds an HTML summary of bold labels with values: the expected delivery date, parsed as
        // a long and formatted, then status and attempts. COD consignments add the payment type
        // and a formatted price; prepaid ones show only the payment type. Html.fromHtml turns it
        // into styled text.
        String data = "<font color=#DE000000><b>CPD: </b></font> <font color=#DE000000>" + Utils.getDateDisPlay(Utils.convertStingToLong(consignment.getExpectedDeliveryDate())) + "</font>";
        data += "<br><font color=#DE000000><b>Status: </b></font> <font color=#DE000000>" + consignment.getConsignmentStatus() + "</font>";
        data += "<br><font color=#DE000000><b>Attempts: </b></font> <font color=#DE000000>" + consignment.getAttempts() + "</font>";
        if (Utils.isCOD(consignment)) {
            data += "<br><font color=#DE000000><b>Payment type: </b></font> <font color=#DE000000>COD</font>";
            data += "<br><font color=#DE000000><b>Price: </b></font> <font color=#DE000000>" + Utils.setPrice("" + consignment.getPayableAmount(), context) + "</font>";

        } else {
            data += "<br><font color=#DE000000><b>Payment type: </b></font> <font color=#DE000000>Prepaid</font>";
        }
        // getConsignee() must be non-null for the customer line.
        data += "<br><font color=#DE000000><b>Customer: </b></font> <font color=#DE000000>" + consignment.getConsignee().getName() + "</font>";
        binding.detailsTv.setText(Html.fromHtml(data));

        binding.scanDetails.setVisibility(View.VISIBLE);
        binding.waybillNoTv.setText(consignment.getWaybillNo());
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                createOtp();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                verifyOtp();
            }
        });
        binding.btnMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                markDelivery();
            }
        });

        // A status of INWARD or IN, ignoring case, gets the success background; any other status,
        // including null, gets the orange one.
        if (consignment.getConsignmentStatus() != null && (consignment.getConsignmentStatus().equalsIgnoreCase("INWARD") || consignment.getConsignmentStatus().equalsIgnoreCase("IN"))) {
            binding.scanDetails.setBackgroundResource(R.drawable.rounded_scan_success);
        } else {
            binding.scanDetails.setBackgroundResource(R.drawable.rounded_oragne);
        }
        // Sets the initial grey tint while all four boxes are empty.
        checkEnabled();
        // The OTP request goes out as soon as the view exists; the countdown only starts once it
        // succeeds.
        createOtp();


    }
}
