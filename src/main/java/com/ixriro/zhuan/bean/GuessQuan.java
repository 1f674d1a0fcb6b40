/*
 * Result of a finger-guessing request, carrying only an integer status code.
 */
package com.ixriro.zhuan.bean;

/**
 * 猜拳结果
 */
public class GuessQuan extends BaseEntity {
	private int status;// 0成功 1次数已用光

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
