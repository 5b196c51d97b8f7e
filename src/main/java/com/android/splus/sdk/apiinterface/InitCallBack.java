/*
 * Receives the result of the game's init call: either a code with the answer body, or a code with
 * an error message.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONObject;

public interface InitCallBack {

    void initSuccess(int code, JSONObject body);

    void initFaile(int code, String msg);
}
