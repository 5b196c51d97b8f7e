package com.baidu.gamesdk;

/**
 * Stand-in for the settings of Baidu's game SDK (see BDGameSDK): keeps what the game sets.
 */
public class BDGameSDKSetting {

    public enum Domain { RELEASE }

    public enum Orientation { LANDSCAPE }

    private int appID;
    private String appKey;
    private Domain domain;
    private Orientation orientation;

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public int getAppID() {
        return appID;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }
}
