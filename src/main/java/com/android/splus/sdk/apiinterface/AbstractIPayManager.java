/*
 * Gives every channel adapter empty hooks for the game's calls, plus three requests to the splus
 * server that all channels share: the login that turns a channel account into a splus account, the
 * order placed before a channel payment, and the role report. All three post through NetHttpUtil,
 * so their callbacks run later on the main thread. A successful login stores the parsed account in
 * mUserModel. The order and the role report then read its uid through getUid, and before any login
 * succeeds they send an empty uid. loginSuccessSplus reports to mLoginCallBack, so
 * setLoginCallBack must run before it.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of the channel adapters. PayManager passes the game's calls on to the adapter through
 * these methods; an adapter overrides what its channel does, and the plain defaults do nothing.
 * The requests to the splus server that every channel shares are made here.
 */
public abstract class AbstractIPayManager {

    private static final String TAG = "AbstractIPayManager";

    /**
     * The splus account of the last successful login.
     */
    protected UserAccount mUserModel;
    /**
     * This is set only by setLoginCallBack. If it is still null when the login answer arrives, the
     * callback code throws on the main thread.
     */
    protected LoginCallBack mLoginCallBack;

    /**
     * PayManager hands its InitBean here once, right after loading the adapter. The default keeps
     * nothing, so an adapter that needs the bean must override this.
     */
    public void setInitBean(InitBean initBean) {
    }

    public void setLoginCallBack(LoginCallBack loginCallBack) {
        mLoginCallBack = loginCallBack;
    }

    public void onCreate(Activity activity) {
    }

    public void init(Activity activity, Integer gameid, String appkey, InitCallBack initCallBack, boolean useUpdate, Integer orientation) {
    }

    public void login(Activity activity, LoginCallBack loginCallBack) {
    }

    /**
     * Logs the channel's account in with the splus server; the answer's account goes to the login
     * callback.
     */
    public void loginSuccessSplus(Activity activity, InitBean initBean, String appId, String partnerUid, String partnerNickname,
                                  String token, String partnerSessionid, String partnerUsername) {
        // getParams builds a fresh map on every call, holding gameid, partner, time and sign. The
        // sign is computed before the channel fields below are added, so they are not covered by
        // it.
        Map<String, String> params = initBean.getParams();
        params.put("appid", appId);
        params.put("partner_uid", partnerUid);
        params.put("partner_nickname", partnerNickname);
        params.put("token", token);
        params.put("partner_sessionid", partnerSessionid);
        params.put("partner_username", partnerUsername);
        NetHttpUtil.post(APIConstants.LOGIN_URL, params, new NetHttpUtil.DataCallback<JSONObject>() {
            @Override
            public void callbackSuccess(JSONObject data) {
                // Only code 1 counts as success. Any other code fails with 8002 and the server's
                // msg, which is empty when absent; a missing code also fails, because optInt reads
                // it as 0.
                if (data.optInt("code") != 1) {
                    mLoginCallBack.loginFaile(8002, data.optString("msg"));
                    return;
                }
                try {
                    // If the data object lacks a field that UserAccount requires, the constructor
                    // throws and 8004 is reported instead of a success. The assignment never
                    // happens, so mUserModel keeps its previous value.
                    mUserModel = new UserAccount(data.getJSONObject("data"));
                } catch (JSONException e) {
                    mLoginCallBack.loginFaile(8004, e.toString());
                    return;
                }
                mLoginCallBack.loginSuccess(mUserModel);
            }

            @Override
            public void callbackError(String error) {
                // Network failures, non-200 statuses and bodies that are not JSON all arrive here
                // as text, and they share code 8002 with a refused login.
                mLoginCallBack.loginFaile(8002, error);
            }
        });
    }

    public void creatFloatButton(Activity activity, boolean showlasttime, int align, float position) {
    }

    public void dismissFloatButton(Activity activity) {
    }

    /**
     * The default does nothing, so the game's RechargeCallBack is never called unless the adapter
     * overrides this.
     */
    public void recharge(Activity activity, RechargeBean rechargeBean, RechargeCallBack rechargeCallBack) {
    }

    public void rechargeByQuota(Activity activity, RechargeBean rechargeBean, RechargeCallBack rechargeCallBack) {
    }

    /**
     * Places the order with the splus server for the logged-in account; its order id goes to
     * rechargeOrderId and then to the adapter's oriderCallBack, which pays it on the channel.
     */
    public void getSplusRecharge(Activity activity, RechargeBean rechargeBean, final RechargeCallBack rechargeCallBack,
                                 final RechargeOriderCallBack oriderCallBack) {
        // The order takes its sign fields from the RechargeBean's own InitBean. Null string values
        // are sent as empty fields by NetHttpUtil.request.
        Map<String, String> params = rechargeBean.getInitBean().getParams();
        // The uid is empty when no login has succeeded on this adapter.
        params.put("uid", getUid());
        params.put("payway", rechargeBean.getmPayway());
        params.put("serverId", String.valueOf(rechargeBean.getServerId()));
        params.put("serverName", rechargeBean.getServerName());
        params.put("roleId", rechargeBean.getRoleId());
        params.put("roleName", rechargeBean.getRoleName());
        params.put("outOrderid", rechargeBean.getOutOrderid());
        params.put("pext", rechargeBean.getPext());
        params.put("money", String.valueOf(rechargeBean.getMoney()));
        params.put("productId", String.valueOf(rechargeBean.getProductId()));
        params.put("productName", rechargeBean.getProductName());
        params.put("version", rechargeBean.getVersion());
        params.put("pay_version", rechargeBean.getPayVersion());
        NetHttpUtil.post(APIConstants.PAY_URL, params, new NetHttpUtil.DataCallback<JSONObject>() {
            @Override
            public void callbackSuccess(JSONObject data) {
                JSONObject order = data.optJSONObject("data");
                // A code other than 1 and a missing data object both fail with 1002, so
                // oriderCallBack is only ever called for an order the server accepted.
                if (data.optInt("code") != 1 || order == null) {
                    rechargeCallBack.rechargeFaile(1002, data.optString("msg"));
                    return;
                }
                // optString gives an empty id when the order has no orderid, and that empty id
                // still goes to both callbacks.
                String orderId = order.optString("orderid");
                // The game's callback hears the id before the adapter's callback does.
                rechargeCallBack.rechargeOrderId(orderId);
                oriderCallBack.callBack(orderId);
            }

            @Override
            public void callbackError(String error) {
                rechargeCallBack.rechargeFaile(1002, error);
            }
        });
    }

    public void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack) {
    }

    public void enterBBS(Activity activity) {
    }

    public void logout(Activity activity, LogoutCallBack logoutCallBack) {
    }

    public void switchAccount(Activity activity, LoginCallBack loginCallBack) {
    }

    /**
     * Reports the player's role to the splus server.
     */
    public void sendGameStatics(Activity activity, String serverId, String serverName, String roleId, String roleName,
                                String level, String stats, String extend1, String extend2) {
        // This map is not built by getParams, so unlike the other requests it carries no gameid,
        // partner, time or sign.
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", getUid());
        params.put("serverId", serverId);
        params.put("serverName", serverName);
        params.put("roleId", roleId);
        params.put("roleName", roleName);
        params.put("level", level);
        params.put("stats", stats);
        params.put("extend1", extend1);
        params.put("extend2", extend2);
        // Both outcomes only reach the debug log; the game is never told whether the report
        // arrived.
        NetHttpUtil.post(APIConstants.GAMESTATICS_URL, params, new NetHttpUtil.DataCallback<JSONObject>() {
            @Override
            public void callbackSuccess(JSONObject data) {
                SDKLog.d(TAG, "role report: " + data);
            }

            @Override
            public void callbackError(String error) {
                SDKLog.d(TAG, "role report failed: " + error);
            }
        });
    }

    /**
     * The default does nothing with these values.
     */
    public void sendGameSDKStatics(Activity activity, String playerGender, String playerVip, String playerScore,
                                   String guiderID, String guiderName, String roleName) {
    }

    /**
     * mUserModel is set only by a successful login answer, so the uid is empty until then.
     */
    private String getUid() {
        return mUserModel == null ? "" : mUserModel.getUserUid();
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void exitSDK() {
    }
}
