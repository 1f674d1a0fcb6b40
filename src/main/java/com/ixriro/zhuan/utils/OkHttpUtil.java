/*
 * Sends every request through one shared client with a 10 s connect timeout and a 30 s read
 * timeout. enqueue wraps the caller's callback. On a response it first passes the offset between
 * the server's Date header and the local clock to Utils.setAcc, then calls the caller, then closes
 * the body. Callbacks run on OkHttp worker threads, not the main thread.
 */
package com.ixriro.zhuan.utils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 全局共用一个 OkHttpClient 发起异步请求
 */
public class OkHttpUtil {
	private static final OkHttpClient client = new OkHttpClient();

	static {
		client.setConnectTimeout(10, TimeUnit.SECONDS);
		client.setReadTimeout(30, TimeUnit.SECONDS);
	}

	/**
	 * 异步请求；应答的 Date 头用来校正与服务器的时间差，回调返回后关闭应答体
	 */
	public static void enqueue(Request request, final Callback callback) {
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				callback.onFailure(request, e);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				Date date = response.headers().getDate("Date");
				if (date != null) {
					// A positive value means the server clock is ahead: a Date header 1000 ms
					// later than the local time passes 1000.
					Utils.setAcc(date.getTime() - System.currentTimeMillis());
				}
				try {
					callback.onResponse(response);
				} finally {
					// Closing in finally releases the connection even if the callback throws, so
					// callers must read the body inside onResponse.
					response.body().close();
				}
			}
		});
	}
}
