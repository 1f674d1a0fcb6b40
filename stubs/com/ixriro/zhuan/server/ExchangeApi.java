/*
 * Part of the API server's stand-in (see ApiServer): a user's points, and exchanging them.
 */
package com.ixriro.zhuan.server;

import com.ixriro.zhuan.bean.ExchangeRecord;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Regist;
import com.ixriro.zhuan.bean.Rich;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ExchangeApi {
	private final ApiServer server;
	/** each user's exchange records, newest first */
	private final Map<String, List<ExchangeRecord>> records = new HashMap<String, List<ExchangeRecord>>();

	ExchangeApi(ApiServer server) {
		this.server = server;
		server.route("/user/checkPoint", this::points);
		server.route("/user/exchange", this::exchange);
		server.route("/user/checkRecord", this::records);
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

	/**
	 * takes points (the cost) off user name's usable points and keeps a record of ex_way and money,
	 * dated today: 1; 0 and nothing changes for an unknown user or too few points
	 */
	private Object exchange(Map<String, String> params) {
		ApiServer.Account account = server.accounts.get(params.get("name"));
		int cost = ApiServer.intParam(params, "points", -1);
		Regist answer = new Regist();
		if (account != null && cost >= 0 && cost <= account.pointsSurplus) {
			account.pointsSurplus -= cost;
			ExchangeRecord record = new ExchangeRecord();
			record.setEx_way(params.get("ex_way"));
			record.setMoney(params.get("money"));
			record.setStatus("1");
			record.setData(LocalDate.now().toString());
			records.computeIfAbsent(account.name, name -> new ArrayList<ExchangeRecord>()).add(0, record);
			answer.setStatus(1);
		}
		return answer;
	}

	/** the exchange records of the user with device imsi, newest first */
	private Object records(Map<String, String> params) {
		ApiServer.Account account = server.accountByDevice(params.get("imsi"));
		ListAll answer = new ListAll();
		answer.setRecord(account == null || !records.containsKey(account.name) ? new ArrayList<ExchangeRecord>()
				: new ArrayList<ExchangeRecord>(records.get(account.name)));
		return answer;
	}
}
