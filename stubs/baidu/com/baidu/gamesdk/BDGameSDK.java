package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * Stand-in for Baidu's game SDK, which is closed and served by no registry: only the calls this
 * project makes, and no Baidu service behind them. Login picks an account on this device unless a
 * test sets loginResult; billing answers unpaid (-30, cancelled) unless a test sets payResult.
 * The public fields are what a test reads or sets in place of the SDK's screens.
 */
public class BDGameSDK {

    private static final String TAG = "BDGameSDK";

    public static Application application;
    /** The answer of the next pay: -30 cancelled unless a test sets 0 paid, -31 or -32. */
    public static int payResult = -30;
    /** The answer of the next login: 0 unless a test sets -20 cancelled or -21 failed for one login. */
    public static int loginResult = 0;
    /** The last order handed to pay. */
    public static PayOrderInfo lastPayOrder;
    /** The listeners Baidu's float window (account switched) and platform (session expired) call. */
    public static IResponse<Void> changeAccountListener;
    public static IResponse<Void> sessionInvalidListener;
    public static boolean floatViewShown;
    public static boolean destroyed;
    public static int resumeCount;
    public static int pauseCount;

    /** The account the person picks at login: another one after each logout. */
    private static int account = 1;
    private static String loginUid;
    private static String accessToken;

    public static void initApplication(Application app) {
        application = app;
    }

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
        Log.d(TAG, "init appId=" + setting.getAppID());
        boolean valid = setting.getAppID() > 0 && setting.getAppKey() != null && setting.getAppKey().length() > 0;
        response.onResponse(valid ? 0 : -1, valid ? "init ok" : "bad app id or key", null);
    }

    public static void getAnnouncementInfo(Activity activity) {
    }

    public static void login(IResponse<Void> response) {
        if (loginResult != 0) {
            int result = loginResult;
            loginResult = 0;
            response.onResponse(result, "not logged in", null);
            return;
        }
        if (loginUid == null) {
            loginUid = String.valueOf(70000000 + account);
        }
        accessToken = UUID.randomUUID().toString();
        Log.d(TAG, "login uid=" + loginUid);
        response.onResponse(0, "login ok", null);
    }

    public static boolean isLogined() {
        return loginUid != null;
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return accessToken;
    }

    public static void logout() {
        Log.d(TAG, "logout uid=" + loginUid);
        loginUid = null;
        accessToken = null;
        account++;
    }

    public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        lastPayOrder = order;
        Log.d(TAG, "pay order=" + order.getCooperatorOrderSerial() + " cents=" + order.getTotalPriceCent() + " result=" + payResult);
        response.onResponse(payResult, payResult == 0 ? order.getCooperatorOrderSerial() : "not paid", order);
    }

    public static void showFloatView(Activity activity) {
        Log.d(TAG, "showFloatView");
        floatViewShown = true;
    }

    public static void closeFloatView(Activity activity) {
        Log.d(TAG, "closeFloatView");
        floatViewShown = false;
    }

    public static void destroy() {
        destroyed = true;
    }

    public static void onResume(Activity activity) {
        resumeCount++;
    }

    public static void onPause(Activity activity) {
        pauseCount++;
    }

    /** The person confirms the exit. */
    public static void gameExit(Activity activity, OnGameExitListener listener) {
        listener.onGameExit();
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }
}
