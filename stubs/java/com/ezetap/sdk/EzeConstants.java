/*
 * Stand-in for the card-terminal SDK's EzeConstants (com.ezetap.sdk), which no registry here
 * serves: only the enums that com.fendania.api.EzeAPIUtils names.
 */
package com.ezetap.sdk;

/**
 * Constants of the card-terminal SDK.
 */
public final class EzeConstants {

    private EzeConstants() {
    }

    /**
     * The SDK environment a merchant app runs against.
     */
    public enum AppMode {
        EZETAP_DEMO, EZETAP_QA, EZETAP_PROD, EZETAP_UAT, EZETAP_DEBUG
    }

    /**
     * How the app talks to the card terminal; callers compare names with toString().
     */
    public enum CommunicationChannel {
        BT, MOCK, NONE, USBA
    }

    /**
     * How the merchant user signs in to the SDK: by user id, or bypassed through the app key.
     */
    public enum LoginAuthMode {
        EZETAP_LOGIN_CUSTOM, EZETAP_LOGIN_BYPASS
    }
}
