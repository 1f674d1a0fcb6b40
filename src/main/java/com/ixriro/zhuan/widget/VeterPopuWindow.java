package com.ixriro.zhuan.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dallefen.antgame.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * The share panel: 微信, QQ, QQ空间, 新浪微博. A tap on a target shares the
 * title, text, link and image to that platform and closes the panel.
 */
public class VeterPopuWindow extends PopupWindow {

	private final Activity mActivity;
	private final UMImage mImage;
	private final String mTitle;
	private final String mText;
	private final String mUrl;
	/** What is shared (1 = a game) and its id; kept with the panel, not sent. */
	private final int mType;
	private final int mId;

	private final View.OnClickListener mTargetClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			SHARE_MEDIA platform = platformFor(v.getId());
			if (platform == null) {
				return;
			}
			new ShareAction(mActivity)
					.setPlatform(platform)
					.withTitle(mTitle)
					.withText(mText)
					.withTargetUrl(mUrl)
					.withMedia(mImage)
					.share();
			dismiss();
		}
	};

	public VeterPopuWindow(Activity activity, UMImage image, String title, String text, String url, int type, int id) {
		super(activity);
		mActivity = activity;
		mImage = image;
		mTitle = title;
		mText = text;
		mUrl = url;
		mType = type;
		mId = id;
	}

	/** Builds the panel and makes it the window's content; the caller then shows it. */
	public void showSharePopu() {
		View content = LayoutInflater.from(mActivity).inflate(R.layout.popuwindow_share, null);
		content.findViewById(R.id.popu_weixin).setOnClickListener(mTargetClick);
		content.findViewById(R.id.popu_qq).setOnClickListener(mTargetClick);
		content.findViewById(R.id.popu_qqzone).setOnClickListener(mTargetClick);
		content.findViewById(R.id.popu_sina).setOnClickListener(mTargetClick);
		setContentView(content);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
	}

	private static SHARE_MEDIA platformFor(int viewId) {
		if (viewId == R.id.popu_weixin) {
			return SHARE_MEDIA.WEIXIN;
		} else if (viewId == R.id.popu_qq) {
			return SHARE_MEDIA.QQ;
		} else if (viewId == R.id.popu_qqzone) {
			return SHARE_MEDIA.QZONE;
		} else if (viewId == R.id.popu_sina) {
			return SHARE_MEDIA.SINA;
		}
		return null;
	}
}
