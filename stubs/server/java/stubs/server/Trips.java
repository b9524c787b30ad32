package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Inbound trips and the unload of their bags at the signed-in user's location: the trip list and
 * details, arrive/complete, the bag pre-check and unload scans (a bag headed elsewhere answers
 * MANISCAN003 until it is scanned again with the blockedMisrouteCode header), the unload counts,
 * validation, and the reasons for missing or overage bags (reasons come from config). All answers
 * are envelopes; business failures are status code 400 with the reason as message.
 */
final class Trips {

    private Trips() {
    }

    static void register(Router router, StubState state) {

        // trip_fetch: {pageSize,pageNo,startDate,endDate,tripStatuses?,originLocationIds?,routeIds?,
        // tripCode?,tripFetchType} -> {trips,currentPageNo,maxPage}; trips inbound to the user's
        // location started within the dates, newest first.
        router.post("/hydra/v1/trip/fetch", req -> {
            JsonObject body = req.json();
            int pageSize = Math.max(1, Req.integer(body, "pageSize", 10));
            int pageNo = Math.max(1, Req.integer(body, "pageNo", 1));
            String start = Req.str(body, "startDate");
            String end = Req.str(body, "endDate");
            List<String> statuses = Req.strings(body, "tripStatuses");
            List<String> origins = Req.strings(body, "originLocationIds");
            List<String> routes = Req.strings(body, "routeIds");
            String code = Req.str(body, "tripCode");
            List<StubState.Trip> matching = new ArrayList<>();
            for (StubState.Trip t : state.trips) {
                if (req.user.locationId.equals(t.destLocId)
                        && (start == null || t.createdAt >= (long) Double.parseDouble(start))
                        && (end == null || t.createdAt <= (long) Double.parseDouble(end))
                        && (statuses == null || statuses.contains(t.tripStatus))
                        && (origins == null || origins.contains(t.originLocId))
                        && (routes == null || routes.contains(t.routeId))
                        && (code == null || t.tripCode.toUpperCase().contains(code.trim().toUpperCase()))) {
                    matching.add(t);
                }
            }
            matching.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < matching.size() && i < pageNo * pageSize; i++) {
                page.add(trip(state, matching.get(i)));
            }
            int maxPage = (matching.size() + pageSize - 1) / pageSize;
            return Reply.envelope(200, "Success", Shapes.obj("trips", page, "currentPageNo", pageNo, "maxPage", maxPage));
        });

        // trip_fetch_shipment_count: {tripCode} -> {trips:[trip]}, the inbound trip with that code.
        router.post("/hydra/v1/trip/fetch/shipmentCount", req -> {
            String code = Req.str(req.json(), "tripCode");
            List<Map<String, Object>> trips = new ArrayList<>();
            for (StubState.Trip t : state.trips) {
                if (req.user.locationId.equals(t.destLocId) && t.tripCode.equalsIgnoreCase(code)) {
                    trips.add(trip(state, t));
                }
            }
            return Reply.envelope(200, "Success", Shapes.obj("trips", trips));
        });

        // trip_update: {tripId, action}: MARK_ARRIVED takes a PENDING trip to ARRIVED; COMPLETE_TRIP
        // takes an ARRIVED trip whose unload was validated to COMPLETED.
        router.post("/hydra/v1/trip/update", req -> {
            StubState.Trip t = inboundTrip(state, req, Req.str(req.json(), "tripId"));
            if (t == null) {
                return Reply.envelope(400, "Trip not found", null);
            }
            String action = Req.str(req.json(), "action");
            if ("MARK_ARRIVED".equals(action) && "PENDING".equals(t.tripStatus)) {
                t.tripStatus = "ARRIVED";
                t.arrivedAt = state.now();
            } else if ("COMPLETE_TRIP".equals(action) && "ARRIVED".equals(t.tripStatus) && t.validated) {
                t.tripStatus = "COMPLETED";
                t.completedAt = state.now();
            } else {
                return Reply.envelope(400, "Trip " + t.tripCode + " is " + t.tripStatus
                        + (t.validated || !"ARRIVED".equals(t.tripStatus) ? "" : " and not yet unloaded")
                        + "; " + action + " is not allowed", null);
            }
            t.updatedAt = state.now();
            List<Map<String, Object>> trips = new ArrayList<>();
            trips.add(trip(state, t));
            return Reply.envelope(200, "Trip updated", Shapes.obj("trips", trips));
        });

        // trip_manifest_summary: {locationIds, tripId} -> the unload counts of the trip.
        router.post("/hydra/v1/trip/fetch/manifest/summary", req -> {
            StubState.Trip t = inboundTrip(state, req, Req.str(req.json(), "tripId"));
            if (t == null) {
                return Reply.envelope(400, "Trip not found", null);
            }
            return Reply.envelope(200, "Success", summary(state, t));
        });

        // manifest_reason: the reasons for pending and overage bags, from config.reasons.
        router.get("/b2c/v1/manifest/reason", req -> {
            JsonObject reasons = Req.obj(state.config, "reasons");
            return Reply.envelope(200, "Success", Shapes.obj("pending", Req.array(reasons, "MANIFEST_PENDING"),
                    "overage", Req.array(reasons, "MANIFEST_OVERAGE")));
        });

        // manifest_scan_v3: {manifestCode, scanInputType}, a read-only pre-check: MANISCAN003 for a bag
        // headed elsewhere unless the header confirms it or it was already taken as misrouted.
        router.post("/b2c/v1/manifest/scan/v3", req -> {
            StubState.Manifest m = state.manifest(String.valueOf(Req.str(req.json(), "manifestCode")));
            if (m == null) {
                return Reply.envelope(400, "Bag " + Req.str(req.json(), "manifestCode") + " not found", null);
            }
            if (blockedAsMisroute(req, m)) {
                return misroute();
            }
            return Reply.envelope(200, "Success", Shapes.obj("manifest", manifest(state, m, null),
                    "alreadyScanned", !"IN_TRANSIT".equals(m.status)));
        });

        // trip_unload: {code, scanInputType, scanEntityType:MANIFEST, tripId}: takes the bag off the
        // arrived trip. A bag not on the trip is overage; one headed elsewhere is misrouted and needs
        // the blockedMisrouteCode header.
        router.post("/hydra/v1/trip/unload", req -> {
            JsonObject body = req.json();
            StubState.Trip t = inboundTrip(state, req, Req.str(body, "tripId"));
            if (t == null) {
                return Reply.envelope(400, "Trip not found", null);
            }
            if (!"ARRIVED".equals(t.tripStatus)) {
                return Reply.envelope(400, "Trip " + t.tripCode + " is " + t.tripStatus + ", not arrived", null);
            }
            StubState.Manifest m = state.manifest(String.valueOf(Req.str(body, "code")));
            if (m == null) {
                return Reply.envelope(400, "Bag " + Req.str(body, "code") + " not found", null);
            }
            if (t.unloaded.contains(m.code)) {
                return Reply.envelope(400, "Bag " + m.code + " is already unloaded", null);
            }
            if (!"IN_TRANSIT".equals(m.status)) {
                return Reply.envelope(400, "Bag " + m.code + " is not in transit", null);
            }
            if (blockedAsMisroute(req, m)) {
                return misroute();
            }
            boolean misrouted = !req.user.locationId.equals(m.destLocId);
            m.status = misrouted ? "MISROUTE" : "RECEIVED";
            m.updatedAt = state.now();
            t.unloaded.add(m.code);
            t.updatedAt = state.now();
            Map<String, Object> counts = summary(state, t);
            String bucket = misrouted ? "MISROUTE" : t.manifests.contains(m.code) ? null : "OVERAGE";
            return Reply.envelope(200, "Bag unloaded", Shapes.obj("manifest", manifest(state, m, null),
                    "pendingCount", counts.get("pendingManifestCount"),
                    "scannedCount", counts.get("scannedManifestCount"),
                    "overageStatus", t.manifests.contains(m.code) ? null : "OVERAGE",
                    "bucketName", bucket, "alreadyScanned", false));
        });

        // trip_validate: {tripId} -> the counts with validated true once every pending and overage
        // bag has a reason; the trip may then be completed.
        router.post("/hydra/v1/trip/unload/validate", req -> {
            StubState.Trip t = inboundTrip(state, req, Req.str(req.json(), "tripId"));
            if (t == null) {
                return Reply.envelope(400, "Trip not found", null);
            }
            if (!"ARRIVED".equals(t.tripStatus)) {
                return Reply.envelope(400, "Trip " + t.tripCode + " is " + t.tripStatus + ", not arrived", null);
            }
            int missing = 0;
            for (String code : pending(t)) {
                missing += t.reasons.containsKey(code) ? 0 : 1;
            }
            for (String code : overage(t)) {
                missing += t.reasons.containsKey(code) ? 0 : 1;
            }
            Map<String, Object> counts = summary(state, t);
            if (missing == 0) {
                t.validated = true;
                t.updatedAt = state.now();
                counts.put("validated", true);
                counts.put("message", "Trip " + t.tripCode + " is unloaded");
            } else {
                counts.put("validated", false);
                counts.put("message", missing + " pending or overage manifest(s) of trip " + t.tripCode
                        + " have no reason. Proceed to give the reasons.");
            }
            return Reply.envelope(200, "Success", counts);
        });

        // connection_manifest_fetch: {manifestStatus:Pending|Overage, tripId} -> {manifests}, the trip's
        // unscanned bags or the bags unloaded from it that were not on it, with any reason given.
        router.post("/b2c/v1/connection/manifest/fetch", req -> {
            StubState.Trip t = inboundTrip(state, req, Req.str(req.json(), "tripId"));
            if (t == null) {
                return Reply.envelope(400, "Trip not found", null);
            }
            String status = Req.str(req.json(), "manifestStatus");
            List<String> codes = "Overage".equalsIgnoreCase(status) ? overage(t) : pending(t);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String code : codes) {
                StubState.Manifest m = state.manifest(code);
                if (m != null) {
                    list.add(manifest(state, m, reasonText(state, t.reasons.get(m.code))));
                }
            }
            return Reply.envelope(200, "Success", Shapes.obj("manifests", list));
        });

        // manifest_update_reason: {tripId, reasonId, manifestCode}: records the reason for a pending
        // or overage bag of the trip; the reason must be one of config's for that kind of bag.
        router.post("/b2c/v1/manifest/update/reason", req -> {
            JsonObject body = req.json();
            StubState.Trip t = inboundTrip(state, req, Req.str(body, "tripId"));
            if (t == null) {
                return Reply.envelope(400, "Trip not found", null);
            }
            StubState.Manifest m = state.manifest(String.valueOf(Req.str(body, "manifestCode")));
            String kind = m == null ? null : pending(t).contains(m.code) ? "MANIFEST_PENDING"
                    : overage(t).contains(m.code) ? "MANIFEST_OVERAGE" : null;
            if (kind == null) {
                return Reply.envelope(400, "Bag " + Req.str(body, "manifestCode")
                        + " is neither pending nor overage on trip " + t.tripCode, null);
            }
            String reasonId = Req.str(body, "reasonId");
            if (!reasonIds(state, kind).contains(reasonId)) {
                return Reply.envelope(400, "Unknown reason " + reasonId, null);
            }
            t.reasons.put(m.code, reasonId);
            t.updatedAt = state.now();
            return Reply.envelope(200, "Reason updated",
                    Shapes.obj("manifest", manifest(state, m, reasonText(state, reasonId))));
        });

        // routes_inbound_trips -> {routes:[{id,name}]}, the routes of trips inbound to the location.
        router.get("/b2b/v1/routes/inbound-trips", req -> {
            Map<String, Object> routes = new LinkedHashMap<>();
            for (StubState.Trip t : state.trips) {
                if (req.user.locationId.equals(t.destLocId) && t.routeId != null) {
                    routes.put(t.routeId, Shapes.obj("id", t.routeId, "name", t.routeName));
                }
            }
            return Reply.envelope(200, "Success", Shapes.obj("routes", new ArrayList<>(routes.values())));
        });

        // partner_locations: {} -> {locations:[LOC]}, every location of the partner.
        router.post("/b2b/v1/partners/{partnerId}/locations/fetch", req -> {
            if (!state.partner.id.equals(req.param("partnerId"))) {
                throw new StubError(404, "Unknown partner " + req.param("partnerId"));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (StubState.Location l : state.locations) {
                list.add(Shapes.location(l));
            }
            return Reply.envelope(200, "Success", Shapes.obj("locations", list));
        });
    }

    /** The trip with this id when it is inbound to the user's location, else null. */
    private static StubState.Trip inboundTrip(StubState state, Req req, String tripId) {
        StubState.Trip t = tripId == null ? null : state.trip(tripId);
        return t != null && req.user.locationId.equals(t.destLocId) ? t : null;
    }

    /**
     * True when the bag is headed elsewhere, still in transit, and the request's
     * blockedMisrouteCode header does not name it: such a scan must be answered with MANISCAN003.
     */
    private static boolean blockedAsMisroute(Req req, StubState.Manifest m) {
        return !req.user.locationId.equals(m.destLocId) && "IN_TRANSIT".equals(m.status)
                && !m.code.equalsIgnoreCase(String.valueOf(req.header("blockedMisrouteCode")).trim());
    }

    private static Reply misroute() {
        Map<String, Object> status = Shapes.obj("code", 400, "message", "MANISCAN003", "customErrorCode", "MANISCAN003");
        return Reply.ok(Shapes.obj("status", status, "response", Shapes.obj()));
    }

    /** The trip's own bags not yet unloaded, in load order. */
    private static List<String> pending(StubState.Trip t) {
        List<String> list = new ArrayList<>();
        for (String code : t.manifests) {
            if (!t.unloaded.contains(code)) {
                list.add(code);
            }
        }
        return list;
    }

    /** Bags unloaded from the trip that were not on its load list. */
    private static List<String> overage(StubState.Trip t) {
        List<String> list = new ArrayList<>();
        for (String code : t.unloaded) {
            if (!t.manifests.contains(code)) {
                list.add(code);
            }
        }
        return list;
    }

    /**
     * TripSummeryMetric: pending (on the trip, not unloaded), scanned (on the trip, unloaded),
     * overage (unloaded, not on the trip) and misrouted (unloaded, headed elsewhere) bag counts.
     */
    private static Map<String, Object> summary(StubState state, StubState.Trip t) {
        int pending = pending(t).size();
        int overage = overage(t).size();
        int misrouted = 0;
        for (String code : t.unloaded) {
            StubState.Manifest m = state.manifest(code);
            if (m != null && !t.destLocId.equals(m.destLocId)) {
                misrouted++;
            }
        }
        return Shapes.obj("pendingManifestCount", pending, "scannedManifestCount", t.manifests.size() - pending,
                "overageManifestCount", overage, "misroutedManifestCount", misrouted);
    }

    /** Trip: next action from the state (arrive, unload, complete, none), counts from its bags. */
    private static Map<String, Object> trip(StubState state, StubState.Trip t) {
        String action = "PENDING".equals(t.tripStatus) ? "MARK_ARRIVED"
                : "ARRIVED".equals(t.tripStatus) ? (t.validated ? "COMPLETE_TRIP" : "UNLOAD_TRIP") : null;
        int shipments = 0;
        for (String code : t.manifests) {
            StubState.Manifest m = state.manifest(code);
            shipments += m == null ? 0 : m.waybills.size();
        }
        StubState.Location origin = state.location(t.originLocId);
        return Shapes.obj("tripId", t.tripId, "tripCode", t.tripCode, "manifestCount", t.manifests.size(),
                "routeName", t.routeName, "tripStatus", t.tripStatus, "action", action,
                "originLocationName", origin != null ? origin.name : null,
                "startedAt", Shapes.time(t.createdAt), "completedAt", Shapes.time(t.completedAt),
                "shipmentCount", shipments);
    }

    /** ManifestBo with the given reason text (null for none). */
    private static Map<String, Object> manifest(StubState state, StubState.Manifest m, String reason) {
        StubState.Location dest = state.location(m.destLocId);
        return Shapes.obj("id", m.id, "manifestId", m.id, "code", m.code, "manifestCode", m.code,
                "status", m.status, "manifestStatus", m.status, "isLocked", m.isLocked,
                "destLocId", m.destLocId, "destLocName", dest != null ? dest.name : null,
                "destinationLoc", Shapes.location(dest), "shipmentCount", m.waybills.size(),
                "totalShipmentCount", m.waybills.size(), "reason", reason,
                "createdAt", Shapes.time(m.createdAt), "updatedAt", Shapes.time(m.updatedAt));
    }

    /** The ids of config.reasons[kind]. */
    private static List<String> reasonIds(StubState state, String kind) {
        List<String> ids = new ArrayList<>();
        JsonArray list = Req.array(Req.obj(state.config, "reasons"), kind);
        if (list != null) {
            for (JsonElement e : list) {
                ids.add(Req.str(e.getAsJsonObject(), "id"));
            }
        }
        return ids;
    }

    /** The description of the manifest reason with this id, or null. */
    private static String reasonText(StubState state, String reasonId) {
        JsonObject reasons = Req.obj(state.config, "reasons");
        for (String kind : new String[]{"MANIFEST_PENDING", "MANIFEST_OVERAGE"}) {
            JsonArray list = Req.array(reasons, kind);
            if (list != null) {
                for (JsonElement e : list) {
                    if (reasonId != null && reasonId.equals(Req.str(e.getAsJsonObject(), "id"))) {
                        return Req.str(e.getAsJsonObject(), "reasonDescription");
                    }
                }
            }
        }
        return null;
    }
}
