/*
 * Shows a prize wheel and lets the user spin it at most once per hour. startgame adds a Circleview
 * sized to the screen width to the Lottery frame and hooks the begin button. On a press, the last
 * spin time saved under "cgameTime" is compared with now. If more than an hour has passed, the new
 * time is saved and a random draw chooses stop slot 1 to 6, which is passed to the wheel.
 */
package com.ixriro.zhuan.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.utils.DisplayUtils;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.ixriro.zhuan.utils.Utils;
import com.ixriro.zhuan.widget.Circleview;
import com.dallefen.antgame.R;

import java.util.Random;

/**
* @ClassName: GameCircleActivity
* @Description: 大转盘
 */
@SuppressLint({ "SimpleDateFormat", "HandlerLeak" })
public class GameCircleActivity extends BaseActivity {

	Circleview view;
	int dao = 0;
	private long oldTime;
	private long newTime;
	String imischa;
	String namecha;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamecirle);

		namecha = SharePerUtils.getString(this, "userName", "");
		imischa = Utils.getImei(this);
		// 设置头
		new TitleBuilder(this).setTitleText("大转盘")
				.setLeftImage(R.drawable.leftarrow)
				.setLeftOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish2Activity();
					}
				}).build();
		startgame();

	}

	/**
	 * 大转盘游戏
	 */
	private void startgame() {
		FrameLayout lu = (FrameLayout) findViewById(R.id.Lottery);

		// The screen width in pixels is passed to Circleview, while its height is fixed below at
		// 200dp.
		int width = getWindowManager().getDefaultDisplay().getWidth();// 通过Activity的方法获取屏幕宽度

		final Circleview claert = new Circleview(GameCircleActivity.this,
				width);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				DisplayUtils.dp2px(this, 200));// 绑定布局划定大小

		lu.addView(claert, lp);

		findViewById(R.id.begin_btn).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						oldTime = SharePerUtils.getLong(
								GameCircleActivity.this, "cgameTime", 0);
						newTime = System.currentTimeMillis();
						// 3600000 ms is one hour; on first use the stored default 0 always passes,
						// and the new time is saved before the spin is set up.
						if (newTime - oldTime > 3600000) {
							SharePerUtils.putLong(GameCircleActivity.this,
									"cgameTime", newTime);

							Random ran = new Random();
							// t is uniform over 0 to 9999, and the ranges do not overlap, so each
							// slot's chance is its total range width divided by 10000.
							int t = ran.nextInt(10000);
							int i = 0;
							// Slot 1 covers 700+1000+1300 = 3000 values (30%); slot 2 covers
							// 200+200+300 = 700 (7%); slot 3 covers 60+60+460 = 580 (5.8%); slot 4
							// covers 10+5+4 = 19; slot 5 covers only 6666 (0.01%); slot 6 takes
							// the remaining 5700 (57%).
							if (t < 700 && t >= 0 || t < 5000 && t >= 4000
									|| t < 8800 && t >= 7500) {
								i = 1;
								claert.setStopPlace(i);
								claert.setStopRoter(false, i);
							} else if (t < 1200 && t >= 1000 || t < 5700
									&& t >= 5500 || t < 9300 && t >= 9000) {
								i = 2;
								claert.setStopPlace(i);
								claert.setStopRoter(false, i);
							} else if (t < 1560 && t >= 1500 || t < 6060
									&& t >= 6000 || t < 9960 && t >= 9500) {
								i = 3;
								claert.setStopPlace(i);
								claert.setStopRoter(false, i);
							} else if (t < 1670 && t >= 1660 || t < 6165
									&& t >= 6160 || t < 9964 && t >= 9960) {
								i = 4;
								claert.setStopPlace(i);
								claert.setStopRoter(false, i);
							} else if (t == 6666) {
								i = 5;
								claert.setStopPlace(i);
								claert.setStopRoter(false, i);
							} else {
								i = 6;
								claert.setStopPlace(i);
								claert.setStopRoter(false, i);
							}
						} else {
							Toast.makeText(GameCircleActivity.this,
									"一个小时内只能玩一次哦", Toast.LENGTH_SHORT).show();
						}

					}
				});
	}
}
