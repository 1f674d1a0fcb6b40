/*
 * Startup screen that runs two requests in sequence before moving on to the main page. The first
 * fetches the banner images and stores a list in preferences, an empty one when the fetch fails.
 * Saving then starts the version check, whose callback records whether an update exists and posts
 * TO_MAIN. The main page therefore opens once, after both requests, whether or not they succeed,
 * and next2Activity finishes the splash so Back does not return to it.
 */
package com.ixriro.zhuan.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Total;
import com.ixriro.zhuan.bean.VpImg;
import com.ixriro.zhuan.constants.Url;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：保存轮播图，检查版本，然后进入主页面
 */
public class SplashActivity extends BaseActivity {
	private static final int TO_MAIN = 1;

	/**
	 * OkHttp callbacks run off the main thread, so navigation is posted here.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TO_MAIN:
				next2Activity(MainActivity.class);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spash);
		new Thread(new VpThread()).start();
	}

	/**
	 * 轮播图，取不到时保存空列表
	 */
	class VpThread implements Runnable {
		@Override
		public void run() {
			Request request = new Request.Builder().url(Url.APP_GB).build();
			OkHttpUtil.enqueue(request, new Callback() {
				@Override
				public void onFailure(Request request, IOException e) {
					saveVps(null);
				}

				@Override
				public void onResponse(Response response) throws IOException {
					// Stays null for a non-2xx response; saveVps turns null into an empty list.
					List<VpImg> vps = null;
					if (response.isSuccessful()) {
						vps = new Gson().fromJson(response.body().charStream(), ListAll.class).getVps();
					}
					saveVps(vps);
				}
			});
		}
	}

	/**
	 * Called on the callback thread. Copying into a new ArrayList means a null or failed result
	 * still stores an empty list under "VPS".
	 */
	private void saveVps(List<VpImg> vps) {
		ArrayList<VpImg> list = new ArrayList<VpImg>();
		if (vps != null) {
			list.addAll(vps);
		}
		SharePerUtils.putListSP(this, "VPS", "vpimg", list);
		// Chaining here orders the requests: the version check only starts after the banner result
		// is saved.
		checkVersion();
	}

	/**
	 * 服务器版本高于本机时记下更新标志和安装包地址
	 */
	private void checkVersion() {
		Request request = new Request.Builder().url(Url.CHECK_VERSION).build();
		OkHttpUtil.enqueue(request, new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				mHandler.sendEmptyMessage(TO_MAIN);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				if (response.isSuccessful()) {
					Total version = new Gson().fromJson(response.body().charStream(), Total.class);
					// The server's version text is parsed and compared to this install's
					// versionCode; for example, "12" against a local 11 sets isUpdate to true.
					boolean isUpdate = Integer.parseInt(version.getVision()) > getVersionCode();
					// Written on every successful check, so a true left from an earlier run is
					// cleared once the app is current; upath is only written when an update
					// exists.
					SharePerUtils.putBoolean(SplashActivity.this, "isUpdate", isUpdate);
					if (isUpdate) {
						SharePerUtils.putString(SplashActivity.this, "upath", version.getGameurl());
					}
				}
				// Also reached after a non-2xx response, so the main page opens whatever the
				// outcome.
				mHandler.sendEmptyMessage(TO_MAIN);
			}
		});
	}

	/**
	 * Returns 0 if the package cannot be found, which makes any positive server version count as
	 * newer.
	 */
	private int getVersionCode() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
