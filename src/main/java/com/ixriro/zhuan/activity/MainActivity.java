/*
 * Hosts the tabbed main screen. onCreate reads the stored user name and broad value and the device
 * IMEI, binds the shared FragmentController to the content frame, shows tab 0, and then wires the
 * tab group and search bar through initView. Each tab button maps to fragment index 0 to 3, and
 * onDestroy calls the controller's static onDestroy. UserInfoThread builds a user-data URL from
 * the name and IMEI and hands it to getUserInfo, whose asynchronous callback writes profile fields
 * back into shared preferences.
 */
package com.ixriro.zhuan.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixriro.zhuan.bean.UserInfo;
import com.ixriro.zhuan.fragment.FragmentController;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.Utils;
import com.ixriro.zhuan.widget.VeterPopuWindow;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.socialize.media.UMImage;
import com.dallefen.antgame.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
	private FragmentController controller;
	private RadioGroup rg_tab;
	private String path;
	private LinearLayout home_serach;
	private String name;
	private String broad;
	int id;
	String title;
	String maessage;
	int statusd;
	private String imei;
	/**
	 * Time of the last back press that showed the exit hint; starting at 0 makes the first press
	 * show the hint.
	 */
	private long mExitTime = 0;
	private Bitmap bitmap;
	private ProgressBar mProgress;
	private String mSavePath;
	private int progress;
	private int time;
	private int versionCode;
	/**
	 * Message code that handler answers by pushing the progress field into mProgress.
	 */
	private final int DOWNLOAD = 3;
	private final int DOWNLOAD_FINISH = 4;
	private boolean cancelUpdate = false;

	/**
	 * Created during construction on the main thread, so handleMessage runs there and may touch
	 * mProgress; codes other than DOWNLOAD are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case DOWNLOAD:
				mProgress.setProgress(progress);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		name = SharePerUtils.getString(this, "userName", "");
		broad = SharePerUtils.getString(this, "broad", "");
		imei = Utils.getImei(this);
		// The frame id tells the controller where to place fragments; showFragment(0) must follow
		// it so the home tab is visible before any tab is tapped.
		controller = FragmentController.getInstance(this,
				R.id.fl_content);
		controller.showFragment(0);

		initView();
		
	}
	
	/**
	 * Compresses the bitmap at quality 80 into a fixed file in a folder on external storage,
	 * creating that one folder level if absent, and returns the file's Uri. If the stream cannot
	 * be opened or written, the stack trace is printed and null is returned.
	 */
	private Uri saveUrl(Bitmap bitmap){
		Uri uri = null;
		File tmDir = new File(Environment.getExternalStorageDirectory() + "/com.ezhuan");
		if (!tmDir.exists()) {
			tmDir.mkdir();
		}
		File img = new File(tmDir, "eza.png");
		try {
			FileOutputStream fos = new FileOutputStream(img);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.flush();
			fos.close();
			uri = Uri.fromFile(img);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return uri;
	}
	
	

	private void initView() {
		rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
		rg_tab.setOnCheckedChangeListener(this);
		home_serach = (LinearLayout) findViewById(R.id.home_serach);
		home_serach.setOnClickListener(this);
	}

	/**
	 * Home maps to 0, message to 1, search to 2 and user to 3; any other id changes nothing.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_home:
			controller.showFragment(0);
			break;
		case R.id.rb_meassage:
			controller.showFragment(1);
			break;
		case R.id.rb_search:
			controller.showFragment(2);
			break;
		case R.id.rb_user:
			controller.showFragment(3);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FragmentController.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_serach:
			// Any exception from building or starting this intent, for example when the target
			// component is not installed, is swallowed, so the tap then does nothing.
			try {
				Intent intent = new Intent();
				ComponentName comp = new ComponentName("com.zk.kakahan",
						"com.zk.kakahan.MainActivity");
				intent.setComponent(comp);
				intent.setAction("android.intent.action.SEND");
				intent.putExtra("shareType", 1);
				intent.putExtra("targetUrl", "http://www.baidu.com");
				intent.putExtra("imgUrl",
						"http://www.games.example/gameicon/qiexigua1.png");
				intent.putExtra("content", "你好谢谢");
				startActivity(intent);
			} catch (Exception e) {
			}
			break;

		
		default:
			break;
		}

	}

	/**
	 * Builds a share popup from the app icon, fixed text and the current id field, and anchors it
	 * directly below the search bar; update runs after showing so the outside-touch setting
	 * applies to the window already on screen.
	 */
	private void openPopu() {
		UMImage image = new UMImage(this, R.drawable.app_icon);
		VeterPopuWindow popuWindow = new VeterPopuWindow(this, image, "dada",
				"dadada", "http://www.baidu.com", 1, id);
		popuWindow.showSharePopu();
		popuWindow.setOutsideTouchable(true);
		popuWindow.showAsDropDown(home_serach, 0, 0);
		popuWindow.update();
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Presses at t=10000 ms and t=11500 ms finish the activity; presses at t=10000 and t=12500
		// only show the hint again and reset the timer. The back key is consumed either way, and
		// other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	class UserInfoThread implements Runnable {

		@Override
		public void run() {

			// Built from the name and IMEI fields read in onCreate, so this must run after
			// onCreate.
			String url = "http://www.api.example/user/getUserData?name="
					+ name + "&imsi=" + imei;
			try {
				getUserInfo(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns as soon as the request is enqueued. The callback parses the body as UserInfo and
	 * stores its fields under preference keys, writing the email into tximg and the name into
	 * userName, which onCreate reads on the next launch. A non-success status or a transport
	 * failure stores nothing.
	 */
	void getUserInfo(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					UserInfo userInfoBean = gson.fromJson(
							response.body().charStream(), UserInfo.class);
					//userInfoBean就是Json的实体类
					SharePerUtils.putString(MainActivity.this, "nickName",
							userInfoBean.getRealname());
					SharePerUtils.putString(MainActivity.this, "tximg",
							userInfoBean.getEmail());
					SharePerUtils.putString(MainActivity.this, "qq",
							userInfoBean.getQq());
					SharePerUtils.putString(MainActivity.this, "alipay",
							userInfoBean.getAlipay());
					SharePerUtils.putString(MainActivity.this, "phone",
							userInfoBean.getTel());
					SharePerUtils.putString(MainActivity.this, "userName",
							userInfoBean.getName());

				}
			}

			@Override
			public void onFailure(Request arg0, IOException arg1) {

			}
		});

	}
}
