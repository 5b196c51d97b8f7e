/*
 * Launches the game, then starts CrashActivity on its own and checks both outcomes. When logcat
 * runs, the same text is posted to SplusServer's client logs and written to crash.log. When logcat
 * cannot run, there is an error toast, no file and no upload, and the activity still finishes.
 */
package org.libsdl.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CrashActivityTest extends AppTestBase {

    @Test
    public void crashLogIsSavedAndPostedToTheClientLogAddress() throws Exception {
        launch();
        // The count is taken after launch, so the wait below matches exactly one new upload.
        int logs = server.logs.size();
        CrashActivity crash = Robolectric.buildActivity(CrashActivity.class).setup().get();
        waitFor("upload", () -> server.logs.size() == logs + 1);
        String log = server.logs.get(logs).get("log");
        assertTrue(log, log.startsWith("awar version"));
        assertTrue(log, log.contains("--------- beginning of main"));
        assertEquals(log, new String(Files.readAllBytes(new File(crash.getFilesDir(), "crash.log").toPath()), StandardCharsets.UTF_8));
        assertTrue(crash.isFinishing());
    }

    @Test
    public void aLogcatThatCannotRunIsToastedAndTheReporterStillFinishes() {
        launch();
        int logs = server.logs.size();
        File logcat = new File("stubs/bin/logcat");
        // The execute bit is cleared for everyone so starting logcat fails. The assertion guards
        // against a test that passes only because the change did not take.
        assertTrue(logcat.setExecutable(false, false));
        try {
            CrashActivity crash = Robolectric.buildActivity(CrashActivity.class).setup().get();
            waitFor("finish", crash::isFinishing);
            assertTrue(toasted("error"));
            assertFalse(new File(crash.getFilesDir(), "crash.log").exists());
        } finally {
            // The bit is restored in finally, so a failed assertion still leaves logcat runnable
            // for later tests.
            logcat.setExecutable(true, false);
        }
        assertEquals(logs, server.logs.size());
    }
}
