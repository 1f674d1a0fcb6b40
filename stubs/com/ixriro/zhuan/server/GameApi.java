/*
 * Part of the API server's stand-in (see ApiServer): minutes of play reported by the game screen,
 * the rankings of a game built from them (a user's score is the minutes played), and ratings.
 */
package com.ixriro.zhuan.server;

import com.ixriro.zhuan.bean.GameRank;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Regist;
import com.ixriro.zhuan.bean.Total;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class GameApi {
	private final ApiServer server;
	/** "gid name" of each rating given */
	private final Set<String> rated = new HashSet<String>();

	GameApi(ApiServer server) {
		this.server = server;
		server.route("/game/getGametime", this::playTime);
		server.route("/game/obtainGame", this::ranking);
		server.route("/game/getpaiming", this::place);
		server.route("/game/yestdayobtaingame", this::yesterday);
		server.route("/myGameController/add_game_comment", this::rate);
	}

	/** adds time minutes of play of game gid, today, to user name: 1, or 0 for an unknown user or game */
	private Object playTime(Map<String, String> params) {
		Regist answer = new Regist();
		int gid = ApiServer.intParam(params, "gid", 0);
		int minutes = ApiServer.intParam(params, "time", 0);
		if (server.accounts.containsKey(params.get("name")) && server.game(gid) != null && minutes > 0) {
			server.addPlay(params.get("name"), gid, minutes, LocalDate.now());
			answer.setStatus(1);
		}
		return answer;
	}

	private Object ranking(Map<String, String> params) {
		ListAll answer = new ListAll();
		answer.setGame(server.ranking(ApiServer.intParam(params, "id", 0), null));
		return answer;
	}

	/** the user's place in the game's ranking, 0 when absent */
	private Object place(Map<String, String> params) {
		List<GameRank> ranking = server.ranking(ApiServer.intParam(params, "id", 0), null);
		GameRank answer = new GameRank();
		for (int i = 0; i < ranking.size(); i++) {
			if (ranking.get(i).getName().equals(params.get("name"))) {
				answer.setMingci(i + 1);
			}
		}
		return answer;
	}

	private Object yesterday(Map<String, String> params) {
		ListAll answer = new ListAll();
		answer.setYesterdaygame(server.ranking(ApiServer.intParam(params, "id", 0), LocalDate.now().minusDays(1)));
		return answer;
	}

	/** user name rates game gid with score stars: 0, 1 when already rated, 2 for an unknown game or a score outside 1 to 5 */
	private Object rate(Map<String, String> params) {
		Regist answer = new Regist();
		Total game = server.game(ApiServer.intParam(params, "gid", 0));
		int score = ApiServer.intParam(params, "score", 0);
		if (game == null || score < 1 || score > 5) {
			answer.setStatus(2);
		} else if (!rated.add(game.getId() + " " + params.get("name"))) {
			answer.setStatus(1);
		} else {
			game.setScore_sum(game.getScore_sum() + score);
			game.setCount_comment(game.getCount_comment() + 1);
		}
		return answer;
	}
}
