/*
 * User points held as two long values: the running total and the part still available to spend.
 */
package com.ixriro.zhuan.bean;

/**
 * 用户积分
 */
public class Rich extends BaseEntity {
	private long points_total;// 积分总数
	private long points_surplus;// 可用积分

	public long getPoints_total() {
		return points_total;
	}

	public void setPoints_total(long points_total) {
		this.points_total = points_total;
	}

	public long getPoints_surplus() {
		return points_surplus;
	}

	public void setPoints_surplus(long points_surplus) {
		this.points_surplus = points_surplus;
	}
}
