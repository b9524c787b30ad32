/*
 * Static helpers that turn a caller's JSON request into the typed values the imported SDK calls
 * take, and turn the SDK's flat JSON responses back into grouped JSON objects. The request side
 * reads top-level keys such as amount, mode and txnId, and nested blocks under options, cheque and
 * image. Each nested block is re-parsed from its string form, so it may arrive either as an object
 * or as a string holding JSON. Most request getters absorb parse errors and return null, an empty
 * string, zero or an empty table, while those declaring throws Exception let failures reach the
 * caller. Each returnXxxObject call parses its own copy of the response string, so those calls
 * share no state and may run in any order; returnTransactionObject gathers whatever the other
 * groups do not take into addlData.
 */
package com.fendania.api;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.ezetap.sdk.EzeConstants;
import com.ezetap.sdk.EzeConstants.AppMode;
import com.ezetap.sdk.EzeConstants.CommunicationChannel;
import com.ezetap.sdk.EzeConstants.LoginAuthMode;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; besides its arguments, the only outside state read is the device serial and
 * user name from EzetapUserConfig.
 */
public class EzeAPIUtils {

    /**
     * Returns options.references.additionalReferences as a string array. Null means a level is
     * missing or parsing failed, while a present but empty list gives a zero-length array, so
     * callers must tell those two cases apart.
     */
    public static String[] getAdditionalReferences(JSONObject inputParamsInJson) {
        String[] additionalRefs = null;
        try {
            if (inputParamsInJson.has("options")) {
                // Re-parsing the value's string form accepts options given as a nested object or
                // as a JSON string; any other shape throws and falls to the catch.
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("references")) {
                    JSONObject referencesInJson = new JSONObject(optionsInJson.get("references").toString());
                    if (referencesInJson.has("additionalReferences")) {
                        JSONArray additionalRefsInJson = referencesInJson.getJSONArray("additionalReferences");
                        additionalRefs = new String[additionalRefsInJson.length()];
                        for(int i =0;i< additionalRefsInJson.length();i++) {
                            // Each element goes through toString, so a number 42 becomes "42" and
                            // a JSON null becomes "null".
                            additionalRefs[i] = additionalRefsInJson.get(i).toString();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure part-way through the loop discards the partly filled array instead of
            // returning it.
            additionalRefs = null;
        }
        return additionalRefs;
    }

    /**
     * Builds the extra-data table from every key of options.addlData, then adds the device entries
     * when a device serial is configured. With no options or addlData block the table holds only
     * the device entries, or nothing.
     */
    public static Hashtable<String, Object> getAddlData(JSONObject inputParamsInJson) {
        Hashtable<String, Object> addlData = new Hashtable<>();
        JSONObject addlDataInJson;
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("addlData")) {
                    addlDataInJson = new JSONObject(optionsInJson.get("addlData").toString());
                    Iterator<String> addlDataNames = addlDataInJson.keys();
                    while (addlDataNames.hasNext()) {
                        String key = addlDataNames.next();
                        // Values keep their parsed JSON types, so a nested object stays a
                        // JSONObject and a number stays numeric rather than becoming text.
                        addlData.put(key, addlDataInJson.get(key));
                    }
                }
            }
            // These puts run after the copy loop, so they overwrite any caller-supplied
            // communicationDeviceId or preferredCommunication. Because one try covers both steps,
            // a parse failure in options also skips the device entries.
            if (EzetapUserConfig.getDeviceSerial() != null) {
                addlData.put("communicationDeviceId", EzetapUserConfig.getDeviceSerial());
                addlData.put("preferredCommunication", EzeConstants.CommunicationChannel.BT);
            }
        } catch (Exception e) {
        }
        return addlData;
    }

    /**
     * Parses the top-level amount from its text form; zero or negative values become null so
     * callers can treat them like a missing amount. A non-numeric value throws
     * NumberFormatException to the caller. Example: "150.5" gives 150.5, while "0" and "-10" give
     * null.
     */
    public static Double getAmount(JSONObject inputParamsInJson) throws Exception {
        Double amount = null;
        if (inputParamsInJson.has("amount")) {
            amount = (Double.parseDouble(inputParamsInJson.get("amount").toString()));
            if (amount <= 0.0 ) {
                amount = null;
            }
        }
        return amount;
    }

    /**
     * Applies the same positive-only rule as getAmount to options.amountCashback, but any parse
     * failure is absorbed and returned as null instead of thrown.
     */
    public static Double getAmountCashBack(JSONObject inputParamsInJson) {
        Double amountCashBack = null;
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("amountCashback")) {
                    amountCashBack = (Double.parseDouble(optionsInJson.get("amountCashback").toString()));
                    if (amountCashBack <= 0.0 ) {
                        amountCashBack = null;
                    }
                }
            }
        } catch (Exception e) {
            amountCashBack = null;
        }
        return amountCashBack;
    }

    /**
     * Builds the app-data table: a non-empty options.payToAccount is stored first as
     * preSelectedTerminalLabel, then every key of options.appData is copied in with its parsed
     * JSON type.
     */
    public static Hashtable<String, Object> getAppData(JSONObject inputParamsInJson) {
        Hashtable<String, Object> appData = new Hashtable<>();
        JSONObject appDataInJson;
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("payToAccount")) {
                    String payToAccount = optionsInJson.get("payToAccount").toString();
                    if (!"".equals(payToAccount) && payToAccount != null) {
                        appData.put("preSelectedTerminalLabel", payToAccount);
                    }
                }
                // Copied keys are written after the label, so an appData entry named
                // preSelectedTerminalLabel replaces it.
                if (optionsInJson.has("appData")) {
                    appDataInJson = new JSONObject(optionsInJson.get("appData").toString());
                    Iterator<String> appDataNames = appDataInJson.keys();
                    while (appDataNames.hasNext()) {
                        String key = appDataNames.next();
                        appData.put(key, appDataInJson.get(key));
                    }
                    return appData;
                }
            }
        } catch (Exception e) {
        }
        // After a parse failure the table still holds any entries added before it, such as the
        // label, rather than being emptied.
        return appData;
    }

    /**
     * Maps a mode name to an AppMode value, ignoring case; an empty string or any unlisted name
     * gives null. The argument must not be null, since equalsIgnoreCase is called on it directly.
     */
    public static AppMode getAppMode(String appModeInput) {
        AppMode appMode = null;

        if (appModeInput.equalsIgnoreCase("")) {
            // no app mode passed.
            appMode = null;
        } else if (appModeInput.equalsIgnoreCase("DEMO")) {
            appMode = AppMode.EZETAP_DEMO;
        } else if (appModeInput.equalsIgnoreCase("QA")) {
            appMode = AppMode.EZETAP_QA;
        } else if (appModeInput.equalsIgnoreCase("PROD")) {
            appMode = AppMode.EZETAP_PROD;
        } else if (appModeInput.equalsIgnoreCase("UAT")) {
            appMode = AppMode.EZETAP_UAT;
        } else if (appModeInput.equalsIgnoreCase("DEBUG")) {
            appMode = AppMode.EZETAP_DEBUG;
        }
        return appMode;
    }

    /**
     * Picks a numeric flow code from which image fields are present, without checking the image
     * content. No image key gives 9, and an image object with imageData gives 10, or 11 when a
     * top-level emiId is also present. An image without imageData, or one that cannot be parsed,
     * gives 12.
     */
    public static int getAttachSignFlow(JSONObject inputParamsInJson) {
        int attachSignFlow;
        if (inputParamsInJson.has("image")) {
            try {
                JSONObject inputImageObj = new JSONObject(inputParamsInJson.get("image").toString());
                if (inputImageObj.has("imageData")) {
                    // Only the presence of emiId is tested here, so an empty emiId still selects
                    // 11, whereas getEmiID treats an empty value as absent.
                    if (inputParamsInJson.has("emiId")) {
                        attachSignFlow = 11;
                    } else {
                        attachSignFlow = 10;
                    }
                } else // if image data is not present
                {
                    attachSignFlow = 12;

                }
            } catch (Exception e) {
                attachSignFlow = 12;
            }
        } else
        // if image is not present
        {
            attachSignFlow = 9;
        }
        return attachSignFlow;
    }

    /**
     * Cheque getters default to the empty string rather than null, so callers test for "" here but
     * for null with the customer and reference getters. The value is read from
     * cheque.bankAccountNo through toString, so a numeric account number comes back as text.
     */
    public static String getBankAccNumber(JSONObject inputParamsInJson) {
        String bankAccNumber = "";
        try {
            if (inputParamsInJson.has("cheque")) {
                JSONObject chequeInJson = new JSONObject(inputParamsInJson.get("cheque").toString());
                if (chequeInJson.has("bankAccountNo")) {
                    bankAccNumber = chequeInJson.get("bankAccountNo").toString();
                    if ("".equalsIgnoreCase(bankAccNumber)) {
                        bankAccNumber = "";
                    }
                }
            }
        } catch (Exception e) {
            bankAccNumber = "";
        }
        return bankAccNumber;
    }

    /**
     * Reads cheque.bankCode; a missing cheque block, a missing key or a parse failure all give "".
     */
    public static String getBankCode(JSONObject inputParamsInJson) {
        String bankCode = "";
        try {
            if (inputParamsInJson.has("cheque")) {
                JSONObject chequeInJson = new JSONObject(inputParamsInJson.get("cheque").toString());
                if (chequeInJson.has("bankCode")) {
                    bankCode = chequeInJson.get("bankCode").toString();
                    if ("".equalsIgnoreCase(bankCode)) {
                        bankCode = "";
                    }
                }
            }
        } catch (Exception e) {
            bankCode = "";
        }
        return bankCode;
    }

    /**
     * Reads cheque.bankName; every path assigns a string, so the result is never null.
     */
    public static String getBankName(JSONObject inputParamsInJson) {
        String bankName = "";
        try {
            if (inputParamsInJson.has("cheque")) {
                JSONObject chequeInJson = new JSONObject(inputParamsInJson.get("cheque").toString());
                if (chequeInJson.has("bankName")) {
                    bankName = chequeInJson.get("bankName").toString();
                    if ("".equalsIgnoreCase(bankName)) {
                        bankName = "";
                    }
                }
            }
        } catch (Exception e) {
            bankName = "";
        }
        return bankName;
    }

    /**
     * Returns cheque.chequeDate as raw text; no date format is parsed or checked.
     */
    public static String getChequeDate(JSONObject inputParamsInJson) {
        String chequeDate = "";
        try {
            if (inputParamsInJson.has("cheque")) {
                JSONObject chequeInJson = new JSONObject(inputParamsInJson.get("cheque").toString());
                if (chequeInJson.has("chequeDate")) {
                    chequeDate = chequeInJson.get("chequeDate").toString();
                    if ("".equalsIgnoreCase(chequeDate)) {
                        chequeDate = "";
                    }
                }
            }
        } catch (Exception e) {
            chequeDate = "";
        }
        return chequeDate;
    }

    /**
     * Returns cheque.chequeNumber as text, so a cheque number sent as a JSON number comes back as
     * its decimal digits.
     */
    public static String getChequeNumber(JSONObject inputParamsInJson) {
        String chequeNumber = "";
        try {
            if (inputParamsInJson.has("cheque")) {
                JSONObject chequeInJson = new JSONObject(inputParamsInJson.get("cheque").toString());
                if (chequeInJson.has("chequeNumber")) {
                    chequeNumber = chequeInJson.get("chequeNumber").toString();
                    if ("".equalsIgnoreCase(chequeNumber)) {
                        chequeNumber = "";
                    }
                }
            }
        } catch (Exception e) {
            chequeNumber = "";
        }
        return chequeNumber;
    }

    /**
     * Maps a channel name to MOCK, NONE or USBA by comparing it with each constant's toString,
     * ignoring case. Empty or any other name, BT included, gives null, and a null argument throws.
     */
    public static CommunicationChannel getCommunicationChannel(String commChannelStr) {
        CommunicationChannel commChannel = null;

        if (commChannelStr.equalsIgnoreCase("")) {
            commChannel = null;
        } else if (commChannelStr.equalsIgnoreCase(CommunicationChannel.MOCK.toString())) {
            commChannel = CommunicationChannel.MOCK;
        } else if (commChannelStr.equalsIgnoreCase(CommunicationChannel.NONE.toString())) {
            commChannel = CommunicationChannel.NONE;
        } else if (commChannelStr.equalsIgnoreCase(CommunicationChannel.USBA.toString())) {
            commChannel = CommunicationChannel.USBA;
        }
        return commChannel;
    }

    /**
     * Reads options.customer.name; an empty name, a missing level or a parse failure all give
     * null.
     */
    public static String getCustomerName(JSONObject inputParamsInJson) {
        String customerName = null;
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("customer")) {
                    JSONObject customerInJson = new JSONObject(optionsInJson.get("customer").toString());
                    if (customerInJson.has("name")) {
                        customerName = customerInJson.get("name").toString();
                        if ("".equalsIgnoreCase(customerName)) {
                            customerName = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            customerName = null;
        }
        return customerName;
    }

    /**
     * Returns the string at a top-level key, turning an empty string into null. A missing key
     * skips the lookup and any exception from getString is absorbed, so the result is either a
     * non-empty string or null.
     */
    public static String getData(JSONObject inputParamsInJson, String key) {
        String returnData = null;
        if (inputParamsInJson.has(key)) {
            try {
                returnData = inputParamsInJson.getString(key);
                if ("".equalsIgnoreCase(returnData) || returnData == null) {
                    returnData = null;
                }
            } catch (Exception e) {
                returnData = null;
            }
        }
        return returnData;
    }

    /**
     * Builds the same two device entries that getAddlData appends, without reading any request;
     * the table is empty when EzetapUserConfig has no device serial.
     */
    public static Hashtable<String, Object> getDeviceSerial() {
        Hashtable<String, Object> addlData = new Hashtable<>();
        if (EzetapUserConfig.getDeviceSerial() != null) {
            addlData.put("communicationDeviceId", EzetapUserConfig.getDeviceSerial());
            addlData.put("preferredCommunication", EzeConstants.CommunicationChannel.BT);
        }
        return addlData;
    }

    /**
     * Returns options.customer.email as given; it does not go through isEmailValid here, so any
     * caller wanting that check must apply it separately.
     */
    public static String getEmailID(JSONObject inputParamsInJson) {
        String emailId = null;
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("customer")) {
                    JSONObject customerInJson = new JSONObject(optionsInJson.get("customer").toString());
                    if (customerInJson.has("email")) {
                        emailId = customerInJson.get("email").toString();
                        if ("".equalsIgnoreCase(emailId)) {
                            emailId = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            emailId = null;
        }
        return emailId;
    }

    /**
     * Reads top-level emiId; an empty value becomes null and any other value, numbers included, is
     * returned as text.
     */
    public static String getEmiID(JSONObject inputParamsInJson) throws Exception {
        String emiID = null;
        if (inputParamsInJson.has("emiId")) {
            if (inputParamsInJson.get("emiId").toString().equalsIgnoreCase("")) {
                emiID = null;
            } else {
                emiID = inputParamsInJson.get("emiId").toString();
            }
        }
        return emiID;
    }

    /**
     * Reads options.references.reference2; reference1 is read by getOrderNumber and reference3 by
     * getExternalReference2. An empty value or any failure gives null.
     */
    public static String getExternalReference1(JSONObject inputParamsInJson) {
        String externalRef1 = null;
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("references")) {
                    JSONObject referencesInJson = new JSONObject(optionsInJson.get("references").toString());
                    if (referencesInJson.has("reference2")) {
                        externalRef1 = referencesInJson.get("reference2").toString();
                        if ("".equalsIgnoreCase(externalRef1)) {
                            externalRef1 = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            externalRef1 = null;
        }
        return externalRef1;
    }

    /**
     * Reads options.references.reference3 under the same null rules as getExternalReference1.
     */
    public static String getExternalReference2(JSONObject inputParamsInJson) {
        String externalRef2 = null;
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("references")) {
                    JSONObject referencesInJson = new JSONObject(optionsInJson.get("references").toString());
                    if (referencesInJson.has("reference3")) {
                        externalRef2 = referencesInJson.get("reference3").toString();
                        if ("".equalsIgnoreCase(externalRef2)) {
                            externalRef2 = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            externalRef2 = null;
        }
        return externalRef2;
    }

    /**
     * Decodes image.imageData from Base64 into a Bitmap, or returns null when imageData is absent.
     * A missing image key makes get throw JSONException and malformed Base64 makes Base64.decode
     * throw IllegalArgumentException, both reaching the caller. Bytes that decode as Base64 but
     * not as a picture make decodeByteArray return null.
     */
    public static Bitmap getImageBitmap(JSONObject inputParamsInJson) throws Exception {
        Bitmap image = null;
        byte[] imageData = null;
        JSONObject inputImageObj = new JSONObject(inputParamsInJson.get("image").toString());
        if (inputImageObj.has("imageData")) {
            imageData = Base64.decode(inputImageObj.get("imageData").toString(), Base64.DEFAULT);
            image = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        }
        return image;
    }

    /**
     * Maps image.imageType, ignoring case, to JPEG, PNG or WEBP. An empty or unknown type such as
     * "gif", or a missing imageType, gives null, while a missing image key throws from get.
     */
    public static CompressFormat getImageFormat(JSONObject inputParamsInJson) throws Exception {
        CompressFormat imageType = null;
        JSONObject inputImageObj = new JSONObject(inputParamsInJson.get("image").toString());
        if (inputImageObj.has("imageType")) {
            if (inputImageObj.get("imageType").toString().equalsIgnoreCase("")) {
                imageType = null;
            } else if (inputImageObj.get("imageType").toString().equalsIgnoreCase("jpeg")) {
                imageType = CompressFormat.JPEG;
            } else if (inputImageObj.get("imageType").toString().equalsIgnoreCase("png")) {
                imageType = CompressFormat.PNG;
            } else if (inputImageObj.get("imageType").toString().equalsIgnoreCase("webp")) {
                imageType = CompressFormat.WEBP;
            }
        }
        return imageType;
    }

    /**
     * Returns the array at key, or a new empty array when the key is absent, so callers never get
     * null. A present value that is not an array makes getJSONArray throw.
     */
    public static JSONArray getJSONArrayFromObject(JSONObject jsonObj, String key) throws Exception {
        JSONArray jsonArray = new JSONArray();
        if (jsonObj.has(key)) {
            jsonArray = jsonObj.getJSONArray(key);
        }
        return jsonArray;
    }

    /**
     * Copies options.labels into a string array as getAdditionalReferences does: null when absent
     * or on failure, and a zero-length array for an empty list.
     */
    public static String[] getLabels(JSONObject inputParamsInJson) {
        String[] labels = null;
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("labels")) {
                    JSONArray labelsInJson = optionsInJson.getJSONArray("labels");
                    labels = new String[labelsInJson.length()];
                    for(int i=0;i< labelsInJson.length();i++) {
                        labels[i] = labelsInJson.get(i).toString();
                    }
                }
            }
        } catch (Exception e) {
            labels = null;
        }
        return labels;
    }

    /**
     * Returns the caller's options.labels with one label built from the configured user name
     * appended last. Example: labels ["a","b"] and user name u1 give ["a","b","WALLET_USER_u1"];
     * with no labels the result is just ["WALLET_USER_u1"].
     */
    public static String[] getLabelsForWalletPay(JSONObject inputParamsInJson) {
        String[] labels;
        // Starting from an empty array means a missing or unparsable options block still leaves an
        // array to append to.
        JSONArray labelsInJson = new JSONArray();
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("labels")) {
                    // This array belongs to the freshly parsed copy of options, so the append
                    // below does not change the caller's input object.
                    labelsInJson = optionsInJson.getJSONArray("labels");
                }
            }
        } catch (Exception e) {

        }
        // A null user name is joined as the text null rather than throwing.
        labelsInJson.put("WALLET_USER_" + EzetapUserConfig.getUserName());
        labels = new String[labelsInJson.length()];
        try {
            for(int i=0;i< labelsInJson.length();i++) {
                labels[i] = labelsInJson.get(i).toString();
            }
        } catch (JSONException e) {
            // If reading an element fails, only the wallet label is returned and the caller's
            // labels are dropped.
            labels = new String[] { "WALLET_USER_" + EzetapUserConfig.getUserName() };
        }
        return labels;

    }

    /**
     * Maps a login code, ignoring case: USERID selects the custom login mode, and every other
     * value, including APPKEY and null, selects the bypass mode.
     */
    public static LoginAuthMode getLoginAuthCode(String code) {
        LoginAuthMode modeOfLogin;
        if ("USERID".equalsIgnoreCase(code))
            modeOfLogin = LoginAuthMode.EZETAP_LOGIN_CUSTOM;
        else if ("APPKEY".equalsIgnoreCase(code))
            modeOfLogin = LoginAuthMode.EZETAP_LOGIN_BYPASS;
        else
            modeOfLogin = LoginAuthMode.EZETAP_LOGIN_BYPASS;
        return modeOfLogin;
    }

    /**
     * Returns options.customer.mobileNo as text, with null for empty, missing or unparsable input;
     * no number format is checked.
     */
    public static String getMobileNumber(JSONObject inputParamsInJson) {
        String mobileNumber = null;
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("customer")) {
                    JSONObject customerInJson = new JSONObject(optionsInJson.get("customer").toString());
                    if (customerInJson.has("mobileNo")) {
                        mobileNumber = customerInJson.get("mobileNo").toString();
                        if ("".equalsIgnoreCase(mobileNumber)) {
                            mobileNumber = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            mobileNumber = null;
        }
        return mobileNumber;
    }

    /**
     * Reads options.references.reference1; an empty value or any failure gives null.
     */
    public static String getOrderNumber(JSONObject inputParamsInJson) {
        String orderNumber = null;
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("references")) {
                    JSONObject referencesInJson = new JSONObject(optionsInJson.get("references").toString());
                    if (referencesInJson.has("reference1")) {
                        orderNumber = referencesInJson.get("reference1").toString();
                        if ("".equalsIgnoreCase(orderNumber)) {
                            orderNumber = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            orderNumber = null;
        }
        return orderNumber;
    }

    /**
     * Returns top-level mode as text, with empty becoming null; the value is not matched against
     * any list here.
     */
    public static String getPaymentMode(JSONObject inputParamsInJson) throws Exception {
        String paymentMode = null;
        if (inputParamsInJson.has("mode")) {
            paymentMode = inputParamsInJson.get("mode").toString();
            if ("".equalsIgnoreCase(paymentMode)) {
                paymentMode = null;
            }
        }
        return paymentMode;
    }

    /**
     * Returns options.provider as text, with null for empty, missing or unparsable input.
     */
    public static String getProvider(JSONObject inputParamsInJson) {
        String provider = null;
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("provider")) {
                    provider = optionsInJson.get("provider").toString();
                    if ("".equalsIgnoreCase(provider)) {
                        provider = null;
                    }
                }
            }
        } catch (Exception e) {
            provider = null;
        }
        return provider;
    }

    /**
     * Returns options.amountTip as a primitive double, so absence, zero, negatives and parse
     * failures all become 0 rather than null. Example: "25" gives 25.0 and "-3" gives 0.
     */
    public static double getTip(JSONObject inputParamsInJson) {
        double tipAmount = 0;
        try {
            if (inputParamsInJson.has("options")) {
                JSONObject optionsInJson = new JSONObject(inputParamsInJson.get("options").toString());
                if (optionsInJson.has("amountTip")) {
                    // A non-numeric tip throws NumberFormatException inside the try and ends as 0.
                    tipAmount = Double.parseDouble(optionsInJson.get("amountTip").toString());
                    if (tipAmount <= 0.0)
                        tipAmount = 0;
                }
            }
        } catch (Exception e) {
            tipAmount = 0;
        }
        return tipAmount;
    }

    /**
     * Returns top-level txnId as text; an empty value becomes null.
     */
    public static String getTransactionID(JSONObject inputParamsInJson) throws Exception {
        String txnID = null;
        if (inputParamsInJson.has("txnId")) {
            txnID = inputParamsInJson.get("txnId").toString();
            if ("".equalsIgnoreCase(txnID)) {
                txnID = null;
            }
        }
        return txnID;
    }

    /**
     * Removes from the parsed response every field that returnReferencesObject,
     * returnWalletObject, returnChequeObject, returnCardObject, returnMerchantObject,
     * returnCustomerObject and returnReceiptObject already expose, plus success, so addlData keeps
     * only fields no other group carries. The object passed in is changed in place and returned;
     * on any exception an empty object is returned instead.
     */
    private static JSONObject getTxnAddlData(JSONObject transactionJson) {
        // Each group lists the source keys of one response mapper; a field added to one of those
        // mappers must also be listed here, or it will appear both in its group and in addlData.
        String[] extRefs = {
                "externalRefNumber", "externalRefNumber2",
                "externalRefNumber3", "externalRefNumbers"
        };
        String[] walletFields = {
                "walletProvider", "walletCustomerAuthId",
                "walletChannelId", "walletMid",
                "walletAcquirer", "walletRefTxnId"
        };
        String[] chequeFields = {
                "bankCode", "chequeNumber",
                "chequeDate", "bankName",
                "bankAccountNo"
        };
        String[] cardFields = {"formattedPan", "paymentCardBrand", "paymentCardType"};
        String[] merchantFields = {"merchantName", "merchantCode"};
        String[] customerFields = {"customerEmail", "customerMobile", "customerName"};
        String[] otherFields = {"chargeSlipDate", "customerReceiptUrl", "success"};
        try {
            List<String[]> allFields = new ArrayList<>();
            allFields.add(extRefs);
            allFields.add(walletFields);
            allFields.add(chequeFields);
            allFields.add(cardFields);
            allFields.add(merchantFields);
            allFields.add(customerFields);
            allFields.add(otherFields);

            for (String[] field: allFields) {
                for(String f:field) {
                    if (transactionJson.has(f)) {
                        transactionJson.remove(f);
                    }
                }
            }
            return transactionJson;
        } catch (Exception exp) {
            return new JSONObject();
        }
    }

    /**
     * Returns top-level agentName as text, or null when it is missing or empty.
     */
    public static String getUserNameForTransHistory(JSONObject inputParamsInJson) throws Exception {
        String agentName = null;
        if (inputParamsInJson.has("agentName")) {
            agentName = inputParamsInJson.get("agentName").toString();
            if ("".equalsIgnoreCase(agentName)) {
                agentName = null;
            }
        }
        return agentName;
    }

    /**
     * Returns the value at key as text, or the empty string when the key is absent or the lookup
     * fails. A JSON null comes back as the text null, and nested objects or arrays come back as
     * their JSON text.
     */
    public static String getValueForKey(JSONObject inputParamsInJson, String key) {
        String value = "";
        try {
            if (inputParamsInJson.has(key)) {
                value = inputParamsInJson.get(key).toString();
            }
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Decides from the method name which amounts must be present: SALE needs amount, CASHBACK
     * needs at least one of amount and cashback, CASH@POS needs cashback, and any other name is
     * invalid. Example: CASHBACK with amount null and cashback 50.0 is valid, while SALE with the
     * same values is invalid.
     */
    public static boolean isAmountInvalid(Double amount, Double cashBackAmount, String methodToInvoke) {
        boolean invalid;
        if ("SALE".equalsIgnoreCase(methodToInvoke)) {
            invalid = amount == null;
        } else if ("CASHBACK".equalsIgnoreCase(methodToInvoke)) {
            invalid = (amount == null && cashBackAmount == null);
        } else if ("CASH@POS".equalsIgnoreCase(methodToInvoke)) {
            invalid = cashBackAmount == null;
        } else {
            invalid = true;
        }
        return invalid;
    }

    /**
     * Matches the trimmed text against a pattern: a local part of letters, digits, underscore,
     * hyphen or plus, optional dot-separated pieces, then @, a domain label, optional
     * dot-separated pieces, and a last dot piece of at least two letters. A single-letter or
     * digit-bearing last piece fails, and a null argument throws.
     */
    public static boolean isEmailValid(String email) {
        boolean isValid = false;
        // Length is tested before trimming, so all-space input passes this check but then fails
        // the pattern as an empty string.
        if (email.length() > 0) {
            String trimmedEmail = email.trim();
            isValid = trimmedEmail.matches(
                    "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        }
        return isValid;
    }

    /**
     * Reports whether the intent's responseData extra holds JSON with a non-empty txnId and a
     * status equal to AUTHORIZED, ignoring case. A null intent, a missing extra or unparsable data
     * all give false.
     */
    public static boolean isTransactionAuthorized(Intent data) {
        boolean isAuthorized = false;
        if (data == null)
            return false;
        try {
            JSONObject dataInJson = new JSONObject(data.getStringExtra("responseData"));
            String txnId = "", status = "";
            if (dataInJson.has("txnId")) {
                txnId = dataInJson.get("txnId").toString();
            }
            if (dataInJson.has("status")) {
                status = dataInJson.get("status").toString();
            }
            // txnId defaults to the empty string when absent, so this test rejects a response
            // without one even when the status is AUTHORIZED.
            if (!"".equals(txnId) && txnId != null && "AUTHORIZED".equalsIgnoreCase(status)) {
                isAuthorized = true;
            } else {
                isAuthorized = false;
            }
        } catch (Exception e) {
            isAuthorized = false;
        }
        return isAuthorized;
    }

    /**
     * Builds the card group from a response string, renaming formattedPan to maskedCardNo,
     * paymentCardBrand to cardBrand and paymentCardType to cardType. Absent fields are left out
     * rather than written as empty strings, and an unparsable response throws.
     */
    public static JSONObject returnCardObject(String response) throws Exception {
        JSONObject jCardResp = new JSONObject(response);
        JSONObject jCardNewResp = new JSONObject();
        if (jCardResp.has("formattedPan")) {
            jCardNewResp.put("maskedCardNo",
                    EzeAPIUtils.getValueForKey(jCardResp, "formattedPan"));
        }
        if (jCardResp.has("paymentCardBrand")) {
            jCardNewResp.put("cardBrand",
                    EzeAPIUtils.getValueForKey(jCardResp, "paymentCardBrand"));
        }
        if (jCardResp.has("paymentCardType")) {
            jCardNewResp.put("cardType",
                    EzeAPIUtils.getValueForKey(jCardResp, "paymentCardType"));
        }
        return jCardNewResp;
    }

    /**
     * Copies the five cheque fields under their own names as text, leaving out any the response
     * lacks.
     */
    public static JSONObject returnChequeObject(String response) throws Exception {
        JSONObject jChequeResp = new JSONObject(response);
        JSONObject jChequeNewResp = new JSONObject();
        if (jChequeResp.has("bankCode")) {
            jChequeNewResp.put("bankCode",
                    EzeAPIUtils.getValueForKey(jChequeResp, "bankCode"));
        }
        if (jChequeResp.has("chequeNumber")) {
            jChequeNewResp.put("chequeNumber",
                    EzeAPIUtils.getValueForKey(jChequeResp, "chequeNumber"));
        }
        if (jChequeResp.has("chequeDate")) {
            jChequeNewResp.put("chequeDate",
                    EzeAPIUtils.getValueForKey(jChequeResp, "chequeDate"));
        }
        if (jChequeResp.has("bankName")) {
            jChequeNewResp.put("bankName",
                    EzeAPIUtils.getValueForKey(jChequeResp, "bankName"));
        }
        if (jChequeResp.has("bankAccountNo")) {
            jChequeNewResp.put("bankAccountNo",
                    EzeAPIUtils.getValueForKey(jChequeResp, "bankAccountNo"));
        }
        return jChequeNewResp;
    }

    /**
     * Renames customerEmail, customerMobile and customerName to email, mobileNo and name, the same
     * keys the request getters read under options.customer.
     */
    public static JSONObject returnCustomerObject(String response) throws Exception {
        JSONObject jCustResp = new JSONObject(response);
        JSONObject jCustNewResp = new JSONObject();
        if (jCustResp.has("customerEmail")) {
            jCustNewResp.put("email",
                    EzeAPIUtils.getValueForKey(jCustResp, "customerEmail"));
        }
        if (jCustResp.has("customerMobile")) {
            jCustNewResp.put("mobileNo",
                    EzeAPIUtils.getValueForKey(jCustResp, "customerMobile"));
        }
        if (jCustResp.has("customerName")) {
            jCustNewResp.put("name",
                    EzeAPIUtils.getValueForKey(jCustResp, "customerName"));
        }
        return jCustNewResp;
    }

    /**
     * Copies merchantName and merchantCode under their own names as text.
     */
    public static JSONObject returnMerchantObject(String response) throws Exception {
        JSONObject jMerchantResp = new JSONObject(response);
        JSONObject jMerchantNewResp = new JSONObject();
        if (jMerchantResp.has("merchantName")) {
            jMerchantNewResp.put("merchantName",
                    EzeAPIUtils.getValueForKey(jMerchantResp, "merchantName"));
        }
        if (jMerchantResp.has("merchantCode")) {
            jMerchantNewResp.put("merchantCode",
                    EzeAPIUtils.getValueForKey(jMerchantResp, "merchantCode"));
        }
        return jMerchantNewResp;
    }

    /**
     * Renames chargeSlipDate to receiptDate and customerReceiptUrl to receiptUrl.
     */
    public static JSONObject returnReceiptObject(String response) throws Exception {
        JSONObject jReceiptResp = new JSONObject(response);
        JSONObject jReceiptNewResp = new JSONObject();
        if (jReceiptResp.has("chargeSlipDate")) {
            jReceiptNewResp.put("receiptDate",
                    EzeAPIUtils.getValueForKey(jReceiptResp, "chargeSlipDate"));
        }
        if (jReceiptResp.has("customerReceiptUrl")) {
            jReceiptNewResp.put("receiptUrl",
                    EzeAPIUtils.getValueForKey(jReceiptResp, "customerReceiptUrl"));
        }
        return jReceiptNewResp;
    }

    /**
     * Renames externalRefNumber, externalRefNumber2 and externalRefNumber3 to reference1,
     * reference2 and reference3, and carries externalRefNumbers under additionalReferences, the
     * key getAdditionalReferences reads. That list stays a JSON array rather than text, and a
     * non-array value throws.
     */
    public static JSONObject returnReferencesObject(String response) throws Exception {
        JSONObject jReferencesResp = new JSONObject(response);
        JSONObject jReferencesNewResp = new JSONObject();
        if (jReferencesResp.has("externalRefNumber")) {
            jReferencesNewResp.put("reference1",
                    EzeAPIUtils.getValueForKey(jReferencesResp, "externalRefNumber"));
        }
        if (jReferencesResp.has("externalRefNumber2")) {
            jReferencesNewResp.put("reference2",
                    EzeAPIUtils.getValueForKey(jReferencesResp, "externalRefNumber2"));
        }
        if (jReferencesResp.has("externalRefNumber3")) {
            jReferencesNewResp.put("reference3",
                    EzeAPIUtils.getValueForKey(jReferencesResp, "externalRefNumber3"));
        }
        if (jReferencesResp.has("externalRefNumbers")) {
            jReferencesNewResp.put("additionalReferences",
                    EzeAPIUtils.getJSONArrayFromObject(jReferencesResp, "externalRefNumbers"));
        }
        return jReferencesNewResp;
    }

    /**
     * Copies the core transaction fields into a new object, removing each from the parsed source
     * as it goes, then hands the rest to getTxnAddlData to become addlData. Only postingDate is
     * renamed, to txnDate, and every copied value becomes text through getValueForKey, so a
     * numeric amount arrives as its string form.
     */
    public static JSONObject returnTransactionObject(String response) throws Exception {
        JSONObject jTransactionRespFromEzetap = new JSONObject(response);
        JSONObject jTransactionResp = new JSONObject();

            if (jTransactionRespFromEzetap.has("txnId")) {
                jTransactionResp.put("txnId",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "txnId"));
                // Removing each copied key is what keeps it out of addlData; a field copied here
                // without a matching remove would appear in both places.
                jTransactionRespFromEzetap.remove("txnId");
            }
            if (jTransactionRespFromEzetap.has("postingDate")) {
                jTransactionResp.put("txnDate",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "postingDate"));
                jTransactionRespFromEzetap.remove("postingDate");
            }
            if (jTransactionRespFromEzetap.has("amount")) {
                jTransactionResp.put("amount",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "amount"));
                jTransactionRespFromEzetap.remove("amount");
            }
            if (jTransactionRespFromEzetap.has("amountOriginal")) {
                jTransactionResp.put("amountOriginal",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "amountOriginal"));
                jTransactionRespFromEzetap.remove("amountOriginal");
            }
            if (jTransactionRespFromEzetap.has("currencyCode")) {
                jTransactionResp.put("currencyCode",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "currencyCode"));
                jTransactionRespFromEzetap.remove("currencyCode");
            }
            if (jTransactionRespFromEzetap.has("paymentMode")) {
                jTransactionResp.put("paymentMode",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "paymentMode"));
                jTransactionRespFromEzetap.remove("paymentMode");
            }
            if (jTransactionRespFromEzetap.has("authCode")) {
                jTransactionResp.put("authCode",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "authCode"));
                jTransactionRespFromEzetap.remove("authCode");
            }
            if (jTransactionRespFromEzetap.has("deviceSerial")) {
                jTransactionResp.put("deviceSerial",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "deviceSerial"));
                jTransactionRespFromEzetap.remove("deviceSerial");
            }
            if (jTransactionRespFromEzetap.has("mid")) {
                jTransactionResp.put("mid",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "mid"));
                jTransactionRespFromEzetap.remove("mid");
            }
            if (jTransactionRespFromEzetap.has("tid")) {
                jTransactionResp.put("tid",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "tid"));
                jTransactionRespFromEzetap.remove("tid");
            }
            if (jTransactionRespFromEzetap.has("emiId")) {
                jTransactionResp.put("emiId",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "emiId"));
                jTransactionRespFromEzetap.remove("emiId");
            }
            if (jTransactionRespFromEzetap.has("signReqd")) {
                jTransactionResp.put("signReqd",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "signReqd"));
                jTransactionRespFromEzetap.remove("signReqd");
            }
            if (jTransactionRespFromEzetap.has("status")) {
                jTransactionResp.put("status",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "status"));
                jTransactionRespFromEzetap.remove("status");
            }
            if (jTransactionRespFromEzetap.has("rrNumber")) {
                jTransactionResp.put("rrNumber",
                        EzeAPIUtils.getValueForKey(jTransactionRespFromEzetap, "rrNumber"));
                jTransactionRespFromEzetap.remove("rrNumber");
            }
            // success is not copied into the transaction group and is removed here so it cannot
            // reach addlData.
            if (jTransactionRespFromEzetap.has("success")) {
                jTransactionRespFromEzetap.remove("success");
            }
            // getTxnAddlData works on this source object after the removals above, so this call
            // must stay last; if it fails, addlData is an empty object.
            jTransactionResp.put("addlData", EzeAPIUtils.getTxnAddlData(jTransactionRespFromEzetap));

        return jTransactionResp;
    }

    /**
     * Copies the six wallet fields under their own names as text, skipping any the response lacks.
     */
    public static JSONObject returnWalletObject(String response) throws Exception {
        JSONObject jWalletResp = new JSONObject(response);
        JSONObject jWalletNewResp = new JSONObject();
        if (jWalletResp.has("walletProvider")) {
            jWalletNewResp.put("walletProvider",
                    EzeAPIUtils.getValueForKey(jWalletResp, "walletProvider"));
        }
        if (jWalletResp.has("walletCustomerAuthId")) {
            jWalletNewResp.put("walletCustomerAuthId",
                    EzeAPIUtils.getValueForKey(jWalletResp, "walletCustomerAuthId"));
        }
        if (jWalletResp.has("walletChannelId")) {
            jWalletNewResp.put("walletChannelId",
                    EzeAPIUtils.getValueForKey(jWalletResp, "walletChannelId"));
        }
        if (jWalletResp.has("walletMid")) {
            jWalletNewResp.put("walletMid",
                    EzeAPIUtils.getValueForKey(jWalletResp, "walletMid"));
        }
        if (jWalletResp.has("walletAcquirer")) {
            jWalletNewResp.put("walletAcquirer",
                    EzeAPIUtils.getValueForKey(jWalletResp, "walletAcquirer"));
        }
        if (jWalletResp.has("walletRefTxnId")) {
            jWalletNewResp.put("walletRefTxnId",
                    EzeAPIUtils.getValueForKey(jWalletResp, "walletRefTxnId"));
        }
        return jWalletNewResp;
    }
}
