/*
 * Shows a pull-up-to-load list of recommended games. onCreate Base64-encodes the stored user name
 * with a suffix into encode, and initData attaches an adapter over recommendList and starts the
 * first fetch. RecommendThread builds a paged URL on a new thread and getRecomment enqueues it.
 * The callback posts the parsed items or a failure code to mHandler, which appends on the main
 * thread. Tapping an item opens GameDetailsActivity, and onDestroy nulls the list so late results
 * are ignored.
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
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity {

    private PullToRefreshListView listView;
    private HomeGLAdapter adapter;
    /**
     * Backs the adapter and is appended to only by mHandler; its size is the page value for the
     * next request.
     */
    private List<Total> recommendList = new ArrayList<Total>();
    private static final int REQUEST_SUCCESS = 0x001;
    private static final int REQUEST_FAIL = 0x002;
    /**
     * Item count already loaded: with 15 items shown, the next pull sends page=15.
     */
    private int page = 0;
    private String name;
    private String encode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beincommonuse);
        name = SharePerUtils
                .getString(RecommendActivity.this, "userName", "");
        // Computed once per screen and appended to each game URL as the zkg query value.
        encode = Base64Encoder.encode(name + "YOUR_SALT");
        initView();
    }

    private void initView() {
        new TitleBuilder(this).setTitleTextInt(R.string.home_mid_three)
                .setLeftImage(R.drawable.leftarrow)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish2Activity();
                    }
                }).build();
        listView = (PullToRefreshListView) findViewById(R.id.lv_beInCommonUse);
        initData();
    }


    private void initData() {
        adapter = new HomeGLAdapter(this, recommendList);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Read on the main thread right before the worker starts, so page reflects
                // everything mHandler has appended.
                page = recommendList.size();
                RecommendThread recommendThread = new RecommendThread();
                Thread thread = new Thread(recommendThread);
                thread.start();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the list's header row, so the data index is one less: position 3
                // reads recommendList.get(2).
                Total gameBean = recommendList.get(position - 1);
                Intent intent = new Intent();
                intent.putExtra("game_name", gameBean.getGamename());
                intent.putExtra("game_des", gameBean.getGamedec());
                // A game URL u becomes u?zkg= followed by encode.
                intent.putExtra("game_address", gameBean.getGameurl() + "?zkg=" + encode);
                intent.putExtra("game_icon", gameBean.getGameimg());
                intent.putExtra("game_bg", gameBean.getGamebakimg());
                intent.putExtra("game_id", gameBean.getId());
                if (gameBean.getGoldnum() == 0) {
                    intent.putExtra("award", 0);
                } else {
                    intent.putExtra("award", gameBean.getGoldnum());
                }
                intent.setClass(RecommendActivity.this, GameDetailsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_center, R.anim.center_left);
            }
        });
        // First load with page still 0, so this requests page=0.
        RecommendThread recommendThread = new RecommendThread();
        Thread thread = new Thread(recommendThread);
        thread.start();
    }

    /**
     * Bound to the main thread at construction, so list and view updates happen here and nowhere
     * on the network thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUEST_SUCCESS:
                    // the list is released in onDestroy; a late response is dropped
                    if (recommendList == null) {
                        break;
                    }
                    // Appends the list carried in msg.obj, redraws through the adapter, and ends
                    // the pull indicator so another pull can start.
                    recommendList.addAll((List<Total>) msg.obj);
                    adapter.notifyDataSetChanged();
                    listView.onRefreshComplete();
                    break;
                case REQUEST_FAIL:
                    if (recommendList == null) {
                        break;
                    }
                    // Shows a connection-failed toast and still ends the pull indicator, so the
                    // user can pull again with the same page value.
                    Toast.makeText(RecommendActivity.this, "连接服务器失败！", Toast.LENGTH_SHORT).show();
                    listView.onRefreshComplete();
                    break;
            }

        }
    };

    class RecommendThread implements Runnable {

        @Override
        public void run() {
            // Uses page as it stands when run() executes.
            String url = "http://www.api.example/myGameController/find_recommend?page=" + page;

            try {
                getRecomment(url);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns right after enqueueing. Because the callback runs off the main thread, it only posts
     * to mHandler: the parsed items on a successful status, and REQUEST_FAIL on a non-success
     * status or a transport failure.
     */
    public void getRecomment(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
            @Override
            public void onResponse(Response response) throws IOException {
                Gson gson = new Gson();
                if (response.isSuccessful()) {
                    ListAll listall = gson.fromJson(
                            response.body().charStream(), ListAll.class);
                    Message msg = mHandler.obtainMessage();
                    msg.what = REQUEST_SUCCESS;
                    msg.obj = listall.getDate();
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(REQUEST_FAIL);
                }
            }

            @Override
            public void onFailure(Request arg0, IOException arg1) {
                mHandler.sendEmptyMessage(REQUEST_FAIL);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Any result still in flight reaches mHandler after this, finds the list null and is
        // skipped.
        recommendList = null;
        super.onDestroy();
    }
}
