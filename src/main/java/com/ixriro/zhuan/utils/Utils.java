/*
 * Holds small app-wide helpers: a device id, today's date string, a clock offset kept in a static
 * field, and the app key constant.
 */
package com.ixriro.zhuan.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class Utils {
	private static final String APP_KEY = "APP_KEY";
	/** 服务器时间与本机时间之差（毫秒），未知时为0 */
	private static long acc = 0;

	/**
	 * 设备唯一标识：ANDROID_ID，取不到时生成一次并保存
	 */
	public static String getImei(Context context) {
		// Prefers the system ANDROID_ID; only when that is empty does it fall back to a random
		// 32-character hex id saved under "deviceId" in the config preferences, so later calls
		// return the same value.
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (TextUtils.isEmpty(id)) {
			id = SharePerUtils.getString(context, "deviceId", "");
			if (TextUtils.isEmpty(id)) {
				id = UUID.randomUUID().toString().replace("-", "");
				SharePerUtils.putString(context, "deviceId", id);
			}
		}
		return id;
	}

	/**
	 * 今天的日期，如 2016-05-20
	 */
	public static String getToday() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
	}

	public static long getAcc() {
		return acc;
	}

	static void setAcc(long offset) {
		acc = offset;
	}

	public static String getkey() {
		return APP_KEY;
	}
}
