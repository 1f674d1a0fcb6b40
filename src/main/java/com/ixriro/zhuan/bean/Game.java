/*
 * Data holder for one game in a game list: its id, name, description, address, icon and background
 * images, prize pool and the avatars of its top three players. It has only plain getters and
 * setters. Fields missing from the parsed data keep Java defaults: null for strings and 0 for the
 * id and the pool. The pool is an int, so it holds whole amounts only.
 */
package com.ixriro.zhuan.bean;

/**
 * 游戏列表中的游戏及其前三名
 */
public class Game extends BaseEntity {
	private int id;// 游戏编号
	private String gamename;// 游戏名称
	private String gamedec;// 游戏描述
	private String url;// 游戏地址
	private String gameimg;// 游戏图标
	private String gamebaking;// 游戏背景
	private int goldnum;// 奖池
	private String img1;// 排名前三的头像
	private String img2;
	private String img3;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGamename() {
		return gamename;
	}

	public void setGamename(String gamename) {
		this.gamename = gamename;
	}

	public String getGamedec() {
		return gamedec;
	}

	public void setGamedec(String gamedec) {
		this.gamedec = gamedec;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGameimg() {
		return gameimg;
	}

	public void setGameimg(String gameimg) {
		this.gameimg = gameimg;
	}

	public String getGamebaking() {
		return gamebaking;
	}

	public void setGamebaking(String gamebaking) {
		this.gamebaking = gamebaking;
	}

	public int getGoldnum() {
		return goldnum;
	}

	public void setGoldnum(int goldnum) {
		this.goldnum = goldnum;
	}

	public String getImg1() {
		return img1;
	}

	public void setImg1(String img1) {
		this.img1 = img1;
	}

	public String getImg2() {
		return img2;
	}

	public void setImg2(String img2) {
		this.img2 = img2;
	}

	public String getImg3() {
		return img3;
	}

	public void setImg3(String img3) {
		this.img3 = img3;
	}
}
