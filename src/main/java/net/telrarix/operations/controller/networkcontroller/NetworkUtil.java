/*
 * Reads the device's current network state from ConnectivityManager and reduces it to simple codes
 * or a yes/no answer. getConnectivityStatus looks only at the active network, while
 * haveNetworkConnection scans every network the system reports. Only Wi-Fi and mobile types are
 * recognised, so any other type counts as not connected.
 */
package net.telrarix.operations.controller.networkcontroller;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /**
     * These three are public and not final, unlike the NETWORK_ constants below, so any code can
     * reassign them.
     */
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;
    public static final int NETWORK_STAUS_WIFI = 1;
    public static final int NETWORK_STATUS_MOBILE = 2;
    public static final int NETWORK_STATUS_NOT_CONNECTED = 0;

    public static final String INTERNET_MODE_WIFI = "WIFI";
    public static final String INTERNET_MODE_MOBILE = "MOBILE";
    /**
     * A null active network, or an active network of any type other than Wi-Fi or mobile (for
     * example Ethernet), returns TYPE_NOT_CONNECTED.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if ( activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;
            if ( activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }
    /**
     * Maps the TYPE_ code onto the matching NETWORK_ constant and returns an int. With the current
     * values 1, 2 and 0 the result equals the input. A code matching none of the three, possible
     * only if the TYPE_ fields are reassigned, yields 0.
     */
    public static int getConnectivityStatusString(Context context) {
        int conn = NetworkUtil.getConnectivityStatus(context);
        int status = 0;
        if (conn == NetworkUtil.TYPE_WIFI) {
            status = NETWORK_STAUS_WIFI;
        } else if (conn == NetworkUtil.TYPE_MOBILE) {
            status = NETWORK_STATUS_MOBILE;
        } else if (conn == NetworkUtil.TYPE_NOT_CONNECTED) {
            status = NETWORK_STATUS_NOT_CONNECTED;
        }
        return status;
    }

    /**
     * Returns true if at least one Wi-Fi or mobile network reports connected, whichever network is
     * active.
     */
    public static boolean haveNetworkConnection(Context context) {

        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager)context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            // Type names are compared case-insensitively, so "wifi" and "WIFI" both match.
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {

                if (ni.isConnected())
                    haveConnectedWifi = true;
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected())
                    haveConnectedMobile = true;
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }
}
