package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes state entities in the JSON shapes the app's models read (api.md section 0.3): LOC, USER,
 * CONS with its consignmentBO, ScanConsignment and DRS. Dates go out as strings of epoch ms and
 * money as strings, as the app's models keep them.
 */
public final class Shapes {
    private final StubState state;

    public Shapes(StubState state) {
        this.state = state;
    }

    /** A map from alternating keys and values; null values are left out when written. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** Epoch ms as the string the app's models hold; 0 (unset) gives null. */
    public static String time(long epochMs) {
        return epochMs == 0 ? null : Long.toString(epochMs);
    }

    /** An amount as a plain string without trailing zeros, e.g. 1250.0 -> "1250", 99.5 -> "99.5". */
    public static String money(double amount) {
        return new BigDecimal(Double.toString(amount)).stripTrailingZeros().toPlainString();
    }

    /** PinCode: {zipcode, city{name}}. */
    public static Map<String, Object> pincode(StubState.Address a) {
        return a == null ? null : obj("zipcode", a.pincode, "city", obj("name", a.city));
    }

    /** Address: {id, address1, address2, landmark, pincode{zipcode, city{name}}}. */
    public static Map<String, Object> address(StubState.Address a) {
        return a == null ? null : obj("id", a.id, "address1", a.address1, "address2", a.address2,
                "landmark", a.landmark, "pincode", pincode(a));
    }

    /** LOC: {id, name, locationOpsType, address}. */
    public static Map<String, Object> location(StubState.Location l) {
        return l == null ? null : obj("id", l.id, "name", l.name, "locationOpsType", l.locationOpsType,
                "address", address(l.address));
    }

    /** USER for a rider: {id, name, mobileNumber}. */
    public static Map<String, Object> rider(StubState.Rider r) {
        return r == null ? null : obj("id", r.id, "name", r.name, "mobileNumber", r.mobileNumber);
    }

    /** Consignee: {name, phoneNumber, address{...}, pincode{zipcode, city{name}}}. */
    public static Map<String, Object> consignee(StubState.Consignee c) {
        return c == null ? null : obj("name", c.name, "phoneNumber", c.phoneNumber,
                "address", address(c.address), "pincode", pincode(c.address));
    }

    /** Shipper from the customer: {name, address{address1, ...}, pincode{zipcode, city{name}}}. */
    public static Map<String, Object> shipper(StubState.Customer c) {
        return c == null ? null : obj("name", c.name, "address", address(c.address), "pincode", pincode(c.address));
    }

    /** Customer: {id, name}. */
    public static Map<String, Object> customer(StubState.Customer c) {
        return c == null ? null : obj("id", c.id, "name", c.name);
    }

    private static String consigneeLine(StubState.Consignee c) {
        if (c == null || c.address == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{c.address.address1, c.address.address2, c.address.landmark}) {
            if (part != null && !part.isEmpty()) {
                sb.append(sb.length() > 0 ? ", " : "").append(part);
            }
        }
        return sb.toString();
    }

    /** CONS: the app's Consignment model, with consignmentBO always present. */
    public Map<String, Object> consignment(StubState.Consignment c) {
        StubState.Customer customer = state.customer(c.customerId);
        StubState.Location dest = state.location(c.destLocId);
        String zip = c.consignee != null && c.consignee.address != null ? c.consignee.address.pincode : null;
        Map<String, Object> m = obj(
                "id", c.id,
                "waybillNo", c.waybillNo,
                "consignmentStatus", c.consignmentStatus,
                "status", c.consignmentStatus,
                "podStatus", c.podStatus,
                "inScanned", c.inScanned,
                "paymentType", c.paymentType,
                "payableAmount", money(c.payableAmount),
                "consignmentAmount", money(c.value),
                "attempts", c.attempts,
                "drsAttemptCount", c.attempts,
                "expectedDeliveryDate", time(c.expectedDeliveryDate),
                "createdAt", time(c.createdAt),
                "updatedAt", time(c.updatedAt),
                "customerId", c.customerId,
                "customerName", customer != null ? customer.name : null,
                "customer_1", customer(customer),
                "consignee", consignee(c.consignee),
                "consigneeAddress", consigneeLine(c.consignee),
                "destinationPincode", zip,
                "destination", obj("pincode", zip,
                        "cityCode", dest != null && dest.address != null ? dest.address.cityCode : null),
                "nextLocation", dest != null ? dest.name : null,
                "location", location(state.location(c.locationId)),
                "description", c.description,
                "entityId", c.id,
                "entityType", "CONSIGNMENT",
                "entityCode", c.waybillNo);
        m.put("consignmentBO", consignmentBO(c));
        return m;
    }

    /** CBO: the app's ConsignmentBO model. */
    public Map<String, Object> consignmentBO(StubState.Consignment c) {
        StubState.Customer customer = state.customer(c.customerId);
        return obj(
                "id", c.id,
                "waybillNo", c.waybillNo,
                "consignmentStatus", c.consignmentStatus,
                "attempts", c.attempts,
                "drsAttemptCount", Integer.toString(c.attempts),
                "isPriority", c.isPriority,
                "isCodshipment", "COD".equals(c.paymentType),
                "paymentType", c.paymentType,
                "payableAmount", money(c.payableAmount),
                "consignmentAmount", money(c.value),
                "productType", c.productType,
                "createdAt", time(c.createdAt),
                "updatedAt", time(c.updatedAt),
                "bookingDate", time(c.createdAt),
                "expectedDeliveryDate", time(c.expectedDeliveryDate),
                "totalShipmentCount", "1",
                "isActive", true,
                "location", location(state.location(c.locationId)),
                "consignee", consignee(c.consignee),
                "pincode", pincode(c.consignee != null ? c.consignee.address : null),
                "shipper", shipper(customer),
                "customer", customer(customer),
                "partner", obj("id", state.partner.id, "name", state.partner.name));
    }

    /** ScanConsignment (inside an in-scan answer): {id, waybillNo, consignmentStatus, nextLocation{LOC}, consignee}. */
    public Map<String, Object> scanConsignment(StubState.Consignment c, StubState.Location next) {
        return obj("id", c.id, "waybillNo", c.waybillNo, "consignmentStatus", c.consignmentStatus,
                "nextLocation", location(next), "consignee", consignee(c.consignee));
    }

    /**
     * DRS: the app's Drs model with its consignments and the counts derived from their podStatus
     * (null = not yet attempted); collectedCodAmount is the COD of its delivered consignments.
     */
    public Map<String, Object> drs(StubState.Drs d) {
        List<Map<String, Object>> list = new ArrayList<>();
        int del = 0;
        int undel = 0;
        int pending = 0;
        double collected = 0;
        double totalCod = 0;
        for (StubState.Consignment c : state.consignmentsOf(d)) {
            list.add(consignment(c));
            boolean cod = "COD".equals(c.paymentType);
            if (cod) {
                totalCod += c.payableAmount;
            }
            if ("DEL".equals(c.podStatus)) {
                del++;
                if (cod) {
                    collected += c.payableAmount;
                }
            } else if ("UNDEL".equals(c.podStatus)) {
                undel++;
            } else {
                pending++;
            }
        }
        return obj(
                "id", d.id,
                "drsCode", d.drsCode,
                "drsType", d.drsType,
                "drsStatus", d.drsStatus,
                "drsUser", rider(state.rider(d.riderId)),
                "createdAt", time(d.createdAt),
                "updatedAt", time(d.updatedAt),
                "effectiveDate", time(d.createdAt),
                "consignments", list,
                "waybillCount", list.size(),
                "delCount", del,
                "undelCount", undel,
                "unAttemptedCount", pending,
                "totalDel", del,
                "totalUnDel", undel,
                "totalPending", pending,
                "collectedCodAmount", collected,
                "totalCodAmount", money(totalCod));
    }
}
