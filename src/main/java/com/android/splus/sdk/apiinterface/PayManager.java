/*
 * A lazily created singleton through which the game makes every SDK call. onCreate must come
 * first. Its first run reads the settings, builds the shared InitBean, maps the partner to an
 * adapter class through ClassConstants, and keeps that class's static getInstance result. Every
 * other method forwards to that adapter, so calling any of them before onCreate throws a
 * NullPointerException. init also writes the game id and key into the InitBean, and getParams then
 * signs every request with them.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Intent;

import java.util.Properties;

/**
 * The SDK's facade for the game: loads the channel adapter that the settings' partner names and
 * passes each call on to it.
 */
public class PayManager {

    private static final String TAG = "PayManager";
    private static PayManager mPayManager;

    private InitBean mInitBean;
    private AbstractIPayManager mIPayManager;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized PayManager getInstance() {
        if (mPayManager == null) {
            mPayManager = new PayManager();
        }
        return mPayManager;
    }

    /**
     * The first call reads the settings and loads the adapter; every call passes onCreate on.
     */
    public void onCreate(Activity activity) {
        // Later onCreate calls, for example from a recreated activity, keep the adapter and
        // settings of the first call and only forward the call.
        if (mIPayManager == null) {
            mInitBean = new InitBean(AppSdkInfoUtil.getProperties(activity));
            // The partner decides the class name. A missing partner setting maps through
            // getPartner's default of 0, and a non-numeric one makes getPartner throw.
            String className = ClassConstants.getClassPackName(mInitBean.getPartner());
            try {
                // The adapter class must have a public static no-argument getInstance method. A
                // result that is not an AbstractIPayManager fails the cast and is reported the
                // same way as any other failure here.
                mIPayManager = (AbstractIPayManager) Class.forName(className).getMethod("getInstance").invoke(null);
            } catch (Exception e) {
                // Any reflection failure stops startup with the class name in the message.
                // mIPayManager stays null, so the next onCreate tries the whole load again.
                throw new IllegalStateException("no channel adapter " + className, e);
            }
            SDKLog.d(TAG, "adapter: " + className);
            // The adapter receives the InitBean before its own onCreate runs.
            mIPayManager.setInitBean(mInitBean);
        }
        mIPayManager.onCreate(activity);
    }

    public void init(Activity activity, Integer gameid, String appkey, InitCallBack initCallBack, boolean useUpdate, Integer orientation) {
        // The id and key go into the InitBean before the adapter's init runs, so any request the
        // adapter makes during init is already signed with them.
        mInitBean.setGameid(gameid);
        mInitBean.setAppkey(appkey);
        mIPayManager.init(activity, gameid, appkey, initCallBack, useUpdate, orientation);
    }

    public SdkChanelInfo getSdkChanelInfo() {
        Properties properties = mInitBean.getProperties();
        // A missing channel entry becomes an empty string, never null.
        return new SdkChanelInfo(properties.getProperty("channelId", ""), properties.getProperty("channelLable", ""),
                properties.getProperty("channelName", ""));
    }

    public void login(Activity activity, LoginCallBack loginCallBack) {
        mIPayManager.login(activity, loginCallBack);
    }

    public void recharge(Activity activity, RechargeBean rechargeBean, RechargeCallBack rechargeCallBack) {
        mIPayManager.recharge(activity, rechargeBean, rechargeCallBack);
    }

    public void rechargeByQuota(Activity activity, RechargeBean rechargeBean, RechargeCallBack rechargeCallBack) {
        mIPayManager.rechargeByQuota(activity, rechargeBean, rechargeCallBack);
    }

    /**
     * The game's switchAccountSDK call maps to the adapter's switchAccount.
     */
    public void switchAccountSDK(Activity activity, LoginCallBack loginCallBack) {
        mIPayManager.switchAccount(activity, loginCallBack);
    }

    public void exitSDK() {
        mIPayManager.exitSDK();
    }

    public void logout(Activity activity, LogoutCallBack logoutCallBack) {
        mIPayManager.logout(activity, logoutCallBack);
    }

    public void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack) {
        mIPayManager.enterUserCenter(activity, logoutCallBack);
    }

    public void creatFloatButton(Activity activity, boolean showlasttime, int align, float position) {
        mIPayManager.creatFloatButton(activity, showlasttime, align, position);
    }

    public void dismissFloatButton(Activity activity) {
        mIPayManager.dismissFloatButton(activity);
    }

    public void enterBBS(Activity activity) {
        mIPayManager.enterBBS(activity);
    }

    /**
     * The game's enter-game report reaches the adapter's sendGameStatics, whose default posts the
     * role report to the splus server.
     */
    public void sendEnterGameStatics(Activity activity, String serverId, String serverName, String roleId, String roleName,
                                     String level, String stats, String extend1, String extend2) {
        mIPayManager.sendGameStatics(activity, serverId, serverName, roleId, roleName, level, stats, extend1, extend2);
    }

    public void sendEnterGameSDKStatics(Activity activity, String playerGender, String playerVip, String playerScore,
                                        String guiderID, String guiderName, String roleName) {
        // Reaches sendGameSDKStatics, which does nothing unless the adapter overrides it.
        mIPayManager.sendGameSDKStatics(activity, playerGender, playerVip, playerScore, guiderID, guiderName, roleName);
    }

    public void onStart(Activity activity) {
        mIPayManager.onStart(activity);
    }

    public void onRestart(Activity activity) {
        mIPayManager.onRestart(activity);
    }

    public void onResume(Activity activity) {
        mIPayManager.onResume(activity);
    }

    public void onPause(Activity activity) {
        mIPayManager.onPause(activity);
    }

    public void onStop(Activity activity) {
        mIPayManager.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        mIPayManager.onDestroy(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mIPayManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        mIPayManager.onNewIntent(intent);
    }
}
