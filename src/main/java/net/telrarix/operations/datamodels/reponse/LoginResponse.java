package net.telrarix.operations.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.operations.datamodels.Location;
import net.telrarix.operations.datamodels.Partner;
import net.telrarix.operations.datamodels.Permission;
import net.telrarix.operations.datamodels.Status;
import net.telrarix.operations.datamodels.User;

/**
 * Envelope for the OTP sign-in call. response carries the session token and everything the app
 * stores about the signed-in user.
 */
public class LoginResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Null when the body has no response key, so check it before reading any part of the session.
     */
    @SerializedName("response")
    @Expose
    private LoginData response;

    public Status getStatus() {
        return status;
    }

    public LoginData getResponse() {
        return response;
    }

    /**
     * The session and profile of the signed-in user.
     */
    public static class LoginData {
        /**
         * token and tokenId are sent back together as two headers, so both should come from the
         * same sign-in.
         */
        @SerializedName("token")
        @Expose
        private String token;
        @SerializedName("tokenId")
        @Expose
        private String tokenId;
        @SerializedName("user")
        @Expose
        private User user;
        @SerializedName("partner")
        @Expose
        private Partner partner;
        @SerializedName("location")
        @Expose
        private Location location;
        @SerializedName("companyId")
        @Expose
        private String companyId;
        /**
         * Null when the key is absent; an empty JSON array gives an empty list with no
         * permissions.
         */
        @SerializedName("permissions")
        @Expose
        private ArrayList<Permission> permissions;
        @SerializedName("helpCenterNumber")
        @Expose
        private String helpCenterNumber;

        /**
         * Sent back as the token header on every request.
         */
        public String getToken() {
            return token;
        }

        /**
         * Sent back as the tokenid header on every request.
         */
        public String getTokenId() {
            return tokenId;
        }

        public User getUser() {
            return user;
        }

        public Partner getPartner() {
            return partner;
        }

        public Location getLocation() {
            return location;
        }

        public String getCompanyId() {
            return companyId;
        }

        /**
         * Application, module, submodule and action tuples checked by Utils.checkPermisiions.
         */
        public ArrayList<Permission> getPermissions() {
            return permissions;
        }

        public String getHelpCenterNumber() {
            return helpCenterNumber;
        }
    }
}
