/*
 * Shows yesterday's player ranking for one game. onCreate binds an adapter to the field list, then
 * a background thread queues a request keyed by the game id. The callback stores the parsed rows
 * in gameRanks and posts a message, so the handler, on the main thread, copies them into list and
 * refreshes the adapter. list is the object handed to the adapter, so it is cleared and refilled
 * rather than reassigned.
 */
package com.ixriro.zhuan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.adapter.YxZrRankAdapter;
import com.ixriro.zhuan.bean.GameRank;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.constants.Url;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 昨日排行：一个游戏昨天的玩家排名，游戏由 game_id 指定，默认为排行页的游戏15
 */
public class YRankActivity extends BaseActivity {
	private static final int RANK_SUCESS = 1;
	private ListView zr_gamelv;
	private YxZrRankAdapter adapter;
	/**
	 * The list given to the adapter; only the handler changes it, on the main thread.
	 */
	private List<GameRank> list = new ArrayList<GameRank>();
	/**
	 * Written by the network callback and read by the handler.
	 */
	private List<GameRank> gameRanks;
	private int id;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RANK_SUCESS:
				// Clearing first makes a repeated result replace the rows instead of appending; a
				// null ranking leaves the list empty.
				list.clear();
				if (gameRanks != null) {
					list.addAll(gameRanks);
				}
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yrank);
		// Falls back to game 15 when the intent carries no game_id.
		id = getIntent().getIntExtra("game_id", 15);
		new TitleBuilder(this).setTitleText("昨日排行").setLeftImage(R.drawable.leftarrow)
				.setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish2Activity();
					}
				}).build();
		zr_gamelv = (ListView) findViewById(R.id.zr_gamelv);
		adapter = new YxZrRankAdapter(this, list);
		zr_gamelv.setAdapter(adapter);
		new Thread(new YRankThread()).start();
	}

	class YRankThread implements Runnable {
		@Override
		public void run() {
			Request request = new Request.Builder().url(Url.YESGAME_RANK + "id=" + id).build();
			OkHttpUtil.enqueue(request, new Callback() {
				@Override
				public void onFailure(Request request, IOException e) {
				}

				@Override
				public void onResponse(Response response) throws IOException {
					// A non-2xx response also posts nothing.
					if (response.isSuccessful()) {
						ListAll listAll = new Gson().fromJson(response.body().charStream(), ListAll.class);
						gameRanks = listAll.getYesterdaygame();
						mHandler.sendEmptyMessage(RANK_SUCESS);
					}
				}
			});
		}
	}
}
