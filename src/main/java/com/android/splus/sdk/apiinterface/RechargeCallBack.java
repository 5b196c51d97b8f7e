/*
 * Receives a recharge's order id, its successful account, or its error code and message.
 */
package com.android.splus.sdk.apiinterface;

public interface RechargeCallBack {

    void rechargeOrderId(String orderId);

    void rechargeSuccess(UserAccount account);

    void rechargeFaile(int errorCode, String errorMsg);
}
