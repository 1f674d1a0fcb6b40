package com.ixriro.zhuan.widget.indicatot.indicator;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads carousel images with Universal Image Loader.
 */
public class UILoader {

	/** Shows the image at url in the view. */
	public void load(ImageView view, String url) {
		ImageLoader.getInstance().displayImage(url, view);
	}
}
