/*
 * Stand-in for the card-terminal SDK's EzeAPI entry class, which no registry here serves: a plain
 * stand-in with no terminal, so every card sale answers "not paid" and every lookup finds no
 * payment; only a test's own approveNextSaleForTest() call makes the next sale approve.
 */
package com.fendania.api;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Each call opens EzeAPIActivity for a result, like the real SDK: the caller's onActivityResult
 * gets the request code, RESULT_OK or not, and a JSON string in the "response" extra
 * ({"status":"success","result":{..}} or {"status":"fail","error":{"code","message"}}).
 */
public final class EzeAPI {

    static final String EXTRA_ACTION = "action";
    static final String EXTRA_PARAMS = "params";
    static final String ACTION_INITIALIZE = "initialize";
    static final String ACTION_PREPARE_DEVICE = "prepareDevice";
    static final String ACTION_CARD_TRANSACTION = "cardTransaction";
    static final String ACTION_GET_TRANSACTION = "getTransaction";

    /** Approved sales by their reference1, as getTransaction answers them. */
    private static final Map<String, JSONObject> APPROVED_SALES = new HashMap<>();
    private static int approvalsForTest;

    private EzeAPI() {
    }

    /**
     * Starts the SDK session with the merchant's keys, names and options; it answers
     * RESULT_OK.
     */
    public static void initialize(Activity activity, int requestCode, JSONObject params) {
        start(activity, requestCode, ACTION_INITIALIZE, params.toString());
    }

    /**
     * Readies the card terminal; it answers RESULT_OK, although no sale will then approve.
     */
    public static void prepareDevice(Activity activity, int requestCode) {
        start(activity, requestCode, ACTION_PREPARE_DEVICE, "{}");
    }

    /**
     * Takes a card sale of params.amount with reference params.options.references.reference1.
     * Without a terminal it answers not-OK with a "fail" error; after approveNextSaleForTest it
     * answers RESULT_OK with an AUTHORIZED txn once.
     */
    public static void cardTransaction(Activity activity, int requestCode, JSONObject params) {
        start(activity, requestCode, ACTION_CARD_TRANSACTION, params.toString());
    }

    /**
     * Looks up the sale made under reference1; it answers RESULT_OK with result.data holding that
     * sale's txn, or an empty data array when no sale was approved under it (not paid).
     */
    public static void getTransaction(Activity activity, int requestCode, String reference1) {
        start(activity, requestCode, ACTION_GET_TRANSACTION, reference1);
    }

    /**
     * Test hook: the next cardTransaction approves (AUTHORIZED) instead of answering "not paid".
     * Only tests call it; each call approves one sale.
     */
    public static synchronized void approveNextSaleForTest() {
        approvalsForTest++;
    }

    /**
     * Takes one approval left by approveNextSaleForTest; false when there is none.
     */
    static synchronized boolean takeApprovalForTest() {
        if (approvalsForTest == 0) {
            return false;
        }
        approvalsForTest--;
        return true;
    }

    /**
     * Records an approved sale's txn under its reference1 and returns the generated txnId.
     */
    static synchronized String recordApprovedSale(String reference1, JSONObject txn)
            throws JSONException {
        String txnId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        txn.put("txnId", txnId);
        APPROVED_SALES.put(reference1, txn);
        return txnId;
    }

    /**
     * The txn approved under reference1, or null when none was.
     */
    static synchronized JSONObject approvedSale(String reference1) {
        return APPROVED_SALES.get(reference1);
    }

    private static void start(Activity activity, int requestCode, String action, String params) {
        Intent intent = new Intent(activity, EzeAPIActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_PARAMS, params);
        activity.startActivityForResult(intent, requestCode);
    }
}
