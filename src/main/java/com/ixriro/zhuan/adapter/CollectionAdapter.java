/*
 * Feeds a grid of saved Total entries: each cell shows the entry's name and an image loaded by
 * ImageLoader, and in delete mode it also shows a delete control and rocks back and forth.
 * setIsShowDelete flips the mode and makes every visible cell rebuild, and getView then starts or
 * stops the rocking through the mNeedShake, mStartShake and mCount fields that all cells share.
 * Tapping the delete control removes the row from the in-memory list at once. It also runs the
 * database delete on a background thread and reports the result with a toast on the UI thread.
 */
package com.ixriro.zhuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixriro.zhuan.bean.Total;
import com.ixriro.zhuan.utils.CommonUtil;
import com.ixriro.zhuan.utils.DbUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallefen.antgame.R;

import java.util.List;

public class CollectionAdapter extends BaseAdapter {

	private Context context;
	private List<Total> list;
	/**
	 * 保存图片大小
	 */
	private final static int ICON_WIDTH = 80;// 图标的宽度
	/**
	 * Scaled by mDensity and halved, this height and ICON_WIDTH give the pivot of every rotation.
	 * At density 2.0 the pivot is (80, 94) pixels, the centre of an 80 by 94 dp box.
	 */
	private final static int ICON_HEIGHT = 94;// 图标的高度
	/**
	 * 动画的周期为80ms
	 */
	private static final int ANIMATION_DURATION = 80;

	private boolean isShowDelete;// 是否显示删除按钮

	float mDensity;// 保存屏幕密度

	/**
	 * Each half-swing checks this flag when it ends. Once it is false, the ping-pong between the
	 * two animations stops after the current half.
	 */
	private boolean mNeedShake = false;// 是否需要抖动的标志
	private boolean mStartShake = false;
	/**
	 * This counter is shared by all cells, so cells built one after another start from different
	 * angles in the five-step cycle.
	 */
	private int mCount = 0;// 计算晃动的方向

	/**
	 * Starting tilts in degrees, picked in turn by mCount modulo 5. Each swing goes from the tilt
	 * to its negative and back.
	 */
	private static final float DEGREE_0 = 1.8f;
	private static final float DEGREE_1 = -2.0f;
	private static final float DEGREE_2 = 2.0f;
	private static final float DEGREE_3 = -1.5f;
	private static final float DEGREE_4 = 1.5f;
	private DbUtils dbUtils;

	/**
	 * The context must be an Activity, because its window manager supplies the density used for
	 * the rotation pivot. dbUtils is built once here and reused by every delete.
	 */
	public CollectionAdapter(Context context, List<Total> list) {
		super();
		this.context = context;
		this.list = list;

		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		if (dm != null) {
			mDensity = dm.density; // 显示密度
		}
		dbUtils = new DbUtils(context);
	}

	/**
	 * Each call rebuilds all visible cells, and getView is where the shaking starts or stops.
	 */
	public void setIsShowDelete(boolean isShowDelete) {
		this.isShowDelete = isShowDelete;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call and convertView is not reused, so each cell gets
		// its own animations and listeners.
		View view = View.inflate(context, R.layout.item_gv_collection, null);
		final RelativeLayout collection_rl = (RelativeLayout) view
				.findViewById(R.id.collection_rl);

		ImageView gv_game_icon = (ImageView) view
				.findViewById(R.id.gv_game_icon);

		LinearLayout gv_game_dele = (LinearLayout) view
				.findViewById(R.id.gv_game_dele);
		TextView gameName = (TextView) view.findViewById(R.id.collection_game_name);
		final Total total = list.get(position);
		gameName.setText(total.getGamename());
		ImageLoader.getInstance().displayImage(total.getGameimg(), gv_game_icon);
		
		gv_game_dele.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
		// In delete mode, every rebuilt cell starts its own swing, using the next angle from
		// mCount.
		if (isShowDelete) {
			mStartShake = true;
			mNeedShake = true;
			shakeAnimation(collection_rl);

		} else if (mNeedShake) {
			// This branch runs only on the first rebuild after delete mode is left. Clearing
			// mNeedShake lets the running listeners stop after their current half-swing, and
			// mCount restarts the angle cycle at DEGREE_0.
			mNeedShake = false;
			mCount = 0;
			mStartShake = false;
		}

		gv_game_dele.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The database row is deleted asynchronously, but the list entry at the position
				// captured when this cell was built is removed immediately. The grid therefore
				// shrinks without waiting for the delete result.
				delete(total.getId());
				list.remove(position);
				notifyDataSetChanged();
			}
		});

		return view;
	}

	private void shakeAnimation(final View v) {
		final RotateAnimation mra;
		final RotateAnimation mrb;
		// Example: if mCount is 7, then c = 2, so the cell swings between 2.0 and -2.0 degrees,
		// and mCount becomes 8.
		int c = mCount++ % 5;
		float rotate;
		if (c == 0) {
			rotate = DEGREE_0;
		} else if (c == 1) {
			rotate = DEGREE_1;
		} else if (c == 2) {
			rotate = DEGREE_2;
		} else if (c == 3) {
			rotate = DEGREE_3;
		} else {
			rotate = DEGREE_4;
		}
		// mra swings from rotate to -rotate and mrb swings back. Each listener starts the other
		// when it ends, which gives a continuous 80 ms back-and-forth while mNeedShake stays true.
		mra = new RotateAnimation(rotate, -rotate, (ICON_WIDTH * mDensity) / 2,
				(ICON_HEIGHT * mDensity) / 2);// 角度
		mrb = new RotateAnimation(-rotate, rotate, (ICON_WIDTH * mDensity) / 2,
				(ICON_HEIGHT * mDensity) / 2);// 角度

		mra.setDuration(ANIMATION_DURATION);
		mrb.setDuration(ANIMATION_DURATION);

		mra.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (mNeedShake) {
					// The finished animation is reset so the other listener can start it again
					// later.
					mra.reset();
					v.startAnimation(mrb);
				}
			}
		});
		mrb.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (mNeedShake) {
					mrb.reset();
					v.startAnimation(mra);
				}
			}
		});

		v.startAnimation(mra);
	}

	/**
	 * The delete runs off the UI thread. Any exception shows the failure toast instead of the
	 * success toast, and both toasts are posted to the UI thread through CommonUtil.
	 */
	private void delete(final int gid) {
		new Thread() {
			public void run() {
				try {
					dbUtils.delete(gid);
					CommonUtil.runOnUIThread(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(context, "移除成功", Toast.LENGTH_SHORT)
									.show();
						}
					});
				} catch (Exception e) {
					CommonUtil.runOnUIThread(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(context, "移除失败", Toast.LENGTH_SHORT)
									.show();
						}
					});
				}
			};
		}.start();

	}

}
