/*
 * Connects the game's SDLActivity to the PayManager singleton through static methods for SDK
 * activation, login and account switch, quota and card payment, logout with restart, stats
 * reporting and lifecycle forwarding. The init callbacks set isInitSDK, and loginSplus reads it to
 * decide whether to call the SDK login or to retry later. loginSplus and switchAccountSplus store
 * mActivity, because the shared loginCallBack has no activity of its own and needs one for toasts
 * and the float button. Results reach the game through SDLActivity's static callbacks and through
 * message 2 posted to its handler.
 */
package org.libsdl.app;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.LogoutCallBack;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.SDKLog;
import com.android.splus.sdk.apiinterface.SdkChanelInfo;
import com.android.splus.sdk.apiinterface.UserAccount;

import org.json.JSONObject;

public class SplusSDKMethod {

	/**
	 * The activity that loginCallBack uses; each login or account switch must set it before the
	 * SDK call, because that callback is a single static instance.
	 */
	private  static Activity mActivity;

	private static String mAppkey = "YOUR_APP_KEY";
	private  static Integer mGameid = 0;// 游戏ID

	/**
	 * Only the init callbacks set this to true; activateSplus clears it first, so a login that
	 * starts while init is running is deferred.
	 */
	public static boolean isInitSDK = false;
	private static String TAG = "SplusSDKMethod";

	/**
	 * Numeric uid of the last successful login, kept so the next login can tell whether the
	 * account changed; 0 means no login yet.
	 */
	private static int uid = 0;

	public static String _TAG = "SplusSDKMethod";

	
	/**
	 * 在UI线程中显示短时吐司
	 * 
	 * @param activity
	 * @param conent
	 */
	public static void showShortToast(final Activity activity, final String conent) {
		// runOnUiThread lets this be called from any thread; on the UI thread the Runnable runs at
		// once, and otherwise it is queued there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, conent, Toast.LENGTH_SHORT).show();
			}
		});
	}

	
	/**
	 * 初始化SDK
	 *
     * @param activity 调用SDK的Activity
	 */
	public static void  activateSplus(final Activity activity) {
		// Cleared before init starts so that loginSplus waits until the callback reports the
		// result.
		isInitSDK = false;
		PayManager.getInstance().init(activity, mGameid, mAppkey,
				new InitCallBack() {
					@Override
					public void initSuccess(int code , JSONObject body) {
						SDKLog.d(TAG, "initSuccess:code" + code);
						// Only code 6001 counts as success here; any other code that reaches
						// initSuccess leaves isInitSDK false and reports nothing to the game.
						if (6001 == code){
							isInitSDK = true;
							Log.d(_TAG,"SDLActivity.onActiveSuccess---------------start" );
							SdkChanelInfo sdkChanelInfo = PayManager.getInstance().getSdkChanelInfo();
							// These empty defaults are what SDLActivity receives when the SDK
							// returns no channel info object.
							String chanelId ="";
							String chanelLable ="";
							String chanelName = "";
							if(sdkChanelInfo != null){
								chanelId = sdkChanelInfo.getChannelId();
								chanelLable = sdkChanelInfo.getChannelLable();
								chanelName = sdkChanelInfo.getChannelName();
							}
							SDLActivity.onActiveSuccess(chanelId,chanelLable,chanelName);
							Log.d(_TAG,"SDLActivity.onActiveSuccess---------------end"+"\n  chanelId:"+ chanelId+"  chanelLable:"+chanelLable+" chanelName:"+chanelName);
							// Posts message 2 once activation has been reported, the same message
							// that loginSplus re-posts while init is unfinished; this is skipped
							// when no handler exists.
							Handler handler = SDLActivity.getHander();
							if(handler != null) {
								handler.sendEmptyMessage(2);
							}
						}
					}

					@Override
					public void initFaile(int code, String msg) {
						isInitSDK = false;
						String showMsg = "初始化失败";
						SDKLog.d(TAG, "initFaile:code" + code);
						// Chooses the toast text from the failure code; codes 6004 and 6005 share
						// one text, and any unknown code keeps the default set above.
						switch (code) {
							case 6002:
								showMsg = "初始化失败";
								break;
							case 6003:
								showMsg = "初始化取消";
								break;
							case 6004:
								showMsg = "初始化异常";
								break;
							case 6005:
								showMsg = "初始化异常";
								break;
							default:
								break;
						}
						showShortToast(activity, showMsg);
					}
				}, true, 2);
	}
	/**
	 * Works like activateSplus, except that any code reaching initSuccess marks the SDK as
	 * initialized and no handler message is posted afterwards.
	 */
	public static void  activateSplusss(final Activity activity) {
		isInitSDK = false;
		PayManager.getInstance().init(activity, mGameid, mAppkey,
				new InitCallBack() {
					@Override
					public void initSuccess(int code , JSONObject body) {
						SDKLog.d(TAG, "initSuccess:code" + code);
						isInitSDK = true;
						SdkChanelInfo sdkChanelInfo = PayManager.getInstance().getSdkChanelInfo();

						String chanelId ="";
						String chanelLable ="";
						String chanelName = "";
						if(sdkChanelInfo != null){
							chanelId = sdkChanelInfo.getChannelId();
							chanelLable = sdkChanelInfo.getChannelLable();
							chanelName = sdkChanelInfo.getChannelName();
						}
						SDLActivity.onActiveSuccess(chanelId,chanelLable,chanelName);
						Log.d(_TAG,"SDLActivity.onActiveSuccess---------------end"+"\n  chanelId:"+ chanelId+"  chanelLable:"+chanelLable+" chanelName:"+chanelName);
					}

					@Override
					public void initFaile(int code, String msg) {
						isInitSDK = false;
						String showMsg = "初始化失败";
						SDKLog.d(TAG, "initFaile:code" + code);
						switch (code) {
							case 6002:
								showMsg = "初始化失败";
								break;
							case 6003:
								showMsg = "初始化取消";
								break;
							case 6004:
								showMsg = "初始化异常";
								break;
							case 6005:
								showMsg = "初始化异常";
								break;
							default:
								break;
						}
						showShortToast(activity, showMsg);
					}
				}, true, 2);
	}


	/**
	 * 登陆功能
	 * @param activity
     */
	public static void loginSplus(Activity activity){
		mActivity = activity;

		SDKLog.d(_TAG,"isInitSDK :  "+isInitSDK);
		// When init is not done, it calls no SDK method and instead posts message 2 to the
		// SDLActivity handler with a 500 ms delay.
		if(isInitSDK) {
			PayManager.getInstance().login(activity, loginCallBack);
		}else{
			Handler handler = SDLActivity.getHander();
			if(handler != null) {
				handler.sendEmptyMessageDelayed(2,500);
			}
		}
	}




	/**
	 * loginSplus and switchAccountSplus share this callback, so both must set mActivity before
	 * they start.
	 */
	private static LoginCallBack loginCallBack = new LoginCallBack() {

		@Override
		public void loginSuccess(UserAccount account) {
			SDKLog.d(TAG, "loginSuccess:" + "account" + account);
			if (account != null) {
				boolean changed = false;
				String mtUid = account.getUserUid();
				// A null or empty uid is treated as "0" before parsing.
				if(mtUid == null || "".equals(mtUid)){
					mtUid = "0";
				}
				int mUid = Integer.parseInt(mtUid);
				// changed is true only when an earlier non-zero uid differs from the new one; for
				// example, from 0, a login as 1001 gives false, then 1002 gives true, and 1002
				// again gives false.
				if(uid == 0){
					changed = false;
				} else if(uid == mUid){
					changed = false;
				} else if (uid != mUid){
					changed = true;
				}
				// The uid is stored only after the comparison, so the next login compares against
				// this account.
				uid = mUid;
				String p_id = account.getPartner_Uid();
				String time_stamp = account.getTimestamp();
				Log.d(_TAG,"SDLActivity.onLoginSuccess---------------start p_uid:"+p_id+" uid:"+mUid+"   timestamp:"+time_stamp+"  changed:"+changed);
				SDLActivity.onLoginSuccess(uid,account.getPartner_Uid(),account.getSession(),account.getTimestamp(),account.getSign(), changed);
				Log.d(_TAG,"SDLActivity.onLoginSuccess---------------end");

				// After each successful login it shows the float button at its last recorded
				// place, using align 0 and position 0.5 as defaults.
				creatFloatButton(mActivity, true, 0, 0.5f);

			} else {
				// A null account is handled like loginFaile: a toast, then message 2 to the
				// handler.
				showShortToast(mActivity, "登录失败");
				Handler handler = SDLActivity.getHander();
				if(handler != null) {
					handler.sendEmptyMessage(2);
				}
			}
		}

		@Override
		public void loginFaile(int code, String msg) {
			SDKLog.d(TAG, "loginSuccess:" + "code" + code + "  errorMsg:"
					+ msg);
			String showMsg = "登录失败";
			// Codes 8002 to 8004 choose the toast text; any other code keeps the default.
			switch (code) {
			case 8002:
				showMsg = "登录失败";
				break;
			case 8003:
				showMsg = "登录取消";
				break;
			case 8004:
				showMsg = "登录异常";
				break;
			default:
				break;
			}
			showShortToast(mActivity, showMsg);
			// A failed login also posts message 2, the same message posted on init success.
			Handler handler = SDLActivity.getHander();
			if(handler != null) {
				handler.sendEmptyMessage(2);
			}
		}
	};

	/**
	 * 购买功能  定额
	 * @param activity
     */

	public static void  quotaPaySplus(Activity activity){
		// Builds an ad hoc dialog with an amount field and a button; each click with text creates
		// a bean where only money is set and passes it to the two-argument overload, while the
		// dialog stays open.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		LinearLayout ll = new LinearLayout(activity);
		EditText edt = new EditText(activity);
		LinearLayout.LayoutParams lpEd = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ll.addView(edt, 0, lpEd);
		Button buybtn = new Button(activity);
		buybtn.setText("充值");
		ll.addView(buybtn, 1, lpEd);
		buybtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String money = edt.getText().toString();
				// Empty input gives a toast, and no bean or payment request is made.
				if (TextUtils.isEmpty(money)) Toast.makeText(activity, "请输入金额", Toast.LENGTH_LONG).show();
				else {
					RechargeBean bean = new RechargeBean();
					bean.setMoney(Float.valueOf(money));
					quotaPaySplus(activity, bean);
				}
			}
		});

		builder.setView(ll);
		builder.show();
	}

	/**
	 * 调用sdk购买功能
	 * @param activity
	 * @param mRechargeBean
     */

	public static void  quotaPaySplus(Activity activity ,RechargeBean mRechargeBean){


		// A null bean, or one whose money is exactly 0, is rejected with a toast before the SDK is
		// called.
		if(mRechargeBean == null) {
			showShortToast(activity,"充值异常");
			return;
		}
		if(mRechargeBean.getMoney() == 0) {
			showShortToast(activity,"购买金额大于0!");
			return;
		}

		// The SDK receives a new RechargeBean built field by field, not the caller's instance; any
		// field not copied here keeps the new bean's defaults.
		RechargeBean mSplusRechargeBean = new RechargeBean();
		mSplusRechargeBean.setVersion(mRechargeBean.getVersion());

		mSplusRechargeBean.setServerId(mRechargeBean.getServerId());
		mSplusRechargeBean.setServerName(mRechargeBean.getServerName());
		mSplusRechargeBean.setRoleId(mRechargeBean.getRoleId());
		mSplusRechargeBean.setRoleName(mRechargeBean.getRoleName());
		mSplusRechargeBean.setOutOrderid(mRechargeBean.getOutOrderid());
		mSplusRechargeBean.setProductId(mRechargeBean.getProductId());
		mSplusRechargeBean.setProductName(mRechargeBean.getProductName());
		mSplusRechargeBean.setMoney(mRechargeBean.getMoney());
		mSplusRechargeBean.setPext(mRechargeBean.getPext());

		// Quota payment goes through rechargeByQuota, while mycardPaySplus uses recharge; both use
		// the same result handling.
		PayManager.getInstance().rechargeByQuota(activity, mSplusRechargeBean, payCallBack(activity));
	}

	/**
	 * The pay result handling that quota and MyCard pay share.
	 */
	private static RechargeCallBack payCallBack(final Activity activity) {
		// Each payment builds a new callback bound to its own activity; the order id and success
		// callbacks show nothing to the user, so only failures produce a toast.
		return new RechargeCallBack() {

			@Override
			public void rechargeOrderId(String orderId) {
			}

			@Override
			public void rechargeSuccess(UserAccount account) {
				if (account != null) {
					String name = account.getUserName();
					String uid = account.getUserUid();
					String success = "name=" + name + ",uid=" + uid;
				}

			}

			@Override
			public void rechargeFaile(int errorCode, String errorMsg) {
				String showMsg = "支付异常";
				switch (errorCode) {

				// Only code 1002 also calls SDLActivity.onLeavePay; the other codes only choose
				// the toast text, and unknown codes keep the default.
				case 1002:
					SDLActivity.onLeavePay(1002);
					showMsg = "支付失败";
					break;
				case 1003:
					showMsg = "支付取消";
					break;
				case 1004:
					showMsg = "参数出错";
					break;
				case -1:
					showMsg = "支付异常";
					break;
				default:
					break;
				}
				showShortToast(activity, showMsg);
			}
			
		};
		
	}

	/**
	 * 我的卡购买功能
	 * @param activity
	 * @param mRechargeBean
     */

	public static void mycardPaySplus(Activity activity ,RechargeBean mRechargeBean){

		// Same checks as the quota path; the copy below leaves out the version field.
		if(mRechargeBean == null) {
			showShortToast(activity,"充值异常");
			return;
		}
		if(mRechargeBean.getMoney() == 0) {
			showShortToast(activity,"购买金额大于0!");
			return;
		}

		RechargeBean mSplusRechargeBean = new RechargeBean();
		mSplusRechargeBean.setServerId(mRechargeBean.getServerId());
		mSplusRechargeBean.setServerName(mRechargeBean.getServerName());
		mSplusRechargeBean.setRoleId(mRechargeBean.getRoleId());
		mSplusRechargeBean.setRoleName(mRechargeBean.getRoleName());
		mSplusRechargeBean.setOutOrderid(mRechargeBean.getOutOrderid());
		mSplusRechargeBean.setProductId(mRechargeBean.getProductId());
		mSplusRechargeBean.setProductName(mRechargeBean.getProductName());
		mSplusRechargeBean.setMoney(mRechargeBean.getMoney());
		mSplusRechargeBean.setPext(mRechargeBean.getPext());
		PayManager.getInstance().recharge(activity, mSplusRechargeBean, payCallBack(activity));

	}

	/**
	 * 切换账号功能
	 *
	 * @param activity
	 */
	public static void switchAccountSplus(Activity activity) {
		Log.d(_TAG,"switchAccountSplus---------------");
		mActivity = activity;
		// Reuses loginCallBack, so the uid change detection and the float button also apply after
		// an account switch.
		PayManager.getInstance().switchAccountSDK(activity, loginCallBack);
	}

	public static void exitGame(Activity act){
		PayManager.getInstance().exitSDK();
	}

	public static void logout(final Activity activity){

		Log.d(_TAG,"logout---------------");
		 PayManager.getInstance().logout(activity, new LogoutCallBack() {
			 
			@Override
			public void logoutCallBack() {
				// The game is told about the logout before logoutCall ends the process.
				SDLActivity.onLogoutSuccess();

				logoutCall(activity);
			}
		});
	}

	// 通过闹钟重新启动应用后结束当前进程
	public static void logoutCall(final Activity activity){
		// Gets the app's own launch intent, which clears the task on API 11 and above and clears
		// the top of the stack on older versions.
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}else{
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		// FLAG_CANCEL_CURRENT replaces any pending intent already registered with this request
		// code, so only the latest restart is kept.
		PendingIntent restartIntent = PendingIntent.getActivity(activity,223344, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// The alarm fires the launch intent about 100 ms later, after System.exit(0) has ended the
		// process, so the app comes back as a fresh process.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis()+100, restartIntent);
		System.exit(0);

	}

	//进入用户中心
	public static void enterUserCenter(Activity activity){
		Log.d(_TAG,"enterUserCenter---------------");
		 // The callback is empty, so a logout made from the user center does not notify the game.
		 PayManager.getInstance().enterUserCenter(activity, new LogoutCallBack() {
			@Override
			public void logoutCallBack() {
			}
		});
	}
	
	/**
	 * 创建浮点按钮
	 *
	 * @param activity 调用SDK的Activity
	 * @param showlasttime 是否在上次记录的位置显示浮点按钮
	 * @param align 浮点按钮的默认方位
	 * @param position 浮点按钮在屏幕上的相对位置（小数）
     */
	public static void creatFloatButton(Activity activity , boolean showlasttime ,int align , float position){
		PayManager.getInstance().creatFloatButton(activity, showlasttime, align, position);
	}

	public static void enterBBS(Activity activity){
		PayManager.getInstance().enterBBS(activity);
	}

	public static void sendGameStatus(Activity activity ,SplusGameStatus splusGameStatus){
		// Passes the status object's fields to the SDK in the order that sendEnterGameStatics
		// takes them.
		PayManager.getInstance().sendEnterGameStatics(activity,splusGameStatus.serverId,splusGameStatus.serverName,splusGameStatus.roleId,splusGameStatus.roleName,splusGameStatus.level,splusGameStatus.stats,splusGameStatus.extend1,splusGameStatus.extend2);
	}

	public static void sendGameSDKStatus(Activity activity ,SplusGameStatus splusGameStatus){
		PayManager.getInstance().sendEnterGameSDKStatics(activity,splusGameStatus.playerGender,splusGameStatus.playerVip,splusGameStatus.playerScore,splusGameStatus.GuiderID,splusGameStatus.GuiderName,splusGameStatus.RoleName);
	}

	public static void onDestroy(Activity activity) {
		// The float button is dismissed before the SDK's own onDestroy handling runs.
		PayManager.getInstance().dismissFloatButton(activity);
		PayManager.getInstance().onDestroy(activity);
	}

	public static void onStop(Activity activity) {
		// This and the lifecycle methods below pass the host activity's callbacks to PayManager
		// unchanged.
		PayManager.getInstance().onStop(activity);
	}

	public static void  onResume(Activity activity){
		PayManager.getInstance().onResume(activity);
	}

	public static void  onPause(Activity activity){
		PayManager.getInstance().onPause(activity);
	}

	public static void  onRestart(Activity activity){
		PayManager.getInstance().onRestart(activity);
	}

	public static void  onStart(Activity activity){
		PayManager.getInstance().onStart(activity);
	}

	public static void onCreate(Activity activity) {
		PayManager.getInstance().onCreate(activity);

	}

	public static void onActivityResult(int requestCode,int resultCode,Intent data){
		// Activity results are passed to the SDK unchanged.
		PayManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	public static void  onNewIntent(Intent intent){
		PayManager.getInstance().onNewIntent(intent);
	}

}
