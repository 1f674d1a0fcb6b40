/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which cannot be
 * had here. Sharing sends nothing, so no platform app ever returns a result;
 * onActivityResult only logs what it is handed.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UMShareAPI {

	private static final String TAG = "UMShareAPI";
	private static UMShareAPI sInstance;

	private final Context mContext;

	private UMShareAPI(Context context) {
		mContext = context;
	}

	public static synchronized UMShareAPI get(Context context) {
		if (sInstance == null) {
			Context app = context.getApplicationContext();
			sInstance = new UMShareAPI(app != null ? app : context);
		}
		return sInstance;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, mContext.getPackageName() + " onActivityResult request=" + requestCode + " result=" + resultCode + " data=" + data);
	}
}
