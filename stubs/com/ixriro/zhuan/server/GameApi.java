/*
 * Part of the API server's stand-in (see ApiServer): minutes of play reported by the game screen,
 * and the rankings of a game built from them (a user's score is the minutes played).
 */
package com.ixriro.zhuan.server;

import com.ixriro.zhuan.bean.GameRank;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Regist;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

class GameApi {
	private final ApiServer server;

	GameApi(ApiServer server) {
		this.server = server;
		server.route("/game/getGametime", this::playTime);
		server.route("/game/obtainGame", this::ranking);
		server.route("/game/getpaiming", this::place);
		server.route("/game/yestdayobtaingame", this::yesterday);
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
}
