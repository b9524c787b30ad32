package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Branch counter work: tracking a waybill, the over-the-counter delivery with the customer's OTP
 * (createDeliveryOtp prints the OTP on stdout, the SMS stand-in; otcDelivery records COD cash in
 * the branch's ledger), and the old in-scan used for reverse pickups, which first asks for the
 * consignment's images and QC answers (status 206) and in-scans it once they are given.
 */
final class CounterDelivery {

    private CounterDelivery() {
    }

    static void register(Router router, StubState state) {
        Shapes shapes = new Shapes(state);

        // tracking: the consignment as it stands (envelope 200), or status 404 for an unknown waybill.
        router.get("/b2b/v1/tracking/{waybill}", req -> {
            StubState.Consignment c = state.consignment(req.param("waybill").trim());
            if (c == null) {
                return Reply.envelope(404, "Waybill " + req.param("waybill").trim() + " not found", null);
            }
            return Reply.envelope(200, "Success", Shapes.obj("consignment", shapes.consignment(c)));
        });

        // createDeliveryOtp: {waybillNumber}; a fresh 4-digit OTP for a shipment deliverable here.
        router.post("/helix/control/otc/otp/send", req -> {
            StubState.Consignment c = deliverable(state, req.user, Req.str(req.json(), "waybillNumber"));
            String otp = state.issueDeliveryOtp(c.waybillNo);
            state.deliveryOtpVerified.remove(c.waybillNo.toUpperCase());
            String phone = c.consignee != null ? c.consignee.phoneNumber : null;
            System.out.println("Delivery OTP for " + c.waybillNo + " (" + phone + "): " + otp);
            return Reply.text("OTP sent to the customer of " + c.waybillNo);
        });

        // validDeliveryOtp: {waybillNumber, otp}; only the last OTP issued for the waybill, used up.
        router.post("/helix/control/otc/otp/validate", req -> {
            JsonObject body = req.json();
            String waybill = Req.str(body, "waybillNumber");
            String otp = Req.str(body, "otp");
            String key = waybill == null ? "" : waybill.trim().toUpperCase();
            String issued = state.deliveryOtps.get(key);
            if (issued == null) {
                throw new StubError(400, "No OTP was sent for waybill " + key);
            }
            if (otp == null || !otp.trim().equals(issued)) {
                throw new StubError(400, "Invalid OTP");
            }
            state.deliveryOtps.remove(key);
            state.deliveryOtpVerified.add(key);
            return Reply.text("OTP verified");
        });

        // otcDelivery: {waybillNo, paymentType CASH|PREPAID, collectedAmount?, codAmount?, receivedBy,
        // relation, relationshipId, scanInputType}; needs the OTP accepted and, for COD, the full amount.
        router.post("/lm/v1/drs/otc", req -> {
            JsonObject body = req.json();
            StubState.Consignment c = deliverable(state, req.user, Req.str(body, "waybillNo"));
            String key = c.waybillNo.toUpperCase();
            if (!state.deliveryOtpVerified.contains(key)) {
                throw new StubError(400, "The customer's OTP is not verified for waybill " + c.waybillNo);
            }
            boolean cod = "COD".equals(c.paymentType);
            if (cod) {
                double collected = parse(Req.str(body, "collectedAmount"));
                if (!"CASH".equalsIgnoreCase(Req.str(body, "paymentType")) || collected < c.payableAmount) {
                    throw new StubError(400, "Collect the COD amount of " + Shapes.money(c.payableAmount)
                            + " in cash for waybill " + c.waybillNo);
                }
                StubState.CashEntry cash = new StubState.CashEntry();
                cash.waybillNo = c.waybillNo;
                cash.locationId = req.user.locationId;
                cash.userId = req.user.id;
                cash.amount = collected;
                cash.source = "OTC";
                cash.createdAt = state.now();
                state.cashLedger.add(cash);
            }
            state.deliveryOtpVerified.remove(key);
            c.consignmentStatus = "DEL";
            c.attempts++;
            c.updatedAt = state.now();
            return Reply.text("Waybill " + c.waybillNo + " delivered");
        });

        // inbound_scan_old: {request:[{consignmentScan:{waybillNo,scanType,scanInputType,
        // requiredImages?{side:url},dynamicFormValuesMap?{qcCode:answer}},type,referenceId}]}.
        router.post("/b2b/v1/consignments/scan", req -> {
            JsonArray items = Req.array(req.json(), "request");
            if (items == null || items.size() == 0) {
                throw new StubError(400, "No scan in the request");
            }
            List<Map<String, Object>> responses = new ArrayList<>();
            boolean partial = false;
            for (JsonElement e : items) {
                JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                JsonObject scan = Req.obj(item, "consignmentScan");
                String waybill = Req.str(scan, "waybillNo");
                if (waybill == null) {
                    waybill = Req.str(item, "referenceId");
                }
                waybill = waybill == null ? "" : waybill.trim();
                Map<String, Object> link = inputsNeeded(state, req, waybill, scan);
                if (link != null) {
                    partial = true;
                } else {
                    link = Inbound.scan(state, shapes, req.user, waybill);
                    if (Boolean.FALSE.equals(link.get("sync"))) {
                        return Reply.envelope(400, (String) link.get("reason"), null);
                    }
                    StubState.Consignment c = state.consignment(waybill);
                    if (c != null && c.qcDetails != null) {
                        link.put("qcResultDetailsDTO", Shapes.obj("qcPass",
                                qcPass(c.qcDetails, Req.obj(scan, "dynamicFormValuesMap"))));
                    }
                }
                responses.add(link);
            }
            return Reply.envelope(partial ? 206 : 202, partial ? "More input needed" : "Scan processed",
                    Shapes.obj("responses", responses));
        });
    }

    /**
     * The consignment when it can be handed over at the user's branch counter: a forward shipment
     * in-scanned here, delivered from here, not delivered, on no open DRS and in no bag leaving;
     * otherwise the reason as an HTTP 400.
     */
    private static StubState.Consignment deliverable(StubState state, StubState.User user, String waybill) {
        String loc = user.locationId;
        StubState.Consignment c = waybill == null ? null : state.consignment(waybill.trim());
        if (c == null) {
            throw new StubError(400, "Waybill " + (waybill == null ? "" : waybill.trim()) + " not found");
        }
        if ("DEL".equals(c.consignmentStatus)) {
            throw new StubError(400, "Waybill " + c.waybillNo + " is already delivered");
        }
        if (!"FORWARD".equals(c.flowType)) {
            throw new StubError(400, "Waybill " + c.waybillNo + " is not a forward shipment");
        }
        if (!loc.equals(c.locationId) || !c.inScanned) {
            throw new StubError(400, "Waybill " + c.waybillNo + " is not in-scanned at " + state.location(loc).name);
        }
        if (!loc.equals(c.destLocId)) {
            throw new StubError(400, "Waybill " + c.waybillNo + " is bound for " + state.location(c.destLocId).name);
        }
        StubState.Drs drs = state.openDrsOf(c.waybillNo);
        if (drs != null) {
            throw new StubError(400, "Waybill " + c.waybillNo + " is on DRS " + drs.drsCode);
        }
        StubState.Manifest bag = state.outboundManifestOf(c.waybillNo, loc);
        if (bag != null) {
            throw new StubError(400, "Waybill " + c.waybillNo + " is in bag " + bag.code);
        }
        return c;
    }

    /**
     * For a consignment that needs images or QC answers before its in-scan here, the partial
     * InboundLink asking for what is still missing: requiredImages {side: presigned upload URL on
     * this server} with the qcDetailsDTO while images are missing, then the qcDetailsDTO alone while
     * answers to mandatory questions are missing. Null when nothing is missing. Images named in the
     * request must have been uploaded (HTTP 400 otherwise).
     */
    private static Map<String, Object> inputsNeeded(StubState state, Req req, String waybill, JsonObject scan) {
        StubState.Consignment c = state.consignment(waybill);
        if (c == null || "DEL".equals(c.consignmentStatus)
                || (req.user.locationId.equals(c.locationId) && c.inScanned)) {
            return null;
        }
        Map<String, Object> link = Shapes.obj("sync", false, "referenceId", waybill, "awbNo", c.waybillNo,
                "awbId", c.id, "description", c.description);
        JsonObject images = Req.obj(scan, "requiredImages");
        if (c.requiredImages != null && !c.requiredImages.isEmpty()) {
            Map<String, Object> missing = new LinkedHashMap<>();
            for (String side : c.requiredImages) {
                String url = images == null ? null : Req.str(images, side);
                if (url == null || url.trim().isEmpty()) {
                    missing.put(side, presignedUrl(state, req, c, side));
                } else if (!state.blobs.containsKey(URI.create(url.trim()).getPath())) {
                    throw new StubError(400, "Image " + side + " of waybill " + c.waybillNo + " was not uploaded");
                }
            }
            if (!missing.isEmpty()) {
                link.put("requiredImages", missing);
                link.put("qcDetailsDTO", c.qcDetails);
                return link;
            }
        }
        if (c.qcDetails != null && !answered(c.qcDetails, Req.obj(scan, "dynamicFormValuesMap"))) {
            link.put("qcDetailsDTO", c.qcDetails);
            return link;
        }
        return null;
    }

    /** An upload URL on this server's S3 path for one image side, with a stand-in signature query. */
    private static String presignedUrl(StubState state, Req req, StubState.Consignment c, String side) {
        return req.baseUrl() + "/s3/" + state.aws.get("bucketName").getAsString() + "/scans/" + c.waybillNo + "/"
                + side + "-" + state.nextId("IMG-") + ".jpg?X-Amz-Signature=" + UUID.randomUUID();
    }

    /** True when every mandatory QC question has an answer in the form values. */
    private static boolean answered(JsonObject qc, JsonObject answers) {
        JsonArray params = Req.array(qc, "qc_params");
        if (params == null) {
            return true;
        }
        for (JsonElement p : params) {
            JsonObject param = p.getAsJsonObject();
            if ("true".equals(Req.str(param, "mandatory")) && Req.str(answers, Req.str(param, "code")) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * The QC verdict: the weightage of questions answered with an expected option must reach the
     * threshold_pickup_weightage (all of it when no threshold is set).
     */
    private static boolean qcPass(JsonObject qc, JsonObject answers) {
        JsonArray params = Req.array(qc, "qc_params");
        if (params == null) {
            return true;
        }
        int total = 0;
        int scored = 0;
        for (JsonElement p : params) {
            JsonObject param = p.getAsJsonObject();
            int weight = Req.integer(param, "weightage", 0);
            total += weight;
            String code = Req.str(param, "code");
            List<String> given = Req.array(answers, code) != null ? Req.strings(answers, code)
                    : Req.str(answers, code) != null ? List.of(Req.str(answers, code)) : List.of();
            JsonArray options = Req.array(param, "options");
            if (options == null) {
                continue;
            }
            for (JsonElement o : options) {
                JsonObject option = o.getAsJsonObject();
                if ("true".equals(Req.str(option, "is_expected_answer")) && given.contains(Req.str(option, "code"))) {
                    scored += weight;
                    break;
                }
            }
        }
        return scored >= Req.integer(qc, "threshold_pickup_weightage", total);
    }

    private static double parse(String amount) {
        try {
            return amount == null ? 0 : Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
