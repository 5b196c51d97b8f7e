/*
 * Tells the game that a logout happened; the call carries no data.
 */
package com.android.splus.sdk.apiinterface;

public interface LogoutCallBack {

    void logoutCallBack();
}
