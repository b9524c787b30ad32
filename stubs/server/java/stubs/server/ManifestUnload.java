package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bag in-scan and waybill unload at the signed-in user's location (b2c manifest endpoints, all
 * envelope style): bag scans (v3 pre-check and v1), the unload start, waybill scans (v2 with its
 * partial answers, v1 forced for a misroute), tampered marks, the reason lists from config, the
 * pending/overage/scanned lists with their reasons, and the validation that closes the unload.
 * A bag runs IN_TRANSIT -> ARRIVED (scanned here) -> UNLOADING (unload started, or its first
 * waybill scanned) -> UNLOADED (validated); a bag or waybill headed elsewhere is refused as
 * misrouted until the request carries the header blockedMisrouteCode naming it.
 */
final class ManifestUnload {

    private ManifestUnload() {
    }

    static void register(Router router, StubState state) {
        Shapes shapes = new Shapes(state);

        // consignment_reason: the pending and overage reason lists held in config.consignmentReasons.
        router.get("/b2c/v1/consignment/reason", req ->
                Reply.envelope(200, "Success", state.config.getAsJsonObject("consignmentReasons")));

        // manifest_scan_v3, the pre-check shared with the trip unload, is answered by Trips.

        // manifest_scan: scans the bag in here (IN_TRANSIT -> ARRIVED), or accepts a misrouted bag
        // named by the header (status MISROUTE); later scans answer the bag's counts unchanged.
        router.post("/b2c/v1/manifest/scan", req -> {
            StubState.Manifest m = bag(state, Req.str(req.json(), "manifestCode"));
            if (m == null) {
                return Reply.envelope(404, "Manifest not found", null);
            }
            if ("UNLOADED".equals(m.status)) {
                return Reply.envelope(400, "Manifest " + m.code + " is already unloaded", null);
            }
            String loc = req.user.locationId;
            if (!loc.equals(m.destLocId)) {
                if (!blocked(req, m.code)) {
                    return Reply.envelope(400, "MANISCAN003", null);
                }
                m.status = "MISROUTE";
                m.updatedAt = state.now();
            } else if ("IN_TRANSIT".equals(m.status)) {
                m.status = "ARRIVED";
                m.updatedAt = state.now();
            }
            return Reply.envelope(200, "Manifest scanned", counts(state, m, loc));
        });

        // manifest_unload: starts the waybill unload of a bag that arrived here.
        router.post("/b2c/v1/manifest/unload", req -> {
            StubState.Manifest m = bag(state, Req.str(req.json(), "manifestCode"));
            if (m == null) {
                return Reply.envelope(404, "Manifest not found", null);
            }
            if (!"ARRIVED".equals(m.status) && !"UNLOADING".equals(m.status)) {
                return Reply.envelope(400, "Manifest " + m.code + " has not arrived here", null);
            }
            m.status = "UNLOADING";
            m.updatedAt = state.now();
            return Reply.envelope(200, "Unload started", counts(state, m, req.user.locationId));
        });

        // manifest_consignment_scan_v2: one waybill of the unload, with the partial answers.
        router.post("/b2c/v1/manifest/consignment/scan/v2", req -> {
            JsonObject body = req.json();
            StubState.Manifest m = scanning(state, Req.str(body, "manifestCode"), req.user);
            String waybill = upper(Req.str(body, "waybillNo"));
            if (alreadyScanned(m, waybill)) {
                return Reply.envelope(200, "Waybill already scanned",
                        Shapes.obj("waybillNo", waybill, "alreadyScanned", true));
            }
            StubState.Consignment c = state.consignment(waybill);
            if (c != null && !req.user.locationId.equals(c.destLocId) && !blocked(req, c.waybillNo)) {
                return misroute(c.waybillNo);
            }
            if (c != null) {
                remember(c, body);
                Map<String, Object> partial = partial(req, c);
                if (partial != null) {
                    return Reply.envelope(206, "More details needed for " + c.waybillNo, partial);
                }
            }
            String bucket = accept(state, m, req.user, waybill, c);
            Map<String, Object> r = waybillAnswer(state, m, waybill, c, bucket);
            if (c != null && c.qcDetails != null) {
                r.put("qcPass", qcPass(c.qcDetails, c.unloadDetails.getAsJsonObject("dynamicFormValuesMap")));
            }
            return Reply.envelope(200, "Waybill scanned", r);
        });

        // manifest_consignment_scan: the forced scan of a waybill refused as misrouted; answers the
        // bag's counts with the consignment.
        router.post("/b2c/v1/manifest/consignment/scan", req -> {
            JsonObject body = req.json();
            StubState.Manifest m = scanning(state, Req.str(body, "manifestCode"), req.user);
            String waybill = upper(Req.str(body, "waybillNo"));
            StubState.Consignment c = state.consignment(waybill);
            String loc = req.user.locationId;
            if (alreadyScanned(m, waybill)) {
                Map<String, Object> r = counts(state, m, loc);
                r.put("alreadyScanned", true);
                r.put("consignment", c != null ? shapes.consignment(c) : Shapes.obj("waybillNo", waybill));
                return Reply.envelope(200, "Waybill already scanned", r);
            }
            if (c != null && !loc.equals(c.destLocId) && !blocked(req, c.waybillNo)) {
                return misroute(c.waybillNo);
            }
            if (c != null) {
                remember(c, body);
            }
            String bucket = accept(state, m, req.user, waybill, c);
            Map<String, Object> r = counts(state, m, loc);
            r.put("consignment", c != null ? shapes.consignment(c) : Shapes.obj("waybillNo", waybill));
            r.put("overageStatus", bucket);
            r.put("alreadyScanned", false);
            return Reply.envelope(200, "Waybill scanned", r);
        });

        // exceptions_tampered: {reasonId (config.reasons.TAMPERED[].reasonId), waybillNumber}.
        router.post("/b2c/v1/exceptions/tampered", req -> {
            JsonObject body = req.json();
            StubState.Consignment c = state.consignment(Req.str(body, "waybillNumber"));
            if (c == null) {
                return Reply.envelope(404, "Waybill not found", null);
            }
            String reasonId = Req.str(body, "reasonId");
            if (find(state.config.getAsJsonObject("reasons").getAsJsonArray("TAMPERED"), "reasonId", reasonId) == null) {
                return Reply.envelope(400, "Unknown tampered reason", null);
            }
            c.tamperedReasonId = reasonId;
            c.updatedAt = state.now();
            return Reply.envelope(200, "Marked tampered", Shapes.obj("waybillNo", c.waybillNo));
        });

        // manifest_consignment_fetch: {manifestCode, status Pending|Overage|SCANNED} -> the bag's
        // waybills in that list, each with its reason description.
        router.post("/b2c/v1/manifest/consignment/fetch", req -> {
            JsonObject body = req.json();
            StubState.Manifest m = bag(state, Req.str(body, "manifestCode"));
            if (m == null) {
                return Reply.envelope(404, "Manifest not found", null);
            }
            String status = Req.str(body, "status");
            List<String> list = waybills(m, status);
            if (list == null) {
                return Reply.envelope(400, "Unknown status " + status, null);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (String waybill : list) {
                StubState.Consignment c = state.consignment(waybill);
                Map<String, Object> row = c != null ? shapes.consignment(c) : Shapes.obj("waybillNo", waybill);
                String reasonId = m.reasons.get(waybill);
                JsonObject reason = reasonId == null ? null : find(reasons(state, status), "id", reasonId);
                row.put("reason", reason == null ? null : reason.get("reasonDescription").getAsString());
                out.add(row);
            }
            return Reply.envelope(200, "Success", Shapes.obj("consignments", out));
        });

        // consignment_update_reason: {manifestCode, reasonId (Reason.id), waybillNo} for a pending or
        // overage waybill of a bag being unloaded.
        router.post("/b2c/v1/consignment/update/reason", req -> {
            JsonObject body = req.json();
            StubState.Manifest m = unloading(state, Req.str(body, "manifestCode"));
            String waybill = upper(Req.str(body, "waybillNo"));
            String status = waybills(m, "Pending").contains(waybill) ? "Pending"
                    : m.overage.contains(waybill) ? "Overage" : null;
            if (status == null) {
                return Reply.envelope(400, "Waybill " + waybill + " is neither pending nor overage in " + m.code, null);
            }
            String reasonId = Req.str(body, "reasonId");
            if (find(reasons(state, status), "id", reasonId) == null) {
                return Reply.envelope(400, "Unknown reason for " + status.toLowerCase() + " waybills", null);
            }
            m.reasons.put(waybill, reasonId);
            return Reply.envelope(200, "Reason updated", counts(state, m, req.user.locationId));
        });

        // manifest_validate: closes the unload once every pending and overage waybill has a reason.
        router.post("/b2c/v1/manifest/validate", req -> {
            StubState.Manifest m = unloading(state, Req.str(req.json(), "manifestCode"));
            List<String> missing = new ArrayList<>();
            for (String waybill : waybills(m, "Pending")) {
                if (!m.reasons.containsKey(waybill)) {
                    missing.add(waybill);
                }
            }
            for (String waybill : m.overage) {
                if (!m.reasons.containsKey(waybill)) {
                    missing.add(waybill);
                }
            }
            if (!missing.isEmpty()) {
                return Reply.envelope(400, "Select reasons for " + String.join(", ", missing), null);
            }
            m.status = "UNLOADED";
            m.updatedAt = state.now();
            return Reply.envelope(200, "Manifest unloaded", counts(state, m, req.user.locationId));
        });

        // pickup_fe_data: {waybillPickupDataBOList:[{waybillNo, feName}]}, who picked each waybill
        // of the bag from its shipper; waybills with no recorded pickup are left out.
        router.get("/b2c/v1/manifest/{code}/pickup-fe-data", req -> {
            StubState.Manifest m = bag(state, req.param("code"));
            if (m == null) {
                return Reply.envelope(404, "Manifest not found", null);
            }
            List<Map<String, Object>> picked = new ArrayList<>();
            for (String waybill : m.waybills) {
                StubState.Consignment c = state.consignment(waybill);
                if (c != null && c.pickupFeName != null) {
                    picked.add(Shapes.obj("waybillNo", c.waybillNo, "feName", c.pickupFeName));
                }
            }
            return Reply.envelope(200, "Success", Shapes.obj("waybillPickupDataBOList", picked));
        });
    }

    private static StubState.Manifest bag(StubState state, String code) {
        return code == null ? null : state.manifest(code.trim());
    }

    /** The bag whose unload is under way; anything else is answered with HTTP 400. */
    private static StubState.Manifest unloading(StubState state, String code) {
        StubState.Manifest m = bag(state, code);
        if (m == null) {
            throw new StubError(404, "Manifest not found");
        }
        if (!"UNLOADING".equals(m.status)) {
            throw new StubError(400, "Manifest " + m.code + " is not being unloaded");
        }
        return m;
    }

    /**
     * The bag a waybill unload scan is for. A bag ARRIVED at the user's location starts its unload
     * with the scan, as the manifest_unload call would (a deep link scans its waybill at once);
     * otherwise the unload must be under way.
     */
    private static StubState.Manifest scanning(StubState state, String code, StubState.User user) {
        StubState.Manifest m = bag(state, code);
        if (m != null && "ARRIVED".equals(m.status) && user.locationId.equals(m.destLocId)) {
            m.status = "UNLOADING";
            m.updatedAt = state.now();
        }
        return unloading(state, code);
    }

    private static String upper(String s) {
        return s == null ? "" : s.trim().toUpperCase();
    }

    /** Whether the request's blockedMisrouteCode header names the code. */
    private static boolean blocked(Req req, String code) {
        String header = req.header("blockedMisrouteCode");
        return header != null && header.trim().equalsIgnoreCase(code);
    }

    private static boolean alreadyScanned(StubState.Manifest m, String waybill) {
        return m.scanned.contains(waybill) || m.overage.contains(waybill);
    }

    private static Reply misroute(String waybill) {
        return Reply.json(200, Shapes.obj(
                "status", Shapes.obj("code", 400, "message", "Waybill " + waybill + " is misrouted, scan again to accept",
                        "customErrorCode", "SCANERROR001"),
                "response", Shapes.obj()));
    }

    /**
     * Keeps on the consignment the packetScanDetails, unloadImages and dynamicFormValuesMap a scan
     * sent; the app sends each only in the scan that answers for it.
     */
    private static void remember(StubState.Consignment c, JsonObject body) {
        for (String key : new String[]{"packetScanDetails", "unloadImages", "dynamicFormValuesMap"}) {
            if (body.has(key) && body.get(key).isJsonObject()) {
                if (c.unloadDetails == null) {
                    c.unloadDetails = new JsonObject();
                }
                c.unloadDetails.add(key, body.get(key));
            }
        }
    }

    /**
     * What a waybill still needs before it can be taken, in the order the app asks for it: the
     * packet scan, the images (one presigned upload URL per side), the QC answers; null when
     * nothing is missing. Counts what earlier scans of it gave.
     */
    private static Map<String, Object> partial(Req req, StubState.Consignment c) {
        JsonObject given = c.unloadDetails != null ? c.unloadDetails : new JsonObject();
        if (c.packetId != null && Req.obj(given, "packetScanDetails") == null) {
            return Shapes.obj("waybillNo", c.waybillNo, "packetScanDTO",
                    Shapes.obj("id", c.packetId, "retryCount", 2, "cancelAllowed", false, "completeAllowed", true));
        }
        if (c.requiredImages != null && !c.requiredImages.isEmpty()) {
            JsonObject sent = Req.obj(given, "unloadImages");
            Map<String, String> urls = new LinkedHashMap<>();
            for (String side : c.requiredImages) {
                if (sent == null || Req.str(sent, side) == null) {
                    urls.put(side, req.baseUrl() + "/uploads/unload/" + c.waybillNo + "/" + side + ".jpg?signature="
                            + Long.toHexString(c.waybillNo.hashCode() & 0xffffffffL));
                }
            }
            if (!urls.isEmpty()) {
                return Shapes.obj("waybillNo", c.waybillNo, "requiredImages", urls);
            }
        }
        if (c.qcDetails != null && Req.obj(given, "dynamicFormValuesMap") == null) {
            return Shapes.obj("waybillNo", c.waybillNo, "qcDetailsDTO", c.qcDetails, "description", c.description);
        }
        return null;
    }

    /**
     * Takes the waybill into the unload: scanned when the bag holds it, else overage; the
     * consignment (when known) is now in-scanned here. Returns the bucket the app shows: OVERAGE,
     * MISROUTE (headed elsewhere) or null.
     */
    private static String accept(StubState state, StubState.Manifest m, StubState.User user, String waybill,
                                 StubState.Consignment c) {
        boolean inBag = m.waybills.contains(waybill);
        if (inBag) {
            m.scanned.add(waybill);
        } else {
            m.overage.add(waybill);
        }
        if (c == null) {
            return "OVERAGE";
        }
        c.locationId = user.locationId;
        c.inScanned = true;
        c.consignmentStatus = "RTO".equals(c.flowType) || "RTS".equals(c.flowType) ? "RTO_IN" : "INWARD";
        c.updatedAt = state.now();
        if (!user.locationId.equals(c.destLocId)) {
            m.misrouted.add(waybill);
            return "MISROUTE";
        }
        return inBag ? null : "OVERAGE";
    }

    /** WaybillUnloadScanResponse for an accepted waybill. */
    private static Map<String, Object> waybillAnswer(StubState state, StubState.Manifest m, String waybill,
                                                     StubState.Consignment c, String bucket) {
        if (c == null) {
            return Shapes.obj("waybillNo", waybill, "consignmentStatus", "OVERAGE", "overageStatus", bucket,
                    "alreadyScanned", false);
        }
        StubState.Location dest = state.location(c.destLocId);
        String zip = c.consignee != null && c.consignee.address != null ? c.consignee.address.pincode : null;
        return Shapes.obj("waybillNo", c.waybillNo,
                "address", line(c.consignee),
                "destinationPincode", zip,
                "customerId", c.customerId,
                "nextLocation", dest != null ? dest.name : null,
                "consignmentStatus", "OVERAGE".equals(bucket) ? "OVERAGE" : c.consignmentStatus,
                "overageStatus", bucket,
                "alreadyScanned", false);
    }

    private static String line(StubState.Consignee c) {
        if (c == null || c.address == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        for (String p : new String[]{c.address.address1, c.address.address2, c.address.landmark}) {
            if (p != null && !p.isEmpty()) {
                parts.add(p);
            }
        }
        return String.join(", ", parts);
    }

    /** QC passes when every parameter has the expected answer. */
    private static boolean qcPass(JsonObject qcDetails, JsonObject answers) {
        for (JsonElement p : qcDetails.getAsJsonArray("qc_params")) {
            JsonObject param = p.getAsJsonObject();
            String answer = Req.str(answers, param.get("code").getAsString());
            JsonObject option = find(param.getAsJsonArray("options"), "code", answer);
            if (option == null || !option.get("is_expected_answer").getAsBoolean()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The bag's waybills in one list: Pending (in the bag, not yet scanned), Overage (scanned here
     * without being in the bag) or SCANNED (every waybill scanned in this unload); null for any
     * other status.
     */
    private static List<String> waybills(StubState.Manifest m, String status) {
        if ("Pending".equalsIgnoreCase(status)) {
            List<String> pending = new ArrayList<>();
            for (String waybill : m.waybills) {
                if (!m.scanned.contains(waybill)) {
                    pending.add(waybill);
                }
            }
            return pending;
        }
        if ("Overage".equalsIgnoreCase(status)) {
            return m.overage;
        }
        if ("SCANNED".equalsIgnoreCase(status)) {
            List<String> all = new ArrayList<>(m.scanned);
            all.addAll(m.overage);
            return all;
        }
        return null;
    }

    /** The reason list for Pending or Overage from config.consignmentReasons. */
    private static JsonArray reasons(StubState state, String status) {
        JsonObject all = state.config.getAsJsonObject("consignmentReasons");
        return "Overage".equalsIgnoreCase(status) ? all.getAsJsonArray("overage") : all.getAsJsonArray("pending");
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (array == null || value == null) {
            return null;
        }
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    /**
     * ManifestScanResponse: the bag (ManifestBo) with scannedCount (every waybill scanned in this
     * unload, overage included) and pendingCount (bag waybills not yet scanned).
     */
    private static Map<String, Object> counts(StubState state, StubState.Manifest m, String loc) {
        StubState.Location dest = state.location(m.destLocId);
        Map<String, Object> manifest = Shapes.obj(
                "id", m.id,
                "code", m.code,
                "manifestCode", m.code,
                "status", m.status,
                "isLocked", m.isLocked,
                "destLocId", m.destLocId,
                "destLocName", dest != null ? dest.name : null,
                "destinationLocName", dest != null ? dest.name : null,
                "scannedAtDestination", loc.equals(m.destLocId),
                "shipmentCount", m.waybills.size(),
                "totalShipmentCount", m.waybills.size(),
                "createdAt", Shapes.time(m.createdAt),
                "updatedAt", Shapes.time(m.updatedAt));
        return Shapes.obj("manifest", manifest,
                "pendingCount", waybills(m, "Pending").size(),
                "scannedCount", m.scanned.size() + m.overage.size());
    }
}
