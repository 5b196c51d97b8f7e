package com.android.splus.sdk.apiinterface;

/**
 * The channel this build is published on, as the settings file names it.
 */
public class SdkChanelInfo {
    private final String channelId;
    private final String channelLable;
    private final String channelName;

    public SdkChanelInfo(String channelId, String channelLable, String channelName) {
        this.channelId = channelId;
        this.channelLable = channelLable;
        this.channelName = channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelLable() {
        return channelLable;
    }

    public String getChannelName() {
        return channelName;
    }
}
