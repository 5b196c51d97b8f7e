package com.android.splus.sdk.apiinterface;

/**
 * Gets the splus order id once the order is placed.
 */
public interface RechargeOriderCallBack {

    void callBack(String orider);
}
