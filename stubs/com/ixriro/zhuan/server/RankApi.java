/*
 * Part of the API server's stand-in (see ApiServer): the rich list (the users with the most points
 * in all) and the game list with each game's three best players.
 */
package com.ixriro.zhuan.server;

import com.ixriro.zhuan.bean.Game;
import com.ixriro.zhuan.bean.GameRank;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.RichEntity;
import com.ixriro.zhuan.bean.Total;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class RankApi {
	private final ApiServer server;

	RankApi(ApiServer server) {
		this.server = server;
		server.route("/rank/richRank", this::rich);
		server.route("/game/getgameList", this::games);
	}

	/** the ten users with the most points in all, most first; the avatar is the account's email field */
	private Object rich(Map<String, String> params) {
		List<ApiServer.Account> accounts = new ArrayList<ApiServer.Account>(server.accounts.values());
		accounts.sort((a, b) -> a.pointsTotal != b.pointsTotal ? Long.compare(b.pointsTotal, a.pointsTotal) : a.name.compareTo(b.name));
		List<RichEntity> rich = new ArrayList<RichEntity>();
		for (ApiServer.Account account : accounts.subList(0, Math.min(10, accounts.size()))) {
			RichEntity entity = new RichEntity();
			entity.setName(account.name);
			entity.setNickname(account.nickName);
			entity.setImg(account.email);
			entity.setPoints(String.valueOf(account.pointsTotal));
			rich.add(entity);
		}
		ListAll answer = new ListAll();
		answer.setRich_rank(rich);
		return answer;
	}

	/** every game, with the avatars of its three best players (by minutes played in all) */
	private Object games(Map<String, String> params) {
		List<Game> games = new ArrayList<Game>();
		for (Total total : server.games) {
			Game game = new Game();
			game.setId(total.getId());
			game.setGamename(total.getGamename());
			game.setGamedec(total.getGamedec());
			game.setUrl(total.getGameurl());
			game.setGameimg(total.getGameimg());
			game.setGamebaking(total.getGamebakimg());
			game.setGoldnum(total.getGoldnum());
			List<GameRank> ranking = server.ranking(total.getId(), null);
			game.setImg1(ranking.size() > 0 ? ranking.get(0).getImg() : null);
			game.setImg2(ranking.size() > 1 ? ranking.get(1).getImg() : null);
			game.setImg3(ranking.size() > 2 ? ranking.get(2).getImg() : null);
			games.add(game);
		}
		ListAll answer = new ListAll();
		answer.setGamelist(games);
		return answer;
	}
}
