package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in and config endpoints: createOtp (prints the OTP on stdout, the SMS stand-in), login
 * (accepts only the last OTP issued for the number and opens a session), logout, config and
 * awsCreds. All answer in the envelope style.
 */
final class AuthAndConfig {

    private AuthAndConfig() {
    }

    static void register(Router router, StubState state) {
        // createOtp: a known staff number gets a fresh 4-digit OTP.
        router.open("GET", "/v1/otp/{mobile_number}", req -> {
            String mobile = req.param("mobile_number").trim();
            if (state.userByMobile(mobile) == null) {
                throw new StubError(400, "Mobile number not registered");
            }
            String otp = state.issueOtp(mobile);
            System.out.println("OTP for " + mobile + ": " + otp);
            return Reply.envelope(200, "OTP sent to " + mobile, null);
        });

        // login: {mobileNumber|mobile, otp}; the OTP is used up on success.
        router.open("POST", "/v1/login/otp", req -> {
            JsonObject body = req.json();
            String mobile = Req.str(body, "mobileNumber");
            if (mobile == null) {
                mobile = Req.str(body, "mobile");
            }
            mobile = mobile == null ? "" : mobile.trim();
            String otp = Req.str(body, "otp");
            StubState.User user = state.userByMobile(mobile);
            if (user == null) {
                throw new StubError(400, "Mobile number not registered");
            }
            if (otp == null || !otp.trim().equals(state.lastOtp(mobile))) {
                throw new StubError(400, "Invalid OTP");
            }
            state.otps.remove(mobile);
            return Reply.envelope(200, "Login successful", loginResponse(state, user));
        });

        // logout: ends the caller's session.
        router.get("/v1/logout/B2B", req -> {
            state.sessions.remove(req.header("token"));
            return Reply.envelope(200, "Logged out", null);
        });

        // config: the seeded Config model under response.config.
        router.get("/b2b/v1/config", req -> Reply.envelope(200, "Success", Shapes.obj("config", state.config)));

        // awsCreds: the seeded bucket/regions/keys.
        router.get("/b2b/v1/awsCreds", req -> Reply.envelope(200, "Success", state.aws));
    }

    /**
     * The login response: token, tokenId, user, partner, location, companyId, permissions
     * (application/module/submodule/action/id) and helpCenterNumber.
     */
    private static Map<String, Object> loginResponse(StubState state, StubState.User user) {
        List<Map<String, Object>> permissions = new ArrayList<>();
        for (String p : user.permissions) {
            String[] parts = p.split("/");
            permissions.add(Shapes.obj("application", "BRANCH_APP", "module", parts[0], "submodule", parts[1],
                    "action", parts[2], "id", state.permissions.indexOf(p) + 1));
        }
        return Shapes.obj(
                "token", state.openSession(user),
                "tokenId", UUID.randomUUID().toString(),
                "user", Shapes.obj("id", user.id, "name", user.name, "mobileNumber", user.mobileNumber),
                "partner", Shapes.obj("id", state.partner.id, "name", state.partner.name),
                "location", Shapes.location(state.location(user.locationId)),
                "companyId", state.companyId,
                "permissions", permissions,
                "helpCenterNumber", state.helpCenterNumber);
    }
}
