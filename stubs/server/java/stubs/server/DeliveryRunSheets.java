package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Forward DRS endpoints of a branch: the riders, the DRS inventory (consignments that can go on a
 * DRS), creating a PENDING DRS, linking and de-linking its waybills, and its details. Answers are
 * bare models (lm style) except the b2b unassigned list, which is an envelope.
 */
final class DeliveryRunSheets {

    private DeliveryRunSheets() {
    }

    static void register(Router router, StubState state) {
        Shapes shapes = new Shapes(state);

        // users(): the riders of the user's location as {userDetails:[{id,name,mobileNumber}]}.
        router.get("/fefmlm/riders", req -> {
            List<Map<String, Object>> riders = new ArrayList<>();
            for (StubState.Rider r : state.riders) {
                if (req.user.locationId.equals(r.locationId)) {
                    riders.add(Shapes.rider(r));
                }
            }
            return Reply.ok(Shapes.obj("userDetails", riders));
        });

        // drs_consignments_count: {count} of the location's DRS inventory.
        router.get("/lm/v1/drs/consignments/count", req ->
                Reply.ok(Shapes.obj("count", inventory(state, req.user.locationId).size())));

        // drs_consignments: ?pageNo (1-based)&pageSize -> {consignments:[CONS]} of the inventory.
        router.get("/lm/v1/drs/consignments", req -> {
            List<StubState.Consignment> all = inventory(state, req.user.locationId);
            int pageSize = Math.max(1, parse(req.query("pageSize"), 10));
            int pageNo = Math.max(1, parse(req.query("pageNo"), 1));
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) {
                page.add(shapes.consignment(all.get(i)));
            }
            return Reply.ok(Shapes.obj("consignments", page));
        });

        // unassigned: {filters:{pageSize,pageNo,...}} -> envelope {consignments, currentPageNo,
        // totalCount}, the same forward inventory as drs_consignments.
        router.post("/b2b/v1/consignments/unassigned", req -> {
            JsonObject filters = Req.obj(req.json(), "filters");
            int pageSize = Math.max(1, Req.integer(filters, "pageSize", 10));
            int pageNo = Math.max(1, Req.integer(filters, "pageNo", 1));
            List<StubState.Consignment> all = inventory(state, req.user.locationId);
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) {
                page.add(shapes.consignment(all.get(i)));
            }
            return Reply.envelope(200, "Success", Shapes.obj("consignments", page, "currentPageNo", pageNo,
                    "totalCount", all.size()));
        });

        // lm_drs: {drsCode, drsUserId} -> creates an empty PENDING forward DRS for a rider of the
        // location; answered as plain text.
        router.post("/lm/v1/drs", req -> {
            String code = Req.str(req.json(), "drsCode");
            StubState.Rider rider = state.rider(Req.str(req.json(), "drsUserId"));
            if (code == null || code.trim().isEmpty()) {
                throw new StubError(400, "DRS code is missing");
            }
            if (rider == null || !req.user.locationId.equals(rider.locationId)) {
                throw new StubError(400, "Rider not found at this location");
            }
            if (state.drs(code.trim()) != null) {
                throw new StubError(409, "DRS " + code.trim() + " already exists");
            }
            StubState.Drs d = new StubState.Drs();
            d.id = state.nextId("DRS-");
            d.drsCode = code.trim();
            d.drsType = "FORWARD";
            d.riderId = rider.id;
            d.locationId = req.user.locationId;
            d.drsStatus = "PENDING";
            d.createdAt = state.now();
            d.updatedAt = d.createdAt;
            state.drs.add(d);
            return Reply.text("DRS " + d.drsCode + " created");
        });

        // drs_details: the DRS with its consignments.
        router.get("/lm/v1/drs/{code}", req -> Reply.ok(shapes.drs(drsHere(state, req))));

        // drs_consignment_scan: ?waybillNo&scanInputType -> links an inventory waybill to a PENDING
        // DRS; answers {waybillNo, consignmentStatus, address, pincode, drsCode, waybillCount}.
        router.put("/lm/v1/drs/{code}/waybill", req -> {
            StubState.Drs d = pending(drsHere(state, req));
            String waybill = req.query("waybillNo") == null ? "" : req.query("waybillNo").trim();
            StubState.Consignment c = state.consignment(waybill);
            if (c == null) {
                throw new StubError(404, "Waybill " + waybill + " not found");
            }
            StubState.Drs on = state.openDrsOf(c.waybillNo);
            if (on != null) {
                throw new StubError(400, "Waybill " + c.waybillNo + " is already on DRS " + on.drsCode);
            }
            if (!inInventory(state, c, d.locationId)) {
                throw new StubError(400, "Waybill " + c.waybillNo + " is not in DRS inventory at "
                        + state.location(d.locationId).name);
            }
            d.waybills.add(c.waybillNo);
            d.updatedAt = state.now();
            c.podStatus = null;
            c.updatedAt = d.updatedAt;
            StubState.Address a = c.consignee != null ? c.consignee.address : null;
            return Reply.ok(Shapes.obj("waybillNo", c.waybillNo, "consignmentStatus", c.consignmentStatus,
                    "address", a != null ? a.address1 + ", " + a.address2 : null,
                    "pincode", a != null ? a.pincode : null, "drsCode", d.drsCode, "waybillCount", d.waybills.size()));
        });

        // drs_consignment_de_link: takes a waybill off a PENDING DRS, back into inventory.
        router.delete("/lm/v1/drs/{code}/waybill/{waybillNo}", req -> {
            StubState.Drs d = pending(drsHere(state, req));
            String waybill = req.param("waybillNo");
            for (int i = 0; i < d.waybills.size(); i++) {
                if (d.waybills.get(i).equalsIgnoreCase(waybill)) {
                    d.waybills.remove(i);
                    d.updatedAt = state.now();
                    return Reply.text("Waybill " + waybill + " de-linked from " + d.drsCode);
                }
            }
            throw new StubError(400, "Waybill " + waybill + " is not on DRS " + d.drsCode);
        });
    }

    /**
     * The DRS inventory rule, shared with the dashboard's count: a forward consignment in-scanned
     * at the location, delivered from it, not delivered, on no open DRS and in no bag leaving it.
     */
    static boolean inInventory(StubState state, StubState.Consignment c, String loc) {
        return "FORWARD".equals(c.flowType) && loc.equals(c.locationId) && c.inScanned && loc.equals(c.destLocId)
                && !"DEL".equals(c.consignmentStatus) && state.openDrsOf(c.waybillNo) == null
                && state.outboundManifestOf(c.waybillNo, loc) == null;
    }

    private static List<StubState.Consignment> inventory(StubState state, String loc) {
        List<StubState.Consignment> list = new ArrayList<>();
        for (StubState.Consignment c : state.consignments) {
            if (inInventory(state, c, loc)) {
                list.add(c);
            }
        }
        return list;
    }

    /** The path's DRS when it belongs to the user's location, else HTTP 404. */
    private static StubState.Drs drsHere(StubState state, Req req) {
        StubState.Drs d = state.drs(req.param("code"));
        if (d == null || !req.user.locationId.equals(d.locationId)) {
            throw new StubError(404, "DRS " + req.param("code") + " not found");
        }
        return d;
    }

    /** The DRS itself when it is still PENDING (its waybills can change), else HTTP 400. */
    private static StubState.Drs pending(StubState.Drs d) {
        if (!"PENDING".equals(d.drsStatus)) {
            throw new StubError(400, "DRS " + d.drsCode + " is " + d.drsStatus + " and cannot be changed");
        }
        return d;
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
