/*
 * One row of the wealth ranking: user name, nickname, avatar and point total. Unlike Rich, points
 * is a String here, so it must be parsed before any arithmetic or numeric sort.
 */
package com.ixriro.zhuan.bean;

/**
 * 财富榜的一行
 */
public class RichEntity extends BaseEntity {
	private String name;// 用户名
	private String nickname;// 昵称
	private String img;// 头像
	private String points;// 积分总数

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

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}
}
