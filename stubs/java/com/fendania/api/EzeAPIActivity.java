/*
 * Stand-in for the card-terminal SDK's screen that EzeAPI opens, which no registry here serves: a
 * plain stand-in with no UI and no terminal; it answers at once and finishes. It must be declared
 * in the manifest.
 */
package com.fendania.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers one EzeAPI call: initialize and prepareDevice succeed, a sale fails ("not paid")
 * unless a test approved it, and a lookup finds only sales a test approved.
 */
public class EzeAPIActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getStringExtra(EzeAPI.EXTRA_ACTION);
        String params = getIntent().getStringExtra(EzeAPI.EXTRA_PARAMS);
        try {
            if (EzeAPI.ACTION_INITIALIZE.equals(action)) {
                EzetapUserConfig.setUserName(new JSONObject(params).optString("userName", null));
                answer(RESULT_OK, success(new JSONObject().put("message", "SDK initialised")));
            } else if (EzeAPI.ACTION_PREPARE_DEVICE.equals(action)) {
                answer(RESULT_OK, success(new JSONObject().put("message", "Device ready")));
            } else if (EzeAPI.ACTION_CARD_TRANSACTION.equals(action)) {
                sale(new JSONObject(params));
            } else if (EzeAPI.ACTION_GET_TRANSACTION.equals(action)) {
                JSONArray data = new JSONArray();
                JSONObject txn = EzeAPI.approvedSale(params);
                if (txn != null) {
                    data.put(new JSONObject().put("txn", new JSONObject(txn.toString())));
                }
                answer(RESULT_OK, success(new JSONObject().put("data", data)));
            } else {
                answer(RESULT_CANCELED, fail("EZETAP_0000001", "Unknown action " + action));
            }
        } catch (JSONException e) {
            answer(RESULT_CANCELED, fail("EZETAP_0000002", "Invalid request: " + e.getMessage()));
        }
        finish();
    }

    /**
     * Answers a SALE: approved once per test approval, with the request's amount and reference1
     * echoed; otherwise the card payment is not made.
     */
    private void sale(JSONObject request) throws JSONException {
        String reference1 = request.getJSONObject("options").getJSONObject("references")
                .getString("reference1");
        if (!EzeAPI.takeApprovalForTest()) {
            answer(RESULT_CANCELED, fail("EZETAP_0000100",
                    "Card payment not completed: no card terminal is connected"));
            return;
        }
        JSONObject txn = new JSONObject()
                .put("status", "AUTHORIZED")
                .put("amount", request.get("amount"));
        EzeAPI.recordApprovedSale(reference1, txn);
        JSONObject result = new JSONObject()
                .put("txn", new JSONObject(txn.toString()))
                .put("references", new JSONObject().put("reference1", reference1));
        answer(RESULT_OK, success(result));
    }

    private void answer(int resultCode, JSONObject response) {
        Intent data = new Intent();
        data.putExtra("response", response.toString());
        setResult(resultCode, data);
    }

    private static JSONObject success(JSONObject result) throws JSONException {
        return new JSONObject().put("status", "success").put("result", result);
    }

    private static JSONObject fail(String code, String message) {
        try {
            return new JSONObject().put("status", "fail")
                    .put("error", new JSONObject().put("code", code).put("message", message));
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite number, and neither occurs here.
            throw new IllegalStateException(e);
        }
    }
}
