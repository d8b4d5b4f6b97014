/*
 * Installs a process-wide default handler for uncaught exceptions. It first writes a crash report
 * through CrashExceptionReporter, then hands the same thread and exception to whatever default
 * handler was set before installation, so earlier behaviour still runs.
 */
package com.milador.smart.tablet.crash;

/**
 * 崩溃异常处理类
 */
public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashExceptionHandler";

    private final Thread.UncaughtExceptionHandler mParentHandler;

    private CrashExceptionHandler(Thread.UncaughtExceptionHandler parentHandler) {
        mParentHandler = parentHandler;
    }

    /**
     * Calling this more than once chains a new instance onto the previous one, so each crash would
     * be reported once per call.
     */
    public static void installHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new CrashExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    private void reportJavaException(final Throwable throwable) {
        CrashExceptionReporter.reportCrash(throwable);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        reportJavaException(ex);
        // Null when no default handler existed at install time; then nothing runs after the
        // report.
        if (mParentHandler != null) {
            mParentHandler.uncaughtException(thread, ex);
        }
    }

}
