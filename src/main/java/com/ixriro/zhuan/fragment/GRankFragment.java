/*
 * Hosts two ranking pages, an EDGameFragment and a WDGameFragment, in a ViewPager with a
 * two-button RadioGroup and two indicator views. Tapping a button moves the pager, and swiping the
 * pager checks the matching button, so both paths recolor the buttons through changeTextColor and
 * toggle the indicators. The fragment also holds requests for a game score list and for the user's
 * own placement. Their callbacks store results in gameRanks or mingci and post codes, which
 * mHandler turns into list updates, rank text or a failure toast.
 */
package com.ixriro.zhuan.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixriro.zhuan.BaseFragment;
import com.ixriro.zhuan.adapter.AddGameAdapter;
import com.ixriro.zhuan.adapter.GameRankAdapter;
import com.ixriro.zhuan.bean.GameRank;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GRankFragment extends BaseFragment{
	private View view,left_view,right_view;
	private String name,broad;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private AddGameAdapter adapter;
	private GameRankAdapter adapter1;
	private ViewPager game_viewPager;
	private RadioGroup game_rg;
	private RadioButton game_ed,game_wd ;
	private List<GameRank> gameRanks;
	private List<GameRank> list = new ArrayList<GameRank>();
	private PullToRefreshListView lv_message;
	/**
	 * Passed to getScoreJilu as its page argument.
	 */
	private int page = 0;
	/**
	 * Placement from the server; 0 is shown as the no-rank text.
	 */
	private int mingci = 0;
	private TextView rank_rank,rank_broad;
	private static final int RESULT_NONULL = 1;
	private static final int RESULT_FAIL = 2;
	private static final int RESULT_MINGCI = 3;
	private String appid,adid;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = View.inflate(activity, R.layout.frag_rank1, null);
		// The saved user name becomes the name parameter of the placement request.
		name = SharePerUtils.getString(activity, "userName", "");
		broad = SharePerUtils.getString(activity, "broad", "");
		appid = SharePerUtils.getString(activity, "appid", "");
		adid = SharePerUtils.getString(activity, "adid", "");
		initView();
		return view;
	}

	private void initView() {
		game_viewPager = (ViewPager) view.findViewById(R.id.game_viewPager1);
		game_rg = (RadioGroup) view.findViewById(R.id.game_rg1);
		game_ed = (RadioButton) view.findViewById(R.id.game_ed1);
		game_wd = (RadioButton) view.findViewById(R.id.game_wd1);
		left_view = view.findViewById(R.id.left_view1);
		right_view = view.findViewById(R.id.right_view1);
		// The initial state matches page 0: the left indicator is visible and the first button is
		// red.
		left_view.setVisibility(View.VISIBLE);
		game_ed.setTextColor(getResources().getColor(R.color.tab_red));
		initData();
		
	}

	private void initData() {
		EDGameFragment edGameFragment = new EDGameFragment();
		WDGameFragment wdGameFragment = new WDGameFragment();
		fragments.add(edGameFragment);
        fragments.add(wdGameFragment);
        // getChildFragmentManager is used because the two pages are nested inside this fragment.
        adapter = new AddGameAdapter(getChildFragmentManager(),fragments);
        game_viewPager.setAdapter(adapter);	
        game_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Comparing with the current item stops a loop. setCurrentItem leads to
				// onPageSelected, which calls game_rg.check, and if that fires this listener
				// again, the guard sees the page already matches and does nothing.
				int currentItem = game_viewPager.getCurrentItem();
				switch (checkedId) {
				case R.id.game_ed1:
					if (currentItem != 0) {
						game_viewPager.setCurrentItem(0);// setCurrentItem中填的是ViewPager的页面，也就是Fragment的位置，不是RadioButton的id
						changeTextColor(0);
						left_view.setVisibility(View.VISIBLE);
						right_view.setVisibility(View.GONE);
					}
					break;
				case R.id.game_wd1:
					if (currentItem != 1) {
						game_viewPager.setCurrentItem(1);
						changeTextColor(1);
						left_view.setVisibility(View.GONE);
						right_view.setVisibility(View.VISIBLE);
					}
					break;

				default:
					break;
				}
			}
		});
        game_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Swipes arrive here; recoloring and checking the button keep the radio group in
				// step with the page that was reached by dragging.
				changeTextColor(position);
				switch (position) {
				case 0:
					game_rg.check(R.id.game_ed1);
					left_view.setVisibility(View.VISIBLE);
					right_view.setVisibility(View.GONE);
					break;
				case 1:
					game_rg.check(R.id.game_wd1);
					left_view.setVisibility(View.GONE);
					right_view.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
        
	}
	/**
	 * Both buttons are reset to gray first, so positions 0 and 1 leave exactly one red button and
	 * any other position leaves none.
	 */
	private void changeTextColor(int position){
		game_ed.setTextColor(getResources().getColor(R.color.txt_gray));
		game_wd.setTextColor(getResources().getColor(R.color.txt_gray));
		switch (position) {
		case 0:
			game_ed.setTextColor(getResources().getColor(R.color.tab_red));
			break;
		case 1:
			game_wd.setTextColor(getResources().getColor(R.color.tab_red));
			break;

		default:
			break;
		}
	}
	/**
	 * Starts the score-list request on a new thread.
	 */
	private void LoadData() {
		ScoreJiluThread scoreJiluThread = new ScoreJiluThread();
		Thread thread = new Thread(scoreJiluThread);
		thread.start();
	
	}
	// 异步加载数据
		class ScoreJiluThread implements Runnable {
			@Override
			public void run() {
				String url = "http://www.rankserver.example/game/obtainGame?id=15";
				try {
					getScoreJilu(url,page);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		class PrivateRankThread implements Runnable{

			@Override
			public void run() {
				
					// Asks for this user's placement by the saved userName.
					String url = "http://www.rankserver.example/game/getpaiming?name="+name+"&id=15";
					try {
						getPrivateRank(url);
					} catch (IOException e) {
						e.printStackTrace();
					}
				
			}
			
		}
	/**
	 * Stores the parsed game list in gameRanks, then posts RESULT_NONULL. Unsuccessful responses
	 * post nothing, and transport failures post RESULT_FAIL.
	 */
	void getScoreJilu(String url,int page) throws IOException{
		
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new Callback() {
			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					ListAll listAll = gson.fromJson(response.body().charStream(),
							ListAll.class);
					gameRanks = listAll.getGame();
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
	/**
	 * Parses the body as a single GameRank and keeps only its mingci for the RESULT_MINGCI
	 * message.
	 */
	void getPrivateRank(String url) throws IOException{
		
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new Callback() {
			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					GameRank gameRank = gson.fromJson(response.body().charStream(),GameRank.class);
					mingci = gameRank.getMingci();
					Message msg = mHandler.obtainMessage();
					msg.what = RESULT_MINGCI;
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
	/**
	 * Bound to the thread that constructs the fragment; it applies both requests' results to the
	 * views.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case RESULT_NONULL:
				// The list is refilled in place and the adapter is notified only when it exists.
				list.clear();
				list.addAll(gameRanks);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
					lv_message.onRefreshComplete();
				}
				break;
			case RESULT_MINGCI:
				// A zero placement shows the no-rank text; otherwise the number is appended, so
				// mingci 7 gives the label followed by 7.
				if (mingci == 0) {
					rank_rank.setText("个人排名：暂无");
				}else{
					rank_rank.setText("个人排名："+mingci);
				}
				break;
			// A failure from either request shows the toast and also resets the rank text to the
			// no-rank text.
			case RESULT_FAIL:
				Toast.makeText(activity, "连接服务器失败！", Toast.LENGTH_SHORT).show();
				rank_rank.setText("个人排名：暂无");
				break;
			default:
				break;
			}
		}
	};

}
