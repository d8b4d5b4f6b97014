/*
 * Stand-in for the HiChip smart Wi-Fi SDK (com.hichip, a device SDK, not served): a plain stand-in
 * that records the network it was asked to send to a camera. Only the members the app calls.
 */
package com.hichip;

public class HiSmartWifiSet {

    private static String ssid;
    private static boolean sending;

    /** Starts sending the Wi-Fi name and password to cameras nearby; 0 = started. */
    public static int HiStartSmartConnection(String ssid, String password, byte authMode) {
        HiSmartWifiSet.ssid = ssid;
        sending = true;
        return 0;
    }

    public static int HiStopSmartConnection() {
        sending = false;
        return 0;
    }
}
