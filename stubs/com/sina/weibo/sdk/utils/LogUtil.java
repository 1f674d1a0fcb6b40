/*
 * Stand-in for the Sina Weibo SDK's LogUtil (com.sina.weibo.sdk), which cannot
 * be had here. It writes straight to android.util.Log.
 */
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
