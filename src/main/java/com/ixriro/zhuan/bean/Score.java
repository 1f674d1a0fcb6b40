/*
 * Wraps the list of point-earning records, which is parsed from the key "add".
 */
package com.ixriro.zhuan.bean;

import java.util.ArrayList;

/**
 * 积分记录
 */
public class Score extends BaseEntity {
	private ArrayList<ScoreJiLu> add;// 积分获得记录

	public ArrayList<ScoreJiLu> getAdd() {
		return add;
	}

	public void setAdd(ArrayList<ScoreJiLu> add) {
		this.add = add;
	}
}
