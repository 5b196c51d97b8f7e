package com.baidu.gamesdk;

/**
 * Stand-in for the exit callback of Baidu's game SDK (see BDGameSDK).
 */
public interface OnGameExitListener {

    void onGameExit();
}
