/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which cannot be
 * had here. Only the platforms the app's share panel offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN,
	QQ,
	QZONE,
	SINA
}
