/*
 * Thin wrapper over Log.println: the two-argument form logs at DEBUG, the other at the level
 * given.
 */
package com.ixriro.zhuan.utils;

import android.util.Log;

public class Logger {

	public static void show(String tag, String msg) {
		show(tag, msg, Log.DEBUG);
	}

	/**
	 * @param level android.util.Log 的级别，如 Log.WARN(5)、Log.ERROR(6)
	 */
	public static void show(String tag, String msg, int level) {
		Log.println(level, tag, msg);
	}
}
