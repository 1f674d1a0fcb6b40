/*
 * Reply type shared by several requests: an integer status, plus a session id that the
 * verification-code reply carries.
 */
package com.ixriro.zhuan.bean;

/**
 * 注册、发送验证码、重置密码、评分、兑换的结果
 */
public class Regist extends BaseEntity {
	private int status;
	private String smsMessageSid;// 验证码的会话编号

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getSmsMessageSid() {
		return smsMessageSid;
	}

	public void setSmsMessageSid(String smsMessageSid) {
		this.smsMessageSid = smsMessageSid;
	}
}
