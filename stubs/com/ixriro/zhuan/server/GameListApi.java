/*
 * Part of the API server's stand-in (see ApiServer): the game lists, 10 games from offset page.
 */
package com.ixriro.zhuan.server;

import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Total;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class GameListApi {
	private final ApiServer server;

	GameListApi(ApiServer server) {
		this.server = server;
		server.route("/myGameController/find_today_hot", params -> list(params, Comparator.comparingInt(Total::getToday_hot).reversed()));
	}

	/** The games in the given order, 10 from offset page. */
	private Object list(Map<String, String> params, Comparator<Total> order) {
		List<Total> games = new ArrayList<Total>(server.games);
		games.sort(order);
		ListAll answer = new ListAll();
		answer.setDate(ApiServer.page(games, params));
		return answer;
	}
}
