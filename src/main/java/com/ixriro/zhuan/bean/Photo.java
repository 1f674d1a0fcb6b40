/*
 * Reply to an avatar upload: a status kept as text, so success is tested against the string "1",
 * plus the new image address.
 */
package com.ixriro.zhuan.bean;

/**
 * 头像上传结果
 */
public class Photo extends BaseEntity {
	private String stutas;// "1"成功
	private String img;// 头像地址

	public String getStutas() {
		return stutas;
	}

	public void setStutas(String stutas) {
		this.stutas = stutas;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
