/*
 * Part of the API server's stand-in (see ApiServer): the game lists, 10 games from offset page, and
 * the four category tiles.
 */
package com.ixriro.zhuan.server;

import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Total;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class GameListApi {
	private final ApiServer server;

	GameListApi(ApiServer server) {
		this.server = server;
		server.route("/myGameController/find_today_hot", params -> list(params, Comparator.comparingInt(Total::getToday_hot).reversed()));
		server.route("/myGameController/find_hot", params -> list(params, Comparator.comparingInt(Total::getHot).reversed()));
		server.route("/myGameController/find_yest_hot", params -> list(params, Comparator.comparingInt(Total::getYest_hot).reversed()));
		server.route("/myGameController/find_fine", params -> only(params, game -> game.getFine() == 1));
		server.route("/myGameController/find_recommend", params -> only(params, game -> game.getRecommend() == 1));
		server.route("/myGameController/find_gametype", params -> only(params, game -> game.getGametype() == ApiServer.intParam(params, "gametype", 0)));
		server.route("/myGameController/find_comment", this::findComment);
		server.route("/myGameController/find_whatgui_img", params -> {
			ListAll answer = new ListAll();
			answer.setFenlei(server.categories);
			return answer;
		});
	}

	/** The rated games by their average rating (score_comment = score_sum / count_comment), highest first. */
	private Object findComment(Map<String, String> params) {
		for (Total game : server.games) {
			if (game.getCount_comment() > 0) {
				game.setScore_comment((double) game.getScore_sum() / game.getCount_comment());
			}
		}
		return list(params, Comparator.comparingDouble(Total::getScore_comment).reversed(), game -> game.getCount_comment() > 0);
	}

	/** The games that pass the test, in seed order, 10 from offset page. */
	private Object only(Map<String, String> params, Predicate<Total> test) {
		return list(params, (a, b) -> 0, test);
	}

	/** The games in the given order, 10 from offset page. */
	private Object list(Map<String, String> params, Comparator<Total> order) {
		return list(params, order, game -> true);
	}

	/** The games that pass the test, in the given order, 10 from offset page. */
	private Object list(Map<String, String> params, Comparator<Total> order, Predicate<Total> test) {
		List<Total> games = new ArrayList<Total>();
		for (Total game : server.games) {
			if (test.test(game)) {
				games.add(game);
			}
		}
		games.sort(order);
		ListAll answer = new ListAll();
		answer.setDate(ApiServer.page(games, params));
		return answer;
	}
}
