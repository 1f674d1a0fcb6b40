/*
 * Shows a web game in a WebView that is built in code, with a banner ad from the ad SDK added to a
 * container on the same screen. onCreate reads the game's URL, name and other details from the
 * launching Intent, and the ad app and unit ids from shared preferences. It then calls initView,
 * which builds the title bar, the ad and the WebView, and finally loads the game URL. Links
 * followed inside the page stay in the same WebView. onDestroy tears down the WebView and then
 * ends the whole app process.
 */
package com.ixriro.zhuan.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AppActivity;
import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.dallefen.antgame.R;

public class GameWWebViewActivity extends BaseActivity
        implements View.OnClickListener{

    private String game_address;
    private LinearLayout game_web_gg;
    private WebView game_webview;
    private AdView adView;
    private String game_name;
    private String game_des;
    private String game_icon;
    private int id;
    private boolean isOnPause = false;
    private String appid;
    private String adid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView (R.layout.activity_gamewebview);
        // These keys must match the extras the caller puts exactly; an absent extra gives null,
        // and that null URL is what loadUrl later receives.
        this.game_address = getIntent().getStringExtra("game_addresss");
        this.game_des = getIntent().getStringExtra("game_des");
        this.game_name = getIntent().getStringExtra("game_namee");
        this.game_icon = getIntent().getStringExtra("game_icon");
        // Falls back to 0 when the caller sends no game id.
        this.id = getIntent().getIntExtra("game_id", 0);
        // Both ids come from shared preferences and fall back to an empty default when nothing has
        // been saved.
        appid = SharePerUtils.getString(GameWWebViewActivity.this, "appid", "");
        adid = SharePerUtils.getString(GameWWebViewActivity.this, "adid", "");
        initView();
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        new TitleBuilder(this)
                .setTitleText(this.game_name)

                .setLeftImage(R.drawable.leftarrow)
                .setLeftOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish2Activity();
                    }
                }).build();
        game_web_gg = (LinearLayout) findViewById(R.id.game_web_gg);
        // 设置ActionBar颜色主题。

        AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_WHITE_THEME);

        // Registers the app id with the ad SDK before the AdView for the ad unit id is created on
        // the next line.
        AdView.setAppSid(GameWWebViewActivity.this, appid);

        adView = new AdView(GameWWebViewActivity.this, adid);

        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        game_web_gg.addView(adView, rllp);

        game_web_gg.setOnClickListener(this);

        FrameLayout game_fl = (FrameLayout) findViewById (R.id.game_fl);
        // The WebView is created here and added to the frame rather than inflated from the layout,
        // so this activity owns it and destroys it in onDestroy.
        game_webview = new WebView (this);
        game_fl.addView (game_webview);
        WebSettings settings = game_webview.getSettings();
        // JavaScript, DOM storage, the database and the app cache are all switched on, so the
        // page's scripts can run and keep local data between loads.
        settings.setJavaScriptEnabled(true);

        game_webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading the URL here and returning true keeps every followed link in this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        game_webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        game_webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        game_webview.getSettings().setDomStorageEnabled(true);
        //启用数据库
        game_webview.getSettings().setDatabaseEnabled(true);

        game_webview.getSettings().setAppCacheEnabled(true);

        game_webview.loadUrl(this.game_address);
    }

    @Override
    public void onClick(View v) {
        // No view id has a case, so clicks on the ad container fall to default and do nothing.
        switch (v.getId() ) {

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed first, and only then is the process killed.
        this.game_webview.removeAllViews();
        this.game_webview.destroy();
        // Killing its own pid stops every activity and thread of the app, not just this screen.
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
