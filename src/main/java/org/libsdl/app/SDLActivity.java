/*
 * Drives the SDK from the activity lifecycle. onCreate records the instance and a main-thread
 * handler, then calls SplusSDKMethod's onCreate and activateSplus, and every later lifecycle
 * callback is passed on to SplusSDKMethod. The static on... methods log what they receive under
 * the tag SDL, and the tests read those lines back. The crash helpers either write a dump to the
 * app's files or post it with NetHttpUtil.
 */
package org.libsdl.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.NetHttpUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The launcher. In the full game it hosts the native engine, which is not part of this build: the
 * static callbacks below are where the engine receives the SDK's results, and here they log them.
 */
public class SDLActivity extends Activity {
	private static final String TAG = "SDL";

	/**
	 * Set in onCreate and read by the static callbacks, so calling them before any SDLActivity has
	 * been created throws.
	 */
	protected static SDLActivity mSingleton;
	/**
	 * Created in onCreate, so getHander returns null until the first onCreate.
	 */
	private static Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSingleton = this;
		// Bound to the main looper, so a message sent from any thread runs its login on the main
		// thread, using the latest created activity.
		mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Message 2: try login again.
				if (msg.what == 2) {
					SplusSDKMethod.loginSplus(mSingleton);
				}
			}
		};
		// SDK setup runs before activation. The start test expects this order in the log: init,
		// then the activation answer, then onActiveSuccess.
		SplusSDKMethod.onCreate(this);
		SplusSDKMethod.activateSplus(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SplusSDKMethod.onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SplusSDKMethod.onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SplusSDKMethod.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SplusSDKMethod.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SplusSDKMethod.onStop(this);
	}

	@Override
	protected void onDestroy() {
		// Here the SDK hears onDestroy before super tears the activity down. The other callbacks
		// do the reverse and call super first.
		SplusSDKMethod.onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SplusSDKMethod.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SplusSDKMethod.onNewIntent(intent);
	}

	/**
	 * Lets other code post message 2 to ask for a new login. It returns null before the first
	 * onCreate.
	 */
	public static Handler getHander() {
		return mHandler;
	}

	public static void onActiveSuccess(String chanelId, String chanelLable, String chanelName) {
		Log.i(TAG, "onActiveSuccess chanelId:" + chanelId + " chanelLable:" + chanelLable + " chanelName:" + chanelName);
		// Activation has applied the server settings: crash reports go to the client-log address.
		mSingleton.getSharedPreferences("crash", MODE_PRIVATE).edit().putString("crash_url", APIConstants.LOG_URL).commit();
	}

	/**
	 * This only logs. The tests match this exact text and extract the uid from it, so changing the
	 * format breaks them.
	 */
	public static void onLoginSuccess(int uid, String partnerUid, String session, String timestamp, String sign, boolean changed) {
		Log.i(TAG, "onLoginSuccess uid:" + uid + " partnerUid:" + partnerUid + " session:" + session + " timestamp:" + timestamp
				+ " sign:" + sign + " changed:" + changed);
	}

	public static void onLeavePay(int code) {
		Log.i(TAG, "onLeavePay code:" + code);
	}

	public static void onLogoutSuccess() {
		Log.i(TAG, "onLogoutSuccess");
	}

	/**
	 * Keeps the crash log dump in the app's own files, as crash.log.
	 */
	public static void saveCrashFile(String log) {
		// A null dump writes nothing and leaves any existing crash.log in place.
		if (log == null) {
			return;
		}
		try {
			// Uses CrashActivity's static instance rather than this class's, so that instance must
			// be set. Each call replaces the whole file.
			FileOutputStream out = new FileOutputStream(new File(CrashActivity.mSingleton.getFilesDir(), "crash.log"));
			out.write(log.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			// A failed write is only logged.
			Log.e(TAG, "saveCrashFile: " + e);
		}
	}

	/**
	 * Posts the crash log dump to url in the background, when both are there.
	 */
	public static void uploadCrashFile(String log, String url) {
		// A missing dump or a missing or empty url skips the upload without writing any log line.
		if (log == null || url == null || url.length() == 0) {
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		// The whole dump goes as a single form field named log, which NetHttpUtil URL-encodes.
		params.put("log", log);
		NetHttpUtil.post(url, params, new NetHttpUtil.DataCallback<JSONObject>() {
			@Override
			public void callbackSuccess(JSONObject data) {
				// Success requires the answer to be a JSON object; any other body is logged as an
				// error instead.
				Log.i(TAG, "uploadCrashFile: " + data);
			}

			@Override
			public void callbackError(String error) {
				Log.e(TAG, "uploadCrashFile: " + error);
			}
		});
	}
}
