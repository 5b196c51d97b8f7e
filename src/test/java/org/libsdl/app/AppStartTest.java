/*
 * Launches the app and checks its start-up sequence. The captured log is filtered down to six
 * known messages, and the test asserts their order and content.
 */
package org.libsdl.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.gamesdk.BDGameSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start; run alone (see the README), it prints the app's log.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launchActivatesLogsInAndShowsTheFloatView() {
        // Echoes the log to standard output while the test runs.
        ShadowLog.stream = System.out;
        launch();
        List<String> steps = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only these six message shapes are kept, so other log lines do not affect the
            // expected count of six.
            if (item.msg.startsWith("init appId=") || item.msg.contains("/active ->") || item.msg.startsWith("onActiveSuccess")
                    || item.msg.startsWith("login uid=") || item.msg.startsWith("onLoginSuccess") || item.msg.equals("showFloatView")) {
                steps.add(item.msg);
            }
        }
        assertEquals(6, steps.size());
        assertEquals("init appId=1000001", steps.get(0));
        // The activation answer appears through NetHttpUtil's "url -> answer" line, from the
        // server on port 18080.
        assertTrue(steps.get(1), steps.get(1).startsWith("http://127.0.0.1:18080/active -> {\"code\":1"));
        assertEquals("onActiveSuccess chanelId:24 chanelLable:bd chanelName:百度", steps.get(2));
        assertTrue(steps.get(3).startsWith("login uid="));
        // The partner uid given to the game must equal the one BDGameSDK reports, and changed must
        // be false on a first login.
        assertTrue(steps.get(4), steps.get(4).matches("onLoginSuccess uid:\\d+ partnerUid:" + BDGameSDK.getLoginUid() + " .* changed:false"));
        assertEquals("showFloatView", steps.get(5));
        assertTrue(BDGameSDK.floatViewShown);
    }
}
