/*
 * Initialises the Baidu game SDK at application start, before any Activity is created.
 */
package com.android.splus.sdk._bd;

import android.app.Application;

import com.baidu.gamesdk.BDGameSDK;

public class BDApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BDGameSDK.initApplication(this);
    }
}
