/*
 * Runs once per process before any activity is created and gives the image-loader singleton its
 * default configuration; pages that display images depend on this having run.
 */
package com.ixriro.zhuan;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：初始化图片加载器，各页面通过 ImageLoader.getInstance() 使用
 */
public class ZhuanApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
