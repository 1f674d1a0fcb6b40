/*
 * Immutable description of one "me" page row: values are set only through the constructor and
 * there are no setters, so changing a row means building a new item. icon is an int that the
 * adapter passes to setImageResource.
 */
package com.ixriro.zhuan.bean;

/**
 * “我的”页面中的一项
 */
public class UserItem extends BaseEntity {
	private boolean first;// 是否为一组的第一项，其上留出间隔
	private int icon;// 图标
	private String title;// 标题
	private String subtitle;// 副标题

	public UserItem(boolean first, int icon, String title, String subtitle) {
		this.first = first;
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
	}

	public boolean isFirst() {
		return first;
	}

	public int getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}
}
