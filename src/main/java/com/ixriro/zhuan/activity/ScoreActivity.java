/*
 * Shows the user's points records in a pull-to-refresh list with a header row and an ad banner.
 * The user name, IMEI and ad ids come from shared preferences and the device. LoadData fetches
 * records on a new thread, and the parsed batch is handed to mHandler through the add field. The
 * page value decides whether the handler replaces the list (0 after a pull-down) or appends the
 * batch (the current size after reaching the last row).
 */
package com.ixriro.zhuan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.adapter.ScoreAdapter;
import com.ixriro.zhuan.bean.Score;
import com.ixriro.zhuan.bean.ScoreJiLu;
import com.ixriro.zhuan.utils.Logger;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.ixriro.zhuan.utils.Utils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.ArrayList;

public class ScoreActivity extends BaseActivity {

	private ArrayList<ScoreJiLu> scoreJiLus = new ArrayList<ScoreJiLu>();
	private String name, imei, appid, adid;
	private PullToRefreshListView score_lv;
	private ScoreAdapter adapter;
	/**
	 * Batch from the latest response; it is set on the network callback's thread and read by the
	 * handler only when the message is handled.
	 */
	private ArrayList<ScoreJiLu> add;
	private static final int SCORE_SUCESS = 1;
	/**
	 * Offset sent as the page parameter: 0 means a fresh load that replaces the list, and any
	 * other value is the number of records already shown.
	 */
	private int page = 0;

	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SCORE_SUCESS:
				// Example: after a pull-down, page is 0, so the list is cleared before adding;
				// with 20 records shown and the last row reached, page is 20 and the new batch
				// goes after them.
				if (page == 0) {
					scoreJiLus.clear();
				}
				scoreJiLus.addAll(add);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
					// Ends the pull-to-refresh animation once the list shows the new data.
					score_lv.onRefreshComplete();
				}
				break;
			// Failure message from getScoreJilu: the list is left as it is, and only the refresh
			// indicator is stopped.
			case 2:
				adapter.notifyDataSetChanged();
				score_lv.onRefreshComplete();
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);

		name = SharePerUtils.getString(this, "userName", "");
		imei = Utils.getImei(this);
		appid = SharePerUtils.getString(this, "appid", "");
		// Both ad ids default to empty strings when they are not stored; they are read here
		// because initView passes them to the ad view.
		adid = SharePerUtils.getString(this, "adid", "");
		initView();
		LoadData();
	}

	private void initView() {
		new TitleBuilder(this).setTitleText("积分列表")
				.setLeftImage(R.drawable.leftarrow)
				.setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish2Activity();
					}
				}).build();
		LinearLayout scoree_gg = (LinearLayout) findViewById(R.id.scoree_gg);

		// The app sid is set on the ad view class before the banner is created with the ad id.
		AdView.setAppSid(this, appid);
		AdView adView = new AdView(this, adid);
		System.out.println("appid:" + appid + "adid:" + adid);
		// add the ad view to your activity layout

		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		// The banner is added to the scoree_gg container with full width and its own height,
		// aligned to the bottom.
		scoree_gg.addView(adView, rllp);

		score_lv = (PullToRefreshListView) findViewById(R.id.score_lv);
		View headView = View.inflate(this, R.layout.headview_score, null);
		// The header is added to the inner ListView before the adapter is set.
		score_lv.getRefreshableView().addHeaderView(headView);
		adapter = new ScoreAdapter(this, scoreJiLus);
		score_lv.setAdapter(adapter);
		score_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 0;
				LoadData();
			}
		});
		score_lv.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.show("ezhuan", "最后一条可见", Log.ERROR);
				// Using the current size as the offset asks the server for the records that follow
				// those already loaded.
				page = scoreJiLus.size();
				LoadData();
			}
		});
	}

	private void initData() {

	}

	private void LoadData() {
		ScoreJiluThread scoreJiluThread = new ScoreJiluThread();
		Thread thread = new Thread(scoreJiluThread);
		thread.start();
	}

	class ScoreJiluThread implements Runnable {

		@Override
		public void run() {
			// page is read when the thread runs, so the request carries the value set by the
			// latest refresh or scroll.
			String url = "http://www.service.example/user/checkAddRecord?name=" + name
					+ "&imsi=" + imei + "&page=" + page;
			try {
				getScoreJilu(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	void getScoreJilu(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				// Only successful responses are parsed and posted; other HTTP statuses post
				// nothing.
				if (response.isSuccessful()) {
					Score score = gson.fromJson(response.body().charStream(),
							Score.class);
					add = score.getAdd();
					Message msg = mHandler.obtainMessage();
					msg.what = SCORE_SUCESS;
					mHandler.sendMessage(msg);
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				Message msg = mHandler.obtainMessage();
				msg.what = 2;
				mHandler.sendMessage(msg);
			}
		});
	}
}
