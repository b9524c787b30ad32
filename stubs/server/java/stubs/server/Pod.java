package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Doorstep proof of delivery (POST /b2b/v1/partner/{partner}/otc): each request's consignmentPodBO
 * marks its waybill delivered (DEL) or undelivered (UNDEL, with its reason) and is kept as the
 * waybill's POD. COD cash collected stays with the rider of the waybill's open DRS until that DRS
 * is closed, else it goes into the branch's COD ledger. Envelope answer with one itemResponse
 * {waybillNo, sync, reason} per request; the POD images arrive later as S3 PUTs.
 */
final class Pod {

    private Pod() {
    }

    static void register(Router router, StubState state) {
        router.post("/b2b/v1/partner/{partner}/otc", req -> {
            if (!state.partner.id.equals(req.param("partner"))) {
                throw new StubError(400, "Unknown partner " + req.param("partner"));
            }
            JsonArray requests = Req.array(req.json(), "requests");
            if (requests == null || requests.size() == 0) {
                throw new StubError(400, "No POD requests");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement e : requests) {
                JsonObject request = e.getAsJsonObject();
                JsonObject pod = Req.obj(request, "consignmentPodBO");
                String waybill = Req.str(request, "wayBillNo");
                String refused = record(state, req, waybill, pod);
                items.add(Shapes.obj("waybillNo", waybill, "sync", refused == null, "reason", refused));
            }
            return Reply.envelope(200, "Success", Shapes.obj("itemResponse", items));
        });
    }

    /**
     * Records one POD; returns why it was refused, or null when it was recorded.
     */
    private static String record(StubState state, Req req, String waybill, JsonObject pod) {
        StubState.Consignment c = waybill == null ? null : state.consignment(waybill.trim());
        if (c == null || pod == null) {
            return "Waybill " + waybill + " not found";
        }
        if ("DEL".equals(c.podStatus)) {
            return "Waybill " + c.waybillNo + " is already delivered";
        }
        String status = Req.str(pod, "shipmentStatus");
        if ("UNDEL".equals(status)) {
            String reason = Req.str(pod, "reason");
            if (reason == null || reason.trim().isEmpty()) {
                return "Give the reason waybill " + c.waybillNo + " was not delivered";
            }
            c.attempts++;
        } else if (!"DEL".equals(status)) {
            return "Unknown shipment status " + status;
        }
        c.podStatus = status;
        c.consignmentStatus = status;
        c.updatedAt = state.now();
        state.pods.put(c.waybillNo, pod);
        String cash = Req.str(pod, "codAmountCollected");
        if ("DEL".equals(status) && "CASH".equals(Req.str(pod, "paymentType")) && cash != null
                && state.openDrsOf(c.waybillNo) == null) {
            StubState.CodCollection entry = new StubState.CodCollection();
            entry.id = state.nextId("COD-");
            entry.locationId = req.user.locationId;
            entry.userId = req.user.id;
            entry.amount = Double.parseDouble(cash);
            entry.collectedAt = state.now();
            state.codLedger.add(entry);
        }
        return null;
    }
}
