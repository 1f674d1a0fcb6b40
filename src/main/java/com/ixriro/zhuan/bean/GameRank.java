/*
 * Data holder used both for one row of a game ranking and for the user's own placing. Score and
 * place are ints, so missing values read as 0, the same value mingci uses for no rank.
 */
package com.ixriro.zhuan.bean;

/**
 * 游戏排行的一行，或个人名次
 */
public class GameRank extends BaseEntity {
	private String name;// 用户名
	private String nickname;// 昵称
	private String img;// 头像
	private int scord;// 得分
	private int mingci;// 个人名次，0为暂无

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getScord() {
		return scord;
	}

	public void setScord(int scord) {
		this.scord = scord;
	}

	public int getMingci() {
		return mingci;
	}

	public void setMingci(int mingci) {
		this.mingci = mingci;
	}
}
