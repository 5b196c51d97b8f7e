/*
 * Calls SplusSDKMethod entry points on a launched SDLActivity. The results are read from
 * BDGameSDK's public flags and counters and from SplusServer's role list.
 */
package org.libsdl.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.gamesdk.BDGameSDK;

import org.junit.Test;

import java.util.Map;

/**
 * Exit, the role report, and the float view and lifecycle reaching Baidu's SDK.
 */
public class GameTest extends AppTestBase {

    @Test
    public void exitFinishesTheActivityThroughBaidusExit() {
        SDLActivity activity = launch();
        SplusSDKMethod.exitGame(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roleReportReachesTheServer() {
        SDLActivity activity = launch();
        SplusGameStatus status = new SplusGameStatus();
        status.serverId = "3";
        status.serverName = "S3";
        status.roleId = "r9";
        status.roleName = "hero";
        status.level = "12";
        SplusSDKMethod.sendGameStatus(activity, status);
        // roles may already hold earlier reports, so the wait looks for the last one to carry r9.
        // The uid it carries must match the one in the first login line.
        waitFor("role report", () -> !server.roles.isEmpty() && "r9".equals(server.roles.get(server.roles.size() - 1).get("roleId")));
        Map<String, String> role = server.roles.get(server.roles.size() - 1);
        assertEquals("hero", role.get("roleName"));
        assertEquals("12", role.get("level"));
        assertEquals("S3", role.get("serverName"));
        assertTrue(logins().get(0).startsWith("onLoginSuccess uid:" + role.get("uid") + " "));
    }

    @Test
    public void lifecycleReachesBaiduAndDestroyClosesTheFloatView() {
        launch();
        assertTrue(BDGameSDK.floatViewShown);
        int pauses = BDGameSDK.pauseCount;
        int resumes = BDGameSDK.resumeCount;
        // The stub's fields are static and shared by every test. destroyed is cleared here so the
        // last assertion reflects this destroy, and counts are compared as deltas for the same
        // reason.
        BDGameSDK.destroyed = false;
        controller.pause().resume();
        assertEquals(pauses + 1, BDGameSDK.pauseCount);
        assertEquals(resumes + 1, BDGameSDK.resumeCount);
        // The activity is paused and stopped before destroy, following the Android lifecycle
        // order.
        controller.pause().stop().destroy();
        assertFalse(BDGameSDK.floatViewShown);
        assertTrue(BDGameSDK.destroyed);
    }
}
