package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Hub in-scan (POST /b2b/v1/consignments/scanNew): each waybill in the request is in-scanned at
 * the signed-in user's location. Answered as an envelope with status 202 and one InboundLink per
 * request item in response.responses.
 */
final class Inbound {

    private Inbound() {
    }

    static void register(Router router, StubState state) {
        Shapes shapes = new Shapes(state);

        // inbound_scan: {request:[{consignmentScan:{waybillNo,scanType,scanInputType?,consignment{waybillNo}},
        // type:"IN_SCAN",referenceId}]}.
        router.post("/b2b/v1/consignments/scanNew", req -> {
            JsonArray items = Req.array(req.json(), "request");
            if (items == null || items.size() == 0) {
                throw new StubError(400, "No scan in the request");
            }
            List<Map<String, Object>> responses = new ArrayList<>();
            for (JsonElement e : items) {
                JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String waybill = Req.str(Req.obj(item, "consignmentScan"), "waybillNo");
                if (waybill == null) {
                    waybill = Req.str(item, "referenceId");
                }
                responses.add(scan(state, shapes, req.user, waybill == null ? "" : waybill.trim()));
            }
            return Reply.envelope(202, "Scan processed", Shapes.obj("responses", responses));
        });
    }

    /**
     * In-scans one waybill at the user's location and returns its InboundLink:
     * <ul>
     * <li>expected (already assigned to this location, e.g. a rider's returning waybill, or inside
     * a bag headed here): it becomes INWARD (RTO_IN for RTO) here, in-scanned; sync true with the
     * consignment, its next location and scanResponse{locationCode (destination pincode), cpd};</li>
     * <li>known but expected elsewhere: taken in the same way, recorded as overage, and answered
     * with shipmentStatus OVERAGE;</li>
     * <li>unknown: recorded as overage; sync true with a consignmentScanBO of shipmentStatus OVERAGE
     * and no consignment (the scanner shows it as overage);</li>
     * <li>a repeat (already in-scanned here, or an unknown waybill already recorded here), a
     * delivered one, or one out for delivery: sync false with the reason, which the DRS closure
     * scan toasts and the hub scanner answers with its error tune.</li>
     * </ul>
     */
    static Map<String, Object> scan(StubState state, Shapes shapes, StubState.User user, String waybill) {
        String loc = user.locationId;
        StubState.Location here = state.location(loc);
        if (waybill.isEmpty()) {
            return refused(waybill, "Waybill number is missing");
        }
        StubState.Consignment c = state.consignment(waybill);
        if (c == null) {
            for (StubState.Overage o : state.overages) {
                if (o.waybillNo.equalsIgnoreCase(waybill) && loc.equals(o.locationId)) {
                    return refused(waybill, "Waybill " + waybill + " is already scanned at " + here.name);
                }
            }
            recordOverage(state, user, waybill, null);
            return Shapes.obj("sync", true, "referenceId", waybill, "awbNo", waybill,
                    "consignmentScanBO", Shapes.obj("id", state.nextId("SCAN-"), "waybillNo", waybill,
                            "scanType", "IN_SCAN", "shipmentStatus", "OVERAGE", "location", Shapes.location(here)));
        }
        if ("DEL".equals(c.consignmentStatus)) {
            return refused(waybill, "Waybill " + c.waybillNo + " is already delivered");
        }
        StubState.Drs drs = state.openDrsOf(c.waybillNo);
        if (drs != null && "IN_TRANSIT".equals(drs.drsStatus) && c.podStatus == null) {
            return refused(waybill, "Waybill " + c.waybillNo + " is out for delivery on " + drs.drsCode);
        }
        if (loc.equals(c.locationId) && c.inScanned) {
            return refused(waybill, "Waybill " + c.waybillNo + " is already in-scanned at " + here.name);
        }
        boolean expected = loc.equals(c.locationId) || state.inboundManifestOf(c.waybillNo, loc) != null;
        if (!expected) {
            recordOverage(state, user, c.waybillNo, c.id);
        }
        c.locationId = loc;
        c.inScanned = true;
        c.consignmentStatus = "RTO".equals(c.flowType) || "RTS".equals(c.flowType) ? "RTO_IN" : "INWARD";
        c.updatedAt = state.now();
        StubState.Location next = loc.equals(c.destLocId) ? here : state.location(c.destLocId);
        String zip = c.consignee != null && c.consignee.address != null ? c.consignee.address.pincode : null;
        return Shapes.obj("sync", true, "referenceId", waybill, "awbNo", c.waybillNo, "awbId", c.id,
                "consignmentScanBO", Shapes.obj("id", state.nextId("SCAN-"), "waybillNo", c.waybillNo,
                        "scanType", "IN_SCAN", "shipmentStatus", expected ? c.consignmentStatus : "OVERAGE",
                        "isPriority", c.isPriority, "consignment", shapes.scanConsignment(c, next),
                        "location", Shapes.location(here)),
                "scanResponse", Shapes.obj("locationCode", zip, "cpd", Shapes.time(c.expectedDeliveryDate)));
    }

    private static Map<String, Object> refused(String waybill, String reason) {
        return Shapes.obj("sync", false, "referenceId", waybill, "awbNo", waybill, "reason", reason);
    }

    private static void recordOverage(StubState state, StubState.User user, String waybill, String consignmentId) {
        StubState.Overage o = new StubState.Overage();
        o.waybillNo = waybill;
        o.consignmentId = consignmentId;
        o.locationId = user.locationId;
        o.userId = user.id;
        o.scannedAt = state.now();
        state.overages.add(o);
    }
}
