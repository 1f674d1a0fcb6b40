/*
 * Shows the games stored in the local database as a grid of favourites. On view creation it builds
 * the zkg token from the saved user name, binds an adapter to list and loads every row on a
 * background thread; mHandler then copies the result into list on its own thread. Tapping an item
 * opens its details with the token appended to the game URL, and a long press toggles delete
 * buttons in the adapter.
 */
package com.ixriro.zhuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.ixriro.zhuan.activity.GameDetailsActivity;
import com.ixriro.zhuan.adapter.CollectionAdapter;
import com.ixriro.zhuan.bean.Total;
import com.ixriro.zhuan.utils.Base64Encoder;
import com.ixriro.zhuan.utils.DbUtils;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.dallefen.antgame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：收藏游戏列表界面
 * 
 */
public class MyCollectionFragment extends Fragment {
	private GridView collection_gv;
	private View view;
	private CollectionAdapter adapter;
	/**
	 * One flag for the whole grid, passed to the adapter on each long press.
	 */
	private boolean isShowDelete = false;// 不显示删除按钮
	private DbUtils dbUtils;
	private String name;
	private String encode;
	/**
	 * list backs the adapter and changes only in mHandler; all holds the raw query result handed
	 * from the worker thread.
	 */
	private List<Total> list=new ArrayList<Total>();
	private List<Total> all;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = View.inflate(getActivity(), R.layout.frag_collection, null);
		dbUtils=new DbUtils(getActivity());
		name = SharePerUtils.getString(getActivity(),
				"userName", "");
		encode = Base64Encoder.encode(name + "SALT_PLACEHOLDER");
		initView();
		return view;
	}

	private void initView() {
		collection_gv=(GridView) view.findViewById(R.id.collection_gv);
		adapter=new CollectionAdapter(getActivity(), list);
		collection_gv.setAdapter(adapter);
		collection_gv
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Total gameBean =list.get(position);
						Intent intent = new Intent();
						intent.putExtra("game_name", gameBean.getGamename());
						intent.putExtra("game_des", gameBean.getGamedec());
						intent.putExtra("game_address", gameBean.getGameurl()+"?zkg="+encode);
						intent.putExtra("game_icon", gameBean.getGameimg());
						intent.putExtra("game_bg", gameBean.getGamebakimg());
						intent.putExtra("game_id", gameBean.getId());
						intent.setClass(getActivity(),
								GameDetailsActivity.class);
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.right_center,
								R.anim.center_left);
					}
				});
		// 设置长按监听事件
		collection_gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Any long press flips the flag, whichever item was pressed.
				if (isShowDelete) {
					// 已显示则隐藏删除按钮
					isShowDelete = false;
				} else {
					isShowDelete = true;
				}
				adapter.setIsShowDelete(isShowDelete);
				return true;
			}
		});
		queryGameList();
	}
	
	/**
	 * 查询本地游戏信息
	 */
	private void queryGameList() {
		/**
		 * 子线程中查询数据库
		 */
		new Thread(){
			public void run() {
				// The query runs off the main thread; only a message code is posted, and the
				// handler reads all afterwards.
				all = dbUtils.findAll();
				Message msg=mHandler.obtainMessage();
				msg.what=1;
				mHandler.sendMessage(msg);
			};
		}.start();
	}
	
	// 使用handler异步更新数据
	private Handler mHandler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// 查询完成
			case 1:
				// Skips the update if the fragment is detached by the time the query finishes,
				// since Toast needs the activity.
				if(getActivity()==null) break;
				if(all.size()==0){
					Toast.makeText(getActivity(), "您还没有收藏任何游戏哦，赶快去收藏自己喜欢的游戏吧！", Toast.LENGTH_SHORT).show();
				}
				// Clearing and then adding replaces the contents but keeps the same list object
				// the adapter holds.
				list.clear();
				list.addAll(all);
				adapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		};
	};
}
