/*
 * Shows a ranking list of RichEntity rows fetched from the server. initView attaches the adapter
 * to an empty list, then starts a thread that calls getEDGame. The request callback parses the
 * body into ListAll, stores its rich-rank list in date and posts GAME_SUCEESS, or posts GAME_FAIL
 * when the request fails or the response is not successful. mHandler then copies date into
 * consumerList and refreshes the adapter, or shows a server-error toast.
 */
package com.ixriro.zhuan.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.ixriro.zhuan.adapter.RichAdapter;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.RichEntity;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EDGameFragment extends Fragment {
	private View view;
	private ListView edgame_lv;
	/**
	 * Latest parsed list, handed from the callback to mHandler through this field.
	 */
	private List<RichEntity> date;
	private RichAdapter adapter;
	/**
	 * The adapter's backing list, only changed inside mHandler.
	 */
	private List<RichEntity> consumerList = new ArrayList<RichEntity>();
	private static final int GAME_SUCEESS = 1;
	private static final int GAME_FAIL = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = View.inflate(getActivity(), R.layout.fragemt_edgame, null);
		initView();
		return view;
	}
	private void initView(){
		edgame_lv = (ListView) view.findViewById(R.id.edgame_lv);
		adapter = new RichAdapter(getActivity(),consumerList);
		edgame_lv.setAdapter(adapter);
		EDGameThread gameThread = new EDGameThread();
			Thread thread = new Thread(gameThread);
			thread.start();
	}
	public void getEDGame(String url) throws IOException{
		
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new Callback() {
			@Override
			public void onFailure(Request arg0, IOException e) {
				Message msg = mHandler.obtainMessage();
				msg.what = GAME_FAIL;
				mHandler.sendMessage(msg);	
			}
			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					// string() reads the whole body into memory before Gson parses it.
					ListAll listAll = gson.fromJson(response.body().string(),
							ListAll.class);
					date = listAll.getRich_rank();
					Message msg = mHandler.obtainMessage();
					msg.what = GAME_SUCEESS;
					mHandler.sendMessage(msg);
				}else{
					Message msg = mHandler.obtainMessage();
					msg.what = GAME_FAIL;
					mHandler.sendMessage(msg);	
				}	
			}
		});
	}
	/**
	 * Created as a field, so it is bound to the thread that constructs the fragment, and UI
	 * updates run there.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GAME_SUCEESS:
				// clear then addAll keeps the same list instance that was given to the adapter.
				consumerList.clear();
				consumerList.addAll(date);
				adapter.notifyDataSetChanged();
				break;
            case GAME_FAIL:
				// Once the fragment is detached, getActivity() returns null, so the toast is
				// skipped rather than built with a null context.
				if (getActivity() == null) break;
				Toast.makeText(getActivity(), "服务器异常！", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};
	class EDGameThread implements Runnable{

		@Override
		public void run() {
			// The request carries no user data, so the list is the same for every user.
			String url = "http://www.rankserver.example/rank/richRank?";
			try {
				getEDGame(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
