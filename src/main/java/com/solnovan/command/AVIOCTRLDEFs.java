/*
 * Holds the IO control type numbers and builds the fixed-size byte packets for the requests. Each
 * parseContent returns a fresh zero-filled array, with any fields it sets written least
 * significant byte first.
 */
package com.solnovan.command;

/**
 * The IO control messages sent to the cameras (TUTK AV IO control): their type numbers and the
 * request packets (little-endian fields, as the cameras read them).
 */
public class AVIOCTRLDEFs {

    public static final int IOTYPE_USER_IPCAM_SETSTREAMCTRL_REQ = 0x0320;
    public static final int IOTYPE_USER_IPCAM_GETSUPPORTSTREAM_REQ = 0x0328;
    public static final int IOTYPE_USER_IPCAM_GETAUDIOOUTFORMAT_REQ = 0x032A;
    public static final int IOTYPE_USER_IPCAM_DEVINFO_REQ = 0x0330;
    public static final int IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ = 0x3A0;

    /**
     * Puts the channel number in the first four bytes, least significant byte first, and leaves
     * the rest zero; channel 258 gives 2, 1, 0, 0.
     */
    private static byte[] channelPacket(int size, int channel) {
        byte[] result = new byte[size];
        result[0] = (byte) channel;
        result[1] = (byte) (channel >>> 8);
        result[2] = (byte) (channel >>> 16);
        result[3] = (byte) (channel >>> 24);
        return result;
    }

    public static class SMsgAVIoctrlDeviceInfoReq {
        public static byte[] parseContent() {
            // Four zero bytes: a request with no fields set.
            return new byte[4];
        }
    }

    public static class SMsgAVIoctrlGetSupportStreamReq {
        public static byte[] parseContent() {
            return new byte[4];
        }
    }

    public static class SMsgAVIoctrlGetAudioOutFormatReq {
        public static byte[] parseContent() {
            return new byte[8];
        }
    }

    public static class SMsgAVIoctrlListWifiApReq {
        public static byte[] parseContent() {
            return new byte[4];
        }
    }

    /** The time zone request: size field (268), then the zone fields, all zero to ask. */
    public static class SMsgAVIoctrlTimeZone {
        public static byte[] parseContent() {
            byte[] result = new byte[268];
            // 268 is 0x010C, so byte 0 is 12 and byte 1 is 1.
            result[0] = (byte) 268;
            result[1] = (byte) (268 >>> 8);
            return result;
        }
    }

    public static class SMsgAVIoctrlGetStreamCtrlReq {
        public static byte[] parseContent(int channel) {
            // Eight bytes with the channel in the first four, the same layout as the other
            // per-channel requests.
            return channelPacket(8, channel);
        }
    }

    public static class SMsgAVIoctrlGetVideoModeReq {
        public static byte[] parseContent(int channel) {
            return channelPacket(8, channel);
        }
    }

    public static class SMsgAVIoctrlGetEnvironmentReq {
        public static byte[] parseContent(int channel) {
            return channelPacket(8, channel);
        }
    }

    /** Sets a channel's stream quality. */
    public static class SMsgAVIoctrlSetStreamCtrlReq {
        public static byte[] parseContent(int channel, byte quality) {
            byte[] result = channelPacket(8, channel);
            // The quality byte comes right after the channel; channel 1 with quality 3 gives 1, 0,
            // 0, 0, 3, 0, 0, 0.
            result[4] = quality;
            return result;
        }
    }
}
