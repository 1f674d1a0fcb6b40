/*
 * Stand-in for the Baidu Mobile Ads SDK (com.baidu.mobads), which cannot be had
 * here. Instead of loading and showing an ad banner, this view keeps the ad
 * place id and the app sid it is given and takes up no height, so the screen
 * lays out as if no ad had been returned.
 */
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private static volatile String sAppSid;

	private final String mAdPlaceId;

	public AdView(Context context, String adPlaceId) {
		super(context);
		mAdPlaceId = adPlaceId;
		setWillNotDraw(true);
	}

	/** Keeps the app sid the next banners are made for. */
	public static void setAppSid(Context context, String appSid) {
		sAppSid = appSid;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// as wide as allowed, no height: an empty banner
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}
}
