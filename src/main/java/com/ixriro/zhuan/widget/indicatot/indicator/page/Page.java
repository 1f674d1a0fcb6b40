package com.ixriro.zhuan.widget.indicatot.indicator.page;

/**
 * One carousel page: a label, the image address shown on it and who hears its taps.
 */
public class Page {

	public final String data;
	public final String url;
	public final OnPageClickListener onPageClickListener;

	public Page(String data, String url, OnPageClickListener listener) {
		this.data = data;
		this.url = url;
		this.onPageClickListener = listener;
	}
}
