package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's whole memory: the entities seeded from "/stub-seed.json" on the classpath
 * (users, locations, riders, customers, consignments, bags, DRSs, trips, help videos, config) plus
 * what requests add (OTPs, sessions, overage scans, COD collections and settlements, uploaded blobs). Handlers run
 * one at a time while holding this object, so they may read and change it freely.
 */
public final class StubState {

    /** A branch or hub. Its address is written out by {@link Shapes#location}. */
    public static class Location {
        public String id;
        public String name;
        public String locationOpsType;
        public Address address;
    }

    /** A postal address as the seed writes it (flat); pincode and city are nested on output. */
    public static class Address {
        public String id;
        public String address1;
        public String address2;
        public String landmark;
        public String pincode;
        public String city;
        public String cityCode;
    }

    /** Branch staff who sign in with their mobile number; permissions are "MODULE/SUBMODULE/ACTION". */
    public static class User {
        public String id;
        public String name;
        public String mobileNumber;
        public String locationId;
        public List<String> permissions = new ArrayList<>();
    }

    /** A delivery rider (field executive) of a location. */
    public static class Rider {
        public String id;
        public String name;
        public String mobileNumber;
        public String locationId;
    }

    /** A shipper customer; its address is also the shipper address of its consignments. */
    public static class Customer {
        public String id;
        public String name;
        public String code;
        public String accountType;
        public Address address;
    }

    /** The person a forward consignment is delivered to. */
    public static class Consignee {
        public String name;
        public String phoneNumber;
        public Address address;
    }

    /**
     * A shipment. locationId is where it physically is (null while travelling in a bag, and once
     * an RTO DRS handed it back to its shipper) and inScanned says whether it was in-scanned there;
     * destLocId is the location it is headed for (the delivering branch for FORWARD, the return
     * point for RTO). podStatus is null, DEL or UNDEL while on a DRS. packetId, requiredImages and
     * qcDetails mark scans that need more input.
     */
    public static class Consignment {
        public String id;
        public String waybillNo;
        public String flowType;
        public String consignmentStatus;
        public String locationId;
        public boolean inScanned;
        public String destLocId;
        public String podStatus;
        public String paymentType;
        public double payableAmount;
        public double value;
        public String customerId;
        public Consignee consignee;
        public int attempts;
        public boolean isPriority;
        public String description;
        public String productType;
        public long createdAt;
        public long updatedAt;
        public long expectedDeliveryDate;
        public String packetId;
        public List<String> requiredImages;
        public JsonObject qcDetails;
        /** The packetScanDetails, unloadImages and dynamicFormValuesMap its bag unload scans sent. */
        public JsonObject unloadDetails;
        /** The config.reasons.TAMPERED reasonId it was marked tampered with, or null. */
        public String tamperedReasonId;
        /** The name of the field executive who picked it up from the shipper, or null. */
        public String pickupFeName;
    }

    /**
     * A bag. status runs PENDING (open at its origin) -> IN_TRANSIT (locked and dispatched) ->
     * ARRIVED (bag scanned at its destination) -> UNLOADING (waybill unload started) -> UNLOADED;
     * MISROUTE when accepted at a location it was not headed for; isActive false means deleted.
     * While unloading, scanned and overage list the waybills scanned from the bag and those
     * scanned without being in it, misrouted those headed elsewhere, and reasons holds the reason
     * id given for each pending or overage waybill.
     */
    public static class Manifest {
        public String id;
        public String code;
        public String flowType;
        public String originLocId;
        public String destLocId;
        public String status;
        public boolean isLocked;
        public boolean unlockAllowed;
        public boolean isActive = true;
        public String tripId;
        public List<String> waybills = new ArrayList<>();
        public long createdAt;
        public long updatedAt;
        public List<String> scanned = new ArrayList<>();
        public List<String> overage = new ArrayList<>();
        public List<String> misrouted = new ArrayList<>();
        public Map<String, String> reasons = new HashMap<>();
    }

    /**
     * A delivery run sheet. drsStatus runs PENDING -> IN_TRANSIT -> COMPLETED -> CLOSED; waybills
     * stay listed after closure.
     */
    public static class Drs {
        public String id;
        public String drsCode;
        public String drsType;
        public String riderId;
        public String locationId;
        public String drsStatus;
        public List<String> waybills = new ArrayList<>();
        public long createdAt;
        public long updatedAt;
        /** RTO DRSs only: the shipper the waybills go back to, and who received them at closure. */
        public String customerId;
        public String receiverName;
        public String receiverMobile;
        public List<String> proofUrls = new ArrayList<>();
    }

    /**
     * A line-haul trip carrying bags from origin to destination; tripStatus PENDING/ARRIVED/COMPLETED.
     * During its unload, unloaded lists the bag codes scanned off it (its own and overage bags),
     * reasons maps a pending or overage bag's code to the id of the reason given for it, and
     * validated turns true once an unload validation passed.
     */
    public static class Trip {
        public String tripId;
        public String tripCode;
        public String routeId;
        public String routeName;
        public String originLocId;
        public String destLocId;
        public String tripStatus;
        public List<String> manifests = new ArrayList<>();
        public long createdAt;
        public long updatedAt;
        public long arrivedAt;
        public long completedAt;
        public List<String> unloaded = new ArrayList<>();
        public Map<String, String> reasons = new HashMap<>();
        public boolean validated;
    }

    /** An in-scan of a waybill that was not expected at the scanning location. */
    public static class Overage {
        public String waybillNo;
        public String consignmentId;
        public String locationId;
        public String userId;
        public long scannedAt;
    }

    /** Cash a rider handed in when the branch closed the rider's DRSs (the COD ledger). */
    public static class CodCollection {
        public String id;
        public String riderId;
        public String locationId;
        public String userId;
        public List<String> drsCodes = new ArrayList<>();
        public double amount;
        public long collectedAt;
    }

    /**
     * A hub audit of one location, open until closed. scanned holds each waybill once; found,
     * missing and unexpected are worked out when it is closed.
     */
    public static class Audit {
        public String id;
        public String auditId;
        public String locationId;
        public String userId;
        public String userName;
        public long createdAt;
        public boolean isFinished;
        public List<String> scanned = new ArrayList<>();
        public int found;
        public int missing;
        public int unexpected;
        public String finishUserName;
    }

    /**
     * A request to pay a customer COD cash the branch holds, and its approval state
     * (REQUEST_FOR_APPROVAL, APPROVED, COMPLETED or REJECTED); all but REJECTED lower what the
     * branch owes the customer.
     */
    public static class CodSettlement {
        public String id;
        public String customerId;
        public String customerAccountType;
        public String locationId;
        public String userId;
        public double amount;
        public String mode;
        public String proofUrl;
        public String approvalType;
        public String approvalStatus;
        public long createdAt;
    }

    /** COD cash taken at a branch, one entry per collection (e.g. an over-the-counter delivery). */
    public static class CashEntry {
        public String waybillNo;
        public String locationId;
        public String userId;
        public double amount;
        public String source;
        public long createdAt;
    }

    /** The partner (courier company) every user works for. */
    public static class Partner {
        public String id;
        public String name;
    }

    public Partner partner;
    public String companyId;
    public String helpCenterNumber;
    /** Every permission triple in a fixed order; a permission's id is its position + 1. */
    public List<String> permissions = new ArrayList<>();
    public List<Location> locations = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Rider> riders = new ArrayList<>();
    public List<Customer> customers = new ArrayList<>();
    public List<Consignment> consignments = new ArrayList<>();
    public List<Manifest> manifests = new ArrayList<>();
    public List<Drs> drs = new ArrayList<>();
    public List<Trip> trips = new ArrayList<>();
    public List<Overage> overages = new ArrayList<>();
    public List<CodCollection> codLedger = new ArrayList<>();
    public List<Audit> audits = new ArrayList<>();
    public List<CodSettlement> codSettlements = new ArrayList<>();
    /** COD cash collected at branches, in the order it was taken. */
    public List<CashEntry> cashLedger = new ArrayList<>();
    /** The app's Config model, answered as is by GET /b2b/v1/config. */
    public JsonObject config;
    /** Bucket, regions and keys answered by GET /b2b/v1/awsCreds. */
    public JsonObject aws;
    /** The app's HelpVideo model (categories of en/hi videos). */
    public JsonObject helpVideos;
    /** Help video feedback counts, keyed "videoId/userId/LIKE" or ".../DISLIKE". */
    public final transient Map<String, Integer> videoActions = new HashMap<>();

    /** Last login OTP issued per mobile number. */
    public final transient Map<String, String> otps = new HashMap<>();
    /** Last counter-delivery OTP issued per waybill number (upper case) and not yet used. */
    public final transient Map<String, String> deliveryOtps = new HashMap<>();
    /** Waybill numbers (upper case) whose delivery OTP was accepted and that await delivery. */
    public final transient Set<String> deliveryOtpVerified = new HashSet<>();
    /** Session token -> user id. */
    public final transient Map<String, String> sessions = new HashMap<>();
    /** The POD (consignmentPodBO) recorded by otc, by waybill. */
    public final transient Map<String, JsonObject> pods = new HashMap<>();
    /** Uploaded bodies keyed by request path. */
    public final transient Map<String, byte[]> blobs = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();
    private transient int sequence = 1000;

    /** Loads a fresh state from "/stub-seed.json" on the classpath. */
    public static StubState fromSeed() {
        try (InputStream in = StubState.class.getResourceAsStream("/stub-seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stub-seed.json is not on the classpath");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            JsonElement seed = Reply.GSON.fromJson(reader, JsonElement.class);
            return Reply.GSON.fromJson(resolveTimes(seed, System.currentTimeMillis()), StubState.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stub-seed.json", e);
        }
    }

    private static final Pattern RELATIVE_TIME = Pattern.compile("^([+-])(\\d+)([mhd])$");

    /**
     * Replaces every seed string like "-3h", "+1d" or "-45m" with the epoch ms that far from now,
     * so seeded timestamps stay recent whenever the server starts.
     */
    private static JsonElement resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> m : o.entrySet()) {
                m.setValue(resolveTimes(m.getValue(), now));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveTimes(a.get(i), now));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_TIME.matcher(e.getAsString());
            if (m.matches()) {
                long unit = m.group(3).equals("m") ? 60_000L : m.group(3).equals("h") ? 3_600_000L : 86_400_000L;
                long offset = Long.parseLong(m.group(2)) * unit;
                return new JsonPrimitive(m.group(1).equals("-") ? now - offset : now + offset);
            }
        }
        return e;
    }

    /** The current time in epoch ms. */
    public long now() {
        return System.currentTimeMillis();
    }

    /** A new unique id with the given prefix, e.g. "SCAN-1001". */
    public String nextId(String prefix) {
        return prefix + (++sequence);
    }

    /** Issues a new random 4-digit login OTP for the number, replacing any earlier one. */
    public String issueOtp(String mobileNumber) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobileNumber, otp);
        return otp;
    }

    /** Issues a new random 4-digit counter-delivery OTP for the waybill, replacing any earlier one. */
    public String issueDeliveryOtp(String waybillNo) {
        String otp = String.format("%04d", random.nextInt(10000));
        deliveryOtps.put(waybillNo.toUpperCase(), otp);
        return otp;
    }

    /** The last delivery OTP issued for the waybill and not yet used, or null (for tests). */
    public String deliveryOtp(String waybillNo) {
        return deliveryOtps.get(waybillNo.toUpperCase());
    }

    /** The last login OTP issued for the number and not yet used, or null (for tests). */
    public String lastOtp(String mobileNumber) {
        return otps.get(mobileNumber);
    }

    /** Starts a session for the user and returns its token. */
    public String openSession(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.id);
        return token;
    }

    /** The user whose session the token belongs to, or null. */
    public User userByToken(String token) {
        return token == null ? null : user(sessions.get(token));
    }

    public User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public User userByMobile(String mobileNumber) {
        for (User u : users) {
            if (u.mobileNumber.equals(mobileNumber)) {
                return u;
            }
        }
        return null;
    }

    public Location location(String id) {
        for (Location l : locations) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        return null;
    }

    public Rider rider(String id) {
        for (Rider r : riders) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    public Customer customer(String id) {
        for (Customer c : customers) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The consignment with this waybill number (case-insensitive), or null. */
    public Consignment consignment(String waybillNo) {
        for (Consignment c : consignments) {
            if (c.waybillNo.equalsIgnoreCase(waybillNo)) {
                return c;
            }
        }
        return null;
    }

    /** The active bag with this code (case-insensitive), or null. */
    public Manifest manifest(String code) {
        for (Manifest m : manifests) {
            if (m.isActive && m.code.equalsIgnoreCase(code)) {
                return m;
            }
        }
        return null;
    }

    /** The DRS with this code (case-insensitive), or null. */
    public Drs drs(String drsCode) {
        for (Drs d : drs) {
            if (d.drsCode.equalsIgnoreCase(drsCode)) {
                return d;
            }
        }
        return null;
    }

    public Trip trip(String tripId) {
        for (Trip t : trips) {
            if (t.tripId.equals(tripId)) {
                return t;
            }
        }
        return null;
    }

    /** The DRS not yet CLOSED that lists the waybill, or null. */
    public Drs openDrsOf(String waybillNo) {
        for (Drs d : drs) {
            if (!"CLOSED".equals(d.drsStatus) && containsIgnoreCase(d.waybills, waybillNo)) {
                return d;
            }
        }
        return null;
    }

    /** The active bag originating at the location that holds the waybill, or null. */
    public Manifest outboundManifestOf(String waybillNo, String locationId) {
        for (Manifest m : manifests) {
            if (m.isActive && locationId.equals(m.originLocId) && containsIgnoreCase(m.waybills, waybillNo)) {
                return m;
            }
        }
        return null;
    }

    /** The active bag not yet UNLOADED, headed for the location, that holds the waybill, or null. */
    public Manifest inboundManifestOf(String waybillNo, String locationId) {
        for (Manifest m : manifests) {
            if (m.isActive && locationId.equals(m.destLocId) && !"UNLOADED".equals(m.status)
                    && containsIgnoreCase(m.waybills, waybillNo)) {
                return m;
            }
        }
        return null;
    }

    /** The DRS's consignments in its waybill order. */
    public List<Consignment> consignmentsOf(Drs d) {
        List<Consignment> list = new ArrayList<>();
        for (String waybill : d.waybills) {
            Consignment c = consignment(waybill);
            if (c != null) {
                list.add(c);
            }
        }
        return list;
    }

    private static boolean containsIgnoreCase(List<String> list, String value) {
        for (String s : list) {
            if (s.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }
}
