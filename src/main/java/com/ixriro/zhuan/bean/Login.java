/*
 * Login reply holding a single integer status; a missing field reads as 0.
 */
package com.ixriro.zhuan.bean;

/**
 * 登录结果
 */
public class Login extends BaseEntity {
	private int status;// 1成功 0失败

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
