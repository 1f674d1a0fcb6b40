/*
 * Lists games from the server and opens a detail screen for the one tapped. onCreateView reads the
 * user name and derives an encoded token from it, then initView wires up the list and starts
 * EDGameThread. That thread enqueues a request whose callback stores the parsed list in gamelist
 * and posts a code to mHandler. mHandler then copies the list into the adapter's list or shows an
 * error toast. A tap passes the chosen game's fields to GameDetailsActivity, with the token added
 * to the game address.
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
import android.widget.ListView;
import android.widget.Toast;

import com.ixriro.zhuan.activity.GameDetailsActivity;
import com.ixriro.zhuan.adapter.GameCenterAdapter;
import com.ixriro.zhuan.bean.Game;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.utils.Base64Encoder;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WDGameFragment extends Fragment {
    private View view;
    private ListView edgame_lv;
    private String name, encode;
    private GameCenterAdapter adapter;
    private List<Game> gamelist;
    /**
     * Backing list for the adapter, refilled in place by mHandler. gamelist only holds the latest
     * parsed response.
     */
    private List<Game> games = new ArrayList<Game>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = View.inflate(getActivity(), R.layout.fragemt_wdgame, null);
        name = SharePerUtils.getString(getActivity(), "userName", "");
        // Base64 of the user name joined with a fixed suffix, sent as the zkg parameter on every
        // game address. With no stored name only the suffix is encoded.
        encode = Base64Encoder.encode(name + "SALT_PLACEHOLDER");
        initView();
        return view;
    }

    private void initView() {
        edgame_lv = (ListView) view.findViewById(R.id.wdgame_lv);
        adapter = new GameCenterAdapter(getActivity(), games);
        edgame_lv.setAdapter(adapter);
        edgame_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has no header view, so position indexes games directly.
                Game gameBean = games.get(position);
                Intent intent = new Intent();
                intent.putExtra("game_name", gameBean.getGamename());// 游戏名称
                intent.putExtra("game_des", gameBean.getGamedec()); // 游戏描述
                intent.putExtra("game_address", gameBean.getUrl() + "?zkg=" + encode);// 游戏地址
                intent.putExtra("game_icon", gameBean.getGameimg());// 游戏图标
                intent.putExtra("game_bg", gameBean.getGamebaking());// 游戏背景
                intent.putExtra("game_id", gameBean.getId());// 游戏id
                // award carries the game's gold amount, and 0 when it has none.
                if (gameBean.getGoldnum() == 0) {
                    intent.putExtra("award", 0);
                } else {
                    intent.putExtra("award", gameBean.getGoldnum());// 游戏积分
                }
                intent.setClass(getActivity(), GameDetailsActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.right_center, R.anim.center_left);
            }
        });
        // The list is fetched once each time the view is created, since this fragment has no
        // refresh path.
        EDGameThread gameThread = new EDGameThread();
        Thread thread = new Thread(gameThread);
        thread.start();
    }

    private static final int GAME_SUCEESS = 1;
    private static final int GAME_FAIL = 2;
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GAME_FAIL:
                    // The fragment may already be detached when a failure arrives. In that case
                    // there is no activity to use as the toast's context.
                    if (getActivity() == null) break;
                    Toast.makeText(getActivity(), "服务器异常！", Toast.LENGTH_SHORT).show();
                    break;
                case GAME_SUCEESS:
                    games.clear();
                    // gamelist was set by onResponse just before this message was sent.
                    games.addAll(gamelist);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

    };

    class EDGameThread implements Runnable {
        @Override
        public void run() {
            String url = "http://www.server.example/game/getgameList?";
            try {
                getEDGame(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the body as ListAll and keeps its gamelist. A non-success status and a transport
     * failure both send GAME_FAIL.
     */
    public void getEDGame(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Message message = mHandler.obtainMessage();
                message.what = GAME_FAIL;
                mHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                Gson gson = new Gson();
                if (response.isSuccessful()) {
                    ListAll listAll = gson.fromJson(response.body().charStream(), ListAll.class);
                    gamelist = listAll.getGamelist();
                    Message message = mHandler.obtainMessage();
                    message.what = GAME_SUCEESS;
                    mHandler.sendMessage(message);
                } else {
                    Message message = mHandler.obtainMessage();
                    message.what = GAME_FAIL;
                    mHandler.sendMessage(message);
                }
            }

        });
    }
}
