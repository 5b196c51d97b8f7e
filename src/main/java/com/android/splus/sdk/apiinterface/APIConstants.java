/*
 * Holds the SDK's server endpoints and numeric partner ids as shared static state, and rebuilds
 * the endpoints at run time from the game's site settings. Each URL starts out at class load as
 * the default test host plus a fixed path. getSplusWebsite reads the settings through
 * AppSdkInfoUtil, swaps in the configured game and log servers, and picks a path set by matching
 * substrings of the server address. getActiveUrl runs that refresh first and then chooses between
 * the rebuilt active URL and fixed or R2-based alternatives by partner id. Each refresh overwrites
 * the same public fields for every caller in the process.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.widget.Toast;

import java.util.Properties;

public class APIConstants {
    public final static String CONFIG_FILENAME = "splusconfig.xml";

    private static final String TAG = "APIConstants";
    private static String urlType = "1";
    /**
     * Default base address. The derived URLs below are built from it only once, when the class
     * loads, so assigning SPLUS_URL alone leaves them unchanged; only getSplusWebsite rebuilds
     * them.
     */
    public static String SPLUS_URL = "https://apitest.vendor-a.example";

    /**
     * Starts as the default base plus "/active"-style paths. A refresh with settings present but
     * no game server switches them to the ".php" paths, e.g. ACTIVE_URL then ends in
     * "/sdk/active.php".
     */
    public static String LOGIN_URL = SPLUS_URL + "/login";
    public static String ACTIVE_URL = SPLUS_URL + "/active";
    public static String PAY_URL = SPLUS_URL + "/pay/order";
    /**
     * Rebuilt from the SplusPayIndex_ext path, which matches the PAY_URL path in most branches but
     * not all, e.g. not for the "api.vendor-a.example" host.
     */
    public static String PAY_VIVI_URL = SPLUS_URL + "/pay/order";

    public static String PAY_TENCENT_URL = SPLUS_URL + "/sdk/yyb_bug_goods.php";
    // 角色
    public static String GAMESTATICS_URL = SPLUS_URL + "/user/role";
    // 在线时长
    public static String GAMESTATICS_online_URL = SPLUS_URL + "/statistics/onlineTime";
    // log日志
    public static String LOG_URL = "https://sdk.vendor-b.example/log/client";
    public static final String Splus_Version = "1.0.1";
    /**
     * Partner ids compared against the mPartner argument of getActiveUrl. Several names share a
     * value (37, 119 and 158 each appear twice), so a switch can list only one name per value.
     */
    public static final int SPLUS = 105;
    public static final int SPLUS_MM = 48;
    public static final int SPLUS_UC = 3;
    public static final int SPLUS_37Wan = 37;
    public static final int SPLUS_JOLO = 42;
    public static final int SPLUS__360 = 4;
    public static final int SPLUS_MuMaYI = 40;
    public static final int SPLUS_PPTV = 36;
    public static final int SPLUS_AIQIYI = 35;
    public static final int SPLUS_37WAN = 37;
    public static final int SPLUS_91 = 2;
    public static final int SPLUS_DUOKU = 7;
    public static final int SPLUS_XIAOMI = 6;
    public static final int SPLUS_DL = 5;
    public static final int SPLUS_GFAN = 8;
    public static final int SPLUS_OPPO = 9;
    public static final int SPLUS_WDJ = 10;
    public static final int SPLUS_HUAWEI = 15;
    public static final int SPLUS_TX = 16;
    public static final int SPLUS_VIVO = 23;
    public static final int SPLUS_LANGUANG = 158;
    public static final int SPLUS_LanGuang = 158;
    public static final int SPLUS_LENOVO = 17;
    public static final int SPLUS_MAOPAO = 28;
    public static final int SPLUS_JSY = 97;
    public static final int SPLUS_KP = 31;
    public static final int SPLUS_JM = 147;
    public static final int SPLUS_JINGLI = 32;
    public static final int SPLUS_EGAME = 33;
    public static final int SPLUS_BYKR = 34;
    public static final int SPLUS_GY_R2 = 98;
    public static final int SPLUS_JUGAME = 125;
    public static final int SPLUS_FF = 126;
    public static final int SPLUS_QL = 127;
    public static final int SPLUS_XUNLEI = 129;
    public static final int SPLUS_MOPING = 139;
    public static final int SPLUS_HULI = 123;
    public static final int SPLUS_KUGO = 119;
    public static final int SPLUS_KUGOU = 119;
    public static final int SPLUS_BENSHOUJI = 157;
    public static final int SPLUS_QK = 128;
    public static final int SPLUS_YUMI = 122;
    public static final int SPLUS_QY = 146;
    public static final int SPLUS_YL = 70;
    public static final int SPLUS_HL = 74;
    public static final int SPLUS_BF = 46;
    public static final int SPLUS_MZW = 27;
    public static final int SPLUS_KW = 71;
    public static final int SPLUS_LD = 68;
    public static final int SPLUS_KUWO = 67;
    public static final int SPLUS_MGWAN = 117;
    public static final int SPLUS_SUNING = 61;
    public static final int SPLUS_TW = 58;
    public static final int SPLUS_YOUKU = 56;
    public static final int SPLUS_KK = 21;
    public static final int SPLUS_MZ = 22;
    public static final int SPLUS_CAOHUA = 111;
    public static final int SPLUS_LEWAN = 60;
    public static final int SPLUS_HAIMA = 179;
    public static final int SPLUS_3G = 39;
    public static final int SPLUS_KDBUS = 118;
    public static final int SPLUS_65 = 217;
    public static final int SPLUS_YYH = 63;
    public static final int SPLUS_KAOPU = 116;
    public static final int SPLUS_PJ = 115;
    public static final int SPLUS_LLIAN = 215;
    /**
     * Values here are not contiguous and include large ones such as 66666, 9999 and 1291, so ids
     * should be compared one by one and never used as array indexes.
     */
    public static final int SPLUS_KUAIFA = 66666;
    public static final int SPLUS_XYOUXIQUN = 114;
    public static final int SPLUS_LvanClub = 113;
    public static final int SPLUS_CC = 112;
    public static final int SPLUS_LFFAN = 120;
    public static final int SPLUS_LW = 121;
    public static final int SPLUS_PAPA = 189;
    public static final int SPLUS_LB = 138;
    public static final int SPLUS_SHENQI = 162;
    public static final int SPLUS_YOULEYUAN = 163;
    public static final int SPLUS_XM = 83;
    public static final int SPLUS_ZY = 79;
    public static final int SPLUS_nmb = 76;
    public static final int SPLUS_NORTETIX = 149;
    public static final int SPLUS_LS = 80;
    public static final int SPLUS_CB = 81;
    public static final int SPLUS_DDWan = 89;
    public static final int SPLUS_YY = 333;
    public static final int SPLUS_JINRITOUTIAO = 170;
    public static final int SPLUS_HiBOX = 90;
    public static final int SPLUS_WYW = 91;
    public static final int SPLUS_Test = 92;
    public static final int SPLUS_TW1 = 93;
    public static final int SPLUS_TW2 = 151;
    public static final int SPLUS_TW3 = 182;
    public static final int SPLUS_RENXINYOU = 168;
    public static final int SPLUS_YESHEN = 172;
    public static final int SPLUS_ASYX = 135;
    public static final int SPLUS_ATET = 180;
    public static final int SPLUS_QISHI = 213;
    public static final int SPLUS_DIANYOU = 164;
    public static final int SPLUS_FEIZHI = 165;
    public static final int SPLUS_NEIHANDUANZI = 171;
    public static final int SPLUS_YOUWAN = 166;
    public static final int SPLUS_YOUXITANZI = 167;
    public static final int SPLUS_YOUYOUCUN = 137;
    /**
     * Zero is one of the ids, so a zero partner argument is treated as SPLUS_TEST rather than as
     * "no partner".
     */
    public static final int SPLUS_TEST = 0;
    public static final int SPLUS_KUAIWAN = 9999;
    public static final int SPLUS_PAYSDK = 1111;
    public static final int SPLUS_MMY = 1291;
    public static final int SPLUS_MEITU = 194;
    public static final int SPLUS_FENGHUANG = 187;
    public static final int SPLUS_BD = 24;
    public static final int SPLUS_ITOOLS = 104;
    public static final int SPLUS_ANFENG = 106;
    public static final int SPLUS_XX = 103;
    public static final int SPLUS_LHH = 102;
    public static final int SPLUS_SINA = 53;
    public static final int SPLUS_XY = 51;
    public static final int SPLUS_R2 = 50;
    public static final int SPLUS_S7273 = 134;
    public static final int SPLUS_VQS = 205;
    public static final int SPLUS_QUANMINZHUSHOU =195;
    public static final int SPLUS_MoGe = 192;
    public static final int SPLUS_TX1 = 191;
    public static final int SPLUS_SHUNWANG = 190;
    public static final int SPLUS_R2PuBagame = 188;
    public static final int SPLUS_ForGame  = 131;
    public static final int SPLUS_QITIANLEDI = 150;
    public static final int SPLUS_DAMAI = 193;
    public static final int SPLUS_AIMEI = 130;
    public static final int SPLUS_MSHOP = 43;
    public static final int SPLUS_JAPAN = 132;
    public static final int SPLUS_UniPay= 47;
	public static final int SPLUS_FeiLiu= 41;
	public static final int SPLUS_G4399= 44;
	public static final int SPLUS_SOUGOU= 45;
	public static final int SPLUS_JinShan=336;
	public static final int SPLUS_EAGame  = 140;
	public static final int SPLUS_BAORUAN  = 154;
	public static final int SPLUS_ND=148;
	public static final int SPLUS_YYGame=87;
	public static final int SPLUS_LIULIAN=183;
	public static final int SPLUS_QIANBAO=185;
	public static final int SPLUS_YYPC = 88;
	public static final int SPLUS_YINHU = 181;
	public static final int SPLUS_TIANTIANYOUXI = 178;
	public static final int SPLUS_TONGUU = 222;
	public static final int SPLUS_SIKAI = 227;
	public static final int SPLUS_ZHANGYUE = 159;
	public static final int SPLUS_8868= 226;
	public static final int SPLUS_BTCC= 216;
	public static final int SPLUS_MANGGUOWAN= 218;
	public static final int SPLUS_BTWAN = 203;
	public static final int SPLUS_BT_DAMAI = 204;
	public static final int SPLUS_ANQU = 196;
	public static final int SPLUS_ANZHI = 30;
	public static final int SPLUS_ATM = 62;
	public static final int SPLUS_DOUWAN = 156;
	public static final int SPLUS_LDMB = 96;
	public static final int SPLUS_OUWAN = 26;
	public static final int SPLUS_PENGYOUWAN = 169;
	public static final int SPLUS_R2GJ = 199;
	public static final int SPLUS_SHUYOU = 75;
	public static final int SPLUS_ShouMeng = 65;
	public static final int SPLUS_TBT = 55;
	public static final int SPLUS_YAYA = 59;
	public static final int SPLUS_YIWAN = 25;
	public static final int SPLUS_YW = 85;

	/**
	 * Ignores its argument and changes no state; the server is chosen only from the site settings
	 * read by getSplusWebsite.
	 */
	@Deprecated
	public static void setUrlType(String mUrlType) {
    }
    /**
     * 获取激活接口的Url
     */
    public static String getActiveUrl(Activity activity, int mPartner) {
        // Must run before ACTIVE_URL is read, since it may rewrite ACTIVE_URL from the current
        // settings on every call.
        getSplusWebsite(activity);
        String url = ACTIVE_URL;
        // Rebuilds the R2_* URLs from whatever R2_HTTP holds now, so the SPLUS_GY_R2 case below
        // never returns a value computed from an older R2_HTTP.
        setR2Http();
        // Ids 58, 93, 151 and 182 all map to the one fixed TW address, and 50 maps to a fixed R2
        // address that ignores the settings. Any other id keeps the ACTIVE_URL just rebuilt.
        switch (mPartner) {
            case SPLUS_R2:
                url = R2_ACTIVE_URL_EN;
                break;
            case SPLUS_TW:
                url = TW_ACTIVE_URL;
                break;
            case SPLUS_TW1:
                url = TW_ACTIVE_URL;
                break;
            case SPLUS_TW2:
                url = TW_ACTIVE_URL;
                break;
            case SPLUS_TW3:
                url = TW_ACTIVE_URL;
                break;
            case SPLUS_GY_R2:
            	// No break here, so control falls into default, which only breaks; the result is
            	// still R2_ACTIVE_URL.
            	url = R2_ACTIVE_URL;
                
            default:
                break;
        }
        // Logs the chosen URL and the base separately, because for R2 and TW partners the result
        // does not start with SPLUS_URL.
        SDKLog.d(TAG, "SplusWebsite------------------->" + url);
        SDKLog.d(TAG, "SplusWebsite------------------->" + SPLUS_URL);
        return url;
    }

    /**
     * A null Properties leaves every URL as it was, either the load-time defaults or the result of
     * an earlier call. A null or empty setting is skipped one at a time, so the log server can
     * change without the game server changing.
     */
    public static void getSplusWebsite(final Activity activity) {
        Properties properties = AppSdkInfoUtil.getSplusSdkWebsite(activity);

        if (properties != null) {
            String splusGameServer = properties.getProperty("splusGameServer");
            String splusLogServer = properties.getProperty("splusLogServer");
            if (splusLogServer != null && !"".equals(splusLogServer)) {
                LOG_URL = splusLogServer + "/log/client";
            }

            SDKLog.d(TAG, "splusGameServer:" + splusGameServer);
            SDKLog.d(TAG, "splusLogServer:" + splusLogServer);

            if (splusGameServer != null && !"".equals(splusGameServer)) {
                // Assigned before the branch so that all seven URLs built after it share this
                // base.
                SPLUS_URL = splusGameServer;

                String SplusActive;
                String SplusLogin;
                String SplusPayIndex;
                String SplusPayIndex_ext;
                String SplusGameStatics;
                String SplusGameOnline;
                String SplusPayTencent_ext;
                // 按服务器地址选择接口路径
                if (splusGameServer.contains("chapi.vendor-a.example")) {
                    SplusActive = "/active";
                    SplusLogin = "/login";
                    SplusPayIndex = "/pay/order";
                    SplusPayIndex_ext = "/pay/order";
                    SplusGameStatics = "/user/role";
                    SplusGameOnline = "/statistics/onlineTime";
                    SplusPayTencent_ext = "/sdk/yyb_bug_goods.php";
                } else if (splusGameServer.contains("api.vendor-a.example")) {
                    SplusActive = "/sdk/active.php";
                    SplusLogin = "/sdk/login.php";
                    SplusPayIndex = "/sdk/payIndex.php";
                    SplusGameStatics = "/sdk/pushRole.php";
                    SplusGameOnline = "/statistics/onlineTime";
                    SplusPayIndex_ext = "/sdk/payIndex_ext.php";
                    SplusPayTencent_ext = "/sdk/yyb_bug_goods.php";
                } else if (splusGameServer.contains("sdk.vendor-b.example")) {
                    SplusActive = "/active";
                    SplusLogin = "/login";
                    SplusPayIndex = "/pay/order";
                    SplusGameStatics = "/user/role";
                    SplusGameOnline = "/statistics/onlineTime";
                    SplusPayIndex_ext = "/pay/order";
                    SplusPayTencent_ext = "/sdk/yyb_bug_goods.php";
                } else if (splusGameServer.contains("mlsdapi.vendor-c.example")) {
                    // This path set leaves both statistics paths empty, so GAMESTATICS_URL and
                    // GAMESTATICS_online_URL become just the bare server address.
                    SplusActive = "/sdk/integ.active.php";
                    SplusLogin = "/sdk/integ.login.php";
                    SplusPayIndex = "/sdk/integ.payIndex.php";
                    SplusGameStatics = "";
                    SplusGameOnline = "";
                    SplusPayIndex_ext = "/sdk/integ.payIndex.php";
                    SplusPayTencent_ext="/sdk/integ.payIndex.php";
                } else if (splusGameServer.contains("203.0.113.10")
                        || splusGameServer.contains("apitest.vendor-a.example")) {
                    // The Toast is posted through runOnUiThread, so it is shown on the main thread
                    // whichever thread calls this method. The paths are still assigned right away,
                    // without waiting for the Toast.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "现在SDK运行环境是测试环境.", Toast.LENGTH_LONG)
                                    .show();
                        }
                    });
                    SplusActive = "/sdk/active.php";
                    SplusLogin = "/sdk/login.php";
                    // In this test branch PAY_URL uses the "_ext" path, unlike the
                    // "api.vendor-a.example" branch, which uses "/sdk/payIndex.php" for it.
                    SplusPayIndex = "/sdk/payIndex_ext.php";
                    SplusPayIndex_ext = "/sdk/payIndex_ext.php";
                    SplusGameStatics = "/user/role";
                    SplusGameOnline = "/statistics/onlineTime";
                    SplusPayTencent_ext = "/sdk/yyb_bug_goods.php";
                } else if (splusGameServer.contains("apitest")) {
                	SplusActive = "/active";
                    SplusLogin = "/login";
                    SplusPayIndex = "/pay/order";
                    SplusPayIndex_ext = "/pay/order";
                    SplusGameStatics = "/user/role";
                    SplusGameOnline = "/statistics/onlineTime";
                    SplusPayTencent_ext = "/sdk/yyb_bug_goods.php";
                	activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "现在SDK运行环境是测试环境.", Toast.LENGTH_LONG)
                                    .show();
                        }
                    });
                } else {
                	// Any unrecognised server, for example a custom domain, gets the same short
                	// paths that the default fields use at load time.
                	SplusActive = "/active";
                    SplusLogin = "/login";
                    SplusPayIndex = "/pay/order";
                    SplusPayIndex_ext = "/pay/order";
                    SplusGameStatics = "/user/role";
                    SplusGameOnline = "/statistics/onlineTime";
                    SplusPayTencent_ext = "/sdk/yyb_bug_goods.php";
                }
                // Every branch above assigns all seven path variables, so each is definitely set
                // here and all seven URLs are rebuilt together.
                ACTIVE_URL = SPLUS_URL + SplusActive;
                LOGIN_URL = SPLUS_URL + SplusLogin;
                PAY_URL = SPLUS_URL + SplusPayIndex;
                GAMESTATICS_URL = SPLUS_URL + SplusGameStatics;
                GAMESTATICS_online_URL = SPLUS_URL + SplusGameOnline;
                PAY_VIVI_URL = SPLUS_URL + SplusPayIndex_ext;
                PAY_TENCENT_URL = SPLUS_URL + SplusPayTencent_ext;
            } else {
                // Reached when settings exist but give no game server. SPLUS_URL keeps its current
                // value, and the ".php" path set is applied to it rather than the short paths the
                // fields started with.
                ACTIVE_URL = SPLUS_URL + "/sdk/active.php";
                LOGIN_URL = SPLUS_URL + "/sdk/login.php";
                PAY_URL = SPLUS_URL + "/sdk/payIndex_ext.php";
                GAMESTATICS_URL = SPLUS_URL + "/user/role";
                GAMESTATICS_online_URL = SPLUS_URL + "/statistics/onlineTime";
                PAY_VIVI_URL  = SPLUS_URL + "/sdk/payIndex_ext.php";
                PAY_TENCENT_URL = SPLUS_URL + "/sdk/yyb_bug_goods.php";
            }
        }
    }
    /**
     * Not final. The R2_* URLs below are built from it at class load and again by setR2Http, while
     * the *_EN and TW_* URLs are fixed and never depend on it.
     */
    public static String R2_HTTP = "https://mlsdapi.vendor-c.example";
    public static final String R2_ACTIVE_URL_EN = "https://mlapi.vendor-c.example/sdk/integ.active.php";
    public static final String R2_LOGIN_URL_EN = "https://mlapi.vendor-c.example/sdk/integ.login.php";
    public static final String R2_PAY_URL_EN = "https://mlapi.vendor-c.example/sdk/integ.payIndex.php";
    public static final String TW_ACTIVE_URL = "https://mlapi.vendor-d.example/sdk/integ.active.php";
    public static final String TW_LOGIN_URL = "https://mlapi.vendor-d.example/sdk/integ.login.php";
    public static final String TW_PAY_URL = "https://mlapi.vendor-d.example/sdk/integ.payIndex.php";
    /**
     * Java runs static initialisers in textual order, and R2_HTTP is declared above, so this sees
     * its value rather than null.
     */
    public static String R2_ACTIVE_URL = R2_HTTP+"/sdk/integ.active.php";
    public static String R2_LOGIN_URL = R2_HTTP+"/sdk/integ.login.php";
    public static String R2_PAY_URL = R2_HTTP+"/sdk/integ.payIndex.php";
    /**
     * Keeps the three R2 URLs in step with R2_HTTP. getActiveUrl calls it before every lookup, so
     * changing R2_HTTP takes effect on the next call.
     */
    private static void setR2Http(){
    	R2_ACTIVE_URL = R2_HTTP+"/sdk/integ.active.php";
        R2_LOGIN_URL = R2_HTTP+"/sdk/integ.login.php";
        R2_PAY_URL =  R2_HTTP+"/sdk/integ.payIndex.php";
    }

}
