/*
 * Data holder for one exchange record parsed from the server. All four fields are strings, status
 * and date included, so callers compare status against text such as "1", not numbers.
 */
package com.ixriro.zhuan.bean;

/**
 * 兑换记录
 */
public class ExchangeRecord extends BaseEntity {
	private String ex_way;// 兑换方式，同 ExchangeAdapter 的 flag
	private String money;// 兑换数额
	private String data;// 兑换日期
	private String status;// 1处理中 2审核失败 3完成 5付款中

	public String getEx_way() {
		return ex_way;
	}

	public void setEx_way(String ex_way) {
		this.ex_way = ex_way;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
