/*
 * Resets an account password in two server calls: the first asks for an SMS verification code for
 * the entered phone number, and the second sends the phone, new password, entered code and the sid
 * returned by the first call. Each call runs on a new Thread that builds the URL and passes it to
 * OkHttpUtil.enqueue. The callback stores the server's status in status or status1, then posts a
 * message to mHandler, which shows the matching toast on the main thread. The reset URL carries a
 * real sid only if a code request has completed first.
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
 * 忘记密码
 * 
 */
public class ForgetPswActivity extends BaseActivity implements View.OnClickListener{

	private EditText et_reg_name,et_reg_pwd, et_reg_sure,et_reg_againpwd;
	private TextView reg_send_code, reg_regist;
	private int status = 0;// 重置状态 1为重置成功，0为重置失败,2为号码不存在，3为验证码错误
	private int status1 = 1;// 验证码发送状态，0为发送成功，1为发送失败
	/**
	 * Locks the send-code button for 60 seconds after each send; created once in onCreate and
	 * restarted on every valid send.
	 */
	private TimeCount time;
	/**
	 * Written on the main thread in onClick and read later by the worker threads and OkHttp
	 * callbacks, so the values used are those at the time the URL is built.
	 */
	private String tell, pwd, sure, imei, sid,againpwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fogetpsw);
		imei = Utils.getImei(this);
		// 60000 ms total with 1000 ms ticks, so onTick updates the countdown label about once a
		// second for a minute.
		time = new TimeCount(60000, 1000);
		initView();
	}

	private void initView() {
		new TitleBuilder(this).setTitleText("忘记密码")
		.setLeftImage(R.drawable.leftarrow).setLeftOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish2Activity();
			}
		}).build();
		et_reg_name = (EditText) findViewById(R.id.et_fp_name);
		et_reg_pwd = (EditText) findViewById(R.id.et_fp_pwd);
		et_reg_sure = (EditText) findViewById(R.id.et_fp_sure);
		et_reg_againpwd = (EditText) findViewById(R.id.et_fp_againpwd);
		reg_send_code = (TextView) findViewById(R.id.fp_getCode);
		reg_regist = (TextView) findViewById(R.id.fp_submit);
		reg_send_code.setOnClickListener(this);
		reg_regist.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fp_getCode:
			tell = et_reg_name.getText().toString().trim();
			// Only the length is checked: "1380013800" (10 characters) is rejected, but any 11
			// characters, including letters, pass.
			if (tell.length() != 11) {
				Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
				return ;
			}
			// The countdown starts before the request is sent, so the button stays locked for the
			// full minute even if sending fails.
			time.start();
			SendCodeThread codeThread = new SendCodeThread();
			Thread thread = new Thread(codeThread);
			thread.start();
			break;

		case R.id.fp_submit:
			againpwd = et_reg_againpwd.getText().toString().trim();
			sure = et_reg_sure.getText().toString().trim();
			pwd = et_reg_pwd.getText().toString().trim();
			tell = et_reg_name.getText().toString().trim();
			// All four fields must be non-empty after trimming; et_reg_sure holds the verification
			// code that becomes the checknum parameter.
			if (againpwd == null || againpwd.equals("")|| sure == null
					|| sure.equals("") || pwd == null || pwd.equals("")|| tell == null
					|| tell.equals("")) {
				Toast.makeText(this, "请将注册信息完善后在提交", Toast.LENGTH_SHORT).show();
				return ;
			}
			// The second password entry must match the first exactly; only then is the reset
			// request started.
			if (!againpwd.equals(pwd)) {
				Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
				return ;
			}

			RegistThread registThread = new RegistThread();
			Thread thread1 = new Thread(registThread);
			thread1.start();
			break;
		}
	}

	private static final int RESPONSE_RESULT = 1;
	private static final int RESPONSE_RESULT_CODE = 2;
	/**
	 * Created as a field while the activity is built on the main thread, so handleMessage runs
	 * there and may show toasts and call finish2Activity.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RESPONSE_RESULT:
				// A status outside 0 to 3 matches no branch and shows nothing.
				if (status == 0) {// 重置失败
					Toast.makeText(ForgetPswActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
				} else if (status == 1) {// 重置成功
					Toast.makeText(ForgetPswActivity.this, "恭喜您,修改成功", Toast.LENGTH_SHORT).show();
					finish2Activity();
				} else if (status == 2) {// 号码不存在
					Toast.makeText(ForgetPswActivity.this, "手机号码不存在",Toast.LENGTH_SHORT).show();
				} else if (status == 3) {// 验证码错误
					Toast.makeText(ForgetPswActivity.this, "验证码错误",Toast.LENGTH_SHORT).show();
				}
				
				
				break;
			case RESPONSE_RESULT_CODE:
				if (status1 == 0) {
					Toast.makeText(ForgetPswActivity.this, "验证码已发送",Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ForgetPswActivity.this, "验证码发送失败",Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Keeps the send-code button disabled and shows the seconds left, then re-enables it when time
	 * runs out.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			reg_send_code.setText("再次发送验证码");
			reg_send_code.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			reg_send_code.setClickable(false);
			reg_send_code.setText(millisUntilFinished / 1000 + "s" + "后再次发送");
		}
	}

	class SendCodeThread implements Runnable {

		@Override
		public void run() {
			// 验证码发送地址
			try {
				// tell is URL-encoded, while imei is appended as is; type is always 1 for this
				// request.
				String url = "http://www.app-server.example/ronglianController/sendMeg?tel="+URLEncoder.encode(tell, "UTF-8")+"&imei="+imei+"&type="+1;
				getSendCode(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void getSendCode(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		
		OkHttpUtil.enqueue(request, new Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				// A non-2xx reply posts no message, so the user sees no toast and status1 and sid
				// keep their earlier values.
				if(response.isSuccessful()) {
					Regist regist = gson.fromJson(response.body().charStream(),Regist.class);
					status1 = regist.getStatus();
					// The sid is kept for the later reset request.
					sid = regist.getSmsMessageSid();
					Message mesage = mHandler.obtainMessage();
					mesage.what = RESPONSE_RESULT_CODE;
					mHandler.sendMessage(mesage);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException arg1) {
				// A network failure counts as a failed send (1) so the handler shows the failure
				// toast.
				status1 = 1;
				mHandler.sendEmptyMessage(RESPONSE_RESULT_CODE);
			}
		});
	}

	class RegistThread implements Runnable {

		@Override
		public void run() {

			// 重置密码地址
			try {
				// Phone, password and code are URL-encoded; imei and sid are appended as is, so a
				// reset before any code reply sends the text "null" as smsMessageSid.
				String url = "http://www.app-server.example/user/reset_pwd?tel=" + URLEncoder.encode(tell, "UTF-8")+ "&password=" + URLEncoder.encode(pwd, "UTF-8") + "&checknum=" + URLEncoder.encode(sure, "UTF-8") + "&imei="+ imei + "&smsMessageSid=" + sid;
				getRegistInfo(url);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	public void getRegistInfo(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		
		OkHttpUtil.enqueue(request, new Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				// As with the code request, a non-2xx reply produces no message and no toast.
				if (response.isSuccessful()) {
					Regist regist = gson.fromJson(response.body().charStream(),Regist.class);
					status = regist.getStatus();
					Message message = mHandler.obtainMessage();
					message.what = RESPONSE_RESULT;
					mHandler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException arg1) {
				// A network failure is reported as status 0, the same toast as a failed reset.
				status = 0;
				mHandler.sendEmptyMessage(RESPONSE_RESULT);
			}
		});
		
	}

}
