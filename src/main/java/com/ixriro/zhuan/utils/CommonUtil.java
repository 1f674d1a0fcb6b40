/*
 * Two static helpers: one reports whether external storage is mounted, the other posts a task to
 * the main thread's looper.
 */
package com.ixriro.zhuan.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

public class CommonUtil {
	/**
	 * SD卡是否可用
	 */
	public static boolean isExitsSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 在主线程执行
	 */
	public static void runOnUIThread(Runnable r) {
		// post returns at once; the task runs later, even when the caller is already on the main
		// thread.
		new Handler(Looper.getMainLooper()).post(r);
	}
}
