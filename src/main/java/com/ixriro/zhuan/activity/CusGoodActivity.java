/*
 * Shows a paged list of well-reviewed games fetched from a server, with pull-up to load more. A
 * HotThread enqueues an OkHttp request for the current offset; the callback parses the JSON with
 * Gson and posts the games or a failure to mHandler. On success the handler appends to hotList,
 * refreshes the adapter and ends the pull indicator; on failure it shows a toast. Tapping a game
 * opens GameDetailsActivity, and onDestroy nulls the list so late replies are dropped.
 */
package com.ixriro.zhuan.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.adapter.CusGoodGLAdapter;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Total;
import com.ixriro.zhuan.utils.Base64Encoder;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CusGoodActivity extends BaseActivity {
	private static final int REQUEST_SUCCESS = 1;
	private static final int REQUEST_FAIL = 2;
	private String name;
	private String encode;
	private PullToRefreshListView listView;
	private CusGoodGLAdapter adapter;
	private List<Total> hotList = new ArrayList<Total>();
	/**
	 * The value sent as page is the count of games already loaded, not a page index: with 15
	 * loaded, the next request asks for page=15.
	 */
	private int page = 0;

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beincommonuse);
		name = SharePerUtils.getString(this, "userName", "");
		// The encoded user value becomes the zkg parameter on each game address passed to the
		// details screen.
		encode = Base64Encoder.encode(name + "YOUR_SALT");
		initView();
	};

	private void initView() {
		new TitleBuilder(this).setTitleTextInt(R.string.home_customer_good).setLeftImage(R.drawable.leftarrow).setLeftOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish2Activity();
			}
		}).build();

		listView = (PullToRefreshListView) findViewById(R.id.lv_beInCommonUse);

		initData();
	}

	private void initData() {
		adapter = new CusGoodGLAdapter(this, hotList);
		listView.setAdapter(adapter);

		// Pull-up only, so each refresh appends the next batch rather than reloading.
		listView.setMode(Mode.PULL_UP_TO_REFRESH);

		listView.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				page = hotList.size();
				HotThread hotThread = new HotThread();
				Thread thread = new Thread(hotThread);
				thread.start();
			}
		});

		// 添加点击
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Subtracting one skips the header row the pull-to-refresh list places at position
				// 0.
				Total gameBean = hotList.get(position - 1);
				Intent intent = new Intent();
				intent.putExtra("game_name", gameBean.getGamename());
				intent.putExtra("game_des", gameBean.getGamedec());
				intent.putExtra("game_address", gameBean.getGameurl() + "?zkg=" + encode);
				intent.putExtra("game_icon", gameBean.getGameimg());
				intent.putExtra("game_bg", gameBean.getGamebakimg());
				intent.putExtra("game_id", gameBean.getId());
				// award holds the game's gold count, or 0 when there is none.
				if (gameBean.getGoldnum() == 0) {
					intent.putExtra("award", 0);
				} else {
					intent.putExtra("award", gameBean.getGoldnum());
				}
				intent.setClass(CusGoodActivity.this, GameDetailsActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.right_center, R.anim.center_left);
			}
		});

		HotThread hotThread = new HotThread();
		Thread thread = new Thread(hotThread);
		thread.start();
	}

	class HotThread implements Runnable {

		@Override
		public void run() {
			// page is read when the thread runs, after onRefresh has updated it; enqueue makes the
			// call asynchronous.
			String url = "http://www.gamehub.example/myGameController/find_comment?page=" + page;
			try {
				getHot(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	public void getHot(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		// OkHttp delivers these callbacks off the main thread, so they only send messages to
		// mHandler.
		OkHttpUtil.enqueue(request, new Callback() {

			@Override
			public void onFailure(Request arg0, IOException arg1) {
				mHandler.sendEmptyMessage(REQUEST_FAIL);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					// The parsed list from getDate travels to the main thread as msg.obj; an
					// unsuccessful HTTP status counts as a failure.
					ListAll listall = gson.fromJson(response.body().charStream(), ListAll.class);
					Message msg = mHandler.obtainMessage();
					msg.what = REQUEST_SUCCESS;
					msg.obj = listall.getDate();
					mHandler.sendMessage(msg);
				} else {
					mHandler.sendEmptyMessage(REQUEST_FAIL);
				}

			}
		});

	}

	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case REQUEST_SUCCESS:
				// the activity may already be destroyed when the response arrives
				if (hotList == null) {
					break;
				}
				hotList.addAll((List<Total>) msg.obj);
				adapter.notifyDataSetChanged();
				listView.onRefreshComplete();
				break;
			case REQUEST_FAIL:
				if (hotList == null) {
					break;
				}
				Toast.makeText(CusGoodActivity.this, "连接服务器失败！", Toast.LENGTH_SHORT).show();
				// The pull indicator is closed after success or failure so another pull can start.
				listView.onRefreshComplete();
				break;
			}
		}

	};

	/**
	 * A null list makes the handler skip all updates for replies that arrive after this point.
	 */
	protected void onDestroy() {
		hotList = null;
		super.onDestroy();
	}
}
