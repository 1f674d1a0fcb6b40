/*
 * Shows four server-supplied category tiles plus four fixed category buttons. onCreateView
 * inflates the layout, and initView binds the views, wires the clicks and starts FLThread, whose
 * getFl sends a request for CLASSIFY_FOUR. On a successful reply the callback parses it into
 * ListAll, stores its fenlei list and posts message 1 to mHandler, which fills tiles 0 to 3 with
 * images and names. The fixed buttons open their activities, and a tile opens WebViewActivity with
 * that entry's url and name.
 */
package com.ixriro.zhuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriro.zhuan.BaseFragment;
import com.ixriro.zhuan.activity.ClassifyClearupActivity;
import com.ixriro.zhuan.activity.ClassifyFlyActivity;
import com.ixriro.zhuan.activity.ClassifyRunningActivity;
import com.ixriro.zhuan.activity.ClassifySmartActivity;
import com.ixriro.zhuan.activity.WebViewActivity;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.VpImg;
import com.ixriro.zhuan.constants.Url;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.List;

public class ClassFragment extends BaseFragment implements View.OnClickListener {

	private TextView class_car;
	private TextView class_education;
	private TextView class_house;
	private ImageView class_iv_car;
	private ImageView class_iv_education;
	private ImageView class_iv_house;
	private ImageView class_iv_news;
	private TextView class_news;
	private View view;
	/**
	 * It is created with the no-arg constructor, so it runs on the Looper of the thread that
	 * builds the fragment. The network callback posts here instead of touching the views itself.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The index mapping is 0 news, 1 car, 2 education and 3 house. Images are set
				// before texts, so with only three entries get(3) throws after three images, and
				// the catch leaves the house image and all four texts unset. A null list fails at
				// the first line and sets nothing.
				try {
					ImageLoader.getInstance().displayImage(fenlei.get(0).getVpimg(), class_iv_news);
					ImageLoader.getInstance().displayImage(fenlei.get(1).getVpimg(), class_iv_car);
					ImageLoader.getInstance().displayImage(fenlei.get(2).getVpimg(), class_iv_education);
					ImageLoader.getInstance().displayImage(fenlei.get(3).getVpimg(), class_iv_house);
					class_news.setText(fenlei.get(0).getVpname());
					class_car.setText(fenlei.get(1).getVpname());
					class_education.setText(fenlei.get(2).getVpname());
					class_house.setText(fenlei.get(3).getVpname());

				} catch (Exception e) {
				}
				break;
			default:
				break;
			}
		};
	};
	/**
	 * It is written in the network callback and read by mHandler and onClick, and it stays null
	 * until the first successful reply.
	 */
	private List<VpImg> fenlei;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = View.inflate(activity, R.layout.frag_class, null);
		initView();
		return view;
	}

	private void initView() {
		TextView classify_clearup = (TextView) view.findViewById(R.id.classify_clearup);
		TextView classify_smart = (TextView) view.findViewById(R.id.classify_smart);
		TextView classify_fly = (TextView) view.findViewById(R.id.classify_fly);
		TextView classify_running = (TextView) view.findViewById(R.id.classify_running);
		class_news = (TextView) view.findViewById(R.id.class_news);
		class_car = (TextView) view.findViewById(R.id.class_car);
		class_education = (TextView) view.findViewById(R.id.class_education);
		class_house = (TextView) view.findViewById(R.id.class_house);
		class_iv_news = (ImageView) view.findViewById(R.id.class_iv_news);
		class_iv_car = (ImageView) view.findViewById(R.id.class_iv_car);
		class_iv_education = (ImageView) view.findViewById(R.id.class_iv_education);
		class_iv_house = (ImageView) view.findViewById(R.id.class_iv_house);
		classify_clearup.setOnClickListener(this);
		class_iv_news.setOnClickListener(this);
		class_iv_car.setOnClickListener(this);
		class_iv_education.setOnClickListener(this);
		class_iv_house.setOnClickListener(this);
		classify_smart.setOnClickListener(this);
		classify_fly.setOnClickListener(this);
		classify_running.setOnClickListener(this);
		
		// getFl hands the request over with a callback, and the reply is handled in that callback
		// rather than on this thread.
		FLThread flThread = new FLThread();
		Thread thread = new Thread(flThread);
		thread.start();

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.classify_smart:
			nextToActivity(activity, ClassifySmartActivity.class);
			break;
		case R.id.classify_running:
			nextToActivity(activity, ClassifyRunningActivity.class);
			break;
		case R.id.classify_fly:
			nextToActivity(activity, ClassifyFlyActivity.class);
			break;
		case R.id.classify_clearup:
			nextToActivity(activity, ClassifyClearupActivity.class);
			break;
		case R.id.class_iv_news:
			// If fenlei is still null or shorter than the index, the catch drops the extras, but
			// WebViewActivity is still started without a url or name.
			try {
				intent.putExtra("url", fenlei.get(0).getVpurl());
				intent.putExtra("name", fenlei.get(0).getVpname());
			} catch (Exception e) {

			}
			intent.setClass(activity, WebViewActivity.class);
			startActivity(intent);
			// The transition is overridden right after startActivity so that the new screen uses
			// these animations.
			activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			break;
		case R.id.class_iv_car:
			try {
				intent.putExtra("url", fenlei.get(1).getVpurl());
				intent.putExtra("name", fenlei.get(1).getVpname());
			} catch (Exception e) {

			}
			intent.setClass(activity, WebViewActivity.class);
			startActivity(intent);
			activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			break;
		case R.id.class_iv_education:
			try {
				intent.putExtra("url", fenlei.get(2).getVpurl());
				intent.putExtra("name", fenlei.get(2).getVpname());

			} catch (Exception e) {

			}
			intent.setClass(activity, WebViewActivity.class);
			startActivity(intent);
			activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			break;
		case R.id.class_iv_house:
			try {
				intent.putExtra("url", fenlei.get(3).getVpurl());
				intent.putExtra("name", fenlei.get(3).getVpname());
			} catch (Exception e) {

			}
			intent.setClass(activity, WebViewActivity.class);
			startActivity(intent);
			activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			break;
		default:
			break;
		}

	}
	

	class FLThread implements Runnable {

		@Override
		public void run() {
			// 游戏类型 分类 图标
			String url = Url.CLASSIFY_FOUR;
			try {
				getFl(url);
			} catch (IOException e) {
				// An IOException from getFl is only printed, and no retry is made.
				e.printStackTrace();
			}

		}

	}
	/*获取网站分类图标	 */
	
	public void getFl(String url) throws IOException {
		// This is a plain GET whose URL ends in a question mark and carries no parameters.
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				// A non-successful status is ignored, so the tiles keep their layout defaults. On
				// success the body is read as a character stream straight into ListAll.
				if (response.isSuccessful()) {
					ListAll listAll = gson.fromJson(response.body().charStream(), ListAll.class);
					// fenlei is assigned before the message is sent, so handleMessage reads the
					// new list. If the JSON has no fenlei key this is null, and the handler's
					// catch absorbs the failure.
					fenlei = listAll.getFenlei();
					Message msg = mHandler.obtainMessage();
					msg.what = 1;
					mHandler.sendMessage(msg);

				}
			}

			// Failures are dropped, which leaves fenlei unchanged and the tiles unset.
			@Override
			public void onFailure(Request request, IOException e) {
			}
		});
	}


}
