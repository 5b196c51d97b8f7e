/*
 * Holds the settings loaded from the assets together with the game id and key set by
 * PayManager.init, and turns them into the signed parameter map that every splus request starts
 * from. initSplus posts the activation with that map and reports a plain yes or no. setGameid and
 * setAppkey must run before getParams, or the sign is computed with the initial 0 and empty key.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.os.Build;

import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The SDK's settings and the game's id and key, which every request to the splus server carries.
 */
public class InitBean {

    private static final String TAG = "InitBean";

    public interface InitBeanSuccess {

        void initBeaned(boolean ret);
    }

    private final Properties mProperties;
    private Integer mGameid = 0;
    private String mAppkey = "";

    public InitBean(Properties properties) {
        mProperties = properties;
    }

    public Properties getProperties() {
        return mProperties;
    }

    public int getPartner() {
        // Without a partner entry this returns 0. A partner value that is not an integer throws
        // NumberFormatException.
        return Integer.parseInt(mProperties.getProperty("partner", "0"));
    }

    public void setGameid(Integer gameid) {
        mGameid = gameid;
    }

    public void setAppkey(String appkey) {
        mAppkey = appkey;
    }

    /**
     * The parameters of every request: game id, partner, time, and their sign with the app key.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // The time field is in seconds since the epoch.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String partner = String.valueOf(getPartner());
        params.put("gameid", String.valueOf(mGameid));
        params.put("partner", partner);
        params.put("time", time);
        // The signed text is a plain concatenation with no separators. Gameid 1000001, partner 24
        // and time 1700000000 give "1000001241700000000", followed by the app key. A null game id
        // would contribute the text "null".
        params.put("sign", md5(mGameid + partner + time + mAppkey));
        return params;
    }

    /**
     * Activates the game with the splus server. getActiveUrl first applies the server settings to
     * every address; initBeaned gets whether the server took the activation.
     */
    public void initSplus(Activity activity, InitCallBack initCallBack, final InitBeanSuccess initBeanSuccess) {
        Map<String, String> params = getParams();
        // Only the activation request adds the device model.
        params.put("device", Build.MODEL);
        NetHttpUtil.post(APIConstants.getActiveUrl(activity, getPartner()), params, new NetHttpUtil.DataCallback<JSONObject>() {
            @Override
            public void callbackSuccess(JSONObject data) {
                // Only code 1 counts as activated, and no other field of the answer is passed on.
                initBeanSuccess.initBeaned(data.optInt("code") == 1);
            }

            @Override
            public void callbackError(String error) {
                SDKLog.d(TAG, "activation failed: " + error);
                initBeanSuccess.initBeaned(false);
            }
        });
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // %032x pads with leading zeros, so a digest that starts with zero bytes still gives
            // 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Every Java platform is required to provide MD5 and UTF-8, so this only turns the
            // checked exceptions into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
