package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Outbound bags (forward and RTO manifests) made at the signed-in user's location: codes, the
 * destinations a bag may go to, creation, linking and de-linking waybills, lock/unlock, delete,
 * re-coding, the bag lists and counts, and the RTO waybills not yet bagged. A bag stays PENDING
 * while it is at its origin; locking it closes it to scans until it is unlocked.
 */
final class Manifests {

    private Manifests() {
    }

    static void register(Router router, StubState state) {
        Shapes shapes = new Shapes(state);
        // Codes handed out by hub_manifest_code, so the generator never gives one twice.
        Set<String> reserved = new HashSet<>();

        // hub_manifest_code: a fresh code unused by any bag, e.g. "MB-L1-1001".
        router.get("/hub/manifest/code", req -> {
            String code;
            do {
                code = state.nextId("MB-" + req.user.locationId + "-");
            } while (reserved.contains(code) || codeInUse(state, code));
            reserved.add(code);
            return Reply.ok(Shapes.obj("manifestCode", code));
        });

        // manifest_forward_destination_locations / manifest_destination_locations: {locations:[LOC]}.
        router.get("/hub/manifest/destination/location", req -> Reply.ok(destinations(state, req.user)));
        router.get("/hub/rto/manifest/destination/location", req -> Reply.ok(destinations(state, req.user)));

        // manifest_create / rto_manifest_create: {manifestCode, destLocationId} -> MANIFEST.
        router.post("/hub/manifest", req -> Reply.ok(shapes(state, shapes, create(state, req, "FORWARD"))));
        router.post("/hub/rto/manifest", req -> Reply.ok(shapes(state, shapes, create(state, req, "RTO"))));

        // rto_manifest_hydra: the bag by code, with its consignments, as {manifests:[MANIFEST]}.
        router.get("/b2b/v1/manifest/fetch/{code}", req -> {
            StubState.Manifest m = state.manifest(req.param("code"));
            if (m == null) {
                return Reply.envelope(404, "Manifest " + req.param("code") + " not found", null);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(shapes(state, shapes, m));
            return Reply.envelope(200, "OK", Shapes.obj("manifests", list, "currentPageNo", 1, "totalCount", 1));
        });

        // manifest_fetch_hydra: {filters:{flowTypes, originatedLocIds, statuses, isActive, pageNo,
        // pageSize}} -> {manifests, currentPageNo, totalCount}, newest first, 1-based pages.
        router.post("/b2b/v1/manifest/fetch", req -> {
            JsonObject filters = Req.obj(req.json(), "filters");
            List<String> flows = Req.strings(filters, "flowTypes");
            List<String> origins = Req.strings(filters, "originatedLocIds");
            List<String> statuses = Req.strings(filters, "statuses");
            int pageSize = Math.max(1, Req.integer(filters, "pageSize", 10));
            int pageNo = Math.max(1, Req.integer(filters, "pageNo", 1));
            List<StubState.Manifest> matching = new ArrayList<>();
            for (StubState.Manifest m : state.manifests) {
                if (m.isActive && (flows == null || flows.contains(m.flowType))
                        && (origins == null || origins.contains(m.originLocId))
                        && (statuses == null || statuses.contains(m.status))) {
                    matching.add(m);
                }
            }
            matching.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < matching.size() && i < pageNo * pageSize; i++) {
                page.add(shapes(state, shapes, matching.get(i)));
            }
            return Reply.envelope(200, "OK", Shapes.obj("manifests", page, "currentPageNo", pageNo,
                    "totalCount", matching.size()));
        });

        // rto_manifest_waybill_count_hydra (and waybill_scan_count): {filters:{flowTypes,
        // destinationLocationIds}} -> {totalCount, count}: waybills here, not yet bagged, that a bag
        // to one of those destinations could take. The statuses filter is not applied: the
        // unbagged set is defined by place, flow and destination.
        router.post("/b2b/v1/consignments/unassigned/count", req -> {
            JsonObject filters = Req.obj(req.json(), "filters");
            List<String> flows = Req.strings(filters, "flowTypes");
            List<String> dests = Req.strings(filters, "destinationLocationIds");
            int n = 0;
            for (StubState.Consignment c : state.consignments) {
                if ((flows == null || flows.contains(c.flowType)) && (dests == null || dests.contains(c.destLocId))
                        && bagable(state, c, req.user.locationId)) {
                    n++;
                }
            }
            return Reply.envelope(200, "OK", Shapes.obj("totalCount", n, "count", n));
        });

        // rto_manifest_waybill_count: ?destinationLocId= -> MANIFEST-shaped {shipmentCount}: RTO/RTS
        // waybills here, not yet bagged, returning through that destination.
        router.get("/hub/rto/manifest/pending/waybill/count", req -> {
            int n = 0;
            for (StubState.Consignment c : state.consignments) {
                if (isRto(c) && c.destLocId != null && c.destLocId.equals(req.query("destinationLocId"))
                        && bagable(state, c, req.user.locationId)) {
                    n++;
                }
            }
            return Reply.ok(Shapes.obj("shipmentCount", n));
        });

        // forward_waybill_scan: ?scanInputType= {waybillNo, manifestCode, packetScanRequestDetails?}.
        router.put("/hub/manifest/waybill", req -> link(state, req, Req.str(req.json(), "manifestCode"),
                Req.str(req.json(), "waybillNo"), "FORWARD"));

        // rto_waybill_scan: /hub/rto/manifest/{code}/waybill/{waybill}?scanInputType= {packetScanRequestDetails?}.
        router.post("/hub/rto/manifest/{code}/waybill/{waybill}", req -> link(state, req, req.param("code"),
                req.param("waybill"), "RTO"));

        // forward_waybill_delink / rto_waybill_delink: the waybill leaves the open bag.
        router.delete("/hub/manifest/{code}/waybill/{waybill}", req -> delink(state, req, "FORWARD"));
        router.delete("/hub/rto/manifest/{code}/waybill/{waybill}", req -> delink(state, req, "RTO"));

        // manifest_delete: deactivates an empty bag of this location.
        router.delete("/hub/manifest/{code}", req -> {
            StubState.Manifest m = ownBag(state, req, req.param("code"), null);
            if (!m.waybills.isEmpty()) {
                throw new StubError(400, "Manifest " + m.code + " still holds " + m.waybills.size()
                        + " waybill(s); de-link them first");
            }
            m.isActive = false;
            m.updatedAt = state.now();
            return Reply.text("Manifest " + m.code + " deleted");
        });

        // manifest_lock_or_unlock: ?shouldLock=true closes a non-empty open bag to scans; false
        // reopens a locked bag that may still be unlocked (not yet dispatched).
        router.put("/hub/manifest/lock-unlock/{code}", req -> {
            StubState.Manifest m = ownBag(state, req, req.param("code"), null);
            boolean lock = "true".equalsIgnoreCase(req.query("shouldLock"));
            if (lock) {
                if (m.isLocked) {
                    throw new StubError(400, "Manifest " + m.code + " is already locked");
                }
                if (m.waybills.isEmpty()) {
                    throw new StubError(400, "Manifest " + m.code + " is empty; link a waybill before locking");
                }
                m.isLocked = true;
                m.unlockAllowed = true;
            } else {
                if (!m.isLocked) {
                    throw new StubError(400, "Manifest " + m.code + " is not locked");
                }
                if (!m.unlockAllowed) {
                    throw new StubError(400, "Manifest " + m.code + " can no longer be unlocked");
                }
                m.isLocked = false;
                m.unlockAllowed = false;
            }
            m.updatedAt = state.now();
            return Reply.text("Manifest " + m.code + (lock ? " locked" : " unlocked"));
        });

        // manifest_replace: {oldManifestCode, newManifestCode}: the bag takes the new, unused code
        // and keeps its waybills.
        router.put("/hub/manifest/replace", req -> {
            String newCode = Req.str(req.json(), "newManifestCode");
            StubState.Manifest m = ownBag(state, req, Req.str(req.json(), "oldManifestCode"), null);
            if (newCode == null || newCode.trim().isEmpty()) {
                throw new StubError(400, "New manifest code is missing");
            }
            if (codeInUse(state, newCode.trim())) {
                throw new StubError(400, "Manifest code " + newCode.trim() + " is already in use");
            }
            String old = m.code;
            m.code = newCode.trim().toUpperCase();
            m.updatedAt = state.now();
            return Reply.text("Manifest " + old + " replaced by " + m.code);
        });

        // rto_unassigned: {filters:{pageNo, pageSize, flowTypes}} -> {consignments, currentPageNo,
        // totalCount}: arrived waybills of those flows here, in no bag from here and on no open DRS.
        router.post("/b2c/v1/rto/unassigned", req -> {
            JsonObject filters = Req.obj(req.json(), "filters");
            List<String> flows = Req.strings(filters, "flowTypes");
            int pageSize = Math.max(1, Req.integer(filters, "pageSize", 10));
            int pageNo = Math.max(1, Req.integer(filters, "pageNo", 1));
            List<StubState.Consignment> matching = new ArrayList<>();
            for (StubState.Consignment c : state.consignments) {
                if ((flows == null ? isRto(c) : flows.contains(c.flowType))
                        && bagable(state, c, req.user.locationId)) {
                    matching.add(c);
                }
            }
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < matching.size() && i < pageNo * pageSize; i++) {
                page.add(shapes.consignment(matching.get(i)));
            }
            return Reply.envelope(200, "OK", Shapes.obj("consignments", page, "currentPageNo", pageNo,
                    "totalCount", matching.size()));
        });
    }

    /** The hubs a bag from the user's location may go to: every HUB other than that location. */
    private static Map<String, Object> destinations(StubState state, StubState.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (StubState.Location l : state.locations) {
            if ("HUB".equals(l.locationOpsType) && !l.id.equals(user.locationId)) {
                list.add(Shapes.location(l));
            }
        }
        return Shapes.obj("locations", list);
    }

    private static boolean isDestination(StubState state, StubState.User user, String locId) {
        StubState.Location l = locId == null ? null : state.location(locId);
        return l != null && "HUB".equals(l.locationOpsType) && !l.id.equals(user.locationId);
    }

    /** Whether any bag (active or not) already carries the code. */
    private static boolean codeInUse(StubState state, String code) {
        for (StubState.Manifest m : state.manifests) {
            if (m.code.equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isRto(StubState.Consignment c) {
        return "RTO".equals(c.flowType) || "RTS".equals(c.flowType);
    }

    /** In-scanned here, not delivered, in no bag leaving from here and on no open DRS. */
    private static boolean bagable(StubState state, StubState.Consignment c, String loc) {
        return loc.equals(c.locationId) && c.inScanned && !"DEL".equals(c.consignmentStatus)
                && !loc.equals(c.destLocId) && state.outboundManifestOf(c.waybillNo, loc) == null
                && state.openDrsOf(c.waybillNo) == null;
    }

    /** Creates an open bag of the flow from the user's location; the code must be new. */
    private static StubState.Manifest create(StubState state, Req req, String flowType) {
        String code = Req.str(req.json(), "manifestCode");
        String dest = Req.str(req.json(), "destLocationId");
        if (code == null || code.trim().isEmpty()) {
            throw new StubError(400, "Manifest code is missing");
        }
        if (codeInUse(state, code.trim())) {
            throw new StubError(400, "Manifest code " + code.trim() + " is already in use");
        }
        if (!isDestination(state, req.user, dest)) {
            throw new StubError(400, "Destination " + dest + " is not a valid destination for this location");
        }
        StubState.Manifest m = new StubState.Manifest();
        m.id = state.nextId("MN");
        m.code = code.trim().toUpperCase();
        m.flowType = flowType;
        m.originLocId = req.user.locationId;
        m.destLocId = dest;
        m.status = "PENDING";
        m.createdAt = state.now();
        m.updatedAt = m.createdAt;
        state.manifests.add(m);
        return m;
    }

    /**
     * The active bag with the code made at the user's location (of the flow, when one is given),
     * else HTTP 404.
     */
    private static StubState.Manifest ownBag(StubState state, Req req, String code, String flowType) {
        StubState.Manifest m = code == null ? null : state.manifest(code);
        if (m == null || !req.user.locationId.equals(m.originLocId) || (flowType != null && !flowType.equals(m.flowType))) {
            throw new StubError(404, "Manifest " + code + " not found at this location");
        }
        return m;
    }

    /**
     * Links one waybill to an open bag of the flow. 200 {waybillNo, consignment{cityName, zipcode}}
     * when linked, with consignment null when it already was; 206 {packetScanDTO} when the waybill is
     * packed and no matching packet scan came with it; 4xx with the reason otherwise.
     */
    private static Reply link(StubState state, Req req, String code, String waybill, String flowType) {
        StubState.Manifest m = ownBag(state, req, code, flowType);
        if (!"PENDING".equals(m.status) || m.isLocked) {
            throw new StubError(400, "Manifest " + m.code + " is locked");
        }
        StubState.Consignment c = waybill == null ? null : state.consignment(waybill.trim());
        if (c == null) {
            throw new StubError(404, "Waybill " + waybill + " not found");
        }
        if (m.waybills.contains(c.waybillNo)) {
            return Reply.ok(Shapes.obj("waybillNo", c.waybillNo));
        }
        String loc = req.user.locationId;
        StubState.Location here = state.location(loc);
        if ("RTO".equals(flowType) != isRto(c)) {
            throw new StubError(400, "Waybill " + c.waybillNo + " is a " + c.flowType + " shipment and cannot go in "
                    + ("RTO".equals(flowType) ? "an RTO" : "a forward") + " manifest");
        }
        if (!loc.equals(c.locationId) || !c.inScanned || "DEL".equals(c.consignmentStatus)) {
            throw new StubError(400, "Waybill " + c.waybillNo + " is not in-scanned at " + here.name);
        }
        if (!m.destLocId.equals(c.destLocId)) {
            StubState.Location bound = state.location(c.destLocId);
            throw new StubError(400, "Waybill " + c.waybillNo + " is bound for " + (bound != null ? bound.name : c.destLocId)
                    + ", not " + state.location(m.destLocId).name);
        }
        notBagged(state, c, loc);
        StubState.Drs drs = state.openDrsOf(c.waybillNo);
        if (drs != null) {
            throw new StubError(400, "Waybill " + c.waybillNo + " is on DRS " + drs.drsCode);
        }
        if (c.packetId != null) {
            JsonObject packet = Req.obj(req.json(), "packetScanRequestDetails");
            if (packet == null) {
                return Reply.json(206, Shapes.obj("waybillNo", c.waybillNo, "packetScanDTO",
                        Shapes.obj("id", c.packetId, "retryCount", 2, "cancelAllowed", false, "completeAllowed", false)));
            }
            if (!c.packetId.equalsIgnoreCase(Req.str(packet, "id"))) {
                throw new StubError(400, "Packet " + Req.str(packet, "id") + " does not belong to waybill " + c.waybillNo);
            }
        }
        m.waybills.add(c.waybillNo);
        m.updatedAt = state.now();
        StubState.Address a = c.consignee != null ? c.consignee.address : null;
        return Reply.ok(Shapes.obj("waybillNo", c.waybillNo, "consignment",
                Shapes.obj("cityName", a != null ? a.city : null, "zipcode", a != null ? a.pincode : null)));
    }

    /** Refuses, with HTTP 400, a waybill that is already in a bag leaving from the location. */
    static void notBagged(StubState state, StubState.Consignment c, String loc) {
        StubState.Manifest other = state.outboundManifestOf(c.waybillNo, loc);
        if (other != null) {
            throw new StubError(400, "Waybill " + c.waybillNo + " is already in manifest " + other.code);
        }
    }

    /** Takes the waybill out of an open bag of the flow; it returns to the unbagged waybills. */
    private static Reply delink(StubState state, Req req, String flowType) {
        StubState.Manifest m = ownBag(state, req, req.param("code"), flowType);
        if (m.isLocked) {
            throw new StubError(400, "Manifest " + m.code + " is locked");
        }
        String waybill = req.param("waybill");
        if (!m.waybills.removeIf(w -> w.equalsIgnoreCase(waybill))) {
            throw new StubError(404, "Waybill " + waybill + " is not in manifest " + m.code);
        }
        m.updatedAt = state.now();
        return Reply.text("Waybill " + waybill + " de-linked from " + m.code);
    }

    /**
     * MANIFEST: the bag with its consignments and destination. manifestStatus is what the list
     * shows: LOCKED for a locked bag still at its origin, else the bag's status.
     */
    private static Map<String, Object> shapes(StubState state, Shapes shapes, StubState.Manifest m) {
        List<Map<String, Object>> consignments = new ArrayList<>();
        for (String w : m.waybills) {
            StubState.Consignment c = state.consignment(w);
            if (c != null) {
                consignments.add(shapes.consignment(c));
            }
        }
        StubState.Location dest = state.location(m.destLocId);
        String shown = m.isLocked && "PENDING".equals(m.status) ? "LOCKED" : m.status;
        return Shapes.obj(
                "id", m.id,
                "manifestId", m.id,
                "manifestCode", m.code,
                "code", m.code,
                "flowType", m.flowType,
                "status", m.status,
                "manifestStatus", shown,
                "isLocked", m.isLocked,
                "unlockAllowed", m.unlockAllowed,
                "destLocId", m.destLocId,
                "destinationLoc", Shapes.location(dest),
                "destinationLocName", dest != null ? dest.name : null,
                "destLocName", dest != null ? dest.name : null,
                "nextLocation", Shapes.location(dest),
                "nextLocName", dest != null ? dest.name : null,
                "shipmentCount", consignments.size(),
                "totalShipmentCount", consignments.size(),
                "createdAt", Shapes.time(m.createdAt),
                "updatedAt", Shapes.time(m.updatedAt),
                "consignments", consignments);
    }
}
