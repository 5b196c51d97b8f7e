package com.baidu.gamesdk;

/**
 * Stand-in for the answer callback of Baidu's game SDK (see BDGameSDK).
 */
public interface IResponse<T> {

    void onResponse(int resultCode, String resultDesc, T extraData);
}
