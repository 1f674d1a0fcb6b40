/*
 * Shows a web game in a WebView with a banner ad, and reports to the server how many whole minutes
 * the game was played. The timing rests on startTime, which is set in onCreate and reset in
 * onRestart. onStop turns the elapsed time into minutes and, when that is more than one, starts a
 * TimeThread. The thread builds a GET URL from the user name, game id, game name and minutes, and
 * getTime enqueues it through OkHttpUtil; the reply is ignored. onDestroy destroys the WebView and
 * schedules System.exit on the handler two seconds later.
 */
package com.ixriro.zhuan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AppActivity;
import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.net.URLEncoder;

public class GameWebViewActivity extends BaseActivity implements View.OnClickListener{

	private String game_address;
	private LinearLayout game_web_gg;
	private WebView game_webview;
	private AdView adView;
	private String game_name,game_des;
	/**
	 * time holds the whole minutes of the last session to report; id is the game id, read in
	 * initView, with 0 when absent.
	 */
	private int time,id;
	private long startTime;
	private String name;
	private String game_icon;
	private String appid;
	private String adid;
	/**
	 * This handler has no message cases; it is only used to post the delayed exit in onDestroy.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {


		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gamewebview);
		this.game_address = getIntent().getStringExtra("game_addresss");
		// Marks the start of a timed session; onRestart sets it again, so each visible stretch is
		// measured on its own.
		startTime = System.currentTimeMillis();
		// The user name goes into the play-time report and falls back to an empty default when no
		// login has been saved.
		name = SharePerUtils.getString(
				this, "userName", "");
		this.game_des = getIntent().getStringExtra("game_des");
		this.game_name = getIntent().getStringExtra("game_namee");
		this.game_icon = getIntent().getStringExtra("game_icon");
		appid = SharePerUtils.getString(GameWebViewActivity.this, "appid", "");
		adid = SharePerUtils.getString(GameWebViewActivity.this, "adid", "");
		initView();
	}

	private void initView() {
		new TitleBuilder(this)
		.setTitleText(this.game_name)
		.setLeftImage(R.drawable.leftarrow)
		.setLeftOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish2Activity();
			}
		}).build();
		this.id = getIntent().getIntExtra("game_id", 0);
		game_web_gg = (LinearLayout) findViewById(R.id.game_web_gg);
		AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_WHITE_THEME);

		AdView.setAppSid(GameWebViewActivity.this, appid);

		adView = new AdView(GameWebViewActivity.this, adid);

		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		game_web_gg.addView(adView, rllp);
		FrameLayout game_fl = (FrameLayout) findViewById (R.id.game_fl);
		game_web_gg.setOnClickListener(this);
		game_webview = new WebView (this);
		game_fl.addView (game_webview);
		game_webview.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loadUrl keeps each followed link inside this WebView.
				view.loadUrl(url);
				return true;
			}
		});
		game_webview.getSettings().setJavaScriptEnabled(true);

		game_webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		game_webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		game_webview.getSettings().setDomStorageEnabled(true);
		//启用数据库
		game_webview.getSettings().setDatabaseEnabled(true);

		game_webview.getSettings().setAppCacheEnabled(true);

		game_webview.loadUrl(game_address);
	}

	@Override
	protected void onStop() {
		super.onStop();
		long endTime = System.currentTimeMillis();
		// Example: 150000 ms / 60000.0 = 2.5, which is more than 1, so time becomes 2 because the
		// int cast truncates. A 90-second stay gives 1.5 and is reported as 1, while 60 seconds or
		// less sends nothing.
		double allTime = (endTime - startTime) / 60000.0;
		if(allTime > 1){
			this.time = ((int) allTime);
			// The report is built on a separate thread, which reads name, id, game_name and time
			// when it runs.
			TimeThread timeThread = new TimeThread();
			Thread thread = new Thread(timeThread);
			thread.start();
		}


	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back after onStop starts a fresh session, so minutes already reported are not
		// counted again.
		startTime = System.currentTimeMillis();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}
	@Override
	protected void onDestroy() {
		this.game_webview.removeAllViews();
		this.game_webview.destroy();
		// The Runnable is posted to the main-thread handler and calls System.exit after 2000 ms,
		// which ends the whole process.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				System.exit(0);
			}
		}, 2000);
		super.onDestroy();

	}
	class TimeThread implements Runnable{
		@Override
		public void run() {
			try {
				// The name and game name are URL-encoded as UTF-8. String.valueOf turns a null
				// game name into the text "null" before it is encoded.
				String url = "http://www.gameserver.example/game/getGametime" + "?name="+URLEncoder.encode(name, "UTF-8")+"&gid="
						+id+"&gname="+URLEncoder.encode(String.valueOf(game_name), "UTF-8")+"&time="+time;
				getTime(url);
			} catch (IOException e) {
				// The catch also covers UnsupportedEncodingException from URLEncoder, since that
				// is an IOException.
				e.printStackTrace();
			}
		}
	}
	public void getTime(String url) throws IOException {

		Request request = new Request.Builder()
				.url(url)
				.build();
		// enqueue returns at once, and both callbacks are empty, so neither success nor failure of
		// the report changes anything.
		OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
			}
			@Override
			public void onResponse(Response response) throws IOException {

			}

		});
	}

}
