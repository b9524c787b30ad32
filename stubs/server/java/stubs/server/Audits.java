package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Hub audits (bare models): a location has at most one open audit, which every user of the
 * location scans into without naming it. Expected stock is what is in-scanned at the location;
 * closing counts found (scanned and expected), missing (expected, not scanned) and unexpected
 * (scanned, not expected) from that state.
 */
final class Audits {

    private Audits() {
    }

    static void register(Router router, StubState state) {
        // create_audit_rearch: {action:"CREATE", auditInfoBO:{locationId}} -> the new Audit; the
        // user's location is audited, and refused while it already has an open audit.
        router.post("/hub/audit", req -> {
            String loc = req.user.locationId;
            StubState.Audit open = openAudit(state, loc);
            if (open != null) {
                throw new StubError(400, "Audit " + open.auditId + " is already in progress at "
                        + state.location(loc).name + "; join it from the list");
            }
            StubState.Audit a = new StubState.Audit();
            a.id = state.nextId("");
            a.auditId = "AUD-" + a.id;
            a.locationId = loc;
            a.userId = req.user.id;
            a.userName = req.user.name;
            a.createdAt = state.now();
            state.audits.add(a);
            return Reply.ok(audit(state, a));
        });

        // rearch_audit_scan: {waybillNo, scanType} -> AuditScanResponse; adds the waybill to the
        // location's open audit; a waybill not expected here is answered as UNEXPECTED.
        router.put("/hub/audit/scan", req -> {
            StubState.Audit a = openAudit(state, req.user.locationId);
            if (a == null) {
                throw new StubError(400, "No audit is in progress at this location");
            }
            String waybill = Req.str(req.json(), "waybillNo");
            if (waybill == null || waybill.trim().isEmpty()) {
                throw new StubError(400, "Waybill number is missing");
            }
            waybill = waybill.trim().toUpperCase();
            if (a.scanned.contains(waybill)) {
                throw new StubError(400, "Waybill " + waybill + " is already scanned in this audit");
            }
            a.scanned.add(waybill);
            StubState.Consignment c = state.consignment(waybill);
            Map<String, Object> reply = Shapes.obj("waybillNo", waybill);
            if (c != null) {
                reply.put("consignmentStatus", c.consignmentStatus);
                reply.put("numberOfAttempts", c.attempts);
                reply.put("isPriority", c.isPriority);
                reply.put("flowType", c.flowType);
            }
            if (!expected(c, a.locationId)) {
                reply.put("overageStatus", "UNEXPECTED");
            }
            return Reply.ok(reply);
        });

        // audits_close: {} -> GeneralResponse; closes the location's open audit and fixes its counts.
        router.put("/hub/audit/close", req -> {
            StubState.Audit a = openAudit(state, req.user.locationId);
            if (a == null) {
                throw new StubError(400, "No audit is in progress at this location");
            }
            int found = 0;
            for (String waybill : a.scanned) {
                if (expected(state.consignment(waybill), a.locationId)) {
                    found++;
                }
            }
            int expectedCount = 0;
            for (StubState.Consignment c : state.consignments) {
                if (expected(c, a.locationId)) {
                    expectedCount++;
                }
            }
            a.found = found;
            a.missing = expectedCount - found;
            a.unexpected = a.scanned.size() - found;
            a.isFinished = true;
            a.finishUserName = req.user.name;
            return Reply.ok(Shapes.obj("status", Shapes.obj("code", 200, "message", "Audit " + a.auditId + " closed")));
        });

        // rearch_audits: {pageSize, pageNo} -> {totalCount, auditInfos:[Audit]}, the audits of the
        // user's location, newest first, 1-based pages.
        router.post("/hub/audit/list", req -> {
            int pageSize = Math.max(1, Req.integer(req.json(), "pageSize", 10));
            int pageNo = Math.max(1, Req.integer(req.json(), "pageNo", 1));
            List<StubState.Audit> matching = new ArrayList<>();
            for (StubState.Audit a : state.audits) {
                if (a.locationId.equals(req.user.locationId)) {
                    matching.add(0, a);
                }
            }
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < matching.size() && i < pageNo * pageSize; i++) {
                page.add(audit(state, matching.get(i)));
            }
            return Reply.ok(Shapes.obj("totalCount", matching.size(), "auditInfos", page));
        });
    }

    /** The location's audit not yet closed, or null. */
    private static StubState.Audit openAudit(StubState state, String loc) {
        for (StubState.Audit a : state.audits) {
            if (!a.isFinished && a.locationId.equals(loc)) {
                return a;
            }
        }
        return null;
    }

    /** Whether the consignment is stock of the location: in-scanned there. Unknown ones are not. */
    private static boolean expected(StubState.Consignment c, String loc) {
        return c != null && loc.equals(c.locationId) && c.inScanned;
    }

    /**
     * The app's Audit model; the found/missing/unexpected counts (strings, as the model keeps them)
     * go out only once the audit is closed, found as inlocationCount.
     */
    private static Map<String, Object> audit(StubState state, StubState.Audit a) {
        Map<String, Object> m = Shapes.obj("id", a.id, "auditId", a.auditId, "locationId", a.locationId,
                "partnerId", state.partner.id, "userId", a.userId, "userName", a.userName,
                "createdAt", Shapes.time(a.createdAt), "isFinished", a.isFinished,
                "scannedCount", a.scanned.size());
        if (a.isFinished) {
            m.put("inlocationCount", Integer.toString(a.found));
            m.put("missingCount", Integer.toString(a.missing));
            m.put("unexpectedCount", Integer.toString(a.unexpected));
            m.put("finishAuditUserName", a.finishUserName);
        }
        return m;
    }
}
