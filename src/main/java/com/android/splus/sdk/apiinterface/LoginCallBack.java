/*
 * Receives the splus account after a login, or a failure code and message; loginSuccessSplus fails
 * with 8002 or 8004.
 */
package com.android.splus.sdk.apiinterface;

public interface LoginCallBack {

    void loginSuccess(UserAccount account);

    void loginFaile(int code, String msg);
}
