/*
 * Holds the account fields parsed once from a login answer's data object; every field is final and
 * only read through its getter.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The splus account of a login answer.
 */
public class UserAccount {
    private final String userUid;
    private final String partner_Uid;
    private final String session;
    private final String timestamp;
    private final String sign;
    private final String userName;

    /**
     * Reads the "data" object of the server's login answer; a missing field throws.
     */
    public UserAccount(JSONObject data) throws JSONException {
        // org.json's getString also returns a number's text, so a uid sent as a JSON number still
        // reads.
        userUid = data.getString("uid");
        partner_Uid = data.getString("partner_uid");
        session = data.getString("session");
        timestamp = data.getString("timestamp");
        sign = data.getString("sign");
        // The username is optional: optString gives an empty string instead of throwing, so an
        // answer without it still builds the account.
        userName = data.optString("username");
    }

    public String getUserUid() {
        return userUid;
    }

    public String getPartner_Uid() {
        return partner_Uid;
    }

    public String getSession() {
        return session;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getUserName() {
        return userName;
    }
}
