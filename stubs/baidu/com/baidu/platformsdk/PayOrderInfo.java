/*
 * Keeps the pay order fields the game sets; only the serial and the cent price can be read back.
 */
package com.baidu.platformsdk;

/**
 * Stand-in for the order of Baidu's pay (see com.baidu.gamesdk.BDGameSDK): keeps what the game
 * sets.
 */
public class PayOrderInfo {

    private String cooperatorOrderSerial;
    private String productName;
    private long totalPriceCent;
    private int ratio;
    private String extInfo;
    private String cpUid;

    public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
        this.cooperatorOrderSerial = cooperatorOrderSerial;
    }

    public String getCooperatorOrderSerial() {
        return cooperatorOrderSerial;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTotalPriceCent(long totalPriceCent) {
        this.totalPriceCent = totalPriceCent;
    }

    public long getTotalPriceCent() {
        return totalPriceCent;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setCpUid(String cpUid) {
        this.cpUid = cpUid;
    }
}
