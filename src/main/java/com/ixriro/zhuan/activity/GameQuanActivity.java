/*
 * Plays rock-paper-scissors against a weighted random opponent, limited to one round per hour. A
 * click on a hand checks the "gameTime" time saved in shared preferences and, if allowed, saves
 * the new time and calls computer with 1, 2 or 3. computer picks the computer's hand from a table,
 * sets state and starts GQuanThread. That thread signs the round and sends it to the server. The
 * reply reaches mHandler as WIN or FAIL, depending on state.
 */
package com.ixriro.zhuan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.bean.GuessQuan;
import com.ixriro.zhuan.utils.MD5;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.ixriro.zhuan.utils.Utils;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.net.URLEncoder;

/**
* @ClassName: GameQuanActivity
* @Description: 猜拳
 */
public class GameQuanActivity extends BaseActivity implements View.OnClickListener {

	ImageView	img_shitou, img_jiandao, img_bu, img_diann, img_wode,
			img_shuy, img_result;
	TextView tv_diann;
	/**
	 * Joined between the IMEI and the time value to form the MD5 input for zkg in GQuanThread.
	 */
	String z = "SIGN_SALT_PLACEHOLDER";
	int flag = 0;

	private static final int WIN = 1;
	private static final int FAIL = 2;
	private static final int ERROR = 3;

	private int state = 0;// 0:胜利 1：失败 2：平局

	long pp;
	int st_status;

	private String name, imis;
	private long oldTime;
	private long newTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imis = Utils.getImei(this);
		name = SharePerUtils.getString(this, "userName", "");
		setContentView(R.layout.activity_guess);
		initView();
	}

	/**
	 * Runs on the main thread; WIN and FAIL carry the parsed GuessQuan in msg.obj, and a status of
	 * 1 in it is shown as the play count being used up.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WIN:
				GuessQuan gq = (GuessQuan) msg.obj;
				int sts = gq.getStatus();
				if (sts == 1) {
					Toast.makeText(GameQuanActivity.this, "您的次数已用光", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(GameQuanActivity.this, "恭喜您获得200e币", Toast.LENGTH_SHORT).show();
				}
				break;
			case FAIL:
				GuessQuan gq1 = (GuessQuan) msg.obj;
				int st = gq1.getStatus();
				if (st == 1) {
					Toast.makeText(GameQuanActivity.this, "您的次数已用光！", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(GameQuanActivity.this, "很遗憾，您输了", Toast.LENGTH_SHORT).show();
				}
				break;
			case ERROR:
				Toast.makeText(GameQuanActivity.this, "连接服务器失败！", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	private void requestCq(int s) throws Exception {
	}

	/**
	 * 猜拳游戏
	 */
	private void initView() {


		
		new TitleBuilder(this).setTitleText("猜拳")
				.setLeftImage(R.drawable.leftarrow)
				.setLeftOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish2Activity();
					}
				}).build();


		
		img_shitou = (ImageView) findViewById(R.id.img_game_shitou);
		img_jiandao = (ImageView) findViewById(R.id.img_game_jiandao);
		img_bu = (ImageView) findViewById(R.id.img_game_bu);
		img_diann = (ImageView) findViewById(R.id.img_game_diannao);
		img_wode = (ImageView) findViewById(R.id.img_gamewode);
		img_result = (ImageView) findViewById(R.id.result);

		img_shuy = (ImageView) findViewById(R.id.shuying);
		tv_diann = (TextView) findViewById(R.id.tv_game_diannao);
		
		img_shitou.setOnClickListener(this);
		img_jiandao.setOnClickListener(this);
		img_bu.setOnClickListener(this);
	}

	private long t1 = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_game_shitou:
			oldTime = SharePerUtils
			.getLong(GameQuanActivity.this, "gameTime", 0);
	newTime = System.currentTimeMillis();
	// One hour in milliseconds; the new time is saved before the round is played, and onFailure in
	// getSGircle writes oldTime back if the request fails.
	if (newTime - oldTime > 3600000) {
		SharePerUtils.putLong(GameQuanActivity.this, "gameTime",
				newTime);
			img_wode.setBackgroundResource(R.drawable.game_shitou);
			computer(1);
			break;
			} else {
				Toast.makeText(GameQuanActivity.this, "一个小时内只能玩一次哦",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.img_game_jiandao:
			oldTime = SharePerUtils
					.getLong(GameQuanActivity.this, "gameTime", 0);
			newTime = System.currentTimeMillis();
			if (newTime - oldTime > 3600000) {
				SharePerUtils.putLong(GameQuanActivity.this, "gameTime",
						newTime);
				img_wode.setBackgroundResource(R.drawable.game_jiantou);
				computer(2);
				break;
			} else {
				Toast.makeText(GameQuanActivity.this, "一个小时内只能玩一次哦",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.img_game_bu:
			oldTime = SharePerUtils
					.getLong(GameQuanActivity.this, "gameTime", 0);
			newTime = System.currentTimeMillis();
			if (newTime - oldTime > 3600000) {
				SharePerUtils.putLong(GameQuanActivity.this, "gameTime",
						newTime);
				img_wode.setBackgroundResource(R.drawable.game_bu);
				computer(3);
				break;
			} else {
				Toast.makeText(GameQuanActivity.this, "一个小时内只能玩一次哦",
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * gang is the player's hand (1 rock, 2 scissors, 3 paper); state becomes 0 for a player win, 1
	 * for a loss and 2 for a tie, and every outcome starts a GQuanThread.
	 */
	private void computer(int gang) {
		if (gang == 1) {// 1游戏者石头
			// For rock, 1 is a tie, 2 a win and 3 a loss; the table holds two 1s, two 2s and six
			// 3s, giving 20% tie, 20% win and 60% loss, and the other two tables give the same
			// split.
			int[] rule = { 1, 3, 2, 3, 3, 2, 1, 3, 3, 3 };
			// Math.random() is in [0, 1), so s is a uniform index 0 to 9.
			int s = (int) (Math.random() * rule.length);
			if (rule[s] == 1) {
				img_diann.setBackgroundResource(R.drawable.quantou2);
				state = 2;
				GQuanThread quanThread = new GQuanThread();
				Thread thread = new Thread(quanThread);
				thread.start();
				
				// The tie toast is shown at once, without waiting for the server; getSGircle posts
				// nothing for state 2.
				Toast.makeText(GameQuanActivity.this, "恭喜您获得100e币鼓励奖",
						Toast.LENGTH_SHORT).show();
			} else if (rule[s] == 2) {
				img_diann.setBackgroundResource(R.drawable.jiandao2);
				state = 0;
				GQuanThread quanThread = new GQuanThread();
				Thread thread = new Thread(quanThread);
				thread.start();
				
			} else if (rule[s] == 3) {
				img_diann.setBackgroundResource(R.drawable.bu2);
				state = 1;
				GQuanThread quanThread = new GQuanThread();
				Thread thread = new Thread(quanThread);
				thread.start();
				
			}
		} else if (gang == 2) {// 2游戏者剪刀
			// For scissors, six 1s mean the computer plays rock (loss), two 2s mean a tie and two
			// 3s mean a win.
			int[] rule = { 1, 2, 1, 3, 1, 3, 1, 2, 1, 1 };
			int s = (int) (Math.random() * rule.length);
			if (rule[s] == 1) {
				img_diann.setBackgroundResource(R.drawable.quantou2);
				state = 1;
				GQuanThread quanThread = new GQuanThread();
				Thread thread = new Thread(quanThread);
				thread.start();
				
			} else if (rule[s] == 2) {
				img_diann.setBackgroundResource(R.drawable.jiandao2);
				state = 2;
				GQuanThread quanThread = new GQuanThread();
				Thread thread = new Thread(quanThread);
				thread.start();
				
				Toast.makeText(GameQuanActivity.this, "恭喜您获得100e币鼓励奖",
						Toast.LENGTH_SHORT).show();
			} else if (rule[s] == 3) {
				img_diann.setBackgroundResource(R.drawable.bu2);
				state = 0;
				GQuanThread quanThread = new GQuanThread();
				Thread thread = new Thread(quanThread);
				thread.start();
				
			}
		} else if (gang == 3) {// 3游戏者布
			// For paper, six 2s mean the computer plays scissors (loss), two 3s mean a tie and two
			// 1s mean a win.
			int[] rule = { 2, 2, 3, 2, 2, 1, 3, 1, 2, 2 };
			int s = (int) (Math.random() * rule.length);
			if (rule[s] == 1) {
				img_diann.setBackgroundResource(R.drawable.quantou2);
				state = 0;
				GQuanThread quanThread = new GQuanThread();
				Thread thread = new Thread(quanThread);
				thread.start();
				
			} else if (rule[s] == 2) {
				img_diann.setBackgroundResource(R.drawable.jiandao2);
				state = 1;
				GQuanThread quanThread = new GQuanThread();
				Thread thread = new Thread(quanThread);
				thread.start();
				
			} else if (rule[s] == 3) {
				img_diann.setBackgroundResource(R.drawable.bu2);
				state = 2;
				GQuanThread quanThread = new GQuanThread();
				Thread thread = new Thread(quanThread);
				thread.start();
				
				Toast.makeText(GameQuanActivity.this, "恭喜您获得100e币鼓励奖",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
	class GQuanThread implements Runnable {

		@Override
		public void run() {
			// lo is the current time plus the offset from Utils.getAcc; it is both hashed into zkg
			// and sent as its own parameter.
			long acc = Utils.getAcc();
			long lo = System.currentTimeMillis() + acc;
			String vv = imis + z + (lo + "");
			String zkg = MD5.getMD5(vv);
			// 后台传输
			
			try {
				// state is read when this thread runs; name is URL-encoded, while imis and the
				// hash are appended as is.
				String url = "http://www.app-server.example/game/cquan?name=" + URLEncoder.encode(name, "UTF-8") + "&imsi="+ imis + "&state=" + state
						+ "&zkg=" + zkg + "&lo=" + lo;
				getSGircle(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public void getSGircle(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();

		OkHttpUtil.enqueue(request, new Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if(response.isSuccessful()) {
					GuessQuan guessQuan = gson.fromJson(response.body().charStream(),GuessQuan.class);
					// state is read again when the reply arrives; a tie (2) posts no message, so
					// the server reply for a tie is not shown.
					if(state==0) {
						Message msg = mHandler.obtainMessage();
						msg.what = WIN;
						msg.obj = guessQuan;
						mHandler.sendMessage(msg);
					} else if(state==1) {
						Message msg = mHandler.obtainMessage();
						msg.obj = guessQuan;
						msg.what = FAIL;
						mHandler.sendMessage(msg);
					}
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException arg1) {
				// Putting back the previous time means a failed request does not use up the hourly
				// round.
				SharePerUtils.putLong(GameQuanActivity.this, "gameTime", oldTime);
				mHandler.sendEmptyMessage(ERROR);
			}
		});
	}
}
