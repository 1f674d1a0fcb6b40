/*
 * Pager adapter that serves fragments from a list supplied by the caller, one page per entry, in
 * list order.
 */
package com.ixriro.zhuan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 排行中财富榜与游戏榜两页
 */
public class AddGameAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	public AddGameAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// The position is used directly as a list index; the pager only asks for positions below
		// getCount.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
