package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Closing a rider's DRS: the riders of the branch (GET /fefmlm/riders), the rider's DRSs awaiting
 * closure (GET /lm/v1/drs/user/{userId}), the in-scan of each undelivered waybill with its packet
 * id, images and QC (PUT /lm/v1/drs/consignment/{waybill}/undel-scan) and the closure with the cash
 * handed in (PUT /lm/v1/drs/close/user/{userId}). All answer as bare models.
 */
final class DrsClosure {

    private DrsClosure() {
    }

    static void register(Router router, StubState state) {
        Shapes shapes = new Shapes(state);

        // users() is answered by DeliveryRunSheets.

        // fe_drs_details(userId): [DRS] of the rider's COMPLETED forward DRSs here; with none, one
        // entry with waybillCount 0 and the message the screen shows.
        router.get("/lm/v1/drs/user/{userId}", req -> {
            StubState.Rider rider = rider(state, req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (StubState.Drs d : awaitingClosure(state, rider)) {
                list.add(shapes.drs(d));
            }
            if (list.isEmpty()) {
                list.add(Shapes.obj("waybillCount", 0, "drsUser", Shapes.rider(rider),
                        "message", "No DRS of " + rider.name + " is pending closure"));
            }
            return Reply.ok(list);
        });

        // drs_consignment_undel_scan: ?scanInputType=, body {packetScanDetails?, requiredImages?,
        // dynamicFormValuesMap?} -> 206 with what is still needed, else 200 with the waybill back
        // in the branch.
        router.put("/lm/v1/drs/consignment/{waybill}/undel-scan", req -> {
            String waybill = req.param("waybill").trim();
            StubState.Consignment c = state.consignment(waybill);
            if (c == null) {
                throw new StubError(404, "Waybill " + waybill + " not found");
            }
            StubState.Drs drs = state.openDrsOf(c.waybillNo);
            if (drs == null || !req.user.locationId.equals(drs.locationId)) {
                throw new StubError(400, "Waybill " + c.waybillNo + " is not on an open DRS of "
                        + state.location(req.user.locationId).name);
            }
            if ("DEL".equals(c.podStatus)) {
                throw new StubError(400, "Waybill " + c.waybillNo + " is delivered, only undelivered waybills are in-scanned");
            }
            if (!"UNDEL".equals(c.podStatus)) {
                throw new StubError(400, "Waybill " + c.waybillNo + " is still out for delivery, record its POD first");
            }
            if (c.inScanned) {
                throw new StubError(400, "Waybill " + c.waybillNo + " is already in-scanned");
            }
            JsonObject body = req.json();
            boolean needsPacket = c.packetId != null && Req.obj(body, "packetScanDetails") == null;
            boolean needsImages = !imagesGiven(state, c, Req.obj(body, "requiredImages"));
            JsonObject answers = Req.obj(body, "dynamicFormValuesMap");
            boolean needsQc = c.qcDetails != null && !qcAnswered(c.qcDetails, answers);
            Map<String, Object> reply = Shapes.obj("waybillNumber", c.waybillNo,
                    "numberOfAttempts", Integer.toString(c.attempts), "status", c.consignmentStatus);
            if (needsPacket || needsImages || needsQc) {
                if (needsPacket) {
                    reply.put("packetScanDTO", Shapes.obj("id", c.packetId, "retryCount", 2,
                            "cancelAllowed", false, "completeAllowed", true));
                }
                if (needsImages) {
                    reply.put("requiredImages", uploadUrls(state, req, c));
                }
                if (needsQc) {
                    reply.put("qcDetailsDTO", c.qcDetails);
                    reply.put("description", "Check the returned " + c.description + " before taking it back");
                }
                return Reply.json(206, reply);
            }
            c.inScanned = true;
            c.locationId = req.user.locationId;
            c.consignmentStatus = "INWARD";
            c.updatedAt = state.now();
            reply.put("status", c.consignmentStatus);
            if (c.qcDetails != null) {
                reply.put("qcPass", qcPassed(c.qcDetails, answers));
            }
            return Reply.ok(reply);
        });

        // fe_close_drs_details: {cashCollected} -> closes the rider's COMPLETED DRSs here, returns
        // their undelivered waybills to inventory and records the cash in the COD ledger.
        router.put("/lm/v1/drs/close/user/{userId}", req -> {
            StubState.Rider rider = rider(state, req);
            List<StubState.Drs> closing = awaitingClosure(state, rider);
            if (closing.isEmpty()) {
                throw new StubError(400, "No DRS of " + rider.name + " is pending closure");
            }
            for (StubState.Drs d : closing) {
                for (StubState.Consignment c : state.consignmentsOf(d)) {
                    if (c.podStatus == null) {
                        throw new StubError(400, "Waybill " + c.waybillNo + " has no POD yet");
                    }
                    if ("UNDEL".equals(c.podStatus) && !c.inScanned) {
                        throw new StubError(400, "Waybill " + c.waybillNo + " must be in-scanned before closing");
                    }
                }
            }
            String cash = Req.str(req.json(), "cashCollected");
            StubState.CodCollection entry = new StubState.CodCollection();
            entry.id = state.nextId("COD-");
            entry.riderId = rider.id;
            entry.locationId = req.user.locationId;
            entry.userId = req.user.id;
            entry.amount = cash == null ? 0 : Double.parseDouble(cash);
            entry.collectedAt = state.now();
            for (StubState.Drs d : closing) {
                for (StubState.Consignment c : state.consignmentsOf(d)) {
                    if ("UNDEL".equals(c.podStatus)) {
                        c.podStatus = null;
                    }
                }
                d.drsStatus = "CLOSED";
                d.updatedAt = state.now();
                entry.drsCodes.add(d.drsCode);
            }
            state.codLedger.add(entry);
            return Reply.text(String.join(", ", entry.drsCodes) + " closed, " + Shapes.money(entry.amount)
                    + " collected from " + rider.name);
        });
    }

    /** The rider named by the {userId} path parameter, who must belong to the user's location. */
    private static StubState.Rider rider(StubState state, Req req) {
        StubState.Rider rider = state.rider(req.param("userId"));
        if (rider == null || !req.user.locationId.equals(rider.locationId)) {
            throw new StubError(404, "Rider " + req.param("userId") + " not found");
        }
        return rider;
    }

    /** The rider's forward DRSs at the rider's location that are back from the road (COMPLETED). */
    private static List<StubState.Drs> awaitingClosure(StubState state, StubState.Rider rider) {
        List<StubState.Drs> list = new ArrayList<>();
        for (StubState.Drs d : state.drs) {
            if ("FORWARD".equals(d.drsType) && rider.id.equals(d.riderId) && rider.locationId.equals(d.locationId)
                    && "COMPLETED".equals(d.drsStatus)) {
                list.add(d);
            }
        }
        return list;
    }

    /**
     * A presigned-style upload URL on this server for each required side; the app PUTs the image
     * there and sends the URL back without its query.
     */
    private static Map<String, Object> uploadUrls(StubState state, Req req, StubState.Consignment c) {
        String bucket = state.aws != null && state.aws.has("bucketName") ? state.aws.get("bucketName").getAsString() : "bucket";
        Map<String, Object> urls = Shapes.obj();
        for (String side : c.requiredImages) {
            urls.put(side, req.baseUrl() + "/s3/" + bucket + "/undel-scan/" + c.waybillNo + "/" + side + "-"
                    + state.nextId("IMG-") + ".jpg?X-Amz-Signature=" + UUID.randomUUID());
        }
        return urls;
    }

    /** True when no image is required, or every required side names a URL that was uploaded here. */
    private static boolean imagesGiven(StubState state, StubState.Consignment c, JsonObject given) {
        if (c.requiredImages == null || c.requiredImages.isEmpty()) {
            return true;
        }
        for (String side : c.requiredImages) {
            String url = Req.str(given, side);
            if (url == null) {
                return false;
            }
            try {
                String path = new URI(url).getPath();
                if (path == null || !state.blobs.containsKey(path)) {
                    return false;
                }
            } catch (URISyntaxException e) {
                return false;
            }
        }
        return true;
    }

    /** True when every mandatory QC question has an answer in the map. */
    private static boolean qcAnswered(JsonObject qc, JsonObject answers) {
        if (answers == null) {
            return false;
        }
        for (JsonElement p : params(qc)) {
            JsonObject param = p.getAsJsonObject();
            if ("true".equals(Req.str(param, "mandatory")) && !answers.has(Req.str(param, "code"))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The QC verdict: the weightage of the questions answered with an expected option, summed, must
     * reach threshold_pickup_weightage.
     */
    private static boolean qcPassed(JsonObject qc, JsonObject answers) {
        int score = 0;
        for (JsonElement p : params(qc)) {
            JsonObject param = p.getAsJsonObject();
            JsonElement answer = answers == null ? null : answers.get(Req.str(param, "code"));
            List<String> given = new ArrayList<>();
            if (answer != null && answer.isJsonArray()) {
                for (JsonElement a : answer.getAsJsonArray()) {
                    given.add(a.getAsString());
                }
            } else if (answer != null && answer.isJsonPrimitive()) {
                given.add(answer.getAsString());
            }
            JsonArray options = Req.array(param, "options");
            boolean expected = false;
            for (JsonElement o : options == null ? new JsonArray() : options) {
                JsonObject option = o.getAsJsonObject();
                if ("true".equals(Req.str(option, "is_expected_answer")) && given.contains(Req.str(option, "code"))) {
                    expected = true;
                }
            }
            if (expected) {
                score += Req.integer(param, "weightage", 0);
            }
        }
        return score >= Req.integer(qc, "threshold_pickup_weightage", 0);
    }

    private static JsonArray params(JsonObject qc) {
        JsonArray params = Req.array(qc, "qc_params");
        return params == null ? new JsonArray() : params;
    }
}
