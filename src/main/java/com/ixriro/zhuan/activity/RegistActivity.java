/*
 * Lets a user register with a phone number, a password typed twice and an SMS verification code.
 * Tapping send starts a 60-second lock on the send button and requests a code on a background
 * thread. Tapping register checks the fields locally and then sends them with the sid returned by
 * the code request. Both network callbacks only store a status and post a message to mHandler,
 * which shows the toast and, after a successful registration, closes the screen.
 */
package com.ixriro.zhuan.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.bean.Regist;
import com.ixriro.zhuan.utils.OkHttpUtil;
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
 * @ClassName: RegistActivity
 * @Description:注册页面
 * 
 */

public class RegistActivity extends BaseActivity implements View.OnClickListener {
	private EditText et_reg_name, et_reg_pwd, et_reg_sure, et_reg_againpwd;
	private TextView reg_send_code, reg_regist;
	/**
	 * tell holds the trimmed phone number, sure the verification code, and pwd and againpwd the
	 * two password entries; sid is set only by a verification-code response and is sent back with
	 * the registration.
	 */
	private String pwd, sure, tell, imei, againpwd, sid;
	private TimeCount time;
	/**
	 * Server status of the last registration: 0 means failure, 1 success, and any other value a
	 * number that is already registered; it starts at 0 and is reset to 0 on a network failure.
	 */
	private int status = 0;// 注册
	/**
	 * Status of the last code request: only 0 counts as sent; because it starts at 1, failure is
	 * reported unless a response overwrites it.
	 */
	private int status1 = 1;// 验证码

	private static final int RESPONSE_RESULT = 1;
	private static final int RESPONSE_RESULT_CODE = 2;

	/**
	 * Created on the activity's thread, so toasts and finish() run there while the network
	 * callbacks only set status fields and post a message.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case RESPONSE_RESULT:
				if (status == 0) {
					Toast.makeText(RegistActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
				} else if (status == 1) {
					System.out.println("tell:" + tell);
					Toast.makeText(RegistActivity.this, "恭喜您,注册成功", Toast.LENGTH_SHORT).show();
					// Closing the activity on success returns the user to the previous screen.
					finish();
				} else {
					Toast.makeText(RegistActivity.this, "该手机号已经注册过", Toast.LENGTH_SHORT).show();
				}
				break;
			case RESPONSE_RESULT_CODE:
				if (status1 == 0) {
					Toast.makeText(RegistActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(RegistActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		};
	};
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		imei = Utils.getImei(this);
		// One countdown of 60 seconds that ticks every second is reused for each send, and it
		// keeps the send button locked until it finishes.
		time = new TimeCount(60000, 1000);
		initView();
	}

	/**
	 * @Title: initView
	 * @Description:初始化组件
	 * 
	 */
	private void initView() {
		new TitleBuilder(this).setTitleText("注册")
				.setLeftImage(R.drawable.leftarrow)
				.setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish2Activity();
					}
				}).build();

		et_reg_name = (EditText) findViewById(R.id.et_reg_name);
		et_reg_pwd = (EditText) findViewById(R.id.et_reg_pwd);
		et_reg_sure = (EditText) findViewById(R.id.et_reg_sure);
		et_reg_againpwd = (EditText) findViewById(R.id.et_reg_againpwd);
		reg_send_code = (TextView) findViewById(R.id.reg_send_code);
		reg_regist = (TextView) findViewById(R.id.reg_regist);
		reg_send_code.setOnClickListener(this);
		reg_regist.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reg_send_code:
			tell = et_reg_name.getText().toString().trim();
			// Only the length is checked: an 11-character entry starts the countdown at once and
			// sends the request on a new thread, and anything else only shows a toast.
			if (tell.length() == 11) {
				time.start();
				SendCodeThread codeThread = new SendCodeThread();
				Thread thread = new Thread(codeThread);
				thread.start();
			} else {
				Toast.makeText(RegistActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.reg_regist:
			againpwd = et_reg_againpwd.getText().toString().trim();
			sure = et_reg_sure.getText().toString().trim();
			pwd = et_reg_pwd.getText().toString().trim();
			tell = et_reg_name.getText().toString().trim();
			// All four values are trimmed first, so an entry of only spaces counts as empty.
			if (againpwd == null || againpwd.equals("") || sure == null
					|| sure.equals("") || pwd == null || pwd.equals("")
					|| tell == null || tell.equals("")) {
				Toast.makeText(RegistActivity.this, "请将注册信息完善后在提交", Toast.LENGTH_SHORT)
						.show();
			} else {

				// The verification code is not checked here; it goes to the server together with
				// the passwords.
				if (!(againpwd.equals(pwd))) {
					Toast.makeText(RegistActivity.this, "两次输入密码不一致", Toast.LENGTH_SHORT)
							.show();
				} else {
					RegistThread registThread = new RegistThread();
					Thread thread = new Thread(registThread);
					thread.start();
				}
			}
			break;
		}
	}

	class RegistThread implements Runnable {

		@Override
		public void run() {

			try {
				// Phone, password and code are URL-encoded as UTF-8, which declares
				// UnsupportedEncodingException, an IOException caught below; imei and sid are
				// appended as they are.
				String url = "http://www.service.example/user/register?tel=" + URLEncoder.encode(tell, "UTF-8")
						+ "&password=" + URLEncoder.encode(pwd, "UTF-8") + "&checknum=" + URLEncoder.encode(sure, "UTF-8") + "&imsi="
						+ imei + "&smsMessageSid=" + sid;
				getRegistInfo(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	class SendCodeThread implements Runnable {
		@Override
		public void run() {
			try {
				String url = "http://www.service.example/ronglianController/sendMeg?tel="
						+ URLEncoder.encode(tell, "UTF-8") + "&imei=" + imei + "&type=0";
				getSendCode(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		// 计时完毕时触发
		@Override
		public void onFinish() {
			reg_send_code.setText("再次发送验证码");
			reg_send_code.setClickable(true);
		}

		// 计时过程显示
		@Override
		public void onTick(long millisUntilFinished) {
			reg_send_code.setClickable(false);
			// Integer division drops the fraction, so 59,999 ms left shows "59s"; disabling the
			// button on every tick keeps it locked for the whole countdown.
			reg_send_code.setText(millisUntilFinished / 1000 + "s后再次发送");
		}
	}

	/**
	 * @Title: getSendCode
	 * @Description: 获取验证码
	 * @param url
	 * @throws IOException
	 */
	public void getSendCode(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				
				Gson gson = new Gson();
				// A response whose HTTP status is not successful posts no message, so no toast
				// appears in that case.
				if (response.isSuccessful()) {
					Regist regist = gson.fromJson(response.body().charStream(),
							Regist.class);
					status1 = regist.getStatus();
					// Keeps the returned sid so that the later registration request can include
					// it.
					sid = regist.getSmsMessageSid();
					Message msg = mHandler.obtainMessage();
					msg.what = RESPONSE_RESULT_CODE;
					mHandler.sendMessage(msg);
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				// A network failure forces the failure status, so the handler shows the failure
				// toast.
				status1 = 1;
				mHandler.sendEmptyMessage(RESPONSE_RESULT_CODE);
			}
		});
	}

	/**
	 * @Title: getRegistInfo
	 * @Description: 提交注册信息
	 * @param url
	 * @throws IOException
	 */
	public void getRegistInfo(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					Regist regist = gson.fromJson(response.body().charStream(),
							Regist.class);
					// The status is stored before the message is posted, so the handler reads the
					// new value when it picks its toast.
					status = regist.getStatus();
					Message msg = mHandler.obtainMessage();
					msg.what = RESPONSE_RESULT;
					mHandler.sendMessage(msg);
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				// A network failure is reported as status 0, the same as a registration the server
				// rejected.
				status = 0;
				mHandler.sendEmptyMessage(RESPONSE_RESULT);
			}
		});
	}
}
