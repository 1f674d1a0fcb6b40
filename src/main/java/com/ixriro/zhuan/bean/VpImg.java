/*
 * One image entry, made of a name, an image address and a link, parsed from server JSON.
 */
package com.ixriro.zhuan.bean;

public class VpImg extends BaseEntity{
	 private String name;
	 private String vpimg;     
	 private String vpurl;
	/**
	 * The accessor is named vpname but is backed by the field name, so Gson fills it from the JSON
	 * key name.
	 */
	public String getVpname() {
		return name;
	}
	public void setVpname(String vpname) {
		this.name = vpname;
	}
	public String getVpimg() {
		return vpimg;
	}
	public void setVpimg(String vpimg) {
		this.vpimg = vpimg;
	}
	public String getVpurl() {
		return vpurl;
	}
	public void setVpurl(String vpurl) {
		this.vpurl = vpurl;
	}
	 
	 

}
