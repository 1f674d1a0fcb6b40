/*
 * Shows a game's detail screen: a header built from the launching intent's extras, a leaderboard
 * list, the user's own rank, an ad banner, a start button that opens the game's web view, and a
 * popup menu for sharing, rating and saving the game. initView starts two worker threads, and the
 * rating dialog's submit button starts a third; each thread makes one HTTP request through
 * OkHttpUtil.enqueue. Each callback stores its parsed result in a field (gameRanks, mingci or
 * status) and posts a message code to mHandler. The handler then updates the views on the main
 * thread. onCreate must fill the extras, shared preferences and dbUtils before initView runs,
 * because the threads build their URLs from id and name.
 */
package com.ixriro.zhuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AppActivity;
import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.bean.GameRank;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Regist;
import com.ixriro.zhuan.utils.DbUtils;
import com.ixriro.zhuan.utils.DisplayUtils;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.Utils;
import com.ixriro.zhuan.widget.CircleImageView;
import com.ixriro.zhuan.widget.GamelistPopuWindow;
import com.ixriro.zhuan.widget.VeterPopuWindow;
import com.ixriro.zhuan.widget.dialog.NiftyDialogBuilder;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.dallefen.antgame.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener both for its own buttons and for the star rows inside the rating
 * dialog, so a single onClick switch serves the screen and the dialog.
 */
public class GameDetailsActivity extends BaseActivity implements View.OnClickListener {
    private View headView;
    private ListView lv_gamerank;
    /**
     * Backing list for the adapter. It starts empty, so only the header and footer show until the
     * leaderboard response arrives, and it is changed only inside mHandler on the main thread.
     */
    private List<GameRank> list = new ArrayList<>();
    private GameRankAdapter adapter;
    /**
     * Written by the leaderboard callback and then copied into list by the GAMERANK_SUCESS case.
     */
    private List<GameRank> gameRanks;
    private LinearLayout setting_back;
    private ImageView detail_bgg;
    private ImageView detail_icon;
    private TextView detail_name;
    private TextView detail_eb;
    private TextView detail_time;
    private TextView detail_des;
    private AdView adView;
    /**
     * Message codes sent to mHandler; each code has a matching case in handleMessage.
     */
    private static final int GAMERANK_SUCESS = 1;
    private static final int GAMERANK_FAIL = 2;
    private static final int PERSONR_SUCESS=3;
    private View footView;
    /**
     * appid and adid configure the ad banner; name is the user parameter in the rank and rating
     * URLs; time holds today's date for the header.
     */
    private String appid, adid, game_name, game_des, game_icon, game_bg, game_address, time,name;
    private LinearLayout game_share;
    private int id, award;
    private TextView my_rank1;
    /**
     * User's own rank as set by the personal-rank callback; the handler shows 0 as the no-rank
     * text.
     */
    private int mingci=0;
    private static final int COMMENT_RESULT=4;
    private static final int GRANK_FAIL=5;
    /**
     * Outcome of a rating submission: 0 and 1 come from the server's Regist status, and the
     * failure callback sets 2 locally.
     */
    private int status=0;


    /**
     * Reads preferences and extras before initView, which both displays them and starts requests
     * built from id and name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView, so these two
        // lines cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_detailss);
        appid = SharePerUtils.getString(this, "appid", "");
        adid = SharePerUtils.getString(this, "adid", "");
        name= SharePerUtils.getString(this,"userName","");
        Intent intent = getIntent();
        game_name = intent.getStringExtra("game_name");
        game_des = intent.getStringExtra("game_des");
        game_icon = intent.getStringExtra("game_icon");
        game_bg = intent.getStringExtra("game_bg");
        game_address = intent.getStringExtra("game_address");
        // A missing "game_id" or "award" extra defaults to 0, and that 0 is then used in every
        // request URL and in the header.
        id = intent.getIntExtra("game_id", 0);
        award = intent.getIntExtra("award", 0);
        time = Utils.getToday();
        // Must exist before any collect tap in the popup menu reaches dbUtils.
        dbUtils = new DbUtils(this);
        initView();
    }

    /**
     * Wires the click listeners, adds the ad banner, attaches the header and footer, fills the
     * header from the extras, sets the adapter and starts the two rank requests.
     */
    private void initView() {
        setting_back = (LinearLayout) findViewById(R.id.setting_back);
        game_share = (LinearLayout) findViewById(R.id.game_shares);
        game_share.setOnClickListener(this);
        setting_back.setOnClickListener(this);
        LinearLayout details_ggg = (LinearLayout) findViewById(R.id.details_ggg);
        // Sets the ad theme and app id, then adds a banner with full width and wrapped height,
        // aligned to the bottom, into details_ggg.
        AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_WHITE_THEME);
        AdView.setAppSid(this, appid);
        adView = new AdView(this, adid);
        RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        details_ggg.addView(adView, adLayoutParams);
        lv_gamerank = (ListView) findViewById(R.id.lv_gameranks);
        headView = View.inflate(this, R.layout.headview_gamedetail, null);
        footView = View.inflate(this, R.layout.footview_gamedeatail, null);
        // The header and footer are added before setAdapter, which older Android versions require
        // for addHeaderView.
        lv_gamerank.addHeaderView(headView);
        lv_gamerank.addFooterView(footView);
        // These views live in the inflated header rather than in the activity layout, so they are
        // looked up through headView.
        my_rank1 = (TextView) headView.findViewById(R.id.my_rank1);
        detail_bgg = (ImageView) headView.findViewById(R.id.detail_bgg);
        detail_icon = (ImageView) headView.findViewById(R.id.detail_icons);
        detail_name = (TextView) headView.findViewById(R.id.detail_names);
        detail_eb = (TextView) headView.findViewById(R.id.detail_eb);
        detail_time = (TextView) headView.findViewById(R.id.detail_time);
        detail_des = (TextView) headView.findViewById(R.id.detail_dess);
        LinearLayout yxrank= (LinearLayout) headView.findViewById(R.id.ryxrank);
        yxrank.setOnClickListener(this);
        // The start button is in the activity layout itself, not in the header.
        Button startgame= (Button) findViewById(R.id.startgame);
        startgame.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(game_bg, detail_bgg);
        ImageLoader.getInstance().displayImage(game_icon, detail_icon);
        detail_name.setText(game_name);
        detail_des.setText(game_des);
        detail_eb.setText(String.valueOf(award));
        detail_time.setText(time);
        adapter = new GameRankAdapter();
        lv_gamerank.setAdapter(adapter);
        // The two requests run independently and either may finish first; the handler applies each
        // result whenever its message arrives.
        GRankThread rankThread = new GRankThread();
        Thread thread = new Thread(rankThread);
        thread.start();
        PersonRThread personRThread=new PersonRThread();
        Thread thread2=new Thread(personRThread);
        thread2.start();

    }
     /**
      * Created on the main thread while the activity is constructed, so handleMessage runs on that
      * thread even though the network callbacks that post to it may not.
      */
     private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GAMERANK_SUCESS:
                    // Clearing before addAll replaces the previous contents instead of appending
                    // to them; notifyDataSetChanged then redraws the rows.
                    list.clear();
                    list.addAll(gameRanks);
                    adapter.notifyDataSetChanged();
                    break;
                // Sent only by the personal-rank failure callback; it shows the no-rank text in
                // the header.
                case GAMERANK_FAIL:
                    my_rank1.setText("个人排名：暂无");
                    break;
                // Sent only by the leaderboard failure callback; it shows a connection-failure
                // toast and leaves list unchanged.
                case GRANK_FAIL:
                    Toast.makeText(GameDetailsActivity.this,"连接服务器失败！",Toast.LENGTH_SHORT).show();
                    break;
                case PERSONR_SUCESS:
                    // Example: mingci 0 shows the no-rank text, while mingci 7 shows the rank
                    // label followed by 7.
                    if(mingci==0){
                        my_rank1.setText("个人排名：暂无");
                    }else {
                        my_rank1.setText("个人排名："+mingci);
                    }
                    break;
                case COMMENT_RESULT:
                    // status 0 shows a success toast, 1 shows a do-not-rate-twice toast, and any
                    // other value, including the locally set 2, shows a failure toast.
                    if(status==0){
                        Toast.makeText(GameDetailsActivity.this,"评分成功",Toast.LENGTH_SHORT).show();
                    }else if(status==1){
                        Toast.makeText(GameDetailsActivity.this,"请勿重复评分",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(GameDetailsActivity.this,"评分失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }
    };
    /**
     * Time in milliseconds of the last start tap that actually launched the game; 0 means no
     * launch has happened yet.
     */
    private long t1 = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_back:
                finish2Activity();
                break;
            case R.id.game_shares:
                openList();
                break;
            case R.id.startgame:
                // Repeated taps within 4 seconds are ignored
                if (t1 == 0) {
                    t1 = new Date().getTime();
                    // The extra keys must match what GameWebViewActivity reads, including the
                    // spellings "game_addresss" and "game_namee"; game_type 0 is passed on every
                    // launch from this screen.
                    Intent intent = new Intent();
                    intent.setClass(this, GameWebViewActivity.class);
                    intent.putExtra("game_addresss", game_address);
                    intent.putExtra("game_namee", game_name);
                    intent.putExtra("game_des", game_des);
                    intent.putExtra("game_id", id);
                    intent.putExtra("game_icon", game_icon);
                    intent.putExtra("game_type", 0);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_center, R.anim.center_left);
                } else {
                    // Example: a launch at 10,000 ms sets t1; a tap at 12,500 ms gives 2,500,
                    // which is not over 4,000, so it does nothing and t1 stays; a tap at 14,500 ms
                    // gives 4,500, so it launches and t1 becomes 14,500. A gap of exactly 4,000 ms
                    // is still ignored.
                    long t2 = new Date().getTime();
                    if (t2 - t1 > 4 * 1000) {
                        Intent intent = new Intent();
                        intent.setClass(this, GameWebViewActivity.class);
                        intent.putExtra("game_addresss", game_address);
                        intent.putExtra("game_namee", game_name);
                        intent.putExtra("game_des", game_des);
                        intent.putExtra("game_id", id);
                        intent.putExtra("game_icon", game_icon);
                        intent.putExtra("game_type", 0);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_center, R.anim.center_left);
                        t1 = t2;

                    }
                }
                break;
            // These cases fire only from the rating dialog's rows, whose star fields
            // openGradeDialog fills. Each row's counter toggles on odd or even taps: an odd count
            // fills stars 1 to n and sets starNum to n, while an even count empties all five and
            // sets starNum to 0.
            case R.id.dl_ll_one:
                clickNumOne++;
                if (clickNumOne % 2 != 0) {
                    dl_star_one.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_two.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_three.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_four.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_five.setBackgroundResource(R.drawable.comment_star_n);
                    starNum=1;
                } else {
                    dl_star_one.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_two.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_three.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_four.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_five.setBackgroundResource(R.drawable.comment_star_n);
                    starNum=0;
                }
                // The other counters are reset so that tapping a different row always selects
                // first. Example: tapping row 3 twice leaves starNum at 0; a tap on row 2 then
                // finds its counter at 0, makes it 1, and fills two stars.
                clickNumTwo = 0;
                clickNumThree = 0;
                clickNumFour = 0;
                clickNumFive = 0;
                break;
            case R.id.dl_ll_two:
                clickNumTwo++;
                if (clickNumTwo % 2 != 0) {
                    dl_star_one.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_two.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_three.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_four.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_five.setBackgroundResource(R.drawable.comment_star_n);
                    starNum=2;
                } else {
                    dl_star_one.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_two.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_three.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_four.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_five.setBackgroundResource(R.drawable.comment_star_n);
                    starNum=0;
                }
                clickNumOne = 0;
                clickNumThree = 0;
                clickNumFour = 0;
                clickNumFive = 0;
                break;
            case R.id.dl_ll_three:
                clickNumThree++;
                if (clickNumThree % 2 != 0) {
                    dl_star_one.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_two.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_three.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_four.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_five.setBackgroundResource(R.drawable.comment_star_n);
                    starNum=3;
                } else {
                    dl_star_one.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_two.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_three.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_four.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_five.setBackgroundResource(R.drawable.comment_star_n);
                    starNum=0;
                }
                clickNumOne = 0;
                clickNumTwo = 0;
                clickNumFour = 0;
                clickNumFive = 0;
                break;
            case R.id.dl_ll_four:
                clickNumFour++;
                if (clickNumFour % 2 != 0) {
                    dl_star_one.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_two.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_three.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_four.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_five.setBackgroundResource(R.drawable.comment_star_n);
                    starNum=4;
                } else {
                    dl_star_one.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_two.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_three.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_four.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_five.setBackgroundResource(R.drawable.comment_star_n);
                    starNum=0;
                }
                clickNumOne = 0;
                clickNumTwo = 0;
                clickNumThree = 0;
                clickNumFive = 0;
                break;
            // Row five is the only one that fills all five stars.
            case R.id.dl_ll_five:
                clickNumFive++;
                if (clickNumFive % 2 != 0) {
                    dl_star_one.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_two.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_three.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_four.setBackgroundResource(R.drawable.comment_star_y);
                    dl_star_five.setBackgroundResource(R.drawable.comment_star_y);
                    starNum=5;
                } else {
                    dl_star_one.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_two.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_three.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_four.setBackgroundResource(R.drawable.comment_star_n);
                    dl_star_five.setBackgroundResource(R.drawable.comment_star_n);
                    starNum=0;
                }
                clickNumOne = 0;
                clickNumTwo = 0;
                clickNumThree = 0;
                clickNumFour = 0;
                break;
            // The leaderboard header row opens the full ranking screen for the same game id.
            case R.id.ryxrank:
                Intent rankIntent=new Intent();
                rankIntent.setClass(this,YRankActivity.class);
                rankIntent.putExtra("game_id", id);
                startActivity(rankIntent);
                overridePendingTransition(R.anim.right_center, R.anim.center_left);
                break;
        }
    }

    /**
     * Parity counters for the five star rows; they are reset both when another row is tapped and
     * when a rating is submitted.
     */
    private int clickNumOne = 0;
    private int clickNumTwo = 0;
    private int clickNumThree = 0;
    private int clickNumFour = 0;
    private int clickNumFive = 0;
    /**
     * Score sent by CommentStarThread; it reflects the last star selection, or 0 if every
     * selection was toggled off or none was made.
     */
    private int starNum=0;

    /**
     * Builds and shows the rating dialog, then stores its star views in fields for onClick.
     * starNum is reset first, so submitting without tapping a row sends a score of 0.
     */
    private void openGradeDialog() {
        starNum=0;
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle("游戏评分")
                .withTitleColor("#ffffffff")
                .withDividerColor("#11000000")
                .withDialogColor("#ffffffff")
                .isCancelableOnTouchOutside(false)
                .withDuration(700)
                .withButton1Text("提交评分")

                .setCustomView(R.layout.dialog_grade, this)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resetting the counters means the next time the dialog opens, the first
                        // tap on any row selects rather than clears.
                        clickNumOne = 0;
                        clickNumTwo = 0;
                        clickNumThree = 0;
                        clickNumFour = 0;
                        clickNumFive = 0;
                        // The thread reads starNum when it runs, so it sends the selection made up
                        // to the moment of submission.
                        CommentStarThread commentStarThread=new CommentStarThread();
                        Thread thread=new Thread(commentStarThread);
                        thread.start();
                        dialogBuilder.dismiss();

                    }
                })
                .show();
        // The star images and rows are looked up in the dialog's custom view after show(), and the
        // rows reuse this activity as their click listener.
        dl_star_one = (ImageView) dialogBuilder.findViewById(R.id.dl_star_one);
        dl_star_two = (ImageView) dialogBuilder.findViewById(R.id.dl_star_two);
        dl_star_three = (ImageView) dialogBuilder.findViewById(R.id.dl_star_three);
        dl_star_four = (ImageView) dialogBuilder.findViewById(R.id.dl_star_four);
        dl_star_five = (ImageView) dialogBuilder.findViewById(R.id.dl_star_five);
        LinearLayout dl_ll_one = (LinearLayout) dialogBuilder.findViewById(R.id.dl_ll_one);
        LinearLayout dl_ll_two = (LinearLayout) dialogBuilder.findViewById(R.id.dl_ll_two);
        LinearLayout dl_ll_three = (LinearLayout) dialogBuilder.findViewById(R.id.dl_ll_three);
        LinearLayout dl_ll_four = (LinearLayout) dialogBuilder.findViewById(R.id.dl_ll_four);
        LinearLayout dl_ll_five = (LinearLayout) dialogBuilder.findViewById(R.id.dl_ll_five);
        dl_ll_one.setOnClickListener(this);
        dl_ll_two.setOnClickListener(this);
        dl_ll_three.setOnClickListener(this);
        dl_ll_four.setOnClickListener(this);
        dl_ll_five.setOnClickListener(this);

    }

    private ImageView dl_star_one;
    private ImageView dl_star_two;
    private ImageView dl_star_three;
    private ImageView dl_star_four;
    private ImageView dl_star_five;
    private DbUtils dbUtils;


    /**
     * Created once by openList on first use and reused afterwards.
     */
    private GamelistPopuWindow popWinShare = null;


    /**
     * Handles the three popup menu items; each action dismisses the popup once it finishes.
     */
    private class ShareOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popu_game_share:
                    openPopu();
                    popWinShare.dismiss();
                    break;
                case R.id.popu_game_comment:
                    openGradeDialog();
                    popWinShare.dismiss();
                    break;
                case R.id.popu_game_collect:
                    // Duplicates are detected by game name alone, while the stored row also
                    // carries the id, description, images and address.
                    boolean exist = dbUtils.isExist(game_name);
                    if (exist) {
                        Toast.makeText(GameDetailsActivity.this, "此游戏已收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        dbUtils.add(id, game_name, game_des, game_icon, game_bg, game_address);
                        Toast.makeText(GameDetailsActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    }
                    popWinShare.dismiss();
                    break;
            }
        }
    }

    /**
     * Opens the share popup with the game icon as the image, anchored under the share button;
     * touches outside the popup dismiss it.
     */
    private void openPopu() {
        UMImage image = new UMImage(this, game_icon);
        final VeterPopuWindow popuWindow = new VeterPopuWindow(this, image, game_des, game_des, game_address, 1, id);
        popuWindow.showSharePopu();
        popuWindow.setOutsideTouchable(true);
        popuWindow.showAsDropDown(game_share, 0, 0);
    }

    /**
     * Builds the menu popup only once, 100 dp wide, and closes it when its content loses focus.
     * setFocusable comes before showing, and update() applies the changed properties to the window
     * that is already showing.
     */
    private void openList() {
        if (popWinShare == null) {
            ShareOnclickListener shareClickListener = new ShareOnclickListener();
            popWinShare = new GamelistPopuWindow(this, shareClickListener, DisplayUtils.dp2px(this, 100), LinearLayout.LayoutParams.WRAP_CONTENT);
            popWinShare.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus == false) {
                        popWinShare.dismiss();
                    }
                }
            });
        }
        popWinShare.setFocusable(true);
        popWinShare.showAsDropDown(game_share, 0, 0);
        popWinShare.update();

    }

    /**
     * Forwards activity results to the share SDK so that share flows started from openPopu can
     * complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the rating URL from id, name and starNum and hands it to getCommentStar.
     */
    class CommentStarThread implements Runnable{

        @Override
        public void run() {
            String url="http://gamehub.example/myGameController/add_game_comment?gid="+id+"&name="+name+"&score="+starNum;
            try {
                getCommentStar(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * A network failure sets status to 2 and posts COMMENT_RESULT. A successful HTTP response is
     * parsed as Regist, and its status is posted. An unsuccessful HTTP code posts nothing, so no
     * toast appears.
     */
    public void getCommentStar(String url) throws IOException {
        Request request=new Request.Builder().url(url).build();
        OkHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                status=2;
                mHandler.sendEmptyMessage(COMMENT_RESULT);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                Gson gson=new Gson();
                if (response.isSuccessful()){
                    Regist regist=gson.fromJson(response.body().charStream(),Regist.class);
                    status=regist.getStatus();
                    Message msg=mHandler.obtainMessage();
                    msg.what=COMMENT_RESULT;
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Requests the user's own rank for this game by user name and game id.
     */
    class PersonRThread implements Runnable{

        @Override
        public void run() {
            String url="http://gamehub.example/game/getpaiming?name="+name+"&id="+id;
            try {
                getPersonRank(url);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A failure posts GAMERANK_FAIL. A successful response is parsed as GameRank, and its mingci
     * is stored before PERSONR_SUCESS is posted. A non-successful HTTP code posts nothing, so the
     * header keeps its layout text.
     */
    public void getPersonRank(String url) throws IOException {
        Request request=new Request.Builder().url(url).build();
        OkHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

                Message msg = mHandler.obtainMessage();
                msg.what = GAMERANK_FAIL;
                mHandler.sendMessage(msg);

            }

            @Override
            public void onResponse(Response response) throws IOException {
                Gson gson=new Gson();
                if (response.isSuccessful()){
                    GameRank gameRank=gson.fromJson(response.body().charStream(),GameRank.class);
                    mingci=gameRank.getMingci();
                    Message msg=mHandler.obtainMessage();
                    msg.what=PERSONR_SUCESS;
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Requests this game's leaderboard with type=0.
     */
    class GRankThread implements Runnable {

        @Override
        public void run() {
            String url = "http://gamehub.example/game/obtainGame?id=" + id + "&type=0";
            try {
                getGRank(url);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A failure posts GRANK_FAIL. A successful response is parsed as ListAll, and its game list is
     * stored in gameRanks before GAMERANK_SUCESS is posted, which copies it into list on the main
     * thread.
     */
    public void getGRank(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        OkHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mHandler.sendEmptyMessage(GRANK_FAIL);

            }

            @Override
            public void onResponse(Response response) throws IOException {
                Gson gson = new Gson();
                if (response.isSuccessful()) {
                    ListAll listAll = gson.fromJson(response.body().charStream(), ListAll.class);
                    gameRanks = listAll.getGame();
                    Message msg = mHandler.obtainMessage();
                    msg.what = GAMERANK_SUCESS;
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Rows are drawn straight from list by position; getItem and getItemId are not used for
     * lookups, so they return null and 0.
     */
    private class GameRankAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GameRankHolder holder;
            // A recycled row reuses the holder kept in its tag, which avoids repeated findViewById
            // calls.
            if (convertView == null) {
                convertView = View.inflate(getBaseContext(), R.layout.item_gamerank, null);
                holder = new GameRankHolder();
                holder.game_fen = (TextView) convertView.findViewById(R.id.game_fen);
                holder.game_nick = (TextView) convertView.findViewById(R.id.game_nick);
                holder.game_tx = (CircleImageView) convertView.findViewById(R.id.game_tx);
                holder.game_r = (TextView) convertView.findViewById(R.id.game_r);
                convertView.setTag(holder);
            } else {
                holder = (GameRankHolder) convertView.getTag();
            }
            GameRank gamerank = list.get(position);
            // The ListView passes positions relative to this adapter, not counting the header, so
            // the first entry shows rank 1.
            int ranks = position + 1;
            ImageLoader.getInstance().displayImage(gamerank.getImg(), holder.game_tx);
            holder.game_r.setText(String.valueOf(ranks));
            // Appending an empty string turns the score into text, which avoids setText's
            // resource-id overload if the score is an int.
            holder.game_fen.setText(gamerank.getScord()+"");
            // A nickname that is null, empty or the literal text "null" falls back to the account
            // name.
            if(gamerank.getNickname()==null||gamerank.getNickname().equals("")||gamerank.getNickname().equals("null")){
                holder.game_nick.setText(gamerank.getName());
            }else {
                holder.game_nick.setText(gamerank.getNickname());
            }
            return convertView;
        }

        /**
         * Caches one row's views so they are found only when the row is first inflated.
         */
        class GameRankHolder {
            TextView game_nick;
            TextView game_fen;
            TextView game_r;
            CircleImageView game_tx;
        }
    }

}
