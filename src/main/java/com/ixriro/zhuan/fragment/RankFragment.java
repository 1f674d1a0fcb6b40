/*
 * Shows the game leaderboard with the current user's own rank, an ad banner and pull-to-refresh.
 * onCreateView reads the user name and ad ids from preferences, builds the view, and starts two
 * fetches: ScoreJiluThread loads the rank list and PrivateRankThread loads the user's own
 * position. Each fetch enqueues an OkHttp request. Its callback stores the parsed result in a
 * field (gameRanks or mingci) and posts a message code to mHandler, which applies it to the views.
 * A pull refresh starts both fetches again, and a failure of either one ends the refresh and shows
 * the no-rank label.
 */
package com.ixriro.zhuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.ixriro.zhuan.BaseFragment;
import com.ixriro.zhuan.activity.YRankActivity;
import com.ixriro.zhuan.adapter.GameRankAdapter;
import com.ixriro.zhuan.bean.GameRank;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.utils.Logger;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment {

	private View view;
	/**
	 * Read once from preferences in onCreateView. name goes into the personal-rank query, and
	 * appid and adid configure the ad banner.
	 */
	private String name, broad, appid, adid;
	private TextView rank_broad, rank_rank;
	private PullToRefreshListView lv_message;
	private GameRankAdapter adapter;
	/**
	 * Backing list given to the adapter. It is refilled in place so the adapter keeps working on
	 * the same instance.
	 */
	private List<GameRank> list = new ArrayList<GameRank>();
	/**
	 * Written by the rank-list callback and copied into list only when mHandler handles
	 * MESSAGE_RANK_SUCC.
	 */
	private List<GameRank> gameRanks;

	private int page = 0;
	/**
	 * Personal rank parsed from the server. It stays 0 until a rank arrives, and 0 is displayed as
	 * no rank.
	 */
	private int mingci = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = View.inflate(activity, R.layout.frag_message, null);

		name = SharePerUtils.getString(activity, "userName", "");
		broad = SharePerUtils.getString(activity, "broad", "");
		appid = SharePerUtils.getString(activity, "appid", "");
		adid = SharePerUtils.getString(activity, "adid", "");
		Logger.show("ezhuan", "oncreatView", Log.WARN);
		// The right title button opens YRankActivity with the same slide transition used elsewhere
		// in these fragments.
		new TitleBuilder(view).setTitleText("排行").setRightText("昨日排行").setRightOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(activity, YRankActivity.class));
				activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			}
		});
		// initView creates the list, adapter and header label that mHandler writes to, so it has
		// to run before any fetch is started.
		initView();
		LoadData();
		return view;
	}

	private void initView() {
		lv_message = (PullToRefreshListView) view.findViewById(R.id.lv_message);
		View headView = View.inflate(activity, R.layout.headview_rank, null);
		LinearLayout rank_gg = (LinearLayout) view.findViewById(R.id.rank_gg);
		// The app id is set on the ad SDK before the AdView is built with the ad slot id. The
		// banner is then pinned to the bottom of rank_gg.
		AdView.setAppSid(activity, appid);
		AdView adView = new AdView(activity, adid);
		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rank_gg.addView(adView, rllp);
		// rank_rank lives in the list header, so the personal rank scrolls with the rows.
		rank_rank = (TextView) headView.findViewById(R.id.rank_rank);
		lv_message.getRefreshableView().addHeaderView(headView);
		adapter = new GameRankAdapter(activity, list);
		lv_message.setAdapter(adapter);
		lv_message.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 0;
				LoadData();
				// A refresh fetches the list and the personal rank again. The spinner is stopped
				// by MESSAGE_RANK_SUCC or MESSAGE_RANK_FAIL.
				PrivateRankThread privateRankThread = new PrivateRankThread();
				Thread thread = new Thread(privateRankThread);
				thread.start();
			}
		});
		// First personal-rank fetch. The first list fetch is started separately by LoadData from
		// onCreateView.
		PrivateRankThread privateRankThread = new PrivateRankThread();
		Thread thread = new Thread(privateRankThread);
		thread.start();
	}

	protected static final int MESSAGE_RANK_SUCC = 1;
	protected static final int MESSAGE_RANK_FAIL = 2;
	protected static final int MESSAGE_PRIVATE_RANK = 3;

	/**
	 * The network callbacks only store results and post codes here, so the views are touched only
	 * on this handler's thread.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Either fetch sends this code on failure, so a failure in either one also ends a
			// pending refresh and resets the personal-rank label.
			case MESSAGE_RANK_FAIL:
				Toast.makeText(activity, "连接服务器失败！", Toast.LENGTH_SHORT).show();
				rank_rank.setText("个人排名：" + "暂无");
				lv_message.onRefreshComplete();
				break;
			case MESSAGE_RANK_SUCC:

				// Clear and addAll work on the adapter's own list rather than replacing it, so
				// notifyDataSetChanged picks up the new rows.
				list.clear();
				list.addAll(gameRanks);

				if (adapter != null) {
					adapter.notifyDataSetChanged();
					lv_message.onRefreshComplete();
				}

				break;
			case MESSAGE_PRIVATE_RANK:
				// A value of 0 means the server gave no rank, or none has arrived yet, and it is
				// shown as the no-rank text.
				if (mingci == 0) {
					rank_rank.setText("个人排名：" + "暂无");
				} else {
					rank_rank.setText("个人排名：" + mingci);
				}

				break;

			}
		}

	};

	/**
	 * Starts the rank-list fetch on a new thread. That thread only builds and enqueues the
	 * request, and the result comes back through mHandler.
	 */
	private void LoadData() {
		ScoreJiluThread scoreJiluThread = new ScoreJiluThread();
		Thread thread = new Thread(scoreJiluThread);
		thread.start();
	}

	/**
	 * 排行列表
	 *
	 * @param url
	 * @throws IOException
	 */
	void getScoreJilu(String url, final int page) throws IOException {
		Request request = new Request.Builder().url(url).build();
		// On success the JSON body is parsed as ListAll and its game list is stored before
		// MESSAGE_RANK_SUCC is sent. A non-success status or a transport failure sends
		// MESSAGE_RANK_FAIL.
		OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					ListAll listAll = gson.fromJson(response.body().charStream(), ListAll.class);
					gameRanks = listAll.getGame();
					Message msg = mHandler.obtainMessage();
					msg.what = MESSAGE_RANK_SUCC;
					mHandler.sendMessage(msg);
				} else {
					Message msg = mHandler.obtainMessage();
					msg.what = MESSAGE_RANK_FAIL;
					mHandler.sendMessage(msg);
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {

				Message msg = mHandler.obtainMessage();
				msg.what = MESSAGE_RANK_FAIL;
				mHandler.sendMessage(msg);
			}
		});
	}

	/**
	 * 私人排名
	 * 
	 * @param url
	 * @throws IOException
	 */
	void getPrivateRank(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					// The body is parsed as a single GameRank and only its mingci is kept. A
					// non-success status sends no message, so the label keeps its previous text.
					GameRank gameRank = gson.fromJson(response.body().charStream(), GameRank.class);
					mingci = gameRank.getMingci();
					Message msg = mHandler.obtainMessage();
					msg.what = MESSAGE_PRIVATE_RANK;
					mHandler.sendMessage(msg);
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {

				Message msg = mHandler.obtainMessage();
				msg.what = MESSAGE_RANK_FAIL;
				mHandler.sendMessage(msg);
			}
		});
	}

	class PrivateRankThread implements Runnable {

		@Override
		public void run() {
			// The query carries the user name read in onCreateView. With no stored name the
			// parameter is empty.
			String url = "http://www.server.example/game/getpaiming?name=" + name + "&id=15";
			try {
				getPrivateRank(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	class ScoreJiluThread implements Runnable {

		@Override
		public void run() {
			String url = "http://www.server.example/game/obtainGame?id=15";

			try {
				getScoreJilu(url, page);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}
}
