/*
 * Profile data for the current user, also used as the reply to a profile edit, where stutas
 * reports the outcome. Every field is a String, including that result code, which is therefore
 * compared as text. Fields absent from the parsed data stay null, so callers displaying them
 * should expect null for any of the eight.
 */
package com.ixriro.zhuan.bean;

/**
 * 用户资料
 */
public class UserInfo extends BaseEntity {
	private String name;// 用户名，即手机号
	private String nickName;// 昵称
	private String realname;// 真实姓名
	private String email;// 头像地址
	private String qq;
	private String alipay;// 支付宝
	private String tel;// 手机
	private String stutas;// 修改结果，"1"成功

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getAlipay() {
		return alipay;
	}

	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getStutas() {
		return stutas;
	}

	public void setStutas(String stutas) {
		this.stutas = stutas;
	}
}
