/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which cannot be
 * had here. share() sends nothing: it prints one line
 * "SHARE <platform> <title> <url>" and keeps this action, which ShareAction.last()
 * returns, so the platform, title, text, link and image can be checked.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

	private static volatile ShareAction sLast;

	private final Activity mActivity;

	private SHARE_MEDIA mPlatform;
	private String mTitle;
	private String mText;
	private String mTargetUrl;
	private UMImage mMedia;

	public ShareAction(Activity activity) {
		mActivity = activity;
	}

	/** The last action shared, or null if nothing has been shared. */
	public static ShareAction last() {
		return sLast;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		mPlatform = platform;
		return this;
	}

	public ShareAction withTitle(String title) {
		mTitle = title;
		return this;
	}

	public ShareAction withText(String text) {
		mText = text;
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		mTargetUrl = url;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		mMedia = image;
		return this;
	}

	public void share() {
		System.out.println("SHARE " + mPlatform + " " + mTitle + " " + mTargetUrl);
		sLast = this;
	}

	public SHARE_MEDIA getPlatform() {
		return mPlatform;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getText() {
		return mText;
	}

	public String getTargetUrl() {
		return mTargetUrl;
	}

	public UMImage getMedia() {
		return mMedia;
	}
}
