/*
 * Adapts the Baidu game SDK to AbstractIPayManager as one lazily created shared instance.
 * setInitBean must run first, because onCreate reads the Baidu app id and key from the bean's
 * properties and init runs the host initSplus through the same bean. A successful Baidu init
 * registers the account-switch and session-expiry listeners, which lead back into login or into a
 * timed app restart. Many calls store the passed Activity in mActivity, and later callbacks use it
 * for toasts, dialogs and the restart. A payment first gets an order id from the host and then
 * hands that id to Baidu pay.
 */
package com.android.splus.sdk._bd;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.splus.sdk.apiinterface.AbstractIPayManager;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.LogoutCallBack;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.RechargeOriderCallBack;
import com.android.splus.sdk.apiinterface.SDKLog;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;

import java.util.Properties;

/**
 * 百度第三方
 */
public class _BD extends AbstractIPayManager {

    /**
     * Holds the Activity passed most recently to onCreate, init, login, the float button, recharge
     * or onStop. Asynchronous callbacks act on whichever Activity was stored last.
     */
    public Activity mActivity;

    private static _BD m_BD = null;
    /**
     * Handler on the creating thread's looper. Its only use here is posting the delayed restart in
     * onExitGame, and handleMessage does nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Pay-way tag written into every RechargeBean before the host order request.
     */
    private String mPayway = "bd";
    private String mAppId;
    private String mAppKey;
    private InitBean mInitBean;
    private InitCallBack mInitCallBack;
    private Properties mProperties;
    private static final String TAG = "_BD";
    /**
     * Baidu login uid from the last successful login. It is passed to Baidu pay as the cp uid.
     */
    private static String userID;
    /**
     * Set by logout and switchAccount. While it is true, each later successful login schedules the
     * app restart.
     */
    private static boolean m_bSwitchAccount = false;
    boolean isInit = false;
    boolean isfalg = false;

    /**
     * Double-checked lazy creation: the unlocked test skips the lock once the instance exists, and
     * the second test inside the lock stops two racing first callers from each building an
     * instance.
     */
    public static _BD getInstance() {
        if (m_BD == null) {
            synchronized (_BD.class) {
                if (m_BD == null) {
                    m_BD = new _BD();
                }
            }
        }
        return m_BD;
    }

    /**
     * Must run before onCreate and init: onCreate reads the Baidu keys from these properties, and
     * init calls initSplus on this bean.
     */
    @Override
    public void setInitBean(InitBean mInitBean) {
        this.mInitBean = mInitBean;
        mProperties = this.mInitBean.getProperties();
    }

    @Override
    public void onCreate(final Activity activity) {
        super.onCreate(activity);
        mActivity = activity;

        if (mProperties != null) {
            // A missing appid_bd falls back to "0" and a missing appkey_bd to an empty key.
            mAppId = mProperties.getProperty("appid_bd") == null ? "0" : mProperties.getProperty("appid_bd");
            mAppKey = mProperties.getProperty("appkey_bd") == null ? "" : mProperties.getProperty("appkey_bd");
        }
        // isInit only turns true when initSplus succeeds, so every onCreate before that repeats the
        // Baidu init.
        if (!isInit) {
            BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
            // The id must be a decimal integer string, otherwise parseInt throws
            // NumberFormatException; for example "12345" gives 12345.
            mBDGameSDKSetting.setAppID(Integer.parseInt(mAppId));
            mBDGameSDKSetting.setAppKey(mAppKey);
            mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
            mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
            // Baidu init reports its result through this callback. Code 0 registers the
            // account-switch and session listeners, -10 is ignored, and any other code only prints
            // a message.
            BDGameSDK.init(activity, mBDGameSDKSetting, new IResponse<Void>() {
                @Override
                public void onResponse(int resultCode, String resultDesc, Void extraData) {
                    switch (resultCode) {
                        case -10:
                            break;
                        case 0:// 如果初始化成功,管理会话切换和会话失效
                            // 设置会话失效和切换帐号(由于游戏可能多处可能会接收到该回调触发,一般建议,在游戏activity回调到的地方调用)
                            setSuspendWindowChangeAccountListener();
                            setSessionInvalidListener();
                            break;
                        default:// 初始化失败
                            System.out.println("初始化失败");
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void init(Activity activity, Integer gameid, String appkey, InitCallBack initCallBack, boolean useUpdate, Integer orientation) {
        super.init(activity, gameid, appkey, initCallBack, useUpdate, orientation);
        mActivity = activity;
        this.mInitCallBack = initCallBack;
        // Translates initSplus's boolean result: false gives initFaile(6002), and true sets isInit
        // and then gives initSuccess(6001).
        mInitBean.initSplus(activity, initCallBack, new InitBean.InitBeanSuccess() {
            @Override
            public void initBeaned(boolean ret) {
                SDKLog.d(TAG, "初始化:" + ret);
                if (!ret) {
                    _BD.this.mInitCallBack.initFaile(6002, "初始化失败");
                    return;
                }
                // Set before initSuccess, so an onCreate reached from the game's success handler
                // already skips Baidu init.
                isInit = true;
                _BD.this.mInitCallBack.initSuccess(6001, null);
            }
        });
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        super.login(activity, loginCallBack);
        mActivity = activity;
        setLoginCallBack(loginCallBack);
        login();
    }

    /**
     * Shared by login(Activity, ...), logout, switchAccount and the session-expiry listener. It
     * shows Baidu's announcement and then opens Baidu login, and failures are reported to
     * mLoginCallBack.
     */
    public void login() {
        BDGameSDK.getAnnouncementInfo(mActivity);
        BDGameSDK.login(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                String ret = "";
                switch (resultCode) {
                    case 0:// 登录成功
                        // 登录成功之后拿到access token
                        _BD.userID = BDGameSDK.getLoginUid();
                        _BD.this.loginSuccessSplus(_BD.this.mActivity, mInitBean, mAppId, BDGameSDK.getLoginUid(), "", BDGameSDK.getLoginAccessToken(), "", "");
                        // After logout or switchAccount, a new login restarts the app instead of
                        // continuing in the same process.
                        if (m_bSwitchAccount) {
                            _BD.this.onExitGame();
                        }
                        break;
                    // Cancel maps to 8003 and failure to 8002. Any other code reports nothing to
                    // the callback and logs an empty string.
                    case -20:// 取消登录
                        ret = "取消登录";
                        Toast.makeText(_BD.this.mActivity, ret, Toast.LENGTH_LONG).show();
                        mLoginCallBack.loginFaile(8003, ret);
                        break;
                    case -21:// 登录失败
                        ret = "登录失败";
                        Toast.makeText(_BD.this.mActivity, ret, Toast.LENGTH_LONG).show();
                        mLoginCallBack.loginFaile(8002, ret);
                        break;
                    default:
                        break;
                }
                SDKLog.d(TAG, ret);
            }

        });
    }

    /**
     * showlasttime, align and position are not used. The Baidu float view is shown on the UI
     * thread of the passed Activity.
     */
    @Override
    public void creatFloatButton(Activity activity, boolean showlasttime, int align, float position) {
        mActivity = activity;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BDGameSDK.showFloatView(mActivity);
            }
        });
    }

    @Override
    public void recharge(Activity activity, final RechargeBean rechargeBean, final RechargeCallBack rechargeCallBack) {
        super.recharge(activity, rechargeBean, rechargeCallBack);
        mActivity = activity;
        rechargeByQuota(activity, rechargeBean, rechargeCallBack);
    }

    /**
     * A null rechargeBean does nothing, and no callback is made. Otherwise the bean gets the init
     * bean and the pay way, and without a Baidu login the call fails at once with 1007.
     */
    @Override
    public void rechargeByQuota(final Activity activity, final RechargeBean rechargeBean, final RechargeCallBack rechargeCallBack) {
        super.rechargeByQuota(activity, rechargeBean, rechargeCallBack);
        mActivity = activity;
        if (rechargeBean != null) {
            rechargeBean.setInitBean(mInitBean);
            rechargeBean.setmPayway(mPayway);
            if (BDGameSDK.isLogined()) {
                // The host order request runs first, and its order id becomes Baidu's cooperator
                // order serial in _BDRecharge.
                getSplusRecharge(activity, rechargeBean, rechargeCallBack, new RechargeOriderCallBack() {
                    @Override
                    public void callBack(String orider) {
                        System.out.println("bd orider : " + orider);
                        _BDRecharge(orider, rechargeBean, rechargeCallBack);
                    }
                });
            } else {
                rechargeCallBack.rechargeFaile(1007, "");
                Toast.makeText(activity, "未登录状态,请重新登录游戏",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds one Baidu order from the host order id and the bean, then maps Baidu's pay result to
     * the callback: 0 is success, -31 is 1002 and -30 is 1003.
     */
    private void _BDRecharge(String order, final RechargeBean rechargeBean, final RechargeCallBack rechargeCallBack) {
        PayOrderInfo mPayOrderInfo = new PayOrderInfo();
        mPayOrderInfo.setCooperatorOrderSerial(order);
        mPayOrderInfo.setProductName(rechargeBean.getProductName());
        float money = rechargeBean.getMoney();
        // Converts the float amount to whole cents, and rounding absorbs float error: 9.99f * 100
        // is 998.99997, which Math.round turns into 999.
        mPayOrderInfo.setTotalPriceCent(Math.round(money * 100));
        int ratio = 1;
        mPayOrderInfo.setRatio(ratio);
        mPayOrderInfo.setExtInfo(rechargeBean.getPext());
        // userID is the static uid from the last successful login. rechargeByQuota checks
        // isLogined before this point is reached.
        mPayOrderInfo.setCpUid(userID);
        BDGameSDK.pay(mPayOrderInfo, null, new IResponse<PayOrderInfo>(){
            @Override
            public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
                String ret = "";
                switch (resultCode) {
                    case 0:// 支付成功（已发货状态不一定到账了，具体到账时间根据渠道不同会有不同的延迟）
                        ret = "支付成功:" + resultDesc;
                        // An error leaves pay with 1002; an unknown result or code, where the order
                        // may still be paid, is reported as -1.
                        rechargeCallBack.rechargeSuccess(mUserModel);
                        break;
                    case -31:// 支付过程出现错误
                        ret = "支付失败：" + resultDesc;
                        rechargeCallBack.rechargeFaile(1002, ret);
                        break;
                    case -32:// 订单已经提交，支付结果未知（需经常查询来确认是否真正支付成功）
                        ret = "订单已经提交，支付结果未知";
                        rechargeCallBack.rechargeFaile(-1, ret);
                        break;
                    case -30:// 用户取消支付
                        ret = "取消支付";
                        rechargeCallBack.rechargeFaile(1003, ret);
                        break;
                    default:
                        rechargeCallBack.rechargeFaile(-1, ret);
                        break;
                }
                // Every result shows a toast. In the default case the toast is empty, because ret
                // stays empty.
                Toast.makeText(_BD.this.mActivity, ret, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 设置切换账号回调监听
     */
    private void setSuspendWindowChangeAccountListener() {
        // Registered only after a successful Baidu init. A completed switch restarts the app
        // through onExitGame, while cancel, failure and other codes only show a toast.
        BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
                                                            @Override
                                                            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                                                                SDKLog.d(TAG, "setSuspendWindowChangeAccountListener");
                                                                switch (resultCode) {
                                                                    case 0:// 切换账号成功,用户已经切换登录(不论之前是否处于登录状态)
                                                                        onExitGame();
                                                                        break;
                                                                    case -20:// 取消切换账号
                                                                        Toast.makeText(_BD.this.mActivity, "取消切换账号", Toast.LENGTH_LONG).show();
                                                                        break;
                                                                    case -21:// 切换账号失败(不改变之前的登录状态)
                                                                        Toast.makeText(_BD.this.mActivity, "切换账号登录失败", Toast.LENGTH_LONG).show();
                                                                        break;
                                                                    default:
                                                                        Toast.makeText(_BD.this.mActivity, "取消切换账号", Toast.LENGTH_LONG).show();
                                                                        break;
                                                                }
                                                            }
                                                        }
        );
    }

    /**
     * 退出游戏
     */
    private void onExitGame() {
        // Both the login path and the switch listener end here. The dialog has no buttons, and the
        // restart follows 5 seconds after it appears.
        new AlertDialog.Builder(mActivity).setMessage("账号切换成功，即将重启游戏!").show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRepeatGame();
            }
        }, 5000);

    }

    /**
     * 被动退出游戏重新启动
     */
    private void onRepeatGame() {
        // Restarts by scheduling the package's launch Activity with AlarmManager 10 ms ahead and
        // then ending the process. The alarm fires after the process is gone and starts a fresh
        // one.
        Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage(mActivity.getPackageName());
        // FLAG_ONE_SHOT lets the PendingIntent fire only once, and FLAG_IMMUTABLE keeps its intent
        // from being altered when it is sent.
        PendingIntent restartIntent = PendingIntent.getActivity(mActivity, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 10, restartIntent); // 10毫秒后重启
        // Ends the process with status 0 without finishing Activities, so no lifecycle callbacks
        // such as onDestroy follow.
        System.exit(0);
    }

    /**
     * 设置Session_Id失效监听
     */
    private void setSessionInvalidListener() {
        // Result 0 means the Baidu session has expired. The player is told, and login runs again
        // with the same callbacks.
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                SDKLog.d(TAG, "setSessionInvalidListener :" + resultCode + " resultDesc:" + resultDesc);
                if (resultCode == 0) {//session验证出错
                    Toast.makeText(_BD.this.mActivity, "会话失效，请重新登录", Toast.LENGTH_LONG).show();
                    login();
                }
            }

        });
    }

    @Override
    public void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack) {
        super.enterUserCenter(activity, logoutCallBack);
    }

    /**
     * Logout and switchAccount behave the same way: they mark the switch, log out of Baidu and
     * open login again, so a successful login restarts the app.
     */
    @Override
    public void logout(Activity activity, LogoutCallBack logoutCallBack) {
        super.logout(activity, logoutCallBack);
        m_bSwitchAccount = true;
        BDGameSDK.logout();
        login();
    }

    @Override
    public void switchAccount(Activity activity, LoginCallBack loginCallBack) {
        super.switchAccount(activity, loginCallBack);
        m_bSwitchAccount = true;
        BDGameSDK.logout();
        login();
    }

    @Override
    public void sendGameStatics(Activity activity, String serverId, String serverName, String roleId, String roleName, String level, String stats, String extend1, String extend2) {
        super.sendGameStatics(activity, serverId, serverName, roleId, roleName, level, stats, extend1, extend2);
    }

    /**
     * Closes the float view on the last stored Activity rather than the one passed in, then
     * releases the Baidu SDK.
     */
    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        BDGameSDK.closeFloatView(mActivity);
        BDGameSDK.destroy();
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        BDGameSDK.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        BDGameSDK.onPause(activity);
    }

    /**
     * Only records the Activity, so later callbacks use it.
     */
    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        mActivity = activity;
    }

    @Override
    public void exitSDK() {
        // Finishing mActivity happens from Baidu's onGameExit callback, not directly in this
        // method.
        BDGameSDK.gameExit(mActivity, new OnGameExitListener() {

            @Override
            public void onGameExit() {
                _BD.this.mActivity.finish();
            }
        });
    }
}
