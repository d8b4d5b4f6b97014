/*
 * Shared result codes and the server's success string, plus a listener through which modules
 * report an event code, a reason and extra values.
 */
package com.milador.smart.tablet.base;

public class Module {
    public static final int SUCCESS = 0;

    public static final int FAILED = 1;

    public static final int NETWORK_EXCEPTION = 2;

    public static final int SESSION_EXPIRE = 3;

    public static final int SERVER_FAILE = 4;

    /**
     * server data 'success'
     */
    public final static String STR_SUCCESS = "success";

    public interface ModuleEventListener {
        void onModulelEventMessage(int code, int reason, Object line, Object... extras);
    }
}
