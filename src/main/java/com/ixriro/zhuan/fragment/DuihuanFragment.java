/*
 * Shows the exchange screen: a title bar, a banner ad, a row of tappable options and a list of
 * this device's past exchange records. onCreateView reads the device id and the ad ids before
 * initView, because initView uses them to build the ad and the record request. initView attaches
 * the adapter to an empty list and starts a thread that calls getDui. The request callback stores
 * the parsed records in the record field and posts a message. mHandler then copies them into the
 * adapter's list, so that list is only changed on the handler's thread.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.ixriro.zhuan.BaseFragment;
import com.ixriro.zhuan.activity.ExchangeActivity;
import com.ixriro.zhuan.activity.QzhuanActivity;
import com.ixriro.zhuan.adapter.ExchangeRecordAdapter;
import com.ixriro.zhuan.bean.ExchangeRecord;
import com.ixriro.zhuan.bean.ListAll;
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
import java.util.ArrayList;
import java.util.List;

public class DuihuanFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Message codes posted to mHandler; only RESULT_NONULL has a case there, so RESULT_FAIL
	 * changes nothing on screen.
	 */
	private final static int RESULT_NONULL = 1;
	private final static int RESULT_FAIL = 2;
	private View view;	
	private ExchangeRecordAdapter adapter;
	/**
	 * The list handed to the adapter; it is refilled in place (clear, then addAll) so the adapter
	 * keeps pointing at the same instance.
	 */
	private List<ExchangeRecord> list = new ArrayList<ExchangeRecord>();
	private LinearLayout duihuan_qzhuan,qb,huafei,zhifubao,duihuan_weixin,duihuan_huiyuan;
	/**
	 * Records from the latest successful response, written on the callback thread and read by
	 * mHandler after the message arrives.
	 */
	private List<ExchangeRecord> record;
	private String imei;
	private ListView listview;
	private ImageView duihuan_none;
	private String appid,adid;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated against the hosting activity with no parent, so the container argument is not
		// used.
		view = View.inflate(activity, R.layout.frag_search, null);
		// Device id, sent as the imsi query parameter of the record request.
		imei = Utils.getImei(activity);
		appid = SharePerUtils.getString(activity, "appid", "");
		adid = SharePerUtils.getString(activity, "adid", "");
		initView();
		return view;
	}

	private void initView() {
		TitleBuilder tb = new TitleBuilder(view);
		tb.setTitleText("兑换").build();
		LinearLayout liner19 = (LinearLayout) view.findViewById(R.id.liner19);
		// The app id is applied before the AdView is constructed with the slot id; both values
		// were read from shared preferences in onCreateView.
		AdView.setAppSid(activity, appid); // 设置APPID
		AdView adView = new AdView(activity, adid); // 设置广告位ID
		// 将adView添加到父控件中(注：该父控件不一定为您的根控件，只要该控件能通过addView能添加广告视图即可)
		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, // 宽
				RelativeLayout.LayoutParams.WRAP_CONTENT); // 高
		rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		liner19.addView(adView, rllp);
		
		duihuan_qzhuan = (LinearLayout) view.findViewById(R.id.duihuan_qzhuan);
		duihuan_qzhuan.setOnClickListener(this);
		zhifubao = (LinearLayout) view.findViewById(R.id.zhifubao);
		zhifubao.setOnClickListener(this);
		qb = (LinearLayout) view.findViewById(R.id.qb);
		qb.setOnClickListener(this);
		huafei = (LinearLayout) view.findViewById(R.id.huafei);
		huafei.setOnClickListener(this);
		duihuan_weixin = (LinearLayout) view.findViewById(R.id.duihuan_weixin);
		duihuan_weixin.setOnClickListener(this);
		duihuan_huiyuan = (LinearLayout) view.findViewById(R.id.duihuan_huiyuan);
		duihuan_huiyuan.setOnClickListener(this);
		listview = (ListView) view.findViewById(R.id.jilu_listview);
		duihuan_none = (ImageView) view.findViewById(R.id.duihuan_none);
		// The empty-records image is shown at startup.
		duihuan_none.setVisibility(View.VISIBLE);
		//预加载用户兑换记录
		adapter = new ExchangeRecordAdapter(activity, list);
		// The adapter is attached while the list is still empty; later results fill this same
		// list.
		listview.setAdapter(adapter);
		DuiThread duiThread = new DuiThread();
		Thread thread = new Thread(duiThread);
		thread.start();
	}
	/**
	 * Bound to the thread that constructs the fragment, so list and adapter updates run there
	 * rather than on the network callback thread.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case RESULT_NONULL:
				// Clearing first means a repeated load replaces the old rows instead of appending
				// duplicates.
				list.clear();
				list.addAll(record);
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		// One intent is filled by the matching branch; the ExchangeActivity branches pair a label
		// extra "type" with a numeric "flag": zhifubao 1, huafei 0, qb 2, duihuan_huiyuan 4.
		Intent intent = new Intent();
		// A view id with no case falls through the switch and starts nothing.
		switch (v.getId()) {
		case R.id.duihuan_qzhuan:
			intent.setClass(activity, QzhuanActivity.class);
			activity.startActivity(intent);
			// Each branch calls overridePendingTransition right after startActivity, which is when
			// the slide animation must be set.
			activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			break;
		case R.id.zhifubao:
			intent.setClass(activity, ExchangeActivity.class);
			intent.putExtra("type", "支付宝提现");
			intent.putExtra("flag", 1);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			break;
		case R.id.huafei:
			intent.setClass(activity, ExchangeActivity.class);
			intent.putExtra("type", "话费充值");
			intent.putExtra("flag", 0);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			break;
		case R.id.qb:
			intent.setClass(activity, ExchangeActivity.class);
			intent.putExtra("type", "Q币充值");
			intent.putExtra("flag", 2);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			break;
		case R.id.duihuan_huiyuan:
			intent.setClass(activity, ExchangeActivity.class);
			intent.putExtra("type", "会员充值");
			intent.putExtra("flag", 4);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			break;
		
		}
		
	}
	/**
	 * Builds the record URL from the device id and the key from Utils.getkey, then hands it to
	 * getDui; an IOException is only printed.
	 */
	class DuiThread implements Runnable{
		@Override
		public void run() {
			String appkey = Utils.getkey();
			String url = "http://www.rankserver.example/user/checkRecord?imsi="+imei+"&appkey=" + appkey;
			try {
				getDui(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
/**
 * Parses the body into ListAll and publishes its record list in the record field before sending
 * RESULT_NONULL, so the handler reads it after the write. A non-successful response sends nothing,
 * and a transport failure sends RESULT_FAIL.
 */
void getDui(String url) throws IOException{
		
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new Callback() {
			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					ListAll listall = gson.fromJson(response.body().charStream(),
							ListAll.class);
					record = listall.getRecord();
					// obtainMessage takes a pooled Message whose target is already mHandler.
					Message msg = mHandler.obtainMessage();
					msg.what = RESULT_NONULL;
					mHandler.sendMessage(msg);
				}
			}
			@Override
			public void onFailure(Request request, IOException arg1) {
				Message msg = mHandler.obtainMessage();
				msg.what = RESULT_FAIL;
				mHandler.sendMessage(msg);	
			}
		});
	}

}
