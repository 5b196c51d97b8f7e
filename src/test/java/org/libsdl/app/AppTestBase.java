/*
 * Gives each Robolectric test the state of a fresh start, plus helpers. newProcess starts one
 * SplusServer on port 18080 for the whole run, clears by reflection the static instances and flags
 * that would otherwise carry over between tests, and resets BDGameSDK's results. launch starts
 * SDLActivity with the package's launch intent, then waitFor pumps the main looper until the login
 * arrives, because NetHttpUtil answers from background threads. sdl, logins and uidOf read back
 * what SDLActivity logged.
 */
package org.libsdl.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.splus.sdk._bd._BD;
import com.android.splus.sdk.apiinterface.PayManager;
import com.baidu.gamesdk.BDGameSDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import splus.SplusServer;

/**
 * Each test starts the app as a new process would: the statics a process start clears are reset,
 * and the splus server stand-in runs on the port the settings name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static SplusServer server;
    protected ActivityController<SDLActivity> controller;

    @Before
    public void newProcess() throws Exception {
        // The server is held in a static field and kept across tests, so it is started only once
        // per JVM.
        if (server == null) {
            server = new SplusServer(18080);
        }
        // Static fields persist from one test to the next within the same JVM, so without these
        // resets the singletons would keep the previous test's adapter, uid and init flag.
        setStatic(PayManager.class, "mPayManager", null);
        setStatic(_BD.class, "m_BD", null);
        setStatic(_BD.class, "m_bSwitchAccount", false);
        setStatic(SplusSDKMethod.class, "uid", 0);
        SplusSDKMethod.isInitSDK = false;
        // Turns off echoing the log to standard output unless a test turns it on again.
        ShadowLog.stream = null;
        // Every test starts from the same BDGameSDK outcomes, and a test can change them before
        // launching.
        BDGameSDK.payResult = -30;
        BDGameSDK.loginResult = 0;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField also finds private fields and setAccessible lifts the access check;
        // passing null as the target works because these fields are static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Launches the app as Android does, through the manifest's launcher, and waits for its login.
     */
    protected SDLActivity launch() {
        SDLActivity activity = launchWithoutLogin();
        // Waits for exactly one logged onLoginSuccess. If two appear before a check, the condition
        // can never hold and the wait times out.
        waitFor("login", () -> logins().size() == 1);
        return activity;
    }

    protected SDLActivity launchWithoutLogin() {
        // The activity receives the same intent that Android's launcher would send for this
        // package.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start, postCreate, resume and visible, so the lifecycle callbacks,
        // activation included, have run when this returns.
        controller = Robolectric.buildActivity(SDLActivity.class, intent).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds, while background requests come back. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A ten-second deadline, measured in nanoseconds.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < deadline);
            // idle runs the queued main-thread messages, which is where NetHttpUtil delivers its
            // answers. The short sleep gives the background request threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What the game engine received, as SDLActivity logs it. */
    protected static List<String> sdl(String prefix) {
        List<String> found = new ArrayList<>();
        // Only lines with tag SDL are read, the tag SDLActivity logs with.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDL")) {
            if (item.msg.startsWith(prefix)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    protected static List<String> logins() {
        return sdl("onLoginSuccess");
    }

    /** The splus uid that a logged onLoginSuccess gave the game. */
    protected static String uidOf(String login) {
        // "onLoginSuccess uid:42 partnerUid:..." gives "42". A line that does not match the
        // pattern comes back unchanged.
        return login.replaceAll("onLoginSuccess uid:(\\d+) .*", "$1");
    }

    protected static boolean toasted(String text) {
        // True if a toast with exactly this text has been shown during the test.
        return ShadowToast.showedToast(text);
    }
}
