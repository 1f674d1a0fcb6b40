/*
 * Shows the user's profile page: avatar, names, point totals and a fixed menu of actions. It
 * switches between a signed-in panel and a sign-in prompt. onCreateView reads identifiers from
 * preferences, builds the views and menu, and starts two fetches, one for points and one for
 * profile data. Each fetch's callback saves its results to preferences and posts a message to
 * mHandler, which fills the views. onStart reapplies the sign-in state and the cached name and
 * avatar each time the fragment starts, so values saved by an earlier profile fetch show up there
 * too.
 */
package com.ixriro.zhuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixriro.zhuan.BaseFragment;
import com.ixriro.zhuan.activity.CollectionActivity;
import com.ixriro.zhuan.activity.LoginActivity;
import com.ixriro.zhuan.activity.ScoreActivity;
import com.ixriro.zhuan.activity.UpdateInfoActivity;
import com.ixriro.zhuan.activity.UserInfoActivity;
import com.ixriro.zhuan.adapter.UserItemAdapter;
import com.ixriro.zhuan.bean.Rich;
import com.ixriro.zhuan.bean.UserInfo;
import com.ixriro.zhuan.bean.UserItem;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.Utils;
import com.ixriro.zhuan.widget.CircleImageView;
import com.ixriro.zhuan.widget.WrapHeightListView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserFragment extends BaseFragment implements View.OnClickListener {

	private View view;
	private CircleImageView iv_avatar;
	private TextView tv_allrich, tv_userich;
	private WrapHeightListView lv_user_items;
	private UserItemAdapter adapter;
	private List<UserItem> userItems;
	private ImageLoader imageLoader;
	private LinearLayout ll_userinfo, no_login;
	private TextView tv_subhead, tv_caption;
	/**
	 * imei is read from the device and identifies the user in both requests, and name is the
	 * stored user name.
	 */
	private String imei, name, appid, adid;
	private String nickName, tximg;
	/**
	 * Sign-in flag from preferences. 0 means not signed in, and logging out writes 0.
	 */
	private int isReg;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = View.inflate(getActivity(), R.layout.frag_user, null);
		imageLoader = ImageLoader.getInstance();// 初始化图片加载器
		imei = Utils.getImei(activity); // 获取手机IMEI号码
		name = SharePerUtils.getString(activity, "userName", "");
		appid = SharePerUtils.getString(activity, "appid", "");
		adid = SharePerUtils.getString(activity, "adid", "");
		initView();
		setItem();
		return view;
	}

	@Override
	public void onStart() {

		super.onStart();
		// Read here rather than in onCreateView, so values saved by getUserInfo or by other
		// screens show up whenever the fragment starts again.
		nickName = SharePerUtils.getString(activity, "nickName", "");
		tximg = SharePerUtils.getString(activity, "tximg", "");
		isReg = SharePerUtils.getInt(getActivity(), "isReg", 0);// 判断用户是否登录

		if (isReg == 0) {
			ll_userinfo.setVisibility(View.GONE);
			no_login.setVisibility(View.VISIBLE);
		} else {
			ll_userinfo.setVisibility(View.VISIBLE);
			no_login.setVisibility(View.GONE);
			imageLoader.displayImage(tximg, iv_avatar);
			// A nick name that is null, empty or the literal text "null" falls back to the user
			// name. mHandler code 4 applies the same rule.
			if (nickName != null && !nickName.equals("") && !nickName.equals("null")) {
				tv_subhead.setText(nickName);
			} else {
				tv_subhead.setText(name);
			}
			tv_caption.setText(name);
		}
	}

	private void initView() {
		ll_userinfo = (LinearLayout) view.findViewById(R.id.ll_userinfo);
		no_login = (LinearLayout) view.findViewById(R.id.no_login);
		iv_avatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
		tv_subhead = (TextView) view.findViewById(R.id.tv_subhead);
		tv_caption = (TextView) view.findViewById(R.id.tv_caption);
		tv_allrich = (TextView) view.findViewById(R.id.tv_allrich);
		tv_userich = (TextView) view.findViewById(R.id.tv_userich);
		TextView login_out = (TextView) view.findViewById(R.id.login_out);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.user_gg);
		login_out.setOnClickListener(this);
		no_login.setOnClickListener(this);
		ll_userinfo.setOnClickListener(this);
		lv_user_items = (WrapHeightListView) view.findViewById(R.id.lv_user_items);
		userItems = new ArrayList<UserItem>();
		adapter = new UserItemAdapter(activity, userItems);
		lv_user_items.setAdapter(adapter);
		lv_user_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions follow the order in which setItem adds entries. Position 0 checks the
				// rb_search radio button in the host activity, and positions 1 to 3 open the
				// collection, personal info and score list screens. Positions 4 to 6 have no
				// action here.
				switch (position) {
				case 0:
					((RadioButton) activity.findViewById(R.id.rb_search)).setChecked(true);
					break;
				case 1:
					nextToActivity(activity, CollectionActivity.class);
					break;
				case 2:
					nextToActivity(activity, UserInfoActivity.class);
					break;
				case 3:
					nextToActivity(activity, ScoreActivity.class);
					break;
				}
			}
		});

		// Both fetches start as soon as the views exist, whatever isReg holds. Their results reach
		// the views only through mHandler.
		RichThread richThread = new RichThread();
		Thread thread = new Thread(richThread);
		thread.start();
		UserInfoThread infoThread = new UserInfoThread();
		Thread infoWorker = new Thread(infoThread);
		infoWorker.start();
	}

	/**
	 * Adds seven entries. Their order defines the positions handled by the item click listener, so
	 * reordering them here means changing that switch as well.
	 */
	private void setItem() {

		userItems.add(new UserItem(true, R.drawable.user_e_exchange, "兑换", ""));
		userItems.add(new UserItem(false, R.drawable.user_collection, "我的收藏", ""));
		userItems.add(new UserItem(true, R.drawable.user_myinfo, "个人信息", ""));
		userItems.add(new UserItem(false, R.drawable.user_score_list, "积分列表", ""));
		userItems.add(new UserItem(false, R.drawable.user_suggest_fk, "意见反馈", ""));
		userItems.add(new UserItem(false, R.drawable.user_check_version, "检查更新", ""));
		userItems.add(new UserItem(true, R.drawable.user_about_our, "关于我们", ""));
		adapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_userinfo:
			startActivity(new Intent(activity, UpdateInfoActivity.class));
			activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			break;
		// Starts LoginActivity and finishes the host activity, which removes it from the back
		// stack.
		case R.id.no_login:
			startActivity(new Intent(activity, LoginActivity.class));
			activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			activity.finish();
			break;
		case R.id.login_out:
			startActivity(new Intent(activity, LoginActivity.class));
			// Clearing isReg before finishing means the next time this fragment starts, onStart
			// shows the sign-in prompt.
			SharePerUtils.putInt(activity, "isReg", 0);
			activity.finish();
			activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
			break;
		}
	}

	private static final int RICH_SUCESS = 1;
	private static final int RICH_FAIL = 2;
	/**
	 * Callbacks hand results over through msg.obj, and this handler applies them to the views.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// On failure both point counters show 0 rather than staying blank.
			case RICH_FAIL:
				tv_allrich.setText(String.valueOf(0));
				tv_userich.setText(String.valueOf(0));
				break;
			case RICH_SUCESS:
				Rich rich = (Rich) msg.obj;
				tv_allrich.setText(String.valueOf(rich.getPoints_total()));
				tv_userich.setText(String.valueOf(rich.getPoints_surplus()));
				break;
			// getUserInfo sends code 4 with the parsed UserInfo. The avatar is loaded from the
			// email field, which getUserInfo also saves under tximg for onStart.
			case 4: // 显示用户数据
				UserInfo info = (UserInfo) msg.obj;
				String nick = info.getNickName();
				if (nick != null && !nick.equals("") && !nick.equals("null")) {
					tv_subhead.setText(info.getNickName());
				} else {
					tv_subhead.setText(info.getName());
				}
				tv_caption.setText(info.getName());
				imageLoader.displayImage(info.getEmail(), iv_avatar);
				break;
			}
		}

	};

	class RichThread implements Runnable {

		@Override
		public void run() {

			String url = "http://www.server.example/user/checkPoint?imsi=" + imei + "&appkey=APP_KEY";
			try {
				getRich(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Parses the body as Rich, saves the total and remaining points under allRich and useRich,
	 * then posts the Rich object for display. A non-success status or a transport failure posts
	 * RICH_FAIL.
	 */
	public void getRich(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {

			@Override
			public void onFailure(Request request, IOException e) {
				Message msg = mHandler.obtainMessage();
				msg.what = RICH_FAIL;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					Rich rich = gson.fromJson(response.body().charStream(), Rich.class);
					// 存入积分总数
					SharePerUtils.putLong(activity, "allRich", rich.getPoints_total());
					SharePerUtils.putLong(activity, "useRich", rich.getPoints_surplus());
					// 将数据发送到主线程
					Message msg = mHandler.obtainMessage();
					msg.obj = rich;
					msg.what = RICH_SUCESS;
					mHandler.sendMessage(msg);
				} else {
					Message msg = mHandler.obtainMessage();
					msg.what = RICH_FAIL;
					mHandler.sendMessage(msg);
				}
			}
		});
	}

	class UserInfoThread implements Runnable {

		@Override
		public void run() {
			String url = "http://www.server.example/user/getUserData?name=" + name + "&imsi=" + imei;
			try {
				getUserInfo(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * On success it writes every profile field to preferences, including userName, which the other
	 * fragments read when they build their views, then posts the object with code 4. A non-success
	 * status or a failure leaves both the views and preferences unchanged.
	 */
	void getUserInfo(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					UserInfo userInfoBean = gson.fromJson(response.body().charStream(), UserInfo.class);
					SharePerUtils.putString(activity, "nickName", userInfoBean.getNickName());
					SharePerUtils.putString(activity, "tximg", userInfoBean.getEmail());
					SharePerUtils.putString(activity, "qq", userInfoBean.getQq());
					SharePerUtils.putString(activity, "alipay", userInfoBean.getAlipay());
					SharePerUtils.putString(activity, "phone", userInfoBean.getTel());
					SharePerUtils.putString(activity, "userName", userInfoBean.getName());

					// 将数据发送到主线程
					Message msg = mHandler.obtainMessage();
					msg.what = 4;
					msg.obj = userInfoBean;
					mHandler.sendMessage(msg);
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {

			}
		});
	}

}
