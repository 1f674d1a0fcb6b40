/*
 * Common parent that makes its subclasses Serializable with a fixed serialVersionUID.
 */
package com.ixriro.zhuan.bean;

import java.io.Serializable;

/**
 * 所有实体类的基类，可序列化以便保存到 SharedPreferences
 */
public class BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
}
