package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * COD cash of the signed-in user's branch, computed from the state: the cash riders hold on DRSs
 * not yet closed (GET /lm/v1/drs/riders_for_drs_closure, bare), the amounts per rider and per
 * customer (POST /b2b/v1/cod/consolidation/...), the summary (GET /b2b/v1/fetch/summary, status
 * 202), the settlements (POST /b2b/v1/cod/settlements) and a new settlement request (POST
 * /b2b/v1/cod/requestApproval). Cash reaches the branch when the ledger records a rider's DRS
 * closure or a COD consignment is delivered at the counter (delivered, on no DRS); the branch owes
 * it to the consignment's customer until settled.
 */
final class Cod {

    private Cod() {
    }

    static void register(Router router, StubState state) {
        Shapes shapes = new Shapes(state);

        // fe_drs_details(): [DRS] of the branch not yet closed that hold collected COD.
        router.get("/lm/v1/drs/riders_for_drs_closure", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (StubState.Drs d : state.drs) {
                if (req.user.locationId.equals(d.locationId) && !"CLOSED".equals(d.drsStatus) && collected(state, d) > 0) {
                    list.add(shapes.drs(d));
                }
            }
            return Reply.ok(list);
        });

        // fetch_summary: ?summaryIds=A,B -> 202 with {summaryResult:[{type, amount}]} for the known types.
        router.get("/b2b/v1/fetch/summary", req -> {
            String loc = req.user.locationId;
            List<Map<String, Object>> result = new ArrayList<>();
            String asked = req.query("summaryIds");
            for (String type : asked == null ? new String[0] : asked.split(",")) {
                if (type.trim().equalsIgnoreCase("BRANCH_IN_PENDING_AMOUNT")) {
                    result.add(Shapes.obj("type", "BRANCH_IN_PENDING_AMOUNT", "amount", sum(ridersCash(state, loc))));
                } else if (type.trim().equalsIgnoreCase("BRANCH_OUT_DEPOSIT_PAYABLE")) {
                    result.add(Shapes.obj("type", "BRANCH_OUT_DEPOSIT_PAYABLE", "amount", sum(outstanding(state, loc, 0))));
                }
            }
            return Reply.envelope(202, "Success", Shapes.obj("summaryResult", result));
        });

        // branch_users: what each rider of the branch holds (entity = the rider), largest first.
        router.post("/b2b/v1/cod/consolidation/DELIVERY_GUY/USER", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Double> e : largestFirst(ridersCash(state, location(req)))) {
                list.add(consolidation("DELIVERY_GUY", Shapes.rider(state.rider(e.getKey())), e.getKey(), null, e.getValue()));
            }
            return Reply.envelope(200, "Success", Shapes.obj("bucket", "DELIVERY_GUY", "codConsolidations", list));
        });

        // partner_customers / branch_customers: what the branch owes each customer for cash that
        // reached it by dateRangeEndDateMap[">T"].to, less the settlements already requested;
        // largest first.
        Router.Handler customers = req -> {
            JsonObject range = Req.obj(Req.obj(req.json(), "dateRangeEndDateMap"), ">T");
            String to = Req.str(range, "to");
            long cutoff = to == null ? 0 : Long.parseLong(to);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Double> e : largestFirst(outstanding(state, location(req), cutoff))) {
                StubState.Customer c = state.customer(e.getKey());
                list.add(consolidation("CUSTOMER", Shapes.customer(c), c.id, c.accountType, e.getValue()));
            }
            return Reply.envelope(200, "Success", Shapes.obj("bucket", "CUSTOMER", "codConsolidations", list));
        };
        router.post("/b2b/v1/cod/consolidation/PARTNER/CUSTOMER", customers);
        router.post("/b2b/v1/cod/consolidation/BRANCH/CUSTOMER", customers);

        // cod_settlements: {pageSize, pageNo, dateRange{from,to}, transactionIds?, approvalType[],
        // locationIds[]} -> {settlementInfos, currentPageNo, maxPage}, newest first.
        router.post("/b2b/v1/cod/settlements", req -> {
            JsonObject body = req.json();
            JsonObject range = Req.obj(body, "dateRange");
            String from = Req.str(range, "from");
            String to = Req.str(range, "to");
            List<String> ids = Req.strings(body, "transactionIds");
            List<String> types = Req.strings(body, "approvalType");
            String loc = location(req);
            List<StubState.CodSettlement> found = new ArrayList<>();
            for (StubState.CodSettlement s : state.codSettlements) {
                if (loc.equals(s.locationId)
                        && (from == null || s.createdAt >= (long) Double.parseDouble(from))
                        && (to == null || s.createdAt <= (long) Double.parseDouble(to))
                        && (types == null || types.contains(s.approvalType))
                        && (ids == null || ids.stream().anyMatch(s.id::equalsIgnoreCase))) {
                    found.add(0, s);
                }
            }
            int size = Math.max(1, Req.integer(body, "pageSize", 10));
            int page = Math.max(1, Req.integer(body, "pageNo", 1));
            List<Map<String, Object>> infos = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                infos.add(settlement(state, found.get(i)));
            }
            return Reply.envelope(200, "Success", Shapes.obj("settlementInfos", infos, "currentPageNo", page,
                    "maxPage", Math.max(1, (found.size() + size - 1) / size)));
        });

        // cod_requestApproval: {amount{amount}, settlementInfo{customerAccount{id,accountType},
        // receiptReqRemarks, approvalType, location{id}, paymentInfo{remarks}}} -> a settlement
        // REQUEST_FOR_APPROVAL. Refusals (above what the branch owes the customer) come as
        // status.code 4xx in the envelope, which the screen shows as a toast.
        router.post("/b2b/v1/cod/requestApproval", req -> {
            JsonObject body = req.json();
            JsonObject info = Req.obj(body, "settlementInfo");
            StubState.Customer customer = state.customer(Req.str(Req.obj(info, "customerAccount"), "id"));
            if (customer == null) {
                return Reply.envelope(404, "Customer not found", null);
            }
            String amountText = Req.str(Req.obj(body, "amount"), "amount");
            double amount = amountText == null ? 0 : Double.parseDouble(amountText);
            if (amount <= 0) {
                return Reply.envelope(400, "Amount must be more than 0", null);
            }
            String loc = req.user.locationId;
            Double owed = outstanding(state, loc, 0).get(customer.id);
            if (owed == null || amount > owed + 0.001) {
                return Reply.envelope(400, "Amount " + Shapes.money(amount) + " is more than the "
                        + Shapes.money(owed == null ? 0 : owed) + " outstanding for " + customer.name, null);
            }
            StubState.CodSettlement s = new StubState.CodSettlement();
            s.id = state.nextId("STL-");
            s.customerId = customer.id;
            s.customerAccountType = Req.str(info, "customerAccountType");
            s.locationId = loc;
            s.userId = req.user.id;
            s.amount = amount;
            s.mode = Req.str(info, "receiptReqRemarks");
            s.proofUrl = Req.str(Req.obj(info, "paymentInfo"), "remarks");
            s.approvalType = Req.str(info, "approvalType") != null ? Req.str(info, "approvalType") : "BRANCH_CUSTOMER";
            s.approvalStatus = "REQUEST_FOR_APPROVAL";
            s.createdAt = state.now();
            state.codSettlements.add(s);
            return Reply.envelope(200, "Settlement " + s.id + " of " + Shapes.money(amount) + " for "
                    + customer.name + " sent for approval", Shapes.obj("responses", new ArrayList<>()));
        });
    }

    /** The first of the request's locationIds, else the signed-in user's location. */
    private static String location(Req req) {
        List<String> ids = Req.strings(req.json(), "locationIds");
        return ids != null && !ids.isEmpty() && !ids.get(0).isEmpty() ? ids.get(0) : req.user.locationId;
    }

    /** COD of the DRS's delivered consignments (the cash its rider holds). */
    private static double collected(StubState state, StubState.Drs d) {
        double sum = 0;
        for (StubState.Consignment c : state.consignmentsOf(d)) {
            if ("COD".equals(c.paymentType) && "DEL".equals(c.podStatus)) {
                sum += c.payableAmount;
            }
        }
        return sum;
    }

    /** Rider id -> cash collected on the rider's DRSs at the location not yet closed (only riders holding some). */
    private static Map<String, Double> ridersCash(StubState state, String locationId) {
        Map<String, Double> cash = new LinkedHashMap<>();
        for (StubState.Drs d : state.drs) {
            double amount = collected(state, d);
            if (locationId.equals(d.locationId) && !"CLOSED".equals(d.drsStatus) && amount > 0) {
                cash.merge(d.riderId, amount, Double::sum);
            }
        }
        return cash;
    }

    /**
     * Customer id -> COD cash at the location that reached it by the cut-off (0 = any time), less
     * every settlement not REJECTED; customers owed nothing are left out.
     */
    private static Map<String, Double> outstanding(StubState state, String locationId, long cutoff) {
        Map<String, Double> owed = new LinkedHashMap<>();
        for (StubState.Consignment c : state.consignments) {
            if (!"COD".equals(c.paymentType) || !"DEL".equals(c.podStatus)) {
                continue;
            }
            StubState.Drs drs = lastDrsOf(state, c.waybillNo);
            StubState.CodCollection closure = drs == null ? null : closureOf(state, drs.drsCode);
            String loc = drs == null ? c.locationId : closure != null ? closure.locationId : null;
            long at = drs == null ? c.updatedAt : closure != null ? closure.collectedAt : 0;
            if (locationId.equals(loc) && (cutoff == 0 || at <= cutoff)) {
                owed.merge(c.customerId, c.payableAmount, Double::sum);
            }
        }
        for (StubState.CodSettlement s : state.codSettlements) {
            if (locationId.equals(s.locationId) && !"REJECTED".equals(s.approvalStatus) && owed.containsKey(s.customerId)) {
                owed.merge(s.customerId, -s.amount, Double::sum);
            }
        }
        owed.values().removeIf(v -> v <= 0.001);
        return owed;
    }

    /** The last DRS (any status) that lists the waybill, or null for a counter delivery. */
    private static StubState.Drs lastDrsOf(StubState state, String waybillNo) {
        StubState.Drs found = null;
        for (StubState.Drs d : state.drs) {
            for (String w : d.waybills) {
                if (w.equalsIgnoreCase(waybillNo)) {
                    found = d;
                }
            }
        }
        return found;
    }

    /** The ledger entry of the closure that handed in the DRS's cash, or null while it is open. */
    private static StubState.CodCollection closureOf(StubState state, String drsCode) {
        for (StubState.CodCollection e : state.codLedger) {
            if (e.drsCodes.contains(drsCode)) {
                return e;
            }
        }
        return null;
    }

    private static List<Map.Entry<String, Double>> largestFirst(Map<String, Double> amounts) {
        List<Map.Entry<String, Double>> list = new ArrayList<>(amounts.entrySet());
        list.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        return list;
    }

    private static double sum(Map<String, Double> amounts) {
        double total = 0;
        for (double v : amounts.values()) {
            total += v;
        }
        return total;
    }

    /** CODConsolidations: {entity{id,name}, entityId, customerAccountType, consolidationType, amount{amount,currency}}. */
    private static Map<String, Object> consolidation(String type, Map<String, Object> entity, String id,
                                                     String accountType, double amount) {
        return Shapes.obj("entity", entity, "entityId", id, "customerAccountType", accountType,
                "consolidationType", type, "amount", Shapes.obj("amount", Shapes.money(amount), "currency", "INR"),
                "amountMap", Shapes.obj("PENDING", amount));
    }

    /** SettlementInfo: {id, approvalStatus, approvalType, location, user, customer, actualAmount, receiptReqRemarks, paymentInfo{remarks}, createdAt}. */
    private static Map<String, Object> settlement(StubState state, StubState.CodSettlement s) {
        StubState.User user = state.user(s.userId);
        return Shapes.obj("id", s.id, "approvalStatus", s.approvalStatus, "approvalType", s.approvalType,
                "location", Shapes.location(state.location(s.locationId)),
                "user", user == null ? null : Shapes.obj("id", user.id, "name", user.name),
                "customer", Shapes.customer(state.customer(s.customerId)),
                "actualAmount", Shapes.money(s.amount), "expectedAmount", Shapes.money(s.amount),
                "receiptReqRemarks", s.mode, "paymentInfo", Shapes.obj("remarks", s.proofUrl),
                "createdAt", Shapes.time(s.createdAt));
    }
}
