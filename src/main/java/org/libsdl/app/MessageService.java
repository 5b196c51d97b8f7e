/*
 * Schedules local notifications by integer id. Each message lives in an in-memory table and is
 * mirrored into the local_push preferences, so onCreate can reload pending ones after the service
 * restarts. Intents to onStart carry an op of create, cancel or clear, which updates both stores
 * and the notification tray. Meanwhile MessageThread polls the table every five seconds, posts
 * each message whose due time has passed and then removes it from both stores.
 */
package org.libsdl.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.IBinder;

import com.nortetix.wszzl.baidu.R;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

public class MessageService extends Service {
	private class MessageInfo {
		public String content;
		public long time;
	}

	/**
	 * Points at this instance; the inner thread uses it as the Context for intents and
	 * notifications.
	 */
	private MessageService mMessageService = null;
	private MessageThread messageThread = null;
	private NotificationManager mNotificationManager = null;
	/**
	 * Pending messages by id, shared by the main thread and MessageThread; Hashtable locks each
	 * single call.
	 */
	private Hashtable<Integer, MessageInfo> messageInfo;
	private SharedPreferences mLocalPush = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	// Polls the pending messages every 5 seconds and posts those that are due
	class MessageThread extends Thread {
		/**
		 * Volatile so that the false written by onDestroy on the main thread is seen here; the
		 * loop then stops after at most one more 5-second sleep.
		 */
		public volatile boolean isRunning = true;

		public void run() {
			while (isRunning) {
				try {
					long currentTime = System.currentTimeMillis();
					Enumeration<Integer> enumKey = messageInfo.keys();
					System.out.println("+++++++Message Service Loop:" + messageInfo.size() + " time:" + currentTime);
					while (enumKey.hasMoreElements()) {
						Integer key = enumKey.nextElement();
						MessageInfo info = messageInfo.get(key);
						// A message is posted on the first pass at or after its due time, however
						// late that pass comes.
						if (info != null && currentTime >= info.time) {
							Notification notification = new Notification(R.drawable.ic_launcher, info.content, currentTime);
							notification.defaults = Notification.DEFAULT_ALL;
							Intent notificationIntent = new Intent(mMessageService,
									SDLActivity.class);
							notificationIntent.setAction(Intent.ACTION_MAIN);
							notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
							PendingIntent pendingIntent = PendingIntent.getActivity(
									mMessageService, 0, notificationIntent,
									PendingIntent.FLAG_UPDATE_CURRENT);
							notification.setLatestEventInfo(mMessageService, info.content, "", pendingIntent);
							if (notification != null)
								mNotificationManager.notify(key, notification);
							// Dropped from memory and from storage so it fires once and is not
							// reloaded after a restart.
							messageInfo.remove(key);
							delPush(key);
						}
					}
					Thread.sleep(5000);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onCreate() {
		System.out.println("+++++++Message Service onCreate");
		mMessageService = this;
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		messageInfo = new Hashtable<Integer, MessageInfo>();
		mLocalPush = mMessageService.getSharedPreferences("local_push", MODE_PRIVATE);
		// Null when nothing has been stored yet, which leaves the map empty.
		Set<String> set = mLocalPush.getStringSet("push_type", null);
		if (set != null){
			for (String string : set) {
				MessageInfo info = new MessageInfo();
				info.content = mLocalPush.getString("content_"+string, "");
				info.time = mLocalPush.getLong("time_"+string, 0);
				// addPush stores ids as decimal strings, so they parse back to the same keys.
				messageInfo.put(Integer.valueOf(string), info);
				System.out.println("+++++++Message Service onCreate load:" + string + " content:" + info.content + " time:" + info.time);
			}
		}

		messageThread = new MessageThread();
		messageThread.isRunning = true;
		messageThread.start();
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			String op = bundle.getString("op");
			System.out.println("+++++++Message Service onStart:" + messageInfo.size() + " op:" + op);
			if (op.equals("create")==true)
			{
				MessageInfo info = new MessageInfo();
				info.content = bundle.getString("content");
				// The delay arrives in seconds: time=60 gives now + 60,000 ms.
				info.time = System.currentTimeMillis() + bundle.getInt("time")*1000;
				int key = bundle.getInt("id");
				messageInfo.put(key, info);
				// Reusing an id replaces the earlier message in both the map and storage.
				addPush(key, info);
			}
			else if (op.equals("cancel")==true)
			{
				int id = bundle.getInt("id");
				messageInfo.remove(id);
				mNotificationManager.cancel(id);
				delPush(id);
			}
			else if (op.equals("clear")==true)
			{
				messageInfo.clear();
				mNotificationManager.cancelAll();
				clearPush();
			}
		}
	}

	@Override
	public void onDestroy() {
		messageThread.isRunning = false;
		super.onDestroy();
	}

	/**
	 * Synchronized because the main thread adds while MessageThread deletes; the id set and the
	 * content_ and time_ entries are written in one commit.
	 */
	private synchronized void addPush(int id, MessageInfo info) {
		Set<String> set = mLocalPush.getStringSet("push_type", null);
		if (set == null) 
			set = new HashSet<String>();
		set.add(id+"");
		Editor editor = mLocalPush.edit();
		editor.putStringSet("push_type", set);
		editor.putString("content_"+id, info.content);
		editor.putLong("time_"+id, info.time);
		editor.commit();
		System.out.println("~~~~~~~Local push add:" + id + " content:" + info.content + " time:" + info.time);
	}

	private synchronized void delPush(int id) {
		Set<String> set = mLocalPush.getStringSet("push_type", null);
		if (set == null) 
			set = new HashSet<String>();
		set.remove(id+"");
		Editor editor = mLocalPush.edit();
		editor.putStringSet("push_type", set);
		editor.remove("content_"+id);
		editor.remove("time_"+id);
		editor.commit();
		System.out.println("~~~~~~~Local push del:" + id);
	}

	/**
	 * Clears the whole local_push file, the id set included.
	 */
	private void clearPush() {
		Editor editor = mLocalPush.edit();
		editor.clear();
		editor.commit();
		System.out.println("~~~~~~~Local push clear all");
	}
}
