package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * RTO DRSs: runs that hand RTO waybills at the branch back to their shipper. The partner's shippers
 * and employees, a waybill's validation for a shipper, creating an RTO DRS and adding waybills to
 * it (both POST /b2c/v1/rto/drs/update), listing and reading RTO DRSs, and closing one (PENDING ->
 * CLOSED) with the receiver and the proof. All answer in the envelope except the employees.
 */
final class RtoDrs {

    private RtoDrs() {
    }

    static void register(Router router, StubState state) {
        Shapes shapes = new Shapes(state);

        // shippers(partner): {customers:[{id,name,code}]}.
        router.get("/b2b/v1/partners/{partner}/shipper-customers", req -> {
            List<Map<String, Object>> customers = new ArrayList<>();
            for (StubState.Customer c : state.customers) {
                customers.add(Shapes.obj("id", c.id, "name", c.name, "code", c.code));
            }
            return Reply.envelope(200, "OK", Shapes.obj("customers", customers));
        });

        // users(partner): {userDetails:[USER]}, the employees (riders) of the user's location.
        router.get("/b2b/v1/partners/{partner}/users", req -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (StubState.Rider r : state.riders) {
                if (req.user.locationId.equals(r.locationId)) {
                    users.add(Shapes.rider(r));
                }
            }
            return Reply.ok(Shapes.obj("userDetails", users));
        });

        // fetch_rto_drs: {filters:{pageSize,pageNo,drsStatuses?}} -> {drses, currentPageNo}, the RTO
        // DRSs of the location, newest first.
        router.post("/b2c/v1/rto/drs/fetch", req -> {
            JsonObject filters = Req.obj(req.json(), "filters");
            int pageSize = Math.max(1, Req.integer(filters, "pageSize", 10));
            int pageNo = Math.max(1, Req.integer(filters, "pageNo", 1));
            List<String> statuses = Req.strings(filters, "drsStatuses");
            List<StubState.Drs> matching = new ArrayList<>();
            for (StubState.Drs d : state.drs) {
                if ("RTO".equals(d.drsType) && req.user.locationId.equals(d.locationId)
                        && (statuses == null || statuses.isEmpty() || statuses.contains(d.drsStatus))) {
                    matching.add(d);
                }
            }
            matching.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < matching.size() && i < pageNo * pageSize; i++) {
                page.add(drs(state, shapes, matching.get(i)));
            }
            return Reply.envelope(200, "OK", Shapes.obj("drses", page, "currentPageNo", pageNo));
        });

        // get_rto_drs: {drses:[DRS]}.
        router.get("/b2c/v1/rto/drs/{drs_id}", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(drs(state, shapes, rtoDrs(state, req, req.param("drs_id"))));
            return Reply.envelope(200, "OK", Shapes.obj("drses", list));
        });

        // validate_consignment: {waybillNo, customerId} -> {valid:true, consignment}; refused with
        // 400 when the waybill is not an RTO in-scanned here for that shipper, or is on an open DRS
        // or in a bag from here.
        router.post("/b2c/v1/rto/drs/validate/consignment", req -> {
            JsonObject body = req.json();
            StubState.Consignment c = validRto(state, req, Req.str(body, "waybillNo"), Req.str(body, "customerId"));
            return Reply.envelope(200, "OK", Shapes.obj("valid", true, "consignment", shapes.consignment(c),
                    "message", c.waybillNo + " can go back to " + state.customer(c.customerId).name));
        });

        // create_rto_drs / rto_drs_update: without drsId {drsCode, drsUserId, customerId, waybills[]}
        // creates a PENDING RTO DRS; with drsId adds the waybills to it. Each waybill must pass the
        // validation. Answers {drs, responses:[{awbNo, sync}]} so both callers' models read it.
        router.post("/b2c/v1/rto/drs/update", req -> {
            JsonObject body = req.json();
            String drsId = Req.str(body, "drsId");
            StubState.Drs d;
            if (drsId == null) {
                String riderId = Req.str(body, "drsUserId");
                String customerId = Req.str(body, "customerId");
                String code = Req.str(body, "drsCode");
                if (state.rider(riderId) == null || state.customer(customerId) == null || code == null) {
                    throw new StubError(400, "A DRS code, an employee and a shipper are needed");
                }
                if (state.drs(code) != null) {
                    throw new StubError(400, "DRS " + code + " already exists");
                }
                d = new StubState.Drs();
                d.id = state.nextId("RDRS");
                d.drsCode = code;
                d.drsType = "RTO";
                d.riderId = riderId;
                d.customerId = customerId;
                d.locationId = req.user.locationId;
                d.drsStatus = "PENDING";
                d.createdAt = state.now();
            } else {
                d = rtoDrs(state, req, drsId);
                if (!"PENDING".equals(d.drsStatus)) {
                    throw new StubError(400, "DRS " + d.drsCode + " is " + d.drsStatus + " and can no longer change");
                }
            }
            List<String> waybills = Req.strings(body, "waybills");
            List<Map<String, Object>> responses = new ArrayList<>();
            if (waybills != null) {
                for (String w : waybills) {
                    validRto(state, req, w, d.customerId);
                }
                for (String w : waybills) {
                    StubState.Consignment c = state.consignment(w);
                    d.waybills.add(c.waybillNo);
                    responses.add(Shapes.obj("awbId", c.id, "awbNo", c.waybillNo, "sync", true));
                }
            }
            d.updatedAt = state.now();
            if (drsId == null) {
                state.drs.add(d);
            }
            return Reply.envelope(200, "OK", Shapes.obj("drs", drs(state, shapes, d), "responses", responses));
        });

        // close_rto_drs: {drsId, receiverName, mobileNumber, signatureUrl?, imageUrls?[]} -> the
        // DRS CLOSED with its receiver and proof; its waybills are back with the shipper (RTD), so
        // they leave the branch's stock.
        router.post("/b2c/v1/rto/drs/close", req -> {
            JsonObject body = req.json();
            StubState.Drs d = rtoDrs(state, req, Req.str(body, "drsId"));
            if ("CLOSED".equals(d.drsStatus)) {
                throw new StubError(400, "DRS " + d.drsCode + " is already closed");
            }
            String name = Req.str(body, "receiverName");
            String mobile = Req.str(body, "mobileNumber");
            if (name == null || name.trim().isEmpty() || mobile == null || mobile.trim().isEmpty()) {
                throw new StubError(400, "The receiver's name and mobile number are needed");
            }
            d.receiverName = name.trim();
            d.receiverMobile = mobile.trim();
            String signature = Req.str(body, "signatureUrl");
            if (signature != null) {
                d.proofUrls.add(signature);
            }
            List<String> images = Req.strings(body, "imageUrls");
            if (images != null) {
                d.proofUrls.addAll(images);
            }
            for (StubState.Consignment c : state.consignmentsOf(d)) {
                c.consignmentStatus = "RTD";
                c.locationId = null;
                c.inScanned = false;
                c.updatedAt = state.now();
            }
            d.drsStatus = "CLOSED";
            d.updatedAt = state.now();
            return Reply.envelope(200, "DRS " + d.drsCode + " closed", Shapes.obj("drs", drs(state, shapes, d)));
        });
    }

    /** The RTO DRS of the user's location with that id, else 404. */
    private static StubState.Drs rtoDrs(StubState state, Req req, String id) {
        for (StubState.Drs d : state.drs) {
            if ("RTO".equals(d.drsType) && d.id.equals(id) && req.user.locationId.equals(d.locationId)) {
                return d;
            }
        }
        throw new StubError(404, "RTO DRS " + id + " not found");
    }

    /**
     * The consignment when it is an RTO/RTS in-scanned here for the shipper, on no open DRS and in
     * no bag from here, else 400.
     */
    private static StubState.Consignment validRto(StubState state, Req req, String waybill, String customerId) {
        StubState.Consignment c = waybill == null ? null : state.consignment(waybill.trim());
        if (c == null) {
            throw new StubError(404, "Waybill " + waybill + " not found");
        }
        StubState.Customer customer = state.customer(customerId);
        if (!("RTO".equals(c.flowType) || "RTS".equals(c.flowType)) || !req.user.locationId.equals(c.locationId)
                || !c.inScanned || customer == null || !customer.id.equals(c.customerId)) {
            throw new StubError(400, "Waybill " + c.waybillNo + " is not an RTO of "
                    + (customer == null ? "this shipper" : customer.name) + " at " + state.location(req.user.locationId).name);
        }
        StubState.Drs open = state.openDrsOf(c.waybillNo);
        if (open != null) {
            throw new StubError(400, "Waybill " + c.waybillNo + " is already on DRS " + open.drsCode);
        }
        Manifests.notBagged(state, c, req.user.locationId);
        return c;
    }

    /** DRS with the shipper as customer; the employee is the drsUser. */
    private static Map<String, Object> drs(StubState state, Shapes shapes, StubState.Drs d) {
        Map<String, Object> m = shapes.drs(d);
        m.put("customer", Shapes.customer(state.customer(d.customerId)));
        return m;
    }
}
