package com.android.splus.sdk.apiinterface;

import android.util.Log;

/**
 * The SDK's debug log, written to the Android log.
 */
public class SDKLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
