/*
 * Part of the API server's stand-in (see ApiServer): a user's profile, avatar and point gains.
 */
package com.ixriro.zhuan.server;

import com.ixriro.zhuan.bean.Photo;
import com.ixriro.zhuan.bean.Score;
import com.ixriro.zhuan.bean.ScoreJiLu;
import com.ixriro.zhuan.bean.UserInfo;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;

class UserApi {
	private final ApiServer server;
	private int pictures;

	UserApi(ApiServer server) {
		this.server = server;
		server.route("/user/getUserData", this::userData);
		server.route("/user/updateUser", this::update);
		server.route("/game_2048/updImg", this::upload);
		server.route("/user/checkAddRecord", this::gains);
	}

	/** the profile of the user name (the avatar address in email); not found for an unknown name */
	private Object userData(Map<String, String> params) {
		ApiServer.Account account = server.accounts.get(params.get("name"));
		if (account == null) {
			return null;
		}
		UserInfo answer = new UserInfo();
		answer.setName(account.name);
		answer.setNickName(account.nickName);
		answer.setRealname(account.realname);
		answer.setEmail(account.email);
		answer.setQq(account.qq);
		answer.setAlipay(account.alipay);
		answer.setTel(account.tel);
		return answer;
	}

	/** "1" when the fields of the user name were replaced (a field not sent stays as it was), else "0" */
	private Object update(Map<String, String> params) {
		ApiServer.Account account = server.accounts.get(params.get("name"));
		UserInfo answer = new UserInfo();
		answer.setStutas(account != null ? "1" : "0");
		if (account != null) {
			account.nickName = given(params.get("Nickname"), account.nickName);
			account.realname = given(params.get("realname"), account.realname);
			account.alipay = given(params.get("alipay"), account.alipay);
			account.qq = given(params.get("qq"), account.qq);
			account.email = given(params.get("email"), account.email);
			account.tel = given(params.get("tel"), account.tel);
		}
		return answer;
	}

	private static String given(String value, String old) {
		return value == null ? old : value;
	}

	/**
	 * "1" and the address where the picture (a Base64 JPEG) is now served, which becomes the user's
	 * avatar; "0" for an unknown user or a picture that does not decode
	 */
	private Object upload(Map<String, String> params) {
		ApiServer.Account account = server.accounts.get(params.get("name"));
		Photo answer = new Photo();
		answer.setStutas("0");
		byte[] jpeg;
		try {
			jpeg = Base64.getMimeDecoder().decode(String.valueOf(params.get("img")));
		} catch (IllegalArgumentException e) {
			return answer;
		}
		if (account == null || jpeg.length < 2 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) {
			return answer;
		}
		String path = "/avatar/" + account.name + "_" + ++pictures + ".jpg";
		server.route(path, p -> new ApiServer.Raw("image/jpeg", jpeg));
		account.email = "http://www.img.example" + path;
		answer.setStutas("1");
		answer.setImg(account.email);
		return answer;
	}

	/** the point gains of the user name, newest first, 10 from offset page; none for an unknown name */
	private Object gains(Map<String, String> params) {
		ApiServer.Account account = server.accounts.get(params.get("name"));
		Score answer = new Score();
		answer.setAdd(account != null ? ApiServer.page(account.gains, params) : new ArrayList<ScoreJiLu>());
		return answer;
	}
}
