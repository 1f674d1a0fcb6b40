/*
 * Screen for redeeming points. The user picks an option from a list, enters an account twice and
 * submits. onCreate reads the title and exchange mode from the intent, and the user name and
 * available points from preferences. The list click stores the amount and cost, and onClick
 * validates the input and starts a background request. The network callback writes the server
 * status into a field and posts a message, so the handler, on the main thread, deducts the cost,
 * saves the new balance and shows a toast.
 */
package com.ixriro.zhuan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.adapter.ExchangeAdapter;
import com.ixriro.zhuan.bean.Regist;
import com.ixriro.zhuan.constants.Url;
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
 * 兑换：type 为标题，flag 为兑换方式（同 ExchangeAdapter）
 */
public class ExchangeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Message codes posted from the OkHttp callback to mHandler.
	 */
	private static final int EXCHANGE_RESULT = 1;
	private static final int EXCHANGE_FAIL = 2;
	private TextView ed_type, ed_useEb;
	private EditText ed_number, ed_surenumber;
	private String name, imei, number, money;
	private int flag;
	/**
	 * -1 means no option has been chosen yet; onClick refuses to submit until a list click sets
	 * it.
	 */
	private int cost = -1;
	/**
	 * Available points, loaded from preferences and written back after each successful exchange.
	 */
	private long useRich;
	/**
	 * Written by the network callback before it posts EXCHANGE_RESULT, and read by the handler; 1
	 * means success.
	 */
	private int status;

	/**
	 * Runs on the main thread, so view updates and toasts happen here rather than in the OkHttp
	 * callback.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case EXCHANGE_RESULT:
				if (status == 1) {
					// Deducts locally instead of fetching the balance again: with 500 points and a
					// cost of 100, both the screen and the preferences show 400.
					useRich -= cost;
					SharePerUtils.putLong(ExchangeActivity.this, "useRich", useRich);
					ed_useEb.setText(String.valueOf(useRich));
					Toast.makeText(ExchangeActivity.this, "兑换成功，请等待处理", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ExchangeActivity.this, "兑换失败", Toast.LENGTH_SHORT).show();
				}
				break;
			case EXCHANGE_FAIL:
				Toast.makeText(ExchangeActivity.this, "连接服务器失败！", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange);
		String type = getIntent().getStringExtra("type");
		// 0 when the extra is absent; passed to the adapter to choose its options and sent to the
		// server as ex_way.
		flag = getIntent().getIntExtra("flag", 0);
		name = SharePerUtils.getString(this, "userName", "");
		imei = Utils.getImei(this);
		useRich = SharePerUtils.getLong(this, "useRich", 0L);
		new TitleBuilder(this).setTitleText(type).setLeftImage(R.drawable.leftarrow)
				.setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish2Activity();
					}
				}).build();
		ed_type = (TextView) findViewById(R.id.ed_type);
		ed_useEb = (TextView) findViewById(R.id.ed_useEb);
		ed_number = (EditText) findViewById(R.id.ed_number);
		ed_surenumber = (EditText) findViewById(R.id.ed_surenumber);
		ed_type.setText(type);
		ed_useEb.setText(String.valueOf(useRich));
		findViewById(R.id.ed_submit).setOnClickListener(this);
		ListView exchange_lv = (ListView) findViewById(R.id.exchange_lv);
		exchange_lv.setAdapter(new ExchangeAdapter(this, flag));
		exchange_lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		exchange_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 选项的标题如“Q币10个”，其中的数字即兑换数额；右侧为所需积分
				String title = ((TextView) view.findViewById(R.id.tv_item)).getText().toString();
				// Drops every non-digit, so a title such as "话费30元" yields money "30"; a title
				// with no digits yields an empty string.
				money = title.replaceAll("\\D", "");
				// The right-hand text must be a plain integer for parseInt to accept it.
				cost = Integer.parseInt(((TextView) view.findViewById(R.id.tv_shu_item)).getText().toString());
				ed_type.setText(title);
			}
		});
	}

	@Override
	public void onClick(View v) {
		number = ed_number.getText().toString().trim();
		String sureNumber = ed_surenumber.getText().toString().trim();
		// Checks run in this order and stop at the first failure; the balance check compares
		// against the locally cached points.
		if (cost < 0) {
			Toast.makeText(this, "请选择兑换项目", Toast.LENGTH_SHORT).show();
		} else if (number.equals("")) {
			Toast.makeText(this, "请输入兑换账号", Toast.LENGTH_SHORT).show();
		} else if (!number.equals(sureNumber)) {
			Toast.makeText(this, "两次输入的账号不一致", Toast.LENGTH_SHORT).show();
		} else if (cost > useRich) {
			Toast.makeText(this, "可用积分不足", Toast.LENGTH_SHORT).show();
		} else {
			// OkHttpUtil queues the request asynchronously, so this thread only builds the URL and
			// returns.
			new Thread(new ExchangeThread()).start();
		}
	}

	class ExchangeThread implements Runnable {
		@Override
		public void run() {
			try {
				// The account is the only value passed through URLEncoder, so spaces or & typed
				// into it reach the server as part of the account.
				String url = Url.EXCHANGE + "name=" + name + "&imsi=" + imei + "&ex_way=" + flag + "&money=" + money
						+ "&points=" + cost + "&account=" + URLEncoder.encode(number, "UTF-8");
				Request request = new Request.Builder().url(url).build();
				OkHttpUtil.enqueue(request, new Callback() {
					@Override
					public void onFailure(Request request, IOException e) {
						mHandler.sendEmptyMessage(EXCHANGE_FAIL);
					}

					@Override
					public void onResponse(Response response) throws IOException {
						if (response.isSuccessful()) {
							// Keeps only the status of the parsed Regist; it must be set before
							// the message is sent, because the handler reads it.
							status = new Gson().fromJson(response.body().charStream(), Regist.class).getStatus();
							mHandler.sendEmptyMessage(EXCHANGE_RESULT);
						} else {
							mHandler.sendEmptyMessage(EXCHANGE_FAIL);
						}
					}
				});
			} catch (IOException e) {
				// Only an unsupported charset throws here, and UTF-8 is always supported; no toast
				// is shown on this path.
				e.printStackTrace();
			}
		}
	}
}
