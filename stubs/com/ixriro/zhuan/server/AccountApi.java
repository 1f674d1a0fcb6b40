/*
 * Part of the API server's stand-in (see ApiServer): signing up, logging in, resetting a password,
 * and the SMS gateway's stand-in, which prints each code it "sends" and keeps it.
 */
package com.ixriro.zhuan.server;

import com.ixriro.zhuan.bean.Login;
import com.ixriro.zhuan.bean.Regist;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class AccountApi {
	private final ApiServer server;
	private final SecureRandom random = new SecureRandom();
	/** sid -> {tel, code} of each code sent */
	private final Map<String, String[]> sent = new HashMap<String, String[]>();
	private final Map<String, String> lastCode = new HashMap<String, String>();

	AccountApi(ApiServer server) {
		this.server = server;
		server.route("/ronglianController/sendMeg", this::sendCode);
		server.route("/user/register", this::register);
		server.route("/user/login", this::login);
		server.route("/user/reset_pwd", this::resetPassword);
	}

	String lastCode(String tel) {
		return lastCode.get(tel);
	}

	/** status 0 and a new sid when a 6-digit code was sent to an 11-digit number, else 1 */
	private Object sendCode(Map<String, String> params) {
		Regist answer = new Regist();
		String tel = params.get("tel");
		if (tel == null || !tel.matches("\\d{11}")) {
			answer.setStatus(1);
			return answer;
		}
		String code = String.format("%06d", random.nextInt(1000000));
		String sid = UUID.randomUUID().toString().replace("-", "");
		sent.put(sid, new String[] { tel, code });
		lastCode.put(tel, code);
		System.out.println("SMS " + tel + " " + code);
		answer.setStatus(0);
		answer.setSmsMessageSid(sid);
		return answer;
	}

	private boolean codeMatches(Map<String, String> params) {
		String[] sms = sent.get(params.get("smsMessageSid"));
		return sms != null && sms[0].equals(params.get("tel")) && sms[1].equals(params.get("checknum"));
	}

	/** 2 the number has an account, 0 wrong code, 1 signed up */
	private Object register(Map<String, String> params) {
		Regist answer = new Regist();
		String tel = params.get("tel");
		if (server.accounts.containsKey(tel)) {
			answer.setStatus(2);
		} else if (!codeMatches(params) || params.get("password") == null) {
			answer.setStatus(0);
		} else {
			server.accounts.put(tel, new ApiServer.Account(tel, params.get("password"), params.get("imsi")));
			answer.setStatus(1);
		}
		return answer;
	}

	/** 1 when the number and password match an account, else 0 */
	private Object login(Map<String, String> params) {
		ApiServer.Account account = server.accounts.get(params.get("tel"));
		Login answer = new Login();
		answer.setStatus(account != null && account.password.equals(params.get("password")) ? 1 : 0);
		return answer;
	}

	/** 2 no such account, 3 wrong code, 1 password replaced, 0 anything else */
	private Object resetPassword(Map<String, String> params) {
		Regist answer = new Regist();
		ApiServer.Account account = server.accounts.get(params.get("tel"));
		String password = params.get("password");
		if (password == null || password.isEmpty()) {
			answer.setStatus(0);
		} else if (account == null) {
			answer.setStatus(2);
		} else if (!codeMatches(params)) {
			answer.setStatus(3);
		} else {
			account.password = password;
			answer.setStatus(1);
		}
		return answer;
	}
}
