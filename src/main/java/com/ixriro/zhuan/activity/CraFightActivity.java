/*
 * Shows a paged list of recommended games fetched from a server, with pull-up to load more. Each
 * fetch runs a CrazyGameThread that enqueues an OkHttp request for the current offset. The
 * callback parses the JSON with Gson and posts either the games or a failure to mHandler, which
 * appends to crazyGameList, refreshes the adapter and ends the pull indicator. A tap opens
 * GameDetailsActivity with the chosen game's fields, and onDestroy nulls the list so the handler
 * ignores late replies.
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
import com.ixriro.zhuan.adapter.HomeGLAdapter;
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

public class CraFightActivity extends BaseActivity {
	private static final int REQUEST_SUCCESS = 1;
	private static final int REQUEST_FAIL = 2;
	private String name;
	private String encode;
	private PullToRefreshListView listView;
	private HomeGLAdapter adapter;
	private List<Total> crazyGameList = new ArrayList<Total>();
	/**
	 * Sent as the page parameter, but set to the number of games already loaded: after 20 games
	 * the next request asks for page=20.
	 */
	private int page = 0;

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beincommonuse);
		name = SharePerUtils.getString(this, "userName", "");
		encode = Base64Encoder.encode(name + "YOUR_SALT");
		initView();
	};

	private void initView() {
		new TitleBuilder(this).setTitleTextInt(R.string.home_crazy_fligt).setLeftImage(R.drawable.leftarrow).setLeftOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish2Activity();
			}
		}).build();

		listView = (PullToRefreshListView) findViewById(R.id.lv_beInCommonUse);

		initData();

	}

	private void initData() {
		adapter = new HomeGLAdapter(this, crazyGameList);
		listView.setAdapter(adapter);

		// Only pulling up at the end loads more, so the list only grows and is never reloaded from
		// the start.
		listView.setMode(Mode.PULL_UP_TO_REFRESH);

		listView.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				page = crazyGameList.size();
				CrazyGameThread crazyGameThread = new CrazyGameThread();
				Thread thread = new Thread(crazyGameThread);
				thread.start();
			}
		});

		// 添加点击
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions are shifted by one because the pull-to-refresh list counts a header
				// row before the first game.
				Total gameBean = crazyGameList.get(position - 1);
				Intent intent = new Intent();
				intent.putExtra("game_name", gameBean.getGamename());
				intent.putExtra("game_des", gameBean.getGamedec());
				intent.putExtra("game_address", gameBean.getGameurl() + "?zkg=" + encode);
				intent.putExtra("game_icon", gameBean.getGameimg());
				intent.putExtra("game_bg", gameBean.getGamebakimg());
				intent.putExtra("game_id", gameBean.getId());
				// award carries the game's gold count, 0 when it has none.
				if (gameBean.getGoldnum() == 0) {
					intent.putExtra("award", 0);
				} else {
					intent.putExtra("award", gameBean.getGoldnum());
				}
				intent.setClass(CraFightActivity.this, GameDetailsActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.right_center, R.anim.center_left);
			}
		});

		CrazyGameThread crazyGameThread = new CrazyGameThread();
		Thread thread = new Thread(crazyGameThread);
		thread.start();
	}

	class CrazyGameThread implements Runnable {

		@Override
		public void run() {
			// Reads page when the thread runs; the request itself is queued asynchronously, so run
			// returns at once.
			String url = "http://www.gamehub.example/myGameController/find_recommend?page=" + page;
			try {
				getCrazyGame(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	public void getCrazyGame(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		// OkHttp calls back on a background thread, so results reach the views only through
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
					// getDate supplies the list of games passed as msg.obj; a non-success HTTP
					// status is handled like a network failure.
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
				if (crazyGameList == null) {
					break;
				}
				crazyGameList.addAll((List<Total>) msg.obj);
				adapter.notifyDataSetChanged();
				// Ending the refresh in both outcomes lets the user pull again.
				listView.onRefreshComplete();
				break;
			case REQUEST_FAIL:
				if (crazyGameList == null) {
					break;
				}
				Toast.makeText(CraFightActivity.this, "连接服务器失败！", Toast.LENGTH_SHORT).show();
				listView.onRefreshComplete();
				break;
			}
		}

	};

	/**
	 * Once the list is null, the handler skips every list, adapter and view update.
	 */
	protected void onDestroy() {
		crazyGameList = null;
		super.onDestroy();
	}
}
