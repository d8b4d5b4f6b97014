/*
 * Throws an uncaught exception on a worker thread and checks the app's crash handler. It must
 * write exactly one log under files/crashlogs containing the package and the exception message as
 * named fields. It must then pass the same exception on to the handler that was installed before
 * it.
 */
package com.milador.smart.tablet.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.milador.smart.tablet.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Crash log: an uncaught exception writes the crash file, then the earlier handler runs. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {
    /**
     * The list is static because the handler installed in BeforeClass is a static lambda. It
     * records each exception passed on to it.
     */
    private static final List<Throwable> handedOn = new ArrayList<>();

    /**
     * This runs before the app is created for the test, so this handler is the default when the
     * app installs its own. The app is expected to keep it and call it afterwards.
     */
    @BeforeClass
    public static void earlierHandler() {
        // the handler in place before the app starts
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
    }

    @Test
    public void uncaughtExceptionIsLoggedThenHandedOn() throws Exception {
        RuntimeException boom = new IllegalStateException("boom in a worker");
        Thread worker = new Thread(() -> { throw boom; });
        worker.start();
        // The join makes sure the handler has finished writing before the file is read.
        worker.join();

        File[] logs = new File(App.getInstance().getFilesDir(), "crashlogs").listFiles();
        assertEquals(1, logs.length);
        // The name is a fixed prefix with the version, a free middle part, and a run of 14 digits
        // before .log.
        assertTrue(logs[0].getName().matches("crash_milador_UI_2\\.1\\.1_.*_\\d{14}\\.log"));
        String text = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        // Each field is a name="..." header followed by its value, both ending in CRLF.
        assertTrue(text.contains("name=\"package\"\r\ncom.milador.smart.tablet\r\n"));
        assertTrue(text.contains("name=\"exception_message\"\r\nboom in a worker\r\n"));
        assertTrue(text.contains("IllegalStateException"));
        assertEquals(1, handedOn.size());
        // assertSame shows the very same exception was handed on, not a wrapper around it.
        assertSame(boom, handedOn.get(0));
    }
}
