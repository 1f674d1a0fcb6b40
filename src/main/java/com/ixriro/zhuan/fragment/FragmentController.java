/*
 * Keeps the main page's four tab fragments in one container and switches between them by hiding
 * and showing. getInstance reuses a static controller while the activity's FragmentManager stays
 * the same, and builds a new one otherwise; building adds all four fragments in one transaction.
 * onDestroy drops the static reference once the host activity goes away.
 */
package com.ixriro.zhuan.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 主页面的四个标签页：首页、排行、兑换、我的
 */
public class FragmentController {
	private static FragmentController controller;
	private final int containerId;
	private final FragmentManager fm;
	private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	public static FragmentController getInstance(FragmentActivity activity, int containerId) {
		// A recreated activity has a new FragmentManager, so the check rebuilds the controller
		// instead of reusing fragments tied to the old one.
		if (controller == null || controller.fm != activity.getSupportFragmentManager()) {
			controller = new FragmentController(activity, containerId);
		}
		return controller;
	}

	private FragmentController(FragmentActivity activity, int containerId) {
		this.containerId = containerId;
		this.fm = activity.getSupportFragmentManager();
		initFragment();
	}

	private void initFragment() {
		fragments.add(new HomeFragment());
		fragments.add(new RankFragment());
		fragments.add(new DuihuanFragment());
		fragments.add(new UserFragment());
		FragmentTransaction ft = fm.beginTransaction();
		for (Fragment fragment : fragments) {
			ft.add(containerId, fragment);
		}
		// All four fragments are added, and remain visible, until showFragment hides the others.
		ft.commit();
	}

	/**
	 * 显示第 position 个标签页，隐藏其余
	 */
	public void showFragment(int position) {
		FragmentTransaction ft = fm.beginTransaction();
		for (Fragment fragment : fragments) {
			ft.hide(fragment);
		}
		// position is a list index in the order of initFragment: 0 home, 1 rank, 2 exchange, 3
		// user; any other value throws IndexOutOfBoundsException.
		ft.show(fragments.get(position));
		ft.commit();
	}

	public static void onDestroy() {
		controller = null;
	}
}
