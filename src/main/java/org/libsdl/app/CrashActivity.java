/*
 * Collects a crash report. On start it turns on StrictMode logging. A background task then dumps
 * recent logcat output behind a header of app version and device details, reads a stored upload
 * address, and hands both to SDLActivity to save and upload before the activity closes. mSingleton
 * must be set before the task runs, because readAllOf reads the version through it.
 */
package org.libsdl.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CrashActivity extends Activity {
	protected static CrashActivity mSingleton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork() // 这里可以替换为detectAll()
																		// 就包括了磁盘读写和网络I/O
				.penaltyLog() // 打印logcat
				.build());
		// penaltyDeath makes a leaked SQLite or closable object kill the process instead of only
		// logging it.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects()
				.detectLeakedClosableObjects()
				.penaltyLog().penaltyDeath().build());

		super.onCreate(savedInstanceState);
		// Set before the task starts so that readAllOf, which is static, can reach a Context
		// through it.
		mSingleton = this;

		// Collects the logcat output in the background, then saves and uploads it
		new AsyncTask<Void, Void, Void>() {

			Process process;
			String log;
			String url;

			@Override
			protected Void doInBackground(Void... params) {
				try {
					// -d dumps the current buffer and exits instead of following it; -s silences
					// every tag except SDL at warning, dalvikvm at info and any tag at error.
					process = Runtime.getRuntime().exec(new String[] { "logcat", "-d", "-s", "SDL:W",
							"dalvikvm:I", "*:E", "-v", "threadtime" });

					log = readAllOf(process.getInputStream());
					process.destroy();
					SharedPreferences pref = getSharedPreferences("crash", MODE_PRIVATE);
					// Empty string when no crash_url has been stored.
					url = pref.getString("crash_url", "");
				} catch (IOException e) {
					// On this path log and url stay null and are still passed on in onPostExecute.
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(CrashActivity.this, "error", Toast.LENGTH_LONG).show();
						}
					});
				}

				return null;
			}

			@Override
			protected void onCancelled() {
				process.destroy();
			}

			@Override
			protected void onPostExecute(Void p) {
				SDLActivity.saveCrashFile(log);
				SDLActivity.uploadCrashFile(log, url);
				CrashActivity.this.finish();
			};
		}.execute();
	}

	void clearState() {
		Editor state = getSharedPreferences("state", 0).edit();
		state.clear();
		state.commit();
	}

	public static String readAllOf(InputStream s) throws IOException {

		// 8096 * 1024 = 8,290,304 chars of read buffer.
		final int size = 8096 * 1024;
		BufferedReader logOutput = new BufferedReader(new InputStreamReader(s), size);

		StringBuilder log = new StringBuilder();
		log.append(String.format("awar version \t\t\t: %s", getVersion(mSingleton)));
		log.append("\n");
		log.append(String.format("Device model \t\t\t: %s %s", Build.BRAND, Build.MODEL));
		log.append("\n");
		log.append(String.format("Device version \t\t\t: %s", Build.VERSION.RELEASE));
		log.append("\n");
		log.append(String.format("Device fingerprint \t\t: %s", Build.FINGERPRINT));
		log.append("\n");
		for (String line; (line = logOutput.readLine()) != null;) {
			log.append(line);
			log.append("\n");
		}
		return log.toString();
	}

	public static String getVersion(Context context) {
		// Returned unchanged if the package lookup throws.
		String versionName = "known-version";

		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (Exception e) {
		}
		return versionName;
	}

}
