package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Home dashboard endpoints: the tile counts (GET /hub/summery) and the paged DRS list
 * (POST /lm/v1/drs/fetch/drs-list), both computed for the signed-in user's location and answered
 * as bare models.
 */
final class Dashboard {

    static final List<String> METRICS = Arrays.asList("PENDING_FORWARD_DRS", "PENDING_CLOSURE_FORWARD_DRS",
            "PENDING_RTO_MANIFESTS", "RTO_EXPECTED_SHIPMENTS", "EXPECTED_MANIFESTS", "EXPECTED_MANIFESTS_SHIPMENTS",
            "FORWARD_DRS_EXPECTED_SHIPMENTS");

    private Dashboard() {
    }

    static void register(Router router, StubState state) {
        Shapes shapes = new Shapes(state);

        // fetch_summary_rearch: ?metricTypes=A,B,... -> {"A":n,"B":m}; no list means every metric.
        router.get("/hub/summery", req -> {
            String asked = req.query("metricTypes");
            List<String> names = asked == null ? METRICS : Arrays.asList(asked.split(","));
            Map<String, Object> result = Shapes.obj();
            for (String name : names) {
                String key = name.trim().toUpperCase();
                if (METRICS.contains(key)) {
                    result.put(key, metric(state, key, req.user.locationId));
                }
            }
            return Reply.ok(result);
        });

        // lm_fetch_drs: {filters:{pageSize,pageNo,drsStatuses?}} -> {deliveryRunSheets:[DRS]}, the
        // forward DRSs of the user's location, newest first, 1-based pages; no statuses means all.
        router.post("/lm/v1/drs/fetch/drs-list", req -> {
            JsonObject filters = Req.obj(req.json(), "filters");
            int pageSize = Math.max(1, Req.integer(filters, "pageSize", 10));
            int pageNo = Math.max(1, Req.integer(filters, "pageNo", 1));
            List<String> statuses = Req.strings(filters, "drsStatuses");
            List<StubState.Drs> matching = new ArrayList<>();
            for (StubState.Drs d : state.drs) {
                if ("FORWARD".equals(d.drsType) && req.user.locationId.equals(d.locationId)
                        && (statuses == null || statuses.isEmpty() || statuses.contains(d.drsStatus))) {
                    matching.add(d);
                }
            }
            matching.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < matching.size() && i < pageNo * pageSize; i++) {
                page.add(shapes.drs(matching.get(i)));
            }
            return Reply.ok(Shapes.obj("deliveryRunSheets", page));
        });
    }

    /** One dashboard count for the location; each rule is stated beside its case. */
    static int metric(StubState state, String name, String loc) {
        int n = 0;
        switch (name) {
            case "PENDING_FORWARD_DRS":
                // Forward DRSs of the location not yet completed: PENDING or IN_TRANSIT.
                for (StubState.Drs d : state.drs) {
                    if ("FORWARD".equals(d.drsType) && loc.equals(d.locationId)
                            && ("PENDING".equals(d.drsStatus) || "IN_TRANSIT".equals(d.drsStatus))) {
                        n++;
                    }
                }
                return n;
            case "PENDING_CLOSURE_FORWARD_DRS":
                // Forward DRSs of the location back from the road and awaiting closure: COMPLETED.
                for (StubState.Drs d : state.drs) {
                    if ("FORWARD".equals(d.drsType) && loc.equals(d.locationId) && "COMPLETED".equals(d.drsStatus)) {
                        n++;
                    }
                }
                return n;
            case "FORWARD_DRS_EXPECTED_SHIPMENTS":
                // DRS inventory: forward consignments in-scanned here, delivered from here
                // (destination is this location), not delivered, on no open DRS and in no bag
                // leaving from here.
                for (StubState.Consignment c : state.consignments) {
                    if (DeliveryRunSheets.inInventory(state, c, loc)) {
                        n++;
                    }
                }
                return n;
            case "PENDING_RTO_MANIFESTS":
                // RTO bags created at this location that are still PENDING (open or locked, not
                // yet dispatched).
                for (StubState.Manifest m : state.manifests) {
                    if (m.isActive && "RTO".equals(m.flowType) && loc.equals(m.originLocId) && "PENDING".equals(m.status)) {
                        n++;
                    }
                }
                return n;
            case "RTO_EXPECTED_SHIPMENTS":
                // RTO/RTS consignments in-scanned here that are in no bag leaving from here and on
                // no open DRS.
                for (StubState.Consignment c : state.consignments) {
                    if (("RTO".equals(c.flowType) || "RTS".equals(c.flowType)) && atLocation(c, loc)
                            && state.outboundManifestOf(c.waybillNo, loc) == null && state.openDrsOf(c.waybillNo) == null) {
                        n++;
                    }
                }
                return n;
            case "EXPECTED_MANIFESTS":
                // Bags headed here that are dispatched but not yet received: IN_TRANSIT.
                for (StubState.Manifest m : state.manifests) {
                    if (expectedBag(m, loc)) {
                        n++;
                    }
                }
                return n;
            case "EXPECTED_MANIFESTS_SHIPMENTS":
                // The waybills inside those expected bags.
                for (StubState.Manifest m : state.manifests) {
                    if (expectedBag(m, loc)) {
                        n += m.waybills.size();
                    }
                }
                return n;
            default:
                return 0;
        }
    }

    private static boolean atLocation(StubState.Consignment c, String loc) {
        return loc.equals(c.locationId) && c.inScanned;
    }

    private static boolean expectedBag(StubState.Manifest m, String loc) {
        return m.isActive && loc.equals(m.destLocId) && "IN_TRANSIT".equals(m.status);
    }
}
