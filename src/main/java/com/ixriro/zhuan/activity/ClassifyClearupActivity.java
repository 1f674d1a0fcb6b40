/*
 * Shows a pull-up-paged list of games fetched from a server and opens a detail screen for a tapped
 * game. onCreate builds an encoded user token, then the title bar and list, and starts the first
 * fetch. Each later pull-up starts another fetch. Each fetch runs HotThread, which builds the URL
 * from page and calls getHot. getHot's callback posts either the parsed batch or a failure to
 * mHandler. mHandler appends the batch to hotList, which the adapter displays, and ends the
 * refresh; onDestroy nulls hotList so that late results are dropped.
 */
package com.ixriro.zhuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.adapter.HomeGLAdapter;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Total;
import com.ixriro.zhuan.utils.Base64Encoder;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClassifyClearupActivity extends BaseActivity{

    /**
     * Message codes that getHot's callback posts and mHandler switches on; the success message
     * also carries the fetched list in obj.
     */
    private static final int REQUEST_SUCCESS = 0x001;
    private static final int REQUEST_FAIL = 0x002;
    private HomeGLAdapter adapter;
    /**
     * Backing list shared with the adapter. It only grows, by whole fetched batches, and its size
     * sets page before each pull-up. It is null once onDestroy has run.
     */
    private List<Total> hotList = new ArrayList<>();
    private PullToRefreshListView listView;
    /**
     * Sent as the page query parameter: 0 on the first load, then the number of games already
     * shown, e.g. 20 after two batches of 10.
     */
    private int page = 0;
    /**
     * Token appended to every game URL as the zkg parameter; set once in onCreate before any click
     * can use it.
     */
    private String encode;
    private String name;

    /**
     * Created with the activity on the main thread, so messages posted from the network callback
     * are handled there, where the list and views may be touched.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUEST_SUCCESS:
                    // The activity may already be destroyed when the response arrives
                    if (hotList == null) {
                        break;
                    }
                    // Appends rather than replaces, so each pull-up adds the next batch below the
                    // games already shown.
                    hotList.addAll((List<Total>) msg.obj);
                    adapter.notifyDataSetChanged();
                    // Stops the pull-up spinner; the failure branch does this too so the list
                    // never stays stuck in refreshing state.
                    listView.onRefreshComplete();
                    break;
                case REQUEST_FAIL:
                    if (hotList == null) {
                        break;
                    }
                    Toast.makeText(ClassifyClearupActivity.this, "连接服务器失败！", Toast.LENGTH_SHORT).show();
                    listView.onRefreshComplete();
                    break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beincommonuse);
        name = SharePerUtils.getString(ClassifyClearupActivity.this,"userName","");
        // The saved user name plus a fixed suffix is Base64-encoded via Base64Encoder; this must
        // run before initView so encode is ready for item clicks.
        encode = Base64Encoder.encode(name+"YOUR_SALT_HERE");
        initView();
    }

    private void initView() {
    	new TitleBuilder(this).setTitleTextInt(R.string.str_classify_clearup)
         .setLeftImage(R.drawable.leftarrow)
         .setLeftOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				finish2Activity();
 			}
 		}).build();
        // Needs setContentView to have run first, and must be set before initData attaches the
        // adapter and listeners.
        listView = (PullToRefreshListView) findViewById(R.id.lv_beInCommonUse);
        initData();
    }

    private void initData() {
        adapter = new HomeGLAdapter(ClassifyClearupActivity.this, hotList);
        listView.setAdapter(adapter);
        // Only the pull-up gesture at the end of the list fires onRefresh, so the list loads more
        // rather than reloading from the top.
        listView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            	// Taken on the main thread before the worker starts, so the next request asks for
            	// games after the ones already listed.
            	page = hotList.size();
                new Thread(new HotThread()).start();
            }
        });

        /*
         * 监听 item 点击 position - 1 因为pull to refresh 添加了item 的viewType
         */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
            	
            	Total gameTotal = hotList.get(position-1);
            	Intent intent = new Intent();
            	intent.putExtra("game_name", gameTotal.getGamename());
            	intent.putExtra("game_des", gameTotal.getGamedec());
            	// The game URL is followed by ?zkg= and the per-user token, so the detail screen
            	// receives an address tied to this user.
            	intent.putExtra("game_address", gameTotal.getGameurl()+"?zkg="+encode);
            	intent.putExtra("game_icon", gameTotal.getGameimg());
            	intent.putExtra("game_bg", gameTotal.getGamebakimg());
            	intent.putExtra("game_id", gameTotal.getId());
            	
            	// The award extra is 0 when the game has no gold count, otherwise that count.
            	if(gameTotal.getGoldnum() == 0){
            		intent.putExtra("award", 0);
            	}else{
            		intent.putExtra("award", gameTotal.getGoldnum());
            	}
            	intent.setClass(ClassifyClearupActivity.this, GameDetailsActivity.class);
            	startActivity(intent);
            	// Swaps the default transition for the app's slide animations; it has to follow
            	// startActivity.
            	overridePendingTransition(R.anim.right_center, R.anim.center_left);
            }
        });

        // First load, with page still 0.
        new Thread(new HotThread()).start();
    }

    class HotThread implements Runnable {

        @Override
        public void run() {
            // Built when the thread runs, so it reads page as set just before; gametype is fixed
            // at 4 here, while the other classify screens send 1 to 3.
            String url = "http://games.example/myGameController/find_gametype?page="+page+"&gametype=4";
            try {
                // Only builds and queues the request; the result comes back later through getHot's
                // callback.
                getHot(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a GET request and queues it through OkHttpUtil.enqueue. The callback parses a 2xx
     * JSON body into ListAll and posts its list. A non-2xx status or a network failure posts
     * REQUEST_FAIL instead.
     */
    public void getHot(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Callback callback = new Callback() {

            @Override
            public void onResponse(Response response) throws IOException {
                Gson gson = new Gson();
                if (response.isSuccessful()) {
                    ListAll beans = gson.fromJson(response.body().charStream(),
                            ListAll.class);
                    Message msg = mHandler.obtainMessage();
                    msg.what = REQUEST_SUCCESS;
                    // Only the batch list from ListAll travels to mHandler, which casts it back to
                    // List<Total>.
                    msg.obj = beans.getDate();
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(REQUEST_FAIL);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                mHandler.sendEmptyMessage(REQUEST_FAIL);
            }
        };
        OkHttpUtil.enqueue(request, callback);
    }

    @Override
    protected void onDestroy() {
        // Nulled before super.onDestroy; this null is the signal mHandler tests before touching
        // the list or views.
        hotList=null;
        super.onDestroy();
    }
    
}
