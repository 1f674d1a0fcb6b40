/*
 * Base fragment that keeps its host activity, captured when the fragment attaches, and opens new
 * pages with the same slide-in animation the activities use.
 */
package com.ixriro.zhuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dallefen.antgame.R;

/**
 * 所有标签页的基类：持有所在的Activity
 */
public class BaseFragment extends Fragment {
	protected Activity activity;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the attaching context to be an Activity.
		activity = (Activity) context;
	}

	/**
	 * 打开新页面，从右侧滑入
	 */
	protected void nextToActivity(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
		activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
	}
}
