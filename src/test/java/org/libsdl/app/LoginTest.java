/*
 * Exercises activation, login, switch and logout through SplusSDKMethod against SplusServer and
 * BDGameSDK. Each test launches the game and is expected to start with one recorded login. It then
 * counts further logins, compares the splus uid each login line carries, and looks for toasts and
 * the restart dialog. Server failures are made by stopping the server. A new one is created on
 * port 18080 in finally, so the rest of the test and later tests have one again.
 */
package org.libsdl.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import splus.SplusServer;

/**
 * Activation, login, account switch, the Baidu listeners and logout.
 */
public class LoginTest extends AppTestBase {

    private static final String RESTART = "账号切换成功，即将重启游戏!";

    /**
     * A null check comes first because no alert dialog may have been shown yet.
     */
    private static boolean restartPrompted() {
        return ShadowAlertDialog.getLatestAlertDialog() != null
                && RESTART.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void sameAccountKeepsItsUidAndASwitchReportsChangedThenPromptsARestart() {
        SDLActivity activity = launch();
        SplusSDKMethod.loginSplus(activity);
        waitFor("second login", () -> logins().size() == 2);
        // Logging in again as the same partner account must give the same splus uid, since
        // SplusServer keys uids by partner and partner uid.
        assertEquals(uidOf(logins().get(0)), uidOf(logins().get(1)));
        assertTrue(logins().get(1).endsWith("changed:false"));
        assertFalse(restartPrompted());

        SplusSDKMethod.switchAccountSplus(activity);
        waitFor("switched login", () -> logins().size() == 3);
        assertTrue(logins().get(2).endsWith("changed:true"));
        assertFalse(uidOf(logins().get(0)).equals(uidOf(logins().get(2))));
        assertTrue(restartPrompted());
    }

    @Test
    public void logoutLogsAnotherBaiduAccountInAndPromptsARestart() {
        SDLActivity activity = launch();
        String first = BDGameSDK.getLoginUid();
        SplusSDKMethod.logout(activity);
        waitFor("login after logout", () -> logins().size() == 2);
        // The stub's logout moves it to the next account. The login after it therefore carries a
        // different partner uid, and the second login line must name it.
        assertFalse(first.equals(BDGameSDK.getLoginUid()));
        assertTrue(logins().get(1).contains("partnerUid:" + BDGameSDK.getLoginUid() + " "));
        assertTrue(restartPrompted());
    }

    @Test
    public void loginBeforeActivationWaitsForMessageTwo() {
        SDLActivity activity = launch();
        // With isInitSDK cleared, the login must not happen within 400 ms of main-looper time.
        // Once the flag is set, another 100 ms lets the retry run.
        SplusSDKMethod.isInitSDK = false;
        SplusSDKMethod.loginSplus(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, logins().size());
        SplusSDKMethod.isInitSDK = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor("retried login", () -> logins().size() == 2);
    }

    @Test
    public void activationFailureIsReportedAndAnotherActivationLogsIn() throws Exception {
        // Stopping the server before launch makes activation fail. The server is recreated in
        // finally so that activateSplus below can succeed.
        server.stop();
        SDLActivity activity;
        try {
            activity = launchWithoutLogin();
            waitFor("activation failure", () -> toasted("初始化失败"));
            assertTrue(sdl("onActiveSuccess").isEmpty());
            assertFalse(SplusSDKMethod.isInitSDK);
        } finally {
            server = new SplusServer(18080);
        }
        SplusSDKMethod.activateSplus(activity);
        waitFor("login once activated", () -> logins().size() == 1);
    }

    @Test
    public void serverDownFailsTheLoginWhichRetriesUntilItIsBack() throws Exception {
        SDLActivity activity = launch();
        server.stop();
        try {
            SplusSDKMethod.loginSplus(activity);
            waitFor("login failure", () -> toasted("登录失败"));
            assertEquals(1, logins().size());
        } finally {
            server = new SplusServer(18080);
        }
        waitFor("login once the server is back", () -> logins().size() == 2);
    }

    @Test
    public void cancelledBaiduLoginIsReportedAndTheLoginShowsAgain() {
        // The stub answers -20 for one login only and then resets to 0. The shown-again login
        // therefore succeeds and is the only one recorded.
        BDGameSDK.loginResult = -20;
        launchWithoutLogin();
        waitFor("cancel toasts", () -> toasted("取消登录") && toasted("登录取消"));
        waitFor("login shown again", () -> logins().size() == 1);
    }

    @Test
    public void floatWindowAccountSwitchPromptsARestart() {
        launch();
        // Calls the listener the game registered with the stub, as the float window would, with
        // result 0 and no data.
        BDGameSDK.changeAccountListener.onResponse(0, "", null);
        assertTrue(restartPrompted());
    }

    @Test
    public void expiredSessionLogsInAgain() {
        launch();
        BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
        assertTrue(toasted("会话失效，请重新登录"));
        waitFor("login again", () -> logins().size() == 2);
    }
}
