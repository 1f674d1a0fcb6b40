/*
 * Part of the API server's stand-in (see ApiServer): a user's points.
 */
package com.ixriro.zhuan.server;

import com.ixriro.zhuan.bean.Rich;

import java.util.Map;

class ExchangeApi {
	private final ApiServer server;

	ExchangeApi(ApiServer server) {
		this.server = server;
		server.route("/user/checkPoint", this::points);
	}

	/** the points in all and usable of the user with device imsi; 0 and 0 for an unknown device */
	private Object points(Map<String, String> params) {
		ApiServer.Account account = server.accountByDevice(params.get("imsi"));
		Rich answer = new Rich();
		if (account != null) {
			answer.setPoints_total(account.pointsTotal);
			answer.setPoints_surplus(account.pointsSurplus);
		}
		return answer;
	}
}
