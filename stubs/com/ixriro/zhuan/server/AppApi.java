/*
 * Part of the API server's stand-in (see ApiServer): the launcher's carousel pictures and the
 * latest version of the app with its installer, which it also serves (a small placeholder file,
 * sent 1 KB at a time as a slow network would, so that a download can be followed and stopped).
 */
package com.ixriro.zhuan.server;

import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Total;

import java.nio.charset.StandardCharsets;
import java.util.Map;

class AppApi {
	static final String APK_PATH = "/apk/antgame.apk";
	private final ApiServer server;
	int version = 1;

	AppApi(ApiServer server) {
		this.server = server;
		server.route("/tasksystemcontroller/lunbo", this::carousel);
		server.route("/user/check_vision", this::version);
		server.route(APK_PATH, params -> {
			ApiServer.Raw apk = new ApiServer.Raw("application/vnd.android.package-archive", apk());
			apk.pauseMillis = 100;
			return apk;
		});
	}

	private Object carousel(Map<String, String> params) {
		ListAll answer = new ListAll();
		answer.setVps(server.carousel);
		return answer;
	}

	/** the latest version (vision) and the address of its installer (gameurl) */
	private Object version(Map<String, String> params) {
		Total answer = new Total();
		answer.setVision(String.valueOf(version));
		answer.setGameurl("http://www.download.example" + APK_PATH);
		return answer;
	}

	/** The installer's stand-in: 32 KB naming the version. */
	byte[] apk() {
		StringBuilder sb = new StringBuilder();
		while (sb.length() < 32 * 1024) {
			sb.append("antgame version ").append(version).append('\n');
		}
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}
}
