/*
 * Part of the API server's stand-in (see ApiServer): the mini game 猜拳. A play is accepted when it
 * carries the signature GameQuanActivity makes (MD5 of the device id, the activity's constant and
 * lo), at most 5 plays per user a day; a win gives 200 points, a draw 100, a loss none.
 */
package com.ixriro.zhuan.server;

import com.ixriro.zhuan.bean.GuessQuan;
import com.ixriro.zhuan.utils.MD5;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

class MiniGameApi {
	/** the constant GameQuanActivity holds in its field z */
	private static final String SIGN = "SIGN_SALT_PLACEHOLDER";
	private static final int PLAYS_A_DAY = 5;

	private final ApiServer server;
	/** accepted plays, by user name + "/" + day */
	private final Map<String, Integer> plays = new HashMap<String, Integer>();

	MiniGameApi(ApiServer server) {
		this.server = server;
		server.route("/game/cquan", this::guess);
	}

	/** status 0 for an accepted play of state (0 win, 1 loss, 2 draw); 1 for a wrong zkg, an unknown user or a sixth play today */
	private Object guess(Map<String, String> params) {
		GuessQuan answer = new GuessQuan();
		String name = params.get("name");
		String key = name + "/" + LocalDate.now();
		int played = plays.getOrDefault(key, 0);
		if (!MD5.getMD5(params.get("imsi") + SIGN + params.get("lo")).equals(params.get("zkg"))
				|| !server.accounts.containsKey(name) || played >= PLAYS_A_DAY) {
			answer.setStatus(1);
			return answer;
		}
		plays.put(key, played + 1);
		int state = ApiServer.intParam(params, "state", 1);
		int points = state == 0 ? 200 : state == 2 ? 100 : 0;
		if (points > 0) {
			server.addPoints(name, points, "猜拳");
		}
		return answer;
	}
}
