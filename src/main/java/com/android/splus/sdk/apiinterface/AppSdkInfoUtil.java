/*
 * Loads the SDK's XML properties file from the app's assets and returns it either whole or
 * narrowed to the two server entries.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the SDK's settings, assets/splusconfig.xml.
 */
public class AppSdkInfoUtil {

    private static final String TAG = "AppSdkInfoUtil";

    /**
     * All the settings; empty when the file is missing or unreadable.
     */
    public static Properties getProperties(Context context) {
        Properties properties = new Properties();
        try {
            // Every failure lands in the catch below: a missing asset, a malformed XML document or
            // an error on close. Callers therefore always get a Properties object back, never an
            // exception.
            InputStream in = context.getAssets().open(APIConstants.CONFIG_FILENAME);
            try {
                properties.loadFromXML(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            SDKLog.d(TAG, "no settings: " + e);
        }
        return properties;
    }

    /**
     * The server settings (splusGameServer, splusLogServer), or null when there are none.
     */
    public static Properties getSplusSdkWebsite(Activity activity) {
        Properties settings = getProperties(activity);
        Properties website = new Properties();
        for (String key : new String[] { "splusGameServer", "splusLogServer" }) {
            if (settings.getProperty(key) != null) {
                website.setProperty(key, settings.getProperty(key));
            }
        }
        // An empty result is turned into null, so callers can tell "no server settings" apart from
        // "some".
        return website.isEmpty() ? null : website;
    }
}
