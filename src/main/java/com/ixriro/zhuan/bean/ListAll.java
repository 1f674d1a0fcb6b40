/*
 * Carries the server's JSON replies as lists keyed by field name: Gson fills whichever lists a
 * reply contains and leaves the rest null, and callers such as ClassFragment read only the list
 * their endpoint returns.
 */
package com.ixriro.zhuan.bean;

import java.util.List;

/**
 * Field names must match the JSON keys, since Gson maps by name; renaming one leaves that list
 * null with no error.
 */
public class ListAll extends BaseEntity {
	private List<VpImg> fenlei;
	private List<VpImg> vps;
	private List<RichEntity> rich_rank;
	/**
	 * The key is date, but each element is a Total game record.
	 */
	private List<Total> date;
	private List<GameRank> yesterdaygame;
	private List<ExchangeRecord> record;
	private List<Game> gamelist;
	private List<GameRank> game;


	public List<VpImg> getFenlei() {
		return fenlei;
	}

	public void setFenlei(List<VpImg> fenlei) {
		this.fenlei = fenlei;
	}

	public List<VpImg> getVps() {
		return vps;
	}

	public void setVps(List<VpImg> vps) {
		this.vps = vps;
	}

	public List<RichEntity> getRich_rank() {
		return rich_rank;
	}

	public void setRich_rank(List<RichEntity> rich_rank) {
		this.rich_rank = rich_rank;
	}

	public List<Total> getDate() {
		return date;
	}

	public void setDate(List<Total> date) {
		this.date = date;
	}

	public List<GameRank> getYesterdaygame() {
		return yesterdaygame;
	}

	public void setYesterdaygame(List<GameRank> yesterdaygame) {
		this.yesterdaygame = yesterdaygame;
	}

	public List<ExchangeRecord> getRecord() {
		return record;
	}

	public void setRecord(List<ExchangeRecord> record) {
		this.record = record;
	}

	public List<Game> getGamelist() {
		return gamelist;
	}

	public void setGamelist(List<Game> gamelist) {
		this.gamelist = gamelist;
	}

	public List<GameRank> getGame() {
		return game;
	}

	public void setGame(List<GameRank> game) {
		this.game = game;
	}

}
