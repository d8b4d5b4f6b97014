package com.milador.smart.tablet;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.util.Map;

/**
 * Ends a test JVM that is still running after -Dtest.timeout seconds, printing every thread's stack
 * first, so that one hung test fails the run instead of stalling it (surefire's own fork timeout does
 * not end a fork whose test thread is blocked).
 */
public class ForkWatchdog extends RunListener {
    private volatile String running = "no test";

    @Override
    public void testStarted(Description description) {
        running = description.getDisplayName();
    }

    @Override
    public void testRunStarted(Description description) {
        long seconds = Long.getLong("test.timeout", 0);
        if (seconds <= 0) return;
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(seconds * 1000);
            } catch (InterruptedException e) {
                return;
            }
            StringBuilder dump = new StringBuilder("ForkWatchdog: " + running + " still running after " + seconds + " s; its threads:\n");
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                dump.append('"').append(t.getKey().getName()).append("\" ").append(t.getKey().getState()).append('\n');
                for (StackTraceElement e : t.getValue()) {
                    dump.append("\tat ").append(e).append('\n');
                }
            }
            System.err.println(dump);
            System.err.flush();
            try {
                Thread.sleep(2000);
            } catch (InterruptedException ignored) {
                // halts below all the same
            }
            Runtime.getRuntime().halt(1);
        }, "fork-watchdog");
        watchdog.setDaemon(true);
        watchdog.start();
    }
}
