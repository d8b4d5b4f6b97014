/* Stand-in for the TUTK IOTC SDK (com.tutk.IOTC, a device SDK, not served): session information. */
package com.tutk.IOTC;

public class St_SInfo {
    public byte Mode;
}
