/*
 * Shows the address from the "url" extra in an in-app WebView, under a title bar taken from the
 * "name" extra; the back arrow closes the page with the slide-out animation.
 */
package com.ixriro.zhuan.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.dallefen.antgame.R;

/**
 * 分类页图标打开的网页，地址与标题由 url、name 传入
 */
public class WebViewActivity extends BaseActivity {
	private WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		new TitleBuilder(this).setTitleText(getIntent().getStringExtra("name"))
				.setLeftImage(R.drawable.leftarrow)
				.setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish2Activity();
					}
				}).build();
		webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to an external browser.
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(getIntent().getStringExtra("url"));
	}
}
