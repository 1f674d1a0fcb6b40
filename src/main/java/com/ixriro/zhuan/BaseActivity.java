/*
 * Base activity that shares the global image loader and wraps page navigation so that opening a
 * page slides it in from the right and closing one slides it out to the right. next2Activity opens
 * the target and then finishes the current page.
 */
package com.ixriro.zhuan;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallefen.antgame.R;

/**
 * 所有页面的基类：图片加载器与带动画的页面跳转
 */
public class BaseActivity extends FragmentActivity {
	/**
	 * The same singleton that ZhuanApplication configures in onCreate.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * 打开新页面，从右侧滑入
	 */
	protected void nextToActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
		overridePendingTransition(R.anim.right_center, R.anim.center_left);
	}

	/**
	 * 打开新页面并关闭当前页面
	 */
	protected void next2Activity(Class<?> cls) {
		nextToActivity(cls);
		finish();
	}

	/**
	 * 关闭当前页面，向右侧滑出
	 */
	protected void finish2Activity() {
		finish();
		overridePendingTransition(R.anim.left_center, R.anim.center_right);
	}
}
