/*
 * One point-earning entry: the number of points, the date and the source channel. Points is an
 * int, while the date is kept as a plain string.
 */
package com.ixriro.zhuan.bean;

/**
 * 一条积分获得记录
 */
public class ScoreJiLu extends BaseEntity {
	private int points;// 获得积分
	private String date;// 日期
	private String channel;// 来源

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}
}
