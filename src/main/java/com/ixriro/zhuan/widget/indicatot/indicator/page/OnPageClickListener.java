package com.ixriro.zhuan.widget.indicatot.indicator.page;

/**
 * Told when a carousel page is tapped.
 */
public interface OnPageClickListener {

	/**
	 * @param position the page's index in the list given to addPages
	 * @param page the page tapped
	 */
	void onPageClick(int position, Page page);
}
