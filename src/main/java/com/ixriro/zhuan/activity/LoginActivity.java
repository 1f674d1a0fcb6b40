/*
 * Logs a user in with a phone number and password. A tap on login shows a progress HUD, reads the
 * trimmed fields and starts a LoginThread, which builds the GET URL and calls getLogin. getLogin
 * enqueues the request; on a successful HTTP reply it parses a Login with Gson, stores userName
 * and isReg=1 when the status is 1, and posts LOGIN_SUCESS to mHandler. mHandler runs on the main
 * thread: it dismisses the HUD and either opens MainActivity or shows an error toast. A network
 * failure or a non-2xx reply posts LOGIN_FAIL, which only dismisses the HUD.
 */
package com.ixriro.zhuan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.bean.Login;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.Utils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.thuongnh.zprogresshud.ZProgressHUD;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.net.URLEncoder;

public class LoginActivity extends BaseActivity implements View.OnClickListener{
	private EditText et_name,et_pwd;
	/**
	 * LOGIN_SUCESS means a response was parsed, whatever its status; LOGIN_FAIL means there was no
	 * usable response.
	 */
	private static final int LOGIN_SUCESS = 3;
	private static final int LOGIN_FAIL = 5;
	private TextView login,regin,forgetPsw;
	private String name,pwd;
	private ZProgressHUD progressHUD;

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case LOGIN_SUCESS:

				Login loginEntity = (Login) msg.obj;
				int status = loginEntity.getStatus();
				// Status 0 and every status other than 1 get the same failure HUD and toast; only
				// 1 opens MainActivity.
				if (status == 0) {
					progressHUD.dismissWithFailure("登录失败");
					Toast.makeText(LoginActivity.this, "请输入正确帐号和密码",
							Toast.LENGTH_SHORT).show();
				} else if (status == 1) {
					progressHUD.dismissWithSuccess("登录成功");
					next2Activity(MainActivity.class);
				} else {
					progressHUD.dismissWithFailure("登录失败");
					Toast.makeText(LoginActivity.this, "请输入正确帐号和密码",
							Toast.LENGTH_SHORT).show();
				}
				break;

			case LOGIN_FAIL:
				progressHUD.dismissWithFailure("登录失败");
				break;

			default:
				break;
			}
		}

	};
	private String imei;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);
		this.imei = Utils.getImei(this);
		progressHUD = ZProgressHUD.getInstance(this);
		initView();

	}

	private void initView() {
		login = (TextView) findViewById(R.id.login);
		regin = (TextView) findViewById(R.id.regist);
		et_name = (EditText)findViewById(R.id.et_name);
		et_pwd = (EditText)findViewById(R.id.et_pwd);
		forgetPsw = (TextView)findViewById(R.id.forgetPsw);
		login.setOnClickListener(this);
		regin.setOnClickListener(this);
		// et_name has no case in onClick, so its clicks fall to default and do nothing.
		et_name.setOnClickListener(this);
		forgetPsw.setOnClickListener(this);

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login:
			login();
			break;
		case R.id.regist:
			nextToActivity(RegistActivity.class);
			break;
		case R.id.forgetPsw :
			nextToActivity(ForgetPswActivity.class);
			break;
		default:
			break;
		}
	}
	private void login (){
		progressHUD.setMessage("正在登录中...");
		progressHUD.setSpinnerType(2);
		progressHUD.show();
		// name and pwd are written on the main thread before Thread.start, so the login thread
		// sees the values read here.
		name = et_name.getText().toString().trim();
		pwd = et_pwd.getText().toString().trim();
		LoginThread loginThread = new LoginThread();
		Thread thread = new Thread(loginThread);
		thread.start();
	}
	class LoginThread implements Runnable{
		@Override
		public void run() {
			try {
				// Both values are URL-encoded as UTF-8, so characters such as & or + cannot break
				// the query string.
				String url = "http://www.gameserver.example/user/login" + "?tel="+URLEncoder.encode(name, "UTF-8")+"&password="+URLEncoder.encode(pwd, "UTF-8");
				getLogin(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	void getLogin(String url) throws IOException {

		Request request = new Request.Builder()
				.url(url)
				.build();
		OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
			@Override
			public void onFailure(Request request, IOException e) {

				Message msg = mHandler.obtainMessage();
				msg.what = LOGIN_FAIL;
				mHandler.sendMessage(msg);
			}
			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();

				if(response.isSuccessful()){
					Login login = gson.fromJson(response.body().charStream(), Login.class);
					int status = login.getStatus();
					// Preferences are written on the network thread before the message is posted,
					// so userName is already stored when MainActivity opens.
					if(status == 1){
						SharePerUtils.putString(
								LoginActivity.this, "userName", name);
						SharePerUtils.putInt(
								LoginActivity.this, "isReg", 1);
					}
					Message msg = mHandler.obtainMessage();
					msg.what = LOGIN_SUCESS;
					msg.obj = login;
					mHandler.sendMessage(msg);
				}else{

					// An HTTP error status is treated like a network failure: the HUD is dismissed
					// and no toast is shown.
					Message msg = mHandler.obtainMessage();
					msg.what = LOGIN_FAIL;
					mHandler.sendMessage(msg);
				}

			}

		});
	}

}
