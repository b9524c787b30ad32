/*
 * Takes payment for a consignment, either by card through the EzeAPI SDK or by a cash amount the
 * collector types in, and finishes with RESULT_OK, optionally carrying a txnId. Subclasses call
 * setTask first, which loads the saved card-attempt map and the SDK settings. The entry points
 * doInitializeEzeTap, clickButtonConfirm, gotoConfirmScan and gotoUndel record a pendingAction
 * before starting the SDK. SDK results return through onActivityResult, which chains initialize,
 * prepare device and sale, or initialize and a lookup by reference when an earlier attempt for
 * this waybill is stored.
 */
package net.telrarix.operations.ui.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.fendania.api.EzeAPI;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import net.telrarix.operations.Flavoures;
import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.datamodels.Config;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.EzeTap;
import net.telrarix.operations.datamodels.PaymentInfo;
import net.telrarix.operations.datamodels.QuestionLevel;
import net.telrarix.operations.db.DBSqls;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, so a subclass supplies the screen and must call setTask before any payment method,
 * because prefUtils and cardAttempts are only set there.
 */
public abstract class PaymentActivity extends BaseActivity {


    /**
     * Consignment being paid; its waybill number keys cardAttempts, the saved PaymentInfo rows and
     * the SDK reference "ATLAS-" plus waybill.
     */
    public Consignment mTask;

    /**
     * These four codes tell SDK results apart in onActivityResult, so they must differ from each
     * other and from 99, 1909 and 3993 used for other screens.
     */
    private final int REQUESTCODE_GETTXN = 10009;
    public final int REQUEST_CODE_INITIALIZE = 10001;
    public final int REQUEST_CODE_PREPARE = 10002;
    public final int REQUEST_CODE_SALE_TXN = 10006;
    /**
     * Filled by setConfig from the cached config; startEzeTap reads its keys, merchant and user
     * names and flags.
     */
    public EzeTap mEzeTap = null;
    /**
     * Last sale request sent; onActivityResult nulls it before a lookup so the request saved in
     * cardAttempts is stored instead.
     */
    JSONObject saleRequest;
    // 1: initialize, 2: confirm, 3: confirm scan, 4: undelivered
    int pendingAction = -1;
    SharedPrefUtils prefUtils;


    /**
     * Maps waybill number to the base64 sale request JSON, persisted under TODAY_CARD_ATTAMPTES; a
     * key means a sale was sent but not yet confirmed, so each entry point asks the SDK for that
     * transaction first.
     */
    HashMap<String, String> cardAttempts;

    /**
     * Payment row found in the database for the current waybill, reused instead of charging again.
     */
    PaymentInfo existingPayment;

    /**
     * When set, its JSON rides along as QCDATA in the result built by finishwithSucess.
     */
    QuestionLevel questionLevel;



    /**
     * mTask is serialized to JSON under DATA, so its transaction id must be set before this is
     * called.
     */
    private void gotoConfirmScreen() {

        Bundle bundle = new Bundle();
        bundle.putString("DATA", GsonUtility.fromObjToStr(mTask));
        Intent toNext = new Intent(mContextActivity, DeliveryConfirmActivity.class);
        toNext.putExtras(bundle);
        startActivityForResult(toNext, 99);
    }







    /**
     * Runs when the SDK lookup shows the earlier attempt did not complete; if no entry exists for
     * the waybill it does nothing.
     */
    private void lastTrasactionNotSuccess() {

        if (cardAttempts.containsKey(mTask.getWaybillNo())) {
            cardAttempts.remove(mTask.getWaybillNo());
            prefUtils.saveValue("TODAY_CARD_ATTAMPTES", GsonUtility.fromObjToStr(cardAttempts));

            // The key was just removed, so the replayed action skips the lookup branch and cannot
            // loop; for example action 1 goes on to the database check and then a fresh
            // initialize, prepare and sale, and action 2 opens the cash dialog.
            if (pendingAction == 1) {
                doInitializeEzeTap();
            } else if (pendingAction == 2) {
                clickButtonConfirm();
            } else if (pendingAction == 3) {
                gotoConfirmScan();
            } else if (pendingAction == 4) {
                gotoUndel();
            }


        }
    }


    /**
     * Handles the REQUESTCODE_GETTXN result, expecting status "success" and a result.data array
     * whose first element holds txn with txnId and status. A missing key throws into the catch,
     * and a non-success top-level status does nothing.
     */
    private void paymentDetails(Intent data) {
        if (data != null && data.hasExtra("response")) {
            try {
                JSONObject obj = new JSONObject(data.getStringExtra("response"));
                if (obj.getString("status").equalsIgnoreCase("success")) {
                    JSONArray array = obj.getJSONObject("result").getJSONArray("data");
                    // An empty data array means no transaction exists for the reference, so the
                    // attempt is treated as failed and the action is replayed.
                    if (array != null && array.length() > 0) {
                        JSONObject payObj = array.getJSONObject(0).getJSONObject("txn");
                        String id = payObj.getString("txnId");
                        String status = payObj.getString("status");
                        if (status != null && status.equalsIgnoreCase("AUTHORIZED")) {

                            if (id != null && id.trim().length() > 0) {
                                String pendingRequest = "";
                                if (cardAttempts.containsKey(mTask.getWaybillNo())) {
                                    pendingRequest = cardAttempts.get(mTask.getWaybillNo());
                                    cardAttempts.remove(mTask.getWaybillNo());
                                    prefUtils.saveValue("TODAY_CARD_ATTAMPTES", GsonUtility.fromObjToStr(cardAttempts));
                                }
                                PaymentInfo info = new PaymentInfo();
                                info.setWaybill_number(mTask.getWaybillNo());
                                info.setTxn_id(id);
                                info.setResponse(Utils.encodedBase64(obj.toString()));
                                // On this path saleRequest was nulled in onActivityResult, so the
                                // base64 request kept in cardAttempts is the one saved.
                                info.setRequest(saleRequest != null ? Utils.encodedBase64(saleRequest.toString()) : pendingRequest);
                                info.save();

                                // Actions 1 and 2 end the activity with the txnId, while 3 and 4
                                // put the id on mTask and open the confirm screen.
                                if (pendingAction == 1 || pendingAction == 2) {
                                    Intent toReturn = new Intent();
                                    toReturn.putExtra("txnId", id);
                                    finishwithSucess(toReturn);
                                } else if (pendingAction == 3 || pendingAction == 4) {
                                    mTask.setTransactionId(id);
                                    gotoConfirmScreen();
                                }
                            }
                        } else if (status != null) {
                            BaseUtitlity.showToast(mContextActivity, "Status is " + status);
                            lastTrasactionNotSuccess();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, "Status is null");
                            lastTrasactionNotSuccess();
                        }
                    } else {
                        lastTrasactionNotSuccess();
                    }
                }
            } catch (Exception e) {

            }


        }
    }

    /**
     * Handles the sale result, reading result.txn directly and checking reference1 against
     * "ATLAS-" plus the waybill, so a response for another shipment only shows a toast. A
     * non-authorized status also only shows a toast and leaves the cardAttempts entry, so the next
     * try looks it up.
     */
    private void paymentSuccess(Intent data) {

        if (data != null && data.hasExtra("response")) {

            try {
                JSONObject obj = new JSONObject(data.getStringExtra("response"));
                if (obj.getString("status").equalsIgnoreCase("success")) {

                    // Parses the same response string again, so res holds the same content as obj.
                    JSONObject res = new JSONObject(data.getStringExtra("response"));
                    JSONObject payObj = res.getJSONObject("result").getJSONObject("txn");
                    String id = payObj.getString("txnId");
                    String status = payObj.getString("status");
                    String ref = res.getJSONObject("result").getJSONObject("references").getString("reference1");
                    if (ref != null && ref.equalsIgnoreCase("ATLAS-" + mTask.getWaybillNo())) {
                        if (status != null && status.equalsIgnoreCase("AUTHORIZED")) {

                            // With a blank id nothing is saved and the activity stays open.
                            if (id != null && id.trim().length() > 0) {

                                String pendingRequest = "";
                                if (cardAttempts.containsKey(mTask.getWaybillNo())) {
                                    pendingRequest = cardAttempts.get(mTask.getWaybillNo());
                                    cardAttempts.remove(mTask.getWaybillNo());
                                    prefUtils.saveValue("TODAY_CARD_ATTAMPTES", GsonUtility.fromObjToStr(cardAttempts));
                                }
                                PaymentInfo info = new PaymentInfo();
                                info.setWaybill_number(mTask.getWaybillNo());
                                info.setTxn_id(id);
                                info.setResponse(Utils.encodedBase64(obj.toString()));
                                info.setRequest(saleRequest != null ? Utils.encodedBase64(saleRequest.toString()) : pendingRequest);
                                info.save();
                                Intent toReturn = new Intent();
                                toReturn.putExtra("txnId", id);
                                finishwithSucess(toReturn);
                            }
                        } else if (status != null) {
                            BaseUtitlity.showToast(mContextActivity, "Status is " + status);
                        } else {
                            BaseUtitlity.showToast(mContextActivity, "Status is null");
                        }
                    } else {
                        BaseUtitlity.showToast(mContextActivity, "Payment not related to this shipment. Please do payment again");
                    }
                }
            } catch (Exception e) {

            }


        }
    }


    /**
     * Restores cardAttempts from preferences; it runs from setTask and onResume so the map
     * reflects what was last saved.
     */
    private void setCardPayments() {

        String allRequest = prefUtils.getValue("TODAY_CARD_ATTAMPTES", "");
        if (allRequest != null && allRequest.trim().length() > 0) {
            cardAttempts = GsonUtility.getInstance().fromJson(allRequest, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
        // Guarantees a non-null map, so callers use containsKey without null checks.
        if (cardAttempts == null) {
            cardAttempts = new HashMap<>();
        }

    }


    /**
     * Reads the cached CONFIG_RESPONSE JSON; Gson returns null for an empty string, and when there
     * is no config or no params mEzeTap keeps its earlier value.
     */
    private void setConfig() {

        //get config response
        String config = prefUtils.getValue("CONFIG_RESPONSE", "");
        if (config != null) {
            Config configResponse = GsonUtility.getInstance().fromJson(config, new TypeToken<Config>() {
            }.getType());
            if (configResponse != null && configResponse.getEzeInitialisationParams() != null) {
                mEzeTap = configResponse.getEzeInitialisationParams();
            }

        }
    }


    /**
     * Does nothing offline. Both app keys are added only when non-blank, and the currency code
     * comes from the saved "currency" value with INR as default.
     */
    private void startEzeTap() {
        if (Utils.checkInternet(mContextActivity)) {
            JSONObject initializeRequest = new JSONObject();
            try {
                if (mEzeTap.getDemoAppKey() != null && mEzeTap.getDemoAppKey().trim().length() > 0) {
                    initializeRequest.put("demoAppKey", mEzeTap.getDemoAppKey());
                }
                if (mEzeTap.getProdAppKey() != null && mEzeTap.getProdAppKey().trim().length() > 0) {
                    initializeRequest.put("prodAppKey", mEzeTap.getProdAppKey());

                }
                initializeRequest.put("merchantName", mEzeTap.getMerchantName());
                initializeRequest.put("userName", mEzeTap.getUserName());
                if (prefUtils.getValue("currency", "").trim().length() > 0) {
                    initializeRequest.put("currencyCode", prefUtils.getValue("currency", "").trim());
                } else {
                    initializeRequest.put("currencyCode", "INR");
                }
                initializeRequest.put("appMode", Flavoures.APP_MODE);
                initializeRequest.put("captureSignature", mEzeTap.getCaptureSignature());
                initializeRequest.put("prepareDevice", mEzeTap.getPrepareDevice());

                // The call returns at once; its outcome arrives in onActivityResult under
                // REQUEST_CODE_INITIALIZE.
                EzeAPI.initialize(this, REQUEST_CODE_INITIALIZE, initializeRequest);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * For cash-on-delivery tasks a stored attempt is looked up first as action 2, otherwise the
     * amount dialog opens; other tasks finish with RESULT_OK and no txnId.
     */
    public void clickButtonConfirm() {
        if (Utils.isCOD(mTask)) {
            if (cardAttempts.containsKey(mTask.getWaybillNo())) {
                pendingAction = 2;
                startEzeTap();
            } else {
                showCollectedAmount();
            }
        } else {
            finishwithSucess(null);
        }


    }


    /**
     * Does nothing offline. The stored attempt is checked before the database so an unconfirmed
     * card sale is settled first, and a saved payment returns its txn id without charging again.
     */
    public void doInitializeEzeTap() {
        if (Utils.checkInternet(mContextActivity)) {
            if (cardAttempts.containsKey(mTask.getWaybillNo())) {
                pendingAction = 1;
                startEzeTap();
            } else {
                existingPayment = DBSqls.getTransactionForWaybill(mTask.getWaybillNo());
                if (existingPayment != null) {
                    Intent toReturn = new Intent();
                    toReturn.putExtra("txnId", existingPayment.getTxn_id());
                    finishwithSucess(toReturn);
                } else {
                    startEzeTap();
                }
            }


        }
    }

    /**
     * Reached only after initialize succeeds with no stored attempt; a successful prepare leads to
     * doSaleTxn.
     */
    public void doPrepareDeviceEzeTap() {
        EzeAPI.prepareDevice(this, REQUEST_CODE_PREPARE);

    }

    /**
     * Builds {amount, options:{customer:{name, mobileNo}, references:{reference1}}, mode:"SALE"},
     * leaving out customer when there is no consignee; the parameter hides the field of the same
     * name.
     */
    public void doSaleTxn(Consignment mTask) {
        try {
            saleRequest = new JSONObject();
            JSONObject customerObject = new JSONObject();
            JSONObject txnObject = new JSONObject();
            JSONObject referenceObect = new JSONObject();

            saleRequest.put("amount", mTask.getPayableAmount());
            if (mTask.getConsignee() != null) {
                customerObject.put("name", mTask.getConsignee().getName());
                customerObject.put("mobileNo", mTask.getConsignee().getPhoneNumber());
                txnObject.put("customer", customerObject);
            }
            referenceObect.put("reference1", "ATLAS-" + mTask.getWaybillNo());
            txnObject.put("references", referenceObect);
            saleRequest.put("options", txnObject);
            saleRequest.put("mode", "SALE");
            // The request is persisted before the SDK call so an interrupted sale is still on
            // record; an existing entry is kept, so the first request for a waybill is the one
            // stored.
            if (!cardAttempts.containsKey(mTask.getWaybillNo())) {
                cardAttempts.put(mTask.getWaybillNo(), Utils.encodedBase64(saleRequest.toString()));
                prefUtils.saveValue("TODAY_CARD_ATTAMPTES", GsonUtility.fromObjToStr(cardAttempts));
            }
            EzeAPI.cardTransaction(this, REQUEST_CODE_SALE_TXN, saleRequest);
        } catch (Exception e) {

        }


    }

    /**
     * Shows error.message as a toast, or the whole error value when it has no message; responses
     * without an error show nothing.
     */
    public void ezetapMessage(Intent data) {
        if (data != null && data.hasExtra("response")) {
            try {
                JSONObject res = new JSONObject(data.getStringExtra("response"));
                if (res.has("error")) {
                    JSONObject error = res.getJSONObject("error");
                    if (error.has("message")) {
                        BaseUtitlity.showToast(mContextActivity, error.getString("message"));
                    } else {
                        BaseUtitlity.showToast(mContextActivity, res.getString("error"));
                    }
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Accepts null and creates an empty Intent, then sets RESULT_OK and finishes.
     */
    public void finishwithSucess(Intent toReturn) {
        if (toReturn == null) {
            toReturn = new Intent();
        }
        if (questionLevel != null){
            toReturn.putExtra("QCDATA", GsonUtility.fromObjToStr(questionLevel));
        }

        setResult(RESULT_OK, toReturn);
        finish();
    }


    /**
     * With a stored attempt it looks it up as action 3; with a saved payment it opens the confirm
     * screen; otherwise it opens the scan screen with code 1909, which onActivityResult here
     * passes only to super.
     */
    public void gotoConfirmScan() {

        if (cardAttempts.containsKey(mTask.getWaybillNo())) {
            pendingAction = 3;
            startEzeTap();
        } else {
            existingPayment = DBSqls.getTransactionForWaybill(mTask.getWaybillNo());
            if (existingPayment != null) {
                mTask.setTransactionId(existingPayment.getTxn_id());
                gotoConfirmScreen();
            } else {

                Bundle bundle = new Bundle();
                bundle.putString("DATA", GsonUtility.fromObjToStr(mTask));
                Intent toNext = new Intent(mContextActivity, ActivityConfirmtTroughScan.class);
                toNext.putExtras(bundle);
                startActivityForResult(toNext, 1909);
            }
        }

    }

    /**
     * Sends the delivery quality checks as JSON under QCDATA with code 3993, so getQualityChecks
     * must not be null.
     */
    public void gotoQc() {
        Intent toQc = new Intent(mContextActivity, ActivityQC.class);
        Bundle bundle = new Bundle();
        bundle.putString("QCDATA", GsonUtility.fromObjToStr(mTask.getQualityChecks().getDELIVERY()));
        toQc.putExtras(bundle);
        startActivityForResult(toQc, 3993);
    }

    /**
     * Same order as gotoConfirmScan, but with no stored attempt and no saved payment nothing
     * happens.
     */
    public void gotoUndel() {

        if (cardAttempts.containsKey(mTask.getWaybillNo())) {
            pendingAction = 4;
            startEzeTap();
        } else {
            existingPayment = DBSqls.getTransactionForWaybill(mTask.getWaybillNo());
            if (existingPayment != null) {
                mTask.setTransactionId(existingPayment.getTxn_id());
                gotoConfirmScreen();
            }
        }

    }

    /**
     * Only the four SDK codes are acted on here; each failure result shows the SDK error message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_INITIALIZE) {
            if (resultCode == Activity.RESULT_OK) {
                // With a stored attempt the transaction is fetched by reference instead of
                // charging again, and saleRequest is cleared so paymentDetails saves the stored
                // request.
                if (cardAttempts.containsKey(mTask.getWaybillNo())) {
                    saleRequest = null;
                    EzeAPI.getTransaction(this, REQUESTCODE_GETTXN, "ATLAS-" + mTask.getWaybillNo());
                } else {
                    doPrepareDeviceEzeTap();
                }
            } else {
                ezetapMessage(data);
            }
        } else if (requestCode == REQUEST_CODE_PREPARE) {
            if (resultCode == Activity.RESULT_OK) {
                doSaleTxn(mTask);
            } else {
                ezetapMessage(data);
            }
        } else if (requestCode == REQUEST_CODE_SALE_TXN) {
            if (resultCode == Activity.RESULT_OK) {
                paymentSuccess(data);
            } else {
                ezetapMessage(data);
            }

        } else if (requestCode == REQUESTCODE_GETTXN) {
            if (resultCode == Activity.RESULT_OK) {
                paymentDetails(data);
            } else {
                ezetapMessage(data);
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the attempt map each time the screen returns, since the SDK screens run in
        // between.
        setCardPayments();
    }

    /**
     * prefUtils must be set first because setCardPayments and setConfig both read it.
     */
    public void setTask(Consignment task) {
        this.mTask = task;
        prefUtils = SharedPrefUtils.getInstance(mContextActivity);
        setCardPayments();
        setConfig();


    }




    /**
     * Asks the collector to type the cash amount and accepts only a value equal to the payable
     * amount as doubles; for example payable "250" and input "250.00" both give 250.0 and pass.
     * Cancel finishes without setting a result, so the caller gets RESULT_CANCELED.
     */
    public void showCollectedAmount() {
        final Rect displayRectangle = new Rect();

        getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        final Dialog dialog = new Dialog(mContextActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));


        LayoutInflater layoutInf = LayoutInflater.from(mContextActivity);
        // this is our view, defined separately
        View alertView = layoutInf.inflate(R.layout.dialog_collected_amount, null);
        final EditText input = alertView.findViewById(R.id.input_amount);
        TextView button = alertView.findViewById(R.id.button_proceed);
        TextView buttonCancel = alertView.findViewById(R.id.button_cancel);
        TextView tvCurrency = alertView.findViewById(R.id.currency_tv);
        // The currency label is only changed when a currency is saved; otherwise the layout's own
        // text stays.
        if (tvCurrency != null) {
            if (prefUtils.getValue("currency", "").trim().length() > 0) {
                tvCurrency.setText(prefUtils.getValue("currency", "").trim() + " amount");
            }
        }

        TextView tvItemPrice = alertView.findViewById(R.id.text_view_amount);
        tvItemPrice.setText(Utils.setPrice("" + mTask.getPayableAmount(), mContextActivity));

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Both sides go through convertStingToDouble, so formatting such as trailing zeros
                // does not matter, but any other difference shows the wrong-amount toast and keeps
                // the dialog open.
                if (input.getText().toString().trim().length() > 0 && Utils.convertStingToDouble("" + input.getText().toString().trim()).doubleValue() == Utils.convertStingToDouble(mTask.getPayableAmount()).doubleValue()) {
                    dialog.dismiss();
                    finishwithSucess(null);

                } else {

                    BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.please_enter_correct_code_amount));

                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();

            }
        });


        dialog.show();

        dialog.setContentView(alertView);
        // The dialog is sized to 84% of the visible frame, truncated by the cast; a 1080 by 1920
        // frame gives 907 by 1612.
        dialog.getWindow().setLayout((int) (displayRectangle.width() *
                0.84), (int) (displayRectangle.height() *
                0.84));
        dialog.show();


    }


}
