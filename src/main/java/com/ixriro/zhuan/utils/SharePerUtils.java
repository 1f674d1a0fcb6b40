/*
 * Wraps Android SharedPreferences. The typed get and put pairs read and write the private "config"
 * file, while the list pair stores a whole List in a file named by the caller, as Base64 text of
 * its Java serialization. Each put writes with commit, so it returns only after the change is
 * saved, and each get falls back to the default given when the key is missing.
 */
package com.ixriro.zhuan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * SharedPreferences 读写工具
 */
public class SharePerUtils {
	/**
	 * Name of the preferences file that every typed getter and setter uses; putListSP and
	 * getListSP take their file name from the caller instead.
	 */
	private static final String SP_NAME = "config";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		return sp(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		sp(context).edit().putString(key, value).commit();
	}

	public static int getInt(Context context, String key, int defValue) {
		return sp(context).getInt(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		sp(context).edit().putInt(key, value).commit();
	}

	public static long getLong(Context context, String key, long defValue) {
		return sp(context).getLong(key, defValue);
	}

	public static void putLong(Context context, String key, long value) {
		sp(context).edit().putLong(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return sp(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		sp(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * 以序列化后的Base64文本保存一个列表，列表元素须可序列化
	 */
	public static void putListSP(Context context, String spName, String key, List<?> list) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// The stream holds the whole object graph, so every element, and anything it refers
			// to, must be Serializable; otherwise writeObject throws an IOException and nothing is
			// stored.
			oos.writeObject(list);
			oos.close();
			// Base64 turns the binary stream into text that putString can hold; getListSP reverses
			// it with the same DEFAULT flag.
			String value = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
			context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取 putListSP 保存的列表，没有或无法读取时返回 defValue
	 */
	public static List<?> getListSP(Context context, String spName, String key, List<?> defValue) {
		String value = context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, null);
		if (value == null) {
			return defValue;
		}
		try {
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
			List<?> list = (List<?>) ois.readObject();
			ois.close();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return defValue;
		}
	}
}
