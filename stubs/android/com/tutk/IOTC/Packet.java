/* Stand-in for the TUTK IOTC SDK (com.tutk.IOTC, a device SDK, not served): byte helpers. */
package com.tutk.IOTC;

public class Packet {

    /** The little-endian int at the offset. */
    public static int byteArrayToInt_Little(byte[] b, int from) {
        return (b[from] & 0xff) | (b[from + 1] & 0xff) << 8 | (b[from + 2] & 0xff) << 16 | (b[from + 3] & 0xff) << 24;
    }
}
