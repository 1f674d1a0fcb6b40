/*
 * Encodes text as Base64 of its UTF-8 bytes; NO_WRAP keeps the result on one line with no line
 * breaks.
 */
package com.ixriro.zhuan.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Encoder {

	/**
	 * 文本按UTF-8编码后转为不换行的Base64
	 */
	public static String encode(String text) {
		return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}
}
