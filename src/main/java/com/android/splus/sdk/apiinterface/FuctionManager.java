/*
 * Keeps one lazily created, process-wide instance that holds six positional feature flags and a
 * share flag. Each setter call replaces the values it takes.
 */
package com.android.splus.sdk.apiinterface;

/**
 * Holds the feature switches that ClassConstants sets for the chosen channel.
 */
public class FuctionManager {

    private static FuctionManager mFuctionManager;

    /**
     * The six switches of the last setValue call, by position.
     */
    private final boolean[] mValues = new boolean[6];
    private boolean mShareSdk;

    /**
     * The method is synchronized so that two threads using it for the first time cannot create two
     * instances.
     */
    public static synchronized FuctionManager getFuctionManager() {
        if (mFuctionManager == null) {
            mFuctionManager = new FuctionManager();
        }
        return mFuctionManager;
    }

    /**
     * Each call overwrites all six flags, with argument n stored at mValues[n-1].
     */
    public void setValue(boolean value1, boolean value2, boolean value3, boolean value4, boolean value5, boolean value6) {
        mValues[0] = value1;
        mValues[1] = value2;
        mValues[2] = value3;
        mValues[3] = value4;
        mValues[4] = value5;
        mValues[5] = value6;
    }

    public void setShareSdk(boolean shareSdk) {
        mShareSdk = shareSdk;
    }
}
