/*
 * Stand-in for the card-terminal SDK's user configuration (EzetapUserConfig), which no registry
 * here serves: no terminal is ever paired, and the user name is the one of the last initialize.
 */
package com.fendania.api;

/**
 * The signed-in merchant user and paired terminal, as EzeAPIUtils reads them.
 */
public final class EzetapUserConfig {

    private static String userName;

    private EzetapUserConfig() {
    }

    /**
     * Serial of the paired card terminal; always null, since no terminal is ever paired.
     */
    public static String getDeviceSerial() {
        return null;
    }

    /**
     * The userName of the last EzeAPI.initialize request, or null before any.
     */
    public static synchronized String getUserName() {
        return userName;
    }

    static synchronized void setUserName(String name) {
        userName = name;
    }
}
