/*
 * Holds the data for one recharge request: server, role, order, amount, product, payment method,
 * versions, an InitBean and a JSONObject callback. Most setters store values as given, but
 * serverId falls back to 1 on null and pext falls back to productName, so those setters depend on
 * the order they are called in.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONObject;

public class RechargeBean {
    /**
     * Defaults to 1, so an unset or null server still yields a value.
     */
    private Integer serverId = 1; //游戏服id
    private String serverName;     //游戏服
    private String roleId;        //游戏角色id
    private String roleName;      //游戏角色名称
    private String outOrderid;    //游戏订单id
    /**
     * Filled from productName when given as null, empty or the text "null".
     */
    private String pext;          //游戏支付扩展
    private Float money;          //金钱
    private String productName; //道具网名称
    private Integer productId; //道具网id
    private String gameName; //游戏名称
    private NetHttpUtil.DataCallback<JSONObject> mRechargeDataCallBack;
    private InitBean initBean;
    private String mPayway; //支付方式
    private String version; //版本号
    /**
     * Stays "1.0" unless setPayVersion overrides it.
     */
    private String pay_version="1.0"; //支付版本号


    /**
     * Covers only the server, role, order, pext, money and product fields; game name, callback,
     * InitBean, payway and versions are left out.
     */
    @Override
    public String toString() {
        return "serverId = " + serverId + " serverName=" + serverName +
                " roleId=" + roleId + " roleName=" + roleName +
                " outOrderid=" + outOrderid + " pext=" + pext +
                " money=" + money + " productName="+productName + "  productId=" + productId;
    }

    public Integer getServerId() {
        return serverId;
    }


    public void setServerId(Integer serverId) {
        // Prints the raw argument to standard output before the fallback is applied.
        System.out.println("serverId = " + serverId);
        // A null argument becomes 1, so setServerId(null) leaves getServerId() returning 1.
        this.serverId = (serverId == null || serverId.equals("")) ? 1 : serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this. roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getOutOrderid() {
        return outOrderid;
    }

    public void setOutOrderid(String outOrderid) {
        this.outOrderid = outOrderid;
    }

    public String getPext() {
        return pext;
    }

    public void setPext(String pext) {
        // Reads productName as currently set, so setPext("") before setProductName stores null;
        // the later setProductName then fills pext.
        this.pext = (pext == null || pext.equals("") || "null".equals(pext)) ? productName : pext;
    }

    public Float getMoney() {
        return money;
    }

    public void setMoney(Float money) {
        this.money = money;
    }

    public NetHttpUtil.DataCallback<JSONObject> getmRechargeDataCallBack() {
        return mRechargeDataCallBack;
    }

    public void setmRechargeDataCallBack(NetHttpUtil.DataCallback<JSONObject> mRechargeDataCallBack) {
        this.mRechargeDataCallBack = mRechargeDataCallBack;
    }

    public InitBean getInitBean() {
        return initBean;
    }

    public void setInitBean(InitBean initBean) {
        this.initBean = initBean;
    }

    public String getmPayway() {
        return mPayway;
    }

    public void setmPayway(String mPayway) {
        this.mPayway = mPayway;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
        // Only an absent pext is replaced: setProductName("Gem") then setProductName("Gold")
        // leaves pext as "Gem", and a pext set to "x" is kept.
        if (pext == null  || pext.equals("") || "null".equals(pext)) {
            this.setPext(productName);
        }

    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * Stores the SDK version string, which is separate from pay_version.
     */
    public void setVersion(String sdk_version){
        this.version = sdk_version;
    }
    public String getVersion(){
        return version;
    }

    public void setPayVersion(String pay_version){
        this.pay_version = pay_version;
    }
    public String getPayVersion(){
        return pay_version;
    }
}
