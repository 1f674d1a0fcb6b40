/*
 * Shows the user's saved games in a grid loaded from the local database, and lets them open a game
 * or remove it. queryGameList reads every row on a worker thread into all, then posts message 1 so
 * the handler copies the rows into list, the same list the adapter shows, and refreshes the grid.
 * Tapping the outer layout or long-pressing a cell toggles delete mode. In that mode each cell
 * shows a delete control and wobbles through two rotate animations that restart each other while
 * mNeedShake stays true. Deleting drops the row from the database on a worker thread and from the
 * list at once.
 */
package com.ixriro.zhuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.bean.Total;
import com.ixriro.zhuan.utils.Base64Encoder;
import com.ixriro.zhuan.utils.CommonUtil;
import com.ixriro.zhuan.utils.DbUtils;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallefen.antgame.R;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {
	/**
	 * Written by the worker thread in queryGameList and read only after message 1 arrives, so the
	 * handler sees the finished result.
	 */
	private List<Total> all;

	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				// An empty result only adds a hint toast; the list is still cleared and the grid
				// refreshed.
				if (all.size() == 0) {
					Toast.makeText(CollectionActivity.this, "您还没有收藏任何游戏哦，赶快去收藏自己喜欢的游戏吧！", Toast.LENGTH_SHORT).show();
				}
				// Clearing and refilling keeps the same list instance the adapter holds, so
				// notifyDataSetChanged shows the new rows.
				list.clear();
				list.addAll(all);
				adapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		};
	};
	private DbUtils dbUtils;
	private String name;
	private String encode;
	private GridView collection_gv;
	private CollectionAdapter adapter;
	/**
	 * Activity-side delete-mode flag; the adapter keeps its own copy, updated through
	 * setIsShowDelete.
	 */
	private boolean isShowDelete = false;
	private List<Total> list = new ArrayList<Total>();
	/**
	 * Length of one swing in milliseconds; ICON_WIDTH and ICON_HEIGHT are dp sizes used for the
	 * rotation pivot, and the DEGREE values are the five starting angles shakeAnimation cycles
	 * through.
	 */
	private final static int ANIMATION_DURATION = 80;
	private final static int ICON_WIDTH = 80;
	private final static int ICON_HEIGHT = 94;
	private final static float DEGREE_0 = 1.8F;
	private final static float DEGREE_1 = -2.0F;
	private final static float DEGREE_2 = 2.0F;
	private final static float DEGREE_3 = -1.5F;
	private final static float DEGREE_4 = 1.5F;
	/**
	 * mNeedShake gates the animation ping-pong: once it is false, the next animation end starts
	 * nothing. mCount picks each cell's starting angle.
	 */
	private boolean mNeedShake = false;
	private boolean mStartShake = false;
	private int mCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_collection);
		dbUtils = new DbUtils(this);
		name = SharePerUtils.getString(this, "userName", "");
		// The encoded value is appended as the zkg query parameter of a game's address when its
		// details are opened.
		encode = Base64Encoder.encode(name + "YOUR_SALT");
		initView();
	}

	private void initView() {
		new TitleBuilder(this).setTitleText("我的收藏").setLeftImage(R.drawable.leftarrow).setLeftOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish2Activity();
			}
		}).build();

		LinearLayout collection_ll = (LinearLayout) findViewById(R.id.collection_ll);
		collection_gv = (GridView) findViewById(R.id.collection_gv);
		collection_ll.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Resetting the shake state first means that when delete mode turns off, running
				// animations stop at their next end; when it turns on, getView sets the flags
				// again.
				mNeedShake = false;
				mCount = 0;
				mStartShake = false;
				if (isShowDelete) {
					isShowDelete = false;
				} else {
					isShowDelete = true;
				}
				// setIsShowDelete also calls notifyDataSetChanged, so every visible cell is
				// rebuilt with or without its delete control.
				adapter.setIsShowDelete(isShowDelete);
				System.out.println("点击了");
			}
		});

		adapter = new CollectionAdapter(this, list);
		collection_gv.setAdapter(adapter);

		collection_gv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Grid positions map one-to-one onto list indexes.
				Total gameBean = list.get(position);
				Intent intent = new Intent();
				intent.putExtra("game_name", gameBean.getGamename());
				intent.putExtra("game_des", gameBean.getGamedec());
				intent.putExtra("game_address", gameBean.getGameurl() + "?zkg=" + encode);
				intent.putExtra("game_icon", gameBean.getGameimg());
				intent.putExtra("game_bg", gameBean.getGamebakimg());
				intent.putExtra("game_id", gameBean.getId());
				intent.setClass(CollectionActivity.this, GameDetailsActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.right_center, R.anim.center_left);
			}
		});

		collection_gv.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// A long press toggles the same flag as a tap but leaves the shake fields alone;
				// getView clears them when delete mode turns off.
				if (isShowDelete) {
					isShowDelete = false;
				} else {
					isShowDelete = true;
				}
				adapter.setIsShowDelete(isShowDelete);

				// Returning true marks the long press as handled.
				return true;
			}

		});

		queryGameList();
	}

	/**
	 * The database read runs off the main thread, and the result comes back through mHandler
	 * because only the main thread may touch views.
	 */
	private void queryGameList() {
		new Thread() {
			public void run() {
				all = dbUtils.findAll();
				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				mHandler.sendMessage(msg);
			}
		}.start();

	}

	/**
	 * Inner, non-static adapter, so it can read and write the activity's shake fields and angle
	 * constants.
	 */
	public class CollectionAdapter extends BaseAdapter {
		private Context context;
		private List<Total> list;
		private DbUtils dbUtils;
		/**
		 * Converts the dp pivot sizes to pixels; at density 2.0 the pivot is (80, 94).
		 */
		float mDensity;

		public CollectionAdapter(Context context, List<Total> list) {
			this.context = context;
			this.list = list;
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			if (dm != null) {
				mDensity = dm.density;
			}
			dbUtils = new DbUtils(context);
		}

		private boolean isShowDelete;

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
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new view on every call without reusing convertView, so each cell gets
			// fresh listeners and a fresh animation.
			View view = View.inflate(context, R.layout.item_gv_collection, null);
			final RelativeLayout collection_rl = (RelativeLayout) view.findViewById(R.id.collection_rl);
			ImageView gv_game_icon = (ImageView) view.findViewById(R.id.gv_game_icon);
			final LinearLayout gv_game_dele = (LinearLayout) view.findViewById(R.id.gv_game_dele);
			TextView gameName = (TextView) view.findViewById(R.id.collection_game_name);
			final Total total = list.get(position);
			gameName.setText(total.getGamename());
			ImageLoader.getInstance().displayImage(total.getGameimg(), gv_game_icon);

			// In delete mode each rebuilt cell turns shaking on and starts its own animation.
			// Leaving delete mode while shaking clears the flags, so running animations stop at
			// their next end.
			gv_game_dele.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
			if (isShowDelete) {
				mStartShake = true;
				mNeedShake = true;
				shakeAnimation(collection_rl);
			} else if (mNeedShake == true) {
				mNeedShake = false;
				mCount = 0;
				mStartShake = false;
			}

			gv_game_dele.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The database row is removed on a worker thread while the list entry goes at
					// once; notifyDataSetChanged then rebinds every cell, so later deletes capture
					// current positions.
					delete(total.getId());
					list.remove(position);
					notifyDataSetChanged();
				}
			});

			return view;
		}

		private void shakeAnimation(final View v) {
			float rotate;
			// Successive calls cycle the angles: the first cell gets 1.8, the second -2.0, the
			// third 2.0, the fourth -1.5, the fifth 1.5, and the sixth 1.8 again, so neighbouring
			// cells wobble out of step.
			switch (mCount++ % 5) {
			case 0:
				rotate = DEGREE_0;
				break;
			case 1:
				rotate = DEGREE_1;
				break;
			case 2:
				rotate = DEGREE_2;
				break;
			case 3:
				rotate = DEGREE_3;
				break;
			default:
				rotate = DEGREE_4;
				break;
			}

			// mra swings from rotate to -rotate and mrb swings back, both around a point at half
			// the icon size in pixels.
			final RotateAnimation mra = new RotateAnimation(rotate, -rotate, mDensity * ICON_WIDTH / 2, mDensity * ICON_HEIGHT / 2);
			final RotateAnimation mrb = new RotateAnimation(-rotate, rotate, mDensity * ICON_WIDTH / 2, mDensity * ICON_HEIGHT / 2);

			mra.setDuration(ANIMATION_DURATION);
			mrb.setDuration(ANIMATION_DURATION);
			mra.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Each end handler starts the other animation, giving an endless
					// back-and-forth of 80 ms swings until mNeedShake is false; reset readies the
					// finished animation for reuse.
					if (mNeedShake) {
						mra.reset();
						v.startAnimation(mrb);
					}
				}
			});

			mrb.setAnimationListener(new AnimationListener() {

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
		 * Toasts must run on the main thread, hence runOnUIThread; any exception from
		 * dbUtils.delete is reported as a failure toast.
		 */
		private void delete(final int gid) {
			new Thread() {

				@Override
				public void run() {
					try {
						dbUtils.delete(gid);
						CommonUtil.runOnUIThread(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(context, "移除成功", Toast.LENGTH_SHORT).show();
							}
						});
					} catch (Exception e) {
						CommonUtil.runOnUIThread(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(context, "移除失败", Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}.start();

		}
	}
}
