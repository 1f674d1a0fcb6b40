/*
 * Fills in the title bar found under R.id.rl_titlebar, either in an Activity or in any view that
 * contains it. Each setter returns the builder so calls chain, and build returns the bar view
 * itself.
 */
package com.ixriro.zhuan.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallefen.antgame.R;

/**
 * 标题栏（include_titlebar）：标题、左右图标、右侧文字及其点击事件
 */
public class TitleBuilder {
	private View titleView;
	private TextView tvTitle;
	private ImageView ivLeft;
	private ImageView ivRight;
	private TextView tvRight;

	/**
	 * The bar must already be in the layout, for example after setContentView; if findViewById
	 * finds nothing, init fails with a NullPointerException.
	 */
	public TitleBuilder(Activity context) {
		titleView = context.findViewById(R.id.rl_titlebar);
		init();
	}

	public TitleBuilder(View context) {
		titleView = context.findViewById(R.id.rl_titlebar);
		init();
	}

	private void init() {
		tvTitle = (TextView) titleView.findViewById(R.id.titlebar_tv);
		ivLeft = (ImageView) titleView.findViewById(R.id.titlebar_iv_left);
		ivRight = (ImageView) titleView.findViewById(R.id.titlebar_iv_right);
		tvRight = (TextView) titleView.findViewById(R.id.titlebar_tv_right);
	}

	public TitleBuilder setTitleText(String text) {
		tvTitle.setText(text);
		return this;
	}

	public TitleBuilder setTitleTextInt(int resId) {
		tvTitle.setText(resId);
		return this;
	}

	public TitleBuilder setLeftImage(int resId) {
		// Making the icon visible here means a caller need not set its visibility separately.
		ivLeft.setVisibility(View.VISIBLE);
		ivLeft.setImageResource(resId);
		return this;
	}

	public TitleBuilder setRightImage(int resId) {
		ivRight.setVisibility(View.VISIBLE);
		ivRight.setImageResource(resId);
		return this;
	}

	public TitleBuilder setRightText(String text) {
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText(text);
		return this;
	}

	public TitleBuilder setLeftOnClickListener(View.OnClickListener listener) {
		ivLeft.setOnClickListener(listener);
		return this;
	}

	/**
	 * One listener serves both the right icon and the right text, so tapping either one runs the
	 * same action.
	 */
	public TitleBuilder setRightOnClickListener(View.OnClickListener listener) {
		ivRight.setOnClickListener(listener);
		tvRight.setOnClickListener(listener);
		return this;
	}

	public View build() {
		return titleView;
	}
}
