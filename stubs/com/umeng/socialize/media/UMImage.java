/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which cannot be
 * had here. The image to share: it only keeps where the image comes from (a
 * drawable resource or an address) and loads nothing.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

	private final int mResId;
	private final String mUrl;

	public UMImage(Context context, int drawableRes) {
		mResId = drawableRes;
		mUrl = null;
	}

	public UMImage(Context context, String url) {
		mResId = 0;
		mUrl = url;
	}

	@Override
	public String toString() {
		return mUrl != null ? "UMImage(" + mUrl + ")" : "UMImage(res 0x" + Integer.toHexString(mResId) + ")";
	}
}
