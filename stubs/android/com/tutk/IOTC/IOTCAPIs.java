/*
 * Stand-in for the TUTK IOTC SDK (com.tutk.IOTC, a device SDK, not served): the session check.
 * No device is reachable here, so every session is unknown (IOTC_ER_INVALID_SID).
 */
package com.tutk.IOTC;

public class IOTCAPIs {

    public static final int IOTC_ER_INVALID_SID = -14;

    public static int IOTC_Session_Check(int sid, St_SInfo info) {
        return IOTC_ER_INVALID_SID;
    }
}
